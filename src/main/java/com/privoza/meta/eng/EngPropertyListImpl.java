package com.privoza.meta.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.PropertyImpl;
import com.privoza.meta.PropertyListImpl;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import evsara.common.common.TeamsException;
import evsara.fielded.data.Field;
import evsara.fielded.data.RegularField;
import evsara.fielded.data.TabularField;
import evsara.fielded.engine.FieldEngine;
import evsara.uoi.engine.CategoryData;
import evsara.uoi.engine.MetaScalar;
import evsara.uoi.engine.MetaTable;
import evsara.uoi.engine.UoiData;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaValueHash;
import evsara.uoi.engine.UoiScalarMetaValue;

/**
 * Container for a list of properties.
 * A property list is instantiated against a specific 
 * User defined Object (UDO) model.
 *
 * @see #init
 */
public class EngPropertyListImpl extends EngObjectImpl
implements PropertyListImpl, Serializable
{
    /**
     * All the properties/fields defined for the UDO model hashed by Name.
     * Keys are the property names.
     * Values are RegularField instances
     */
    protected Hashtable currentModelPropertiesByName_ = null;

    /**
     * All the properties/fields defined for the UDO model hashed by Id.
     * Keys are the properties' metadata id
     * Values are RegularField instances
     */
    private Hashtable currentModelPropertiesByFieldId_ = null;

    /**
     * The metadata id of the UDO model this property list is instantiated
     * against.
     */
    private int currentModel_ = 0;

    /**
     * The properties held by this property list.
     * Keys are the property names.
     * Values are PropertyImpl subclass instances.
     */
    protected Hashtable properties_ =new Hashtable();

    public EngPropertyListImpl() {
    }

    /**
     * Initialise this property list for the given UDO model
     *
     * @param model_id The model id of the UDO
     * @exception TeamsException Could not read the model properties from the teams
     * database
     */
    public void init( int model_id )
    throws TeamsException
    {
        currentModel_ = model_id ;
        // Loads the name-keyed model fields from the metadata cache; setupEmptyPropertyList and
        // createPartialPropertyList walk that table, so init must run before either of them.
        populateModelPropertiesByName() ;
    }
    public PropertyImpl getProperty(String p_name)
    {
        return (PropertyImpl)properties_.get(p_name) ;
    }
    public java.util.Enumeration getEnumeration()
    {
        return properties_.elements() ;
    }

    /**
     * Convenience method for sanitizing a scalar's domain value.
     * This method ensures that values that are loaded into
     * domained categories are converted to codes. If there is no
     * domain on the category, value is assumed to be a valid value
     * and is returned as is.
     *
     * @param f Field to sanitize against
     * @param value value to be sanitized.
     * @exception TeamsException value given is not a valid domain value field f.
     */
    private String sanitizeDomainValue(FieldEngine feng, Field f, String value )
    throws TeamsException
    {
        String code = null;
        // Only non-null values on domained fields are translated to codes; a null value, or any
        // value on an undomained field, is returned unchanged.
        if (value != null && f.isHasDomain()) {
            code = EngMetaCache.convertNameToCode(feng, f,
                        this.currentModel_, value) ;
            // A null code means the value is not in the field's domain, so it fails here instead
            // of being stored as an invalid entry.
            if ( code == null ) {
                throw new TeamsException(5,
                    "ComponentMsg655369",
                    "Domained Property: " + f.getName() +
                    " cannot accept invalid value: " + value ) ;
            }
            return code ;
        }
        return value ;
    }

    /**
     * Convenience method for sanitizing a table's domain values.
     * This method ensures that values that are loaded into
     * domained categories are converted to codes. If there is no
     * domain on the category, value is assumed to be a valid value
     * and is returned as is.
     *
     * @param tf table field to use for sanitizing
     * @param values values to be sanitized.
     * @exception TeamsException A given value not a valid domain value for field tf.
     */
    private String[][] sanitizeDomainValues(FieldEngine feng,
                                            TabularField tf,
                                            String[][] values )
    throws TeamsException
    {
        Field[] fields = tf.getFields() ;
        // Each row is rewritten in place, so the caller's array now holds codes rather than names.
        // Column j is checked against the j-th sub-field, which assumes every row is no wider than
        // the field list.
        for ( int i=0; values != null && i<values.length; i++ ) {
            for ( int j=0; j<values[i].length; j++ ) {
                // A single invalid cell throws and stops the loop, leaving earlier cells already
                // converted.
                values[i][j] = sanitizeDomainValue(feng, fields[j], values[i][j]) ;
            }
        }
        return values ;
    }

    /**
     * Make the properties contained in this property list available
     * as CategoryData instances.
     *
     * @return array of CategoryData instances
     * @exception TeamsException Unable to sanitize data for domained
     * properties against the Teams database.
     */
    public CategoryData[] getCategoryData(FieldEngine feng)
    throws TeamsException
    {
        // Stays null when there are no properties, so callers get null instead of an empty array.
        CategoryData[] c = null ;

        // All properties go into a single category
        if ( properties_.size() > 0 ) {
            UoiData[] uoi_data = new UoiData[properties_.size()] ;
            Enumeration e = properties_.elements() ;
            int i = 0 ;
            while ( e.hasMoreElements() ) {
                EngPropertyImpl p = (EngPropertyImpl)e.nextElement() ;
                RegularField rf = p.getRegularField() ;
                // A property that is neither scalar nor tabular leaves its slot null, yet i still
                // advances, so the array can hold null entries.
                if ( p.isScalar() ) {
                    EngScalarPropertyImpl sp = (EngScalarPropertyImpl)p ;
                    // Scalar values are sanitized too, so domained scalars are sent as codes. For
                    // example, a display name becomes its domain code.
                    String value = sanitizeDomainValue( feng, (Field)rf, sp.getDataValue() ) ;
                    MetaScalar s = new MetaScalar( sp.getPromptId(), value) ;
                    uoi_data[i] = new UoiData() ;
                    uoi_data[i].setScalarData( s ) ;
                } else if ( p.isTabular() ) {
                    EngTabularPropertyImpl tp = (EngTabularPropertyImpl)p ;
                    String[][] values = sanitizeDomainValues( feng,(TabularField)rf, tp.getDataValues()) ;
                    MetaTable t = new MetaTable(tp.getPromptIds(), values) ;
                    uoi_data[i] = new UoiData() ;
                    uoi_data[i].setTableData(t) ;
                }
                i++ ;
            }
            // All properties are packed into one category no matter which category each field
            // belongs to.
            c = new CategoryData[1] ;
            c[0] = new CategoryData() ;
            c[0].setUoiData(uoi_data) ;
        }
        return c ;
    }
    /**
     * Creates a property list using the CategoryData instances provided.
     *
     * @param c category data
     * @exception TeamsException Failed to setup the property list
     */
    public void setupPropertyList( CategoryData[] c)
    throws TeamsException
    {
        // The id-keyed table is loaded here, not in init, and mapCategory depends on it. Without
        // this call, the lookups in mapScalarProperty and mapTabularProperty would hit a null
        // table.
        populateModelPropertiesByFieldId() ;
        if ( c != null ) {
            for ( int i=0; i<c.length; i++ ) {
                mapCategory(c[i]) ;
            }
        }
    }
    public void createPartialPropertyList( UoiMetaFields umFields )
    throws TeamsException
    {
        // Keys in the value hash are Integer field ids, whereas the id-keyed model table uses
        // String ids.
        UoiMetaValueHash valueHash = umFields.getMetaValueHash() ;
        Enumeration e = currentModelPropertiesByName_.elements();
        while ( e.hasMoreElements() ) {
            RegularField rf = (RegularField)e.nextElement() ;
            PropertyImpl p = null ;
            if ( rf.isScalar() ) {
                UoiScalarMetaValue msv = (UoiScalarMetaValue)valueHash.get(new Integer(rf.getId())) ;
                // Scalars that have no value in the hash are left out, so the list only holds the
                // fields that have data.
                if ( msv != null ) {
                    String value = msv.getValue() ;
                    MetaScalar ms = new MetaScalar( rf.getId(), value) ;
                    p = new EngScalarPropertyImpl(rf) ;
                    ((EngScalarPropertyImpl)p).setupScalarProperty(ms) ;
                }

            } else if ( rf.isTabular() ) {
                // A tabular property is created only when at least one of its columns has a value.
                if ( valueHash.isAnyTabularValuePresent((TabularField)rf) ) {
                    p = new EngTabularPropertyImpl(rf) ;
                    ((EngTabularPropertyImpl)p).setupTabularValues( umFields ) ;
                }
            } else {
                // Any field whose type is neither scalar nor tabular stops the build. Properties
                // added before this point stay in properties_.
                throw new IllegalStateException( "Field [" + rf.getName() +
                    "] has unknown type (not scalar or tabular)" ) ;
            }
            if ( p != null ) {
                properties_.put(rf.getName(), p) ;
            }
        }
    }
    public void setupEmptyPropertyList()
    throws TeamsException
    {
        // Every model field gets an empty property; fields of any other type are skipped silently,
        // not rejected.
        Enumeration e = currentModelPropertiesByName_.elements();
        while ( e.hasMoreElements() ) {
            RegularField rf = (RegularField)e.nextElement() ;
            PropertyImpl p = null ;
            if ( rf.isScalar() ) {
                p = new EngScalarPropertyImpl(rf) ;

            } else if ( rf.isTabular() ) {
                p = new EngTabularPropertyImpl(rf) ;
            }
            if ( p != null ) {
                properties_.put(p.getName(), p) ;
            }
        }
    }
    /**
     * Get the model id of the UDO this property list was
     * instantiated with.
     * @see #init
     */
    public int getCurrentModelId()
    {
        return currentModel_ ;
    }

    /**
     * Recreate the properties this engine object represents from
     * a CategoryData instance.
     *
     * @param c CategoryData instance to create objects from
     */
    private void mapCategory( CategoryData c )
    {
        UoiData[] u = c.getUoiData() ;
        // Each entry is mapped as a scalar if it has scalar data, otherwise as a table; entries
        // carrying neither are ignored.
        for ( int i=0; i<u.length; i++ ) {
            MetaScalar s = u[i].getScalarData() ;
            MetaTable t = u[i].getTableData() ;
            if ( s != null ) {
                mapScalarProperty( s ) ;
            }
            else if ( t != null ) {
                mapTabularProperty( t ) ;
            }
        }
    }
    /**
     * Helper method for re-creating scalar properties
     * as objects.
     *
     * @param s MetaScalar instance to create a scalar from
     */
    private void mapScalarProperty( MetaScalar s )
    {
        // find the field for this property id
        RegularField rf = (RegularField)currentModelPropertiesByFieldId_.
            get(s.getPromptId()+"") ;

        // Prompt ids that are not in the current model are dropped silently.
        if ( rf != null ) {
            EngScalarPropertyImpl p = new EngScalarPropertyImpl(rf) ;
            p.setupScalarProperty( s ) ;
            // A later entry for the same field name replaces any earlier one.
            properties_.put(rf.getName(), p) ;
        }
    }
    /**
     * Helper method for re-creating a tabular property
     * as an object.
     *
     * @param t MetaTable instance to create a table from
     */
    private void mapTabularProperty( MetaTable t )
    {
        int[] prompts = t.getPromptIds();
        // The whole table is identified by its first prompt id, and an empty prompt array would
        // throw here.
        RegularField rf = (RegularField)currentModelPropertiesByFieldId_.
            get( prompts[0]+"");
        if ( rf != null ) {
            EngTabularPropertyImpl p = new EngTabularPropertyImpl(rf) ;
            p.setupTabularProperty( t ) ;
            properties_.put(rf.getName(), p) ;
        }
    }
    /**
     * Retrieve the model fields for the current UDO model
     * and store them hashed by name.
     *
     * @exception TeamsException Could not retrieve fields from the Teams
     * database.
     */
    private synchronized void populateModelPropertiesByName()
    throws TeamsException
    {
        // The engine is borrowed and then always released in the finally block, even if the cache
        // lookup fails.
        FieldEngine feng = (FieldEngine) getEngine(FieldEngine.class.getName()) ;
        try {
            currentModelPropertiesByName_ =
                EngMetaCache.getModelPropertiesByName(feng,
                this.currentModel_) ;
        } finally {
            releaseEngine(feng);
        }
    }
    /**
     * Retrieve the model fields for the current UDO model
     * and store them hashed by id.
     *
     * @exception TeamsException Could not retrieve fields from the Teams
     * database.
     */
    private synchronized void populateModelPropertiesByFieldId()
    throws TeamsException
    {
        FieldEngine feng = (FieldEngine) getEngine(FieldEngine.class.getName()) ;
        try {
            currentModelPropertiesByFieldId_ =
                EngMetaCache.getModelPropertiesByFieldId(feng,
                this.currentModel_) ;
        }
        finally {
            releaseEngine(feng);
        }
    }
}
