package com.eldanex.common.internal;

import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.io.FileUtils;
import com.eldanex.common.util.FilePathBuilder;
import com.eldanex.common.utils.FilenameConflictUtils;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.RenditionContentInfo;
import com.eldanex.system.services.SystemServices;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.teamsi18n.TeamsPropertyResourceBundle;

/**
 * This class provides a way to remove and replace illegal file name characters
 * that filenames cannot have.
 * <p/>
 * This class is a singleton, so it automatically initializes using a lazy
 * approach. This means the constructor is called upon the first call to an
 * instance.
 * 
 */
public final class FilenameSanitizer
{
    private static final Log log = LogFactory.getLog(FilenameSanitizer.class);
    
    /**
     * This is the base name of the properties bundle that is read from the config directory under
     * the Teams home.
     */
    public static final String BUNDLE_NAME = "FilenameChars";
    
    /**
     * Holds a mapping of values that need to be replaced, if any, in a
     * filename.
     */
    private static Map<String, String> _charReplacementMap = new HashMap<String, String>();

    /**
     * Indicates if the database supports Unicode.  Default is to assume its true.
     */
    private static boolean _dbSupportsUnicode = true;
    
    /**
     * Singleton helper class. The creation of this class also implies the
     * constructor has been called.
     */
    private static class Holder
    {
        /**
         * The holder idiom defers construction until the first getInstance call. Class
         * initialization makes that construction run once and be thread-safe.
         */
        private static final FilenameSanitizer INSTANCE = new FilenameSanitizer();
    }

    /**
     * static method to return the one instance of this class.
     */
    public static FilenameSanitizer getInstance()
    {
        return Holder.INSTANCE;
    }

    /**
     * A private constructor to satisfy the Singleton pattern.
     */
    private FilenameSanitizer()
    {
        // Any failure to load the bundle, even one thrown part way through the key loop, leads to
        // the hardcoded defaults below. Those defaults are added on top of whatever keys were
        // already loaded.
        try
        {
            FilePathBuilder pathBuf = new FilePathBuilder();
            pathBuf.append(SystemProperty.getTeamsHome());
            pathBuf.append("data");
            pathBuf.append("config");


            // The bundle is looked up for the default locale under teamsHome/data/config.
            ResourceBundle charReplacementBundle = TeamsPropertyResourceBundle
                    .getBundle(BUNDLE_NAME, Locale.getDefault(), pathBuf
                            .toString());

            Enumeration<String> keys = charReplacementBundle.getKeys();
            while(keys.hasMoreElements())
            {
                String key = keys.nextElement();
                _charReplacementMap.put(key, charReplacementBundle.getString(key));
            }


            log.debug("replacement characters loaded.");
        }
        catch (Throwable t)
        {
            log
                    .error(
                            "Could not load filename-character properties, using hardcoded defaults: "
                                    + t, t);

            // These hardcoded defaults are used only when the bundle cannot be loaded. Every entry
            // maps one character to a one-character replacement.
            _charReplacementMap.put("/", "_");
            _charReplacementMap.put("\\", "_");
            _charReplacementMap.put(":", "_");
            _charReplacementMap.put("*", "_");
            _charReplacementMap.put("?", "_");
            _charReplacementMap.put("\"", "_");
            _charReplacementMap.put("<", "_");
            _charReplacementMap.put(">", "_");
            _charReplacementMap.put("|", "_");
            _charReplacementMap.put("$", "_");
            _charReplacementMap.put("\u00c4", "F");
            _charReplacementMap.put("\u00a5", "_");
            _charReplacementMap.put("\u00aa", "_");
            _charReplacementMap.put("'", "_");
        }

        // This is a separate try block, so a failure to load the bundle does not skip the database
        // check. If the check fails, the Unicode default of true stays in place.
        try
        {
            _dbSupportsUnicode = SystemServices.getInstance().retrieveIsUnicodeDatabase();
        }
        catch (Throwable t)
        {
            log.error("Could not load Unicode database setting, assuming Unicode database: " + t, t);
        }
    }

    
    /**
     * Replaces special characters found in a filename. This filename must be
     * "special" characters without a path, so "c:\this\is\the\path\filename.ext"
     * would not work.
     * 
     * @param filename
     * @return The sanitized filename.
     */
    public String sanitize(String filename)
    {
        return sanitizeFilename(filename, "");
    }
    
    
    /**
     * Replaces special characters found in a filename. This filename must be
     * "special" characters without a path, so "c:\this\is\the\path\filename.ext"
     * would not work.
     * 
     * @param filename
     * @param charsToIgnore
     *          Characters to ignore
     * @return The sanitized filename.
     */
    public String sanitize(String filename, String charsToIgnore)
    {
        return sanitizeFilename(filename, charsToIgnore);
    }
    
	/**
	 * Replaces special characters found in a filename. This filename must be
	 * "special" characters without a path, so "c:\this\is\the\path\filename.ext"
	 * would not work.
	 * 
	 * @param filename
	 * @param charsToIgnore
	 *          Characters to ignore
	 * @return The sanitized filename.
	 */
	public String sanitizeFilename(String filename, String charsToIgnore)
	{
		// A null filename gives an empty string rather than an exception.
		if (filename == null)
		{
			return"";
		}
		if (charsToIgnore == null)
			charsToIgnore = "";
		
		// The input length is only a capacity hint. A map value longer than one character can make
		// the output longer than the input.
		StringBuffer nameBuf = new StringBuffer(filename.length());
		char c;
		
		// This one-character buffer is reused to build the lookup key for each char. That way the
		// map is keyed by strings of a single char.
		StringBuffer charBuf = new StringBuffer(1);
		charBuf.append('_');
		for (int i = 0; i < filename.length(); i++)
		{
		    // When the database is not Unicode, any char above 0xFF becomes '_'. This happens
		    // before the ignore list is checked, so such chars are replaced even if they are
		    // listed to ignore.
		    if (filename.charAt(i) > 0xFF && !_dbSupportsUnicode)
		    {
		        nameBuf.append('_');
		    }
		    else
		    {
	            c = filename.charAt(i);
		    
	            // Chars in charsToIgnore are removed from the output, not kept. For example,
	            // sanitizeFilename("a b", " ") returns "ab".
	            if (charsToIgnore.indexOf(c) < 0)
	            {
	                charBuf.setCharAt(0, c);
	    
	                String s = charBuf.toString();
		    
	                // A char with no mapping is copied through unchanged.
	                if (_charReplacementMap.containsKey(s))
	                {
	                    s = _charReplacementMap.get(s);
	                }
	                nameBuf.append(s);
	            }
		    }
		}
	    
		return nameBuf.toString();
	}
    
	   /**
     * Replaces special characters found in a filename. This filename must be
     * "special" characters without a path, 
     * so importAsset.asset.master.filename = "filename.ext"
     * 
     * @param importAsset
     *          The ImportAsset object to have its name sanitized.
     * @throws BaseTeamsException 
     */
    public void sanitizeFilename(ImportAsset importAsset) throws BaseTeamsException
    {
        sanitizeFilename(importAsset, null);
    }
    
	
	
    /**
     * Replaces special characters found in a filename. This filename must be
     * "special" characters without a path, 
     * so importAsset.asset.master.filename = "filename.ext"
     * 
     * @param importAsset
     *          The ImportAsset object to have its name sanitized.
     * @param rootContentDirectory
     *          The parent directory of the working directory.
     * @throws BaseTeamsException 
     */
    public void sanitizeFilename(ImportAsset importAsset, String rootContentDirectory) throws BaseTeamsException
    {
        log.trace(">>sanitizeFilename");
        
        try
        {
            // A null asset, null content info or null master filename skips all sanitizing,
            // including the supporting, text and rendition files.
            if(importAsset.getAsset() != null)
            {
                AssetContentInfo assetContentInfo = importAsset.getAsset().getAssetContentInfo();
                if(assetContentInfo != null)
                {
                    ContentInfo masterContentInfo = assetContentInfo.getMasterContent();
                    String filename = getFilename(masterContentInfo);
                    if(filename != null)
                    {
                        validateAndUpdateFilename(masterContentInfo, filename, rootContentDirectory);
                        // The asset name is renamed only when it equals the original master
                        // filename. A custom name is kept as it is.
                        if(importAsset.getAsset().getName() != null)
                        {
                            if(filename.equals(importAsset.getAsset().getName()))
                            {
                                importAsset.getAsset().setName(sanitizeFilename(filename, ""));
                            }
                        }
                        List<ContentInfo> supportingContentInfos = importAsset.getAsset().getAssetContentInfo().getSupportingContentList();
                        if(supportingContentInfos != null && supportingContentInfos.size() > 0)
                        {
                            for(ContentInfo supportingContentInfo : supportingContentInfos)
                            {
                                String supportingFilename = getFilename(supportingContentInfo);
                                if(supportingFilename != null)
                                {
                                    validateAndUpdateFilename(supportingContentInfo, supportingFilename, rootContentDirectory);
                                }
                            }
                        }
                        
                        if(importAsset.getTextContentFilePath() != null)
                        {
                            // The text content file path is checked for path traversal before it
                            // is wrapped, so a bad path throws BaseTeamsException rather than
                            // IOException.
                            ContentInfo textContentInfo = new ContentInfo(new File(FilenameConflictUtils.verifyFilePathForDataTraversal(importAsset.getTextContentFilePath())));
                            String textContentFilename = getFilename(textContentInfo);
                            // The new ContentInfo is local, so any update made to it here does not
                            // reach the import asset. Only the file on disk is renamed.
                            validateAndUpdateFilename(textContentInfo, textContentFilename, rootContentDirectory);
                        }
                        
                        RenditionContentInfo renditionContentInfo = importAsset.getAsset().getRenditionContent();
                        
                        if(renditionContentInfo != null)
                        {
                            // Each rendition part may be null. getFilename and
                            // validateAndUpdateFilename both return without action when it is.
                            String renditionContentFilename = getFilename(renditionContentInfo.getMacResourceContent());
                            validateAndUpdateFilename(renditionContentInfo.getMacResourceContent(), renditionContentFilename, rootContentDirectory);
                            
                            renditionContentFilename = getFilename(renditionContentInfo.getThumbnailContent());
                            validateAndUpdateFilename(renditionContentInfo.getThumbnailContent(), renditionContentFilename, rootContentDirectory);
                            
                            renditionContentFilename = getFilename(renditionContentInfo.getPdfPreviewContent());
                            validateAndUpdateFilename(renditionContentInfo.getPdfPreviewContent(), renditionContentFilename, rootContentDirectory);
                            
                            renditionContentFilename = getFilename(renditionContentInfo.getPreviewContent());
                            validateAndUpdateFilename(renditionContentInfo.getPreviewContent(), renditionContentFilename, rootContentDirectory);
                        }
                    }
                }
            }
        }
        catch (IOException e)
        {
        	//throw a more specific exception. 
            throw new BaseTeamsException("message.error.common.filename-sanitize",
            		"An Error occur while sanitizing the master and supporting content filenames", e);
        }
        log.trace("<<sanitizeFilename");
        
    }
    
    /**
     * This renames the file on disk when sanitizing changes its name, then points the ContentInfo
     * at the new name. It does nothing when the name is already clean.
     */
    private void validateAndUpdateFilename(ContentInfo contentInfo, String filename, String rootContentDirectory) throws IOException
    {
        log.trace(">>validateAndUpdateFilename");
        if(contentInfo != null && filename != null)
        {
            String sanitizedFilename = sanitizeFilename(filename, "");
            String filePath = null;
            log.debug("Original Filename: " + filename);
            log.debug("Sanitized Filename: " + sanitizedFilename);
            
            if(!filename.equals(sanitizedFilename))
            {
                if(contentInfo.getFile() != null)
                {
                    filePath = contentInfo.getFile().getAbsoluteFile().getParent();
                }
                else if(contentInfo.getContentPath() != null)
                {
                    String contentPath = contentInfo.getContentPath();
                    
                    int indexForwardSlash = contentPath.lastIndexOf("/");
                    int indexBackSlash = contentPath.lastIndexOf("\\");
                    // The last separator of either kind counts, so both Windows and Unix style
                    // paths are split.
                    int index = (indexForwardSlash > indexBackSlash) ? indexForwardSlash : indexBackSlash;
                    
                    if(index != -1)
                    {
                        filePath = contentPath.substring(0, index);
                    }
                }
                // A parent path that does not exist is taken as relative to the root content
                // directory. A null filePath is left as it is.
                if(rootContentDirectory != null && filePath != null)
                {
                    File filePathFile = new File(filePath);
                    if(!filePathFile.exists())
                    {
                        filePath = (rootContentDirectory + File.separator + filePath);
                    }
                }
                
                File newFile = null;
                try
                {
                    // Both the target and source paths are checked for traversal. A failed check
                    // is rethrown as IOException so the caller reports it as a sanitize error.
                    newFile = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(filePath + File.separator + sanitizedFilename));
                }
                catch (BaseTeamsException e)
                {
                    //wrap this exception to an IOException
                    //since rename process throws IOException.
                    throw new IOException("Given path " + filePath + File.separator + sanitizedFilename + " has path traversal characters in it.");
                }
                File sourceFile = null;
                try
                {
                    sourceFile = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(filePath + File.separator + filename));
                }
                catch (BaseTeamsException e)
                {
                    //wrap this exception to an IOException
                    //since rename process throws IOException.
                    throw new IOException("Given path " + filePath + File.separator + filename + " has path traversal characters in it.");
                }
                
                // An existing target is not overwritten, and a missing source only logs a warning.
                // In both cases the ContentInfo is still pointed at the sanitized name below.
                if(sourceFile.exists())
                {
                    if(!newFile.exists())
                    {
                        log.debug("FilePath --> " + filePath);
                        log.debug("Source File --> " + filename);
                        log.debug("Destination File -->" + sanitizedFilename);
                        FileUtils.renameFile(filePath, filename, sanitizedFilename);
                    }
                    else
                    {
                        log.warn("File[" + sanitizedFilename + "] already exist in working directory " + filePath);
                    }
                }
                else
                {
                    log.warn("File[" + filename + "] not found in working directory " + filePath);
                }
                
                // Only the field that held the location is updated, so a path-based ContentInfo
                // stays path-based.
                if(newFile != null)
                {
                    if(contentInfo.getFile() != null)
                    {
                        contentInfo.setFile(newFile);
                    }
                    else if(contentInfo.getContentPath() != null)
                    {
                        contentInfo.setContentPath(newFile.getPath());
                    }
                }
                // The name is replaced only when one was already set.
                if(contentInfo.getName() != null)
                {
                    contentInfo.setName(sanitizedFilename);
                }
            }
        }
        log.trace("<<validateAndUpdateFilename");
    }
    
    private String getFilename(ContentInfo contentInfo)
    {
        String filename = null;
        if(contentInfo != null)
        {
            File file = contentInfo.getFile();
            if(file != null)
            {
                // The file takes priority over the content path, and the content path takes
                // priority over the name. This is the same order used when updating in
                // validateAndUpdateFilename.
                filename = file.getName();
            }
            else if(contentInfo.getContentPath() != null)
            {
                String contentPath = contentInfo.getContentPath();
                
                int indexForwardSlash = contentPath.lastIndexOf("/");
                int indexBackSlash = contentPath.lastIndexOf("\\");
                int index = (indexForwardSlash > indexBackSlash) ? indexForwardSlash : indexBackSlash;
                
                // A content path with no separator yields null, so such entries are skipped.
                if(index != -1)
                {
                    filename = contentPath.substring(index+1);
                }
            }
            else
            {
                filename = contentInfo.getName();
            }
        }
        return filename;
    }
}
