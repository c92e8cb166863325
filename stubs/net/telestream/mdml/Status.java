/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

import java.util.List;

/** The processing status of a submitted message: its actions in order and any failures. */
public class Status extends Element {

	public Status(String xml) throws MdmlException {
		super(xml, "status");
	}

	/** The newest action, or null when there is none. */
	public Action getLatestAction() {
		List<org.w3c.dom.Element> actions = children("action");
		return actions.isEmpty() ? null : new Action(actions.get(actions.size() - 1));
	}

	/** The newest failure, or null when nothing failed. */
	public Failure getLatestFailure() {
		List<org.w3c.dom.Element> failures = children("failure");
		return failures.isEmpty() ? null : new Failure(failures.get(failures.size() - 1));
	}

	/** The first action of the given type, or null. */
	public Action getAction(String type) {
		for (org.w3c.dom.Element e : children("action")) {
			if (type.equals(e.getAttribute("type"))) {
				return new Action(e);
			}
		}
		return null;
	}
}
