/*
 * Serializable holder for one ticket string, set and read through plain accessors without checks.
 */
package com.eldanex.security.session;

import java.io.Serializable;

public class OtdsSession implements Serializable
{
  /**
   * Stays null until setTicket is called, so getTicket can return null.
   */
  private String ticket = null;

  public OtdsSession()
  {
    
  }

  
  
  public String getTicket()
  {
    return ticket;
  }

  public void setTicket(String ticket)
  {
    this.ticket = ticket;
  }
  
}
