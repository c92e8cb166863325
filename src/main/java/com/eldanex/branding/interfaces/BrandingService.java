package com.eldanex.branding.interfaces;

import com.eldanex.branding.Branding;
import com.eldanex.branding.NoBrandingExistsException;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.io.File;

/**
 * Remote view of branding lookup and setup; kept identical to BrandingServiceLocal so callers see
 * the same contract through either view.
 */
public interface BrandingService extends TeamsSessionBean {

    /**
     * Retrieve the default branding value. If branding information cannot be retrieved successfully throw exception
     * @throws BaseTeamsException 
     */
    public abstract Branding retrieveBranding(UserIdentifier userId, SecuritySession secSession) throws NoBrandingExistsException, BaseTeamsException;

    /**
     * Retrieve branding using brandingId
     * @throws BaseTeamsException 
     */
    public abstract Branding retrieveBrandingById(TeamsIdentifier brandingId) throws NoBrandingExistsException, BaseTeamsException;

    /**
     * Create new branding settings in the system
     * @throws BaseTeamsException 
     */
    public abstract TeamsIdentifier addBranding(Branding branding, File logoFile, SecuritySession secSession) throws BaseTeamsException;

    /**
     * Delete the specified branding from persistent storage
     * @throws BaseTeamsException 
     */
    public abstract void deleteBranding(Branding branding, SecuritySession secSession) throws BaseTeamsException;

    /**
     * Set the default branding to use for the repository.
     * @param defaultBranding
     * @throws BaseTeamsException 
     */
    public abstract void setDefaultBranding(Branding defaultBranding, SecuritySession secSession) throws BaseTeamsException;

    /**
     * Retrieve the default branding value for the specified locale. If branding information cannot be retrieved successfully throw exception
     * @throws BaseTeamsException 
     */
    public abstract Branding retrieveBrandingForLocale(String locale, String brandingType) throws NoBrandingExistsException, BaseTeamsException;

    
}
