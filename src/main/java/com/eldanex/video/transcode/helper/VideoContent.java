package com.eldanex.video.transcode.helper;

import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * VideoContent entity object for JAXB serialization.
 */
@XmlRootElement ( name = "VideoContent", namespace = "http://www.eldanex.com/api/xsd")
public class VideoContent 
	implements Serializable {
	//private fields    
	private String _assetId;
	private VideoData _assetMetadata;
	private List<VideoKeyframe> _keyFrames;
	private List<VideoData> _proxyData;
	private List _closedCaptionData; 
	private int _primaryKeyFrameIndex = 0;

	// The no-argument constructor is there for JAXB and leaves every list null.
	public VideoContent(){
	}
	
	// Keyframe and proxy lists start empty, while closed caption data stays null.
	public VideoContent(String assetId){
		_assetId = assetId;
		_assetMetadata = new VideoData();
		_keyFrames = new ArrayList<VideoKeyframe>();
		_proxyData = new ArrayList<VideoData>();
	}

    //constructor with field params
    /**
     * Constructor
     * @param assetId
     * @param assetMetadata
     * @param keyFrames
     * @param proxyData
     */
	public VideoContent(
    	 String assetId,
    	 VideoData assetMetadata,
    	 List<VideoKeyframe> keyFrames,
    	 List<VideoData> proxyData
    ) {
    	// Lists are stored by reference, not copied.
    	_assetId = assetId;
    	_assetMetadata = assetMetadata;
    	_keyFrames = keyFrames;
    	_proxyData = proxyData;
    }
	
    /**
     * accessor for list of keyframe metadata
     * @return List of keyframes
     */
    public List<VideoKeyframe> getKeyFrames(){
		return _keyFrames;
	}
	
	/**
	 * mutator for list of keyframe metdata objects; appends to an existing non-empty list
	 * @param keyFrames
	 */
	public void setKeyFrames(List<VideoKeyframe> keyFrames){
		// The first non-empty list is kept as given, so later calls add into the caller's original
		// list. An empty existing list is replaced rather than appended to.
		if (_keyFrames == null || _keyFrames.size() == 0){
			_keyFrames = keyFrames;
		}
		else {
			_keyFrames.addAll(keyFrames);
		}
	}
	
	/**
	 * accessor for list of video proxy data
	 * @return List of video proxy data
	 */
	public List<VideoData> getVideoProxyData(){
		return _proxyData;
	}
	
 	/**
	 * mutator for list of video proxy data
	 * @param videoProxyData
	 */
	public void setVideoProxyData(List<VideoData> videoProxyData){
		_proxyData = videoProxyData;
	}
	
	public String getAssetId() {
		return _assetId;
	}

	public void setAssetId(String assetId) {
		this._assetId = assetId;
	}

	public VideoData getAssetMetadata() {
		return _assetMetadata;
	}

	public void setAssetMetadata(VideoData assetMetadata) {
		this._assetMetadata = assetMetadata;
	}

	public List getClosedCaptionData() {
		return _closedCaptionData;
	}

	public void setClosedCaptionData(List closedCaptionData) {
		this._closedCaptionData = closedCaptionData;
	}

	public int getPrimaryKeyFrameIndex() {
		return _primaryKeyFrameIndex;
	}

	// Stored without bounds checks. TranscodeUtil.setPrimaryKeyframeIndex is what caps it by the
	// keyframe count, and the index defaults to 0.
	public void setPrimaryKeyFrameIndex(int primaryKeyFrameIndex) {
		this._primaryKeyFrameIndex = primaryKeyFrameIndex;
	}
}
