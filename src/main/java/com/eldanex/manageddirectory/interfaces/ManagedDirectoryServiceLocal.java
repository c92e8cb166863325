/*
 * Declares the local session-bean counterpart of ManagedDirectoryService, with the same eleven
 * operations and matching signatures. It covers record management of ManagedDirectory objects,
 * placing byte or JDOM Document content into a directory, and listing its files. Each operation
 * takes a SecuritySession last and may throw BaseTeamsException.
 */
package com.eldanex.manageddirectory.interfaces;

import com.eldanex.asset.AssetIdentifierArray;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.manageddirectory.ManagedDirectory;
import com.eldanex.security.SecuritySession;

import org.jdom.Document;

public interface ManagedDirectoryServiceLocal extends TeamsSessionBeanLocal
{

    ManagedDirectory retrieveManagedDirectory(TeamsIdentifier managedDirectoryIdentifer, SecuritySession session) throws BaseTeamsException;

    /**
     * Hands back a ManagedDirectory rather than void, so callers should read the returned object.
     */
    ManagedDirectory createManagedDirectory(ManagedDirectory managedDirectoryToCreate, SecuritySession session) throws BaseTeamsException;

    void deleteManagedDirectory(TeamsIdentifier managedDirectoryIdentifier, SecuritySession session) throws BaseTeamsException;

    void updateManagedDirectory(ManagedDirectory managedDirectoryToupdate, SecuritySession session) throws BaseTeamsException;

    /**
     * Takes no file name, unlike stageContentToFileName, and returns a String.
     */
    String stageContent(byte[] content, TeamsIdentifier managedDirectoryId, SecuritySession session) throws BaseTeamsException;

    /**
     * The caller chooses the file name that the bytes are written under.
     */
    void stageContentToFileName(byte[] content, String fileName, TeamsIdentifier managedDirectoryId, SecuritySession session) throws BaseTeamsException;

    void contentStaged(TeamsIdentifier managedDirectoryId, SecuritySession session) throws BaseTeamsException;

    /**
     * Accepts a JDOM Document plus a data file name instead of raw bytes.
     */
    void stageDocument(Document contentPackage, String dataFileName, TeamsIdentifier managedDirectoryId, SecuritySession session) throws BaseTeamsException;

    /**
     * When includeSubdirs is false, only the directory's own top level is asked for.
     */
    String[] retrieveFiles(TeamsIdentifier managedDirectoryId, boolean includeSubdirs, SecuritySession session) throws BaseTeamsException;
    
    /**
     * Declared void, so the caller gets no result from this call, only a possible exception.
     */
    void raiseAsyncStageVideoMessage(AssetIdentifierArray assets, TeamsIdentifier managedDirectory, boolean expand, SecuritySession session) throws BaseTeamsException;

    /**
     * Uses a boxed Long key matching the type of ManagedDirectory's job id.
     */
    ManagedDirectory retrieveManagedDirectoryByJobId(Long keyValue, SecuritySession session) throws BaseTeamsException;
}
