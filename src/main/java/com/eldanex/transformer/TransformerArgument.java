/*
 * Mutable serializable bean describing one transformer argument. It holds identifiers, three
 * lookup records built on IdLookupData, default and required settings, ordering and GUI hints, and
 * a collection of allowed values. The full constructor fills every field except the values
 * collection, which only setValues sets; the one-string constructor sets only the option, and the
 * no-arg one leaves everything null. toString prints every field by reflection.
 */
package com.eldanex.transformer;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.Collection;

import org.apache.commons.lang.builder.ToStringBuilder;

/***********************************************
 * This is an entity class for transformer arguments for transformer.
 * E.g.  "-s" "20" "-d" "10" these are arguments with their respective values for a transformer.  
 *  
 */
public class TransformerArgument implements Serializable
{
	/**
	 * Besides this argument's own number identifier, a number identifier and a general identifier
	 * refer to the transformer; each is set on its own, and nothing here keeps the two in step.
	 */
	private TeamsNumberIdentifier        _id;
	private TeamsNumberIdentifier 		 legacyTransformerId;
	private TeamsIdentifier 		 	 transformerID;
    private String                       _name; 
    private String                       _description; 
    private ArgumentDataType             _dataType;
    private ArgumentOptionType           _optionType;
    private ArgumentDisplay              _display;
    private String                       _defaultValue;
    /**
     * Boolean and Integer wrappers may be null, meaning unset; unboxing them without a null check
     * throws NullPointerException.
     */
    private Boolean                      _required;
    private Integer                      _argumentNumber;
    private String                       _argumentOption;
    private Integer                      _guiNumber;
    private String                       _guiComments;
    private Integer                      _maximumLength;
    /**
     * No constructor sets this, so it stays null until setValues runs.
     */
    private Collection<TransformerArgumentValue> _values;
    
    public TransformerArgument( TeamsNumberIdentifier id,
            TeamsNumberIdentifier legacyTransformerId,
            TeamsIdentifier transformerId,
            String name, 
            String description, 
            ArgumentDataType dataType,
            ArgumentOptionType optionType,
            ArgumentDisplay display,
            String defaultValue, 
            Boolean required, 
            Integer argumentNumber,
            String argumentOption,
            Integer guiNumber,
            String guiComments,
            Integer maximumLength )
    {
        _id = id;
        // Parameter order differs from assignment order: transformerId, the third parameter, is
        // stored at the end.
        this.legacyTransformerId = legacyTransformerId;
        _name = name;
        _description = description;
        _dataType = dataType;
        _optionType = optionType;
        _display = display;
        _defaultValue = defaultValue;
        _required = required;
        _argumentNumber = argumentNumber;
        _argumentOption = argumentOption;
        _guiNumber = guiNumber;
        _guiComments = guiComments;
        _maximumLength = maximumLength;
        this.transformerID = transformerId;
    }
    
    public TransformerArgument(String argumentOption) {
    	// Goes through the setter, so a subclass override of setArgumentOption runs during
    	// construction; all other fields stay null.
    	this.setArgumentOption(argumentOption);
    }

    public TransformerArgument() {
	}

    public TeamsNumberIdentifier getId()
    {
        return _id;
    }

    public void setId( TeamsNumberIdentifier id )
    {
        _id = id;
    }
    
    public TeamsNumberIdentifier getLegacyTransformerId() {
		return legacyTransformerId;
	}

	public void setLegacyTransformerId(TeamsNumberIdentifier legacyTransformerId) {
		this.legacyTransformerId = legacyTransformerId;
	}

    public String getName()
    {
        return _name;
    }

    public void setName( String name )
    {
        _name = name;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription( String description )
    {
        _description = description;
    }

    public ArgumentDataType getDataType()
    {
        return _dataType;
    }

    public void setDataType( ArgumentDataType dataType )
    {
        _dataType = dataType;
    }

    public ArgumentOptionType getOptionType()
    {
        return _optionType;
    }

    public void setOptionType( ArgumentOptionType optionType )
    {
        _optionType = optionType;
    }

    public ArgumentDisplay getDisplay()
    {
        return _display;
    }

    public void setDisplay( ArgumentDisplay display )
    {
        _display = display;
    }

    public String getDefaultValue()
    {
        return _defaultValue;
    }

    public void setDefaultValue( String defaultValue )
    {
        _defaultValue = defaultValue;
    }

    public Boolean getRequired()
    {
        // Returns the wrapper as stored, possibly null.
        return _required;
    }

    public void setRequired( Boolean required )
    {
        _required = required;
    }

    public Integer getArgumentNumber()
    {
        return _argumentNumber;
    }

    public void setArgumentNumber( Integer argumentNumber )
    {
        _argumentNumber = argumentNumber;
    }

    public String getArgumentOption()
    {
        return _argumentOption;
    }

    public void setArgumentOption( String argumentOption )
    {
        _argumentOption = argumentOption;
    }

    public Integer getGuiNumber()
    {
        return _guiNumber;
    }

    public void setGuiNumber( Integer guiNumber )
    {
        _guiNumber = guiNumber;
    }

    public String getGuiComments()
    {
        return _guiComments;
    }

    public void setGuiComments( String guiComments )
    {
        _guiComments = guiComments;
    }

    public Integer getMaximumLength()
    {
        return _maximumLength;
    }

    /**
     * Nothing here ties the maximum length to the length of the default value.
     */
    public void setMaximumLength( Integer maximumLength )
    {
        _maximumLength = maximumLength;
    }

    public Collection<TransformerArgumentValue> getValues()
    {
        // Returns the stored collection itself, not a copy, so changes by the caller show up here
        // and in toString.
        return _values;
    }

    public void setValues( Collection<TransformerArgumentValue> values )
    {
        // Keeps the caller's collection reference, so later changes the caller makes to it are
        // seen here.
        _values = values;        
    }
    
    public String toString()
    {
        // Reflection covers every field, including each element of _values through its own
        // toString, so the output grows with the values collection.
        return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
    }

	public TeamsIdentifier getTransformerID() {
		// Returns the general identifier; the number-based one comes from getLegacyTransformerId.
		return transformerID;
	}

	public void setTransformerID(TeamsIdentifier transformerID) {
		this.transformerID = transformerID;
	}
    
}
