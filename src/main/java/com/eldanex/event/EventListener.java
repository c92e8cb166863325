package com.eldanex.event;

/**
 * interface EventListener
 *
 *  EventListener interface to be implemented by classes to receive Event
 *  notifications. Once an implementing class is instantiated, the instance
 *  will have its <code>onEvent()</code> method called when an appropriate
 *  system event has occurred.
 */
public interface EventListener {

    /**
     *  Called when an event has occurred.
     *
     * @param event  The event which occurred.
     */
    public void onEvent(final Event event);
}
