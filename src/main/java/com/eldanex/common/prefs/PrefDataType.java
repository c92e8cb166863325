package com.eldanex.common.prefs;

/**
 * Represent the various data types that a preference value can reference.
 */
public enum PrefDataType {
	/**
	 * A separate top-level copy of the type nested in PrefData; the two enums are not
	 * interchangeable.
	 */
	INTEGER, STRING
}
