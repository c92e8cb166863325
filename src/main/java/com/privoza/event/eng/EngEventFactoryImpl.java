/*
 * Connects the newer event service to legacy per-session listeners. registerListener stores one
 * listener per session id. On the first registration it also loads the event configurations and
 * registers this object with EventServices, which makes onEvent receive events. The subscribe and
 * unsubscribe methods find the session's entry and set or clear its key or object filter, so
 * registerListener must run first for that session. onEvent maps each incoming event to its legacy
 * publication key, tests every registered listener's filters, and passes one shared legacy event
 * to each listener that matches. logEvent and logEventOnObject work the other way: they turn
 * legacy arguments into a new Event and publish it.
 */
package com.privoza.event.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.Event;
import com.eldanex.event.EventConfiguration;
import com.eldanex.event.EventConstants;
import com.eldanex.event.EventListener;
import com.eldanex.event.EventPublisher;
import com.eldanex.event.services.EventServices;
import com.eldanex.security.SecuritySession;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.event.EventFactoryImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.NameValue;
import evsara.common.common.TeamsException;

/**
 * Serves as the legacy EventFactoryImpl that callers use and also as the EventListener registered
 * with EventServices.
 */
public class EngEventFactoryImpl
	extends EngObjectImpl
	implements EventFactoryImpl, EventListener
{
	private static final Log log = LogFactory
			.getLog(EngEventFactoryImpl.class);
	
	/**
	 * Holds one entry per registerListener call, scanned in insertion order by getListenerInfo and
	 * onEvent; an empty list is how the first registration is detected.
	 */
	private List<ListenerInfo> _listenerList;
	
	/**
	 * Event configurations keyed by event id, loaded during the first registerListener call; the
	 * map is null until then, so onEvent depends on a registration having taken place.
	 */
	private Map<TeamsIdentifier, EventConfiguration> _eventConfigMap;
	
	public EngEventFactoryImpl()
	{
		_listenerList = new ArrayList<ListenerInfo>();
	}
	
	public void subscribeByKey(String key, TSecCtx sec_ctx)
	throws TeamsException
	{
		log.trace(">>subscribeByKey()");
		
		// Throws TeamsException if this session has not called registerListener; the new key
		// replaces any earlier one, so a session holds one key at a time.
		ListenerInfo li = getListenerInfo(sec_ctx.getSessionId());
		li.setKey(key);
		li.setSubscribedByKey(true);
		
		if (log.isDebugEnabled())
		{
			log.debug("Added subscription by key " + key + " for session " + sec_ctx.getSessionId());
		}
		
		log.trace("<<subscribeByKey()");
	}
	
	public void subscribeByObject(String name, int type, String id, TSecCtx sec_ctx)
	throws TeamsException
	{
		log.trace(">>subscribeByObject()");
		
		ListenerInfo li = getListenerInfo(sec_ctx.getSessionId());
		// Replaces any earlier object filter; in onEvent a null name or id matches any event and a
		// type of 0 matches any object type.
		li.setObjectInfo(name, id, type);
		li.setSubscribedByObject(true);
		
		if (log.isDebugEnabled())
		{
			log.debug("Added subscription by object name=" + name + ";id=" + id + ";type=" + type 
					+ " for session " + sec_ctx.getSessionId());
		}
		
		log.trace("<<subscribeByObject()");
	}
	
	public void unsubscribeByKey(String key, TSecCtx sec_ctx)
	throws TeamsException 
	{
		log.trace(">>unsubscribeByKey()");
		
		ListenerInfo li = getListenerInfo(sec_ctx.getSessionId());
		// The key argument only appears in the debug message; the stored key is cleared whatever
		// it was.
		li.setKey(null);
		li.setSubscribedByKey(false);
		
		if (log.isDebugEnabled())
		{
			log.debug("Removed subscription by key " + key + " for session " + sec_ctx.getSessionId());
		}
		
		log.trace("<<unsubscribeByKey()");
	}
	
	public void unsubscribeByObject(String name, int type, String id, TSecCtx sec_ctx)
		throws TeamsException
	{
		log.trace(">>unsubscribeByObject()");
		
		ListenerInfo li = getListenerInfo(sec_ctx.getSessionId());
		// Once the flag is cleared, onEvent skips the object check, so the -1 type stored here is
		// never compared.
		li.setObjectInfo(null, null, -1);
		li.setSubscribedByObject(false);
		
		if (log.isDebugEnabled())
		{
			log.debug("Removed subscription by object name=" + name + ";id=" + id + ";type=" + type 
					+ " for session " + sec_ctx.getSessionId());
		}
		
		log.trace("<<unsubscribeByObject()");
	}
	
	public void registerListener(com.privoza.event.EventListener listener, TSecCtx sec_ctx)
		throws TeamsException
	{
		// Ties the listener to the caller's session id, which the subscribe and unsubscribe calls
		// later use to find it.
		ListenerInfo li = new ListenerInfo(listener, sec_ctx.getSessionId());
		
		// On the first registration both service calls run before the entry is added, so if either
		// fails the listener is not stored and the next registration tries the setup again.
		if (_listenerList.isEmpty())
		{
			// initialize once.
			try
			{
				_eventConfigMap = 
					EventServices.getInstance().retrieveEventConfigurations(new SecuritySession(sec_ctx));
				
				// Register us as an event listener.
				EventServices.getInstance().addEventListener(this, new SecuritySession(sec_ctx));
			}
			catch (BaseTeamsException e)
			{
				throw new TeamsException(e);
			}
		}
		
		_listenerList.add(li);
	}
	
	/**
	 * Given a session id return the ListenerInfo object.
	 * 
	 * @param sessionId
	 * @throws TeamsException if no listener is registered for the session
	 */
	private ListenerInfo getListenerInfo(int sessionId)
		throws TeamsException
	{
		// Linear scan that returns the first entry with a matching session id; if a session
		// registered more than once, its later entries are never returned here.
		Iterator<ListenerInfo> iter = _listenerList.iterator();
		while (iter.hasNext())
		{
			ListenerInfo info = iter.next();
			if (info.getSessionId() == sessionId)
			{
				return info;
			}
		}
	
		throw new TeamsException("Unable to find a listener with session " + sessionId);
	}
	
	public void logEvent(int component_id, int event_id, String msg, TSecCtx sec_ctx)
		throws TeamsException
	{
		// The int event id becomes a TeamsIdentifier holding its decimal string, so 42 becomes
		// "42", and the context type is WORKFLOW.
		Event event = new Event(EventConstants.EventContextType.WORKFLOW, component_id, 
				new TeamsIdentifier(Integer.toString(event_id)));
		event.setMessage(msg);
		
		try
		{
			EventPublisher.sendTeamsEvent(
					event,
					false, 
					new SecuritySession(sec_ctx));
		}
		catch (BaseTeamsException e)
		{
			// Wraps the service exception so callers only see the legacy TeamsException.
			throw new TeamsException(e);
		}
	}
	
	public void logEventOnObject(int component_id, int event_id, String name, int type, String id,
			NameValue[] data, TSecCtx sec_ctx)
		throws TeamsException
	{
		Event event = new Event(EventConstants.EventContextType.WORKFLOW, component_id, 
				new TeamsIdentifier(Integer.toString(event_id)));
		
		// The legacy int type becomes its name, so 4 gives PRODUCT; an unmapped code such as 7
		// gives an empty string.
		String objectType = convertLegacyObjectType(type);
		event.setObjectData(id, name, objectType);
		
		// Copies the data entry by entry into the new NameValue type; a null or empty array leaves
		// the event's data unset.
		if (data != null && data.length > 0)
		{
			com.eldanex.common.NameValue[] nv = 
				new com.eldanex.common.NameValue[data.length];
			
			for (int i = 0; i < nv.length; i++)
			{
				nv[i] = new com.eldanex.common.NameValue(data[i].getName(), data[i].getValue());
			}
			event.setData(nv);
		}
		
		try
		{
			EventPublisher.sendTeamsEvent(
					event,
					false, 
					new SecuritySession(sec_ctx));
		}
		catch (BaseTeamsException e)
		{
			throw new TeamsException(e);
		}
	}
	
	/**
	 * Maps only codes 1 to 6, 9 and 10; any other code, including 0, yields an empty string.
	 */
	private String convertLegacyObjectType(int type)
	{
		String objectType = "";

		switch (type)
		{
		case 1:
			objectType = "ASSET";
			break;
		case 2:
			objectType = "SET";
			break;
		case 3:
			objectType = "BUILDLIST";
			break;
		case 4:
			objectType = "PRODUCT";
			break;
		case 5:
			objectType = "JOB";
			break;
		case 6:
			objectType = "SEARCH";
			break;
		case 9:
			objectType = "LINK";
			break;
		case 10:
			objectType = "TERM";
			break;
		}
		
		return objectType;
	}
	
	/**
	 * Reverses convertLegacyObjectType; a null or unrecognised name yields 0, so code 7 goes to ""
	 * and comes back as 0.
	 */
	private int convertLegacyObjectTypeString(String objectType)
	{
		int type = 0;
		
		if (objectType != null)
		{
			if (objectType.equals("ASSET"))
			{
				type = 1;
			}
			else if (objectType.equals("SET"))
			{
				type = 2;
			}
			else if (objectType.equals("SET"))
			{
				type = 2;
			}
			else if (objectType.equals("BUILDLIST"))
			{
				type = 3;
			}
			else if (objectType.equals("PRODUCT"))
			{
				type = 4;
			}
			else if (objectType.equals("JOB"))
			{
				type = 5;
			}
			else if (objectType.equals("SEARCH"))
			{
				type = 6;
			}
			else if (objectType.equals("LINK"))
			{
				type = 9;
			}
			else if (objectType.equals("TERM"))
			{
				type = 10;
			}
		}
		
		return type;
	}
	
	public void onEvent(Event event)
	{
		log.trace(">>onEvent()");
		
		// First find the event configuration that was used to generate this
		// event.  The listeners may want to know the key that was used.
		EventConfiguration config = _eventConfigMap.get(event.getEventId());
		// A missing configuration throws IllegalStateException out of onEvent, so no listener
		// receives that event.
		if (config == null)
		{
			log.error("No configuration found for event " + event.getEventId());
			throw new IllegalStateException(
					"No configuration found for event " + event.getEventId());
		}
		// This key is what key subscriptions are compared against, and it is also copied into the
		// legacy event.
		String pubKey = config.getLegacyPublicationKey();
		
		com.privoza.event.Event oldEvent = null;
		Iterator<ListenerInfo> iter = _listenerList.iterator();
		while (iter.hasNext())
		{
			ListenerInfo li = iter.next();
			// If the key subscription does not match, the object filter is still checked, so a
			// listener holding both filters receives the event when either one matches.
			boolean sendEvent = false;
			
			// See if we need to deliver this event to this particular listener.
			if (li.isSubscribedByKey() && pubKey.equals(li.getKey()))
			{
				sendEvent = true;
			}
			else if (li.isSubscribedByObject())
			{
				// Each non-null filter field must equal the event's value. For example, a filter
				// with null name, id "A1" and type 1 matches any event whose object id is A1 and
				// type is ASSET, whatever its name.
				if ( (li.getObjectId() == null || li.getObjectId().equals(event.getObjectId()))
					&& (li.getObjectName() == null || li.getObjectName().equals(event.getObjectName()))
					&& (li.getObjectType() == 0 || convertLegacyObjectType(li.getObjectType()).equals(event.getObjectType())) )
				{
					sendEvent = true;
				}
			}
			
			// Deliver the event to this listener, building the legacy event only once.
			if (sendEvent)
			{
				// The legacy event is built on the first match and shared by every later match, so
				// an event that no listener matches is never converted.
				if (oldEvent == null)
				{
					oldEvent = buildOldEvent(event, pubKey);
				}
				
				if (log.isDebugEnabled())
				{
					log.debug("Notifying listener with session id " + li.getSessionId());
				}
				
				// Listeners run synchronously in registration order; an exception thrown by one
				// ends delivery to the rest.
				li.getListener().onEvent(oldEvent);
			}
		}
		
		log.trace("<<onEvent()");
	}
	
	/**
	 * Null data stays null; the string object type is turned back into its legacy code through
	 * convertLegacyObjectTypeString.
	 */
	private com.privoza.event.Event buildOldEvent(Event event, String pubKey)
	{
		NameValue[] nv;
		if (event.getData() != null)
		{
			com.eldanex.common.NameValue[] data = event.getData();
			nv = new NameValue[data.length];
			
			for (int i = 0; i < nv.length; i++)
			{
				nv[i] = new NameValue(data[i].getName(), data[i].getValue());
			}
		}
		else
		{
			nv = null;
		}
		
		com.privoza.event.Event oldEvent = 
			new com.privoza.event.Event(
				event.getEventId().asString(),
				event.getUserId().asString(),
				event.getHostname(),
				event.getTime().getTime(),
				pubKey,
				event.getMessage(),
				event.getObjectName(),
				convertLegacyObjectTypeString(event.getObjectType()),
				event.getObjectId(),
				nv
			);
		
		return oldEvent;
	}
	
	/**
	 * Simple helper class to maintain information for listeners.
	 *
	 */
	private class ListenerInfo
	{
		/**
		 * Per-session subscription state: a key filter and an object filter, each with its own
		 * flag, so one listener can hold both at once.
		 */
		private com.privoza.event.EventListener _listener;
		private String _key;
		private String _objectName;
		private String _objectId;
		/**
		 * Starts at 0, the wildcard value in onEvent, until setObjectInfo is called.
		 */
		private int _objectType;
		private int _sessionId;
		/**
		 * Both flags start false, so a newly registered listener receives nothing until it
		 * subscribes.
		 */
		private boolean _subscribedByKey = false;
		private boolean _subscribedByObject = false;
		
		public ListenerInfo(com.privoza.event.EventListener listener, int sessionId)
		{
			_listener = listener;
			_sessionId = sessionId;
		}
		
		public void setObjectInfo(String objectName, String objectId, int objectType)
		{
			setObjectName(objectName);
			setObjectId(objectId);
			setObjectType(objectType);
		}
		
		public int getSessionId()
		{
			return _sessionId;
		}
		
		public void setSessionId(int sessionId)
		{
			_sessionId = sessionId;
		}
		
		public String getKey()
		{
			return _key;
		}
		
		public void setKey(String key)
		{
			_key = key;
		}
		
		public com.privoza.event.EventListener getListener()
		{
			return _listener;
		}
		
		public void setListener(com.privoza.event.EventListener listener)
		{
			_listener = listener;
		}
		
		public String getObjectName()
		{
			return _objectName;
		}
		
		public void setObjectName(String object)
		{
			_objectName = object;
		}
		
		public String getObjectId()
		{
			return _objectId;
		}

		public void setObjectId(String objectId)
		{
			_objectId = objectId;
		}

		public int getObjectType()
		{
			return _objectType;
		}

		public void setObjectType(int objectType)
		{
			_objectType = objectType;
		}

		public boolean isSubscribedByKey()
		{
			return _subscribedByKey;
		}

		public void setSubscribedByKey(boolean subscribedByKey)
		{
			_subscribedByKey = subscribedByKey;
		}

		public boolean isSubscribedByObject()
		{
			return _subscribedByObject;
		}

		public void setSubscribedByObject(boolean subscribedByObject)
		{
			_subscribedByObject = subscribedByObject;
		}

		/**
		 * Uses reflection, so the output includes every field, including the listener reference.
		 */
		public String toString()
		{
			return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
		}
	}	
}
