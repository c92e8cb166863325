/*
 * Forwards each public call to the legacy asset metadata service bean through
 * BaseServices.executeEjbMethod, naming the bean method with one of the string constants and
 * packing the caller's arguments into an Object array in parameter order. A single instance is
 * built eagerly and reached through getInstance. It keeps no per-call state: the only fields are
 * the static logger and the name constants. The methods from saveMetadata through
 * unlockAssetMetadata rewrap any BaseTeamsException as TUoiException, while every method from
 * getMetadataFieldIdToLegacyIdMapForModel onward lets BaseTeamsException propagate unchanged. Each
 * value-returning method casts the returned Object to its declared type, and every method brackets
 * the call with entry and exit trace lines.
 */
package com.eldanex.asset.metadata.legacy.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.metadata.legacy.interfaces.LegacyAssetMetadataService;
import com.eldanex.asset.metadata.legacy.interfaces.LegacyAssetMetadataServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataField;
import com.eldanex.security.SecuritySession;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.bulkedit.engine.BulkEditStatus;
import evsara.bulkedit.engine.PropertyRules;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.AssetsAndFields;
import evsara.uoi.engine.CategoryData;
import evsara.uoi.engine.CodeName;
import evsara.uoi.engine.ListPositions;
import evsara.uoi.engine.NodeData;
import evsara.uoi.engine.PreviewFiles;
import evsara.uoi.engine.Shortcut;
import evsara.uoi.engine.TUoiException;
import evsara.uoi.engine.UoiContentData;
import evsara.uoi.engine.UoiManagement;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaFieldsRequestAndListener;
import evsara.uoi.engine.UoiMetadata;
import evsara.uoi.engine.ViewInfo;
import evsara.uoi.engine.link.LinkEndpt;
import evsara.uoi.engine.link.LinkedItemsRequest;
import evsara.uoi.engine.link.SrcLinksReply;
import evsara.uoi.engine.link.SrcLinksRequest;
import evsara.uoi.engine.link.SrcRelation;

/**
 * Facade services for the legacy asset metadata service bean.
 * 
 */
public class LegacyAssetMetadataServices extends BaseServices {

	/**
	 * Shared by all methods for paired ">>" entry and "<<" exit trace lines; when the bean call
	 * throws, the exit line is never written, so a lone entry line in the log marks a call that
	 * failed.
	 */
	private final static Log log = LogFactory.getLog(LegacyAssetMetadataServices.class);
	
	 
	// the local service bean method names
	private static final String LOCK_ASSET_AND_CONTENT_METHOD = "lockAssetAndContent";
	/**
	 * Each constant's value is handed verbatim as the method name to executeEjbMethod, so editing
	 * a value changes which bean operation is requested while the Java method that uses it keeps
	 * its name.
	 */
	private static final String LOCK_ASSET_CONTENT_METHOD = "lockAssetContent";
	private static final String LOCK_ASSET_METADATA_METHOD = "lockAssetMetadata";
	private static final String UNLOCK_ASSET_AND_CONTENT_METHOD = "unlockAssetAndContent";
	private static final String UNLOCK_ASSET_CONTENT_METHOD = "unlockAssetContent";
	private static final String UNLOCK_ASSET_METADATA_METHOD = "unlockAssetMetadata";
	/**
	 * Used by getUoiMetaFields, while the ForIds variant below is used by
	 * getUoiMetadataFieldsForIds; the public Java names differ from these bean names, so search by
	 * constant rather than by method name.
	 */
	private static final String RETR_ASSET_META_FLDS_METHOD = "retrieveAssetMetadataFields";
	private static final String RETR_ASSET_META_FLDS_FOR_IDS_METHOD = "retrieveAssetMetadataFieldsForIds";
	/**
	 * Used by getUoiMetadata, not by a method named retrieveAssetMetadata.
	 */
	private static final String RETRIEVE_ASSET_METADATA_METHOD = "retrieveAssetMetadata";
	private static final String SAVE_FIELDED_METADATA_METHOD = "saveFieldedMetadata";
	
	/**
	 * The vocabulary add and remove calls send the same uoiId, NodeData[] and context triple and
	 * differ only in which of these two names is sent.
	 */
	private static final String REMOVE_VOCAB_METADATA_METHOD = "removeVocabMetadata";
	private static final String ADD_VOCAB_METADATA_METHOD = "addVocabMetadata";
	private static final String SAVE_METADATA_METHOD = "saveMetadata";
	/**
	 * Used by getMetadataFieldIdToLegacyIdMapForModel, which has the same name as the value.
	 */
	private static final String GET_FIELD_ID_MAP_METHOD = "getMetadataFieldIdToLegacyIdMapForModel";
	private static final String RETRIEVE_ID_PROMPT_MAP_METHOD = "retrieveLegacyIdToPromptMap";
	/**
	 * Used by getMetadataStatusCodes, which is the one method here that takes a table name.
	 */
	private static final String GET_METADATA_STATUS_CODES_METHOD = "getMetadataStatusCodes";
	
	// singleton instance
    private static final LegacyAssetMetadataServices _instance = new LegacyAssetMetadataServices();

    /**
     * Singleton accessor.
     * 
     * @return the singleton instance of this class
     */
    public static final LegacyAssetMetadataServices getInstance() {
        // The instance is created during class initialization, so every caller receives the same
        // object without any locking, and there is no lazy path or reset.
        return _instance;
    }
    
	/**
	 * Private constructor for singleton use; registers the local and remote
	 * service interfaces with BaseServices.
	 */
	private LegacyAssetMetadataServices() {
		// The local interface is passed first and the remote one second; every public method in
		// this class reaches the bean only through executeEjbMethod from this superclass.
		super(LegacyAssetMetadataServiceLocal.class,
				LegacyAssetMetadataService.class);
	}

	/**
	 * Save the UOI's metadata.  Legal for creating new UOI metadata or
	 * adding new metadata to an existing UOI.
	 * @param uoiId the assetId
	 * @param catData the UOI metadata to save
	 * @param ctx The security context
	 * @return UoiMetadata
	 * @throws TUoiException
	 */
	public UoiMetadata saveMetadata(String uoiId, UoiMetadata  catData, TSecCtx ctx)
	    throws TUoiException {

		log.trace(">>saveMetadata()");
		// The arguments go in the same order as this method's parameters, and the array is the
		// only channel to the bean, so a parameter added here has to be added to the array as
		// well.
		Object[] params = new Object[] { uoiId, catData, ctx };		
		UoiMetadata ret;
		try {
			// A returned object of any other type raises ClassCastException here, while a null
			// return passes the cast and reaches the caller unchanged.
			ret = (UoiMetadata) super.executeEjbMethod(SAVE_METADATA_METHOD, params);
		} catch (BaseTeamsException e) {
			// Callers of this first group see only the declared TUoiException, with the caught
			// BaseTeamsException handed to its constructor; because of the throw, the exit trace
			// below runs only on success.
			throw new TUoiException(e);
		}
		
		log.trace("<<saveMetadata()");
		return ret;

	}

	/**
	 * Add the vocabulary data to the UOI.
	 * @param uoiId
	 * @param nodeData
	 * @param ctx
	 * @throws TUoiException
	 */
	public void addVocabMetadata( String uoiId, NodeData[] nodeData, TSecCtx ctx ) 
        throws TUoiException {
		
		log.trace(">>addVocabMetadata()");
		Object[] params = new Object[] { uoiId, nodeData, ctx };
		try {
			// The bean's return value, if there is one, is discarded, so a successful return is
			// the only signal the caller gets.
			super.executeEjbMethod(ADD_VOCAB_METADATA_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		
		log.trace("<<addVocabMetadata()");		
	}

	/**
	 * Remove the vocabulary metadata from the UOI.
	 * @param uoiId
	 * @param nodeData
	 * @param ctx
	 * @throws TUoiException
	 */
	public void removeVocabMetadata(String uoiId, NodeData[] nodeData, TSecCtx ctx)
	    throws TUoiException {
		
		log.trace(">>removeVocabMetadata()");
		Object[] params = new Object[] { uoiId, nodeData, ctx };
		try {
			// The array is sent as one element of params rather than spread out, so the bean
			// receives the whole NodeData[] in a single argument.
			super.executeEjbMethod(REMOVE_VOCAB_METADATA_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		
		log.trace("<<removeVocabMetadata()");		
	}

	/**
	 * Add, edit or remove the fielded metadata of a UOI.
	 * @param uoiId
	 * @param uoiData
	 * @param ctx
	 * @throws TUoiException
	 */
	public void saveFieldedMetadata(String uoiId, CategoryData uoiData, TSecCtx ctx)
	    throws TUoiException {
		
		log.trace(">>saveFieldedMetadata()");
		Object[] params = new Object[] { uoiId, uoiData, ctx };
		try {
			// Nothing is returned, so a caller that needs the stored result after the save has to
			// read it back, for example through getUoiMetadata.
			super.executeEjbMethod(SAVE_FIELDED_METADATA_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		
		log.trace("<<saveFieldedMetadata()");		
		
	}

	/**
	 * Returns the complete UOI metadata for the specified UOI.
	 * @param uoiId
	 * @param ctx
	 * @return UoiMetadata
	 */
	public UoiMetadata getUoiMetadata(String uoiId, TSecCtx ctx) throws TUoiException {
		
		log.trace(">>getUoiMetadata()");
		
		UoiMetadata ret;
		Object[] params = new Object[] { uoiId, ctx };
		try {
			// Only the id and the context are sent; the whole UoiMetadata comes back in one
			// object.
			ret = (UoiMetadata) super.executeEjbMethod(RETRIEVE_ASSET_METADATA_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		
		log.trace("<<getUoiMetadata()");
		return ret;
		
	}

	/**
	 * Retrieve metadata for multiple UOI's at once.
	 * @param assetsAndFields - {@link AssetsAndFields} object which wraps a 
	 *        list of assets and a list of fields.
	 * @param ctx - {@link TSecCtx} security context for the user.
	 * @return UoiMetaFields[] - UOI's metadata.
	 */
	public UoiMetaFields[] getUoiMetadataFieldsForIds(AssetsAndFields assetsAndFields, TSecCtx ctx)
			throws TUoiException {
		
		log.trace(">>getUoiMetadataFieldsForIds()");
		// The AssetsAndFields wrapper is forwarded intact, so the choice of assets and fields
		// stays inside that object and is not split into separate arguments here.
		Object[] params = new Object[] { assetsAndFields, ctx };
		UoiMetaFields[] ret;
		try {
			// A null array from the bean passes the cast and is returned as is, so callers should
			// be ready for null as well as for an empty array.
			ret = (UoiMetaFields[])(UoiMetaFields[]) super.executeEjbMethod(RETR_ASSET_META_FLDS_FOR_IDS_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}

		log.trace("<<getUoiMetadataFieldsForIds()");
		return ret;
	}
	
	/**
	 * Retrieve the metadata fields described by the wrapped request.
	 * @param uoiReq
	 * @param ctx
	 * @return UoiMetaFields[]
	 * @throws TUoiException
	 */
	public UoiMetaFields[] getUoiMetaFields(UoiMetaFieldsRequestAndListener uoiReq, TSecCtx ctx)
	throws TUoiException {
		
		log.trace(">>getUoiMetaFields()");
		// Only the request part of the wrapper is forwarded and the listener is never sent; a null
		// uoiReq throws NullPointerException here, after the entry trace has been written but
		// before the bean is called.
		Object[] params = new Object[] { uoiReq.getUoiMetaFieldsRequest(), ctx };
		UoiMetaFields[] ret;
		
		try {
			// Uses the name without ForIds, unlike getUoiMetadataFieldsForIds, even though both
			// return UoiMetaFields[].
			ret = (UoiMetaFields[]) (UoiMetaFields[]) super.executeEjbMethod(RETR_ASSET_META_FLDS_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}

		log.trace("<<getUoiMetaFields()");
		return ret;
	}
	
	/**
	 * Lock asset metadata and content.
	 * 
	 * @param assetId String
	 * @return StatMsg - Status message.
	 */
	public StatMsg lockAssetAndContent(String assetId, TSecCtx ctx) throws TUoiException {
		
		log.trace(">>lockAssetAndContent()");
		// Every lock and unlock call sends the same pair, a String asset id and the context, and
		// differs only in which bean name is used.
		Object[] params = new Object[] { assetId, ctx };
		StatMsg ret;
		try {
			// The StatMsg is returned without inspection; whatever outcome it carries is left to
			// the caller to check.
			ret = (StatMsg) super.executeEjbMethod(LOCK_ASSET_AND_CONTENT_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		log.trace("<<lockAssetAndContent()");
		return ret;
	}
	
	/**
	 * Lock asset content.
	 * 
	 * @param assetId String
	 * @return StatMsg - Status message.
	 */
	public StatMsg lockAssetContent(String assetId, TSecCtx ctx) throws TUoiException {
		
		log.trace(">>lockAssetContent()");
		Object[] params = new Object[] { assetId, ctx };
		StatMsg ret;
		try {
			// Same as lockAssetAndContent except for the bean name, which asks for a content-only
			// lock.
			ret = (StatMsg) super.executeEjbMethod(LOCK_ASSET_CONTENT_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		log.trace("<<lockAssetContent()");
		return ret;
	}
	/**
	 * Unlock asset metadata and content.
	 * 
	 * @param assetId String
	 * @return StatMsg - Status message.
	 */
	public StatMsg unlockAssetAndContent(String assetId, TSecCtx ctx) throws TUoiException {
		
		log.trace(">>unlockAssetAndContent()");
		Object[] params = new Object[] { assetId, ctx };
		StatMsg ret;
		try {
			// Releases what lockAssetAndContent requests; this class does not track which locks a
			// caller holds, so the pairing of lock and unlock calls is up to the caller.
			ret = (StatMsg) super.executeEjbMethod(UNLOCK_ASSET_AND_CONTENT_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		log.trace("<<unlockAssetAndContent()");
		return ret;
	}
	
	/**
	 * Unlock asset content.
	 * 
	 * @param assetId String
	 * @return StatMsg - Status message.
	 */
	public StatMsg unlockAssetContent(String assetId, TSecCtx ctx) throws TUoiException {
		
		log.trace(">>unlockAssetContent()");
		Object[] params = new Object[] { assetId, ctx };
		StatMsg ret;
		try {
			// Content-only counterpart of unlockAssetAndContent, matching lockAssetContent.
			ret = (StatMsg) super.executeEjbMethod(UNLOCK_ASSET_CONTENT_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		log.trace("<<unlockAssetContent()");
		return ret;
	}
	
	/**
	 * Lock asset metadata.
	 * 
	 * @param assetId String
	 * @return StatMsg - Status message.
	 */
	public StatMsg lockAssetMetadata(String assetId, TSecCtx ctx) throws TUoiException {
		
		log.trace(">>lockAssetMetadata()");
		Object[] params = new Object[] { assetId, ctx };
		StatMsg ret;
		try {
			// Metadata-only lock; retrieveEditableMetadataForAsset can also request locking
			// through its boolean flag.
			ret = (StatMsg) super.executeEjbMethod(LOCK_ASSET_METADATA_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		log.trace("<<lockAssetMetadata()");
		return ret;
	}
	
	/**
	 * Unlock asset metadata.
	 * 
	 * @param assetId String
	 * @return StatMsg - Status message.
	 */
	public StatMsg unlockAssetMetadata(String assetId, TSecCtx ctx) throws TUoiException {
		
		log.trace(">>unlockAssetMetadata()");
		Object[] params = new Object[] { assetId, ctx };
		StatMsg ret;
		try {
			// Matches lockAssetMetadata, with the StatMsg returned uninspected as in the other
			// lock calls.
			ret = (StatMsg) super.executeEjbMethod(UNLOCK_ASSET_METADATA_METHOD, params);
		} catch (BaseTeamsException e) {
			throw new TUoiException(e);
		}
		log.trace("<<unlockAssetMetadata()");
		return ret;
	}
	
	/**
	 * 
	 * @param modelId
	 * @param ctx
	 * @return Map
	 * @throws BaseTeamsException
	 */
	public Map getMetadataFieldIdToLegacyIdMapForModel(Integer modelId, TSecCtx ctx) 		throws BaseTeamsException {
		log.trace(">>getMetadataFieldIdToLegacyIdMapForModel()");
		Object[] params = new Object[] { modelId, ctx };
		// From here on, any BaseTeamsException reaches the caller without wrapping; the raw Map
		// carries no key or value types, so callers cast the entries themselves.
		Map ret = (Map) super.executeEjbMethod(GET_FIELD_ID_MAP_METHOD, params);
		log.trace("<<getMetadataFieldIdToLegacyIdMapForModel()");
		return ret;
	}
	
	/**
	 * 
	 * @param ctx
	 * @return Map
	 * @throws BaseTeamsException
	 */
	public Map retrieveLegacyIdToPromptMap(TSecCtx ctx) 		throws BaseTeamsException {
		log.trace(">>retrieveLegacyIdToPromptMap()");
		Object[] params = new Object[] { ctx };
		// The context is the only argument, so the bean receives a one-element array.
		Map ret = (Map) super.executeEjbMethod(RETRIEVE_ID_PROMPT_MAP_METHOD, params);
		log.trace("<<retrieveLegacyIdToPromptMap()");
		return ret;
	}
	
	/**
	 * 
	 * @param tableName
	 * @return CodeName[]
	 */
	public CodeName[] getMetadataStatusCodes(String tableName, TSecCtx ctx) throws BaseTeamsException {
		
		log.trace(">>getMetadataStatusCodes()");
		Object[] params = new Object[] { tableName, ctx };
		// tableName is forwarded without any check; a null or unknown name is left to the bean to
		// handle.
		CodeName [] codes = (CodeName []) (CodeName []) super.executeEjbMethod(GET_METADATA_STATUS_CODES_METHOD, params);
		log.trace("<<getMetadataStatusCodes()");
		return codes;
		
	}
	
	// the local service bean method names
	private static final String RETR_EDITABLE_META_FOR_MODEL_METHOD = "retrieveEditableMetadataForModel";

	
	/**
	 * This method will get the editable metadata for a model.
	 * @param modelId - Integer
	 * @param ctx - TSecCtx
	 * @return UoiMetadata
	 */
	public UoiMetadata retrieveEditableMetadataForModel(Integer modelId, TSecCtx ctx)
	throws BaseTeamsException {
		
		log.trace(">>retrieveEditableMetadataForModel()");
		Object[] params = new Object[] { modelId, ctx };
		// modelId is boxed already, so a null id goes into the array unchanged.
		UoiMetadata ret = (UoiMetadata) super.executeEjbMethod(
				RETR_EDITABLE_META_FOR_MODEL_METHOD, params);
		log.trace("<<retrieveEditableMetadataForModel()");
		return ret;
		
	}
	
	// the local service bean method names
	private static final String RETR_EDITABLE_META_FOR_ASSET_METHOD = "retrieveEditableMetadataForAsset";
	
	/**
	 * This method will get the editable metadata for an asset.
	 * @param assetId - AssetIdentifier
	 * @param lockMetadata - boolean
	 * @param ctx - TSecCtx
	 * @return UoiMetadata
	 */
	public UoiMetadata retrieveEditableMetadataForAsset(AssetIdentifier assetId, 
			boolean lockMetadata, TSecCtx ctx)
	throws BaseTeamsException {
		
		log.trace(">>retrieveEditableMetadataForAsset()");
		// The primitive flag is boxed because an Object[] cannot hold a boolean, and it sits
		// between the asset id and the context in the array.
		Object[] params = new Object[] { assetId, new Boolean(lockMetadata), ctx };
		UoiMetadata ret = (UoiMetadata) super.executeEjbMethod(
				RETR_EDITABLE_META_FOR_ASSET_METHOD, params);
		log.trace("<<retrieveEditableMetadataForAsset()");
		return ret;
		
	}
	
	// the local service bean method names
	private static final String RETRIEVE_ALL_SHORTCUTS_METHOD = "retrieveAllShortcuts";

	public Shortcut[] retrieveAllShortcuts(TSecCtx ctx)
		throws BaseTeamsException{
		
		log.trace(">>retrieveAllShortcuts()");
		Object[] params = new Object[] {ctx};
		// Takes only the context, so the shortcuts returned depend on nothing else passed from
		// here.
		Shortcut[] shortcuts = (Shortcut[])(Shortcut[]) super.executeEjbMethod(RETRIEVE_ALL_SHORTCUTS_METHOD, params);
		log.trace("<<retrieveAllShortcuts()");
		return shortcuts;	
	}
	
	// the local service bean method names
	private static final String RETRIEVE_MEMSHIP_ED_SHORTCUTS_METHOD = "retrieveMembershipEditableShortcuts";
	
	public Shortcut[] retrieveMembershipEditableShortcuts(TSecCtx ctx)
			throws BaseTeamsException{
			
			log.trace("<<<RetrieveAllShortcuts()");
			Object[] params = new Object[] {ctx};
			// The request shape matches retrieveAllShortcuts; only the bean name differs,
			// selecting the membership-editable shortcuts.
			Shortcut[] shortcuts = (Shortcut[])(Shortcut[]) super.executeEjbMethod(RETRIEVE_MEMSHIP_ED_SHORTCUTS_METHOD, params);
			log.trace(">>>RetrieveAllShortcuts()");
			return shortcuts;	
		}
	
	private static final String GET_PREVIEW_FILES = "getPreviewFiles";
	public PreviewFiles getPreviewFiles(AssetIdentifier assetId, TSecCtx ctx) throws BaseTeamsException {
		
		log.trace(">>getPreviewFiles()");
		Object[] params = new Object[] { assetId, ctx };
		// Unlike the lock methods, this takes an AssetIdentifier rather than a String id.
		PreviewFiles ret = (PreviewFiles) super.executeEjbMethod(GET_PREVIEW_FILES, params);
		log.trace("<<getPreviewFiles()");
		return ret;
		
	}
	
	// the local service bean method names
	private static final String DELETE_ASSET_LIST_METHOD = "deleteUois";

	public UoiManagement deleteUois(UoiManagement uoiManagement, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>deleteUois()");		
		// This and the later methods take a SecuritySession instead of a TSecCtx, and it is
		// forwarded in the same last position of the array.
		Object[] params = new Object[] {uoiManagement, session};		
		// The UoiManagement passed in and the one returned are separate references; callers should
		// use the returned object to see the outcome.
		UoiManagement ret = (UoiManagement) super.executeEjbMethod(DELETE_ASSET_LIST_METHOD, params);		
		log.trace("<<deleteUois()");
		return ret;
		
	}
	
	private static final String DELETE_ASSET_LIST_FOR_POS_METHOD = "deleteUoisForPos";
	public UoiManagement deleteUoisForPos(ListPositions listPos, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>deleteUoisForPos()");
		Object[] params = new Object[] {listPos, session};
		// Selects the assets by ListPositions instead of a UoiManagement, but returns a
		// UoiManagement like deleteUois.
		UoiManagement ret = (UoiManagement) super.executeEjbMethod(DELETE_ASSET_LIST_FOR_POS_METHOD, params);
		log.trace("<<deleteUoisForPos()");
		return ret;
	}

	private static final String UNDELETE_ASSET_LIST_METHOD = "undeleteUois";
	public UoiManagement undeleteUois(UoiManagement uoiManagement, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>undeleteUois()");
		Object[] params = new Object[] {uoiManagement, session};
		// Takes and returns the same types as deleteUois and purgeUois, so only the bean name sets
		// which operation runs.
		UoiManagement ret = (UoiManagement) super.executeEjbMethod(UNDELETE_ASSET_LIST_METHOD, params);
		log.trace("<<undeleteUois()");
		return ret;
	}

	// the local service bean method names
	private static final String PURGE_ASSET_LIST_METHOD = "purgeUois";
	public UoiManagement purgeUois(UoiManagement uoiManagement, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>purgeUois()");
		Object[] params = new Object[] {uoiManagement, session};
		// Same argument shape as deleteUois; the difference is entirely on the bean side.
		UoiManagement ret = (UoiManagement) super.executeEjbMethod(PURGE_ASSET_LIST_METHOD, params);
		log.trace("<<purgeUois()");
		return ret;
	}
	
	// the local service bean method names
	private static final String GET_LINKED_ITEMS_METHOD = "getLinkedItems";
	public LinkEndpt[] getLinkedItems(LinkedItemsRequest linkRequest, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>getLinkedItems()");		
		Object[] params = new Object[] { linkRequest, session };		
		// A null array returned by the bean passes through unchanged to the caller.
		LinkEndpt[] ret = (LinkEndpt[])(LinkEndpt[])
					super.executeEjbMethod(GET_LINKED_ITEMS_METHOD, params);		
		log.trace("<<getLinkedItems()");
		return ret;
	}
	
	// the local service bean method names
	private static final String GET_SRC_LINKS_METHOD = "getSrcLinks";
	public SrcLinksReply getSrcLinks(SrcLinksRequest request, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>getSrcLinks()");
		Object[] params = new Object[] { request, session };
		// The request and reply are single objects, so any paging or filtering lives inside
		// SrcLinksRequest rather than in this signature.
		SrcLinksReply ret = (SrcLinksReply) super.executeEjbMethod(GET_SRC_LINKS_METHOD, params);
		log.trace("<<getSrcLinks()");
		return ret;
	}
	
	// the local service bean method names
	private static final String SAVE_LINK_INFO_METHOD = "saveLinkInfo";
	public void saveLinkInfo(SrcRelation linkInfo, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>saveLinkInfo()");
		Object[] params = new Object[] { linkInfo, session };
		// The result of the bean call is ignored; failure is reported only through
		// BaseTeamsException.
		super.executeEjbMethod(SAVE_LINK_INFO_METHOD, params);
		log.trace("<<saveLinkInfo()");
	}

	// the local service bean method names
	private static final String ADD_LINK_INFO_METHOD = "addLinkInfo";
	public void addLinkInfo(SrcRelation linkInfo, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>addLinkInfo()");
		Object[] params = new Object[] { linkInfo, session };
		// Same SrcRelation and session pair as saveLinkInfo; only the bean name differs.
		super.executeEjbMethod(ADD_LINK_INFO_METHOD, params);
		log.trace("<<addLinkInfo()");
	}
	
	// the local service bean method names
	private static final String REMOVE_LINK_INFO_METHOD = "removeLinkInfo";
	public void removeLinkInfo(SrcRelation linkInfo, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>removeLinkInfo()");
		Object[] params = new Object[] { linkInfo, session };
		// Completes the save, add and remove trio, which all share one argument shape and return
		// nothing.
		super.executeEjbMethod(REMOVE_LINK_INFO_METHOD, params);
		log.trace("<<removeLinkInfo()");
	}

	// the local service bean method names
	private static final String GET_UOI_CONTENT_DATA_METHOD = "getUoiContentData";
	public UoiContentData[] getUoiContentData(AssetIdentifier[] assetIds, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>getUoiContentData()");
		Object[] params = new Object[] { assetIds, session };
		// The AssetIdentifier[] goes as a single array element, giving one UoiContentData[] reply
		// for the whole batch.
		UoiContentData[] ret = (UoiContentData[])
				(UoiContentData[]) super.executeEjbMethod(GET_UOI_CONTENT_DATA_METHOD,
						params);
		log.trace("<<getUoiContentData()");
		return ret;
	}
	
	private static final String PREPARE_SET_FOR_VIEW_METHOD = "prepareSetForView";
	public ViewInfo prepareSetForView(Long assetList, SecuritySession session) throws BaseTeamsException {
		log.trace(">>prepareSetForView()");
		// assetList is sent as a single Long, not as a collection of ids.
		Object params[] = new Object[] {assetList, session};
		ViewInfo ret = (ViewInfo)super.executeEjbMethod(PREPARE_SET_FOR_VIEW_METHOD, params);
		log.trace("<<prepareSetForView()");
		return ret;
	}
	
	private static final String RETRIEVE_LEGACY_TM_METHOD = "retrieveLegacyIdToModelIdMap";
	public Map<Integer,TeamsIdentifier> retrieveLegacyIdToModelIdMap(SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveLegacyIdToModelIdMap()");
		Object params[] = new Object[] {session};
		// The generic cast is unchecked at runtime; a map holding other key or value types passes
		// here and fails only when its entries are read as Integer and TeamsIdentifier.
		Map<Integer,TeamsIdentifier> ret = (Map<Integer,TeamsIdentifier>)super.executeEjbMethod(RETRIEVE_LEGACY_TM_METHOD, params);
		log.trace("<<retrieveLegacyIdToModelIdMap()");
		return ret;
		
	}
	
	private static final String RETRIEVE_LEGACY_TF_METHOD = "retrieveLegacyIdToFieldIdMap";
	public Map<Integer,TeamsIdentifier> retrieveLegacyIdToFieldIdMap(SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveLegacyIdToFieldIdMap()");
		Object params[] = new Object[] {session};
		// Same shape as retrieveLegacyIdToModelIdMap, with the same unchecked generic cast.
		Map<Integer,TeamsIdentifier> ret = (Map<Integer,TeamsIdentifier>)super.executeEjbMethod(RETRIEVE_LEGACY_TF_METHOD, params);
		log.trace("<<retrieveLegacyIdToFieldIdMap()");
		return ret;		
	}
	
	private static final String PERFORM_BULK_EDIT_METHOD = "performBulkEdit";
	public BulkEditStatus performBulkEdit(AssetIdentifier[] assetIds, PropertyRules propRules, SecuritySession session) throws BaseTeamsException {
		log.trace(">>performBulkEdit()");
		Object params[] = new Object[] {assetIds, propRules, session};
		// The assets and the PropertyRules go out in one call, and the outcome comes back as a
		// single BulkEditStatus for the whole batch.
		BulkEditStatus ret = (BulkEditStatus)super.executeEjbMethod(PERFORM_BULK_EDIT_METHOD, params);
		log.trace("<<performBulkEdit()");
		return ret;
		
	}
	
	private static final String GET_TABLE_COLUMN_TO_FIELD_MAP_METHOD = "getTableColumnToFieldMap";
	public Map<String, MetadataField> getTableColumnToFieldMap(SecuritySession session) throws BaseTeamsException {
		log.trace(">>getTableColumnToFieldMap()");
		Object params[] = new Object[] {session};
		// Unchecked generic cast, as with the legacy id maps: the String keys and MetadataField
		// values are only checked when they are used.
		Map<String, MetadataField> ret = (Map<String, MetadataField>)super.executeEjbMethod(GET_TABLE_COLUMN_TO_FIELD_MAP_METHOD, params);
		log.trace("<<getTableColumnToFieldMap()");
		return ret;		
	}
	
	private static final String CONTENT_DELETE_UOIS = "contentDeleteUois";
	public UoiManagement contentDeleteUois(UoiManagement uoiManagement, SecuritySession session)
	throws BaseTeamsException {
		log.trace(">>selectiveDeleteUois()");
		Object[] params = new Object[] {uoiManagement, session};
		// Takes and returns UoiManagement like deleteUois, but uses the content-delete bean name.
		UoiManagement ret = (UoiManagement) super.executeEjbMethod(CONTENT_DELETE_UOIS, params);
		log.trace("<<selectiveDeleteUois()");
		return ret;
	}
	
	private static final String DELETE_UOIS_VERSIONS = "deleteUoisVersions";
	public UoiManagement deleteUoisVersions(UoiManagement uoiMgmt, SecuritySession session)
	throws BaseTeamsException {
		log.trace(">>deleteUoisVersion()");
		Object[] params = new Object[] {uoiMgmt, session};
		// Version-level counterpart of deleteUois, with the same UoiManagement in and out.
		UoiManagement ret = (UoiManagement) super.executeEjbMethod(DELETE_UOIS_VERSIONS, params);
		log.trace("<<deleteUoisVersion()");
		return ret;
	}
	
	private static final String UNDELETE_UOIS_VERSIONS = "unDeleteUoisVersions";	
	public UoiManagement unDeleteUoisVersions(UoiManagement uoiMgmt, SecuritySession session)
	throws BaseTeamsException {
		log.trace(">>unDeleteUoisVersions()");
		Object[] params = new Object[] {uoiMgmt, session};
		// Reverses deleteUoisVersions, using the same argument shape.
		UoiManagement ret = (UoiManagement) super.executeEjbMethod(UNDELETE_UOIS_VERSIONS, params);
		log.trace("<<unDeleteUoisVersions()");
		return ret;
	}
	
	private static final String CONTENT_DELETE_UOIS_VERSIONS = "contentDeleteUoisVersions";
	public UoiManagement contentDeleteUoisVersions(UoiManagement uoiMgmt, SecuritySession session)
	throws BaseTeamsException {
		log.trace(">>unDeleteUoisVersions()");
		Object[] params = new Object[] {uoiMgmt, session};
		// Version-level counterpart of contentDeleteUois.
		UoiManagement ret = (UoiManagement) super.executeEjbMethod(CONTENT_DELETE_UOIS_VERSIONS, params);
		log.trace("<<unDeleteUoisVersions()");
		return ret;
	}
	
	private static final String IS_SELECTIVE_DELETE = "isSelectiveDelete";	
	public Boolean isSelectiveDelete(AssetIdentifier assetID, SecuritySession session)
	throws BaseTeamsException {
		log.trace(">>isSelDelete()");
		Object[] params = new Object[] { assetID, session};
		// A null result from the bean makes booleanValue() below throw NullPointerException;
		// otherwise the primitive is boxed again to fit the Boolean return type, so callers never
		// receive null from this method.
		Boolean isdelete = (Boolean) super.executeEjbMethod(IS_SELECTIVE_DELETE, params);
		log.trace("<<isSelDelete()");
		return isdelete.booleanValue();
	}
	
	
}
