package evsara.fielded.data;

import java.io.Serializable;
import java.util.Hashtable;

import evsara.common.xdr.IdName;

/**
 * This class models the relationship between a model and its categories.  Each model contains
 * a group of categories.  And each category contains a collection of fields.
 *
 */
public class Model extends IdName implements Serializable
{
    /**
     * Keyed by the category id boxed as an Integer.
     */
    private Hashtable _categories;


    /**
     * Creates a new model.
     *
     * @param id - id of model
     * @param name - model name
     */
    public Model( int id, String name ) {
        super(name, id);
        _categories = new Hashtable();
    }


    /**
     * Adds a category to the model.
     *
     * @param category The category to be added
     * @see #getCategory
     */
    public void addCategory( CategoryContainer category ) {
        // Null categories are ignored without error; a category whose id is already present
        // replaces the earlier one.
        if ( category == null ) return;
        _categories.put( new Integer(category.getId()), category );
    }


    /**
     * Removes a category from the model.
     *
     * @param id The category to be removed
     * @see #getCategory
     */
    public void removeCategory( Integer id ) {
        _categories.remove( id );
    }


    /**
     * Gets a category based on the id.
     *
     * @param id the id
     */
	public CategoryContainer getCategory( int id ) {
		// The id is boxed so it matches the Integer keys that addCategory stores.
		return getCategory( new Integer(id) );
	}
	
    public CategoryContainer getCategory( Integer id ) {
        return (CategoryContainer) _categories.get( id );
    }


    /**
     * Gets the category Hashtable.
     *
     */
    public Hashtable getCategories() {
        return _categories;
    }
}
