/*
 * A project identifier that adds nothing to TeamsIdentifier's state. Its one helper wraps the
 * instance in an array, which fits the ProjectIdentifier[] parameters of the project search
 * services.
 */
package com.eldanex.workflow;

import com.eldanex.entity.TeamsIdentifier;

@Deprecated
public class ProjectIdentifier extends TeamsIdentifier {

	// ================================================================================================================
	// CONSTRUCTORS

	public ProjectIdentifier() {
		super();
	}
	public ProjectIdentifier(String value) {
		super(value);
	}

	// ================================================================================================================
	// HELPER METHODS

	public ProjectIdentifier[] asProjectIdArray() {
		// Builds a new one-element array whose element is this same instance, not a copy.
		ProjectIdentifier[] ret = {this};
		return ret;
	}

}
