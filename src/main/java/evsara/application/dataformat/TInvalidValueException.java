/*
 * Checked exception thrown when a format rejects a value, carrying the reason as its message.
 */
package evsara.application.dataformat;

public class TInvalidValueException extends Exception
{
	
	public TInvalidValueException()
	{
		super();
	}
	
	public TInvalidValueException( String reason )
	{
		super( reason );
	}

}
