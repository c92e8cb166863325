/*
 * Recognizes and takes apart the lines of a preference definition file: bracketed section headers,
 * "name"=value lines, and lines starting with #. A value is either a quoted string or DWORD:
 * followed by an integer. Each test runs a precompiled regex with find, so a match anywhere in the
 * line counts unless the pattern is anchored. The extract methods take the matched text and split
 * it with StringTokenizer, using the token sets declared here. getRHS builds a PrefData from a
 * value line; it tries the string form before the integer form and marks the result non-cacheable
 * when the line contains [NC].
 */
package evsara.common.TPrefJApi;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LineParser
{
    private static final Log log = LogFactory.getLog(LineParser.class);
    
    /**
     * A header is bracketed text with a backslash inside, such as [Comp\Key], which isMyHeader in
     * PreferenceParser later splits into component and key.
     */
    private static Pattern header     = Pattern.compile("[ ]*\\[.*[\\\\].*\\]");  // Valid entry
    /**
     * The value name must be double-quoted letters, digits, underscores or hyphens, followed by
     * optional spaces and an equals sign.
     */
    private static Pattern lhs        = Pattern.compile("[ ]*\"[0-9a-zA-Z_-]*\"[ ]*=");
    
    private static Pattern Str_rhs    = Pattern.compile("=[ ]*\".*\"[ ]*"); 
    
    /**
     * Only an optional minus sign and decimal digits may follow DWORD:, for example =DWORD: -12.
     */
    private static Pattern Int_rhs    = Pattern.compile("=[ ]*DWORD[:][ ]*[\\-]?[0-9]+[ ]*"); // Valid entry
    /**
     * Only this pattern is anchored with ^, so a line is a comment only when # is its very first
     * character.
     */
    private static Pattern comment = Pattern.compile("^#[ ]*.*");
    private static Pattern noncacheable = Pattern.compile("[ ]*\\[(NC)\\].*");
    
    public static final String HEADER_TOKENS  = new String("[\\]");
    public static final String VALUE_TOKENS = "\"";
    /**
     * Each character is its own delimiter, so the trimmed text "=DWORD: -12" leaves the single
     * token -12.
     */
    public static final String INTEGER_TOKENS= " \"=DWORD:";
    
    
    public boolean isComment(String line)
    {
        Matcher m = comment.matcher(line);
        return m.find();
    }
    
    public boolean isHeader(String line)
    {
        Matcher m = header.matcher(line);
        return m.find();
    }

    public String getHeader(String line)
    {
        Matcher m = header.matcher(line);
        if (m.find())
        {
            return m.group();
        }
        else
        {
            return(null);
        }
    }

   
    public boolean isValName(String line)
    {
        Matcher m = lhs.matcher(line);
        return m.find();
    }

    public boolean isNonCacheable(String line)
    {
        Matcher m = noncacheable.matcher(line);
        return m.find();

    }

    public String getLHS(String line)
    {
        String result = null;
        String temp;

        Matcher m = lhs.matcher(line);
        if (m.find())
        {
            result = m.group();
        }

        if (result != null)
        {
            temp = result.trim();

            // Quotes act as delimiters: the trimmed text "\"max_size\" =" gives max_size as its
            // first token, and the trailing " =" token is ignored.
            StringTokenizer lhsTokenizer = new StringTokenizer(temp, VALUE_TOKENS, false);
            if (lhsTokenizer.hasMoreTokens())
            {
                result = lhsTokenizer.nextToken();
            }
        }

        return(result);
    }

    
    public PrefData getRHS(String line) throws PreferenceException
    {
        PrefData result = null;
        String value = null;

        // Since the return types can be integer or string, first
        // try string. If this fails, try int.
        value = getStringRHS(line);
        if (value != null)
        {
            result = new PrefData();
            result.setValue(value);
            result.setDType(PrefData.STRING);
            if (isNonCacheable(line))
            {
                result.setRType(PrefData.NON_CACHEABLE);
            }
            else
            {
                result.setRType(PrefData.CACHEABLE);
            }
        }
        else
        {
            // Integer values are kept as their digit text, and no range check happens here, unlike
            // in getIntRHS.
            value = getStringIntRHS(line);
            if (value == null)
            {
                throw new PreferenceException("TPrefJApi:No valid right hand side can be determined.");
            }
            result = new PrefData();
            result.setValue(value);
            result.setDType(PrefData.D_WORD);
            if (isNonCacheable(line))
            {
                result.setRType(PrefData.NON_CACHEABLE);
            }
            else
            {
                result.setRType(PrefData.CACHEABLE);
            }
        }
        return(result);
    }

    public String getStringRHS(String line)
    {
        String result = null;
        String temp;

        Matcher m = Str_rhs.matcher(line);
        if (m.find())
        {
            result = m.group();
        }
        if (result != null)
        {
            temp = result.trim();
            // An empty quoted value is returned directly, because tokenizing "=\"\"" would leave
            // only "=" as the value.
            if (temp.matches("=[ ]*\"\""))
                return("");
            
            // For "= \"abc\"" the first token is "= " and the second is abc, so the second token
            // becomes the result.
            StringTokenizer rhsTokenizer = new StringTokenizer(temp, VALUE_TOKENS, false);
            if (rhsTokenizer.hasMoreTokens())
            {
                result = rhsTokenizer.nextToken();
                if (rhsTokenizer.hasMoreTokens())
                {
                    result = rhsTokenizer.nextToken();
                }
            }
        }
        return(result);
    }
    
    
    // Expected input:  =[ ]*DWORD:[ ]*[-]?[0-9]+
    public int getIntRHS(String line) throws PreferenceException
    {
        int result = 0;
        String result_str = null;
        
        Matcher m = Int_rhs.matcher(line);
        if (m.find())
        {
            result_str = m.group();
        }
        
        if (result_str != null)
        {
            String temp = result_str.trim();
            StringTokenizer rhsTokenizer = new StringTokenizer(temp, INTEGER_TOKENS, false);
            if (rhsTokenizer.hasMoreTokens())
            {
                String token = rhsTokenizer.nextToken();
                try
                {
                    // Integer.valueOf rejects values outside the int range, such as 3000000000,
                    // and that failure becomes a PreferenceException naming the token.
                    result = Integer.valueOf(token).intValue();
                    return(result);
                }
                catch (NumberFormatException exp)
                {
                    throw new PreferenceException(token +
                                                  " is not a valid integer");
                }
            }
            else
            {
                throw new PreferenceException("Not a valid integer.");
            }
        }
        else
        {
            throw new PreferenceException("No matching Integer value");
        }
    }

    /**
     * Uses the same extraction as getIntRHS, but returns the token unparsed, and returns null
     * instead of throwing when no DWORD value matches.
     */
    public String getStringIntRHS(String line)
    {
        String result = null;
        String temp;

        Matcher m = Int_rhs.matcher(line);
        if (m.find())
        {
            result = m.group();
        }
        if (result != null)
        {
            temp = result.trim();
            StringTokenizer rhsTokenizer = new StringTokenizer(temp, INTEGER_TOKENS, false);
            if (rhsTokenizer.hasMoreTokens())
            {
                result = rhsTokenizer.nextToken();
            }
        }
        return(result);
    }

    
}
