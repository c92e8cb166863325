/*
 * Checks the event round trip and the refusal of system component ids. setUp registers with
 * DamServer one enabled event configuration: event id 4001 for component 2001 under the
 * publication key CUSTOM.EVENT. The delivery test logs exactly that event. The refusal test logs
 * with component id 1000 and expects a TeamsException.
 */
package com.privoza.event;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.EventConfiguration;
import com.eldanex.event.services.EventServices;
import com.eldanex.security.SecuritySession;
import com.privoza.PrivozaFixture;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

import evsara.common.common.TeamsException;
import standin.server.DamServer;

/**
 * An event logged through the EventFactory goes out on the event topic; the server stand-in hands
 * the events on to the client API topic, from where the factory delivers them to the listeners
 * subscribed to the event's publication key, and EventServices to its added event listeners.
 */
public class EventFactoryTest {

	@Before
	public void setUp() throws Exception {
		PrivozaFixture.reset();
		EventConfiguration config = new EventConfiguration();
		config.setEventId(new TeamsIdentifier("4001"));
		config.setComponentId(2001);
		// The publication key set here is the one the delivered event must carry and the one the
		// listener subscribes to below.
		config.setLegacyPublicationKey("CUSTOM.EVENT");
		config.setEnabledInternal(true);
		Map<TeamsIdentifier, EventConfiguration> configs = new HashMap<TeamsIdentifier, EventConfiguration>();
		// The map is keyed by the configuration's own event id, so a lookup of 4001 finds this
		// configuration.
		configs.put(config.getEventId(), config);
		DamServer.answer("retrieveEventConfigurations", configs);
	}

	@Test
	public void loggedEventReachesTheListenerSubscribedToItsKeyAndAddedEventListeners() throws Exception {
		// Blocking queues let the test wait for delivery with a timed poll instead of checking at
		// once. ArrayBlockingQueue.add throws IllegalStateException once four events are waiting.
		final BlockingQueue<Event> received = new ArrayBlockingQueue<Event>(4);
		EventFactory factory = EventFactory.getEventFactory();
		factory.registerListener(new EventListener() {
			public void onEvent(Event event) {
				received.add(event);
			}
		}, CTX);
		// Subscribes by the same key that setUp gave event 4001, so the logged event matches this
		// subscription.
		factory.subscribeByKey("CUSTOM.EVENT", CTX);
		final BlockingQueue<com.eldanex.event.Event> added = new ArrayBlockingQueue<com.eldanex.event.Event>(4);
		SecuritySession session = new SecuritySession(CTX);
		EventServices.getInstance().addEventListener("event-factory-test", new com.eldanex.event.EventListener() {
			public void onEvent(com.eldanex.event.Event event) {
				added.add(event);
			}
		}, session);
		try {
			// Component 2001 and event id 4001 are those of the configuration registered in setUp.
			factory.logEvent(2001, 4001, "backup finished", CTX);

			// poll waits up to ten seconds and returns null on timeout, which the next assertion
			// turns into a failure instead of a hang.
			Event event = received.poll(10, TimeUnit.SECONDS);
			assertTrue("no event delivered", event != null);
			assertEquals("CUSTOM.EVENT", event.getPublicationKey());
			assertEquals("backup finished", event.getAppMsg());
			com.eldanex.event.Event other = added.poll(10, TimeUnit.SECONDS);
			assertTrue("no event for the added listener", other != null);
			assertEquals("4001", other.getEventId().asString());
		} finally {
			// The listener is removed in finally under the same name and session it was added
			// with, so a failing assertion does not leave it registered with the shared
			// EventServices instance.
			EventServices.getInstance().removeEventListener("event-factory-test", session);
		}
	}

	@Test
	public void systemComponentIdsAreRefused() throws Exception {
		try {
			// Component id 1000 lies in the refused range named by the failure message, so
			// logEvent must throw before fail is reached.
			EventFactory.getEventFactory().logEvent(1000, 4001, "not allowed", CTX);
			fail("component ids up to 1000 belong to the system");
		} catch (TeamsException e) {
			// expected
		}
	}
}
