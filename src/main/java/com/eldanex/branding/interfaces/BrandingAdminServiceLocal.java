/*
 * Declares the same ten branding admin operations as BrandingAdminService, with identical
 * signatures, but extends TeamsSessionBeanLocal instead of TeamsSessionBean. Brandings can be
 * listed, fetched, added, updated and deleted, and a user group's branding link can be added, read
 * or removed. Each call needs a SecuritySession and may throw BaseTeamsException. A signature
 * change here keeps the two interfaces in step only if BrandingAdminService changes too.
 */
package com.eldanex.branding.interfaces;

import com.eldanex.branding.Branding;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroupBranding;

import java.util.List;

public interface BrandingAdminServiceLocal extends TeamsSessionBeanLocal {

    public abstract List<Branding> retrieveAllBrandings(SecuritySession secSession) throws BaseTeamsException;

    public abstract Branding retrieveBrandingById(TeamsIdentifier brandingId, SecuritySession secSession) throws BaseTeamsException;
    
    public abstract TeamsIdentifier addBranding(Branding branding, SecuritySession secSession) throws BaseTeamsException;

    public abstract void updateBranding(Branding branding, SecuritySession secSession) throws BaseTeamsException;

    public abstract void deleteBranding(TeamsIdentifier brandingId, SecuritySession secSession) throws BaseTeamsException;

    /**
     * The group id is a TeamsNumberIdentifier and the branding id a TeamsIdentifier, so swapping
     * the two arguments fails at compile time.
     */
    public abstract void addUserGroupBranding(TeamsNumberIdentifier userGroupId, TeamsIdentifier brandingId, SecuritySession secSession) throws BaseTeamsException;

    public abstract Branding retrieveBrandingForUserGroup(TeamsNumberIdentifier userGroupId, SecuritySession secSession) throws BaseTeamsException;

    public abstract List<Branding> retrieveBrandingsForCurrentUser(SecuritySession secSession) throws BaseTeamsException;

    public abstract List<UserGroupBranding> retrieveUserGroupBrandingsForCurrentUser(SecuritySession secSession) throws BaseTeamsException;

    public abstract void deleteUserGroupBranding(TeamsNumberIdentifier userGroupId, TeamsIdentifier brandingId, SecuritySession secSession) throws BaseTeamsException;
}
