package evsara.common.common;

/**
 * Implementations release whatever the object holds when cleanup is called.
 */
public interface Cleanup
{
	/**
	 * This method will clean up after this object
	 *
	 */
	public void cleanup();
}
