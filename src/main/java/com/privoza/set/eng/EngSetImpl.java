package com.privoza.set.eng;

import com.privoza.asset.AssetCollectionImpl;
import com.privoza.asset.AssetIdentifier;
import com.privoza.asset.AssetImpl;
import com.privoza.asset.eng.EngAssetCollectionImpl;
import com.privoza.asset.eng.EngAssetEnumeratorImpl;
import com.privoza.asset.eng.EngAssetImpl;
import com.privoza.asset.eng.EngToAssetMapper;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.PrefetchPropertyListImpl;
import com.privoza.set.SetImpl;

import java.util.Date;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.sets.DateIdHolder;
import evsara.sets.Element;
import evsara.sets.Set;
import evsara.sets.engine.SetsEngine;
import evsara.uoi.engine.UoiEngine;

/**
 * Wraps a sets-engine Set, and keeps its members in a separate asset collection that is loaded
 * lazily. A set built by initSet is "new" and can be edited freely until it is saved. A stored set
 * must be locked before its description, public flag or members change.
 */
public class EngSetImpl extends EngObjectImpl implements SetImpl {
  private static final Log log = LogFactory.getLog(EngSetImpl.class);
  public static String UOI_TYPE = "UOI";
  public static int TYPE_SET = 0;
  public static int TYPE_PDL = 1;

  /**
   * Stays null after the no-arg constructor until initSet runs, so the getters that read it
   * directly throw NullPointerException before then.
   */
  private Set _set = null;
  /**
   * Null for a set wrapped from an existing Set until retrieveAssets replaces it. For a new set it
   * is created empty by initSet and is never reloaded.
   */
  private EngAssetCollectionImpl collection = null;

  /**
   * true indicates that the set has not been stored in the OO.
   */
  private boolean newSetFlag = false;
  private boolean setLockedFlag = false;
  private boolean collectionPopulated = false;
  /**
   * Set by unlock and by a successful update save. While it is true, lock and save refuse with
   * error code 5.
   */
  private boolean _isDirty = false;
  
  public EngSetImpl() {
  }

  public EngSetImpl( Set set ) {
    _set = set;
  }

  //////////////////////
  // SetImpl methods ///
  //////////////////////

  public void initSet(String name, int accessType, String description, TSecCtx secCtx) throws TeamsException {
    if (name == null) {
      throw new TeamsException(1,
                               "ComponentMsg524291",
                               "Name is not valid.");
    }

    // only access types 1 and 2 are accepted
    if (accessType != 1 && accessType != 2) {
      throw new TeamsException(1,
                               "ComponentMsg65539",
                               "Invalid access type");
    }

    collection = new EngAssetCollectionImpl();

    this.setTSecCtx(secCtx);
    
    _set = new Set();
    _set.setName( name );
    _set.setPublicFlag( convertAccessType(accessType) );
    _set.setDescr( description );
    
    // we're initializing, so it's a new set
    newSetFlag = true;

  }

  public String getName() {
    return _set.getName();
  }

  public void setName( String name ) {
    _set.setName( name );
  }

  /**
   * Adds the engine's member count to the size of the in-memory collection. Once the stored members
   * are loaded, only the collection is counted. With both parts null it returns 0.
   */
  public int getMemberCount() {
    
    int count = 0;
    
    if ( _set != null && !collectionPopulated ) {
      count += _set.getMemberCount();
    }
    
    if ( collection != null ) {
      count += collection.size();
    }
        
    return count;
    
  }

  public String getDescription() {
    return  (_set.getDescr());
  }

  /**
   * Null is stored as a single space rather than null.
   */
  public void setDescription(String description) throws TeamsException {
      
      // if this isn't a new set, but it isn't locked, throw an exception.
      if (!isNewSet() && !isSetLocked()) {
          throw new TeamsException(2, "ComponentMsg524290" ,"Resource is not locked.");
      }
      
      // Must reject null values
      if(description == null) {
          description = " ";      
      }
  _set.setDescr( description );
  }

  public boolean isPublic() {
    return  _set.getPublicFlag();
  }

  public String getId() {
    return Long.toString( _set.getId() );
  }

  public EngAssetCollectionImpl getAssetCollection() {
      return collection;
  }

  public String getLastUpdatedBy() {
  return _set.getUpdateId();
  }

  public String getUpdateLoginName() {
  return _set.getUpdateLoginName();
  }

  public Date getLastUpdateDate() {
    return _set.getUpdateDate();
  }

  public int getSetType() {
    return _set.getType();
  }
  
  public boolean isPDL() {
    return _set.getType() == TYPE_PDL;
  }

  /**
   * Loads the stored members on first use. A new set never loads, so only assets added in this
   * session are seen.
   */
  public boolean containsAsset(AssetImpl asset) throws TeamsException {
        
    // if we haven't retrieved the assets yet, get them now by invoking
    // retrieveAssets()
    if ( collectionPopulated == false && isNewSet() == false ) {
      retrieveAssets();
    }
    
    return collection.containsAsset(asset);
    
  }
  
  /**
   * Returns true if the asset is in the set.
   */
  public boolean containsAsset(AssetIdentifier assetId) throws TeamsException {
      
      if ( collectionPopulated == false && isNewSet() == false ) {
          retrieveAssets();
      }
      
      return collection.containsAsset( assetId );
      
  }

  boolean isNewSet() {
    return newSetFlag;
  }

  public boolean isSetLocked() {
    return setLockedFlag;
  }
  
  public void removeAsset(AssetImpl assetImpl) throws TeamsException {

      // if this isn't a new set, but it isn't locked, throw an exception.
      if (!isNewSet() && !isSetLocked()) {
          throw new TeamsException(2, "ComponentMsg524290", "Resource is not locked.");
      }

    // if the collection hasn't been populated and it's not a new set,
    // retrieve the set's assets, which also populates the collection member
    // variable.
    if (collectionPopulated == false && isNewSet() == false) {
      retrieveAssets();
    }

      collection.removeAsset(assetImpl);
  }

  public void removeAssets(AssetCollectionImpl collectionImpl) throws TeamsException {

      // if this isn't a new set, but it isn't locked, throw an exception.
      if (!isNewSet() && !isSetLocked()) {
          throw new TeamsException(2, "ComponentMsg524290", "Resource is not locked.");
      }

      // if the collection hasn't been populated and it's not a new set,
      // retrieve the assets from the set, which also populates the collection
      // member variable.
      if (collectionPopulated == false && isNewSet() == false) {
          retrieveAssets();
      }

      collection.removeCollection(collectionImpl);
  }

  public void addAsset(AssetImpl assetImpl) throws TeamsException {
        
    // if this isn't a new set, but it isn't locked, throw an exception.
    if (!isNewSet() && !isSetLocked()) {
        throw new TeamsException(2, "ComponentMsg524290" ,"Resource is not locked.");
    }

    // if the collection hasn't been populated and it's not a new set,
    // retrieve the assets from the set, which also populates the collection
    // member variable.
    if (collectionPopulated == false && isNewSet() == false ) {
      retrieveAssets();
    }
        
    collection.addAsset(assetImpl);
    
  }

  public void addAssets(AssetCollectionImpl collectionImpl) throws TeamsException {
    
      // if this isn't a new set, but it isn't locked, throw an exception.
      if (!isNewSet() && !isSetLocked()) {
          throw new TeamsException(2, "ComponentMsg524290" ,"Resource is not locked.");
      }
      
    
    // if the collection hasn't been populated and it's not a new set,
    // retrieve the assets from the set, which also populates the collection
    // member variable.
    if (collectionPopulated == false && isNewSet() == false ) {
      retrieveAssets();
    }
    
    collection.addCollection(collectionImpl);

  }

  /**
   * Returns the cached collection once it is loaded, and for a new set it returns the collection
   * from initSet. The engine is only called the first time for a stored set.
   */
  public AssetCollectionImpl retrieveAssets() throws TeamsException {
      return retrieveAssets(null);
  }
  
  public AssetCollectionImpl retrieveAssets(PrefetchPropertyListImpl ppl)
          throws TeamsException {
    
    EngAssetCollectionImpl coll = null;
    
    if (isNewSet() == false && collectionPopulated == false) {
      
      // if it's not a new set and the collection hasn't been populated yet, get the assets
      
      // instantiate the set engine instance
      SetsEngine setEng = (SetsEngine) getEngine(SetsEngine.class.getName());
      
      Element[] elements = null;
      
      try {
        // The engine is released in finally even if the lookup throws, so it is never held when an
        // exception occurs.
        elements = setEng.retrieveElementsOfSet(Long.parseLong(getId()), false);
      } finally {
        releaseEngine(setEng);
      }
      
      // Get uois in an asset collection.
      coll = new EngAssetCollectionImpl();
      
      // Create a ref array for the retieveUois call.
      String[] uoiIds = new String[elements.length];
      for (int i = 0 ; i < elements.length ; i++) {
        uoiIds[i] = (elements[i].getId());
      }      
      
      // Retrieve uois.
      UoiEngine uoiEng = (UoiEngine)getEngine(UoiEngine.class.getName());
      
      try {
    	  AssetImpl[] retrievedAssets = EngToAssetMapper.getAssets(uoiEng,
                                                 uoiIds,
                                                 getTSecCtx(),
                                                 ppl);
          coll.addAssets(retrievedAssets);
      } finally {
        releaseEngine(uoiEng);
      }
      
      coll.setTSecCtx(getTSecCtx());
      
      // store a reference to the assets just retrieved and set the collection
      // populated flag to true
      collection = coll;
      this.collectionPopulated = true;
      
    } else {
      coll = collection;
    }
    
    return coll;
  }

  /**
   * Does nothing for new sets or sets already locked. It is refused after an unlock or an update
   * save until _isDirty is cleared, and only a successful lock clears it.
   */
  public void lock() throws TeamsException {
    
    if ( isNewSet() == false && isSetLocked() == false ) {
    	
    	//see if the set is in dirty state
    	if (_isDirty) {
    		throw new TeamsException(5, 
    				"ComponentMsg524293");
    	} else {
    		SetsEngine setEng = (SetsEngine) getEngine(SetsEngine.class.getName());
    		try {
    			// The last update date is passed along with the id, so the engine is given the
    			// version this object holds.
    			setEng.retrieveLock(Long.parseLong(getId()), getLastUpdateDate());
    			setLockedFlag = true;
    			_isDirty = false;
    		} finally {
    			releaseEngine(setEng);
    		}
    	}
    } else {
      log.debug( "Lock is not necessary. newSetFlag = " + isNewSet() +
                 " setLockedFlag = " + isSetLocked() );      
    }
  }

  /**
   * Marks the object dirty, so a later lock or save on this same instance is refused.
   */
  public void unlock() throws TeamsException {
    
    if ( isNewSet() == false && isSetLocked() == true ) {
      SetsEngine setEng = (SetsEngine) getEngine(SetsEngine.class.getName());
      try {
        setEng.releaseLock(Long.parseLong(getId()));
        setLockedFlag = false;
        
        //set the dirty state on
        _isDirty = true;
        
      } finally {
        releaseEngine(setEng);
      }
    } else {
      log.debug( "Unlock is not necessary. newSetFlag = " + isNewSet() +
                 " setLockedFlag = " + isSetLocked() );
    }
    
  }

  /**
   * A new set is created together with its members. A stored set must be locked and not dirty, and
   * all of its members are sent in full.
   */
  public void save() throws TeamsException {
    
    // implement saving the set and all assets
    
    SetsEngine setsEngine = (SetsEngine) getEngine(SetsEngine.class.getName());
    try {
    if ( newSetFlag ) {
        // The 0 is passed positionally to createSet.
        long id = setsEngine.createSet(getName(), getDescription(), 0, isPublic(),
      		assetCollectionToElements(this.getAssetCollection()));
        if (_set != null) {
        	_set.setId(id);
        }
        newSetFlag = false;
    } else {
      
      // make sure the set is currently locked
      
      if ( isSetLocked() == false ) {
          // if this isn't a new set, but it isn't locked, throw an exception.
          throw new TeamsException(2, "ComponentMsg524290" ,"Resource is not locked.");
      } else {
    	  
    	  //see if the set is in dirty state
    	  if (_isDirty) {
    		  throw new TeamsException(5, 
    				  "ComponentMsg524293");
    	  } else {
    		  
    		  // retrieve all of the assets from this set so that we can pass the
    		  // full list of assets back into the SetsEngine.updateSet() method.
    		  
    		  // Make sure that the collection only gets populated one time.
    		  
    		  if ( collectionPopulated == false && isNewSet() == false ) {
    			  // The members must be loaded first because updateSet replaces the whole member
    			  // list. Sending only the in-memory additions would drop the stored members.
    			  retrieveAssets();
    		  }
    		  
    		  DateIdHolder dateId = new DateIdHolder(Long.parseLong(getId()),
    				  getLastUpdateDate());
    		  setsEngine.updateSet(dateId, getName(), getDescription(), isPublic(), false,
    				  assetCollectionToElements(this.getAssetCollection()));
    		  // Blocks a second save or a relock on this instance after an update.
    		  _isDirty = true;
    	  }
      }
      
      
    }
    
    } finally {
      releaseEngine(setsEngine);
    }
  }  

  /**
   * Turns each asset into a UOI-typed element holding the asset's id. It returns null instead of
   * an empty array when there are no assets. The cast requires every entry to be an EngAssetImpl.
   */
  private Element[] assetCollectionToElements(EngAssetCollectionImpl collection)
    throws TeamsException {
      
    EngAssetEnumeratorImpl enumer =
        (EngAssetEnumeratorImpl) ((AssetCollectionImpl)collection).getEnumerator();
        
    EngAssetImpl asset = null;
    Vector elements = new Vector();
    Element[] elementArray = null;
    Element element;

    // create an array of elements that can be passed into the create() or save()
    // methods.
    while ( enumer.hasMoreAssets() ) {
      asset = (EngAssetImpl) enumer.nextAsset();
      
      // wrap the asset's id in a UOI element.
      element = new Element();
      element.setId(asset.getId());
      element.setType(UOI_TYPE);
      elements.addElement( element );
    }

    elementArray = new Element[elements.size()];
    elements.copyInto(elementArray);

    if ( elements.size() == 0 ) {
      return null;
    }

    return elementArray;
 }  
  
  
  	// access type 2 means public
  	private boolean convertAccessType(int type) {
		if (type == 2)
			return true;
		else
			return false;
	}


    /**
     * Unlike setDescription, this has no null handling because it takes a primitive.
     */
    public void setPublic(boolean isPublic) throws TeamsException {
         
        // if this isn't a new set, but it isn't locked, throw an exception.
        if (!isNewSet() && !isSetLocked()) {
            throw new TeamsException(2, "ComponentMsg524290" ,"Resource is not locked.");
        }
        
        _set.setPublicFlag(isPublic);        
        
    } 
}
