package evsara.prodmgmt.builder;

/** Group of parameters passed in calling method 
 *<b>Description:</b> This is a group of parameter for calling getBuildListDetail() method.
 */
public class BuildListDetailRequest {
    /**
     * Bundles the arguments of one detail lookup into a single object.
     */
    private String userId;
    private int id;
    /**
     * Passed through as given; its accepted values are not checked here.
     */
    private String flag;
  
    /** Constructor with parameters
     * @param userId_  String
     * @param id_      int
     * @param flag_    String
     */
    public BuildListDetailRequest(String userId_, int id_, String flag_) {
        // Goes through the setters, so any check later added to a setter also applies here.
        setUserId(userId_);
        setId(id_);
        setFlag(flag_);
    }

    /**
     * @return userId
     */
    public String getUserId () {      
        return userId; 
    }
    
    /**
     * @param userId_  userId_ to be set
     */
    public void setUserId (String userId_) {
        userId = userId_;
    }
    
    /**
     * @return id
     */
    public int getId () {        
        return id; 
    }
    
    /**
     * @param id_  id_ to be set
     */
    public void setId (int id_) {
        id = id_; 
    }
    
    /**
     * @return flag
     */
    public String getFlag() {
        return flag;
    }

    /**
     * @param flag_ String
     */
    public void setFlag(String flag_) {
        flag = flag_;
    }    
}
