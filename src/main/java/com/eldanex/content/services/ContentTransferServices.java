package com.eldanex.content.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.content.ContentTransferHelper;
import com.eldanex.content.ContentTransferInfo;
import com.eldanex.security.SecuritySession;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A content transfer service abstracts providing access transferring content to and from the content server.
 */
public class ContentTransferServices
{
    /**
     * Shared by every instance of the service, since the class holds no per-call state.
     */
    private final static Log log = LogFactory.getLog(ContentTransferServices.class);
    /**
     * The single instance, built when the class loads. It is public, so callers may read it
     * directly instead of going through getInstance.
     */
    public final static ContentTransferServices _instance = new ContentTransferServices();

    /**
     * Constructor
     */
    private ContentTransferServices()
    {
    }

    /**
     * Always returns the same eagerly built instance, so no locking is needed on first use.
     */
    public static final ContentTransferServices getInstance()
    {
        return _instance;
    }

    /**
     * Inserts (read: uploads) content into teams.
     * 
     * @param transferCol
     * @param session
     * @throws BaseTeamsException
     */
    public void putContent(Collection<ContentTransferInfo> transferCol, SecuritySession session) throws BaseTeamsException
    {
        // A new helper is made for each call, so no helper state is carried between uploads.
        ContentTransferHelper helper = new ContentTransferHelper();
        helper.putContent(transferCol, session);
    }

    /**
     * Inserts (read: uploads) a single piece of content into teams.
     * 
     * @param contentTransferInfo
     * @param session
     * @throws BaseTeamsException
     */
    public void putContent(ContentTransferInfo contentTransferInfo, SecuritySession session) throws BaseTeamsException
    {
        log.debug(">>putContent()");
        // Wraps the single item in a one-element list so that one- and many-item uploads go
        // through the same helper path. A null argument is added as a null element, not rejected
        // here.
        ArrayList<ContentTransferInfo> tmpList = new ArrayList<ContentTransferInfo>(1);
        tmpList.add(contentTransferInfo);

        // The helper is built per call, as in the collection overload.
        ContentTransferHelper helper = new ContentTransferHelper();
        helper.putContent(tmpList, session);
        log.debug("<<putContent()");
    }

    /**
     * Retrieves (read: downloads) a ContentTransferInfo. We assume we are given a ContentTransferInfo from a valid existing asset or asset revision.
     * 
     * @param contentTransferInfo
     *            The information for the content to download
     * @param session
     * @param overwrite
     *            true if you wish to overwrite any existing files on the local file system
     * @throws BaseTeamsException
     */
    public void getContent(ContentTransferInfo contentTransferInfo, SecuritySession session, boolean overwrite) throws BaseTeamsException
    {
        log.debug(">>getContent()");

        // The list is sized for exactly one element, because only the given item is downloaded.
        ArrayList<ContentTransferInfo> tmpList = new ArrayList<ContentTransferInfo>(1);
        tmpList.add(contentTransferInfo);

        ContentTransferHelper helper = new ContentTransferHelper();
        // The helper takes its arguments as collection, overwrite, session. That order differs
        // from this method's own parameter order, so take care when adding overloads.
        helper.getContent(tmpList, overwrite, session);
        log.debug("<<getContent()");
    }

    /**
     * Retrieves (read: downloads) a collection of ContentTransferInfo. We assume we are given ContentTransferInfo objects from valid existing assets or asset revisions.
     * 
     * @param transferCol
     * @param overwrite
     *            true if you wish to overwrite any existing files on the local file system
     * @param session
     * @throws BaseTeamsException
     */
    public void getContent(Collection<ContentTransferInfo> transferCol, boolean overwrite, SecuritySession session) throws BaseTeamsException
    {
        log.debug(">>getContent()");
        // Delegates the whole collection in one call, so any per-item handling belongs to the
        // helper.
        ContentTransferHelper helper = new ContentTransferHelper();
        helper.getContent(transferCol, overwrite, session);
        log.debug("<<getContent()");
    }

    /**
     * Will retrieve (read: download) a directory portion of an existing file system.
     * 
     * @param localDirectory
     *            The directory to install the directory into
     * @param namedArea
     *            The named area to use as a point of reference.
     * @param relativeDirectory
     *            The relative directory to get
     * @param overwrite
     *            true if existing files should be overwritten
     * @param compressionLevel
     *            The compression level.
     * @param archiveStorageMode
     *            The desired storage mode of the archive.
     * @param recurseDirectory
     *            true if we should walk deep into the directory
     * @param session
     * @throws BaseTeamsException
     */
    public void getContentDirectory(File localDirectory, String namedArea, String relativeDirectory, boolean overwrite, Integer compressionLevel, String archiveStorageMode, boolean recurseDirectory, SecuritySession session) throws BaseTeamsException
    {
        // Logged at trace level, while the other methods here log at debug.
        log.trace(">>>GetContentDirectory");
        ContentTransferHelper helper = new ContentTransferHelper();
        // Every argument, including a null compressionLevel or archiveStorageMode, is passed
        // through unchecked.
        helper.getContentDirectory(localDirectory, namedArea, relativeDirectory, overwrite, compressionLevel, archiveStorageMode, recurseDirectory, session);
        log.trace("<<<GetContentDirectory");
    }
}
