package com.eldanex.content;

import com.eldanex.common.util.CommonToStringStyle;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Information necessary to perform a file transfer.
 * 
 */
public class ContentTransferInfo {

    /** Path to the local file. */
    private String _localFilePath = null;

    /** Named area for the remote file. */
    private String _remoteNamedArea = null;

    /** Relative path of the remote file. */
    private String _remoteRelativePath = null;

    /**
     * Create new ContentTransferInfo.
     */
    public ContentTransferInfo() {
        super();
    }

    /**
     * Get path to local file.
     * 
     * @return file path
     */
    public String getLocalFilePath() {
        return _localFilePath;
    }

    /**
     * Set path to local file.
     * 
     * @param localFilePath
     *            file path
     */
    public void setLocalFilePath(String localFilePath) {
        _localFilePath = localFilePath;
    }

    /**
     * Get remote named area.
     * 
     * @return named area
     */
    public String getRemoteNamedArea() {
        return _remoteNamedArea;
    }

    /**
     * Set remote named area.
     * 
     * @param namedArea
     *            named area name
     */
    public void setRemoteNamedArea(String namedArea) {
        _remoteNamedArea = namedArea;
    }

    /**
     * Get remote path.
     * 
     * @return remote path
     */
    public String getRemoteRelativePath() {
        return _remoteRelativePath;
    }

    /**
     * Set remote path.
     * 
     * @param remoteRelativePath
     *            path
     */
    public void setRemoteRelativePath(String remoteRelativePath) {
        _remoteRelativePath = remoteRelativePath;
    }

    /**
     * Reflection-based output lists every field, including null ones, so the string stays accurate
     * if fields are added.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle
                .getStyle());
    }
}
