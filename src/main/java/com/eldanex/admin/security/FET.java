/*
 * Represents an entitlement token whose text is either given directly, trimmed, or built from a
 * target, an action and optional details for each. Built text is stored in the inherited token
 * field, toString returns that field, and equality compares getKey values.
 */
package com.eldanex.admin.security;

import java.io.Serializable;

/**
 * This class represents a Functional Entitlement Token in the system. <br>
 * This is an immutable object
 * 
 * @see Token
 */
public class FET extends Token implements Serializable {
   private String action;
   private String target;
   private String actionDetails;
   private String targetDetails;

   /**
    * A null tokenName throws NullPointerException from trim.
    */
   public FET(String tokenName) {
      super(tokenName.trim());
   }

   public FET(String action, String target, String actionDetails,
         String targetDetails) {

      this.action = action;
      this.target = target;
      this.actionDetails = actionDetails;
      this.targetDetails = targetDetails;
      token = generateToken();
   }

   /**
    * Builds TARGET(TARGETDETAILS):ACTION(ACTIONDETAILS) in upper case and skips any null or blank
    * part; for example new FET("view", "utilities", null, "recycle_bin") gives
    * UTILITIES(RECYCLE_BIN):VIEW. Parts are tested trimmed but appended as given, and if all four
    * are blank the result is null.
    */
   private String generateToken() {
      StringBuffer tokenString = new StringBuffer();

      if (target != null && !target.trim().equals("")) {
         tokenString.append(target);
      }
      if (targetDetails != null && !targetDetails.trim().equals("")) {
         tokenString.append("(");
         tokenString.append(targetDetails);
         tokenString.append(")");
      }
      if (action != null && !action.trim().equals("")) {
         tokenString.append(":");
         tokenString.append(action);
      }
      if (actionDetails != null && !actionDetails.trim().equals("")) {
         tokenString.append("(");
         tokenString.append(actionDetails);
         tokenString.append(")");
      }

      if (tokenString != null && tokenString.length() > 0)
         return tokenString.toString().toUpperCase();
      else
         return null;
   }

   public String toString() {
      return token;
   }

   /**
    * Anything that is not a FET, null included, is unequal; two FETs are equal when their keys
    * match.
    */
   public boolean equals(Object obj) {
      if (!(obj instanceof FET)) {
         return false;
      } else {
         return ((FET) obj).getKey().equals(getKey());
      }
   }
}
