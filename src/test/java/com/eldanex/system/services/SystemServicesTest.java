/*
 * Checks two parts of the system facade. retrievePublicSystemSetting fetches a setting from
 * DamServer and returns it only if the setting is marked public. The locale helpers build their
 * display-name map and bundles from the locale settings without calling the server. setUp resets
 * the recorded calls, so the final count of zero covers only the locale test.
 */
package com.eldanex.system.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.PrefDataId;
import com.eldanex.security.SecuritySession;
import com.eldanex.system.LocaleBundle;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * SystemServices joined to the server stand-in, and its three local methods that read the
 * locale settings without a server call.
 */
public class SystemServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void publicSettingsOnlyComeBackWhenPublic() throws Exception {
		// DamServer returns this same setting object both times; only its public flag changes
		// between the two calls.
		PrefDataId id = new PrefDataId("COMMON", "CLIENT", "X");
		PrefData setting = new PrefData("COMMON", "CLIENT", "X", "v", PrefData.PrefDataType.STRING, true);
		DamServer.answer("retrieveSystemSettingsByPrefDataId", setting);
		// The setting is not yet marked public, so the facade returns null even though the server
		// answered.
		assertNull(SystemServices.getInstance().retrievePublicSystemSetting(session, id));
		setting.setPublicSystemConfiguration(true);
		assertSame(setting, SystemServices.getInstance().retrievePublicSystemSetting(session, id));
		assertEquals(id, DamServer.lastCall("retrieveSystemSettingsByPrefDataId").args[0]);
	}

	@Test
	public void localeBundlesFromTheSettings() throws Exception {
		Map<String, String> locales = SystemServices.getInstance().getLocaleDisplayNameToTokenMap();
		// The values come in the order en_US, fr_FR, de_DE, and the French entry is keyed by its
		// display name written in French.
		assertEquals("[en_US, fr_FR, de_DE]", locales.values().toString());
		assertEquals("fr_FR", locales.get("français (France)"));

		// A bare language code resolves to the full fr_FR token, and the bundle path is built with
		// the platform file separator.
		LocaleBundle login = SystemServices.getInstance().getLoginLocaleBundleForLocale("fr");
		assertEquals("fr_FR", login.getLocaleString());
		assertEquals(File.separator + "locale" + File.separator + "fr_FR" + File.separator + "login.properties",
				login.getResourceFileLocation());
		// an unsupported locale falls back to the default locale of the settings
		assertEquals("en_US", SystemServices.getInstance().getLoginLocaleBundleForLocale("xx").getLocaleString());

		LocaleBundle english = SystemServices.getInstance().getEnglishLocaleBundle();
		assertEquals(File.separator + "locale" + File.separator + "en_US" + File.separator + "application.properties",
				english.getResourceFileLocation());
		// DamServer recorded no calls, showing the three locale methods read only local settings.
		assertEquals("no server call", 0, DamServer.calls().size());
	}
}
