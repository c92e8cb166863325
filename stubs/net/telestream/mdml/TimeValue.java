/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls.
 */
package net.telestream.mdml;

/**
 * A media time in 100 ns units, convertible from and to SMPTE timecode (HH:MM:SS:FF, or
 * HH:MM:SS;FF for drop-frame) at a given frame rate. A timecode may carry its rate as
 * "...@29.97"; the rate given to the constructor is used.
 */
public class TimeValue {
	private static final double UNITS_PER_SECOND = 1.0E7;

	private final long time;
	private final double frameRate;
	private final boolean dropFrame;

	public TimeValue(String timecode, double frameRate) {
		this.frameRate = frameRate;
		String tc = timecode.trim();
		int at = tc.indexOf('@');
		if (at >= 0) {
			tc = tc.substring(0, at);
		}
		this.dropFrame = tc.indexOf(';') >= 0;
		String[] parts = tc.split("[:;.]");
		if (parts.length != 4) {
			throw new IllegalArgumentException("Invalid SMPTE timecode: " + timecode);
		}
		long h = Long.parseLong(parts[0]);
		long m = Long.parseLong(parts[1]);
		long s = Long.parseLong(parts[2]);
		long f = Long.parseLong(parts[3]);
		int nominal = nominalRate(frameRate);
		long frameNumber = ((h * 3600) + (m * 60) + s) * nominal + f;
		if (dropFrame) {
			long totalMinutes = 60 * h + m;
			frameNumber -= dropFrames(frameRate) * (totalMinutes - totalMinutes / 10);
		}
		this.time = Math.round(frameNumber * UNITS_PER_SECOND / frameRate);
	}

	public TimeValue(long time, double frameRate, boolean dropFrame) {
		this.time = time;
		this.frameRate = frameRate;
		this.dropFrame = dropFrame;
	}

	/** The time in 100 ns units. */
	public long getTime() {
		return time;
	}

	public String toTimeCode() {
		int nominal = nominalRate(frameRate);
		long frameNumber = Math.round(time * frameRate / UNITS_PER_SECOND);
		if (dropFrame) {
			long drop = dropFrames(frameRate);
			long framesPer10Minutes = Math.round(frameRate * 600);
			long framesPerMinute = nominal * 60L - drop;
			long tens = frameNumber / framesPer10Minutes;
			long rest = frameNumber % framesPer10Minutes;
			frameNumber += drop * 9 * tens;
			if (rest > drop) {
				frameNumber += drop * ((rest - drop) / framesPerMinute);
			}
		}
		long f = frameNumber % nominal;
		long totalSeconds = frameNumber / nominal;
		long s = totalSeconds % 60;
		long m = (totalSeconds / 60) % 60;
		long h = totalSeconds / 3600;
		return String.format("%02d:%02d:%02d%s%02d", h, m, s, dropFrame ? ";" : ":", f);
	}

	private static int nominalRate(double frameRate) {
		return (int) Math.round(frameRate);
	}

	private static long dropFrames(double frameRate) {
		return Math.round(frameRate * 0.066666);
	}
}
