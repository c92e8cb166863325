/*
 * Holds a name/value pair with an optional description and two flags, localize and isdisplay.
 * Equality and hashing use only name and value, so pairs that differ in description or flags still
 * count as equal.
 */
package evsara.common.common;

public class NameValue implements Data {
	private String name_ = null;
	private String value_ = null;
	private String desc_ = null;
	private boolean localize_ = false;
	private boolean isdisplay_ = true;
	

	public NameValue(String name, String value) {
		// The two-argument form sets localize to false and isdisplay to true. The description
		// stays null until setDescription is called.
		this (name, value, false, true);
	}

	public NameValue(String name, String value, boolean localize, boolean isdisplay) {
		this.name_ = name;
		this.value_ = value;
		this.localize_ = localize;
		this.isdisplay_ = isdisplay;
	}
	public String toString() {
		return "name: " + name_ + ", value: " + value_ + ", localize: " + localize_ + ", isdisplay: " + isdisplay_ + ", description: " + desc_;
	}
	
	/**
	 * Changing the value changes hashCode, so a NameValue altered while used as a hash key or set
	 * member can no longer be found there.
	 */
	public void setValue(String value) {
		value_ = value;
	}
	
	public String getName() {
		return this.name_;
	}
	
	public String getValue() {
		return this.value_;
	}
	
	public boolean isDisplay() {
		return this.isdisplay_;
	}
	
	public boolean isLocalize() {
		return this.localize_;
	}
	
	 @Override
	 public boolean equals(Object object)
	  {
		 if(this == object)
		    {
		     return true;
		    }
		 if(object == null || getClass() != object.getClass())
		    {
		     return false;
		    }

		    NameValue other = (NameValue)object;
		  
		    // A null name or value throws NullPointerException here; description and flags are
		    // ignored, and hashCode uses the same fields.
		    return name_.equals(other.getName()) 
		        && value_.equals(other.getValue()); 
	  }

	 @Override
	 public int hashCode()
	  {
		 // Computes 31 times the name hash plus the value hash, with null counted as 0. Swapping
		 // name and value therefore usually gives a different hash.
		 return 31 * (name_ == null ? 0 : name_.hashCode())
		     + (value_ == null ? 0 : value_.hashCode());
	  }
	 	
	public void setDescription(String p_s_description)
	{
		desc_ = p_s_description;
	}
	
	public String getDescription()
	{
		return  desc_;
	}
	
}
