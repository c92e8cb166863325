package evsara.sets;

import evsara.common.common.Data;

/**
 * Pairs a fixed message with a message built at run time. Both are null until set.
 */
@Deprecated
public class Reason implements Data {
	private String staticMsg;
	private String dynamicMsg;

	/**
	 * Retrieve the dynamic message.
	 * @return The dynamic message
	 */
	public String getDynamicMsg() {
		return dynamicMsg;
	}

	/**
	 * Sets this member
	 * @param msg to set
	 */
	public void setDynamicMsg(String msg) {
		this.dynamicMsg = msg;
	}

	/**
	 * Retrieve the static message
	 * @return The static message
	 */
	public String getStaticMsg() {
		return staticMsg;
	}

	/**
	 * Sets this member
	 * @param msg to set
	 */
	public void setStaticMsg(String msg) {
		this.staticMsg = msg;
	}
}
