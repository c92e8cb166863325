/*
 * Gives callers one shared entry point for assigning, removing, replacing and reading vocabulary
 * terms on assets. Each of the four term methods logs entry and packs its arguments into an Object
 * array in parameter order. It then hands that array, with its own method name as a string, to the
 * inherited executeEjbMethod and logs exit. The single instance is created when the class loads
 * and is reached only through getInstance, because the constructor is private.
 */
package com.eldanex.asset.vocabulary.services;

import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.vocabulary.interfaces.AssetVocabularyService;
import com.eldanex.asset.vocabulary.interfaces.AssetVocabularyServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class AssetVocabularyServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(AssetVocabularyServices.class);
	/**
	 * Built eagerly at class load, so every getInstance call returns this same object.
	 */
	private static final AssetVocabularyServices _instance = new AssetVocabularyServices();
	private AssetVocabularyServices()
    {
		// Gives the base class the local and the plain vocabulary service interface types before
		// any call can go through it.
		super(AssetVocabularyServiceLocal.class,AssetVocabularyService.class);
	}
	public static final AssetVocabularyServices getInstance()
    {
		return _instance;
	}

    public void assignVocabularyTermsToAssets(AssetIdentifier[] assetId, TeamsIdentifier[] vocTermId, SecuritySession session) throws BaseTeamsException{
        log.trace(">>assignVocabularyTermsToAssets()");
        // Order is asset ids, then term ids, then session, as in the signature; the string passed
        // with it is kept identical to this method's name, as in the sibling methods.
        Object[] params = new Object[]{assetId, vocTermId, session};
        // If this throws, the exit trace below is never written, so a lone entry trace in the log
        // marks a failed call.
        super.executeEjbMethod("assignVocabularyTermsToAssets", params);
        log.trace("<<assignVocabularyTermsToAssets()");
    }
    public void unassignVocabularyTermsFromAssets(AssetIdentifier[] assetId, TeamsIdentifier[] vocTermId, SecuritySession session) throws BaseTeamsException{
        log.trace(">>unassignVocabularyTermsFromAssets()");
        Object[] params = new Object[]{assetId, vocTermId, session};
        super.executeEjbMethod("unassignVocabularyTermsFromAssets", params);
        log.trace("<<unassignVocabularyTermsFromAssets()");
    }
    public void replaceVocabularyTermsOnAssets(AssetIdentifier[] assetId, TeamsIdentifier[] vocTermId, SecuritySession session) throws BaseTeamsException{
        log.trace(">>replaceVocabularyTermsOnAssets()");
        Object[] params = new Object[]{assetId, vocTermId, session};
        super.executeEjbMethod("replaceVocabularyTermsOnAssets", params);
        log.trace("<<replaceVocabularyTermsOnAssets()");
    }
    public AssetIdMap retrieveVocabularyTermForAssets(AssetIdentifier[] assetId, SecuritySession session) throws BaseTeamsException{
        log.trace(">>retrieveVocabularyTermForAssets()");
        Object[] params = new Object[]{assetId, session};
        // A null result passes through as null; any other type than AssetIdMap throws
        // ClassCastException here.
        AssetIdMap map = (AssetIdMap) super.executeEjbMethod("retrieveVocabularyTermForAssets", params);
        log.trace("<<retrieveVocabularyTermForAssets()");
        return map;
    }

}
