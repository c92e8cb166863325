package com.eldanex.admin.security;

import java.io.Serializable;

/**
 * A named token the restriction controllers register and look up by its key, the token text.
 */
public class Token implements Serializable {
   /**
    * Null when built with the no-argument constructor; getKey then returns null.
    */
   protected String token;

   /**
    * Leaves the token null until a subclass or serialization sets it.
    */
   public Token() {
   }

   public Token(String token) {
      this.token = token;
   }

   public String getKey() {
      return token;
   }
}
