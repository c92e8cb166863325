package com.eldanex.cache;

import com.eldanex.common.cache.CacheManagerBroadcastListener;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class acts as a subscriber to a JMS Topic.  It is intended to 
 * listen to the BroadcastTopic used in the cluster.
 */
public class TeamsClientLegacyCacheListener extends CacheManagerBroadcastListener
{
	private static final Log log = LogFactory.getLog(TeamsClientLegacyCacheListener.class);

	

	/** 
	 * Asynchronously receives message from a topic.
	 * 
	 * It expects that the type of message received will be a MapMessage.  If
	 * the message type asks for it, the local legacy client caches are cleared.
	 * 
	 * @param msg the received message
	 */
	@Override
	public void onMessage(Message msg)
	{
		// The parent listener sees every message first, whatever its type.
		super.onMessage(msg);
		
		try
		{
		    log.debug(new StringBuffer("TeamsClientLegacyCacheListener: received message ").append(
		        msg.getJMSType()));

			// A non-map message throws ClassCastException here and is logged below instead of
			// escaping onMessage.
			MapMessage mapMsg = (MapMessage)msg;
			String type = mapMsg.getJMSType();
			// Must equal the type string the cleaner sends; any other type is ignored.
			if ("Clear client legacy cache".equals(type))
			{
				// clear legacy client caches
				TeamsClientLegacyCacheCleaner.clearLocalLegacyCaches();
			}
		}
		catch (JMSException jmsEx)
		{
			// Failures are logged and swallowed, so a bad message never stops the listener.
			log.warn("TeamsClientLegacyCacheListener: caught JMSException while processing message.");
			log.warn(
				new StringBuilder("TeamsClientLegacyCacheListener: ").append(" caught JMSException while processing message.").append(
					jmsEx.getMessage()));
		}
		catch (ClassCastException castEx)
		{
		    log.warn("TeamsClientLegacyCacheListener: message is not a MapMessage.  Cannot process: " + castEx, castEx);
		}
	}

}
