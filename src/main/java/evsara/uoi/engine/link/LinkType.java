/*
 * Describes a serializable link type as a set of strings: its code and display name, the code and
 * name of its reciprocal type, a latest-version setting, a behavior, a status and a description.
 * Display uses the name through toString and through the indexed getRelObject/setRelObject pair,
 * where only index 0 is mapped.
 */
package evsara.uoi.engine.link;

import java.io.Serializable;

public class LinkType implements Serializable {
    String code;
    String name;
    String recipCode;
    String recipName;
    String useLatest;
    String behavior;
    String status;
    String descr;

    public LinkType(String code_, String name_, String recipCode_, String recipName_, String useLatest_, String behavior_, String status_, String descr_) {
        this.code = code_;
        this.name = name_;
        this.recipCode = recipCode_;
        this.recipName = recipName_;
        this.useLatest = useLatest_;
        this.behavior = behavior_;
        this.status = status_;
        this.descr = descr_;
    }

    /**
     * This code-only form fills every other field with an empty string, so its getters return ""
     * rather than null, and toString returns "" until a name is set.
     */
    public LinkType(String code_) {
        this.code = code_;
        this.name = "";
        this.recipCode = "";
        this.recipName = "";
        this.useLatest = "";
        this.behavior = "";
        this.status = "";
        this.descr = "";
    }

    public void setCode(String code_) {
        this.code = code_;
    }

    public String getCode() {
        return this.code;
    }

    public void setName(String name_) {
        this.name = name_;
    }

    public String getName() {
        return this.name;
    }

    public void setRecipCode(String recipCode_) {
        this.recipCode = recipCode_;
    }

    public String getRecipCode() {
        return this.recipCode;
    }

    public void setRecipName(String recipName_) {
        this.recipName = recipName_;
    }

    public String getRecipName() {
        return this.recipName;
    }

    public void setUseLatest(String useLatest_) {
        this.useLatest = useLatest_;
    }

    public String getUseLatest() {
        return this.useLatest;
    }

    public void setBehavior(String behavior_) {
        this.behavior = behavior_;
    }

    public String getBehavior() {
        return this.behavior;
    }

    public void setStatus(String status_) {
        this.status = status_;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDescr(String descr_) {
        this.descr = descr_;
    }

    public String getDescr() {
        return this.descr;
    }

    public String toString() {
        return name;
    }

    /**
     * Index 0 returns the name; any other index returns the string "Unknown".
     */
    public Object getRelObject(int no) {
        if (no == 0) {
            return name;
        }
        return "Unknown";
    }

    /**
     * Index 0 requires a String and replaces the name; any other index is ignored.
     */
    public void setRelObject(Object obj, int no) {
        if (no == 0) {
            this.name = (String)obj;
        }
    }


}
