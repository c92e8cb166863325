/*
 * Contract behind the EventFactory facade, with one method per facade call. Arguments arrive
 * unchanged, except that the logging methods only receive component ids above 1000.
 */
package com.privoza.event;

import evsara.admin.security.TSecCtx;
import evsara.common.common.NameValue;
import evsara.common.common.TeamsException;

public interface EventFactoryImpl {
    public void subscribeByKey(String key, TSecCtx sec_ctx) throws TeamsException;

    public void subscribeByObject(String name, int type, String id, TSecCtx sec_ctx) throws TeamsException;
    
    public void unsubscribeByKey(String key, TSecCtx sec_ctx) throws TeamsException ;

    public void unsubscribeByObject(String name, int type, String id, TSecCtx sec_ctx) throws TeamsException ;
    
    /**
     * Registers a listener whose onEvent receives Event objects.
     */
    public void registerListener(EventListener listener, TSecCtx sec_ctx) throws TeamsException ;

    public void logEvent(int component_id, int event_id, String msg, TSecCtx sec_ctx) throws TeamsException ;
    
    public void logEventOnObject(int component_id, int event_id, String name, int type, String id, NameValue[] data, TSecCtx sec_ctx) throws TeamsException ;

}
