/*
 * Names the transform functions as string constants; ScalarRule implements this interface and
 * stores one of these names as a TRANSFORM rule's value.
 */
package evsara.bulkedit.engine;

public interface ScalarFunctions
{
	public static final String 			LTRIM			= "LTRIM";
	public static final String 			RTRIM			= "RTRIM";
	public static final String 			INITCAP			= "INITCAP";
	public static final String			LOWER			= "LOWER";
	public static final String			UPPER			= "UPPER";
	public static final String			CONCAT			= "CONCAT";
	public static final String			REPLACE			= "REPLACE";
}
