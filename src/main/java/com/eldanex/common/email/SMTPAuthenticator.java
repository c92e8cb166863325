package com.eldanex.common.email;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Answers the SMTP server's login request with a fixed user name and password.
 */
public class SMTPAuthenticator extends Authenticator
{
	private final PasswordAuthentication _authentication;

	public SMTPAuthenticator(String user, String password)
	{
		// Built once; every login request gets these same credentials.
		_authentication = new PasswordAuthentication(user, password);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication()
	{
		return _authentication;
	}
}
