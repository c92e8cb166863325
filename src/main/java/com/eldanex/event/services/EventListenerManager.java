/*
 * Keeps a static registry that binds each EventListener to a JMS consumer on the client API event
 * topic, so events published there reach the listener as Event objects. A listener can be
 * registered bare, keyed only by itself, or under a unique id built from the trimmed client id
 * plus either the client id again or a subscription name. Id-keyed registrations are recorded in
 * three maps and removed from all three by id. Each wrapper connects its consumer when registered
 * and closes it on removal, and incoming MapMessages are turned into events by EventUtils and
 * handed to the listener.
 */
package com.eldanex.event.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsMessageConsumer;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.event.Event;
import com.eldanex.event.EventConstants;
import com.eldanex.event.EventListener;
import com.eldanex.event.utils.EventUtils;

import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Maintainer of EVENT EventListeners.
 */
class EventListenerManager {
	private static final Log log = LogFactory.getLog(EventListenerManager.class);	
	
	//map between listener and listener wrapper
	private static Map<EventListener,EventListenerWrapper> listenerMap = new HashMap<EventListener,EventListenerWrapper>();
	
	/**
	 * Holds only id-keyed registrations, mapping unique id to listener; it is kept in step with
	 * listenerWrMap by the synchronized add and remove by id.
	 */
	private static Map<String,EventListener> listenerIdMap = new HashMap<String,EventListener>();
	
	/**
	 * Maps each unique id to the wrapper holding that registration's consumer, which is needed to
	 * disconnect it on removal by id.
	 */
	private static Map<String,EventListenerWrapper> listenerWrMap = new HashMap<String,EventListenerWrapper>();
	
	/**
	 * Private constructor for utility class.
	 */
	private EventListenerManager()
	{
		
	}
	/**
	 * Add the listener.
	 * @throws BaseTeamsException This will be thrown if there is a problem starting.
	 */
	public static void addListener(EventListener listener) throws BaseTeamsException
	{
		
		//null check
		if(listener!=null)
		{
			EventListenerWrapper wrapper = new EventListenerWrapper(listener);
			// Connecting before storing means a failed startConsuming leaves no entry in the map.
			// This path neither checks nor records an id and is not synchronized.
			wrapper.connectToTopic();
			listenerMap.put(listener,wrapper);
			log.debug("Added listener of type " + listener.getClass().getName());
		} else
		{
			log.warn("Null listener ignored for add");
		}
	}
	
	/**
	 * Remove the specified listener.
	 */
	public static void removeListener(EventListener listener)
	{
		log.trace(">>removeListener()");
		
		if(listener!=null)
		{
			// An unknown or already removed listener gives a null wrapper, and the call then does
			// nothing.
			EventListenerWrapper wrapper = listenerMap.get(listener);
			
			if(wrapper!=null)
			{
				//disconnect from eventTopic
				wrapper.disconnectFromTopic();
				
				//remove from map
				listenerMap.remove(listener);
			}
		}
		log.trace("<<removeListener()");
		
	}
	
	
	public static void addListener(String clientId, EventListener listener) throws BaseTeamsException 
	{		
		//null check
		if(listener!=null)
		{
			EventListenerWrapper wrapper = new EventListenerWrapper(listener);
			
			// The key repeats the trimmed client id, e.g. " abc " gives "abc-abc". The durable
			// variant that takes only a client id builds the same key, so registering both for one
			// client id throws the duplicate-id error.
			StringBuilder clientUniqId = new StringBuilder(clientId.trim());
			clientUniqId.append("-");
			clientUniqId.append(clientId.trim());
			addListener(clientUniqId.toString(),listener,wrapper);
		} else
		{
			log.warn("Null listener ignored for add");
		}
	}	
	
	public static void addDurableListener(String clientId, EventListener listener) throws BaseTeamsException 
	{		
		//null check
		if(listener!=null)
		{
			EventListenerWrapper wrapper = new EventListenerWrapper(listener,clientId);
			
			StringBuilder clientUniqId = new StringBuilder(clientId.trim());
			clientUniqId.append("-");
			clientUniqId.append(clientId.trim());
			addListener(clientUniqId.toString(),listener,wrapper);
		} else
		{
			log.warn("Null listener ignored for add");
		}
	}		
	
	public static void addDurableListener(String clientId, String subScriptionName, EventListener listener) throws BaseTeamsException 
	{		
		//null check
		if(listener!=null)
		{
			EventListenerWrapper wrapper = new EventListenerWrapper(listener,clientId,subScriptionName);
			
			// Here the key pairs client id and subscription name, e.g. "abc" and "s1" give
			// "abc-s1", so one client can hold several named durable subscriptions.
			StringBuilder clientUniqId = new StringBuilder(clientId.trim());
			clientUniqId.append("-");
			clientUniqId.append(subScriptionName.trim());
			addListener(clientUniqId.toString(),listener,wrapper);
		} else
		{
			log.warn("Null listener ignored for add");
		}
	}	
	
	
	/**
	 * Remove the specified listener.
	 */
	public synchronized static void removeListener(String clientUniqueId)
	{
		log.trace(">>removeListener()");
		
		if(clientUniqueId!=null)
		{
			EventListener listener = listenerIdMap.get(clientUniqueId);
			
			if(listener!=null)
			{
				// Both id maps are filled together under the same lock, so a listener found by id
				// has a wrapper here.
				EventListenerWrapper wrapper = listenerWrMap.get(clientUniqueId);			
				
				//disconnect from eventTopic
				wrapper.disconnectFromTopic();
				
				//remove from map
				listenerMap.remove(listener);
				listenerIdMap.remove(clientUniqueId);
				listenerWrMap.remove(clientUniqueId);
			}
		}
		log.trace("<<removeListener()");
		
	}	
	
	
	
	/**
	 * Add the listener.
	 * @throws BaseTeamsException This will be thrown if there is a problem starting.
	 */
	private synchronized static void addListener(String clientUniqueId, EventListener listener,EventListenerWrapper wrapper) throws BaseTeamsException
	{
			
			//id must not be registered yet
			if((!listenerWrMap.containsKey(clientUniqueId)) && (!listenerIdMap.containsKey(clientUniqueId)))
			{		
				// This runs only after the uniqueness check, so a rejected wrapper built by the
				// caller is never connected. If connecting fails, none of the three maps is
				// changed.
				wrapper.connectToTopic();
				listenerMap.put(listener,wrapper);
				listenerWrMap.put(clientUniqueId,wrapper);
				listenerIdMap.put(clientUniqueId,listener);
				log.debug("Added listener of type " + listener.getClass().getName());				
			} else
			{
				// This is an unchecked exception, not BaseTeamsException, so callers of the public
				// add methods see it outside their declared throws.
				throw new IllegalArgumentException("Id is not unique");
			}		
	}
	
	
	
	
	private static class EventListenerWrapper implements MessageListener {
		private static final Log log = LogFactory.getLog(EventListenerWrapper.class);
		private EventListener listener;
		private JmsMessageConsumer messageConsumer;	
		/**
		 * Guards connectToTopic so that a second call does not start the consumer again;
		 * disconnectFromTopic resets it.
		 */
		private boolean connected = false;
		
		public EventListenerWrapper(EventListener listener) {
			super();
			this.listener = listener;			
			//consume messages from the client API event topic
			// use anonymous subscription
			messageConsumer = new JmsMessageConsumer(this,EventConstants.CLIENT_API_EVENT_TOPIC);
		}	
		
		
		public EventListenerWrapper(EventListener listener,String clientId) {
			super();
			this.listener = listener;			
			//consume messages from the client API event topic
			//subscription identified by the client id
			messageConsumer = new JmsMessageConsumer(this,EventConstants.CLIENT_API_EVENT_TOPIC,clientId);
		}
		
		
		public EventListenerWrapper(EventListener listener,String clientId, String subscriptionName) {
			super();
			this.listener = listener;			
			//consume messages from the client API event topic
			//subscription identified by the client id and subscription name
			messageConsumer = new JmsMessageConsumer(this,EventConstants.CLIENT_API_EVENT_TOPIC,clientId, subscriptionName);
		}		
		
		/**
	     * Receives a JMS message and processes the event.
	     * 
	     * @param msg The event message to process.
	     */
		public void onMessage(Message msg)
		{
			log.trace(">>onMessage()");
			// A message of any other type is rejected by throwing, not skipped.
			if (!(msg instanceof MapMessage)) {
				log.error("Received unexpected JMS message: " + msg + " - was expecting a MapMessage");
				throw new UnsupportedOperationException("Received unexpected JMS message: " + msg + " - was expecting a MapMessage");
			}
			
			try {
				// EventUtils turns the map entries into an Event; the listener only sees the built
				// event, never the raw JMS message.
				Event event = EventUtils.buildEvent((MapMessage)msg);
				if(log.isDebugEnabled()) {
					log.debug("Received event " + event);
				}
				
				listener.onEvent(event);
			}
			catch (JMSException e) {
				log.error("JMS Exception: " + e, e);
				throw new IllegalStateException(e.getMessage(), e);
			}
			catch (BaseTeamsException e) {
				LogUtils.logException(e,"Unable to build event",true);
				throw new IllegalStateException(e.getDebugMessage(), e);
			}catch (Throwable th) {
				// This also catches anything thrown by listener.onEvent and wraps it in a
				// RuntimeException. The exit trace below runs only when delivery succeeds.
				log.error(th);
				throw new RuntimeException(th);
			}
			log.trace("<<onMessage()");
		}
		
		

	     /**
	     * Connect to the client API event topic and start consuming messages.
	     * @throws com.eldanex.common.exception.BaseTeamsException 
	     */
	    public void connectToTopic() throws BaseTeamsException
	    {
	        log.trace(">>connectToTopic()");
	        // The info line is logged even when the early return below skips the connect.
	        if (log.isInfoEnabled()) {
	            log.info("Connecting to event JMS topic " + EventConstants.CLIENT_API_EVENT_TOPIC + "...");
	        }
	        if (connected) {
	            log.debug("Already connected");
	            return;
	        }
	        
	        messageConsumer.startConsuming();
	        connected = true;	       

	        log.trace("<<connectToTopic()");
	    }

	    

	    
	    public void disconnectFromTopic() {
	        log.trace(">>disconnectFromTopic()");
	        // Closes without checking the connected flag, so the close runs on every call.
	        messageConsumer.close();
	        connected = false;
	        log.info("Disconnected from event JMS topic");
	        log.trace("<<disconnectFromTopic()");
	    }

}

}
