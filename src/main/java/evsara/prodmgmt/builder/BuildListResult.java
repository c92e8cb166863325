package evsara.prodmgmt.builder;

/** buildlist in an array of BuildListSummary obj format. <br>
 *<b>Description:</b> This is the result of the getBuildListSumList() method.
 */
public class BuildListResult {
    /**
     * Status plus the summaries found; the summary array may be null or empty.
     */
    private String statMsg;
    private int statNum;
    private BuildListSummary[] buildLists;

    /** Constructor with parameters
     * @param statMsg_  String 
     * @param statNum_  int
     * @param buildLists_ BuildListSummary[]
     */
    public BuildListResult(String statMsg_, int statNum_, BuildListSummary[] buildLists_) {
        statMsg = statMsg_;
        // Numeric status; which values mean success is not defined here.
        statNum = statNum_;
        buildLists = buildLists_;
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
     * @return an array of buildList summaries
     */
    public BuildListSummary[] getBuildLists() {
        // Returns the stored array itself, so changes to it are shared.
        return buildLists;
    } 
}
