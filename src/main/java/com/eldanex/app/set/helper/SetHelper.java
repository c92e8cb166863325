package com.eldanex.app.set.helper;

import com.eldanex.security.SecuritySession;
import com.privoza.asset.AssetCollection;
import com.privoza.set.Set;
import com.privoza.set.SetFactory;

import evsara.common.common.TeamsException;

public class SetHelper {

	/**
	 * This method renames a root level set.  It takes as a parameter the set object to be renamed,
	 * the new name of the set and the current security session of the user
	 * whose set is being modified.
	 * 
	 */
	public static void renameSet(Set set, String newName, SecuritySession securitySession) throws TeamsException
	{
		// Reloads the set by id so the change is made to the stored set rather than the caller's
		// copy; the caller's object is not updated.
		set = SetFactory.getSetFactory().findSet(set.getId(), securitySession.getTSecCtx());
		// The pattern is lock, change, save and unlock. Any exception before the unlock leaves the
		// set locked.
		set.lock();
		set.setName(newName);
		set.save();
		set.unlock();
	}

	/**
	 * This method deletes a root level set.  It takes as a parameter the set object to be deleted and the current security 
	 * session of the user whose set is being modified.
	 * 
	 */
	public static void deleteSet(Set set, SecuritySession securitySession) throws TeamsException
	{
		set = SetFactory.getSetFactory().findSet(set.getId(), securitySession.getTSecCtx());
		set.lock();
		// Deletes through the factory while the lock is held, then unlocks the object that was
		// deleted.
		SetFactory.getSetFactory().deleteSet(set, securitySession.getTSecCtx());
		set.unlock();
	}

	public static void addAssets(Set set, AssetCollection assetCollection, SecuritySession securitySession) throws TeamsException
	{
		set = SetFactory.getSetFactory().findSet(set.getId(), securitySession.getTSecCtx());
		set.lock();
		set.addAssets(assetCollection);
		set.save();
		set.unlock();
	}

	public static void removeAssets(Set set, AssetCollection assetCollection, SecuritySession securitySession) throws TeamsException
	{
		set = SetFactory.getSetFactory().findSet(set.getId(), securitySession.getTSecCtx());
		set.lock();
		set.removeAssets(assetCollection);
		set.save();
		set.unlock();
	}
}
