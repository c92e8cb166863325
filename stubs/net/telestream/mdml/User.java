/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** A FlipFactory user as the server describes it, with the factories the user may run. */
public class User extends Element {

	public User(String xml) throws MdmlException {
		super(xml, "user");
	}

	/** The user's factory of the given name, or null. */
	public Factory getFactory(String name) {
		for (org.w3c.dom.Element e : children("factory")) {
			if (e.getAttribute("name").equals(name)) {
				return new Factory(e);
			}
		}
		return null;
	}
}
