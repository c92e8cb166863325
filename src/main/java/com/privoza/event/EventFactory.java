/*
 * Process-wide facade over an EventFactoryImpl that is loaded once through Loader. Subscription
 * and listener calls are forwarded under the instance lock. The two logging calls first reject
 * component ids reserved for the system.
 */
package com.privoza.event;

import com.privoza.common.Loader;

import evsara.admin.security.TSecCtx;
import evsara.common.common.NameValue;
import evsara.common.common.TeamsException;

@Deprecated
public class EventFactory {
    /**
     * Created lazily by the first getEventFactory() call and reused afterwards.
     */
    private static EventFactory _instance = null;
    /**
     * Component ids from 1000 down are reserved, so callers of logEvent and logEventOnObject must
     * use 1001 or higher.
     */
    private static final int MAX_SYSTEM_COMPONENT_ID = 1000;
    private EventFactoryImpl _impl = null;

    private EventFactory(EventFactoryImpl impl) {
        _impl = impl;
    }

    /**
     * The static lock keeps two threads from both seeing null and loading two implementations.
     */
    public static synchronized EventFactory getEventFactory() {
        if (_instance == null) {
            _instance = new EventFactory(
                    (EventFactoryImpl) Loader.loadImplementation(EventFactory.class));
        }
        return _instance;
    }

    /**
     * Synchronized on the facade, so concurrent subscribe, unsubscribe and register calls reach
     * the implementation one at a time.
     */
    public synchronized void subscribeByKey(String key, TSecCtx sec_ctx) throws TeamsException {
        _impl.subscribeByKey(key, sec_ctx) ;
    }

    public synchronized void subscribeByObject(String name, int type, String id, TSecCtx sec_ctx) throws TeamsException {
        _impl.subscribeByObject(name, type, id, sec_ctx) ;
    }
    
    public synchronized void unsubscribeByKey(String key, TSecCtx sec_ctx) throws TeamsException {
        _impl.unsubscribeByKey(key, sec_ctx) ;
    }

    public synchronized void unsubscribeByObject(String name, int type, String id, TSecCtx sec_ctx) throws TeamsException {
        _impl.unsubscribeByObject(name, type, id, sec_ctx) ;
    }
    
    public synchronized void registerListener(EventListener listener, TSecCtx sec_ctx) throws TeamsException {
        _impl.registerListener(listener, sec_ctx) ;
    }

    /**
     * Not synchronized, unlike the subscription calls, so logging can run alongside them.
     */
    public void logEvent(int component_id, int event_id, String msg, TSecCtx sec_ctx) throws TeamsException {
        // For example, 1000 is rejected with a TeamsException, while 1001 is passed on.
        if(component_id <= MAX_SYSTEM_COMPONENT_ID){
            throw new TeamsException(5, 
                    "ComponentMsg720898", 
                    "invalid component_id. Must be greater than " + 
                    MAX_SYSTEM_COMPONENT_ID) ;
        }
        _impl.logEvent(component_id, event_id, msg, sec_ctx) ;
    }

    public void logEventOnObject(int component_id, int event_id, String name, int type, String id, NameValue[] data, TSecCtx sec_ctx) throws TeamsException{
        // Same reserved-id check as logEvent.
        if(component_id <= MAX_SYSTEM_COMPONENT_ID){
            throw new TeamsException(5, 
                    "ComponentMsg720898", 
                    "invalid component_id. Must be greater than " + 
                    MAX_SYSTEM_COMPONENT_ID) ;
        }
        _impl.logEventOnObject(component_id, event_id, name, type, id, data, sec_ctx) ;
    }
}
