/*
 * Collects Reason objects in a Vector. addReason appends, and getReasons copies them in insertion
 * order into a new array sized to the Vector.
 */
package evsara.sets;

import java.util.Enumeration;
import java.util.Vector;

import evsara.common.common.Data;

@Deprecated
public class Status implements Data {
	private Vector status = new Vector();

	public Vector getStatus() {
		return status;
	}

	public void setStatus(Vector status) {

		this.status = status;
	}

	public void addReason(Reason rsn) {
		status.addElement(rsn);
	}

	public Reason[] getReasons() {
		Reason[] reason;
		Enumeration enumer;
		int ix = 0;
		reason = new Reason[status.size()];
		enumer = status.elements();
		while (enumer.hasMoreElements()) {
			// The cast throws ClassCastException if setStatus installed a Vector holding a
			// non-Reason.
			reason[ix++] = (Reason) enumer.nextElement();
		}
		return reason;
	}
}
