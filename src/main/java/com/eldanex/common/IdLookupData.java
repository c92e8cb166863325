package com.eldanex.common;

import java.io.Serializable;
import java.util.Comparator;

/**
 * IdLookupData class, intended to be extended by<br>
 * any entity that provides id-based lookup information which are<br>
 * machine generated.
 */
public class IdLookupData
    extends BaseLookupData
    implements Serializable, LookupData
{
    private static Comparator _idComparator = new IdComparator();

    protected Long _id = null;


    public IdLookupData()
    {
        super();
    }


    public IdLookupData(Long id, String name)
    {
        super( name );
        _id = id;
    }


    public IdLookupData(Long id, String name, String description, Integer sequence)
    {
        super( name, description, sequence );        
        
        _id = id;
    }


    public Long getId()
    {
        return _id;
    }


    public void setId( Long id )
    {
        _id = id;
    }


    /**
     * Returns the entity id.
     * @return the entity id.
     */
    public String getKey()
    {
        // An entity with no id yet has a null key.
        if( _id == null )
        {
            return null;
        }
        else
        {
            return _id.toString();
        }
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
        if (!(o instanceof IdLookupData))
        {
            return false;
        }

        final IdLookupData idLookupData = (IdLookupData)o;

        // Equality uses only the id, so two entities with null ids are equal whatever their names.
        if (_id != null ? !_id.equals(idLookupData._id) : idLookupData._id != null)
        {
            return false;
        }

        return true;
    }


    public int hashCode()
    {
        // Matches equals: only the id is hashed, and all null-id entities share hash 0.
        return (_id != null ? _id.hashCode() : 0);
    }


    public static Comparator getIdComparator()
    {
        return _idComparator;
    }

}
