package evsara.prodmgmt.prodcfg;

/**
 * Defines basic object for holding an int ID and an associated String.
 * 
 * 
 */
public class IdNameData {
	int id;
	String str;
	
	/**
	 * Holds whatever values are passed; no check is made on either.
	 */
	public IdNameData (int id_, String str_) {
		id = id_;
		str = str_;
	}

	public int getId() {
		return id;
	}

	public void setId(int id_) {
		this.id = id_;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}
	
}
