/*
 * Orders two objects, returning negative, zero or positive.
 */
package evsara.common.common;

public interface Comparer
{
	public int compare (Object obj1, Object obj2);
}
