package evsara.common.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateComparer implements Comparer
{
	/**
	 * Null sorts before everything and empty strings before any date; both are equal to
	 * themselves.
	 */
	public int compare(Object objA, Object objB)
	{
		//if both null
		if ( (objA==null) && (objB==null) )
			{
				return 0;
			}
		
		//test first if either is null
		if (objA==null)
			{
				return -1;
			}
		
		//test if either is null
		if (objB==null)
			{
				return 1;
			}
		
		//now cast
		String strA = (String)objA;
		String strB = (String)objB;
		
		//if both empty
		if ( (strA.length()==0) && (strB.length()==0) )
		{
			return 0;
		}
		//test first for blank
		if (strA.length()==0)
			{
				return -1;
			}
		//test first for blank
		if (strB.length()==0)
			{
				return 1;
			}
		
		//now compare
		SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
		ParsePosition pos = new ParsePosition(0);
		Date dateA = fmt.parse(strA,pos);
		pos.setIndex(0);
		Date dateB = fmt.parse(strB,pos);
		
		//strings that are not dates sort after blanks and before any date
		if ( (dateA==null) && (dateB==null) )
		{
			return 0;
		}
		if (dateA==null)
		{
			return -1;
		}
		if (dateB==null)
		{
			return 1;
		}
		
		if (dateA.after(dateB))
		{
			return 1;
		}
		else if (dateA.before(dateB))
		{
			return -1;
		}
		
		//must be equal
		return 0;
	}
}
