package evsara.vocab;

/**
 *
 * This class hold error code and a string array. The string array is the returned
 * list of selected vocabulary.
 *
 **/

public class VocabStringArray{
    /**
     * Paired with the returned vocabulary list, so callers can check the code before reading the
     * array.
     */
    private int errorCode;  //error code
    private String[] stringArray;   //returned string array.

    public VocabStringArray(int errorCode_, String[] stringArray_){
        errorCode = errorCode_;
        stringArray = stringArray_;
    }

    public void setErrorCode(int errorCode_)
    {
        errorCode = errorCode_;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * The array is stored as given, not copied, so later changes by the caller show through.
     */
    public void setStringArray(String[] stringArray_)
    {
        stringArray = stringArray_;
    }

    public String[] getStringArray()
    {
        return stringArray;
    }
}
