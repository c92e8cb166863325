/*
 * Contract behind each Set handle, covering a set's attributes, its asset membership, persistence
 * through save, and locking. EngSetFactoryImpl.deleteSet calls isSetLocked and refuses to delete
 * an unlocked set, and it builds its delete request from getId and getLastUpdateDate.
 */
package com.privoza.set;

import com.privoza.asset.AssetCollectionImpl;
import com.privoza.asset.AssetIdentifier;
import com.privoza.asset.AssetImpl;
import com.privoza.meta.PrefetchPropertyListImpl;

import java.util.Date;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

public interface SetImpl
{
    /**
     * EngSetFactoryImpl.deleteSet parses this id as a long, so it must be numeric for deletion to
     * proceed.
     */
    public String getId();

    public String getName();

    public void setName(String name);

    public int getMemberCount();

    public String getDescription();

    public void setDescription(String description) throws TeamsException;

    public boolean isPublic();

    /**
     * Called by the Set constructor that creates a new set from a name, an access type and a
     * description.
     */
    public void initSet(String name, int access_type, String description, TSecCtx sec_ctx)
        throws TeamsException;

    public void removeAsset(AssetImpl asset) throws TeamsException;

    public void removeAssets(AssetCollectionImpl collection) throws TeamsException;

    public void addAsset(AssetImpl asset) throws TeamsException;

    public void addAssets(AssetCollectionImpl collection) throws TeamsException;

    public AssetCollectionImpl retrieveAssets() throws TeamsException;

    public void save() throws TeamsException;

    public void lock() throws TeamsException;

    public void unlock() throws TeamsException;

    /**
     * Set passes the prefetch list's implementation here, and its no-argument retrieveAssets calls
     * this overload with null.
     */
    public AssetCollectionImpl retrieveAssets(PrefetchPropertyListImpl prefetch) throws
                                                                                TeamsException;

    public Date getLastUpdateDate();

    public String getLastUpdatedBy();

    public String getUpdateLoginName();

    public int getSetType();

    public boolean isPDL();

    public boolean containsAsset(AssetImpl asset) throws TeamsException;

    public boolean containsAsset(AssetIdentifier assetId) throws TeamsException;

    public void setPublic(boolean makePublic) throws TeamsException;

    public boolean isSetLocked() throws TeamsException;
}
