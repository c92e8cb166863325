/*
 * Drives event publishing and event listening end to end over JMS. setUp gives DamServer an event
 * configuration map in which one id is enabled and another holds a default configuration. The
 * publishing test shows only the enabled event reaching the topic, and an id missing from the map
 * is refused. The listening test registers a listener under a client id, sends a map built by
 * EventUtils onto the client API topic, and checks the Event rebuilt on the other side.
 */
package com.eldanex.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.NameValue;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsMessageConsumer;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.services.EventServices;
import com.eldanex.event.utils.EventUtils;
import com.eldanex.security.SecuritySession;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * Events go out on the TEAMS event topic as MapMessages carrying the event XML; listeners added
 * through EventServices receive the client API event topic as Events.
 */
public class EventPublisherTest {

	/**
	 * Only ENABLED gets a configuration with setEnabledInternal(true). DISABLED maps to a fresh
	 * EventConfiguration, which the publishing test shows is not sent.
	 */
	private static final TeamsIdentifier ENABLED = new TeamsIdentifier("1001");
	private static final TeamsIdentifier DISABLED = new TeamsIdentifier("1002");
	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		Map<TeamsIdentifier, EventConfiguration> config = new HashMap<TeamsIdentifier, EventConfiguration>();
		EventConfiguration on = new EventConfiguration();
		on.setEnabledInternal(true);
		config.put(ENABLED, on);
		config.put(DISABLED, new EventConfiguration());
		DamServer.answer("retrieveEventConfigurations", config);
	}

	/**
	 * Builds an audit event with one name-value pair and object data, so the received message and
	 * Event can be checked for the arg/val pair and the object id obj-1.
	 */
	private static Event event(TeamsIdentifier id) {
		Event e = new Event(EventConstants.EventContextType.AUDIT, 7, id,
				new NameValue[] { new NameValue("arg", "val") });
		e.setObjectData("obj-1", "Object one", "ASSET");
		return e;
	}

	@Test
	public void publishesEnabledEventsOnTheTeamsTopic() throws Exception {
		final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();
		JmsMessageConsumer consumer = new JmsMessageConsumer(new MessageListener() {
			public void onMessage(Message m) {
				received.add(m);
			}
		}, EventConstants.TEAMS_EVENT_TOPIC);
		// A topic subscriber only gets messages published while it is consuming, so it starts
		// before sending. close sits in finally so a failed assertion does not leave it listening.
		consumer.startConsuming();
		try {
			// Both events go in one call. The enabled one must come out with event id 1001, and
			// the disabled one, placed first, must produce nothing.
			EventPublisher.sendTeamsEvents(new Event[] { event(DISABLED), event(ENABLED) }, false, session);
			MapMessage m = (MapMessage) received.poll(10, TimeUnit.SECONDS);
			assertEquals(EventConstants.TEAMS_EVENT_MESSAGE_TYPE, m.getJMSType());
			assertEquals("1001", m.getString(EventConstants.EVENT_ID_KEY));
			assertEquals(session.getUserId().asString(), m.getString(EventConstants.USER_ID_KEY));
			assertEquals("obj-1", m.getString(EventConstants.OBJECT_ID_KEY));
			// APP_MSG_KEY carries the event XML as bytes. They are decoded with the platform
			// charset, and only the name-value pair inside is looked for.
			String xml = new String(m.getBytes(EventConstants.APP_MSG_KEY));
			assertTrue(xml, xml.contains("arg") && xml.contains("val"));
			// A second poll with a 300 ms wait expects null, showing that the disabled event
			// produced no message.
			assertNull("the disabled event is not sent", received.poll(300, TimeUnit.MILLISECONDS));
		} finally {
			consumer.close();
		}

		try {
			// Id 999 has no entry in the configuration map, so sending it throws with the
			// invalid-argument message id.
			EventPublisher.sendTeamsEvent(event(new TeamsIdentifier("999")), false, session);
			fail();
		} catch (BaseTeamsException e) {
			assertEquals("message.error.event.invalid.argument", e.getMessageId());
		}
	}

	@Test
	public void listenersReceiveClientApiEvents() throws Exception {
		final BlockingQueue<Event> received = new LinkedBlockingQueue<Event>();
		EventListener listener = new EventListener() {
			public void onEvent(Event event) {
				received.add(event);
			}
		};
		EventServices.getInstance().addEventListener("client-1", listener, session);
		try {
			// Adding a listener first authenticates the session with DamServer, which records the
			// session as the first argument.
			assertEquals(session, DamServer.lastCall("authenticateUserSession").args[0]);
			// The event is turned into a map and sent raw on the client API topic, so the listener
			// registered above only sees it after it is rebuilt as an Event.
			Map<String, Object> body = EventUtils.createEventMap(event(ENABLED), "user1");
			JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, EventConstants.CLIENT_API_EVENT_TOPIC,
					EventConstants.TEAMS_EVENT_MESSAGE_TYPE, Collections.singletonList(body), false);
			Event got = received.poll(10, TimeUnit.SECONDS);
			assertEquals(ENABLED.asString(), got.getEventId().asString());
			assertEquals("obj-1", got.getObjectId());
			assertEquals("val", got.getData()[0].getValue());
		} finally {
			// Removing the listener in finally keeps the client-1 registration from outliving this
			// test.
			EventServices.getInstance().removeEventListener("client-1", session);
		}
		try {
			// A null client id is refused with the invalid-client-id message id.
			EventServices.getInstance().addEventListener(null, listener, session);
			fail();
		} catch (BaseTeamsException e) {
			assertEquals("message.error.event.invalid-client-id", e.getMessageId());
		}
	}
}
