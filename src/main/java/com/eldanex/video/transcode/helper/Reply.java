package com.eldanex.video.transcode.helper;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reply represents a reply document sent back by Carbon Coder. The root element carries the
 * Success flag ("TRUE"/"FALSE") and the GUID of the job the reply is about; subclasses read
 * their own child elements from rootElement.
 */
public class Reply {
	private static final Log log = LogFactory.getLog(Reply.class);

	protected static final String ATTR_SUCCESS = "Success";
	protected static final String ATTR_GUID = "GUID";

	protected String replyType;
	/**
	 * Set once in the constructor; subclasses read it in their own constructors after super
	 * returns.
	 */
	protected Element rootElement;

	public Reply(Reader xmlReader) throws SAXException, IOException,
			ParserConfigurationException {
		// The default factory is not namespace aware, so subclasses match literal tag names,
		// prefix included.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(xmlReader));
		rootElement = doc.getDocumentElement();
		// Subclasses overwrite this after super returns; it only labels the debug output.
		replyType = "Reply";
	}

	public String getGuid() {
		// A missing attribute gives an empty string, not null.
		return rootElement.getAttribute(ATTR_GUID);
	}

	public boolean isSuccess() {
		// Anything but TRUE in any letter case, including a missing attribute, counts as failure.
		return "TRUE".equalsIgnoreCase(rootElement.getAttribute(ATTR_SUCCESS));
	}

	/**
	 * Writes the reply document to the debug log.
	 */
	public void outputXml() {
		// The document is serialized even when debug logging is off. Failures are logged and never
		// thrown to the caller.
		try {
			Transformer trans = TransformerFactory.newInstance().newTransformer();
			trans.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter sw = new StringWriter();
			trans.transform(new DOMSource(rootElement), new StreamResult(sw));
			log.debug(replyType + ":\n" + sw.toString());
		} catch (Exception e) {
			log.error("Unable to write the reply: " + e);
		}
	}
}
