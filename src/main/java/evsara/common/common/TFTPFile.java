/*
 * Holds a file name, local and remote directories and an integer type. The constructor makes sure
 * each directory ends in a separator, and the getters return the stored values as they are.
 */
package evsara.common.common;

public class TFTPFile {
	private String filename;
	private String localDir;
	private String remoteDir;
	private int fileType;		
	
	public TFTPFile(String filename, String localDir, String remoteDir, int fileType) {
		this.filename = filename;
		//make sure localDir and remoteDir end in '/'
		localDir = addTrailingSlash(localDir);
		remoteDir = addTrailingSlash(remoteDir);
		
		this.localDir = localDir;
		this.remoteDir = remoteDir;
		this.fileType = fileType;
	}
	
	private String addTrailingSlash(String path) {
		//add on a trailing slash if there isn't one there 
		if (path != null) {
			if (!path.endsWith("/") && !path.endsWith("\\")) {
				// A backslash anywhere in the path selects backslash as the separator, so C:\data
				// becomes C:\data\ and /tmp becomes /tmp/. A null path is returned as null.
				if (path.indexOf('\\') != -1) {
					path = path + "\\";
				} else {
					path = path + "/";
				}
			}
		}
		
		return path;
	}

	public String getFilename() {
		return filename;
	}
	public String getLocalDir() {
		return localDir;
	}
	public String getRemoteDir() {
		return remoteDir;
	}	
	public int getFileType() {
		return fileType;
	}
}
