package evsara.fielded;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.fielded.data.Field;
import evsara.fielded.data.FieldList;

/**
 * A model object maintains an internal Hashtable of all fields associated with that model as well as
 * "views" of that set of fields, for speed, once a specific type of view of that model has been retrieved.
 *
 */
public class ModelWithFieldViews
{
  private static final Log log    = LogFactory.getLog(ModelWithFieldViews.class);
  
  /**
   * Keys into m_fieldSets. Each code must always be paired with the same condition, or cached
   * views get mixed up.
   */
  public static final int DISPLAYABLE_FIELDS  = 1;
  public static final int EDITABLE_FIELDS     = 2;
  public static final int SORTABLE_FIELDS     = 3;
  public static final int SEARCHABLE_FIELDS   = 4;
  public static final int LOOKUP_FIELDS       = 5;
  /**
   * Must equal the number of codes above. It is used only as the initial capacity.
   */
  public static final int NUM_FIELD_SETS      = 5;
  
  private Hashtable       m_fields    = null;
  //list of sets of fields for this model
  private Hashtable       m_fieldSets = null;

  public ModelWithFieldViews(Hashtable _allFields)
  {
    // Keeps the caller's table itself. Every view is built from it and never rebuilt.
    m_fields = _allFields;
    m_fieldSets = new Hashtable(NUM_FIELD_SETS);
  }

  private FieldList getFieldsMeetingCriteria(int _fieldsCode, CheckCondition _cond)
  {
    FieldList xfieldList = null;

    // If the fields for the requested criteria have already been retrieved from this model, use them.
    if((xfieldList = (FieldList)m_fieldSets.get(new Integer(_fieldsCode))) != null)
    {
      log.debug("****Using cached view (set of fields) from model.");
      return xfieldList;
    }
    else{
      log.debug("****Creating view (set of fields) from model.");
    }
    
    //Since no fields for the criteria are cached with this model, search through all fields for this model,
    //evaluate them against the criteria, and place matches in a new set if matching fields discovered
    //or the empty (but non-null) set if no matches were discovered.
    Hashtable xmatchingFields = new Hashtable();
    Enumeration xenum = null;
    int xn = 0;
    // With no field table, nothing is cached. Each call then logs the warning again and returns
    // null.
    if(m_fields != null)
    {
      xenum = m_fields.elements();
      while(xenum.hasMoreElements())
      {
        xn++;
        Field xfield = (Field)xenum.nextElement();
        //check the condition
        if(_cond.isConditionMet(xfield))
          xmatchingFields.put(new Integer(xfield.getFieldId()), xfield);
      }
      
      //cache the view (fields selected from model).
      xfieldList = new FieldList(xmatchingFields);
      // An empty match set is still cached, so a model with no matches is not scanned again.
      m_fieldSets.put(new Integer(_fieldsCode), xfieldList);
      
      //return the view (fields selected from model).
      return xfieldList;
    }
    else
    {
      log.warn("%%% Data member (hash) of fields is null in ModelWithFieldViews" );
      return null;
    }
  }

  //return a FieldList representing displayable fields for this model
  public FieldList getDisplayableFields()
  {
    return getFieldsMeetingCriteria(DISPLAYABLE_FIELDS, new CheckDisplayable()); 
  }

  //return a FieldList representing searchable fields for this model
  public FieldList getSearchableFields()
  {
    return getFieldsMeetingCriteria(SEARCHABLE_FIELDS, new CheckSearchable()); 
  }

  //return a FieldList representing sortable fields for this model
  public FieldList getSortableFields()
  {
    return getFieldsMeetingCriteria(SORTABLE_FIELDS, new CheckSortable()); 
  }
  
  //return a FieldList representing editable fields for this model
  public FieldList getEditableFields()
  {
    return getFieldsMeetingCriteria(EDITABLE_FIELDS, new CheckEditable()); 
  }
  
  //return a FieldList representing fields for this model which have domains
  public FieldList getLookupFields()
  {
    return getFieldsMeetingCriteria(LOOKUP_FIELDS, new CheckHasDomain()); 
  }
    
  
  /*
   * Determine if a given field exists on this model
   */
  public boolean doesModelContainField(int _fieldId)
  {
    // Requires m_fields to be non-null.
    Field x = (Field)m_fields.get(new Integer(_fieldId));
    return x!=null;
  }
  
  //interface used to pass in different set-membership criteria
  interface CheckCondition
  {
    public boolean isConditionMet(Field _field);
  }
  
  //implementation of interface CheckCondition
  class CheckSearchable implements CheckCondition
  {
    public boolean isConditionMet(Field _field)
    {
      return _field.isSearchable();
    }
  }
  
  //implementation of interface CheckCondition
  class CheckEditable implements CheckCondition
  {
    public boolean isConditionMet(Field _field)
    {
      // A field must also be displayable to count as editable.
      return _field.isEditable() && _field.isDisplayable();
    }
  }
  
  //implementation of interface CheckCondition
  class CheckSortable implements CheckCondition
  {
    public boolean isConditionMet(Field _field)
    {
      return _field.isSortable();
    }
  }
  
  //implementation of interface CheckCondition
  class CheckDisplayable implements CheckCondition
  {
    public boolean isConditionMet(Field _field)
    {
      return _field.isDisplayable();
    }
  }
  
  //implementation of interface CheckCondition
  class CheckHasDomain implements CheckCondition
  {
    public boolean isConditionMet(Field _field)
    {
      return _field.isHasDomain();
    }
  }
}
