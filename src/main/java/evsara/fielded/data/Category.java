package evsara.fielded.data;

import java.io.Serializable;

/**
 * A metadata category: its legacy id, its name and its position among the categories.
 */
@Deprecated
public class Category implements Serializable
{
    /**
     * All three values are fixed at construction; with no setters a Category never changes.
     */
    private int _id;
    private String _name;
    private int _sequenceNum;

    public Category( int id, String name, int sequenceNum ) {
        _id = id;
        _name = name;
        _sequenceNum = sequenceNum;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public int getSequenceNum() {
        return _sequenceNum;
    }
}
