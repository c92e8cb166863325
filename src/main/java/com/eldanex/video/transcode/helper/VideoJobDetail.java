package com.eldanex.video.transcode.helper;

import java.io.Serializable;
import java.util.Date;

import com.eldanex.video.VideoTranscodeJob;

/**
 * One row of the video job listing: the transcode job with the name of its asset and who
 * imported it when (the values the job retrieval request sorts and searches by).
 */
public class VideoJobDetail implements Serializable
{
	private VideoTranscodeJob transcodeJob;
	private String assetName;
	private String importUser;
	private Date importDate;

	public VideoTranscodeJob getTranscodeJob() {
		return transcodeJob;
	}
	public void setTranscodeJob(VideoTranscodeJob transcodeJob) {
		this.transcodeJob = transcodeJob;
	}
	public String getAssetName() {
		return assetName;
	}
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}
	public String getImportUser() {
		return importUser;
	}
	public void setImportUser(String importUser) {
		this.importUser = importUser;
	}
	public Date getImportDate() {
		return importDate;
	}
	public void setImportDate(Date importDate) {
		this.importDate = importDate;
	}
}
