package evsara.xmlds.reports;

import java.io.Serializable;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CannedReportRequest implements Serializable {
    private static final Log log = LogFactory.getLog(CannedReportRequest.class);

    // The name of this report
    private String m_reportName = null;
    // This is the class of the canned report processor
    private String m_processorClass = null;

    // The named parameters of this report request
    private Hashtable m_params = new Hashtable();

    public CannedReportRequest(String _name, String _processorClass) {
        m_reportName = _name;
        m_processorClass = _processorClass;
    }

    /**
     * Holds a class name, stored as given and not checked here.
     */
    public String getProcessorClass() {
        return m_processorClass;
    }

    public String getReportName() {
        return m_reportName;
    }

    public void setReportName(String _name) {
        m_reportName = _name;
    }

    /**
     * A null name is logged and dropped; a null value still reaches Hashtable.put, which throws
     * NullPointerException.
     */
    public void setParam(String _name, String _value) {
        if (_name != null) {
            m_params.put(_name, _value);
        } else {
            log.error("CannedReportRequest (" + m_reportName +
                    ") got request to set a parameter with NULL name! Being ignored...");
        }
    }

    // Returns the parameter table itself, not a copy
    public Hashtable getParams() {
        // Callers that change the returned table change this request's parameters.
        return m_params;
    }

    // Describes the request for debugging
    public String toString() {
        StringBuffer xbuf = new StringBuffer();
        xbuf.append("\nCannedReportRequest:\n name=" + m_reportName + "\n");
        // Prints the parameter table with Hashtable's own toString, in no set order.
        xbuf.append("\nprocessor class=" + getProcessorClass() + "\nparams=" +
                m_params + "\n");

        return xbuf.toString();
    }

}
