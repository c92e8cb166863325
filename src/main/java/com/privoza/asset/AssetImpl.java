package com.privoza.asset;

import com.eldanex.asset.AssetContentInfo;
import com.eldanex.security.AccessControlDescriptor;
import com.privoza.link.LinkTypeImpl;
import com.privoza.meta.ContentTypePropertyListImpl;
import com.privoza.meta.MutablePropertyListImpl;
import com.privoza.meta.PrefetchPropertyListImpl;
import com.privoza.meta.PropertyImpl;
import com.privoza.meta.PropertyListImpl;
import com.privoza.vocabulary.Term;
import com.privoza.vocabulary.TermImpl;

import java.util.Date;

import evsara.common.common.TeamsException;

/**
 * Contract for a repository asset: cached attributes read through getters, and repository
 * operations (linking, model properties, check-in/out, delete, purge) that report failure as
 * TeamsException.
 */
public interface AssetImpl
{
/**
   * Get the asset's id.
   * 
   * @return java.lang.String The asset's id.
   */
  public String getId();

  /**
   * Get the asset's mime-type.
   * 
   * @return java.lang.String The asset's mime-type.
   */
  public String getMimeType();

  /**
   * Get the asset's content-type.
   * 
   * @return java.lang.String The asset's content-type.
   */
  public String getContentType();

  /**
   * Returns the thumbnail bytes held by this object; unlike the retrieve methods it declares no
   * TeamsException.
   */
  public byte[] getThumbnail();

  /**
   * The retrieve methods may reach the repository, so each can fail with TeamsException.
   */
  public String retrieveTheme() throws TeamsException;

  public String retrieveGist() throws TeamsException;

  public byte[] retrievePreview() throws TeamsException;

  public String retrieveModel() throws TeamsException;

  /**
   * Lock the asset so that it can not be checked-out or modified by any user.
   * 
   * @exception TeamsException
   */
  public void lock()
      throws TeamsException;

  /**
   * UnLocks the asset so that it can be checked out or modified by any user.
   *
   * @exception TeamsException
   */
  public void unlock()
      throws TeamsException;

  /**
   * Link the specified assets to the asset in the specified way.
   * 
   * @param assets Contains the list of assets that need to be linked.
   * @param linkType The type of link between the assets.
   * @param bLinkToCheckedOutVesionOnly By default, the asset link will be
   *            created to the checked-out version of the asset, if it is
   *            checked out and to the latest version, if it is checked-in.
   *            However, if this flag is set to true, the link will be created
   *            only to the checked-in version, if one exists. Otherwise, the
   *            asset link will point to a pseudo asset, that will represent the
   *            appropriate version of the asset, at any given time.
   * 
   * @exception TeamsException
   */
  public void linkAssets(AssetCollectionImpl assets, LinkTypeImpl linkType,
      boolean bLinkToCheckedOutVesionOnly) throws TeamsException;

  /**
   * Link the specified asset to the asset in the specified way.
   * 
   * @param asset The asset that needs to be linked.
   * @param linkType The type of link between the assets.
   * @param bLinkToCheckedOutVesionOnly By default, the asset link will be
   *            created to the checked-out version of the asset, if it is
   *            checked out and to the latest version, if it is checked-in.
   *            However, if this flag is set to true, the link will be created
   *            only to the checked-in version, if one exists. Otherwise, the
   *            asset link will point to a pseudo asset, that will represent the
   *            appropriate version of the asset, at any given time.
   */
  public void linkAsset(AssetImpl asset, LinkTypeImpl linkType,
      boolean bLinkToCheckedOutVesionOnly) throws TeamsException;

  /**
   * Add the specified assets to the asset in the specified way.
   * 
   * @param assets Contains the list of assets that need to be linked.
   * @param linkType The type of link between the assets.
   * @param bLinkToCheckedOutVesionOnly By default, the asset link will be
   *            created to the checked-out version of the asset, if it is
   *            checked out and to the latest version, if it is checked-in.
   *            However, if this flag is set to true, the link will be created
   *            only to the checked-in version, if one exists. Otherwise, the
   *            asset link will point to a pseudo asset, that will represent the
   *            appropriate version of the asset, at any given time.
   */
  public void addLinks(AssetCollectionImpl assets, LinkTypeImpl linkType,
      boolean bLinkToCheckedOutVesionOnly) throws TeamsException;

  /**
   * Add the specified asset to the asset in the specified way.
   * 
   * @param asset The asset that needs to be linked.
   * @param linkType The type of link between the assets.
   * @param bLinkToCheckedOutVesionOnly By default, the asset link will be
   *            created to the checked-out version of the asset, if it is
   *            checked out and to the latest version, if it is checked-in.
   *            However, if this flag is set to true, the link will be created
   *            only to the checked-in version, if one exists. Otherwise, the
   *            asset link will point to a pseudo asset, that will represent the
   *            appropriate version of the asset, at any given time.
   */
  public void addLink(AssetImpl asset, LinkTypeImpl linkType,
      boolean bLinkToCheckedOutVesionOnly) throws TeamsException;

  /**
   * Retrive all linked assets.
   * 
   * @returns com.privoza.asset.AssetCollection a collection of linked
   *          assets.
   * @exception TeamsException
   */
  public AssetCollectionImpl retrieveLinkedAssets() throws TeamsException;

  /**
   * Retrieve the links of a particular type from the asset.
   * 
   * @param linkType
   * @returns com.privoza.asset.AssetCollection A collection of linked
   *          assets.
   * @exception TeamsException
   */
  public AssetCollectionImpl retrieveLinkedAssets(LinkTypeImpl linkType)
      throws TeamsException;

  /**
   * Retrieve the link types of a asset.
   * 
   * @returns List of link types.
   * @exception TeamsException
   */
  public LinkTypeImpl[] retrieveLinkTypes() throws TeamsException;

  /**
   * Remove linked assets from the asset.
   * 
   * @param linkType
   * @exception TeamsException
   */
  public void removeLinkedAssets(LinkTypeImpl linkType) throws TeamsException;

  /**
   * Remove links of given type and deletes link objects from the asset.
   * 
   * @param linkType
   * @exception TeamsException
   */
  public void removeLinks(LinkTypeImpl linkType) throws TeamsException;

  /**
   * Remove specified links from the asset.
   * 
   * @param assets Contains link to these assets
   * @param linkType Type of links to remove.
   * @exception TeamsException
   */
  public void removeLinks(AssetCollectionImpl assets, LinkTypeImpl linkType)
      throws TeamsException;

  /**
   * Remove specified link from the asset.
   * 
   * @param asset A link to this asset will be removed.
   * @param linkType Type of link to remove.
   * @exception TeamsException
   */
  public void removeLinks(AssetImpl asset, LinkTypeImpl linkType)
      throws TeamsException;

  /**
   * Remove specified links from the asset.
   * 
   * @param assets Contains link to these assets
   * @exception TeamsException
   */
  public void removeLinks(AssetCollectionImpl assets) throws TeamsException;

  /**
   * Remove specified link from the asset.
   * 
   * @param asset A link to this asset will be removed.
   * @exception TeamsException
   */
  public void removeLinks(AssetImpl asset) throws TeamsException;

  /**
   * Retrieve all models properties and their values.
   * 
   * @returns Properties applicable for this asset.
   * @exception TeamsException
   */
  public PropertyListImpl retrieveModelProperties() throws TeamsException;

  /**
   * Retrieve model properties and their values.
   * 
   * @param propertyNames These properties will be retrieved for the asset.
   * @returns Property name and value.
   * @exception TeamsException
   */
  public PropertyListImpl retrieveModelProperties(String[] propertyNames)
      throws TeamsException;

  /**
   * Save the model property and its value.
   * 
   * @param property Containing name and value pairs.
   * @exception TeamsException
   */
  public void saveModelProperty(PropertyImpl property) throws TeamsException;

  /**
   * Save the model properties and their values.
   * 
   * @param propertyList containing name and value pairs.
   * @exception TeamsException
   */
  public void saveModelProperties(MutablePropertyListImpl propertyList)
      throws TeamsException;

  /**
   * Add asset to the specified terms.
   * 
   * @param terms Asset should be linked to these terms.
   * @exception TeamsException
   */
  public void addTerms(TermImpl[] terms) throws TeamsException;

  /**
   * Removes the specified terms from asset.
   * 
   * @param terms Asset should be unlinked from these terms.
   * @exception TeamsException
   */
  public void removeTerms(TermImpl[] terms) throws TeamsException;

  /**
   * Retrieve the specified model property.
   * 
   * @param propertyName
   * @returns The specified model property.
   * @exception TeamsException
   */
  public PropertyImpl retrieveModelProperty(String propertyName)
      throws TeamsException;

  /**
   * Checks out the asset, asset should not be locked or a previous checked out.
   * Will create a pseudo-asset and will retrieve the id of this new asset.
   * 
   * @param comment Check-out comment.
   * @returns assetId unique asset Id for the pseudo asset.
   * @exception TeamsException
   */
  public String checkout(String comment) throws TeamsException;

  /**
   * Checks in the newly created pseudo-asset.
   * 
   * @param comment Check-in comment.
   * @returns The checked-in asset.
   * @exception TeamsException
   */
  public AssetImpl checkin(String comment) throws TeamsException;

  /**
   * Delete the asset.
   * 
   * @exception TeamsException
   */
  public void delete() throws TeamsException;

  /**
   * Undelete the asset.
   * 
   * @exception TeamsException
   */
  public void undelete() throws TeamsException;

  /**
   * Purge the asset.
   * 
   * @exception TeamsException
   */
  public void purge() throws TeamsException;

  /**
   * Retrieves all linked assets of a specified link type and a specified depth.
   * 
   * @param linkType List of link types for which the linked assets are to be
   *            retrieved.
   * @param depth The maximum number of links to traverse, in order to reach an
   *            asset.
   * @return The Collection of linked assets.
   * @throws TeamsException
   */
  public AssetCollectionImpl retrieveLinkedAssets(LinkTypeImpl[] linkType,
      int depth) throws TeamsException;

  /**
   * Retrieve all assets that are linked to the asset.
   * 
   * @return AssetCollection of linked assets.
   */
  public AssetCollectionImpl retrieveAllLinkedAssets() throws TeamsException;

  /**
   * The state getters return values held by the object; they declare no exception, so they do not
   * go back to the repository.
   */
  public String getState();

  public String getStateUsername();

  public Date getStateDate();

  /**
   * Version number of this asset; pair with isLatestVersion to tell whether newer versions exist.
   */
  public int getVersionNumber();

  public boolean isLatestVersion();

  /**
   * Properties fetched along with the asset; unlike the content-type variant this one may fail
   * with TeamsException.
   */
  public PropertyListImpl getPrefetchedProperties() throws TeamsException;

  public ContentTypePropertyListImpl getPrefetchedContentTypeProperties();

  /**
   * Fetches content-type properties on request, whereas getPrefetchedContentTypeProperties only
   * returns those already loaded.
   */
  public ContentTypePropertyListImpl retrieveContentTypeProperties()
      throws TeamsException;

  /**
   * This method creates a duplicate version of the original asset, so that it
   * can be modified. The specified asset should not be locked, and it should
   * not be already checked-out.
   * 
   * @param comment, User specified comment describing reason for the
   *            check-out.
   * @returns assetId, the unique asset Id for the pseudo asset.
   * @exception TeamsException
   */
  public String checkoutLocal(String comment) throws TeamsException;

  /**
   * Checks in the asset that is modifiable by the end user and transfers the
   * file contents from the end-user's local system to the repository.
   */
  public AssetImpl checkinLocal(String comment, String[] files)
      throws TeamsException;

  /**
   * Checks in the asset that is modifiable by the end user and transfers the
   * file contents from the end-user's local system to the repository. The
   * parameter deleteLocalFile makes it possible to delete local files after
   * they are checked into the repository, possibly saving some space on client
   * machines.
   * 
   * @param comment
   * @param files
   * @param deleteLocalFiles
   * @throws TeamsException
   * @return AssetImpl
   */
  public AssetImpl checkinLocal(String comment, String[] files,
      int deleteLocalFiles) throws TeamsException;

  /**
   * This method retrieves all the versions of an asset.
   * 
   * @throws TeamsException
   * @return AssetCollection
   */
  public AssetCollectionImpl retrieveAllVersions(boolean isForConversion)
      throws TeamsException;

  /**
   * This method checks whether the asset is locked or not.
   */
  public boolean isLocked();

  /**
   * This method checks whether the asset is locked by current user.
   * 
   * @return boolean
   */
  public boolean isLockedByCurrentUser();

  /**
   * Deleted is a state separate from purged; undelete reverses delete, while purge is not paired
   * with any undo here.
   */
  public boolean isDeleted();

  public AccessControlDescriptor getAccessControlDescriptor();

  /**
   * Reads the content info from the repository; updateAssetContentInfo writes it back, and either
   * may fail.
   */
  public AssetContentInfo retrieveAssetContentInfo() throws TeamsException;

  public void updateAssetContentInfo() throws TeamsException;

  /**
   * Bytes and mime type go together so the stored thumbnail is described by the type given.
   */
  public void setThumbnail(byte[] bytes, String mimeType) throws TeamsException;

  public void setPreview(byte[] bytes, String mimeType) throws TeamsException;

  /**
   * Unlike getPrefetchedProperties, this returns the list of properties chosen for prefetch, not
   * their values.
   */
  public PrefetchPropertyListImpl getPrefetchPropertyList();

  /**
   * Drops a checkout started by checkout or checkoutLocal without checking anything in.
   */
  public void abandonCheckout() throws TeamsException;

  /**
   * Retrieves all the terms associated with current asset.
   * 
   * @return Term[]
   */
  public Term[] retrieveAllTerms() throws TeamsException;

  /**
   * Unlike the no-argument form, this restricts the result to the given link types.
   */
  public AssetCollectionImpl retrieveAllLinkedAssets(LinkTypeImpl[] linkTypes)
      throws TeamsException;

  /**
   * User id tied to the current state, as distinct from getStateUsername.
   */
  public String getStateUserID();
}
