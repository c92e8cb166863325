/*
 * Wraps a list of VideoKeyframe objects under one JAXB root element, so the list travels as a
 * single XML document; the setter stores the list reference as given.
 */
package com.eldanex.video;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "VideoKeyframeList", namespace = "http://www.eldanex.com/api/xsd")
public class VideoKeyframeList {
    
    private List<VideoKeyframe> keyframeList;
    
    public List<VideoKeyframe> getKeyframeList() {
        return keyframeList;
    }
    public void setKeyframeList(List<VideoKeyframe> keyframeList) {
        this.keyframeList = keyframeList;
    }

}
