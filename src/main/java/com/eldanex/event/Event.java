package com.eldanex.event;

import com.eldanex.common.NameValue;
import com.eldanex.common.net.HostnameUtils;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A raised event object.  Events can be raised by systems that want to inform
 * other systems that something has happened in the enterprise.
 */
@XmlRootElement(name = "Event")
public class Event implements Serializable {
	
	/**
	 * Gives the names a caller can pass to setObjectType as text; the field itself is a String, so
	 * no value is enforced.
	 */
	public static enum objectType {
		ACTION,
		USER,
		MANAGEDDIRECTORY,
		PURGE
	    }

	/** The event context */
	private EventConstants.EventContextType _context;

	/** The component id */
	private int _componentId;

	/** The event identifier */
	private TeamsIdentifier _eventId;

	/** The user identifier */
	private UserIdentifier _userId;
	
	/** The object type */
	private String _objectType;
	
	/** The object id */
	private String _objectId;
	
	/** The object name */
	private String _objectName;
	
	/** The event data */
	private NameValue[] _data;

	/** The message * */
	private String _message;
	
	/** The event description * */
	private String _description;
	
	/** The XML content */
	private String _xmlContent;

	/** The hostname */
	private String _hostname = HostnameUtils.getHostname();

	/** The time */
	private Date _time = new Date();

	/** The sequence, which can be used to tie related events together */
	private Long _sequence;

	/**
	 * Creates a new teams event object.
	 */
	public Event() { 
	}    
	

	/**
	 * Creates a new teams event object.
	 * 
	 * @param contextType
	 *            the context
	 * @param componentId
	 *            the component id
	 * @param eventId
	 *            the event id
	 */
	public Event(EventConstants.EventContextType contextType, int componentId,
			TeamsIdentifier eventId) {
		// Delegates with null data, so getData returns null, not an empty array.
		this(contextType, componentId, eventId, null);

	}

	/**
	 * Creates a new teams event object.
	 * 
	 * @param contextType
	 *            the context
	 * @param componentId
	 *            the component id
	 * @param eventId
	 *            the event id
	 * @param data
	 *            the data
	 */
	public Event(EventConstants.EventContextType contextType, int componentId,
			TeamsIdentifier eventId, NameValue[] data) {
		// Every argument is stored through the setters without a null check.
		setContext(contextType);
		setComponentId(componentId);
		setEventId(eventId);
		setData(data);
	}

	/**
	 * Gets the contextType.
	 * 
	 * @return
	 */
	public EventConstants.EventContextType getContext() {
		return _context;
	}

	/**
	 * Gets the component id.
	 * 
	 * @return the component id
	 */
	public int getComponentId() {
		return _componentId;
	}

	/**
	 * Gets the event id.
	 * 
	 * @return the event id
	 */
	public TeamsIdentifier getEventId() {
		return _eventId;
	}

	/**
	 * Gets the hostname.
	 * 
	 * @return
	 */
	public String getHostname() {
		return _hostname;
	}

	/**
	 * Gets the time.
	 * 
	 * @return
	 */
	public Date getTime() {
		return _time;
	}

	/**
	 * Gets the message.
	 * 
	 * @return
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	public NameValue[] getData() {
		return _data;
	}

	/**
	 * Sets the value.
	 * 
	 * @param data
	 *            the new value
	 */
	public void setData(Collection<NameValue> data) {
		// Copies the collection into a new array, so later changes to the collection are not seen
		// here; null clears the data.
		if (data == null)
			_data = null;
		else
			_data = data.toArray(new NameValue[data.size()]);
	}

	/**
	 * Sets the context for an event.
	 * @param contextType
	 */
	public void setContext(EventConstants.EventContextType contextType) {
		_context = contextType;
	}

	/**
	 * Sets the component id for an event.
	 * @param componentId
	 */
	public void setComponentId(int componentId) {
		_componentId = componentId;
	}

	/**
	 * Sets the event id for an event.
	 * 
	 * @param eventId
	 */
	public void setEventId(TeamsIdentifier eventId) {
		_eventId = eventId;
	}

	/**
	 * Sets the hostname for the event.
	 * 
	 * @param hostname
	 */
	public void setHostname(String hostname) {
		_hostname = hostname;
	}

	/**
	 * Sets the message from the event.
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		_message = message;
	}

	/**
	 * Sets the event name/value data for the event.
	 * @param data
	 */
	public void setData(NameValue[] data) {
		// Keeps the caller's array itself, so later changes to that array show through getData.
		_data = data;
	}

	/**
	 * Returns the ID of the event object that triggered this event.
	 * May be null.
	 */
	public String getObjectId() {
		return _objectId;
	}

	/**
	 * Sets the object id.
	 * @param objectId
	 */
	public void setObjectId(String objectId) {
		_objectId = objectId;
	}

	/**
	 * Returns the name of the event object that triggered this event.
	 * May be null.
	 */
	public String getObjectName() {
		return _objectName;
	}

	/**
	 * Sets the object name.
	 * @param objectName
	 */
	public void setObjectName(String objectName) {
		_objectName = objectName;
	}

	/**
	 * Returns the type of the event object that triggered this event.
	 * May be null
	 */
	public String getObjectType() {
		return _objectType;
	}

	/**
	 * Sets the object type.
	 * @param objectType
	 */
	public void setObjectType(String objectType) {
		_objectType = objectType;
	}

	/**
	 * Sets the object id, name and type at once.
	 * @param objectId
	 * @param objectName
	 * @param objectType
	 */
	public void setObjectData(String objectId, String objectName, String objectType) {
		// Fills all three fields together; a null in any argument clears that field.
		setObjectId(objectId);
		setObjectName(objectName);
		setObjectType(objectType);
	}
	
	public String getXmlContent() {
		return _xmlContent;
	}


	public void setXmlContent(String xmlContent) {
		this._xmlContent = xmlContent;
	}

	public String getDescription() {
		return _description;
	}


	public void setDescription(String description) {
		_description = description;
	}
	
	public UserIdentifier getUserId() {
		return _userId;
	}

	public void setUserId(UserIdentifier userId) {
		_userId = userId;
	}
	
	/**
	 * Setter 
	 * @param time
	 */
	public void setTime(Date time) {
		this._time = time;
	}

	public Long getSequence() {
		return _sequence;
	}

	public void setSequence(Long sequence) {
		this._sequence = sequence;
	}

	/**
     * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Reflection prints every field, including the data array and the XML content.
		return ToStringBuilder.reflectionToString(this,
				CommonToStringStyle.getStyle());

	}
}
