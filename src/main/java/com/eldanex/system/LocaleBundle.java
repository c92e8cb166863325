/*
 * Serializable holder that pairs a locale string with the location of its resource file; both
 * fields start null and are package-private, so code in the same package can read them without the
 * accessors.
 */
package com.eldanex.system;

import java.io.Serializable;

public class LocaleBundle implements Serializable {
	
	String localeString;
	String resourceFileLocation;
	
	public String getLocaleString() {
		return localeString;
	}
	public void setLocaleString(String localeString) {
		this.localeString = localeString;
	}
	public String getResourceFileLocation() {
		return resourceFileLocation;
	}
	public void setResourceFileLocation(String resourceFileLocation) {
		this.resourceFileLocation = resourceFileLocation;
	}
}
