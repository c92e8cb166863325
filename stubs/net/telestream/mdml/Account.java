/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** An addressee account of a message: the user and the factory to run. */
public class Account extends Element {
	Account(org.w3c.dom.Element node) {
		super(node);
	}

	public void setUserName(String userName) {
		setAttribute("user", userName);
	}

	public String getUserName() {
		return getAttribute("user");
	}

	public void setFactory(Factory factory) {
		org.w3c.dom.Element old = child("factory", false);
		if (old != null) {
			node.removeChild(old);
		}
		node.appendChild(node.getOwnerDocument().importNode(factory.node, true));
	}
}
