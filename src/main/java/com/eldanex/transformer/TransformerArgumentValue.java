package com.eldanex.transformer;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Represents a value associated with a named argument used to configuration a transformer.
 *
 */
public class TransformerArgumentValue implements Serializable
{
    private TeamsIdentifier transformerId = null;    
    /**
     * The legacy id is set only through its setter. No constructor fills it.
     */
    private TeamsNumberIdentifier legacyTransformerId = null;
    private TeamsNumberIdentifier _transformerArgumentId = null;
    private String _name = null;
    private String _value = null;
   
    /**
     * Create a new attribute with specified name/value.
     */
    public TransformerArgumentValue(TeamsIdentifier transformerId, TeamsNumberIdentifier transformerArgId, String name, String value) {
        this.transformerId = transformerId;
        _transformerArgumentId = transformerArgId;
        _name = name;
        _value = value;
    }

    /**
     * Convenience form that wraps the raw id values in identifier objects. The wrapping happens
     * even when the values passed are null.
     */
    public TransformerArgumentValue(String transformerId, Long transformerArgId, String name, String value) {
        this.transformerId = new TeamsIdentifier(transformerId);
        _transformerArgumentId = new TeamsNumberIdentifier(transformerArgId);
        _name = name;
        _value = value;
    }

    /**
     * Empty instance for frameworks that fill fields through setters.
     */
    public TransformerArgumentValue() {
    }

    /**
     * Get the value of TransformerId.
     *
     * @return value of TransformerId.
     */
    public TeamsIdentifier getTransformerId()
    {
        return transformerId;
    }

    /**
     * Set the value of TransformerId.
     *
     * @param transformerId  Value to assign to TransformerId.
     */
    public void setTransformerId(TeamsIdentifier  transformerId)
    {
        this.transformerId  = transformerId;
    }       
  
    /**
     * Get the value of TransformerAttributeId.
     *
     * @return value of TransformerAttributeId.
     */
    public TeamsNumberIdentifier getTransformerArgumentId()
    {
        return _transformerArgumentId;
    }

    /**
     * Set the value of TransformerAttributeId.
     *
     * @param transformerAttributeId  Value to assign to TransformerAttributeId.
     */
    public void setTransformerArgumentId(TeamsNumberIdentifier  transformerAttributeId)
    {
        this._transformerArgumentId = transformerAttributeId;
    }   

    /**
     * Get the attribute name.
     *
     * @return attribute name.
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Set the attribute name.
     *
     * @param name attribute name.
     */
    public void setName(String  name)
    {
        _name = name;
    }

    /**
     * Get the value of the attribute.
     *
     * @return value of the attribute.
     */
    public String getValue()
    {
        return _value;
    }

    /**
     * Set the value of the attribute.
     *
     * @param value value of the attribute.
     */
    public void setValue(String  value)
    {
        _value = value;
    }


    /**
     * The output lists every field by reflection, so any field added later shows up in this output
     * automatically.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

	public TeamsNumberIdentifier getLegacyTransformerId() {
		return legacyTransformerId;
	}

	public void setLegacyTransformerId(TeamsNumberIdentifier legacyTransformerId) {
		this.legacyTransformerId = legacyTransformerId;
	}
}
