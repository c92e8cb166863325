package com.eldanex.asset.metadata.services;

import com.eldanex.asset.Asset;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.StringUtils;

/**
 * Specifies the metadata fields that should be retrieved for all instances of
 * {@link Asset}s that have certain values for a specific (identified by the
 * property name) asset property.
 * 
 * <pre>
 * MetadataBasedOnAssetPropertyRequest req = new MetadataBasedOnAssetPropertyRequest(); req.setAssetPropertyName(&quot;RepositoryId&quot;);
 * req.setMetadataFieldsForPropertyValue(&quot;GRA&quot;, new TeamsIdentifier[0]);
 * req.setMetadataFieldsForPropertyValue(&quot;JW&quot;, new TeamsIdentifier[0]);
 * req.setMetadataFieldsForPropertyValue(&quot;PP&quot;, new TeamsIdentifier[0]);
 * MetadataCollection[] metadataCollections = AssetMetadataServices.getInstance().retrieveMetadataBasedOnAssetPropertyValue(
 *         assetsToLookup, req, null, securitySession);
 * </pre>
 */
@XmlType(namespace = "http://www.eldanex.com/api/xsd")
public class MetadataBasedOnAssetPropertyRequest implements Serializable
{
    public static final long serialVersionUID = 1L;

    /**
     * Set only through setAssetPropertyName, which rejects names that have no getter on Asset.
     */
    protected String _assetPropertyName;
    /**
     * Keys are compared with equals and hashCode, so a property value must match the key's type
     * and value exactly, for example a String key never matches an Integer value.
     */
    protected HashMap<Object, TeamsIdentifier[]> _propertyValueToFieldIdArrayMap = new HashMap<Object, TeamsIdentifier[]>();

    /**
     * Sets the name of the {@link Asset} property whose value determines
     * which metadata fields are retrieved for an asset.
     * 
     * @param assetPropertyName
     *            The JavaBean property name. CASE Sensitive
     * 
     * @throws NoSuchMethodException
     *            If {@link Asset} has no getter for the given property name
     */
    @XmlElement(required = true)
    public void setAssetPropertyName(String assetPropertyName) throws java.lang.NoSuchMethodException
    {
        // Builds a getter name from the JavaBean property name, for example "repositoryId" becomes
        // "getRepositoryId"; only the first letter is capitalized, so the rest of the case must
        // match.
        String methodName = new StringBuffer("get").append(StringUtils.capitalize(assetPropertyName)).toString();

        // Verifies that the property exists on Asset
        Asset.class.getMethod(methodName, (Class[]) null);

        this._assetPropertyName = assetPropertyName;
    }

    public String getAssetPropertyName()
    {
        return (this._assetPropertyName);
    }

    /**
     * Indicates if fields are specified to be retrieved for
     * assets that have the given value for the specified asset property name
     * 
     * @param assetPropertyValue
     *            The asset property value that is being searched for
     * 
     * @return <tt>true</tt> if this object specifies fields to be retrieved for
     *         assets with the given value for the specified asset property name
     */
    public boolean containsPropertyValue(Object assetPropertyValue)
    {
        return (_propertyValueToFieldIdArrayMap.containsKey(assetPropertyValue));
    }

    /**
     * Retrieves the set of possible asset property values for this object
     * 
     * @return The {@link Set} of possible asset property values
     */
    public Set getPropertyValueSet()
    {
        // Returns the live key set, so removing from it also removes the entries from the map.
        return (_propertyValueToFieldIdArrayMap.keySet());
    }

    /**
     * Retrieves the metadata fields whose values will only be retrieved for an
     * asset whose asset property matches the given asset property value
     * 
     * @param assetPropertyValue
     *            The value that must be matched by the value of the
     *            underlying asset property
     * 
     * @return The metadata fields to be retrieved for an asset with matching
     *         asset property value
     */
    public TeamsIdentifier[] getMetadataFieldIdsForPropertyValue(Object assetPropertyValue)
    {
        // Returns null when no fields were registered for the value, which is different from an
        // empty array.
        return (_propertyValueToFieldIdArrayMap.get(assetPropertyValue));
    }

    /**
     * Indicates that a set of metadata fields with known IDs should only be
     * retrieved for an asset whose asset property value matches the given
     * asset property value
     * 
     * @param assetPropertyValue
     *            The value that must match the value of the asset
     *            property of any asset being retrieved
     * 
     * @param metadataFieldIdArray
     *            The array of metadata fields to retrieve for all assets whose
     *            property value matches the given asset property value
     */
    public void setMetadataFieldsForPropertyValue(Object assetPropertyValue, TeamsIdentifier[] metadataFieldIdArray)
    {
        // Registering the same value again replaces its earlier field array; a null key is allowed
        // by HashMap.
        this._propertyValueToFieldIdArrayMap.put(assetPropertyValue, metadataFieldIdArray);
    }

    public HashMap<Object, TeamsIdentifier[]> getPropertyValueToFieldIdArrayMap()
    {
        // Returns the internal map itself, so changes made by the caller change this request.
        return (_propertyValueToFieldIdArrayMap);
    }

    public void setPropertyValueToFieldIdArrayMap(
            HashMap<Object, TeamsIdentifier[]> _propertyValueToFieldIdArrayMap)
    {
        // Replaces the map without copying it, so later changes to the given map are seen here; a
        // null argument makes the lookup methods throw.
        this._propertyValueToFieldIdArrayMap = _propertyValueToFieldIdArrayMap;
    }
}
