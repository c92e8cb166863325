package com.eldanex.container.interfaces;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetConstants;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.AssetList;
import com.eldanex.asset.AssetStateOptions;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.FolderEditDataSet;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.container.Container;
import com.eldanex.container.ContainerChildSortCriteria;
import com.eldanex.container.ContainerConstants;
import com.eldanex.container.ContainerPath;
import com.eldanex.container.ContainerPosition;
import com.eldanex.container.ContainerPropertyTemplate;
import com.eldanex.container.ListOperationResult;
import com.eldanex.container.RelatedContainersRequest;
import com.eldanex.container.RootIdentifier;
import com.eldanex.container.SubtreeCopyRequest;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.recent.RecentAccessContainerSortCriteria;
import com.eldanex.security.SecuritySession;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Defines the set of services that can be performed on containers. This is the public interface that should be used
 * when accessing the container services from the client.
 * <p>
 */
public interface ContainerService extends TeamsSessionBean
{
	// ====================================================================
	// count methods:

	/**
	 * Returns a count of the parents that are attached to the specified child.
	 * 
	 * @param childId the identifier of the child.
	 * @param session the current session.
	 * @return a non-negative count of parents.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see Container#append
	 * @see Container#detach
	 */
	public Long getParentCount(TeamsIdentifier childId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns a count of the children that are contained in the container. What really happens is this function locks
	 * the container and child and reads all the children and returns the size so it is recommended that this should not
	 * be used with large numbers of children. Note that relationships between parents and children are implementation
	 * dependent.
	 * 
	 * @param includeSubFolders - whether to include the subfolders only. <CODE>true</CODE> means include only
	 *            subfolders that the user has permissions to read.
	 * @param parentId the identifier of the parent container.
	 * @param childType specifies whether the result set should include children of all types, only containers, or only
	 *            resources.
	 * @param childFilter optional filter for returning a subset of resources such as virtual or normal assets.
	 * @param session the current session.
	 * @return a Long object representing non-negative number of children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #getChildren
	 * @see #insertChildren
	 */
	public Long getChildCount(boolean includeSubFolders, TeamsIdentifier parentId, ContainerConstants.ChildType childType,
			ContainerConstants.ChildFilter childFilter, SecuritySession session) throws BaseTeamsException;

	// ==================================================================
	// Retrieval Methods:

	/**
	 * Returns the contents of the specified container. Note that relationships between parents and children are
	 * implementation dependent.<br>
	 * Note: This method returns the assets for the container indicated by <code>parentId</code>. It does not return the
	 * associated containers folder.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param startIndex a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param maxResults a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #insertChildren
	 * @see #getChildCount
	 */
	public List getChildAssets(final TeamsIdentifier parentId, final int startIndex, final int maxResults,
			final AssetDataLoadRequest loadRequest, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the contents of the specified container sorted according to given criteria. The sortCriteria are applied
	 * in the sequence supplied.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param startIndex a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param maxResults a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param sortCriteria a list of sorting criteria.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #getChildAssets
	 * @see Container#getSortedChildren
	 */
	public List getSortedChildAssets(final TeamsIdentifier parentId, final int startIndex, final int maxResults,
			final AssetDataLoadRequest loadRequest, final List<ContainerChildSortCriteria> sortCriteria,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the contents of the specified container. Note that relationships between parents and children are
	 * implementation dependent.<br>
	 * Note: This method returns the assets for the container indicated by <code>parentId</code>. It does not return the
	 * associated containers folder.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param startIndex a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param maxResults a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #insertChildren
	 * @see #getChildCount
	 */
	public List getChildContainers(final TeamsIdentifier parentId, final int startIndex, final int maxResults,
			final AssetDataLoadRequest loadRequest, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the contents of the specified container sorted according to given criteria. The sortCriteria are applied
	 * in the sequence supplied.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param startIndex a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param maxResults a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param sortCriteria a list of sorting criteria.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #getChildAssets
	 * @see Container#getSortedChildren
	 */
	public List getSortedChildContainers(final TeamsIdentifier parentId, final int startIndex, final int maxResults,
			final AssetDataLoadRequest loadRequest, final List<ContainerChildSortCriteria> sortCriteria,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the contents of the specified container. Note that relationships between parents and children are
	 * implementation dependent.<br>
	 * Note: This method returns the assets for the container indicated by <code>parentId</code>. It does not return the
	 * associated containers folder.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param startIndex a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param maxResults a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #getChildAssets
	 * @see #getChildContainers
	 * @see #insertChildren
	 * @see #getChildCount
	 */
	public List getChildren(final TeamsIdentifier parentId, final int startIndex, final int maxResults,
			final AssetDataLoadRequest loadRequest, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the contents of the specified container sorted according to given criteria. The sortCriteria are applied
	 * in the sequence supplied.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param startIndex a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param maxResults a non-zero positive value that indicates the maximum size of the result list (page size)
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param sortCriteria a list of sorting criteria.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #getChildAssets
	 * @see #getChildContainers
	 * @see Container#getSortedChildren
	 */
	public List getSortedChildren(final TeamsIdentifier parentId, final int startIndex, final int maxResults,
			final AssetDataLoadRequest loadRequest, final List<ContainerChildSortCriteria> sortCriteria,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the parent containers and parentFolders of the specified child asset. Note that relationships between
	 * parents and children are implementation dependent.<br>
	 * This method retrieves the containers which correspond to Add to Container and Add as Container Containment options
	 * in Teams Admin application. Note that the relationships between parents and children are implementation dependent.
	 * 
	 * @param childId the identifier of the child container.
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the parents.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see Container#append
	 * @see Container#detach
	 */
	public List getParentContainers(final TeamsIdentifier childId, final AssetDataLoadRequest loadRequest,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the parentFolders and containers of the specified child asset. Note that relationships between parents
	 * and children are implementation dependent.<br>
	 * This method retrieves the parentFolders which correspond to Create Subfolder/Launch Explorer option in Teams Admin
	 * application. Note that the relationships between parents and children are implementation dependent.
	 * 
	 * @param childId the identifier of the child container.
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the parents.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see Container#append
	 * @see Container#detach
	 */
	public List getParentFolders(final TeamsIdentifier childId, final AssetDataLoadRequest loadRequest,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the assets identifier that are contained in the container that corresponds the input parent's identifier.
	 * Only container/subfolders that user has permissions to read will be returned in the results set..
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param start a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param max a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param session the current session.
	 * @return a List of <code>AssetIdentifier</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #insertChildren
	 * @see #getChildCount
	 */
	public List getChildAssetsIds(final TeamsIdentifier parentId, final int start, final int max,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the assets identifier that are contained in the container that corresponds the input parent's identifier
	 * sorted according to given criteria. Only container/subfolders that user has permissions to read will be returned
	 * in the results set.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param start a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param max a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param sortCriteria a list of sorting criteria.
	 * @param session the current session.
	 * @return a List of <code>AssetIdentifier</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #getChildAssets
	 * @see Container#getSortedChildren
	 */
	public List getSortedChildAssetsIds(final TeamsIdentifier parentId, final int start, final int max,
			final List<ContainerChildSortCriteria> sortCriteria, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns the list of all descendant assets in the given hierachy provided that the user has permissions either READ
	 * or AUDIT or PROOF to the container and the item itself based on the following:
	 * <ul>
	 * <li> (provided that <code>AssetState</code> == <code>ALL</code> or <code>AssetState</code> == <code>CURRENT_VERSION</code>)
	 * <ul>Check that the user has any one of the following permissions:
	 * <li>
	 * GeneralOpPermissionEnum.READ_CURRENT_VERSION</li>
	 * <li>GeneralOpPermissionEnum.PROOF_CURRENT_VERSION</li>
	 * <li>GeneralOpPermissionEnum.AUDIT_CURRENT_VERSION</li>
	 * </ul>
	 * </li>
	 * <li> (provided that <code>AssetState</code> == <code>ALL</code> or <code>AssetState</code> ==
	 * <code>CURRENT_VERSION</code>)
	 * <ul>Check that the user has any one of the following permissions:
	 * <li>
	 * GeneralOpPermissionEnum.READ_PRIOR_VERSION</li>
	 * <li>GeneralOpPermissionEnum.PROOF_PRIOR_VERSION</li>
	 * <li>GeneralOpPermissionEnum.AUDIT_PRIOR_VERSION</li>
	 * </ul>
	 * </li>
	 * <li> (provided that <code>AssetState</code> == <code>ALL</code> or <code>AssetState</code> == <code>ARCHIVED</code>)
	 * <ul>Check that the user has any one of the following permissions:
	 * <li>
	 * GeneralOpPermissionEnum.READ_ARCHIVED</li>
	 * <li>GeneralOpPermissionEnum.PROOF_ARCHIVED</li>
	 * <li>GeneralOpPermissionEnum.AUDIT_ARCHIVED</li>
	 * </ul>
	 * </li>
	 * </ul>
	 * <b><b>Only current version of descendants will be returned.</b></b>
	 * 
	 * @param id the identifier of the container (folder).
	 * @param session the current session.
	 * @return the list of all descendant asset identifiers in the hierachy.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 */
	public List getAllDescendantIds(final TeamsIdentifier id, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns the list of all descendant assets in the given hierachy regardless of the access rights of the user.
	 * <b>Unless AssetstateOption.ALL_ASSETS is specified, only current version of descendants will be returned.</b>
	 * 
	 * @param id the identifier of the container (folder).
	 * @param session the current session.
	 * @return the list of all descendant asset identifiers in the hierachy.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 */
	public List getAllDescendantIdsAllVersions(TeamsIdentifier id, SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the containers identifier that are contained in the container that corresponds the input parent's
	 * identifier. Only container/subfolders that user has permissions to read will be returned in the results set..
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param start a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param max a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param session the current session.
	 * @return a List of <code>AssetIdentifier</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #insertChildren
	 * @see #getChildCount
	 */
	public List getChildContainersIds(final TeamsIdentifier parentId, final int start, final int max,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the containers identifier that are contained in the container that corresponds the input parent's
	 * identifier. The results are sorted according to the given criteria. Only container/subfolders that user has
	 * permissions to read will be returned in the results set.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param start a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param max a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param sortCriteria a list of sorting criteria.
	 * @param session the current session.
	 * @return a List of <code>AssetIdentifier</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #getChildAssets
	 * @see Container#getSortedChildren
	 */
	public List getSortedChildContainersIds(final TeamsIdentifier parentId, final int start, final int max,
			final List<ContainerChildSortCriteria> sortCriteria, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns the assets (containers only, no resources) that are contained in the container that corresponds the input
	 * parent's identifier. Only children that the user has READ access are included in list.
	 * <p>
	 * Note: this method uses the graph resolution method to return the results. This means that if there is more than
	 * one relationship between a parent and its child, the child will be returned more than once. However, only
	 * relationships that the current user has READ access rights are included.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param start a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param max a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param session the current session.
	 * @return a List of <code>AssetIdentifier</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 */
	public List getChildrenIds(TeamsIdentifier parentId, int start, int max, SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * Returns the assets all (containers and resources) that are contained in the container that corresponds the input
	 * parent's identifier. Only children that the user has READ access are included in list.
	 * <p>
	 * Note: this method uses the graph resolution method to return the results. This means that if there is more than
	 * one relationship between a parent and its child, the child will be returned more than once. However, only
	 * relationships that the current user has READ access rights are included.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param start a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param max a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param session the current session.
	 * @return a List of <code>AssetIdentifier</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 */
	public List getChildrenIdsAllVersions(TeamsIdentifier parentId, int start, int max, SecuritySession session)
			throws BaseTeamsException;
	/**
	 * Returns the assets (containers only, no resources) that are contained in the container that corresponds the input
	 * parent's identifier. Only children that the user has READ access are included in list.
	 * <p>
	 * The results are sorted according to the given criteria. Only children that the user has READ access are included
	 * in list.
	 * 
	 * @param parentId the identifier of the parent container.
	 * @param start a non-negative value that specifies the starting position in the result list from which to begin
	 *            returning results.
	 * @param max a non-zero positive value that indicates the maximum size of the result list (page size).
	 * @param sortCriteria a list of sorting criteria.
	 * @param session the current session.
	 * @return a List of <code>AssetIdentifier</code> objects that represent the children.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #getChildren
	 * @see Container#getSortedChildrenIds
	 */
	public List getSortedChildrenIds(final TeamsIdentifier parentId, final int start, final int max,
			final List<ContainerChildSortCriteria> sortCriteria, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns the parents (containers only, no assets) that the input asset is contained in.
	 * <p>
	 * Note: this method uses the graph resolution method to return the results. This means that if there is more than
	 * one relationship between a parent and its child, the parent will be returned more than once.
	 * 
	 * @param childId the identifier of the child asset.
	 * @param session the current session.
	 * @return a List of <code>Asset</code> objects that represent the parents.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #insertChildren
	 * @see #getChildCount
	 */
	public List getParentContainersIds(final TeamsIdentifier childId, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Creates a child container under the given parent. The Container object is saved and then a corresponding
	 * relationship is made with the parent container. Clients are expected to set the properties of the Container
	 * object, but an empty one can be <code>null</code>. The RootIdentifier object determines container security and
	 * <code>null</code> means this container's security will be exactly the same as parent container's.
	 * <p/>
	 * The ability to create containers by clients will be throttled by the security and will allow only for specific
	 * types each with separate LicenseTypes. ContainerType.TEAMS will be automatically added based on the container
	 * security.
	 * <p/>
	 * Note that this method does the essentially the same operation as this method <code>
	 * containerService.getContainer(parentId, loadRequest, securitySession);
	 * </code>
	 * <p>
	 * Note1: The permissions for the newly created container is taken from the permissions of parent container. For
	 * example, if the parent container explicitly grants access to UserGroup "A" then child will implicitly allow same
	 * to UserGroup "A". To add specific new permissions for child containers,
	 * 
	 * @param container the specified <code>Container</code> to be created under the given parent.
	 * @param parentId id of parent container where the new container will be created.
	 * @param session the current session.
	 * @return the <code>Container</code> that was created
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @throws com.eldanex.container.ContainerException if the parent is not a container
	 *             Invalid Parent ID; <br>
	 *             id is not a child of this container, <br> has same name as existing child. <br>
	 *             No execute permission on the parent to be able to create the child.
	 * @throws com.eldanex.security.LicenseException if trying to create a container while there are no Container
	 *             licenses available in the system.
	 * @throws com.eldanex.entity.EntityException if the name of the container is <code>null</code>.
	 * @see #createContainerByName
	 * @see #createRootContainerByName
	 */
	public Container createContainer(final Container container, final TeamsIdentifier parentId,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * A convenience method to create a root container, using just the given name. This is equivalent of calling <code>
	 * AssetIdentifier
	 * </code> identifier = TeamsFactory.getEntity(AssetIdentifier.class, name,
	 * EldanexRepositorySecurity.EldanexRepositorySecurity);<br> The container is created as private as shared
	 * container is just not supported.
	 * 
	 * @param name name of the container to be created.
	 * @param rootType - root container type (Private, Shared or Public)
	 * @param instructions - the default creation policy to be added to the root to allow users to add subfolders and
	 *            upload assets (User interface only)
	 * @param session the current session.
	 * @return an AssetIdentifier object representing the newly created container asset.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #createContainerByName
	 * @see #createContainer
	 */
	public AssetIdentifier createRootContainerByName(final String name, final ContainerConstants.RootType rootType,
			String instructions, final SecuritySession session) throws BaseTeamsException;

	/**
	 * A convenience method to create a container using just the given name. The main difference between this method and
	 * the create container method taking a <code>Container</code> argument is that for this method, the container is
	 * purely virtual in nature. The container isn't a new binary object, but is just a container entity that has on
	 * instance (not a copy). This method is therefore equivalent to calling <code>Root.createContainer</code> passing in
	 * a newly created <code>Container</code> object with just the <code>Name</code> property set.
	 * 
	 * @param name name of the container to be created.
	 * @param containerType type of container to be created.
	 * @param session the current session.
	 * @return an AssetIdentifier object representing the newly created container asset.
	 * @throws com.eldanex.container.ContainerException if the parent is not a container
	 *             Invalid Parent ID; <br>
	 *             id is not a child of this container, <br> has same name as existing child. <br>
	 *             No execute permission on the parent to be able to create the child.
	 * @throws com.eldanex.security.LicenseException if trying to create a container while there are no Container
	 *             licenses available in the system.
	 * @throws com.eldanex.entity.EntityException if the name of the container is <code>null</code>.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #createRootContainerByName
	 * @see #createContainer
	 */
	public AssetIdentifier createContainerByName(final String name, final TeamsIdentifier parentId,
			final String containerType, final SecuritySession session) throws BaseTeamsException;

	/**
	 * A convenience method that removes all children.
	 * <p/>
	 * User class can not perform this action thus session revoke on this operation
	 * 
	 * @param id the id of the container where specified child assets are being removed from.
	 * @param deleteCount the number of assets deleted when the operation is performed. This parameter must be zero for
	 *            root containers.
	 * @param uoiOptions determines how the asset containers are deleted
	 * @param childUoiOptions determines how the assets are deleted
	 * @param deleteOptions determines whether to remove only the structure or both the structure and asset UOIs.
	 * @param session user's session
	 * @return successfull
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #insertChildren
	 * @see #moveContainers
	 * @see #copySubtree
	 * @see #appendChildren
	 */
	public Boolean removeContainers(final TeamsIdentifier id, final int deleteCount,
			final ContainerConstants.DeleteUoiOptions uoiOptions, ContainerConstants.DeleteUoiOptions childUoiOptions,
			final ContainerConstants.DeleteStructureOptions deleteOptions, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Inserts one or more children to the given parent container at the specified position. The new children are
	 * referenced from the current container in an implementation dependent way. Note that there are some validations
	 * that are prohibited against adding non-compliant assets to containers however, this is className fashion and some
	 * of the requirements should be coded by the client in order to avoid errors and omissions on ListOperationResult.
	 * 
	 * @param position the position relative to the specified theParentId that the new child is to be inserted.
	 * @param children a list of <code>Asset</code> or <code>AssetIdentifier</code> elements to be added to the list.
	 * @param parentId the identifier of the parent container into which the asset will be inserted.
	 * @param session the current session.
	 * @return a ListOperationResult object containing two lists Succeeded and Failed.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see ListOperationResult#getSucceeded
	 * @see ListOperationResult#getFailed
	 * @see #removeContainers
	 * @see #getChildAssets
	 * @see #getChildContainers
	 * @see #getChildren
	 * @see Container#appendChildren
	 */
	public ListOperationResult insertChildren(final ContainerPosition position, final List children,
			final TeamsIdentifier parentId, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Insert the selected children. The selected set of children to be moved is represented by a SelectionContext
	 * object which allows the children to be specified as individual assets/containers and/or all children of a given
	 * container.
	 * 
	 * @param selectionContext the set of children to move
	 * @param parentId identifier of the destination container containing the children to be moved
	 * @param position the position relative to the specified theParentId that the new child is to be inserted.
	 * @param session security session for the user.
	 * @return a list of containers that couldn't be moved
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #insertChildren
	 */
	public ListOperationResult insertChildrenBySelectionContext(final SelectionContext selectionContext,
			final TeamsIdentifier parentId, final ContainerPosition position, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * A convenience method that moves the specified child container from the srcParent to destParent at the specified
	 * position.
	 * 
	 * @param position the position relative to the specified destParent that the new child is to be inserted.
	 * @param children a list of <code>Asset</code> elements to be added to the list.
	 * @param sourceParentId the identifier of the parent container from which the children are being removed.
	 * @param targetParentId the identifier of the parent container into which the assets will be inserted.
	 * @param session the current session.
	 * @return a ListOperationResult object containing two lists Succeeded and Failed.
	 * @throws com.eldanex.container.ContainerException (from insert) Invalid Parent Id, srcContainer == destContainer,
	 *             Child asset already exists in destination container, See insert() for additional exceptions.
	 *             <p/>
	 * @throws com.eldanex.container.ContainerException (from remove) srcParentId is not a parent, id is not a child of
	 *             the srcParentId, See remove() for additional exceptions.
	 * @throws com.eldanex.security.SecurityException As this sessions user class, effective for all exceptions.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see #insertChildren
	 * @see #copySubtree
	 */
	public ListOperationResult moveContainers(final TeamsIdentifier sourceParentId, final List children,
			final TeamsIdentifier targetParentId, final ContainerPosition position, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * A convenience method that moves the specified child container(s) from the source parent to destination parent at
	 * the specified position.
	 * 
	 * @param sourceParentId the identifier of the parent container from which the children are being removed.
	 * @param selectionContext the set of children to move
	 * @param targetParentId the identifier of the parent container into which the assets will be inserted.
	 * @param position the position relative to the specified destParent that the new child is to be inserted.
	 * @param session the current session.
	 * @return a ListOperationResult object containing two lists Succeeded and Failed.
	 * @throws com.eldanex.container.ContainerException (from insert) Invalid Parent Id, srcContainer == destContainer,
	 *             Child asset already exists in destination container, See insert() for additional exceptions.
	 *             <p/>
	 * @throws com.eldanex.container.ContainerException (from remove) srcParentId is not a parent, id is not a child of
	 *             the srcParentId, See remove() for additional exceptions.
	 * @throws com.eldanex.security.SecurityException As this sessions user class, effective for all exceptions.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see #insertChildren
	 * @see #copySubtree
	 */
	public ListOperationResult moveContainersBySelectionContext(final TeamsIdentifier sourceParentId,
			final SelectionContext selectionContext, final TeamsIdentifier targetParentId, final ContainerPosition position,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * A convenience method that copies the specified sub-tree from the source parent depending on the copyRequest.
	 * After the copy, the children will be inserted into the destination container at the specified position. This
	 * method cannot be used to create new root containers. <p/> The newly inserted asset's Uoi might not be added to
	 * the repository. <p/> For copying by reference, a copy of the asset is created and its Uoi is made to point to the
	 * same Uoi as the asset source Id. <p/> If the copyRequest is for a deep copy, a clone operation like in the Asset
	 * interface is performed.
	 * 
	 * @param sourceId identifier of the source container to be copied.
	 * @param parentId identifier of the location where the copied container will be inserted.
	 * @param position the position relative to the specified parentId that the new child is to be added.
	 * @param levelLimit the number of child levels to copy. -1 indicates must all levels should be copied. a 0 value
	 *            indicates that only the top-level element specified in ids is to be copied.
	 * @param copyRequest determines the kinds and methods used for copying
	 * @param session the current session.
	 * @return identifier of the newly inserted container.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see #insertChildren
	 * @see #moveContainers
	 */
	public AssetIdentifier copySubtree(final TeamsIdentifier sourceId, final TeamsIdentifier parentId,
			final ContainerPosition position, final int levelLimit, final SubtreeCopyRequest copyRequest,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * A convenience method that copies all the specified containers simultaneously. The cloned containers are inserted
	 * into the parent container at the specified position.
	 * 
	 * @param parentId the identifier of the location where all copied containers will be inserted.
	 * @param ids a list of the identifiers of the containers to be copied and inserted.
	 * @param position the position relative to the specified parentId that all the new child(ren) are to be added.
	 * @param levelLimit the number of child levels to copy. -1 indicates must all levels should be copied. a 0 value
	 *            indicates that only the top-level element specified in ids is to be copied.
	 * @param copyRequest determines the kinds and methods used for copying
	 * @param session the current session.
	 * @return a list of the new container identifiers inserted into the given container.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see #insertChildren
	 * @see #moveContainers
	 */
	public List copySubtreeList(final TeamsIdentifier parentId, final List ids, final ContainerPosition position,
			final int levelLimit, final SubtreeCopyRequest copyRequest, SecuritySession session)
			throws BaseTeamsException;
	
	
	/**
	 * Copies the containers given by a selection context into the given parent container at the specified position.
	 * 
	 * @see #copySubtreeList
	 */
	public List<AssetIdentifier> copySubtreeListUsingSelectionContext(final TeamsIdentifier parentId,
    			final SelectionContext selectionContext,
            	final ContainerPosition position,
            	final int levelLimit,
            	final SubtreeCopyRequest copyRequest,
            	SecuritySession session) throws BaseTeamsException;
	
	
	/**
	 * Copies the containers given by a selection context like {@link #copySubtreeListUsingSelectionContext}, but
	 * reports the outcome as a BulkAssetResult.
	 */
	public BulkAssetResult copySubtreeListReturnBulkAssetResult(final TeamsIdentifier parentId,
	        	final SelectionContext selectionContext,
	        	final ContainerPosition position,
	        	final int levelLimit,
	        	final SubtreeCopyRequest copyRequest,
	        	SecuritySession session) throws BaseTeamsException;

	/**
	 * A convenience method that appends the given child assets at the end of the given container's children.
	 * 
	 * @param children a list of asset identifiers to be appended at end of this container's children.
	 * @param destParentId identifier of the destinationParent where the copied container will be inserted. This
	 *            container cannot be a root.
	 * @param session the current session.
	 * @return a ListOperationResult object containing two lists Succeeded and Failed.
	 * @throws com.eldanex.container.ContainerException The session container isn't marked to contain children (
	 *             containContainers() returns WhoIsContainedChoices.NONE ) The session container can not contain the
	 *             specified child (in addition, Container.append may throw additional exceptions.)
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see #insertChildren
	 * @see #moveContainers
	 * @see #copySubtree
	 * @see #detachChildren
	 */
	public ListOperationResult appendChildren(final List children, final TeamsIdentifier destParentId,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Detach all of the children, if possible and remove their relationships with this container.
	 * 
	 * @param parentId identifier of the parent container from which the copied container will be removed.
	 * @param children a list of <code>AssetIdentifier</code> objects to be removed or detached.
	 * @param session the current session.
	 * @return a ListOperationResult object containing two lists Succeeded and Failed.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see Container#detachChildren
	 * @see #removeContainers
	 * @see #insertChildren
	 * @see #moveContainers
	 * @see #copySubtree
	 * @see #appendChildren
	 */
	public ListOperationResult detachChildren(final TeamsIdentifier parentId, final List children,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Tests whether the specified container is a descendant of the target container.
	 * 
	 * @param testId the identifier of the asset to test.
	 * @param target the identifier of the ancestor container to check for.
	 * @param session the current session.
	 * @return <code>true</code> if testId is an descendant of target; <code>false</code> otherwise.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @throws com.eldanex.container.ContainerException If testId isn't a container
	 */
	public Boolean isDescendant(final TeamsIdentifier testId, final TeamsIdentifier target, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Verifies whether the given parent Id can accept the given child id.
	 * 
	 * @param parentIds a list of container identifiers to verify against.
	 * @param typeToVerify the identifier type to check against
	 * @param childIds a list of asset identifers/asset containers to be checked for.
	 * @param typeToCheckFor the identifier type to be checked
	 * @param session the current session.
	 * @return a ListOperationResult object containing two lists Succeeded and Failed.
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 */
	public ListOperationResult canContain(final List parentIds, final TeamsIdentifier typeToVerify, final List childIds,
			final TeamsIdentifier typeToCheckFor, final SecuritySession session) throws BaseTeamsException;

	// =========================================================================
	// Inquiry/Retrieval Methods:

	/**
	 * A convenience method to quickly get a container from a container identifier.
	 * 
	 * @param id the identifier of the container whose information and/or content to retrieve from the repository.
	 * @param loadRequest a list of attributes and any related attributes that will be retrieved.
	 * @param session the current session.
	 * @return a <code>Container</code> object that was retrieved successfully.
	 * @throws com.eldanex.container.ContainerException if the identifier doesn't represent a container
	 * @throws com.eldanex.entity.EntityException if the identifier has no part identifiers; or the part is missing a
	 *             Uoi; or the asset identifier has no parts; or the storage class is not found, ThisMissing, or
	 *             ThisMismatch
	 * @throws com.eldanex.storage.StorageException Error when attempting to retrieve the instance
	 * @throws BaseTeamsException any Teams specific exception that occur during the operation.
	 * @see #createContainer
	 */
	public Container getContainer(final AssetIdentifier id, final AssetDataLoadRequest loadRequest,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * 
	 * @param ids
	 *            a list asset identifiers to be retrieved.
	 * @param loadRequest
	 *            a list of attributes and any related attributes that will be
	 *            retrieved.
	 * @param session
	 *            the current session.
	 * @return a List updated Asset objects whose isValid() may return false.
	 *         isValid() returning false in the returned Asset indicates the
	 *         Asset in front of the passed in identifier was not found.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public List getContainers(final List ids, final AssetDataLoadRequest loadRequest, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns a list of containers with all their children's identifiers at
	 * levels up to levelLimit.
	 * 
	 * @param containerIds
	 *          the list of container whose children need to be retrieved.
	 * @param containersOnly
	 *          A flag indicating ONLY children containers are to be retrieved.
	 * @param start
	 *          a non-negative value that specifies the starting position in the
	 *          result list from which to begin returning results.
	 * @param count
	 *          a non-zero positive value that indicates the maximum size of the
	 *          result list (page size).
	 * @param childFilter
	 *          If not <code>Null</code> and containersOnly is false, this filter
	 *          restricts the children being retrieved only to a specific group
	 *          of resources. Otherwise, it is ignored.
	 * @param session
	 *          the current session.
	 * @return a List of <code>Container</code> objects which includes container
	 *         itself and its children to the specified levelLimit.
	 * @throws BaseTeamsException
	 *              any Teams specific exception that occur during the operation.
	 * @see #removeContainers
	 * @see #insertChildren
	 * @see #appendChildren
	 * @see #copySubtree
	 */
	public List getFullStructure(final List containerIds, final boolean containersOnly, final int start, final int count,
			final ContainerConstants.ChildFilter childFilter, final SecuritySession session) throws BaseTeamsException;

	/**
	 * test whether any of the assets associated to the input asset identifiers are tied to policies.
	 * 
	 * @param assetIds
	 *            a list of asset identifiers
	 * @param maxCount
	 *            the maximum number of assets.
	 * @param childType
	 *            children type options
	 * @param childFilter
	 *            other filter options
	 * @param session
	 *            session information
	 * @return a boolean true or false indicating whether the operation succeeds
	 *         or not.
	 * @throws BaseTeamsException
	 *             any Teams exception thrown during the operation.
	 */
	public boolean hasAssignablePolicies(final List assetIds, final int maxCount,
			final ContainerConstants.ChildType childType, final ContainerConstants.ChildFilter childFilter,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the parents and children of the given container based on the given
	 * criteria.
	 * 
	 * @param assetIds
	 *            a list of asset identifiers of the container/asset whose related
	 *            parents are required
	 * @param req
	 *            the criteria of the retrieval request
	 * @param session
	 *            the session info
	 * @return a map of parents and children for a given parent identifier key
	 *         defined as Map<TeamsIdentifier parent,
	 *         Map<ContainerContextEnum.CONTEXT_VALUE,
	 *         Map<TeamsIdentifier childAsset, Container>>>.
	 * @exception BaseTeamsException
	 *              any Teams exception thrown during the operation.
	 */
	public Map retrieveRelatedContainers(final List assetIds, final RelatedContainersRequest req,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns a list of excepted ContainerPropertyTemplate for a given
	 * TeamsIdentifier
	 * 
	 * @param assetId
	 *            object id.
	 * @param session
	 *            session object indicating secuirty.
	 * @return a List of ContainerPropertyTemplate.
	 * @throws BaseTeamsException
	 *             - all Teams specific exceptions throw during the operation
	 */
	public List getContainerPropertyTemplateExcepts(TeamsIdentifier assetId, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Update the containers excepted property templates.
	 * 
	 * @param containerTemplateExceptList
	 *            - a collection of ContainerTemplateExcept objects
	 * @param session
	 *            session information
	 * @return true - if the operation succeded, false otherwise
	 * @throws BaseTeamsException
	 *             - all Teams specific exceptions throw during the operation
	 */
	public Boolean updateContainerPropertyTemplateExcepts(List containerTemplateExceptList, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Replace containers' excepted property templates.
	 * 
	 * @param id
	 *            container identifier which the operation should be performed on.
	 * @param containerTemplateExceptList
	 *            - a collection of ContainerTemplateExcept objects
	 * @param session
	 *            session information
	 * @return true - if the operation succeded, false otherwise
	 * @throws BaseTeamsException
	 *             - all Teams specific exceptions throw during the operation
	 */
	public Boolean replaceContainerPropertyTemplateExcepts(TeamsIdentifier id, List containerTemplateExceptList,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Remove containers' excepted property templates.
	 * 
	 * @param containerExcepts
	 *            - a collection of ContainerTemplateExcept objects
	 * @param session
	 *            session information
	 * @return true - if the operation succeded, false otherwise
	 * @throws BaseTeamsException
	 *             - all Teams specific exceptions throw during the operation
	 */
	public Boolean removeContainerPropertyTemplateExcepts(List containerExcepts, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Update the default property template associated to the containers.
	 * 
	 * @param containerId
	 *            container teams indentifier
	 * @param propertyTemplateId
	 *            automatically assigned property template container id
	 * @param session
	 *            session information
	 * @return true - if the operation succeded, false otherwise.
	 * @throws BaseTeamsException
	 *             - all Teams specific exceptions throw during the operation
	 */
	public Boolean updateContainerDefaultPropertyTemplate(TeamsIdentifier containerId, TeamsIdentifier propertyTemplateId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Retrieves the number of assets or folders within all or a subset of the
	 * folders/sub folders within the given folderId parent folder filtered
	 * against a filterSet. Note: this method will traverse the entire hierarchy
	 * of folder/sub folders of a the given parent folder. Therefore the method
	 * may take a long time in the case of a deep tree structres or top level
	 * parent folders.
	 * 
	 * @param parentIds
	 *            the list of parent folder/container identifiers.
	 * @param filterSet
	 *            set containing the objects to filter by (assets, folders,
	 *            current state, etc)
	 * @param session
	 *            the current session.
	 * @return Map all folders/container referred to by the given parent
	 *         identifier. If request is for assets then the map of values will
	 *         contain the asset identifier and count. If the request is for
	 *         folders then only the folder identifier will be retrieved with -1
	 *         value for count.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public Map<String, Map<String, Long>> getMapForChildCounts(final List<TeamsIdentifier> parentIds,
			final ContainerConstants.ChildFilter filterSet, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Rename input folder/container and all its children names providing the
	 * session user have the permissions to do so.
	 * 
	 * 
	 * @param id
	 *            the asset identifier of the folder asset needs to be renamed.
	 * @param newFolderName
	 *            name of the new folder container.
	 * @param session
	 *            the current session.
	 * @return a Boolean indicating the result of the rename operation.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public Boolean renameContainer(final AssetIdentifier id, final String newFolderName, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns count of all containers that are contained in the container that
	 * corresponds the input parent's identifier. Only asset that user has
	 * permissions to read will be returned in the results set.
	 * 
	 * @param parentId
	 *            the identifier of the parent container.
	 * @param session
	 *            the current session.
	 * @return the Map<TeamsIdentifier(child),
	 *         Map<ContentTypeValuePair(contentType,value),
	 *         count>>
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 * @throws RemoteException
	 *             any container service exception that occur during the
	 *             operation.
	 */
	public Map<String, Map<String, Long>> getMapForChildAssetCounts(final TeamsIdentifier parentId,
			final SecuritySession session) throws BaseTeamsException, RemoteException;

	/**
	 * Takes list of string paths, check for the validity of the path and checks
	 * if the user has permissions to access the paths. Then return list of
	 * container path object with assets and subfolders Ids in the path.
	 * 
	 * 
	 * @param paths
	 *            the string paths to be validfied.
	 * @param rootId
	 *            identifier of root container to apply the paths upon.
	 * @param session
	 *            the current session.
	 * @return a List of ContainerPath
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public List<ContainerPath> stringToContainerPath(final List<String> paths, final TeamsIdentifier rootId,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns whether the user holds the filter's permission on every descendant of the top
	 * container, of the given child type; true when there are none.
	 */
	public Boolean hasPermissionOnAllDescendants(TeamsIdentifier topContainer, ContainerConstants.ChildFilter filter,
			ContainerConstants.ChildType childType, boolean isImmediateOnly, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns the children of the parent container down to the given depth, aggregated.
	 */
	public List<TeamsIdentifier> getChildrenOfMultipleSubtrees(int depth, ContainerConstants.ChildFilter filter,
			TeamsIdentifier parent, SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns whether the subtree under the top container can be removed with the given options.
	 */
	public Boolean canRemoveSubtree(TeamsIdentifier topContainer, int depth,
			ContainerConstants.DeleteUoiOptions assetOption, ContainerConstants.DeleteUoiOptions containerOption,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the assets under the given path, relative to the current container.
	 */
	public List<Asset> getAssetsUnderPath(ContainerPath path, AssetIdentifier currentContainerId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Get child assets that match any of the names input.
	 * 
	 * 
	 * @param parentId
	 *            identifier of parent containers which the children will be
	 *            looked upon.
	 * @param names
	 *            list of string child names to lookup for.
	 * @param session
	 *            the current session.
	 * @return a List of <code>Asset</code> objects that represent children that
	 *         match the given child names.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 * @see #getChildren
	 */
	public List<AssetIdentifier> getChidAssetsWithNames(TeamsIdentifier parentId, List<String> names,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Get list of containers with the settings of a given default property
	 * template.
	 * 
	 * @param ptId
	 *            the identifier of the property templated.
	 * @param adl
	 *            - the data request specifications.
	 * @param sess
	 *            security session info.
	 * @return a List<Container>.
	 * @throws BaseTeamsException
	 *             - all Teams specific exceptions throw during the operation
	 */
	public List<Container> retrieveContainersByDefaultPropertyTemplateId(AssetIdentifier ptId, AssetDataLoadRequest adl,
			SecuritySession sess) throws BaseTeamsException;

	/**
	 * Get list of containers with the exception settings of a given property
	 * template.
	 * 
	 * @param ptId
	 *            the identifier of the property templated.
	 * @param adl
	 *            - the data request specifications.
	 * @param sess
	 *            security session info.
	 * @return a List<Container>.
	 * @throws BaseTeamsException
	 *             - all Teams specific exceptions throw during the operation
	 */
	public List<Container> retrieveContainersByPropertyTemplateExceptId(AssetIdentifier ptId, AssetDataLoadRequest adl,
			SecuritySession sess) throws BaseTeamsException;

	/**
	 * Add or update the input {@link ContentInfo} object to the container
	 * rendition asset.
	 * 
	 * @param parentId
	 *            the identifier of the parent container.
	 * @param id
	 *            the identifier of the container rendition asset (not the normal
	 *            container rendition).
	 * @param contentInfo
	 *            the content information that needs to be saved to the asset
	 * @param loadRequest
	 *            the content data request object defining the type details of
	 *            content to be saved.
	 * @param name
	 *            the content file name.
	 * @param sess
	 *            security session info.
	 * @return a boolean variable indicating the success or failure for the
	 *         operation.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public Boolean addOrUpdateRenditionContent(final TeamsIdentifier parentId, final AssetIdentifier id,
			final ContentInfo contentInfo, final ContentDataRequest loadRequest, final String name,
			final SecuritySession sess) throws BaseTeamsException;

	/**
	 * Delete container rendition asset from the given container asset.
	 * 
	 * @param parentId
	 *            the identifier of the parent container.
	 * @param sess
	 *            security session info.
	 * @return a boolean variable indicating the success or failure for the
	 *         operation.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public Boolean deleteRenditionContent(TeamsIdentifier parentId, SecuritySession sess) throws BaseTeamsException;

	/**
	 * Update the property of a given folder object
	 * 
	 * @param fda
	 *            the editable folder object.
	 * @param sess
	 *            security session info.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public void updateFolder(FolderEditDataSet fda, SecuritySession sess) throws BaseTeamsException;

	/**
	 * Get the list of all user accessible container hierarchy by providing the
	 * user rights and the status of containers folder (not the status of actual
	 * container asset). - Retrieves the count of all containers that have life
	 * cycle (status different that ZERO) underneath each folder. If container
	 * folder status == NORMAL_STATE or ALL, include container. - Retrieves the
	 * count of all containers that have no life cycle (status equal to ZERO)
	 * underneath each folder. If container folder status == METADATA_ONLY or
	 * ALL, include container. - Retrieves the count of all container that have
	 * life cycle + container children that have life cycle. If container folder
	 * status == ARCHIVED or ALL, include container. - Check the user access
	 * rights on respective container as part of above check.
	 * 
	 * @param sess
	 *            security session information.
	 * @return a list of user container with all permitted children count and the
	 *         status of the container.
	 * @throws BaseTeamsException
	 */
	public List<Container> getRootContainersWithCounts(SecuritySession sess) throws BaseTeamsException;

	/**
	 * Return a user accessedable container object with count of user
	 * accessedable children and their status.
	 * 
	 * @param id
	 *            root container identifier object.
	 * @param sess
	 *            security session information.
	 * @return a container with all permitted children count and the status of
	 *         the container.
	 * @throws BaseTeamsException
	 */
	public Container getRootContainerWithCounts(RootIdentifier id, SecuritySession sess) throws BaseTeamsException;

	/**
	 * Returns the contents of the specified container sorted according to given
	 * criteria. The sortCriteria are applied in the sequence supplied.
	 * 
	 * @param parentId
	 *            the identifier of the parent container.
	 * @param startIndex
	 *            a non-negative value that specifies the starting position in the
	 *            result list from which to begin returning results.
	 * @param maxResults
	 *            a non-zero positive value that indicates the maximum size of the
	 *            result list (page size).
	 * @param loadRequest
	 *            a list of attributes and any related attributes that will be
	 *            retrieved.
	 * @param grouping
	 *            the attribute by which the result needs to be grouped
	 * @param sortCriteria
	 *            a list of sorting criteria.
	 * @param session
	 *            the current session.
	 * @return a List of <code>Asset</code> objects that represent the children.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 * @see #getChildAssets
	 * @see Container#getSortedChildren
	 */
	public AssetList getSortedChildAssetsWithSummary(final TeamsIdentifier parentId, final int startIndex,
			final int maxResults, final AssetDataLoadRequest loadRequest, AssetConstants.GroupingAttribute grouping,
			final List<ContainerChildSortCriteria> sortCriteria, final SecuritySession session)
			throws BaseTeamsException;

	/**
	 * This method is used to undo the deletion when deleting based on container
	 * hierarchy. This method does not undo the deletion of the assets as when
	 * performing the delete since the assets are automatically undeleted if not
	 * part of any other container. The input includes the selection context
	 * object which passed in to delete container hierarchy delete.
	 * 
	 * @param selectionContext
	 *            the selection context object which passed in to deleting
	 *            container hierarchy.
	 * @param assetState
	 *            The stateOptions that to be set (METADATA_ONLY, REMOVED, ...)
	 * @param sess
	 *            security session information.
	 * @return bulk assets result that contains all succeeded and failed objects.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public BulkAssetResult unDeleteContainerHierarchy(final SelectionContext selectionContext,
			final AssetStateOptions assetState, final SecuritySession sess) throws BaseTeamsException;

	/**
	 * This method is used to remove children containers and assets from the given
	 * parent container root. The input includes the desired selection context
	 * object added to the parent container.
	 * 
	 * @param parentId
	 *            the identifier of the parent container.
	 * @param selectionContext
	 *            the set of children to move
	 * @param session
	 *            the current session.
	 * @return a list of containers that couldn't be moved
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public ListOperationResult detachChildrenBySelectionContext(final TeamsIdentifier parentId,
			final SelectionContext selectionContext, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Get all the non virtual default and excepted property templates from the
	 * given root container hierarchy.
	 * 
	 * @param parentId
	 *            root container identifier object.
	 * @param session
	 *            security session information.
	 * @return the container property templates of the hierarchy.
	 * @throws BaseTeamsException
	 */
	public ContainerPropertyTemplate retrieveAllContainerPropertyTemplates(TeamsIdentifier parentId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Get all the shortest path of containers and its children.
	 * 
	 * @param parentIds
	 *            list of root container where all the children and the path will
	 *            be retrieved.
	 * @param assetPath
	 *            a map between parent and it correspondence path map
	 * @param session
	 *            secuirty session object indicating the token.
	 * @return a map between parent and a List of <ContainerPath> objects that
	 *         represent the shortest path of the children or the parents.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public Map<TeamsIdentifier, List<ContainerPath>> retrievePathWithChildren(final List<TeamsIdentifier> parentIds,
			Map<TeamsIdentifier, List<ContainerPath>> assetPath, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Detaches the relationships between a given child id and a list of parent
	 * ids.
	 * 
	 * @param childId
	 *            the AssetIdentifier of the child asset to detach.
	 * @param parentIds
	 *            the list of parent asset identifiers to detach from the child.
	 * @param session
	 *            the current session.
	 * @return a list of parent identifiers that were successfully disconnected
	 *         from the asset.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public List<TeamsIdentifier> detachParents(final TeamsIdentifier childId, final List<TeamsIdentifier> parentIds,
			final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns the recent access containers.
	 * 
	 * @param startIndex
	 *            a non-negative value that specifies the starting position in the
	 *            result list from which to begin returning results.
	 * @param maxResults
	 *            a non-zero positive value that indicates the maximum size of the
	 *            result list (page size).
	 * @param loadRequest
	 *            a list of attributes and any related attributes that will be
	 *            retrieved.
	 * @param sortCriteria
	 *            a list of sorting criteria.
	 * @param session
	 *            the current session.
	 * @return a container list.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public List<Container> getRecentAccessContainers(int startIndex, int maxResults,
			AssetDataLoadRequest loadRequest, List<RecentAccessContainerSortCriteria> sortCriteria,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns all assets content-type of a given container. The map is a bundle
	 * mapping between AssetIdentifiers and related content-type descriptions for
	 * all resources.
	 * 
	 * @param parentId
	 *            the AssetIdentifier of the parent container.
	 * @param childType
	 *            specifies whether the result set should include all assets, only
	 *            containers, or only resources.
	 * @param sortCriteria
	 *            a list of sorting criteria.
	 * @param session
	 *            the current session.
	 * @return a mapping between child identifiers and their content-type
	 *         descriptions.
	 * @throws BaseTeamsException
	 *             any Teams specific exception that occur during the operation.
	 */
	public Map<TeamsIdentifier, String> getChildIdsToContentTypeMap(final TeamsIdentifier parentId, int startIndex,
			int maxResults, final List<ContainerChildSortCriteria> sortCriteria,
			final ContainerConstants.ChildType childType, final SecuritySession session) throws BaseTeamsException;
}
