/*
 * Holds one metadata value of any type, with flags saying whether it wraps a DomainValue or a
 * CascadingDomainValue, a lock flag and optional per-locale texts. setValue works out both domain
 * flags from the runtime type of the object. The typed constructors and the flag setters write the
 * flags directly and do not check them against the held object. The typed getters go through
 * getConvenienceValue, which unwraps a domain value to its field value before converting. For
 * JAXB, the adapter named on setValue converts timestamps and XML calendars when the value is
 * written or read.
 */
package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * XmlSeeAlso adds DomainValue and CascadingDomainValue to the JAXB context, so the untyped value
 * property can carry them.
 */
@XmlRootElement(name="MetadataValue")
@XmlSeeAlso({DomainValue.class, CascadingDomainValue.class})
public class MetadataValue implements Cloneable, Serializable
{
	// Untyped payload; the typed getters cast it, so its runtime type decides which getters
	// succeed.
	private Object _value;
	private boolean _domainValue = false;
	private boolean _isLocked = false;
	private boolean _cascadingDomainValue = false;
	// Stays null until addMultilingualValue or setMultilingualValues is called.
	private List<MultilingualMetadataValue> _multilingualValues = null;
	
	public MetadataValue(){
		setValue(null);
	}
	public MetadataValue(Object value){
		setValue(value);
	}
	
	// A DomainValue argument with that static type picks this overload; one typed as Object goes
	// through setValue and gets the same flag from instanceof.
	public MetadataValue(DomainValue value){
		_value = value;
		_domainValue = true;
	}
	
	public MetadataValue(CascadingDomainValue value){
		_value = value;
		_cascadingDomainValue = true;
	}
	
	// For a null value a shallow field copy is returned, lock flag included. Otherwise a fresh
	// instance is built, which starts unlocked and shares the same value object and multilingual
	// list.
	public Object clone(){
		if(_value == null){
			try {
				return super.clone();
			} catch (java.lang.CloneNotSupportedException e) {
				// cannot happen, this class implements Cloneable
				e.printStackTrace();
			}
			// Reached only if super.clone throws.
			return null;
		}
		MetadataValue ret = new MetadataValue(_value);
		ret._domainValue = _domainValue;
		ret._cascadingDomainValue = _cascadingDomainValue;
		// The list is shared rather than copied, so a locale added through the clone also shows up
		// in the original.
		ret._multilingualValues = _multilingualValues;		
		return ret;
	}
	
	public Object getValue() { return _value; }
	
	@XmlJavaTypeAdapter(MetadataValueAdapter.class)
	public void setValue(Object object) 
	{ 
		_value = object;
		// Both flags are recomputed on every call, overwriting anything set earlier through
		// setDomainValue or setCascadingDomainValue.
		_domainValue = _value != null && _value instanceof DomainValue; 
		_cascadingDomainValue = _value != null && _value instanceof CascadingDomainValue;
	}
	
	public boolean getDomainValue() { return _domainValue; }
	// Changes only the flag; getConvenienceValue then casts the held object by this flag, so it
	// must match the object's type.
	public void setDomainValue(boolean domainValue) { _domainValue = domainValue; }
	
	public boolean isLocked() { return _isLocked; }
	public void setIsLocked(boolean b) { _isLocked = b; }
	public boolean getIsLocked() { return _isLocked; }
	
	@XmlTransient
	public boolean isNullValue()
    	{
        	return _value == null;
    	}
	    
	public boolean isDomainValue()
    	{
        	return _domainValue;
    	}
	
	public boolean isCascadingDomainValue()
    	{
        	return _cascadingDomainValue;
    	}
	public void setCascadingDomainValue(boolean cascadingDomainValue)
    	{
        	this._cascadingDomainValue = cascadingDomainValue;
    	}
	
	public boolean getCascadingDomainValue() { return _cascadingDomainValue; }
	
	// Lists every field by reflection, including the raw value and the multilingual list.
	public String toString(){ return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle()); }
	/*************
	 * Convenience methods follow
	 */
	private Object getConvenienceValue(){
		// The domain flag is checked before the cascading one. With neither flag set, the raw
		// value comes back unchanged.
		if(_domainValue)
			return ((DomainValue)_value).getFieldValue();
		else if(_cascadingDomainValue)
			return ((CascadingDomainValue)_value).getFieldValue();				
		return _value;
	}
	
	@XmlTransient
	public String getStringValue(){
		
		String ret = null;
		Object value = getConvenienceValue();
		// A value whose string form is empty maps to null, the same as no value at all.
		if(value != null && String.valueOf(value).length() > 0)
			ret = String.valueOf(value);
		return ret;
	}
	
	public void setLongValue(long dbid){
		setValue(Long.valueOf(dbid));
	}
	
	@XmlTransient
	public long getLongValue(){		
		// Throws NullPointerException on a null value and ClassCastException on a non-Number; a
		// Float of 2.7 gives 2.
		return ((Number)getConvenienceValue()).longValue();
	}
	
	public void setIntValue(int dbid){
		setValue(Integer.valueOf(dbid));
	}
	
	@XmlTransient
	public int getIntValue(){
		// intValue narrows, so a Long of 4294967297 comes back as 1.
		return ((Number)getConvenienceValue()).intValue();
	}
	
	public void setFloatValue(float dbid){
		setValue(Float.valueOf(dbid));
	}
	
	@XmlTransient
	public float getFloatValue(){
		return ((Number)getConvenienceValue()).floatValue();
	}
	
	@XmlTransient
	public byte[] getBlobValue(){
		// Reads the raw field without unwrapping domain values, unlike the numeric getters.
		return (byte[])_value;
	}
       
	public List<MultilingualMetadataValue> getMultilingualValues() { return _multilingualValues; }
	public void setMultilingualValues(List<MultilingualMetadataValue> multilingualValues) { _multilingualValues = multilingualValues; }
		
	public void addMultilingualValue(MultilingualMetadataValue multilingualValue)
	{
            // Entries without a locale are dropped, which keeps the equals call below from hitting
            // a null locale on the incoming side.
            if(multilingualValue == null || multilingualValue.getLocaleId() == null)
                return;
         
            if(_multilingualValues == null)
                    _multilingualValues = new ArrayList<MultilingualMetadataValue>();
            
            boolean replaced = false;
            // Each stored entry with the same locale gets the new text in place; the passed object
            // is added only when no locale matched.
            for(MultilingualMetadataValue mlv : _multilingualValues)
            {
                if(mlv.getLocaleId().equals(multilingualValue.getLocaleId()))
                {
                    mlv.setValue(multilingualValue.getValue());
                    replaced = true;
                }
            }
            
            if(!replaced)
                _multilingualValues.add(multilingualValue);
	}

}
