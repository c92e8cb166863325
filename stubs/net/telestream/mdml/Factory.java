/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/** A factory (transcode workflow) available to a user account. */
public class Factory extends Element {
	Factory(org.w3c.dom.Element node) {
		super(node);
	}
}
