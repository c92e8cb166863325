package com.eldanex.common.message.util;

import com.eldanex.common.TeamsConstants;
import com.eldanex.common.ejb.JNDIConstants;
import com.eldanex.common.ejb.util.EjbJndiUtil;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.net.HostnameUtils;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class holds methods that can send messages to JMS destinations.
 */
public class JmsUtil {

	private static final Log log = LogFactory.getLog(JmsUtil.class);

	public static final String XA_CONNECTION_FACTORY_JNDI_NAME;
	public static final String CONNECTION_FACTORY_JNDI_NAME;

	static {
		// configure JMS connection factory for this server or another to use
		String jmsConnectionFactory = System.getProperty("eldanex.jms_connection_factory");
		if (jmsConnectionFactory == null) {
			if (log.isDebugEnabled()) {
				log.debug("No system property \"eldanex.jms_connection_factory\" found - using default value");
			}

			if (TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES) {
				jmsConnectionFactory = JNDIConstants.CONNECTION_FACTORY_JNDI_LOCAL_PREFIX + "/jms/ConnectionFactory";
			} else {
				// The remote default is used for both the plain and the XA factory names, so in
				// remote mode both constants hold the same JNDI name.
				jmsConnectionFactory = JNDIConstants.CONNECTION_FACTORY_JNDI_REMOTE_PREFIX + "jms/RemoteConnectionFactory";
				// The result of trim() is discarded, so the name is used exactly as concatenated.
				jmsConnectionFactory.trim();
			}
		}

		if (log.isInfoEnabled()) {
			log.info("Using JMS connection factory " + jmsConnectionFactory);
		}
		CONNECTION_FACTORY_JNDI_NAME = jmsConnectionFactory;

		// configure JMS XA connection factory for this server or another to use
		String xaConnectionFactory = System.getProperty("eldanex.xa_jms_connection_factory");
		if (xaConnectionFactory == null) {
			if (log.isDebugEnabled()) {
				log.debug("No system property \"eldanex.xa_jms_connection_factory\" found - using default value");
			}

			if (TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES) {
				xaConnectionFactory = JNDIConstants.CONNECTION_FACTORY_JNDI_LOCAL_PREFIX + "/jms/JmsXA";
			} else {
				xaConnectionFactory = JNDIConstants.CONNECTION_FACTORY_JNDI_REMOTE_PREFIX + "jms/RemoteConnectionFactory";
				xaConnectionFactory.trim();
			}
		}

		if (log.isInfoEnabled()) {
			log.info("Using XA JMS connection factory " + xaConnectionFactory);
		}
		XA_CONNECTION_FACTORY_JNDI_NAME = xaConnectionFactory;
	}

	/**
	 * Sends a group of messages to the provided JMS resource.
	 * @return a collection of the messages that were sent.
	 */
	public static Collection<MapMessage> sendMessages(String connFactoryJndiName, String destinationName, String jmsMessageType, Collection<Map<String, Object>> nameValueMaps, boolean persistMessages, boolean transacted) throws BaseTeamsException {

		log.trace(">>sendMessages()");
		
		// A null group name means no JMSXGroupID property is set on the messages.
		Collection<MapMessage> messagesSent = sendMessagesToGroup(connFactoryJndiName, destinationName, jmsMessageType, nameValueMaps, persistMessages, transacted, null);
		
		log.trace("<<sendMessages()");

		return messagesSent;
	}

	/**
	 * Sends a group of messages to the provided JMS resource.
	 * @return a collection of the messages that were sent.
	 */
	public static Collection<MapMessage> sendMessagesToGroup(String connFactoryJndiName, String destinationName, String jmsMessageType, Collection<Map<String, Object>> nameValueMaps, boolean persistMessages, boolean transacted, String groupName) throws BaseTeamsException {

		log.trace(">>sendMessagesToGroup()");

		// Messages are added before each send, so if a send fails, the exception hides this list
		// and the caller gets none of it.
		Collection<MapMessage> messagesSent = new ArrayList<MapMessage>();

		boolean debug = log.isDebugEnabled();

		Connection connection = null;
		Session session = null;
		MessageProducer messageProducer = null;
		try {

			InitialContext initialContext = EjbJndiUtil.getInitialContext();

			if (debug) {
				log.debug("Getting connection factory " + connFactoryJndiName);
			}

			ConnectionFactory connectionFactory = (ConnectionFactory) initialContext.lookup(connFactoryJndiName);

			log.debug("Creating connection...");
			connection = connectionFactory.createConnection();

			log.debug("Creating session...");
			// With transacted true, the session is committed after all messages are sent; the
			// acknowledge mode is ignored for transacted sessions.
			session = connection.createSession(transacted, Session.AUTO_ACKNOWLEDGE);

			if (debug) {
				log.debug("Looking up destination " + destinationName);
			}

			Destination dest = (Destination) initialContext.lookup(destinationName);

			int deliveryMode = persistMessages ? DeliveryMode.PERSISTENT : DeliveryMode.NON_PERSISTENT;

			log.debug("Creating message producer...");
			messageProducer = session.createProducer(dest);
			messageProducer.setDeliveryMode(deliveryMode);

			if (debug) {
				log.debug("Using persistent messages? " + persistMessages);
				log.debug("Sending JMS messages of type " + jmsMessageType + "...");
			}

			int i = 0;
			// An empty collection still opens and closes a connection and returns an empty list.
			for (Map<String, Object> nvMap : nameValueMaps) {

				if (debug) {
					// The counter only advances while debug logging is on.
					log.debug("Processing message " + i++);
				}

				MapMessage msg = createMapMessage(jmsMessageType, debug, session, nvMap);

				if (groupName != null) {
					// JMSXGroupID is the standard JMS property that groups messages so one
					// consumer receives the whole group in order.
					msg.setStringProperty("JMSXGroupID", groupName);
				}

				messagesSent.add(msg);
				// A time-to-live of 0 means the messages never expire.
				messageProducer.send(msg, deliveryMode, Message.DEFAULT_PRIORITY, 0);
			}

			if (transacted) {
				session.commit();
			}

			if (debug) {
				log.debug("JMS messages sent successfully");
			}

		} catch (Exception e) {

			throw new BaseTeamsException("message.error.message.send-messages-failed", "Unable to send messages to " + destinationName + ": " + e, e);

		} finally {

			// Closing goes from producer to session to connection, the reverse of creation, and
			// each close only logs on failure so the original exception is not masked.
			closeProducerQuietly(messageProducer);

			closeSessionQuietly(session);

			closeConnectionQuietly(connection);
		}

		log.trace("<<sendMessagesToGroup()");
		return messagesSent;
	}

	/**
	 * Sends a group of messages to the provided JMS resource in a non-transacted session.
	 * @return a collection of the messages that were sent.
	 */
	public static Collection<MapMessage> sendMessages(String connFactoryJndiName, String destinationName, String jmsMessageType, Collection<Map<String, Object>> nameValueMaps, boolean persistMessages) throws BaseTeamsException {
		return sendMessages(connFactoryJndiName, destinationName, jmsMessageType, nameValueMaps, persistMessages, false);
	}

	private static MapMessage createMapMessage(String jmsMessageType, boolean debug, Session session, Map<String, Object> nvMap) throws JMSException {

		MapMessage msg = session.createMapMessage();
		for (String name : nvMap.keySet()) {

			Object value = nvMap.get(name);

			// Values go to MapMessage.setObject, which accepts only primitive wrappers, String and
			// byte[]; any other type throws JMSException and fails the whole send.
			msg.setObject(name, nvMap.get(name));
			if (debug) {
				// keep the security digest out of the log
				Object loggedValue = "SECURITY_PARAMETER__MESSAGE_DIGEST".equals(name) ? "****" : value;
				log.debug("Added to map:name=" + name + ";value=" + loggedValue);
			}
		}

		msg.setJMSType(jmsMessageType);
		return msg;
	}

	/**
	 * Sends a single message to a JMS resource.
	 */
	public static void sendMessage(String connFactoryJndiName, String destinationName, Message message, boolean transacted, boolean persistMessages) throws BaseTeamsException {

		log.trace(">>sendMessage()");

		boolean debug = log.isDebugEnabled();

		Connection connection = null;
		Session session = null;
		MessageProducer messageProducer = null;
		try {

			InitialContext initialContext = EjbJndiUtil.getInitialContext();

			if (debug) {
				log.debug("Getting connection factory " + connFactoryJndiName);
			}

			ConnectionFactory connectionFactory = (ConnectionFactory) initialContext.lookup(connFactoryJndiName);

			log.debug("Creating connection...");
			connection = connectionFactory.createConnection();

			log.debug("Creating session...");
			session = connection.createSession(transacted, Session.AUTO_ACKNOWLEDGE);

			if (debug) {
				log.debug("Looking up destination " + destinationName);
			}

			Destination dest = (Destination) initialContext.lookup(destinationName);

			int deliveryMode = persistMessages ? DeliveryMode.PERSISTENT : DeliveryMode.NON_PERSISTENT;

			log.debug("Creating message producer...");
			messageProducer = session.createProducer(dest);
			messageProducer.setDeliveryMode(deliveryMode);

			if (debug) {
				log.debug("Using persistent messages? " + persistMessages);
			}

			if (debug) {
				log.debug("Sending message " + message);
			}

			// The message's own delivery mode and priority are overridden by these arguments, and
			// it never expires.
			messageProducer.send(message, deliveryMode, Message.DEFAULT_PRIORITY, 0);

			if (transacted) {
				session.commit();
			}

			if (debug) {
				log.debug("JMS message sent successfully");
			}

		} catch (Exception e) {

			throw new BaseTeamsException("message.error.message.send-messages-failed", "Unable to send message to " + destinationName + ": " + e, e);

		} finally {

			closeProducerQuietly(messageProducer);

			closeSessionQuietly(session);

			closeConnectionQuietly(connection);
		}
		
		log.trace("<<sendMessage()");
	}

	/**
	 * Closes the connection, logging instead of throwing on failure.
	 */
	public static void closeConnectionQuietly(Connection connection) {
		if (connection != null) {
			try {
				connection.close();
				log.debug("JMS connection closed");
			} catch (Exception e) {
				log.warn("Unable to close JMS connection: " + e, e);
			}
		}
	}

	/**
	 * Closes the session, logging instead of throwing on failure.
	 */
	public static void closeSessionQuietly(Session session) {
		if (session != null) {
			try {
				session.close();
				log.debug("JMS session closed");
			} catch (Exception e) {
				log.warn("Unable to close JMS session: " + e, e);
			}
		}
	}

	/**
	 * Closes the message producer, logging instead of throwing on failure.
	 */
	public static void closeProducerQuietly(MessageProducer messageProducer) {
		if (messageProducer != null) {
			try {
				messageProducer.close();
				log.debug("JMS message producer closed");
			} catch (Exception e) {
				log.warn("Unable to close JMS message producer: " + e, e);
			}
		}
	}

	/**
	 * Creates a list of maps containing a message's data. This list will have
	 * just one map in it - the one passed in. This is merely a convenience
	 * method so that the methods that want to pass just one map of name/value
	 * pairs to an existing method that takes data for multiple map messages.
	 * @return a list of maps containing a message's data
	 */
	public static Collection<Map<String, Object>> buildMessageListForOneMessageMap(Map<String, Object> messageMap) {

		// Sized 1 because the list always holds exactly the single map passed in.
		ArrayList<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>(1);
		msgList.add(messageMap);
		return msgList;
	}

	/**
	 * Adds name/value pairs to a message map containing the necessary
	 * information required for a JMS client to pass security verification.
	 */
	public static void addSecuritySessionInfoToMessageMap(Map<String, Object> messageMap, SecuritySession securitySession) {
		// These entries use the reserved SECURITY_PARAMETER__ keys; the digest key must match the
		// name masked in createMapMessage.
		messageMap.put("SECURITY_PARAMETER__LOGIN_NAME", securitySession.getLoginName());
		messageMap.put("SECURITY_PARAMETER__MESSAGE_DIGEST", securitySession.getMessageDigest());
		// add the name of the sending host
		messageMap.put("SECURITY_PARAMETER__CLIENT_HOST", HostnameUtils.getHostname());
	}
}
