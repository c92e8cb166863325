/*
 * Builds and sends one MIME email with JavaMail and reports the outcome through the inherited send
 * contract. The destination setters split semicolon-separated address strings into arrays. The
 * plain setters store the sender, subject, body, server and HTML flag. Files queued in the
 * inherited fileList become attachments. send() then builds the session and message from these
 * fields, returning 0 on success or -2 with sendErrorDesc filled in. setDestination must be called
 * before send(), because send() reads destList directly.
 */
package evsara.common.common;

import com.eldanex.common.email.SMTPAuthenticator;
import com.eldanex.common.encryption.common.EncryptionException;
import com.eldanex.common.encryption.encryption.SMTPAuthenticationData;
import com.eldanex.common.encryption.encryption.SMTPAuthenticationDataReader;
import com.eldanex.common.prefs.Preferences;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Forwards a file as an SMTP Mime attachment
 */
public class TForwardEmail extends TForward {

	private static final Log log = LogFactory.getLog(TForwardEmail.class);

	private static final String DEFAULT_STORE_PROTOCOL = "pop3";
	private static final String DEFAULT_TRANSPORT_PROTOCOL = "smtp";

	private String destList[];
	private String ccdestList[];
	private String replyTodestList[];
	private String from;
	private String subject;
	private String server;
	private Session session;
	private String body;
	private String toAddressList = "";
	private boolean isHTMLContent;

	/**
	 * Each call starts from a fresh message, but it reuses the same properties and the
	 * toAddressList field.
	 */
	@Override
	public int send() {
		int ret;

		sendErrorDesc = NO_ERROR;
		// System.getProperties() returns the JVM-wide properties object, so these entries stay
		// visible after the call. Properties rejects null values, so a null server or from throws
		// NullPointerException here, and that exception is not caught.
		Properties p = System.getProperties();
		p.put("mail.smtp.host", server);
		p.put("mail.smtp.user", from);
		p.put("mail.from", from);
		p.put("mail.store.protocol", "pop3");
		p.put("mail.transport.protocol", "smtp");
		try {
			// The port is read from the COMMON/SERVER preferences with 25 as the fallback. It is
			// stored as an autoboxed Integer rather than a String.
			int port = Preferences.getIntPreference("COMMON", "SERVER", "EMAIL_SERVER_PORT", 25);

			p.put("mail.smtp.port", port);

			// Create SMTP authenticator to connect to email server
			boolean emailServerAuthenticationEnabled = Boolean.parseBoolean(Preferences.getPreference(
					"COMMON", "SERVER", "EMAIL_SERVER_AUTHENTICATION_ENABLED", "false"));

			Session session = null;

			// When authentication is enabled, the stored SMTP credentials are wrapped in an
			// Authenticator. In both branches, mail.smtp.auth is set on the session's own
			// properties so that the transport knows whether to log in.
			if (emailServerAuthenticationEnabled) {
				SMTPAuthenticationData smtpData = SMTPAuthenticationDataReader.getSMTPAuthenticationData();
				Authenticator authenticator = new SMTPAuthenticator(smtpData.getUsername(), smtpData.getPassword());
				session = Session.getInstance(p, authenticator);
				session.getProperties().put("mail.smtp.auth", "true");
			} else {
				session = Session.getInstance(p, null);
				session.getProperties().put("mail.smtp.auth", "false");
			}

			MimeMessage msg = new MimeMessage(session);
			// The no-argument setFrom takes the sender from the mail.from property set above.
			msg.setFrom();

			// InternetAddress throws AddressException, a MessagingException, on a malformed entry,
			// which leads to the -2 path. toAddressList is a field, so each send appends every
			// address followed by a comma.
			int destCount = destList.length;
			InternetAddress[] addressList = new InternetAddress[destCount];
			for (int i = 0; i < destCount; i++) {

				toAddressList += destList[i] + ",";
				addressList[i] = new InternetAddress(destList[i]);
			}
			msg.setRecipients(Message.RecipientType.TO, addressList);

			// CC and Reply-To are optional. Each is skipped when its setter was never called or
			// produced an empty array.
			if (ccdestList != null && ccdestList.length > 0) {
				int ccDestCount = ccdestList.length;
				InternetAddress[] ccAddressList = new InternetAddress[ccDestCount];
				for (int i = 0; i < ccDestCount; i++) {
					ccAddressList[i] = new InternetAddress(ccdestList[i]);
				}
				msg.setRecipients(Message.RecipientType.CC, ccAddressList);
			}

			if (replyTodestList != null && replyTodestList.length > 0) {
				int replyToCount = replyTodestList.length;
				InternetAddress[] replyToAddressList = new InternetAddress[replyToCount];
				for (int i = 0; i < replyToCount; i++) {
					replyToAddressList[i] = new InternetAddress(replyTodestList[i]);
				}
				msg.setReplyTo(replyToAddressList);
			}

			if (subject != null && subject.length() > 0) {
				msg.setSubject(subject, "UTF-8");
			}

			// The body, when present, becomes the first part, encoded as UTF-8 HTML or plain text
			// according to isHTMLContent. Attachments follow in the order they were added.
			MimeMultipart multipart = new MimeMultipart();
			if (body != null && body.length() > 0) {
				MimeBodyPart bodyPart = new MimeBodyPart();
				if (isHTMLContent) {
					bodyPart.setText(body, "UTF-8", "html");
				} else {
					bodyPart.setText(body, "UTF-8");
				}
				multipart.addBodyPart(bodyPart);
			}

			// Add all the files
			Enumeration e = fileList.elements();
			while (e.hasMoreElements()) {
				File f = (File) e.nextElement();
				// Every attachment is labelled text/plain UTF-8 whatever its contents. Its file
				// name goes through MimeUtility.encodeText with base64 ("B") encoding so that
				// non-ASCII names survive in the header.
				MimeBodyPart bodyPart = new MimeBodyPart();
				FileDataSource fds = new FileDataSource(f);
				bodyPart.setDataHandler(new DataHandler(fds));
				bodyPart.setHeader("Content-Type", "text/plain; charset=UTF-8");
				bodyPart.setFileName(MimeUtility.encodeText(fds.getName(), "UTF-8", "B"));

				// add it
				multipart.addBodyPart(bodyPart);
			}
			msg.setContent(multipart);
			msg.setSentDate(new Date());
			Transport.send(msg);

			// The substring drops the trailing comma, so a@x,b@y, is logged as a@x,b@y.
			log.info("...Email has been sent to " + toAddressList.substring(0, (toAddressList.length() - 1))
					+ " with subject " + subject);
			ret = 0;
		} catch (MessagingException e) {
			// All four checked failures are handled the same way: the message is stored in
			// sendErrorDesc, logged, and -2 is returned. Runtime exceptions reach the caller.
			sendErrorDesc = "Error sending message: " + e.toString();
			log.error(sendErrorDesc);
			ret = -2;
		} catch (UnsupportedEncodingException uee) {
			sendErrorDesc = "Error sending message: " + uee.toString();
			log.error(sendErrorDesc);
			ret = -2;
		} catch (EncryptionException e) {
			sendErrorDesc = "Error sending message: " + e.toString();
			log.error(sendErrorDesc);
			ret = -2;
		} catch (IOException e) {
			sendErrorDesc = "Error sending message: " + e.toString();
			log.error(sendErrorDesc);
			ret = -2;
		}
		return ret;
	}

	/**
	 * The raw string is kept by the parent before it is split into destList. A null argument
	 * returns false and leaves destList unchanged. A string with no non-empty piece returns false
	 * and leaves destList as an empty array.
	 */
	@Override
	public boolean setDestination(String dest) {
		Vector destVector = new Vector();
		super.setDestination(dest);
		if (dest == null) {
			return false;
		}

		destVector = createDestinationList(dest);
		destList = new String[destVector.size()];
		destVector.copyInto(destList);
		if (destVector.size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Walks from one semicolon to the next and keeps only non-empty pieces, without trimming them.
	 * For example, a;;b; yields [a, b], while "a; b" keeps the leading space in " b". A null
	 * argument throws NullPointerException.
	 */
	public Vector<String> createDestinationList(String desString) {
		Vector destListVector = new Vector();
		int semi, lastSemi;
		String s;

		// Parse out the strings between the semicolons
		lastSemi = -1;
		do {
			semi = desString.indexOf(';', lastSemi + 1);
			if (semi == -1) {
				s = desString.substring(lastSemi + 1);
			} else {
				s = desString.substring(lastSemi + 1, semi);
			}
			if (s.length() > 0) {
				destListVector.addElement(s);
			}
			lastSemi = semi;
		} while (lastSemi != -1);

		return destListVector;
	}

	/**
	 * When both strings are non-empty, the CC string is appended directly to the parent's
	 * destination, with no separator added. It is then parsed into ccdestList with the same null
	 * and empty rules as setDestination.
	 */
	public boolean setCCDestination(String dest) {
		if (StringUtils.isNotEmpty(super.getDestination()) && StringUtils.isNotEmpty(dest)) {
			super.setDestination(super.getDestination().concat(dest));
		}

		if (dest == null) {
			return false;
		}

		Vector ccDestListVector = new Vector();

		ccDestListVector = createDestinationList(dest);

		ccdestList = new String[ccDestListVector.size()];
		ccDestListVector.copyInto(ccdestList);
		if (ccDestListVector.size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Follows the same steps as setCCDestination, but fills replyTodestList for the Reply-To
	 * header.
	 */
	public boolean setReplyToDestination(String dest) {
		if (StringUtils.isNotEmpty(super.getDestination()) && StringUtils.isNotEmpty(dest)) {
			super.setDestination(super.getDestination().concat(dest));
		}

		if (dest == null) {
			return false;
		}

		Vector replyToDestListVector = new Vector();
		replyToDestListVector = createDestinationList(dest);

		replyTodestList = new String[replyToDestListVector.size()];
		replyToDestListVector.copyInto(replyTodestList);
		if (replyToDestListVector.size() == 0) {
			return false;
		}

		return true;
	}
	/**
	 * Sets the from in the header
	 * 
	 * @param from
	 *            - a from email
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * Sets the subject in the header
	 * 
	 * @param subject
	 *            - the subject line
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Sets the body of the email
	 * 
	 * @param body
	 *            - the body of the email
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * Set the server name for send
	 * 
	 * @param server
	 *            - an SMTP server name
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @return the from
	 */
	public String getFrom() {
		return from;
	}

	/**
	 * @return the subject of the email
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @return the body of the email
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @return the SMTP server name
	 */
	public String getServer() {
		return server;
	}

	/**
	 * @return the destList
	 */
	public String[] getDestList() {
		return destList;
	}

	/**
	 * @return the ccdestList
	 */
	public String[] getCcdestList() {
		return ccdestList;
	}

	/**
	 * @return the replyTodestList
	 */
	public String[] getReplyTodestList() {
		return replyTodestList;
	}

	/**
	 * @return body content type is HTML or not
	 */
	public boolean isHTML() {
		return isHTMLContent;
	}

	/**
	 * How to set body content type is HTML or Text
	 * 
	 * @param isHTMLContent
	 *            - set true if body content type is HTML
	 */
	public void setHTML(boolean isHTMLContent) {
		this.isHTMLContent = isHTMLContent;
	}
}
