/*
 * Checks text lookup, property bundle loading, and date and number formatting in TeamsI18n. A
 * lookup that finds nothing returns the key itself. Bundles are read from a base directory that is
 * passed as a path prefix. A custom bundle chains to a regular one through setParentBundle, so
 * keys it lacks fall through to the parent. The property test writes its files into a JUnit
 * temporary folder, so it needs no installed data.
 */
package evsara.common.teamsi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.common.common.TeamsException;

/**
 * Texts from the bundles under $TEAMS_HOME/data/i18n, property bundles with locale fallback and
 * custom overrides, and dates in the configured display format.
 */
public class TeamsI18nTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void textsFallBackToTheKey() {
		assertEquals("Security context is null", TeamsI18n.getText("Security context is null"));
		// A blank key comes back as the empty string, not as the spaces given.
		assertEquals("", TeamsI18n.getText("  "));
		assertEquals("x.key", TeamsI18n.getText("x.key", "no.such.Bundle", Locale.US));
		assertEquals("The facet name cannot be blank",
				new TeamsException("The facet name cannot be blank").getLocalizedMessage(Locale.US));
	}

	@Test
	public void propertyBundlesUseTheClosestLocaleAndCustomValues() throws Exception {
		File dir = tmp.newFolder("i18n");
		// The bye line shows that a value is split only at its first '='. The hello line shows
		// that spaces around the key and the value are dropped.
		FileUtils.writeStringToFile(new File(dir, "Msgs.properties"), "# texts\nhello = Hello\nbye=Bye=now\n", "UTF-8");
		FileUtils.writeStringToFile(new File(dir, "Msgs_fr.properties"), "hello=Bonjour\n", "UTF-8");
		FileUtils.writeStringToFile(new File(dir, "custom/Msgs_fr.properties"), "hello=Salut\n", "UTF-8");
		String base = dir.getPath() + File.separator;

		TeamsPropertyResourceBundle fr = TeamsPropertyResourceBundle.getBundle("Msgs", Locale.FRANCE, base);
		// No Msgs_fr_FR.properties exists, so fr_FR falls back to the fr file, and
		// getFullPathForPropertiesFile names the file that was chosen.
		assertEquals(base + "Msgs_fr.properties", fr.getFullPathForPropertiesFile());
		// The lookup key is trimmed as well.
		assertEquals("Bonjour", fr.getString(" hello "));
		// There is no de file, so Germany gets the base Msgs.properties.
		TeamsPropertyResourceBundle de = TeamsPropertyResourceBundle.getBundle("Msgs", Locale.GERMANY, base);
		assertEquals("Hello", de.getString("hello"));
		assertEquals("Bye=now", de.getString("bye"));

		TeamsPropertyResourceBundle custom = TeamsPropertyResourceBundle.getBundle("Msgs", Locale.FRANCE, base + "custom" + File.separator);
		// The custom bundle holds only hello, so bye is found through the parent de bundle.
		custom.setParentBundle(de);
		assertEquals("Salut", custom.getString("hello"));
		assertEquals("Bye=now", custom.getString("bye"));
		try {
			// A base name with no file for any locale fails when the bundle is loaded, with
			// FileNotFoundException.
			TeamsPropertyResourceBundle.getBundle("None", Locale.US, base);
			fail("a bundle without a file is refused");
		} catch (java.io.FileNotFoundException expected) {
		}
		try {
			// Unlike TeamsI18n.getText, a bundle throws MissingResourceException for an absent
			// key.
			de.getString("missing");
			fail();
		} catch (MissingResourceException expected) {
		}
	}

	@Test
	public void datesUseTheConfiguredFormat() throws Exception {
		// The display format puts the month first, so 5 March 2024 prints as 03/05/2024 and parses
		// back to the same midnight Date.
		assertEquals("MM/dd/yyyy", TeamsI18n.getDateFormatString());
		Date date = new GregorianCalendar(2024, Calendar.MARCH, 5).getTime();
		assertEquals("03/05/2024", TeamsI18n.formatDate(date));
		assertEquals(date, TeamsI18n.createDateFromString("03/05/2024"));
		// A String that is not a Date comes back unchanged.
		assertEquals("not a date", TeamsI18n.formatDate("not a date"));
	}

	@Test
	public void numbersUseTheLocaleOfEachCall() {
		// The locale of each call picks the separators: a comma for grouping and a point for
		// decimals in the US, and the reverse in Germany.
		assertEquals("1,234.5", TeamsI18n.formatDouble(1234.5, Locale.US));
		assertEquals("1.234,5", TeamsI18n.formatDouble(1234.5, Locale.GERMANY));
	}
}
