package com.eldanex.preference;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a template used to modify a list of users' preferences.
 */
public class UserPreferenceTemplate implements  Serializable
{
    /** Name of the UserPreferenceTemplate. */
    private String name;
    
    /** The {@link UserIdentifier} of the User who owns the template. */
    private UserIdentifier userId;
    
    /** The {@link UserIdentifier} of the User who created the template. */
    private UserIdentifier createUserId;
    
    /** The date the template was created. */
    private Date createDate;
    
    /** A description of the UserPreferenceTemplate. */
    private String description;
    
    /** Persistent id for UserPreferenceTemplate. */
    private TeamsNumberIdentifier id;
    
    /**The profile ID to retrieve preference section from. */
    private String xmlSectionId;
    
    /**
     * Public constructor that accepts all required members.
     * 
     * @param _name The name of the template.
     * @param _userId The user who owns the template.
     * @param _createUserId The user who created the template.
     */
    public UserPreferenceTemplate(String _name, UserIdentifier _userId, UserIdentifier _createUserId)
    {
        // Only these three fields are set here; description, createDate, id and xmlSectionId stay
        // null until their setters are called.
        this.name = _name;
        this.userId = _userId;
        this.createUserId = _createUserId;
    }

    /**
     * No-argument form leaves name and userId null, so equals and hashCode throw
     * NullPointerException until both are set.
     */
    public UserPreferenceTemplate(){}
    
    /**
     * @return Returns the xmlSectionId.
     */
    public String getXmlSectionId() {
        return this.xmlSectionId;
    }

    /**
     * @param xmlSectionId The xmlSectionId to set.
     */
    public void setXmlSectionId(String xmlSectionId) {
        this.xmlSectionId = xmlSectionId;
    }

    public UserIdentifier getUserId() {
        return userId;
    }
    public void setUserId(UserIdentifier userId) {
        this.userId = userId;
    }
    public Date getCreateDate() {
        return createDate;
    }
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
    public UserIdentifier getCreateUserId() {
        return createUserId;
    }
    public void setCreateUserId(UserIdentifier createUserId) {
        this.createUserId = createUserId;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public TeamsNumberIdentifier getId() {
        return id;
    }
    public void setId(TeamsNumberIdentifier id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Compares every field except xmlSectionId, so two templates differing only in section id are
     * equal.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof UserPreferenceTemplate)) return false;

        final UserPreferenceTemplate userPreferenceTemplate = (UserPreferenceTemplate) o;

        if (createDate != null ? !createDate.equals(userPreferenceTemplate.createDate) : userPreferenceTemplate.createDate != null) return false;
        if (createUserId != null ? !createUserId.equals(userPreferenceTemplate.createUserId) : userPreferenceTemplate.createUserId != null) return false;
        if (description != null ? !description.equals(userPreferenceTemplate.description) : userPreferenceTemplate.description != null) return false;
        if (id != null ? !id.equals(userPreferenceTemplate.id) : userPreferenceTemplate.id != null) return false;
        // name and userId are dereferenced without a null check: a null name or userId here throws
        // NullPointerException, while the other fields tolerate null.
        if (!name.equals(userPreferenceTemplate.name)) return false;
        if (!userId.equals(userPreferenceTemplate.userId)) return false;

        return true;
    }
    /**
     * Uses the same fields as equals, so equal templates hash alike; name and userId must be
     * non-null.
     */
    public int hashCode()
    {
        int result;
        result = name.hashCode();
        // Each step multiplies by 29 before adding the next field; a null optional field adds 0.
        result = 29 * result + userId.hashCode();
        result = 29 * result + (createUserId != null ? createUserId.hashCode() : 0);
        result = 29 * result + (createDate != null ? createDate.hashCode() : 0);
        result = 29 * result + (description != null ? description.hashCode() : 0);
        result = 29 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
}
