package com.eldanex.video.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoData;
import com.eldanex.video.transcode.helper.CarbonXml;
import com.eldanex.video.transcode.helper.JobCommand;
import com.eldanex.video.transcode.helper.JobEvaluateReply;
import com.eldanex.video.transcode.helper.JobQueryReply;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.VideoContent;
import com.eldanex.video.transcode.services.RhozetTranscodeServices;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

import standin.server.DamServer;
import standin.transcode.CarbonServerStandIn;

/**
 * The Rhozet Carbon adapter against a Carbon server stand-in: the request documents it builds,
 * job queueing, job status and retrieval of proxy and keyframes into the asset.
 */
public class RhozetTranscodeServicesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private CarbonServerStandIn carbon;
	private SecuritySession session;

	@Before
	public void setUp() throws Exception {
		DamServer.reset();
		session = TranscodeTestSupport.session();
		carbon = new CarbonServerStandIn();
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "TRANSCODE_HOST", "127.0.0.1");
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "TRANSCODE_PORT", String.valueOf(carbon.port()));
		// The job name "RHOZET_PROXY" is looked up as a setting, and its value becomes the
		// destination PresetGUID.
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "RHOZET_PROXY", "{PRESET-PROXY}");
	}

	@After
	public void tearDown() throws Exception {
		carbon.close();
		TranscodeTestSupport.clearSettings();
	}

	@Test
	public void carbonXmlBuildsACommandDocumentAndReadsAJobDocument() throws Exception {
		// The API version and task type become the CarbonAPIVer and TaskType attributes of the
		// cnpsXML root.
		CarbonXml root = new CarbonXml("1.2", "JobCommand");
		root.setJobCommand(new JobCommand("{G1}", "QueryInfo"));
		String xml = root.createXML();

		Element parsed = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new org.xml.sax.InputSource(new java.io.StringReader(xml))).getDocumentElement();
		assertEquals("cnpsXML", parsed.getNodeName());
		assertEquals("JobCommand", parsed.getAttribute("TaskType"));
		Element command = (Element) parsed.getElementsByTagName("JobCommand").item(0);
		assertEquals("{G1}", command.getAttribute("GUID"));
		assertEquals("QueryInfo", command.getAttribute("Command"));

		// Attributes with type suffixes are parsed into numbers; "Inpoint.QWD" becomes a Long.
		CarbonXml read = new CarbonXml(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new org.xml.sax.InputSource(new java.io.StringReader("<cnpsXML CarbonAPIVer=\"1.2\" TaskType=\"JobQueue\">"
						+ "<Sources><Module_0 Filename=\"C:\\in\\a.mov\" Inpoint.QWD=\"5\"/></Sources>"
						+ "<Destinations><Module_0 PresetGUID=\"{P}\"/></Destinations></cnpsXML>"))).getDocumentElement());
		assertEquals("JobQueue", read.getTaskType());
		assertEquals("C:\\in\\a.mov", read.getSources().getSourceAt(0).getFilename());
		assertEquals(Long.valueOf(5), read.getSources().getSourceAt(0).getInpointQWD());
		assertEquals("{P}", read.getDestinations().getDestinations().get(0).getPresetGUID());
	}

	@Test
	public void repliesWithIndentationAreRead() throws Exception {
		// Replies are read with whitespace text between elements, so reading must skip indentation
		// nodes and not treat them as modules.
		JobEvaluateReply evaluated = new JobEvaluateReply(new java.io.StringReader("<Reply Success=\"TRUE\">\n <JobEvaluateResult>\n  <Sources>\n"
				+ "   <Module_0 Filename=\"C:\\in\\a.mov\">\n    <PublicDescription Duration.QWD=\"27000\">\n     <Video Size_X.DWD=\"640\"/>\n"
				+ "    </PublicDescription>\n   </Module_0>\n  </Sources>\n </JobEvaluateResult>\n</Reply>\n"));
		assertEquals(Integer.valueOf(640), evaluated.getJobEvaluateResult().getSources().getSourceAt(0).getPublicDescription().getVideo().getSizeX());

		JobQueryReply queried = new JobQueryReply(new java.io.StringReader("<Reply Success=\"TRUE\">\n <Job GUID=\"{J1}\">\n  <Destinations>\n"
				+ "   <Module_0>\n    <TargetFiles File_0=\"C:\\out\\a.mp4\"/>\n   </Module_0>\n  </Destinations>\n </Job>\n</Reply>\n"));
		assertEquals("C:\\out\\a.mp4", queried.getJob().getDestinations().getDestinations().get(0).getTargetFiles().getTargetFile(0));
	}

	@Test
	public void submitQueuesTheSourcesWithThePresetAndStatusFollowsTheJob() throws Exception {
		File source = new File(tmp.newFolder("staging"), "movie.mov");
		Files.write(source.toPath(), new byte[] { 1 });
		VideoConfig config = new VideoConfig();
		config.setSrcFileNames(Collections.singletonList(source.getPath()));
		config.setAssetId(new AssetIdentifier("a1"));
		config.setJobInstanceId("inst-1");
		config.setTranscodeJob("RHOZET_PROXY");
		RhozetTranscodeServices adapter = new RhozetTranscodeServices();

		String guid = adapter.submitVideoForTranscode(config, session);

		assertTrue(carbon.jobInfo.containsKey(guid));
		Element request = carbon.requests.get(0).getDocumentElement();
		assertEquals("JobQueue", request.getAttribute("TaskType"));
		Element sourceModule = CarbonServerStandIn.elements(CarbonServerStandIn.elements(request, "Sources").get(0), "Module").get(0);
		// Carbon receives Windows-style paths, so every '/' in the local source path is sent as
		// '\'.
		assertEquals(source.getPath().replace('/', '\\'), sourceModule.getAttribute("Filename"));
		Element destination = CarbonServerStandIn.elements(CarbonServerStandIn.elements(request, "Destinations").get(0), "Module").get(0);
		assertEquals("{PRESET-PROXY}", destination.getAttribute("PresetGUID"));

		// CheckInTime becomes the submission time. An ERROR job reports its own progress (40) and
		// has no completed time.
		carbon.jobInfo.put(guid, "Status=\"ERROR\" Progress.DWD=\"40\" CheckInTime=\"2026-01-02 03:04:05\" ErrorDesc=\"codec\"");
		TranscodeStatus status = adapter.getTranscodeStatus(guid, session);
		assertEquals("ERROR", status.getStatus());
		assertEquals(40, status.getProcessComplete());
		assertEquals("codec", status.getErrorDetail());
		Calendar checkIn = Calendar.getInstance();
		checkIn.setTime(status.getSubmissionTime());
		assertEquals(2026, checkIn.get(Calendar.YEAR));
		assertNull(status.getCompletedTime());
		// A GUID the server does not know yields null, not an exception.
		assertNull(adapter.getTranscodeStatus("{UNKNOWN}", session));
	}

	@Test
	public void retrieveRegistersProxyAndKeyframesAndCleansUp() throws Exception {
		File out = tmp.newFolder("out");
		// Real MP4 headers are needed because the proxy's width is read from the file itself.
		File proxy = TranscodeTestSupport.mp4(new File(out, "movie.mp4"), 640, 360, 25, 20);
		// Keyframe timecodes come from the file names; "movie_00_00_10_00.jpg" becomes
		// 00:00:10:00.
		File kf1 = new File(out, "movie_00_00_00_00.jpg");
		File kf2 = new File(out, "movie_00_00_10_00.jpg");
		Files.write(kf1.toPath(), new byte[] { 1 });
		Files.write(kf2.toPath(), new byte[] { 2 });
		// The first destination lists the proxy output and the second the keyframe images.
		carbon.targets.put("{J1}", Arrays.asList(Collections.singletonList(proxy.getPath()),
				Arrays.asList(kf1.getPath(), kf2.getPath())));
		Asset asset = new Asset(new AssetIdentifier("a1"));
		asset.setName("movie.mov");
		DamServer.answer("retrieveAssets", new Asset[] { asset });
		DamServer.answer("lockAssets", new BulkAssetResult());
		DamServer.answer("unlockAssets", new BulkAssetResult());
		// Master metadata passed in is kept as is, so the 1920 width must survive retrieval.
		VideoData master = new VideoData(25f);
		master.setFrameWidth(1920);
		master.setFrameHeight(1080);

		new RhozetTranscodeServices().retrieveAndUpdateVideoData("{J1}", "a1", master, session);

		VideoContent content = (VideoContent) DamServer.lastCall("updateVideoData").args[0];
		VideoData proxyData = content.getVideoProxyData().get(0);
		assertEquals("movie.mp4", proxyData.getDigitalEssenceName());
		assertEquals(out.getPath(), proxyData.getDigitalEssenceLocation());
		assertEquals(640, proxyData.getFrameWidth());
		assertEquals(2, content.getKeyFrames().size());
		assertEquals("00:00:10:00", content.getKeyFrames().get(1).getSmpteTimecode());
		assertEquals(1920, content.getAssetMetadata().getFrameWidth());
		assertNotNull(DamServer.lastCall("unlockAssets"));
		List<String> sentTaskTypes = Arrays.asList(carbon.requests.get(0).getDocumentElement().getAttribute("TaskType"),
				carbon.requests.get(1).getDocumentElement().getAttribute("TaskType"));
		// Retrieval first sends a JobCommand and then a JobEvaluate.
		assertEquals(Arrays.asList("JobCommand", "JobEvaluate"), sentTaskTypes);
	}
}
