package evsara.xmlds.reports;

/**
 * Turns the results of a report query into the form handed to the caller.
 */
public interface Formatter {

    /**
     * The array may be handed back as is, as SimpleFormatter does.
     */
    public Object format(ReportResult[] repRes);
}
