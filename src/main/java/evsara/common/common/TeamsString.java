package evsara.common.common;

/**
 * This class contains convenience static methods for searching and replacing
 * data in strings.
 */
public class TeamsString
{
	/**
	 * Find and replace every occurrence of the given string with the replacement.
	 * The caller can specify whether or not if the find and replace is case sensitive.
	 * @param origString Original string to search and replace
	 * @param findStr String to find in the the original string
	 * @param replaceWith String to replace the find string in the original
	 * string.
	 * @param ignoreCase Ignore case sensitivity when finding the string str.
	 * @return A string with the find string replace string added in.
	 */
	public static String findNReplace( String origString, String findStr, String replaceWith, boolean ignoreCase )
	{
		// Scans one character at a time and tries to match findStr at each position.
		if ( findStr.length() == 0 )
			return origString;
		StringBuffer retBuf = new StringBuffer();
		StringBuffer origStrBuf = new StringBuffer( origString );
		// This is only a sizing hint. The buffer still grows when there are several replacements.
		retBuf.ensureCapacity( origStrBuf.length() + replaceWith.length() );
		for ( int i=0; i<origStrBuf.length(); i++ )
		{
			String subStr = null;
			// Near the end there is no room for a full match, so an empty string is compared
			// instead. If findStr is also empty, that comparison matches.
			if ( ( origStrBuf.length()-i ) >= findStr.length() )
				subStr = origString.substring( i, i + findStr.length() );
			else
				subStr = "";

			if ( !ignoreCase )
			{
				if ( subStr.equals( findStr ) )
				{
					retBuf.append( replaceWith );
					// Skips past the match. The loop's i++ makes up for the i--, so matches never
					// overlap. For example, "aaa" with "aa" replaced by "b" gives "ba".
					i = i+findStr.length();
					i--;
				}
				else
					retBuf.append( origStrBuf.charAt( i ) );
			}
			else if ( subStr.equalsIgnoreCase( findStr ) )
			{
				retBuf.append( replaceWith );
				i = i+findStr.length();
				i--;
			}
			else
				retBuf.append( origStrBuf.charAt( i ) );
		}
		return retBuf.toString();
	}
	/**
	 * Find and replace the given string given with the given delimiters.
	 * The caller can specify whether or not if the find and replace is case sensitive.
	 * @param origString Original string to search and replace
	 * @param findStr String to find in the the original string
	 * @param begTag String to insert before the find string if the substring is found in the original string
	 * @param endTag String to insert after the find string if the substring is found in the original string
	 * @param ignoreCase Ignore case sensitivity when finding the string str.
	 * @return A string with the begin and end tags added in.
	 */
	public static String findNReplace( String origString, String findStr, String begTag, String endTag, boolean ignoreCase )
	{
		// Same scan as above, but each match is wrapped instead of replaced.
		if ( findStr.length() == 0 )
			return origString;
		StringBuffer retBuf = new StringBuffer();
		StringBuffer origStrBuf = new StringBuffer( origString );
		retBuf.ensureCapacity( origStrBuf.length() +
							begTag.length() + endTag.length() + findStr.length() );
		for ( int i=0; i<origStrBuf.length(); i++ )
		{
			String subStr = null;
			if ( ( origStrBuf.length()-i ) >= findStr.length() )
				subStr = origString.substring( i, i + findStr.length() );
			else
				subStr = "";

			if ( !ignoreCase )
			{
				if ( subStr.equals( findStr ) )
				{
					retBuf.append( begTag );
					// The matched text from the original is appended rather than findStr, so under
					// ignoreCase the original case is kept.
					retBuf.append( subStr );
					retBuf.append( endTag );
					i = i+findStr.length();
					i--;
				}
				else
					retBuf.append( origStrBuf.charAt( i ) );
			}
			else if ( subStr.equalsIgnoreCase( findStr ) )
			{
				retBuf.append( begTag );
				retBuf.append( subStr );
				retBuf.append( endTag );
				i = i+findStr.length();
				i--;
			}
			else
				retBuf.append( origStrBuf.charAt( i ) );
		}
		return retBuf.toString();
	}

        /**
         * Find only the first occurrence and wrap it with the begin and end tags.
         * @return The original string when the find string is not present.
         */
        public static String findNReplaceFirst( String origString, String findStr, String begTag, String endTag,boolean ignoreCase )
	{
		StringBuffer retBuf = new StringBuffer();

		retBuf.ensureCapacity( origString.length() +
							begTag.length() + endTag.length() + findStr.length() );

                String compareOrigString = origString;
                String compareFindString = findStr;

                if ( ignoreCase ){

                    // Lowercasing can change a string's length for some characters, so the index
                    // found may not line up with origString.
                    compareOrigString = origString.toLowerCase();
                    compareFindString = findStr.toLowerCase();
                }

                int index = compareOrigString.indexOf( compareFindString, 0 );

                // The input is returned unchanged when there is no match. An empty findStr matches
                // at index 0, so the tags are put at the start.
                if ( index == -1 ) return origString;

                retBuf.append(origString.substring( 0, index ));
                retBuf.append( begTag );
                // Copies the original text, not findStr, so the original case is kept when
                // ignoreCase is set.
                retBuf.append( origString.substring(index,index+findStr.length()) );
                retBuf.append( endTag );
                retBuf.append( origString.substring(index+findStr.length(),origString.length()) );

                return retBuf.toString();

        }
 


}
