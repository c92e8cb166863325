/*
 * Holds parallel arrays of names, types and ids where one position describes one unit. size counts
 * names, so types and ids must be at least as long, and any getter throws
 * ArrayIndexOutOfBoundsException past the end.
 */
package evsara.admin.eventlog.workflow;

import java.io.Serializable;

public class AffectedUnitList implements Serializable
{
    public static final int TYPE_ASSET = 0;
    public static final int TYPE_SET = 1;
    public static final int TYPE_PDL = 2;

    private String[] m_names = null;
    private int[] m_types = null;
    private String[] m_ids= null;

    public AffectedUnitList(String[] names, int[] types, String[] ids)
    {
        m_names = names;
        m_ids = ids;
        m_types= types;
    }

    public String getName(int pos)
    {
        return m_names[pos];
    }

    public String getID(int pos)
    {
        return (m_ids[pos]);
    }

    public int getType(int pos)
    {
        return (m_types[pos]);
    }

    public int size()
    {
        return m_names.length;
    }
}
