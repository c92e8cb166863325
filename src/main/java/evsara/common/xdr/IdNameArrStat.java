/*
 * Bundles an array of IdName results with the StatMsg status returned alongside them, holding both
 * by reference.
 */
package evsara.common.xdr;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class IdNameArrStat implements Serializable {
    StatMsg statMsg_;
    IdName[] idNameArr_;

    public IdNameArrStat(IdName[] idNameArr, StatMsg statMsg) {
        idNameArr_ = idNameArr;
        statMsg_ = statMsg;
    }

    public IdName[] getIdNameArr() {
        return idNameArr_;
    }

    public StatMsg getStatMsg() {
        return statMsg_;
    }
    
    /**
     * Uses the commons-lang ToStringBuilder default style, labelling the array field "IdName
     * array".
     */
    public String toString() {
        return new ToStringBuilder(this)
        .append("IdName array", idNameArr_)
        .append("statMsg", statMsg_)
        .toString();    	
    }
}
