package com.eldanex.xml.dtd;

/**
 * Represents a DTD. The DTD may contain multiple DTDElements which may themselves
 * contain child DTDElements or DTDAttributes.
 */
public class DTD {
	
	private StringBuilder _dtd = null;
	
	public DTD() {
		_dtd = new StringBuilder();		
	}
	
   /**
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		return _dtd.toString();		
	}
	
	/**
	 * Each element or notation is appended as text in call order, one per line, with no check for
	 * duplicates.
	 */
	public void addDTDElement(DTDElement element){
		_dtd.append(element.toString()).append("\n");
	}
	
	public void addDTDNotation(DTDNotation notation){
		_dtd.append(notation.toString()).append("\n");
	}
	
}
