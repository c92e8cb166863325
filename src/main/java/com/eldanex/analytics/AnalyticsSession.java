/*
 * Serializable pair of a login name and a validated ticket that JAXB can read and write as the
 * AnalyticsSession root element.
 */
package com.eldanex.analytics;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds the public getter and setter pairs and creates instances through the public
 * no-argument constructor.
 */
@XmlRootElement(name="AnalyticsSession", namespace="http://xsd.example/api/xsd")
public class AnalyticsSession implements Serializable {
   /**
    * The ticket text is stored as given, with no check of its contents.
    */
   private String _otdsValidatedTicket;
   private String _loginName;
   
//--------------------------------------------------------------------------------------
   public AnalyticsSession() {}
//--------------------------------------------------------------------------------------
   public AnalyticsSession(String username, String token) {
      // Argument order is username then token; each is stored unchanged.
      _loginName = username;
      _otdsValidatedTicket = token;
   }
//--------------------------------------------------------------------------------------
   public void setLoginName(String username) {
      _loginName = username;
   }
//--------------------------------------------------------------------------------------
   public void setOtdsValidatedTicket(String authToken) { 
      _otdsValidatedTicket = authToken;
   }
//--------------------------------------------------------------------------------------
   public String getLoginName() { return _loginName; }
//--------------------------------------------------------------------------------------
   public String getOtdsValidatedTicket() { return _otdsValidatedTicket; }
//--------------------------------------------------------------------------------------
}
