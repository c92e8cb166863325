package evsara.prodmgmt.prodcfg;

/**
 * Defines basic object for holding a String.
 * 
 * 
 */
public class StringData {
	String str;
	
	/**
	 * The string may be null; it is not checked.
	 */
	public StringData (String str_) {
		str = str_;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}
	
}
