/*
 * Holds one link row running from a source endpoint (type, value, alias) through a link type to a
 * destination endpoint (type, value, alias). It also keeps a sequence number, a latest-version
 * flag, a status and a status date, all as given. Unlike the endpoint and destination classes, it
 * does not implement Serializable.
 */
package evsara.uoi.engine.link;

public class LinkRecord {
    String srcType;
    String srcValue;
    String srcAlias;
    String linkType;
    String destType;
    String destValue;
    String destAlias;
    int seqNum;
    String useLatestVersion;
    String status;
    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    String statusDate;

    public LinkRecord(String srcType_, String srcValue_, String linkType_, String destType_, String destValue_, int seqNum_, String useLatestVersion_ , String status_, String statusDate_) {
        // The alias-free form delegates with empty strings for both aliases, so toString prints
        // "()" after each value instead of "(null)".
        this(srcType_, srcValue_, "", linkType_, destType_, destValue_, "" , seqNum_, useLatestVersion_ , status_,  statusDate_);
    }

    /**
     * Arguments are assigned as given with no checks; a null alias would show up as "(null)" in
     * toString.
     */
    public LinkRecord(String srcType_, String srcValue_, String srcAlias_, String linkType_, String destType_, String destValue_, String destAlias_, int seqNum_, String useLatestVersion_ , String status_, String statusDate_) {
        this.srcValue = srcValue_;
        this.srcType = srcType_;
        this.srcAlias = srcAlias_;
        this.linkType = linkType_;
        this.destType = destType_;
        this.destValue = destValue_;
        this.destAlias = destAlias_;
        this.seqNum = seqNum_;
        this.useLatestVersion = useLatestVersion_;
        this.status = status_;
        this.statusDate = statusDate_;
    }

    public void setSrcValue(String srcValue_) {
        this.srcValue = srcValue_;
    }

    public String getSrcValue() {
        return this.srcValue;
    }

    public void setSrcType(String srcType_) {
        this.srcType = srcType_;
    }

    public String getSrcType() {
        return this.srcType;
    }

    public void setSrcAlias(String srcAlias_) {
        this.srcAlias = srcAlias_;
    }

    public String getSrcAlias() {
        return this.srcAlias;
    }

    public void setLinkType(String linkType_) {
        this.linkType = linkType_;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public void setDestValue(String destValue_) {
        this.destValue = destValue_;
    }

    public String getDestValue() {
        return this.destValue;
    }

    public void setDestType(String destType_) {
        this.destType = destType_;
    }

    public String getDestType() {
        return this.destType;
    }

    public void setDestAlias(String destAlias_) {
        this.destAlias = destAlias_;
    }

    public String getDestAlias() {
        return this.destAlias;
    }

    public void setSeqNum(int seqNum_) {
        this.seqNum = seqNum_;
    }

    public int getSeqNum() {
        return this.seqNum;
    }

    public void setUseLatestVersion(String useLatestVersion_) {
        this.useLatestVersion = useLatestVersion_;
    }

    public String getUseLatestVersion() {
        return this.useLatestVersion;
    }

    public void setStatus(String status_) {
        this.status = status_;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatusDate(String statusDate_) {
        this.statusDate = statusDate_;
    }

    public String getStatusDate() {
        return this.statusDate;
    }

    public String toString() {
        // For example, srcValue "A1", srcAlias "x", linkType "REF", destValue "B2" and destAlias
        // "" give "A1(x) REF B2()". The types, sequence number, flag, status and date are left
        // out.
        return srcValue + "(" + srcAlias + ") " + linkType + " " + destValue  + "(" +  destAlias  + ")";
    }

}
