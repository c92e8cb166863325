/*
 * Gives every metadata element an identifier, a name and a transient immutability flag. Setters
 * call verifyObjectIsMutable, which throws IllegalStateException after makeElementImmutable has
 * run. The type queries isField, isContainer and isTabular return false here for subclasses to
 * override, and collections use them to decide how to treat each child. Because the flag is
 * transient, Java deserialization restores it as false, which makes the element mutable.
 */
package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifiable;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Abstract metadata element superclass
 * 
 *
 */
@XmlSeeAlso({MetadataField.class, MetadataTableField.class})
public abstract class MetadataElement implements Cloneable, Serializable, TeamsIdentifiable
{
    protected String _name;
    protected TeamsIdentifier _id;
    protected transient boolean _objectImmutable = false;
    
    public MetadataElement() {
    	
    }
    public MetadataElement(TeamsIdentifier id)
    {
    	_id = id;
    }

    
    public MetadataElement(TeamsIdentifier id, String name)
    {
    	_id = id;
        setName(name);
    }


    @XmlElement(required=true)
    public TeamsIdentifier getId()
    {
        return _id;
    }

    // Object.clone copies every field, including _objectImmutable, so the clone of an immutable
    // element is also immutable, and it shares the same id instance.
    public Object clone()
    {
    	try {
				return super.clone();
				// this should never happen because class is cloneable
		} catch (CloneNotSupportedException ce) {
			ce.printStackTrace();
		}
		// Reached only if CloneNotSupportedException is thrown, which implementing Cloneable
		// prevents.
		return null;
    }


    @XmlElement(required=true)
    public String getName()
    {
        return _name;
    }
    
    protected void verifyObjectIsMutable(){
    	if (!isObjectMutable()){
    		throw new IllegalStateException("This element is not mutable. Elements returned from the API are not mutable. To create a mutable clone of the object, use MetadataUtils.");
    	}
    }

    public void setName(String name)
    {
   	verifyObjectIsMutable();
        this._name = name;
    }
    
    
    @XmlTransient
    public boolean isField() {
    	return false;
    }
    
    @XmlTransient
    public boolean isContainer() {
    	return false;
    }
    
    @XmlTransient
    public boolean isTabular() {
    	return false;
    }
    
    // Does nothing here, so isTabular stays false unless a subclass overrides both methods.
    public void setTabular(boolean tabular) {
    	
    }
    
    public void setId(TeamsIdentifier id) {
    	verifyObjectIsMutable();
    	_id = id;
	}
    
    
    
    @XmlTransient
    public boolean isObjectMutable(){
    	return !_objectImmutable;
    }
    
    
    protected void makeElementImmutable(){
    	// The change is one-way, since nothing shown sets the flag back to false.
    	_objectImmutable = true;
    }


    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
