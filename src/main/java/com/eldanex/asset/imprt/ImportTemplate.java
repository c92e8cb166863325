package com.eldanex.asset.imprt;

import java.io.Serializable;

/**
 * An import template as the application server returns it: the defaults that an import applies
 * to the assets it creates. The server fills it; this side only passes it on.
 */
public class ImportTemplate implements Serializable {

	/**
	 * Kept at 1; changing it makes instances serialized under 1 unreadable.
	 */
	private static final long serialVersionUID = 1L;

}
