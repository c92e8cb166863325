/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** The parcel of a message: the contents to process. */
public class Parcel extends Element {
	Parcel(org.w3c.dom.Element node) {
		super(node);
	}

	public Content addContent() {
		return new Content(appendChild("content"));
	}

	public Content[] getContents() {
		return wrap(children("content"), Content.class);
	}
}
