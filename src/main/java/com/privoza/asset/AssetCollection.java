package com.privoza.asset;

import com.privoza.common.Loader;
import com.privoza.meta.PrefetchPropertyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evsara.common.common.TeamsException;

/**
 * An unordered collection of Asset objects.
 */
@Deprecated
public class AssetCollection 
{
   /**
    * Delegate for every operation; after destroy() only the enumerator methods check the invalid
    * flag.
    */
   private AssetCollectionImpl impl_ = null;
   private boolean isInValid_ = false;
   private final int BATCH_SIZE = 1000;

   /**
    * Construct an AssetCollection with the underlying implementation.
    */
   public AssetCollection( AssetCollectionImpl inImpl )
   {
      // A null implementation is replaced with one from the loader, so the field is never left
      // null.
      impl_ = inImpl;
      if( impl_ == null )
      {
         init();
      }
   }

   /**
    * Constructs an asset collection with no value.
    */
   public AssetCollection()
   {
      init();
   }
   
   /**
    * Retrieves a lightweight enumerator of the asset collection
    */
   public AssetEnumerator getEnumerator() 
      throws TeamsException
   {
      // Once destroyed, no enumerator is handed out, which avoids touching the released
      // implementation.
      if( !isInValid_ )
      {
         return new AssetEnumerator( impl_.getEnumerator() );
      }
      else
      {
         throw new TeamsException( 5, "ComponentMsg131073", "Collection has been destroyed!" );
      }
   }
    
   /**
    * Retrieves a lightweight enumerator of the asset collection with prefetch 
    * property list that contains unique id's of properties and/or content type
    * property fields. These properties will be query'd in the enumerator 
    * process.
    *
    * @param prefetchProperties - metadata property list (unique id's) to pre-fetch
    * @return Asset Enumerator
    */
   public AssetEnumerator getEnumerator(PrefetchPropertyList prefetchProperties) 
           throws TeamsException
   {
      if( !isInValid_ )
      {
         // Passing a null prefetch list throws NullPointerException; getAssetsAsMap accepts null
         // instead.
         return new AssetEnumerator( impl_.getEnumerator( prefetchProperties.getImpl() ) );
      }
      else
      {
         throw new TeamsException( 5, "ComponentMsg131073", "Collection has been destroyed!" );
      }
   }

   /**
    * Removes the underlying implementation from existence, much like a delete method.
    */
   public void destroy()
      throws TeamsException
   {
      // Repeated calls are ignored, so the implementation is destroyed at most once.
      if( !isInValid_ )
      {
         impl_.destroy();
         isInValid_ = true;
      }
   }

   /**
    * Adds an asset object to the collection
    *
    * @param inAsset asset to add
    */
   public void addAsset( Asset inAsset )
   {
      // Other operations do not check the destroyed flag and act on the destroyed implementation.
      impl_.addAsset( inAsset.getImpl() );
   }
   
   /**
    * Add an array of assets to Collection
    *
    * @param inAssetList - array of assets
    */
   public void addAssets( Asset[] inAssetList ) 
   {
      // A null array or null element throws NullPointerException before anything is added.
      int len = inAssetList.length;
      AssetImpl[] implList = new AssetImpl[ len ];
      for( int i=0; i<len; i++ )
      {
         implList[ i ] = inAssetList[i].getImpl();
      }
      impl_.addAssets( implList );      
   }
   
   /**
    * Add items in an AssetCollection to this Collection
    *
    * @param inCol - AssetCollection
    */
   public void addCollection( AssetCollection inCol )
   {
      impl_.addCollection(inCol.getImpl());
   }

   /**
    * Retrieves the underlying implementation.
    *
    * @return asset collection prime.
    */
   public AssetCollectionImpl getImpl(){
      return( impl_ );
   }

   private void init()
   {
      if( impl_ == null )
      {
         impl_ = ( AssetCollectionImpl )Loader.loadImplementation( AssetCollection.class );
      }
   }
   
   /**
    * Retrieves the number of assets in the asset collection
    * 
    */
   public int size()
   {
      return( impl_.size() );
   }

   /**
    * Deletes the entire asset collection.
    */
   public void delete()
      throws TeamsException
   {
      impl_.delete();
   }
   
   /**
    * Undeletes the entire asset collection.
    */
   public void undelete()
      throws TeamsException
   {
      impl_.undelete();
   }

   /**
    * Purges the entire asset collection.
    */
   public void purge()
      throws TeamsException
   {
      impl_.purge();
   }
   
   public AssetIdentifier[] getAssetIds() throws TeamsException
   {

      return impl_.getAssetIds();
   }

   /**
    * Returns HashMap (key = assetId value = Asset)
    * @return map of asset id to Asset
    */
   public Map getAssetsAsMap(PrefetchPropertyList inproperties) throws TeamsException
   {
       // Null properties fall back to the plain enumerator with no prefetch.
       AssetEnumeratorImpl assets = null;

       if (inproperties != null)
           {
           assets = impl_.getEnumerator(inproperties.getImpl());
       }
       else
       {
           assets = impl_.getEnumerator();
       }
       // Sized to the collection so the map need not grow; duplicate ids keep the last Asset.
       Map returnMap = new HashMap(this.impl_.size());
       int offset = 0;
       while(assets.hasMoreAssets() )
       {
           // Assets are fetched 1000 at a time; e.g. 2500 assets take batches of 1000, 1000 and
           // 500.
           AssetImpl[] assetBatch = assets.nextAssets(BATCH_SIZE);
           for(int i = 0; i < assetBatch.length; i++) {
               AssetImpl ai = assetBatch[i];
               returnMap.put(ai.getId(), new Asset(ai));
           }
           // The offset is counted but never read; the enumerator tracks its own position.
           offset += BATCH_SIZE;
       }
       return returnMap;
   }

   /**
    * Returns List of Assets
    * @return list of Asset objects
    */
   public List getAssetsAsList(PrefetchPropertyList inproperties) throws TeamsException
   {
       AssetEnumeratorImpl assets = null;

       if (inproperties != null)
       {
           assets = impl_.getEnumerator(inproperties.getImpl());
       }
       else
       {
           assets = impl_.getEnumerator();
       }
       // Keeps the enumerator's order and, unlike the map, keeps duplicates.
       List returnList = new ArrayList(this.impl_.size());
       int offset = 0;
       while(assets.hasMoreAssets() )
       {
           AssetImpl[] assetBatch = assets.nextAssets(BATCH_SIZE);
           for(int i = 0; i < assetBatch.length; i++) {
               AssetImpl ai = assetBatch[i];
               returnList.add(new Asset(ai));
           }
           offset += BATCH_SIZE;
       }
       return returnList;
   }

}
