package com.eldanex.entity.lock;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Pairs the reason a lock failed with details of the lock in place. Either may be null after the
 * no-argument constructor.
 */
public class LockFailedData implements Serializable {

	/**
	 * Callers may match on these names, so renaming a constant changes behavior.
	 */
	public enum LockFailureEnum {
		/** Indicates another user currently owns the lock.*/
		LOCKED_BY_ANOTHER_USER,
		/** Indicates current lock criteria has not been met.*/
		LOCK_CRITERIA_NOT_MET,	
		/** Indicates the attempt to set a lock has been ignored. */
		LOCK_ATTEMPT_IGNORED,
		/** Indicates the entity has been deleted. */
		ENTITY_DELETED,
		/** Indicates the current user does not have permission to lock. */
		USER_DOES_NOT_HAVE_PERMISSION,
		/** Indicates the Asset version being lock is not the latest version. */
		NOT_LATEST_VERSION,
		/** Indicates the Asset is a metadata only asset. */
		METDATA_ONLY_ASSET,
		/** Indicates the Asset is already locked. */
		ALREADY_LOCKED
	}

	/** The reason why the lock has failed. */
	private LockFailureEnum _failure;
	
	/** Details about items currently locked.*/
	private LockDetails _lockDetails;

	/**
	 * Constructs a LockFailedData data object.
	 */
	public LockFailedData() {
	}

	/**
	 * Constructs a LockFailedData object.  This will contain information about
	 * the entity's lock failure.
	 * 
	 * @param failure lock failure enum
	 * @param lockDetails LockDetails object
	 */
	public LockFailedData(LockFailureEnum failure, LockDetails lockDetails) {
		// Both values are stored as given, with no check that they agree.
		setFailure(failure);
		setLockDetails(lockDetails);
	}
	
	/*
	 * Gets the type of failure that occurred.
	 */
	public LockFailureEnum getFailure() {
		return _failure;
	}

	/**
	 * Sets failure.  Indicates the reason why the lock has failed.
	 * 
	 * @param failureEnum
	 *            lock failure enum
	 */
	public void setFailure(LockFailureEnum failureEnum) {
		this._failure = failureEnum;
	}

	/**
     * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Reflection includes the nested LockDetails through its own toString.
		return ToStringBuilder
				.reflectionToString(this, CommonToStringStyle.getStyle());
	}

	/**
	 * The lock details.
	 */
	public LockDetails getLockDetails() {
		return _lockDetails;
	}

	/**
	 * Sets lock details.
	 * 
	 * @param lockDetails
	 *            details of the lock information
	 */
	public void setLockDetails(LockDetails lockDetails) {
		this._lockDetails = lockDetails;
	}

}
