package evsara.common.common;

import java.io.File;

/**
 * Class Description:Encapsulates the file and compressed name at the same time.
 * 
 */
public class TCompressFile {
	protected File file;
	private String compressedName;

	/**
	 * Constructs a TCompressFile class object with a compressed name that should
	 * be associted with the file when packaged.
	 *
	 * @param file
	 * @param compressedName
	 */
	public TCompressFile(File file, String compressedName) {
		// Nulls are stored as given. A null compressed name makes TCompressZip.addFile throw
		// NullPointerException.
		init(file, compressedName);
	}

	/**
	 * Constructs a TCompressFile class object with a compressed name that should
	 * be associated with the file when packaged.
	 *
	 * @param filename
	 * @param compressedName
	 */
	public TCompressFile(String filename, String compressedName) {
		// A relative path resolves against the working directory.
		File f = new File(filename);
		init(f, compressedName);
	}

	/**
	 * Initialize this instance
	 *
	 * @param file
	 * @param compressedName
	 */
	private void init(File file, String compressedName) {
		this.file = file;
		this.compressedName = compressedName;
	}

	/**
	 * @return
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @return
	 */
	public String getCompressedName() {
		return compressedName;
	}
}
