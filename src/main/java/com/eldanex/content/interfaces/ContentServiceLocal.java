package com.eldanex.content.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.AssetContentType;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.content.ContentManagerInfo;
import com.eldanex.content.ContentStorageProvider;
import com.eldanex.content.ContentStorageType;
import com.eldanex.content.FileExtension;
import com.eldanex.content.MimeType;
import com.eldanex.content.MimeTypes;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

/**
 * The local content service bean.
 */
public interface ContentServiceLocal extends TeamsSessionBeanLocal {

	/**
	 * Create a file extension.
	 * 
	 * @param fileExtList
	 *            The file extension list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void createFileExtension(List<FileExtension> fileExtList, SecuritySession session) throws BaseTeamsException;

	/**
	 * Update file extension.
	 * 
	 * @param fileExtList
	 *            The file extension list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void updateFileExtension(List<FileExtension> fileExtList, SecuritySession session) throws BaseTeamsException;

	/**
	 * Delete extension.
	 * 
	 * @param extList
	 *            The extension list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void deleteFileExtension(List<String> extList, SecuritySession session) throws BaseTeamsException;

	/**
	 * Create mime type.
	 * 
	 * @param mimeTypeList
	 *            The mime type list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void createMimeType(List<MimeType> mimeTypeList, SecuritySession session) throws BaseTeamsException;

	/**
	 * Update mime type.
	 * 
	 * @param mimeTypeList
	 *            The mime type list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void updateMimeType(List<MimeType> mimeTypeList, SecuritySession session) throws BaseTeamsException;

	/**
	 * Delete mime type.
	 * 
	 * @param mimeList
	 *            The mime list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void deleteMimeType(List<String> mimeList, SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieve file extension list for mime type.
	 * 
	 * @param mimeTypeName
	 *            The name of mime type.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public List<FileExtension> retrieveFileExtensionListForMimeType(String mimeTypeName, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Retrieve mime type list.
	 * 
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public List<MimeType> retrieveMimeTypeList(SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieve mime type by name.
	 * 
	 * @param mimeTypeName
	 *            The mime type name.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public MimeType retrieveMimeTypeByName(String mimeTypeName, SecuritySession session) throws BaseTeamsException;

	/**
	 * Create content type.
	 * 
	 * @param contentTypeList
	 *            The asset content type list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void createAssetContentType(List<AssetContentType> contentTypeList, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Update content type.
	 * 
	 * @param contentTypeList
	 *            The asset content type list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void updateAssetContentType(List<AssetContentType> contentTypeList, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Delete content type.
	 * 
	 * @param codeList
	 *            The code list.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void deleteAssetContentType(List<String> codeList, SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieve content type.
	 * 
	 * @param code
	 *            The asset content type code.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public AssetContentType retrieveAssetContentType(String code, SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieve all file extensions.
	 * 
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public Map retrieveAllFileExtensions(SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieve all mime types.
	 * 
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public MimeTypes retrieveAllMimeTypes(SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieve named content areas.
	 * 
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public Map retrieveNamedContentAreas(SecuritySession session) throws BaseTeamsException;

	/**
	 * Compute asset checksum and store.
	 * 
	 * @param assetIds
	 *            The list of asset identifiers.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void computeAssetChecksumAndStore(AssetIdentifier[] assetIds, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Compute all asset checksum and store.
	 * 
	 * @param batchSize
	 *            The batch size.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void computeAllAssetChecksumAndStore(Integer batchSize, SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieve content manager information map.
	 * 
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public Map<TeamsIdentifier, ContentManagerInfo> retrieveContentManagerInfoMap(SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Retrieve content manager information by id.
	 * 
	 * @param contentManagerId
	 *            The Teams identifier.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public ContentManagerInfo retrieveContentManagerInfoById(TeamsIdentifier contentManagerId, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Create content manager.
	 * 
	 * @param contentManagerInfoList
	 *            The list of content manager information.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void createContentManager(List<ContentManagerInfo> contentManagerInfoList, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Update content manager.
	 * 
	 * @param contentManagerInfoList
	 *            The list of content manager information.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void updateContentManager(List<ContentManagerInfo> contentManagerInfoList, SecuritySession session)
			throws BaseTeamsException;

	/***
	 * Delete content manager.
	 * 
	 * @param contentManagerId
	 *            The Teams identifier.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public void deleteContentManager(TeamsIdentifier contentManagerId, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Retrieve all content storage providers.
	 * 
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public List<ContentStorageProvider> retrieveAllContentStorageProviders(SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Retrieve content storage provider by id.
	 * 
	 * @param contentStorageProviderId
	 *            The Teams identifier.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public ContentStorageProvider retrieveContentStorageProviderById(TeamsIdentifier contentStorageProviderId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieve all content storage provider types.
	 * 
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public List<ContentStorageType> retrieveAllContentStorageTypes(SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Retrieve content storage provider type by id.
	 * 
	 * @param storageTypeId
	 *            The Teams identifier.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public ContentStorageType retrieveContentStorageTypeById(TeamsIdentifier storageTypeId, SecuritySession session)
			throws BaseTeamsException;

	/***
	 * Validate content manager connection
	 * 
	 * @param contentManagerInfo
	 *            The content manager information.
	 * @param session
	 *            The Teams Security session.
	 * @throws BaseTeamsException
	 */
	public Boolean validateContentManagerConnection(ContentManagerInfo contentManagerInfo, SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * Retrieve extensions for mime type.
	 * @param mimeType The mime type.
	 * @param session The Teams Security session.
	 * @throws BaseTeamsException 
	 */
	public List<String> retrieveExtensionsForMimeType(String mimeType, SecuritySession session) throws BaseTeamsException;

	/**
	 * Search mime type name.
	 * @param mimeTypeSearchString The search string for mime type name.
	 * @param session The Teams Security session.
	 * @throws BaseTeamsException 
	 */
	public List<MimeType> searchMimeType(String mimeTypeSearchString, SecuritySession session) throws BaseTeamsException;

	/**
	 * Search content type.
	 * @param searchString The search string for content type.
	 * @param session The Teams Security session.
	 * @throws BaseTeamsException 
	 */
	public List<AssetContentType> searchContentType(String searchString, SecuritySession session) throws BaseTeamsException;
}
