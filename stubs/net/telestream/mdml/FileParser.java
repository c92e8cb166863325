/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** Splits a file path (with / or \ separators) into its name and absolute path. */
public class FileParser {
	private final String path;

	public FileParser(String path) {
		this.path = path;
	}

	public String getName() {
		int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		return path.substring(i + 1);
	}

	public String getAbsolutePath() {
		return path.startsWith("\\\\") ? path : new java.io.File(path).getAbsolutePath();
	}
}
