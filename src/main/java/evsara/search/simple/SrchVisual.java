/*
 * Holds an object id, two file names and four int weights, which the constructor sets together and
 * each setter replaces one at a time. Nothing is validated or derived: every getter returns the
 * value last stored.
 */
package evsara.search.simple;

public class SrchVisual {
	private String objId;
	/**
	 * Kept separately from fileName, so the two names can differ. Neither is checked for null.
	 */
	private String origFileName;
	private String fileName;
	/**
	 * The four weights have no range check. Zero and negative values are stored unchanged.
	 */
	private int colWeight;
    private int compWeight;
    private int textWeight;
    private int structWeight;
    	
    /**
     * The three Strings come first, then the weights in the order col, comp, text, struct.
     * Swapping two weights still compiles, because they share a type.
     */
    public SrchVisual( String objId,  
                       String origFileName,
                       String fileName, 
                       int colWeight,
                       int compWeight,
                       int textWeight,
                       int structWeight ){
    		this.objId = objId;
    		this.origFileName = origFileName;
    		this.fileName = fileName;
    		this.colWeight = colWeight;
    		this.compWeight = compWeight;
    		this.textWeight = textWeight;
    		this.structWeight = structWeight;
    }

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public String getOrigFileName() {
		return origFileName;
	}

	public void setOrigFileName(String origFileName) {
		this.origFileName = origFileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getColWeight() {
		return colWeight;
	}

	public void setColWeight(int colWeight) {
		this.colWeight = colWeight;
	}

	public int getCompWeight() {
		return compWeight;
	}

	public void setCompWeight(int compWeight) {
		this.compWeight = compWeight;
	}

	public int getTextWeight() {
		return textWeight;
	}

	public void setTextWeight(int textWeight) {
		this.textWeight = textWeight;
	}

	public int getStructWeight() {
		return structWeight;
	}

	public void setStructWeight(int structWeight) {
		this.structWeight = structWeight;
	}
    
}
