package evsara.common.common;

import java.util.Date;

/**
 * Answer to a lock request: a status code (0 when the lock was granted) and the time the lock was
 * taken.
 */
public class LockStatus implements Data {
	/**
	 * 0 when the lock was granted; other codes are not interpreted here.
	 */
	private int status;
	private Date lockDate;

	public LockStatus(int status, Date lockDate) {
		this.status = status;
		this.lockDate = lockDate;
	}
}
