/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

import java.util.ArrayList;
import java.util.List;

/** One content of a parcel: its files, labels and tracks. */
public class Content extends Element {
	Content(org.w3c.dom.Element node) {
		super(node);
	}

	public void setType(String type) {
		setAttribute("type", type);
	}

	public File addFile(String path, String type) {
		File file = new File(appendChild("file"));
		file.setAttribute("path", path);
		file.setAttribute("type", type);
		return file;
	}

	public Label addLabel() {
		return new Label(appendChild("label"));
	}

	/** The files directly in this content. */
	public File[] getFiles() {
		return wrap(children("file"), File.class);
	}

	/** The files of the given type, at any depth. */
	public File[] getFiles(String type) {
		List<org.w3c.dom.Element> result = new ArrayList<org.w3c.dom.Element>();
		for (org.w3c.dom.Element e : children("file")) {
			if (type.equals(e.getAttribute("type"))) {
				result.add(e);
			}
			result.addAll(new File(e).filesOfType(type));
		}
		return wrap(result, File.class);
	}

	public Label[] getLabels() {
		return wrap(children("label"), Label.class);
	}

	public Track[] getTracks() {
		return wrap(children("track"), Track.class);
	}
}
