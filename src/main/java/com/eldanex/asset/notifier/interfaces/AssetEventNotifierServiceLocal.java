/*
 * Declares the local EJB view, matching the remote AssetEventNotifierService method for method.
 * AssetEventNotifierServices registers both interfaces with its base class and calls methods by
 * name with an argument array, so a signature change has to be made in both.
 */
package com.eldanex.asset.notifier.interfaces;

import com.eldanex.asset.notifier.AssetEventNotifier;
import com.eldanex.asset.notifier.EventNotifierAssetMapping;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;

public interface AssetEventNotifierServiceLocal extends TeamsSessionBeanLocal{
    /**
     * Returns nothing; a failed creation surfaces only as BaseTeamsException.
     */
    public void createNotifierAssetAssociation(List<EventNotifierAssetMapping> notifierAssetMapping, 
            SecuritySession session) throws BaseTeamsException;
    
    public List<AssetEventNotifier> retrieveAllEventNotifiers(boolean loadAssociatedEventIds, SecuritySession session)
        throws BaseTeamsException;
    
    public List<AssetEventNotifier> retrieveEventNotifiersByID(List<TeamsIdentifier> notifierIds, boolean loadAssociatedEventIds, SecuritySession session)
        throws BaseTeamsException;
}
