/*
 * Keeps a registry of roles and a registry of valid RFTs, and for each role the set of RFTs
 * restricted for it. Roles are stored as TRoleInfoExt copies keyed by NAME, and RFTs as copies
 * made by the RFT copy constructor, keyed by getKey. Most operations first run validateRFT and
 * validateRole, which throw RFTException, and then find the role by its ID with a linear scan.
 * Roles and RFTs must be registered before restrictions are added, because both are validated
 * against this controller; a disabled RFT passes validation without being registered.
 * Administrator roles are skipped by the bulk add and refused by addRestriction, and a role
 * flagged isNoAccess reports every RFT as restricted.
 */
package evsara.admin.security;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TRoleInfo;

public class FunctionalityController implements KnowsRestrictions, Serializable {
    private static final Log log = LogFactory.getLog(FunctionalityController.class);
    private static final String m_className = "FunctionalityController";
    /**
     * Role NAME to TRoleInfoExt; since lookups go by ID, two entries with different names may
     * share an ID.
     */
    private HashMap m_validRoles = new HashMap(101);
    /**
     * RFT key to the controller's own RFT copy.
     */
    private HashMap m_validRFTs = new HashMap(101);

    public FunctionalityController() {
    }

    /**
     * Roles and RFTs are copied before restrictions because addRestriction validates both against
     * this controller. Each new role holds only ID, NAME and DESCR; its restrictions are read from
     * the source role and added again by ID, and administrator roles in fc get none.
     */
    public FunctionalityController(FunctionalityController fc) {
        TRoleInfoExt[] validRoles = fc.getValidRoles();
        this.addValidRoles(validRoles);
        this.addValidRFTs(fc.getValidRFTs());

        for(int i = 0; i < validRoles.length; ++i) {
            TRoleInfoExt role = validRoles[i];
            if (!role.isAdministrator) {
                this.addRestrictions(role.getRestrictions(), role.ID);
            }
        }

    }

    /**
     * Overloads rather than overrides Object.equals, so it is used only when the argument's static
     * type is FunctionalityController. It compares role count, role presence in fc, RFT count, RFT
     * validity in fc, and then for every RFT and role whether restrictionExists agrees on both
     * sides; any RFTException yields false.
     */
    public boolean equals(FunctionalityController fc) {
        log.debug("FunctionalityController::equals: this FC=" + this + ", target FC=" + fc);
        TRoleInfoExt[] validRoles = this.getValidRoles();
        TRoleInfoExt[] target_validRoles = fc.getValidRoles();
        if (validRoles.length != target_validRoles.length) {
            log.debug("FunctionalityController::equals: number of valid roles don't match");
            return false;
        } else {
            boolean retVal;
            int i;
            for(i = 0; i < validRoles.length; ++i) {
                // Matches by ID only: the role found by ID in fc always maps back to itself under
                // its NAME key.
                retVal = fc.isValidRole(validRoles[i]);
                if (!retVal) {
                    log.debug("FunctionalityController::equals: roles don't match");
                    return false;
                }
            }

            RFT[] rftList = this.getValidRFTs();
            RFT[] target_rftList = fc.getValidRFTs();
            if (rftList.length != target_rftList.length) {
                log.debug("FunctionalityController::equals: number of valid RFTs don't match");
                return false;
            } else {
                for(i = 0; i < rftList.length; ++i) {
                    RFT rft = rftList[i];
                    if (!fc.isValidRFT(rft)) {
                        log.debug("FunctionalityController::equals: RFT " + rft + " does not exist in target FC");
                        return false;
                    }

                    // Compares restrictions per role on both sides; a role whose NAME matches but
                    // whose ID differs makes getRoleInfo return null, so isValidRole above already
                    // reported it as not equal.
                    for(int j = 0; j < validRoles.length; ++j) {
                        TRoleInfoExt role = validRoles[j];
                        try {
                            retVal = this.restrictionExists(rft, role);
                            boolean target_retVal = fc.restrictionExists(rft, role);
                            if (retVal != target_retVal) {
                                log.debug("FunctionalityController::equals: RFT " + rft + " for role " + role + " doesn't match: " + this.getRoleInfo(role) + " != " + fc.getRoleInfo(role) + " (" + retVal + " != " + target_retVal + ")");
                                return false;
                            }
                        } catch (RFTException ex) {
                            log.error("FunctionalityController::equals: ERROR comparing RFTs - " + ex);
                            return false;
                        }
                    }
                }

                log.debug("FunctionalityController::equals: objects match");
                return true;
            }
        }
    }

    /**
     * Returns the first role with this ID in HashMap iteration order, so when several roles share
     * an ID the choice is arbitrary; on a miss it logs an error banner and returns null.
     */
    public TRoleInfoExt getRoleInfo(int id) {
        TRoleInfoExt retVal = null;
        Iterator roles = this.m_validRoles.values().iterator();

        while(roles.hasNext()) {
            TRoleInfoExt ri = (TRoleInfoExt)roles.next();
            if (ri.ID == id) {
                retVal = ri;
                break;
            }
        }

        if (retVal == null) {
            log.error("=======================================");
            log.error("Unable to find role with id [" + id + "].");
            log.error("If this role was just created clear");
            log.error("the caches from Web Administration.");
            log.error("=======================================");
        }

        return retVal;
    }

    /**
     * Scans by NAME with equals rather than using the map key; on a miss it only warns and returns
     * null.
     */
    public TRoleInfoExt getRoleInfo(String name) {
        TRoleInfoExt retVal = null;
        Iterator roles = this.m_validRoles.values().iterator();

        while(roles.hasNext()) {
            TRoleInfoExt ri = (TRoleInfoExt)roles.next();
            if (ri.NAME.equals(name)) {
                retVal = ri;
                break;
            }
        }

        if (retVal == null) {
            log.warn("Unable to find role with name " + name);
        }

        return retVal;
    }

    /**
     * The old role's restrictions are captured before it is removed. Removing first lets a role
     * that keeps its NAME be added again, since addValidRole refuses an existing key. The
     * restrictions are then re-added to whichever role now carries newRole's ID, validating each
     * RFT again.
     */
    public void updateRole(TRoleInfo oldRole, TRoleInfo newRole) {
        this.validateRole(oldRole, "updateRole");
        TRoleInfoExt oldRoleExt = this.getRoleInfo(oldRole);
        RFT[] rftList = oldRoleExt.getRestrictions();
        log.debug("FunctionalityController::updateRole: old role=" + oldRoleExt);
        this.removeRole(oldRole);
        this.addValidRole(newRole);
        TRoleInfoExt newRoleExt = this.getRoleInfo(newRole);
        newRoleExt.addRestrictions(rftList);
        log.debug("FunctionalityController::updateRole: new role=" + this.getRoleInfo(newRole));
    }

    /**
     * Returns true only for a new key; a duplicate key still replaces the stored copy but returns
     * false.
     */
    public boolean addValidRFT(RFT rft) {
        RFT rftClone = new RFT(rft);
        return this.m_validRFTs.put(rftClone.getKey(), rftClone) == null;
    }

    /**
     * Adds every entry even after a duplicate, and returns false if any key was already present.
     */
    public boolean addValidRFTs(RFT[] rftList) {
        boolean retCode = true;

        for(int i = 0; i < rftList.length; ++i) {
            if (!this.addValidRFT(rftList[i])) {
                retCode = false;
            }
        }

        return retCode;
    }

    /**
     * Unlike addValidRFT, a duplicate NAME leaves the stored role untouched.
     */
    public boolean addValidRole(TRoleInfo role) {
        TRoleInfoExt ri = new TRoleInfoExt(role);
        if (this.m_validRoles.get(ri.getKey()) != null) {
            return false;
        } else {
            this.m_validRoles.put(ri.getKey(), ri);
            return true;
        }
    }

    public boolean addValidRoles(TRoleInfo[] roleList) {
        boolean retCode = true;

        for(int i = 0; i < roleList.length; ++i) {
            if (!this.addValidRole(roleList[i])) {
                retCode = false;
            }
        }

        return retCode;
    }

    /**
     * Throws RFTException when the RFT is invalid or the role is missing or an administrator; a
     * missing role is named by its ID.
     */
    public boolean addRestriction(RFT rft, int roleID) {
        TRoleInfoExt ri = this.getRoleInfo(roleID);
        this.validateRFT(rft, "addRestriction");
        if (this.isValidRole(ri) && !ri.isAdministrator) {
            return ri.addRestriction(rft);
        } else {
            RFTException ex = new RFTException(2, "FunctionalityController::addRestriction: role " + (ri != null ? ri.NAME : roleID) + " is invalid or an administrator role.");
            ex.setTRoleInfo(ri);
            throw ex;
        }
    }

    /**
     * Stops at the first thrown RFTException, leaving earlier restrictions added; returns false if
     * any RFT was already restricted.
     */
    public boolean addRestrictions(RFT[] rftList, int roleID) {
        boolean retVal = true;

        for(int i = 0; i < rftList.length; ++i) {
            if (!this.addRestriction(rftList[i], roleID)) {
                retVal = false;
            }
        }

        return retVal;
    }

    /**
     * Covers only registered RFTs, not disabled ones that were never registered.
     */
    public boolean addAllRestrictions(int roleID) {
        return this.addRestrictions(this.getValidRFTs(), roleID);
    }

    /**
     * A missing ID makes getRoleInfo return null, which validateRole rejects with "No role was
     * found".
     */
    public boolean removeRestriction(RFT rft, int roleID) {
        TRoleInfoExt ri = this.getRoleInfo(roleID);
        this.validateRFT(rft, "removeRestriction");
        this.validateRole(ri, "removeRestriction");
        return ri.removeRestriction(rft);
    }

    public boolean removeRestrictions(RFT[] rftList, int roleID) {
        boolean retVal = true;

        for(int i = 0; i < rftList.length; ++i) {
            if (!this.removeRestriction(rftList[i], roleID)) {
                retVal = false;
            }
        }

        return retVal;
    }

    /**
     * Return values are ignored, and administrator roles are skipped, unlike in
     * removeRestrictionFromAllRoles.
     */
    public void addRestrictionToAllRoles(RFT rft) {
        this.validateRFT(rft, "addRestrictionToAllRoles");
        Iterator roles = this.m_validRoles.values().iterator();

        while(roles.hasNext()) {
            TRoleInfoExt ri = (TRoleInfoExt)roles.next();
            if (!ri.isAdministrator) {
                ri.addRestriction(rft);
            }
        }

    }

    public void removeRestrictionFromAllRoles(RFT rft) {
        this.validateRFT(rft, "removeRestrictionFromAllRoles");
        Iterator e = this.m_validRoles.values().iterator();

        while(e.hasNext()) {
            TRoleInfoExt ri = (TRoleInfoExt)e.next();
            ri.removeRestriction(rft);
        }

    }

    public void removeRFT(RFT rft) {
        this.validateRFT(rft, "removeRFT");
        // Restrictions are cleared while the RFT is still registered, since
        // TRoleInfoExt.removeRestriction validates an enabled RFT against the registry.
        this.removeRestrictionFromAllRoles(rft);
        this.m_validRFTs.remove(rft.getKey());
    }

    /**
     * Removes the role found by ID, under that role's NAME key, which may differ from the
     * argument's NAME.
     */
    public void removeRole(TRoleInfo role) {
        this.validateRole(role, "removeRole");
        TRoleInfoExt ri = this.getRoleInfo(role);
        this.m_validRoles.remove(ri.getKey());
    }

    /**
     * A disabled RFT counts as valid whether or not it is registered; an enabled one must be
     * registered under its key.
     */
    public boolean isValidRFT(RFT rft) {
        if (rft == null) {
            return false;
        } else if (!rft.isEnabled()) {
            return true;
        } else {
            return this.m_validRFTs.get(rft.getKey()) != null;
        }
    }

    /**
     * Returns false if no role with that ID exists, since getRoleInfo returns null.
     */
    public boolean isValidRole(TRoleInfo role) {
        if (role == null) {
            return false;
        } else {
            TRoleInfoExt ri = this.getRoleInfo(role);
            return ri != null && this.m_validRoles.get(ri.getKey()) != null;
        }
    }

    /**
     * Throws RFTException for an invalid RFT or unknown role; otherwise returns true for any RFT
     * when the role is flagged isNoAccess.
     */
    public boolean restrictionExists(RFT rft, TRoleInfo role) {
        this.validateRFT(rft, "restrictionExists");
        this.validateRole(role, "restrictionExists");
        TRoleInfoExt ri = this.getRoleInfo(role);
        return ri.restrictionExists(rft);
    }

    @Override
    public boolean restrictionExists(RFT rft, int roleID) {
        this.validateRFT(rft, "restrictionExists");
        TRoleInfoExt ri = this.getRoleInfo(roleID);
        this.validateRole(ri, "restrictionExists");
        return ri.restrictionExists(rft);
    }

    /**
     * Includes every isNoAccess role, since those report all RFTs as restricted; order follows
     * HashMap iteration.
     */
    public TRoleInfoExt[] getRestrictedRolesForRFT(RFT rft) {
        this.validateRFT(rft, "getRestrictedRolesForRFT");
        Vector list = new Vector();
        Iterator roles = this.m_validRoles.values().iterator();

        while(roles.hasNext()) {
            TRoleInfoExt ri = (TRoleInfoExt)roles.next();
            if (ri.restrictionExists(rft)) {
                list.addElement(ri);
            }
        }

        TRoleInfoExt[] retVal = new TRoleInfoExt[list.size()];
        list.copyInto(retVal);
        return retVal;
    }

    /**
     * Skips validateRole, so the role's ID must already be registered.
     */
    public RFT[] getRFTsForRole(TRoleInfo role) {
        TRoleInfoExt ri = this.getRoleInfo(role);
        return ri.getRestrictions();
    }

    /**
     * Returns the stored RFT objects themselves, in HashMap iteration order.
     */
    public RFT[] getValidRFTs() {
        int size = this.m_validRFTs.size();
        RFT[] retVal = new RFT[size];
        Iterator roles = this.m_validRFTs.values().iterator();

        for(int i = 0; i < size; ++i) {
            retVal[i] = (RFT)roles.next();
        }

        return retVal;
    }

    public TRoleInfoExt[] getValidRoles() {
        int size = this.m_validRoles.size();
        TRoleInfoExt[] retVal = new TRoleInfoExt[size];
        Iterator roles = this.m_validRoles.values().iterator();

        for(int i = 0; i < size; ++i) {
            retVal[i] = (TRoleInfoExt)roles.next();
        }

        return retVal;
    }

    /**
     * Builds a controller holding one role, every registered RFT and that role's restrictions, in
     * that order so addRestrictions can validate both. An unknown ID throws from validateRole.
     */
    public FunctionalityController createLiteVersionForRole(int roleID) {
        log.debug("FunctionalityController::createLiteVersionForRole: entering method");
        TRoleInfoExt ri = this.getRoleInfo(roleID);
        this.validateRole(ri, "createLiteVersionForRole");
        FunctionalityController fc = new FunctionalityController();
        fc.addValidRole(ri);
        RFT[] rftList = this.getValidRFTs();
        fc.addValidRFTs(rftList);
        rftList = this.getRFTsForRole(ri);
        fc.addRestrictions(rftList, roleID);
        log.debug("FunctionalityController::createLiteVersionForRole: new FC=" + fc);
        return fc;
    }

    public String toString() {
        StringBuffer s = new StringBuffer("<< ");
        TRoleInfoExt[] roleList = this.getValidRoles();

        int i;
        for(i = 0; i < roleList.length; ++i) {
            s.append(roleList[i].toString());
            s.append("\n");
        }

        RFT[] rftList = this.getValidRFTs();
        s.append("\tVALID RFTs:");

        for(i = 0; i < rftList.length; ++i) {
            s.append("\t" + rftList[i].toString());
            s.append("\n");
        }

        return s.toString();
    }

    /**
     * Looks up by the argument's ID alone; its NAME is not consulted.
     */
    protected TRoleInfoExt getRoleInfo(TRoleInfo ri) {
        return this.getRoleInfo(ri.ID);
    }

    /**
     * Throws code 1 and attaches the RFT for a null, unregistered enabled RFT.
     */
    protected void validateRFT(RFT rft, String methodName) {
        if (!this.isValidRFT(rft)) {
            RFTException ex = new RFTException(1, "FunctionalityController::" + methodName + ": RFT " + rft + " is invalid.");
            ex.setRFT(rft);
            throw ex;
        }
    }

    /**
     * A null role throws code 1 without a role attached; an unknown one attaches it.
     */
    protected void validateRole(TRoleInfo role, String methodName) {
        if (role == null) {
            throw new RFTException(1, "No role was found");
        } else if (!this.isValidRole(role)) {
            RFTException ex = new RFTException(1, "FunctionalityController::" + methodName + ": role " + role.NAME + " is invalid.");
            ex.setTRoleInfo(role);
            throw ex;
        }
    }

    /**
     * Non-static, so its methods validate RFTs against the enclosing controller's registry. Its
     * restrictions map each RFT key to its own RFT copy.
     */
    protected class TRoleInfoExt extends TRoleInfo {
        private Hashtable m_rftList = new Hashtable();
        public final String m_className = "TRoleInfoExt";

        public TRoleInfoExt(int id, String name, String descr) {
            super(id, name, descr);
        }

        /**
         * Copies only ID, NAME and DESCR through the TRoleInfo constructor.
         */
        public TRoleInfoExt(TRoleInfo ri) {
            this(ri.ID, ri.NAME, ri.DESCR);
        }

        /**
         * Returns true only for a new key; a duplicate replaces the stored copy and returns false.
         */
        public boolean addRestriction(RFT rft) {
            FunctionalityController.this.validateRFT(rft, "addRestriction");
            RFT rftClone = new RFT(rft);
            return this.m_rftList.put(rftClone.getKey(), rftClone) == null;
        }

        /**
         * A null list adds nothing and returns true.
         */
        public boolean addRestrictions(RFT[] rftList) {
            boolean retVal = true;
            if (rftList != null) {
                for(int i = 0; i < rftList.length; ++i) {
                    if (!this.addRestriction(rftList[i])) {
                        retVal = false;
                    }
                }
            }

            return retVal;
        }

        /**
         * Removes the entry stored under rft.NAME and returns whether one was there.
         */
        public boolean removeRestriction(RFT rft) {
            FunctionalityController.this.validateRFT(rft, "removeRestriction");
            return this.m_rftList.remove(rft.NAME) != null;
        }

        /**
         * No RFT validation happens here; isNoAccess makes every RFT count as restricted.
         */
        public boolean restrictionExists(RFT rft) {
            if (this.isNoAccess) {
                return true;
            } else {
                return this.m_rftList.get(rft.getKey()) != null;
            }
        }

        public RFT[] getRestrictions() {
            int size = this.m_rftList.size();
            RFT[] retVal = new RFT[size];
            Enumeration e = this.m_rftList.elements();

            for(int i = 0; i < size; ++i) {
                retVal[i] = (RFT)e.nextElement();
            }

            return retVal;
        }

        /**
         * The key under which the controller stores this role in its role map.
         */
        public Object getKey() {
            return this.NAME;
        }

        public String toString() {
            String retVal = super.toString();
            retVal = retVal + ", <<RFTs=";
            RFT[] rftList = this.getRestrictions();

            for(int i = 0; i < rftList.length; ++i) {
                retVal = retVal + rftList[i] + " ";
            }

            retVal = retVal + ">>";
            return retVal;
        }
    }
}
