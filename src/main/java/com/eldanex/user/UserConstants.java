/*
 * Defines a license type enum whose display text comes from toString. It also defines four string
 * constants that pair each license type with an enabled or disabled state.
 */
package com.eldanex.user;

/**
 * Defines constants that apply to the Teams User entity.
 *
 */
public class UserConstants {
	
	public enum LicenseType{
		Standard("Standard"),
		ReadOnly("Read Only");
		
		private String LicenseType;
		
		private LicenseType(String licenseType) {
			LicenseType = licenseType;
		}
		
		public String getLicenseType() {
			return LicenseType;
		}
		
		/**
		 * Enum constants are single shared instances, so this changes the text for every user of
		 * that constant.
		 */
		public void setLicenseType(String licenseType) {
			LicenseType = licenseType;
		}
		
		@Override
		public String toString() {
			return LicenseType;
		}
	}
	
	public static final String STANDARD_ENABLED = "StandardEnabled";
	public static final String STANDARD_DISABLED = "StandardDisabled";
	public static final String READONLY_ENABLED = "ReadOnlyEnabled";
	public static final String READONLY_DISABLED = "ReadOnlyDisabled";
	
}
