/*
 * Reports whether an export job is still running, together with its ExportResult, keyed by a
 * numeric job identifier. Both constructors start the job as running, so a status shows completion
 * only after setJobStillRunning(false).
 */
package com.eldanex.export;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The ExportJobStatus is used to determine if a job is still running
 */
@XmlRootElement(name = "ExportJobStatus")
public class ExportJobStatus implements Serializable {
    /**
     * Null when created through the protected no-argument constructor, until setJobId is called.
     */
    private TeamsNumberIdentifier _jobId;
    private boolean _jobStillRunning;
    /**
     * Set by neither constructor, so it stays null until setExportResult is called.
     */
    private ExportResult _exportResult;

    // Constructors
    protected ExportJobStatus() {
        _jobStillRunning = true;
    }

    public ExportJobStatus(TeamsNumberIdentifier jobId) {
        _jobStillRunning = true;
        _jobId = jobId;
    }

    // Getter\Setters
    public TeamsNumberIdentifier getJobId() {
        return _jobId;
    }

    public void setJobId(TeamsNumberIdentifier jobId) {
        _jobId = jobId;
    }

    public boolean isJobStillRunning() {
        return _jobStillRunning;
    }

    public void setJobStillRunning(boolean jobStillRunning) {
        _jobStillRunning = jobStillRunning;
    }

    public ExportResult getExportResult() {
        return _exportResult;
    }

    public void setExportResult(ExportResult exportResult) {
        _exportResult = exportResult;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
