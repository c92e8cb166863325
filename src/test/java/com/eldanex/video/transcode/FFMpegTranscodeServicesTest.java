/*
 * Checks the FFmpeg transcode adapter against DamServer, a socket FFmpeg server and the JMS broker
 * DamServer provides. For a remote TRANSCODE_HOST, submitting sends the job past an unreachable
 * first host to the running server and stores it as QUEUED. For localhost, it stores the job with
 * a target folder under the job instance id and announces it on the transcode topic. Retrieval
 * harvests key frames and the proxy from the target folder, updates the video data, unlocks the
 * asset and queues a cleanup of the job folder. tearDown clears the settings each test writes.
 */
package com.eldanex.video.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.common.message.MessageConstants;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoTranscodeHelper;
import com.eldanex.video.VideoTranscodeJob;
import com.eldanex.video.transcode.helper.TranscodeJobRequest;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.VideoContent;
import com.eldanex.video.transcode.services.FFMpegTranscodeServices;
import com.eldanex.video.transcode.services.VideoTranscodeServices;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.DamServer;
import standin.transcode.FFMpegServerStandIn;

/**
 * The FFmpeg adapter, as VIDEO_TRANSCODE_CLASS names it: submit to a remote FFmpeg server over a
 * socket or, for localhost, over the transcode topic; status; retrieve and update video data.
 */
public class FFMpegTranscodeServicesTest {

	/**
	 * A fresh folder for each test holds the staging source, the target and, in the retrieve test,
	 * the work folder.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SecuritySession session;
	private VideoConfig config;

	@Before
	public void setUp() throws Exception {
		DamServer.reset();
		session = TranscodeTestSupport.session();
		// A one-byte file is enough: the checks use only its path and its base name.
		File source = new File(tmp.newFolder("staging"), "movie.mov");
		Files.write(source.toPath(), new byte[] { 1 });
		config = new VideoConfig();
		config.setSrcFileNames(Collections.singletonList(source.getPath()));
		config.setAssetId(new AssetIdentifier("a1"));
		config.setJobInstanceId("inst-1");
		// FFMPEG_PROXY names the job whose parameter string the submit test checks.
		config.setTranscodeJob("FFMPEG_PROXY");
		// The target path comes in through the additional properties string as key=value.
		config.setAdditionalProperties("TargetPath=" + tmp.newFolder("target").getPath());
	}

	@After
	public void tearDown() {
		// Removes the settings a test wrote, such as TRANSCODE_HOST, so one test's host choice
		// does not reach the next.
		TranscodeTestSupport.clearSettings();
	}

	@Test
	public void submitSendsTheJobToTheRemoteServerAndStoresTheQueuedJob() throws Exception {
		FFMpegServerStandIn server = new FFMpegServerStandIn();
		try {
			// Nothing listens on port 1 of the loopback address, so the job is expected to land on
			// the second host, the running server.
			TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "TRANSCODE_HOST", "127.0.0.1:1," + server.address());
			DamServer.answer("createOrUpdateVideoTranscodeJob", "stored-1");
			// The helper picks the adapter class from the settings; the instanceof check shows it
			// resolved to the FFmpeg adapter.
			VideoTranscodeServices adapter = VideoTranscodeHelper.getVideoTranscodeServices();

			assertTrue(adapter instanceof FFMpegTranscodeServices);
			// The result is the id the store call answered with, not the job id sent to the
			// server.
			assertEquals("stored-1", adapter.submitVideoForTranscode(config, session));

			VideoTranscodeJob sent = server.queued.get(0);
			TranscodeJobRequest request = sent.getJobRequest();
			// Expected parameters: one key frame every 10 seconds at 668x376 as kf_NNN.jpg, then a
			// 626x352 16:9 proxy at 29.97 frames per second.
			assertEquals("-y -r 1/10 -s 668x376 -f image2 kf_%03d.jpg -s 626x352 -aspect 16:9 -r 29.97 proxy.mp4",
					request.getRequestParameters());
			// The output name is the source file name without its extension: movie.mov gives
			// movie.
			assertEquals("movie", request.getOutputFileName());
			assertEquals(config.getSrcFileNames(), request.getSrcFiles());
			assertEquals(2, sent.getJobPriority());
			VideoTranscodeJob stored = (VideoTranscodeJob) DamServer.lastCall("createOrUpdateVideoTranscodeJob").args[0];
			// The stored job has the same job id as the one sent, marked QUEUED.
			assertEquals(sent.getJobId(), stored.getJobId());
			assertEquals("QUEUED", stored.getStatus());
		} finally {
			server.close();
		}
	}

	@Test
	public void localhostJobsAreStoredAndAnnouncedOnTheTranscodeTopic() throws Exception {
		TranscodeTestSupport.setting("VIDEO", "TRANSCODE", "TRANSCODE_HOST", "localhost");
		String topic = MessageConstants.TOPIC_NAME__VIDEO_TRANSCODE;
		// The consumer must exist before the submit, because a topic delivers only to subscribers
		// present when the message is sent.
		Connection connection = DamServer.connectionFactory().createConnection();
		try {
			connection.start();
			Session jms = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// The substring drops whatever precedes jms/ in the constant, leaving the destination
			// name the adapter publishes to.
			MessageConsumer consumer = jms.createConsumer(new ActiveMQTopic(topic.substring(topic.indexOf("jms/"))));
			DamServer.answer("createOrUpdateVideoTranscodeJob", "inst-1");

			// On localhost the job id is the job instance id inst-1 from the config.
			assertEquals("inst-1", new FFMpegTranscodeServices().submitVideoForTranscode(config, session));

			VideoTranscodeJob stored = (VideoTranscodeJob) DamServer.lastCall("createOrUpdateVideoTranscodeJob").args[0];
			assertEquals("inst-1", stored.getJobId());
			// The target path ends in inst-1/generated, and the folder already exists once the
			// submit returns.
			assertTrue(stored.getJobRequest().getTargetPath().endsWith("inst-1" + File.separator + "generated"));
			assertTrue(new File(stored.getJobRequest().getTargetPath()).isDirectory());
			// Waits up to five seconds for the announcement.
			MapMessage message = (MapMessage) consumer.receive(5000);
			assertNotNull(message);
			assertEquals(session.getLoginName(), message.getString("loginName"));
		} finally {
			connection.close();
		}
	}

	@Test
	public void statusComesFromTheStoredJob() throws Exception {
		// The status comes back as the same object the server answered, with no mapping in
		// between.
		TranscodeStatus status = new TranscodeStatus();
		status.setJobId("j1");
		status.setStatus("ERROR");
		status.setErrorDetail("codec");
		DamServer.answer("getTranscodeStatus", status);

		assertSame(status, new FFMpegTranscodeServices().getTranscodeStatus("j1", session));
		assertEquals("j1", DamServer.lastCall("getTranscodeStatus").args[0]);
	}

	@Test
	public void retrieveHarvestsTheTargetFolderUpdatesTheAssetAndCleansUp() throws Exception {
		// Lays out a finished job: work/j1/generated holds three key frame files and a movie.mp4
		// proxy.
		File target = new File(tmp.newFolder("work", "j1"), "generated");
		target.mkdirs();
		for (String kf : new String[] { "kf_001.jpg", "kf_002.jpg", "kf_003.jpg" }) {
			Files.write(new File(target, kf).toPath(), kf.getBytes("UTF-8"));
		}
		TranscodeTestSupport.mp4(new File(target, "movie.mp4"), 640, 352, 25, 30);
		TranscodeJobRequest request = new TranscodeJobRequest();
		request.setSrcFiles(config.getSrcFileNames());
		request.setTargetPath(target.getPath());
		request.setOutputFileName("movie");
		// One key frame every 10 seconds; the key frame timecode check below depends on this rate.
		request.setRequestParameters("-y -r 1/10 -s 668x376 -f image2 kf_%03d.jpg -s 626x352 proxy.mp4");
		VideoTranscodeJob job = new VideoTranscodeJob();
		job.setJobId("j1");
		job.setJobRequest(request);
		DamServer.answer("getTranscodeJob", job);
		// Answers LINUX for the settings lookup the adapter makes during retrieval.
		PrefData linux = new PrefData("TRANSCODE", "FFMPEG", "FFmpeg_SERVER_ENV");
		linux.setValue("LINUX");
		DamServer.answer("retrieveSystemSettingsByPrefDataId", linux);
		Asset asset = new Asset(new AssetIdentifier("a1"));
		asset.setName("movie.mov");
		DamServer.answer("retrieveAssets", new Asset[] { asset });
		DamServer.answer("lockAssets", new BulkAssetResult());
		DamServer.answer("unlockAssets", new BulkAssetResult());
		// The master runs at 25 fps from 01:00:00:00; key frame and proxy timecodes are offsets
		// from this start.
		VideoData master = new VideoData(25f);
		master.setStartSmpte("01:00:00:00");
		master.setDigitalEssenceLocation(tmp.getRoot().getPath() + "/staging");

		// The consumer is created before retrieval so the cleanup message sent during it can be
		// received.
		String queue = MessageConstants.QUEUE_NAME__CLEANUP_VIDEO_STAGING;
		Connection connection = DamServer.connectionFactory().createConnection();
		try {
			connection.start();
			MessageConsumer consumer = connection.createSession(false, Session.AUTO_ACKNOWLEDGE)
					.createConsumer(new ActiveMQQueue(queue.substring(queue.indexOf("jms/"))));

			new FFMpegTranscodeServices().retrieveAndUpdateVideoData("j1", "a1", master, session);

			VideoContent content = (VideoContent) DamServer.lastCall("updateVideoData").args[0];
			assertEquals(2, content.getKeyFrames().size());
			// The second key frame, 10 seconds after the 01:00:00:00 start at the
			// one-per-10-seconds rate, is expected at 01:00:10:00.
			assertEquals("01:00:10:00", content.getKeyFrames().get(1).getSmpteTimecode());
			VideoData proxy = content.getVideoProxyData().get(0);
			assertEquals("movie.mp4", proxy.getDigitalEssenceName());
			assertEquals("01:00:00:00", proxy.getStartSmpte());
			// The proxy is expected to end 30 seconds after the 01:00:00:00 start, at 01:00:30:00.
			assertEquals("01:00:30:00", proxy.getEndSmpte());
			assertEquals("Online", content.getAssetMetadata().getStorageStatus());
			assertNotNull(DamServer.lastCall("unlockAssets"));
			// Picks the cleanup message for job j1 from the queue.
			MapMessage cleanup = TranscodeTestSupport.cleanupMessage(consumer, "j1");
			assertNotNull(cleanup);
			// STAGED_FILES_LIST holds a Java-serialized list; its only entry is the job folder
			// work/j1, the parent of generated.
			List<?> folders = (List<?>) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(
					cleanup.getBytes("STAGED_FILES_LIST"))).readObject();
			assertEquals(new ArrayList<String>(Collections.singletonList(target.getParent())), folders);
		} finally {
			connection.close();
		}
	}
}
