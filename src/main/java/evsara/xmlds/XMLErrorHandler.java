/*
 * Rethrows recoverable SAX parse errors so that parsing stops instead of continuing.
 */
package evsara.xmlds;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

class XMLErrorHandler extends DefaultHandler {

  public void error(SAXParseException e)
  throws SAXParseException {
    throw e;
  }
  
}
