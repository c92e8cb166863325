// Stand-in for the OTDS sign-in service's client library (a host, not rebuilt): the password
// policy of one user partition.
package com.weldero.otds.client;

public class PasswordPolicy {
	private final int minimumNumberOfCharacters;
	private final boolean complexPasswordValidationEnabled;

	public PasswordPolicy(int minimumNumberOfCharacters, boolean complexPasswordValidationEnabled) {
		this.minimumNumberOfCharacters = minimumNumberOfCharacters;
		this.complexPasswordValidationEnabled = complexPasswordValidationEnabled;
	}

	public int getMinimumNumberOfCharacters() {
		return minimumNumberOfCharacters;
	}

	public boolean isComplexPasswordValidationEnabled() {
		return complexPasswordValidationEnabled;
	}
}
