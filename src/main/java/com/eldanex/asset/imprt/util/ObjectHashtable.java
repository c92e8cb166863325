/*
 * Typed facade over a raw Hashtable that maps string keys to ObjectBean values; MasterBean uses it
 * to hold related objects.
 */
package com.eldanex.asset.imprt.util;

import java.util.Hashtable;

public class ObjectHashtable extends Hashtable{
	
	public ObjectHashtable(){
		super();
	}
	
	public boolean containsKey(String key) {
		return super.containsKey(key);
	}
	
	public ObjectBean get(String key) {
		return (ObjectBean)super.get(key);
	}
	
	public void put(String key, ObjectBean value) {
		super.put(key, value);
	}

}
