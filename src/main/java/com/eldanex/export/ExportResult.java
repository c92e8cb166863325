package com.eldanex.export;

import com.eldanex.asset.Asset;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A result that reflects the output of a launched Export Job. Each assetResult will reflect the outcome of an asset
 * delivery. Note that there is a one to one relationship between an original element specified in the request and the
 * associated result reported in this ExportResult object.
 * 
 */
@XmlRootElement(name = "ExportResult")
public class ExportResult extends BulkAssetResult {

    /**
     * Mutable result holder filled in while the export runs; all fields start null.
     */
    protected TeamsIdentifier _exportDirectoryId;
    protected String _exportNamedContentArea;
    protected File _exportNamedContentAreaDir;
    protected String _exportRelativeDir;
    protected File _exportDir;
    protected List<Asset> _exportedAssets;
    protected String _xmlRelativePath;
	protected List<String> _exportedContentPaths;
	
	// used after processing completes to remove the working dir
	protected File _workingDir;
	
	// reference to the job associated with this export
	protected TeamsNumberIdentifier _jobId;

    public ExportResult() {
        super();
    }

    /**
     * provides the directory the content was exported into
     * 
     */
    public File getExportDir() {
        return _exportDir;
    }

    public void setExportDir(File destinationDir) {
        _exportDir = destinationDir;
    }

    /**
     * An NamedContentArea defined on the host asset server as a where asset content may be placed
     * 
     */
    public String getExportNamedContentArea() {
        return _exportNamedContentArea;
    }

    public void setExportNamedContentArea(String destinationNamedContentArea) {
        _exportNamedContentArea = destinationNamedContentArea;
    }

    /**
     * A relative directory associated with the asset destinationLocation. Content will be copied to this location.
     * 
     */
    public String getExportRelativeDir() {
        return _exportRelativeDir;
    }

    public void setExportRelativeDir(String destinationRelativeDir) {
        _exportRelativeDir = destinationRelativeDir;
    }

    public List<Asset> getExportedAssets() {
        return _exportedAssets;
    }

    public void setExportedAssets(List<Asset> exportedAssets) {
        _exportedAssets = exportedAssets;
    }

    public List<String> getExportedContentPaths() {
		return _exportedContentPaths;
	}

	public void setExportedContentPaths(List<String> exportedContentPaths) {
		_exportedContentPaths = exportedContentPaths;
	}

	/**
     * @return the xmlRelativePath
     */
    public String getXmlRelativePath() {
        return _xmlRelativePath;
    }

    /**
     * @param xmlRelativePath the xmlRelativePath to set
     */
    public void setXmlRelativePath(String xmlRelativePath) {
        this._xmlRelativePath = xmlRelativePath;
    }

	/**
	 * Creates the list on first use, so callers can add paths without setting a list first;
	 * duplicates and nulls are kept as given.
	 */
	public void addExportedContentPath(String path) {
		if (_exportedContentPaths == null)
			_exportedContentPaths = new ArrayList<String>();
		// If a list was passed to setExportedContentPaths, this appends to that same list, which
		// the caller still holds.
		_exportedContentPaths.add(path);
	}

    /**
     * The File attribute of the Named Content Area defined by destinationNamedContentArea, for a reference to where
     * asset content is exported. This is the NamedContentArea as viewed from the server, not using the content access
     * protocol
     * 
     */
    public File getExportNamedContentAreaDir() {
        return _exportNamedContentAreaDir;
    }

    public void setExportNamedContentAreaDir(File destinationNamedContentAreaDir) {
        _exportNamedContentAreaDir = destinationNamedContentAreaDir;
    }

    /**
     * A Directory where the export result data is stored
     * 
     */
	public File getWorkingDir() {
		// Kept so the working directory can be removed once processing completes.
		return _workingDir;
	}

	public void setWorkingDir(File workingDir) {
		this._workingDir = workingDir;
	}

	public TeamsNumberIdentifier getJobId() {
		return _jobId;
	}

	public void setJobId(TeamsNumberIdentifier jobId) {
		this._jobId = jobId;
	}

	public TeamsIdentifier getExportDirectoryId() {
		return _exportDirectoryId;
	}

	public void setExportDirectoryId(TeamsIdentifier exportDirecoryId) {
		this._exportDirectoryId = exportDirecoryId;
	}

    @Override
    public String toString() {
        // Built by reflection, so it includes every field of this object, superclass fields
        // included.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
