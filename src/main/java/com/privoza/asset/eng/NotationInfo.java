/*
 * Keeps a notation's name and public and system identifiers, and renders them as a NOTATION
 * declaration for the doctype's internal subset written by the extended DOM.
 */
package com.privoza.asset.eng;

/**
 * A class to hold information about XML notations
 */
public class NotationInfo extends DTDUnitInfo{
  public NotationInfo(String _name, String _publicId, String _systemId) {
    super(_name, _publicId, _systemId);
  }
  public String toString() {
    StringBuffer xbuf = new StringBuffer();
    xbuf.append("<!NOTATION " + getName());
    String xpublicId = getPublicId();
    String xsystemId = getSystemId();

    if (xpublicId != null) {
        xbuf.append(" PUBLIC \"" + xpublicId + "\"");
    }
    if (xsystemId != null) {
        // A system ID after a public one stands bare, so name N with "p" and "s" gives <!NOTATION
        // N PUBLIC "p" "s">; alone it needs the SYSTEM keyword.
        xbuf.append((xpublicId != null ? " \"" : " SYSTEM \"") + xsystemId + "\"");
    }
    xbuf.append('>');
    return xbuf.toString();
  }
}
