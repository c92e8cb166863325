/*
 * Describes one metadata field as a JAXB-bindable element. It holds the field's current value,
 * wrapped in a MetadataValue, along with storage, validation, display, search and domain
 * attributes. Most setters call the superclass verifyObjectIsMutable before writing, so they
 * depend on the mutability state kept in MetadataElement. The fixed answers of isField,
 * isContainer and isTabular mark what kind of element this is. Paired isX/getX accessors let JAXB
 * read the boolean flags as properties. setPrompt keeps the element name in step with the prompt,
 * and isExternal and hasNullValue work out their answers from the stored identifier and value.
 */
package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * XmlSeeAlso registers MetadataTableField with the JAXB context, so subclass instances bind when
 * they are marshalled or unmarshalled as a MetadataField.
 */
@XmlRootElement(name="MetadataField")
@XmlSeeAlso(MetadataTableField.class)
public class MetadataField extends MetadataElement
						   implements Cloneable, Serializable
{
	/**
	 * Both null and a MetadataValue wrapping null count as an empty value in hasNullValue.
	 */
	protected MetadataValue _value;
	protected String		_validationRule;
	protected String 		_defaultValue;
	/**
	 * _required and _editable start false explicitly; the other boolean flags also start false as
	 * Java primitive defaults.
	 */
	protected boolean 			_required = false;
	protected boolean 			_editable = false;
	/**
	 * _dataLength and _scale stay 0 until set, and no range is enforced on them in this class.
	 */
	protected int				_dataLength;
	protected int               _scale;
	protected String 		_dataType;
	protected boolean 			_searchable;
	protected boolean 			_sortable;
	protected boolean 			_enabled;
	protected boolean 			_displayable;
	protected boolean 			_domained;
	protected String 		_description;
	protected String        _searchableScopeId;	
	protected String 		_editType;
	protected String 		_options;
	protected String 		_instructions;
    protected TeamsIdentifier     _externalDatasourceId;
    protected TeamsIdentifier     _domainId;
    protected String 		_tableName;
    protected String 		_columnName;
    protected String	    _prompt;
    protected boolean       _triggerField;
    protected boolean       _analytics;
    private TeamsNumberIdentifier _restrictionId;
    private TeamsIdentifier _cascadingGroupId;
    protected boolean 			_facetable = false;
    protected boolean _multilingual;
    protected String _multilingualTableName;

	public MetadataField(TeamsIdentifier inId, String inName)
	{
		super(inId, inName);
	}
	
	public MetadataField(TeamsIdentifier inId)
	{
		// The identifier's string form is also used as the name, and it is evaluated before the
		// superclass constructor runs, so a null inId throws NullPointerException here.
		this(inId, inId.asString());
	}

	public MetadataField()
	{
		// The no-argument form, used by JAXB and reflection, starts with an identifier built from
		// an empty string and an empty name.
		this(new TeamsIdentifier(""), "");
	}

	public String getDataType()
	{
		return _dataType;
	}

	public void setDataType(String inDataType)
	{
		// The mutability check comes before the assignment, the same order as the other guarded
		// setters.
		super.verifyObjectIsMutable();
		_dataType = inDataType;
	}
	
	public String getValidationRule()
	{
		return _validationRule;
	}

    /**
     * Overriding to return true. Implemented to help with parsing (Jaxb)
     */
	@Override
    @XmlTransient
    public boolean isField()
    {
        return true;
    }
	
	/**
     * Overriding to return false. Implemented to help with parsing (Jaxb)
     */
	@Override
    @XmlTransient
    public boolean isContainer()
    {
        return false;
    }
    
    // used by Jaxb
	@Override
    @XmlTransient
    public boolean isTabular()
    {
        return false;
    }
    
    public boolean isDomained()
    {
        return _domained;
    }
    
    // Used by Jaxb
    public boolean getDomained()
    {
        return _domained;
    }

    public MetadataValue getValue()
	{
		return _value;
	}

	public void setValue(MetadataValue inValue)
	{
		super.verifyObjectIsMutable();
		_value = inValue;
	}

	public void setValue(Object inValue)
	{
		// This wraps the raw object in a new MetadataValue and delegates to the guarded overload,
		// so the mutability check still applies. Passing null stores a wrapper around null, and
		// hasNullValue still reports that as null.
		setValue(new MetadataValue(inValue));
	}

	public String getDefaultValue()
	{
		return _defaultValue;
	}

	public void setDefaultValue(String anObject)
	{
		super.verifyObjectIsMutable();
		_defaultValue = anObject;
	}

	public boolean isRequired()
	{
		return _required;
	}

	// Used by Jaxb
    public boolean getRequired()
    {
        return _required;
    }

	public void setDataLength(int inLength)
	{
		super.verifyObjectIsMutable();
		_dataLength = inLength;
	}

	public int getDataLength()
	{
		return _dataLength;
	}
    
    public int getScale()
    {
        return _scale;
    }

    public void setScale(int scale)
    {
        _scale = scale;
    }
    
	public String getColumnName()
	{
		return _columnName;
	}

	public String getDescription()
	{
		return _description;
	}

	public boolean isEditable()
	{
		return _editable;
	}
	
    // Used by Jaxb
    public boolean getEditable()
    {
        return _editable;
    }

	public String getEditType()
	{
		return _editType;
	}

	public boolean isEnabled()
	{
		return _enabled;
	}
	
	// Used by Jaxb
    public boolean getEnabled()
    {
        return _enabled;
    }

	public String getInstructions()
	{
		return _instructions;
	}

	public String getOptions()
	{
		return _options;
	}

	public String getPrompt()
	{
		return _prompt;
	}

	public boolean isDisplayable()
	{
		return _displayable;
	}
	
    // Used by Jaxb
    public boolean getDisplayable()
    {
        return _displayable;
    }

	public boolean isSearchable()
	{
		return _searchable;
	}
	
	// Used by Jaxb
    public boolean getSearchable()
    {
        return _searchable;
    }

	public String getSearchableScopeId()
    {
        return _searchableScopeId;
    }

    public boolean isSortable()
    {
        return _sortable;
    }
    
    // Used by Jaxb
    public boolean getSortable()
    {
        return _sortable;
    }

    public String getTableName()
    {
        return _tableName;
    }

	public void setColumnName(String aString)
	{
		super.verifyObjectIsMutable();
		_columnName = aString;
	}

	public void setDescription(String inDescription)
	{
		super.verifyObjectIsMutable();
		_description = inDescription;
	}

	public void setDomained(boolean inDomained)
	{
		super.verifyObjectIsMutable();
		_domained = inDomained;
	}

	public void setEditable(boolean inEditable)
	{
		super.verifyObjectIsMutable();
		_editable = inEditable;
	}

	public void setEditType(String inType)
	{
		super.verifyObjectIsMutable();
		_editType = inType;
	}

	public void setEnabled(boolean inEnabled)
	{
		super.verifyObjectIsMutable();
		_enabled = inEnabled;
	}

	public void setInstructions(String inInstructions)
	{
		super.verifyObjectIsMutable();
		_instructions = inInstructions;
	}

	public void setOptions(String inOptions)
	{
		super.verifyObjectIsMutable();
		_options = inOptions;
	}

	public void setPrompt(String inPrompt)
	{
		super.verifyObjectIsMutable();
		_prompt = inPrompt;
		// The prompt is also written as the element's name, so changing the prompt renames the
		// field as seen through the superclass. A later setName call makes the name and prompt
		// differ.
		super.setName(inPrompt);
	}

	public void setRequired(boolean inRequired)
	{
		super.verifyObjectIsMutable();
		_required = inRequired;
	}

	public void setDisplayable(boolean inDisplayable)
	{
		super.verifyObjectIsMutable();
		_displayable = inDisplayable;
	}

	public void setSearchable(boolean inSearchable)
	{
		super.verifyObjectIsMutable();
		_searchable = inSearchable;
	}
	
	public void setSearchableScopeId(String inSearchableScopeId)
        {
            super.verifyObjectIsMutable();
            _searchableScopeId = inSearchableScopeId;
        }

        public void setSortable(boolean inSortable)
	{
		super.verifyObjectIsMutable();
		_sortable = inSortable;
	}
	public void setTableName(String inTableName)
	{
		super.verifyObjectIsMutable();
		_tableName = inTableName;
	}

	public void setValidationRule(String inDescription)
	{
		super.verifyObjectIsMutable();
		_validationRule = inDescription;
	}

	public TeamsIdentifier getExternalDatasourceId()
	{
		return _externalDatasourceId;
	}

	public void setExternalDatasourceId(TeamsIdentifier inSource)
	{
		super.verifyObjectIsMutable();
		_externalDatasourceId = inSource;
	}

    @XmlTransient
    public boolean isExternal()
    {
        boolean ret = false;
        TeamsIdentifier tmpID = getExternalDatasourceId();
        // The field is external only when a datasource identifier is set and its Teams id is not
        // the empty string. A null identifier and one built from "" both give false.
        if (tmpID != null && !tmpID.getTeamsId().equals(""))
        {
            ret = true;
        }
        return ret;
    }
    
    public TeamsIdentifier getDomainId()
    {
        return _domainId;
    }
    
    public void setDomainId(TeamsIdentifier inId)
    {
        super.verifyObjectIsMutable();
        _domainId = inId;
    }
    public TeamsNumberIdentifier getRestrictionId()
	{
		return _restrictionId;
	}

	public void setRestrictionId(TeamsNumberIdentifier restrictionId)
	{
		this._restrictionId = restrictionId;
	}

	public TeamsIdentifier getCascadingGroupId()
	{
		return _cascadingGroupId;
	}

	public void setCascadingGroupId(TeamsIdentifier cascadingGroupId)
	{
		this._cascadingGroupId = cascadingGroupId;
	}

	public boolean hasNullValue()
	{
		boolean ret = false;
		// The short-circuit on _value avoids calling getValue on a missing wrapper. For example,
		// after setValue((Object) null) a wrapper exists, but this still returns true.
		if ((_value == null) || (_value.getValue() == null))
		{
			ret = true;
		}
		return ret;
	}

	@Override
	public String toString()
	{
		// Commons Lang reflection builds the text from this object's non-static, non-transient
		// fields, including inherited ones, in the shared CommonToStringStyle format.
		return ToStringBuilder.reflectionToString(
				this, CommonToStringStyle.getStyle());
	}

    public boolean isTriggerField()
    {
        return _triggerField;
    }

    public void setTriggerField(boolean triggerField)
    {
        _triggerField = triggerField;
    }

    public boolean isFacetable()
    {
        return _facetable;
    }

    public void setFacetable(boolean facetable)
    {
        _facetable = facetable;
    }

    public String getMultilingualTableName()
    {
        return _multilingualTableName;
    }

    public void setMultilingualTableName(String multilingualTableName)
    {
		super.verifyObjectIsMutable();
        _multilingualTableName = multilingualTableName;
    }
    
    public boolean isMultilingual()
    {
        return _multilingual;
    }

    public void setMultilingual(boolean multilingual)
    {
		super.verifyObjectIsMutable();
        _multilingual = multilingual;
    }

    public boolean isAnalytics()
    {
		return _analytics;
	}

	public void setAnalytics(boolean inAnalytics)
	{
		super.verifyObjectIsMutable();
		_analytics = inAnalytics;
	}
}
