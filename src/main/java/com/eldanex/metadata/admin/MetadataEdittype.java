package com.eldanex.metadata.admin;

import java.io.Serializable;

/**MetadataEdittype.java
 * One metadata edit type the system recognizes, as the application server returns it in the reference data.
 */
public class MetadataEdittype implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized values compatible while the class is unchanged.
	 */
	private static final long serialVersionUID = 1L;

}
