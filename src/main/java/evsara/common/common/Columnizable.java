/*
 * Exposes a row's values by column index, with a Comparer for each column.
 */
package evsara.common.common;

public interface Columnizable
{
	public int getNoOfColumns();
	public Object getObject(int i);
	public void setObject(Object obj, int i);

	public Comparer getObjectComparer(int i);
	
}
