/*
 * Carries a status message and the array of link types returned with it. toString prints the
 * status, a count line and each type's name on its own line.
 */
package evsara.uoi.engine.link;

import evsara.common.xdr.StatMsg;

public class LinkTypeReply  {
    StatMsg statMsg;
    LinkType[] linkTypes;

    public LinkTypeReply(StatMsg statMsg_, LinkType[] linkTypes_) {
        this.statMsg = statMsg_;
        this.linkTypes = linkTypes_;
    }

    public void setStatMsg(StatMsg statMsg_) {
        this.statMsg = statMsg_;

    }

    public StatMsg getStatMsg() {
        return this.statMsg;
    }

    public void setlinkTypes(LinkType[] linkTypes_) {
        this.linkTypes = linkTypes_;
    }

    public LinkType[] getlinkTypes() {
        return this.linkTypes;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();

        s.append(statMsg + "\n");
        // Requires a non-null array, although the constructor accepts null. With two types this
        // prints "2 LinkTypes:".
        s.append(linkTypes.length + " LinkTypes:\n");
        for (int i = 0; i < linkTypes.length ; i++) {
            s.append(linkTypes[i] + "\n");
        }

        return s.toString();
    }
}
