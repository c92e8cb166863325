package com.eldanex.video.transcode.helper;

import java.io.Serializable;

/**
 * One row of the video job listing, as the video service hands it out.
 */
public class VideoJobDetail implements Serializable
{
}
