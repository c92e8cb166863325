/*
 * Checks Preferences lookups in three situations: values found in the shipped settings file,
 * values cached after the first read, and values fetched from the system service through DamServer
 * when the file has none. setUp resets DamServer's recorded calls and answers and clears the
 * CacheManager, so each test starts with nothing cached. Lookups that find nothing return the
 * caller's default, or null when no default is given.
 */
package com.eldanex.common.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.system.interfaces.SystemServiceLocal;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import standin.server.Call;
import standin.server.DamServer;

/**
 * Settings come from the shipped Tresource, are cached when cacheable, and fall back to the
 * system service for what the file lacks.
 */
public class PreferencesTest {

	@Before
	public void setUp() {
		// Both resets are needed. Otherwise a value cached by an earlier test could answer without
		// DamServer being asked, and lastCall could see an earlier test's calls.
		DamServer.reset();
		CacheManager.getInstance().clear();
	}

	@Test
	public void readsTresourceAndCachesIt() throws Exception {
		assertEquals("localhost", Preferences.getPreference("COMMON", "SERVER", "EMAIL_SERVER"));
		// The numeric text from the file is parsed, and the default of 1 is ignored.
		assertEquals(65536, Preferences.getIntPreference("COMMON", "SERVER", "FILE_COPY_CHUNK_SIZE", 1));
		// The file's -1 wins over the default of 5, so a negative value is not treated as missing.
		assertEquals(-1, Preferences.getIntPreference("COMMON", "SERVER", "DEFAULT_DOWNLOAD_COMPRESS_LEVEL", 5));
		// searchCache finds this entry only because the getPreference call above stored it.
		assertEquals("localhost", new TPrefJApi().searchCache("COMMON", "SERVER", "EMAIL_SERVER").getValue());

		Map<String, Object> client = Preferences.getAllPreferences("COMMON", "CLIENT");
		assertEquals("en_US", client.get("DEFAULT_LOCALE"));
		// lastCall returns null when no call of that name was recorded.
		assertNull("the file answered, the server was not asked", DamServer.lastCall("retrieveSystemSettingsUnderComponent"));
	}

	@Test
	public void fallsBackToTheSystemService() throws Exception {
		PrefData fromDb = new PrefData("COMMON", "SERVER", "NOT_IN_FILE", "db-value", PrefData.PrefDataType.STRING, true);
		// Registers what DamServer returns for that SystemServiceLocal operation; the file has no
		// NOT_IN_FILE entry, so the lookup reaches it.
		DamServer.answer(SystemServiceLocal.class, "retrieveSystemSettingsByPrefDataId", fromDb);

		assertEquals("db-value", Preferences.getPreference("COMMON", "SERVER", "NOT_IN_FILE"));
		Call c = DamServer.lastCall("retrieveSystemSettingsByPrefDataId");
		assertEquals(new PrefDataId("COMMON", "SERVER", "NOT_IN_FILE"), c.args[0]);
		assertNull(c.args[1]);

		PrefData all = new PrefData("NOWHERE", "CONFIG", "X", "7", PrefData.PrefDataType.INTEGER, true);
		// The whole component is answered as a map keyed by PrefDataId, and the INTEGER type turns
		// the text "7" into Integer 7.
		DamServer.answer("retrieveSystemSettingsUnderComponent", Collections.singletonMap(all.getPrefDataId(), all));
		assertEquals(Integer.valueOf(7), Preferences.getAllPreferences("NOWHERE", "CONFIG").get("X"));
	}

	@Test
	public void missingOrMistypedValuesGiveTheDefault() {
		// the server has nothing either: the default, or null
		assertEquals(42, Preferences.getIntPreference("COMMON", "SERVER", "NO_SUCH_NUMBER", 42));
		assertEquals("dflt", Preferences.getPreference("COMMON", "SERVER", "NO_SUCH_TEXT", "dflt"));
		assertNull(Preferences.getPreference("COMMON", "SERVER", "NO_SUCH_TEXT"));
		// a string value read as a number
		assertEquals(3, Preferences.getIntPreference("COMMON", "SERVER", "EMAIL_SERVER", 3));
		assertNotNull(Preferences.getPreference("JNDI", "CONFIG", "INITIAL_CONTEXT_FACTORY"));
	}
}
