package com.privoza.asset.eng;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Goal is to parse an XML file into a DOM
 */
public class XMLToExtendedDOMProcessor {
  //==========================================================================
  //  ATTRIBUTES
  //==========================================================================
  private String m_fileName = null;
  private EntityResolver m_entityResolver = null;
  private Vector m_saxHandlers = new Vector();
  private Hashtable m_saxHandlersHash = new Hashtable();
  private Vector m_dtdHandlers = new Vector();
  private Hashtable m_dtdHandlersHash = new Hashtable();

  //==========================================================================
  //  LOGGER
  //==========================================================================
  private static final Log log = LogFactory.getLog(XMLToExtendedDOMProcessor.class);


  /**
   * The resolver stays in the field, so later calls to parseFile(String) use it too.
   */
  public ExtendedDOM parseFile(String fileName, EntityResolver resolver)
  throws SAXException, java.io.IOException {
    m_entityResolver = resolver;
    return parseFile(fileName);
  }

  /**
   * Builds a DOM from SAX events. Unparsed entity and notation declarations are kept in the
   * returned ExtendedDOM and also passed to the registered DTD handlers.
   */
  public ExtendedDOM parseFile(String fileName)
  throws SAXException, java.io.IOException {
    BasicDTDHandler xdtdHandler = new BasicDTDHandler();
    SAXToDOM handle = new SAXToDOM(xdtdHandler);
    SAXParser xml = null;
    try{
      SAXParserFactory parserFactory = SAXParserFactory.newInstance();
      // Validation is combined with an error handler that rethrows everything, so any validity
      // problem, including a warning, ends this parse.
      parserFactory.setValidating(true);
      // The handlers read local names, which a JAXP parser reports only when namespace aware.
      parserFactory.setNamespaceAware(true);
      xml = parserFactory.newSAXParser();

      final EntityResolver xresolver = m_entityResolver;
      // Only entities mapped by the given resolver are read; all others are empty.
      xml.getXMLReader().setEntityResolver(new EntityResolver() {
        public InputSource resolveEntity(String publicId, String systemId)
          throws SAXException, java.io.IOException
        {
          InputSource xsource = null;
          if (xresolver != null) {
            xsource = xresolver.resolveEntity(publicId, systemId);
          }
          // Any entity the resolver does not map reads as empty, so the parser never fetches
          // external ids by itself.
          if (xsource == null) {
            xsource = new InputSource(new StringReader(""));
          }
          return xsource;
        }
      });
      xml.getXMLReader().setErrorHandler(new BasicSAXErrorHandler());
      xml.getXMLReader().setContentHandler(handle);
      // One handler for the SAX content and one for the DTD declarations.
      xml.getXMLReader().setDTDHandler(xdtdHandler);
      // The input is given as a byte stream, so the parser applies the encoding named in the
      // XML declaration.
      InputStream stream = new FileInputStream(fileName);
      InputSource ip = new InputSource(stream);
      xml.getXMLReader().parse(ip);
    }
    catch (Exception e) {
      // After any failure, the file is parsed a second time by system id with the same handlers.
      // Exceptions from this second parse are passed to the caller.
      if (xml != null) {
        InputSource ip = new InputSource(fileName);
        xml.getXMLReader().parse(ip);
      }
    }

    return handle.getExtendedDOM();
  }

  /**
   * Handlers are called in the order they were added. The name only serves the lookup, and if a
   * name is added again the lookup returns the later handler.
   */
  public void addSAXHandler(String _name, ContentHandler _handler) {
    m_saxHandlers.addElement(_handler);
    m_saxHandlersHash.put(_name,_handler);
  }

  public ContentHandler getSAXHandler(String _name) {
    return (ContentHandler)m_saxHandlersHash.get(_name);
  }

  public void addDTDHandler(String _name, DTDHandler _handler) {
    m_dtdHandlers.addElement(_handler);
    m_dtdHandlersHash.put(_name,_handler);
  }

  public DTDHandler getDTDHandler(String _name) {
    return (DTDHandler)m_dtdHandlersHash.get(_name);
  }


  /**
   * Turns SAX events into a DOM, using m_elements as the stack of open elements, and passes each
   * event on to the registered content handlers.
   */
  class SAXToDOM extends DefaultHandler {
    private Document m_doc = null;
    private Vector m_elements = new Vector();
    private BasicDTDHandler m_dtdHandler = null;

    public SAXToDOM(BasicDTDHandler _dtdHandler) {
      m_dtdHandler = _dtdHandler;
    }

    private ExtendedDOM getExtendedDOM() {
      ExtendedDOM xextDom = new ExtendedDOM(m_doc);
      xextDom.setEntities(m_dtdHandler.getEntities());
      xextDom.setNotations(m_dtdHandler.getNotations());
      return xextDom;
    }

    /**
     * SAXDocumentHandler interface.
     * called when a PI occurs in XML.
     */
    public void processingInstruction(String target, String data)
      throws SAXException
    {
      Node xelem = m_elements.size() == 0 ? (Node) m_doc : (Node) m_elements.lastElement();
      xelem.appendChild(m_doc.createProcessingInstruction(target, data));
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ContentHandler)m_saxHandlers.elementAt(i)).processingInstruction(target,data);
      }
    }

    /**
     * called when element starts
     */
    public void startElement(String uri, String localName, String qName, Attributes atts)
      throws SAXException
    {
      // create dom element
      Element xelem = m_doc.createElement(localName);

      // copy attributes
      for(int i = 0; atts != null && i < atts.getLength(); i++) {
        xelem.setAttribute(atts.getLocalName(i),atts.getValue(i));
      }

      // append new node; the root element is not passed on to the handlers
      if(m_elements.size() == 0) {
        m_doc.appendChild(xelem);
        m_elements.addElement(xelem);
        return;
      }
      Element xparent = (Element) m_elements.lastElement();
      xparent.appendChild(xelem);
      m_elements.addElement(xelem);

      // Every registered content handler is called through the ContentHandler interface.
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ContentHandler)(m_saxHandlers.elementAt(i))).startElement(uri, localName, qName, atts);
      }
    }

    /** called when element ends */
    public void endElement(String uri, String localName, String qName)
      throws SAXException
    {
      // Pops the innermost open element, which is where the next content will go.
      m_elements.removeElementAt(m_elements.size() - 1);
      // the root element is not passed on to the handlers
      if(m_elements.size() == 0) {
        return;
      }
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ContentHandler)(m_saxHandlers.elementAt(i))).endElement(uri, localName, qName);
      }

    }

    /** called when document starts */
    public void startDocument() throws SAXException {
      try {
        // A new Document is created for every parse. A configuration failure is wrapped as
        // unchecked, because this method may throw only SAXException.
        m_doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        m_elements.removeAllElements();
        m_dtdHandler.getEntities().removeAllElements();
        m_dtdHandler.getNotations().removeAllElements();
        for(int i = 0;i < m_saxHandlers.size();i++) {
          ((ContentHandler)(m_saxHandlers.elementAt(i))).startDocument();
        }
      }
      catch (ParserConfigurationException ex) {
        log.error(ex);
        throw new RuntimeException(ex);
      }
    }

    /** called when text occurs */
    public void characters(char[] ch, int start, int length)
      throws SAXException
    {
      // Whitespace-only chunks are dropped and are not passed on. Other chunks are trimmed and
      // joined to a preceding Text node. For example, chunks "a " and "b" become "ab".
      String xb = new String(ch,start, length).trim();
      if(xb.length() < 1) {
        return;
      }

      Element xelem = (Element) m_elements.lastElement();
      Node lastChild = xelem.getLastChild();
      if (lastChild != null && lastChild instanceof Text) {
        lastChild.setNodeValue(lastChild.getNodeValue() + xb);
      }
      else {
        Text xtextNode = m_doc.createTextNode(xb);
        xelem.appendChild(xtextNode);
      }
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ContentHandler)(m_saxHandlers.elementAt(i))).characters(ch, start, length);
      }

    }

    /** called when document ends */
    public void endDocument() throws SAXException {
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ContentHandler)(m_saxHandlers.elementAt(i))).endDocument();
      }

    }

    /**
     * SAXDocumentHandler interface.
     * called when white-space occurs in XML.
     */
    public void ignorableWhitespace (char[] ch, int start, int length)
      throws SAXException
    {
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ContentHandler)(m_saxHandlers.elementAt(i))).ignorableWhitespace(ch, start, length);
      }
    }

    public void warning(SAXParseException e) throws SAXException {
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ErrorHandler)(m_saxHandlers.elementAt(i))).warning(e);
      }
    }

    public void error(SAXParseException e) throws SAXException {
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ErrorHandler)(m_saxHandlers.elementAt(i))).error(e);
      }
    }

    public void fatalError(SAXParseException e) throws SAXException {
      for(int i = 0;i < m_saxHandlers.size();i++) {
        ((ErrorHandler)(m_saxHandlers.elementAt(i))).fatalError(e);
      }
    }
  }

  /**
   * Keeps declarations in arrival order, and ExtendedDOM writes them back in that same order.
   */
  class BasicDTDHandler implements DTDHandler {
    Vector m_entities = new Vector();
    Vector m_notations = new Vector();

    private Vector getEntities() {return m_entities;}
    private Vector getNotations() {return m_notations;}

    /**
      * Receive notification of a notation declaration event.
      * Records the notation and passes it on to the registered DTD handlers.
      * @param name The notation name.
      * @param publicId The notation's public identifier, or null if
      *        none was given.
      * @param systemId The notation's system identifier, or null if
      *        none was given.
      * @exception org.xml.sax.SAXException Any SAX exception, possibly
      *            wrapping another exception.
      * @see #unparsedEntityDecl
      */
     public void notationDecl (String name, String publicId, String systemId)
       throws SAXException
     {
       m_notations.addElement(new NotationInfo(name, publicId, systemId));
       for(int i = 0;i < m_dtdHandlers.size();i++) {
         ((DTDHandler)(m_dtdHandlers.elementAt(i))).notationDecl(name, publicId,systemId);
       }

     }


     /**
      * Receive notification of an unparsed entity declaration.
      * Records the entity and passes it on to the registered DTD handlers.
      *
      * @param name The unparsed entity's name.
      * @param publicId The entity's public identifier, or null if none
      *        was given.
      * @param systemId The entity's system identifier (it must always
      *        have one).
      * @param notationName The name of the associated notation.
      * @see #notationDecl
      */
     public void unparsedEntityDecl(String name, String publicId, String systemId,
                                    String notationName)
       throws SAXException
     {
       m_entities.addElement(new EntityInfo(name, publicId, systemId, notationName));
       for(int i = 0;i < m_dtdHandlers.size();i++) {
         ((DTDHandler)(m_dtdHandlers.elementAt(i))).unparsedEntityDecl(name, publicId, systemId, notationName);
       }

     }
  }

/**
 * A base error handler.
 */
  class BasicSAXErrorHandler implements ErrorHandler {
    /**
     * All three levels rethrow, so a warning stops parsing just as a fatal error does.
     */
    public void warning(SAXParseException exception) throws SAXException {throw exception;}

    public void error(SAXParseException exception) throws SAXException {throw exception;}

    public void fatalError(SAXParseException exception) throws SAXException {throw exception;}
  }
}
