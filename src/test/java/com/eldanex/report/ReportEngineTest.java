package com.eldanex.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.PrefDataId;
import com.eldanex.initializer.ServerInitializer;
import com.eldanex.report.factory.OTMMReportEngine;
import com.eldanex.report.factory.ReportFactory;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.DamServer;

/**
 * The BIRT report engine starts with the real BIRT runtime only when REPORT/CONFIG/
 * BIRT_REPORT_ENABLED is true, as it is at server start with the shipped settings.
 */
public class ReportEngineTest {

	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();

	/** The engine log goes to the settings home's logs folder, fixed when ReportFactory loads. */
	@BeforeClass
	public static void logToATemporaryHome() throws Exception {
		// ReportFactory fixes its log folder from TEAMS_HOME while the class loads, so the
		// property must be set before Class.forName.
		String teamsHome = System.getProperty("TEAMS_HOME");
		System.setProperty("TEAMS_HOME", home.getRoot().getPath());
		try {
			Class.forName(ReportFactory.class.getName());
		} finally {
			// Restores the old value so other tests see it unchanged; System.setProperty refuses a
			// null value, so an unset property is cleared instead.
			if (teamsHome != null) {
				System.setProperty("TEAMS_HOME", teamsHome);
			} else {
				System.clearProperty("TEAMS_HOME");
			}
		}
	}

	/**
	 * Resets the server answers so this preference is the only configuration served.
	 */
	private static void enabled(String value) {
		PrefDataId id = new PrefDataId("REPORT", "CONFIG", "BIRT_REPORT_ENABLED");
		PrefData data = new PrefData(id);
		data.setValue(value);
		DamServer.reset();
		DamServer.answer("retrievePublicSystemConfiguration", Collections.singletonMap(id, data));
	}

	@Test
	public void reportEngineStartsOnlyWhenEnabled() throws Exception {
		enabled("false");
		// With the flag "false" the start must leave no engine behind.
		OTMMReportEngine.startReportServer();
		assertNull(ReportFactory.getEngine());
	}

	/** Enabled in the settings home's public system configuration, which the server serves. */
	@Test
	public void serverStartMakesTheReportEngine() throws Exception {
		DamServer.reset();
		ServerInitializer.start();
		try {
			assertNotNull(ReportFactory.getEngine());
			assertNotNull(ReportFactory.getEngine().getConfig());
		} finally {
			// Shuts down and clears the engine so later tests, which expect no engine, start from
			// null.
			ServerInitializer.shutdown();
			ReportFactory.setEngine(null);
		}
	}
}
