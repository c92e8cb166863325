package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Carries the result of an operation on deleted UOIs: error details, the user, the set id and the
 * affected list.
 */
public class UoiManagement implements Serializable {

   /**
    * Zero and empty strings are the defaults here; the no-argument constructor leaves uoiList
    * null.
    */
   protected int errorCode = 0;

   protected String errorString = "";

   protected String userId = "";

   protected int setId = 0;

   protected DeletedUoiInfo[] uoiList;
   
   /** Whether the operation check is enabled for Assets locked by other users */
   private boolean allowOperationsOnAssetsLockedByOtherUsers = false;

   /**
    * Empty Constructor.
    */
   public UoiManagement() { }

   /**
    * Constructor.
    *
    * @param  code         error code associated with the request
    * @param  t            error string associated with the request
    * @param  user         user id associated with the request
    * @param  id           set id associated with general query
    * @param  list         uoi info list
    */
   public UoiManagement( int code, String t, 
                         String user, int id,
                         DeletedUoiInfo[] list) {
      errorCode = code;
      errorString = t;
      setId = id;
      userId = user;
      uoiList = list;
   }

   /**
    * Set error code. 
    *
    * @param  code         error code
    */
   public void setErrorCode(int code) { errorCode = code; }

   /**
    * Get error code. 
    *
    * @return  error code
    */
   public int getErrorCode() { return errorCode; }

   /**
    * set user id.
    *
    * @param  user         user id
    */
   public void setUserId(String user) { userId = user; }

   /**
    * get user id.
    *
    * @return user id
    */
   public String getUserId() { return userId; }

   /**
    * set set id.
    *
    * @param  id           set id
    */
   public void setSetId( int id ) { setId = id; }

   /**
    * get set id.
    *
    * @return  set id
    */
   public int getSetId() { return setId; } 

   /**
    * set error string.
    *
    * @param  t            error string
    */
   public void setErrorString(String t) { errorString = t; }

   /**
    * get error string.
    *
    * @return  error string
    */
   public String getErrorString() { return errorString; }

   /**
    * set uoi info list.
    *
    * @param  list         deleted uoi info list
    */
   public void setUoiList(DeletedUoiInfo[] list) { uoiList = list; }

   /**
    * get uoi info list.
    *
    * @return  uoi info list
    */ 
   public DeletedUoiInfo[] getUoiList() { return uoiList; }

   /** 
    * some debugging help for the logs.
    *
    * @return string  string that represents this object
    */
   public String toString() {
      return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
  }

public boolean isAllowOperationsOnAssetsLockedByOtherUsers() {
	return allowOperationsOnAssetsLockedByOtherUsers;
}

public void setAllowOperationsOnAssetsLockedByOtherUsers(boolean allowOperationsOnAssetsLockedByOtherUsers) {
	this.allowOperationsOnAssetsLockedByOtherUsers = allowOperationsOnAssetsLockedByOtherUsers;
}

}
