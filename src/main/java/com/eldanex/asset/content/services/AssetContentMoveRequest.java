/*
 * Describes one content move. Ten boolean switches pick which kinds of asset content to move, two
 * TeamsIdentifier fields name the source and destination content managers, and a Long holds a job
 * id. AssetContentServices passes it unchanged to moveAssetsContent and moveAssetContent. The
 * XmlRootElement annotation lets JAXB bind it through its public getters and setters.
 */
package com.eldanex.asset.content.services;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * AssetContentMoveRequest stores the configuration options needed to move asset content
 * 	
 *
 */
@XmlRootElement(name="AssetContentMoveRequest")
public class AssetContentMoveRequest implements Serializable
{
	/**
	 * Every switch starts true, so a request made with the no-argument constructor moves every
	 * kind of content. Callers turn off only what they want to keep in place.
	 */
	private boolean moveMasterContent=true;
	private boolean moveProxyContent=true;
	private boolean moveSupportingContent=true;
	private boolean moveThumbnailContent=true;
	private boolean movePreviewContent=true;
	private boolean movePdfPreviewContent=true;
	private boolean moveMacResourceContent=true;
	private boolean moveAssetVersions=true;
	private boolean moveContainerRenditions=true;
	private boolean moveKeyframes=true;
    /**
     * The source manager, destination manager and job id stay null until their setters run,
     * because neither constructor takes them.
     */
    private TeamsIdentifier sourceContentManager;
    private TeamsIdentifier destinationContentManager;
    private Long jobId;
	
	/**
	 * Used by JAXB and by callers that start from the all-true defaults and then switch off
	 * selected kinds.
	 */
	public AssetContentMoveRequest()
	{
		super();
	}
	
	/**
	 * All ten parameters are boolean, so only their position tells them apart. The order is
	 * master, proxy, supporting, thumbnail, preview, PDF preview, Mac resource, versions,
	 * container renditions, keyframes, and swapping two still compiles. For example, new
	 * AssetContentMoveRequest(true, false, true, true, true, true, true, true, true, true) moves
	 * everything except proxy content.
	 */
	public AssetContentMoveRequest(boolean moveMasterContent, 
	        boolean moveProxyContent, 
            boolean moveSupportingContent, 
            boolean moveThumbnailContent,
	        boolean movePreviewContent,
            boolean movePdfPreviewContent,
            boolean moveMacResourceContent,
            boolean moveAssetVersions,
            boolean moveContainerRenditions,
            boolean moveKeyframes)
	{
		super();
		this.moveMasterContent = moveMasterContent;
		this.moveProxyContent = moveProxyContent;
		this.moveSupportingContent = moveSupportingContent;
		this.moveThumbnailContent = moveThumbnailContent;
		this.movePreviewContent = movePreviewContent;
		this.movePdfPreviewContent = movePdfPreviewContent;
		this.moveMacResourceContent = moveMacResourceContent;
		this.moveAssetVersions = moveAssetVersions;
		this.moveContainerRenditions = moveContainerRenditions;
		this.moveKeyframes = moveKeyframes;
	}
	
	public boolean isMoveMasterContent()
	{
		return moveMasterContent;
	}
	public void setMoveMasterContent(boolean moveMasterContent)
	{
		this.moveMasterContent = moveMasterContent;
	}
	public boolean isMoveProxyContent()
	{
		return moveProxyContent;
	}
	public void setMoveProxyContent(boolean moveProxyContent)
	{
		this.moveProxyContent = moveProxyContent;
	}
	public boolean isMoveSupportingContent()
	{
		return moveSupportingContent;
	}
	public void setMoveSupportingContent(boolean moveSupportingContent)
	{
		this.moveSupportingContent = moveSupportingContent;
	}
	public boolean isMoveThumbnailContent()
	{
		return moveThumbnailContent;
	}
	public void setMoveThumbnailContent(boolean moveThumbnailContent)
	{
		this.moveThumbnailContent = moveThumbnailContent;
	}
	public boolean isMovePreviewContent()
	{
		return movePreviewContent;
	}
	public void setMovePreviewContent(boolean movePreviewContent)
	{
		this.movePreviewContent = movePreviewContent;
	}
	public boolean isMovePdfPreviewContent()
	{
		return movePdfPreviewContent;
	}
	public void setMovePdfPreviewContent(boolean movePdfPreviewContent)
	{
		this.movePdfPreviewContent = movePdfPreviewContent;
	}
	public boolean isMoveMacResourceContent()
	{
		return moveMacResourceContent;
	}
	public void setMoveMacResourceContent(boolean moveMacResourceContent)
	{
		this.moveMacResourceContent = moveMacResourceContent;
	}
	public boolean isMoveAssetVersions()
	{
		return moveAssetVersions;
	}
	public void setMoveAssetVersions(boolean moveAssetVersions)
	{
		this.moveAssetVersions = moveAssetVersions;
	}
	public boolean isMoveContainerRenditions()
	{
		return moveContainerRenditions;
	}
	public void setMoveContainerRenditions(boolean moveContainerRenditions)
	{
		this.moveContainerRenditions = moveContainerRenditions;
	}
	
    /**
     * The keyframe switch works like the others and also defaults to true, so keyframes move
     * unless this is set to false.
     */
    public boolean isMoveKeyframes()
    {
        return moveKeyframes;
    }

    public void setMoveKeyframes(boolean moveKeyframes)
    {
        this.moveKeyframes = moveKeyframes;
    }

    public TeamsIdentifier getSourceContentManager()
    {
        return sourceContentManager;
    }

    public void setSourceContentManager(TeamsIdentifier sourceContentManager)
    {
        this.sourceContentManager = sourceContentManager;
    }

    public TeamsIdentifier getDestinationContentManager()
    {
        return destinationContentManager;
    }

    public void setDestinationContentManager(TeamsIdentifier destinationContentManager)
    {
        this.destinationContentManager = destinationContentManager;
    }
    
    /**
     * A Long rather than a long, so it stays null until setJobId is called.
     */
    public Long getJobId()
    {
        return jobId;
    }

    public void setJobId(Long jobId)
    {
        this.jobId = jobId;
    }
    
}
