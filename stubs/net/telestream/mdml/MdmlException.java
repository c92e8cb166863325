/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

public class MdmlException extends Exception {
	public MdmlException(String message) {
		super(message);
	}

	public MdmlException(String message, Throwable cause) {
		super(message, cause);
	}
}
