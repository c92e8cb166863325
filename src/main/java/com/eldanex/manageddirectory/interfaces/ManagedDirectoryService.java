/*
 * Declares the remote session-bean contract for managed directories. It covers create, retrieve by
 * identifier or by a Long key, update and delete of ManagedDirectory records. It also places
 * content into a directory, either as raw bytes or as a JDOM Document, and lists its files. Every
 * method takes a SecuritySession as its last argument and may throw BaseTeamsException.
 */
package com.eldanex.manageddirectory.interfaces;

import com.eldanex.asset.AssetIdentifierArray;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.manageddirectory.ManagedDirectory;
import com.eldanex.security.SecuritySession;

import org.jdom.Document;

public interface ManagedDirectoryService extends TeamsSessionBean
{

    ManagedDirectory retrieveManagedDirectory(TeamsIdentifier managedDirectoryIdentifer, SecuritySession session) throws BaseTeamsException;

    /**
     * Returns a ManagedDirectory, so callers should use the returned object rather than the one
     * they passed in.
     */
    ManagedDirectory createManagedDirectory(ManagedDirectory managedDirectoryToCreate, SecuritySession session) throws BaseTeamsException;

    void deleteManagedDirectory(TeamsIdentifier managedDirectoryIdentifier, SecuritySession session) throws BaseTeamsException;

    void updateManagedDirectory(ManagedDirectory managedDirectoryToupdate, SecuritySession session) throws BaseTeamsException;

    /**
     * Unlike stageContentToFileName, the caller supplies no file name here and receives a String
     * back.
     */
    String stageContent(byte[] content, TeamsIdentifier managedDirectoryId, SecuritySession session) throws BaseTeamsException;

    void stageContentToFileName(byte[] content, String fileName, TeamsIdentifier managedDirectoryId, SecuritySession session) throws BaseTeamsException;

    void contentStaged(TeamsIdentifier managedDirectoryId, SecuritySession session) throws BaseTeamsException;

    /**
     * Takes a JDOM Document instead of bytes, together with a data file name.
     */
    void stageDocument(Document contentPackage, String dataFileName, TeamsIdentifier managedDirectoryId, SecuritySession session) throws BaseTeamsException;

    /**
     * The boolean chooses whether entries from subdirectories are included in the returned names.
     */
    String[] retrieveFiles(TeamsIdentifier managedDirectoryId, boolean includeSubdirs, SecuritySession session) throws BaseTeamsException;
    
    /**
     * Takes a batch of asset identifiers and a target directory identifier, and returns nothing to
     * the caller.
     */
    void raiseAsyncStageVideoMessage(AssetIdentifierArray assets, TeamsIdentifier managedDirectory, boolean expand, SecuritySession session) throws BaseTeamsException;

    /**
     * The key is a boxed Long, the same type as the job id field of ManagedDirectory.
     */
    ManagedDirectory retrieveManagedDirectoryByJobId(Long keyValue, SecuritySession session) throws BaseTeamsException;
}
