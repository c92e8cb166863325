/*
 * Carries the settings for one video job as a mutable bean. It holds source file names, the
 * transcode job, the job type and instance id, the user, a file path, the asset id and a nested
 * VideoData record. It has no logic of its own: callers fill it through setters and read it back.
 * JAXB maps it to XML under the given root element and namespace.
 */
package com.eldanex.video;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "VideoConfig", namespace = "http://www.eldanex.com/api/xsd")
public class VideoConfig implements Serializable {
    private List<String> srcFileNames;
    private String transcodeJob;
    private String additionalProp;
    private AssetIdentifier assetId;
    private String userId;
    private String filePath;
    private String jobType;
    private String    jobInstanceId;
    private VideoData videoData;

    /**
     * JAXB needs this no-argument constructor to create instances when unmarshalling; it leaves
     * every field null.
     */
    public VideoConfig()
    {
        
    }
    
    public VideoConfig(List<String> srcFileName, String guid, String aspectRatio, String assetId)
    {
        
    }
    
    public List<String> getSrcFileNames() {
        return srcFileNames;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * getSrcFileNames.
     */
    public void setSrcFileNames(List<String> srcFileName) {
        this.srcFileNames = srcFileName;
    }

    public String getTranscodeJob() {
        return transcodeJob;
    }

    public void setTranscodeJob(String transcodeJob) {
        this.transcodeJob = transcodeJob;
    }

    /**
     * The getter and setter pair, not the field, names this bean property additionalProperties, so
     * XML binding uses that name rather than additionalProp.
     */
    public String getAdditionalProperties() {
        return additionalProp;
    }

    public void setAdditionalProperties(String additionalProp) {
        this.additionalProp = additionalProp;
    }

    public AssetIdentifier getAssetId() {
        return assetId;
    }

    public void setAssetId(AssetIdentifier assetId) {
        this.assetId = assetId;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }
    
    public String getFilePath()
    {
        return filePath;
    }
    
    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobInstanceId() {
        return jobInstanceId;
    }

    public void setJobInstanceId(String jobInstanceId) {
        this.jobInstanceId = jobInstanceId;
    }
    
    public VideoData getVideoData() {
		return videoData;
	}

	public void setVideoData(VideoData videoData) {
		this.videoData = videoData;
	}

	public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
