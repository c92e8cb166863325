/*
 * Typed facade over a raw Hashtable that maps string keys to MasterBean values; get casts each
 * stored value to MasterBean.
 */
package com.eldanex.asset.imprt.util;

import java.util.Hashtable;

public class MasterHashtable extends Hashtable{

	public MasterHashtable(){
		super();
	}
	
	public boolean containsKey(String key) {
		return super.containsKey(key);
	}
	
	public MasterBean get(String key) {
		return (MasterBean)super.get(key);
	}
	
	public void put(String key, MasterBean value) {
		super.put(key, value);
	}
	
}
