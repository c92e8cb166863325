/*
 * Tracks which functional entitlement tokens are restricted for which roles. Tokens and roles are
 * first registered through addValidFET(s) and addValidRole(s), and each role is wrapped in a
 * TRoleInfoExt that holds its own map of restricted tokens. addRestriction then finds a registered
 * role by ID and adds a token to that map, and restrictionExists answers the RestrictionController
 * query through the same ID lookup. Tokens are keyed by getKey and roles by name, while callers
 * address roles by ID.
 */
package com.eldanex.admin.security;

import java.util.HashMap;
import java.util.Iterator;

import evsara.common.common.TRoleInfo;

public class FETRestrictionController implements RestrictionController {

   /**
    * Keyed by role name; lookups by ID scan the values.
    */
   private HashMap<String, TRoleInfoExt> validRoles = new HashMap<String, TRoleInfoExt>();
   private HashMap<String, FET> validFETs = new HashMap<String, FET>();

   protected class TRoleInfoExt extends TRoleInfo {
      private HashMap<String, FET> fetList;

      public TRoleInfoExt(int id, String name, String descr) {
         super(id, name, descr);
         fetList = new HashMap<String, FET>();
      }

      public TRoleInfoExt(TRoleInfo ri) {
         this(ri.ID, ri.NAME, ri.DESCR);
      }

      /**
       * Returns true when the key is new; a repeated key replaces the stored FET and returns
       * false.
       */
      public boolean addRestriction(FET fet) {
         isValidFET(fet);
         return (fetList.put(fet.getKey(), fet) == null);
      }

      /**
       * Adds every element even after a duplicate and returns false if any element was one; a null
       * array returns true.
       */
      public boolean addRestrictions(FET[] fetList) {
         boolean retVal = true;
         if (fetList != null) {
            for (int i = 0; i < fetList.length; i++) {
               if (!addRestriction(fetList[i]))
                  retVal = false;
            }
         }
         return retVal;
      }

      public boolean restrictionExists(Token fet) {
         // A role flagged isNoAccess reports every token as restricted.
         if (isNoAccess) {
            return true;
         }

         return (fetList.get(fet.getKey()) != null);
      }

      public String getKey() {
         return this.NAME;
      }
   }

   /**
    * The token check result is not used; an unknown roleId has no restrictions and returns false.
    */
   public boolean restrictionExists(Token token, int roleId) {
      isValidFET(token);
      TRoleInfoExt ri = getRoleInfo(roleId);
      if (!isValidRole(ri))
         return false;

      return (ri.restrictionExists(token));
   }

   public  boolean addValidFET(FET fet) {
      return (validFETs.put(fet.getKey(), fet) == null);
   }

   public  boolean addValidFETs(FET[] fetList) {
      boolean retCode = true;
      for (int i = 0; i < fetList.length; i++) {
         if (!addValidFET(fetList[i]))
            retCode = false;
      }
      return retCode;
   }

   public boolean isFETExists() {
      if (validFETs != null && validFETs.size() > 0)
         return true;
      else
         return false;
   }

   public boolean isValidFET(Token token) {
      if (token == null)
         return false;

      return (validFETs.get(token.getKey()) != null);
   }

   /**
    * Unlike addValidFET, a repeated name is refused and the stored role is kept.
    */
   public boolean addValidRole(TRoleInfo role) {
      TRoleInfoExt ri = new TRoleInfoExt(role);

      if (validRoles.get(ri.getKey()) != null) {
         return false;
      }

      validRoles.put(ri.getKey(), ri);

      return true;
   }

   public boolean addValidRoles(TRoleInfo roleList[]) {
      boolean retCode = true;
      for (int i = 0; i < roleList.length; i++) {
         if (!addValidRole(roleList[i]))
            retCode = false;
      }
      return retCode;
   }

   /**
    * Linear scan that returns the first role with this ID, or null; if two stored roles share an
    * ID, HashMap iteration order decides which one is returned.
    */
   public TRoleInfoExt getRoleInfo(int id) {
      TRoleInfoExt retVal = null;
      Iterator roles = validRoles.values().iterator();
      TRoleInfoExt ri;

      while (roles.hasNext()) {
         ri = (TRoleInfoExt) roles.next();
         if (ri.ID == id) {
            retVal = ri;
            break;
         }
      }
      return retVal;
   }

   /**
    * The check results do not stop the add; an unknown roleID returns false without adding.
    */
   public boolean addRestriction(FET fet, int roleID) {
      TRoleInfoExt ri = getRoleInfo(roleID);
      isValidFET(fet);
      if (ri == null)
         return false;
      if (isValidRole(ri)) {
         if (ri.isAdministrator) {
         }
      }

      return ri.addRestriction(fet);
   }

   public boolean isValidRole(TRoleInfo role) {
      if (role == null)
         return false;

      // Looks the role up again by ID, so the name check below runs against the stored role; an
      // unknown ID gives false.
      TRoleInfoExt ri = getRoleInfo(role);
      
      return (ri != null && validRoles.get(ri.getKey()) != null);
   }

   /**
    * Resolves by ID only, so a role whose name was never registered still matches a stored role
    * with the same ID.
    */
   protected TRoleInfoExt getRoleInfo(TRoleInfo ri) {
      return getRoleInfo(ri.ID);
   }
}
