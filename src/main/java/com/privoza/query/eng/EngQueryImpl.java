/*
 * Builds, persists and reloads a saved search query. The setters turn condition objects into
 * search-server criteria (SrchClass, SrchSimple, SrchField), and sortBy adds SrchSort entries.
 * convertConditionsToSrch then combines these with preferences and visuals into a Srch, which
 * saveQuery sends through the SearchEngine. The Srch-based constructor runs the other way,
 * rebuilding condition objects from stored criteria. Once save_ holds persisted metadata, getters
 * read from it. Every mutator sets m_isModified, while save, init and the loading constructor
 * clear it; lock refuses a modified persisted query, and save requires a lock for one, so a
 * persisted query must be locked before it is changed.
 */
package com.privoza.query.eng;

import com.eldanex.search.SearchConstants;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.eng.EngMetaCache;
import com.privoza.query.FullTextConditionImpl;
import com.privoza.query.FullTextTerm;
import com.privoza.query.NotSortableException;
import com.privoza.query.PropertyConditionImpl;
import com.privoza.query.QueryImpl;
import com.privoza.query.VocabularyCondition;
import com.privoza.vocabulary.Term;
import com.privoza.vocabulary.eng.EngTermImpl;
import com.privoza.vocabulary.eng.EngToVocabMapper;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.teamsi18n.TeamsI18n;
import evsara.common.xdr.StatMsg;
import evsara.fielded.data.Field;
import evsara.fielded.data.RegularField;
import evsara.fielded.data.TabularField;
import evsara.fielded.engine.FieldEngine;
import evsara.search.simple.Filter;
import evsara.search.simple.FldCond;
import evsara.search.simple.FullTxtCond;
import evsara.search.simple.IdNameNode;
import evsara.search.simple.SearchData;
import evsara.search.simple.SearchEngine;
import evsara.search.simple.Srch;
import evsara.search.simple.SrchClass;
import evsara.search.simple.SrchField;
import evsara.search.simple.SrchPref;
import evsara.search.simple.SrchSave;
import evsara.search.simple.SrchSimple;
import evsara.search.simple.SrchSort;
import evsara.search.simple.SrchVisual;
import evsara.uoi.engine.UoiEngine;
import evsara.vocab.NodeData;
import evsara.vocab.VocabEngine;

public class EngQueryImpl extends EngObjectImpl implements QueryImpl
{
  
  private static final Log log = LogFactory.getLog(EngQueryImpl.class);
  
  /*
   * Defines the value for maximum hits to be unlimited.
   */
  private static final int UNLIMITED_MAX_HITS = 0;
  /**
   * Zero means no limit; pref_ of each new query starts with this value, and the loading
   * constructor falls back to it when the saved search has no preferences.
   */
  private static int intDefaultMaxHits = UNLIMITED_MAX_HITS;
  
  /*
   * Parent Scope Names for use with FullText term searches.
   */
  private static Hashtable scope_list_ = new Hashtable();
  
  /*
   * Favorite flag ("Y" or "N") written into the saved search metadata.
   */
  private String m_favorite = "N";
  
  /**
   * Codes for the SrchClass boolean operator, read in convertSavedToVocabularyCondition; only ANY
   * is tested there, so any other stored value makes every term required.
   */
  private static int ANY = 0;
  private static int ALL = 1;
  
  /**
   * Expand-flag codes of a stored SrchClass that convertSavedToVocabularyCondition maps back to
   * vocabulary scopes; a flag matching none of the tested codes leaves the scope as
   * createVocabularyCondition set it.
   */
  private static int TERMS_EXACTLY = 0;
  private static int TERMS_AND_NARROWER = 1;
  private static int TERMS_AND_SYNONYMS = 3;
  private static int TERMS_AND_RELATED_TERMS = 4;
  
  /*
   * 4.x SrchClass criteria and derivatives for Query.
   */
  private SrchClass vocab_ = null;
  /**
   * Each criterion is null when its condition is absent; the set...Condition methods rebuild them
   * and convertConditionsToSrch reads them.
   */
  private SrchSimple ftext_ = null;
  private SrchField bool_ = null;
  /**
   * Holds the maximum hit count; clear() leaves it in place, so a cleared query keeps its limit.
   */
  private SrchPref pref_ = new SrchPref(intDefaultMaxHits);
  /**
   * SrchSort entries in the order sortBy added them (or as loaded), copied in that same order into
   * the Srch.
   */
  private Vector sort_ = new Vector();
  
  /*
   * Model Name used in sorting. They all use the same model as of now.
   */
  private String current_model_name_ = null;
  
  /*
   * 4.x SrchSave component for 3.x server.
   */
  private SrchSave save_ = null;
  
  /*
   * Data typed specifically for the TEAMS 4.x APIs.
   * Access: 1 = private, 2 = public.
   */
  private String name_ = null;
  /**
   * Used only while save_ is null; once the query is persisted, getDescription reads the
   * description from save_ instead.
   */
  private String m_desc = "";
  /**
   * Access code 1 is written as public flag "N" and code 2 as "Y" when the query is saved.
   */
  private int m_access = 1;
  /**
   * Set by lock() and cleared by unlock(); save() refuses to write a persisted query while this is
   * false.
   */
  private boolean m_isLocked = false;
  
  /**
   * Wrapper of the Srch that was loaded or last saved; the convertSaved... methods read their
   * criteria from it, so it must be set before any of them runs.
   */
  private SearchData m_searchData = null;
  /**
   * Condition objects last given to the setters, returned as they are by the matching getters.
   */
  private VocabularyCondition m_vocabCondition = null;
  private FullTextConditionImpl m_fullTextCondition = null;
  private PropertyConditionImpl m_propertyCondition = null;
  /**
   * Taken from a loaded saved search and passed into the Srch on every save; clear() drops it.
   */
  private SrchVisual m_srchVisual = null;
  
  /*
   * Boolean determining if query has been modified since last use. Method used to avoid saving
   * queries with unpersisted modifications.
   */
  private boolean m_isModified = false;
  
  /**
   * While a flag is false, getFilters adds a filter excluding older versions or deleted assets.
   */
  private boolean includeOlderVersion = false;
  private boolean includeDeletedAsset = false;


  /**
   * The name given here is what getName returns until the query has persisted metadata.
   */
  public EngQueryImpl(String name)
  {
    name_ = name;
  }
  
  public EngQueryImpl()
  {
  }
  
  /**
   * Constructor to instantiate a Query object from given Srch retrieved from database using getSavedSearch
   * @param _savedSrch
   * @param _secCtx
   * @throws TeamsException
   */
  public EngQueryImpl(Srch _savedSrch, TSecCtx _secCtx) throws TeamsException
  {
    // Set first because the condition rebuilding below passes this context to new condition
    // objects and to the vocabulary engine.
    setTSecCtx(_secCtx);
    /*
     * Format is a little different than setAccess
     * in that its a string.
     */
    m_access = _savedSrch.getSrchSave().getIsPublic().trim().equalsIgnoreCase("Y") ?
        2 : 1;
    
    /*
     * Set Saved Search.
     */
    save_ = _savedSrch.getSrchSave();
    // Normalises the stored flag: "Y" in any case stays "Y", anything else, including null,
    // becomes "N".
    m_favorite = "Y".equalsIgnoreCase(save_.getIsFavorite()) ? "Y" : "N";
    
    // Maximum hits come from the saved preferences when present, otherwise from the default.
    int xmaxHits = _savedSrch.getSrchPref() != null ? _savedSrch.getSrchPref().getMaxHits() : intDefaultMaxHits;
    setMaximumHits(xmaxHits);
    
    m_srchVisual = _savedSrch.getSrchVisual();
    
    /*
     * Set 4.x SearchData.
     */
    m_searchData = new SearchData(_savedSrch);
    
    // The three conversions that follow all read m_searchData, so it has to be built before them.
    log.debug("EngQueryImpl constructor creating FullTextCondition from 3.x information...");
    
    /*
     * FullTextCondition.
     */
    FullTextConditionImpl xftCond = convertSavedToFullTextCondition();
    // Goes through the normal setter so that ftext_ is rebuilt from the condition; the setter also
    // marks the query modified, which is undone at the end.
    setFullTextCondition(xftCond);
    
    log.debug("EngQueryImpl constructor creating PropertyCondition from 3.x information...");
    
    /*
     * PropertyCondition.
     */
    PropertyConditionImpl xpCond = convertSavedToPropertyCondition();
    setPropertyCondition(xpCond);
    
    log.debug("EngQueryImpl constructor creating VocabCondition from 3.x information...");
    
    /*
     * VocabularyCondition.
     */
    VocabularyCondition xvocab = this.convertSavedToVocabularyCondition(); 
    setVocabularyCondition(xvocab);
    
    /*
     * Sort past set conditions.
     */
    SrchSort[] xsorts = _savedSrch.getSrchSort();
    // Also nulls current_model_name_, so the loaded sort entries have no known model; the next
    // sortBy call checks their field ids against the model it is given.
    clearSortConditions();
    
    for (int i = 0; xsorts != null && i < xsorts.length; i++)
    {
      // Stored sort entries are copied as they are, without checking them against any model.
      sort_.addElement(xsorts[i]);
    }
    
    // The setters above set the modified flag; a freshly loaded query is treated as unmodified so
    // that lock() accepts it.
    m_isModified = false;
  }

  /**
   * Initialize new Query object.
   * @param name
   * @param access_type
   * @param description
   * @param sec_ctx
   * @throws TeamsException
   */
  public void init( String name, int access_type, String description, TSecCtx sec_ctx ) throws TeamsException
  {
    // A name is required; a null name is rejected before any field is changed.
    if (name == null)
    {
      throw new TeamsException( 5, "ComponentMsg196624", "No name was given for Query." );
    }
    
    // Only 1 (private) and 2 (public) are valid; anything else throws and leaves the query as it
    // was.
    if (access_type!=1 && access_type!=2)
    {
      throw new TeamsException( 5, "ComponentMsg65539", "Invalid access type specified for Query." );
    }
    
    name_ = name;
    setTSecCtx(sec_ctx);
    // A null description is stored as an empty string.
    m_desc = description!=null ? description : "";
    m_access = access_type;
    
    /*
     * When setting components for the first time, turn off modified flag.
     */
    m_isModified = false;
  }

  /**
   * @see com.privoza.query.QueryImpl#getId()
   */
  public String getId()
  {
    // An id exists only after a successful save or when loaded from a saved search; new queries
    // return null.
    if (save_ != null) {
      return save_.getSrchID();
    } else {
      return null;
    }
  }
  
  public String getModelId ()
  {
    if (save_ != null) {
      // Read from persisted metadata; for a new query this is null, and that null is what
      // saveQuery passes when creating the saved search.
      return save_.getLegacyModelId();
    } else {
      return null;
    }
  }

  /**
   * @see com.privoza.query.QueryImpl#getName()
   */
  public String getName()
  {
    // Persisted metadata takes precedence over the name given at construction or in init.
    if (save_ != null) {
      return save_.getName();
    } else {
      return name_;
    }
  }

  /**
   * @see com.privoza.query.eng.EngQueryImpl#clear()
   */
  public void clear() 
  {
    // Drops all criteria, visuals, sort entries and the sort model; preferences such as maximum
    // hits stay.
    checkPreCondition();
    
    vocab_ = null;
    ftext_ = null;
    bool_ = null;
    m_srchVisual = null;
    sort_.removeAllElements();
    current_model_name_ = null;
    m_isModified = true;
  }

  /**
   * @see com.privoza.query.eng.EngQueryImpl#clearSortConditions()
   */
  public void clearSortConditions()
  {
    checkPreCondition();
    
    sort_.removeAllElements();
    current_model_name_ = null;
    m_isModified = true;
  }

  /**
   * @see com.privoza.query.eng.EngQueryImpl#setVocabularyCondition(com.privoza.query.VocabularyCondition)
   */
  public void setVocabularyCondition(VocabularyCondition condition) throws TeamsException
  {
    checkPreCondition();
    
    // Marked modified before validation, so the flag stays set even if an empty condition is
    // rejected below.
    m_isModified = true;

    if (condition == null)
    {
      vocab_ = null;
    } 
    else
    {
      // A non-null condition must hold at least one term; an empty one throws and vocab_ keeps its
      // previous value.
      if (condition.getTermCount() <= 0)
      {
        throw new TeamsException( 5, "ComponentMsg196614", "Empty Vocabulary condition!" );
      }
      
      // Each term becomes an id/name node using its vocabulary node id and term name.
      IdNameNode[] impl_nodes = convertToIdNameNodeArray(condition.getTerms());
      vocab_ = new SrchClass( impl_nodes, condition.getMatchScope(), "", condition.getMatchAnyOrAll(), "" );
    }
    
    m_vocabCondition = condition;
  }

  /**
   * @see com.privoza.query.eng.EngQueryImpl#setFullTextCondition(com.privoza.query.FullTextConditionImpl)
   */
  public void setFullTextCondition(FullTextConditionImpl condition) throws TeamsException
  {
    checkPreCondition();
    
    m_isModified = true;

    if (condition == null)
    {
      ftext_ = null;
    } 
    else
    {
      // Operators sit between terms, so for n terms at most n-1 operators are used.
      FullTextTerm[] terms = condition.getTerms();
      Vector ops = condition.getOperators();
      
      // An empty term list throws and ftext_ keeps its previous value.
      if (terms.length <= 0)
      {
        throw new TeamsException( 5, "ComponentMsg196613", "Empty Full Text condition!" );
      }
      
      FullTxtCond[] ftxts = new FullTxtCond[terms.length];
      
      for (int i = 0; i < terms.length; i++)
      {
        FullTextTerm f = terms[i];
        String text = f.getTerm();
        String scope = f.getScope();
        ftxts[i] = new FullTxtCond();
        ftxts[i].setPolName(scope);
        ftxts[i].setSrchTerm(text);
        // The security context is pushed into the condition before getScopeId resolves the scope
        // name to a scope id; the cast requires an EngFullTextConditionImpl.
        if (getTSecCtx() != null)
        {
          ((EngFullTextConditionImpl) condition).setTSecCtx(getTSecCtx());
        }
        ftxts[i].setScopeId(condition.getScopeId(scope));
      }
      
      // When the operator list holds one operator per term, its last element is removed so that
      // the remaining ones line up with terms 2..n.
      if (ops.size() == terms.length)
      {
        ops.removeElementAt(ops.size() - 1);
      }
      
      // Operator j is attached to term j+1 and the first term gets none; for terms A, B, C with
      // operators [AND, OR], B carries AND and C carries OR.
      for (int j = 0; j < ops.size(); j++)
      {
        ftxts[j+1].setBoolOper((String)ops.elementAt(j));
      }
      
      ftext_ = new SrchSimple(ftxts);
      
      m_fullTextCondition = condition;
    }
  }
  
  /**
   * @see com.privoza.query.eng.EngQueryImpl#setPropertyCondition(com.privoza.query.PropertyConditionImpl)
   */
  public void setPropertyCondition(PropertyConditionImpl condition) throws TeamsException
  {
    checkPreCondition();
    
    m_isModified = true;

    if (condition == null)
    {
      bool_ = null;
    } 
    else
    {
      // The cast requires an EngPropertyConditionImpl; its field conditions become the server-side
      // criteria.
      EngPropertyConditionImpl bcimpl = (EngPropertyConditionImpl) condition;
      
      FldCond[] flds = bcimpl.getFldConditions();
      
      // A condition with no field conditions throws and bool_ keeps its previous value.
      if (flds == null || flds.length==0)
      {
        throw new TeamsException( 5, "ComponentMsg196617", "Empty Property Condition!" );
      }
      
      // The model id travels as a decimal string together with the field conditions.
      bool_ = new SrchField(Integer.toString(bcimpl.getModelId()),flds);
      
      m_propertyCondition = condition;
    }
  }
  
  /**
   * @see com.privoza.query.eng.EngQueryImpl#sortBy(java.lang.String, java.lang.String, java.lang.String)
   */
  public void sortBy(String model_name, String property_name, String order) 
  throws NotSortableException, TeamsException 
  {
    checkPreCondition();
    
    m_isModified = true;

    // Both engines are taken before the try block and are released in its finally block, whichever
    // path is taken.
    FieldEngine feng = (FieldEngine) getEngine("evsara.fielded.engine.FieldEngine");
    UoiEngine ueng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");

    try
    {
      // This branch runs when sort entries exist but their model is unknown, as after loading a
      // saved query. Each entry's trimmed field id must appear among the fields of the given
      // model. For example, stored ids "12" and "15" pass if the model has fields 12 and 15, and
      // that model is then adopted; one missing id throws.
      if (current_model_name_==null && sort_.size()>0)
      {
        //Determine if last search sort field is from the same model as the one we are now specifying.
        //For that we need to see if the ids from all existing fields are found in the new model
        int xmodelId = EngMetaCache.getModelId(ueng, model_name);
        Hashtable xfieldsById = EngMetaCache.getModelPropertiesByFieldId(feng,xmodelId);
        
        boolean xexistingSortFieldsAreInModel = true;
        
        for (int i=0; i<sort_.size(); i++)
        {
          SrchSort xexistingSortCriterion = (SrchSort)sort_.elementAt(i);
          String xidForExistingSortCriterion = xexistingSortCriterion.getId().trim();
          RegularField xrf = (RegularField) xfieldsById.get(xidForExistingSortCriterion);
          if (xrf==null)
          {
            xexistingSortFieldsAreInModel = false;
            break;
          }
        }
        
        if (xexistingSortFieldsAreInModel==false)
        {
          throw new TeamsException(5, "ComponentMsg131083", 
              "The existing sort criteria were from a model other than  " + model_name);
        }
        
        current_model_name_ = model_name;
      }
      
      // A null result means the model has no property of that name, which is handled in the final
      // else branch.
      RegularField rf = EngMetaCache.getField(ueng, feng, model_name, property_name);
      if (rf!=null)
      {
        // Tabular properties must be sorted by column through the four-argument overload.
        if (rf.isTabular())
        {
          throw new TeamsException( 
              5, 
              "ComponentMsg655367",
              "Property: "+property_name+" is tabular. Cannot sort on Tabular properties." );
        }
        
        Field f = (Field) rf;
        
        // A property that is not sortable throws NotSortableException rather than a plain
        // TeamsException.
        if (!f.isSortable())
        {
          throw new NotSortableException( 
              5, 
              "ComponentMsg655367",
              "Property: "+property_name+" is not sortable." );
        }
        
        // All sort entries must share one model; the comparison ignores case and trims only the
        // new name.
        if (sort_.size()>0) 
        {
          /*
           * Check if attempt to add new properties from different model.
           */
          if (!model_name.trim().equalsIgnoreCase(current_model_name_)) 
          {
            throw new TeamsException( 
              5, 
              "ComponentMsg131083",
              "Cannot mix sort properties from different models. Current Model: "+current_model_name_ );
          }
        } else {
          // The first sort entry fixes the model for the entries that follow.
          current_model_name_ = model_name;
        }
        
        /*
         * Create new sort instance.
         */
        SrchSort s = new SrchSort( 
          order, 
          f.getTableName(), 
          f.getPrompt(), 
          f.getColumnName(), 
          Integer.toString(f.getId()), 
          f.isHasDomain() ? "Y" : "N" );
        
        /*
         * Place new sort instance in the container.
         */
        sort_.addElement(s);
      } 
      else 
      {
        throw new TeamsException( 
          5, 
          "ComponentMsg655364",
          "Property: "+property_name+" does not exist." );
      }
    }
    finally
    {
      releaseEngine(feng);
      releaseEngine(ueng);
    }
  }
  
  /**
   * Same flow as the three-argument sortBy, but for one column of a tabular property, found by
   * column name.
   */
  public void sortBy(String model_name, String property_name, String column_name, String order) 
    throws NotSortableException, TeamsException
  {
    checkPreCondition();

    m_isModified = true;
    
    FieldEngine feng = (FieldEngine) getEngine("evsara.fielded.engine.FieldEngine");
    UoiEngine ueng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
    try
    {
      if (current_model_name_==null && sort_.size()>0)
      {
        //Determine if last search sort field is from the same model as the one we are now specifying.
        //For that we need to see if the ids from all existing fields are found in the new model
        int xmodelId = EngMetaCache.getModelId(ueng, model_name);
        Hashtable xfieldsById = EngMetaCache.getModelPropertiesByFieldId(feng,xmodelId);
        
        boolean xexistingSortFieldsAreInModel = true;
        
        for (int i=0; i<sort_.size(); i++)
        {
          SrchSort xexistingSortCriterion = (SrchSort)sort_.elementAt(i);
          String xidForExistingSortCriterion = xexistingSortCriterion.getId().trim();
          RegularField xrf = (RegularField) xfieldsById.get(xidForExistingSortCriterion);
          if (xrf==null)
          {
            xexistingSortFieldsAreInModel = false;
            break;
          }
        }
        
        if (xexistingSortFieldsAreInModel==false)
        {
          throw new TeamsException(5, "ComponentMsg131083", 
              "The existing sort criteria were from a model other than  " + model_name);
        }
        
        current_model_name_ = model_name;
      }
        
      RegularField rf = EngMetaCache.getField(ueng, feng, model_name, property_name);
      if (rf!=null)
      {
        // Scalar properties are rejected here and belong to the three-argument overload.
        if (rf.isScalar())
        {
          throw new TeamsException( 
              5, 
              "ComponentMsg655367",
              "Property: "+property_name+" is scalar. Please use the apropiate sortBy method." );
        }
        
        // The column is looked up on the tabular field; an unknown column throws before any model
        // check.
        Field f = ((TabularField) rf).findField(column_name);
        if (f==null)
        {
          throw new TeamsException("Property: "+property_name+" does not have such a column: "+column_name);
        }
       
        if (!f.isSortable())
        {
          throw new NotSortableException( 
              5, 
              "ComponentMsg655367",
              "Property: "+property_name+" Column: "+column_name+" is not sortable." );
        }
        
        if (sort_.size()>0) 
        {
          /*
           * Check if attempt to add new properties from different model.
           */
          if (!model_name.trim().equalsIgnoreCase(current_model_name_)) 
          {
            throw new TeamsException( 5, "ComponentMsg131083",
                "Cannot mix sort properties from different models. Current Model: "+current_model_name_ );
          }
        }
        else
        {
          current_model_name_ = model_name;
        }
        
        /*
         * Create new sort instance.
         */
        SrchSort s = new SrchSort( 
          order, 
          f.getTableName(),
          f.getPrompt(),
          f.getColumnName(),
          Integer.toString(f.getId()), 
          f.isHasDomain() ? "Y" : "N" );
        
        /*
         * Place new sort instance in the container.
         */
        sort_.addElement(s);
      } 
      else 
      {
        throw new TeamsException( 
            5, 
            "ComponentMsg655364",
            "Property: "+property_name+" does not exist." );
      }
    }
    finally
    {
      releaseEngine(feng);
      releaseEngine(ueng);
    }
  }
  
  /**
   * Zero means unlimited (see UNLIMITED_MAX_HITS); the value is stored in pref_ and sent with the
   * next save.
   */
  public void setMaximumHits( int maxHits )
  {
    checkPreCondition();
    
    m_isModified = true;
      
    pref_.setMaxHits(maxHits);
  }

  
  /*
   * Intra-Query Methods
   */
  private void checkPreCondition() 
  {
  }
  
  /**
   * Each element must be an EngTermImpl; its node id is written as a decimal string and its term
   * name as the node name.
   */
  private IdNameNode[] convertToIdNameNodeArray( Vector terms ) 
  {
    IdNameNode[] result = new IdNameNode[terms.size()];
    for( int i = 0; i < terms.size(); i++ ) 
    {
      EngTermImpl nimpl = (EngTermImpl) terms.elementAt(i);
      NodeData ndata = nimpl.getNodeData();
      result[i] = new IdNameNode();
      result[i].setName( ndata.getTermName() );
      result[i].setId( Integer.toString( ndata.getNodeId() ) );
    }
    return result;
  }
  
  /*
   * Inter-Query Methods
   */
  public SrchClass getVocabCriteria()
  {
    return vocab_;
  }

  public SrchSimple getFullTextCriteria()
  {
    return ftext_;
  }
  
  public SrchField getPropertyCriteria()
  {
    return bool_;
  }
  
  public Vector getSortCriteria()
  {
    // Returns the live vector, so changes made by a caller alter this query's sort entries without
    // setting the modified flag.
    return sort_;
  }
  
  
  public SrchPref getPreferences()
  {
    return pref_;
  }
  
  

  /**
   * @see com.privoza.query.eng.EngQueryImpl#setDescription(java.lang.String)
   */
  public void setDescription(String _desc)
  {
    
    // A null description is stored as an empty string.
    if (_desc==null) {
      _desc="";
    }
    
    m_desc = _desc;
    
    // Persisted metadata is updated too, so getDescription returns the new text at once and the
    // next update sends it.
    if (save_!=null)
    {
      save_.setDescr(_desc);
    }
    
    m_isModified = true;
  }
  
  /**
   * Builds a Srch from the current criteria, wraps it with fresh SrchSave metadata and either
   * creates or updates the saved search on the server. On success save_ becomes that metadata.
   */
  private void saveQuery(boolean _createNewQuery) throws TeamsException
  {
    SearchEngine xsearchEng = null;
    
    try
    {
      // The engine is obtained inside the try block, and the finally block releases it only if it
      // was actually obtained.
      xsearchEng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine");
      
      // Throws when the query has no vocabulary, full-text or property criteria; that error is
      // rewrapped by the catch block below.
      Srch xsearchCrit = convertConditionsToSrch();
      
      m_searchData = new SearchData(xsearchCrit);
      
      SrchSave xsearchMetadata = null;
      
      if (_createNewQuery)
      {
        log.debug("EngQueryImpl: Creating query: " + getName());
        
        // A new saved search is sent with an empty id; the server's reply supplies the id. The
        // public flag is derived from m_access and the owner from the security context.
        xsearchMetadata = new SrchSave("",
                                         "",
                                         getName(),
                                         getDescription(),
                                         "",
                                         m_access==2 ? "Y" : "N",
                                         m_favorite,
                                         getTSecCtx().getUserId(),
                                         "",
                                         "",
                                         getModelId(),
                                         SearchConstants.SEARCH_CREATION_TYPE_EXPERT
        );
      }
      else
      {
        log.debug("EngQueryImpl: Updating query: " + getName());
        
        // An update reuses the id and state key of the current metadata; save() takes this path
        // only when save_ is non-null.
        String xstateKey = save_.getStateKey();
        xsearchMetadata = new SrchSave(
          getId(),
          "",
          getName(),
          getDescription(),
          "",
          m_access==2 ? "Y" : "N",
          m_favorite,
          getTSecCtx().getUserId(),
          "",
          xstateKey,
          getModelId(),
          SearchConstants.SEARCH_CREATION_TYPE_EXPERT
        );
      }
      
      /*
       * Set the metadata which is composed on search metadata and search conditions criteria and options.
       */
      m_searchData.getSrch().setSrchSave(xsearchMetadata);

      log.debug("Saving/updating query with: " + m_searchData);
      
      // A null status or a non-zero status number counts as failure; -1 gets a generic message
      // code, and any other number is used as the code itself.
      StatMsg xstat = null;
      if (_createNewQuery)
      {
          xstat = xsearchEng.saveSearch(m_searchData);
      }
      else
      {
          xstat = xsearchEng.updateSavedSearch(m_searchData);
      }
      
      if (xstat==null)
      {
        log.debug("EngQueryImpl.saveNewQuery: The statMsg is null.");
        throw new TeamsException(5, "ComponentMsg196623", "The statMsg returned from search server is null.");
      }
      else if (xstat.getStatNum() != 0)
      {
        log.debug("EngQueryImpl.saveNewQuery() error=>statMsg="+xstat);
        
        if (xstat.getStatNum()==-1)
        {
          throw new TeamsException(5, "ComponentMsg196623", "EngQueryImpl.saveQuery() -- The statMsg returned from search server had a statNum of -1.");
        }
        else
        {
          throw new TeamsException(5, Integer.toString(xstat.getStatNum()), "The EngQueryImpl.saveQuery() statMsg returned from search server had a statNum of " + xstat.getStatNum());
        }
      }
      else
      {
        if (_createNewQuery)
        {
          // On creation the status string carries the id the server assigned.
          xsearchMetadata.setSrchID(xstat.getStatStr());
        }

        // From here on getId, getName, getDescription and isPublic read this metadata.
        save_ = xsearchMetadata;

        log.debug("EngQueryImpl.saveQuery set this Query's ID to " + xsearchMetadata.getSrchID());
      }
    }
    catch(TeamsException xerr)
    {
      // Every TeamsException from the try block is rethrown under ComponentMsg196623. For example,
      // a server status of 42 first throws with code "42", and that code then survives only in the
      // message text.
      log.debug("EngQueryImpl.saveQuery ERROR: " + xerr);
      throw new TeamsException(5, "ComponentMsg196623", "EngQueryImpl.saveQuery() got an error -- " + xerr.toString());
    }
    finally
    {
      if (xsearchEng!=null) releaseEngine(xsearchEng);
    }
  }
  
  /**
   * @see com.privoza.query.eng.EngQueryImpl#save()
   */
  public void save() throws TeamsException
  {
    /*
     * A persisted query must be locked first; it is then updated,
     * otherwise it is saved as a new query.
     */
    if ((!m_isLocked) && (save_ != null)) {
      // A persisted query can only be updated while locked; a new query needs no lock.
      throw new TeamsException(5, "ComponentMsg196625", "Query must be locked before being saved.");
    }
    
    if (save_ != null)
    {
      saveQuery(false);
    }
    else
    {
      saveQuery(true);
    }
    
    // Reached only when saving succeeded, because any failure throws before this line.
    m_isModified = false;
  }
  
  
  /**
   * Combines the criteria, preferences, visuals and sort entries into one Srch; at least one of
   * the three condition criteria must be present.
   */
  public Srch convertConditionsToSrch () throws TeamsException
  {
    Srch srch_criteria = new Srch();
    
    SrchClass vocab = getVocabCriteria();
    SrchSimple ftext = getFullTextCriteria();
    SrchField bool = getPropertyCriteria();
    SrchPref pref = getPreferences();
    Vector sorts = getSortCriteria();
    
    
    /*
     * Sanity Check Criteria - Must have at least one criteria.
     */
    if (vocab == null && ftext == null && bool == null) {
      throw new TeamsException(5, "ComponentMsg196626", "The query has no 4.x search criteria (Conditions).");
    }
    
    /*
     * Sort Stuff
     *  - if the query has sort clauses, then sort fields of the sort clauses must be from the same model
     *    as the search trems in the query.
     *    */
    
    if (current_model_name_!=null && bool!=null)
    {
      // Runs only when both a sort model and property criteria exist; the sort model name must
      // equal the model name of the property criteria according to String.equals.
      UoiEngine uoiEngine = null;
      
      try
      {
        String searchModel = null;
        uoiEngine = (UoiEngine) getEngine("evsara.uoi.engine.UoiEngine");
        // The property criteria keep their model id as a string, which is parsed to look up the
        // model name.
        searchModel = EngMetaCache.getModelName(uoiEngine, Integer.parseInt(bool.getModelID()));

        if (!current_model_name_.equals(searchModel))
        {
          throw new TeamsException(5, 
              "ComponentMsg131083", 
              "Cannot mix models in query. Sort property model is '" + 
              current_model_name_ + "' but search property model is '" + 
              searchModel + "'");
        }
      }
      catch (TeamsException xerr)
      {
        // The error is rethrown unchanged; the finally block still releases the engine.
        throw xerr;
      }
      finally
      {
        releaseEngine(uoiEngine);
      }
    }
    
    /*
     * Set SrchClass
     */
    if (vocab != null)
    {
      srch_criteria.setSrchClass(vocab);
    }
    
    /*
     * Set SrchSimple.
     */
    if (ftext!=null)
    {
      srch_criteria.setSrchSimple(ftext);
    }
    
    /*
     * Set SrchField
     */
    if (bool!=null)
    {
      srch_criteria.setSrchField(bool);
    }
    
    /*
     * Set SrchPref
     */
    if (pref!=null)
    {
      srch_criteria.setSrchPref(pref);
    }
    
    /*
     * Set SrchVisual
     */
    srch_criteria.setSrchVisual(m_srchVisual);
    
    /*
     * Set SrchSort
     */
    SrchSort[] sort_fields = null;
    // The sort entries are copied into an array in vector order; when there are none, the Srch
    // sort is left unset.
    if (sorts != null && sorts.size() > 0)
    {
      sort_fields = new SrchSort[sorts.size()];
      sorts.copyInto(sort_fields);
      srch_criteria.setSrchSort(sort_fields);
    }
    
    if (m_searchData!=null)
    {
      log.debug("\nSEARCH METADATA FOR QUERY: "+getName()+"\n" + m_searchData);
    }
    
    return srch_criteria;
  }
  
  /**
   * @see com.privoza.query.eng.EngQueryImpl#unlock()
   */
  public void unlock() throws TeamsException
  {
    // A query that was never persisted has no server-side lock, so only the local flag is cleared.
    if (save_==null)
    {
      m_isLocked = false;
      return;
    }
    
    log.debug("Query.unlock called -- user: " + getTSecCtx().getLoginName());
    
    SearchEngine xsearchEngine = null;
    
    /*
     * Unlock the Query using the SearchEng.
     */
    try
    {
      xsearchEngine = (SearchEngine) getEngine("evsara.search.simple.SearchEngine");
      // The server identifies the lock by the query id and the state key of its metadata.
      StatMsg xstat = xsearchEngine.releaseLock(getId(),save_.getStateKey());
      
      if (xstat==null)
      {
        log.debug("EngQueryImpl.unlock(): The statMsg is null.");
        throw new TeamsException(5, "ComponentMsg196628", "EngQueryImpl.unlock() got a null status message from server.");
      }
      else if (xstat.getStatNum() != 0)
      {
        if (xstat.getStatNum()==-1)
        {
          throw new TeamsException(5, "ComponentMsg196628", "EngQueryImpl.unlock() got -1 status number from server.");
        }
        else
        {
          String xcode = Integer.toString(xstat.getStatNum());
          // Any other status number is used as a message key and resolved in the default locale.
          throw new TeamsException(5,xcode,TeamsI18n.getCodedMessage(xcode, Locale.getDefault()));
        }
      }
      else
      {
        m_isLocked = false;
      }
    }
    finally
    {
      if (xsearchEngine!=null) releaseEngine(xsearchEngine);
    }
  }

  /**
   * @see com.privoza.query.eng.EngQueryImpl#lock()
   */
  public void lock() throws TeamsException
  {
    // A query that was never persisted is locked only locally.
    if (save_==null)
    {
      m_isLocked = true;
      return;
    }
    
    // A persisted query that has been changed cannot be locked; since save needs the lock, it has
    // to be locked before it is modified.
    if (m_isModified)
    {
      throw new TeamsException(5, "ComponentMsg65542", "Query was modified before getting locked: "+getName());
    }
    
    SearchEngine xsearchEngine = null;
    
    /*
     * Lock the Query using the SearchEng
     */
    try
    {
      xsearchEngine = (SearchEngine) getEngine("evsara.search.simple.SearchEngine");
      // On success the server grants the lock for this id and state key, and only then is
      // m_isLocked set.
      StatMsg xstat = xsearchEngine.getLock(getId(), save_.getStateKey());
      
      if (xstat==null)
      {
        log.debug("EngQueryImpl.lock(): The statMsg is null.");
        throw new TeamsException(5, "ComponentMsg196627", "EngQueryImpl.lock() got a null status message from server.");
      }
      else if (xstat.getStatNum() != 0)
      {
        if (xstat.getStatNum()==-1)
        {
          throw new TeamsException(5, "ComponentMsg196627", "EngQueryImpl.lock() got a -1 status number from server.");
        }
        else
        {
          String xcode = Integer.toString(xstat.getStatNum());
          throw new TeamsException(5,xcode,TeamsI18n.getCodedMessage(xcode, Locale.getDefault()));
        }
      }
      else
      {
        m_isLocked = true;
      }
    }
    finally
    {
      if (xsearchEngine!=null) releaseEngine(xsearchEngine);
    }
  }
  
  /**
   * @see com.privoza.query.eng.EngQueryImpl#getDescription()
   */
  public String getDescription()
  {
    // Persisted metadata wins over the locally held description.
    if (save_!=null)
    {
      return save_.getDescr();
    }
    else
    {
      return m_desc;
    }
  }

  /**
   * @see com.privoza.query.eng.EngQueryImpl#isPublic()
   */
  public boolean isPublic()
  {
    if (save_!=null)
    {
      // Public means a stored flag of "Y" in any case after trimming; without metadata, access
      // code 2 means public.
      return save_.getIsPublic().trim().equalsIgnoreCase("Y") ? true : false;
    }
    else
    {
      return m_access==2 ? true : false;
    }
  }
  
  /**
   * Rebuilds a nested property condition from the flat stored field conditions. xpcs is a stack of
   * open condition groups with the root xpc at the bottom, and xopers holds the operator that will
   * join each open group to its parent. Every '(' pushes a group and every ')' folds the top group
   * into the one below it. Returns null when there are no stored field conditions.
   */
  public PropertyConditionImpl convertSavedToPropertyCondition() throws TeamsException
  {
    SrchField xsrchField = m_searchData.getSrch().getSrchField();
    
    // No SrchField or no model id means the saved query has no property criteria.
    if (xsrchField==null || xsrchField.getModelID()==null)
    {
      return null; //Query has no SrchField conditions.
    }
		else
		{
			FldCond[] xconds = xsrchField.getFldCond();
			
			if (xconds.length < 1)
      {
        return null;
      }
      
      Vector xpcs = new Vector();
			Vector xopers = new Vector();
			
      EngPropertyConditionImpl xpc = new EngPropertyConditionImpl();
			EngPropertyConditionImpl xcurrentpc = xpc;
      xpc.setTSecCtx(getTSecCtx());
			
			// The model id is trimmed and parsed; the fields map from the initialised condition is
			// keyed by trimmed field id strings.
			int xmodel = Integer.parseInt(xsrchField.getModelID().trim());
      xpc.init(xmodel);
			
			Hashtable xfields = xpc.getModelPropertiesById();
			
			xpcs.addElement(xpc);

			for (int i = 0; i < xconds.length; i++)
			{
				boolean xcurrentPCHasOperator = false;
				
				FldCond xfldCond = xconds[i];
				
				String xfldId = xfldCond.getId();
				String xoperator = xfldCond.getCompOper();
				String xbooloperator = xfldCond.getBoolOper();
				String xvalue = xfldCond.getValue();
				
				// For a tabular field the same id is later matched against its column ids by
				// getColumnName.
				RegularField xfield = (RegularField)xfields.get(xfldId.trim());
				
				if (xfield==null)
				{
					throw new TeamsException(5, "ComponentMsg655364", "No information available about field: " + xfldId + " in model " + xmodel);
				}
				
				String xfieldName = xfield.getName();
				
				if (xfldId==null)
                {
                    throw new TeamsException(5, 
                            "ComponentMsg655364", 
                            "Cannot determine field for EngQueryImpl.convertSavedToPropertyCondition.  One of the FldCond objects returned from the server had no ID or name.");
                }
								
				// Without a '(' the stored AND or OR is applied to the innermost open group before
				// the clause is added. With a '(' the operator is kept in xopers and used only
				// when the group closes. Example: F1; F2 with AND and "("; F3 with OR and ")".
				// These give F1 AND (F2 OR F3).
				if (xfldCond.getLeftParen() == null || xbooloperator == null)
				{
					if (xbooloperator!=null && xbooloperator.trim().equalsIgnoreCase("AND"))
					{
						log.debug(xpcs.lastElement().toString() + " AND");
						((EngPropertyConditionImpl)xpcs.lastElement()).and();
					}
					else if (xbooloperator!=null && xbooloperator.trim().equalsIgnoreCase("OR"))
					{
						log.debug(xpcs.lastElement().toString() + " OR");
						((EngPropertyConditionImpl)xpcs.lastElement()).or();
					}
				}
				else
				{
					// Each left parenthesis opens a nested condition.
					for (int j = 0; j < xfldCond.getLeftParen().length(); j++)
					{
						// Each '(' character opens one group; only the length of the string is
						// used, not its content.
						xcurrentpc = new EngPropertyConditionImpl();
						xcurrentpc.setTSecCtx(getTSecCtx());
						xcurrentpc.init(xmodel);
						
						xopers.addElement(xfldCond.getBoolOper());
						xpcs.addElement(xcurrentpc);
					}
				}
				
				
				// A clause without a value is added through the forms that take no value argument.
				if (xvalue!=null)
				{
					if (!xfield.isTabular())
					{
						log.debug(xcurrentpc.toString()+xfieldName+"//"+xoperator+"//"+xvalue);
						xcurrentpc.addScalarClauseIgnoringArgMismatches(xfieldName, xoperator, xvalue);
					}
					else
					{
						// The stored id is turned into the column name expected by
						// addTabularClause.
						String xcolumnName = getColumnName((TabularField)xfield,xfldId);
						log.debug(xcurrentpc.toString()+xfieldName+"//"+xcolumnName+"//"+xoperator+"//"+xvalue);
						xcurrentpc.addTabularClause(xfieldName, xcolumnName, xoperator, xvalue);
					}
				}
				else
				{
					if (!xfield.isTabular())
					{
						log.debug(xcurrentpc.toString()+xfieldName+"//"+xoperator);
						xcurrentpc.addScalarClauseIgnoringArgMismatches(xfieldName, xoperator);
					}
					else
					{
						String xcolumnName = getColumnName((TabularField)xfield,xfldId);
						log.debug(xcurrentpc.toString()+xfieldName+"//"+xcolumnName+"//"+xoperator);
						xcurrentpc.addTabularClause(xfieldName, xcolumnName, xoperator);
					}
				}
				
				// Each right parenthesis folds the innermost nested condition into its parent.
				for (int j = 0; xfldCond.getRightParen()!= null && j < xfldCond.getRightParen().length(); j++)
				{
					// A ')' with no open group or no saved operator is ignored.
					if (xopers.size() == 0 || xpcs.size() == 1)
					{
					}
					else
					{
						xoperator = (String)xopers.lastElement();
						// The parent is the element just below the top of the stack; the saved
						// operator is applied to it and then the closed group is added to it.
						xcurrentpc = ((EngPropertyConditionImpl)xpcs.elementAt(xpcs.size() - 2));
						
						if (xoperator != null && xoperator.trim().equalsIgnoreCase("AND"))
						{
							log.debug(xcurrentpc+" AND "+xpcs.lastElement());
							xcurrentpc.and();
							xcurrentpc.add((EngPropertyConditionImpl)xpcs.lastElement());
						}
						else if (xoperator!=null && xoperator.trim().equalsIgnoreCase("OR"))
						{
							log.debug(xcurrentpc+" OR "+xpcs.lastElement());
							xcurrentpc.or();
							xcurrentpc.add((EngPropertyConditionImpl)xpcs.lastElement());
						}
						
						// Pops both stacks so that the parent becomes the innermost open group
						// again.
						xopers.removeElementAt(xopers.size() - 1);
						xpcs.removeElement(xpcs.lastElement());
					}
				}
			}
			
			
			return xpc;
		}
  }
  
  
  /**
   * Linear search of the tabular field's columns for the numeric id, returning that column's
   * prompt; for example, id " 7 " matches the column whose field id is 7. A non-numeric id throws
   * NumberFormatException, and an id that is not found throws a TeamsException.
   */
  private String getColumnName (TabularField _field, String _columnId) throws TeamsException
  {
    Field[] xcolumnFields = _field.getFields();
    int xcolumnId = Integer.parseInt(_columnId.trim());
    String xcolName = null;
    for (int i =0; i<xcolumnFields.length && xcolName==null; i++)
    {
      if (xcolumnFields[i].getFieldId()==xcolumnId)
      {
        xcolName = xcolumnFields[i].getPrompt();
      }
    }
    
    if (xcolName==null)
    {
      throw new TeamsException(5, "ComponentMsg655365", "EngQueryImpl.getColumnName() Could not locate column id " + _columnId + " in TabularField " + _field.getName());
    }
    
    return xcolName;
  }
  
  /**
   * Rebuilds a full-text condition term by term, returning null when there are no stored full-text
   * conditions.
   */
  public FullTextConditionImpl convertSavedToFullTextCondition()  throws TeamsException
  {
    SrchSimple xsrchSimple = m_searchData.getSrch().getSrchSimple();
    
    if (xsrchSimple==null || xsrchSimple.getFullTxtCond()==null)
    {
      return null; //Query has no FullTxtCond conditions.
    }
    else
    {
      FullTxtCond[ ] xconds = xsrchSimple.getFullTxtCond();
      
      if (xconds.length < 1)
      {
        return null;
      }
      
      FullTextConditionImpl xftCond =  new EngFullTextConditionImpl(getTSecCtx());
      
      for (int i=0; i<xconds.length; i++)
      {
        FullTxtCond xcond = xconds[i];
        
        String xpolName = xcond.getPolName();
        String xsrchTerm = xcond.getSrchTerm(); 
        
        // An empty policy name is replaced by the scope name resolved from the stored scope id.
        if (xpolName==null || xpolName.equals(""))
        {
          xpolName = xftCond.getScopeName(xcond.getScopeId());
        }

        // The first condition's operator is ignored; each later OR or AND is applied before its
        // term is appended, so conditions A, then B with OR, give A OR B.
        if (i>0 && xcond.getBoolOper()!=null && xcond.getBoolOper().trim().equalsIgnoreCase("OR"))
        {
          log.debug(" ** OR **");
          xftCond.or();
        }
        else if (i>0 && xcond.getBoolOper()!=null && xcond.getBoolOper().trim().equalsIgnoreCase("AND"))
        {
          log.debug(" ** AND **");
          xftCond.and();
        }
        
        log.debug("term "+xsrchTerm+" IN "+xpolName);
        xftCond.appendTerm(xsrchTerm, xpolName);
      }
        
      return xftCond;
    }
  }
  
  /**
   * Rebuilds a vocabulary condition from the stored node ids, expand flag and match code,
   * returning null when there are no stored nodes.
   */
  private VocabularyCondition convertSavedToVocabularyCondition() throws TeamsException
  {
    SrchClass xsrchClass = m_searchData.getSrch().getSrchClass();
    
    if (xsrchClass==null || xsrchClass.getNodeArr()==null)
    {
      return null; //Query has no SrchClass conditions.
    }
    else
    {
      int xexpandFlag = xsrchClass.getExpandFlag();
      int xboolOperator = xsrchClass.getBoolOper();
      
      log.debug("SCOPE: " + xexpandFlag);
      log.debug("MATCH: " + xboolOperator);
      
      IdNameNode[] xnodes = xsrchClass.getNodeArr();
      
      if (xnodes.length<1)
      {
        return null;
      }
      
      int[] xnodeIds = new int[xnodes.length];
      
      for (int i=0;i<xnodes.length; i++)
      {
        IdNameNode xnode = xnodes[i];
        log.debug("NODE: " + xnode.getId() + " // " + xnode.getName());
        
        // Node ids are stored as strings and must parse as integers.
        xnodeIds[i] = Integer.parseInt(xnode.getId());
      }
      
      VocabEngine eng = null;
      VocabularyCondition xvc = VocabularyCondition.createVocabularyCondition(getTSecCtx());

      if (xexpandFlag==TERMS_EXACTLY)
      {
        xvc.setExactMatchScope();
      }
      else if (xexpandFlag==TERMS_AND_NARROWER)
      {
        xvc.setExactMatchAndNarrowerScope();
      }
      else if (xexpandFlag==TERMS_AND_RELATED_TERMS)
      {
        xvc.setExactMatchAndRelatedTermsScope();
      }
      
      // Only ANY selects any-term matching; every other code means all terms must match.
      if (xboolOperator==ANY)
      {
        xvc.matchAnyTermInCondition();
      }
      else
      {
        xvc.matchAllTermsInCondition();
      }
      
      /*
       * Conversion of NodeIds to Terms may cause errors if any of the ids are invalid (if a specific node was deleted).
       */
      try
      {
        eng = (VocabEngine)this.getEngine("evsara.vocab.VocabEngine");
        // The vocabulary engine maps the node ids to terms, and each term is added in the order
        // returned.
        EngTermImpl[] xtermImpls = EngToVocabMapper.convertNodeIdsToTerms(eng,xnodeIds,getTSecCtx());
        for (int i=0; i<xtermImpls.length; i++)
        {
          xvc.addTerm(new Term(xtermImpls[i]));
        }
      }
      catch(TeamsException xerr)
      {
        throw xerr;
      }
      finally
      {
        // The vocabulary engine is released whether or not the conversion succeeded.
        releaseEngine(eng);
      }
      
      return xvc;
    }
  }
  
  /**
   * @return vocabulary structure used with a query
   */
  public VocabularyCondition getVocabularyCondition() 
  {
    return m_vocabCondition;
  }
  
  
  /**
   * @return fullTextCondition
   */
  public FullTextConditionImpl getFullTextCondition() 
  {
    return m_fullTextCondition;
  }
  
  
  /**
   * @return propertyCondition
   */
  public PropertyConditionImpl getPropertyCondition() 
  {
    return m_propertyCondition;
  }
  
  public void includeOlderVersions( boolean includeOld ) 
  {
    includeOlderVersion = includeOld;
  }
  
  public void includeDeletedAssets( boolean includeDeleted ) 
  {
    includeDeletedAsset = includeDeleted;
  }
  
  /**
   * Each flag left false adds one filter, given as a single ':::'-separated expression string.
   * With both flags at their default of false two filters are returned; with both set to true the
   * array is empty.
   */
  public Filter[] getFilters() 
  {
    Filter filter = null;
    Vector filtersVec = new Vector();
    
    if(!includeOlderVersion) 
    {
      filter = new Filter("IS_LATEST_VERSION:::is:::Y:::or null");
      filtersVec.addElement(filter);
    }
    
    if(!includeDeletedAsset) 
    {
      filter = new Filter("CONTENT_STATE:::is not:::DELETED:::or null");
      filtersVec.addElement(filter);
    }
    
    Filter[] filters = new Filter[filtersVec.size()];
    filtersVec.copyInto(filters);
    
    return filters;
  }
  
  /**
   * @see com.privoza.query.eng.EngQueryImpl#delete()
   */
  public void delete() throws TeamsException
  {
    // Only a persisted query can be deleted.
    if (save_ == null)
    {
      throw new TeamsException(5,
        "ComponentMsg196631", 
        "Cannot delete a non-persistent query");
    }

    SearchEngine searchEngine = null;
    
    try
    {
      searchEngine = (SearchEngine) getEngine("evsara.search.simple.SearchEngine");
      // The server deletes the saved search identified by its id and state key; on success save_
      // is nulled and the query counts as unsaved again.
      StatMsg statMsg = searchEngine.deleteSavedSearch(save_.getSrchID(), save_.getStateKey());
      
      if (statMsg==null)
      {
        log.debug("EngQueryImpl.delete: The statMsg is null.");
        throw new TeamsException(5, "ComponentMsg196630", "The statMsg returned from search server is null.");
      }
      else if (statMsg.getStatNum() != 0)
      {
        log.debug("EngQueryImpl.delete: error=>statMsg="+statMsg);
        
        if (statMsg.getStatNum()==-1)
        {
          throw new TeamsException(5, "ComponentMsg196630", "EngQueryImpl.delete: The statMsg returned from search server had a statNum of -1.");
        }
        else
        {
          throw new TeamsException(5, Integer.toString(statMsg.getStatNum()), "EngQueryImpl.delete: the statMsg returned from search server had a statNum of " + statMsg.getStatNum());
        }
      }
      else
      {
        //Nullable reference to Srch Save component.
        save_ = null;
      }
    }
    catch (TeamsException xerr)
    {
      throw xerr;
    }
    finally
    {
      // The engine is released after both success and failure.
      releaseEngine(searchEngine);
    }
  }
  
  /**
   * Return last modified date as a string.
   * @return String update date
   * @throws TeamsException
   */
  public String getLastModifiedDateAsString () throws TeamsException
  {
      // The update date exists only in persisted metadata.
      if (save_ == null)
      {
          throw new TeamsException(5,
              "ComponentMsg196631", 
              "Cannot get last modified date of a non-persistent query");
      }
      return save_.getUpdateDate();
  }
  
  /**
   * Sets the favorite flag.
   * @param favorite
   * @throws TeamsException
   */
  public void setFavorite(boolean favorite)
  	throws TeamsException
  {
	  // The flag is stored both locally and in any persisted metadata, so both the create and the
	  // update paths of saveQuery send it.
	  m_isModified = true;

	  // m_favorite belongs to this query and goes into each later save of it.
	  if (favorite == true) {
		  m_favorite = "Y";
		  if(save_ != null) {
			  save_.setIsFavorite("Y");
		  }
	  } else {
		  m_favorite = "N";
		  if(save_ != null) {
			  save_.setIsFavorite("N");
		  }
	  }
	  
  }

}
