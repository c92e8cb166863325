/*
 * Wraps one string that getStr reads back. The field is package-visible, not private.
 */
package evsara.search.simple;

public class StringConnectData {
	String str;
	
	public StringConnectData(String str){
		this.str = str;
	}

	public String getStr() {
		return str;
	}
}
