package com.eldanex.entity.lock;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Final, so the reflective toString sees the whole field set. All fields are mutable and none is
 * checked for null.
 */
public final class LockDetails implements Serializable {

	/**
	 * String constant for a lock detail type of unit lock.
	 */
	public final static String LOCK_TYPE_UNIT = "UNIT_LOCK";

	/**
	 * String constant for a lock detail type of content lock.
	 */
	public final static String LOCK_TYPE_CONTENT = "CONTENT_LOCK";

	/** Id of a locked teams unit. */
	private TeamsIdentifier _idOfLockedUnit;

	/** Id of the user who currently owns the lock. */
	private TeamsIdentifier _currentLockOwnerId;

	/** The date on which this object is currently locked. */
	private Date _lockDate;

    /** The type of lock, such as UNIT_LOCK or CONTENT_LOCK */
    private String _lockType;

	/**
	 * Constructs a LockDetails object.
	 * 
	 * @param idOfLockedEntity <code>TeamsIdentifier</code> whose lock this object holds details for
	 * @param currentLockOwnerId <code>TeamsIdentifier</code> for the current user who locked an entity
	 * @param lockDate Date at which an entity was locked.
	 * @param lockType the type of lock
	 */
	public LockDetails(TeamsIdentifier idOfLockedEntity,
			TeamsIdentifier currentLockOwnerId, Date lockDate, String lockType) {
		// The constructor goes through the public setters, so it stores exactly what each setter
		// stores.
		setIdOfLockedUnit(idOfLockedEntity);
		setCurrentLockOwnerId(currentLockOwnerId);
		setLockDate(lockDate);
		// Any string is accepted; LOCK_TYPE_UNIT and LOCK_TYPE_CONTENT are the declared values.
		setLockType(lockType);
	}

	/**
	 * Gets the id of the user who current owns the lock for this entity.
	 */
	public TeamsIdentifier getCurrentLockOwnerId() {
		return _currentLockOwnerId;
	}

	/**
	 * Set user id belonging to current owner.
	 * 
	 * @param currentLockOwnerId
	 *            <code>TeamsIdentifier</code> for the current lock owner of an entity
	 */
	public void setCurrentLockOwnerId(TeamsIdentifier currentLockOwnerId) {
		this._currentLockOwnerId = currentLockOwnerId;
	}

	/*
	 * Id of a locked teams unit.
	 */
	public TeamsIdentifier getIdOfLockedUnit() {
		return _idOfLockedUnit;
	}

	/**
	 * Set idOfLockedUnit identity for this object.
	 * 
	 * @param idOfLockedUnit
	 *            units to set
	 */
	public void setIdOfLockedUnit(TeamsIdentifier idOfLockedUnit) {
		this._idOfLockedUnit = idOfLockedUnit;
	}

	/**
	 * The date on which this object was locked.
	 */
	public Date getLockDate() {
		// The stored Date is returned as is, so a caller that changes it changes this object.
		return _lockDate;
	}

	/**
	 * Set date of lock.
	 */
	public void setLockDate(Date lockDate) {
		this._lockDate = lockDate;
	}

    /**
     * Getter of the lock type.
     */
    public String getLockType(){
        return _lockType;
    }

    /**
     * Setter of the lock type.
     */
    public void setLockType(String lockType){
        _lockType = lockType;
    }

	/**
     * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Reflection prints every field, including the owner and unit ids.
		return ToStringBuilder
				.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
