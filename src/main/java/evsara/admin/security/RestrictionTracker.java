package evsara.admin.security;

/**
 * This class is used as a simple way to easily check if restrictions exist based on 
 * a role.  
 *
 *
 */
public class RestrictionTracker {

    KnowsRestrictions m_knowsRestrictions = null;
    /**
     * The default of -1 is different from TSecSrvConstants.ALL_ROLES (-99) and from the defined
     * role IDs 0 and 1.
     */
    int m_roleId = -1;

    /**
     * 
     * @param _knower -- the object asked about restrictions
     * @param _roleId -- which role to look restrictions up for
     */
    public RestrictionTracker(KnowsRestrictions _knower, int _roleId) {
        m_knowsRestrictions = _knower;
        m_roleId = _roleId;
    }
    

    /**
     * Simple method to see if a restriction exists for this tracker's role given the rft's name
     * @param _rftKey -- the rft to look for
     * @return -- true if the restriction exists
     */
    public boolean restrictionExists(String _rftKey)
    throws RFTException {
        
        // The key goes through the RFT constructor, so a null key is looked up as "" and blanks
        // are trimmed. The tracker's own role is used.
        return restrictionExists(new RFT(_rftKey), m_roleId);
    }
    
    /**
     * See if a restriction exists for this rft and role
     * @param _rft
     * @param _role
     * @return true if the restriction exists
     */
    public boolean restrictionExists(RFT _rft, int _role)
    throws RFTException {
        
        if (m_knowsRestrictions == null) {
            // Error code 0 matches none of RFTException's codes, so its descriptive text stays
            // empty.
            throw new RFTException(0, "Null 'KnowsRestrictions' -- can't ask it for information...");
        }
        
        
        // The role argument is used here, not m_roleId.
        return m_knowsRestrictions.restrictionExists(_rft, _role);
    }
}
