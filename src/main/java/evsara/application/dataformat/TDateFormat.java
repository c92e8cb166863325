/*
 * Checks date strings against a pattern written with letters such as MM/DD/YYYY, and pads month
 * and day fields with leading zeros. validateValue first parses the whole value with a strict
 * SimpleDateFormat built from the pattern, then checks how many digits the year has; both steps
 * throw TInvalidValueException on failure. validateYear and paddingZeros split the pattern and the
 * value on the same delimiters and pair their tokens by position, so the value needs at least as
 * many tokens as the pattern.
 */
package evsara.application.dataformat;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TDateFormat implements TFormatObject
{

private static final Log log = LogFactory.getLog( TDateFormat.class );
	
	private String dateFormat = null;
	/**
	 * Each of these characters splits tokens, and the tokenizers also return the separators as
	 * tokens, so they keep their place when tokens are paired or the date is rebuilt.
	 */
	private String validDelimiters = "/-. :";
	
	public TDateFormat( String format )
	{
		dateFormat = format;
	}
	
	public void validateValue( String value ) throws TInvalidValueException
	{
		// With no pattern, every value is accepted.
		if( dateFormat == null )
		{
			return;
		}
		
		try
		{
			validateDate( value );
			validateYear( value );
		}
		catch( TInvalidValueException excp )
		{
			throw excp;
		}
	}
	
	private void validateDate( String value ) throws TInvalidValueException
	{
		String newFormat = convertSymbols( dateFormat );
		SimpleDateFormat formatter = new SimpleDateFormat( newFormat );
		// Non-lenient, so out-of-range fields such as month 13 make parse fail instead of rolling
		// over into the next year.
		formatter.setLenient( false );
		// This overload reports failure by returning null rather than throwing ParseException,
		// hence the null check below.
		Date theDate = formatter.parse( value, new ParsePosition( 0 ) );
		
		if( theDate == null )
		{
			log.error( "(" + value + ") is an invalid date for the format (" + dateFormat + ")." );
			TInvalidValueException exp = new TInvalidValueException( "Invalid date specified." );
			throw exp;
		}
	}
	
	private String convertSymbols( String format )
	{
		//Change 'D' and 'Y' to lower case...
		StringBuffer newFormat = new StringBuffer( format );
		char ch;
		for( int i = 0; i < format.length(); i++ )
		{
			ch = format.charAt( i );
			// SimpleDateFormat reads 'D' as day of year and 'Y' as week year, so these become day
			// of month and calendar year; every other letter passes through unchanged.
			if( ch == 'D' || ch == 'Y' )
			{
				ch = Character.toLowerCase( ch );
				newFormat.setCharAt( i , ch );
			}
		}
		
		return newFormat.toString();
	}
	
	public void validateYear( String value ) throws TInvalidValueException
	{
		StringTokenizer valueTokens = new StringTokenizer( value , validDelimiters , true );
		StringTokenizer formatTokens = new StringTokenizer( dateFormat , validDelimiters , true );
		String yearValue = null;
		String yearFormat = null;
		String nextFormat;
		String nextValue;
		
		// Value tokens are taken in step with pattern tokens; a value with fewer tokens makes
		// nextToken throw NoSuchElementException. If several pattern tokens start with Y, the last
		// one wins.
		while( formatTokens.hasMoreTokens() )
		{
			nextFormat = formatTokens.nextToken();
			nextValue = valueTokens.nextToken();
			
			if( nextFormat.startsWith( "Y" ) || nextFormat.startsWith( "y" ) )
			{
				yearFormat = nextFormat;
				yearValue = nextValue;
			}
		}
		
		if( yearFormat == null )
		{
			TInvalidValueException exp = new TInvalidValueException( "(" + dateFormat + ") has no year!" );
			throw exp;
		}
		else
		{
			// Example: pattern MM/DD/YYYY and value 1/2/24 pair the year token 24 with YYYY,
			// lengths 2 and 4, so this throws.
			if( yearFormat.length() != yearValue.length() )
			{
				TInvalidValueException exp = new TInvalidValueException( "Year (" + yearValue + ") should be specified in " + yearFormat.length() + " digits." );
				throw exp;
			}
		}
	}
	
	//Make sure all dates have the same length...
	public String paddingZeros( String value )
	{
		StringTokenizer valueTokens = new StringTokenizer( value , validDelimiters , true );
		StringTokenizer formatTokens = new StringTokenizer( dateFormat , validDelimiters , true );
		String nextFormat;
		String nextValue;
		StringBuffer newDate = new StringBuffer();
		
		// Example: pattern MM/DD/YYYY and value 1/2/2024 give 01/02/2024; value tokens past the
		// end of the pattern are dropped.
		while( formatTokens.hasMoreTokens() )
		{
			nextFormat = formatTokens.nextToken();
			nextValue = valueTokens.nextToken();
			
			if( nextFormat.startsWith( "M" ) || nextFormat.startsWith( "m" ) )
			{
				//Do the month...
				nextValue = generateNewData( nextValue , nextFormat );
			}
			else if( nextFormat.startsWith( "D" ) || nextFormat.startsWith( "d" ) )
			{
				//Do the day...
				nextValue = generateNewData( nextValue , nextFormat );
			}
			else
			{
				if( nextFormat != null && nextValue != null )
				{
					//Any other token is left as is and we continue...
				}
				else
				{
					//If it's an invalid value or format, we leave it as is and return...
					return value;
				}
			}
			
			newDate.append( nextValue );
		}
		
		return newDate.toString();
	}
	
	private String generateNewData( String value , String format )
	{
		int digits = format.length();
		// A value as long as or longer than the pattern token is returned unchanged, so nothing is
		// ever truncated.
		if( digits > value.length() )
		{
			//Do the padding...
			StringBuffer newString = new StringBuffer();
			for( int i = 0; i < digits - value.length(); i++ )
			{
				newString.append( '0' );
			}
			newString.append( value );
			
			return newString.toString();
		}
		else
		{
			return value;
		}
	}

	public String getFormatString()
	{
		return dateFormat;
	}
}
