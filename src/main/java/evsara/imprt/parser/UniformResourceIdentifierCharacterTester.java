package evsara.imprt.parser;

/**
 * Character classes of RFC 2396 (URI generic syntax) used when escaping and unescaping URIs.
 */
public class UniformResourceIdentifierCharacterTester 
{

    // control = US-ASCII coded characters 00-1F and 7F
    public static boolean control_character(final char c)
    {
        // char is unsigned, so c <= 0x1F covers exactly 00-1F; characters above 7F are not control
        // characters here.
        return (c <= 0x1F) || (c == 0x7F);
    }

    // space = US-ASCII coded character 20
    public static boolean space(final char c)
    {
        return c == ' ';
    }

    // delims = "<" | ">" | "#" | "%" | <">
    public static boolean delimiter(final char c)
    {
        // '%' is both a delimiter and the escape character, so percent(c) implies delimiter(c).
        return c == '<' || c == '>' || c == '#' || c == '%' || c == '"';
    }

    // the escape character "%"
    public static boolean percent(final char c)
    {
        return c == '%';
    }

    // unwise = "{" | "}" | "|" | "\" | "^" | "[" | "]" | "`"
    public static boolean unwise(final char c)
    {
        return "{}|\\^[]`".indexOf(c) >= 0;
    }

    // reserved = ";" | "/" | "?" | ":" | "@" | "&" | "=" | "+" | "$" | ","
    public static boolean reserved(final char c)
    {
        return ";/?:@&=+$,".indexOf(c) >= 0;
    }

    // hex = digit | "A" - "F" | "a" - "f"
    public static boolean hex(final char c)
    {
        // Both cases pass, so "%2f" and "%2F" are equally valid escapes.
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f');
    }

}
