package com.eldanex.video;

import com.eldanex.content.ContentDataRequest;

import java.io.Serializable;

/**
 * Serializable holder for one import: the uploaded xml, its video data, the root content directory
 * and the content data request.
 */
public class VideoImportJob implements Serializable {

    /**
     * Carries the whole xml document as text, so a large upload is held in memory and serialized
     * with the job.
     */
    private String _xmlFileAsString;
    private VideoData _videoData;
    private String _rootContentDirectory;
    private ContentDataRequest _contentDataRequest;

    /**
     * Get the uploaded xml file as a string.
     * 
     * @return
     */
    public String getXmlFileAsString() {
        return _xmlFileAsString;
    }

    /**
     * Set the uploaded xml file as a string.
     * 
     * @param xmlFile
     */
    public void setXmlFileAsString(String xmlFile) {
        _xmlFileAsString = xmlFile;
    }

    /**
     * The video data object.
     * 
     * @return
     */
    public VideoData getVideoData() {
        return _videoData;
    }

    /**
     * The video data object.
     * 
     * @param videoData
     */
    public void setVideoData(VideoData videoData) {
        _videoData = videoData;
    }

    /**
     * Get the root content directory.
     * 
     * @return
     */
    public String getRootContentDirectory() {
        return _rootContentDirectory;
    }

    /**
     * Set the root content directory.
     * 
     * @param rootContentDirectory
     */
    public void setRootContentDirectory(String rootContentDirectory) {
        // Stored as given, with no check that the path exists or ends in a separator.
        _rootContentDirectory = rootContentDirectory;
    }

    /**
     * Get the content data request.
     * 
     * @return
     */
    public ContentDataRequest getContentDataRequest() {
        return _contentDataRequest;
    }

    /**
     * Set the content data request.
     * 
     * @param dataRequest
     */
    public void setContentDataRequest(ContentDataRequest dataRequest) {
        // ContentDataRequest must itself be serializable for this job to serialize.
        _contentDataRequest = dataRequest;
    }

}
