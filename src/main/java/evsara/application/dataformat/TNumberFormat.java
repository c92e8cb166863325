/*
 * Accepts any string that Double can parse, such as 3, -0.5 or 1e3; the stored format string is
 * returned by getFormatString but plays no part in validation.
 */
package evsara.application.dataformat;

public class TNumberFormat implements TFormatObject
{
	private String format = null;
	
	public TNumberFormat()
	{
		
	}
	
	
	public TNumberFormat( String format )
	{
		this.format = format;
	}
	public void validateValue( String value ) throws TInvalidValueException
	{
		try
		{
			new Double( value );
		}
		catch( NumberFormatException exp )
		{
			throw new TInvalidValueException( "(" + value + ") is not a number." );
		}
	}
	public String getFormatString() 
	{
		return format;
	}

}
