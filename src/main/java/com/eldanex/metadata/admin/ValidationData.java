package com.eldanex.metadata.admin;

import java.io.Serializable;

/**ValidationData.java
 * One error, warning or info item of a MetadataValidationData, as the application server reports it.
 */
public class ValidationData implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized values compatible while the class is unchanged.
	 */
	private static final long serialVersionUID = 1L;

}
