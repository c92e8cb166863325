/*
 * Value-format contract: validateValue rejects by throwing; getFormatString exposes the pattern.
 */
package evsara.application.dataformat;

public interface TFormatObject
{
	public void validateValue( String value ) throws TInvalidValueException;
	public String getFormatString();
}
