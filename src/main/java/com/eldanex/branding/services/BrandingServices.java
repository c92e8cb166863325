/*
 * Gives callers one shared object through which branding administration requests reach the EJB
 * whose local and remote interface classes the constructor hands to BaseServices. Each operation
 * logs its entry, packs its arguments into an Object array in parameter order, calls the inherited
 * executeEjbMethod with a method-name string, casts the result to its declared type and logs its
 * exit. The operations cover brandings themselves (list, fetch by id, add, update, delete) and the
 * links between user groups and brandings (add, remove, look up by group or for the session's
 * user).
 */
package com.eldanex.branding.services;

import com.eldanex.branding.Branding;
import com.eldanex.branding.interfaces.BrandingAdminService;
import com.eldanex.branding.interfaces.BrandingAdminServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroupBranding;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BrandingServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(BrandingServices.class);
	
    /**
     * Created eagerly during class initialization; the constructor is private and the class
     * creates no other instance, so getInstance always returns this one.
     */
    private static final BrandingServices _instance = new BrandingServices();
    
	private BrandingServices()
	{
        // The local interface is passed first and the remote one second; every executeEjbMethod
        // call below names a method on the EJB behind these interfaces.
        super(BrandingAdminServiceLocal.class, BrandingAdminService.class);
	}
    
	/**
     * returns the default singleton instance of this class.
     * @return BrandingServices
     */
	public static final BrandingServices getInstance()
	{
		return _instance;
	}
	
	@SuppressWarnings("unchecked")
	public List<Branding> retrieveAllBrandings(SecuritySession securitySession)
	throws BaseTeamsException 
	{
        log.debug(">>>retrieveAllBrandings");
		// Arguments must go in the order and number the named method takes; an Object array is not
		// type-checked, so a mismatch compiles and fails only at call time.
		Object[] params = {securitySession};
		// The cast is unchecked: element types are not verified here, so a wrong element surfaces
		// as a ClassCastException only when it is read as a Branding.
		List<Branding> branding = (List<Branding>)super.executeEjbMethod("retrieveAllBrandings", params);
		log.debug("<<<retrieveAllBrandings");
		return branding;
	}

    public Branding retrieveBrandingById(TeamsIdentifier brandingId, SecuritySession securitySession)
    throws BaseTeamsException 
    {
        log.debug(">>>RetrieveBrandingById");
        Object[] params = {brandingId,securitySession};
        // A result of another type fails this cast with ClassCastException; a null result passes
        // the cast and is returned as null.
        Branding branding = (Branding)super.executeEjbMethod("retrieveBrandingById", params);
        // If executeEjbMethod throws, the exception propagates and this exit line is never logged.
        log.debug("<<<RetrieveBrandingById");
        return branding;
    }

	public TeamsIdentifier addBranding(Branding branding, SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>addBranding");
		Object[] params = {branding,securitySession};
		// The new branding's identifier comes back from the EJB call; the Branding passed in is
		// not updated here.
		TeamsIdentifier teamsIdentifier = (TeamsIdentifier)super.executeEjbMethod(
				"addBranding", params);
		log.debug("<<<addBranding");
		return teamsIdentifier;
	}

	public void updateBranding(Branding branding, SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>updateBranding");
		Object[] params = {branding,securitySession};
		super.executeEjbMethod("updateBranding", params);
		log.debug("<<<updateBranding");
	}
	
	public void deleteBranding(TeamsIdentifier brandingId,SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>deleteBranding");
		Object[] params = {brandingId,securitySession};
		// Here a branding is identified by its TeamsIdentifier alone, not by the whole Branding
		// object.
		super.executeEjbMethod("deleteBranding",params);
		log.debug("<<<deleteBranding");
	}
	
	/**
	 * associates a user group with branding.
	 * @param userGroupId
	 * @param brandingId
	 * @param securitySession
	 * @throws BaseTeamsException
	 */
	public void addUserGroupBranding(TeamsNumberIdentifier userGroupId, TeamsIdentifier brandingId, SecuritySession securitySession)
	throws BaseTeamsException 
	{
		// The message string, including both identifiers, is built before log.debug is called, so
		// the concatenation runs even when debug logging is off.
		log.debug(">>>addUserGroupBranding "+ userGroupId +" brandingId "+brandingId);
		// The group id is a TeamsNumberIdentifier and the branding id a TeamsIdentifier; swapping
		// them in the array still compiles but sends the wrong types.
		Object[] params = {userGroupId, brandingId, securitySession};
		super.executeEjbMethod("addUserGroupBranding", params);
		// The exit is logged at trace rather than debug, so with only debug enabled just the entry
		// line appears.
		log.trace("<<<addUserGroupBranding");
	}
	
	/**
	 * looks up the Branding for the specified UserGroupId.
	 * @param userGroupId
	 * @param securitySession
	 * @return the Branding for the user group
	 * @throws BaseTeamsException
	 */
	public Branding retrieveBrandingForUserGroup(TeamsNumberIdentifier userGroupId, SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>retrieveBrandingForUserGroup "+ userGroupId);
		Object[] params = {userGroupId,securitySession};
		Branding branding = (Branding)super.executeEjbMethod("retrieveBrandingForUserGroup", params);
		log.trace("<<<retrieveBrandingForUserGroup");
		return branding;
	}

    /**
     * looks up the Brandings for the current user.
     * @param securitySession
     * @return List<Branding>
     * @throws BaseTeamsException
     */
    @SuppressWarnings("unchecked")
    public List<Branding> retrieveBrandingsForCurrentUser(SecuritySession securitySession)
    throws BaseTeamsException 
    {
        log.debug(">>>retrieveBrandingsForCurrentUser");
        Object[] params = {securitySession};
        List<Branding> branding = (List<Branding>)super.executeEjbMethod("retrieveBrandingsForCurrentUser", params);
        log.trace("<<<retrieveBrandingsForCurrentUser");
        return branding;
    }
	
    /**
     * Returns the UserGroupBrandings for the current user.
     * @param securitySession
     * @return List<UserGroupBranding>
     * @throws BaseTeamsException
     */
	@SuppressWarnings("unchecked")
	public List<UserGroupBranding> retrieveUserGroupBrandingsForCurrentUser(SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>retrieveUserGroupBrandingsForCurrentUser");
		Object[] params = {securitySession};
		// The list is expected to hold UserGroupBranding objects, not Branding; the unchecked cast
		// does not check which.
		List<UserGroupBranding> branding = (List<UserGroupBranding>)super.executeEjbMethod("retrieveUserGroupBrandingsForCurrentUser", params);
		log.trace("<<<retrieveUserGroupBrandingsForCurrentUser");
		return branding;
	}
	
	/**
	 * Removes the association of the specified UserGroup with the specified Branding. 
	 * @param userGroupId
	 * @param brandingId
	 * @param securitySession
	 * @throws BaseTeamsException
	 */
	public void deleteUserGroupBranding(TeamsNumberIdentifier userGroupId, TeamsIdentifier brandingId, SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>deleteUserGroupBranding "+ userGroupId +" brandingId "+brandingId);
		Object[] params = {userGroupId, brandingId, securitySession};
		// As in addUserGroupBranding, the group id precedes the branding id in the array.
		super.executeEjbMethod("deleteUserGroupBranding", params);
		log.trace("<<<deleteUserGroupBranding");
	}
	
}
