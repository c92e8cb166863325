package com.eldanex.event;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Holds per-event settings for publishing and logging. Both enabled flags are false unless set.
 */
public class EventConfiguration implements Serializable {

	/** A unique identifier. */
	private TeamsIdentifier _eventId;

	/** The context for an event. */
	private EventConstants.EventContextType _context;

	/**
	 * Returns the componentId.
	 */
	public int getComponentId() {
		return _componentId;
	}

	/**
	 * Sets the componentId.
	 * @param componentId the componentId to set
	 */
	public void setComponentId(int componentId) {
		this._componentId = componentId;
	}

	/* ID of the component sending the message.*/
	private int _componentId;

	/**
	 * Returns the context.
	 */
	public EventConstants.EventContextType getContext() {
		return _context;
	}

	/**
	 * Sets the context.
	 * @param context the context to set
	 */
	public void setContext(EventConstants.EventContextType context) {
		this._context = context;
	}

	/**
	 * A description of the message.
	 */
	private String _description;

	/** internal config property for enabling publishing of the event */
	private boolean _enabledInternal;

	/** external config property for enabling writing the event to any external distribution */
	private boolean _enabledExternal;
	
	/**
	 * @return the destination file to write the message to
	 */
	public String getFileDestination() {
		return _fileDestination;
	}

	/**
	 * @param destination the destination file to write the message to
	 */
	public void setFileDestination(String destination) {
		this._fileDestination=destination;
	}

	/** Holds the destination file for the event */
	private String _fileDestination;

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	/**
	 * Gets the eventId
	 */
	public TeamsIdentifier getEventId() {
		return _eventId;
	}

	/**
	 * Sets the event id.
	 * @param eventId
	 */
	public void setEventId(TeamsIdentifier eventId) {
		this._eventId = eventId;
	}

	/**
	 * Determines where a message gets written.
	 */
	private int _legacyLoggingDest;

	/**
	 * Gets the LegacyLoggingDest
	 */
	@Deprecated
	public int getLegacyLoggingDest() {
		// Deprecated, yet still included in toString output.
		return _legacyLoggingDest;
	}

	/**
	 * Sets the legacy logging destination.
	 * @param dest
	 */
	@Deprecated
	public void setLegacyLoggingDest(int dest) {
		_legacyLoggingDest = dest;
	}

	/**
	 * The destination publication key.
	 */
	private String _legacyPublicationKey;

	/**
	 * Gets the LegacyPublicationKey
	 */
	@Deprecated
	public String getLegacyPublicationKey() {
		return _legacyPublicationKey;
	}

	/**
	 * Set the legacy publication key.
	 * @param publication
	 */
	@Deprecated
	public void setLegacyPublicationKey(String publication) {
		_legacyPublicationKey = publication;
	}

	/**
	 * Represents the XPath/table destination of messages.
	 */
	private String _legacyTableDest;

	/**
	 * Gets LegacyTableDest
	 * @return
	 */
	@Deprecated
	public String getLegacyTableDest() {
		return _legacyTableDest;
	}

	/**
	 * Sets the LegacyTableDest
	 * @param dest
	 */
	@Deprecated
	public void setLegacyTableDest(String dest) {
		_legacyTableDest = dest;
	}

	/**
	 * The message for a given event.
	 */
	private String _message;

	/**
	 * Returns the message.
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * Sets the message attribute for a given event.
	 * @param message
	 */
	public void setMessage(String message) {
		_message = message;
	}

	/**
     * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Prints every field reflectively, including the deprecated legacy fields.
		return ToStringBuilder.reflectionToString(this,
				CommonToStringStyle.getStyle());

	}

	/**
	 * @return the _enabledExternal
	 */
	public boolean isEnabledExternal()
	{
		return _enabledExternal;
	}

	/**
	 * @param enabledExternal the boolean enabledExternal to set
	 */
	public void setEnabledExternal(boolean enabledExternal)
	{
		_enabledExternal = enabledExternal;
	}

	/**
	 * @return the _enabledInternal
	 */
	public boolean isEnabledInternal()
	{
		return _enabledInternal;
	}

	/**
	 * @param enabledInternal the boolean enabledInternal to set
	 */
	public void setEnabledInternal(boolean enabledInternal)
	{
		_enabledInternal = enabledInternal;
	}


}
