/*
 * A mutable pair of an int and a name, with setters used by the two-argument constructor; for
 * example, IntName(3, "x") prints as IntName[Int:3,Name:x].
 */
package evsara.xmlds.reports;

public class IntName {
    private int m_int;
    private String m_name;

    public IntName() {
    }

    public IntName(int anInt, String aName) {
        setInt(anInt);
        setName(aName);
    }

    public void setInt(int anInt) {
        m_int = anInt;
    }

    public int getInt() {
        return m_int;
    }

    public void setName(String aName) {
        m_name = aName;
    }

    public String getName() {
        return m_name;
    }

    public String toString() {
        return "IntName[Int:" + m_int + ",Name:" + m_name + "]";
    }
}
