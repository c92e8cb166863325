/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

/**
 * An MDML message: id and uuid, an envelope (addressees, subject) and a parcel (contents).
 */
public class Message extends Element {

	/** A new, empty message with an envelope and a parcel. */
	public Message() {
		super("message");
		appendChild("envelope");
		appendChild("parcel");
	}

	public Message(String xml) throws MdmlException {
		super(xml, "message");
	}

	public void setMessageID(String id) {
		setAttribute("id", id);
	}

	public String getMessageID() {
		return getAttribute("id");
	}

	public void setUuid(String uuid) {
		setAttribute("uuid", uuid);
	}

	public String getUuid() {
		return getAttribute("uuid");
	}

	/** The envelope, or null when the message has none. */
	public Envelope getEnvelope() {
		org.w3c.dom.Element e = child("envelope", false);
		return e == null ? null : new Envelope(e);
	}

	/** The parcel, or null when the message has none. */
	public Parcel getParcel() {
		org.w3c.dom.Element e = child("parcel", false);
		return e == null ? null : new Parcel(e);
	}
}
