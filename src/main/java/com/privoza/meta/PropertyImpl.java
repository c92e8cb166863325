package com.privoza.meta;

/**
 * Backing contract for Property. getRecords may return null or an empty array, and Property treats
 * both as having no records.
 */
public interface PropertyImpl
{
    /**
     * Returns the name of the property for this property
     *
     * @return <code>String</code>
     */
    public String getName();


    /**
     * Get the set of records for this property.
     *
     * @return an array containing Records
     */
    public RecordImpl[] getRecords();

    /**
     * Checks to see if a property is Scalar (single valued).
     * Scalar properties have one set of data associated with
     * them.
     *
     * @return <code>true</code> if it is scalar
     * <code>false</code> if not
     */
    public boolean isScalar();

    /**
     * Checks to see if the property is multi-valued (tabular).
     * Tabular properties can have multiple records associated
     * with them. {@link RecordImpl}
     *
     * @return <code>true</code> if it is tabular
     * <code>false</code> if not
     */
    public boolean isTabular();

    /**
     * Checks to see if a property is editable or not.
     * Editable properties can be added and removed.
     *
     */
    public boolean isEditable();

	
	/**
	 * Checks to see if a property is searchable or not.
	 */
	public boolean isSearchable();

   /**
	* Clear the records in the Property.
	*/
	public void clear();

	/**
	 * Add one new record.
	 *
	 * @return the new record
	 */	
	public RecordImpl addRecord();

}
