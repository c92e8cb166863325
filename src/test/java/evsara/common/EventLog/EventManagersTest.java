/*
 * Subscribes to the client internal event topic on DamServer's broker before each test and closes
 * the connection after it. The tests fire comment and workflow events through the event managers
 * and read the published map messages, checking the event id, the object id and the XML payload.
 * The consumer and the started connection exist before anything is published, so each event fired
 * in a test is received by next().
 */
package evsara.common.EventLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.ejb.util.EjbJndiUtil;
import com.eldanex.event.EventConstants;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.Topic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import evsara.admin.eventlog.workflow.AffectedUnitList;
import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import standin.server.DamServer;

/**
 * Comment and workflow events arrive on the client internal event topic of the server stand-in's
 * JMS broker.
 */
public class EventManagersTest {

	private TSecCtx ctx;
	private Connection connection;
	private MessageConsumer consumer;

	@Before
	public void subscribe() throws Exception {
		ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		// The consumer is created and the connection started before any event is fired, so
		// messages published during the test reach it.
		connection = DamServer.connectionFactory().createConnection();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		Topic topic = (Topic) EjbJndiUtil.getInitialContext().lookup(EventConstants.CLIENT_INTERNAL_EVENT_TOPIC);
		consumer = session.createConsumer(topic);
		connection.start();
	}

	@After
	public void close() throws Exception {
		connection.close();
	}

	private MapMessage next() throws Exception {
		// Waits up to five seconds; a null result means nothing arrived, and the test fails.
		MapMessage msg = (MapMessage) consumer.receive(5000);
		assertNotNull("no event on " + EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, msg);
		return msg;
	}

	@Test
	public void newCommentIsPublished() throws Exception {
		new SubscriptionEventManager().notifyNewComment("A1", "P1", "Review", "looks good", new String[] { "P2", "P3" }, ctx);
		MapMessage msg = next();
		// The event id and object id travel as strings under fixed keys, and the XML payload
		// travels as bytes.
		assertEquals(String.valueOf(SubscriptionEventManager.COMMENT_ADDED), msg.getString("_eventIdKey"));
		assertEquals("A1", msg.getString("_objectIdKey"));
		String xml = new String(msg.getBytes("_appMsgKey"));
		// The recipients appear comma-joined as "P2,P3" in the XML, next to the comment text.
		assertTrue(xml, xml.contains("P2,P3") && xml.contains("looks good"));

		try {
			// A null commenter is refused with TeamsException.
			new SubscriptionEventManager().notifyNewComment("A1", null, "t", "c", null, ctx);
			fail("a missing commenter is refused");
		} catch (TeamsException expected) {
		}
	}

	@Test
	public void workflowEventsArePublished() throws Exception {
		WorkflowEventManager manager = new WorkflowEventManager();
		// Two assets, a and b with ids 4 and 7, and one set, s with id 9.
		manager.notifyUnitsAdded("J1", new AffectedUnitList(new String[] { "a", "s", "b" },
				new int[] { AffectedUnitList.TYPE_ASSET, AffectedUnitList.TYPE_SET, AffectedUnitList.TYPE_ASSET },
				new String[] { "4", "9", "7" }), ctx);
		MapMessage msg = next();
		assertEquals(String.valueOf(WorkflowEventManager.UNIT_ADDED), msg.getString("_eventIdKey"));
		String xml = new String(msg.getBytes("_appMsgKey"));
		// The asset ids are joined in order as "4,7", and the set id stands alone as element text
		// ">9<".
		assertTrue(xml, xml.contains("4,7") && xml.contains(">9<"));

		manager.fireEvent("J1", WorkflowEventManager.PROJECT_CREATED, ctx);
		assertEquals(String.valueOf(WorkflowEventManager.PROJECT_CREATED), next().getString("_eventIdKey"));
		try {
			// UNIT_ADDED is refused by fireEvent with TeamsException.
			manager.fireEvent("J1", WorkflowEventManager.UNIT_ADDED, ctx);
			fail("only create and remove go through fireEvent");
		} catch (TeamsException expected) {
		}
	}
}
