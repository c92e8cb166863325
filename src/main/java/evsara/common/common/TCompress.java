package evsara.common.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/**
 * Base builder that only records added files. Its setters return false and store nothing, so
 * subclasses must override them. The COMPRESSION_X values are indexes that TCompressZip maps to
 * deflater levels; they are not deflater levels themselves.
 */
public class TCompress {

	/*
	 * Default compression setting.
	 */
	public final static int COMPRESSION_DEFAULT = 0;

	/*
	 * No compression: the file(s) are only placed into the compressed
	 * file archive.
	 */
	public final static int COMPRESSION_NONE = 1;

	/*
	 * Best compression setting.
	 */
	public final static int COMPRESSION_BEST = 2;

	/*
	 * Fastest compression setting.
	 */
	public final static int COMPRESSION_FASTEST = 3;

	/**
	 * Flag given to all compression methods that tell the compression method to
	 * delete the files that were added to the package after the package is
	 * closed.
	 */
	protected boolean deleteWhenDone;

	/** The list of files that the compression class bundles into a .Z or .zip file. */
	protected Vector fileList = new Vector();

	/** The name of the file the compression class should store itself in. */
	protected String filename;

	/** The comment of the compressed package file. */
	protected String comment;

	/** The level of compression to use in the compression process. */
	protected int compressionLevel;

	/**
	 * Sets the .Z or .zip file name of the compressed package to be created.
	 * This function must be called before <code>open</code>.
	 *
	 * @param filename
	 *            The .Z or .zip file name of the package to be created.
	 * @return <code>true</code> if successful <code>false</code> otherwise.
	 */
	public boolean setFilename(String filename) {
		/* NO OP */
		return false;
	}

	/**
	 * Gets the name of the .Z or .zip file of the compressed package file.
	 *
	 * @return Returns the name of .Z or .zip file of the compressed package file.
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * Sets the comment of the .Z or .zip file of the compressed package file.
	 * This method must be called before <code>open</code>.
	 *
	 * @param comment
	 *            The comment of the compressed package file.
	 * @return <code>true</code> if successful <code>false</code> otherwise.
	 */
	public boolean setComment(String comment) {
		/* NO OP */
		return false;
	}

	/**
	 * Gets the comment of the .Z or .zip file of the compressed package file.
	 *
	 * @return Returns the comment of .Z or .zip file of the compressed package file.
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Opens the compressed package for reading and writing input file to it.
	 * <p>
	 * After this returns, the package is in a state where files can be added to
	 * it.
	 *
	 * @exception java.io.IOException
	 *                Thrown if a file error occurs.
	 */
	public void open() throws IOException {
		/* NO OP */
	}

	/**
	 * Adds a file to the compressed package.
	 * <p>
	 * The file of the <code>tcf</code> input parameter is the file to add,
	 * however its compressed name may be a different name that is
	 * given to the file that is being added to the package.
	 * <p>
	 * If the file is successfully added to the list of files to add, the number
	 * of files in the compressed package will be incremented.
	 *
	 * @param tcf
	 *            The file and its compressed name to add to the compressed package.
	 * @return The percent compresssion achieved (0 - 100) or 0 of not supported
	 *         by the compression method.
	 * @exception java.io.IOException
	 *                Thrown if a file error occurs.
	 */
	public int addFile(TCompressFile tcf) throws IOException, FileNotFoundException {

		// Only queues the file; nothing is read or written here. TCompressZip calls this after
		// writing an entry, so the list holds only written files.
		fileList.addElement(tcf);

		return 0;
	}

	/**
	 * Closes all open files used to create the compressed package.
	 *
	 * @exception java.io.IOException
	 *                Thrown if a file error occurs.
	 */
	public void close() throws IOException {
		// NOP
	}

	/**
	 * Gets an array of all files that were bundled into the
	 * compressed package.
	 *
	 * @return the array of files stored in the compressed package.
	 */
	public TCompressFile[] getFileList() {
		int size = fileList.size();
		TCompressFile[] tcfList = new TCompressFile[size];
		// Returns a new array, so changing it does not alter the file list.
		fileList.copyInto(tcfList);
		return tcfList;
	}

	/**
	 * Gets an array of files that are stored in the compressed package.
	 *
	 * @return the array of files stored in the compressed package.
	 */
	public File[] getPackageFiles() {

		int size = fileList.size();
		File[] packageList = new File[size];
		for (int i=0; i < size; i++) {
			// Every list entry must be a TCompressFile, or a ClassCastException is thrown.
			packageList[i] = ((TCompressFile)fileList.elementAt(i)).getFile();
		}

		return packageList;
	}

	/**
	 * Gets the number of files in the compressed package.
	 *
	 * @return The number of files in the compressed package.
	 */
	public int getFileCount() {
		return fileList.size();
	}

	/**
	 * This function must be called prior to closing the compressed package if the
	 * individual package files are to be deleted when the package is closed.
	 *
	 * @param flag
	 *            If flag is <code>true</code>, this function sets the
	 *            compression class instance to delete the files the package
	 *            comprises after they have been added to the compressed package
	 *            and the compressed package is closed.
	 * @return <code>true</code> if successful <code>false</code> otherwise.
	 */
	public boolean setDeleteWhenDone(boolean flag) {

		// NOP - see the overriding subclasses!

		return false;
	}

	/**
	 * Returns whether or not the input package files, which are in the compressed
	 * package must be deleted after the package files are closed.
	 *
	 * @return The delete when done flag.
	 */
	public boolean getDeleteWhenDone() {
		return deleteWhenDone;
	}

	/**
	 * Detetes the package files that the compressed package comprises if the
	 * delete when done flag is set.
	 *
	 * @return <code>true</code> if successful <code>false</code> otherwise.
	 */
	public boolean deletePackageFilesIfRequested() {

		boolean retCode = true;

		// With the flag unset, nothing is deleted and true is returned.
		if (deleteWhenDone) {
			retCode = deletePackageFiles();
		}

		return retCode;
	}

	/**
	 * Deletes the files used to construct the compressed package.
	 *
	 * @return <code>true</code> if successful <code>false</code> otherwise.
	 */
	public boolean deletePackageFiles() {

		int errorCount = 0;

		// Uses getPackageFiles, so an override decides what gets deleted. TCompressZip returns the
		// package file itself, not the source files.
		File[] packageList = getPackageFiles();
		for (int i=0; i < packageList.length; i++) {
			// A failed delete does not stop the loop. Every file is tried, and the result is false
			// if any delete failed.
			if (!packageList[i].delete()) {
				errorCount++;
			}
		}

		if (errorCount > 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Gets the compressionLevel of the compression.
	 *
	 * @return
	 */
	public int getCompressionLevel() {
		return compressionLevel;
	}

	/**
	 * Sets the compressionLevel of compression. The compressionLevel can be any of
	 * the COMPRESSION_X values defined in this class.
	 *
	 * @param compressionLevel
	 * @return <code>true</code> if successful <code>false</code> otherwise.
	 */
	public boolean setCompressionLevel(int compressionLevel) {
		/* NO OP */
		return false;
	}
}
