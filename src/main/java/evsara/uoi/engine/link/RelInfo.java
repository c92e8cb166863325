/*
 * Groups one link type with the array of destinations reached through it; SrcRelation holds an
 * array of these. Despite their singular names, getDestInfo and setDestInfo pass the whole
 * DestInfo array by reference.
 */
package evsara.uoi.engine.link;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class RelInfo implements Serializable {
    LinkType linkInfo;
    DestInfo[] destInfos;

    public RelInfo(LinkType linkInfo_, DestInfo[] destInfos_) {
        this.linkInfo = linkInfo_;
        this.destInfos = destInfos_;
    }

    public void setLinkInfo(LinkType linkInfo_) {
        this.linkInfo = linkInfo_;
    }

    public LinkType getLinkInfo() {
        return this.linkInfo;
    }

    public void setDestInfo(DestInfo[] destInfos_) {
        this.destInfos = destInfos_;
    }

    public DestInfo[] getDestInfo() {
        return this.destInfos;
    }

    /**
     * Return a nice formatted string for debugging
     */
    public String toString() {
        // Output nests the LinkType and each DestInfo through their own toString, which return
        // only their names.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
