/*
 * Describes one asset read from an upload manifest: the master file with its MIME type and
 * attribute, an optional preview and AppleDouble companion, sub-files, renditions, metadata
 * properties, and check-in, property template and object ids. UploadManifestReader fills it while
 * parsing, and paramString and getDisplayString render it as text.
 */
package com.eldanex.asset.imprt.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UploadFile {

	private String _mimeType;
	private String _fileAttribute;
	/**
	 * Companion files are themselves UploadFiles, so paramString recurses into the preview.
	 */
	private UploadFile _imagePreviewFile;
    private UploadFile _appleDoubleFile;
    /**
     * Raw list that the reader fills with UploadFile entries, one for each SUBFILES element.
     */
    private List _subFiles;
    private List<RenditionFile> _renditionFiles;
	private File _file;
	private String _relativePath;
	private List _properties;
    private String _checkInId;
    private String _propertyTemplateId;
    /**
     * Set by the reader from a FILEDATA UUID attribute; its accessors are package-private.
     */
    private UUID _objectId;

    UUID getObjectId() {
        return _objectId;
    }

    void setObjectId(UUID id) {
        _objectId = id;
    }

    public UploadFile(File file) {
		_file = file;
	}

	/**
	 * Builds the absolute path, then the preview's file name in parentheses, then the MIME type;
	 * for example /in/a.tif with preview a.jpg and image/tiff gives /in/a.tif (a.jpg) -
	 * image/tiff.
	 */
	public String getDisplayString() {
		StringBuffer buf = new StringBuffer(128);
		buf.append(_file.getAbsolutePath());
		if (_imagePreviewFile != null)
			buf.append(" (").append(_imagePreviewFile.getFile().getName()).append(')');
		if (_mimeType != null)
			buf.append(" - ").append(_mimeType);
		return buf.toString();
	}

	public String getRelativePath() {
		return _relativePath;
	}

	public void setRelativePath(String zip) {
		_relativePath = zip;
	}

	public File getFile() {
		return _file;
	}

	public void setFile(File f) {
		_file = f;
	}

	public void setMimeType(String mime) {
		_mimeType = mime;
	}

	public String getMimeType() {
		return _mimeType;
	}

	public void setImagePreviewFile(UploadFile file) {
		_imagePreviewFile = file;
	}

	public UploadFile getImagePreviewFile() {
		return _imagePreviewFile;
	}

	public void setFileAttribute(String attr) {
		_fileAttribute = attr;
	}

	public String getFileAttribute() {
		return _fileAttribute;
	}

	/**
	 * The list is created on the first add, so a file with no properties keeps it null; insertion
	 * order is kept.
	 */
	public void addProperty(UploadProperty property) {
		if (_properties == null)
			_properties = new ArrayList();
		_properties.add(property);
	}

	/**
	 * Returns null, not an empty array, when no property was ever added; paramString relies on
	 * this to print props=null.
	 */
	public UploadProperty[] getProperties() {
		if (_properties == null)
			return null;
		return (UploadProperty[])_properties.toArray(new UploadProperty[_properties.size()]);
	}


	/**
	 * Unset strings print as null; for example a file with no properties and no preview gives
	 * File=/in/a.tif;name=a.tif;zip=null;mime=image/tiff;attr=null;props=nullNO preview.
	 */
	public String paramString() {
		StringBuilder sb = new StringBuilder();
		sb.append("File=");
		if (_file != null) {
			sb.append(_file.getAbsolutePath());
		}
		sb.append(";name=");
		if (this.getFile() != null) {
			sb.append(this.getFile().getName());
		}
		sb.append(";zip=");
		sb.append(this.getRelativePath());
		sb.append(";mime=");
		sb.append(this.getMimeType());
		sb.append(";attr=");
		sb.append(this.getFileAttribute());
        UploadProperty[] props = this.getProperties();
        if (props == null) {
            sb.append(";props=null");
        } else {
            sb.append(";props=");
            for (int i=0; i<props.length; i++) {
                sb.append(props[i].paramString());
            }
        }
		if (_imagePreviewFile != null) {
			sb.append("\nPreview=" + _imagePreviewFile.paramString());
		} else {
			// No separator comes before this marker, so it runs straight on after the properties.
			sb.append("NO preview");
		}
		return sb.toString();
	}


    public UploadFile getAppleDoubleFile()
    {
        return _appleDoubleFile;
    }


    public void setAppleDoubleFile(UploadFile fileAppleDouble)
    {
        _appleDoubleFile = fileAppleDouble;
    }

    /**
     * @return Returns the subFiles.
     */
    public List getSubFiles() {
        return _subFiles;
    }

    /**
     * @param files The subFiles to set.
     */
    public void setSubFiles(List files) {
        _subFiles = files;
    }

    public String getCheckInId()
    {
        return _checkInId;
    }

    public void setCheckInId(String id)
    {
        _checkInId = id;
    }


    public String getPropertyTemplateId()
    {
        return _propertyTemplateId;
    }


    public void setPropertyTemplateId(String propertyTemplateId_)
    {
        _propertyTemplateId = propertyTemplateId_;
    }

	public List<RenditionFile> getRenditionFiles() {
		return _renditionFiles;
	}

	public void setRenditionFiles(List<RenditionFile> _renditionFiles) {
		this._renditionFiles = _renditionFiles;
	}

    
}
