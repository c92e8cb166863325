package com.eldanex.app.content;

import com.eldanex.common.prefs.Preferences;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility methods for working with remotely accessible shared directories. Determines
 * configuration settings for local shared location, remote shared location, whether path conversions
 * are required. If conversion required, provides method to generate "remote" path for a local path
 * within shared area.
 * <p>
 * There are also methods to provide the local File object and the remote String for the root
 * share directory. In addition, remote file separator char can be quickly obtained.
 * <p>
 * Instances of this class cannot be constructed. In addition, instances of File and String for serving as
 * the root directories should not be passed to client except for the purpose of allowing remote
 * systems to build paths to access the shared files.
 * <p>
 * When using this helper on Windows systems, be aware that this class does not handle multiple instances
 * of mappings to a network share from within the Windows operating system (e.g. mapping a local drive to
 * a UNC path twice). This is because from the Windows perspective the underlying UNC path is the same and
 * the root local share directory can be interpreted fine on the local system. In the remote system, it may
 * not be possible to map the a path to the local system if the remote system has a different mapping set up
 * already. The best way to avoid this issue is to work at the level of relative paths to the root share
 * directory rather than using the root share directory itself within the local system. For example, use
 * {@link File#listFiles()} rather than relying on the File object for the shared directory itself. Do not
 * send the root share instance to clients. If needed, use getRootShareDirectoryRemote().
 * 
 */
public final class ContentShareHelper
{
	// ***** Fields
	
	private static final Log log = LogFactory.getLog(ContentShareHelper.class);
	
	/** File object representing the local root of shared directory */
	private static final File _rootDirLocal;

	/** Path to the shared directory as seen from the remote environment */
	private static final String _rootDirRemote;

	/** File separator character used within the remote environment */
	private static final char _remoteFileSeparatorChar;
	
	/** Whether the remote side use diferent paths to access the same shared directory */
	private static boolean _remoteConversionNeeded;

	
	// ***** Constructors

	// ensure that class remains uninstantiatable
	private ContentShareHelper()
	{
	}
	
	
	// ***** Static initializer - set up local share directory stuff
	static
	{
		// All three settings are read once when the class loads; changes made later are not seen
		// until the class is loaded again.
		String localPath = Preferences.getPreference("APPLICATION",
	                                                 "CONTENT_SHARE",
	                                                 "LOCAL_PATH");
		
		String remotePath = Preferences.getPreference("APPLICATION",
	                                                  "CONTENT_SHARE",
	                                                  "REMOTE_PATH");

		String sep = Preferences.getPreference("APPLICATION",
			                                   "CONTENT_SHARE",
	                                           "REMOTE_FILE_SEPARATOR_CHAR");
		
		// defend against unset parameters
		if (localPath == null || remotePath == null || sep == null)
		{
			// Blank paths make both roots empty and equal, so conversion is turned off instead of
			// failing class loading.
			log.error("One or more content share parameters are not set - please verify the " +
					  "system settings in the APPLICATION\\CONTENT_SHARE component");
			localPath = "";
			remotePath = "";
			// A non-empty separator is needed because charAt(0) below would throw on an empty
			// string.
			sep = "/";
		}
		
		// only do conversion if path strings differ
		_remoteConversionNeeded = !localPath.equals(remotePath);
		
		if (log.isDebugEnabled())
		{
			log.debug("Local path: " + localPath);
			log.debug("Remote path: " + remotePath);
			log.debug("Separator char: " + sep);
			log.debug("Needs conversion: " + _remoteConversionNeeded);
		}
		
		// An empty localPath resolves, through getAbsolutePath, to the process working directory.
		_rootDirLocal = new File(localPath);
		_rootDirRemote = remotePath;
		// Only the first character of the configured separator is used.
		_remoteFileSeparatorChar = sep.charAt(0);

		// A missing directory is only logged; the helper still initialises and path conversion
		// still runs.
		if (!_rootDirLocal.exists())
		{
			log.warn("Application share local root directory was not found: " +
					 _rootDirLocal.getAbsolutePath() +
				     " - please verify the system settings in the APPLICATION\\CONTENT_SHARE component");
		}
	}


	// ***** Methods
	
	/**
	 * Gets the {@link File} object representing shared directory as viewed by local system.
	 * 
	 * @return {@link File} object representing shared directory.
	 */
	public static File getRootShareDirectoryLocal()
	{
		return _rootDirLocal;
	}

	/**
	 * Gets the string that represents a path in the remote environment to be "mapped"
	 * to the local root shared directory if path mapping is only needed between local and remote
	 * oeprating system. This string is only usefl iff there is a mapping that has been applied
	 * in the OS - for example, if there is a windows drive mapped from the local system (in this
	 * case the LOCAL_PATH setting) to a UNC path to be accessed in the remote
	 * environment.
	 * <p>
	 * In some cases, there are some virtual mappings in the remote environment. In this case,
	 * getRootShareDirectoryRemote() is what should be used. If dumping all the settings,
	 * convenient to use getRootShareDirectoryRemote() since can treat as file path on remote
	 * system even if technically virtual.
	 * <p>
	 * Read once in the static initializer for ease of access in later uses.
	 * 
	 * @return String object - path name for remote shared directory, or an empty string if not set
	 */
	public static String getRootShareDirectoryRemote()
	{
		return _rootDirRemote;
	}

	/**
	 * Gets the file separator character to be used in the remote environment.
	 *
	 * @return file separator character
	 */
	public static char getRemoteFileSeparatorChar()
	{
		return _remoteFileSeparatorChar;
	}

	/**
	 * Converts a {@link File} object representing a path to be on a local system to a string within
	 * the remote environment. If no conversion is needed, the provided path is returned as a string.
	 * 
	 * @param fileInSharedArea file within the shared area to be converted from local to remote
	 * 
	 * @return string representing path for remote environment, or null if not within the shared area
	 */
	public static String convertLocalPathToRemotePath(File fileInSharedArea)
	{
		return convertLocalPathToRemotePath(fileInSharedArea.getAbsolutePath());
	}
	
	/**
	 * Converts a string representing a path to be on local system to a string for path in remote
	 * environment. If no conversion is needed, the path is returned unchanged.
	 * 
	 * @param fileInSharedAreaPath absolute local path to be converted from local to remote
	 * 
	 * @return string representing path for remote environment, or null if not within the shared area
	 */
	public static String convertLocalPathToRemotePath(String fileInSharedAreaPath)
	{
		if (log.isDebugEnabled())
		{
			log.debug("Converting local path " + fileInSharedAreaPath);
		}

		// This is a plain string prefix check, so "/share2/x" also passes for a root of "/share".
		final String localRoot = _rootDirLocal.getAbsolutePath();
		
		// fail if the path doesn't represent a shared location
		if (fileInSharedAreaPath.startsWith(localRoot) == false)
		{
			if (log.isWarnEnabled())
			{
				log.warn("Local file path " + fileInSharedAreaPath +
						 " is not within the content share area of " +
						 _rootDirLocal.getAbsolutePath());
			}

			return null;
		}

		// shortcut if no conversion is needed
		if (!_remoteConversionNeeded)
		{
			// When the two roots are equal, a path that passed the prefix check is already valid
			// on the remote side.
			return fileInSharedAreaPath;
		}

		// don't bother further processing if a request for the root shared directory itself
		if (fileInSharedAreaPath.length() == localRoot.length())
		{
			// An exact match with the root maps to the remote root without a trailing separator.
			return _rootDirRemote;
		}

		// start with part of string after the local root dir
		final String relPath = fileInSharedAreaPath.substring(localRoot.length() + 1);

		// The capacity is sized exactly for root plus separator plus relative path.
		final StringBuilder pathBuilder =
				new StringBuilder(_rootDirRemote.length() + 1 + relPath.length());
		
		pathBuilder.append(_rootDirRemote).append(_remoteFileSeparatorChar);

		// convert separator chars if necessary
		if (File.separatorChar != _remoteFileSeparatorChar)
		{
			// Only the local separator is replaced. For example, "a\b" becomes "a/b" when the
			// local side is Windows and the remote separator is '/'.
			pathBuilder.append(relPath.replace(File.separatorChar, _remoteFileSeparatorChar));
		}
		else
		{
			pathBuilder.append(relPath);
		}
		
		if (log.isDebugEnabled())
		{
			log.debug("Remote path: " + pathBuilder.toString());
		}

		return pathBuilder.toString();
	}
}
