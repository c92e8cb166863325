package evsara.uoi.engine;

import java.io.Serializable;

    /**
    *  Defines a class that stores the return value from the MetaSave
    *  transaction.
    */
	public class MetaSave implements Serializable
	{
		/**
		 * Public fields, so they can be changed without going through the setters, and there are
		 * no getters for the listener or event id.
		 */
		public String m_listener_id;
		public int m_event_id;
		public int m_error_code;

	
	public MetaSave()
	{
		m_listener_id = null;
		m_event_id = 0;
		m_error_code = 0;
	}
	
	public MetaSave(String listener_id, int event_id, int error_code)
	{
		m_listener_id = listener_id;
		m_event_id = event_id;
		m_error_code = error_code;
	}
	
	/** 
	* Initializes the ListenerID member value with the input parameter value.
	*
	*  @param listener        The listener ID
	*/
	public void setListenerID(String listener)
	{
		m_listener_id = listener;
	}

	/** 
	* Initializes the EventID member value with the input parameter value.
	*
	*  @param event           The event ID
	*/
	public void setEventID(int event)
	{
		m_event_id = event;
	}


	/** 
	* Initializes the ErrorCode member value with the input parameter value.
	*
	*  @param code             Indicates any warnings when processing 
	*                           the request such has a missing field name.
	*                           or attribute name. 
	*/
	public void setErrorCode(int code)
	{
		m_error_code = code;
	}

	
	/**
	* Get method that returns the value of m_error_code member. 
	*
	*  @return  The error_code value 
	*/
	public int getErrorCode()
	{
		return m_error_code;
	}
	}
