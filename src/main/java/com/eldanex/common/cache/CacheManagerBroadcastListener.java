/*
 * Subscribes to a JMS topic and applies the cache-clearing requests sent by CacheManager's
 * broadcast methods to the local CacheManager singleton. connect must run before any message
 * arrives, and disconnect closes the consumer only if connect created one. onMessage picks the
 * action from the message's JMS type and reads the category, key and entry from the map message
 * under CacheManager's key constants. The category "client.templates" is cleared in an ehcache
 * cache through the platform MBean server instead. Failures are logged and not rethrown, so the
 * consumer keeps receiving.
 */
package com.eldanex.common.cache;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsMessageConsumer;

import java.lang.management.ManagementFactory;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Message listener that will listen on a JMS topic for requests to clear cache objects
 */
public class CacheManagerBroadcastListener implements MessageListener 
{
    private static final Log log = LogFactory.getLog(CacheManagerBroadcastListener.class);
    private JmsMessageConsumer _messageConsumer;

    /**
     * Registers this object as the callback before starting, so each message consumed on the topic
     * is passed to onMessage.
     */
    public void connect(String topicName) throws BaseTeamsException
	{
		_messageConsumer = new JmsMessageConsumer(this, topicName);
		_messageConsumer.startConsuming();
	}

	public void disconnect()
	{
		if (_messageConsumer != null)
		{
			_messageConsumer.close();
		}
	}
	
	/**
	 * A message whose JMS type matches none of the three constants is dropped without any action.
	 * A message that is not a MapMessage fails the cast below and is only logged.
	 */
	public void onMessage(Message msg)
	{
        try{
            if(log.isDebugEnabled()) log.debug("Recieved message " + msg.getJMSType());
			MapMessage mapMsg = (MapMessage)msg;
			if(CacheManager.CACHE_CLEAR_OBJECT_MESSAGE_TYPE.equals(mapMsg.getJMSType()))
			{
				CacheManager.getInstance().removeCachedObject(
					mapMsg.getString(CacheManager.CACHE_MESSAGE_CATEGORY),
					mapMsg.getString(CacheManager.CACHE_MESSAGE_KEY));
			}
			else if(CacheManager.CACHE_CLEAR_CATEGORY_MESSAGE_TYPE.equals(mapMsg.getJMSType()))
			{
				// A null category name means nothing is cleared for this request.
				String categoryName = mapMsg.getString(CacheManager.CACHE_MESSAGE_CATEGORY);
				if(categoryName!=null){
					// The match ignores case, so "Client.Templates" also goes to the ehcache MBean
					// rather than to CacheManager.
					if("client.templates".equalsIgnoreCase(categoryName)){
						clearUXCachedCategory(categoryName);
					}else{
						
						CacheManager.getInstance().removeCachedCategory(categoryName);
					}
				}
					
			}
			else if(CacheManager.CACHE_CLEAR_OBJECT_ENTRY_MESSAGE_TYPE.equals(mapMsg.getJMSType()))
			{
				CacheManager.getInstance().removeCachedEntry(
					mapMsg.getString(CacheManager.CACHE_MESSAGE_CATEGORY),
					mapMsg.getString(CacheManager.CACHE_MESSAGE_KEY),
					mapMsg.getString(CacheManager.CACHE_MESSAGE_ENTRY));
			}
		}
		catch (JMSException e)
		{
			log.error("JMS Exception: "+e, e);
		}
		catch (ClassCastException e)
		{
			log.warn("Message is not a MapMessage.  Cannot process: "+e, e);
		}
		
		
	}
	
	/**
	 * Clears the ehcache cache with the given name through its platform MBean.
	 * @param categoryName
	 */
	private void clearUXCachedCategory(String categoryName){
		MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
		
		try {
			// Matches ehcache MBeans whose name property equals the category and whose type is
			// Cache; the trailing wildcard allows any other key properties. A category containing
			// characters not allowed in an ObjectName raises MalformedObjectNameException, which
			// is logged below.
			Set<ObjectName> objectNameSet = mBeanServer.queryNames(new ObjectName("net.sf.ehcache:name="+categoryName+",type=Cache,*"), null);
			if(null != objectNameSet && objectNameSet.size() > 0){
				ObjectName[] objectNames = objectNameSet.toArray(new ObjectName[0]);
				log.info("Clearing "+ categoryName + " cache in ux api");
				// Only the first matching MBean is cleared, by calling its no-argument removeAll
				// operation; any other matches are left as they are.
				mBeanServer.invoke(objectNames[0], "removeAll", new Object[]{}, new String[]{});

			}
	
		} catch (ArrayIndexOutOfBoundsException e){
			log.info("Could not clear " + categoryName + " cache", e);
		}catch (MalformedObjectNameException e) {
			log.error("Could not clear " + categoryName + " cache", e);
		}catch (InstanceNotFoundException e) {
			log.error("Could not clear " + categoryName + " cache", e);
		} catch (ReflectionException e) {
			log.error("Could not clear " + categoryName + " cache", e);		} 
		catch (MBeanException e) {
			log.error("Could not clear " + categoryName + " cache", e);
		}
		
	}
	
}
