/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** One processing session of an action, with its percentage done. */
public class Session extends Element {
	Session(org.w3c.dom.Element node) {
		super(node);
	}

	public int percentage() {
		return (int) getLongAttribute("percentage");
	}
}
