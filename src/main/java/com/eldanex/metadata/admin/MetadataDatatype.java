package com.eldanex.metadata.admin;

import java.io.Serializable;

/**MetadataDatatype.java
 * One metadata datatype the system recognizes, as the application server returns it in the reference data.
 */
public class MetadataDatatype implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized values compatible while the class is unchanged.
	 */
	private static final long serialVersionUID = 1L;

}
