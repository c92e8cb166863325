/*
 * Reads notification texts through ConfigReader's static methods for event ids mapped in the
 * notification directory, and checks that an unmapped id gives null texts instead of an error.
 */
package evsara.admin.eventlog.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Notification e-mail text from the shipped notification directory
 * (EVENT_LOGGING/SERVER/NOTIFICATION_DIR).
 */
public class ConfigReaderTest {

	@Test
	public void customEmailForAMappedEvent() {
		// The directory is the relative path taken from the configuration.
		assertEquals("data/notification", ConfigReader.getNotificationDir());
		CustomEmail email = ConfigReader.getCustomEmail("3000110");
		assertEquals("teams@localhost", email.getFrom());
		assertEquals("New comment", email.getSubject());
		assertEquals("A comment was added to an item you follow.\n", email.getBodyText());
		assertEquals("text/plain; charset=UTF-8", email.getContentType());

		// Asked for fr_FR, the subject still comes back as this English text.
		assertEquals("Project state changed", ConfigReader.getEmailSubject("3000010", "fr_FR"));
		assertEquals("teams@localhost", ConfigReader.getEmailFrom("3000010"));
		// The one-argument body equals the three-argument form called with a null and an empty
		// string.
		assertEquals(ConfigReader.getEmailBody("3000010"), ConfigReader.getEmailBody("3000010", null, ""));
	}

	@Test
	public void unmappedEventHasNoText() {
		assertNull(ConfigReader.getEmailBody("4242"));
		// For an unmapped id getCustomEmail still returns an object, and only its fields are null.
		CustomEmail email = ConfigReader.getCustomEmail("4242");
		assertNull(email.getFrom());
		assertNull(email.getBodyText());
	}
}
