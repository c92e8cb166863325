package com.eldanex.role;

/**
 * Various hardcoded FET names to be used in code.  
 * 
 */
public class FETConstants 
{
	/**
	 * FET used to control permission to edit the properties of a single Asset.
	 */
	public static final String ASSET_EDIT_PROPERTIES_SINGLE_FET = "ASSET.EDIT_PROPERTIES.SINGLE";
	
	/**
	 * FET name used to control permission to act as a job initiator.
	 */
	public static final String JOB_INITIATOR_FET = "JOB_INITIATOR";

	/**
	 * FET name used to control permission to import.
	 */
	public static final String IMPORT_FET = "IMPORT";

}
