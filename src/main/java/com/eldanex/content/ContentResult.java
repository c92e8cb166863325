/*
 * Pairs a content identifier with either an immediate ContentData or an AsyncContentData for
 * content that becomes available later.
 */
package com.eldanex.content;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class ContentResult
    implements Serializable
{
    private TeamsIdentifier _contentId; 
    private ContentData _contentData; 
    private AsyncContentData _asyncContentData; 

    public ContentResult()
    {
    }
    
    /**
     * Leaves _asyncContentData null, so only the immediate data is set.
     */
    public ContentResult(TeamsIdentifier contentId, ContentData contentData)
    {
        this._contentId = contentId;
        this._contentData = contentData;
    }
    
    /**
     * Leaves _contentData null. The setters still allow both holders to be filled on the same
     * result.
     */
    public ContentResult(TeamsIdentifier contentId, AsyncContentData asyncContentData)
    {
        this._contentId = contentId;
        this._asyncContentData = asyncContentData;
    }
    
    public AsyncContentData getAsyncContentData()
    {
        return _asyncContentData;
    }

    public void setAsyncContentData(AsyncContentData asyncContentData)
    {
        this._asyncContentData = asyncContentData;
    }

    public ContentData getContentData()
    {
        return _contentData;
    }
    
    public void setContentData(ContentData contentData)
    {
        this._contentData = contentData;
    }

    public TeamsIdentifier getContentId() 
    {
        return _contentId;
    }

    public void setContentId(TeamsIdentifier contentId) 
    {
        this._contentId = contentId;
    }
}
