package evsara.xmlds.reports;

/**
 * A formatter that doesn't do any extra formatting.
 */
public class SimpleFormatter implements Formatter {
    /**
     * Just return the Array of ReportResult.
     */
    public Object format(ReportResult [] repRes) {
        // Returns the same array it was given, uncopied.
        return repRes;
    }
}
