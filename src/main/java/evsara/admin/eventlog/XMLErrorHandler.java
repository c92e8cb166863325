package evsara.admin.eventlog;

import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 * <code>XMLErrorHandler</code> is a class to handle error thrown from
 * DocumentParser.
 */
class XMLErrorHandler extends HandlerBase {

    /**
     * Report a recoverable error.
     *
     * @param e - the error information encoded as an exception.
     * @exception SAXParseException
     */
    @Override
    public void error(SAXParseException e)
            throws SAXParseException {
        throw e;
    }
}
