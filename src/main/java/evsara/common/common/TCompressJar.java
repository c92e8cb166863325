package evsara.common.common;

import java.io.IOException;

/**
 * Class Description:Compresses a file bundle into a .jar file using the zip utility.
 * 
 */
public class TCompressJar extends TCompressZip {

	/**
	 * Overrides parent method to initialize the .jar package and then
	 * add the manifest to the package.
	 *
	 * @exception java.io.IOException
	 *                Thrown if a file error occurs.
	 */
	public void open() throws IOException {
		// The parent creates the zip stream first, and the manifest must be written into it, so
		// this order is required.
		super.open();

		addManifest();
	}

	/**
	 * Overrides parent method to add the TCompressFile object to the package.
	 * <p>
	 * The forward slash character '/' are substituted for the reverse slash
	 * character '\\' prior to adding the file object to the package.
	 *
	 * @param tcf
	 *            The TCompressFile object to add to the package
	 * @return The percent compresssion achieved (0 - 100) or 0 of not supported
	 *         by the compression method.
	 * @exception java.io.IOException
	 *                Thrown if a file error occurs.
	 */
	public int addFile(TCompressFile tcf) throws IOException {

		// A new TCompressFile keeps the caller's object unchanged. The converted copy is what gets
		// recorded in the file list.
		String compressedName = convertBackslashToForwardSlash(tcf.getCompressedName());
		TCompressFile newTCF = new TCompressFile(tcf.getFile(), compressedName);

		return super.addFile(newTCF);
	}

	/**
	 * Gets the manifest file name.
	 *
	 * @return
	 */
	public static String getManifestFilename() {
		// Jar readers look for the manifest at this fixed path with forward slashes.
		return "META-INF/MANIFEST.MF";
	}

	/**
	 * Converts the backslash character '\\' to forward slash character '/'
	 *
	 * @param str
	 * @return
	 */
	private String convertBackslashToForwardSlash(String str) {
		String retStr = str.replace('\\', '/');
		return retStr;
	}

	/**
	 * Hook for adding a manifest file to the .jar package file; currently adds nothing.
	 *
	 * @throws IOException
	 */
	private void addManifest() throws IOException {
	}

}
