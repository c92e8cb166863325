/*
 * Checks that each export-related facade singleton forwards its call to DamServer. Arguments are
 * recorded in the order given, and DamServer's answer is handed back, either as the same object
 * or, for the export process, as an equal Long. retrieveExportListById is the one that reshapes
 * data: it wraps the single id in an array, returns the list for a one-element answer and gives
 * null for a two-element one. The timer services take no session.
 */
package com.eldanex.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.services.ExportListServices;
import com.eldanex.export.services.ExportServices;
import com.eldanex.export.services.ExportStatusTimerServices;
import com.eldanex.export.services.ExportTemplateServices;
import com.eldanex.export.services.TelestreamStitchingTranscodeStatusTimerServices;
import com.eldanex.export.templates.DeliveryTemplate;
import com.eldanex.export.youtube.YouTubeAuthCredentials;
import com.eldanex.export.youtube.services.YouTubeConfigurationServices;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ExportFacadesTest {

	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Before
	public void setUp() {
		// Every test reads DamServer.lastCall, so answers and calls from earlier tests are cleared
		// first.
		DamServer.reset();
	}

	@Test
	public void exportServicesStartsExportProcess() throws Exception {
		// The answer is a boxed Long 42, so the facade's result compares equal to
		// Long.valueOf(42L) below.
		DamServer.answer("startExportProcess", 42L);
		ExportList list = new ExportList("list", false, "d", "n");
		assertEquals(Long.valueOf(42L), ExportServices.getInstance().startExportProcess(list, null, session));
		Call c = DamServer.lastCall("startExportProcess");
		assertEquals(Arrays.asList(list, null, session), Arrays.asList(c.args));
	}

	@Test
	public void exportListServicesReturnsOnlyASingleMatch() throws Exception {
		ExportList list = new ExportList("list", false, "d", "n");
		DamServer.answer("retrieveExportListById", new ExportList[] {list});
		TeamsNumberIdentifier id = new TeamsNumberIdentifier(7L);
		assertSame(list, ExportListServices.getInstance().retrieveExportListById(id, Boolean.TRUE, session));
		Call c = DamServer.lastCall("retrieveExportListById");
		// The single id reaches the server wrapped in an Object array, which the cast and asList
		// unpack for comparison.
		assertEquals(Arrays.asList(id), Arrays.asList((Object[]) c.args[0]));
		assertEquals(Boolean.TRUE, c.args[1]);

		// With two matches the lookup gives null instead of either list.
		DamServer.answer("retrieveExportListById", new ExportList[] {list, list});
		assertNull(ExportListServices.getInstance().retrieveExportListById(id, Boolean.TRUE, session));
	}

	@Test
	public void exportTemplateServicesDeliversAssets() throws Exception {
		Map<String, String> urls = Collections.singletonMap("a1", "http://127.0.0.1/a1");
		DamServer.answer("deliverAssets", urls);
		DeliveryTemplate dt = new DeliveryTemplate();
		TeamsIdentifier dir = new TeamsIdentifier("md1");
		// deliverAssets returns the server's asset-to-URL map itself, which assertSame checks by
		// identity.
		assertSame(urls, ExportTemplateServices.getInstance().deliverAssets(dir, dt, session));
		assertEquals(Arrays.asList(dir, dt, session), Arrays.asList(DamServer.lastCall("deliverAssets").args));
	}

	@Test
	public void youTubeConfigurationServicesSavesCredentials() throws Exception {
		YouTubeAuthCredentials credentials = new YouTubeAuthCredentials();
		// saveYouTubeAuthCredentials returns nothing, so only the recorded arguments are checked.
		YouTubeConfigurationServices.getInstance().saveYouTubeAuthCredentials(credentials, session);
		Call c = DamServer.lastCall("saveYouTubeAuthCredentials");
		assertEquals(Arrays.asList(credentials, session), Arrays.asList(c.args));
	}

	@Test
	public void timerServicesStartMonitoringThroughTheLocalView() throws Exception {
		ExportList list = new ExportList("list", false, "d", "n");
		// Nulls passed as the first two arguments reach DamServer as nulls, so the facade forwards
		// them untouched.
		ExportStatusTimerServices.getInstance().monitorExportContent(null, null, list, "/tmp/r1");
		assertEquals(Arrays.asList(null, null, list, "/tmp/r1"), Arrays.asList(DamServer.lastCall("monitorExportContent").args));

		Hashtable<String, String> jobs = new Hashtable<String, String>();
		// The ints 30 and 8080 are recorded boxed as Integer, matching the autoboxed values in the
		// expected list.
		TelestreamStitchingTranscodeStatusTimerServices.getInstance().monitorTelestreamStitchingTranscodeContent(30, jobs,
				"/tmp/t", "a@b", "127.0.0.1", 8080);
		Call c = DamServer.lastCall("monitorTelestreamStitchingTranscodeContent");
		assertEquals(Arrays.asList(30, jobs, "/tmp/t", "a@b", "127.0.0.1", 8080), Arrays.asList(c.args));

		ExportTemplateServices.getInstance().runJobtransformationsAnddeliverAssets(null, list, null, null, null, true, session);
		// Only the true flag, the argument at index 5, is checked for this call.
		assertEquals(Boolean.TRUE, DamServer.lastCall("runJobtransformationsAnddeliverAssets").args[5]);
	}
}
