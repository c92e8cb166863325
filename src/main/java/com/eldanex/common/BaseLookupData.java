/*
 * Base holder for lookup entries: a name, a description and a display sequence, each nullable and
 * freely replaced through plain accessors, with IdLookupData building on these fields. Static
 * getters hand out one shared comparator instance per ordering, created once when the class loads.
 */
package com.eldanex.common;

import java.io.Serializable;
import java.util.Comparator;

/**
 * BaseLookupData class, intended to be extended by any entity bean class that
 * provides lookup information.  Typically machine-managed information
 * such as an incremental counter is not included in this class.
 */
public class BaseLookupData
    implements Serializable
{

    /**
     * Orders by name ignoring case, so "apple" comes before "Banana"; an entry with a null name
     * sorts before one with a name, and a null entry compares equal to anything.
     */
    private static Comparator nameComparator = new NameComparator();
    /**
     * Same rules as the name ordering, applied to the description.
     */
    private static Comparator descriptionComparator = new DescriptionComparator();
    private static Comparator sequenceComparator = new SequenceComparator();

    protected String _name = null;
    protected String _description = null;
    protected Integer _sequence = null;


    public BaseLookupData()
    {
    }

    public BaseLookupData( String name )
    {
        _name = name;
    }


    public BaseLookupData( String name, String description, Integer sequence )
    {
        this( name );
        
        _description = description;
        _sequence = sequence;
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


    public Integer getSequence()
    {
        return _sequence;
    }


    public void setSequence( Integer sequence )
    {
        _sequence = sequence;
    }


    public static Comparator getNameComparator()
    {
        return nameComparator;
    }


    public static Comparator getDescriptionComparator()
    {
        return descriptionComparator;
    }


    public static Comparator getSequenceComparator()
    {
        return sequenceComparator;
    }
}
