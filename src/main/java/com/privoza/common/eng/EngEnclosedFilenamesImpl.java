/*
 * Reads an XML asset file to find its master file and the subordinate files listed under it. The
 * constructor runs a SAX parse at once, and the getters then expose what the inner handler
 * collected. During the DTD stage, the nested DTD handler records each unparsed entity declaration
 * as a name and a URI-decoded system id, kept in two parallel vectors. Later, MASTER and OBJECT
 * start tags look up their FILE attribute among those names and keep the matching system id. Parse
 * failures are printed and leave whatever was gathered so far, so the getters may give null, an
 * empty Vector or -1.
 */
package com.privoza.common.eng;

import com.eldanex.common.SystemProperty;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import evsara.imprt.parser.UniformResourceIdentifierEscapeSequence;
import evsara.parser.FileBasedEntityResolver;

public class EngEnclosedFilenamesImpl {

    private static final Log log = LogFactory.getLog(EngEnclosedFilenamesImpl.class);

    private static final String DEFAULT_PARSER_NAME = "com.ibm.xml.parsers.SAXParser";
    /**
     * Built once in the constructor and holds every parse result; the outer getters only delegate
     * to it.
     */
    private MyHandler m_xMyHandler = null;

    /**
     * Parsing finishes before the constructor returns, so the getters can be called immediately
     * with no further setup.
     */
    public EngEnclosedFilenamesImpl(String uri) {
        m_xMyHandler = new MyHandler(uri);
    }

    public String getMasterfile() {
        return m_xMyHandler.getMasterfile();
    }

    /**
     * Returns the handler's own Vector rather than a copy, so a caller's changes alter the stored
     * list.
     */
    public Vector getSubfiles() {
        return m_xMyHandler.getSubfiles();
    }

    /**
     * Index into getSubfiles() of the preview object, or -1 when no OBJECT was marked as preview.
     */
    public int getProxyIndex() {
        return m_xMyHandler.getProxyIndex();
    }

    protected class MyHandler extends DefaultHandler {

        private String m_sMasterfile = null;
        /**
         * Decoded system ids of the OBJECT files under MASTER, in document order.
         */
        private Vector m_vSubfiles = new java.util.Vector();
        /**
         * Entity names and their system ids share an index: the name at position i maps to the
         * system id at position i.
         */
        private Vector m_vNames = new java.util.Vector();
        private Vector m_vSystemIds = new java.util.Vector();
        /**
         * True between the MASTER start and end tags, so only OBJECT elements nested in MASTER
         * count as subfiles.
         */
        private boolean m_bInMasterElement = false;
        private int m_iProxyIndex = -1;

        public MyHandler(String uri) {
            startSaxParser(uri, false);
        }

        public String getMasterfile() {
            return m_sMasterfile;
        }

        public Vector getSubfiles() {
            return m_vSubfiles;
        }

        public int getProxyIndex() {
            return m_iProxyIndex;
        }

        private void startSaxParser(String uri, boolean canonical) {
            try {
                MyDtdHandler xMyDtdHandler = new MyDtdHandler();

                SAXParserFactory saxFactory = SAXParserFactory.newInstance();
                // external general entities are never expanded; unparsed entity declarations are still reported
                saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);

                SAXParser parser = saxFactory.newSAXParser();
                // All handlers must be set before parse(), because entity declarations arrive
                // during the DTD stage, ahead of any element.
                parser.getXMLReader().setEntityResolver(getTassetDTDEntityResolver());
                parser.getXMLReader().setContentHandler(this);
                parser.getXMLReader().setErrorHandler(this);
                parser.getXMLReader().setDTDHandler(xMyDtdHandler);

                parser.getXMLReader().parse(uri);

            } catch (Exception e) {
                // Any failure, including fatal errors rethrown by fatalError, ends up here; the
                // handler then keeps only what it collected up to that point.
                e.printStackTrace(System.err);
            }
        }

        private EntityResolver getTassetDTDEntityResolver() {
            // With a home directory of /opt/app, this gives /opt/app/data/Tasset.dtd on a
            // Unix-style file system.
            String xdtdLocation = SystemProperty.getTeamsHome() + File.separator + "data" + File.separator + "Tasset.dtd";
            return (EntityResolver) new FileBasedEntityResolver("-//TEAMS//DTD asset and link file//EN",
                    xdtdLocation);
        }

        /**
         * Linear search where the first equal name wins on duplicates; returns -1 and logs a
         * warning when the name was never declared.
         */
        private int getNameAt(String name) {
            boolean bFound = false;
            int iListSize = m_vNames.size();
            int iIndex = 0;
            while (iIndex < iListSize && !bFound) {
                if (((String) m_vNames.elementAt(iIndex)).equals(name)) {
                    bFound = true;
                } else {
                    iIndex++;
                }
            }
            if (!bFound) {
                log.warn("Name '" + name + "' was not found in "
                        + "the list of filename from the XML file.");
                iIndex = -1;
            }
            return iIndex;
        }

        public void processingInstruction(String target, String data) {

        }

        public void startDocument() {

        }

        public void startElement(String uri, String localName, String name, Attributes attrs) {
            if (name.equals("MASTER")) {
                m_bInMasterElement = true;
                // The lookup relies on the DTD entities having been recorded already; an
                // undeclared FILE value yields -1, and elementAt(-1) then throws out of the parse.
                m_sMasterfile = (String) m_vSystemIds.elementAt(
                        getNameAt(attrs.getValue("FILE")));
            } else if (m_bInMasterElement && name.equals("OBJECT")) {
                int iMatchAt = getNameAt(attrs.getValue("FILE"));
                m_vSubfiles.addElement(m_vSystemIds.elementAt(iMatchAt));
                String bPreview = attrs.getValue("PREVIEW");
                if (bPreview != null && bPreview.equalsIgnoreCase("Y")) {
                    // A later OBJECT with PREVIEW set to y or Y overwrites an earlier one; for
                    // PREVIEW values N, Y, Y the index ends as 2.
                    m_iProxyIndex = m_vSubfiles.size() - 1;
                }
            }
        }

        public void characters(char[] ch, int start, int length) {

        }

        public void ignorableWhitespace(char[] ch, int start, int length) {

        }

        public void endElement(String uri, String localName, String name) {
            // Leaving MASTER stops later OBJECT elements from being added.
            if (name.equals("MASTER")) {
                m_bInMasterElement = false;
            }
        }

        public void endDocument() {
        }

        /**
         * Warnings and recoverable errors are only logged, so parsing goes on.
         */
        public void warning(SAXParseException ex) {
            String errmsg = "[Warning] " + getLocationString(ex) + ": " + ex.getMessage();
            log.warn(errmsg);
        }

        public void error(SAXParseException ex) {
            String errmsg = "[Error] " + getLocationString(ex) + ": " + ex.getMessage();
            log.error(errmsg);
        }

        public void fatalError(SAXParseException ex) throws SAXException {
            String errmsg = "[Fatal Error] " + getLocationString(ex) + ": " + ex.getMessage();
            log.error(errmsg);
            // Rethrowing stops the parse.
            throw ex;
        }

        private String getLocationString(SAXParseException ex) {
            StringBuffer str = new StringBuffer();
            String systemId = ex.getSystemId();
            if (systemId != null) {
                // 47 is '/', so a system id such as file:/data/assets.xml is shortened to
                // assets.xml, and the location reads assets.xml:12:5.
                int index = systemId.lastIndexOf(47);
                if (index != -1) {
                    systemId = systemId.substring(index + 1);
                }
                str.append(systemId);
            }
            str.append(':');
            str.append(ex.getLineNumber());
            str.append(':');
            str.append(ex.getColumnNumber());
            return str.toString();
        }

        class MyDtdHandler implements DTDHandler {

            public void notationDecl(String name, String publicId, String systemId) throws SAXException {

            }

            public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName) throws SAXException {
                // The system id is stored after decoding its URI escape sequences, at the same
                // index as its entity name.
                String sDecodedSystemId = UniformResourceIdentifierEscapeSequence.decode(systemId);
                m_vNames.addElement(name);
                m_vSystemIds.addElement(sDecodedSystemId);
            }
        }
    }

}
