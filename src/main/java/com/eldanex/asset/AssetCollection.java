package com.eldanex.asset;

import java.io.Serializable;

/**
 * The assets of a job or task as the application server returns them. The server fills it; this
 * side only passes it on.
 */
public class AssetCollection implements Serializable
{

	/**
	 * Kept at 1; changing it makes instances serialized under 1 unreadable.
	 */
	private static final long serialVersionUID = 1L;

}
