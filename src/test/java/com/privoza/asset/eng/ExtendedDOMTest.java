/*
 * Builds a DOM element whose attribute and text hold ampersands, quotes and angle brackets, writes
 * it through ExtendedDOM with a DOCTYPE line, and parses the output again, so the test passes only
 * if every special character is escaped and comes back unchanged.
 */
package com.privoza.asset.eng;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExtendedDOMTest {

	@Test
	public void textAndAttributeValuesAreWrittenSoTheyParseBack() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("UOIS");
		root.setAttribute("NAME", "Salt & \"Pepper\" <1>");
		root.appendChild(doc.createTextNode("Fish & <Chips>"));
		doc.appendChild(root);
		ExtendedDOM dom = new ExtendedDOM(doc);
		dom.setDoctypeDeclaration("<!DOCTYPE UOIS>");
		StringWriter out = new StringWriter();
		dom.writeXML(out, false, false);

		Element back = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(out.toString().getBytes("ISO-8859-1"))).getDocumentElement();
		assertEquals("Salt & \"Pepper\" <1>", back.getAttribute("NAME"));
		assertEquals("Fish & <Chips>", back.getTextContent().trim());
	}
}
