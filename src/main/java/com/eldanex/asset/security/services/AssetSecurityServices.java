/*
 * Client-side facade for the asset security EJB, reached through the eagerly built singleton from
 * getInstance(). Four methods forward to the bean method of the same name: each logs an entry
 * trace, packs its arguments into an Object array in interface order and calls executeEjbMethod.
 * Where a result is expected, it is cast to AssetIdMap. retrieveAssetAccessControlDescriptor adds
 * a single-asset convenience layered on the batch descriptor call.
 */
package com.eldanex.asset.security.services;

import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.security.interfaces.AssetSecurityService;
import com.eldanex.asset.security.interfaces.AssetSecurityServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class is final and its constructor private, so outside code cannot create another instance
 * besides _instance.
 */
public final class AssetSecurityServices extends BaseServices
{
    private final static Log log = LogFactory.getLog(AssetSecurityServices.class);
    private final static AssetSecurityServices _instance = new AssetSecurityServices();
    
    private AssetSecurityServices()
    {
        super(AssetSecurityServiceLocal.class, AssetSecurityService.class);
    }
    
    public final static AssetSecurityServices getInstance()
    {
        return _instance;
    }
    
    public AssetIdMap retrieveSecurityPoliciesForAssets(AssetIdentifier[] assetIds, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>retrieveSecurityPoliciesForAssets()");
        
        Object[] params = { assetIds, session };
        AssetIdMap ret = (AssetIdMap) super.executeEjbMethod("retrieveSecurityPoliciesForAssets", params);
        
        log.trace("<<retrieveSecurityPoliciesForAssets()");
        
        return ret;
    }

    public void assignSecurityPoliciesToAssets(AssetIdentifier[] assetIds, TeamsNumberIdentifier[] policyIds, boolean replaceAllExistingPolicies, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>assignSecurityPoliciesToAssets()");
        
        // The flag is wrapped in a Boolean because the parameter array holds objects; its third
        // position matches the interface's boolean parameter.
        Object[] params = { assetIds, policyIds, new Boolean(replaceAllExistingPolicies), session };
        // Returns nothing; a failure surfaces only as BaseTeamsException, which also skips the
        // exit trace below.
        super.executeEjbMethod("assignSecurityPoliciesToAssets", params);
        
        log.trace("<<assignSecurityPoliciesToAssets()");
    }
    
    public void unassignSecurityPoliciesFromAssets(AssetIdentifier[] assetIds, TeamsNumberIdentifier[] policyIds, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>unassignSecurityPoliciesFromAssets()");
        
        Object[] params = { assetIds, policyIds, session };
        super.executeEjbMethod("unassignSecurityPoliciesFromAssets", params);
        
        log.trace("<<unassignSecurityPoliciesFromAssets()");
    }
    
    public AssetIdMap retrieveAssetAccessControlDescriptors(AssetIdentifier[] assetIds, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>retrieveAssetAccessControlDescriptors()");
        
        Object[] params = { assetIds, session };
        AssetIdMap ret = (AssetIdMap) super.executeEjbMethod("retrieveAssetAccessControlDescriptors", params);
        
        log.trace("<<retrieveAssetAccessControlDescriptors()");
        
        return ret;
    }
    
    /**
     * Returns null without any EJB call when assetId is null, and also returns null when the batch
     * call yields no map.
     */
    public AccessControlDescriptor retrieveAssetAccessControlDescriptor(AssetIdentifier assetId, SecuritySession session)
            throws BaseTeamsException
    {
        log.trace(">>retrieveAssetAccessControlDescriptor()");
        
        AccessControlDescriptor acd = null;
        if (assetId != null)
        {
            // Goes through the singleton's batch method with the array that asAssetIdArray
            // produces; when this method is called through getInstance(), it is the same object.
            AssetIdMap assetIdMap = AssetSecurityServices.getInstance()
                    .retrieveAssetAccessControlDescriptors(assetId.asAssetIdArray(), session);
            
            if (assetIdMap != null)
            {
                // The map value is cast to AccessControlDescriptor, so any other stored type would
                // raise ClassCastException here.
                acd = (AccessControlDescriptor) assetIdMap.getAssociatedObjectForAssetId(assetId);
            }
        }
        
        log.trace("<<retrieveAssetAccessControlDescriptor()");
        
        return acd;
    }

}
