/*
 * Declares the local EJB view of asset security, identical method for method to the remote
 * AssetSecurityService. AssetSecurityServices registers both interfaces with its base class, so a
 * signature change has to be made in both.
 */
package com.eldanex.asset.security.interfaces;

import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;

public interface AssetSecurityServiceLocal extends TeamsSessionBeanLocal
{
    public AssetIdMap retrieveSecurityPoliciesForAssets(AssetIdentifier[] assetIds, SecuritySession session)
        throws BaseTeamsException;
    
    public void assignSecurityPoliciesToAssets(AssetIdentifier[] assetIds, TeamsNumberIdentifier[] policyIds, boolean replaceAllExistingPolicies, SecuritySession session)
        throws BaseTeamsException;
    
    public void unassignSecurityPoliciesFromAssets(AssetIdentifier[] assetIds, TeamsNumberIdentifier[] policyIds, SecuritySession session)
        throws BaseTeamsException;
    
    /**
     * AssetSecurityServices builds its single-asset descriptor lookup on this batch call, reading
     * the descriptor back from the returned map by asset identifier.
     */
    public AssetIdMap retrieveAssetAccessControlDescriptors(AssetIdentifier[] assetIds, SecuritySession session)
        throws BaseTeamsException;
}
