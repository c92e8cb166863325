/*
 * Represents a play list as a Set whose type is always 1, built either from individual fields or
 * by copying another Set. The copying constructor rebuilds with type 1 whatever the source type
 * is. When the source Set has any other type it only logs a warning and still creates the object.
 */
package evsara.pdl.engine;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.sets.Set;

@Deprecated
public class PlayList extends Set {
    private static final Log log = LogFactory.getLog (PlayList.class);
    
    public PlayList(
        long id, String name, Date createDate, String createId,
        Date updateDate, String updateId, String updateLoginName,
        boolean publicFlag, int memberCount, String descr) 
    {
        super(id, name, 1, createDate, createId,
              updateDate, updateId, updateLoginName, 
              publicFlag, memberCount, descr);
    }
    
    public PlayList(Set set) {
        super(set.getId(), set.getName(), 1, set.getCreateDate(), set.getCreateId(),
              set.getUpdateDate(), set.getUpdateId(), set.getUpdateLoginName(), 
              set.getPublicFlag(), set.getMemberCount(), set.getDescr());
        if (set.getType() != 1) 
			log.warn("Serious Error - PlayList is not a Set");

    }
    
}
