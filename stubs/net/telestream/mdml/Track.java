/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** A metadata track of a content (closed captions, timecode, ...). */
public class Track extends Element {
	Track(org.w3c.dom.Element node) {
		super(node);
	}

	public String getUuid() {
		return getAttribute("uuid");
	}

	public Marker[] getMarkers() {
		return wrap(children("marker"), Marker.class);
	}
}
