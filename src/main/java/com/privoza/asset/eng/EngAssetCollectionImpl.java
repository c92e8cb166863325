package com.privoza.asset.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecuritySession;
import com.privoza.asset.AssetCollectionImpl;
import com.privoza.asset.AssetEnumeratorImpl;
import com.privoza.asset.AssetIdentifier;
import com.privoza.asset.AssetImpl;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.PrefetchPropertyListImpl;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;
import evsara.uoi.engine.DeletedUoiInfo;
import evsara.uoi.engine.TUoiException;
import evsara.uoi.engine.UoiEngine;
import evsara.uoi.engine.UoiManagement;

/**
 * Asset collection made of two parts: server-side result sets, each known only by id and count,
 * plus assets added one at a time. total_assets_ counts both parts together.
 */
public class EngAssetCollectionImpl 
    extends EngObjectImpl
    implements AssetCollectionImpl 
{

    private static final Log log = LogFactory.getLog(EngAssetCollectionImpl.class);

    // Set of assets
    private Vector assets_ = new Vector();
    
    // Array of result set ids. Each result set id will represent a set of assets
    private Vector set_ids_ = new Vector();
    
    // Total assets in the collection
    private int total_assets_ = 0;
    
    // Number of assets fetched per batch when collecting asset ids
    private final int BATCH_SIZE = 1000;
    
    /**
     * Empty collection; its security context is taken from the first asset or collection added.
     */
    public EngAssetCollectionImpl() 
    {
    }
    
    /**
     * Wraps one search result set; its assets are counted but not loaded here.
     */
    public EngAssetCollectionImpl(int set_id, int num_assets_in_set) 
    {
        EngResultSet set = new EngResultSet(set_id, num_assets_in_set);        
        set_ids_.addElement(set);
        total_assets_ += num_assets_in_set;
    }
    

    /** Returns the AssetEnumerator for this collection
     */
    @Override
	public AssetEnumeratorImpl getEnumerator() 
    {    
      // A null prefetch list means no properties are prefetched.
      return this.getEnumerator(null);
    }


    @Override
  	public AssetEnumeratorImpl getEnumerator(PrefetchPropertyListImpl prefetchProperties) 
  	{
      // The enumerator shares this collection's vectors rather than copies, so changing the
      // collection while enumerating affects the enumeration.
      EngAssetEnumeratorImpl assetEnum =
          new EngAssetEnumeratorImpl(set_ids_, assets_, total_assets_, prefetchProperties);
      assetEnum.setTSecCtx(getTSecCtx());

      return assetEnum;
  	}

    /** Destroy this AssetCollection, thereby removing it from the result set cache.
    * This operation allow the system to free up resources used by this instance of an
    * AssetCollection.
    */
    @Override
	public void destroy()
        throws TeamsException
    {
      // With no result sets there is nothing on the server to free; assets added one at a time
      // need no cleanup.
      if ((set_ids_ == null) || (set_ids_.size() <= 0)) {
            // nothing to delete
            return;
      }
      
      // Create an array of result set ids
      long[] ids = new long[set_ids_.size()];
      for (int i=0; i < set_ids_.size(); i++) {
          EngResultSet set = (EngResultSet)set_ids_.elementAt(i);
          ids[i] = set.getSetId();
      }
      
      // Call SearchEngine to delete the result sets
      try {
          // Only the server result sets are freed; assets_ and total_assets_ are left unchanged.
          AssetSearchServices.getInstance().deleteSearchResults(
              ids,
              new SecuritySession (getTSecCtx()));
      } catch (BaseTeamsException te) {
          throw new TeamsException(te);
      }
    }

    // Add an asset to set of assets not already part of the result set
    @Override
	public void addAsset(AssetImpl asset) 
    {
        // Null entries are skipped, so the count never includes them.
        if (asset != null) 
        {
            assets_.addElement(asset);
            total_assets_++;
        }
        // if the security context has not yet been set, pick it up from the asset
        if (getTSecCtx() == null && asset != null)
          setTSecCtx(((EngAssetImpl)asset).getTSecCtx());
    }
    
    /**
     * A null array throws NullPointerException, but null elements are skipped by addAsset.
     */
    @Override
	public void addAssets(AssetImpl[] assetList) 
    {
        // Don't do anything if the passed in list is empty
        for (int i = 0; i < assetList.length; i++)
          addAsset(assetList[i]);
    }   

    /**
     * Only assets_ is searched, so an asset that lives only in a result set is not removed. At
     * most one match is removed.
     */
    @Override
	public void removeAsset(AssetImpl asset) 
    {
        if (asset != null) 
        {
            Enumeration assetEnum = assets_.elements();
            while( assetEnum.hasMoreElements() ) {
                AssetImpl ai = (AssetImpl)assetEnum.nextElement() ;
                if (ai.getId().equals(asset.getId()))
                    if (assets_.removeElement(ai)) {
                        total_assets_--;
                        return;
                    }
            }
        }
    }
    
    @Override
	public void addCollection(AssetCollectionImpl col) 
    {
        // The cast assumes every collection passed in is an EngAssetCollectionImpl; any other
        // implementation throws ClassCastException.
        EngAssetCollectionImpl engImpl = (EngAssetCollectionImpl)col;
        
        // Get the result set ids and add them
        Vector set_ids = engImpl.getSetIds();
        Vector assets = engImpl.getAssets();
        
        // if the security context has not yet been set, pick it up from the passed in
        // collection
        if (getTSecCtx() == null)
          setTSecCtx(engImpl.getTSecCtx());
        
        // Result sets are shared by reference, so destroying either collection frees them for
        // both.
        for (int i=0; i < set_ids.size(); i++) {
            EngResultSet set = (EngResultSet)set_ids.elementAt(i);
            set_ids_.addElement(set);
            total_assets_ += set.getNumAssets();
        }
        
        // No duplicate check, so an asset held by both collections is counted twice.
        total_assets_ += assets.size();
        
        // Now add assets not already in the result set
        for (int j=0; j < assets.size(); j++)
            assets_.addElement(assets.elementAt(j));
    }
        
    public void removeCollection(AssetCollectionImpl col) 
        throws TeamsException 
    {
        // This engine is released on every path, as in delete, undelete and purge.
        UoiEngine uoiEng = (UoiEngine) getEngine(UoiEngine.class.getName());       
        try {
        
        EngAssetCollectionImpl engImpl = (EngAssetCollectionImpl)col;
        
        // Get the array of assets from the collection
        Vector set_ids = engImpl.getSetIds();
        Vector assets = engImpl.getAssets();
        
        // get the security context set in the passed-in collection and set it here
        setTSecCtx(engImpl.getTSecCtx());

        for (int i=0; i < set_ids.size(); i++) {
            EngResultSet set = (EngResultSet)set_ids.elementAt(i);
            // A result set this collection holds too (shared by addCollection) is dropped whole.
            if (set_ids_.removeElement(set))
                total_assets_ -= set.getNumAssets();
            // Loads every asset of each result set, from position 1 to the set's count, so it can
            // be matched against assets_.
            AssetImpl[] assetsInSet = EngToAssetMapper.getAssets(uoiEng, 
                                        set.getSetId(), 
                                        1, 
                                        set.getNumAssets(),
                                        null);
            for (int j=0; j < assetsInSet.length; j++)
                removeAsset(assetsInSet[j]);
        }
        
        Object[] assetsToRemove = assets.toArray();
        
        for (int i=0; i < assetsToRemove.length; i++) {
            removeAsset((AssetImpl)assetsToRemove[i]);
        }
        } finally {
            releaseEngine(uoiEng);
        }
    }    
    
    /**
     * Returns the live vector, not a copy; callers that change it change this collection.
     */
    public Vector getSetIds() {
        return set_ids_;
    }
    
    public Vector getAssets() {
        return assets_;
    }   
    
    @Override
	public int size() 
    {
       return total_assets_;
    }

    @Override
	public void delete() throws TeamsException 
    {        
        // Returning on an empty collection avoids a server call with an empty list.
        if (size() == 0) return;

        UoiEngine eng = (UoiEngine)getEngine(UoiEngine.class.getName());
        
        // The array is sized from total_assets_, which assumes the enumerator yields exactly
        // size() assets.
        DeletedUoiInfo[] deletedUoi = new DeletedUoiInfo[size()];
        int i = 0;

        AssetEnumeratorImpl assets = getEnumerator();
        while(assets.hasMoreAssets())
        {
            deletedUoi[i] = new DeletedUoiInfo();
            deletedUoi[i].setUoiId(assets.nextAsset().getId());
            i++;
        }

        UoiManagement result = null;
        UoiManagement uoiMgmt = new UoiManagement();
        uoiMgmt.setUserId(getTSecCtx().getUserId());
        uoiMgmt.setUoiList(deletedUoi);
        try
        {
            result = eng.deleteUois(uoiMgmt);

            DeletedUoiInfo[] info = result.getUoiList();
            // The server returns null when every id succeeded; otherwise the list holds only the
            // failed ones.
            if(info == null)
            {
                log.debug("All the assets in the collection were deleted successfully.");
            }
            else if(info.length == deletedUoi.length)
            {
                // Only a complete failure throws; a partial failure is logged and the method
                // returns normally.
                throw new TeamsException(3,
                                         "ComponentMsg131107",
                                         "None of the assets in the collection could get deleted.");
            }
            else
            {
                log.debug("Some of the assets in the collection could not get deleted");
                log.debug("Here is the list of failed assets:");

                for(i = 0; i < info.length; i++)
                log.debug("Error for asset " + info[i].getUoiId() + " is : "+ info[i].getErrorCode());
            }

            return;
        }
        catch(TUoiException exp)
        {
            throw new TeamsException(5,
                                         "ComponentMsg131104",
                                         exp.getMessage());
        }
        finally
        {
            // The engine is released on every path, including the throws.
            releaseEngine(eng);
        }
    }

    @Override
	public void undelete() throws TeamsException 
    {
        // Same flow as delete: collect every id, send one request, and read the list back as
        // failures.
        if (size() == 0) return;

        UoiEngine eng = (UoiEngine)getEngine(UoiEngine.class.getName());
        
        DeletedUoiInfo[] deletedUoi = new DeletedUoiInfo[size()];
        int i = 0;

        AssetEnumeratorImpl assets = getEnumerator();

        while(assets.hasMoreAssets())
        {
            deletedUoi[i] = new DeletedUoiInfo();
            deletedUoi[i].setUoiId(assets.nextAsset().getId());
            i++;
        }

        UoiManagement result = null;
        UoiManagement uoiMgmt = new UoiManagement();
        uoiMgmt.setUserId(getTSecCtx().getUserId());
        uoiMgmt.setUoiList(deletedUoi);
        try
        {
            result = eng.undeleteUois(uoiMgmt);

            DeletedUoiInfo[] info = result.getUoiList();
            if(info == null)
            {
                log.debug("All the assets in the collection were undeleted successfully.");
            }
            else if(info.length == deletedUoi.length)
            {
                // As in delete, only a complete failure throws.
                throw new TeamsException(3,
                                         "ComponentMsg131108",
                                         "None of the assets in the collection could get undeleted.");
            }
            else
            {
                log.debug("Some of the assets in the collection could not get undeleted");
                log.debug("Here is the list of failed assets:");

                for(i = 0; i < info.length; i++)
                log.debug("Error for asset " + info[i].getUoiId() + " is : "+ info[i].getErrorCode());
            }

            return;
        }
        catch(TUoiException exp)
        {
            throw new TeamsException(5,
                                         "ComponentMsg131105",
                                         exp.getMessage());
        }
        finally
        {
            releaseEngine(eng);
        }
    }

    @Override
	public void purge() throws TeamsException 
    {
        if (size() == 0) return;

        UoiEngine eng = (UoiEngine)getEngine(UoiEngine.class.getName());
        
        DeletedUoiInfo[] deletedUoi = new DeletedUoiInfo[size()];
        int i = 0;

        AssetEnumeratorImpl assets = getEnumerator();
        // The id-to-asset map lets the server's failure list be matched back to asset objects.
        Hashtable assetHash = new Hashtable();
        while(assets.hasMoreAssets())
        {
        	// Fetch the assets in batches
        	AssetImpl[] assetBatch = assets.nextAssets(20);
        	// Batches of 20 lower the per-call cost; i runs across batches so deletedUoi fills in
        	// order.
        	for(int j=0; j<assetBatch.length; j++){
        		AssetImpl ai = assetBatch[j];      	
        	
	            assetHash.put(ai.getId(),ai);
	        	
	            deletedUoi[i] = new DeletedUoiInfo();
	            deletedUoi[i].setUoiId(ai.getId());
	            i++;
        	}
        }

        UoiManagement result = null;
        DeletedUoiInfo[] info = null;
        UoiManagement uoiMgmt = new UoiManagement();
        uoiMgmt.setUserId(getTSecCtx().getUserId());
        uoiMgmt.setUoiList(deletedUoi);
        try
        {
            result = eng.purgeUois(uoiMgmt);

            info = result.getUoiList();
            if(info == null)
            {
                log.debug("All the assets in the collection were purged successfully.");
            }
            else if(info.length == deletedUoi.length)
            {
              throw new TeamsException(3,
                                         "ComponentMsg131109",
                                         "None of the assets in the collection could be purged.");
            }
            else
            {
                log.debug("Some of the assets in the collection could not be purged.");
                log.debug("Here is the list of failed assets:");
    
                for(i = 0; i < info.length; i++)
                    log.debug("Error for asset " + info[i].getUoiId() + " is : "+ info[i].getErrorCode());
            }
    
            // if all UOIs were purged, then info will be null and this collection
            // is emptied below
            // if some failed, then info will contain those that failed to purge, which
            // means we need to update this collection to contain only those UOIs
            if (info != null) {
                // Create a collection with all those UOIs that failed to purge
                EngAssetCollectionImpl failedUOIsCollection = new EngAssetCollectionImpl();
                for(i = 0; i < info.length; i++)
                {
                    String keepID = info[i].getUoiId();
        
                    // Pull the AssetImpl out of the map.
                    AssetImpl ai = (AssetImpl) assetHash.get(keepID);
                    if (ai == null) {
                        // A returned id that was never sent means the reply can't be trusted; this
                        // stops before any asset is marked purged.
                        throw new IllegalStateException("Error: UOI server returned invalid purge UOI data.");
                    }
        
                    failedUOIsCollection.addAsset(ai);
                    // Remove the asset from the map since we don't need to reset its state with the code below.
                    assetHash.remove(keepID);
                }
                // Wipe out this collection and replace it with the collection of
                // UOIs that failed to purge.
                this.assets_.removeAllElements();
                this.total_assets_ = 0;
                this.addCollection(failedUOIsCollection);
    
            }
            else {
                // if everything was purged, empty out this collection.
                this.assets_.removeAllElements();
                this.total_assets_ = 0;
            }
    
            // Finally, set all the assets that are left in the hashtable to the purged
            // state.  If purging didn't fail, this will be all the UOIs.
            Enumeration e = assetHash.elements();
            while (e.hasMoreElements()) {
                EngAssetImpl eai = (EngAssetImpl)e.nextElement();
                eai.setStatePurged();
            }
        }
        catch(TUoiException exp)
        {
            throw new TeamsException(5,
                                         "ComponentMsg131106",
                                         exp.getMessage());
        }
        finally
        {
            releaseEngine(eng);
        }
    }

    /** Returns true if the specified asset is contained in this
      * collection.
      * @param assetImpl The asset to search for.
      * @returns true if the asset is found, false otherwise.
      * @exception TeamsException
      */
    @Override
	public boolean containsAsset(AssetImpl assetImpl) 
        throws TeamsException 
    {
        // Matches by id, not by object identity, and looks only at assets_, so assets held only in
        // result sets are not found.
        String strAssetId = assetImpl.getId();
        Enumeration assetEnum = assets_.elements();
        while( assetEnum.hasMoreElements() ) {
            AssetImpl ai = (AssetImpl)assetEnum.nextElement() ;
            if (ai.getId().equals(strAssetId))
                return true;
        }
        return false;
    }
    
    /** Returns true if the specified asset is contained in this
      * collection.
      * @param assetId The asset id to search for.
      * @returns true if the asset is found, false otherwise.
      * @exception TeamsException
      */
    @Override
	public boolean containsAsset(AssetIdentifier assetId) 
        throws TeamsException 
    {
        String strAssetId = assetId.getAssetId();
        Enumeration assetEnum = assets_.elements();
        while( assetEnum.hasMoreElements() ) {
            AssetImpl ai = (AssetImpl)assetEnum.nextElement() ;
            if (ai.getId().equals(strAssetId))
                return true;
        }
        return false;
    }    
     
    /** Removes the specified asset from this
      * collection.
      * @param assetId The asset id to remove.
      * @exception TeamsException
      */
    @Override
	public void removeAsset(AssetIdentifier assetId) 
        throws TeamsException 
    {
        // Unlike removeAsset(AssetImpl), this removes every entry with the id, and it changes the
        // vector while enumerating over it, which can skip elements.
        if (assetId != null) 
        {
            Enumeration assetEnum = assets_.elements();
            while( assetEnum.hasMoreElements() ) {
                AssetImpl ai = (AssetImpl)assetEnum.nextElement() ;
                if (ai.getId().equals(assetId.getAssetId()))
                    if (assets_.removeElement(ai)) {
                        total_assets_--;
                    }
            }
        }
    }    
 
    /** Retrieve a set of asset ids for assets contained in
     * this collection.  Note that the order of the assets
     * returned will not be defined.
     * @return A list of asset ids.
     * @exception TeamsException
     */
    @Override
	public AssetIdentifier[] getAssetIds() 
        throws TeamsException 
    {
    	AssetEnumeratorImpl assets = getEnumerator();
        // Sized by the enumerator's count; each batch is written at the running offset.
        AssetIdentifier[] assetIds = new AssetIdentifier[assets.size()];
        int offset = 0;
        
        long getAssetIdsStart = 0;
        long getAssetIdsStop = 0;
        while(assets.hasMoreAssets())
        {
        	getAssetIdsStart = System.currentTimeMillis();
        	AssetImpl[] assetBatch = assets.nextAssets(BATCH_SIZE);
        	getAssetIdsStop = System.currentTimeMillis();
        	
        	for(int i=0; i<assetBatch.length; i++){
        		AssetImpl ai = assetBatch[i];      	
            	AssetIdentifier aId = AssetIdentifier.fromString(ai.getId());
            	assetIds[i+offset]=aId;
        	}
        	// Offset moves by BATCH_SIZE, not the batch length. If a batch before the last returns
        	// fewer than 1000, later ids land past their place and leave null gaps.
        	offset+=BATCH_SIZE;
        }
        // Only the timing of the last batch is logged, though the message gives the full size.
        if (log.isDebugEnabled())
        	log.debug("One Batch of "+this.size()+" took => "+new Long(getAssetIdsStop-getAssetIdsStart));
        return assetIds;
    }
}
