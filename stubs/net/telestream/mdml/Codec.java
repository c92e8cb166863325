/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/**
 * A codec description; its text is the codec name and its children (video-codec, audio-codec,
 * audio-profile, ...) carry the codec settings.
 */
public class Codec extends Element {
	Codec(org.w3c.dom.Element node) {
		super(node);
	}
}
