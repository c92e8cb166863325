/*
 * Lets a caller ask whether an RFT is restricted for a role ID.
 */
package evsara.admin.security;

public interface KnowsRestrictions {
    public boolean restrictionExists(RFT rft, int roleID) throws RFTException;
}
