/*
 * Holds one preference entry: the PrefDataId that names it, its value kept as text, a type tag
 * saying whether that text is an integer or a string, and flags for caching, public visibility and
 * enabled state, plus a description. The component, key and name getters delegate to the id, so
 * they need one set by a constructor or setPrefDataId. The no-argument constructor leaves it null.
 * Equality depends on the id and the value only.
 */
package com.eldanex.common.prefs;

import java.io.Serializable;

public class PrefData implements Serializable {

	/**
	 * Represent the various data types that a preference value can reference.
	 */
	public enum PrefDataType {
		INTEGER, STRING
	}

	private PrefDataId prefDataId;
	private String value = null;
	/**
	 * Defaults apply until a setter or the full constructor runs: INTEGER type, cacheable,
	 * enabled, and not public because the boolean field starts false.
	 */
	private PrefDataType dataType = PrefDataType.INTEGER;
	private boolean cacheable = true;
	private boolean publicSystemConfiguration;
	private boolean enabled = true;
	private String description = null;

	public PrefData() {
	}

	public PrefData(String newComp, String newKey, String newName) {
		prefDataId = new PrefDataId(newComp, newKey, newName);
	}

	public PrefData(PrefDataId id) {
		this.prefDataId = id;
	}

	/**
	 * Leaves publicSystemConfiguration false, enabled true and description null.
	 */
	public PrefData(String newComp, String newKey, String newName,
			String newValue, PrefDataType newDType, boolean isCacheable) {

		this(newComp, newKey, newName);
		value = newValue;
		dataType = newDType;
		cacheable = isCacheable;
	}

	public PrefDataId getPrefDataId() {
		return prefDataId;
	}

	public void setPrefDataId(PrefDataId id) {
		this.prefDataId = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String newValue) {
		value = newValue;
	}

	public String getComponent() {
		return prefDataId.getComponent();
	}

	public String getKey() {
		return prefDataId.getKey();
	}

	public String getName() {
		return prefDataId.getName();
	}

	public boolean getCacheable() {
		return cacheable;
	}

	public void setCacheable(final boolean isCacheable) {
		cacheable = isCacheable;
	}

	public PrefDataType getDataType() {
		return dataType;
	}

	public void setDataType(final PrefDataType newDType) {
		dataType = newDType;
	}

	public void setPublicSystemConfiguration(final boolean isPublic) {
		this.publicSystemConfiguration = isPublic;
	}

	public boolean getPublicSystemConfiguration() {
		return publicSystemConfiguration;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Type, flags and description are ignored. A null value on the other object makes the result
	 * false, so an entry with a null value is not equal even to itself. Two entries with the same
	 * id and value "5" are equal.
	 */
	@Override
	public boolean equals(Object o) {
		boolean isEqual = false;

		if (o instanceof PrefData) {
			PrefData prefData = (PrefData) o;
			if ((prefData.value != null)
					&& (prefData.getPrefDataId().equals(getPrefDataId()))
					&& prefData.value.equals(value)) {
				isEqual = true;
			}
		}

		return isEqual;
	}

	@Override
	public String toString() {
		StringBuilder stringValue = new StringBuilder(100);

		// The leading newline puts each entry on its own line when a collection of them is
		// printed. Enabled and description are left out.
		stringValue.append("\n" + prefDataId.toString());
		stringValue.append(",value=" + value);
		stringValue.append(",data type=" + dataType);
		stringValue.append(",is Cacheable=" + cacheable);
		stringValue.append(",is Public=" + publicSystemConfiguration);

		return stringValue.toString();
	}
}
