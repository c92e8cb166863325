/*
 * Describes one link destination: its value, type, display name, sequence number, latest-version
 * flag, content state, content type and an integer property word. Besides plain accessors, it
 * offers indexed get/set pairs that map a small integer onto a field. The destination view
 * (getDestObject/setDestObject) and the source view (getSrcObject/setSrcObject) number their
 * fields differently. The latest-version flag is stored as a string but passes through the
 * destination view as a Boolean. Two entries count as equal when their destValue matches.
 */
package evsara.uoi.engine.link;

import java.io.Serializable;

public class DestInfo implements Serializable {
    String destValue;
    String destType;
    String destName;
    int seqNum;
    /**
     * Stored as a string; getDestObject treats exactly "N" as false and any other value as true,
     * while setDestObject only ever writes "Y" or "N".
     */
    String useLatestVersion;
    String contentState;
    String contentType;
    /**
     * Its accessors are protected, so only this package and subclasses can read or change it.
     */
    int properties;

    /**
     * This form defaults content state to "NORMAL", content type to "NONE" and properties to 0,
     * rather than leaving them null.
     */
    public DestInfo(String destValue_, String destType_, String destName_, int seqNum_, String useLatestVersion_) {
        this.destValue = destValue_;
        this.destType = destType_;
        this.destName = destName_;
        this.seqNum = seqNum_;
        this.useLatestVersion = useLatestVersion_;
        this.contentState = "NORMAL";
        this.contentType = "NONE";
        this.properties = 0;
    }

    public DestInfo(String destValue_, String destType_, String destName_, int seqNum_, String useLatestVersion_, String contentState_, String contentType_, int properties_) {
        this.destValue = destValue_;
        this.destType = destType_;
        this.destName = destName_;
        this.seqNum = seqNum_;
        this.useLatestVersion = useLatestVersion_;
        this.contentState = contentState_;
        this.contentType = contentType_;
        this.properties = properties_;
    }

    /**
     * This value-only form leaves every other reference field null, so getDestObject(1) throws
     * until the latest-version flag is set.
     */
    public DestInfo(String destValue_) {
        this.destValue = destValue_;
        this.destType = null;
        this.destName = null;
        this.seqNum = 0;
        this.useLatestVersion = null;
        this.contentState = null;
        this.contentType = null;
        this.properties = 0;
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

    public void setDestName(String destName_) {
        this.destName = destName_;
    }

    public String getDestName() {
        return this.destName;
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

    protected void setProperties(int properties_) {
        this.properties = properties_;
    }

    protected int getProperties() {
        return this.properties;
    }

    public void setContentType(String contentType_) {
        this.contentType = contentType_;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentState(String contentState_) {
        this.contentState = contentState_;
    }

    public String getContentState() {
        return this.contentState;
    }

    /**
     * Returns the display name only, so an entry built from a value alone returns null here.
     */
    public String toString() {
        return destName;
    }

    /**
     * Destination view: 0 gives the name, 1 the latest-version flag as a Boolean, 2 the content
     * type and 3 the content state; any other index returns the string "Unknown".
     */
    public Object getDestObject(int no) {

        if (no == 0) {
            return destName;
        } else if (no == 1) {
            // Only the exact string "N" yields FALSE; "Y", "" or any other value yields TRUE, and
            // a null flag throws.
            if (useLatestVersion.equals("N")) {
                return Boolean.FALSE;
            } else {
                return Boolean.TRUE;
            }
        } else if (no == 2) {
            return contentType;
        } else if (no == 3) {
            return contentState;
        }
        return "Unknown";
    }

    /**
     * Handles indexes 0 and 1 only; for other indexes it just prints obj. Index 0 requires a
     * String. Index 1 turns Boolean.TRUE or the string "true" into "Y" and anything else into "N".
     */
    public void setDestObject(Object obj, int no) {
        System.out.println(obj);
        if (no == 0) {
            destName = (String)obj;
        }
        if (no == 1) {
            if (obj.toString().equals("true")) {
                useLatestVersion = "Y";
            } else {
                useLatestVersion = "N";
            }
        }
    }

    /**
     * The source view has no latest-version entry, so content type and state shift down to indexes
     * 1 and 2.
     */
    public Object getSrcObject(int no) {

        if (no == 0) {
            return destName;
        } else if (no == 1) {
            return contentType;
        } else if (no == 2) {
            return contentState;
        }
        return "Unknown";
    }

    public void setSrcObject(Object obj, int no) {
        if (no == 0) {
            destName = (String)obj;
        }
    }

    /**
     * Overloads Object.equals rather than overriding it, so equals(Object) and hash-based
     * collections still compare by identity. It matches on destValue alone: two entries with value
     * "7" but different names are equal. This entry's destValue must be non-null.
     */
    public boolean equals(DestInfo dest) {

        if (this.getDestValue().equals(dest.getDestValue())) {
            return true;
        } else {
            return false;
        }
    }


}
