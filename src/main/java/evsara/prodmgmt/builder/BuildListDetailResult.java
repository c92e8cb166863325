package evsara.prodmgmt.builder;

/** buildlistdetail in a BuildList obj format. <br>
 *<b>Description:</b> This is the result of the getBuildListDetail() method.
 */
public class BuildListDetailResult {
    /**
     * Pairs a status with the fetched build list; buildList may be null, so check the status
     * first.
     */
    private String statMsg;
    private int statNum;
    private BuildList buildList; 

    /** Constructor with parameters
     * @param statMsg_    String
     * @param statNum_    int
     * @param buildList_  BuildList
     */
    public BuildListDetailResult(String statMsg_, int statNum_, BuildList buildList_) {
        statMsg = statMsg_;
        // Numeric status; its success value is not defined in this class.
        statNum = statNum_;
        buildList = buildList_;
    }

    /**
     * @return status message string
     */
    public String getStatMsg() {
        return statMsg;
    }
    
    /**
     * @return status message integer number
     */
    public int getStatNum() {
        return statNum;
    }

    /**
     * @return buildlist object
     */    
    public BuildList getBuildList() {
        return buildList;
    }    
}
