/*
 * Runs against a started server: ServerInitializer.start connects the cache topic listeners once
 * for the class, and shutdown closes them. The first test covers local set, get and remove by
 * category and key, removing one entry inside the domain values map, and clearing the server
 * metadata cache. The second checks that a broadcast removal clears this node before it sends. It
 * also checks that clear messages arriving on the server and client cache topics remove the named
 * key or the whole category here.
 */
package com.eldanex.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldanex.cache.CacheConstants;
import com.eldanex.cache.ClearCacheHelper;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.initializer.ServerInitializer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.MapMessage;
import javax.jms.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CacheManager keeps objects by category and key; a broadcast removal clears this node at once
 * and reaches the listeners the server start connects to the cache topics.
 */
public class CacheBroadcastTest {

	@BeforeClass
	public static void start() {
		ServerInitializer.start();
	}

	@AfterClass
	public static void stop() {
		ServerInitializer.shutdown();
	}

	@Test
	public void localGetSetRemove() throws Exception {
		CacheManager cm = CacheManager.getInstance();
		Object o = new Object();
		cm.setCachedObject("CAT-A", "k1", o);
		cm.setCachedObject("CAT-A", "k2", "other");
		// A null category is taken without error.
		cm.setCachedObject(null, "k", o);
		assertSame(o, cm.getCachedObject("CAT-A", "k1"));
		cm.removeCachedObject("CAT-A", "k1");
		assertNull(cm.getCachedObject("CAT-A", "k1"));
		assertEquals("other", cm.getCachedObject("CAT-A", "k2"));
		// Removing a category drops every key under it, here k2.
		cm.removeCachedCategory("CAT-A");
		assertNull(cm.getCachedObject("CAT-A", "k2"));

		// entry removal works on the domain values map only, under the key both sides share
		Map<TeamsIdentifier, Object> domainValues = new HashMap<TeamsIdentifier, Object>();
		domainValues.put(new TeamsIdentifier("D1"), "x");
		domainValues.put(new TeamsIdentifier("D2"), "y");
		cm.setCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, CacheManagerHelper.DOMAIN_VALUES_CACHE_KEY, domainValues);
		// The string D1 removes the map entry keyed by TeamsIdentifier D1 in place, leaving D2
		// only.
		cm.removeCachedEntry(CacheConstants.CACHE_CATEGORY_METADATA_INFO, CacheManagerHelper.DOMAIN_VALUES_CACHE_KEY, "D1");
		assertFalse(domainValues.containsKey(new TeamsIdentifier("D1")));
		assertEquals(1, domainValues.size());
		ClearCacheHelper.clearServerMetadataCache();
		// Clearing the server metadata cache removes the whole domain values map, not only single
		// entries.
		assertNull(cm.getCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, CacheConstants.DOMAIN_VALUES_CACHE_KEY));
	}

	@Test
	public void broadcastRemovalReachesTheListeners() throws Exception {
		CacheManager cm = CacheManager.getInstance();
		final BlockingQueue<MapMessage> seen = new LinkedBlockingQueue<MapMessage>();
		// Subclasses the real listener but only queues what arrives, so it records the sent
		// message without acting on it.
		CacheManagerBroadcastListener probe = new CacheManagerBroadcastListener() {
			@Override
			public void onMessage(Message msg) {
				seen.add((MapMessage) msg);
			}
		};
		// Connected before the broadcast, so it is subscribed when the message is published.
		probe.connect(CacheConstants.CACHE_TOPIC_SERVER);
		try {
			cm.setCachedObject("CAT-B", "k", "v");
			cm.broadcastRemoveCachedObject(CacheConstants.CACHE_TOPIC_SERVER, "CAT-B", "k");
			assertNull("removed here before the send", cm.getCachedObject("CAT-B", "k"));
			// poll gives null after 10 seconds, and the next line then fails.
			MapMessage m = seen.poll(10, TimeUnit.SECONDS);
			assertEquals(CacheManager.CACHE_CLEAR_OBJECT_MESSAGE_TYPE, m.getJMSType());
			assertEquals("CAT-B", m.getString(CacheManager.CACHE_MESSAGE_CATEGORY));
			assertEquals("k", m.getString(CacheManager.CACHE_MESSAGE_KEY));
		} finally {
			probe.disconnect();
		}

		// another node's broadcast: the listeners the server start connected clear this node
		cm.setCachedObject("CAT-C", "k", "v");
		cm.setCachedObject("CAT-D", "k", "v");
		Map<String, Object> byKey = new HashMap<String, Object>();
		byKey.put(CacheManager.CACHE_MESSAGE_CATEGORY, "CAT-C");
		byKey.put(CacheManager.CACHE_MESSAGE_KEY, "k");
		// A clear-object message with category and key should remove only CAT-C/k.
		JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, CacheConstants.CACHE_TOPIC_SERVER,
				CacheManager.CACHE_CLEAR_OBJECT_MESSAGE_TYPE, Collections.singletonList(byKey), false);
		Map<String, Object> byCategory = Collections.<String, Object> singletonMap(CacheManager.CACHE_MESSAGE_CATEGORY, "CAT-D");
		// A clear-category message on the clients topic carries only a category and should drop
		// all of CAT-D.
		JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, CacheConstants.CACHE_TOPIC_CLIENTS,
				CacheManager.CACHE_CLEAR_CATEGORY_MESSAGE_TYPE, Collections.singletonList(byCategory), false);
		waitForRemoval("CAT-C", "k");
		waitForRemoval("CAT-D", "k");
	}

	private static void waitForRemoval(String cat, String key) throws InterruptedException {
		// Delivery is asynchronous, so this checks every 20 ms for up to 10 seconds, then asserts
		// so that a timeout fails the test.
		long end = System.currentTimeMillis() + 10000;
		while (CacheManager.getInstance().getCachedObject(cat, key) != null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertNull(CacheManager.getInstance().getCachedObject(cat, key));
	}
}
