package evsara.xmlds.reports;

import java.io.Serializable;
import java.util.Vector;

import evsara.common.common.NameValue;

/**
 * Holds the data for a canned report or for one of its sub-reports:
 * <ol>
 * <li>a heading,</li>
 * <li>a summary, a series of NameValue's (<em>name=value</em>),</li>
 * <li>the column headings,</li>
 * <li>the records,</li>
 * <li>and the sub-reports, in order.</li>
 * </ol>
 */
public class CannedReportGroupData implements Serializable {

    private String m_heading; // The heading
    private Vector m_summaries = new Vector(); // The summary. A summary is simply a Vector of NameValues.
    private Record m_columnHeadings; // The column headings
    /**
     * Protected so subclasses can reach the records directly.
     */
    protected Vector m_records = new Vector(); // The records. Each contains the data for all fields of the rec.
    private Vector m_subReports = new Vector(); // The sub-reports kept as a vector of CannedReportGroupData's.

    public CannedReportGroupData() {
    }

    public CannedReportGroupData(String aHeading) {
        setHeading(aHeading);
    }

    public String getHeading() {
        return m_heading;
    }

    public void setHeading(String aHeading) {
        m_heading = aHeading;
    }

    /**
     * Returns a new array each call, so changes to it do not reach the stored summaries.
     */
    public NameValue[] getSummary() {
        NameValue[] nameValue = new NameValue[m_summaries.size()];
        m_summaries.copyInto(nameValue);
        return nameValue;
    }

    public void addSummary(String _name, String _value) {
        m_summaries.addElement(new NameValue(_name, _value));
    }

    public Record getRecordHeader() {
        return m_columnHeadings;
    }

    public void setRecordHeader(Record columnHeadings) {
        m_columnHeadings = columnHeadings;
    }

    /**
     * Sub-reports come back in the order they were added.
     */
    public CannedReportGroupData[] getSubReports() {
        CannedReportGroupData[] subReports =
                new CannedReportGroupData[m_subReports.size()];
        m_subReports.copyInto(subReports);
        return subReports;
    }

    public void addSubReport(CannedReportGroupData aSubReport) {
        m_subReports.addElement(aSubReport);
    }

    /**
     * The array is new but the Record objects are shared, so adding fields to one changes this
     * report.
     */
    public Record[] getRecords() {
        Record[] records = new Record[m_records.size()];
        m_records.copyInto(records);
        return records;
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addRecord(Record aRecord) {
        m_records.addElement(aRecord);
    }

    // Prints the heading, the first summary entry, the column headings,
    // the records and then the sub-reports.
    public String toString() {
        StringBuffer xbuf = new StringBuffer();
        // Only the first summary entry is printed; with no summaries "NONE!" is shown instead.
        String xsummary = (m_summaries.size() > 0) ? ((NameValue) m_summaries.elementAt(0)).getName() + "=" +
                ((NameValue) m_summaries.elementAt(0)).getValue() :
                "NONE!";
        xbuf.append("\n\n---------------->" + getHeading() + "\nSUMMARY: " +
                xsummary);

        // Prints "null" when no column headings are set.
        xbuf.append("\n " + getRecordHeader());

        int i;
        for (i = 0; i < m_records.size(); i++) {
            xbuf.append("\n" + m_records.elementAt(i));
        }

        // Nested sub-reports print recursively through their own toString.
        for (i = 0; i < m_subReports.size(); i++) {
            xbuf.append("\n ----SUBREPORT ---\n " +
                    m_subReports.elementAt(i).toString());
        }

        return xbuf.toString();
    }

}
