package evsara.common.common;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;

import de.schlichtherle.util.zip.ZipEntry;
import de.schlichtherle.util.zip.ZipOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This class implements a basic <code>zip</code> capability to package a data
 * file with a compressed version to save on bandwidth during transport.
 * <p>
 * Example usage: <code>
 * TCompressZip tcz = new TCompressZip();
 * tcz.setFilename("compressed.zip");
 * tcz.open();
 * tcz.addFile(new TCompressFile("testdir/userfile3.txt", "userfile3.txt"));
 * tcz.close();
 * </code>
 *
 */
public class TCompressZip extends TCompress {

	/** Compression associates all input streams to the package file. */
	protected FileOutputStream fileOut;

	/** Compression uses a standard package based on the specific library class. */
	protected ZipOutputStream zipOut;

	/** A flag indicating whether or not the .Z or .zip file is open. */
	protected boolean isFileOpen;

	/** The file object for the compressed package. */
	protected File file;

	protected String realFileName;

	/**
	 * Constructs a TCompressZip instance.
	 */
	public TCompressZip() {
		// Set the default compression level.
		setCompressionLevel(COMPRESSION_DEFAULT);
	}

	/**
	 * Sets the comment of the .zip file of the compressed package file.
	 *
	 * @param comment
	 *            The comment of the compressed package file.
	 * @return <code>true</code> if successful <code>false</code> otherwise.
	 */
	public boolean setComment(String comment) {

		this.comment = comment;
		// Before open the comment is only stored, and open applies it. After open it goes straight
		// to the stream.
		setZipComment(comment);

		return true;
	}

	/**
	 * Sets the zip comment if the package is open and the input comment is not null.
	 *
	 * @param comment
	 */
	private void setZipComment(String comment) {

		if (isFileOpen) {
			if (comment != null) {
				zipOut.setComment(comment);
			}
		}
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

		// setFilename must have succeeded first, or file is null and this throws. An existing file
		// is truncated.
		fileOut = new FileOutputStream(file);
		zipOut = new ZipOutputStream(fileOut);
		// Must be set before setZipCompression and setZipComment, which do nothing while the flag
		// is false.
		isFileOpen = true;

		// This compression method is DEFLATE.
		zipOut.setMethod(8);

		// Now set compression level
		setZipCompression(getCompressionLevel());

		setZipComment(getComment());
	}

	/**
	 * Sets the ZIP compression level.
	 *
	 * @param compressionLevel
	 */
	private void setZipCompression(int compressionLevel) {

		if (isFileOpen) {
			// Translate into the deflater level of the zip lib.
			int zipCompressionLevel;
			switch (compressionLevel) {
				case COMPRESSION_DEFAULT :
					// -1 selects the deflater's default level.
					zipCompressionLevel = -1; // default compression
					break;
				case COMPRESSION_NONE :
					zipCompressionLevel = 0; // no compression
					break;
				case COMPRESSION_BEST :
					zipCompressionLevel = 9; // best compression
					break;
				case COMPRESSION_FASTEST :
					zipCompressionLevel = 1; // best speed
					break;
				default :
					// An unknown level is stored without error before open. It throws here only
					// when the stream is open, which may be inside open.
					throw new IllegalArgumentException(
						"TCompressZip::open: invalid compression level: " + compressionLevel);
			}

			zipOut.setLevel(zipCompressionLevel);
		}
	}

	/**
	 *
	 * Set the package filename.
	 *
	 * @param filename
	 * @return
	 */
	public boolean setFilename(String filename) {
		this.filename = filename;
		try {
			// The path returned by the check becomes the package file, while filename keeps the
			// raw input. On rejection, file keeps its previous value and false is returned.
			file = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(filename));
			return true;
		}
		catch (BaseTeamsException bte){
			bte.printStackTrace();
			return false;
		}

	}

	/**
	 * Sets the compressionLevel of zip compression.
	 * <p>
	 * The level is one of the COMPRESSION_X values and is applied to the zip
	 * stream when the package is open.
	 *
	 * @param compressionLevel
	 * @return
	 */
	public boolean setCompressionLevel(int compressionLevel) {

		this.compressionLevel = compressionLevel;

		setZipCompression(getCompressionLevel());

		return true;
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
	public int addFile(TCompressFile tcf)
		throws IOException, FileNotFoundException {

		File f = tcf.getFile();

		// cannot add the zip file, itself, to itself.
		if (TFilenameFilter.areFilesEqual(f, file)) {
			// Adding the package to itself writes nothing, returns 0, and is not recorded in the
			// file list.
			return 0;
		}

		String zipEntryName = tcf.getCompressedName();
		/* Substitute zip pkg name delimiters ('/') for OS specific ('\\' or '/') delimiters */
		zipEntryName = zipEntryName.replace('\\', '/');

		ZipEntry ze = createZipEntry(zipEntryName);

		byte inputBuffer[] = new byte[4096];
		int len;

		// The size is taken before copying and is the basis for the percentage.
		long orgSrcFileSize = f.length();

		FileInputStream inputFile = new FileInputStream(f);
		BufferedInputStream bufferedInputFile = new BufferedInputStream(inputFile);

		ze.setMethod(8);
		ze.setComment("Compressed by evsara.common.common.TCompressZip");
		zipOut.putNextEntry(ze);

		while ((len = bufferedInputFile.read(inputBuffer)) != -1) {
			zipOut.write(inputBuffer, 0, len);
		}

		// Close streams
		bufferedInputFile.close();
		// Each entry must be closed before the next putNextEntry. Closing it also fills in the
		// compressed size read below.
		zipOut.closeEntry();

		// Recorded only after the entry is fully written, so a failed copy is left out of
		// getFileList.
		super.addFile(tcf);

		return getPercentCompressed(orgSrcFileSize, ze);
	}

	/**
	 * Calculate the % compressed from the original file size and the ZipEntry
	 * within the compressed zip file.
	 *
	 * @param orgSize
	 * @param ze
	 * @return
	 */
	protected static int getPercentCompressed(float orgSize, ZipEntry ze) {

		int percentCompressed = 0;
		long compressedSize = ze.getCompressedSize();
		// -1 means the compressed size is unknown.
		if (compressedSize == -1)
			return 0;

		// Example: an original size of 1000 compressed to 250 gives 100 - 25 = 75. An empty source
		// gives negative infinity or NaN, and either ends as 0.
		percentCompressed = (int) (100f - (compressedSize / orgSize * 100));

		/* Never report a negative percentage. */
		if (percentCompressed < 0) {
			percentCompressed = 0;
		}

		return percentCompressed;
	}

	protected ZipEntry createZipEntry(String name) {

		ZipEntry ze = new ZipEntry(name);
		ze.setMethod(8);
		ze.setComment("Compressed by evsara.common.common.TCompressZip");

		return ze;
	}

	/**
	 * @param array
	 */
	public int addByteArray(String name, byte[] array) throws IOException {

		// Unlike addFile, there is no self-check and the entry is not recorded in the file list.
		ZipEntry ze = createZipEntry(name);

		zipOut.putNextEntry(ze);
		zipOut.write(array, 0, array.length);
		zipOut.closeEntry();

		return getPercentCompressed(array.length, ze);
	}

	public void close() throws IOException {

		// This test is needed because it is possible to close a TCompressZip more
		// than once.
		if (isFileOpen) {
			// Finishes the archive, writing its central directory, and closes fileOut. Without it
			// the zip is unreadable.
			zipOut.close();
		}

		// Cleared even when the package is already closed, so a second close or finalize does
		// nothing.
		isFileOpen = false;
	}

	/**
	 * Returns the list of individual files that the TCompression class uses to
	 * build the package file.
	 *
	 * @return The list of files in the compressed package.
	 */
	public File[] getPackageFiles() {

		// Only the package file is returned, so deletePackageFiles deletes the zip, not the added
		// sources.
		File[] packageList = new File[1];

		packageList[0] = file;

		return packageList;
	}

	/**
	 * Sets the delete when done flag.
	 *
	 * @param flag
	 *            Delete when done flag.
	 * @return <code>true</code> if successful <code>false</code> otherwise.
	 */
	public boolean setDeleteWhenDone(boolean flag) {

		deleteWhenDone = flag;

		return true;
	}

	protected void finalize() throws IOException {
		// Closes the package at garbage collection if the caller did not.
		close();
	}

	public File getFile() {
		return file;
	}

	public String getRealFileName() {
		return realFileName;
	}

	public void setRealFileName(String realFileName) {
		this.realFileName = realFileName;
	}

}
