package evsara.application.menubarbuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers for elements that carry a single text value.
 */
public class ElementExt
{
	/**
	 * Replaces the text children of the element with one text node holding the value.
	 */
	public static void setNodeValue(Document document, Element element, String value) {
		NodeList children = element.getChildNodes();
		// Walks backwards because the NodeList is live: removing a child shifts the indexes of the
		// later ones.
		for (int i = children.getLength() - 1; i >= 0; i--) {
			Node child = children.item(i);
			// CDATA goes too; element and comment children stay, and the new text lands after
			// them.
			if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
				element.removeChild(child);
			}
		}
		element.appendChild(document.createTextNode(value));
	}

	/**
	 * Returns the text held by the element's text children, or null when it has none.
	 */
	public static String getNodeValue(Element element) {
		// Stays null when there is no text child, so null means no text while "" means an empty
		// text node; text inside nested elements is ignored.
		StringBuffer value = null;
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
				if (value == null) {
					value = new StringBuffer();
				}
				value.append(child.getNodeValue());
			}
		}
		return value == null ? null : value.toString();
	}
}
