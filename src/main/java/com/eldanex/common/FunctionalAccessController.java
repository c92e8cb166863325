package com.eldanex.common;

import com.eldanex.security.SecuritySession;
import com.eldanex.security.legacy.LegacySecurityUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.RestrictionTracker;
import evsara.admin.security.TSecCtx;

/**
 * Functional Access recognizes only NONE and ALL.<br>
 * The access of each role is define by a FunctionalIdentifier (RFT).<br>
 * If a role has access to a RFT, then implices that it has ALL access while<br>
 * if there is a restriction for that RFT, then it is as having NONE access.<br>
 *
 */
public class FunctionalAccessController {

    private static final Log log = LogFactory.getLog(FunctionalAccessController.class);

    /**
     * A convenient pass-through method to the hasAccess(TSecCtx, RFT).
     *
     */
    public static boolean hasAccess(SecuritySession sSession, String rft)
    {
        // A null session fails here with a NullPointerException.
        return hasAccess(sSession.getTSecCtx(), rft);
    }

    /**
     * To see if a session has access to the functionality by a RFT.<br>
     * @param secCtx
     * @param rft
     * @return true if no restriction exists for the RFT in the role
     */
    public static boolean hasAccess(TSecCtx secCtx, String rft)
    {
        //no restriction for "NONE" RFT.
        if( rft.equalsIgnoreCase("NONE") )
        {
        	return true;
        }
        else
        {
            //Check if "rft" RFT restriction exists in this role
            RestrictionTracker rT =  new RestrictionTracker( LegacySecurityUtil.getFunctionalityController(secCtx), secCtx.getRoleId() );
            // Access is all or nothing: any restriction on the rft for the role denies it.
            return !rT.restrictionExists(rft);
        }
    }

}
