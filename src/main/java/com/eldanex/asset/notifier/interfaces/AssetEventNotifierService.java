/*
 * Declares the remote EJB business interface for creating notifier-asset associations and for
 * retrieving event notifiers, either all of them or by identifier, with an option to load each
 * notifier's associated event identifiers; every call carries the caller's SecuritySession.
 */
package com.eldanex.asset.notifier.interfaces;

import com.eldanex.asset.notifier.AssetEventNotifier;
import com.eldanex.asset.notifier.EventNotifierAssetMapping;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;

public interface AssetEventNotifierService extends TeamsSessionBean {
    
    public void createNotifierAssetAssociation(List<EventNotifierAssetMapping> notifierAssetMapping, 
            SecuritySession session) throws BaseTeamsException;
    
    public List<AssetEventNotifier> retrieveAllEventNotifiers(boolean loadAssociatedEventIds, SecuritySession session)
        throws BaseTeamsException;
    
    /**
     * AssetEventNotifierServices invokes this by the string name "retrieveEventNotifiersByID", so
     * a rename here breaks that call.
     */
    public List<AssetEventNotifier> retrieveEventNotifiersByID(List<TeamsIdentifier> notifierIds, boolean loadAssociatedEventIds, SecuritySession session)
        throws BaseTeamsException; 
}
