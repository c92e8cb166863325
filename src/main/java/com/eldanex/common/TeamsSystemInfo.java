package com.eldanex.common;

import evsara.common.common.Build;

/** This is the base class where we get the system information of the product from **/
public class TeamsSystemInfo
{
	/**
	 * Return the Build Number
	 * @return the Build Number
	 */
	public static String getBuildNumber(){
		// Every getter here passes its call straight to Build and adds no caching or formatting.
		return Build.getBuildNumber();
	}  
	/**
	 * Returns the Product version
	 * @return the Product Version
	 */
    public static String getVersion(){
    	return Build.getVersion();
    }
    /**
     * Gets the Build Date
     * @return the Build Date
     */
    public static String getBuildDate(){
    	return Build.getBuildDate();
    }
}
