/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** A named value of a label. */
public class Parameter extends Element {
	Parameter(org.w3c.dom.Element node) {
		super(node);
	}

	public String getValue() {
		String value = getAttribute("value");
		return value != null ? value : getText();
	}
}
