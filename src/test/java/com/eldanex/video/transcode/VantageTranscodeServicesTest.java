/*
 * Tests VantageTranscodeServices and VantageTranscodeHelper against a VantageServerStandIn started
 * once for the class. The test fills its maps with workflows, requirements, jobs, sessions,
 * contents, media items and labels. Settings map the workflow name, UNC shares and local working
 * folders. Submission is checked through the items the server recorded, status through the
 * TranscodeStatus returned, and retrieval through the DAM server's updateVideoData call. A JMS
 * consumer also checks that the job folder reaches the cleanup queue.
 */
package com.eldanex.video.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.message.MessageConstants;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.VantageTranscodeHelper;
import com.eldanex.video.transcode.helper.VideoContent;
import com.eldanex.video.transcode.services.VantageTranscodeServices;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.xml.datatype.DatatypeFactory;

import org.apache.activemq.command.ActiveMQQueue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sdk.vantage.telestream._2010._07.ArrayOfItem;
import sdk.vantage.telestream._2010._07.ArrayOfParameter;
import sdk.vantage.telestream._2010._07.ArrayOfSessionType;
import sdk.vantage.telestream._2010._07.CategoryType;
import sdk.vantage.telestream._2010._07.ContentType;
import sdk.vantage.telestream._2010._07.ArrayOfContentType;
import sdk.vantage.telestream._2010._07.ArrayOfItemType;
import sdk.vantage.telestream._2010._07.ArrayOfWorkflowType;
import sdk.vantage.telestream._2010._07.Item;
import sdk.vantage.telestream._2010._07.ItemType;
import sdk.vantage.telestream._2010._07.JobSessionState;
import sdk.vantage.telestream._2010._07.JobState;
import sdk.vantage.telestream._2010._07.JobType;
import sdk.vantage.telestream._2010._07.Label;
import sdk.vantage.telestream._2010._07.Media;
import sdk.vantage.telestream._2010._07.Operation;
import sdk.vantage.telestream._2010._07.Parameter;
import sdk.vantage.telestream._2010._07.SessionType;
import sdk.vantage.telestream._2010._07.UniqueListOfFileuZpbrClh;
import sdk.vantage.telestream._2010._07.UriField;
import sdk.vantage.telestream._2010._07.WorkflowType;
import standin.server.DamServer;
import standin.transcode.VantageServerStandIn;

/**
 * The Vantage adapter against the SDK's SOAP ports on a Vantage server stand-in: submission that
 * fills the workflow's requirements, job status with failure details, and retrieval of keyframes
 * (handed on for cleanup) and proxy into the asset, with the job folder sent to cleanup.
 */
public class VantageTranscodeServicesTest {

	/**
	 * Static and shared by every test, so its maps keep what earlier tests put in them.
	 */
	private static VantageServerStandIn vantage;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SecuritySession session;

	/**
	 * Registers workflow wf-1 named "Proxy Workflow" once. The VANTAGE_PROXY setting names it, and
	 * the submit test expects it to be resolved to wf-1.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		vantage = new VantageServerStandIn();
		WorkflowType workflow = new WorkflowType();
		workflow.setIdentifier("wf-1");
		workflow.setName("Proxy Workflow");
		CategoryType category = new CategoryType();
		category.setName("MediaMgmt");
		category.setWorkflows(new ArrayOfWorkflowType());
		category.getWorkflows().getWorkflowTypes().add(workflow);
		vantage.categories.getCategoryTypes().add(category);
	}

	@AfterClass
	public static void stopServer() {
		vantage.close();
	}

	/**
	 * Setup runs before each test while the server lives for the whole class, so only the DAM
	 * server and settings are reset here.
	 */
	@Before
	public void setUp() {
		DamServer.reset();
		session = TranscodeTestSupport.session();
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "TRANSCODE_HOST", vantage.address());
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "VANTAGE_PROXY", "Proxy Workflow");
	}

	@After
	public void tearDown() {
		TranscodeTestSupport.clearSettings();
		// Drops whatever was cached under VANTAGE_TRANSCODE, so each test's lookups go to the
		// server again.
		CacheManager.getInstance().removeCachedCategory("VANTAGE_TRANSCODE");
	}

	/**
	 * Builds a string parameter. A null value leaves its text unset rather than adding an empty
	 * list.
	 */
	private static Parameter parameter(String name, String value) {
		Parameter p = new Parameter();
		p.setName(name);
		p.setTypeCode(Parameter.TypeCode.STRING);
		if (value != null) {
			ArrayOfstring text = new ArrayOfstring();
			text.getStrings().add(value);
			p.setText(text);
		}
		return p;
	}

	@Test
	public void submitFillsTheWorkflowRequirements() throws Exception {
		// All six parameters start with "workflow default". Five are expected to be overwritten by
		// the adapter; Untouched is expected to keep the default.
		Label request = new Label();
		request.setName("OtmmRequestLabel");
		request.setParameters(new ArrayOfParameter());
		for (String name : new String[] { "otmmuid", "TargetPath", "outputfilename", "framerate", "Proxy Aspect Width", "Untouched" }) {
			request.getParameters().getParameters().add(parameter(name, "workflow default"));
		}
		// The media item named "Otmm Original" is the one expected to receive the source file's
		// location.
		Media original = new Media();
		original.setName("Otmm Original");
		ArrayOfItem requirements = new ArrayOfItem();
		requirements.getItems().add(request);
		requirements.getItems().add(original);
		vantage.requirements.put("wf-1", requirements);
		VideoConfig config = new VideoConfig();
		config.setSrcFileNames(Collections.singletonList("teams-home/data/video/staging/movie.mov"));
		config.setAssetId(new AssetIdentifier("a1"));
		config.setJobInstanceId("inst-1");
		// The transcode job is the setting name VANTAGE_PROXY, whose value names the workflow.
		config.setTranscodeJob("VANTAGE_PROXY");
		// TargetPath comes from the additional properties, and the job instance id is expected to
		// be appended: \\vantage\out becomes \\vantage\out\inst-1.
		config.setAdditionalProperties("TargetPath=\\\\vantage\\out");

		String jobId = new VantageTranscodeServices().submitVideoForTranscode(config, session);

		ArrayOfItem sent = vantage.submitted.get(jobId);
		// The last entry is used because the shared server keeps submissions from earlier tests.
		// Each entry is the workflow id and the source file name joined by a bar.
		assertEquals("wf-1|movie.mov", vantage.submittedWorkflows.get(vantage.submittedWorkflows.size() - 1));
		Map<String, String> values = new HashMap<String, String>();
		Label label = (Label) sent.getItems().get(0);
		for (Parameter p : label.getParameters().getParameters()) {
			values.put(p.getName(), p.getText().getStrings().get(0));
		}
		// otmmuid joins the job instance id, the login name and "vantage" with "__otmm.reserved__"
		// between each.
		assertEquals("inst-1__otmm.reserved__" + session.getLoginName() + "__otmm.reserved__vantage", values.get("otmmuid"));
		assertEquals("\\\\vantage\\out\\inst-1", values.get("TargetPath"));
		// The output file name is the source name without its extension.
		assertEquals("movie", values.get("outputfilename"));
		assertEquals("29.97", values.get("framerate"));
		assertEquals("626", values.get("Proxy Aspect Width"));
		assertEquals("workflow default", values.get("Untouched"));
		assertTrue(sent.getItems().get(1) instanceof Media);
		// The source path's forward slashes are expected to become backslashes in the original's
		// location.
		assertEquals("teams-home\\data\\video\\staging\\movie.mov",
				sent.getItems().get(1).getFiles().getFiles().get(0).getLocation().getText().getStrings().get(0));
	}

	@Test
	public void failedJobsReportTheirFailedSessions() throws Exception {
		JobType job = new JobType();
		job.setState(JobState.FAILED);
		// GregorianCalendar months start at 0, so both times fall on the second of January.
		job.setStarted(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(2026, 0, 2, 3, 4, 5)));
		job.setUpdated(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(2026, 0, 2, 3, 9, 5)));
		vantage.jobs.put("job-9", job);
		vantage.jobErrors.put("job-9", "Job failed");
		ArrayOfSessionType sessions = new ArrayOfSessionType();
		// Two failed Encode sessions and one complete Copy session all carry the same last error.
		for (String[] s : new String[][] { { "s1", "Encode", "FAILED" }, { "s2", "Encode", "FAILED" }, { "s3", "Copy", "COMPLETE" } }) {
			SessionType type = new SessionType();
			type.setIdentifier(s[0]);
			type.setName(s[1]);
			type.setState(JobSessionState.valueOf(s[2]));
			sessions.getSessionTypes().add(type);
			Operation op = new Operation();
			op.setProcessed(true);
			op.setLastError("codec not licensed");
			vantage.sessionDetails.put(s[0], op);
		}
		vantage.sessions.put("job-9", sessions);

		TranscodeStatus status = new VantageTranscodeServices().getTranscodeStatus("job-9", session);

		assertEquals("ERROR", status.getStatus());
		assertEquals(100, status.getProcessComplete());
		// Only one "Encode codec not licensed" line follows the job error, although two failed
		// sessions carry it. The complete Copy session adds none.
		assertEquals("Job failed\nEncode codec not licensed", status.getErrorDetail());
		// Started 03:04:05 and updated 03:09:05 differ by 5 minutes, 300000 ms, so the completed
		// time follows the job's updated time.
		assertEquals(5 * 60 * 1000L, status.getCompletedTime().getTime() - status.getStartedTime().getTime());
	}

	@Test
	public void retrieveRegistersKeyframesAndProxyAndCleansTheJobFolder() throws Exception {
		File work = tmp.newFolder("work");
		File jobFolder = new File(work, "j1");
		jobFolder.mkdirs();
		Files.write(new File(jobFolder, "clip_00000000.jpg").toPath(), new byte[] { 1 });
		Files.write(new File(jobFolder, "clip_00001000.jpg").toPath(), new byte[] { 2 });
		// This UNC root and the local working area are paired, so the server's \\vantage\work\j1
		// paths can correspond to files in the temp work folder.
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC", "\\\\vantage\\work");
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "UNIX_RELATIVE_VIDEO_WORKING_AREA", work.getPath());
		JobType job = new JobType();
		job.setState(JobState.COMPLETE);
		job.setStarted(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
		job.setUpdated(job.getStarted());
		vantage.jobs.put("job-7", job);
		// The job has one content, c7, whose media items and labels are looked up under its
		// identifier.
		ContentType content = new ContentType();
		content.setIdentifier("c7");
		vantage.contents.put("job-7", new ArrayOfContentType());
		vantage.contents.get("job-7").getContentTypes().add(content);
		// Thumbnail item i7 lists the two keyframe images as UNC paths.
		Item thumbnails = new Media();
		thumbnails.setName("Otmm Thumbnail");
		ItemType thumbnailType = new ItemType();
		thumbnailType.setIdentifier("i7");
		thumbnailType.setItem(thumbnails);
		vantage.media.put("c7", new ArrayOfItemType());
		vantage.media.get("c7").getItemTypes().add(thumbnailType);
		ArrayOfstring paths = new ArrayOfstring();
		paths.getStrings().addAll(Arrays.asList("\\\\vantage\\work\\j1\\clip_00000000.jpg", "\\\\vantage\\work\\j1\\clip_00001000.jpg"));
		vantage.filePaths.put("i7", paths);
		// Writes the proxy: 640x360, 25 fps, 20 seconds, in the job folder under the name the
		// proxy item gives.
		TranscodeTestSupport.mp4(new File(jobFolder, "Video_Asset_-_a1.mp4"), 640, 360, 25, 20);
		vantage.media.get("c7").getItemTypes().add(itemType("Otmm Proxy", "Video_Asset_-_a1.mp4", new Media()));
		File staging = tmp.newFolder("staging");
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "UNC_REPOSITORY", "\\\\vantage\\staging");
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "WORKING_PATH", staging.getPath());
		// The original points into the UNC staging share, which UNC_REPOSITORY and WORKING_PATH
		// pair with the local staging folder.
		Media original = new Media();
		original.setFiles(new UniqueListOfFileuZpbrClh());
		original.getFiles().getFiles().add(new sdk.vantage.telestream._2010._07.File());
		original.getFiles().getFiles().get(0).setLocation(new UriField());
		original.getFiles().getFiles().get(0).getLocation().setText(new ArrayOfstring());
		original.getFiles().getFiles().get(0).getLocation().getText().getStrings().add("\\\\vantage\\staging\\movie.mov");
		vantage.media.get("c7").getItemTypes().add(itemType("Otmm Original", "movie.mov", original));
		// The proxy response label's TargetPath names the job folder, which is expected later in
		// the cleanup message.
		Label proxyLabel = new Label();
		proxyLabel.setParameters(new ArrayOfParameter());
		proxyLabel.getParameters().getParameters().add(parameter("TargetPath", "\\\\vantage\\work\\j1"));
		vantage.labels.put("c7", new ArrayOfItemType());
		vantage.labels.get("c7").getItemTypes().add(itemType("OtmmProxyResponseLabel", null, proxyLabel));
		Asset asset = new Asset(new AssetIdentifier("a1"));
		asset.setName("movie.mov");
		DamServer.answer("retrieveAssets", new Asset[] { asset });
		DamServer.answer("lockAssets", new BulkAssetResult());
		DamServer.answer("unlockAssets", new BulkAssetResult());

		// The server's COMPLETE job state is expected as COMPLETED.
		assertEquals("COMPLETED", VantageTranscodeHelper.getTranscodeStatus("job-7").getStatus());
		List<String> cleanup = new ArrayList<String>();
		// getAllKeyframes is expected to append the thumbnail paths to the cleanup list exactly as
		// the server reported them.
		List<VideoKeyframe> keyframes = VantageTranscodeHelper.getAllKeyframes("a1", "job-7", 25f, cleanup);

		assertEquals(2, keyframes.size());
		// With 25 fps the second keyframe is expected at 00:00:10:00.
		assertEquals("00:00:10:00", keyframes.get(1).getSmpteTimecode());
		assertEquals(paths.getStrings(), cleanup);

		// Only the part of the queue constant from "jms/" on is used as the ActiveMQ queue name.
		String queue = MessageConstants.QUEUE_NAME__CLEANUP_VIDEO_STAGING;
		Connection connection = DamServer.connectionFactory().createConnection();
		try {
			// The connection must be started before the consumer can receive messages.
			connection.start();
			MessageConsumer consumer = connection.createSession(false, Session.AUTO_ACKNOWLEDGE)
					.createConsumer(new ActiveMQQueue(queue.substring(queue.indexOf("jms/"))));

			// The VideoData passed in carries a frame rate of 25.
			new VantageTranscodeServices().retrieveAndUpdateVideoData("job-7", "a1", new VideoData(25f), session);

			VideoContent video = (VideoContent) DamServer.lastCall("updateVideoData").args[0];
			assertEquals(2, video.getKeyFrames().size());
			VideoData proxy = video.getVideoProxyData().get(0);
			assertEquals("movie.mp4", proxy.getDigitalEssenceName());
			// The proxy is expected to be renamed in the job folder from Video_Asset_-_a1.mp4 to
			// the asset's base name with .mp4.
			assertTrue(new File(jobFolder, "movie.mp4").exists());
			assertEquals(640, proxy.getFrameWidth());
			// The 20 second MP4 at 25 fps is expected to give a duration and end of 00:00:20:00.
			assertEquals("00:00:20:00", proxy.getDurationSmpte());
			assertEquals("00:00:20:00", proxy.getEndSmpte());
			VideoData master = video.getAssetMetadata();
			assertEquals("movie.mov", master.getDigitalEssenceName());
			// No essence location is expected on the master.
			assertNull(master.getDigitalEssenceLocation());
			assertEquals("00:00:20:00", master.getEndSmpte());
			assertNotNull(DamServer.lastCall("unlockAssets"));
			// Cleanup messages of other jobs still queued are skipped until job-7's message
			// arrives or five seconds pass.
			MapMessage message = TranscodeTestSupport.cleanupMessage(consumer, "job-7");
			assertNotNull(message);
			// Only the job folder itself is expected in the staged files list, not the individual
			// files.
			assertEquals(Collections.singletonList(jobFolder.getPath()), new ObjectInputStream(new ByteArrayInputStream(
					message.getBytes("STAGED_FILES_LIST"))).readObject());
		} finally {
			connection.close();
		}
	}

	/**
	 * The identifier is set to the item's name, so each item type can be found by the name passed
	 * in, such as "Otmm Proxy".
	 */
	private static ItemType itemType(String itemName, String name, Item item) {
		item.setName(itemName);
		ItemType type = new ItemType();
		type.setIdentifier(itemName);
		type.setName(name);
		type.setItem(item);
		return type;
	}
}
