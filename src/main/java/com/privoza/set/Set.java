package com.privoza.set;

import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetIdentifier;
import com.privoza.common.Loader;
import com.privoza.meta.PrefetchPropertyList;

import java.util.Date;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Represents a set.
 * 
 * Use {@link SetFactory} to find existing set objects.
 * 
 * @see SetFactory
 */
@Deprecated
public class Set
{
    /**
     * constant representing the Set type.
     */
    public static int TYPE_SET = 0;

    /**
     * constant representing the PDL type.
     */
    public static int TYPE_PDL = 1;

    // The id - returned from the server side
    SetIdentifier _id = null;
    /**
     * Every accessor delegates here; it stays null only if the loader returns null.
     */
    SetImpl _impl = null;

    /**
     * constructor.
     * 
     * @param impl
     *            - pass SetImpl object.
     */
    public Set(SetImpl impl)
    {
        // A null impl falls back to the loader, so new Set(null) gives an uninitialised
        // implementation rather than a null field.
        _impl = impl;
        if(impl == null)
        {
            initImpl();
        }
    }

    /**
     * constructor.
     * 
     * @param name
     *            name of the set.
     * @param accessType
     *            access type of the set.
     * @param description
     *            description of the set.
     * @param secCtx
     *            TSecCtx object.
     * @throws TeamsException
     */
    public Set(String name, int accessType, String description, TSecCtx secCtx) throws TeamsException
    {
        // The impl must be loaded before initSet, which fills it with the new set's values.
        initImpl();
        _impl.initSet(name, accessType, description, secCtx);
    }

    /**
     * Gets the identifier for the set.
     * 
     * @return SetIdentifier object.
     */
    public SetIdentifier getId()
    {
        // Built lazily and cached, so later changes to the impl's id are not seen once this has
        // been called.
        if(_id == null)
        {
            _id = new SetIdentifier(_impl.getId());
        }

        return _id;
    }

    /**
     * Gets the name of the set.
     * 
     * @return name of the set.
     */
    public String getName()
    {
        return _impl.getName();
    }

    /**
     * Sets the name of the set. This call does not perform any updates to the
     * underlying TEAMS storage. Use
     * {@link Set#save()}
     * to update the owning set.
     * 
     * @param name
     *            name of the set.
     * @throws TeamsException
     */
    public void setName(String name) throws TeamsException
    {
        // A null name is rejected here with a TeamsException instead of being passed to the impl.
        if(name != null)
        {
            _impl.setName(name);
        }
        else
        {
            throw new TeamsException(3, "ComponentMsg65540", "name is null.");
        }
    }

    /**
     * Gets number of assets if set of type Set. Returns number of set members
     * if set of type PDL.
     * 
     * @return member count.
     */
    public int getMemberCount()
    {
        return _impl.getMemberCount();
    }

    /**
     * Gets the description for the set.
     * 
     * @return String description.
     */
    public String getDescription()
    {
        return _impl.getDescription();
    }

    /**
     * Sets the description for the set. This call does not perform any updates
     * to the underlying TEAMS storage.
     *  Use save()
     * to update the set in TEAMS server persistence.
     * 
     * @param newDescription
     *            description for the set.
     * @throws TeamsException
     */
    public void setDescription(String newDescription) throws TeamsException
    {
        // Unlike setName, a null description is passed straight through to the impl.
        _impl.setDescription(newDescription);
        return;
    }

    /**
     * Whether a set is Public or private.
     * 
     * @return boolean value indicating if set is public.
     */
    public boolean isPublic()
    {
        return _impl.isPublic();
    }

    /**
     * removes a single asset from the Set object. This call does not perform
     * any updates to the underlying TEAMS storage.
     * Use save()
     * to update the set in TEAMS server persistence.
     * 
     * @param asset
     *            Asset object representing an asset to be removed from set.
     * @throws TeamsException
     */
    public void removeAsset(Asset asset) throws TeamsException
    {
        // The asset is unwrapped to its impl; a null asset is rejected before the impl is touched.
        if(asset != null)
            _impl.removeAsset(asset.getImpl());
        else
        {
            throw new TeamsException(3, "ComponentMsg65540", "asset is null.");
        }
    }

    /**
     * removes multiple assets from the Set object This call does not perform
     * any updates to the underlying TEAMS storage.
     * Use save()
     * to update the set in TEAMS server persistence.
     * 
     * @param collection
     *            AssetCollection object.
     * @throws TeamsException
     */
    public void removeAssets(AssetCollection collection) throws TeamsException
    {
        if(collection != null)
            _impl.removeAssets(collection.getImpl());
        else
        {
            throw new TeamsException(3, "ComponentMsg65540", "collection is null.");
        }
    }

    /**
     * adds a single asset to the Set object. This call does not perform any
     * updates to the underlying TEAMS storage. Use save()
     * to update the set in TEAMS server persistence.
     * 
     * @param asset
     *            Asset object representing an asset to be added.
     * @throws TeamsException
     */
    public void addAsset(Asset asset) throws TeamsException
    {
        if(asset != null)
            _impl.addAsset(asset.getImpl());
        else
        {
            throw new TeamsException(3, "ComponentMsg65540", "asset is null.");
        }
    }

    /**
     * adds multiple assets to the Set object. This call does not perform any
     * updates to the underlying TEAMS storage. Use save()
     * to update the set in TEAMS server persistence.
     * 
     * @param collection
     *            AssetCollection object. representing the assets to be added.
     * @throws TeamsException
     */
    public void addAssets(AssetCollection collection) throws TeamsException
    {
        if(collection != null)
            _impl.addAssets(collection.getImpl());
        else
        {
            throw new TeamsException(3, "ComponentMsg65540", "collection is null.");
        }
    }

    /**
     * Retrieves assets for a given set.
     * 
     * @return AssetCollection object containing the assets.
     * @throws TeamsException
     */
    public AssetCollection retrieveAssets() throws TeamsException
    {
        // Calls the prefetch overload with null, not the no-argument retrieveAssets of SetImpl.
        return new AssetCollection(_impl.retrieveAssets(null));
    }

    /**
     * get the last date and time set was updated.
     * 
     * @return Date object.
     */
    public Date getLastUpdateDate()
    {
        return _impl.getLastUpdateDate();
    }

    /**
     * get who last updated the set.
     * 
     * @return String login name.
     */
    public String getLastUpdatedBy()
    {
        return _impl.getLastUpdatedBy();
    }

    /**
     * Get the login name of the user who last updated the set.
     * 
     * @return login name.
     */
    public String getUpdatedLoginName()
    {
        return _impl.getUpdateLoginName();
    }

    /**
     * gets the set type.
     * 
     * @return integer based on the set type
     */
    public int getSetType()
    {
        return _impl.getSetType();
    }

    /**
     * @return boolean value indicating whether it is a pdl type
     */
    public boolean isPDL()
    {
        return _impl.isPDL();
    }

    /**
     * Returns a boolean value indicating if the given asset object exists in
     * the set or not. containsAsset(AssetIdentifier id) method can also be used
     * to check if an asset is added in the set or not.
     * 
     * @param asset
     *            - ASSET object.
     * @return boolean value indicating whether asset exists within the set.
     * @throws TeamsException
     */
    public boolean containsAsset(Asset asset) throws TeamsException
    {
        if(asset != null)
            return _impl.containsAsset(asset.getImpl());
        else
        {
            throw new TeamsException(3, "ComponentMsg65540", "asset is null.");
        }
    }

    /**
     * Returns a boolean value indicating if the given asset identifier exists
     * in the set or not. containsAsset(Asset asset) method can also be used to
     * check if an asset is added in the set or not.
     * 
     * @param assetId
     *            - AssetIdentifier object.
     * @return boolean value indicating whether asset exists within the set.
     * @throws TeamsException
     */
    public boolean containsAsset(AssetIdentifier assetId) throws TeamsException
    {
        if(assetId != null)
            return _impl.containsAsset(assetId);
        else
        {
            throw new TeamsException(3, 
                                     "ComponentMsg65540", 
                                     "asset identifier is null.");
        }
    }

    /**
     * Retrieves assets for a given set.
     * 
     * @param properties
     *            PrefetchPropertyList object - add properties which would be
     *            prefetched.
     * @return AssetCollection object containing the assets.
     * @throws TeamsException
     */
    public AssetCollection retrieveAssets(PrefetchPropertyList properties) throws TeamsException
    {
        // A null properties argument fails here on getImpl; use retrieveAssets() when nothing is
        // to be prefetched.
        return new AssetCollection(_impl.retrieveAssets(properties.getImpl()));
    }

    /**
     * Locks the set.
     * 
     * @throws TeamsException
     */
    public void lock() throws TeamsException
    {
        _impl.lock();
    }

    /**
     * Unlocks the set.
     * 
     * @throws TeamsException
     */
    public void unlock() throws TeamsException
    {
        _impl.unlock();
    }

    /**
     * Saves the set
     * 
     * @throws TeamsException
     */
    public void save() throws TeamsException
    {
        _impl.save();
    }

    public SetImpl getImpl()
    {
        return _impl;
    }

    /**
     * Loads the implementation only when none was supplied, so a passed-in impl is never replaced.
     */
    private void initImpl()
    {
        if(_impl == null)
            _impl = (SetImpl)Loader.loadImplementation(Set.class);
    }

    /**
     * Sets whether the set is public
     * 
     * @throws TeamsException
     */
    public void setPublic(boolean makePublic) throws TeamsException
    {
        _impl.setPublic(makePublic);
    }
}
