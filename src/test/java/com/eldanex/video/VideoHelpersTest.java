/*
 * Exercises the video helpers. It covers SMPTE timecode conversion at 25, 30 and 29.97 fps (the
 * last with drop-frame labels) and the mapping of frame rates to video standards. It also covers
 * renaming a non-ASCII source to an ASCII name for transcoding and renaming the outputs back.
 * Further tests collect keyframes and proxies from files placed in a job's target folder and work
 * out frame sizes. The last test sends the staging cleanup message through the JMS connection
 * factory DamServer provides and reads it back from the queue.
 */
package com.eldanex.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.eldanex.security.SecuritySession;
import com.eldanex.video.transcode.helper.FFMpegTranscodeHelper;
import com.eldanex.video.transcode.helper.TranscodeJobRequest;
import com.eldanex.video.transcode.helper.TranscodeUtil;
import com.eldanex.video.transcode.helper.VideoContent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.command.ActiveMQQueue;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.eldanex.common.message.MessageConstants;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * Timecode and transcode helpers: SMPTE arithmetic, video standards, the ASCII rename and back,
 * keyframe and proxy harvest from a target folder, frame sizes and the cleanup message.
 */
public class VideoHelpersTest {

	/**
	 * Gives each test a fresh folder for the renamed sources and the generated transcode outputs.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void smpteConvertsToAndFromMilliseconds() {
		// a timecode counts the frame it addresses: 00:00:01:00 at 25 fps is 26 frames
		assertEquals(1040L, VideoTimecodeUtil.convertSmpteToMsec("00:00:01:00", 25f));
		// 10200 ms at 25 fps is 255 frames, which is 10 seconds and 5 frames.
		assertEquals("00:00:10:05", VideoTimecodeUtil.convertMsecWithOffsetToSmpte(10200L, 0L, 25f));
		// drop frame: labels ;00 and ;01 of minute 1 do not exist, so ;02 follows 00:00:59;29
		assertEquals(60093L, VideoTimecodeUtil.convertSmpteToMsec("00:01:00;02", 29.97f));
		// 60100 ms × 29.97 / 1000 ≈ 1801.2, which truncates to frame 1801, the label after ;02.
		assertEquals("00:01:00;03", VideoTimecodeUtil.convertMsecWithOffsetToSmpte(60100L, 0L, 29.97f));
		// From 10:00 to 12:12 at 25 fps is 2 seconds and 12 frames.
		assertEquals("00:00:02:12", VideoTimecodeUtil.calculateSmpteDuration("00:00:10:00", "00:00:12:12", 25f));
		// A time that falls before zero once the offset is applied gives the zero timecode.
		assertEquals("00:00:00:00", VideoTimecodeUtil.convertMsecWithOffsetToSmpte(100L, -500L, 25f));
	}

	@Test
	public void aOneFrameDurationIsOneFrame() {
		assertEquals("00:00:00:01", VideoTimecodeUtil.calculateSmpteDuration("00:00:00:02", "00:00:00:03", 30f));
	}

	@Test
	public void aOneFrameDurationFromTheZeroTimecodeIsOneFrame() {
		assertEquals("00:00:00:01", VideoTimecodeUtil.calculateSmpteDuration("00:00:00:00", "00:00:00:01", 25f));
		// The drop-frame result keeps the semicolon separator.
		assertEquals("00:00:00;01", VideoTimecodeUtil.calculateSmpteDuration("00:00:00;00", "00:00:00;01", 29.97f));
	}

	@Test
	public void frameRatesMapToVideoStandards() {
		assertEquals(TranscodeUtil.VIDEO_STANDARD_PAL, TranscodeUtil.getVideoStandard(25f));
		assertEquals(TranscodeUtil.VIDEO_STANDARD_NTSC, TranscodeUtil.getVideoStandard(30f));
		assertEquals(TranscodeUtil.VIDEO_STANDARD_NTSC_DROP, TranscodeUtil.getVideoStandard(29.97f));
		// A rate that matches none of the three standards maps to UNKNOWN.
		assertEquals(TranscodeUtil.VIDEO_STANDARD_UNKNOWN, TranscodeUtil.getVideoStandard(24f));
		// Here 00:00:02;00 is 60 frames with no extra frame counted, and 60 / 29.97 s is about
		// 2002 ms.
		assertEquals(2002, TranscodeUtil.convertSmpteToMsec("00:00:02;00", 29.97f));
	}

	@Test
	public void nonAsciiSourcesAreRenamedForTranscodeAndTheOutputsRenamedBack() throws Exception {
		File source = new File(tmp.getRoot(), "Caf\u00e9.mov");
		Files.write(source.toPath(), new byte[] { 1 });
		// The source is moved to a name built from the given id and its extension,
		// Video_Asset_-_42.mov, so the original path no longer exists.
		String ascii = TranscodeUtil.renameToAsciiFileName("42", source.getPath());

		assertEquals(new File(tmp.getRoot(), "Video_Asset_-_42.mov").getPath(), ascii);
		assertFalse(source.exists());
		File proxy = new File(tmp.getRoot(), "Video_Asset_-_42.mp4");
		Files.write(proxy.toPath(), new byte[] { 2 });
		// A file with the plain original name already exists, so the renamed proxy must take a
		// different name that still contains Café.
		Files.write(new File(tmp.getRoot(), "Caf\u00e9.mp4").toPath(), new byte[] { 3 });
		List<String> outputs = new ArrayList<String>(Arrays.asList(proxy.getPath(), "/elsewhere/other.jpg"));

		// Rewrites, within the list, each output that carries the ASCII name to a name derived
		// from the original; the entry in another folder stays as it is.
		TranscodeUtil.renameFiles(outputs, "Caf\u00e9.mov", "42");

		assertFalse(proxy.exists());
		assertTrue(new File(outputs.get(0)).exists());
		assertTrue(outputs.get(0).contains("Caf\u00e9") && !outputs.get(0).endsWith("Caf\u00e9.mp4"));
		assertEquals("/elsewhere/other.jpg", outputs.get(1));
		// A name already in the ASCII form comes back unchanged.
		assertEquals(ascii, TranscodeUtil.renameToAsciiFileName("42", ascii));
	}

	@Test
	public void keyframesAndProxyAreHarvestedFromTheTargetFolder() throws Exception {
		File target = tmp.newFolder("generated");
		for (String name : new String[] { "kf_001.jpg", "kf_002.jpg", "kf_003.jpg", "clip.mp4", "clip.txt" }) {
			Files.write(new File(target, name).toPath(), name.getBytes("UTF-8"));
		}
		TranscodeJobRequest request = new TranscodeJobRequest();
		request.setTargetPath(target.getPath());
		request.setOutputFileName("clip");
		// The option -r 1/10 sets one keyframe image every 10 seconds.
		request.setRequestParameters("-y -r 1/10 -f image2 kf_%03d.jpg -s 640x352 proxy.mp4");
		VideoTranscodeJob job = new VideoTranscodeJob();
		job.setJobId("j1");
		job.setJobRequest(request);
		VideoData master = new VideoData(25f);
		// Keyframe timecodes are measured from this master start timecode.
		master.setStartSmpte("00:00:05:00");
		VideoContent content = new VideoContent("a1");
		content.setAssetMetadata(master);
		List<String> files = new ArrayList<String>();

		List<VideoKeyframe> keyframes = FFMpegTranscodeHelper.getAllKeyframes(content, job, files);

		// All three keyframe images go into the file list, but only two keyframes come back, at 5
		// s and 15 s from the start; the second carries the bytes of kf_003.jpg.
		assertEquals(3, files.size());
		assertEquals(2, keyframes.size());
		assertEquals("00:00:05:00", keyframes.get(0).getSmpteTimecode());
		assertEquals("00:00:15:00", keyframes.get(1).getSmpteTimecode());
		assertArrayEquals("kf_003.jpg".getBytes("UTF-8"), keyframes.get(1).getThumbnail());

		content.setKeyFrames(Collections.<VideoKeyframe>emptyList());
		List<String> proxyFiles = new ArrayList<String>();
		List<VideoData> proxies = FFMpegTranscodeHelper.getAllProxies(content, job, null, proxyFiles);
		// The proxy list gets the absolute path of clip.mp4, while the VideoData splits it into
		// the file name and the target folder path as given.
		assertEquals(new File(target, "clip.mp4").getAbsolutePath(), proxyFiles.get(0));
		assertEquals("clip.mp4", proxies.get(0).getDigitalEssenceName());
		assertEquals(target.getPath(), proxies.get(0).getDigitalEssenceLocation());
	}

	@Test
	public void frameSizesFollowTheAspectRatio() {
		// 352 × 16 / 9 ≈ 625.8, rounded to 626, and the height stays 352.
		assertEquals("626x352", VideoTranscodeHelper.calculateFrameSize("16:9", "640x352"));
		// 360 × 4 / 3 = 480, so a 640x360 frame narrows to 480x360.
		assertEquals("480x360", VideoTranscodeHelper.calculateFrameSize("4:3", "640x360"));
		// A portrait frame keeps its width of 352 and gets a height of 352 / 0.5625 ≈ 625.8,
		// rounded to 626; the ratio can also be given as a single decimal.
		assertEquals("352x626", VideoTranscodeHelper.calculateFrameSize("0.5625", "352x640"));
		assertEquals("622x352", VideoTranscodeHelper.calculateFrameSize("16:0", "640x352"));
	}

	@Test
	public void cleanupMessageGoesToTheStagingCleanupQueue() throws Exception {
		SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		String queueName = MessageConstants.QUEUE_NAME__CLEANUP_VIDEO_STAGING;
		Connection connection = DamServer.connectionFactory().createConnection();
		try {
			connection.start();
			Session jms = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// The consumer listens on the queue named by the part of the constant from jms/
			// onwards.
			MessageConsumer consumer = jms.createConsumer(new ActiveMQQueue(queueName.substring(queueName.indexOf("jms/"))));
			List<String> folders = new ArrayList<String>(Collections.singletonList("/tmp/job-1"));

			VideoTranscodeHelper.sendCleanupSourceAndTranscodedDataMessage(folders, "job-1", session);

			MapMessage message = com.eldanex.video.transcode.TranscodeTestSupport.cleanupMessage(consumer, "job-1");
			assertNotNull(message);
			assertEquals("MESSAGE_TYPE__CLEAN_UP_STAGING_CONTENT_DELETE", message.getJMSType());
			// The job id and the folder list travel as Java-serialized byte arrays, which read
			// turns back into objects for the comparison.
			assertEquals("job-1", read(message.getBytes("PARAMETER__TRANSCODE_JOB_ID")));
			assertEquals(folders, read(message.getBytes("STAGED_FILES_LIST")));
		} finally {
			// Closing the connection in finally also closes its session and consumer, even when an
			// assertion fails.
			connection.close();
		}
	}

	/**
	 * Deserializes one object from a message's byte parameter.
	 */
	private static Object read(byte[] bytes) throws Exception {
		return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
	}
}
