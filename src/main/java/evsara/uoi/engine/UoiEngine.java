/*
 * Adapts asset, metadata, link and shortcut services to legacy call shapes, such as string asset
 * ids, integer model and field ids, and StatMsg status objects, mostly by delegating each call to
 * a singleton service. Every public method uses the security context held by the superclass, set
 * either by the one-argument constructor or by openConn. Each method either passes that context as
 * is or wraps it in a fresh SecuritySession per call. Where a service's checked exception is
 * caught, it is rethrown wrapped in TUoiException. Several methods translate between model or
 * field identifiers and legacy integers through id maps, inverting the model map with
 * buildModelIdToLegacyIdMap. Replies built here carry StatMsg(null, 0) once the service call has
 * returned.
 */
package evsara.uoi.engine;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.admin.services.AssetAdminServices;
import com.eldanex.asset.content.services.AssetContentServices;
import com.eldanex.asset.metadata.legacy.services.LegacyAssetMetadataServices;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyDateUtil;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.container.Container;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.LinkType;
import com.eldanex.links.services.LinkTypeServices;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.engine.TeamsEngine;
import evsara.common.xdr.IdName;
import evsara.common.xdr.IdNameArrStat;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.link.LinkTypeReply;
import evsara.uoi.engine.link.LinkTypeRequest;
import evsara.uoi.engine.link.SrcLinksReply;
import evsara.uoi.engine.link.SrcLinksRequest;
import evsara.uoi.engine.link.SrcRelation;

public class UoiEngine extends TeamsEngine {
	private static final Log log = LogFactory.getLog(UoiEngine.class);
	public static final int CLIP_LIST_NO_THUMBNAIL = 0;
	public static final String ITEM_UOI = "UOI";

	/**
	 * Content-type and content-state labels used by listDeletedUois: FOLDER replaces the content
	 * type of containers, DELETED is compared case-insensitively with the asset's content state,
	 * and FULL or PARTIAL is what the comparison produces.
	 */
	public static final String NONE = "NONE";
	public static final String FOLDER = "FOLDER";
	public static final String DELETED = "DELETED";
	public static final String FULL = "FULL";
	public static final String PARTIAL = "PARTIAL";

	/**
	 * Stores the caller's context right away, so this engine can be used without a later openConn
	 * call.
	 */
	public UoiEngine(TSecCtx sec_ctx) {
		super.setSecurityContext(sec_ctx);
	}

	/**
	 * Leaves the security context at whatever the superclass constructor sets; openConn can supply
	 * one later.
	 */
	public UoiEngine() {
		super();
	}


	/**
	 * Only logs; the stored security context is not cleared, so the engine keeps using it if
	 * called again.
	 */
	@Override
	public void closeConn(TSecCtx secCtx) {
		log.debug("::closeConn()");
	}

	@Override
	public void openConn(TSecCtx secCtx) throws TeamsException {
		log.debug("::openConn()");
		super.setSecurityContext(secCtx);
	}

	/** Lock the given uoi and its content. */
	public StatMsg lockUoi(String uoiId) throws TUoiException {
		// Locks both the asset and its content in one service call; the StatMsg from the service
		// is returned unchanged, and service failures propagate without a catch here.
		log.debug(">>lockUoi()");
		StatMsg ret = LegacyAssetMetadataServices.getInstance().lockAssetAndContent(uoiId, super.getSecurityContext());
		if (log.isDebugEnabled()) {
			log.debug("Returning " + ret);
			log.debug("<<lockUoi()");
		}
		return ret;
	}

	/** Unlock the given uoi and its content. */
	public StatMsg unlockUoi(String uoiId) throws TUoiException {
		// Counterpart of lockUoi that releases both the asset and its content locks through one
		// service call.
		log.debug(">>unlockUoi()");
		StatMsg ret = LegacyAssetMetadataServices.getInstance().unlockAssetAndContent(uoiId, super.getSecurityContext());
		if (log.isDebugEnabled()) {
			log.debug("Returning " + ret);
			log.debug("<<unlockUoi()");
		}
		return ret;
	}

	/**
	 * Lock an asset. This method will throw an error if something goes wrong.
	 */
	public StatMsg lockUoiContent(String uoiId) throws TUoiException {
		// Locks only the content, unlike lockUoi which also locks the asset; release it with
		// unlockUoiContent.
		log.debug(">>lockUoiContent()");
		StatMsg ret = LegacyAssetMetadataServices.getInstance().lockAssetContent(uoiId, super.getSecurityContext());
		if (log.isDebugEnabled()) {
			log.debug("Returning " + ret);
			log.debug("<<lockUoiContent()");
		}
		return ret;
	}

	/**
	 * Unlock a locked asset. This method will throw an error if something goes
	 * wrong.
	 */
	public StatMsg unlockUoiContent(String uoiId) throws TUoiException {
		// Releases only the content lock taken by lockUoiContent.
		log.debug(">>unlockUoiContent()");
		StatMsg ret = LegacyAssetMetadataServices.getInstance().unlockAssetContent(uoiId, super.getSecurityContext());
		if (log.isDebugEnabled()) {
			log.debug("Returning " + ret);
			log.debug("<<unlockUoiContent()");
		}
		return ret;
	}

	/**
	 * Lock an asset metadata. This method will throw an error if something goes
	 * wrong.
	 */
	public StatMsg lockUoiMetadata(String uoiId) throws TUoiException {
		// Locks only the metadata side of the asset; pair it with unlockUoiMetadata.
		log.debug(">>lockUoiMetadata()");
		StatMsg ret = LegacyAssetMetadataServices.getInstance().lockAssetMetadata(uoiId, super.getSecurityContext());
		if (log.isDebugEnabled()) {
			log.debug("Returning " + ret);
			log.debug("<<lockUoiMetadata()");
		}
		return ret;
	}

	/**
	 * Unlock an asset metadata. This method will throw an error if something goes
	 * wrong.
	 */
	public StatMsg unlockUoiMetadata(String uoiId) throws TUoiException {
		// Releases the metadata lock taken by lockUoiMetadata.
		log.debug(">>unlockUoiMetadata()");
		StatMsg ret = LegacyAssetMetadataServices.getInstance().unlockAssetMetadata(uoiId, super.getSecurityContext());
		if (log.isDebugEnabled()) {
			log.debug("Returning " + ret);
			log.debug("<<unlockUoiMetadata()");
		}
		return ret;
	}

	/** Retrieve Relationship Object metadata */
	public UoiMetadata[] getUoiMetadata(String[] uois) throws TUoiException {
		log.debug(">>getUoiMetadata()");
		// Only uois[0] is looked up, so the result always has exactly one element; the array must
		// hold at least one id, or the index access throws ArrayIndexOutOfBoundsException.
		UoiMetadata[] ret = new UoiMetadata[1];
		ret[0] = LegacyAssetMetadataServices.getInstance().getUoiMetadata(uois[0],
				super.getSecurityContext());

		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:");
			for (int i = 0; i < ret.length; i++) {
				log.debug("Value " + i + ": " + ret[i]);
			}
		}
		log.debug("<<getUoiMetadata()");
		return ret;
	}

	/** Retrieve Relationship Object metadata fields. */
	public UoiMetaFields[] getUoiMetadataFieldsSync(
			UoiMetaFieldsRequestAndListener uoiReq)
					throws TUoiException {
		// The whole request object goes to the service; the returned array may be null, which the
		// logging block below tolerates.
		log.debug(">>getUoiMetadataFieldsSync()");
		UoiMetaFields[] ret = LegacyAssetMetadataServices.getInstance().getUoiMetaFields(uoiReq,
				super.getSecurityContext());

		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:");
			for (int i = 0; i < ret.length; i++) {
				log.debug("Value " + i + ": " + ret[i]);
			}
		}
		log.debug("<<getUoiMetadataFieldsSync()");
		return ret;
	}

	public UoiPos[] getAssetIdsSync(GetPositionUois uoiReq) throws TUoiException {
		log.debug(">>getAssetIdsSync()");
		UoiPos[] ret = null;
		// Positions are kept because each returned id is paired with the position at the same
		// index.
		int[] pos = uoiReq.getPagePositions();// The page positions
		try {
			// Resolves the requested page positions against a search result set already stored
			// under the request's result-set id.
			AssetIdentifier[] ids = AssetServices.getInstance().retrieveAssetIdsFromResultSetForPositions(
					uoiReq.getSearchResultSetId(), pos, new SecuritySession(super.getSecurityContext()));
			// A null result becomes an empty array, so callers never receive null from this
			// method.
			if (null == ids) {
				ret = new UoiPos[0];
			} else {
				ret = new UoiPos[ids.length];
				for (int i = 0; i < ids.length; i++) {
					// A null identifier is kept as a null id rather than skipped, so every
					// requested position still gets an entry; for example positions [3, 7] with
					// ids [A, null] yield (A, 3) and (null, 7).
					String id = ids[i] == null ? null : ids[i].asString();
					ret[i] = new UoiPos(id, pos[i]);
				}
			}
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}

		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:");
			for (int i = 0; i < ret.length; i++) {
				log.debug("Value " + i + ": " + ret[i]);
			}
		}
		log.debug("<<getAssetIdsSync()");
		return ret;
	}

	/**
	 * Retrieve UOI metadata fields, searching metadata columns specified by the
	 * AssetsAndFields object.
	 */
	public UoiMetaFields[] getUoiMetadataFieldsForIds(AssetsAndFields uoiReq) throws TUoiException {
		log.debug(">>getUoiMetadataFieldsForIds()");
		// Delegates the whole request; the service picks the columns named by the AssetsAndFields
		// object.
		UoiMetaFields[] ret = LegacyAssetMetadataServices.getInstance().getUoiMetadataFieldsForIds(uoiReq, super.getSecurityContext());
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:");
			for (int i = 0; i < ret.length; i++) {
				log.debug("Value " + i + ": " + ret[i]);
			}
		}
		log.debug("<<getUoiMetadataFieldsForIds()");
		return ret;
	}

	/** Get a list of all UOIs whose content is locked */
	public GetContentLockedUoisReply getContentLockedUois()
			throws TUoiException {
		log.trace(">>getContentLockedUois()");
		GetContentLockedUoisReply ret = null;
		try {
			// Lists the assets the admin service reports as checked out under this session, one
			// LockedUoi per asset in service order.
			Asset[] assets = AssetAdminServices.getInstance().retrieveAssetsCheckedOutByUser(
					new SecuritySession(super.getSecurityContext()));
			LockedUoi[] lockedUois = new LockedUoi[assets.length];
			for (int i = 0; i < lockedUois.length; i++) {
				// Each entry takes the asset id, name, lock-holder id and formatted lock date; the
				// last slot, the project name, is always an empty string. The lock user id and
				// date must be present for asString and formatDate to work.
				lockedUois[i] = new LockedUoi(assets[i].getAssetId().asString(), assets[i].getName(),
						assets[i].getContentLockStateUserId().asString(),
						LegacyDateUtil.formatDate(assets[i].getContentLockStateLastUpdateDate()), ""); // project_name
			}
			// The reported count is the array length, so the two always agree.
			ret = new GetContentLockedUoisReply(new StatMsg(null, 0),
					lockedUois.length, lockedUois);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:");
			LockedUoi[] data = ret.getContentLockedUois();
			for (int i = 0; i < data.length; i++) {
				log.debug("Value " + i + ": " + data[i]);
			}
		}
		log.trace("<<getContentLockedUois()");
		return ret;
	}

	/**
	 * Inverts a legacy-id-to-model-id map; for example {1 -> M1, 2 -> M2} becomes {M1 -> 1, M2 ->
	 * 2}. If two legacy ids share a model id, the key seen last in HashMap iteration order wins.
	 * The input map is not modified.
	 */
	private Map buildModelIdToLegacyIdMap(Map legacyIdToModelIdMap) {
		HashMap map = new HashMap(legacyIdToModelIdMap.size());
		for (Iterator legacyIds = legacyIdToModelIdMap.keySet().iterator(); legacyIds.hasNext();) {
			Object id = legacyIds.next();
			map.put(legacyIdToModelIdMap.get(id), id);
		}
		return map;
	}

	/** Retrieve metadata models */
	public IdNameArrStat getModels() throws TUoiException {
		log.debug(">>getModels()");
		IdNameArrStat ret = null;
		try {
			SecuritySession session = new SecuritySession(super.getSecurityContext());
			// Models and the legacy id map are fetched with the same session; the map is inverted
			// so each model can be looked up by its own id.
			MetadataModel[] models = MetadataServices.getInstance().retrieveAllModels(session);
			Map idMap = buildModelIdToLegacyIdMap(LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToModelIdMap(
					session));
			IdName[] idNames = new IdName[models.length];
			for (int i = 0; i < idNames.length; i++) {
				// Every model must have a legacy id in the map; a missing one leaves id null and
				// intValue() throws NullPointerException, which the catch below does not handle.
				Integer id = (Integer) idMap.get(models[i].getId());
				idNames[i] = new IdName(models[i].getName(), id.intValue());
			}
			// The IdName order follows the order in which the service returned the models.
			ret = new IdNameArrStat(idNames, new StatMsg(null, 0));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:" + ret);
		}
		log.debug("<<getModels()");
		return ret;
	}

	/** Retrieve display fields for model. */
	public IdNameArrStat getDisplayFieldsForModel(Integer modelId) throws TUoiException {
		log.trace(">>getDisplayFieldsForModel()");
		IdNameArrStat ret = null;
		try {
			SecuritySession session = new SecuritySession(super.getSecurityContext());
			// modelId is a legacy integer; the map turns it into the identifier the metadata
			// service expects.
			Map idMap = LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToModelIdMap(session);
			TeamsIdentifier teamsModelId = (TeamsIdentifier) idMap.get(modelId);
			// An unknown legacy id ends the call with a TUoiException carrying "Invalid model: "
			// plus the id.
			if (teamsModelId == null) {
				throw new TUoiException(new BaseTeamsException("message.error.default", "Invalid model: " + modelId));
			}
			MetadataModel model = MetadataServices.getInstance().retrieveModelById(teamsModelId, session);
			// Keyed by field identifier with legacy integer values; unlike the calls above, this
			// one takes the raw context rather than a SecuritySession.
			Map fieldIdToFmcIdMap = LegacyAssetMetadataServices.getInstance().getMetadataFieldIdToLegacyIdMapForModel(modelId,
					super.getSecurityContext());

			MetadataField[] fields = model.getAllMetadataFields();
			ArrayList idNameList = new ArrayList(fields.length);
			for (int i = 0; i < fields.length; i++) {
				// Only displayable fields are kept, so the result can be shorter than the field
				// list; for example A (displayable, 5), B (not), C (displayable, 9) give [(A, 5),
				// (C, 9)].
				if (fields[i].isDisplayable()) {
					Integer fmcId = (Integer) fieldIdToFmcIdMap.get(fields[i].getId());
					// A displayable field with no legacy id aborts the whole call; the exception
					// is wrapped as TUoiException by the catch below.
					if (fmcId == null) {
						throw new BaseTeamsException("ComponentMsg655374",
								"Unable to find FMC id for field " + fields[i].getId());
					}
					int id = fmcId.intValue();
					idNameList.add(new IdName(fields[i].getName(), id));
				}
			}
			ret = new IdNameArrStat(
					(IdName[])idNameList.toArray(new IdName[idNameList.size()]),
					new StatMsg(null, 0));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:" + ret);
		}
		log.trace("<<getDisplayFieldsForModel()");
		return ret;
	}

	/** Retrieve export fields for model. */
	public IdNameArrStat getExportFieldsForModel(Integer modelId) throws TUoiException {
		log.trace(">>getExportFieldsForModel()");
		IdNameArrStat ret = null;
		try {
			SecuritySession session = new SecuritySession(super.getSecurityContext());
			Map idMap = LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToModelIdMap(session);
			TeamsIdentifier teamsModelId = (TeamsIdentifier) idMap.get(modelId);
			if (teamsModelId == null) {
				throw new TUoiException(new BaseTeamsException("message.error.default", "Invalid model: " + modelId));
			}
			MetadataModel model = MetadataServices.getInstance().retrieveModelById(teamsModelId, session);
			Map fieldIdToFmcIdMap = LegacyAssetMetadataServices.getInstance().getMetadataFieldIdToLegacyIdMapForModel(modelId,
					super.getSecurityContext());

			// Read once so the loop does not query the logger on each field.
			boolean debug = log.isDebugEnabled();

			MetadataField[] fields = model.getAllMetadataFields();
			IdName[] idNames = new IdName[fields.length];
			for (int i = 0; i < idNames.length; i++) {
				// Any field without a legacy id aborts the call, even one that would not be
				// displayable.
				Integer fmcId = (Integer) fieldIdToFmcIdMap.get(fields[i].getId());
				if (fmcId == null) {
					throw new BaseTeamsException("ComponentMsg655374",
							"Unable to find FMC id for field " + fields[i].getId());
				}
				int id = fmcId.intValue();
				idNames[i] = new IdName(fields[i].getName(), id);
				if (debug) {
					log.debug("Added IdName: " + idNames[i]);
				}
			}
			ret = new IdNameArrStat(idNames, new StatMsg(null, 0));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:" + ret);
		}
		log.trace("<<getExportFieldsForModel()");
		return ret;
	}


	/** Retrieve preview files for the given uoi. */
	public PreviewFiles getPreviewFiles(String uoi) throws TUoiException {
		log.trace(">>getPreviewFiles()");
		PreviewFiles ret = null;
		try {
			// The string id is wrapped in an AssetIdentifier; the raw context is passed rather
			// than a SecuritySession.
			ret = LegacyAssetMetadataServices.getInstance().getPreviewFiles(new AssetIdentifier(uoi),
					super.getSecurityContext());

		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:" + ret);
		}
		log.trace("<<getPreviewFiles()");
		return ret;
	}

	/**
	 * Retrieve prompts for fields that may be used in the search result clip
	 * list.
	 */
	public IdNameArrStat getFieldsAndPrompts()
			throws TUoiException {
		log.trace(">>getFieldsAndPrompts()");
		IdNameArrStat ret = null;
		try {
			// Maps legacy field ids to prompt strings; the raw context is passed here.
			Map idToPromptMap = LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToPromptMap(
					super.getSecurityContext());
			// Sized from the map, so each entry fills exactly one slot; the order of entries is
			// the map's key iteration order.
			IdName[] idNames = new IdName[idToPromptMap.size()];
			int idx = 0;
			for (Iterator ids = idToPromptMap.keySet().iterator(); ids.hasNext();) {
				Integer id = (Integer) ids.next();
				String prompt = (String) idToPromptMap.get(id);
				idNames[idx++] = new IdName(prompt, id.intValue());
			}
			ret = new IdNameArrStat(idNames, new StatMsg(null, 0));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values. Size is " + ret.getIdNameArr().length
					+ ",Value=" + ret);
		}
		log.trace("<<getFieldsAndPrompts()");
		return ret;
	}

	/** Retrieve content streams associated with the given uoi ids. */
	public ObjStkArray getObjectStackMetadata(String[] uoi_ids)
			throws TUoiException {
		log.trace(">>getObjectStackMetadata()");
		ObjStkArray ret = null;
		try {
			// String ids are converted one-to-one, so assetIds[i] always corresponds to
			// uoi_ids[i].
			AssetIdentifier[] assetIds = new AssetIdentifier[uoi_ids.length];
			for (int i = 0; i < assetIds.length; i++)
				assetIds[i] = new AssetIdentifier(uoi_ids[i]);
			AssetIdMap map = AssetContentServices.getInstance().retrieveAssetContentInfo(assetIds,
					new SecuritySession(super.getSecurityContext()));
			ret = new ObjStkArray();
			ArrayList objStkList = new ArrayList();
			// Flattens every asset into one list, master content first and then supporting
			// content; for example asset 1 with a master and two supporting items, plus asset 2
			// with no content info, gives three entries, all tagged with asset 1.
			for (int i = 0; i < assetIds.length; i++) {
				AssetContentInfo contentInfo = (AssetContentInfo) map.getAssociatedObjectForAssetId(assetIds[i]);
				// Assets missing from the returned map contribute nothing, with no error.
				if (contentInfo != null) {
					if (contentInfo.getMasterContent() != null) {
						objStkList.add(buildObjStkFromContentInfo(assetIds[i], contentInfo.getMasterContent()));
					}
					if (contentInfo.getSupportingContent() != null) {
						ContentInfo[] supportingContent = contentInfo.getSupportingContent();
						for (int supportIdx = 0; supportIdx < supportingContent.length; supportIdx++) {
							objStkList.add(buildObjStkFromContentInfo(assetIds[i], supportingContent[supportIdx]));
						}
					}
				}
			}

			// The length field is set from the same list as the array, so the two match.
			ret.setObjStkArrayLen(objStkList.size());
			ret.setObjStkArray((ObjStk[])objStkList.toArray(new ObjStk[objStkList.size()]));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}

		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing value:" + ret);
		}
		log.trace("<<getObjectStackMetadata()");
		return ret;
	}

	private ObjStk buildObjStkFromContentInfo(AssetIdentifier assetId, ContentInfo info) {
		// "Y" only when the content kind equals "MASTER" exactly (case-sensitive); the flag comes
		// from the kind, not from whether the item came from getMasterContent.
		String isMaster = info.getContentKind().equals("MASTER") ? "Y" : "N";
		// Content size is turned into text with toString, so it must be non-null.
		return new ObjStk(assetId.asString(), info.getId().asString(), isMaster, info.getName(), info.getContentPath(), info
				.getContentSize().toString(), info.getMimeType(), info.getEncoding());
	}

	/** Save metadata. */
	public UoiMetadata[] saveMetadata(String user_id, UoiMetadata[] metadata) throws TUoiException {
		log.trace(">>saveMetadata()");
		UoiMetadata[] ret = null;
		// The user_id parameter is what the service receives as the asset id.
		String uoiId = user_id;
		ret = new UoiMetadata[1];
		// Only metadata[0] is saved, and the reply always holds exactly one element.
		ret[0] = LegacyAssetMetadataServices.getInstance().saveMetadata(uoiId, metadata[0], super.getSecurityContext());
		if (log.isDebugEnabled()) {
			log.debug("Returning " + ret[0]);
		}
		log.trace("<<saveMetadata()");
		return ret;
	}

	/** Save a category's fields */
	public void saveFieldedMetadata(String uoiId, CategoryData[] categorydata) throws TeamsException {
		log.trace(">>saveFieldedMetadata()");
		// Only categorydata[0] is passed on; any further elements are not sent to the service.
		LegacyAssetMetadataServices.getInstance().saveFieldedMetadata(uoiId, categorydata[0],
				super.getSecurityContext());
		log.trace("<<saveFieldedMetadata()");
	}

	/** Add a vocabulary node to an asset */
	public void addVocabMetadata(String uoiId, NodeData[] nodedata) throws TeamsException {
		log.trace(">>addVocabMetadata()");
		// Unlike the category save, the whole node array goes to the service.
		LegacyAssetMetadataServices.getInstance().addVocabMetadata(uoiId, nodedata, super.getSecurityContext());
		log.trace("<<addVocabMetadata()");
	}

	/** Remove a vocabulary node from an asset. */
	public void removeVocabMetadata(String uoiId, NodeData[] nodedata) throws TeamsException {
		log.trace(">>removeVocabMetadata()");
		// The whole node array is removed in one service call.
		LegacyAssetMetadataServices.getInstance().removeVocabMetadata(uoiId, nodedata, super.getSecurityContext());
		log.trace("<<removeVocabMetadata()");
	}



    /**----------------------------------------------------------------------
     * Delete the uois passed in and return any error codes encountered.
     *
     * @param uoiM the uois to delete
     *
     * @return UoiManagement object with the result of the delete
     *
     * @exception TUoiException
     */
	public UoiManagement deleteUois(UoiManagement uoiM) throws TUoiException {
		log.trace(">>deleteUois()");
		UoiManagement ret = null;
		try {
			// Per-item error codes come back inside the returned UoiManagement rather than as
			// exceptions.
			ret = LegacyAssetMetadataServices.getInstance().deleteUois(uoiM, new SecuritySession(super.getSecurityContext()));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing value:" + ret);
		}
		log.trace("<<deleteUois()");
		return ret;
	}
	
    /**----------------------------------------------------------------------
     * Delete the uois at the given list positions and return any error codes
     * encountered.
     *
     * @param posns the list positions of the uois to delete
     *
     * @return UoiManagement object with the result of the delete
     *
     * @exception TUoiException
     */
	public UoiManagement deleteUoisForPos(ListPositions posns) throws TUoiException {
		log.trace(">>deleteUoisForPos()");
		UoiManagement ret = null;
		try {
			// Positions are resolved by the service; this method only wraps the context and
			// converts exceptions.
			ret = LegacyAssetMetadataServices.getInstance().deleteUoisForPos(posns, new SecuritySession(super.getSecurityContext()));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing value:" + ret);
		}
		log.trace("<<deleteUoisForPos()");
		return ret;
	}	

    /**----------------------------------------------------------------------
     * Undelete the uois passed in and return any error codes encountered.
     *
     * @param uoiM the uois to undelete
     * @return UoiManagement object with the result of the undelete
     *
     * @exception TUoiException
     */
	public UoiManagement undeleteUois(UoiManagement uoiM) throws TUoiException {
		log.trace(">>undeleteUois()");
		UoiManagement ret = null;
		try {
			// Mirror of deleteUois; per-item results come back in the returned object.
			ret = LegacyAssetMetadataServices.getInstance().undeleteUois(uoiM, new SecuritySession(super.getSecurityContext()));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing value:" + ret);
		}
		log.trace("<<undeleteUois()");
		return ret;
	}

	/**----------------------------------------------------------------------
     * Purge the uois passed in and return any error codes encountered.
     *
     * @param uoiM the uois to purge
     * @return UoiManagement object with the result of the purge
     *
     * @exception TUoiException
     */

	public UoiManagement purgeUois(UoiManagement uoiM) throws TUoiException {
		log.trace(">>>PurgeUois. Also keyframes.");
		UoiManagement ret = null;
		try {
			List<AssetIdentifier> assetIdList = new ArrayList<AssetIdentifier>();
			DeletedUoiInfo[] deletedUoiInfoArray = uoiM.getUoiList();
			if (deletedUoiInfoArray != null && deletedUoiInfoArray.length > 0) {
				for (int i = 0; i < deletedUoiInfoArray.length; i++) {
					DeletedUoiInfo deletedUoiInfo = deletedUoiInfoArray[i];
					assetIdList.add(new AssetIdentifier(deletedUoiInfo.getUoiId()));
				}
			}

			// The service receives the original request object unchanged.
			ret = LegacyAssetMetadataServices.getInstance().purgeUois(uoiM, new SecuritySession(
					super.getSecurityContext()));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing value:" + ret);
		}
		log.trace("<<<PurgeUois. Also keyframes.");
		return ret;
	}

	/**----------------------------------------------------------------------
     * List all the deleted uois
     *
	 * @return UoiManagement object whose uoi list holds one entry per deleted
	 *		asset; the date and user id are taken from the content lock state,
	 *		the content type is FOLDER for containers, and the content state is
	 *		FULL for deleted content and PARTIAL otherwise
     *
     * @exception TUoiException
     */
	public UoiManagement listDeletedUois() throws TUoiException {
		log.trace(">>listDeletedUois()");
		UoiManagement ret = null;
		try {
			Asset[] assets = AssetAdminServices.getInstance().retrieveDeletedAssets(
					new SecuritySession(super.getSecurityContext()));
			// Error code 0 and a null error string are set before the list is filled, so an empty
			// result still yields a success object with a zero-length list.
			ret = new UoiManagement();
			ret.setErrorCode(0);
			ret.setErrorString(null);

			DeletedUoiInfo[] info = new DeletedUoiInfo[assets.length];
			for (int i = 0; i < info.length; i++) {
				info[i] = new DeletedUoiInfo();
				// Containers are always reported as FOLDER; other assets keep their own content
				// type.
				if (assets[i] instanceof Container) {
					info[i].setContentType(FOLDER);
				} else {
					info[i].setContentType(assets[i].getContentType());
				}
				info[i].setDeleteDate(LegacyDateUtil.formatDate(assets[i].getContentLockStateLastUpdateDate()));
				info[i].setDeletedBy(assets[i].getContentLockStateUserId().asString());
				info[i].setName(assets[i].getName());
				info[i].setUoiId(assets[i].getAssetId().asString());
				// For example a content state of "deleted" or "DELETED" gives FULL, and any other
				// value gives PARTIAL; the state must be non-null for equalsIgnoreCase to be
				// called.
				info[i].setContentState(assets[i].getContentState().equalsIgnoreCase(DELETED) ? FULL : PARTIAL);
			}
			ret.setUoiList(info);

		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:");
			DeletedUoiInfo[] data = ret.getUoiList();
			if (data != null) {
				for (int i = 0; i < data.length; i++) {
					log.debug("Value " + i + ": " + data[i]);
				}
			}
		}
		log.trace("<<listDeletedUois()");
		return ret;
	}

	/** ---------------------- Link Info ----------------------------- */
	/** Save link information. */
	public StatMsg saveLinkInfo(SrcRelation srcReq) throws TUoiException {
		log.trace(">>saveLinkInfo()");
		StatMsg ret = null;
		try {
			// The success status is built only after the service returns normally, so the returned
			// StatMsg always reports success.
			LegacyAssetMetadataServices.getInstance().saveLinkInfo(srcReq, new SecuritySession(super.getSecurityContext()));
			ret = new StatMsg(null, 0);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing value:" + ret);
		}
		log.trace("<<saveLinkInfo()");
		return ret;
	}

	/** Add link information for a source uoi. */
	public StatMsg addLinkInfo(SrcRelation srcReq) throws TUoiException {
		log.trace(">>addLinkInfo()");
		StatMsg ret = null;
		try {
			// Same pattern as saveLinkInfo: a normal return from the service means success, and
			// failure arrives as TUoiException.
			LegacyAssetMetadataServices.getInstance().addLinkInfo(srcReq, new SecuritySession(super.getSecurityContext()));
			ret = new StatMsg(null, 0);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing value:" + ret);
		}
		log.trace("<<addLinkInfo()");
		return ret;
	}

	/** Remove link information for a source uoi. */
	public StatMsg removeLinkInfo(SrcRelation srcReq)
			throws TUoiException {
		log.trace(">>addLinkInfo()");
		StatMsg ret = null;
		try {
			// Delegates removal; success is reported only after the service call returns.
			LegacyAssetMetadataServices.getInstance().removeLinkInfo(srcReq, new SecuritySession(super.getSecurityContext()));
			ret = new StatMsg(null, 0);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing value:" + ret);
		}
		log.trace("<<addLinkInfo()");
		return ret;
	}

	/** Retrieve link types */
	public LinkTypeReply getLinkTypes(LinkTypeRequest linkReq) throws TUoiException {
		log.trace(">>getLinkTypes()");
		LinkTypeReply ret = null;
		try {
			LinkType[] linkTypes = LinkTypeServices.getInstance().retrieveLinkTypes(new SecuritySession(super.getSecurityContext()));
			// false keeps the video link types in the list.
			evsara.uoi.engine.link.LinkType[] types = buildLegacyLinkTypes(linkTypes, false);
			// A non-empty src narrows the reply to the first type whose code equals it; for
			// example src "X" with no matching code leaves the full list unchanged, and a null or
			// empty src also returns every type.
			if (linkReq.getSrc() != null && linkReq.getSrc().length() > 0) {
				log.debug("Looking for a single link type");
				for (int i = 0; i < types.length; i++) {
					if (types[i].getCode().equals(linkReq.getSrc())) {
						log.debug("Found code.");
						types = new evsara.uoi.engine.link.LinkType[] { types[i] };
						break;
					}
				}
			}
			ret = new LinkTypeReply(new StatMsg(null, 0), types);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:");
			evsara.uoi.engine.link.LinkType[] types = ret.getlinkTypes();
			for (int i = 0; i < types.length; i++) {
				log.debug("Link type " + i + ": " + types[i]);
			}
		}
		log.trace("<<getLinkTypes()");
		return ret;
	}

	/**
	 * Converts service link types into the legacy link type, keeping the input order. The video
	 * preference is read on every call.
	 */
	private evsara.uoi.engine.link.LinkType[] buildLegacyLinkTypes(LinkType[] linkTypes, boolean ignoreVideo) {
		ArrayList typesList = new ArrayList(linkTypes.length);
		String video_link_types = Preferences.getPreference("METADATA", "LEGACY-CONFIG", "VIDEO_LINK_TYPES");
		for (int i = 0; i < linkTypes.length; i++) {
			// With ignoreVideo set, a type is skipped when its id string occurs anywhere inside
			// the preference value; for example the preference "12,15" skips id "15".
			if (ignoreVideo && video_link_types.indexOf(linkTypes[i].getId().asString()) >= 0) {
				log.debug("Ignoring video link");
			} else {
				// A missing reciprocal type becomes an empty string; the two other empty-string
				// slots are always blank here, and the latest flag is "Y" or "N".
				String recipCode = linkTypes[i].getReciprocalLinkTypeId() == null ? "" : linkTypes[i].getReciprocalLinkTypeId().asString();
				String latest = linkTypes[i].isFollowLatestVersionOfDestination() ? "Y" : "N";
				typesList.add(new evsara.uoi.engine.link.LinkType(linkTypes[i].getId().asString(), linkTypes[i].getName(),
						recipCode, "", latest, "", linkTypes[i].getStatus(), linkTypes[i].getDescription()));
			}
		}
		return (evsara.uoi.engine.link.LinkType[])typesList.toArray(new evsara.uoi.engine.link.LinkType[typesList.size()]);
	}

	/**
	 * getEditableLinkTypes: This method returns a list of editable link types,
	 * leaving out the configured video link types.
	 * 
	 * @return LinkTypeReply
	 * @exception TUoiException
	 */
	public LinkTypeReply getEditableLinkTypes()
			throws TUoiException {
		log.trace(">>getEditableLinkTypes()");
		LinkTypeReply ret = null;
		try {
			LinkType[] linkTypes = LinkTypeServices.getInstance().retrieveLinkTypes(new SecuritySession(super.getSecurityContext()));
			// true drops the configured video link types; unlike getLinkTypes there is no
			// filtering by code.
			evsara.uoi.engine.link.LinkType[] types = buildLegacyLinkTypes(linkTypes, true);
			ret = new LinkTypeReply(new StatMsg(null, 0), types);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing values:");
			evsara.uoi.engine.link.LinkType[] types = ret.getlinkTypes();
			for (int i = 0; i < types.length; i++) {
				log.debug("Link type " + i + ": " + types[i]);
			}
		}
		log.trace("<<getEditableLinkTypes()");
		return ret;
	}

	/** Get source links for the given uoi. */
	public SrcLinksReply getSrcLinks(
			SrcLinksRequest srcReq) throws TUoiException {
		log.trace(">>getSrcLinks()");
		SrcLinksReply ret;
		try {
			// Delegates the request as is; a null reply is passed back to the caller.
			ret = LegacyAssetMetadataServices.getInstance().getSrcLinks(srcReq, new SecuritySession(super.getSecurityContext()));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("SrcLinksReply: " + ret);
		}
		log.trace("<<getSrcLinks()");
		return ret;
	}

	/** View information */
	public ViewInfo prepareSetForView(long setId) throws TUoiException {
		log.trace(">>prepareSetForView()");
		ViewInfo ret;
		try {
			// The primitive set id is boxed to a Long for the service.
			ret = LegacyAssetMetadataServices.getInstance().prepareSetForView(new Long(setId), new SecuritySession(
					super.getSecurityContext()));
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("ViewInfo: " + ret);
		}
		log.trace("<<prepareSetForView()");
		return ret;
	}

	/**
	 * Obtain MIME types and asset states.
	 * 
	 * @param uoiIds
	 *            UOI IDs
	 * 
	 * @return evsara.uoi.engine.UoiContentDataList
	 * 
	 * @throws TUoiException
	 * 
	 */
	public UoiContentDataList getUoiContentData(String[] uoiIds) throws TUoiException {
		log.trace(">>getUoiContentData()");
		UoiContentDataList ret;
		try {
			// String ids become AssetIdentifiers one-to-one, in the same order.
			AssetIdentifier[] assetIds = new AssetIdentifier[uoiIds.length];
			for (int i = 0; i < assetIds.length; i++) {
				assetIds[i] = new AssetIdentifier(uoiIds[i]);
			}
			UoiContentData[] data = LegacyAssetMetadataServices.getInstance().getUoiContentData(assetIds, new SecuritySession(
					super.getSecurityContext()));
			// Success status is paired with whatever array the service returned, which may be null
			// or empty, as the logging block allows.
			ret = new UoiContentDataList(new StatMsg(null, 0), data);

		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("UoiContentDataList statMsg: " + ret.getStatMsg());
			UoiContentData[] data = ret.getUoiContentData();
			if (data == null || data.length == 0) {
				log.debug("No data");
			} else {
				log.debug("Printing data:");
				for (int i = 0; i < data.length; i++) {
					log.debug("Data " + i + ":" + data[i]);
				}
			}
		}
		log.trace("<<getUoiContentData()");
		return ret;
	}

	/**
	 * Retrieve an array of all available Shortcuts.
	 */
	public Shortcut[] getAllShortcuts()
			throws TUoiException {
		log.trace("Inside UoiEngine's getAllShortcuts ");
		Shortcut[] shortcuts = null;
		try {
			log.debug("Going to new shortcut service...");
			// The result is returned from inside the try, so none of the debug logging of results
			// used elsewhere happens here.
			shortcuts = LegacyAssetMetadataServices.getInstance().retrieveAllShortcuts(super.getSecurityContext());
			return shortcuts;
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
	}

	/** Retrieve a list of shortcuts that are membership editable. */
	public Shortcut[] getMembershipEditableShortcuts() throws TUoiException {
		log.trace(">>>GetMembershipEditableShortcuts");
		Shortcut[] shortcuts = null;
		try {
			// Passes the raw context; the result's length is logged below.
			shortcuts = LegacyAssetMetadataServices.getInstance().retrieveMembershipEditableShortcuts(super.getSecurityContext());
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		log.trace("<<<GetMembershipEditableShortcuts. Shortcut array length = " + shortcuts.length);
		return shortcuts;
	}

	/**
	 * Builds a combined reply of models and editable fields. Each model is mapped to its legacy id
	 * through the inverted model map, and a per-model field map then gives each editable field its
	 * legacy id. Fields from all models go into one flat list, not grouped by model.
	 */
	private GetShortcutConfigReply populateGetShortcutConfigReply(MetadataModel[] metadataModels)
			throws BaseTeamsException {
		if (log.isDebugEnabled()) {
			log.debug(">>populateGetShortcutConfigReply...got " + metadataModels.length + " models");
		}
		Vector models = new Vector();
		Vector fields = new Vector();
		// The inverted map is built once per call, before the loop over models.
		Map idMap = buildModelIdToLegacyIdMap(LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToModelIdMap(
				new SecuritySession(super.getSecurityContext())));
		for (int i = 0; i < metadataModels.length; i++) {
			MetadataModel model = metadataModels[i];
			// Every model passed in must have a legacy id, or intValue() throws
			// NullPointerException.
			Integer legacyModelId = (Integer) idMap.get(model.getId());
			int modelId = legacyModelId.intValue();
			models.add(new IdName(model.getName(), modelId));
			log.debug("examining model " + model.getName());
			// Retrieve fmcId keyed by tid for this model.
			Map fmcMap = LegacyAssetMetadataServices.getInstance().getMetadataFieldIdToLegacyIdMapForModel(new Integer(modelId),
					super.getSecurityContext());
			// Retrieve all metadata fields on this model; only editable ones are used.
			MetadataField[] metadataFields = metadataModels[i].getAllMetadataFields();
			for (int j = 0; j < metadataFields.length; j++) {
				MetadataField field = metadataFields[j];
				if (field.isEditable()) {
					// An editable field without a legacy id ends the build through
					// throwMetadataOutOfSyncException, whose exception propagates to the caller.
					if (fmcMap.get(field.getId()) == null) { // Sanity check
						throwMetadataOutOfSyncException(field.getId(), legacyModelId, model.getId());
					}
					int id = ((Integer) fmcMap.get(field.getId())).intValue();
					// Each FldInfo carries the legacy field id, prompt, table name and column
					// name.
					fields.add(new FldInfo(id, field.getPrompt(), field.getTableName(), field.getColumnName()));
				}
			}
		}
		// The same StatMsg instance is shared by both stat objects in the reply.
		StatMsg statMsg = new StatMsg(null, 0);
		IdNameArrStat idNameArrStat = new IdNameArrStat((IdName[])models.toArray(new IdName[models.size()]), statMsg);
		FieldLocationStat fieldLocationStat = new FieldLocationStat(statMsg, (FldInfo[])fields.toArray(new FldInfo[fields.size()]));
		log.debug("<<populateGetShortcutConfigReply...");
		return new GetShortcutConfigReply(idNameArrStat, fieldLocationStat);
	}

	/**
	 * Never returns normally: it always throws, attaching a map with the field id, legacy model id
	 * and model id for diagnosis.
	 */
	private void throwMetadataOutOfSyncException(TeamsIdentifier fieldId, Integer legacyModelId, TeamsIdentifier newModelId)
			throws BaseTeamsException {
		BaseTeamsException bte = new BaseTeamsException("ComponentMsg655374",
				"The fielded_model_columns and metadata_fields tables are out of sync.");
		Map map = new HashMap();
		map.put("New Field Id", fieldId);
		map.put("Legacy Model Id", legacyModelId);
		map.put("New Model Id", newModelId);
		bte.setData(map);
		throw bte;
	}

	public UoiMetadata retrieveEditableMetadataForAsset(String uoiId, boolean lockIt) throws TUoiException {
		log.trace(">>retrieveEditableMetadataForAsset()");
		UoiMetadata ret = null;
		try {
			// lockIt is forwarded to the service, which decides whether to lock while retrieving;
			// the raw context is passed.
			ret = LegacyAssetMetadataServices.getInstance().retrieveEditableMetadataForAsset(new AssetIdentifier(uoiId), lockIt,
					super.getSecurityContext());
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing result:" + ret);
		}
		log.trace("<<retrieveEditableMetadataForAsset()");
		return ret;
	}

	/**
	 * Retrieve editable metadata fields for the model corresponding to the
	 * given legacy metadata model id.
	 * 
	 * @param modelId
	 * @return UoiMetadata
	 */
	public UoiMetadata retrieveEditableMetadataForModel(int modelId) throws TUoiException {
		log.trace(">>retrieveEditableMetadataForModel()");
		UoiMetadata ret = null;
		try {
			// The primitive legacy model id is boxed for the service; the raw context is passed
			// rather than a SecuritySession.
			ret = LegacyAssetMetadataServices.getInstance().retrieveEditableMetadataForModel(new Integer(modelId),
					super.getSecurityContext());
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		if (ret != null && log.isDebugEnabled()) {
			log.debug("Printing result:" + ret);
		}
		log.trace("<<retrieveEditableMetadataForModel()");
		return ret;
	}
}
