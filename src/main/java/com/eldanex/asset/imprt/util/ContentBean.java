package com.eldanex.asset.imprt.util;

import java.util.List;

/**
 * Holds the masters and links parsed from one upload manifest.
 */
public class ContentBean
{

  private String setName = null;

  /*
   * Key is a generated master id,
   * Object is the MasterBean
   */
  MasterHashtable masters = new MasterHashtable();

  private String setAccess = null;

  /**
   * Null until setLinks is called.
   */
  private List<Link> links;

  public ContentBean() { }

  /**
   * Sets masters.
   * @param masters The masters to set
   */
  public void setMasters(MasterHashtable masters)
  {
    this.masters = masters;
  }

  /**
   * Gets masters.
   * @return Returns the masters.
   */
  public MasterHashtable getMasters()
  {
    return masters;
  }

  /**
   * Sets setName.
   * @param setName_ The setName to set
   */
  public void setSetName(String setName_)
  {
    this.setName = setName_;
  }

  /**
   * Gets setName.
   * @return Returns the setName.
   */
  public String getSetName()
  {
    return setName;
  }

  /**
   * Sets setAccess.
   * @param setAccess_ The setAccess to set
   */
  public void setSetAccess(String setAccess_)
  {
    this.setAccess = setAccess_;
  }

  /**
   * Gets setAccess.
   * @return Returns the setAccess.
   */
  public String getSetAccess()
  {
    return setAccess;
  }

  public List<Link> getLinks() {
      return links;
  }

  public void setLinks(List<Link> links) {
      this.links = links;
  }


}
