package com.privoza.event;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.message.util.JmsMessageConsumer;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.EventConfiguration;
import com.eldanex.event.EventConstants;
import com.privoza.PrivozaFixture;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Message;
import javax.jms.MessageListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import evsara.common.common.TeamsException;
import standin.server.DamServer;

/**
 * An event logged through the EventFactory goes out on the event topic; the server hands the
 * events on to the client API topic (done here by a small forwarder), from where the factory
 * delivers them to the listeners subscribed to the event's publication key.
 */
public class EventFactoryTest {

	private JmsMessageConsumer serverForwarder;

	@Before
	public void setUp() throws Exception {
		PrivozaFixture.reset();
		EventConfiguration config = new EventConfiguration();
		config.setEventId(new TeamsIdentifier("4001"));
		config.setComponentId(2001);
		config.setLegacyPublicationKey("CUSTOM.EVENT");
		config.setEnabledInternal(true);
		Map<TeamsIdentifier, EventConfiguration> configs = new HashMap<TeamsIdentifier, EventConfiguration>();
		configs.put(config.getEventId(), config);
		DamServer.answer("retrieveEventConfigurations", configs);

		serverForwarder = new JmsMessageConsumer(new MessageListener() {
			public void onMessage(Message message) {
				try {
					JmsUtil.sendMessage(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, EventConstants.CLIENT_API_EVENT_TOPIC, message, false, false);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}, EventConstants.TEAMS_EVENT_TOPIC);
		serverForwarder.startConsuming();
	}

	@After
	public void tearDown() {
		serverForwarder.close();
	}

	@Test
	public void loggedEventReachesTheListenerSubscribedToItsKey() throws Exception {
		final BlockingQueue<Event> received = new ArrayBlockingQueue<Event>(4);
		EventFactory factory = EventFactory.getEventFactory();
		factory.registerListener(new EventListener() {
			public void onEvent(Event event) {
				received.add(event);
			}
		}, CTX);
		factory.subscribeByKey("CUSTOM.EVENT", CTX);

		factory.logEvent(2001, 4001, "backup finished", CTX);

		Event event = received.poll(10, TimeUnit.SECONDS);
		assertTrue("no event delivered", event != null);
		assertEquals("CUSTOM.EVENT", event.getPublicationKey());
		assertEquals("backup finished", event.getAppMsg());
	}

	@Test
	public void systemComponentIdsAreRefused() throws Exception {
		try {
			EventFactory.getEventFactory().logEvent(1000, 4001, "not allowed", CTX);
			fail("component ids up to 1000 belong to the system");
		} catch (TeamsException e) {
			// expected
		}
	}
}
