/*
 * Records where a content's bytes live, as an in-memory array, a file or an input stream, with
 * _dataSource naming which one. Each of setContentBytes, setFile and setInputStream switches
 * _dataSource to its own kind but leaves the other holders as they were, so _dataSource names the
 * holder that was set last. The URL, relative URL and temp-file setters leave _dataSource alone.
 */
package com.eldanex.content;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 *
 * Holder for <code>ContentInfo</code> data
 */
public class ContentData
    implements Serializable
{
    public enum ContentDataSource
    {
        NO_CONTENT, BYTE_ARRAY, FILE, URL, INPUTSTREAM
    }

    /**
     * Starts at NO_CONTENT and stays there until one of the three content setters runs.
     */
    protected ContentDataSource _dataSource = ContentDataSource.NO_CONTENT;
    protected byte[] _contentBytes = null;
    protected File _file = null;
    @Deprecated
    protected URL _url = null;
    protected String _relativeUrl = null;
    protected boolean _tempFile = false;
    /**
     * Transient and XmlTransient, so a serialized or marshalled copy comes back with a null stream
     * even when _dataSource still says INPUTSTREAM.
     */
    protected transient InputStream _inputStream = null;

    @XmlElement(required=true)
    public ContentDataSource getDataSource() {
        return _dataSource;
    }

    public void setDataSource(ContentDataSource currentContentType) {
        this._dataSource = currentContentType;
    }

    public byte[] getContentBytes()
    {
        return _contentBytes;
    }

    public void setContentBytes(byte[] contentBytes)
    {
        this.setDataSource(ContentDataSource.BYTE_ARRAY);
        this._contentBytes = contentBytes;
    }

    public File getFile()
    {
        return _file;
    }

    public void setFile(File file)
    {
        this.setDataSource(ContentDataSource.FILE);
        this._file = file;
    }

    public String getRelativeUrl()
    {
        return _relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl)
    {
        this._relativeUrl = relativeUrl;
    }
    
    @Deprecated
    public URL getUrl()
    {
        return _url;
    }

    /**
     * Stores the URL without changing _dataSource to URL.
     */
    @Deprecated
    public void setUrl(URL url)
    {
        this._url = url;
    }
    
    @XmlTransient
    public InputStream getInputStream()
    {
        return _inputStream;
    }

    /**
     * Sets the input stream and marks the data source as INPUTSTREAM.
     */
    public void setInputStream(InputStream inputStream)
    {
        this.setDataSource(ContentDataSource.INPUTSTREAM);
        this._inputStream = inputStream;
    }
    
    public boolean isTempFile() {
        return _tempFile;
    }

    public void setTempFile(boolean isTempFile) {
        this._tempFile = isTempFile;
    }

}
