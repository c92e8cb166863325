/*
 * Checks the video facades against DamServer: each call forwards its arguments and returns the
 * registered answer. registerEncodedProxy is expected on the local interface. The shot list facade
 * reads its two ids from separate server methods. The async submitter delivers its job on another
 * thread, so that test polls for the recorded call.
 */
package com.eldanex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.legacy.services.LegacyVideoServices;
import com.eldanex.video.services.ShotListEditorServices;
import com.eldanex.video.interfaces.VideoServiceLocal;
import com.eldanex.video.services.VideoServices;
import com.eldanex.video.util.AsyncVideoImportSubmitter;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.fielded.data.PlayerInfo;
import standin.server.Call;
import standin.server.DamServer;

/**
 * The video facades, each through JNDI to the server stand-in.
 */
public class VideoFacadesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void videoServicesStoresAndReadsTranscodeJobs() throws Exception {
		VideoTranscodeJob job = new VideoTranscodeJob();
		job.setJobId("job-1");
		DamServer.answer("getTranscodeJob", job);
		DamServer.answer("createOrUpdateVideoTranscodeJob", "job-1");

		// The job id is forwarded as the first argument and the stored job returned unchanged.
		assertSame(job, VideoServices.getInstance().getTranscodeJob("job-1", session));
		assertEquals("job-1", DamServer.lastCall("getTranscodeJob").args[0]);
		assertEquals("job-1", VideoServices.getInstance().createOrUpdateVideoTranscodeJob(job, session));
		assertSame(job, DamServer.lastCall("createOrUpdateVideoTranscodeJob").args[0]);
	}

	@Test
	@SuppressWarnings("deprecation")
	public void registerEncodedProxyReachesTheLocalBean() throws Exception {
		VideoData data = new VideoData();
		// The data is the second argument and the boolean the fourth; the asset id and URL are not
		// checked.
		VideoServices.getInstance().registerEncodedProxy(new AssetIdentifier("a1"), data, "http://127.0.0.1/dav", true, session);
		Call c = DamServer.lastCall("registerEncodedProxy");
		assertSame(VideoServiceLocal.class, c.iface);
		assertSame(data, c.args[1]);
		assertEquals(Boolean.TRUE, c.args[3]);
	}

	@Test
	public void legacyVideoServicesReadsPlayers() throws Exception {
		PlayerInfo[] players = new PlayerInfo[0];
		DamServer.answer("retrievePlayerInfo", players);
		String[] formats = { "MPEG4" };

		assertSame(players, LegacyVideoServices.getInstance().retrievePlayerInfo(formats, session));
		assertSame(formats, DamServer.lastCall("retrievePlayerInfo").args[0]);
	}

	@Test
	public void shotListIdsAndShotIdsComeFromTheirOwnBeanMethods() throws Exception {
		DamServer.answer("getNextShotListId", Long.valueOf(5));
		DamServer.answer("getNextShotId", Long.valueOf(9));

		// The different answers, 5 and 9, show each getter reads its own server method; the Long
		// answers come back as primitive longs.
		assertEquals(5L, ShotListEditorServices.getInstance().getNextShotListId(session));
		assertEquals(9L, ShotListEditorServices.getInstance().getNextShotId(session));
		assertNotNull(DamServer.lastCall("getNextShotId"));
	}

	@Test
	public void asyncImportSubmitsTheJobOnItsOwnThread() throws Exception {
		VideoImportJob job = new VideoImportJob();
		job.setXmlFileAsString("<import/>");
		// submitImport can return before the call is made, so the recorded call may not exist yet.
		new AsyncVideoImportSubmitter(job, session).submitImport();

		Call call = null;
		// Polls every 50 ms for up to 100 tries, about five seconds in all, until the call
		// appears.
		for (int i = 0; i < 100 && call == null; i++) {
			Thread.sleep(50);
			call = DamServer.lastCall("submitVideoImportJob");
		}
		assertNotNull(call);
		// Job and session are forwarded as they are, in that order.
		assertSame(job, call.args[0]);
		assertSame(session, call.args[1]);
	}
}
