package com.eldanex.common.email;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TForwardEmail;

public class EmailHelper
{
	private static final Log log = LogFactory.getLog(EmailHelper.class);

	/**
	 * Sends the given message as an email using the Eldanex system setting for email server.
	 * @param message The EmailMessage object encapsulating the email message information.
	 * @throws BaseTeamsException
	 */
	public void sendEmail(EmailMessage message) throws BaseTeamsException
	{
	   log.debug(">>sendEmail()");

	   // Sender and recipients are trimmed, so a null sender or recipient throws
	   // NullPointerException here.
	   TForwardEmail fEmail = new TForwardEmail();
	   fEmail.setFrom(message.getSender().trim());
	   fEmail.setSubject(message.getSubject());
	   fEmail.setBody(message.getBody());

	   // TForwardEmail.setDestination replaces the list it holds, so the recipients go in one
	   // call, separated by ';'.
	   StringBuilder destinations = new StringBuilder();
	   for (String toAddress : message.getRecipientList())
	   {
			destinations.append(toAddress.trim()).append(';');
	   }
	   fEmail.setDestination(destinations.toString());

	   String smtpServer = Preferences.getPreference("COMMON", "SERVER", "EMAIL_SERVER");
	   // A missing server setting is reported as a BaseTeamsException instead of failing inside
	   // send.
	   if(smtpServer == null)
	   {
		   throw new BaseTeamsException("error.delivery.transformer.email", "No smtp server was found in the system settings");
	   }

	   fEmail.setServer(smtpServer.trim());

	   if(log.isDebugEnabled())
	   {
	   		log.debug("Sending the following message to server: " + smtpServer);
	   		log.debug("\n" + message.toString());
	   }

	   int isOk = fEmail.send();
	   // Any non-zero result counts as failure and its error text becomes the debug message.
	   if(isOk != 0)
	   {
		   throw new BaseTeamsException("error.delivery.transformer.email", fEmail.getSendErrorDesc());
	   }

	   log.debug("sendEmail()<<");
	}
}
