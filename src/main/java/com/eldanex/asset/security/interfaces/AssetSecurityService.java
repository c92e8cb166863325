/*
 * Declares the remote EJB interface for asset security. It covers looking up, assigning and
 * removing security policies on batches of assets, and retrieving access control descriptors;
 * lookup results come back keyed by asset in an AssetIdMap.
 */
package com.eldanex.asset.security.interfaces;

import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;

public interface AssetSecurityService extends TeamsSessionBean
{
    public AssetIdMap retrieveSecurityPoliciesForAssets(AssetIdentifier[] assetIds, SecuritySession session)
        throws BaseTeamsException;
    
    /**
     * AssetSecurityServices calls each method here by its string name, so the method names must
     * stay matched with those strings.
     */
    public void assignSecurityPoliciesToAssets(AssetIdentifier[] assetIds, TeamsNumberIdentifier[] policyIds, boolean replaceAllExistingPolicies, SecuritySession session)
        throws BaseTeamsException;
    
    public void unassignSecurityPoliciesFromAssets(AssetIdentifier[] assetIds, TeamsNumberIdentifier[] policyIds, SecuritySession session)
        throws BaseTeamsException;
    
    public AssetIdMap retrieveAssetAccessControlDescriptors(AssetIdentifier[] assetIds, SecuritySession session)
        throws BaseTeamsException;
}
