/*
 * Describes a serializable link endpoint as a type string and a value string, both settable;
 * toString joins them with one space, so type "DOC" and value "42" give "DOC 42".
 */
package evsara.uoi.engine.link;

import java.io.Serializable;

public class LinkEndpt implements Serializable {
    String endptType;
    String endptValue;

    public LinkEndpt(String endptType_, String endptValue_) {
        this.endptType =  endptType_;
        this.endptValue = endptValue_;
    }

    public void setEndptType(String endptType_) {
        this.endptType = endptType_;
    }

    public String getEndptType() {
        return this.endptType;
    }

    public void setEndptValue(String endptValue_) {
        this.endptValue = endptValue_;
    }

    public String getEndptValue() {
        return this.endptValue;
    }

    public String toString() {
        return endptType + " " + endptValue ;
    }
}
