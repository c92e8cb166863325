/*
 * Carries a status message along with the endpoints and link records returned for a linked-items
 * request. toString prints only the two arrays.
 */
package evsara.uoi.engine.link;

import evsara.common.xdr.StatMsg;

public class LinkedItemsReply  {
    StatMsg statMsg;
    LinkEndpt[] linkEndpts;
    LinkRecord[] linkRecords;

    public LinkedItemsReply(StatMsg statMsg_, LinkEndpt[] linkEndpts_, LinkRecord[] linkRecords_ ) {
        this.statMsg = statMsg_;
        this.linkEndpts = linkEndpts_;
        this.linkRecords = linkRecords_;
    }

    public void setStatMsg(StatMsg statMsg_) {
        this.statMsg = statMsg_;
    }

    public StatMsg getStatMsg() {
        return this.statMsg;
    }

    public void setLinkEndpts(LinkEndpt[] linkEndpts_) {
        this.linkEndpts = linkEndpts_;
    }

    public LinkEndpt[] getLinkEndpts() {
        return this.linkEndpts;
    }

    public LinkRecord[] getLinkRecords() {
        return this.linkRecords;
    }

    public void setLinkRecords(LinkRecord[] linkRecords_) {
        this.linkRecords = linkRecords_;
    }

    /**
     * Prints each endpoint as "type value", then a blank line, then each record. The status
     * message is left out, and both arrays must be non-null.
     */
    public String toString() {
        StringBuffer temp = new StringBuffer();

        for (int i = 0; i < linkEndpts.length; i++)
            temp.append(linkEndpts[i].toString() + "\n");

        // This separator is written even when both arrays are empty, so the result is then just
        // "\n".
        temp.append("\n");
        for (int i = 0; i < linkRecords.length; i++)
            temp.append(linkRecords[i].toString() + "\n");

        return temp.toString();
    }
}
