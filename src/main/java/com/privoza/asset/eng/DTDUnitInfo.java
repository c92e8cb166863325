/*
 * Carries a DTD's name, public id and system id, set by the constructor or the setters with no
 * checks, and formats all three as labelled text.
 */
package com.privoza.asset.eng;

/**
 * Holds the name, public id and system id of a single DTD.
 */
public class DTDUnitInfo
{

  /**
   * Each field may be null; toString then prints the word null inside the quotes.
   */
  private String m_name = null;
  private String m_publicId = null;
  private String m_systemId = null;

  public DTDUnitInfo(String _name, String _publicId, String _systemId)
  {
    m_name = _name;
    m_publicId = _publicId;
    m_systemId = _systemId;
  }

  public String getName()
  {
    return m_name;
  }

  public String getPublicId()
  {
    return m_publicId;
  }
  
  public String getSystemId()
  
  {
    return m_systemId;
  }  
  
  @Override
  public String toString()
  {
    // Each value is quoted and followed by a newline, and lines after the first start with a
    // space, e.g. name "a" gives NAME= "a".
    StringBuffer  xbuf = new StringBuffer();
    xbuf.append ("NAME= \"" + m_name + "\"\n");
    xbuf.append (" PUBLICID= \"" + m_publicId + "\"\n");
    xbuf.append (" SYSTEMID= \"" + m_systemId + "\"\n");
    return xbuf.toString();
  }


  public void setName(String name)
  {
    m_name = name;    
  }

  public void setPublicId(String publicId)
  {
    m_publicId = publicId;    
  }

  public void setSystemId(String systemId)
  {
    m_systemId = systemId;    
  }

  
}
