/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * An MDML element: a named XML element with attributes, text and child elements.
 */
public class Element {

	protected final org.w3c.dom.Element node;

	protected Element(org.w3c.dom.Element node) {
		this.node = node;
	}

	/** A new element named name, as the root of its own document. */
	protected Element(String name) {
		this(newDocument().createElement(name));
		node.getOwnerDocument().appendChild(node);
	}

	/** The root element of the given XML. */
	protected Element(String xml, String name) throws MdmlException {
		this(parse(xml));
		if (!node.getNodeName().equals(name)) {
			throw new MdmlException("Expected a " + name + " document but found " + node.getNodeName());
		}
	}

	private static Document newDocument() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	protected static org.w3c.dom.Element parse(String xml) throws MdmlException {
		if (xml == null) {
			throw new MdmlException("No MDML document given");
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml.trim())));
			return doc.getDocumentElement();
		} catch (Exception e) {
			throw new MdmlException("Invalid MDML document: " + e.getMessage(), e);
		}
	}

	public String getName() {
		return getAttribute("name");
	}

	public void setName(String name) {
		setAttribute("name", name);
	}

	public String getAttribute(String name) {
		return node.hasAttribute(name) ? node.getAttribute(name) : null;
	}

	public void setAttribute(String name, String value) {
		if (value == null) {
			node.removeAttribute(name);
		} else {
			node.setAttribute(name, value);
		}
	}

	protected long getLongAttribute(String name) {
		String value = getAttribute(name);
		return value == null || value.trim().length() == 0 ? 0L : Long.parseLong(value.trim());
	}

	/** The text directly inside this element, or null when it has none. */
	public String getText() {
		StringBuilder sb = new StringBuilder();
		boolean found = false;
		for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				sb.append(n.getNodeValue());
				found = true;
			}
		}
		return found ? sb.toString().trim() : null;
	}

	public void setText(String text) {
		for (Node n = node.getFirstChild(); n != null;) {
			Node next = n.getNextSibling();
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				node.removeChild(n);
			}
			n = next;
		}
		if (text != null) {
			node.insertBefore(node.getOwnerDocument().createTextNode(text), node.getFirstChild());
		}
	}

	public Element createChild(String name) {
		return new Element(appendChild(name));
	}

	public Element[] getChildElements() {
		List<org.w3c.dom.Element> children = children(null);
		Element[] result = new Element[children.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new Element(children.get(i));
		}
		return result;
	}

	/** This element and everything below it as XML. */
	public String serialize() {
		try {
			Transformer trans = TransformerFactory.newInstance().newTransformer();
			trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter sw = new StringWriter();
			trans.transform(new DOMSource(node), new StreamResult(sw));
			return sw.toString();
		} catch (Exception e) {
			throw new IllegalStateException("Unable to serialise " + node.getNodeName(), e);
		}
	}

	@Override
	public String toString() {
		return serialize();
	}

	protected org.w3c.dom.Element appendChild(String name) {
		org.w3c.dom.Element child = node.getOwnerDocument().createElement(name);
		node.appendChild(child);
		return child;
	}

	/** The direct child elements named name (all of them for null). */
	protected List<org.w3c.dom.Element> children(String name) {
		List<org.w3c.dom.Element> result = new ArrayList<org.w3c.dom.Element>();
		NodeList nodes = node.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && (name == null || n.getNodeName().equals(name))) {
				result.add((org.w3c.dom.Element) n);
			}
		}
		return result;
	}

	/** The first direct child named name, made when create is set and none exists. */
	protected org.w3c.dom.Element child(String name, boolean create) {
		List<org.w3c.dom.Element> found = children(name);
		if (!found.isEmpty()) {
			return found.get(0);
		}
		return create ? appendChild(name) : null;
	}

	/** Wraps DOM elements into an array of the given MDML type. */
	@SuppressWarnings("unchecked")
	protected static <T extends Element> T[] wrap(List<org.w3c.dom.Element> nodes, Class<T> type) {
		T[] result = (T[]) Array.newInstance(type, nodes.size());
		try {
			Constructor<T> c = type.getDeclaredConstructor(org.w3c.dom.Element.class);
			c.setAccessible(true);
			for (int i = 0; i < result.length; i++) {
				result[i] = c.newInstance(nodes.get(i));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return result;
	}
}
