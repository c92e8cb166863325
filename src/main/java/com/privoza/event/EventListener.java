/*
 * Callback that receives each Event delivered to a registered listener.
 */
package com.privoza.event;

@Deprecated
public interface EventListener {
    
    public void onEvent(Event event);
}
