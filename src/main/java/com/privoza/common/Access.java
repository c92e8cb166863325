package com.privoza.common;

/**
 *
 * Access defines the various types of access that most objects
 * require in the model.
 *
 * @deprecated Subject to removal at a future date.
 */
@Deprecated
public interface Access
{
	/**
	 * Bit flag for private access. PUBLIC is 2, so the two can be combined with bitwise OR.
	 */
	public static final int PRIVATE = 1;
	public static final int PUBLIC = 2;
	/**
	 * Equals PRIVATE | PUBLIC (1 | 2 = 3), so a mask test against ALL matches either flag.
	 */
	public static final int ALL = 3;           /* PRIVATE | PUBLIC */
}
