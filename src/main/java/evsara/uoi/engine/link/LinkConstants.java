package evsara.uoi.engine.link;

/**
 * Defines various link engine constants
 */

public interface LinkConstants {
	/**
	 * Status code the link engine uses to report a duplicate link.
	 */
	public static final int DUPLICATE_LINK_ERROR = 0x00070069;
}
