package evsara.admin.eventlog;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import evsara.admin.eventlog.subscr.OnObject;
import evsara.common.common.ByteArrayReader;
import evsara.common.common.NameValue;
import evsara.common.common.TSystem;
import evsara.common.common.TeamsPlatform;
import evsara.parser.FileBasedEntityResolver;
import evsara.parser.TeamsEntityResolver;

/**
 * Class <code>XMLMsgHandler</code> is a class to handle XML msg from/to
 * EventLog.
 */
@Deprecated
public class XMLMsgHandler {

    private static final Log log = LogFactory.getLog(XMLMsgHandler.class);

    /**
     * The DOCTYPE public ID must equal Constants.XMLPublicId so that the DTD resolves to the local
     * report.dtd file and validation can run.
     */
    private static final String HEADER = "<?xml version=\"1.0\" standalone=\"no\" ?>\n" +
                                         "<!DOCTYPE OBJECT_MSG PUBLIC \"-//TEAMS//DTD Event Log Report//EN\" \"\" >\n";

    /**
     * The parsed document of the current event log XML message
     */
    private Document dom_ = null;

    /*
     * Entity resolver for the report DTD
     */
    private TeamsEntityResolver res_ = null;

    /**
     * Create a new XMLMsgHandler Object.
     */
    public XMLMsgHandler() {
        String dtd = TeamsPlatform.TeamsHome + File.separator + "data"
                     + File.separator + "report.dtd";
        // The DTD path is fixed when the handler is constructed, from TeamsHome/data/report.dtd.
        res_ = new FileBasedEntityResolver(Constants.XMLPublicId, dtd);
    }

    /**
     * This method is used to insert the XML header into the given string.
     *
     * @param xml_msg The XML message.
     * @return A string representing the full XML msg para.
     */
    public static String insertHeader(String xml_msg) {
        return (HEADER + xml_msg);
    }

    /**
     * This is a method to parse message in the XML string.
     *
     * @param userMsg The message in the XML string.
     */
    public void parse(String userMsg) {

        // A null message clears the previous document, so the getters then return null or false.
        if (userMsg == null) {
            dom_ = null;
            return;
        }

        InputSource src = new InputSource(new StringReader(userMsg));
        try {
            // get a factory
            DocumentBuilderFactory factory
                    = DocumentBuilderFactory.newInstance();
            // turn on validation
            factory.setValidating(true);
            // do not resolve external general entities
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // get a new instance of parser
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver(res_);
            builder.setErrorHandler(new XMLErrorHandler());
            // parse the input event log xml string.
            dom_ = builder.parse(src);
        } catch (SAXParseException spexp) {
            log.debug("Parse Error (line, column, publicId, sysId): "
                         + spexp.getLineNumber() + ", "
                         + spexp.getColumnNumber() + ", "
                         + spexp.getPublicId() + ", "
                         + spexp.getSystemId() + "; "
                         + spexp.getMessage());
            dom_ = null;
        } catch (SAXException sexp) {
            log.error("SAX Error: " + sexp.getMessage());
            dom_ = null;
        } catch (ParserConfigurationException pce) {
            log.error(pce);
            dom_ = null;
        } catch (IOException ioexp) {
            log.error(ioexp.getMessage());
            dom_ = null;
        }
    }

    /**
     * This is a method to return the ON object in the event log xml message.
     *
     * @return A <code>OnObject</code> object.
     */
    public OnObject getObject() {

        if (dom_ == null) {
            return (null);
        }

        String typestr = getObjectType();
        // The type text is passed to OnObject.parseType as it is, and may be null when the
        // OBJECT element has no TYPE attribute.
        int type = OnObject.parseType(typestr);
        StringBuffer id = new StringBuffer();
        StringBuffer name = new StringBuffer();
        getObjectTags(id, name);

        return (OnObject.makeObject(name.toString(), id.toString(), type));
    }

    /**
     * This is a method to determine if the message is coded or not.
     *
     * @return Whether the message is coded or not.
     */
    public boolean isCodedMessage() {
        boolean ret_val = false;
        Element elt = null;

        if (dom_ == null) {
            return false;
        }

        NodeList elements = dom_.getElementsByTagName(Constants.MESSAGE);
        // Only a document with exactly one MESSAGE element is read; with zero or several, the
        // result is false.
        if (elements != null && elements.getLength() == 1) {
            elt = (Element) elements.item(0);
            ret_val = (elt.getAttribute(Constants.ISCODE).equals("Y"));
        }

        return ret_val;
    }

    /**
     * This is a method to return the message str in the event log xml message.
     *
     * @return A string representing the message.
     */
    public String getMessage() {
        String message = null;
        Element elt = null;

        if (dom_ == null) {
            return null;
        }

        NodeList elements = dom_.getElementsByTagName(Constants.MESSAGE);
        // Returns null unless there is exactly one MESSAGE element.
        if (elements != null && elements.getLength() == 1) {
            elt = (Element) elements.item(0);
            message = getElementValue(elt);
        }

        return message;
    }

    /**
     * This is a method to return an array of data in the event log xml message.
     *
     * @return An array of <code>NameValue</code> object.
     */
    public NameValue[] getData() {
        NameValue[] datalist = null;
        NodeList children;
        Node n;
        String name = null, value = null;
        Vector datavector = new Vector();

        if (dom_ == null) {
            return null;
        }

        NodeList elements = dom_.getElementsByTagName(Constants.ARG);
        if (elements != null && elements.getLength() > 0) {
            for (int i = 0; i < elements.getLength(); i++) {
                Element elt = (Element) elements.item(i);
                boolean localize = (elt.getAttribute(Constants.LOCALIZE)).equals("Y");
                boolean isDisplay = (elt.getAttribute(Constants.ISDISPLAY)).equals("Y");
                children = elt.getChildNodes();
                if (children != null) {
                    for (int j = 0; j < children.getLength(); j++) {
                        n = children.item(j);
                        if (n.getNodeType() != Node.ELEMENT_NODE) {
                            continue;
                        }
                        Element e = (Element) n;
                        if (e.getTagName().equals(Constants.NAME)) {
                            name = getElementValue(e);
                        }
                        if (e.getTagName().equals(Constants.VALUE)) {
                            value = getElementValue(e);
                        }
                    }
                    // An ARG is kept only when both NAME and VALUE are present. The pair is reset
                    // after use so it cannot carry over to the next ARG.
                    if (name != null && value != null) {
                        NameValue nv = new NameValue(name, value, localize, isDisplay);
                        datavector.addElement(nv);
                        name = null;
                        value = null;
                    }
                }
            }
        }

        // Returns null rather than an empty array when no complete pairs are found.
        if (datavector.size() > 0) {
            datalist = new NameValue[datavector.size()];
            datavector.copyInto(datalist);
        }

        return datalist;
    }

    /**
     * This is a method to return the value of the TYPE attribute of the
     * OBJECT element.
     *
     * @return The TYPE in the XML string
     */
    private String getObjectType() {
        String type = null;
        Element elt = null;

        NodeList elements = dom_.getElementsByTagName(Constants.OBJECT);
        // getElementsByTagName never returns null, so with no OBJECT element item(0) is null and
        // elt.getAttributes() throws NullPointerException.
        if (elements != null) {
            elt = (Element) elements.item(0);
            NamedNodeMap attrs = elt.getAttributes();
            // TYPE is looked up by name, wherever it comes in the attribute map.
            Attr attr = (Attr) attrs.getNamedItem(Constants.TYPE);
            if (attr != null) {
                type = attr.getNodeValue();
            }
        }
        return type;
    }

    /**
     * This is a method to return the value of an Element in the XML string.
     *
     * @param e Where to find the value.
     * @return The value of the Element.
     */
    private String getElementValue(Element e) {
        String value = null;

        NodeList children = e.getChildNodes();
        // Only the first child is read. A value that is split by a comment or an element, or that
        // starts with one, gives null.
        Node n = children.item(0);
        if (n != null) {
            if (n.getNodeType() == Node.TEXT_NODE) {
                value = n.getNodeValue().trim();
            }
        }
        return value;
    }

    /**
     * This is a method to append the values of the ID and NAME tags inside
     * of the OBJECT tag to the given buffers.
     *
     * @param id Buffer the ID values are appended to.
     * @param name Buffer the NAME values are appended to.
     * @return always null.
     */
    private String getObjectTags(StringBuffer id, StringBuffer name) {
        String val = null;
        NodeList children;
        Node n;
        Element elt;

        NodeList elements = dom_.getElementsByTagName(Constants.OBJECT);
        if (elements != null) {
            elt = (Element) elements.item(0);
            children = elt.getChildNodes();
            if (children != null) {
                for (int i = 0; i < children.getLength(); i++) {
                    n = children.item(i);
                    if (n.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    Element e = (Element) n;
                    if (e.getTagName().equals(Constants.ID)) {
                        // With several ID or NAME children the values are joined with nothing
                        // between them; a missing value is appended as "null".
                        id.append(getElementValue(e));
                    }
                    if (e.getTagName().equals(Constants.NAME)) {
                        name.append(getElementValue(e));
                    }
                }
            }
        }
        return val;
    }

    /**
     * Print out the usage procedure
     */
    public static void usage() {
        System.err.println("Usage: ");
        System.err.println("java evsara.admin.eventlog.XMLMsgHandler <xml_file>");
        TSystem.exit(-1);
    }

    /**
     * Command line support for test.
     *
     * @param args <code>String[]</code>
     */
    public static void main(String[] args) {

        if (args.length != 1) {
            // usage() ends the process through TSystem.exit, so args[0] below is reached only when
            // there is exactly one argument.
            usage();
        }

        // read all bytes from the file
        String file = args[0];
        FileInputStream stream = null;
        ByteArrayReader reader = null;
        String msg = null;
        try {
            try {
                stream = new FileInputStream(new File(FilenameConflictUtils.verifyFilePathForDataTraversal(file)));
            } catch (BaseTeamsException e) {
                throw new IOException("Given path is invalid. " + file + " has path traversal characters in it.");
            }
            reader = new ByteArrayReader(stream);
            byte[] buf = reader.getBytes();
            // The file is decoded with the platform default charset.
            msg = new String(buf);
        } catch (FileNotFoundException fexp) {
            System.err.println(fexp.getMessage());
            TSystem.exit(-1);
        } catch (IOException ioexp) {
            System.err.println(ioexp.getMessage());
            TSystem.exit(-1);
        }

        if (msg != null) {
            System.err.println("XML: \n" + msg);
            XMLMsgHandler xml = new XMLMsgHandler();
            xml.parse(msg);
            OnObject obj = xml.getObject();
            String mesg = xml.getMessage();
            log.debug("MESSAGE: " + mesg);
            log.debug("ISCODED: " + (xml.isCodedMessage() ? "true" : "false"));
            NameValue[] data = xml.getData();
            if (obj != null) {
                log.debug("ONOBJECT: " + obj);
            }
            if (data != null) {
                for (int i = 0; i < data.length; i++) {
                    log.debug(" " + data[i]);
                }
            }
        } else {
            System.err.println("No message string to parse!");
        }
    }
}
