package com.eldanex.event;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Holds one page of events plus the total match count, so a caller can page through results; the
 * list is stored as given, not copied.
 */
public class StatusEventResult implements Serializable {
    private List<Event> _events;

    private int _totalNumberOfEvents;

    /**
     * Constructor
     * @param events
     * @param totalNumberOfEvents
     */
    public StatusEventResult(List<Event> events, int totalNumberOfEvents) {
        _events = events;
        _totalNumberOfEvents = totalNumberOfEvents;
    }

    /**
     * List of events
     *
     * @return
     */
    public List<Event> getEvents() {
        return _events;
    }

    public void setEvents(List<Event> events) {
        this._events = events;
    }

    /**
     * Total number of events matching the filter. The number of events
     * returned may be less than this number.
     *
     * @return
     */
    public int getTotalNumberOfEvents() {
        return _totalNumberOfEvents;
    }

    public void setTotalNumberOfEvents(int totalNumberOfEvents) {
        this._totalNumberOfEvents = totalNumberOfEvents;
    }

    /**
     *
     * String representation of this object
     *
     * @return
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
