/*
 * Groups field definitions under a category, keyed by each field's id as an Integer, alongside the
 * id, name and sequence number passed to Category.
 */
package evsara.fielded.data;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Class to manage category information.
 *
 */
@Deprecated
public class CategoryContainer extends Category implements Cloneable, Serializable
{
    private Hashtable _fields;

    public CategoryContainer( int id, String name, int sequenceNum ) {
        super( id, name, sequenceNum );
        _fields = new Hashtable();
    }

    public void addField( Field field ) {
        // A second field with the same id replaces the first, since the key is built from the
        // field's id.
        _fields.put( new Integer( field.getId() ), field );
    }

    public void removeField( Integer id ) {
        _fields.remove( id );
    }

    public Field getField(Integer id) {
        return (Field) _fields.get( id );
    }

    public void setFields( Hashtable fields ) {
       _fields = fields ;
    }

    public Hashtable getFields() {
        return _fields;
    }

    public Object clone() throws CloneNotSupportedException {
        CategoryContainer newCategory = new CategoryContainer( getId(), getName(), getSequenceNum() );
        // The copy gets its own Hashtable, so adding or removing fields on it leaves this
        // container's table unchanged, but both tables still hold the same Field objects.
        newCategory.setFields((Hashtable)_fields.clone());
        return newCategory;
    }
}
