package com.eldanex.xml.jaxb;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A serializable exception class used for marshalling and unmarshalling
 * exceptions.
 */
@XmlRootElement(name = "EldanexException", namespace = "http://www.eldanex.com/api/xsd")
public class XmlException {

	private String _messageId;
	
	private String _debugMessage;
	
	private String[] _idsOfFailedUnits;
	
	private String _stackTraceString;

	private String _message;


	/**
	 * Constructor required by JAXB.
	 */
	public XmlException(){
		
	}

	
	/**
	 * Construct a new instance of XmlException from the given exception.
	 * 
	 * @param e
	 */
	public XmlException(Exception e){
		// A null exception leaves every field null.
		if(e==null)
			return;
		
		if(e instanceof BaseTeamsException){
			BaseTeamsException bte = (BaseTeamsException) e;
			setMessageId(bte.getMessageId());
			setDebugMessage(bte.getDebugMessage());
			
			// Null entries become empty strings, so the array keeps its length and each id stays
			// at its original position.
			if(bte.getIdsOfFailedUnits()!=null){
				TeamsIdentifier[] ids = bte.getIdsOfFailedUnits();
				
				String[] idStrings= new String[ids.length];
				for(int index=0; index<idStrings.length; index++)
				{
				  if(ids[index] != null)
				    idStrings[index] = ids[index].asString();
				  else
				    idStrings[index] = "";
				}
				setIdsOfFailedUnits(idStrings);
			}
		}
		
		// Message and stack trace are recorded for every exception type, not only
		// BaseTeamsException.
		setMessage(e.getMessage());
	// Save the stack trace into a string
		StringWriter sw = new StringWriter();
		// printStackTrace also writes the chained causes. Closing the writer flushes everything
		// into the StringWriter before it is read.
		PrintWriter writer = new PrintWriter(sw);
		e.printStackTrace(writer);
		writer.close();
	setStackTraceString(sw.toString());
	}


	public String getMessage() {
		return _message;
	}


	public void setMessage(String message) {
		_message = message;
	}


	public String getDebugMessage() {
		return _debugMessage;
	}


	public void setDebugMessage(String debugMessage) {
		_debugMessage = debugMessage;
	}


	public String[] getIdsOfFailedUnits() {
		return _idsOfFailedUnits;
	}


	public void setIdsOfFailedUnits(String[] idsOfFailedUnits) {
		_idsOfFailedUnits = idsOfFailedUnits;
	}


	public String getMessageId() {
		return _messageId;
	}


	public void setMessageId(String messageId) {
		_messageId = messageId;
	}

	/**
	 * Get a string containing the full stack trace information.
	 * @return
	 */
	public String getStackTraceString() {
	return _stackTraceString;
	}
	
	/**
	 * Set the stack trace string, to reflect the stack trace of the
	 * exception.
	 * @param stackTrace
	 */
	public void setStackTraceString(String stackTrace) {
	_stackTraceString = stackTrace;
	}

}
