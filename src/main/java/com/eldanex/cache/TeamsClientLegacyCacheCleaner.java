package com.eldanex.cache;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsUtil;
import com.privoza.meta.eng.EngMetaCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

/**
 * Utility to provide a convenient interface to broadcast operations related to
 * clearing legacy client caches.  This class broadcasts a JMS message, and also
 * allows other members in the cluster to react to cache cleaning.
 */
public class TeamsClientLegacyCacheCleaner
{
	private static final Log log = LogFactory.getLog(TeamsClientLegacyCacheCleaner.class);

	/**
	 * Set once by the constructor and never null afterwards, so every broadcast goes to the same
	 * topic.
	 */
	private String _topicName = null;


	/**
	 * @param topicName field must have a value
	 */
	public TeamsClientLegacyCacheCleaner(String topicName) throws TeamsException
	{
		// Rejecting null here means broadcastClearRemoteLegacyCaches never sends to a missing
		// topic; an empty string still passes.
		if (topicName == null)
		{
		    throw new TeamsException("Topic Name may not be null.");
		}
		_topicName = topicName;
	}


	/**
	 * Broadcasts a message to other JVMs in the cluster.  The other members
	 * will receive message and attempt to clear their client caches.
	 * 
	 */
	public void broadcastClearRemoteLegacyCaches() throws BaseTeamsException
	{
		/*
		 * the message we send across the wire
		 */
		ArrayList<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>(1);
		// One empty map gives exactly one message; the JMS type string, not the body, tells
		// receivers what to do.
		msgList.add(new HashMap<String, Object>(0));
								
		// This type string must match the literal the listener compares against, or remote caches
		// are never cleared.
		JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, _topicName, "Clear client legacy cache", msgList, false);
	}


	/**
	 * Clears the caches.  This typically is called by the BroadcastListener in
	 * the VM.
	 * 
	 */
	public static void clearLocalLegacyCaches()
	{
		log.debug("Clearing client cache...");
	
		// Only this JVM is affected; it is static so a listener can call it without holding a
		// topic name.
		EngMetaCache.clearCache();
		
		log.debug("Client cache cleared.");
	}
	
}
