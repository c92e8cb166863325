package evsara.common.common;

import java.io.File;
import java.util.Vector;

/**
 * TForward is the abstract class that all forwarding classes
 * extend.
* */

public abstract class TForward {
    /** Constant no error */
    protected static final String NO_ERROR = "NO_ERROR";
    private String dest;
    /** Holds the error description from the most recent send operation */
    protected String sendErrorDesc;
    /** Holds the list of files to send */
    protected Vector fileList;
    /** Trace flag available to subclasses */
    protected boolean trace;

    /** Create a new TForward instance and set the default error message */
    public TForward() {
	fileList = new Vector();
	sendErrorDesc = NO_ERROR;
    }

    /**
     * Sets the destination
     * @param dest - destination address
     * @return true - if the destination is valid and set
     * successfully
     * */
    public boolean setDestination(String dest) {
	this.dest = dest;
	// A null destination is still stored, but the return value reports it as rejected.
	return dest != null;
    }

    /** @return the destination */
    public String getDestination() {
	return dest;
    }

    /** @return the error description from the send operation */
    public String getSendErrorDesc() {
	return sendErrorDesc;
    }

    /**
     * Adds a File to be sent
     * @param f - the file
     */
    public boolean addFile(File f) {
	fileList.addElement(f);
	return true;
    }

    /**
     * Adds an array of Files to be sent
   * @param fileList list of files
     * @return true or false
     */
    public boolean addListOfFiles(File fileList[]) {
	int i;
	boolean retCode = true;
	int errorCount = 0, len;
	len = fileList.length;

	for (i=0; i < len; i++) {
	    if (addFile(fileList[i]) == false) {
		errorCount++;
	    }
	}

	if (errorCount != 0) {
	    retCode = false;
	}
    
	return retCode;
    }

    /**
     * Subclasses must provide their own send method. The send operation will
     * behave and return error codes based on the derived subclass. See each
     * derived subclass for more details.
     * @return - a status of 0 means the file was sent
     */    
    public abstract int send();

    /**
     * Set the trace to true or false
     * @param trace - true or false
     */
    public void setTrace(boolean trace) {
	this.trace = trace;
    }

}
