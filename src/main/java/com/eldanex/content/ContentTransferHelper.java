package com.eldanex.content;

import com.eldanex.common.TeamsConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.io.FileUtils;
import com.eldanex.common.net.HostnameUtils;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.utils.ZipUtils;
import com.eldanex.security.SecuritySession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class for HTTP content transfer operations.
 *
 */
public class ContentTransferHelper {

    private static final Log log = LogFactory.getLog(ContentTransferHelper.class);

    private static final String PUT_URL;
    private static final String GET_URL;

    private static final String GET_DIR_URL;

    private static final String ZIP_FILENAME = "eldanex_transfer.zip";

    static {
        String v_tr_path = null;
        String teamsBaseUrl = null;

        // Try to pull the back-end server from Prefs
        teamsBaseUrl = Preferences.getPreference("CONTENT_TRANSFER", "CONFIG", "BASE_URL");

        // Otherwise, use the BASE_URL for the whole system
        if (teamsBaseUrl == null) {
            teamsBaseUrl = TeamsConstants.getBaseWebApplicationsUrl();
        }

        v_tr_path = teamsBaseUrl + "/content";

        // Create the destination upload/download URLs
        PUT_URL = v_tr_path + "/PutTransfer.do";
        GET_URL = v_tr_path + "/GetTransfer.do";
        GET_DIR_URL = v_tr_path + "/GetDirectoryTransfer.do";

        if (log.isDebugEnabled()) {
            log.debug("Content Transfer PUT_URL     [" + PUT_URL + "].");
            log.debug("Content Transfer GET_URL     [" + GET_URL + "].");
            log.debug("Content Transfer GET_DIR_URL [" + GET_DIR_URL + "].");
        }
    }

    /**
     * Transife file from a local file to a remote file.
     *
     * @param transferCol
     *            Collection of ContentTransferInfo's.
     * @param session
     *            The security session.
     */
    public void putContent(Collection<ContentTransferInfo> transferCol, SecuritySession session)
            throws BaseTeamsException {
        log.trace(">>putContent()");

        StopWatch watch;
        HttpClientParams params = new HttpClientParams();
        // A socket timeout of zero means the read never times out, so a large upload is not cut
        // off part way; a server that stops responding will block this thread indefinitely.
        params.setSoTimeout(0);
        // Header values are encoded with the JVM default charset, so the client and the server
        // must agree on it for non-ASCII named areas and paths to arrive intact.
        params.setHttpElementCharset(System.getProperty("file.encoding"));

        HttpClient httpClient = new HttpClient(params);

        boolean isDebug = log.isDebugEnabled();
        watch = null;

        try {
            if (isDebug) {
                log.debug("file.encoding used : "
                        + httpClient.getParams().getHttpElementCharset());
            }

            // Send a POST request for each file
            for (ContentTransferInfo info : transferCol) {
                // Create POST request
                PostMethod postMethod = new PostMethod(PUT_URL);

                // Set required HTTP headers
                setSecurityHeaders(postMethod, session);
                setRequestHeaders(postMethod, info);

                FileInputStream fileStream = null;
                try {
                    // Create a new local file stream
                    File f = new File(info.getLocalFilePath());
                    fileStream = new FileInputStream(f);

                    // The declared length comes from File.length() at this moment, so a file that
                    // grows or shrinks while it is being read sends a body that does not match the
                    // Content-Length header.
                    RequestEntity requestEntity = new InputStreamRequestEntity(fileStream, f
                            .length(), "application/octet-stream");
                    postMethod.setRequestEntity(requestEntity);

                    // Submit the request
                    if (isDebug) {
                        watch = new StopWatch();
                        watch.start();
                        log.debug("Uploading " + info.getLocalFilePath());
                    }

                    int statusCode = httpClient.executeMethod(postMethod);

                    if (isDebug) {
                        watch.stop();
                        log.debug("Upload complete in " + watch.toString());
                    }

                    // Check the response
                    handlePostResponse(postMethod, statusCode, info.getLocalFilePath(), info
                            .getRemoteRelativePath(), PUT_URL);
                } finally {
                    // The stream is closed before the connection is released on every path,
                    // including exceptions, so neither a file handle nor a pooled connection leaks
                    // when one file in the batch fails.
                    IOUtils.closeQuietly(fileStream);
                    postMethod.releaseConnection();
                }
            }
        } catch (FileNotFoundException e) {
            throw new BaseTeamsException(
                    "message.error.content.transfer-could-not-send-post",
                    "Could not find local file to put: " + e.getMessage(), e);
        } catch (BaseTeamsException e) {
            // Pass exception through
            throw e;
        } catch (Exception e) {
            log.error("HTTP transfer failed: " + e, e);
            throw new BaseTeamsException("message.error.content.transfer-unsuccessful",
                    "HTTP transfer failed: " + e, e);
        }

        log.trace("<<putContent()");
    }

    /**
     * Transfer file from a remote file to a local file.
     *
     * @param transferCol
     *            Collection of ContentTransferInfo's.
     * @param overwrite
     *            Indicates if local file should be overwritten.
     * @param session
     *            The security session.
     */
    public void getContent(Collection<ContentTransferInfo> transferCol,
            boolean overwrite, SecuritySession session) throws BaseTeamsException {
        log.trace(">>getContent()");

        boolean isDebug;
        StopWatch watch;

        HttpClientParams params = new HttpClientParams();
        // A socket timeout of zero means no read timeout, so a slow download never aborts on its
        // own; a stalled server blocks the caller until the connection drops.
        params.setSoTimeout(0);
        params.setHttpElementCharset(System.getProperty("file.encoding"));

        HttpClient httpClient = new HttpClient(params);

        isDebug = log.isDebugEnabled();

        try {
            if (isDebug) {
                log.debug("file.encoding used : "
                        + httpClient.getParams().getHttpElementCharset());
            }

            // Send a GET request for each file
            for (ContentTransferInfo info : transferCol) {
                // Create GET request
                GetMethod getMethod = new GetMethod(GET_URL);

                // Set required HTTP headers
                setSecurityHeaders(getMethod, session);
                setRequestHeaders(getMethod, info);

                // Check if local file exists (and we can overwrite)
                File localFile = new File(info.getLocalFilePath());

                // The overwrite check runs before any request is sent, so an existing file stops
                // the loop without contacting the server; earlier files in the collection stay
                // downloaded.
                if (overwrite == false && localFile.exists()) {
                    log.error("Could not store local file ["
                            + localFile.getAbsolutePath()
                            + "] as it exists and overwrite is [false].");

                    // File exists and overwrite si false, throw an exception
                    throw new BaseTeamsException(
                            "message.error.content.transfer-unsuccessful",
                            "Could not store file - file already exists: "
                                    + info.getLocalFilePath());
                }

                // Transfer
                InputStream in = null;
                try {
                    // Execute the request
                    watch = null;
                    if (isDebug) {
                        watch = new StopWatch();
                        watch.start();

                        log.debug("Downloading " + info.getLocalFilePath());
                    }

                    int statusCode = httpClient.executeMethod(getMethod);

                    // Get the response body and write it out to a file stream
                    if (statusCode == HttpStatus.SC_OK) {
                        in = getMethod.getResponseBodyAsStream();
                        FileUtils.storeFileFromStream(in, localFile, true);
                    }

                    if (isDebug) {
                        watch.stop();
                        log.debug("Download complete in " + watch.toString());
                    }

                    // Handle GET response status code
                    handleGetResponse(getMethod, statusCode, info.getLocalFilePath(), info
                            .getRemoteRelativePath(), GET_URL);
                } finally {
                    IOUtils.closeQuietly(in);
                    getMethod.releaseConnection();
                }
            }
        } catch (Exception e) {
            log.error("HTTP transfer failed: " + e, e);
            throw new BaseTeamsException("message.error.content.transfer-unsuccessful",
                    "HTTP transfer failed: " + e, e);
        }

        log.trace("<<getContent()");
    }

    /**
     * Transfer folders from a remote named area folder to a local folder. The zip file is cleaned
     * up at the end of the operation.
     *
     * @param localDirectory
     *            The local directory to place the files/folders.
     * @param namedArea
     *            The named area to use when creating a new GetMethod.
     * @param relativeDirectory
     *            The relative directory of the named area to transfer.
     * @param overwrite
     *            Whether Eldanex should overwrite existing files.
     * @param compressionLevel
     *            Sets the compression level for zip creation on server.
     * @param archiveStorageMode
     *            Used to create the zip file on the server with paths.
     * @param recurseDirectory
     *            Whether to include sub-directories under directories being transferred.
     * @param session
     *            This is our current SecuritySession object.
     * @throws BaseTeamsException
     *             If thrown, it is an Eldanex exception class.
     */
    public void getContentDirectory(File localDirectory, String namedArea,
            String relativeDirectory, boolean overwrite, Integer compressionLevel,
            String archiveStorageMode, boolean recurseDirectory,
            SecuritySession session) throws BaseTeamsException {
        log.trace(">>>GetContentDirectory");

        if (localDirectory == null) {
            throw new BaseTeamsException("message.error.content.invalid.parameter",
                    "Missing localDirectory parameter.");
        }

        if (namedArea == null) {
            throw new BaseTeamsException("message.error.content.invalid.parameter",
                    "Missing namedArea parameter.");
        }

        HttpClientParams params = new HttpClientParams();
        // A timeout of zero disables the read timeout, because the server may spend a long time
        // building the archive before sending the first byte.
        params.setSoTimeout(0);
        params.setHttpElementCharset(System.getProperty("file.encoding"));

        HttpClient httpClient = new HttpClient(params);

        boolean isDebug = log.isDebugEnabled();

        if (isDebug) {
            log.debug("file.encoding used : "
                    + httpClient.getParams().getHttpElementCharset());

            log.debug("Local directory [" + localDirectory + "], named area ["
                    + namedArea + "], relative dir [" + relativeDirectory + "].");
        }

        // The stopwatch always runs, but its time is logged only at debug level.
        StopWatch watch = new StopWatch();
        watch.start();

        // Create GET request
        GetMethod getMethod = new GetMethod(GET_DIR_URL);

        // Set required HTTP headers
        setRequestHeadersGetDirectory(getMethod, namedArea, relativeDirectory,
                compressionLevel, archiveStorageMode, recurseDirectory);
        setSecurityHeaders(getMethod, session);

        // We need a location to transfer the eldanex_transfer.zip file to
        File destinationFilename = new File(localDirectory, ZIP_FILENAME);

        // Delete existing eldanex_transfer.zip file ...
        if (destinationFilename.exists()) {
            deleteFile(destinationFilename);
        }

        InputStream sourceStream = null;

        try {
            int statusCode = httpClient.executeMethod(getMethod);

            // Continue only if we were successful
            if (statusCode == HttpStatus.SC_OK) {
                // Get the response body and write it out to a file stream
                log.debug("Copying data from response stream ...");
                sourceStream = getMethod.getResponseBodyAsStream();

                FileUtils.storeFileFromStream(sourceStream, destinationFilename, true);
                log.debug("Copy of data from response stream is complete.");

                // Unpack
                log.debug("Unpacking archive file ...");
                // The archive is unpacked into the same directory that holds it, so a zip entry
                // named like the archive file would collide with it.
                ZipUtils.unzipRelativeDirectory(localDirectory, destinationFilename, overwrite);
                log.debug("Unpack of archive file complete.");

                // Delete Eldanex_transfer.zip ...
                deleteFile(destinationFilename);
            } else {
                // Content was not transferred, report the failure
                handleGetResponse(getMethod, statusCode, localDirectory.getAbsolutePath(),
                        relativeDirectory, GET_DIR_URL);
            }

            watch.stop();

            if (isDebug) {
                log.debug("Content Transfer time was [" + watch.toString()
                        + "]. Format is hh:mm:ss.ms.");
            }

        } catch (IOException e) {
            throw new BaseTeamsException("message.error.content.transfer-unsuccessful",
                    "Content transfer failed.", e);
        } finally {
            IOUtils.closeQuietly(sourceStream);

            getMethod.releaseConnection();
        }

        log.trace("<<<GetContentDirectory");
    }

    /**
     * Set HTTP headers on a GET request.
     *
     * @param method
     *            The GetMethod which needs headers set.
     * @param namedArea
     *            Named area to place on the request.
     * @param relativeDirectory
     *            The relative directory of the named area to transfer.
     * @param compressionLevel
     *            Sets the compression level for zip creation on server.
     * @param archiveStorageMode
     *            Used to create the zip file on the server with paths.
     * @param recurseDirectory
     *            Whether to include sub-directories under directories being transferred.
     */
    private void setRequestHeadersGetDirectory(HttpMethodBase method,
            String namedArea, String relativeDirectory, Integer compressionLevel,
            String archiveStorageMode, boolean recurseDirectory) {

        method.setRequestHeader("named_area", namedArea);

        if (relativeDirectory != null) {

            method.setRequestHeader("relative_path", relativeDirectory);
        }

        if (compressionLevel != null) {

            // The level travels as its decimal text, so a level of 9 becomes the header value "9".
            method.setRequestHeader("compress_mode", "" + compressionLevel);
        }

        if (archiveStorageMode != null) {

            method.setRequestHeader("store_mode", archiveStorageMode);
        }

        // The header is always sent, so the server always receives an explicit "true" or "false"
        // for recursion.
        if (recurseDirectory == true) {

            method.setRequestHeader("recursive_dir", "true");
        } else {

            method.setRequestHeader("recursive_dir", "false");
        }
    }

    /**
     * Set remote server HTTP headers on a request.
     *
     * @param method
     *            The request which needs headers set.
     * @param contentTransferInfo
     *            ContentTransferInfo containing information required to set the HTTP headers.
     */
    private void setRequestHeaders(HttpMethodBase method,
            ContentTransferInfo contentTransferInfo) {
        method.setRequestHeader("named_area", contentTransferInfo.getRemoteNamedArea());
        method
                .setRequestHeader("relative_path", contentTransferInfo
                        .getRemoteRelativePath());
    }

    /**
     * Set HTTP headers used for security on a request.
     *
     * @param method
     *            The request which needs headers set.
     * @param securitySession
     *            The security session.
     */
    private void setSecurityHeaders(HttpMethodBase method, SecuritySession securitySession) {
        log.trace(">>SetSecurityHeaders");

        // Set security headers
        String digestStr = securitySession.getMessageDigest();
        method.setRequestHeader("security_digest", digestStr);
        method.setRequestHeader("user_id", securitySession.getUserId().asString());
        method.setRequestHeader("client_host", HostnameUtils.getHostname());
        method.setRequestHeader("session_id", Long.toString(securitySession.getId()));

        log.trace("<<SetSecurityHeaders");
    }

    /**
     * Handle response from a PostMethod.
     *
     * @param postMethod
     *            The POST method.
     * @param statusCode
     *            The status code.
     * @param localFilePath
     *            Path to local file.
     * @param remoteRelativePath
     *            Path to remote file.
     * @param uri
     *            The URI.
     * @throws BaseTeamsException
     *             If thrown, it is an Eldanex exception class.
     */
    private void handlePostResponse(PostMethod postMethod, int statusCode,
            String localFilePath, String remoteRelativePath, String uri)
            throws BaseTeamsException {

        log.trace(">>handlePostResponse()");
        localFilePath = "not used";
        try {
            String responseBody = postMethod.getResponseBodyAsString();

            if (log.isDebugEnabled()) {
                log.debug("HTTP resonse: " + responseBody);
            }
        } catch (IOException ie) {
            log.error("An error occurred getting the response: " + ie);
        }

        // A 200 returns silently; every other status below ends in a BaseTeamsException, so any
        // code path reaching the end of this method throws.
        if (statusCode == HttpStatus.SC_OK) {
            log.info("Transfer complete.");
            log.trace("<<handlePostResponse()");
            return;
        }

        if (statusCode == HttpStatus.SC_NOT_FOUND) {
            // Remote path not found
            log.error("Received HTTP content transfer error code [" + statusCode + "].");

            dumpPostMethod(postMethod);

            // This only tests whether the request URI can be resolved, so that a broken base URL
            // is reported as a configuration error instead of a missing remote path.
            try {
                postMethod.getURI().getURI();
            } catch (URIException e) {
                // The request URI could not be resolved
                throw new BaseTeamsException(
                        "message.error.content.transfer-unsuccessful",
                        "Unable to find content transfer web application. This is likely a configuration error");
            }

            throw new BaseTeamsException(
                    "message.error.content.transfer-unsuccessful",
                    "Could not find the remote server path: " + uri);
        }

        if (statusCode == HttpStatus.SC_CONFLICT) {
            // The server refuses to overwrite an existing file
            log.error("Received HTTP content transfer error code [" + statusCode + "].");

            dumpPostMethod(postMethod);

            throw new BaseTeamsException(
                    "message.error.content.transfer-unsuccessful",
                    "Could not store file - file already exists: "
                            + remoteRelativePath);
        } else {
            // Unknown error
            log.error("Received HTTP content transfer error code [" + statusCode + "].");

            dumpPostMethod(postMethod);

            // For an unknown status the server's status text becomes the message key, so the
            // error's key varies with the server's reply.
            String key = postMethod.getStatusText();
            throw new BaseTeamsException(key,
                    "Put failed for remote path [" + remoteRelativePath + "].");
        }
    }

    /**
     * Handle response from a GetMethod.
     *
     * @param getMethod
     *            The GET method.
     * @param statusCode
     *            The status code.
     * @param localFilePath
     *            Path to local file.
     * @param remoteRelativePath
     *            Path to remote file.
     * @param uri
     *            The URI.
     * @throws BaseTeamsException
     *             If thrown, it is an Eldanex exception class.
     */
    private void handleGetResponse(GetMethod getMethod, int statusCode,
            String localFilePath, String remoteRelativePath, String uri)
            throws BaseTeamsException {

        log.trace(">>>HandleGetResponse()");

        localFilePath = "not used";
        if (statusCode == HttpStatus.SC_OK) {
            log.info("Transfer complete.");

            log.trace("<<<HandleGetResponse()");

            return;
        }

        if (statusCode == HttpStatus.SC_NOT_FOUND) {
            // Throw an exception since the path or content does not exist
            log.error("Received HTTP content transfer error code [" + statusCode
                    + "]. SC_NOT_FOUND.");

            dumpGetMethod(getMethod);

            // Resolving the URI separates a base URL that cannot be resolved from a missing remote
            // path, which produce different messages.
            try {
                getMethod.getURI().getURI();
            } catch (URIException e) {
                // The request URI could not be resolved
                throw new BaseTeamsException(
                        "message.error.content.transfer-unsuccessful",
                        "Unable to find content transfer web application. This is likely a configuration error.");
            }

            // Print the URI, not the URL
            throw new BaseTeamsException(
                    "message.error.content.transfer-unsuccessful",
                    "Could not find the remote server path [" + uri + "].");
        } else {
            // Unknown error
            log.error("Received HTTP content transfer error code [" + statusCode + "].");

            dumpGetMethod(getMethod);

            // For an unknown status the server's status text becomes the message key, so the
            // error's key varies with the server's reply.
            String key = getMethod.getStatusText();
            throw new BaseTeamsException(key, "GetMethod failed for remote path ["
                    + remoteRelativePath + "].");
        }
    }

    /**
     * Dump a GetMethod to log.
     *
     * @param method
     *            The GET method.
     */
    private void dumpGetMethod(GetMethod method) {
        log.trace(">>>DumpGetMethod");
        try {
            log.debug("Dump of GetMethod ...");
            log.debug("URI         [" + method.getURI() + "].");
            log.debug("Status Code [" + method.getStatusCode() + "].");
            log.debug("Status Line [" + method.getStatusLine() + "].");
            log.debug("Status Text [" + method.getStatusText() + "].");
            log.debug("Name        [" + method.getName() + "].");
            log.debug("Path        [" + method.getPath() + "].");
            log.debug("Header      [" + method.getPath() + "].");

            Header[] headerArray = method.getRequestHeaders();

            if (headerArray != null) {
                for (int i = 0; i < headerArray.length; i++) {
                    Header header = headerArray[i];
                    log.debug("Header      [" + header.getName() + "] - ["
                            + maskHeaderValue(header) + "].");
                }
            }

            log.debug("Dump of GetMethod complete.");

        } catch (URIException e) {
            log.error("Error dumping GetMethod.", e);
        }

        log.trace("<<<DumpGetMethod");
    }

    /**
     * Dump a PostMethod to log.
     *
     * @param method
     *            The POST method.
     */
    private void dumpPostMethod(PostMethod method) {
        log.trace(">>>DumpPostMethod");
        try {
            // Log a successful or failed transfer
            log.debug("Dump of PostMethod ...");
            log.debug("URI         [" + method.getURI() + "].");
            log.debug("Status Code [" + method.getStatusCode() + "].");
            log.debug("Status Line [" + method.getStatusLine() + "].");
            log.debug("Status Text [" + method.getStatusText() + "].");
            log.debug("Name        [" + method.getName() + "].");
            log.debug("Path        [" + method.getPath() + "].");
            log.debug("Header      [" + method.getPath() + "].");

            Header[] headerArray = method.getRequestHeaders();

            if (headerArray != null) {
                for (int i = 0; i < headerArray.length; i++) {
                    Header header = headerArray[i];
                    log.debug("Header      [" + header.getName() + "] - ["
                            + maskHeaderValue(header) + "].");
                }
            }

            log.debug("Dump of PostMethod complete.");

        } catch (URIException e) {
            log.error("Error dumping PostMethod.", e);
        }

        log.trace("<<<DumpPostMethod");
    }

    /**
     * Header value safe for logging; the security digest is hidden.
     *
     * @param header
     *            The request header.
     * @return the header value, or a mask for the security digest
     */
    private String maskHeaderValue(Header header) {
        // The digest is replaced with a mask because it authenticates the session and these dumps
        // go to the debug log; all other header values are logged as they are.
        return "security_digest".equals(header.getName()) ? "****" : header.getValue();
    }

    /**
     * Delete a file.
     *
     * @param file
     *            File to delete.
     */
    private void deleteFile(File file) {
        log.trace(">>>DeleteFile");

        try {
            log.debug("Deleting file [" + file.getAbsolutePath() + "] ...");
            org.apache.commons.io.FileUtils.forceDelete(file);
            log.debug("Delete of file [" + file.getAbsolutePath() + "] succeeded.");

        } catch (IOException e) {
            log.error("Error deleting file [" + file.getAbsolutePath() + "].", e);
        }

        log.trace("<<<DeleteFile");
    }
}
