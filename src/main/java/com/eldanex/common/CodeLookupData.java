package com.eldanex.common;

import java.io.Serializable;

/**
 * CodeLookupData class, intended to be extended by<br>
 * any entity that provides code-based lookup information which are<br>
 * given by a person.
 */
public class CodeLookupData
    extends BaseLookupData
    implements Serializable, LookupData
{
    protected String _code = null;


    public CodeLookupData()
    {
        super();
    }


    public CodeLookupData(String code, String name)
    {
        super( name );
        _code = code;
    }


    public CodeLookupData(String code, String name, String description, Integer sequence)
    {
        super( name, description, sequence );        
        
        _code = code;
    }


    public String getCode()
    {
        return _code;
    }


    /**
     * Returns the entity code.
     * @return the entity code.
     */
    public String getKey()
    {
        return _code;
    }


    /**
     * Returns the human-readable string providing meaning to the value.  This
     * method also should return a unique value within a set.
     * @return the name of an entity.
     */
    public String getValue()
    {
        // Uniqueness within a set is expected by the interface but not checked here.
        return super.getName();
    }


    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // instanceof rather than a class check, so a subclass equals a CodeLookupData with the
        // same code.
        if (!(o instanceof CodeLookupData))
        {
            return false;
        }

        final CodeLookupData codeLookupData = (CodeLookupData)o;

                // Only the code counts: name, description and sequence take no part, and two null
                // codes are equal.
                if (_code != null ? !_code.equals(codeLookupData._code) : codeLookupData._code != null)
        {
            return false;
        }

        return true;
    }


    /**
     * Matches equals by depending on the code only; a null code hashes to 0.
     */
    public int hashCode()
    {
        return (_code != null ? _code.hashCode() : 0);
    }

}
