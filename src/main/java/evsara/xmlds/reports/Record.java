/*
 * An ordered, serializable list of string field values; getFields returns a fresh array copy, so
 * changing that array leaves the record unchanged.
 */
package evsara.xmlds.reports;

import java.io.Serializable;
import java.util.Vector;

public class Record implements Serializable {
    private Vector m_fields = new Vector();

    public Record() {
    }

    public Record(String[] fields) {
        // A null array gives an empty record instead of throwing.
        for (int i = 0; fields != null && i < fields.length; i++) {
            m_fields.addElement(fields[i]);
        }
    }

    public String[] getFields() {
        String[] fields = new String[m_fields.size()];
        m_fields.copyInto(fields);
        return fields;
    }

    public void addFieldValue(String fieldVal) {
        m_fields.addElement(fieldVal);
    }

    /**
     * Each field gets a trailing separator: {"a","b"} prints as "a | b | ".
     */
    public String toString() {
        StringBuffer xbuf = new StringBuffer();
        int i;
        for (i = 0; i < m_fields.size(); i++) {
            xbuf.append(m_fields.elementAt(i) + " | ");
        }
        return xbuf.toString();
    }
}
