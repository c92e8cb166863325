/*
 * Sends Event objects to the Teams event JMS topic. Each event's id is looked up in the
 * configuration map from EventServices, and an unknown id aborts the whole call. Events with both
 * the internal and external flags off are dropped, and the rest are turned into maps that JmsUtil
 * sends as one batch. sendTeamsEvent wraps a single event and delegates, so both entry points
 * share the same checks.
 */
package com.eldanex.event;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.services.EventServices;
import com.eldanex.event.utils.EventUtils;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * class EventPublisher
 *
 * Publishes events to the Teams event topic.
 */
public class EventPublisher {

    private static final Log log = LogFactory.getLog(EventPublisher.class);

    /**
     * default constructor
     */
    protected EventPublisher() {
    }

    /**
     * A null evt produces a one-element array holding null rather than an empty array. It passes
     * the empty check and fails later at getEventId().
     */
    public static void sendTeamsEvent(Event evt, boolean transacted, SecuritySession secSess)
            throws BaseTeamsException {
        log.trace(">>sendTeamsEvent()");
        sendTeamsEvents(new Event[]{evt}, transacted, secSess);
        log.trace("<<sendTeamsEvent()");
    }

    public static void sendTeamsEvents(Event[] events, boolean transacted, SecuritySession secSess)
            throws BaseTeamsException {

        log.trace(">>sendTeamsEvents()");

        if ((events == null) || (events.length == 0)) {
            throw new BaseTeamsException("message.error.event.send",
                    "events argument cannot be null or empty");
        }

        final boolean debug = log.isDebugEnabled();

        // Retrieve the events configuration information
        EventServices eventSvcs = EventServices.getInstance();
        // Configuration is fetched once per call, before any event is checked, so every event in a
        // batch is judged against the same map.
        Map<TeamsIdentifier, EventConfiguration> eventMap = eventSvcs.retrieveEventConfigurations(secSess);

        // secSess must be non-null. The user id is read once and passed to createEventMap for
        // every event.
        final String userId = secSess.getUserId().asString();

        // Construct the list of event messages, skipping disabled events
        final List<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>(events.length);

        for (int i = 0; i < events.length; i++) {
            if (debug)
                log.debug("processing event " + events[i]);
            EventConfiguration ec = eventMap.get(events[i].getEventId());

            // An unknown id throws before anything is sent, so one bad event stops the whole
            // batch, including events already converted.
            if (ec == null) {
                throw new BaseTeamsException("message.error.event.invalid.argument",
                        "Invalid event id: " + events[i].getEventId());
            }

            // An event is dropped only when both flags are off; either side being enabled is
            // enough to send it.
            if (!ec.isEnabledInternal() && !ec.isEnabledExternal()) {
                if (debug)
                    log.debug("Event not enabled - event will not be sent");
                continue;
            }

            msgList.add(EventUtils.createEventMap(events[i], userId));
        }

        String jndiName;

        // Only the connection factory JNDI name depends on transacted: the XA factory when true,
        // the plain one otherwise.
        if (transacted) {
            jndiName = JmsUtil.XA_CONNECTION_FACTORY_JNDI_NAME;
        } else {
            jndiName = JmsUtil.CONNECTION_FACTORY_JNDI_NAME;
        }

        // If every event was disabled, the list is empty and the call returns without sending
        // anything and without error.
        if (!msgList.isEmpty()) {
            JmsUtil.sendMessages(jndiName, EventConstants.TEAMS_EVENT_TOPIC, EventConstants.TEAMS_EVENT_MESSAGE_TYPE, msgList, true);
            log.debug("Events sent");
        }

        log.trace("<<sendTeamsEvents()");
    } // sendTeamsEvents()
} // class EventPublisher
