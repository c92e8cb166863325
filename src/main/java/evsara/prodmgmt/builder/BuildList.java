package evsara.prodmgmt.builder;

/** Publication build list details<BR>
 *<b>Description:</b>This class represents a build list detail.
 */
public class BuildList {
  
    /**
     * Plain data holder for one build list; every field stays null or zero until a constructor or
     * setter fills it, and nothing here checks the values.
     */
    private int id;
    private String name;
    private String desc;
    private String notes;
    private String userId;
    /**
     * Kept as a String flag rather than a boolean, so callers compare its text; no value is
     * enforced here.
     */
    private String isPublic;
    /**
     * Dates are held as text exactly as supplied; no parsing or ordering between create and update
     * is done here.
     */
    private String createDt;
    private String updateDt;
    private String status;
    /**
     * Arrays are stored by reference, so a caller changing the array afterwards changes this build
     * list too.
     */
    private BuildListElement[] blElements;
    private BuildListTransformerDefault[] transformers;

    /** Constructor with parameters
     * @param id_ int
     * @param name_ String
     * @param createDt_ String
     * @param updateDt_ String
     * @param userId_ String
     * @param public_ String
     * @param status_ String
     * @param desc_ String
     * @param notes_ String
     * @param blElements_ BuildListElement[]
     * @param transformers_ BuildListTransformerDefault[]
     */
    public BuildList(int id_, String name_, String createDt_, String updateDt_, String userId_, String public_, String status_, String desc_, String notes_, BuildListElement[] blElements_, BuildListTransformerDefault[] transformers_) {
        id = id_; 
        name = name_; 
        createDt = createDt_; 
        updateDt = updateDt_; 
        userId = userId_; 
        isPublic = public_; 
        status = status_; 
        desc = desc_;    
        notes = notes_;         
        // Both arrays are assigned as given and may be null; toString tolerates null for either.
        blElements = blElements_;
        transformers = transformers_;
    }

    /** Default Constructor
     */
    public BuildList() { 
    }

    /**
     * @return id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id_  id_ to be set
     */
    public void setId(int id_) {
        id = id_;
    }

    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name_  name_ to be set
     */
    public void setName(String name_) {
        name = name_;
    }

    /**
     * @return description
     */
    public String getDesc() {
        return desc;
    }

    /**
     * @param desc_  desc_ to be set
     */
    public void setDesc(String desc_) {
        desc = desc_;
    }

    /**
     * @return notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes_  notes_ to be set
     */
    public void setNotes(String notes_) {
        notes = notes_;
    }

    /**
     * @return user Id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId_  userId_ to be set
     */
    public void setUserId(String userId_) {
        userId = userId_;
    }

    /**
     * @return isPublic
     */
    public String getIsPublic() {
        return isPublic;
    }

    /**
     * @param newPublic  isPublic to be set
     */
    public void setIsPublic(String newPublic) {
        isPublic = newPublic;
    }

    /**
     * @return create date
     */
    public String getCreateDt() {
        return createDt;
    }

    /**
     * @param createDt_  createDt_ to be set
     */
    public void setCreateDt(String createDt_) {
        createDt = createDt_;
    }

    /**
     * @return update date
     */
    public String getUpdateDt() {
        return updateDt;
    }

    /**
     * @param updateDt_  updateDt_ to be set
     */
    public void setUpdateDt(String updateDt_) {
        updateDt = updateDt_;
    }

    /**
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status_  status_ to be set
     */
    public void setStatus(String status_) {
        status = status_;
    }

    /**
     * @return BuildListElement[]
     */
    public BuildListElement[] getBlElements() {
        return blElements;
    }

    /**
     * @param blElements_  blElements_ to be set
     */
    public void setBlElements(BuildListElement[] blElements_) {
        blElements = blElements_;
    }
    
    /**
     * @return BuildListTransformerDefault[]
     */
    public BuildListTransformerDefault[] getTransformers() {
        return transformers;
    }

    /**
     * @param transformers_  transformers_ to be set
     */
    public void setTransformers(BuildListTransformerDefault[] transformers_) {
        transformers = transformers_;
    } 
    
    /**
     * @return buildlist contents in string format
     */
    public String toString() {
        // Builds a debug string; null fields print as "null" because string concatenation converts
        // them.
        StringBuffer s = new StringBuffer();

        s.append("\n[id: " + String.valueOf(id) + " | ");
        s.append("name: " + name + " | ");
        s.append("desc: " + desc + " | ");
        s.append("notes: " + notes + " | ");
        s.append("userId: " + userId + " | ");
        // The separator after isPublic has no leading space, unlike the other fields, so text
        // parsing this output must allow for it.
        s.append("isPublic: " + isPublic + "|");      
        s.append("createDt: " + createDt + " | ");
        s.append("updateDt: " + updateDt + " | ");
        s.append("status: " + status + " | ");
      

        // A null element array is skipped, while an empty one adds nothing, so both print the
        // same.
        if (blElements != null) { 
            for (int i=0; i <blElements.length;i++) {
                // Each entry uses the element's own toString, which starts with a newline; a null
                // entry prints "null".
                s.append("\nblElements[" + i + "]: " + blElements[i] + " | ");
            }
        }

        if (transformers != null) { 
            for (int i=0; i < transformers.length; i++) {
                s.append("\ntransformers[" + i + "]: " + transformers[i] + " | ");
            }
        }
        s.append("]");
        return s.toString();
    } 
}
