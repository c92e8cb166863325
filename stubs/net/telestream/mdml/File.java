/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

import java.util.ArrayList;
import java.util.List;

/**
 * A media file of a content: path, type (original, duplicate, keyframe, ...), size, duration
 * (SMPTE), container and the files derived from it.
 */
public class File extends Element {
	File(org.w3c.dom.Element node) {
		super(node);
	}

	public String getPath() {
		return getAttribute("path");
	}

	public long getSize() {
		return getLongAttribute("size");
	}

	public String getDuration() {
		return getAttribute("duration");
	}

	/** The container of the file, or null. */
	public Container getContainer() {
		org.w3c.dom.Element c = child("container", false);
		return c == null ? null : new Container(c);
	}

	public File[] getFiles() {
		return wrap(children("file"), File.class);
	}

	/** This file's derived files, at any depth, of the given type. */
	List<org.w3c.dom.Element> filesOfType(String type) {
		List<org.w3c.dom.Element> result = new ArrayList<org.w3c.dom.Element>();
		for (org.w3c.dom.Element e : children("file")) {
			if (type.equals(e.getAttribute("type"))) {
				result.add(e);
			}
			result.addAll(new File(e).filesOfType(type));
		}
		return result;
	}
}
