/*
 * Builds a small DTD from element, attribute and notation objects and checks its text one
 * declaration at a time. It then places that text in a document's internal DOCTYPE subset and
 * parses the document with a validating SAX builder, so the DTD has to be usable as well as well
 * formed. The second test checks that a cardinality suffix appears only where an element is named
 * as a child, never in the element's own declaration.
 */
package com.eldanex.xml.dtd;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.Arrays;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

/**
 * DTD text built from elements, attributes and notations, and a document validated against it.
 */
public class DTDTest {

	/**
	 * Makes an element reference for a parent's content list; for example "UOIS" with one-or-more
	 * is written as "UOIS+" inside METADATA's declaration.
	 */
	private static DTDElement use(String name, String cardinality) {
		DTDElement e = new DTDElement(name);
		e.setCardinalityOperator(cardinality);
		return e;
	}

	@Test
	public void builtDtdHasTheDeclarationsAndValidatesADocument() throws Exception {
		DTDElement metadata = new DTDElement("METADATA");
		metadata.addContent(use("UOIS", DTDElement.CARDINALITY_ONE_OR_MORE));
		metadata.addContent(use("NOTE", DTDElement.CARDINALITY_ZERO_OR_ONE));
		DTDElement uois = new DTDElement("UOIS");
		uois.addAttribute(new DTDAttribute("UOI_ID", Attribute.CDATA_TYPE, DTDAttribute.DEFAULT_TYPE_REQUIRED));
		// A value-only default of "Y" is written as a plain quoted default with no keyword, so the
		// validating parser supplies Y to every UOIS that omits it, which the check after parsing
		// relies on.
		uois.addAttribute(new DTDAttribute("IS_EDITABLE", Attribute.ENUMERATED_TYPE, DTDAttribute.DEFAULT_TYPE_VALUE_ONLY, "Y", Arrays.asList("Y", "N")));
		uois.addAttribute(new DTDAttribute("FILE", Attribute.ENTITY_TYPE, DTDAttribute.DEFAULT_TYPE_IMPLIED));
		DTDElement note = new DTDElement("NOTE");
		note.setDataType(DTDElement.ELEMENT_DATA_TYPE_PCDATA);

		DTD dtd = new DTD();
		dtd.addDTDElement(metadata);
		dtd.addDTDElement(uois);
		dtd.addDTDElement(note);
		// The notation name is written as image_jpeg, and the ENTITY declaration added to the
		// document must name that form in its NDATA clause.
		dtd.addDTDNotation(new DTDNotation("image/jpeg"));

		assertEquals("<!ELEMENT METADATA (UOIS+, NOTE?)>\n"
				+ "<!ELEMENT UOIS EMPTY>\n<!ATTLIST UOIS\n  UOI_ID CDATA #REQUIRED\n  IS_EDITABLE  (Y|N)  \"Y\"\n  FILE ENTITY #IMPLIED\n>\n"
				+ "<!ELEMENT NOTE (#PCDATA)>\n"
				+ "<!NOTATION image_jpeg PUBLIC \"-//TEAMS//NOTATION image_jpeg//EN\">\n", dtd.toString());

		// The second UOIS leaves out FILE, which its #IMPLIED default allows, and the first names
		// the entity photo, which must be declared for an ENTITY attribute to validate.
		String xml = "<!DOCTYPE METADATA [\n" + dtd + "<!ENTITY photo SYSTEM \"photo.jpg\" NDATA image_jpeg>\n]>\n"
				+ "<METADATA><UOIS UOI_ID=\"a1\" FILE=\"photo\"/><UOIS UOI_ID=\"a2\"/><NOTE>n</NOTE></METADATA>";
		// The true argument turns on validation, so any mismatch between the built DTD and the
		// document throws here.
		Document doc = new SAXBuilder(true).build(new StringReader(xml));
		assertEquals("Y", doc.getRootElement().getChild("UOIS").getAttributeValue("IS_EDITABLE"));
		assertEquals(Attribute.ENTITY_TYPE, doc.getRootElement().getChild("UOIS").getAttribute("FILE").getAttributeType());
	}

	@Test
	public void declarationOfAnElementUsedAsAnOptionalChildHasNoSuffix() {
		DTDElement note = use("NOTE", DTDElement.CARDINALITY_ZERO_OR_ONE);
		note.setDataType(DTDElement.ELEMENT_DATA_TYPE_PCDATA);
		assertEquals("<!ELEMENT NOTE (#PCDATA)>", note.toString());
	}
}
