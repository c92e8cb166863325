/*
 * Bundles the parameters a caller passes when asking for content data: the content manager id,
 * locality, retrieval and storage method strings, and a map of storage attributes. It is a JAXB
 * root element named ContentDataRequest and is also Serializable. AsyncContentData keeps one of
 * these alongside its own, separately set content manager id.
 */
package com.eldanex.content;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Bundled request information for streaming ContentData
 */
@XmlRootElement(name="ContentDataRequest")
public class ContentDataRequest
    implements Serializable
{
    protected TeamsIdentifier _contentManagerId;
    protected String _locality;
    protected String _retrievalMethod;
    protected String _storageMethod;
    /**
     * Stored by reference, because the setter does not copy the map, so later changes by the
     * caller show through the getter.
     */
    protected Map<String, String> _storageAttributesMap;
    /**
     * Defaults to true for every new request until a caller sets it to false.
     */
    protected boolean _loadStorageAttributes = true;

    public String getLocality()
    {
        return _locality;
    }

    public void setLocality(String locality)
    {
        this._locality = locality;
    }

    public String getRetrievalMethod()
    {
        return _retrievalMethod;
    }

    public void setRetrievalMethod(String method)
    {
        this._retrievalMethod = method;
    }

    public Map<String, String> getStorageAttributesMap()
    {
        return _storageAttributesMap;
    }

    public void setStorageAttributesMap(Map<String, String> attributes)
    {
        this._storageAttributesMap = attributes;
    }

    public String getStorageMethod()
    {
        return _storageMethod;
    }

    public void setStorageMethod(String storageMethod)
    {
        this._storageMethod = storageMethod;
    }

    public TeamsIdentifier getContentManagerId() {
        return _contentManagerId;
    }

    public void setContentManagerId(TeamsIdentifier contentManagerId) {
        this._contentManagerId = contentManagerId;
    }

    public boolean isLoadStorageAttributes() {
        return _loadStorageAttributes;
    }

    public void setLoadStorageAttributes(boolean loadStorageAttributes) {
        this._loadStorageAttributes = loadStorageAttributes;
    }
}
