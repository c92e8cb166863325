package com.eldanex.asset.imprt.util;

import com.eldanex.common.exception.RecoverableException;
import com.eldanex.common.internal.FilenameSanitizer;
import com.eldanex.common.io.FileUtils;
import com.eldanex.common.prefs.Preferences;
import com.ibm.icu.text.Normalizer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class to help sanitize and control the file upload be handled in all import modules
 * within the system.
 */
public class FileUploadProcessor {
    private static final Log log = LogFactory.getLog(FileUploadProcessor.class);

    /**
     * Stores the uploaded files of <code>request</code> below <code>assetWorkingArea</code>.
     * 
     * @param assetWorkingArea
     * @param request
     * @param response
     * @return the manifest file if it was the last file stored, otherwise null
     */
    public static File processFileUpload(File assetWorkingArea, HttpServletRequest request,
            HttpServletResponse response) {
        List<FileItem> fileList = null;
        File manifestFile = null;

        // Create a new file upload handler
        ServletFileUpload servletUpload = new ServletFileUpload();

        // The limit is -1 in AppletConfiguration, which in Commons FileUpload means no size limit.
        servletUpload.setSizeMax(AppletConfiguration.MAX_FILE_UPLOAD_REQUEST_SIZE);

        if (log.isDebugEnabled()) {
            log.debug("Parsing request. Storing files in " + assetWorkingArea + "...");
        }

        // Parse the request by streams the items.
        try {
            FileItemIterator iter = servletUpload.getItemIterator(request);
            File file = null;
            while (iter.hasNext()) {
                FileItemStream item = iter.next();
                if (!item.isFormField()) {

                    // Normalize the file name string to the Normalization Form C
                    String fileNameAndPath = Normalizer.normalize(item.getName(), Normalizer.NFC);

                    // Only for the "content" working area are names URL-decoded before
                    // normalization. Example: "a%20b.jpg" becomes "a b.jpg".
                    if (assetWorkingArea.getName().equalsIgnoreCase("content")) {
                        fileNameAndPath = Normalizer.normalize(URLDecoder.decode(item.getName(),
                                "UTF-8"), Normalizer.NFC);
                    }

                    if (log.isDebugEnabled())
                        log.debug("Saving file " + fileNameAndPath);

                    // Sanitize only the file name part; the directory part before the
                    // last separator is kept as sent.
                    String xsanitizedName = fileNameAndPath;
                    String fileSeparator = "/";
                    // Only "/" is treated as a separator, so backslashes stay in the name part
                    // that is sanitized.
                    int lastSeperatorIndex = fileNameAndPath.lastIndexOf(fileSeparator);
                    if (lastSeperatorIndex >= 0) {
                        String fileName = fileNameAndPath.substring(lastSeperatorIndex + 1);
                        String xsanitizedFileName = FilenameSanitizer.getInstance().sanitize(
                                fileName);
                        xsanitizedName = fileNameAndPath.substring(0, lastSeperatorIndex + 1)
                                + xsanitizedFileName;
                    } else {
                        xsanitizedName = FilenameSanitizer.getInstance().sanitize(fileNameAndPath);
                    }

                    File target = new File(assetWorkingArea, xsanitizedName);
                    // Refuse paths that escape the working area
                    if (!target.getCanonicalPath().startsWith(
                            assetWorkingArea.getCanonicalPath() + File.separator)) {
                        log.warn("Ignoring file outside of working area: " + fileNameAndPath);
                        continue;
                    }
                    // File tracks the last accepted item; skipped items do not change it.
                    file = target;

                    if (!file.getParentFile().exists()) {
                        // ensure no perm problems.
                        if (!file.getParentFile().mkdirs()) {
                            // just log this. we might get exception later on down the line..
                            // don't scare the user.
                            log.warn("Unable to create directory "
                                    + file.getParentFile().getAbsolutePath());
                        }
                    }

                    InputStream is = null;
                    try {
                        if (log.isDebugEnabled()) {
                            log.debug("Writing file to " + file.getAbsolutePath());
                        }
                        is = item.openStream();
                        // The returned value is not used, so this call does not affect the write.
                        Preferences.getIntPreference("TRANSFER_SCHEME", "DEFAULT_SCHEME",
                                "HTTP_CHUNK_SIZE", 1048576);
                        FileUtils.storeFileFromStream(is, file, true);
                    } catch (Exception writeException) {
                        try {
                            // The error response is sent before the exception is thrown. Callers
                            // should not write to the response after this.
                            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                        } catch (IOException ioe) {
                            log.error(ioe);
                        }

                        String msg = "Unable to write file " + fileNameAndPath + ":"
                                + writeException;
                        log.error(msg, writeException);
                        RecoverableException re = new RecoverableException(msg, writeException);
                        throw re;
                    }
                }
            }

            // The manifest is recognized by the name of the last stored file.
            if (file != null && file.getName().equals("manifest.xml"))
                manifestFile = file;
        } catch (IOException ioe) {
            // An IOException is logged and rethrown so it is not mistaken for a request without a
            // manifest.
            log.error("IOException while reading multipart message " + ioe.getMessage());
            throw new RecoverableException("IOException while reading multipart message", ioe);
        } catch (FileUploadException e) {
            log.error("Unable to parse the upload request", e);
            throw new RecoverableException(e);
        }

        return manifestFile;
    }
}
