package com.eldanex.transfer;

import java.io.Serializable;

/**
 * One file of a job's output as a transfer scheme hands it over.
 */
public class TransferSchemeFileItem implements Serializable {

	/**
	 * Fixed serial version keeps serialized items readable across compatible class changes.
	 */
	private static final long serialVersionUID = 1L;
}
