package evsara.prodmgmt.builder;

/** Publication build list summary information.<BR>
 *<b>Description:</b>This class represents a summary information of a buildlist.
 */
public class BuildListSummary {
    /**
     * Light summary row for a build list. The short constructor leaves userId and both dates null.
     */
    private int id;
    private String name;
    private String desc;
    private String userId;
    private String createDate;
    private String updateDate;
    private String status;
    private String isPublic;

    /** Constructor with parameters. This constructor will compose summary only.
     * @param id_ int
     * @param name_ String
     * @param desc_ String
     * @param status_ String
     * @param isPublic_ String
     */
    public BuildListSummary(int id_, String name_, String desc_, String status_, String isPublic_) {
        // Uses the setters, so the long constructor gets the same treatment through this call.
        setId(id_);
        setName(name_);
        setDesc(desc_);
        setStatus(status_);
        setIsPublic(isPublic_);

    }

    /** Constructor with parameters. This constructor will compose summary in detail.
     * @param id_ int
     * @param name_ String
     * @param desc_ String
     * @param user_ String
     * @param cDate_ String
     * @param uDate_ String
     * @param stat_ String
     * @param ispub_ String
     */
    public BuildListSummary(int id_, String name_, String desc_, String user_, String cDate_, String uDate_, String stat_, String ispub_) {
        // Must come first in the constructor; it fills the five common fields before the extra
        // three are set.
        this(id_, name_, desc_, stat_, ispub_);    //Call another constructor

        setUserId(user_);
        setCreateDate(cDate_);
        // Dates are stored as text with no format check.
        setUpdateDate(uDate_);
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
     * @return build list name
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
     * @return build list description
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
     * @return user Id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param newUser  userId to be set
     */
    public void setUserId(String newUser) {
        userId = newUser;
    }

    /**
     * @return create date
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * @param newDate  create date to be set
     */
    public void setCreateDate(String newDate) {
        createDate = newDate;
    }

    /**
     * @return update date
     */
    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * @param newDate  update date to be set
     */
    public void setUpdateDate(String newDate) {
        updateDate = newDate;
    }

    /**
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param newStatus_  status to be set
     */
    public void setStatus(String newStatus_) {
        status = newStatus_;
    }

    /**
     * @return String
     */
    public String getIsPublic() {
        return isPublic;
    }

    /**
     * @param newPublicFlag_ flag to be set
     */
    public void setIsPublic(String newPublicFlag_) {
        isPublic = newPublicFlag_;
    }

    /**
     * Debug output; unset fields from the short constructor print as "null".
     */
    public String toString() {
        StringBuffer s = new StringBuffer();

        s.append("\n[id: " + String.valueOf(id) + " | ");
        s.append("name: " + name + " | ");
        s.append("desc: " + desc + " | ");
        s.append("userId: " + userId + " | ");
        s.append("createDate: " + createDate + " | ");
        s.append("updateDate: " + updateDate + " | ");
        s.append("status: " + status + " | ");
        s.append("isPublic: " + isPublic + "]");

        return s.toString();

    }
}
