/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/**
 * A step of a message's processing history (monitor, localize, translate, deliver, notify,
 * complete); its "occured" attribute holds the time, as "yy/MM/dd HH:mm:ss z".
 */
public class Action extends Element {
	Action(org.w3c.dom.Element node) {
		super(node);
	}

	public String getType() {
		return getAttribute("type");
	}

	public Session[] getSessions() {
		return wrap(children("session"), Session.class);
	}
}
