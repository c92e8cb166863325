/*
 * Gathers shared constants for video handling: frame rates, pieces for formatting SMPTE timecodes,
 * content source and naming strings, property key names, and the status and priority enums for
 * transcode and proxy work. It only declares values and computes nothing.
 */
package com.eldanex.video;

public class VideoConstants {

    /**
     * To allow handling of non-int frame rates
     */
    public static final float FRAMERATE_NTSC = 30.0f;
    /**
     * 29.97f has no exact binary float form, so comparing it with == against a computed rate can
     * fail.
     */
    public static final float FRAMERATE_NTSC_DROP = 29.97f;

    public enum VideoTranscodeStatus {
        PREPARING, QUEUED, STARTED, INPROCESS, IGNORE, COMPLETED, ERROR
    }
    
    public enum proxyQueueStatus {
        QUEUED, INPROCESS,TRANSCODING, FAILED, COMPLETED, ERROR
    }

    public enum JobPriority {
        /**
         * A lower number means a higher priority: HIGH is 1 and LOW is 3, so an ascending sort on
         * getPriority puts HIGH first.
         */
        HIGH(1), MEDIUM(2), LOW(3);
        private int priority;

        JobPriority(int namePriority) {
            this.priority = namePriority;
        }

        public int getPriority() {
            return priority;
        }

        /**
         * An enum constant is a single shared instance, so this changes the priority seen by every
         * user of that constant in the JVM.
         */
        public void setPriority(int namePriority) {
            this.priority = namePriority;
        }
    }

    /**
     * Each SMPTE field is two characters wide, as in 01:02:03:04; the ';' separator marks
     * drop-frame timecodes.
     */
    public static final int SMPTE_PART_LEN = 2;
    public static final String SMPTE_SEPARATOR = ":";
    public static final String SMPTE_SEPARATOR_DROPFRAME = ";";

    public static final String VIDEO_CONTENT_SOURCE_EXTERNAL = "External";
    public static final String VIDEO_CONTENT_SOURCE_INTERNAL = "Internal";
    public static final String VIDEO_CLIP = "CLIP";
    public static final String VIDEO_PROXY_NAME = "proxy";
    public static final String VIDEO_PROXY_CONTENT_MANAGER_ID ="VIDEO_PROXY_CONTENT_MANAGER_ID";
    public static final String DELIMITER = "__otmm.reserved__";
    public static final String EXPORT_MARKER_FILE = "Export__Marker_File";
    public static final String VIDEO_BASE_URL ="VIDEO_BASE_URL";
    public static final String AUDIO_BASE_URL ="AUDIO_BASE_URL";
    public static final String VIDEO_PROGRESSIVE_DOWNLOAD_URL ="VIDEO_PROGRESSIVE_DOWNLOAD_URL";
    public static final String AUDIO_PROGRESSIVE_DOWNLOAD_URL ="AUDIO_PROGRESSIVE_DOWNLOAD_URL";

}
