/*
 * Describes one content manager: its identifier, a class name, a display name, a storage root
 * path, the storage provider and storage type, a map of attributes, and a flag marking it as a
 * system manager. It can be built empty and filled through setters, or filled at once by the full
 * constructor. toString reflects over all fields through the shared style.
 */
package com.eldanex.content;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Deployed asset content locations. 
 **/
public class ContentManagerInfo
    implements Serializable
{
    private TeamsIdentifier _id;
    private String _className;
    private String _name;
    private String _storageRoot;
    
    private ContentStorageProvider _storageProvider;
    private ContentStorageType _storageType;
    private Map<String, String> _attributeMap;
	/**
	 * False unless set through the constructor or the setter.
	 */
	private boolean _systemContentManager;

    
    public ContentManagerInfo()
    {
    }
    
    /**
     * The argument order differs from the field order: systemContentManager comes right after
     * storageRoot, ahead of the provider, type and attribute map. The attribute map is kept by
     * reference, not copied, so later changes by the caller show through getAttributeMap.
     */
    public ContentManagerInfo(TeamsIdentifier id, String className, String name, String storageRoot, boolean systemContentManager, 
        ContentStorageProvider storageProvider, ContentStorageType storageType, Map<String, String> attributeMap)
    {
        this._id = id;
        this._className = className;
        this._name = name;
        this._storageRoot = storageRoot;
        this._systemContentManager = systemContentManager;
        
        this._storageProvider = storageProvider;
        this._storageType = storageType;
        this._attributeMap = attributeMap;
    }
    
    public TeamsIdentifier getId()
    {
        return _id;
    }

    public void setId(TeamsIdentifier id)
    {
        this._id = id;
    }

    public String getClassName()
    {
        return _className;
    }

    public void setClassName(String className)
    {
        this._className = className;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        this._name = name;
    }

    public String getStorageRoot()
    {
        return _storageRoot;
    }

    public void setStorageRoot(String storageRoot)
    {
        this._storageRoot = storageRoot;
    }

    public ContentStorageProvider getStorageProvider()
    {
        return _storageProvider;
    }

    public void setStorageProvider(ContentStorageProvider storageProvider)
    {
        this._storageProvider = storageProvider;
    }

    public ContentStorageType getStorageType()
    {
        return _storageType;
    }
    
    public void setStorageType(ContentStorageType storageType)
    {
        this._storageType = storageType;
    }

    public Map<String, String> getAttributeMap()
    {
        return _attributeMap;
    }

    /**
     * Stores the given map itself, null included; no copy is taken.
     */
    public void setAttributeMap(Map<String, String> attributeMap)
    {
        this._attributeMap = attributeMap;
    }

	public boolean isSystemContentManager()
	{
		return _systemContentManager;
	}

	public void setSystemContentManager(boolean systemContentManager)
	{
		this._systemContentManager = systemContentManager;
	}

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
