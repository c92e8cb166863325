package com.eldanex.common.message.util;

import com.eldanex.common.ejb.util.EjbJndiUtil;
import com.eldanex.common.exception.BaseTeamsException;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class listens to a JMS queue or topic and directs messages coming in to
 * a provided implementation of the {@link MessageListener} interface.
 */
public class JmsMessageConsumer implements ExceptionListener {

	private static final Log log = LogFactory.getLog(JmsMessageConsumer.class);

	private MessageListener _messageListener;
	private String _messageDestination;
	private int _acknowledgeMode;
	private Connection _jmsConnection;
	private Session _jmsSession;
	private MessageConsumer _messageConsumer;
	private String _clientId;
	private String _subscriptionName;

	/**
	 * See {@link JmsMessageConsumer#JmsMessageConsumer(MessageListener, String, int)}.
	 */
	public JmsMessageConsumer(MessageListener messageListener, String messageDestination) {
		this(messageListener, messageDestination, Session.AUTO_ACKNOWLEDGE);
	}

	/**
	 * This is used for infinite duration topic subscriptions. When using this constructor, the same string
	 * must be passed in as the clientId and subscriptionName.
	 * See {@link JmsMessageConsumer#JmsMessageConsumer(MessageListener, String, String, String)}.
	 */
	public JmsMessageConsumer(MessageListener messageListener, String messageDestination, String clientIdAndSubscriptionName) {
		this(messageListener, messageDestination, clientIdAndSubscriptionName, clientIdAndSubscriptionName);
	}

	/**
	 * This is used for infinite duration topic subscriptions.
	 */
	public JmsMessageConsumer(MessageListener messageListener, String messageDestination, String clientId, String subscriptionName) {
		this(messageListener, messageDestination, Session.AUTO_ACKNOWLEDGE, clientId, subscriptionName);
	}

	/**
	 * See {@link JmsMessageConsumer#JmsMessageConsumer(MessageListener, String, int, String)}.
	 */
	public JmsMessageConsumer(MessageListener messageListener, String messageDestination, int acknowledgeMode) {
		// Without a client ID or subscription name, an ordinary non-durable consumer is created on
		// the destination.
		this(messageListener, messageDestination, acknowledgeMode, null, null);
	}

	/**
	 * This is used for infinite duration topic subscriptions. When using this constructor, the same string
	 * must be passed in as the clientId and subscriptionName.
	 * See {@link JmsMessageConsumer#JmsMessageConsumer(MessageListener, String, int, String, String)}.
	 */
	public JmsMessageConsumer(MessageListener messageListener, String messageDestination, int acknowledgeMode, String clientIdAndSubscriptionName) {
		_messageListener = messageListener;
		_messageDestination = messageDestination;
		_acknowledgeMode = acknowledgeMode;
		_clientId = clientIdAndSubscriptionName;
		_subscriptionName = clientIdAndSubscriptionName;
	}

	/**
	 * For use in infinite duration topic subscriptions
	 */
	public JmsMessageConsumer(MessageListener messageListener, String messageDestination, int acknowledgeMode, String clientId, String subscriptionName) {
		_messageListener = messageListener;
		_messageDestination = messageDestination;
		_acknowledgeMode = acknowledgeMode;
		_clientId = clientId;
		_subscriptionName = subscriptionName;
	}

	/**
	 * Starts consuming messages. Note that this method does NOT block. After
	 * this method is invoked, the consumer will continue to consume messages
	 * until {@link JmsMessageConsumer#close()} is invoked.
	 */
	public void startConsuming() throws BaseTeamsException {

		log.trace(">>startConsuming()");
		boolean debug = log.isDebugEnabled();

		try {
            InitialContext initialContext = EjbJndiUtil.getInitialContext();
			if (debug) {
				log.debug("Getting connection factory " + JmsUtil.CONNECTION_FACTORY_JNDI_NAME);
			}
			ConnectionFactory connectionFactory = (ConnectionFactory) initialContext.lookup(JmsUtil.CONNECTION_FACTORY_JNDI_NAME);

			log.debug("Creating connection...");
			_jmsConnection = connectionFactory.createConnection();
			if (_clientId != null) {
				// The client ID has to be set right after the connection is created and before any
				// other use of the connection, or the provider rejects it; durable subscriptions
				// are keyed by client ID plus subscription name.
				_jmsConnection.setClientID(_clientId);
			}

			log.debug("Creating session...");
			_jmsSession = _jmsConnection.createSession(false, _acknowledgeMode);

			if (debug) {
				log.debug("Looking up destination " + _messageDestination);
			}
			Destination dest = (Destination) initialContext.lookup(_messageDestination);

			log.debug("Creating message producer...");
            // A non-null subscription name selects a durable subscriber, which only a Topic
            // supports; a queue here fails before any consumer exists, and the catch below closes
            // the connection.
            if (_subscriptionName != null) {
                if(!(dest instanceof Topic)) {
            		throw new BaseTeamsException("message.error.message.consume-messages-failed", "Durable subscription can be created only to a topic");
                }
                _messageConsumer = _jmsSession.createDurableSubscriber((Topic) dest, _subscriptionName);
            } else {
            	_messageConsumer = _jmsSession.createConsumer(dest);	
            }
			_messageConsumer.setMessageListener(_messageListener);

			// The listener is attached and the connection started only after the consumer is
			// wired, so no message arrives before a listener is in place.
			_jmsConnection.setExceptionListener(this);
			_jmsConnection.start();
			log.info("Successfully started consumption of messages for the JMS destination " + _messageDestination);

		} catch (Exception e) {
			log.error("Unable to start message consumption: " + e);
			// Releases whatever was built before the failure; close() checks each field for null,
			// so a partly built consumer, such as a connection without a session, is torn down
			// safely.
			close();
			throw new BaseTeamsException("message.error.message.consume-messages-failed", "Unable to recieve messages from " + _messageDestination + ": " + e, e);
		}

		log.trace("<<startConsuming()");
	}
	
	/**
	 * When finished, this method must be invoked so the JMS session and
	 * connection to the JMS server can be closed properly.
	 */
	public void close() {

		log.trace(">>close()");

		if (_messageConsumer != null) {
			try {
				_messageConsumer.setMessageListener(null);
			} catch (JMSException jmse) {
				log.warn("Unable to clear JMS message listener: " + jmse);
			}
			try {
				_messageConsumer.close();
			} catch (JMSException jmse) {
				log.warn("Unable to close JMS message consumer: " + jmse);
			}
			_messageConsumer = null;
		}

		if (_jmsConnection != null) {
            try {
                _jmsConnection.setExceptionListener(null);
            } catch (JMSException jmse) {
                log.warn("Unable to clear exception listener on JMS connection: " + jmse);
            }
			// A durable subscription is removed on close, so messages published while nothing is
			// consuming are not kept for this subscription name.
			if (_subscriptionName != null && _jmsSession != null) {
				// Remove the durable subscription from the topic
	            try {
	            	// unsubscribe runs only after the consumer was closed above, because a
	            	// subscription with an active subscriber cannot be removed.
	            	_jmsSession.unsubscribe(_subscriptionName);
	            } catch (JMSException jmse) {
	                log.warn("Unable to unsubscribe durable listener on JMS connection: " + jmse);
	            }
			}
			try {
				_jmsConnection.stop();
			} catch (JMSException jmse) {
				log.warn("Unable to stop the JMS connection: " + jmse);
			}
		}

		// The session is closed after the connection is stopped and before the connection itself
		// is closed; it is not set to null, so a second close() tries to close it again and only
		// logs a warning.
		if (_jmsSession != null) {
			try {
				_jmsSession.close();
			} catch (JMSException jmse) {
				log.warn("Unable to close JMS session: " + jmse);
			}
		}

		if (_jmsConnection != null) {
			try {
				_jmsConnection.close();
			} catch (JMSException jmse) {
				log.warn("Unable to close the JMS connection: " + jmse);
			}
			_jmsConnection = null;
		}

		log.trace("<<close()");
	}

	/**
	 * Called by the provider on a connection failure; the consumer is fully closed and not
	 * restarted, so a caller must call startConsuming() again to resume.
	 */
	public void onException(JMSException jmse) {
		log.warn("JMS Exception - closing topic connection: " + jmse, jmse);
		close();
	}
}
