package com.privoza.asset.eng;

/**
 * Contains information about a parsed dtd entity unit.
 */
public class EntityInfo extends DTDUnitInfo {

  private String m_notationName = null;


  public EntityInfo(String _name, String _publicId, String _systemId, String _notationName) {
    super(_name, _publicId, _systemId);
    m_notationName = _notationName;
  }

  public String getNotationName() {
    return m_notationName;
  }

  public void setNotationName(String _notationName) {
    m_notationName = _notationName;
  }



  @Override
  public String toString() {
    StringBuffer xbuf = new StringBuffer();
    // Renders an entity declaration, for example <!ENTITY n PUBLIC "p" "s" NDATA x>.
    xbuf.append("<!ENTITY " + getName());

    String xpublicId = getPublicId();
    String xsystemId = getSystemId();
    // Each part appears only when its value is not null; after PUBLIC the system literal follows without the SYSTEM keyword.
    if ((xpublicId != null))
      xbuf.append(" PUBLIC \"" + xpublicId + "\"");
    if (xsystemId != null)
      xbuf.append((xpublicId != null ? " \"" : " SYSTEM \"") + xsystemId + "\"");
    // NDATA is written after the identifiers and only when a notation name is set.
    if (m_notationName != null)
      xbuf.append(" NDATA " +m_notationName);
    xbuf.append(">");

    return xbuf.toString();
  }
}
