/*
 * Lifecycle contract: start, stop, list registered service names, report started state.
 */
package com.weldero.mediamanager.ha.singleton;

public interface ServiceManagerLocal {
    public void start();
    public void stop();
    public String[] getRegisteredServices();
    public boolean isStarted();
}
