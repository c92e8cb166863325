/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** A label of a content: a named, identified group of parameters or editor settings. */
public class Label extends Element {
	Label(org.w3c.dom.Element node) {
		super(node);
	}

	public void setUuid(String uuid) {
		setAttribute("uuid", uuid);
	}

	public String getUuid() {
		return getAttribute("uuid");
	}

	/** The parameter of the given name, or null. */
	public Parameter getParameter(String name) {
		for (org.w3c.dom.Element e : children("parameter")) {
			if (name.equals(e.getAttribute("name"))) {
				return new Parameter(e);
			}
		}
		return null;
	}
}
