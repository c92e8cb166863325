package evsara.prodmgmt.builder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Build list element properties<BR>
 *<b>Description:</b>This class represents a build list element.
 */
public class BuildListElement {
    /**
     * Shared logger; equals writes every comparison at error level, so that log fills up when
     * elements are compared often.
     */
    private static final Log log = LogFactory.getLog(BuildListElement.class);

    /**
     * One entry of a build list. Which of uoiId, setId or srchId matters depends on elementType,
     * and equals compares only that one.
     */
    private int id;
    private int seqNum;
    private String name;
    private String desc;
    private String elementType;
    private String uoiId;
    private String logicalUoiId;
    /**
     * Zero-valued ints mean "not set" for elements whose type does not use them.
     */
    private int setId;
    private int srchId;
    /**
     * Kept as a String flag like the other yes/no fields, not a boolean.
     */
    private String isLatestVersion;
    private int transformerId;
    private String transformerArgs;
    private String externalUtility;
    private String externalUtilityFilename;
    private String notes;
    private String uoiContentType;
    private String memo;
    /**
     * Starts true for both constructors; only setIsValid changes it.
     */
    private boolean isValid = true;

    /** Constructor with parameters
     * @param id_ int 
     * @param seqNum_ int 
     * @param name_ String 
     * @param desc_ String 
     * @param elementType_ String 
     * @param uoiId_ String  
     * @param logicalUoiId_ String 
     * @param setId_ int 
     * @param srchId_ int 
     * @param isLatestVersion_ String 
     * @param transformerId_ int 
     * @param transformerArgs_ String 
     * @param externalUtility_ String 
     * @param externalUtilityFilename_ String 
     * @param notes_ String 
     * @param uoiContentType_ String 
     * @param memo_ String 
     */
    public BuildListElement(int id_, int seqNum_, String name_, String desc_, String elementType_, String uoiId_, String logicalUoiId_, int setId_, int srchId_, String isLatestVersion_, int transformerId_, String transformerArgs_, String externalUtility_, String externalUtilityFilename_, String notes_, String uoiContentType_, String memo_) {
       // Fields are copied straight from the arguments with no checks, so nulls are kept.
       id = id_;
       seqNum = seqNum_;
       name = name_;
       desc = desc_;
       elementType = elementType_;
       uoiId = uoiId_;
       logicalUoiId = logicalUoiId_;
       setId = setId_;
       srchId = srchId_;
       isLatestVersion = isLatestVersion_;
       transformerId = transformerId_;
       transformerArgs = transformerArgs_;
       externalUtility = externalUtility_;
       externalUtilityFilename = externalUtilityFilename_;
       notes = notes_;
       uoiContentType = uoiContentType_;
       memo = memo_;
    }
    
    /** Constructor with no parameters
     */
    public BuildListElement() {
        
    }

    /**
     * @return id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id_ int
     */
    public void setId(int id_) {
        id = id_;
    }

    /**
     * @return seqNum
     */
    @Deprecated
    public int getSeqNum() {
        return seqNum;
    }

    /**
     * @param seqNum_ int
     */
    @Deprecated
    public void setSeqNum(int seqNum_) {
        seqNum = seqNum_;
    }

    /**
     * @return name
     */
    @Deprecated
    public String getName() {
        return name;
    }

    /**
     * @param name_ String
     */
    @Deprecated
    public void setName(String name_) {
        name = name_;
    }

    /**
     * @return desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * @param desc_ String
     */
    public void setDesc(String desc_) {
        desc = desc_;
    }

    /**
     * @return elementType
     */
    public String getElementType() {
        return elementType;
    }

    /**
     * @param elementType_ String
     */
    public void setElementType(String elementType_) {
        elementType = elementType_;
    }

    /**
     * @return uoiId
     */
    public String getUoiId() {
        return uoiId;
    }

    /**
     * @param uoiId_ String
     */
    public void setUoiId(String uoiId_) {
        uoiId = uoiId_;
    }

    /**
     * @return logical uoi id
     */
    @Deprecated
    public String getLogicalUoiId() {
        return logicalUoiId;
    }

    /**
     * @param logicalUoiId_  String
     */
    @Deprecated
    public void setLogicalUoiId(String logicalUoiId_) {
        logicalUoiId = logicalUoiId_;
    }

    /**
     * @return setId
     */
    public int getSetId() {
        return setId;
    }

    /**
     * @param setId_ int 
     */
    public void setSetId(int setId_) {
        setId = setId_;
    }

    /**
     * @return srchId
     */
    public int getSrchId() {
        return srchId;
    }

    /**
     * @param srchId_ int
     */
    public void setSrchId(int srchId_) {
        srchId = srchId_;
    }

    /**
     * @return isLatestVersion
     */
    public String getIsLatestVersion() {
        return isLatestVersion;
    }

    /**
     * @param isLatestVersion_  String
     */
    public void setIsLatestVersion(String isLatestVersion_) {
        isLatestVersion = isLatestVersion_;
    }

    /**
     * @return transformerId 
     */
    public int getTransformerId() {
        return transformerId;
    }

    /**
     * @param transformerId_ int
     */
    public void setTransformerId(int transformerId_) {
        transformerId = transformerId_;
    }

    /**
     * @return transformerArgs
     */
    public String getTransformerArgs() {
        return transformerArgs;
    }

    /**
     * @param transformerArgs_ String
     */
    public void setTransformerArgs(String transformerArgs_) {
        transformerArgs = transformerArgs_;
    }

    /**
     * @return externalUtility
     */
    public String getExternalUtility() {
        return externalUtility;
    }

    /**
     * @param externalUtility_ String
     */
    public void setExternalUtility(String externalUtility_) {
        externalUtility = externalUtility_;
    }

    /**
     * @return externalUtilityFilename
     */
    @Deprecated
    public String getExternalUtilityFilename() {
        return externalUtilityFilename;
    }

    /**
     * @param externalUtilityFilename_ String
     */
    @Deprecated
    public void setExternalUtilityFilename(String externalUtilityFilename_) {
        externalUtilityFilename = externalUtilityFilename_;
    }

    /**
     * @return notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes_ String
     */
    public void setNotes(String notes_) {
        notes = notes_;
    }

    /**
     * @return uoiContentType
     */
    @Deprecated
    public String getUoiContentType() {
        return uoiContentType;
    }

    /**
     * @param uoiContentType_ String
     */
    @Deprecated
    public void setUoiContentType(String uoiContentType_) {
        uoiContentType = uoiContentType_;
    }

    /**
     * @return memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @param memo_  String
     */
    public void setMemo(String memo_) {
        memo = memo_;
    }

    /**
     * @return whether the element is valid
     */
    public boolean getIsValid() {
        return isValid;
    }

    /**
     * @param valid boolean to be set
     */
    public void setIsValid(boolean valid) {
        isValid = valid;
    }
    
    
    /**  
     * @return buildlistElement contents in string format
     */
    public String toString() {
        // Lists every field, deprecated ones included; null strings print as "null".
        StringBuffer s = new StringBuffer();
        
        s.append("\n[id: " + String.valueOf(id) + " | ");
        s.append("seqNum: " + String.valueOf(seqNum) + " | ");
        s.append("name: " + name + " | ");
        s.append("desc: " + desc + " | ");
        s.append("elementType: " + elementType + " | ");
        s.append("uoiId: " + uoiId + " | ");
        s.append("logicalUoiId: " + logicalUoiId + " | ");
        s.append("setId: " + String.valueOf(setId) + " | ");
        s.append("srchId: " + String.valueOf(srchId) + " | ");
        s.append("isLatestVersion: " + isLatestVersion + " | ");
        s.append("transformerId: " + String.valueOf(transformerId) + " | ");
        s.append("transformerArgs: " + transformerArgs + " | ");
        s.append("externalUtility: " + externalUtility + " | ");
        s.append("externalUtilityFilename: " + externalUtilityFilename + " | ");
        s.append("notes: " + notes + " | ");
        s.append("uoiContentType: " + uoiContentType + " | ");
        s.append("memo: " + memo + "]");

        return s.toString();
    }
    
    /** Compare two BuildListElements
     * @param elt BuildListElement
     * @return true if both refer to the same asset, search or set; false otherwise
     */
    public boolean equals(BuildListElement elt) {
        // Throws NullPointerException if elt is null or its elementType is null; this element's
        // own null type only gives false.
        if (elt.getElementType().equals(this.elementType)) {
            if (elt.getElementType().equals(BuildListConstants.ASSET)) {
                // Evaluates uoiId.equals twice and throws if elt's uoiId is null. The log line
                // runs before the result is returned.
                log.error(elt.getUoiId() + " =? " + this.uoiId + " => " + elt.getUoiId().equals(this.uoiId));
                return elt.getUoiId().equals(this.uoiId);
            } else if (elt.getElementType().equals(BuildListConstants.SEARCH)) {
                log.error(elt.getSrchId() + " =? " + this.srchId + " => " + (elt.getSrchId() == this.srchId));
                // SEARCH and SET compare int ids, e.g. srchId 12 against 12 gives true; unset ids
                // of 0 also match each other.
                return elt.getSrchId() == this.srchId;
            } else if (elt.getElementType().equals(BuildListConstants.SET)) {
                log.error(elt.getSetId() + " =? " + this.setId + " => " + (elt.getSetId() == this.setId));
                return elt.getSetId() == this.setId;
            } else {
                // Reached for matching types other than ASSET, SEARCH or SET, such as PDL, EXTPROG
                // or STXT; such elements never compare equal.
                log.error("Don't know what I'm comparing?? This message should never appear");
                return false;
            }
        }
        //Can't be equal if different element types
        return false;
        
    }

}
