package com.privoza.asset.eng;

import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;

/**
 * ExtendedDOM represents the DOM information plus extra DTD information
 * found while parsing an XML File.
 */
public class ExtendedDOM {

  private Vector m_entityDecls = new Vector();
  private Hashtable m_entityLookup = new Hashtable();
  private Vector m_notationDecls = new Vector();
  private Writer m_currentOut = null;
  private String m_doctypeDecl = "<no doctype declaration given>";
  private String m_xmlVersionNumber = "1.0";
  private String m_encoding = "ISO-8859-1";//default encoding is latin1

  Document m_doc = null;

  public ExtendedDOM(Document _doc) {
    m_doc = _doc;
  }

  /**
   * Strings of two characters or fewer are ignored and the previous declaration is kept. The
   * argument must not be null.
   */
  public void setDoctypeDeclaration(String _docType) {
    if (_docType.length() > 2) {
      m_doctypeDecl = _docType;
    }
  }

  public Document getDocument() {
    return m_doc;
  }

  public void setEntities(Vector _ents) {
    m_entityDecls = _ents;
  }

  public void setNotations(Vector _nots) {
    m_notationDecls = _nots;
  }

  public void addEntity(EntityInfo _entityInfo) {
    m_entityDecls.addElement(_entityInfo);
  }

public Vector getEntitiesAsVector(){
  return m_entityDecls;
}

  private String[] getEntityDeclarationsAsText() {
    int xlen = m_entityDecls.size();
    String[] xeds = new String[xlen];
    for (int i = 0; i < xlen; i++) {
      xeds[i] = ((EntityInfo) m_entityDecls.elementAt(i)).toString();
    }
    return xeds;
  }

  private String[] getNotationDeclarationsAsText() {
    int xlen = m_notationDecls.size();
    String[] xnds = new String[xlen];
    for (int i = 0; i < xlen; i++) {
      xnds[i] = ((NotationInfo) m_notationDecls.elementAt(i)).toString();
    }
    return xnds;
  }

  public void setEncoding(String _encoding) {
    m_encoding = _encoding;
  }
  public void setXMLVersionNumber(String _version) {
    m_xmlVersionNumber = _version;
  }

  /**
   * Writes the XML declaration, then the doctype with the requested entities and notations, then
   * the element tree starting at the root.
   */
  public void writeXML(Writer _out, boolean _writeEntities, boolean _writeNotations) throws IOException {
    m_currentOut = _out;

    write("<?xml version = \"" + m_xmlVersionNumber + "\"");
    // Setting the encoding to null leaves the encoding attribute out of the XML declaration.
    if(m_encoding != null) {
      write(" encoding=\"" + m_encoding + "\"");
    }
    write("?>\n");

    if (_writeEntities || _writeNotations) {
      // The entity and notation declarations go into an internal subset placed before the doctype's last '>'.
      // For example, <!DOCTYPE A SYSTEM "a.dtd"> becomes <!DOCTYPE A SYSTEM "a.dtd" [ ... ]>. When
      // there is no '>', the whole string is kept and a '>' is added after it.
      int xpos = m_doctypeDecl.lastIndexOf('>');
      if (xpos == -1) {
        xpos = m_doctypeDecl.length();
      }
      write(m_doctypeDecl.substring(0, xpos));
      String[] xentities = _writeEntities ? getEntityDeclarationsAsText() : new String[0];
      String[] xnotations = _writeNotations ? getNotationDeclarationsAsText() : new String[0];
      if (xentities.length + xnotations.length > 0) {
        write(" [ \n ");
      }
      for (int i = 0; i < xentities.length; i++) {
        write(xentities[i] + "\n");
      }
      for (int i = 0; i < xnotations.length; i++) {
        write(xnotations[i] + "\n");
      }
      if (xentities.length + xnotations.length > 0) {
        write("]");
      }
      write(">\n");
    }
    else {
      write(m_doctypeDecl + "\n");
    }

    dumpDOM();

  }

  private void dumpDOM() throws IOException {
    Element xelem = m_doc.getDocumentElement();
    dumpNode(xelem, 0);
  }

  /**
   * The level is raised before anything is written, so the root, passed as 0, gets two spaces.
   * Each deeper level adds two more.
   */
  private void dumpNode(Node _elem, int _level) throws IOException {
    ++_level;

    if (_elem == null) {
      return;
    }

    for (int i = 0; i < _level; i++) {
      write("  ");
    }

    if (_elem instanceof ProcessingInstruction) {
      ProcessingInstruction xpi = (ProcessingInstruction) _elem;
      write("<?" + xpi.getTarget() + " " + xpi.getData() + "?>\n");
      return;
    }

    // Any node that has a value is written as text, with '&' and '<' escaped. Only nodes whose
    // value is null are written as tags.
    String xtext = _elem.getNodeValue();
    if (xtext != null) {
      // Text receives extra indent on top of the indent above. At level 2, that is 4 + 2 = 6
      // spaces.
      for (int i = 0; i < (_level - 1); i++) {
        write("  ");
      }
      write(xtext.replace("&", "&amp;").replace("<", "&lt;") + "\n");
    }
    else {
      write("<" + _elem.getNodeName());

      NamedNodeMap xatts = _elem.getAttributes();
      int xnumAtts = 0;
      if (xatts != null && (xnumAtts = xatts.getLength()) > 0) {
        for (int i = 0; i < xnumAtts; i++) {
          write(" " + xatts.item(i).getNodeName() +
                "=\"" + xatts.item(i).getNodeValue().replace("&", "&amp;").replace("<", "&lt;")
                .replace("\"", "&quot;") + "\"");
        }
      }

      NodeList xkids = _elem.getChildNodes();
      int xnumKids = 0;
      // An element with no children is written as a self-closing tag.
      if (xkids != null && (xnumKids = xkids.getLength()) > 0) {
        write(">\n");
        for (int i = 0; i < xnumKids; i++) {
          dumpNode(xkids.item(i), _level);
        }

        for (int i = 0; i < _level; i++) {
          write("  ");
        }
        write("</" + _elem.getNodeName() + ">\n");
      }
      else {
        write("/>\n");
      }
    }

  }

  /**
   * writeXML must set m_currentOut before this is called.
   */
  private void write(String _text) throws IOException {
    m_currentOut.write(_text);
  }

}
