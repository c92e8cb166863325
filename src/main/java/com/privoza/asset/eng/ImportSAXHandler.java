package com.privoza.asset.eng;

import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ImportSAXHandler looks at an XML Asset file and associates asset files
 * with their appropriate entities.
 */
class ImportSAXHandler extends DefaultHandler {
  private Hashtable m_assetFileEntityMappings = new Hashtable();
  private Hashtable m_entityMappings = new Hashtable();

  public Hashtable getAssetFileEntityMappings() {
    return m_assetFileEntityMappings;
  }

  public ImportSAXHandler() {
  }

  //////////////////////////////////////////
  // Implementation of org.xml.sax.ContentHandler interface.
  //////////////////////////////////////////

  public void startElement(String uri, String localName, String qName,
                           Attributes atts) throws SAXException {
    // The FILE attribute holds an entity name, and it is mapped to that entity's system id. Entity
    // declarations come from the DTD, so they arrive before any element. A Hashtable rejects null,
    // so put throws when FILE is missing or names no entity.
    if(localName.equals("MASTER") || localName.equals("OBJECT")) {
      m_assetFileEntityMappings.put(atts.getValue(uri,"FILE"),getEntityValue(atts.getValue(uri,"FILE")));
    }
  }

  public String getEntityValue(String _name) {
    return (String)m_entityMappings.get(_name);
  }

  /**
   * Receive notification of an unparsed entity declaration.
   *
   * @see org.xml.sax.DTDHandler#unparsedEntityDecl
   */
  public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName) {
    m_entityMappings.put(name, removeFilePrefix(systemId));
  }

  /**
   * Removes possible 'file://' prefix from the input.
   */
  private String removeFilePrefix(String _text) {
    if(_text.trim().toLowerCase().indexOf("file://") != 0) {
      return _text;
    }
    int xpos = "file://".length();
    return _text.substring(xpos);
  }

}
