package com.eldanex.video;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB wrapper that lets a clip list bind as a root element; the list is null until set.
 */
@XmlRootElement(name = "VideoClipList", namespace = "http://www.eldanex.com/api/xsd")
public class VideoClipList {

    /**
     * Both accessors share the list itself; nothing copies it.
     */
    private List<VideoClip> clipList;

    public List<VideoClip> getClipList() {
        return clipList;
    }
    public void setClipList(List<VideoClip> clipList) {
        this.clipList = clipList;
    }

}
