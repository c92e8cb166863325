package com.eldanex.content.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.AssetContentType;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.content.ContentManagerInfo;
import com.eldanex.content.ContentStorageProvider;
import com.eldanex.content.ContentStorageType;
import com.eldanex.content.FileExtension;
import com.eldanex.content.MimeType;
import com.eldanex.content.MimeTypes;
import com.eldanex.content.interfaces.ContentService;
import com.eldanex.content.interfaces.ContentServiceLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Content Services.
 */
public class ContentServices extends BaseServices {

	private static final Log log = LogFactory.getLog(ContentServices.class);
	/** static instance. */
	public final static ContentServices _instance = new ContentServices();
	/**
	 * Each constant is the name of a method on ContentService and ContentServiceLocal, handed to
	 * executeEjbMethod as a string, so it must match the interface method name exactly. Renaming
	 * an interface method without changing its constant here breaks only at run time, not at
	 * compile time.
	 */
	public static final String CREATE_FILE_EXTENSION = "createFileExtension";
	public static final String UPDATE_FILE_EXTENSION = "updateFileExtension";
	public static final String DELETE_FILE_EXTENSION = "deleteFileExtension";
	public static final String CREATE_MIME_TYPE = "createMimeType";
	public static final String UPDATE_MIME_TYPE = "updateMimeType";
	public static final String DELETE_MIME_TYPE = "deleteMimeType";
	public static final String RETRIEVE_FILE_EXT_FOR_MIME = "retrieveFileExtensionListForMimeType";
	public static final String RETRIEVE_MIME_TYPE_LIST = "retrieveMimeTypeList";
	public static final String RETRIEVE_MIME_TYPE_BY_NAME = "retrieveMimeTypeByName";
	public static final String RETRIEVE_ALL_FILE_EXTENSIONS = "retrieveAllFileExtensions";
	public static final String RETRIEVE_ALL_MIME_TYPES = "retrieveAllMimeTypes";
	public static final String COMPUTE_FILE_CHECK_SUM = "computeFileChecksum";
	public static final String COMPUTE_ASSET_CHECKSUM_AND_STORE = "computeAssetChecksumAndStore";
	public static final String COMPUTE_ALL_ASSET_CHECKSUM_AND_STORE = "computeAllAssetChecksumAndStore";
	public static final String RETRIEVE_CONTENT_MANAGER_INFO_MAP = "retrieveContentManagerInfoMap";
	public static final String RETRIEVE_CONTENT_MANAGER_INFO_BY_ID = "retrieveContentManagerInfoById";
	public static final String CREATE_CONTENT_MANAGER = "createContentManager";
	public static final String UPDATE_CONTENT_MANAGER = "updateContentManager";
	public static final String DELETE_CONTENT_MANAGER = "deleteContentManager";
	public static final String RETRIEVE_ALL_CONTENT_STORAGE_PROVIDERS = "retrieveAllContentStorageProviders";
	public static final String RETRIEVE_CONTENT_STORAGE_PROVIDER_BY_ID = "retrieveContentStorageProviderById";
	public static final String RETRIEVE_ALL_CONTENT_STORAGE_TYPES = "retrieveAllContentStorageTypes";
	public static final String RETRIEVE_CONTENT_STORAGE_TYPE_BY_ID = "retrieveContentStorageTypeById";
	public static final String VALIDATE_CONTENT_MANAGER_CONNECTION = "validateContentManagerConnection";
	public static final String RETRIEVE_EXTENSIONS_FOR_MIMETYPE = "retrieveExtensionsForMimeType";
	/**
	 * These constants are private because only this class dispatches them. Their values must still
	 * match the interface method names exactly.
	 */
	private static final String CREATE_ASSET_CONTENT_TYPE = "createAssetContentType";
	private static final String UPDATE_ASSET_CONTENT_TYPE = "updateAssetContentType";
	private static final String DELETE_ASSET_CONTENT_TYPE = "deleteAssetContentType";
	private static final String RETRIEVE_ASSET_CONTENT_TYPE_INFO = "retrieveAssetContentType";
	private static final String SEARCH_MIME_TYPE = "searchMimeType";
	private static final String SEARCH_ASSET_CONTENT_TYPE = "searchContentType";

	/**
	 * Instantiates a new ContentServices.
	 */
	private ContentServices() {
		// This registers both the local and the remote bean interfaces with BaseServices. Every
		// constant passed to executeEjbMethod must name a method declared on both interfaces,
		// since they carry the same signatures.
		super(ContentServiceLocal.class, ContentService.class);
	}

	/**
	 * Accesses the singleton object of ContentServices.
	 * 
	 * @return The singleton object of ContentServices
	 */
	public final static ContentServices getInstance() {
		// The instance is built eagerly in a static field and the constructor is private, so every
		// caller shares one dispatcher. Nothing here holds per-call state, so sharing it needs no
		// locking in this class.
		return _instance;
	}

	/**
	 * Create file extension.
	 * @param fileExtList List of FileExtension objects.
	 * @param session SecuritySession object
	 * @throws BaseTeamsException 
	 */
	public void createFileExtension(List<FileExtension> fileExtList, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>createFileExtension");
		// The array order must follow the parameter order of the interface method, here the list
		// first and the session last. Swapping them would send the session where the list is
		// expected.
		Object[] params = { fileExtList, session };
		super.executeEjbMethod(CREATE_FILE_EXTENSION, params);
		log.debug("<<<createFileExtension");
	}

	/**
	 * Update file extension.
	 * @param fileExtList List of FileExtension objects
	 * @param session SecuritySession object
	 * @throws BaseTeamsException 
	 */
	public void updateFileExtension(List<FileExtension> fileExtList, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>updateFileExtension");
		Object[] params = { fileExtList, session };
		super.executeEjbMethod(UPDATE_FILE_EXTENSION, params);
		log.debug("<<<updateFileExtension");
	}

	/**
	 * Delete file extension.
	 * @param extList String list of extensions to be deleted.
	 * @param session SecuritySession object
	 * @throws BaseTeamsException 
	 */
	public void deleteFileExtension(List<String> extList, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>deleteFileExtension");
		Object[] params = { extList, session };
		super.executeEjbMethod(DELETE_FILE_EXTENSION, params);
		log.debug("<<<deleteFileExtension");
	}

	/**
	 * Create mime type.
	 * @param mimeTypeList List of MimeType objects to be created.
	 * @param session SecuritySession object
	 * @throws BaseTeamsException 
	 */
	public void createMimeType(List<MimeType> mimeTypeList, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>createMimeType");
		Object[] params = { mimeTypeList, session };
		super.executeEjbMethod(CREATE_MIME_TYPE, params);
		log.debug("<<<createMimeType");
	}

	/**
	 * Update mime type.
	 * @param mimeTypeList List of MimeType objects to be updated.
	 * @param session SecuritySession object
	 * @throws BaseTeamsException 
	 */
	public void updateMimeType(List<MimeType> mimeTypeList, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>updateMimeType");
		Object[] params = { mimeTypeList, session };
		super.executeEjbMethod(UPDATE_MIME_TYPE, params);
		log.debug("<<<updateMimeType");
	}

	/**
	 * Delete mime type.
	 * @param mimeList List of mime type names to be deleted.
	 * @param session SecuritySession object
	 * @throws BaseTeamsException 
	 */
	public void deleteMimeType(List<String> mimeList, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>deleteMimeType");
		Object[] params = { mimeList, session };
		super.executeEjbMethod(DELETE_MIME_TYPE, params);
		log.debug("<<<deleteMimeType");
	}

	/**
	 * Retrieve file extension list for mime type.
	 * @param mimeTypeName The name of mime type.
	 * @param session  SecuritySession object
	 * @return List of File Extensions for the particular mime type.
	 * @throws BaseTeamsException 
	 */
	@SuppressWarnings("unchecked")
	public List<FileExtension> retrieveFileExtensionListForMimeType(
			String mimeTypeName, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>retrieveFileExtensionListForMimeType");
		Object[] params = { mimeTypeName, session };
		// The bean result comes back as Object, and the cast checks only that it is a List. The
		// element type is not checked, so a wrong element shows up later as a ClassCastException
		// at the caller.
		List<FileExtension> fileExtList =(List<FileExtension>) super.executeEjbMethod(
				RETRIEVE_FILE_EXT_FOR_MIME, params);
		log.debug("<<<retrieveFileExtensionListForMimeType");
		return fileExtList;
	}

	/**
	 * Retrieve mime type list.
	 * @param session SecuritySession object
	 * @return List of Mime Types.
	 * @throws BaseTeamsException 
	 */
	@SuppressWarnings("unchecked")
	public List<MimeType> retrieveMimeTypeList(SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>retrieveMimeTypeList");
		// The session is the only argument, so the array has one element to match the
		// one-parameter interface method.
		Object[] params = { session };
		List<MimeType> mimeTypeList = (List<MimeType>) super.executeEjbMethod(
				RETRIEVE_MIME_TYPE_LIST, params);
		log.debug("<<<retrieveMimeTypeList");
		return mimeTypeList;
	}

	/**
	 * Retrieve mime type by name.
	 * @param mimeTypeName Name of the mime type.
	 * @param session SecuritySession object
	 * @return MimeType
	 * @throws BaseTeamsException 
	 */
	public MimeType retrieveMimeTypeByName(String mimeTypeName,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>retrieveMimeTypeByName");
		Object[] params = { mimeTypeName, session };
		// A plain cast passes a null result straight through to the caller. What the bean returns
		// for an unknown name is decided by the bean, not here.
		MimeType mimeType = (MimeType) super.executeEjbMethod(
				RETRIEVE_MIME_TYPE_BY_NAME, params);
		log.debug("<<<retrieveMimeTypeByName");
		return mimeType;
	}

	/**
	 * Retrieve all file extensions.
	 * @param session SecuritySession object
	 * @return Map of extension to FileExtension.
	 * @throws BaseTeamsException 
	 */
	@SuppressWarnings("unchecked")
	public Map<String, FileExtension> retrieveAllFileExtensions(SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>retrieveAllFileExtensions");
		Object[] params = { session };
		// The interface declares a raw Map, and this method narrows it to Map<String,
		// FileExtension> by an unchecked cast. Keys and values are not checked at this point.
		Map<String, FileExtension> fe = (Map<String, FileExtension>) super.executeEjbMethod(
				RETRIEVE_ALL_FILE_EXTENSIONS, params);
		log.debug("<<<retrieveAllFileExtensions");
		return fe;
	}

	/**
	 * Retrieve file extensions for a mime type.
	 * @param mimeType Mime type.
	 * @param session SecuritySession object
	 * @return List of extensions.
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public List<String> retrieveExtensionsForMimeType(String mimeType,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>> retrieveExtensionsForMimeType");
		Object[] params = { mimeType, session };
		// The bean returns extension strings, unlike retrieveFileExtensionListForMimeType, which
		// returns FileExtension objects for the same mime type.
		List<String> ret = (List<String>) super.executeEjbMethod(
				RETRIEVE_EXTENSIONS_FOR_MIMETYPE, params);
		log.debug("<<< retrieveExtensionsForMimeType");
		return ret;
	}

	/**
	 * Retrieve all mime types.
	 * @param session SecuritySession object
	 * @return MimeTypes containing a list of MimeType objects 
	 * @throws BaseTeamsException 
	 */
	public MimeTypes retrieveAllMimeTypes(SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>retrieveAllMimeTypes");
		Object[] params = { session };
		// MimeTypes is a single container object rather than a List, so the cast is to the wrapper
		// type.
		MimeTypes mt = (MimeTypes) super.executeEjbMethod(
				RETRIEVE_ALL_MIME_TYPES, params);
		log.debug("<<<retrieveAllMimeTypes");
		return mt;
	}

	/**
	 * Create content types.
	 * @param contentTypeList List of AssetContentType objects to be created.
	 * @param session SecuritySession object
	 * @throws BaseTeamsException
	 */
	public void createAssetContentType(List<AssetContentType> contentTypeList,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>createAssetContentType");
		Object[] params = { contentTypeList, session };
		super.executeEjbMethod(CREATE_ASSET_CONTENT_TYPE, params);
		log.debug("<<<createAssetContentType");
	}

	/**
	 * Update content types.
	 * @param contentTypeList List of AssetContentType objects to be updated.
	 * @param session SecuritySession object
	 * @throws BaseTeamsException
	 */
	public void updateAssetContentType(List<AssetContentType> contentTypeList,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>updateAssetContentType");
		Object[] params = { contentTypeList, session };
		super.executeEjbMethod(UPDATE_ASSET_CONTENT_TYPE, params);
		log.debug("<<<updateAssetContentType");
	}

	/**
	 * Delete content type.
	 * @param codeList List of contentType code to be deleted.
	 * @param session SecuritySession object
	 * @throws BaseTeamsException
	 */
	public void deleteAssetContentType(List<String> codeList,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>deleteAssetContentType");
		Object[] params = { codeList, session };
		super.executeEjbMethod(DELETE_ASSET_CONTENT_TYPE, params);
		log.debug("<<<deleteAssetContentType");
	}

	/**
	 * Retrieve content type.
	 * @param code Code for a asset type
	 * @param session SecuritySession object
	 * @return AssetContentType
	 * @throws BaseTeamsException
	 */
	public AssetContentType retrieveAssetContentType(String code,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>retrieveAssetContentDetails");
		Object[] params = { code, session };
		// The cast uses RETRIEVE_ASSET_CONTENT_TYPE_INFO, whose value is the interface method name
		// retrieveAssetContentType. The names in the log lines around it differ from that method
		// name.
		AssetContentType contentType = (AssetContentType) super.executeEjbMethod(
				RETRIEVE_ASSET_CONTENT_TYPE_INFO, params);
		log.debug("<<<retrieveAssetContentDetails");
		return contentType;
	}

	/**
	 * Compute assets checksum and store it.
	 * @param assetIds Asset Identifiers.
	 * @param session SecuritySession
	 * @throws BaseTeamsException
	 */
	public void computeAssetChecksumAndStore(AssetIdentifier[] assetIds, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>computeAssetChecksumAndStore");
		// The array is passed as one element of params, not spread out, so the bean receives it
		// whole as its first argument.
		Object[] params = { assetIds, session};
		super.executeEjbMethod(
				COMPUTE_ASSET_CHECKSUM_AND_STORE, params);
		log.debug("<<<computeAssetChecksumAndStore");
	}
	
	/**
	 * Compute all assets checksum and store it, processing the assets
	 * in batches of the given size.
	 * @param batchSize Number of assets per batch.
	 * @param session SecuritySession
	 * @throws BaseTeamsException
	 */
	public void computeAllAssetChecksumAndStore(int batchSize, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>ComputeAllAssetChecksumAndStore");
		// This method takes a primitive int, but both interfaces declare the parameter as Integer.
		// The value is boxed explicitly so the Object[] carries an Integer. A batch size of zero
		// or less is passed on unchanged, and how the bean handles it is not decided here.
		Object[] params = { new Integer(batchSize), session};
		super.executeEjbMethod(
				COMPUTE_ALL_ASSET_CHECKSUM_AND_STORE, params);
		log.debug("<<<ComputeAllAssetChecksumAndStore");
	}

	/**
	 * Retrieves named content areas.
	 * @param session SecuritySession
	 * @return Map containing the named content areas
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> retrieveNamedContentAreas(SecuritySession session)
			throws BaseTeamsException {
		// This method logs at trace level, while most methods here log at debug, so its entry and
		// exit lines appear only when trace is enabled.
		log.trace(">>retrieveNamedContentAreas()");
		Object[] params = { session };
		// Unlike the other methods, this one names the bean method with a literal rather than a
		// constant. Renaming the interface method means editing this string as well.
		Map<String, String> ret = (Map<String, String>) super.executeEjbMethod(
				"retrieveNamedContentAreas", params);
		log.trace("<<retrieveNamedContentAreas()");
		return ret;
	}

	/**
	 * Retrieve content manager information map.
	 * @param session SecuritySession
	 * @return Map of key object TeamsIdentifier and value object ContentManagerInfo 
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public Map<TeamsIdentifier, ContentManagerInfo> retrieveContentManagerInfoMap(SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>retrieveContentManagerInfoMap()");
		Object[] params = { session };
		// The map is keyed by the content manager's TeamsIdentifier. The cast does not check key
		// or value types.
		Map<TeamsIdentifier, ContentManagerInfo> infoList = (Map<TeamsIdentifier, ContentManagerInfo>) super
				.executeEjbMethod(RETRIEVE_CONTENT_MANAGER_INFO_MAP, params);
		log.debug("<<retrieveContentManagerInfoMap()");
		return infoList;
	}

	/**
	 * Retrieve content manager information by teams id.
	 * @param contentManagerId TeamsIdentifier
	 * @param session SecuritySession
	 * @return ContentManagerInfo
	 * @throws BaseTeamsException
	 */
	public ContentManagerInfo retrieveContentManagerInfoById(TeamsIdentifier contentManagerId, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>retrieveContentManagerInfoById()");
		Object[] params = { contentManagerId, session };
		// The identifier must be the first element to match
		// retrieveContentManagerInfoById(TeamsIdentifier, SecuritySession).
		ContentManagerInfo contentManagerInfo = (ContentManagerInfo) super.executeEjbMethod(RETRIEVE_CONTENT_MANAGER_INFO_BY_ID, params);
		log.debug("<<retrieveContentManagerInfoById()");
		return contentManagerInfo;
	}

	/**
	 * Create content manager for ContentManagerInfo list passed.
	 * @param contentManagerInfoList
	 *            List of object ContentManagerInfo
	 * @param session SecuritySession
	 * @throws BaseTeamsException
	 */
	public void createContentManager(List<ContentManagerInfo> contentManagerInfoList, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>createContentManager()");
		// The whole list goes to the bean in one call, so any batching or all-or-nothing handling
		// of the entries is up to the bean.
		Object[] params = { contentManagerInfoList, session };
		super.executeEjbMethod(CREATE_CONTENT_MANAGER, params);
		log.debug("<<createContentManager()");
	}

	/**
	 * Update content manager for ContentManagerInfo list passed.
	 * @param contentManagerInfoList
	 *          List of object ContentManagerInfo
	 * @param session SecuritySession
	 * @throws BaseTeamsException
	 */
	public void updateContentManager(List<ContentManagerInfo> contentManagerInfoList, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>updateContentManager()");
		Object[] params = { contentManagerInfoList, session };
		super.executeEjbMethod(UPDATE_CONTENT_MANAGER, params);
		log.debug("<<updateContentManager()");
	}

	/**
	 * Delete content manager for contentManagerId passed.
	 * @param contentManagerId TeamsIdentifier
	 * @param session SecuritySession
	 * @throws BaseTeamsException
	 */
	public void deleteContentManager(TeamsIdentifier contentManagerId, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>deleteContentManager()");
		// Deleting takes a single identifier, while creating and updating take lists.
		Object[] params = { contentManagerId, session };
		super.executeEjbMethod(DELETE_CONTENT_MANAGER, params);
		log.debug("<<deleteContentManager()");
	}

	/**
	 * Retrieve all content storage providers.
	 * @param session SecuritySession
	 * @return List<ContentStorageProvider>
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public List<ContentStorageProvider> retrieveAllContentStorageProviders(SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>retrieveAllContentStorageProviders()");
		Object[] params = { session };
		// The cast is unchecked, and a null result from the bean is returned as is.
		List<ContentStorageProvider> storageProvidersList = (List<ContentStorageProvider>) super
				.executeEjbMethod(RETRIEVE_ALL_CONTENT_STORAGE_PROVIDERS, params);
		log.debug("<<retrieveAllContentStorageProviders()");
		return storageProvidersList;
	}

	/**
	 * Retrieve content storage provider by teams id.
	 * @param contentStorageProviderId TeamsIdentifier
	 * @param session SecuritySession
	 * @return ContentStorageProvider
	 * @throws BaseTeamsException
	 */
	public ContentStorageProvider retrieveContentStorageProviderById(TeamsIdentifier contentStorageProviderId,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>retrieveContentStorageProviderById()");
		Object[] params = { contentStorageProviderId, session };
		ContentStorageProvider storageProvider = (ContentStorageProvider) super
				.executeEjbMethod(RETRIEVE_CONTENT_STORAGE_PROVIDER_BY_ID, params);
		log.debug("<<retrieveContentStorageProviderById()");
		return storageProvider;
	}

	/**
	 * Retrieves all content storage provider types.
	 * @param session SecuritySession
	 * @return List<ContentStorageType>
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public List<ContentStorageType> retrieveAllContentStorageTypes(SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>retrieveAllContentStorageTypes()");
		Object[] params = { session };
		List<ContentStorageType> storageTypeList = (List<ContentStorageType>) super.executeEjbMethod(RETRIEVE_ALL_CONTENT_STORAGE_TYPES,
				params);
		log.debug("<<retrieveAllContentStorageTypes()");
		return storageTypeList;
	}

	/**
	 * Retrieve content storage type by id.
	 * @param storageTypeId TeamsIdentifier
	 * @param session SecuritySession
	 * @return ContentStorageType
	 * @throws BaseTeamsException
	 */
	public ContentStorageType retrieveContentStorageTypeById(TeamsIdentifier storageTypeId, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>retrieveContentStorageTypeById()");
		Object[] params = { storageTypeId, session };
		ContentStorageType entity = (ContentStorageType) super.executeEjbMethod(RETRIEVE_CONTENT_STORAGE_TYPE_BY_ID, params);
		log.debug("<<retrieveContentStorageTypeById()");
		return entity;
	}

	/**
	 * Validates if the content manager connection is valid or not.
	 * @param contentManagerInfo ContentManagerInfo to validate.
	 * @param session SecuritySession
	 * @return Boolean indicating if the connection is valid
	 * @throws BaseTeamsException
	 */
	public Boolean validateContentManagerConnection(ContentManagerInfo contentManagerInfo,
			SecuritySession session) throws BaseTeamsException {
		Boolean connectionStatus = new Boolean(Boolean.FALSE);
		log.debug(">>validateContentManagerConnection()");
		Object[] params = { contentManagerInfo, session };
		// The initial value is replaced by whatever the bean returns, including null. Callers that
		// unbox the result should allow for null.
		connectionStatus = (Boolean) super.executeEjbMethod(
				VALIDATE_CONTENT_MANAGER_CONNECTION, params);
		log.debug("<<validateContentManagerConnection()");
		return connectionStatus;
	}

	/**
	 * Search MimeType list by the search string.
	 * @param mimeTypeSearchString String to search for.
	 * @param session SecuritySession 
	 * @return List of MimeType objects.
	 * @throws BaseTeamsException
	 */
	public List<MimeType> searchMimeType(String mimeTypeSearchString,
			SecuritySession session) throws BaseTeamsException {
		// This method logs at trace level, unlike searchContentType, which logs at debug.
		log.trace(">>searchMimeType()");
		List<MimeType> mimeTypesSearchResult = new ArrayList<MimeType>();
		Object[] params = { mimeTypeSearchString, session };
		// The list assigned above is replaced by the bean result, so an empty list is not
		// guaranteed when the bean returns null.
		mimeTypesSearchResult = (List<MimeType>) super.executeEjbMethod(SEARCH_MIME_TYPE, params);
		log.trace("<<searchMimeType()");
		return mimeTypesSearchResult;
	}

	/**
	 * Search AssetContentType list by the search string.
	 * @param searchString String to search for.
	 * @param session SecuritySession 
	 * @return List of AssetContentType objects.
	 * @throws BaseTeamsException
	 */
	public List<AssetContentType> searchContentType(String searchString,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>searchContentType");
		Object[] params = { searchString, session };
		// There is no @SuppressWarnings on this method, so this unchecked cast raises a compiler
		// warning. It behaves the same as the annotated casts elsewhere.
		List<AssetContentType> contentTypes = (List<AssetContentType>) super.executeEjbMethod(SEARCH_ASSET_CONTENT_TYPE, params);
		log.debug("<<searchContentType");
		return contentTypes;
	}
}
