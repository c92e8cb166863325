/*
 * Funnels branding lookups and changes through one shared object to the EJB behind
 * BrandingService's local and remote interfaces, which the constructor gives to BaseServices. Each
 * operation wraps its arguments in an Object array, calls the inherited executeEjbMethod by method
 * name and casts the result to its declared type. Brandings can be fetched by user, by id or by
 * locale and type, added together with a configuration File, deleted, or made the default.
 */
package com.eldanex.branding.services;

import com.eldanex.branding.Branding;
import com.eldanex.branding.NoBrandingExistsException;
import com.eldanex.branding.interfaces.BrandingService;
import com.eldanex.branding.interfaces.BrandingServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The FlexBrandingServices class is the public facing singleton interface for accessing the 
 * BrandingService EJB, through its local or remote interface.
 */
public class FlexBrandingServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(FlexBrandingServices.class);
	
    /**
     * Created eagerly at class initialization; with a private constructor, getInstance always
     * returns this single object.
     */
    private static final FlexBrandingServices _instance = new FlexBrandingServices();
    
    private FlexBrandingServices()
	{
        super(BrandingServiceLocal.class, BrandingService.class);
	}
    
	/**
     * returns the default singleton instance of this class.
     * @return FlexBrandingServices
     */
	public static final FlexBrandingServices getInstance()
	{
		return _instance;
	}
	
	public Branding retrieveBranding(UserIdentifier userIdentifier, SecuritySession securitySession)
	throws NoBrandingExistsException, BaseTeamsException 
	{
		log.debug(">>>RetrieveBranding");
		// The lookup is keyed on the user identifier, not a branding id; NoBrandingExistsException
		// is declared alongside BaseTeamsException so callers can handle a missing branding
		// separately.
		Object[] params = {userIdentifier, securitySession};
		Branding branding = (Branding)super.executeEjbMethod("retrieveBranding", params);
		log.debug("<<<RetrieveBranding");
		return branding;
	}
    
    public Branding retrieveBrandingById(TeamsIdentifier brandingId)
    throws NoBrandingExistsException, BaseTeamsException 
    {
        log.debug(">>>RetrieveBrandingById");
        // Only the id is sent; like retrieveBrandingForLocale, this call passes no
        // SecuritySession.
        Object[] params = {brandingId};
        Branding branding = (Branding)super.executeEjbMethod("retrieveBrandingById", params);
        log.debug("<<<RetrieveBrandingById");
        return branding;
    }
	
	public TeamsIdentifier addBranding(Branding branding , File brandingConfiguration, SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>addBranding");
		// The File object itself goes into the array between the branding and the session; this
		// method neither opens nor reads it.
		Object[] params = {branding, brandingConfiguration, securitySession};
		TeamsIdentifier teamsIdentifier = (TeamsIdentifier)super.executeEjbMethod("addBranding", params);
		log.debug("<<<addBranding");
		return teamsIdentifier;
	}
	
	public void deleteBranding(Branding branding, SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>deleteBranding");
		// Deletion takes the whole Branding rather than only its identifier.
		Object[] params = {branding,securitySession};
		super.executeEjbMethod("deleteBranding", params);
		log.debug("<<<deleteBranding");
	}

	public void setDefaultBranding(Branding branding, SecuritySession securitySession)
	throws BaseTeamsException 
	{
		log.debug(">>>setDefaultBranding");
		Object[] params = {branding, securitySession};
		super.executeEjbMethod("setDefaultBranding", params);
		log.debug("<<<setDefaultBranding");
	}
	
	public Branding retrieveBrandingForLocale(String locale, String brandingType)
	throws NoBrandingExistsException, BaseTeamsException 
	{
		log.debug(">>>RetrieveBrandingById");
		// locale and brandingType are passed on as given; neither is checked for null here.
		Object[] params = {locale, brandingType};
		Branding branding = (Branding)super.executeEjbMethod("retrieveBrandingForLocale", params);
		log.debug("<<<RetrieveBrandingById");
		return branding;
	}
}
