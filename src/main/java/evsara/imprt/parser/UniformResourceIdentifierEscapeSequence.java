package evsara.imprt.parser;

public class UniformResourceIdentifierEscapeSequence 
{

    
    // Insert the eight bit value of the specified ASCII character
    // value into the specified string as an escape sequence in the
    // format %xx. The original string is not modified. A new string
    // containing the escape sequence is returned.
    // The checks for control, space, delimiters, percent, unwise and
    // reserved ensure that the resulting URI is legal.

    public static String encode(final String s)
    {
        
        // Builds the output by repeated concatenation, so the cost grows with the square of the
        // input length; a null input throws NullPointerException.
        String result = new String();
     
        for (int i=0; i < s.length(); i++)

            if (UniformResourceIdentifierCharacterTester.control_character(s.charAt(i)) ||
                UniformResourceIdentifierCharacterTester.space(s.charAt(i)) ||
                UniformResourceIdentifierCharacterTester.delimiter(s.charAt(i)) || 
                UniformResourceIdentifierCharacterTester.percent(s.charAt(i)) ||
                UniformResourceIdentifierCharacterTester.unwise(s.charAt(i)) ||
                UniformResourceIdentifierCharacterTester.reserved(s.charAt(i)))

                result += "%" + 
                dec2hex((int)(s.charAt(i)/0x10)) +
                dec2hex((int)s.charAt(i)%0x10);

            else

                result += s.charAt(i);
        
        return result;

    }

	// If there is a malformed escape sequence in the URL
	// then it is simply passed through untouched.

	public static String decode(final String s)
	{

		String result = new String();
		
		for (int i=0; i<s.length(); i++)
		{
			
	    	     if (s.charAt(i) != '%') {

				result += s.charAt(i);
		
			}  else {

			     try {

				    // if next character is another percent sign then ...
	    		    if (s.charAt(i+1) == '%')

						result += s.charAt(i);

				    // this is to handle malformed escapes.
				    else if (!UniformResourceIdentifierCharacterTester.hex(s.charAt(i+1)))

						// add this and next character raw
						result = result + s.charAt(i) + s.charAt(++i);

				    // ditto - handles malformed escapes
    		        else {

					// Is character at i+2 a percent sign?
					try {

						    // If yes then ...
						    if (s.charAt(i+2) == '%')

								// add this and next character raw
								result = result + s.charAt(i) + s.charAt(++i);
    
						    else if (!UniformResourceIdentifierCharacterTester.hex(s.charAt(i+2)))

								// add this raw and next two raw
								result = result + s.charAt(i) + s.charAt(++i) +
									  s.charAt(++i);

						    else {

								// convert two characters into corresponding
								// ASCII, append to string and then move the 
								// iterator past the escape sequence

							    // concat to string.
								result += (char) ((hex2dec(s.charAt(i+1))*16) + 
										   hex2dec(s.charAt(i+2)));
						    
								// iterate past escape sequence
								i = i+2;

						    }

					} catch (StringIndexOutOfBoundsException e) {

						// Reached when the string ends after "%x" with x a hex digit; both
						// characters are kept as they were.
						result = result + s.charAt(i) + s.charAt(++i);

					}

			     }

			     // next percent sign appears within two characters of end-of-string
			     } catch (StringIndexOutOfBoundsException e) {

						// A '%' as the very last character is copied through unchanged.
						result += s.charAt(i);

			     }

		    } 

		}

	    return result;

	}
	

    // Convert an integer between 0-15 into an hexidecimal character between 0-F
    private static char dec2hex(final int i) 
    {
	
		// Produces uppercase digits only, e.g. 11 gives 'B' (11 + 65 - 10 = 76); inputs outside
		// 0-15 give characters that are not hex digits.
		return ((i >= 0 && i <= 9) ? (char) (i + 48) : (char) (i + 65 -10));

    }

    // Convert an hexidecimal character between 0-f into an integer between 0-15 
    private static int hex2dec(final char c) 
    {
	
		// Any char that is not a digit or 'A'-'F' is treated as lowercase, so callers must have
		// checked it with hex() first.
		return ((c >= '0' && c <= '9') ? (c - 48) : 
				((c >= 'A' && c <= 'F') ? (c - 65 + 10) : (c - 97 + 10)));

    }

}
