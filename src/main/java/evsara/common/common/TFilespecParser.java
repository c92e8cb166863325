package evsara.common.common;

import java.io.File;
import java.io.IOException;

/**
 * Splits a filespec into directory and name pattern, resolves the directory canonically, and lists
 * the directory entries matching the pattern.
 */
public class TFilespecParser {
	private static String slash;
	private String canonicalFilespec;
	private String canonicalBasePathOfFilespec; // Canonical directory of the filespec.
	private String fileSpec;
	private String basePathOfFilespec; // Directory part of the filespec as given.
	private String filenameOfFilespec;
	protected TFilenameFilter filter;
	protected String[] fileList;

	/**
	 * Return a parsed filespec and corresponding file list.
	 * If filespec is not absolute, then it must be relative to the current_directory.
	 * @param fileSpec is a valid filesystem path string.
	 * @param filterFlags TFilenameFilter.FLAGS_ACCEPT_DIRECTORIES, TFilenameFilter.FLAGS_ACCEPT_FILES, TFilenameFilter.FLAGS_ACCEPT_ALL
	 * @exception (unchecked) IllegalArgumentException -- if the filename part has an unsupported wildcard pattern.
	 */
	public TFilespecParser(String fileSpec, int filterFlags) throws IOException {
		File f;
		File dirFile;		
		File f_canonical;
		String tempParent;
		String tempCanonicalParent;
		String tempCanonicalFilespec;
		String tempFilespec;
		slash = TFilenameFilter.getSlash();
		f = new File(fileSpec);

		// The canonical parent is resolved through a dummy child name so that a
		// filespec like "*.job" still yields the right directory.
		this.fileSpec = fileSpec;

		this.filenameOfFilespec = f.getName();
		this.basePathOfFilespec = f.getParent();
		// A bare name such as "*.job" has no parent, so the current directory is used.
		if (this.basePathOfFilespec == null) {
			this.basePathOfFilespec = ".";
		}
		if (!this.basePathOfFilespec.endsWith(slash)) {
			this.basePathOfFilespec = this.basePathOfFilespec + slash;
		}

		tempParent = f.getParent();
		if (tempParent == null) {
			tempParent = ".";
		}
		// The dummy child "z" lets getCanonicalPath resolve the directory without trying to
		// resolve a wildcard name. Its parent is then the canonical directory, e.g. "./a/../b"
		// gives "/cwd/b".
		tempFilespec = tempParent + slash + "z";
		tempCanonicalFilespec = new File(tempFilespec).getCanonicalPath();
		tempCanonicalParent = new File(tempCanonicalFilespec).getParent();
		
		this.canonicalFilespec = tempCanonicalParent + slash + this.filenameOfFilespec;
		f_canonical = new File(this.canonicalFilespec);
		this.canonicalBasePathOfFilespec = f_canonical.getParent();
		if (!this.canonicalBasePathOfFilespec.endsWith(slash)) {
			this.canonicalBasePathOfFilespec = this.canonicalBasePathOfFilespec + slash;
		}

		dirFile = new File(this.canonicalBasePathOfFilespec);

		filter = new TFilenameFilter(this.filenameOfFilespec, filterFlags);
		// list() returns null if the directory does not exist or cannot be read, so callers must
		// check for null.
		fileList = dirFile.list(filter);
	}

	public String getFilespec() {
    	return this.fileSpec;
	}
	public String getBasePathOfFilespec() {
		return this.basePathOfFilespec;
	}
	public String getFilenameOfFilespec() {
		return this.filenameOfFilespec;
	}
	public String getCanonicalFilespec() {
		return this.canonicalFilespec;
	}
	public String getCanonicalBasePathOfFilespec() {
		return this.canonicalBasePathOfFilespec;
	}
	public String[] getFileList() {
		return this.fileList;
	}
	
}
