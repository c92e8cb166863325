package com.eldanex.export;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents the output from a START EXPORT request. Its primary goal is to provide a return value that
 * reflects the number of assets that will be exported and also the number of assets that cannot be exported. The 
 * latter may be the case where user does not have the correct permissions to download from an asset or has no rendering
 * access to that asset. An asset that is currently part of a lock operation cannot be downloaded.
 * 
 * This class is not used to report on the status of the asset select portion of an export operation.
 * 
 * 
 */
@XmlRootElement(name = "StartExportProcessResponse")
public class StartExportProcessResponse implements Serializable {

    /**
     * Counts are ints taken as given; nothing checks that they are non-negative.
     */
    private int _exportableCount;
    private int _unexportableCount;
    private Long jobId;
    
    /**
     * Protected no-argument constructor, leaving both counts at zero and the job id null.
     */
    protected StartExportProcessResponse(){
        
    }

    /**
     * Argument order is job id, then exportable count, then unexportable count; the two ints can
     * be swapped without a compile error.
     */
    public StartExportProcessResponse(Long jobId, int exportableCount, int unexportableCount) {
        super();
        this.jobId = jobId;
        _exportableCount = exportableCount;
        _unexportableCount = unexportableCount;
    }

    /**
     * The number of assets in the request that are suitable for download given their current state and the permissions
     * of the caller
     * 
     */
    public int getExportableCount() {
        return _exportableCount;
    }

    public void setExportableCount(int exportableCount) {
        _exportableCount = exportableCount;
    }

    /**
     * The number of assets in the request that are not suitable for export given their current state and the
     * permissions of the caller. These assets belong to an exportList but are not exportable by the current caller
     * 
     */
    public int getUnexportableCount() {
        return _unexportableCount;
    }

    public void setUnexportableCount(int unexportableCount) {
        _unexportableCount = unexportableCount;
    }

	public Long getJobId() {
		return jobId;
	}

	public void setJobId(Long jobId) {
		this.jobId = jobId;
	}
    
    
}
