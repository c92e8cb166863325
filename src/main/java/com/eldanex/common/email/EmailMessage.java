/*
 * Holds one email's sender, recipients, subject and body. EmailHelper.sendEmail reads them through
 * the getters, trims the sender and each recipient, joins the recipients with ';', and logs
 * toString when debug is on.
 */
package com.eldanex.common.email;

import java.util.ArrayList;
import java.util.List;

public class EmailMessage {
	protected String _sender;
	protected List<String> _recipientList;
	protected String _subject;
	protected String _body;

	/**
	 * Leaves every field null, so set a recipient list before calling toString, which iterates it.
	 */
	public EmailMessage() {
	}

	public EmailMessage(String sender, List<String> recipientList, String subject, String body) {
		_sender = sender;
		// The caller's list is kept as passed, so the caller's later changes to it show here.
		_recipientList = recipientList;
		_subject = subject;
		_body = body;
	}
	
	public EmailMessage(String sender, String recipient, String subject, String body) {
		_sender = sender;
		// Wraps the single address in a new mutable list so more recipients can be added later.
		_recipientList = new ArrayList<String>();
		_recipientList.add(recipient);
		_subject = subject;
		_body = body;
	}	

	public String getSender() {
		return _sender;
	}

	public void setSender(String sender)
	{
		this._sender = sender;
	}

	public List<String> getRecipientList() {
		return _recipientList;
	}

	public void setRecipientList(List<String> recipientList) 
	{
		this._recipientList = recipientList;
	}

	public String getSubject() 
	{
		return _subject;
	}

	public void setSubject(String subject) 
	{
		this._subject = subject;
	}

	public String getBody() 
	{
		return _body;
	}

	public void setBody(String body) 
	{
		this._body = body;
	}
	
	
	@Override
	public String toString()
	{
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("EMAIL MESSAGE");
		strBuilder.append("\nFrom: ").append(this._sender);
		strBuilder.append("\nTo: ");
		
		// Separators go before every entry but the first, so recipients "a" and "b" render as "To:
		// a, b".
		for(int i = 0; i < this._recipientList.size(); i++)
		{
			if(i > 0)
			{
				strBuilder.append(", ");
			}
			
			strBuilder.append((String)this._recipientList.get(i));
		}
		strBuilder.append("\nSubject: ").append(this._subject);
		strBuilder.append("\nBody:\n").append(this._body);
		
		return strBuilder.toString();
	}
	
	
}
