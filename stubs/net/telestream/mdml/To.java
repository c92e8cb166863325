/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** The addressees of a message. */
public class To extends Element {
	To(org.w3c.dom.Element node) {
		super(node);
	}

	public Account addAccount() {
		return new Account(appendChild("account"));
	}
}
