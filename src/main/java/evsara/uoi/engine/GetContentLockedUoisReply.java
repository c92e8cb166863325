/*
 * Bundles a status message, an array of locked items and a total count. Nothing ties the total to
 * the array length. The no-arg constructor leaves the references null and the count zero.
 */
package evsara.uoi.engine;

import evsara.common.xdr.StatMsg;

public class GetContentLockedUoisReply {
    private StatMsg statMsg;
    private LockedUoi[] lockedUois;
    private int totalLockedCount;  

    public GetContentLockedUoisReply(){
    	
    }
    public GetContentLockedUoisReply (StatMsg sMsg, int totalCount, LockedUoi[] lockeduois){
        statMsg = sMsg;
        totalLockedCount = totalCount;
        lockedUois = lockeduois;
    }
 
    public StatMsg getStatMsg () {
        return statMsg;
    }

    public int getTotalLockedCount() {
        return totalLockedCount;
    }

    public LockedUoi[] getContentLockedUois(){
        return lockedUois;
    }
}
