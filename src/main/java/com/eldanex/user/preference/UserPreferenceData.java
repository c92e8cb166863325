package com.eldanex.user.preference;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * User Preference object
 *
 */
@XmlType(propOrder = {"type",  "values","subPreferences"})
public  class UserPreferenceData  implements  Serializable
{

	// Returns the stored list itself, not a copy, so changes made through it change this object.
	// Null until it is set.
	public List<String> getValues() {
		return values;
	}

	// Keeps the list that is passed in, so later changes by the caller show up here too.
	public void setValues(List<String> values) {
		this.values = values;
	}

	/**
	 * Set the Sub preferences for this top level preference
	 * @param subPreferences
	 */
	public void setSubPreferences(List<UserPreferenceData> subPreferences) {
		// Each sub preference is another UserPreferenceData, so the tree can be nested to any
		// depth.
		this.subPreferences = subPreferences;
	}

	/**
	 * Get the list of sub preferences for this top level preference
	 * @return the sub preferences
	 */
	public List<UserPreferenceData> getSubPreferences() {
		// Null if never set.
		return subPreferences;
	}


	public String getType() {
		return type;
	}


	/**
	 * Set the type of the user preference
	 * @param value
	 */
	public void setType(String value) {
		this.type = value;
	}


	/**
	 * Type of user preferences
	 */
	protected String type=null;


	// Raw values as strings. Their meaning depends on type.
	protected List<String> values;
	/**
	 * List of the sub preferences for this
	 * level one preference
	 *
	 */
	protected List<UserPreferenceData> subPreferences;

}
