package com.privoza.asset;

import com.eldanex.asset.AssetContentInfo;
import com.eldanex.security.AccessControlDescriptor;
import com.privoza.link.LinkType;
import com.privoza.link.LinkTypeImpl;
import com.privoza.meta.ContentTypePropertyList;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.MutablePropertyListImpl;
import com.privoza.meta.Property;
import com.privoza.meta.PropertyImpl;
import com.privoza.meta.PropertyList;
import com.privoza.meta.ScalarProperty;
import com.privoza.meta.SecurityProperties;
import com.privoza.meta.TabularProperty;
import com.privoza.vocabulary.Term;
import com.privoza.vocabulary.TermImpl;

import java.util.Date;
import java.util.Vector;

import evsara.common.common.TeamsException;

/**
 * Represents a single asset. This is a facade for an implementation
 * of the AssetImpl interface.
 */
@Deprecated
public class Asset {
    /**
     * Denotes the locked state of an asset.
     */
    public static final String STATE_LOCKED = "LOCKED";

    /**
     * Denotes the deleted state of an asset.
     */
    public static final String STATE_DELETED = "DELETED";

    /**
     * Denotes the purged state of an asset.
     */
    public static final String STATE_PURGED = "PURGED";

    /**
     * Denotes the normal state of an asset.
     */
    public static final String STATE_NORMAL = "NORMAL";

    /**
     * Every method delegates here; it is never null-checked, so the constructor's caller must pass
     * a non-null implementation.
     */
    private AssetImpl     impl_ = null;
    private AssetIdentifier asset_id_ = null;

    /**
     * Constructs an asset with the underlying data.
     *
     * @param impl asset delegator.
     */
    Asset( AssetImpl impl ){
        impl_ = impl;
        // The identifier is taken once at construction, so later id changes in the implementation
        // are not seen.
        asset_id_ = new AssetIdentifier(impl_.getId());
    }

    /**
     * Returns the identifier.
     *
     * @return asset identifier.
     */
    public AssetIdentifier getId(){
        return( asset_id_ );
    }

    /**
     * Checks whether the asset is equal to the passed-in asset.
     *
     * @param asset the asset to compare to
     * @return true if the asset is equal, false otherwise.
     */
    public boolean equals( Asset asset ){
        boolean isEqual = false;
        if ( asset != null ){
            AssetIdentifier id1 = getId();
            AssetIdentifier id2 = asset.getId();
            // Equality is by asset identifier only, so two versions that share an id compare
            // equal.
            isEqual = id1.equals( id2 );
        }
        return( isEqual );
    }

    /**
     * Gets the mime type, could be null.
     *
     * @return a string mime type, could be null.
     */
    public String getMimeType(){
        return( impl_.getMimeType() );
    }

    /**
     * Returns the content type of the asset.
     *
     * @return a string content type, could be null.
     */
    public String getContentType(){
        return( impl_.getContentType() );
    }

    /**
     * Returns the model associated with the asset which could be null.
     *
     * @return a string model, could be null.
     */
    public String getModel()
        throws TeamsException
    {
        return( impl_.retrieveModel() );
    }

    /**
     * Retrieves the thumbnail of the asset.
     *
     * @return thumbnail, could be null. The thumbnail is represented as an array of bytes.
     */
    public byte[] getThumbnail(){
        return( impl_.getThumbnail() );
    }

    /**
     * Retrieves the Theme of the asset.
     *
     * @return theme, could be null.
     */
    public String getTheme()
        throws TeamsException
    {
        return( impl_.retrieveTheme() );
    }

    /**
     * Retrieves the gist of the asset.
     *
     * @return a string gist, could be null.
     */
    public String retrieveGist()
        throws TeamsException
    {
        return( impl_.retrieveGist() );
    }

    /**
     * Retrieves the preview image of the asset.
     *
     * @return a byte array preview, could be null.
     */
    public byte[] retrievePreview()
        throws TeamsException
    {
        return( impl_.retrievePreview() );
    }

    /**
     * Locks the asset.
     */
    public void lock()
        throws TeamsException
    {
        impl_.lock();
    }

    /**
     * Unlocks the asset.
     */
    public void unlock()
        throws TeamsException
    {
        impl_.unlock();
    }

    /**
     * Adds links to the given collecion.
     *
     * @param assetCollection the destination assets.
     * @param type the type of the link.
     * @param linkLatestVersion if true, link is added to the latest version of the destinations
     * @throws TeamsException if a required argument is null.
     */
    public void addLinks( AssetCollection assetCollection, LinkType type, boolean linkLatestVersion )
        throws TeamsException
    {
        if ( assetCollection == null || type == null ){
            throw new TeamsException( 1, "ComponentMsg131089", "required argument is null" );
        }
        impl_.addLinks( assetCollection.getImpl(), type.getImpl(), linkLatestVersion );
    }

    /**
     * Adds a link to the given asset.
     *
     * @param asset the destination asset.
     * @param type the type of link.
     * @param linkLatestVersion if true, link is added to the latest version of the destinations.
     * @throws TeamsException if a required argument is null.
     */
    public void addLink( Asset asset, LinkType type, boolean linkLatestVersion )
        throws TeamsException
    {
        if ( asset == null || type == null ){
            throw new TeamsException( 1, "ComponentMsg131089", "required argument is null" );
        }
        impl_.addLink( asset.getImpl(), type.getImpl(), linkLatestVersion );
    }

    /**
     * Removes links of this asset.
     *
     * @param type the type of the links to remove.
     * @throws TeamsException if argument is null.
     */
    public void removeLinks( LinkType type )
        throws TeamsException
    {
        if ( type == null ){
            throw new TeamsException( 1, "ComponentMsg131089", "required argument is null" );
        }
        impl_.removeLinks( type.getImpl() );
    }

    /**
     * Removes links of the given collection.
     *
     * @param assetCollection the destination assets from which to remove the links.
     * @param type the type of links to remove.
     */
    public void removeLinks( AssetCollection assetCollection, LinkType type )
        throws TeamsException
    {
        if ( assetCollection == null || type == null ){
            throw new TeamsException( 1, "ComponentMsg131089", "required argument is null" );
        }
        impl_.removeLinks( assetCollection.getImpl(), type.getImpl() );
    }

    /**
     * Removes links of the given asset.
     *
     * @param asset the destination asset from which to remove the links.
     * @param type the type of links to remove.
     */
    public void removeLinks( Asset asset, LinkType type )
        throws TeamsException
    {
        if ( asset == null || type == null ){
            throw new TeamsException( 1, "ComponentMsg131089", "required argument is null" );
        }
        impl_.removeLinks( asset.getImpl(), type.getImpl() );
    }

    /**
     * Only removes links to the destinations of the given collection from the source
     * collection.
     *
     * @param assetCollection the destination.
     */
    public void removeLinks( AssetCollection assetCollection )
        throws TeamsException
    {
        if ( assetCollection == null ){
            throw new TeamsException( 1, "ComponentMsg131089", "required argument is null" );
        }
        impl_.removeLinks( assetCollection.getImpl() );
    }

    /**
     * Only removes links to the given destination from the source collection.
     *
     * @param asset the destination.
     */
    public void removeLinks( Asset asset )
        throws TeamsException
    {
        if ( asset == null ){
            throw new TeamsException( 1, "ComponentMsg131089", "required argument is null" );
        }
        impl_.removeLinks( asset.getImpl() );
    }

    /**
     * Returns an AssetCollection containing all the assets this asset
     * is linked to.
     *
     * @return an AssetCollection.
     */
    public AssetCollection retrieveLinkedAssets()
        throws TeamsException
    {
        return( new AssetCollection( impl_.retrieveLinkedAssets() ) );
    }

    /**
     * Relatively the same as retrieveLinkedAssets() except that an LinkType is
     * passed in and only the linked assets that match that link type are added
     * to the AssetCollection.
     *
     * @param linkType the type of link
     * @return an AssetCollection
     */
    public AssetCollection retrieveLinkedAssets( LinkType linkType )
        throws TeamsException
    {
        if ( linkType == null ){
            throw new TeamsException( 1, "ComponentMsg131089", "required argument is null" );
        }
        return( new AssetCollection( impl_.retrieveLinkedAssets( linkType.getImpl() ) ) );
    }

    /**
     * Returns the LinkType objects associated with this asset.
     *
     * @return an array of LinkType objects
     */
    public LinkType[] retrieveLinkTypes()
        throws TeamsException
    {
        LinkTypeImpl[] implArray = impl_.retrieveLinkTypes();
        LinkType[] linkTypes = new LinkType[implArray.length];
        for (int i=0;i<implArray.length;i++) {
            linkTypes[i] = new LinkType(implArray[i]);
        }
        return( linkTypes );
    }

    /**
     * Returns all the properties for the model associated with this asset.
     *
     * @return a list of properties
     */
    public PropertyList retrieveModelProperties()
        throws TeamsException
    {
        return( new PropertyList( impl_.retrieveModelProperties() ) );
    }

    /**
     * Retrieves the model properties requested. To retrieve all the properties of 
     * the asset then use retrieveModelProperties.
     *
     * @param propNames the properties to retrieve.
     * @return collection of properties.
     */
    public PropertyList retrieveModelProperties( String[] propNames )
      throws TeamsException
    {
        return( new PropertyList( impl_.retrieveModelProperties( propNames ) ) ); 
    }

    /**
     * Returns a single property having the name propertyName.
     *
     * @param propertyName the name of the property to retrieve.
     * @return a Property object representing the property found, or null if
     * it is neither scalar nor tabular.
     */
    public Property retrieveModelProperty( String propertyName )
        throws TeamsException
    {
        // A null result from the implementation would throw here, not return null.
        PropertyImpl impl = impl_.retrieveModelProperty( propertyName );
        if ( impl.isScalar() ){
            return( new ScalarProperty( impl ) );
        } else if ( impl.isTabular() ){
            return( new TabularProperty( impl ) );
        }
        // Reached only for a property that is neither scalar nor tabular.
        return( null );
    }

    /**
     * Saves a single property.
     *
     * @param prop the Property object to save.
     */
    public void saveModelProperty( Property prop )
        throws TeamsException
    {
        // A null property is ignored silently instead of raising an error.
        if ( prop != null ){
            impl_.saveModelProperty( prop.getImpl() );
        }
    }

    /**
     * Saves a collection of properties.
     *
     * @param mp the properties to save.
     */
    public void saveModelProperties( MutablePropertyList mp )
        throws TeamsException
    {
        // Assumes the list's implementation is a MutablePropertyListImpl; any other kind throws
        // ClassCastException.
        impl_.saveModelProperties( ( MutablePropertyListImpl )mp.getImpl() );
    }

    /**
     * Adds the terms to this asset. Null entries are skipped.
     *
     * @param terms array of terms to be added.
     */
    public void addTerms( Term[] terms )
        throws TeamsException
    {
        // Null or empty input is a no-op, and nulls inside are dropped, so the implementation is
        // never called with an empty array.
        if ( terms != null && terms.length > 0 ){
            Vector v = new Vector();
            for( int i = 0; i < terms.length; i++ ){
                if ( terms[i] != null ){
                    v.addElement( terms[i].getImpl() );
                }
            }
            if ( v.size() > 0 ){
                TermImpl[] impls = new TermImpl[v.size()];
                v.copyInto( impls );
                impl_.addTerms( impls );
            }
        }
    }

    /**
     * Adds a single term to the asset.
     *
     * @param term the term to add.
     */
    public void addTerm( Term term )
        throws TeamsException
    {
        if ( term != null ){
            Term[] terms = new Term[1];
            terms[0] = term;
            addTerms( terms );
        }
    }

    /**
     * Removes terms from an asset.
     *
     * @param terms the terms to remove.
     */
    public void removeTerms( Term[] terms )
        throws TeamsException
    {
        if ( terms != null && terms.length > 0 ){
            Vector v = new Vector();
            for( int i = 0; i < terms.length; i++ ){
                if ( terms[i] != null ){
                    v.addElement( terms[i].getImpl() );
                }
            }
            if ( v.size() > 0 ){
                TermImpl[] impls = new TermImpl[v.size()];
                v.copyInto( impls );
                impl_.removeTerms( impls );
            }
        }
    }

    /**
     * Removes a single term from an asset.
     *
     * @param term the term to remove.
     */
    public void removeTerm( Term term )
        throws TeamsException
    {
        if ( term != null ){
            Term[] terms = new Term[1];
            terms[0] = term;
            removeTerms( terms );
        }
    }

    /**
     * Always throws UnsupportedOperationException, never TeamsException.
     */
    public SecurityProperties retrieveSecurityProperties() throws TeamsException{
        throw( new UnsupportedOperationException( "ComponentMsg131137" ) );
    }

    public void saveSecurityProperties( SecurityProperties prop ) throws TeamsException {
        throw( new UnsupportedOperationException( "ComponentMsg131137" ) );
    }

    /**
     * Returns the underlying assetImpl.
     *
     * @return assetprime.
     */
    public AssetImpl getImpl(){
        return( impl_ );
    }

    /**
     * Checks an asset out for offline editing.
     *
     * @param base fully qualified path name to which this asset should be checked out
     * (a file system path).
     * @return the checked out master file path.
     * @throws TeamsException if base is null
     */
    public String checkout( String base )
        throws TeamsException
    {
        if ( base == null ){
            throw new TeamsException(5, "ComponentMsg131097", "localDir is null." );
        }
        return( impl_.checkout( base ) );
    }

    /**
     * Checks in a new version of this asset.
     *
     * @param xmlFile the full path to xml check-in file.
     * @throws TeamsException if file is null
     */
    public Asset checkin( String xmlFile )
        throws TeamsException
    {
        if ( xmlFile == null ){
            throw new TeamsException(5, "ComponentMsg131098", "xmlFile is null." );
        }
        // Check-in makes a new version, so a new Asset is returned and this one still refers to
        // the old version.
        return( new Asset( impl_.checkin( xmlFile ) ) );
    }

    /**
     * Deletes an entire asset.
     */
    public void delete()
        throws TeamsException
    {
        impl_.delete();
    }

    /**
     * Undeletes a deleted asset.
     */
    public void undelete()
        throws TeamsException
    {
        impl_.undelete();
    }

    /**
     * Purges the asset.
     */
    public void purge()
        throws TeamsException
    {
        impl_.purge();
    }

    /**
     * Returns an array of linked Assets. All of the assets are
     * found using the specified LinkTypes at each level down to the
     * level specified.
     *
     * @param linkTypes array of LinkType objects.
     * @param levels how deep to traverse links; -1 is the lowest accepted value.
     */
    public AssetCollection retrieveLinkedAssets(LinkType[] linkTypes, int levels)
         throws TeamsException
    {
        if (linkTypes == null) {
            throw new TeamsException(5,
             "ComponentMsg327683", "linkTypes is null");
        }
        // -1 is accepted as a level value; anything lower is rejected.
        if (levels < -1) {
            throw new TeamsException(5,
             "ComponentMsg327683", "traverse level is invalid");
        }
        LinkTypeImpl[] implArray = new LinkTypeImpl[linkTypes.length];
        // A null element in the array throws NullPointerException, not TeamsException.
        for (int i=0;i<linkTypes.length;i++) {
            implArray[i] = linkTypes[i].getImpl();
        }
        return new AssetCollection(impl_.retrieveLinkedAssets(implArray, levels));
     }

     /**
      * Returns AssetCollection of all linked Assets.
      *
      */
     public AssetCollection retrieveAllLinkedAssets()
          throws TeamsException
     {
         return (new AssetCollection(impl_.retrieveAllLinkedAssets()));
     }

     /**
      * Gets the state of this asset.
      *
      * @return a string representing one of the constants defined in the Asset class.
      */
     public String getState(){
         return( impl_.getState() );
     }

     /**
      * Retrieves the username who perfomed the operation on the asset.
      *
      * @return the username, might be null.
      */
     public String getStateUsername(){
         return( impl_.getStateUsername() );
     }

     /**
      * Retrieves the user identifier of the principal who performed the operation on the asset.
      */

     public String getStateUserID(){
         return(impl_.getStateUserID());
     }

     /**
      * Retrieves the date of the operation for the asset.
      *
      * @return the date object, might be null.
      */
     public Date getStateDate(){
         return( impl_.getStateDate() );
     }

     /**
      * Gets the version number of the asset.
      *
      * @returns the version number.
      */
     public int getVersionNumber(){
         return( impl_.getVersionNumber() );
     }

     /**
      * Checks whether the asset is deleted.
      *
      * @returns true if deleted, false otherwise.
      */
     public boolean isDeleted(){
         return( impl_.isDeleted() );
     }

     /**
      * Checks whether the asset is the latest version.
      *
      * @returns true if the asset is the latest version, false otherwise.
      */
     public boolean isLatestVersion() {
         return( impl_.isLatestVersion() );
     }

     /**
      * Returns a collection of metadata property values that was pre-fetched
      * during search.
      *
      * @return a collection of metadata property values that was pre-fetched
      * during the search.
      */
     public PropertyList getPrefetchedProperties()
          throws TeamsException
     {
         return( new PropertyList( impl_.getPrefetchedProperties() ) );
     }

     /**
      * Returns a collection of ContentTypePropery objects that was pre-fetched
      * during search.
      *
      * @return Collection of content type property values that was pre-fetched
      * during the search.
      */
     public ContentTypePropertyList getPrefetchedContentTypeProperties()
     {
         return( new ContentTypePropertyList( impl_.getPrefetchedContentTypeProperties() ) );
     }

     /**
      * Returns the content type properties of an asset.
      *
      * @return a collection of all the content type properties of an asset.
      */
     public ContentTypePropertyList retrieveContentTypeProperties()
          throws TeamsException
     {
         return( new ContentTypePropertyList( impl_.retrieveContentTypeProperties() ) );
     }

     /**
      * Checks out the selected asset to a specified location on the local machine.
      *
      * @param location a file path to a local directory.
      * @return the fully qualified path to the file checked out (the file path to the master).
      */
     public String checkoutLocal( String location )
          throws TeamsException
     {
         // A blank or all-whitespace location is rejected as well as null.
         if ( location == null || location.trim().length() == 0 ){
             throw new TeamsException( 5, "ComponentMsg458765", "no location specified" );
         }
         return( impl_.checkoutLocal( location ) );
     }

     /**
      * Checks in a new version of this asset based on files entered.
      *
      * @param masterFile the full path to master file to use.
      * @param proxyFiles the full paths to proxy files to use.
      *
      */
     public Asset checkinLocal( String masterFile, String[] proxyFiles )
        throws TeamsException
     {
        // Unlike checkin, no argument is checked here; validation is left to the implementation.
        return( new Asset( impl_.checkinLocal( masterFile, proxyFiles ) ) );
     }

     /**
      * Checks a local asset back into the repository.
      * @param masterFile the full path to master file to use.
      * @param proxyFiles the full paths to proxy files to use.
      * @param fileAssetControlIndex the index of the file that should be assigned
      * to the asset control.
      */
     public Asset checkinLocal( String masterFile, String[] proxyFiles, int fileAssetControlIndex )
      throws TeamsException {
          return( new Asset( impl_.checkinLocal( masterFile, proxyFiles, fileAssetControlIndex ) ) );
      }

     /**
      * Returns all versions of this asset in a collection.
      *
      * @return all versions of this asset in a collection.
      */
     public AssetCollection retrieveAllVersions( boolean sortAscending )
          throws TeamsException
     {
         return( new AssetCollection( impl_.retrieveAllVersions( sortAscending ) ) );
     }

     /**
      * Abandons a checked out asset.
      * 
      */
      public void abandonCheckout()
           throws TeamsException
      {
          impl_.abandonCheckout();
      }

      /**
       * Retrieves all of the Terms associated with an asset
       */
      public Term[] retrieveAllTerms()
           throws TeamsException
      {
          return( impl_.retrieveAllTerms() );
      }


      /**
       * Returns AssetCollection of all linked Assets. Only the given link types
       * are applied to the method.
       *
       */
      public AssetCollection retrieveAllLinkedAssets( LinkType[] linkTypes )
           throws TeamsException
      {
          if (linkTypes == null) {
            throw new TeamsException(5, "ComponentMsg327683", "linkTypes is null");
        }
        LinkTypeImpl[] implArray = new LinkTypeImpl[linkTypes.length];
        for (int i=0; i<linkTypes.length; i++)
        {
          implArray[i] = linkTypes[i].getImpl();
        }
        return (new AssetCollection(impl_.retrieveAllLinkedAssets(implArray)));
      }

      /*
      * Return the AccessControlDescriptor for this asset.
      *
      * @return AccessControlDescriptor Access Control Descriptor of the asset.
      */      
      public AccessControlDescriptor getAccessControlDescriptor()
      {
        return impl_.getAccessControlDescriptor();
      }


      /**
       * Retrieves all of the AssetContentInfo associated with this asset
       *
       * @return An AssetContentInfo object containing the asset content information associated with this asset
       * @throws TeamsException
       */
      public AssetContentInfo retrieveAssetContentInfo() throws TeamsException
      {
          return impl_.retrieveAssetContentInfo();
      }

      /**
       * Forces update of AssetContentInfo
       * @throws TeamsException
       */
      public void updateAssetContentInfo() throws TeamsException
      {
          impl_.updateAssetContentInfo();
      }

      public void setThumbnail(byte[] thumbnailBinary, String thumbnailMimeType) throws TeamsException
      {
          impl_.setThumbnail(thumbnailBinary, thumbnailMimeType);
      }

      public void setPreview(byte[] previewBinary, String previewMimeType) throws TeamsException
      {
          impl_.setPreview(previewBinary, previewMimeType);
      }
  }
