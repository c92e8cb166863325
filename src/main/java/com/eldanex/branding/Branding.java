package com.eldanex.branding;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Serializable value object for one branding record; identity is carried only by the id field, as
 * equals and hashCode show.
 */
public class Branding implements Serializable {
    
    private TeamsIdentifier id;
    private String _name;
    private String _description;
    private String _location;
    private Date _createDate;
    private UserIdentifier _creatorId;
    private Date _updateDate;
    private UserIdentifier _updateUserId;
    private String _locale;
    private String _brandingType;
    
    
    public Branding() {
        
    }

    /**
     * @return Returns the id.
     */
    public TeamsIdentifier getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(TeamsIdentifier id) {
        this.id = id;
    }

    /**
     * @return Returns the _name.
     */
    public String getName() {
        return _name;
    }

    /**
     * @param name The _name to set.
     */
    public void setName(String name) {
        this._name = name;
    }

    /**
     * @return Returns the _description.
     */
    public String getDescription() {
        return _description;
    }

    /**
     * @param description The _description to set.
     */
    public void setDescription(String description) {
        this._description = description;
    }

    /**
     * @return Returns the _location.
     */
    public String getLocation() {
        return _location;
    }

    /**
     * @param location The _location to set.
     */
    public void setLocation(String location) {
        this._location = location;
    }

    /**
     * @return Returns the _createDate.
     */
    public Date getCreateDate() {
        return _createDate;
    }

    /**
     * @param createDate The _createDate to set.
     */
    public void setCreateDate(Date createDate) {
        this._createDate = createDate;
    }
    
    /**
     * @return Returns the _creatorId.
     */
    public UserIdentifier getCreatorId() {
        return _creatorId;
    }

    /**
     * @param creatorId The _creatorId to set.
     */
    public void setCreatorId(UserIdentifier creatorId) {
        this._creatorId = creatorId;
    }
    
    /**
     * @return Returns the _updateDate.
     */
    public Date getUpdateDate() {
        return _updateDate;
    }

    /**
     * @param updateDate The _updateDate to set.
     */
    public void setUpdateDate(Date updateDate) {
        this._updateDate = updateDate;
    }
    
    /**
     * @return Returns the _updateUserId.
     */
    public UserIdentifier getUpdateUserId() {
        return _updateUserId;
    }

    /**
     * @param updateUserId The _updateUserId to set.
     */
    public void setUpdateUserId(UserIdentifier updateUserId) {
        this._updateUserId = updateUserId;
    }
    
    @Override
    public boolean equals(Object obj) {
        
        // The instanceof test runs first so null and foreign types return false before the cast
        // below.
        if (!(obj instanceof Branding)) {
            return false;
        }
        
        // CHECK FOR SELF COMPARISON
        if ( this == obj) {
            return true;
        }
        
        Branding rhs = (Branding) obj;
        
        // Equality rests on the id alone, so two unsaved brandings with null ids compare equal,
        // and edits to name or location never change equality.
        EqualsBuilder equalsBuilder = new EqualsBuilder()
            .append(this.getId(), rhs.getId());
        return equalsBuilder.isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals; changing the id while the object sits in a hash
        // set or map strands it under its old bucket.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(this.getId());
        return hashCodeBuilder.toHashCode();
    }

    public String getLocale() {
        return _locale;
    }

    public void setLocale(String _locale) {
        this._locale = _locale;
    }

    public String getBrandingType() {
        return _brandingType;
    }

    public void setBrandingType(String _brandingType) {
        this._brandingType = _brandingType;
    }
}
