package evsara.fielded;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;
import evsara.common.xdr.IdName;
import evsara.fielded.data.Category;
import evsara.fielded.data.FieldList;
import evsara.fielded.data.LookupValue;
import evsara.fielded.data.PlayerInfo;
import evsara.fielded.data.PlayerMap;
import evsara.fielded.data.PlayerMapInfo;
import evsara.fielded.engine.FieldEngine;
import evsara.imprt.engine.ImportEngine;
import evsara.imprt.xdr.content.MimeInfo;

/**
 * 
 * 
 * This class is basically a wrapper class providing convenience methods for accessing ModelWithFieldViews objects
 * as well as any other cached data in Teams. Most of the methods
 * that are of the form "getXyz(args)" will retrieve Xyz either from the local cache or from the Teams server if it not already 
 * present in the local cache. On the other hand, cached versions of the same methods will not go to the server to attempt to
 * retrieve any data from the server not already in the local cache.
 *
 */
public class FieldedCache
{
  private static final Log log  = LogFactory.getLog(FieldedCache.class);

  /**
   * Model ID (Integer) to ModelWithFieldViews. Entries are only ever added, never evicted.
   */
  private Hashtable       m_models = null;
  
  //Lookup values are stored in a Hashtable keyed by model ID where each element is another Hashtable
  //where keys are field IDs and hash data are an array of LookupValue object.
  protected Hashtable       m_lookupValues = null;

  //List of Category objects.
  private Category[]      m_categories = null;
  
  /**
   * A separate flag rather than a null check on m_categories, so a null result from the server is
   * still fetched only once.
   */
  private boolean         m_retrievedCategoriesFromServer = false;

  private IdName[]        m_modelIds = null;

  /**
   * Scope string to IdName[]. A null server result is not stored, so that scope is asked for again
   * on the next call.
   */
  private Hashtable       m_modelIdByScope = new Hashtable();
  
  private boolean         m_retrievedModelsFromServer = false;
  
  /**
   * Content type to PlayerInfo[], filled only by getPlayerInfoFromDB.
   */
  private Hashtable       m_playerInfo = new Hashtable();

  private Hashtable       m_playerMaps = new Hashtable();

  /**
   * Legacy mime ID (Integer) to MimeInfo, filled alongside m_mimeInfo.
   */
  private Hashtable       m_mimeIds = new Hashtable();

  /**
   * Stays null until the first load that returns at least one mime type. After that it maps
   * content type to a Vector of MimeInfo.
   */
  private Hashtable       m_mimeInfo = null;
  
  /**
   * Set only after a fetch with null content types, meaning every content type is present in
   * m_playerInfo.
   */
  private boolean         m_allPlayersCached = false;
  
  private boolean         m_retrievedModelToCategoryMap = false;
  
  // Key = model ID (integer); value = List of category IDs (integer) 
  private Hashtable<Integer,List<Integer>>  modelToCategoryMap = new Hashtable<Integer, List<Integer>>();

  public FieldedCache()
  {
    // Renew the hash tables
    m_models = new Hashtable();
    m_lookupValues  = new Hashtable();
  }

  /**
   * Retrieve lookup values for the associated model whose id is passed in.  If values are not in the hash, fetch them
   * from the TEAMS server.
   *
   * There are only two ways this method will exit:  (1) if all goes well,
   * it returns whatever the caller expects, or (2) it throws an exception.
   */
  public synchronized Hashtable getLookupValues(FieldEngine eng, int _modelId) throws TeamsException
  {
    // See if the lookup values for this model have been retrieved yet.
    Hashtable xlookups = (Hashtable)m_lookupValues.get(new Integer(_modelId));
    // Only the first call per model goes to the server. Later calls return the same table.
    if(xlookups == null)
    {
      xlookups  = eng.retrieveLookupValuesForModel(_modelId);
      m_lookupValues.put(new Integer(_modelId), xlookups);
    }
    return xlookups;
  }

  /*
   * Returns null if the data is not already cached.  No server access to be made.
   */
  public synchronized Hashtable getCachedLookupValues(int _modelId) throws TeamsException
  {
    return (Hashtable)m_lookupValues.get(new Integer(_modelId));
  }
  
  public synchronized LookupValue [] getLookupValues(FieldEngine eng, int _modelId, int _fieldId) throws TeamsException
  {
    Hashtable xlookups = getLookupValues(eng, _modelId);
    Integer key = new Integer(_fieldId);
	
    xlookups.get(key);
    
    // Null when the field has no entry in the model's lookup table.
    return (LookupValue [])(LookupValue [])xlookups.get(new Integer(_fieldId));
  }
  
  public synchronized LookupValue [] getCachedLookupValues(int _modelId, int _fieldId) throws TeamsException
  {
    Hashtable xlookups = getCachedLookupValues(_modelId);
    return xlookups != null ? (LookupValue [])(LookupValue [])xlookups.get(new Integer(_fieldId)) : null;
  }
  

  /**
   * Retrieve model and all fields from the TEAMS server.  This method associates that model with the
   * model ID passed in.  Then, this model object is put into this class's cache for future use.
   */
  private ModelWithFieldViews getModelFromServer(FieldEngine eng, int _modelId) throws TeamsException 
  {
    log.debug("FieldedCache: Going to server for model "+_modelId);

    Hashtable     xmodel      = eng.retrieveFieldsForModel(_modelId);
    ModelWithFieldViews xmodelWFields = new ModelWithFieldViews(xmodel);
    this.addModelToCache(_modelId, xmodelWFields);
    return xmodelWFields;
  }

  /**
   * Add model, keyed by ID, to this class's cache.
   */
  private void addModelToCache(int _modelId, ModelWithFieldViews _model) 
  {
    m_models.put(new Integer(_modelId), _model);
    log.debug("Models in hash: " + m_models.size());
  }

  /**
   * Returns the model associated with the model ID passed in.  If the model is not in the cache,
   * retrieve it from the server. 
   */
  private ModelWithFieldViews getModel(FieldEngine eng, int _modelId) throws TeamsException 
  {
    ModelWithFieldViews     xmodel;

    // See if that model has been retrieved yet.
    xmodel  = (ModelWithFieldViews)m_models.get(new Integer(_modelId));
    // A miss loads the model's fields and caches them before returning.
    if (xmodel == null)
        xmodel = getModelFromServer(eng, _modelId);

    return xmodel;
  }

  /**
   * Returns the model associated with the model ID passed in.  If the model is not in the cache, does not
   * go to the server to retrieve it. 
   */
  private ModelWithFieldViews getCachedModel(int _modelId) throws TeamsException 
  {
    ModelWithFieldViews     xmodel;

    // See if that model has been retrieved yet.
    xmodel  = (ModelWithFieldViews)m_models.get(new Integer(_modelId));

    return xmodel;
  }
  
  /**
   * Get displayable fields for the given model ID
   */
  public synchronized FieldList getDisplayableFields(FieldEngine eng, int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getModel(eng, _modelId);
    if(xmodel == null)
        return null;
    return xmodel.getDisplayableFields();
  }

  /**
   * Get displayable fields from cache for the given model ID only
   */
  public synchronized FieldList getCachedDisplayableFields(int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getCachedModel(_modelId);
    if(xmodel == null)
        return null;
    return xmodel.getDisplayableFields();
  }
  
  /**
   * Get searchable fields for the given model ID
   */
  public synchronized FieldList getSearchableFields(FieldEngine eng, int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getModel(eng, _modelId);
    if(xmodel == null)
        return null;
    return xmodel.getSearchableFields();
  }

  /*
   * Return the Searchable Fields for the given model ID only if they are already present in the cache 
   */
  public synchronized FieldList getCachedSearchableFields(int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getCachedModel(_modelId);
    if(xmodel == null)
        return null;
    return xmodel.getSearchableFields();
  }
  
  /**
   * Get sortable fields for the given model ID
   */
  public synchronized FieldList getSortableFields(FieldEngine eng, int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getModel(eng, _modelId);
    if(xmodel == null)
        return null;
    return xmodel.getSortableFields();
  }
  
  /*
   * Return the Sortable Fields for the given model ID only if they are already present in the cache 
   */
  public synchronized FieldList getCachedSortableFields(int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getCachedModel(_modelId);
    if(xmodel == null)
        return null;
    return xmodel.getSortableFields();
  }

  
  /**
   * Get editable fields for the given model ID
   */
  public synchronized FieldList getEditableFields(FieldEngine eng, int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getModel(eng, _modelId);
    if(xmodel == null)
        return null;
    return xmodel.getEditableFields();
  }
  
  /*
   * Return the Editable Fields for the given model ID only if they are already present in the cache 
   */
  public synchronized FieldList getCachedEditableFields(int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getCachedModel(_modelId);
    if(xmodel == null)
        return null;
    return xmodel.getEditableFields();
  }

  
  /**
   * Get fields associated with lookup domains for the given model ID
   */
  public synchronized FieldList getLookupFields(FieldEngine eng, int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getModel(eng, _modelId);
    if (xmodel == null)
        return null;
    return xmodel.getLookupFields();
  }

  public synchronized FieldList getCachedLookupFields(int _modelId) throws TeamsException 
  {
    ModelWithFieldViews xmodel = getCachedModel(_modelId);
    if (xmodel == null)
        return null;
    return xmodel.getLookupFields();
  }

  /**
   * Get categories for the system
   */
  public synchronized Category[] getCategories(FieldEngine eng) throws TeamsException 
  {
    // Fetched at most once per instance. Later calls return the stored result even if it was null.
    if (!m_retrievedCategoriesFromServer) {
        m_categories = eng.retrieveCategories();
        m_retrievedCategoriesFromServer = true;
    }
    return m_categories;
  }
  
  public synchronized Category[] getCachedCategories() throws TeamsException 
  {
    return m_categories;
  }
  
  /**
   * Gets all valid models.
   */
  public synchronized IdName[] getModels(FieldEngine eng) throws TeamsException 
  {
    // Same once-only rule as getCategories. The scoped overload below keeps its own table.
    if (!m_retrievedModelsFromServer) {
        m_modelIds = eng.retrieveModels();
        m_retrievedModelsFromServer = true;
    }
    return m_modelIds;
  }
  
  public synchronized IdName[] getCachedModels() throws TeamsException 
  {
    return m_modelIds;
  }

  public synchronized IdName[] getModels(FieldEngine eng, String scope) throws TeamsException 
  {
    IdName[] idn = (IdName[])m_modelIdByScope.get(scope);
    // The lock on m_modelIdByScope is taken in addition to this instance's lock, which
    // synchronized already holds.
    if (idn == null) {
        synchronized(m_modelIdByScope) {
            idn = eng.retrieveModels(scope); 
            if (idn != null) {
                log.debug("Retrieving models from server for scope "+scope);
                m_modelIdByScope.put(scope, idn); 
            }
        }
    }
    return idn;
    
  }
  
  public synchronized IdName[] getCachedModels(String scope) throws TeamsException 
  {   
    return (IdName[])m_modelIdByScope.get(scope); 
    
  }
 
  /*
   *  True or false, depending upon if the model contains the given field
   *  If the request model is not already cached for this object, it is retrieved from the server.
   */
  public boolean doesModelContainField(FieldEngine eng, int _modelId, int _fieldId) throws TeamsException
  {
    ModelWithFieldViews xmodel = getModel(eng, _modelId);
    if (xmodel == null)
        return false;
    return xmodel.doesModelContainField(_fieldId);
  }
    
  /**
   * Not synchronized. Reads m_playerInfo directly and relies on getPlayerInfoFromDB for locked
   * writes.
   */
  public PlayerInfo[] getPlayerInfo(FieldEngine eng, String[] contentTypes) throws TeamsException 
  {
    PlayerInfo[] pis = null;
    // Attempt to get player info from RAM for one or more content types.
    // If any of the requested content types are not in RAM, all of them
    // are fetched from the DB, EVEN IF MULTIPLE CONTENT TYPES ARE REQUESTED
    // AND ONLY A FEW ARE NOT CACHED.
    Vector v = new Vector();
    pis = new PlayerInfo[0];
    // An empty array returns every cached player. So does null, but only once all players have
    // been cached.
    if ((contentTypes != null && contentTypes.length == 0) || (contentTypes == null && m_allPlayersCached)) {
        Enumeration e = m_playerInfo.elements();
        for (int i=0; e.hasMoreElements(); i++) {
            pis = (PlayerInfo[]) e.nextElement();
            for (int j=0; j<pis.length; j++) {
                v.addElement(pis[j]);
            }
        }
    } else {
        // Null here means all players were requested but not all are cached, so the loop is
        // skipped and everything is fetched.
        boolean cached = (contentTypes != null);
        for (int i=0; cached && i<contentTypes.length; i++) {
            pis = (PlayerInfo []) m_playerInfo.get(contentTypes[i]);
            if (pis == null) {
                cached = false;
                // One missing type discards the partial result. All requested types are then
                // refetched together.
                v.removeAllElements();
            } else {
                for (int j=0; j<pis.length; j++) {
                    v.addElement(pis[j]);
                }
            }
        }
        if (!cached) {
            v = getPlayerInfoFromDB(eng, contentTypes);
        }
    }
    pis = new PlayerInfo[v.size()];
    v.copyInto(pis);
    return pis;
  }
  
  private synchronized Vector getPlayerInfoFromDB(FieldEngine eng, String[] contentTypes) throws TeamsException { 
    PlayerInfo[] pis = null;
    Vector v = new Vector();
    
    pis = eng.retrievePlayers(contentTypes);
    // If players are found, they will be organized by content type
    if (pis != null && pis.length > 0) { 
        for (int j=0; j<pis.length; j++) {
            v.addElement(pis[j]);
        }
        Vector v2 = new Vector();
        // Groups the players into runs of equal content type, so each type must arrive
        // contiguously. For types A,A,B the result is A->2 entries and B->1. If the input were
        // A,B,A, the second run would replace the first A entry.
        String ctype = pis[0].getContentType();
        for (int i=0; i<pis.length; i++) {
            if (!pis[i].getContentType().equals(ctype)) {
                PlayerInfo[] p = new PlayerInfo[v2.size()];
                for (int k=0; k<p.length; k++) {
                    p[k] = (PlayerInfo)v2.elementAt(k);
                }
                m_playerInfo.put(ctype, p);
                v2.removeAllElements();
                ctype = pis[i].getContentType();
            }
            v2.addElement(pis[i]);
        }
        PlayerInfo[] pa = new PlayerInfo[v2.size()];
        for (int k=0; k<pa.length; k++) {
            pa[k] = (PlayerInfo)v2.elementAt(k);
        }
        // Stores the last run, which the loop leaves unstored.
        m_playerInfo.put(ctype, pa);
        
        // Only a null request marks the cache complete, even if the listed types happen to cover
        // everything.
        if (contentTypes == null) {
            m_allPlayersCached = true;
        }
    }

    return v;
  }
  
  public PlayerMap getPlayerMap(FieldEngine eng, int osId) throws TeamsException 
  {
    // Read outside the lock. Two concurrent misses may both fetch, and the later put wins.
    PlayerMap pm = (PlayerMap)m_playerMaps.get(new Integer(osId));
    if (pm == null) {
        PlayerMapInfo[] pmis;
        synchronized(m_playerMaps) {
            pmis = eng.retrievePlayerMap(osId);
            if (pmis != null) {
                pm = PlayerMap.convertToPlayerMap(pmis, osId);
                // Null results are not stored, so the next call retries.
                if (pm != null) {
                    m_playerMaps.put(new Integer(osId), pm);
                }
            }
        }
    }
    return pm;
    
  }
  
   
  public MimeInfo[] getMimetypes(ImportEngine eng, String[] contentTypes) throws TeamsException 
  {

    // The first call loads mime types for all content types, whatever contentTypes holds. Later
    // calls filter from memory.
    boolean cached = m_mimeInfo != null;
    MimeInfo[] mis = new MimeInfo[0];

    if (!cached) {
        mis = getMimetypesFromDB(eng, contentTypes);
    }

    // Still null if the load returned nothing. In that case the loaded array is returned as is,
    // which may be null or empty.
    if (m_mimeInfo != null) {
        Vector v = new Vector();
        // Null selects every content type. Unknown types in a list are skipped.
        if (contentTypes == null) {
            Enumeration vals = m_mimeInfo.elements();
            while (vals.hasMoreElements()) {
                Vector v2 = (Vector)vals.nextElement();
                for (int i=0; i<v2.size(); i++) {
                    v.addElement(v2.elementAt(i));
                }
            }
        } else {
            for (int i=0; i<contentTypes.length; i++) {
               Vector v2 = (Vector)m_mimeInfo.get(contentTypes[i]);
               if (v2 != null) { 
                   for (int j=0; j<v2.size(); j++) {
                       v.addElement(v2.elementAt(j));
                   }
               }
            }
        }
        mis = new MimeInfo[v.size()];
        v.copyInto(mis);
    }
    return mis;

  }
  
  private synchronized MimeInfo[] getMimetypesFromDB(ImportEngine eng, String[] contentTypes) throws TeamsException { 

    MimeInfo[] mis = eng.getImportConfig().getMimeInfoList();
    // If mimetypes are found, they will be organized by content type
    if (mis != null && mis.length > 0) { 
        Hashtable h = new Hashtable();
        for (int i=0; i<mis.length; i++) {
            String ctype = mis[i].getContentType();
            Vector v = (Vector)h.get(ctype);
            if (v == null) {
                v = new Vector();
                h.put(ctype, v);
            }
            // Skips entries equal to one already listed for the same content type.
            if (!v.contains(mis[i])) {
               v.addElement(mis[i]);
            }
            // Keyed by legacy ID over all content types. A later entry with the same ID replaces
            // an earlier one.
            m_mimeIds.put(new Integer(mis[i].getLegacyId()), mis[i]);
        }
        m_mimeInfo = h;
        
    }

    return mis;
  }
    
  public MimeInfo[] getMimetypes(ImportEngine eng, int[] ids) throws TeamsException 
  {
    MimeInfo[] mimes = new MimeInfo[0];
    Vector v = new Vector();
    if (ids != null && ids.length > 0) {
        if (m_mimeInfo == null) {
            // A null type list makes getMimetypes load the full set, which fills m_mimeIds.
            String[] ctypes = null;
            getMimetypes(eng, ctypes);
        }
        if (m_mimeInfo != null) {
            // Result order follows ids. Unknown IDs are dropped, so the result may be shorter than
            // ids.
            for (int i=0; i<ids.length; i++) {
                MimeInfo mime = (MimeInfo)m_mimeIds.get(new Integer(ids[i]));
                if (mime != null) {
                    v.addElement(mime);
                }
            }
            mimes = new MimeInfo[v.size()];
            v.copyInto(mimes);
        }
    }
    return mimes;
  }
   
    /*
     * If the category map has not yet been retrieved from the server, does not attempt to do so now.
     * It will simply return what has been cached, which may or may NOT be all categories under each
     * model.
     */
	public synchronized Hashtable<Integer,List<Integer>> getModelToCategoryMap() throws TeamsException {
		// Returns the live table, not a copy. It is empty until the overload below has loaded it.
		return modelToCategoryMap;
	}

	public synchronized Hashtable<Integer,List<Integer>> getModelToCategoryMap(FieldEngine eng) throws TeamsException 
    {
      if (!m_retrievedModelToCategoryMap) {
    	  // Replaces the table wholesale. References obtained earlier keep pointing at the old
    	  // table.
    	  modelToCategoryMap = eng.retrieveModelToCategoryMap();
    	  m_retrievedModelToCategoryMap = true;
      }
      return modelToCategoryMap;
    }

}
