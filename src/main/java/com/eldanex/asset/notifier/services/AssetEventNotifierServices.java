/*
 * Client-side facade that forwards notifier calls to the notifier EJB through BaseServices. One
 * eagerly created instance, reached by getInstance(), registers the local and remote interface
 * classes with the base class. Each public method logs a trace on entry, packs its arguments into
 * an Object array in the order the interfaces declare, and calls executeEjbMethod with the bean
 * method's name. Where a result is expected, it casts that result.
 */
package com.eldanex.asset.notifier.services;

import com.eldanex.asset.notifier.AssetEventNotifier;
import com.eldanex.asset.notifier.EventNotifierAssetMapping;
import com.eldanex.asset.notifier.interfaces.AssetEventNotifierService;
import com.eldanex.asset.notifier.interfaces.AssetEventNotifierServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetEventNotifierServices extends BaseServices {
    /**
     * Built when the class initializes, before any getInstance() call can read it.
     */
    private static AssetEventNotifierServices instance = new AssetEventNotifierServices();
    private static final Log log = LogFactory.getLog(AssetEventNotifierServices.class);

    /**
     * Constructor for direct construction; the arguments are ignored and the
     * fixed EJB interfaces are used. Prefer
     * <code>AssetEventNotifierServices.getInstance()</code>.
     * @param localEjbClass AssetEventNotifierServiceLocal;
     * @param remoteEjbClass AssetEventNotifierService.
     */
    protected AssetEventNotifierServices(Class<AssetEventNotifierServiceLocal> localEjbClass,
                                         Class<AssetEventNotifierService> remoteEjbClass) {
        super(AssetEventNotifierServiceLocal.class, AssetEventNotifierService.class);
    }

    private AssetEventNotifierServices() {
        super(AssetEventNotifierServiceLocal.class, AssetEventNotifierService.class);
    }

    public static AssetEventNotifierServices getInstance() {
        return instance;
    }
    
    public void createNotifierAssetAssociation(List<EventNotifierAssetMapping> notifierAssetMapping, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>createNotifierAssetAssociation()");
        // The array order mirrors the interface signature: the mapping list first, then the
        // session.
        Object[] params = new Object[] { notifierAssetMapping, session };
        super.executeEjbMethod("createNotifierAssetAssociation", params);

        // If executeEjbMethod throws, this exit trace is skipped, so an entry line without a
        // matching "<<" line in the log marks a failed call.
        log.trace("<<createNotifierAssetAssociation()");
    }
    
    public List<AssetEventNotifier> retrieveAllEventNotifiers(boolean loadAssociatedEventIds, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>retrieveAllEventNotifiers()");
        
        // The boolean is autoboxed to Boolean because the array holds objects.
        Object[] params = new Object[] { loadAssociatedEventIds, session };
        // The cast is unchecked: the element type is not verified here, so a wrong element type
        // would surface only where an element is later used.
        List<AssetEventNotifier> eventNotifiers = (List<AssetEventNotifier>) super.executeEjbMethod("retrieveAllEventNotifiers", params);

        log.trace("<<retrieveAllEventNotifiers()");
        
        return eventNotifiers;
    }
    
    /**
     * Calls the bean method "retrieveEventNotifiersByID", the name the EJB interfaces declare.
     */
    public List<AssetEventNotifier> retrieveEventNotifiersById(List<TeamsIdentifier> notifierIds, boolean loadAssociatedEventEventIds, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>retrieveEventNotifiersById()");
        
        // Order follows the interface: identifiers, then the load flag, then the session.
        Object[] params = new Object[] { notifierIds, loadAssociatedEventEventIds, session };
        List<AssetEventNotifier> eventNotifiers = (List<AssetEventNotifier>) super.executeEjbMethod("retrieveEventNotifiersByID", params);

        log.trace("<<retrieveEventNotifiersById()");
        
        return eventNotifiers;
    }
}
