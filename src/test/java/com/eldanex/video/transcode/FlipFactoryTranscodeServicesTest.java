/*
 * Tests FlipFactoryTranscodeServices against a FlipFactoryServerStandIn that records the MDML
 * messages it receives and answers status and result requests from XML the test puts in its maps.
 * Each test configures the adapter through cached settings: host, working path and UNC repository.
 * Status cases build action histories and failures, and the expected status and percentage are
 * checked. The retrieval case writes real proxy and keyframe files, points the result message at
 * them, and reads back the VideoContent passed to the DAM server's updateVideoData call.
 */
package com.eldanex.video.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoTextTrack;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.VideoContent;
import com.eldanex.video.transcode.services.FlipFactoryTranscodeServices;

import java.nio.file.Files;
import java.util.Collections;

import net.telestream.mdml.File;
import net.telestream.mdml.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.DamServer;
import standin.transcode.FlipFactoryServerStandIn;

/**
 * The FlipFactory adapter against a FlipFactory server stand-in: MDML submission for a known
 * user and factory, status from the action history, and retrieval of proxies, keyframes and
 * captions from the result message.
 */
public class FlipFactoryTranscodeServicesTest {

	/**
	 * A fresh temporary folder for each test, deleted afterwards; its root becomes WORKING_PATH,
	 * so sources staged under it can be mapped onto the UNC repository.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A new server for each test, so its users, statuses, results and submitted lists start empty.
	 */
	private FlipFactoryServerStandIn flip;
	private SecuritySession session;

	@Before
	public void setUp() throws Exception {
		// Clears calls and answers recorded on the DAM server, so lastCall in this test sees only
		// this test's calls.
		DamServer.reset();
		session = TranscodeTestSupport.session();
		flip = new FlipFactoryServerStandIn();
		// The user "transcode" owns one factory, "Proxy Factory" with id 7. The submit test
		// expects this user and factory in the MDML, and the refusal test asks for a factory
		// outside this list.
		flip.users.put("transcode", "<user name=\"transcode\"><factory name=\"Proxy Factory\" id=\"7\"/></user>");
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "TRANSCODE_HOST", flip.address());
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "WORKING_PATH", tmp.getRoot().getPath());
		// With WORKING_PATH as the temp root, a source at <root>/staging/movie.mov is expected to
		// become \\flip\share\staging\movie.mov, with backslashes throughout.
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "UNC_REPOSITORY", "//flip/share");
	}

	@After
	public void tearDown() {
		// Closed after every test because setUp creates a new server each time.
		flip.close();
		// Drops the overrides so this server's address and paths do not reach later tests.
		TranscodeTestSupport.clearSettings();
	}

	/**
	 * Writes a one-byte source into a new staging folder under the temp root so its path lies
	 * under WORKING_PATH. newFolder fails if the folder exists, so this can be called only once
	 * per test.
	 */
	private VideoConfig config(String factory) throws Exception {
		java.io.File source = new java.io.File(tmp.newFolder("staging"), "movie.mov");
		Files.write(source.toPath(), new byte[] { 1 });
		VideoConfig config = new VideoConfig();
		config.setSrcFileNames(Collections.singletonList(source.getPath()));
		config.setAssetId(new AssetIdentifier("a1"));
		config.setJobInstanceId("inst-1");
		// The factory name given here is checked against the user's factory list at submit time.
		config.setTranscodeJob(factory);
		return config;
	}

	@Test
	public void submitAddressesTheUsersFactoryWithTheUncSource() throws Exception {
		// The returned job id is expected to be the id of the message the server received.
		String jobId = new FlipFactoryTranscodeServices().submitVideoForTranscode(config("Proxy Factory"), session);

		Message sent = flip.submitted.get(0);
		assertEquals(sent.getMessageID(), jobId);
		String xml = sent.serialize();
		assertTrue(xml, xml.contains("user=\"transcode\"") && xml.contains("name=\"Proxy Factory\""));
		// The first "original" file of the first content item carries the source path.
		File original = sent.getParcel().getContents()[0].getFiles("original")[0];
		assertEquals("\\\\flip\\share\\staging\\movie.mov", original.getPath());
		// The subject joins the source file name and the job instance id set in config.
		assertEquals("movie.mov##ProcessInstanceId=inst-1", sent.getEnvelope().getSubject());
	}

	/**
	 * "Other Factory" is not in the user's list, so the submit must throw before a job id is
	 * returned.
	 */
	@Test(expected = BaseTeamsException.class)
	public void submitRefusesAFactoryTheUserDoesNotHave() throws Exception {
		new FlipFactoryTranscodeServices().submitVideoForTranscode(config("Other Factory"), session);
	}

	@Test
	public void statusAveragesTheTranslateSessions() throws Exception {
		// J1 is still translating with two sessions at 40 and 70 percent, which are expected to
		// average to (40 + 70) / 2 = 55.
		flip.statuses.put("J1", "<status><action type=\"monitor\" occured=\"26/01/02 03:04:05 UTC\"/>"
				+ "<action type=\"translate\" occured=\"26/01/02 03:05:05 UTC\"><session percentage=\"40\"/>"
				+ "<session percentage=\"70\"/></action></status>");
		// J2 has completed but carries a failure, so it is expected to report ERROR at 100 percent
		// with the failure's detail.
		flip.statuses.put("J2", "<status><action type=\"complete\" occured=\"26/01/02 03:09:05 UTC\"/>"
				+ "<failure detail=\"disk full\"/></status>");
		FlipFactoryTranscodeServices adapter = new FlipFactoryTranscodeServices();

		TranscodeStatus running = adapter.getTranscodeStatus("J1", session);
		assertEquals("STARTED", running.getStatus());
		assertEquals(55, running.getProcessComplete());
		assertNotNull(running.getSubmissionTime());
		assertNotNull(running.getStartedTime());
		TranscodeStatus failed = adapter.getTranscodeStatus("J2", session);
		assertEquals("ERROR", failed.getStatus());
		assertEquals(100, failed.getProcessComplete());
		assertEquals("disk full", failed.getErrorDetail());
	}

	@Test
	public void statusStaysErrorWhenTheLatestActionIsTranslate() throws Exception {
		// The latest action here is translate, yet the failure element still makes the status
		// ERROR rather than STARTED.
		flip.statuses.put("J3", "<status><action type=\"translate\" occured=\"26/01/02 03:05:05 UTC\"><session percentage=\"40\"/></action>"
				+ "<failure detail=\"codec\"/></status>");

		TranscodeStatus failed = new FlipFactoryTranscodeServices().getTranscodeStatus("J3", session);
		assertEquals("ERROR", failed.getStatus());
		assertEquals("codec", failed.getErrorDetail());
	}

	@Test
	public void retrieveRegistersProxyKeyframesAndCaptions() throws Exception {
		// The proxy and keyframe files exist on disk because the result message points at their
		// local paths.
		java.io.File out = tmp.newFolder("out");
		java.io.File proxy = new java.io.File(out, "movie.mp4");
		Files.write(proxy.toPath(), new byte[] { 1, 2 });
		java.io.File kf1 = new java.io.File(out, "kf1.jpg");
		java.io.File kf2 = new java.io.File(out, "kf2.jpg");
		Files.write(kf1.toPath(), new byte[] { 3 });
		Files.write(kf2.toPath(), new byte[] { 4 });
		// The result has the original, a duplicate (the proxy) with codec details and a 20 second
		// duration, keyframes at 0 and 10 seconds, an input characteristics label, a timecode
		// track and one caption marker.
		flip.results.put("J1", "<message id=\"J1\" uuid=\"J1\"><parcel><content type=\"movie\" name=\"movie\">"
				+ "<file type=\"original\" name=\"movie.mov\" path=\"\\\\flip\\share\\movie.mov\" size=\"1000\"/>"
				+ "<file type=\"duplicate\" name=\"movie.mp4\" path=\"" + proxy.getPath() + "\" size=\"2\" duration=\"00:00:20:00\">"
				+ "<container><codec>H.264<video-codec>avc1<frame-rate>25</frame-rate><video-rate>800</video-rate></video-codec>"
				+ "<frame-width>640</frame-width><frame-height>360</frame-height>"
				+ "<audio-codec>aac</audio-codec><audio-profile sample-rate=\"48000\" sample-size=\"16\" channels=\"2\">"
				+ "Stereo</audio-profile></codec></container></file>"
				+ "<file type=\"keyframe\" name=\"Keyframe\" path=\"" + kf1.getPath() + "\" timecode=\"00:00:00:00\"/>"
				+ "<file type=\"keyframe\" name=\"Keyframe\" path=\"" + kf2.getPath() + "\" timecode=\"00:00:10:00\"/>"
				+ "<label name=\"Input Characteristics\"><parameter name=\"frameWidth\" value=\"1920\"/>"
				+ "<parameter name=\"frameHeight\" value=\"1080\"/></label>"
				+ "<track name=\"Timecode\" uuid=\"{6F9619FF-8B86-D011-B42D-00C04FC964FF}\"><timecode>00:00:00:00@25</timecode></track>"
				+ "<track name=\"Closed Captions\" uuid=\"{6F9619FF-8B86-D011-B42D-00C04FC96400}\">"
				+ "<marker time=\"20000000\" duration=\"10000000\" content-type=\"text/plain\">Hello</marker></track>"
				+ "</content></parcel></message>");
		Asset asset = new Asset(new AssetIdentifier("a1"));
		asset.setName("movie.mov");
		// retrieveAssets returns the asset named movie.mov, the name expected as the master's
		// essence name. Lock and unlock answer with empty bulk results.
		DamServer.answer("retrieveAssets", new Asset[] { asset });
		DamServer.answer("lockAssets", new BulkAssetResult());
		DamServer.answer("unlockAssets", new BulkAssetResult());

		// No VideoData is passed in, so the master's figures have to come from the result message.
		new FlipFactoryTranscodeServices().retrieveAndUpdateVideoData("J1", "a1", null, session);

		// The first argument of the last updateVideoData call is the VideoContent the adapter
		// built.
		VideoContent content = (VideoContent) DamServer.lastCall("updateVideoData").args[0];
		VideoData master = content.getAssetMetadata();
		assertEquals("movie.mov", master.getDigitalEssenceName());
		assertEquals(25f, master.getFrameRate(), 0.001f);
		// The master width of 1920 matches the input characteristics label; the proxy in the same
		// message is 640 wide.
		assertEquals(1920, master.getFrameWidth());
		assertEquals("PAL", master.getStandard());
		assertEquals(2, content.getKeyFrames().size());
		// The caption at 2 seconds falls between the keyframes at 0 and 10 seconds, so it is
		// expected on the first keyframe.
		VideoTextTrack caption = content.getKeyFrames().get(0).getVideoTextTracks()[0];
		assertEquals("Hello", caption.getTextData());
		// A marker time of 20000000 is expected to give 2000 ms, a ratio of 10000 to one, and
		// 00:00:02:00 in SMPTE at 25 fps.
		assertEquals(2000, caption.getMsecTimecodeStart());
		assertEquals("00:00:02:00", caption.getSmpteTimecodeStart());
		VideoData proxyData = content.getVideoProxyData().get(0);
		assertEquals("movie.mp4", proxyData.getDigitalEssenceName());
		assertEquals(640, proxyData.getFrameWidth());
		assertEquals(48000, proxyData.getAudioSampleRate());
		// Both proxy and master are expected to end at 00:00:20:00, the duplicate's duration.
		assertEquals("00:00:20:00", proxyData.getEndSmpte());
		assertEquals("00:00:20:00", master.getEndSmpte());
	}
}
