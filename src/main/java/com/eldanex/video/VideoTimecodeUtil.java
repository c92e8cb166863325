package com.eldanex.video;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * WARNING: These routines assume SMPTE durations.
 */
public class VideoTimecodeUtil
{

	private static final Log log = LogFactory.getLog(VideoTimecodeUtil.class);
	
	/**
	 * Converts a SMPTE string (hh:mm:ss:ff or hh:mm:ss;ff) to milliseconds.
	 * @param smpte
	 * @param framerate
	 * @return
	 */
	public static long convertSmpteToMsec(String smpte, float framerate)
	{
		log.trace(">>convertSmpteToMsec()");
		int smpteHours = getSmpteHours(smpte);
		int smpteMinutes = getSmpteMinutes(smpte);
		int smpteSeconds = getSmpteSeconds(smpte);
		int smpteFrames = getSmpteFrames(smpte);

		boolean debug = log.isDebugEnabled();
		if (debug)
		{
		   log.debug("smpte        = " + smpte);
		   log.debug("smpteHours   = " + smpteHours);
		   log.debug("smpteMinutes = " + smpteMinutes);
		   log.debug("smpteSeconds = " + smpteSeconds);
		   log.debug("smpteFrames  = " + smpteFrames);
	    }

		long msec = 0;
		// Exact float equality is used here, so only the literal 29.97f takes the drop-frame path.
		// A value such as 29.970001f is handled as non-drop-frame.
		if (framerate == 29.97f)
		{
			log.debug("drop frame");
			msec = convertSmpteToMsecDrop(smpteHours, smpteMinutes, smpteSeconds, smpteFrames);
		}
		else
		{
			log.debug("not drop frame");
			msec = convertSmpteToMsecBasic(smpteHours, smpteMinutes, smpteSeconds, smpteFrames, framerate);
		}
		
		log.trace("<<convertSmpteToMsec()");
		return msec;
	}

	/**
	 * Converts msec plus offset to a SMPTE string; a negative sum is treated as 0.
	 * @param msec
	 * @param offset
	 * @param framerate
	 */
	public static String convertMsecWithOffsetToSmpte(long msec, long offset, float framerate)
	{
		log.trace(">>convertMsecWithOffsetToSmpte()");

		// Clamping the sum to 0 means a negative duration, such as when the end is before the
		// start, is shown as 00:00:00.
		long adjustedMsec = msec + offset;
		if (adjustedMsec < 0)
		{
			log.debug("added offset created negative msec; adjusting to 0");
			adjustedMsec = 0;
		}
		
		if (log.isDebugEnabled())
		{
		   log.debug("msec               = " + msec);
		   log.debug("offset             = " + offset);
		   log.debug("framerate          = " + framerate);
		   log.debug("adjusted msec      = " + adjustedMsec);
		}
		
		if (framerate == 29.97f)
		{
			return convertMsecToSmpteDropFrame(adjustedMsec);
		}
		
		return convertMsecToSmpteBasic(adjustedMsec, framerate);
	}
	
	/**
	 * Determines the difference between 2 SMPTE times.
	 * 
	 * @param startSmpte (Format must be hh:mm:ss;ff with 29.97fps, and hh:mm:ss:ff for all other frame rates)
	 * @param endSmpte (Format must be hh:mm:ss;ff with 29.97fps, and hh:mm:ss:ff for all other frame rates)
	 * @return smpte string (Format will match the incoming format of hh:mm:ss;ff or hh:mm:ss:ff)
	 */
	public static String calculateSmpteDuration(String startSmpte, String endSmpte, float framerate)
	{
		log.debug(">>calculateSmpteDuration()");
		
		long startMsec   = convertSmpteToMsec(startSmpte, framerate);
		long endMsec     = convertSmpteToMsec(endSmpte, framerate);
		// A negative difference becomes 0 in convertMsecWithOffsetToSmpte.
		long durationMsec = endMsec - startMsec;

		boolean debug = log.isDebugEnabled();
		if (debug)
		{
		   log.debug("startMsec      = " + startMsec);
		   log.debug("endMsec        = " + endMsec);
		   log.debug("durationMsec   = " + durationMsec);
		}

		String durationSmpte = convertMsecWithOffsetToSmpte(durationMsec, 0, framerate);

		if(debug)
		{
		   log.debug("durationSmpte  = " + durationSmpte);
		}
		
		log.debug("<<calculateSmpteDuration()");
		return durationSmpte;
	}

	/**
	 * Builds hh:mm:ss;ff for 29.97fps, hh:mm:ss:ff otherwise.
	 * @param hours
	 * @param minutes
	 * @param seconds
	 * @param frames
	 * @param framerate
	 * @return
	 */
	public static String buildSmpte(int hours, int minutes, int seconds, int frames, float framerate)
	{
		StringBuffer smpte = new StringBuffer(formatSmptePart(hours));
		smpte.append(":");
		smpte.append(formatSmptePart(minutes));
		smpte.append(":");
		smpte.append(formatSmptePart(seconds));
		// The semicolon before the frames marks drop-frame. Every other rate uses a colon.
		if (framerate == 29.97f) smpte.append(";");
		else smpte.append(":");
		smpte.append(formatSmptePart(frames));
		
		return smpte.toString();
	}

	/**
	 * Builds hh:mm:seconds with fractional seconds.
	 * @param hours
	 * @param minutes
	 * @param seconds
	 * @return
	 */
	public static String buildAsxSmpte(int hours, int minutes,float seconds)
	{
		
		StringBuffer smpte = new StringBuffer(formatSmptePart(hours));
		smpte.append(":");
		smpte.append(formatSmptePart(minutes));
		smpte.append(":");
		// The seconds float is appended as Float.toString gives it, so it has no zero padding and
		// may be shown as "5.0" or in exponent form.
		smpte.append(seconds);
	
		return smpte.toString();

		
	}
	
	/*
	 * Drop Frame Helper functions
	 */

	/**
	 * Note: NTSC video operates at 29.97 frames per second.
	 * Drop-frame time code compensates for the 0.1 percent difference between the actual 
	 * recording speed of NTSC video and the assumed frame rate of 30 frames per second.
	 *   17982   frames is 10 minutes
	 *   107892  frames is 60 minutes
	 * @param smpteHours
	 * @param smpteMinutes
	 * @param smpteSeconds
	 * @param smpteFrames
	 * @return
	 */
	private static long convertSmpteToMsecDrop(int smpteHours, int smpteMinutes, int smpteSeconds, int smpteFrames)
	{
		log.trace(">>convertSmpteToMsecDrop()");
		long msec = 0;

		int leftDigitOfMinutes = roundDownToIntValue((smpteMinutes / 10));
		log.debug("leftDigitOfMinutes = " + leftDigitOfMinutes);
		
		int totalTenMinuteChunks = (smpteHours * 6) + leftDigitOfMinutes;
		log.debug("totalTenMinuteChunks = " + totalTenMinuteChunks);
		
		// 107892 frames is one drop-frame hour (6 × 17982), and 17982 frames is one ten-minute
		// block.
		float totalFramesInVideoInterim = (107892 * smpteHours) + (17982 * leftDigitOfMinutes);
		log.debug("totalFramesInVideoInterim (smpteHours to left digit of minutes) = " + totalFramesInVideoInterim);
		
		// Right Digit Minute calculations
		int remainingMinutes = (smpteMinutes % 10);
		log.debug("remainingMinutes = " + remainingMinutes);
		log.debug("smpteFrames = " + smpteFrames);

		// In minute 0 of a ten-minute block no frame numbers are dropped, so the position is a
		// plain 30 × seconds + frames. The + 1 makes the count include the addressed frame, so
		// 00:00:00;01 counts as 2 frames.
		if (remainingMinutes < 1) // < 1 minute... just the seconds & frames left over
		{
			log.debug("less than 1 minute leftover");
			totalFramesInVideoInterim += (30 * smpteSeconds + smpteFrames + 1);
			log.debug("totalFramesInVideoInterim added seconds and frames = " + totalFramesInVideoInterim);
		}
		else // whole minutes + seconds & frames leftover
		{
			log.debug("more than 1 minute leftover");
			// Minute 0 of the block adds 1800 frames, and each later whole minute adds 1798.
			totalFramesInVideoInterim += (1798 * (remainingMinutes -1) + 1800); 
			log.debug("totalFramesInVideoInterim added whole minutes = " + totalFramesInVideoInterim);
			// The - 1 takes the two skipped labels (00 and 01) of the current minute minus the
			// one-frame inclusive count used in the other branch, so it keeps both branches
			// consistent.
			totalFramesInVideoInterim += (30 * smpteSeconds + smpteFrames -1); 
			log.debug("totalFramesInVideoInterim added seconds and frames = " + totalFramesInVideoInterim);
		}

		// Convert frames into msec. 
		BigDecimal big_totalFramesInVideo = new BigDecimal(totalFramesInVideoInterim);
		BigDecimal big_1000               = new BigDecimal(1000);
		BigDecimal big_totalFrames1000    = big_totalFramesInVideo.multiply(big_1000);
		BigDecimal big_framerate          = new BigDecimal(29.97);
		// Dividing by 29.97 at the scale of the dividend rounds toward zero, so the msec value
		// is truncated, not rounded. The BigDecimal is built from the double 29.97, which
		// carries that literal's binary error.
		BigDecimal big_msec               = big_totalFrames1000.divide(big_framerate,BigDecimal.ROUND_DOWN);
		msec = big_msec.longValue(); 

	
		log.debug("msec = " + msec);
		log.trace("<<convertSmpteToMsecDrop()");
		return msec;
	}


	/*
     * Basic Frame Functions (non-Drop Frame)
     */

	private static long convertSmpteToMsecBasic(int smpteHours, int smpteMinutes, int smpteSeconds, int smpteFrames, float framerate)
	{
		log.trace(">>convertSmpteToMsecBasic()");
		long msec = 0;
		
		int totalSeconds = smpteSeconds + (smpteMinutes * 60) + (smpteHours * 3600);
		// The + 1 makes the count include the addressed frame. Example at 25 fps: 00:00:01:00
		// gives 26 frames, which is 1040 msec.
		float totalFramesInVideo = (totalSeconds * framerate) + smpteFrames + 1;
		msec = new Float((totalFramesInVideo * 1000)/framerate).longValue(); 

		if (log.isDebugEnabled())
		{
			log.debug("totalFramesInVideo = " + totalFramesInVideo);
			log.debug("totalSeconds = " + totalSeconds);
			log.debug("msec = " + msec);
		}
		
		log.trace("<<convertSmpteToMsecBasic()");
		return msec;
	}

	private static String convertMsecToSmpteBasic(long msec, float framerate)
	{
		log.trace(">>convertMsecToSmpteBasic()");
		// Framerate × 100 over 100000 is the same as msec × framerate / 1000. Example: 2000 msec
		// at 25 fps gives 50 frames.
		float   totalFramesInVideo = Math.round((msec * (framerate*100))/100000);
		log.debug("totalFramesInVideo = " + totalFramesInVideo);

		int     smpteFrames     = new Float(totalFramesInVideo % framerate).intValue();
		long    remainder       = new Float(totalFramesInVideo / framerate).longValue();
		int     smpteSeconds    = new Float(remainder % 60).intValue();
		remainder               = new Float(remainder / 60).longValue();
		int     smpteMinutes    = new Float(remainder % 60).intValue();
		remainder               = new Float(remainder / 60).longValue();
		// Hours wrap at 24, so durations of a day or more lose whole days.
		int     smpteHours      = new Float(remainder % 24).intValue();
		
		String smpte = buildSmpte(smpteHours, smpteMinutes, smpteSeconds, smpteFrames, framerate);
		log.debug("smpte = " + smpte);
		
		log.trace("<<convertMsecToSmpteBasic()");
		return smpte;
	}
	
	/**
	 * Converts msec to a 29.97fps drop-frame SMPTE string; hours wrap at 24.
	 * @param msec
	 * @return
	 */
	private static String convertMsecToSmpteDropFrame(long msec)
	{
		log.debug(">>convertMsecToSmpteDropFrame()");

		// 29.97 frames per second is 2997 frames per 100000 msec. Example: 60000 msec gives 1798.2
		// frames, rounded to 1798.
		float totalFramesInVideo = Math.round((msec * 2997.0f)/100000); 
		log.debug("totalFramesInVideo = " + totalFramesInVideo);

		int    smpteFrames;
		int    smpteSeconds;
		int    smpteMinutes;
		int    smpteTenMinuteChunks;
		int    smpteHours;
		
		
		// 17982 is the frame count of one ten-minute block at 29.97 drop-frame: 1800 frames in the
		// first minute plus 9 × 1798 in the rest. The float result is floored, so 17982 frames
		// gives exactly 1 chunk.
		int numberOfTenMinuteChunks = roundDownToIntValue((float)(totalFramesInVideo / 17982));
		log.debug("numberOfTenMinuteChunks = " + numberOfTenMinuteChunks);
		
		smpteHours = (numberOfTenMinuteChunks / 6) % 24;
		log.debug("smpteHours = " + smpteHours);

		smpteTenMinuteChunks = numberOfTenMinuteChunks % 6;
		log.debug("smpteTenMinuteChunks = " + smpteTenMinuteChunks);

		float framesInFinalPartialChunk = totalFramesInVideo % 17982;
		log.debug("framesInFinalPartialChunk = " + framesInFinalPartialChunk);
		
		int smpteSingleMinuteChunks =  0;
		smpteFrames  = 0;
		smpteSeconds = 0;
		// The first minute of each ten-minute block keeps all 30 frame numbers, so it holds 1800
		// frames. A remainder of exactly 1800 also falls into this branch, which gives 60 seconds
		// and 0 frames.
		if (framesInFinalPartialChunk <= 1800) // first partial minute.
		{
			log.debug("in first partial minute");
            smpteSingleMinuteChunks =  0;
            smpteSeconds = roundDownToIntValue( framesInFinalPartialChunk / 30);
            smpteFrames  = roundDownToIntValue( framesInFinalPartialChunk % 30);
		}
		else // non first partial minute
		{
			log.debug("in non-first partial minute");

			// The 1 counts the first minute of the block, and each later minute holds 1798 frames.
			// Example: a remainder of 5400 gives 1 + floor(3600/1798) = 3 minutes, leaving 4
			// frames in that minute.
			smpteSingleMinuteChunks = 1 + roundDownToIntValue((framesInFinalPartialChunk - 1800)/1798);
            float framesInPartialMinute = (framesInFinalPartialChunk - 1800) % 1798;
            log.debug("framesInPartialMinute = " + framesInPartialMinute);
            // In a non-first minute, frame numbers 00 and 01 are skipped, so second 0 holds only
            // 28 frames, labelled 02 to 29. The + 2 shifts the count onto those labels.
            if (framesInPartialMinute <= 28)
            {
                log.debug("in first second of non-first partial minute");
                smpteSeconds = 0;
                smpteFrames  = roundDownToIntValue(framesInPartialMinute + 2);
            }
            else
            {
                log.debug("not in first second of non-first partial minute");
                // After the 28-frame first second, every second holds 30 frames again. The 1
                // counts that first, shortened second.
                smpteSeconds = 1 + roundDownToIntValue((framesInPartialMinute - 28)/30);
                smpteFrames  = roundDownToIntValue((framesInPartialMinute - 28) % 30);
            }
		}
		
		log.debug("smpteSeconds = " + smpteSeconds);
		log.debug("smpteFrames = "  + smpteFrames);
		log.debug("smpteSingleMinuteChunks = "  + smpteSingleMinuteChunks);
		
		smpteMinutes =  (smpteTenMinuteChunks * 10) + smpteSingleMinuteChunks;
		log.debug("smpteMinutes = " + smpteMinutes);

		String smpte = buildSmpte(smpteHours, smpteMinutes, smpteSeconds, smpteFrames, 29.97f);

		log.debug("smpte = " + smpte);
		log.debug("<<ccreateSmpteDropFrame()");
		return(smpte);
	}

	/**
	 * Converts msec plus offset to an hh:mm:seconds string; a negative sum is treated as 0.
	 * @param msec
	 * @param offset
	 * @param framerate
	 * @return
	 */
	public static String convertMsecWithOffsetToAsxSmpte(long msec, long offset, float framerate)
	{
		log.trace(">>convertMsecWithOffsetToSmpte()");
		long adjustedMsec = msec + offset;
		if (adjustedMsec < 0)
		{
			log.debug("added offset created negative msec; adjusting to 0");
			adjustedMsec = 0;
		}
		if (log.isDebugEnabled())
		{
		   log.debug("msec               = " + msec);
		   log.debug("offset             = " + offset);
		   log.debug("framerate          = " + framerate);
		   log.debug("adjusted msec      = " + adjustedMsec);
		}
		
		if (framerate == 29.97f)
		{
			return convertMsecToAsxSmpteDropFrame(adjustedMsec);
		}
		
		return convertMsecToAsxSmpteBasic(adjustedMsec, framerate);
	}

	/**
	 * Drop-frame variant of convertMsecToSmpteDropFrame that keeps fractional seconds.
	 * @param msec
	 * @return
	 */
	private static String convertMsecToAsxSmpteDropFrame(long msec)
	{
		log.debug(">>convertMsecToSmpteDropFrame()");

		float totalFramesInVideo = (msec * 2997.0f)/100000; 
		log.debug("totalFramesInVideo = " + totalFramesInVideo);

		int    smpteFrames;
		float    smpteSeconds;
		int    smpteMinutes;
		int    smpteTenMinuteChunks;
		int    smpteHours;
		
		
		int numberOfTenMinuteChunks = roundDownToIntValue((float)(totalFramesInVideo / 17982));
		log.debug("numberOfTenMinuteChunks = " + numberOfTenMinuteChunks);
		
		smpteHours = (numberOfTenMinuteChunks / 6) % 24;
		log.debug("smpteHours = " + smpteHours);

		smpteTenMinuteChunks = numberOfTenMinuteChunks % 6;
		log.debug("smpteTenMinuteChunks = " + smpteTenMinuteChunks);

		float framesInFinalPartialChunk = totalFramesInVideo % 17982;
		log.debug("framesInFinalPartialChunk = " + framesInFinalPartialChunk);
		
		int smpteSingleMinuteChunks =  0;
		smpteFrames  = 0;
		smpteSeconds = 0;
		if (framesInFinalPartialChunk <= 1800) // first partial minute.
		{
			log.debug("in first partial minute");
            smpteSingleMinuteChunks =  0;
            // Seconds are kept as a fraction of 30-frame seconds, not floored as in
            // convertMsecToSmpteDropFrame.
            smpteSeconds =  framesInFinalPartialChunk / 30;
            smpteFrames  = roundDownToIntValue( framesInFinalPartialChunk % 30);
		}
		else // non first partial minute
		{
			log.debug("in non-first partial minute");

			smpteSingleMinuteChunks = 1 + roundDownToIntValue((framesInFinalPartialChunk - 1800)/1798);
            float framesInPartialMinute = (framesInFinalPartialChunk - 1800) % 1798;
            log.debug("framesInPartialMinute = " + framesInPartialMinute);
            if (framesInPartialMinute <= 28)
            {
                log.debug("in first second of non-first partial minute");
                smpteSeconds = 0;
                smpteFrames  = roundDownToIntValue(framesInPartialMinute + 2);
            }
            else
            {
                log.debug("not in first second of non-first partial minute");
                // This is fractional, like the first-minute branch above.
                smpteSeconds = 1 + (framesInPartialMinute - 28)/30;
                smpteFrames  = roundDownToIntValue((framesInPartialMinute - 28) % 30);
            }
		}
		
		log.debug("smpteSeconds = " + smpteSeconds);
		log.debug("smpteFrames = "  + smpteFrames);
		log.debug("smpteSingleMinuteChunks = "  + smpteSingleMinuteChunks);
		
		smpteMinutes =  (smpteTenMinuteChunks * 10) + smpteSingleMinuteChunks;
		log.debug("smpteMinutes = " + smpteMinutes);

		String smpte = buildAsxSmpte(smpteHours, smpteMinutes, smpteSeconds);

		log.debug("smpte = " + smpte);
		log.debug("<<ccreateSmpteDropFrame()");
		return(smpte);
	}

	/**
	 * Non-drop-frame conversion of msec to an hh:mm:seconds string.
	 */
	private static String convertMsecToAsxSmpteBasic(long msec, float framerate)
	{
		log.trace(">>convertMsecToSmpteBasic()");
		float   totalFramesInVideo = (msec * (framerate*100))/100000;
		log.debug("totalFramesInVideo = " + totalFramesInVideo);

		int     smpteFrames     = new Float(totalFramesInVideo % framerate).intValue();
		long    remainder       = new Float(totalFramesInVideo / framerate).longValue();
		DecimalFormat df=new DecimalFormat("##.##");
		// The seconds are taken from the frame count, so the fraction within the second is kept
		// here.
		float     smpteSecs    = (totalFramesInVideo / framerate) % 60;
		// This rounds through text to at most two decimals. The pattern has no grouping, so the
		// text can be parsed back into a Float, but it uses the default locale's decimal
		// separator.
		float smpteSeconds=new Float(df.format(smpteSecs));
				remainder               = new Float(remainder / 60).longValue();
		int     smpteMinutes    = new Float(remainder % 60).intValue();
		remainder               = new Float(remainder / 60).longValue();
		int     smpteHours      = new Float(remainder % 24).intValue();
		
		String smpte = buildAsxSmpte(smpteHours, smpteMinutes, smpteSeconds);
		log.debug("smpte = " + smpte);
		
		log.trace("<<convertMsecToSmpteBasic()");
		return smpte;
	}


	/**
	 * Rounds DOWN to an int value using Math.floor.
	 * 
	 * @param t
	 * @return
	 */
	private static int roundDownToIntValue(float t)
	{
		// Math.floor rounds negatives downward, so -0.5 becomes -1, not 0.
		int t_int = new Double(Math.floor(t)).intValue();
		return t_int;
	}

	/**
	 * Converts an int to a string and makes sure it is a minimum of 2 characters long by pre-pending 0's
	 * @param time
	 * @return
	 */
	private static String formatSmptePart(int time)
	{
		String smptePart =  new String(new Integer(time).toString());
		// The value is only padded to 2 characters and never truncated, so 100 stays "100" and -1
		// becomes "-1".
		return StringUtils.leftPad(smptePart, 2, '0');
	}

	
	/**
	 * Gets the hours portion out of the smpte string based on the SMPTE file format
	 * @param smpte
	 * @return
	 */
	private static int getSmpteHours(String smpte)
	{
		// The fields are read by fixed position, hh at 0-2, mm at 3-5 and ss at 6-8, so either
		// separator character is accepted. A shorter string throws
		// StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		return new Integer(smpte.substring(0,2));
	}

	/**
	 * Gets the minutes portion out of the smpte string based on the SMPTE file format
	 * @param smpte
	 * @return
	 */
	private static int getSmpteMinutes(String smpte)
	{
		return new Integer(smpte.substring(3,5));
	}

	/**
	 * Gets the seconds portion out of the smpte string based on the SMPTE file format
	 * @param smpte
	 * @return
	 */
	private static int getSmpteSeconds(String smpte)
	{
		return new Integer(smpte.substring(6,8));
	}

	/**
	 * Gets the frames portion out of the smpte string based on the SMPTE file format
	 * @param smpte
	 * @return
	 */
	private static int getSmpteFrames(String smpte)
	{
		// Frames are everything after index 9, so frame counts with more than two digits are
		// accepted.
		return new Integer(smpte.substring(9));
	}


}
