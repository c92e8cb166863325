/*
 * Carries the state of a content retrieval that may finish later: the ContentDataRequest that
 * asked for it, the destination file, the ContentData source kind wanted, the content manager id,
 * a ContentStatus for progress, and an untyped extra value. The class only stores references, and
 * each setter changes just its own field. toString lists every field by reflection through the
 * shared style.
 */
package com.eldanex.content;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 *  Holder class for content information that requires additional info processing such as file downloads and copies,
 * and streams from a request.
 * This class supports asynchronous behavior.
 */
public class AsyncContentData
    implements Serializable
{
    /**
     * Held as a plain Object, so Java serialization of this instance fails with
     * NotSerializableException when the stored value is not itself Serializable.
     */
    private Object _additionalInfo;
    private File _destinationFile;
    private ContentData.ContentDataSource _requestedDataFormat;
    private ContentDataRequest _contentDataRequest;
    /**
     * Kept apart from the manager id inside _contentDataRequest, so setting one does not update
     * the other.
     */
    private TeamsIdentifier _contentManagerId;
    /**
     * Null until set, because the no-argument constructor creates no status object.
     */
    private ContentStatus _contentStatus;

    public AsyncContentData()
    {
    }

    /**
     * Fills only the extra value and leaves every other field null.
     */
    public AsyncContentData(Object additionalInfo)
    {
        this._additionalInfo = additionalInfo;
    }

    public Object getAdditionalInfo()
    {
        return _additionalInfo;
    }

    public void setAdditionalInfo(Object additionalInfo)
    {
        this._additionalInfo = additionalInfo;
    }

    public File getDestinationFile()
    {
        return _destinationFile;
    }

    public void setDestinationFile(File destinationFile)
    {
        this._destinationFile = destinationFile;
    }

    public ContentData.ContentDataSource getRequestedDataFormat()
    {
        return _requestedDataFormat;
    }

    public void setRequestedDataFormat(ContentData.ContentDataSource requestedDataFormat)
    {
        this._requestedDataFormat = requestedDataFormat;
    }

    public TeamsIdentifier getContentManagerId()
    {
        return _contentManagerId;
    }

    public void setContentManagerId(TeamsIdentifier contentManagerId)
    {
        this._contentManagerId = contentManagerId;
    }

    public ContentStatus getContentStatus()
    {
        return _contentStatus;
    }

    public void setContentStatus(ContentStatus contentStatus)
    {
        this._contentStatus = contentStatus;
    }


    public ContentDataRequest getContentDataRequest() {
        return _contentDataRequest;
    }

    public void setContentDataRequest(ContentDataRequest contentDataRequest) {
        this._contentDataRequest = contentDataRequest;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
