/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** The envelope of a message: addressees and subject. */
public class Envelope extends Element {
	Envelope(org.w3c.dom.Element node) {
		super(node);
	}

	public To getTo() {
		return new To(child("to", true));
	}

	public void setSubject(String subject) {
		setAttribute("subject", subject);
	}

	public String getSubject() {
		return getAttribute("subject");
	}
}
