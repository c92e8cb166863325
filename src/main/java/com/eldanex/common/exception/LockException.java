package com.eldanex.common.exception;

import com.eldanex.entity.lock.LockDetails;
import com.eldanex.entity.lock.LockFailedData;

import java.io.Serializable;

/**
 * LockException is a more specialized form of the {@link BaseTeamsException} class 
 * that adds the {@link LockFailedData} object.
 *
 */
public class LockException extends BaseTeamsException implements Serializable
{
    
    /** The {@link LockFailedData} object */
    private LockFailedData _lockFailedData;
    
    /**
     * Constructs a lock exception from a {@link LockFailedData} object.
     */
    public LockException(LockFailedData lockData)
    {
    	// The error code, message id and debug message are set before the lock data is stored, so
    	// they come only from the constructor argument; a null argument fails here with a
    	// NullPointerException.
    	this.setErrorInfo(lockData);
        this.setLockFailedData(lockData);
    }

    /**
     * Sets the error code, message id and debug message for the lock failure.
     * 
     * @param lockData The {@link LockFailedData} object.
     */
    private void setErrorInfo(LockFailedData lockData)
    {
        ErrorCode errorCode;
        String messageId;

    	// The failure is matched against the enum one case at a time. Any value not listed,
    	// including a null failure, falls through to the generic lock-failed code.
    	if( LockFailedData.LockFailureEnum.LOCKED_BY_ANOTHER_USER.equals(
    			lockData.getFailure()))
    	{
    		errorCode = ErrorCode.ASSET.LOCKED_BY_ANOTHER_USER;
    		messageId = "message.error.asset.asset-locked-by-other-user";
    	}
    	else if( LockFailedData.LockFailureEnum.USER_DOES_NOT_HAVE_PERMISSION.equals(
    			lockData.getFailure()))
    	{
    		errorCode = ErrorCode.ASSET.PERM_DENIED_CONTENT_EDIT;
    		messageId = "message.error.asset.content.edit.nopermission";
    	}
    	else if( LockFailedData.LockFailureEnum.ENTITY_DELETED.equals(
    			lockData.getFailure()))
    	{
    		errorCode = ErrorCode.ASSET.ASSET_DELETED;
    		messageId = "message.error.asset.lock-failed-because-asset-deleted";
    	}
        else if (LockFailedData.LockFailureEnum.LOCK_CRITERIA_NOT_MET.equals(
                lockData.getFailure()))
        {
            errorCode = ErrorCode.ASSET.LOCK_CRITERIA_NOT_MET;
            messageId = "message.error.asset.lock-criteria-not-met";
        }
        else if (LockFailedData.LockFailureEnum.NOT_LATEST_VERSION.equals(
                lockData.getFailure()))
        {
            errorCode = ErrorCode.ASSET.NOT_LATEST_VERSION;
            messageId = "message.error.asset.not-latest-version";
        }
    	else
    	{
    		errorCode = ErrorCode.COMMON.GEN;
    		messageId = "message.error.asset.lock-failed";
    	}
    	
    	// The message id set here has to stay in step with the error code chosen above, because
    	// both are picked on the same branch.
    	super.setErrorCode( errorCode );
        super.setMessageId(messageId);
        // The debug text dereferences the lock details, so lock data that has no details fails
        // here and not at throw time.
        String message = buildExceptionStringFromLockDetails(lockData);
        this.setDebugMessage(message);
    }
    

    
    /**
     * Creates an exception string from lock details.
     * 
     * @param lockData The {@link LockFailedData} object.
     * 
     * @return The exception string.
     */
    private static String buildExceptionStringFromLockDetails(
            LockFailedData lockData)
    {
        LockDetails lockDetails = lockData.getLockDetails();
        
        // An initial capacity of 255 is only a sizing hint, and the buffer grows past it for long
        // ids.
        StringBuffer msgBuf = new StringBuffer( 255 );
        
        msgBuf.append( "The unit with id " )
              .append( lockDetails.getIdOfLockedUnit() )
              .append( " could not be locked" );
        
        // This calls equals on the failure itself, so a null failure throws here even though the
        // branch chain above treats it as generic.
        LockFailedData.LockFailureEnum failure = lockData.getFailure();
        
        // USER_DOES_NOT_HAVE_PERMISSION and any other unlisted failure get no reason suffix. The
        // text then ends at "could not be locked".
        if (failure.equals(LockFailedData.LockFailureEnum.LOCKED_BY_ANOTHER_USER))
        {
            msgBuf.append(" because the lock is currently held by ")
                  .append( lockDetails.getCurrentLockOwnerId() );
        }
        else if (failure.equals(LockFailedData.LockFailureEnum.LOCK_CRITERIA_NOT_MET))
        {
            msgBuf.append(" because it failed one or more criteria for locking.");
        }
        else if (failure.equals(LockFailedData.LockFailureEnum.ENTITY_DELETED))
        {
            msgBuf.append(" because it has been deleted.");
        }
        else if (failure.equals(LockFailedData.LockFailureEnum.NOT_LATEST_VERSION))
        {
            msgBuf.append(" because it is not latest version");
        }
        
        return msgBuf.toString();
    }
    
    /**
     * Returns the {@link LockFailedData} object.
     * 
     * @return {@link LockFailedData} object.
     */
    public LockFailedData getLockFailedData()
    {
        return _lockFailedData;
    }

    
    /**
     * Set the {@link LockFailedData} object.
     * 
     * @param lockFailedData The {@link LockFailedData} object.
     */
    public void setLockFailedData(LockFailedData lockFailedData)
    {
        _lockFailedData = lockFailedData;
    }

}
