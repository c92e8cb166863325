package evsara.vocab;

import java.io.Serializable;

/**
 *
 * This class holds a node ID and name with an error code.
 *
 **/
public class VocabIDName implements Serializable{
    int errorCode = 0; //error code
    int ID; //node ID
    String name;    //node name

    /**
     * Bundles an error code with the node; the two-argument form leaves the code at 0.
     */
    public VocabIDName(int errorCode_, int ID_, String name_)
    {
        errorCode = errorCode_;
        ID = ID_;
        name = name_;
    }

    /**
     * Used by VocabNode.insertRelatedTerm, so related terms added there always carry error code 0.
     */
    public VocabIDName(int ID_, String name_)
    {
        ID = ID_;
        name = name_;
    }

    public void setID(int ID_)
    {
        ID = ID_;
    }

    public int getID()
    {
        return ID;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name_)
    {
        name = name_;
    }

    public void setErrorCode(int errorCode_)
    {
        errorCode = errorCode_;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
