/*
 * Holds the working state of one export run: the assets being exported, the links to persist for
 * them, the result, the generated XML and CSV files and the retrieved content. The constructor
 * creates the asset list, link collection and result so callers can append at once; the file
 * fields and retrieved content stay null until set. The class is serializable, maps to an XML root
 * element, and its toString reflects over all fields.
 */
package com.eldanex.export;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.content.ContentResult;
import com.eldanex.links.Link;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The ExportJobData class contains all of the information for the export job.
 * Composed of the export asset list, the link collection and the ExportResult
 *
 */
@XmlRootElement(name = "ExportJobData")
public class ExportJobData implements Serializable {
    /**
     * Defaults to -1 until setJobId is called.
     */
    private long _jobId = -1L;

    // TODO: possibly make this an identifier and not an entity?
    private List<ExportAsset> _exportAssetList = null;

    /** Collection of links to be persisted for the exported assets */
    private Collection<Link> _linkCollection = null;

    private ExportResult _exportResult;
    
    private File _xmlFile;
    
    private File csvFile;

    /**
     * Defaults to true; only setWorkingAreaUsed changes it.
     */
    private boolean _workingAreaUsed = true;

    /**
     * Unlike the collections above it is not created by the constructor, so it stays null until
     * setRetrievedContent is called.
     */
    private List<ContentResult> _retrievedContent;

    public ExportJobData() {
        _exportAssetList = new ArrayList<ExportAsset>();
        _linkCollection = new ArrayList<Link>();
        _exportResult = new ExportResult();
    }

    public List<ExportAsset> getExportAssetList() {
        return _exportAssetList;
    }

    public void setExportAssetList(List<ExportAsset> exportAssetList) {
        // Replaces the list outright, null included.
        _exportAssetList = exportAssetList;
    }

    public Collection<Link> getLinkCollection() {
        return _linkCollection;
    }

    public void setLinkCollection(Collection<Link> linkCollection) {
        _linkCollection = linkCollection;
    }

    public long getJobId() {
        return _jobId;
    }

    public void setJobId(long jobId) {
        _jobId = jobId;
    }

    public ExportResult getExportResult() {
        return _exportResult;
    }

    public void setExportResult(ExportResult exportResult) {
        _exportResult = exportResult;
    }

    /**
     * Appends to the current collection, which must be non-null; with the default ArrayList, order
     * follows insertion and duplicates are kept.
     */
    public void addLinks(Collection<Link> links) {
        _linkCollection.addAll(links);
    }
    
    public File getXmlFile() {
        return _xmlFile;
    }

    public void setXmlFile(File xmlFile) {
        _xmlFile = xmlFile;
    }

    public File getCsvFile() {
        return csvFile;
    }

    public void setCsvFile(File csvFile) {
        this.csvFile = csvFile;
    }

    public boolean isWorkingAreaUsed() {
        return _workingAreaUsed;
    }

    public void setWorkingAreaUsed(boolean workingAreaUsed) {
        _workingAreaUsed = workingAreaUsed;
    }

    public List<ContentResult> getRetrievedContent() {
        return _retrievedContent;
    }

    public void setRetrievedContent(List<ContentResult> retrievedContent) {
        _retrievedContent = retrievedContent;
    }

    /**
     * Reflection picks up every field, including the full asset and link collections, so the
     * output can be long.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
