package com.eldanex.user;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.role.RoleIdentifier;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.StringUtils;

/**
 *  User information class.
 *
 *  Fields:
 *      userId      = the unique identifier for the user
 *      loginName   = the user's login name
 *      name        = the user's name
 *      groupId     = id of the user role to which the user belongs
 *      sUserId     = @deprecated user password            
 *      createDate  = date when the user was created
 *      isDisabled  = flag to indicate whether the user is no longer considered an active user in the domain                                                        
 *      description = notes on the user e.g. name of the department
 *      domainName  = the name of the domain to query against
 *      participant    = employee information associated with the user
 */
public class TeamsUser implements Serializable
{
    /**
     * One shared comparator for all users; it holds no state, so sharing it is harmless.
     */
    protected static Comparator lastNameComparator = new LastNameComparator();

	protected UserIdentifier 	userId;
    protected String   loginName;
    protected String   name;
    protected Long     groupId;
    @Deprecated
    protected String   sUserId;
    protected Date     createDate;
    protected boolean  isDisabled;
    protected String   description;
    protected String   domainName;
    protected ParticipantData     participant;
    protected TeamsNumberIdentifier userPrefTemplateId;
    protected UserConstants.LicenseType licenseType;
        
    /**
     * Role ids compared by value in the two static checks below: 1 means administrator and 0 means
     * no access.
     */
    private static final Long ADMINISTRATOR_ROLE_ID = new Long(1);
    private static final Long NOACCESS_ROLE_ID      = new Long(0);
    
    /**
     * Longest description kept; setDescription cuts longer text down to this many characters.
     */
    private static final int USER_DESC_COLUMN_SIZE  = 249;
    

    
    public TeamsUser()
    {
    }

	/**
	 * Gets the userId
	 * @return the userId
	 */
    public UserIdentifier getUserId() {
        return userId;
    }

	/**
	 * Sets the userId
	 * @param userId
	 */
    public void setUserId(String userId) {
        // Wraps the string in a new UserIdentifier. The overload that takes the identifier
        // directly is hidden from JSON so that binding uses this String form.
        this.userId = new UserIdentifier(userId);
    }

    @JsonIgnore
    public void setUserId(UserIdentifier id) {
        this.userId = id;
    }

    /**
     * Gets the loginName
     * @return the loginName
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * sets the loginName
     * @param loginName the loginName to set
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * @return the groupId
     */
    public Long getGroupId() {
        return groupId;
    }
    
    /**
     * @param groupId the groupId to set
     */
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
    
    /**
     * Gets the RoleId
     * @return roleId
     */
    public RoleIdentifier getRoleId() {
        // A new RoleIdentifier built from groupId on each call; role and group are the same stored
        // value.
        return new RoleIdentifier(this.groupId);
    }

    /**
     * Sets the roleId
     * @param roleId
     */
    public void setRoleId(RoleIdentifier roleId) {
        // Throws NullPointerException when roleId is null.
        this.groupId = roleId.getTeamsNumberId();
    }

    @XmlTransient
    public String getRoleIdAsString() {
        // Throws NullPointerException while groupId is unset.
        return this.groupId.toString();
    }

	/**
	 * This is a commonly used check to determine if a 
	 * Given roleId is the the system administrator  
	 * @param roleId
	 * @return true if the role is the system administrator role
	 */
	public static boolean isSystemAdministrator(RoleIdentifier roleId)
	{
		if (roleId == null) return false;

		// Throws NullPointerException if the identifier's number is null; a null roleId itself
		// returns false above.
		if (roleId.getTeamsNumberId().longValue() == ADMINISTRATOR_ROLE_ID.longValue())
        {
        	return true;
        }
        else
        {
            return false;
        }
	}

	/**
	 * This is a commonly used check to determine if a 
	 * Given roleId is the the No Access Role  
	 * @param roleId
	 * @return true if the role is the No Access role
	 */
	public static boolean isNoAccessUser(RoleIdentifier roleId)
	{
		if (roleId == null) return false;

		if (roleId.getTeamsNumberId().longValue() == NOACCESS_ROLE_ID.longValue())
        {
        	return true;
        }
        else
        {
            return false;
        }
	}
    /**
     * @return the sUserId
     * @deprecated
     */
    @Deprecated
    public String getsUserId() {
        return sUserId;
    }
    
    /**
     * @param sUserId the sUserId to set
     * @deprecated
     */
    @Deprecated
    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }
    
    /**
     * @param newUserPassword the password to store in sUserId
     * @deprecated
     */
    @Deprecated
    public void setPassword(String newUserPassword) {
    	// Stores the password in the same field as setsUserId, so either setter overwrites the
    	// other.
    	this.sUserId = newUserPassword;
    }
    
    /**
     * @return the createDate
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * @param createDate the createDate to set
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * @return the isDisabled
     */
    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * Same value as isDisabled, offered under a get-style name.
     */
    public boolean getDisabled() {
        return isDisabled;
    }

    /**
     * @param isDisabled the isDisabled to set
     */
    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
    	// Blank or null text is kept as given; longer text is cut to 249 chars, e.g. 300 chars
    	// keep the first 249.
    	if(StringUtils.isNotBlank(description)){
    		//if description string is more than 249 characters, truncate it
        	this.description = description.length() > USER_DESC_COLUMN_SIZE ? description.substring(0, USER_DESC_COLUMN_SIZE) : description ;
    	}else{
    		this.description = description;
    	}
    }

    /**
     * @return the participant
     */
    public ParticipantData getParticipant() {
        return participant;
    }

    /**
     * @param participant the participant to set
     */
    public void setParticipant(ParticipantData participant) {
        this.participant = participant;
    }
    
    /**
     * @return the firstName of this user's participant data
     */
    public String getFirstName() {
        if (this.participant != null) {
            return this.participant.getFirstName();
        }
        return null;
    }
    
    /**
     * @param fName the first name to set into this user's participant data
     */
    public void setFirstName(String fName) {
        // Each participant setter creates an empty ParticipantData the first time, so setting any
        // one field makes the participant non-null, which changes how LastNameComparator sorts
        // this user.
        if (this.participant == null) {
            this.participant = new ParticipantData();
        }
        this.participant.setFirstName(fName);
    }

    /**
     * @return the last name of user's participant data
     */
    public String getLastName() {
        if (this.participant != null) {
            return this.participant.getLastName();
        }
        return null;
    }
    
    /**
     * @param lName the last name to set into this user's participant data
     */
    public void setLastName(String lName) {
        if (this.participant == null) {
            this.participant = new ParticipantData();
        }
        this.participant.setLastName(lName);
    }

    /**
     * @return the emailAddress of this user's participant data
     */
    public String getEmailAddress() {
        if (this.participant != null) {
            return this.participant.getEmailAddress();
        }
        return null;
    }
    
    /**
     * @param email the email address to set into this user's participant data
     */
    public void setEmailAddress(String email) {
        if (this.participant == null) {
            this.participant = new ParticipantData();
        }
        this.participant.setEmailAddress(email);
    }
    
    
    /**
     * @return emailEnabled value of this user's participant data
     */
    public boolean isEmailEnabled() {
    	// With no participant, email counts as disabled.
    	if(this.participant != null) {
    		return this.participant.isEmailEnabled();
    	}
    	return false;
    }
    
    /**
     * @param emailEnabled value to set into this user's participant data
     */
    public void setEmailEnabled(boolean emailEnabled) {
      if(this.participant == null) {
          this.participant = new ParticipantData();
      }
      this.participant.setEmailEnabled(emailEnabled);
    }

    /**
     * @return the department of this user's participant data
     */
    public String getDepartment() {
        if (this.participant != null) {
            return this.participant.getDepartment();
        }
        return null;
    }
    
    /**
     * @param dept the department to set into this user's participant data
     */
    public void setDepartment(String dept) {
        if (this.participant == null) {
            this.participant = new ParticipantData();
        }
        this.participant.setDepartment(dept);
    }

    /**
     * @return the workPhone of this user's participant data
     */
    public String getWorkPhone() {
        if (this.participant != null) {
            return this.participant.getWorkPhone();
        }
        return null;
    }
    
    /**
     * @param wPhone the work phone to set into this user's participant data
     */
    public void setWorkPhone(String wPhone) {
        if (this.participant == null) {
            this.participant = new ParticipantData();
        }
        this.participant.setWorkPhone(wPhone);
    }

    /**
     * @return the domainName
     */
    public String getDomainName()
    {
        return domainName;
    }

    /**
     * @param domainName the domainName to set
     */
    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

	public static Comparator getLastNameComparator()
	{
		return lastNameComparator;
	}

	/**
	 * User preference template identifier.
	 * @return the user preference template identifier
	 */
	public TeamsNumberIdentifier getUserPrefTemplateId() {
		return userPrefTemplateId;
	}

	public void setUserPrefTemplateId(
			TeamsNumberIdentifier userPrefTemplateId) {
		this.userPrefTemplateId = userPrefTemplateId;
	}

	public UserConstants.LicenseType getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(UserConstants.LicenseType licenseType) {
		this.licenseType = licenseType;
	}
}
