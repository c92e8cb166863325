package com.privoza.asset.eng;

import com.eldanex.common.SystemProperty;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.AttributeList;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import evsara.admin.security.TSecCtx;
import evsara.parser.FileBasedEntityResolver;

/**
 * ImportXMLTool prepares an XML upload file so that xml entities always
 * point to the local data directory and not the remote one.
 */
public class ImportXMLTool {
  private static final Log log = LogFactory.getLog(ImportXMLTool.class);
  private Hashtable m_entityMappings = new Hashtable();
  private Hashtable m_assetFileEntityMappings = new Hashtable();
  private Hashtable m_originalToLocalCorrectedFileMappings= new Hashtable();
  private String m_xmlFileAsString = "";
  private TSecCtx m_secCtx = null;
  private EntityResolver m_tassetEntityResolver = null;

  /**
   * Parses the file with validation against the local Tasset.dtd, collects the entity values for
   * MASTER and OBJECT files, and then keeps the raw text for rewriting.
   */
  public ImportXMLTool(String _filename, TSecCtx _secCtx) throws IOException, org.xml.sax.SAXException {
    m_secCtx = _secCtx; // Context is simply pass along as a service.
    XMLToExtendedDOMProcessor xprocessor = new XMLToExtendedDOMProcessor();
    ImportSAXHandler xsaxHandler = new ImportSAXHandler();
    // The name is only a lookup key. The same handler is registered twice: as content handler it
    // sees the elements, and as DTD handler it sees the unparsed entity declarations they refer
    // to.
    xprocessor.addSAXHandler("GenericUnusedName", xsaxHandler);
    xprocessor.addDTDHandler("GenericUnusedName", xsaxHandler);
    EntityResolver xresolver = getTassetDTDEntityResolver();
    ExtendedDOM xdom = xprocessor.parseFile(_filename, xresolver);
    xdom.setDoctypeDeclaration("<!DOCTYPE TEAMS_ASSET_FILE PUBLIC "
                               + "\"-//TEAMS//DTD asset and link file//EN\" "
                               + "\"Tasset.dtd\">");
    m_assetFileEntityMappings = xsaxHandler.getAssetFileEntityMappings();

    // Finally read entire original XML file into a String.
    StringBuffer xorigFile = new StringBuffer();
    // FileReader uses the platform charset. Every line is rejoined with "\n", including the last
    // one.
    BufferedReader xbufRdr = new BufferedReader(new FileReader(_filename));
    String xline = null;
    while((xline = xbufRdr.readLine()) != null) {
      xorigFile.append(xline + "\n");
    }
    m_xmlFileAsString = xorigFile.toString();
    xbufRdr.close();
  }

  public TSecCtx getSecurityContext() {
    return m_secCtx;
  }

  /**
   * Writes the original XML file to _filename, with the asset file paths in
   * the entity declarations replaced by their locally corrected values.
   */
  public void writeXMLFileWithOriginalEntities(String _filename) throws IOException {
    // Lines without "<!ENTITY" are copied unchanged. An entity line is written once, with the
    // corrected path in place of the original one for each asset entity name found in it.
    log.debug("ImportXMLTool writing XML file to: " + _filename);
    FileOutputStream xout = new FileOutputStream(_filename);
    String xline = "";
    BufferedReader xreader = new BufferedReader(new StringReader(m_xmlFileAsString));
    // Search the entity declarations for the asset file entity names and
    // replace their file values with the locally corrected ones.
    String[] xentityNames = new String[m_assetFileEntityMappings.size()];
    int i = 0;
    // Copies the keys into an array so that each line is checked against a fixed list.
    for(Enumeration xenum = m_assetFileEntityMappings.keys();xenum.hasMoreElements();i++) {
      xentityNames[i] = (String)xenum.nextElement();
    }

    while((xline = xreader.readLine()) != null) {
      // Don't look for entity name/values until see an Entity defn.
      if(xline.indexOf("<!ENTITY") == -1) {
        xout.write(xline.getBytes());
        xout.write('\n');
        continue;
      }
      for(i = 0; i < xentityNames.length;i++) {
        // The name must stand between single spaces. For example, "<!ENTITY img1 SYSTEM" matches
        // img1.
        if(xline.indexOf(" " + xentityNames[i] + " ") != -1) {
          String xoldAssetFile = (String)(m_assetFileEntityMappings.get(xentityNames[i]));
          String xcorrectLocalAssetFile = (String)(m_originalToLocalCorrectedFileMappings.get(xentityNames[i]));
          // If correctFileEntitySeparators has not run, the map is empty and the line keeps its
          // original path.
          if(xcorrectLocalAssetFile != null) {
            xline = stringReplace(xline,xoldAssetFile, xcorrectLocalAssetFile);
          }
        }
      }
      xout.write(xline.getBytes());
      xout.write('\n');
    }
    xout.flush();
    xout.close();
  }

  /**
   * Replaces the first occurrence of _old with _new in _text
   */
  private String stringReplace(String _text, String _old, String _new) {
    // Only the first occurrence is replaced. For example, ("a/b/a", "a", "c") gives "c/b/a". If
    // any argument is null, the text is returned unchanged.
    if(_text == null || _old == null || _new == null) {
      return _text; // nothing to do
    }
    int xpos = _text.indexOf(_old);
    if(xpos == -1) {
      return _text;
    }
    _text = _text.substring(0,xpos) + _new + _text.substring(xpos + _old.length());
    return _text;
  }
  /**
   * Built once. It maps the asset DTD's public id to Tasset.dtd under the TEAMS home data
   * directory.
   */
  private EntityResolver getTassetDTDEntityResolver() {
    if(m_tassetEntityResolver == null) {
      String xdtdLocation = SystemProperty.getTeamsHome() + File.separator + "data" +
        File.separator + "Tasset.dtd";
      m_tassetEntityResolver = new FileBasedEntityResolver("-//TEAMS//DTD asset and link file//EN",
        xdtdLocation);
    }
    return m_tassetEntityResolver;
  }

  /**
   * Assumes that every asset file entity points into the remote server path
   * where the asset files are located. Strips a 'file://' prefix and converts
   * the remote separators to local ones, keyed by entity name.
   */
  public void correctFileEntitySeparators(char _remoteSep, char _localSep) {
    Enumeration xenum = m_assetFileEntityMappings.keys();
    String xkey = null;
    while(xenum.hasMoreElements()) {
      xkey = (String)xenum.nextElement();
      String xfile = (String)m_assetFileEntityMappings.get(xkey);
      String xnewFile = xfile; // Don't destroy the original values
      if(xnewFile.toLowerCase().startsWith("file://")) {
        xnewFile = xnewFile.substring("file://".length());
      }
      xnewFile = xnewFile.replace(_remoteSep, _localSep);
      m_originalToLocalCorrectedFileMappings.put(xkey, xnewFile);
    }
  }

  class SAXHandler extends HandlerBase {
    public void startElement(String name, AttributeList atts) throws SAXException {
      if(name.equals("MASTER") || name.equals("OBJECT")) {
        m_assetFileEntityMappings.put(atts.getValue("FILE"),m_entityMappings.get(atts.getValue("FILE")));
      }
    }
  }
  class TextImportDTDHandler implements DTDHandler {
    /**
      * Receive notification of a notation declaration event.
      *
      * @see org.xml.sax.DTDHandler#notationDecl
      */
     public void notationDecl (String name, String publicId, String systemId) throws SAXException {
       // nothing
     }

     /**
      * Receive notification of an unparsed entity declaration.
      *
      * @see org.xml.sax.DTDHandler#unparsedEntityDecl
      */
     public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName)
       throws SAXException
     {
       m_entityMappings.put(name, systemId);
     }
  }

  class BasicSAXErrorHandler implements ErrorHandler {
    public void warning(SAXParseException exception) throws SAXException {throw exception;}

    public void error(SAXParseException exception) throws SAXException {throw exception;}

    public void fatalError(SAXParseException exception) throws SAXException {throw exception;}
  }
}
