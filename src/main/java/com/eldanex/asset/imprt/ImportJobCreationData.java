package com.eldanex.asset.imprt;

import java.io.File;

/**	
 * Holds the information relevant to the creation of an Import Job: the
 * job ID and the local and remote working areas of the job.
 * 
 */	

public class ImportJobCreationData
	{

	private int importJobId;
	private String remoteJobWorkingAreaFullpath = null;
	private String localJobWorkingAreaFullpath = null;
	/**
	 * Must be set, and non-empty, before the path conversion method is called; only its first
	 * character is used when replacing separators.
	 */
	private String remoteFileSeparator = null;

	/**
	 * Private, so every instance must be created with a job id.
	 */
	private ImportJobCreationData()
		{
		}
	public ImportJobCreationData(int importJobId)
		{
		this.importJobId = importJobId;
		}
		
	public int getImportJobId()
		{
		return importJobId;
		}
	
	public void setImportJobId(int importJobId)
		{
		this.importJobId = importJobId;
		}
		
	public String getRemoteJobWorkingAreaFullpath()
		{
		return remoteJobWorkingAreaFullpath;
		}

	public void setRemoteJobWorkingAreaFullpath(
		String remoteJobWorkingAreaFullpath)
		{
		this.remoteJobWorkingAreaFullpath = remoteJobWorkingAreaFullpath;
		}

	public String getLocalJobWorkingAreaFullpath()
		{
		return localJobWorkingAreaFullpath;
		}
	
	public void setLocalJobWorkingAreaFullpath(
		String localJobWorkingAreaFullpath)
		{
		this.localJobWorkingAreaFullpath = localJobWorkingAreaFullpath;
		}

	public String getRemoteFileSeparator()
		{
		return remoteFileSeparator;
		}
	
	public void setRemoteFileSeparator(
		String remoteFileSeparator)
		{
		this.remoteFileSeparator = remoteFileSeparator;
		}

	/**
	 * @param localRelativePath The relative path of a staged content file.
	 * @return The remote full path of the content file, with the local separators
	 * replaced by the remote one, or null if localRelativePath is null.
	 */
	public String convertLocalRelativePathToRemoteFullPath(
		String localRelativePath)
	{
		if ( localRelativePath == null)
		{
			return null;
		}
		
		// Swaps every local separator for the remote one, e.g. on Windows "a\b.jpg" with "/"
		// becomes "a/b.jpg".
		localRelativePath = localRelativePath.replace(File.separatorChar,
			remoteFileSeparator.charAt(0));
		
		// Joins the remote area, the separator and the path, e.g. "/work/12" + "/" + "a/b.jpg"
		// gives "/work/12/a/b.jpg". A null remote area yields the literal text "null".
		String finalPath =
			remoteJobWorkingAreaFullpath +
			remoteFileSeparator +
			localRelativePath;
		return finalPath;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
		{
		StringBuilder sb = new StringBuilder("ImportJobData dump: ")
			.append("Job ID=").append(importJobId)
			.append(" remoteWorkingArea=").append(remoteJobWorkingAreaFullpath)
			.append(" localWorkingArea=").append(localJobWorkingAreaFullpath)
			.append(" remoteFileSeparator=").append(remoteFileSeparator);
		return sb.toString();
		}
	
	}
