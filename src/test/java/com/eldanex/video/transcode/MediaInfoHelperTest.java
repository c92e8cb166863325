package com.eldanex.video.transcode;

import static org.junit.Assert.assertEquals;

import com.eldanex.video.VideoData;
import com.eldanex.video.transcode.helper.MediaInfoHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Media facts of transcoder output: MP4 headers are read, other files give their file facts, and
 * missing files are skipped.
 */
public class MediaInfoHelperTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mp4HeadersGiveDurationFrameRateAndSize() throws Exception {
		File proxy = TranscodeTestSupport.mp4(tmp.newFile("proxy.mp4"), 640, 360, 25, 12);
		File text = tmp.newFile("notes.txt");
		Files.write(text.toPath(), new byte[] { 1, 2, 3 });

		List<VideoData> data = MediaInfoHelper.extractVideoMetadata(Arrays.asList(proxy.getPath(), null,
				new File(tmp.getRoot(), "missing.mp4").getPath(), text.getPath()));

		assertEquals(2, data.size());
		VideoData video = data.get(0);
		assertEquals("proxy.mp4", video.getDigitalEssenceName());
		assertEquals(25f, video.getFrameRate(), 0.001f);
		assertEquals(640, video.getFrameWidth());
		assertEquals(360, video.getFrameHeight());
		assertEquals("16:9", video.getAspectRatio());
		assertEquals("avc1", video.getVideoCodec());
		assertEquals("00:00:12:00", video.getDurationSmpte());
		assertEquals(1, video.getNumVideoTracks());
		assertEquals(3L, data.get(1).getFileSize());
		assertEquals("VIDEO", data.get(1).getDigitalEssenceType());
	}
}
