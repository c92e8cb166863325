/*
 * Shared helpers for the transcode adapter tests. session builds a fixed admin session. setting
 * and clearSettings put preference overrides into the cache and remove them after a test.
 * cleanupMessage reads a JMS queue until it finds the cleanup message for one job. mp4 writes a
 * minimal MP4 with header boxes and no media samples, so code that reads size, rate and duration
 * has something real to parse.
 */
package com.eldanex.video.transcode;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.TPrefJApi;
import com.eldanex.security.SecuritySession;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.jms.MapMessage;
import javax.jms.MessageConsumer;

import org.mp4parser.BasicContainer;
import org.mp4parser.boxes.iso14496.part12.FileTypeBox;
import org.mp4parser.boxes.iso14496.part12.HandlerBox;
import org.mp4parser.boxes.iso14496.part12.MediaBox;
import org.mp4parser.boxes.iso14496.part12.MediaHeaderBox;
import org.mp4parser.boxes.iso14496.part12.MediaInformationBox;
import org.mp4parser.boxes.iso14496.part12.MovieBox;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.SampleDescriptionBox;
import org.mp4parser.boxes.iso14496.part12.SampleTableBox;
import org.mp4parser.boxes.iso14496.part12.TimeToSampleBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;

import evsara.admin.security.TSecCtx;

/**
 * Test support for the transcode adapters: a session, settings that override the shipped
 * Tresource for one test, and small MP4 files (headers only) as transcoder output.
 */
public final class TranscodeTestSupport {

	/**
	 * Static helpers only, so no instances.
	 */
	private TranscodeTestSupport() {
	}

	/**
	 * Each call builds a new session from the same fixed security context.
	 */
	public static SecuritySession session() {
		return new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	/** Overrides one setting until clearSettings (settings are looked up in the cache first). */
	public static void setting(String component, String key, String name, String value) {
		new TPrefJApi().addToCache(new PrefData(component, key, name, value, PrefData.PrefDataType.STRING, true));
	}

	/**
	 * Removes the whole PREFERENCES cache category, so every override goes, together with any
	 * other preference cached there.
	 */
	public static void clearSettings() {
		CacheManager.getInstance().removeCachedCategory("PREFERENCES");
	}

	/**
	 * The next cleanup message for the given transcode job; cleanup messages of other jobs that
	 * are still queued are skipped.
	 */
	public static MapMessage cleanupMessage(MessageConsumer consumer, String jobId) throws Exception {
		// Each receive waits up to 5000 ms and returns null if nothing arrives. The loop therefore
		// ends with null after five quiet seconds. Messages for other jobs are consumed and
		// dropped.
		for (MapMessage m = (MapMessage) consumer.receive(5000); m != null; m = (MapMessage) consumer.receive(5000)) {
			byte[] id = m.getBytes("PARAMETER__TRANSCODE_JOB_ID");
			// The job id is stored as a Java-serialized object in a bytes property. Messages
			// without that property are skipped.
			if (id != null && jobId.equals(new ObjectInputStream(new ByteArrayInputStream(id)).readObject())) {
				return m;
			}
		}
		return null;
	}

	/** Writes an MP4 with one video track of the given size, frame rate and length. */
	public static File mp4(File file, int width, int height, int fps, int seconds) throws Exception {
		// The movie timescale of 1000 makes the movie duration count milliseconds: 20 seconds
		// gives 20000.
		MovieHeaderBox mvhd = new MovieHeaderBox();
		mvhd.setTimescale(1000);
		mvhd.setDuration(seconds * 1000L);
		// Only track 1 is written, so the next free track id is 2.
		mvhd.setNextTrackId(2);
		// Fixed epoch timestamps make each written file depend only on the arguments.
		mvhd.setCreationTime(new Date(0));
		mvhd.setModificationTime(new Date(0));
		TrackHeaderBox tkhd = new TrackHeaderBox();
		tkhd.setTrackId(1);
		tkhd.setWidth(width);
		tkhd.setHeight(height);
		tkhd.setCreationTime(new Date(0));
		tkhd.setModificationTime(new Date(0));
		MediaHeaderBox mdhd = new MediaHeaderBox();
		// The media timescale is fps * 100 ticks per second. For 25 fps and 20 seconds that is a
		// timescale of 2500 and a duration of 50000.
		mdhd.setTimescale(fps * 100L);
		mdhd.setDuration(seconds * fps * 100L);
		mdhd.setCreationTime(new Date(0));
		mdhd.setModificationTime(new Date(0));
		HandlerBox hdlr = new HandlerBox();
		hdlr.setHandlerType("vide");
		hdlr.setName("video");
		VisualSampleEntry avc1 = new VisualSampleEntry("avc1");
		avc1.setWidth(width);
		avc1.setHeight(height);
		SampleDescriptionBox stsd = new SampleDescriptionBox();
		stsd.addBox(avc1);
		TimeToSampleBox stts = new TimeToSampleBox();
		// There is one run of seconds * fps samples, each 100 ticks long, which is one frame each.
		// For 25 fps and 20 seconds: 500 samples * 100 = 50000, matching the media duration.
		stts.setEntries(Collections.singletonList(new TimeToSampleBox.Entry(seconds * fps, 100)));
		SampleTableBox stbl = new SampleTableBox();
		stbl.addBox(stsd);
		stbl.addBox(stts);
		MediaInformationBox minf = new MediaInformationBox();
		minf.addBox(stbl);
		MediaBox mdia = new MediaBox();
		mdia.addBox(mdhd);
		mdia.addBox(hdlr);
		mdia.addBox(minf);
		TrackBox trak = new TrackBox();
		trak.addBox(tkhd);
		trak.addBox(mdia);
		MovieBox moov = new MovieBox();
		moov.addBox(mvhd);
		moov.addBox(trak);
		BasicContainer container = new BasicContainer();
		// The file type box comes before the movie box, as MP4 readers expect it first.
		container.addBox(new FileTypeBox("isom", 0, Arrays.asList("isom", "mp41")));
		container.addBox(moov);
		FileOutputStream out = new FileOutputStream(file);
		try {
			container.writeContainer(out.getChannel());
		} finally {
			// Closing in finally releases the file even when writing the boxes fails.
			out.close();
		}
		return file;
	}
}
