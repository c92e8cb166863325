package evsara.common.common;

import java.util.StringTokenizer;

/**
 * Class Description:Doubles any embedded single quotes ('').
 * 
 */
public class SingleQuoteConverter {

    /**
     * @param singleQuote
     *            the input containing a string with a single quote in it.
     * @return a string with single quotes converted.
     */
    public static String convertSingleQuote(String singleQuote) {
        // trim removes the padding and also any whitespace at the ends of the input. For example,
        // "O'Brien" becomes "O''Brien". A null input becomes "null".
        singleQuote = ' ' + singleQuote + ' ';
        StringTokenizer st = new StringTokenizer(singleQuote, "'", true);
        int numTokens = st.countTokens();
        StringBuffer name = new StringBuffer();
        int counter = 0;
        while (st.hasMoreTokens()) {
            String temp = st.nextToken();
            if ("'".equals(temp)) {
                name.append("'").append("'");
            } else {
                name.append(temp);
            }
        }
        return name.toString().trim();
    }
}
