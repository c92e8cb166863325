/*
 * Holds a status message, a status number and an array of content-type strings, set once in the
 * constructor with no setters; the array is stored and returned without copying.
 */
package evsara.prodmgmt.prodcfg;

/**
 * Contains results for content types request.
 * 
 */
public class ContentTypesResult {
	
	private String statMsg;
	private int statNum;
	private String[] contentTypes;
	
	public ContentTypesResult(String statMsg_, int statNum_, String[] contentTypes_) {
		statMsg = statMsg_;
		statNum = statNum_;
		contentTypes = contentTypes_;
	}

	public String getStatMsg() {
		return statMsg;
	}

	public int getStatNum() {
		return statNum;
	}

	public String[] getContentTypes() {
		return contentTypes;
	}
}
