/*
 * Names the lifecycle states as string constants; note that the in-progress value contains a
 * space, not an underscore.
 */
package com.eldanex.asset.lifecycle;

/**
 * Constants for LifeCycle states.
 *
 */
public final class LifecycleConstants {

	public static final String LC_STATE_APPROVED = "APPROVED";

	public static final String LC_STATE_EXPIRED = "EXPIRED";

	public static final String LC_STATE_IN_PROGRESS = "IN PROGRESS";

	public static final String LC_STATE_INITIAL = "INITIAL";
	
	public static final String LC_STATE_REJECTED	= "REJECTED";

}
