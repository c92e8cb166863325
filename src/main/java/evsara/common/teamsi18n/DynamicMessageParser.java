/*
 * Splits a message of the form text, then ':::' and comma-separated name=value pairs, into its
 * static text and a NameValue array. It can also render the delimiter as ': ' for display. The
 * last ':::' marks the boundary.
 */
package evsara.common.teamsi18n;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.NameValue;

/**
 * DynamicMessageParser is to parse a message that has a message string and 
 * a list of named attributes.
 * 
 */
public class DynamicMessageParser {
	private final static Log log = LogFactory.getLog(DynamicMessageParser.class);

	
	public static final String DELIMITER_BETWEEN_MSG_AND_REST = ":::";
	
	
	/**
	 * constructor.
	 */
	public DynamicMessageParser ()
	{
		super();
	}


	/**
	 * getStaticText()
	 */
	public static String getStaticText(String _msg)
	{
		if (_msg == null) {
			return null;
		}
		// The last delimiter wins, so 'a:::b:::x=1' gives the static text 'a:::b'. With no
		// delimiter the whole message is returned.
		int xpos = _msg.lastIndexOf(DELIMITER_BETWEEN_MSG_AND_REST);
		if(xpos == -1){
			xpos = _msg.length();
		}
		return _msg.substring(0, xpos);
	}
	
	
	/**
	 * getNameValues().
	 */
	public static NameValue []  getNameValues(String _msg)
	{

		Vector xvals = new Vector();

		// look for ":::"
		int xpos = (_msg == null) ? -1 : _msg.lastIndexOf(DELIMITER_BETWEEN_MSG_AND_REST);
		// Example: 'Saved:::id = 7, name = x' leaves ' id = 7, name = x', which yields the pairs
		// (id, 7) and (name, x) after trimming.
		if(xpos != -1){
			_msg = _msg.substring(xpos+DELIMITER_BETWEEN_MSG_AND_REST.length());
			
			// _msg should be now somewhat like this: arg1 = value1 , arg2 = value 2;
			StringTokenizer xstrTokenizer = new StringTokenizer(_msg, ",");
			while(xstrTokenizer.hasMoreElements()){
				String xtoken = xstrTokenizer.nextToken();
				String xname = null;
				String xvalue = null;
				try {
					// A token with no '=' or nothing after it throws NoSuchElementException and is
					// logged and skipped. Text after a second '=' is dropped, so 'a=b=c' yields
					// (a, b).
					StringTokenizer xtokenSplitter = new StringTokenizer(xtoken, "=");
					xname = xtokenSplitter.nextToken();
					xname = xname.trim();
					xvalue = xtokenSplitter.nextToken();
					xvalue = xvalue.trim();
					xvals.addElement(new NameValue(xname, xvalue));
				} catch (NoSuchElementException xerr) {
					log.error("DynamicMessageParser: error parsing name/value -- " + xtoken);
				}
			}
			
		}
    
    // A null message or one without the delimiter yields an empty array rather than null.
    NameValue [] xnvArray = new NameValue[xvals.size()];
    xvals.copyInto(xnvArray);
    return xnvArray;

	}


  /**
   * formatForJavaApp(String _msg)
   */
  public static String formatForJavaApp(String _msg){
    String xdelimiter = DELIMITER_BETWEEN_MSG_AND_REST;
		int xpos = -1;

    // Replaces every ':::' with ': ', so 'Saved:::id=7' becomes 'Saved: id=7'. The message must be
    // non-null here.
    while((xpos = _msg.indexOf(xdelimiter)) != -1){
		  _msg = _msg.substring(0,xpos) + ": " + _msg.substring(xpos + xdelimiter.length());
    }

    return _msg;
  }

}
