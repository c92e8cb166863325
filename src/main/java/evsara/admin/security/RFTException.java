package evsara.admin.security;

import evsara.common.common.TRoleInfo;

/**
 * Custom exception class
 *
 *
 */
public class RFTException extends RuntimeException {
      /**Used to show that the RFT does not exist in a DB.*/
    public static final int INVALID_RFT = 1;

    /**Used to show that the role does not exist in a DB.*/
    public static final int INVALID_ROLE = 2;

    /**Used to show that a failure occured while reading RFT's from a DB.*/
    public static final int DATABASE_ERROR = 3;

    /**An invalid RFT message*/
    public static final String MSG_INVALID_RFT = "Invalid RFT";

    /**An invalid role message*/
    public static final String MSG_INVALID_ROLE = "Invalid Role";

    /**A database error message*/
    public static final String MSG_DATABASE_ERROR = "Error reading/writing database";



    
    /**What type of error was this?*/
    private int m_errorCode = 0;

    /**More information on the error if available*/
    private String m_descriptiveErrorMsg = "";
    
    /**Associated role*/
    private TRoleInfo m_roleInfo;
    
    /**Associated RFT*/
    private RFT m_rft;
    
    /**Some objet associated with this error*/
    private Object m_object;
    
    public RFTException(int _errorCode, String _msg) {
        super(_msg);
        m_errorCode = _errorCode;
        // Codes other than the three below, such as the 0 used by RestrictionTracker, leave the
        // descriptive text empty, so toString ends with "  ()".
        switch(_errorCode) {
            case INVALID_RFT:
                m_descriptiveErrorMsg = MSG_INVALID_RFT;
                break;
                
            case INVALID_ROLE:
                m_descriptiveErrorMsg = MSG_INVALID_ROLE;
                break;
                
            case DATABASE_ERROR:
                m_descriptiveErrorMsg = MSG_DATABASE_ERROR;
                break;
        }
    }
        
    /**
     * Stores a copy of the given RFT.
     * @param rft
     */
    public void setRFT(RFT rft) {
        // A new RFT is built from the given one, so later changes to the caller's enabled flag are
        // not seen here.
        m_rft = rft == null ? null : new RFT(rft);
    }
    
    public RFT getRFT() {
        return m_rft;
    }

    /**
     * Stores a clone of the given role.
     * @param roleInfo
     */
    public void setTRoleInfo(TRoleInfo roleInfo) {
        // The value returned by clone() is stored, not the caller's reference.
        m_roleInfo = roleInfo == null ? null : (TRoleInfo)roleInfo.clone();
    }
    
    public TRoleInfo getTRoleInfo() {
        return m_roleInfo;
    }
    
    /**
     * 
     * @param obj
     */
    public void setUserObject(Object obj) {
        // The object is stored by reference, exactly as given.
        m_object = obj;
    }
    
    public Object getUserObject() {
        return m_object;
    }
    
    public int getErrorCode() {
        return m_errorCode;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // For example, "…RFTException: no such item  (Invalid RFT)".
        String xmsg = super.toString();
        return xmsg + "  (" + m_descriptiveErrorMsg + ")";
    }
}
