// Stand-in for the DAM application server's transaction manager (a host, not rebuilt): the
// UserTransaction its naming service hands out. It keeps the status of the calling thread's
// transaction; there are no resources to enlist.
package standin.server;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * Moves a per-thread status code between no transaction, active and marked for rollback; commit
 * and rollback only reset that code, as nothing is enlisted to write or undo.
 */
class StandInUserTransaction implements UserTransaction {

	private final ThreadLocal<Integer> status = new ThreadLocal<Integer>() {
		@Override
		protected Integer initialValue() {
			return Integer.valueOf(Status.STATUS_NO_TRANSACTION);
		}
	};

	public void begin() throws NotSupportedException, SystemException {
		if (getStatus() != Status.STATUS_NO_TRANSACTION) {
			throw new NotSupportedException("A transaction is already active on this thread");
		}
		status.set(Integer.valueOf(Status.STATUS_ACTIVE));
	}

	public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
			SecurityException, IllegalStateException, SystemException {
		int s = getStatus();
		if (s == Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("No transaction on this thread");
		}
		status.set(Integer.valueOf(Status.STATUS_NO_TRANSACTION));
		if (s == Status.STATUS_MARKED_ROLLBACK) {
			throw new RollbackException("The transaction was marked for rollback");
		}
	}

	public void rollback() throws IllegalStateException, SecurityException, SystemException {
		if (getStatus() == Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("No transaction on this thread");
		}
		status.set(Integer.valueOf(Status.STATUS_NO_TRANSACTION));
	}

	public void setRollbackOnly() throws IllegalStateException, SystemException {
		if (getStatus() == Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("No transaction on this thread");
		}
		status.set(Integer.valueOf(Status.STATUS_MARKED_ROLLBACK));
	}

	public int getStatus() throws SystemException {
		return status.get().intValue();
	}

	/**
	 * The timeout is ignored here, while a JTA transaction manager applies it to transactions
	 * begun afterwards on the thread.
	 */
	public void setTransactionTimeout(int seconds) throws SystemException {
	}
}
