/*
 * Declares admin operations on brandings and on links between user groups and brandings: list,
 * fetch by id, add, update and delete brandings, and add, read and delete group links. Every
 * method takes a SecuritySession and may throw BaseTeamsException. User groups are keyed by
 * TeamsNumberIdentifier, brandings by TeamsIdentifier. The method set matches
 * BrandingAdminServiceLocal one for one.
 */
package com.eldanex.branding.interfaces;

import com.eldanex.branding.Branding;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroupBranding;

import java.util.List;

public interface BrandingAdminService extends TeamsSessionBean {

    public abstract List<Branding> retrieveAllBrandings(SecuritySession secSession) throws BaseTeamsException;

    public abstract Branding retrieveBrandingById(TeamsIdentifier brandingId, SecuritySession secSession) throws BaseTeamsException;
    
    public abstract TeamsIdentifier addBranding(Branding branding, SecuritySession secSession) throws BaseTeamsException;

    public abstract void updateBranding(Branding branding, SecuritySession secSession) throws BaseTeamsException;

    public abstract void deleteBranding(TeamsIdentifier brandingId, SecuritySession secSession) throws BaseTeamsException;

    public abstract void addUserGroupBranding(TeamsNumberIdentifier userGroupId, TeamsIdentifier brandingId, SecuritySession secSession) throws BaseTeamsException;

    public abstract Branding retrieveBrandingForUserGroup(TeamsNumberIdentifier userGroupId, SecuritySession secSession) throws BaseTeamsException;

    /**
     * No user id is passed here or below, so the session alone decides whose brandings are meant.
     */
    public abstract List<Branding> retrieveBrandingsForCurrentUser(SecuritySession secSession) throws BaseTeamsException;

    public abstract List<UserGroupBranding> retrieveUserGroupBrandingsForCurrentUser(SecuritySession secSession) throws BaseTeamsException;

    public abstract void deleteUserGroupBranding(TeamsNumberIdentifier userGroupId, TeamsIdentifier brandingId, SecuritySession secSession) throws BaseTeamsException;
}
