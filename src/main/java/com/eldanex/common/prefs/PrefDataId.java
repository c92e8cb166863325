/*
 * Names one preference by component, key and name, and serves as the map key in PreferenceCache
 * and in the maps PreferenceParser builds. equals and hashCode both use all three fields, so ids
 * built from equal strings find the same entry. All three must be non-null for hashCode, and the
 * setters must not be used on an id while it is a key in a map.
 */
package com.eldanex.common.prefs;

import java.io.Serializable;

public class PrefDataId implements Serializable {

	protected String component;
	protected String key;
	protected String name;// The PreferenceName (ie. "disabled")

	/**
	 * Default constructor
	 */
	public PrefDataId() {
		super();
	}

	/**
	 * Preference Object Id constructor.
	 * 
	 * @param comp
	 * @param key
	 * @param name
	 */
	public PrefDataId(final String comp, final String key, final String name) {
		super();

		this.component = comp;
		this.key = key;
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		boolean isEqual = false;

		if (o instanceof PrefDataId) {
			PrefDataId prefDataKey = (PrefDataId) o;
			if ((prefDataKey.getComponent().equals(component))
					&& (prefDataKey.getKey().equals(key))
					&& (prefDataKey.getName().equals(name))) {
				isEqual = true;
			}
		}

		return isEqual;
	}

	@Override
	public int hashCode() {
		return key.hashCode() + component.hashCode() + name.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder stringValue = new StringBuilder(50);
		stringValue.append("[" + component + "\\" + key + "]" + name);
		return stringValue.toString();
	}

	public String getComponent() {
		return component;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public void setName(String valName) {
		this.name = valName;
	}

	public void setComponent(String comp) {
		this.component = comp;
	}

	public void setKey(String newKey) {
		this.key = newKey;
	}

}
