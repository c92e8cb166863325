package com.eldanex.metadata.admin;

import java.io.Serializable;

/**LookupValue.java
 * One value of a lookup table, as the application server returns it with the table.
 */
public class LookupValue implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized values compatible while the class is unchanged.
	 */
	private static final long serialVersionUID = 1L;

}
