/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** A failure reported in a message status. */
public class Failure extends Element {
	Failure(org.w3c.dom.Element node) {
		super(node);
	}

	public String getDetail() {
		String detail = getAttribute("detail");
		return detail != null ? detail : getText();
	}
}
