package com.eldanex.asset.metadata;

import com.eldanex.asset.metadata.services.MetadataBasedOnAssetPropertyRequest;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTableSortRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A request selects its fields in one of three ways: explicit field ids, an asset property
 * request, or the load-model-metadata flag. Each of those setters clears the other two, so only
 * the selector set last survives.
 */
@XmlType(namespace="http://www.eldanex.com/api/xsd")
public class AssetMetadataRequest implements Serializable
{
   /**
    * Null unless setFieldIds was the last selector setter called; setLoadModelMetadata and
    * setAssetPropertyRequest reset it.
    */
   protected TeamsIdentifier[] _fieldIds;
   protected MetadataBasedOnAssetPropertyRequest _assetPropertyRequest;
   /**
    * A Boolean, not a boolean, so that null can mean "not chosen" once another selector has
    * cleared it.
    */
   protected Boolean _loadModelMetadata;
   /**
    * A primitive, so it defaults to false and can never be null, whatever the accessors' Boolean
    * types suggest.
    */
   protected boolean filterFieldsByModel;
   protected MetadataTableSortRequest _tableSortRequest;

   /**
    * Not cleared by any selector setter, so it stays set across a change of selector.
    */
   protected MetadataModel[] metadataModelsToReturn;


   public AssetMetadataRequest()
   {
   }

   public AssetMetadataRequest(TeamsIdentifier[] fieldIds)
   {
      // Goes through the setter, so the other two selectors start out null, as they would anyway
      // in a new object.
      setFieldIds(fieldIds);
   }

   public AssetMetadataRequest(MetadataBasedOnAssetPropertyRequest assetPropertyRequest)
   {
      setAssetPropertyRequest(assetPropertyRequest);
   }

   public AssetMetadataRequest(Boolean loadModelMetadata)
   {
      setLoadModelMetadata(loadModelMetadata);
   }

   /**
    * return a list of fields to load based on the incoming asset property value
    * 
    * @return asset property fields to load
    */
   public MetadataBasedOnAssetPropertyRequest getAssetPropertyRequest()
   {
      return _assetPropertyRequest;
   }

   /**
    * set a list of fields to load based on the incoming asset property value
    * 
    * @param assetPropertyRequest asset property fields to load
    */
   public void setAssetPropertyRequest(MetadataBasedOnAssetPropertyRequest assetPropertyRequest)
   {
      _assetPropertyRequest = assetPropertyRequest;
      // Clearing here keeps the three selectors mutually exclusive, so callers need not reset the
      // others by hand.
      _loadModelMetadata = null;
      _fieldIds = null;
   }

   /**
    * return the metadata field identifiers to load
    * 
    * @return the metadata field identifiers
    */
   public TeamsIdentifier[] getFieldIds()
   {
      return _fieldIds;
   }

   /**
    * set the metadata field identifiers to load
    * 
    * @param fieldIds the fieldIds to set
    */
   public void setFieldIds(TeamsIdentifier[] fieldIds)
   {
      _fieldIds = fieldIds;
      _loadModelMetadata = null;
      _assetPropertyRequest = null;
   }

   /**
    * returns the MetadataModels which are to be included for the assetMetadataModelSubscriptions
    * @return the metadataModelsToReturn
    */
   public MetadataModel[] getMetadataModelsToReturn()
   {
      return metadataModelsToReturn;
   }

   /**
    * sets the MetadataModels which are to be included for the assetMetadataModelSubscriptions
    * @param metadataModelsToReturn the metadataModelsToReturn to set
    */
   public void setMetadataModelsToReturn(MetadataModel[] metadataModelsToReturn)
   {
      this.metadataModelsToReturn = metadataModelsToReturn;
   }

   /**
    * Should the AssetMetadataModelSubscription be retrieved with model Metadata
    *  @return the loadModelMetadata flag
    */
   public Boolean getLoadModelMetadata()
   {
      return _loadModelMetadata;
   }

   /**
    * Should the AssetMetadataModelSubscription be retrieved with model Metadata
    *  @param loadModelMetadata the loadModelMetadata flag to set
    */
   public void setLoadModelMetadata(Boolean loadModelMetadata)
   {
      _loadModelMetadata = loadModelMetadata;
      _assetPropertyRequest = null;
      _fieldIds = null;
   }

   /**
    * set the sort info object
    * 
    * @param tableSortRequest the sort info to set
    */
   public void setTableSortRequest(MetadataTableSortRequest tableSortRequest)
   {
      _tableSortRequest = tableSortRequest;
   }

   /**
    * get the sort info object
    * 
    * @return the sort info
    */
   public MetadataTableSortRequest getTableSortRequest()
   {
      return _tableSortRequest;
   }

   /**
    * Reflection includes every field, including the cleared selectors, which show up as null.
    */
   public String toString()
   {
      return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
   }

   /**
    * Are the Metadata fields filtered by the Model?
    *  @return the filterFieldsByModel flag
    */
   public Boolean isFilterFieldsByModel()
   {
      // Autoboxes the primitive, so this never returns null.
      return filterFieldsByModel;
   }

   /**
    * Are the Metadata fields filtered by the Model?
    *  @param value the filterFieldsByModel flag to set
    */
   public void setFilterFieldsByModel(Boolean value)
   {
      // Unboxes the argument, so passing null throws a NullPointerException.
      this.filterFieldsByModel = value;
   }

   /**
    * get the preference id used
    * @return the preferenceId
    */
   public TeamsIdentifier getPreferenceId()
   {
      return preferenceId;
   }

   /**
    * set the preference id used
    * @param preferenceId the preferenceId to set
    */
   public void setPreferenceId(TeamsIdentifier preferenceId)
   {
      // This clears the model flag and the asset property request but leaves the field ids as they
      // are, so a preference id can be combined with explicit field ids.
      this.preferenceId = preferenceId;
      _loadModelMetadata = null;
      _assetPropertyRequest = null;
   }

   protected TeamsIdentifier preferenceId;
   /**
    * Starts false. It is a primitive and no selector setter touches it.
    */
   private boolean _loadMultilingualFieldValues=false;

    /**
     * whether the multilingual field values are to be loaded
     * @return the loadMultilingualFieldValues flag
     */
    public boolean isLoadMultilingualFieldValues()
    {
        return _loadMultilingualFieldValues;
    }
    /**
     * whether the multilingual field values are to be loaded
     * @param loadMultilingualFieldValues the loadMultilingualFieldValues flag to set
     */
    public void setLoadMultilingualFieldValues(boolean loadMultilingualFieldValues)
    {
        this._loadMultilingualFieldValues = loadMultilingualFieldValues;
    }
}
