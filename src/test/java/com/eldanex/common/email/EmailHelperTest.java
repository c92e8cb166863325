package com.eldanex.common.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Arrays;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * EmailHelper sends through evsara's TForwardEmail to the SMTP server of the settings
 * (COMMON/SERVER/EMAIL_SERVER and EMAIL_SERVER_PORT: an SMTP server on loopback here).
 */
public class EmailHelperTest {

	private GreenMail smtp;

	@Before
	public void startSmtp() {
		smtp = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
	}

	@After
	public void stopSmtp() {
		smtp.stop();
	}

	@Test
	public void sendsToEveryRecipient() throws Exception {
		new EmailHelper().sendEmail(new EmailMessage(" admin@example.com ",
				Arrays.asList("a@example.com", " b@example.com"), "Subject line", "Body text"));

		// Waits up to 5 seconds for 2 messages; GreenMail keeps one copy per recipient, so two
		// recipients give two copies, each addressed to both.
		smtp.waitForIncomingEmail(5000, 2);
		MimeMessage[] got = smtp.getReceivedMessages();
		assertEquals(2, got.length);
		assertEquals("Subject line", got[0].getSubject());
		assertEquals("admin@example.com", got[0].getFrom()[0].toString());
		assertEquals(2, got[0].getRecipients(Message.RecipientType.TO).length);
		// The body is the first part of a multipart message.
		assertEquals("Body text", ((MimeMultipart) got[0].getContent()).getBodyPart(0).getContent());
	}

	@Test
	public void aRefusedSendIsReported() {
		// Stopped before the send so the connection is refused.
		smtp.stop();
		try {
			new EmailHelper().sendEmail(new EmailMessage("admin@example.com", "a@example.com", "s", "b"));
			fail();
		} catch (BaseTeamsException e) {
			assertEquals("error.delivery.transformer.email", e.getMessageId());
		}
	}
}
