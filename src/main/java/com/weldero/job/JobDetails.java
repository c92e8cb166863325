/*
 * Mutable Serializable bean of download and export data for a job: a relative URL, an export size,
 * a transfer scheme name with its file items, a zip name and a downloaded flag. Apart from the
 * size, every field starts null or false.
 */
package com.weldero.job;

import com.eldanex.transfer.TransferSchemeFileItem;

import java.io.Serializable;
import java.util.List;

public class JobDetails implements Serializable {
    private String relativeDownloadURL;
    /**
     * Starts at -1 rather than null, which lets an unset size be told apart from a real size of 0;
     * the setter still accepts null.
     */
    private Long exportSize = new Long(-1);
    private String transferSchemeName;
    /**
     * Null until set; the setter stores the list reference it receives.
     */
    private List<TransferSchemeFileItem> transferFileItems;
    /**
     * The explicit null matches the default for an object field.
     */
    private String exportZipName=null;
    private boolean isDownloaded;

    public String getRelativeDownloadURL() {
        return relativeDownloadURL;
    }

    public void setRelativeDownloadURL(String relativeDownloadURL) {
        this.relativeDownloadURL = relativeDownloadURL;
    }

    public Long getExportSize() {
        return exportSize;
    }

    public void setExportSize(Long exportSize) {
        this.exportSize = exportSize;
    }

    public String getTransferSchemeName() {
        return transferSchemeName;
    }

    public void setTransferSchemeName(String transferSchemeName) {
        this.transferSchemeName = transferSchemeName;
    }

    public List<TransferSchemeFileItem> getTransferFileItems() {
        return transferFileItems;
    }

    public void setTransferFileItems(List<TransferSchemeFileItem> transferFileItems) {
        this.transferFileItems = transferFileItems;
    }

    public String getExportZipName() {
        return exportZipName;
    }

    public void setExportZipName(String exportZipName) {
        this.exportZipName = exportZipName;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }
}
