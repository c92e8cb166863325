package com.eldanex.common.prefs;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class parses a individual lines in the preference file.
 */
public class LineParser {

	private static final Log log = LogFactory.getLog(LineParser.class);

	public static final String PUBLIC_DIRECTIVE = "public";

	/**
	 * A header needs a backslash between the brackets, so "[comp\key]" matches but "[comp]" does
	 * not; find() lets the match start anywhere in the line.
	 */
	private static Pattern header = Pattern.compile("[ ]*\\[.*[\\\\].*\\]");
	/**
	 * Value names are limited to letters, digits, underscore and hyphen inside quotes; a name with
	 * a space or dot never yields a left hand side.
	 */
	private static Pattern lhs = Pattern.compile("[ ]*\"[0-9a-zA-Z_-]*\"[ ]*=");
	/**
	 * Greedy match: the value runs from the first quote after "=" to the last quote on the line,
	 * so embedded quotes stay in the value.
	 */
	private static Pattern Str_rhs = Pattern.compile("=[ ]*\".*\"[ ]*");
	/**
	 * Allows an optional leading minus; the digit run has no length limit, so range checks happen
	 * only when the text is converted to an int.
	 */
	private static Pattern Int_rhs = Pattern.compile("=[ ]*DWORD:[ ]*[\\-]?[0-9]+[ ]*");
	/**
	 * Only a '#' in the first column marks a comment; indented '#' lines are not comments.
	 */
	private static Pattern comment = Pattern.compile("^#[ ]*.*");

	/**
	 * The [PUBLIC] and [NC] markers may appear anywhere on the line, since find() is used and the
	 * pattern is not anchored.
	 */
	private static Pattern public_config = Pattern.compile("[ ]*\\[(PUBLIC)\\].*");

	private static Pattern noncacheable = Pattern.compile("[ ]*\\[(NC)\\].*");

	/**
	 * Tokenizer delimiter set made of '[', '\' and ']', which splits "[comp\key]" into "comp" and
	 * "key".
	 */
	public static final String HEADER_TOKENS = new String("[\\]");
	public static final String VALUE_TOKENS = "\"";
	/**
	 * Every character here is a delimiter, so "=DWORD: -5" tokenizes to "-5".
	 */
	public static final String INTEGER_TOKENS = " \"=DWORD:";

	/**
	 *  C'tor
	 */
	public LineParser() {
	}

	/**
	 * Returns true if the line is a comment.
	 */
	public boolean isComment(String line) {
		Matcher m = comment.matcher(line);

		return m.find();
	}

	/**
	 * Returns true if the line is a header.
	 */
	public boolean isHeader(String line) {
		Matcher m = header.matcher(line);

		return m.find();
	}

	/**
	 * Get the header from the line.
	 */
	public String getHeader(String line) {
		Matcher m = header.matcher(line);

		if (m.find())
			return m.group();
		else
			return null;
	}

	/**
	 * Returns true if the line is a value name line. (ie. valueName = value)
	 */
	public boolean isValName(String line) {
		Matcher m = lhs.matcher(line);
		return m.find();
	}

	/**
	 * Returns true if the line is marked as non-cached.
	 */
	public boolean isNonCacheable(String line) {
		Matcher m = noncacheable.matcher(line);
		return m.find();
	}

	/**
	 * Returns true if the line is a valuename that capable of being set as a
	 * public system configuration configuration.
	 */
	public boolean isPublic(String line) {
		Matcher m = public_config.matcher(line);
		return m.find();
	}

	/**
	 * Get the left hand side from the supplied line.
	 */
	public String getLHS(String line) {
		String result = null;
		String temp;

		Matcher m = lhs.matcher(line);
		if (m.find())
			result = m.group();

		if (result != null) {
			// Example: ' "Name" =' trims to '"Name" =', and the first quote-delimited token is
			// "Name". An empty name "" gives the token " =".
			temp = result.trim();
			// The first token is the value name between the quotes.
			StringTokenizer lhsTokenizer = new StringTokenizer(temp,
					VALUE_TOKENS, false);
			if (lhsTokenizer.hasMoreTokens())
				result = lhsTokenizer.nextToken();
		}

		return result;
	}

	/**
	 * Get the right hand side from the supplied line.
	 * 
	 * @throws PreferenceException
	 */
	public PrefData getRHS(String line, PrefDataId id)
			throws PreferenceException {

		PrefData result = null;
		String value = null;

		// Try string value first.
		value = getStringRHS(line);
		if (value != null) {
			result = new PrefData(id);
			result.setValue(value);
			result.setDataType(PrefData.PrefDataType.STRING);

			// The NC marker is checked on the whole line, so it may sit before or after the value.
			if(isNonCacheable(line))
				result.setCacheable(false);
			else
				result.setCacheable(true);
		} else {
			// Try getting the value as an int.
			value = getStringIntRHS(line);
			if (value == null) {
				throw new PreferenceException(
						"TPrefJApi:No valid right hand side can be determined.");
			} else {
				result = new PrefData(id);
				result.setValue(value);
				result.setDataType(PrefData.PrefDataType.INTEGER);

				if(isNonCacheable(line))
					result.setCacheable(false);
				else
					result.setCacheable(true);
			}
		}

		return result;
	}

	/**
	 * Get the string right hand side from the supplied line.
	 */
	public String getStringRHS(String line) {
		String result = null;
		String temp;

		Matcher m = Str_rhs.matcher(line);
		if (m.find())
			result = m.group();

		if (result != null) {
			temp = result.trim();

			// Handle zero length string case... "=""".
			if (temp.compareTo("=\"\"") == 0)
				return "";

			// Example: '="abc"' becomes 'abc'; the last character is taken to be the closing quote
			// because the match was trimmed.
			result = temp.substring(temp.indexOf(VALUE_TOKENS) + 1, temp
					.length() - 1);
		}

		return result;
	}

	/**
	 * Get the integer right hand side from the supplied line.
	 * 
	 * @throws PreferenceException
	 */
	public int getIntRHS(String line) throws PreferenceException {
		int result = 0;
		String result_str = null;

		Matcher m = Int_rhs.matcher(line);
		if (m.find())
			result_str = m.group();

		if (result_str != null) {
			String temp = result_str.trim();
			// The first token after the "=DWORD:" prefix is the number.
			StringTokenizer rhsTokenizer = new StringTokenizer(temp,
					INTEGER_TOKENS, false);
			if (rhsTokenizer.hasMoreTokens()) {
				String token = rhsTokenizer.nextToken();
				try {
					// Throws for digit strings outside the int range even though the pattern
					// accepted them.
					result = Integer.valueOf(token).intValue();
				} catch (NumberFormatException exp) {
					throw new PreferenceException(token
							+ " is not a valid integer");
				}
			} else {
				throw new PreferenceException("Not a valid integer.");
			}
		} else {
			throw new PreferenceException("No matching Integer value");
		}

		return result;
	}

	/**
	 * Get the String integer right hand side from the supplied line.
	 */
	public String getStringIntRHS(String line) {
		String result = null;
		String temp;

		Matcher m = Int_rhs.matcher(line);
		if (m.find())
			result = m.group();

		if (result != null) {
			temp = result.trim();
			// The first token after the "=DWORD:" prefix is the number.
			StringTokenizer rhsTokenizer = new StringTokenizer(temp,
					INTEGER_TOKENS, false);
			// The value is returned as text with no range check; getIntRHS is the converting
			// variant.
			if (rhsTokenizer.hasMoreTokens())
				result = rhsTokenizer.nextToken();
		}

		return result;
	}

	/**
	 * Manual check of one sample line; it passes a null id to getRHS.
	 */
	public static void main(String[] args) {
		boolean found = true;
		String input = "\"TEAMS_VALNAME\"=\"#<=\"";

		System.out.println("Starting test...");

		String thislhs = null;
		PrefData prhs = null;
		int irhs = 0;

		System.out.println("Input is: " + input);

		LineParser lineParser = new LineParser();

		if (lineParser.isHeader(input)) {
			System.out.println("It's a header...");
		}

		else if (lineParser.isComment(input)) {
			System.out.println("It's a comment...");
		}

		else {
			System.out.println("It's gotta be a valuename value...");

			// Get the valuename
			thislhs = lineParser.getLHS(input);

			if (thislhs != null) {
				System.out.println("LHS is: " + thislhs);
				
				if(lineParser.isNonCacheable(input))
					System.out.println("It's NON_CACHEABLE!");
				else
					System.out.println("It's CACHEABLE!");
			}

			else {
				System.out.println("LHS is: null");
			}

			// Get the value
			try {
				prhs = lineParser.getRHS(input, null);
				if (prhs != null) {
					System.out.println("Value: " + prhs.getValue());
					System.out.println("DType: " + prhs.getDataType());
					String isCache = prhs.getCacheable() ? "Y" : "N";
					System.out.println("Cacheable: " + isCache);
				} else {
					System.out.println("RHS is: null");
				}
			} catch (PreferenceException exp) {
				log.error("Unable to retrieve RHS: " + exp);
			}

		}

	}

}
