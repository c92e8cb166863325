/*
 * Identifies a stored document by user id and section; equals compares both parts, and hashCode
 * hashes their concatenation, so equal ids always share a hash.
 */
package evsara.xmlds.data;

public class DocumentId {

    private String user_id_ = null;
    private String section_ = null;
    private String hashKey_ = null;

    public DocumentId(String user_id, String section) {
        user_id_ = user_id;
        section_ = section;
        setHashKey();
    }

    public String getUserId() {
        return user_id_;
    }

    public String getSection() {
        return section_;
    }

    public int hashCode() {
        return hashKey_.hashCode();
    }

    /**
     * User "u1" and section "s2" give the key "u1s2"; a null user id makes new StringBuffer throw
     * NullPointerException.
     */
    private void setHashKey() {
        StringBuffer buf = new StringBuffer(user_id_);
        buf.append(section_);
        hashKey_ = buf.toString();
    }

    public boolean equals(Object obj) {
        DocumentId id = (DocumentId) obj;
        return (user_id_.equals(id.getUserId()) &&
                section_.equals(id.getSection()));
    }
}
