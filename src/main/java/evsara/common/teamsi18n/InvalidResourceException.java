/*
 * Checked exception that carries a resource's name, its value and a description of what is wrong
 * with it, all supplied at construction.
 */
package evsara.common.teamsi18n;

/**
 * InvalidResourceException
 *
 */
public class InvalidResourceException extends Exception
{
	String m_resourceName;
	String m_resourceValue;
	String m_errorDescription;
	public InvalidResourceException(String resourceName,String resourceValue,String errorDescription)
	{
		m_resourceName = resourceName;
		m_resourceValue = resourceValue;
		m_errorDescription = errorDescription;
	}
	public String getResourceName()
	{
		return m_resourceName;
	}
	public String getResourceValue()
	{
		return m_resourceValue;
	}
	public String getErrorDescription()
	{
		return m_errorDescription;
	}
	/**
	 * Joins the three fields as 'name = value: description', printing 'null' for any field that
	 * was null.
	 */
	public String toString()
	{
		return (m_resourceName+" = "+m_resourceValue+": "+m_errorDescription);
	}
}
