/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** The container (wrapper format) of a media file and the codecs inside it. */
public class Container extends Element {
	Container(org.w3c.dom.Element node) {
		super(node);
	}

	public Codec[] getCodecs() {
		return wrap(children("codec"), Codec.class);
	}
}
