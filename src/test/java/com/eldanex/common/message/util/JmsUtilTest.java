/*
 * Exercises JmsUtil against a JMS provider reached through JNDI, with a JmsMessageConsumer on the
 * same queue collecting what arrives. Each delivery test follows the same order: start the
 * consumer first, then send, then wait on a blocking queue filled by the listener. Each closes the
 * consumer in finally, so a later test does not find an old listener on the queue. The failure
 * test checks that send and consume errors come back as BaseTeamsException with their message ids.
 */
package com.eldanex.common.message.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.junit.Test;

/**
 * JmsUtil sends MapMessages through the JNDI-named connection factory and destination; a
 * JmsMessageConsumer on that destination receives them.
 */
public class JmsUtilTest {

	/**
	 * One JNDI name serves both the sender and the consumer, so messages sent here reach the
	 * listener.
	 */
	private static final String QUEUE = "java:global/jms/test/jms-util";

	@Test
	public void sentMapMessagesReachTheConsumer() throws Exception {
		BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();
		JmsMessageConsumer consumer = consume(received);
		try {
			Map<String, Object> body = new HashMap<String, Object>();
			body.put("name", "value");
			body.put("count", Integer.valueOf(3));
			// The trailing "group-1" is the group id; the test reads it back as the JMSXGroupID
			// property.
			JmsUtil.sendMessagesToGroup(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, QUEUE, "Test type",
					Collections.singletonList(body), false, false, "group-1");

			// poll waits up to ten seconds and returns null if nothing arrived, so a lost message
			// fails the test at the first assertion instead of hanging.
			MapMessage m = (MapMessage) received.poll(10, TimeUnit.SECONDS);
			assertEquals("Test type", m.getJMSType());
			assertEquals("value", m.getString("name"));
			assertEquals(3, m.getInt("count"));
			assertEquals("group-1", m.getStringProperty("JMSXGroupID"));
		} finally {
			consumer.close();
		}
	}

	@Test
	public void transactedSendsAreDelivered() throws Exception {
		BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();
		JmsMessageConsumer consumer = consume(received);
		try {
			// Same queue and type as the first test, but with no group id and with true as the
			// last argument.
			JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, QUEUE, "Test type",
					Collections.<Map<String, Object>> singletonList(Collections.<String, Object> singletonMap("name", "value")), false, true);
			MapMessage m = (MapMessage) received.poll(10, TimeUnit.SECONDS);
			assertEquals("value", m.getString("name"));
		} finally {
			consumer.close();
		}
	}

	@Test
	public void failuresAreReportedAsBaseTeamsExceptions() throws Exception {
		// MapMessage accepts only primitive wrappers, String and byte[] as values, so a plain
		// Object makes the send fail.
		Map<String, Object> body = Collections.<String, Object> singletonMap("bad", new Object());
		try {
			JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, QUEUE, "t", Collections.singletonList(body), false);
			fail();
		} catch (BaseTeamsException e) {
			assertEquals("message.error.message.send-messages-failed", e.getMessageId());
		}
		try {
			// Built with a null listener and a third name argument; startConsuming fails, and the
			// debug message must name the destination.
			new JmsMessageConsumer(null, QUEUE, "durable-on-a-queue").startConsuming();
			fail();
		} catch (BaseTeamsException e) {
			assertEquals("message.error.message.consume-messages-failed", e.getMessageId());
			assertTrue(e.getDebugMessage().contains(QUEUE));
		}
	}

	/** Starts a consumer of the test queue that puts each message into received. */
	private static JmsMessageConsumer consume(final BlockingQueue<Message> received) throws Exception {
		// onMessage runs on the provider's delivery thread; the LinkedBlockingQueue hands each
		// message to the test thread waiting in poll.
		JmsMessageConsumer consumer = new JmsMessageConsumer(new MessageListener() {
			public void onMessage(Message m) {
				received.add(m);
			}
		}, QUEUE);
		consumer.startConsuming();
		return consumer;
	}
}
