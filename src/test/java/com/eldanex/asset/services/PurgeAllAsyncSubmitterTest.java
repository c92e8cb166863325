/*
 * Checks that PurgeAllAsyncSubmitter purges the given ids on another thread under a local session
 * obtained from DamServer, not the caller's session. It must publish a started event and then a
 * completed event, both with one object id, to the client internal event topic, and finally log
 * that local session out. The consumer is created and the connection started before initiate,
 * because a non-durable topic subscriber only receives messages published after it exists.
 */
package com.eldanex.asset.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.common.ejb.util.EjbJndiUtil;
import com.eldanex.event.EventConstants;
import com.eldanex.security.SecuritySession;

import java.util.Arrays;
import java.util.List;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.Topic;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.common.WorkflowEvents;
import standin.server.DamServer;

/**
 * Purge-all on its own thread: the purge goes to the server and the started and completed events
 * go out on the client event topic.
 */
public class PurgeAllAsyncSubmitterTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		// Clears canned answers and recorded calls from earlier tests, so lastCall below can only
		// see calls this test caused.
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void purgeRunsInALocalSessionAndPublishesItsEvents() throws Exception {
		List<AssetIdentifier> ids = Arrays.asList(new AssetIdentifier("a1"), new AssetIdentifier("a2"));
		BulkAssetResult purged = new BulkAssetResult();
		purged.addSuccessfulAsset(new AssetIdentifier("a1"));
		purged.addSuccessfulAsset(new AssetIdentifier("a2"));
		DamServer.answer("purgeAssets", purged);
		// Context id 2 makes this session distinct from the caller's, so the asserts below prove
		// the purge and logout used the local one.
		SecuritySession local = new SecuritySession(new TSecCtx(2, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		DamServer.answer("createLocalSession", local);

		Topic topic = (Topic) EjbJndiUtil.getInitialContext().lookup(EventConstants.CLIENT_INTERNAL_EVENT_TOPIC);
		Connection connection = DamServer.connectionFactory().createConnection();
		try {
			Session jms = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer consumer = jms.createConsumer(topic);
			connection.start();

			new PurgeAllAsyncSubmitter(ids, session).initiate();

			// Each receive waits up to 10 seconds and returns null on timeout, which the
			// assertNotNull calls then turn into a failure.
			MapMessage started = (MapMessage) consumer.receive(10000);
			MapMessage completed = (MapMessage) consumer.receive(10000);
			assertNotNull(started);
			assertNotNull(completed);
			assertEquals(WorkflowEvents.PURGE_ALL_ASSETS_STARTED_WF.asString(), started.getString("_eventIdKey"));
			assertEquals(WorkflowEvents.PURGE_ALL_ASSETS_SUCCESS_WF.asString(), completed.getString("_eventIdKey"));
			// Completion must carry the same object id as the start event.
			assertEquals(started.getString("_objectIdKey"), completed.getString("_objectIdKey"));
		}
		finally {
			connection.close();
		}
		assertEquals(ids, DamServer.lastCall("purgeAssets").args[0]);
		assertEquals(local, DamServer.lastCall("purgeAssets").args[1]);
		// Logout runs on the worker thread after the events, so this polls up to 100 times at 50
		// ms, about 5 seconds, before asserting it.
		for (int i = 0; i < 100 && DamServer.lastCall("logout") == null; i++)
			Thread.sleep(50);
		assertEquals(local, DamServer.lastCall("logout").args[0]);
	}
}
