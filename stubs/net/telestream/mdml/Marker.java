/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** A timed marker of a track; time and duration are in TimeValue units (100 ns). */
public class Marker extends Element {
	Marker(org.w3c.dom.Element node) {
		super(node);
	}

	public String getContentType() {
		return getAttribute("content-type");
	}

	public String getValue() {
		return getText();
	}

	public long getTime() {
		return getLongAttribute("time");
	}

	public long getDuration() {
		return getLongAttribute("duration");
	}
}
