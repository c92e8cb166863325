/*
 * Carries which link types to follow during an export and how many link iterations to make.
 * ExportJobHelper uses the no-argument constructor when all link types are wanted, leaving the
 * type array null, and the two-argument one when specific types are listed.
 */
package com.eldanex.export;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The ExportLinkRequest contains the link information to be used during an export
 * This information determines which asset links are traversed and returned with an ExportList
 */
@XmlType(namespace = "http://www.eldanex.com/api/xsd")
public class ExportLinkRequest implements Serializable {
    /**
     * Null in a request for all link types; the array is stored by reference, as assigned.
     */
    protected TeamsIdentifier[] _linkTypesToTraverse;
    /**
     * Boxed, so it stays null when the job gives no link level.
     */
    protected Integer _numberOfLinkIterations;

    protected ExportLinkRequest() {
    }

    public ExportLinkRequest(final TeamsIdentifier[] linkTypesToTraverse, final Integer numberOfLinkIterations) {
        _linkTypesToTraverse = linkTypesToTraverse;
        _numberOfLinkIterations = numberOfLinkIterations;
    }

    public TeamsIdentifier[] getLinkTypesToTraverse() {
        return _linkTypesToTraverse;
    }

    public void setLinkTypesToTraverse(TeamsIdentifier[] linkTypesToTraverse) {
        _linkTypesToTraverse = linkTypesToTraverse;
    }

    public Integer getNumberOfLinkIterations() {
        return _numberOfLinkIterations;
    }

    public void setNumberOfLinkIterations(Integer numberOfLinkIterations) {
        _numberOfLinkIterations = numberOfLinkIterations;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
