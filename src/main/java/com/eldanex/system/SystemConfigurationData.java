package com.eldanex.system;

import com.eldanex.common.prefs.PrefDataType;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

/**
 * Serializable record for one system setting, tied to its component through componentId.
 */
public class SystemConfigurationData implements Serializable
{
	private TeamsNumberIdentifier id;
	private TeamsNumberIdentifier componentId;
    /**
     * Name and value start as null, and no setter checks its input, so a record can carry null in
     * either.
     */
    private String name = null;
	private String value = null;
	private String description;
	/**
	 * Primitive flag, so it defaults to false when never set.
	 */
	private boolean publicSystemConfiguration;
	/**
	 * New settings are cacheable, enabled and read-only until a setter changes them, so a record
	 * built without setters is locked for editing.
	 */
	private boolean cacheable = true;
    private boolean enabled = true;
    /**
     * Defaults to STRING when no type is given, so getDataType never returns null unless null is
     * set explicitly.
     */
    private PrefDataType dataType = PrefDataType.STRING;
    
    private boolean readOnly = true;
    /**
     * Defaults to false; a record is flagged for deletion only through setDelete.
     */
    private boolean delete;
    
    /**
     * @return Returns the id.
     */
    public TeamsNumberIdentifier getId()
    {
        return this.id;
    }
    /**
     * @param id The id to set.
     */
    public void setId(TeamsNumberIdentifier id)
    {
        this.id = id;
    }
    /**
     * @return Returns the componentId.
     */
    public TeamsNumberIdentifier getComponentId()
    {
        return this.componentId;
    }
    /**
     * @param componentId The componentId to set.
     */
    public void setComponentId(TeamsNumberIdentifier componentId)
    {
        this.componentId = componentId;
    }
    /**
     * @return Returns the name.
     */
    public String getName()
    {
        return this.name;
    }
    /**
     * @param name The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }
    /**
     * @return Returns the value.
     */
    public String getValue()
    {
        return this.value;
    }
    /**
     * @param value The value to set.
     */
    public void setValue(String value)
    {
        this.value = value;
    }
    /**
     * @return Returns the description.
     */
    public String getDescription()
    {
        return this.description;
    }
    /**
     * @param description The description to set.
     */
    public void setDescription(String description)
    {
        this.description = description;
    }
    /**
     * @return Returns the publicSystemConfiguration.
     */
    public boolean isPublicSystemConfiguration()
    {
        return this.publicSystemConfiguration;
    }
    /**
     * @param publicSystemConfiguration The publicSystemConfiguration to set.
     */
    public void setPublicSystemConfiguration(boolean publicSystemConfiguration)
    {
        this.publicSystemConfiguration = publicSystemConfiguration;
    }
    public boolean isCacheable()
    {
        return this.cacheable;
    }
    public void setCacheable(boolean isCacheable)
    {
        this.cacheable = isCacheable;
    }
    
    /**
     * @return Returns the enabled.
     */
    public boolean isEnabled()
    {
        return this.enabled;
    }
    /**
     * @param isEnabled The enabled to set.
     */
    public void setEnabled(boolean isEnabled)
    {
        this.enabled = isEnabled;
    }
    /**
     * @return Returns the readOnly.
     */
    public boolean isReadOnly() {
		return readOnly;
	}
    /**
     * @param isReadOnly The readOnly to set.
     */
	public void setReadOnly(boolean isReadOnly) {
		this.readOnly = isReadOnly;
	}
	
	public PrefDataType getDataType() {
		return dataType;
	}
	
	public void setDataType(PrefDataType dataType) {
		this.dataType = dataType;
	}
	
	/**
     * @return Returns the delete flag.
     */
	public boolean isDelete() {
		return delete;
	}
	
    /**
     * @param delete The delete flag to set.
     */
	public void setDelete(boolean delete) {
		this.delete = delete;
	}
}
