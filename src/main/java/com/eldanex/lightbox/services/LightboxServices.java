package com.eldanex.lightbox.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.selection.AssetIdsSelectionContext;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.lightbox.Lightbox;
import com.eldanex.lightbox.LightboxOperationResult;
import com.eldanex.lightbox.LightboxSortCriteria;
import com.eldanex.lightbox.interfaces.LightboxService;
import com.eldanex.lightbox.interfaces.LightboxServiceLocal;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Services class for accessing the {@link LightboxService} stateless session bean.
 */
public class LightboxServices extends BaseServices {
	
	private static final Log log = LogFactory.getLog(LightboxServices.class);

	/**
	 * Built eagerly at class load, so every caller shares one instance.
	 */
	private static final LightboxServices _instance = new LightboxServices();

	/**
	 * Returns the singleton instance.
	 */
	public static final LightboxServices getInstance() {
		return _instance;
	}

	/**
	 * Hidden constructor to make sure we have a singleton.
	 */
	private LightboxServices() {
		// Hands both the local and remote interfaces to the base class, which chooses how the bean
		// is reached.
		super(LightboxServiceLocal.class, LightboxService.class);
	}
	
	/**
	 * Returns the lightboxes of the user making the call
	 * 
	 * @param session
	 *            security session
	 * @return the list of lightboxes for the current user
	 * @throws BaseTeamsException
	 */
	public List<Lightbox> retrieveUserLightboxList(SecuritySession session) throws BaseTeamsException {
		log.debug(">>>retrieveUserLightboxList");
		// Arguments go by position and must match the bean method's parameter order.
		Object [] params = new Object[] { session };
		// The method name is a string looked up at runtime, so renaming the bean method breaks
		// this call without a compile error.
		List<Lightbox> lightboxList = (List<Lightbox>) super.executeEjbMethod("retrieveUserLightboxList", params);
		log.debug("<<<retrieveUserLightboxList");
		return lightboxList;
	}
	
	/**
	 * returns the Lightbox identified by id
	 * 
	 * @param session
	 *            security session
	 * @return Lightbox
	 * @throws BaseTeamsException
	 */
	public Lightbox retrieveLightbox(com.eldanex.entity.TeamsNumberIdentifier lightboxId, com.eldanex.security.SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveLightbox()");

		Object[] params = new Object[] { lightboxId, session };
		Lightbox ret = (Lightbox) super.executeEjbMethod("retrieveLightbox", params);

		log.trace("<<retrieveLightbox()");
		return ret;
	}
	
	/**
	 * Obtains a list of asset identifiers that are current in the lightbox
	 * identified by id
	 * 
	 * @param sortCriteria
	 *            - A LightboxSortCriteria object containing information on how
	 *            to sort the assets
	 * @param startPosition
	 *            -Specifies the index of the first item to be returned in the
	 *            retrieved list
	 * @param count
	 *            -Specifies the number of items to return from the
	 *            starting position
	 * @param session
	 *            security session
	 * @return a list of asset identifiers
	 * @throws BaseTeamsException
	 */
	public List<AssetIdentifier> retrieveAssetIdsFromLightbox(com.eldanex.entity.TeamsNumberIdentifier lightboxId, LightboxSortCriteria sortCriteria, int startPosition, int count, SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveAssetIdsFromLightbox()");
		
		// Both ints are boxed as Integer; the array order must match the bean signature exactly.
		Object [] params = new Object [] { lightboxId, sortCriteria, startPosition, count, session };
		List<AssetIdentifier> assetList = (List<AssetIdentifier>) super.executeEjbMethod("retrieveAssetIdsFromLightbox", params);
		
		log.trace("<<retrieveAssetIdsFromLightbox()");
		return assetList;
	}
	
	/**
	 * Adds the given assets to the lightbox by wrapping their ids in an
	 * asset id selection
	 * 
	 * @param lightboxId
	 * @param assetIds
	 * @param session
	 * @return the result of the add operation
	 * @throws BaseTeamsException
	 */
	public LightboxOperationResult addAssetIdsToLightbox(com.eldanex.entity.TeamsNumberIdentifier lightboxId, List<com.eldanex.asset.AssetIdentifier> assetIds, com.eldanex.security.SecuritySession session) throws BaseTeamsException {
		log.trace(">>addAssetIdsToLightbox()");
		
		AssetIdsSelectionContext assetIdsContext = new AssetIdsSelectionContext();
		List<TeamsIdentifier> teamsIds = null;
		
		// A null or empty list leaves the selection's ids null instead of an empty list, and the
		// add still goes to the bean.
		if (assetIds != null && assetIds.size() > 0) {
			teamsIds = new ArrayList<TeamsIdentifier>();
			for (AssetIdentifier id : assetIds) {
				// Each id is rebuilt as a generic identifier from its string form because the
				// selection holds TeamsIdentifier values.
				teamsIds.add(new TeamsIdentifier(id.asString()));
			}
			 
		}
		
		assetIdsContext.setAssetIds(teamsIds);
		
		// Goes through the public selection-based method, so the trace logs for both methods
		// appear nested.
		LightboxOperationResult lightboxResult = addAssetsToLightbox(lightboxId, assetIdsContext, session);
		log.trace("<<addAssetIdsToLightbox()");
		return lightboxResult;
	}
	
	/**
	 * Adds the assets of the given selection to the lightbox
	 * 
	 * @param lightboxId
	 * @param selection
	 * @param session
	 * @return the result of the add operation
	 * @throws BaseTeamsException
	 */
	public LightboxOperationResult addAssetsToLightbox(com.eldanex.entity.TeamsNumberIdentifier lightboxId, SelectionContext selection, com.eldanex.security.SecuritySession session) throws BaseTeamsException {
		log.trace(">>addAssetsToLightbox()");
		
		Object [] params = new Object[] { lightboxId, selection, session };
		// The result's getResult gives PASSED, PARTIAL or ERROR; any thrown exception passes
		// straight to the caller.
		LightboxOperationResult lightboxResult = (LightboxOperationResult) super.executeEjbMethod("addAssetsToLightbox", params);
		
		log.trace("<<addAssetsToLightbox()");
		return lightboxResult;
	}
	
	/**
	 * Removes assets from the lightbox by the asset id for the lightbox
	 * identified by lightboxId
	 * 
	 * @param lightboxId
	 * @param assetIds
	 * @param session
	 * @throws BaseTeamsException
	 */
	public LightboxOperationResult removeAssetIdsFromLightbox(com.eldanex.entity.TeamsNumberIdentifier lightboxId, List<com.eldanex.asset.AssetIdentifier> assetIds, com.eldanex.security.SecuritySession session) throws BaseTeamsException {
		log.trace(">>removeAssetIdsFromLightbox()");
		
		Object [] params = new Object[] { lightboxId, assetIds, session };
		// The id list goes to the bean as given, with no null or empty check on this side.
		LightboxOperationResult lightboxResult = (LightboxOperationResult) super.executeEjbMethod("removeAssetIdsFromLightbox", params);
		
		log.trace("<<removeAssetIdsFromLightbox()");
		return lightboxResult;
	}
	
	/**
	 * Removes all contents of the lightbox, indicated by lightboxId
	 * 
	 * @param lightboxId
	 * @param session
	 * @throws BaseTeamsException
	 */
	public Lightbox clearLightbox(TeamsNumberIdentifier lightboxId, SecuritySession session) throws BaseTeamsException {
		log.trace(">>clearLightbox()");
		
		Object [] params = new Object[] { lightboxId, session };
		Lightbox lightbox = (Lightbox) super.executeEjbMethod("clearLightbox", params);
		
		log.trace("<<clearLightbox()");
		return lightbox;
	}
}
