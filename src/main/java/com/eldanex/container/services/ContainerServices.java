package com.eldanex.container.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetConstants.GroupingAttribute;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.AssetList;
import com.eldanex.asset.AssetStateOptions;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.FolderEditDataSet;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.container.Container;
import com.eldanex.container.ContainerChildSortCriteria;
import com.eldanex.container.ContainerConstants.ChildFilter;
import com.eldanex.container.ContainerConstants.ChildType;
import com.eldanex.container.ContainerConstants.DeleteStructureOptions;
import com.eldanex.container.ContainerConstants.DeleteUoiOptions;
import com.eldanex.container.ContainerConstants.RootType;
import com.eldanex.container.ContainerPath;
import com.eldanex.container.ContainerPosition;
import com.eldanex.container.ContainerPropertyTemplate;
import com.eldanex.container.ListOperationResult;
import com.eldanex.container.NestedTreeUtils;
import com.eldanex.container.PropertyTemplateExcept;
import com.eldanex.container.RelatedContainersRequest;
import com.eldanex.container.RootIdentifier;
import com.eldanex.container.SubtreeCopyRequest;
import com.eldanex.container.interfaces.ContainerService;
import com.eldanex.container.interfaces.ContainerServiceLocal;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.recent.RecentAccessContainerSortCriteria;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Facade over the container service. Every method packs its arguments into an Object[] and hands
 * them, with a method name, to BaseServices.executeEjbMethod. The name string and the array's
 * order and length must match the service-side method, so reordering or adding an element here
 * changes which value lands in which parameter.
 */
public class ContainerServices extends BaseServices {

	 /**
     * Internal log object for this class
     */
    private static final Log log = LogFactory.getLog(ContainerServices.class);
	
	 public static final String APPEND_CHILDREN = "appendChildren";
    public static final String GET_CHILD_ASSETS = "getChildAssets";
    public static final String GET_SORTED_CHILD_ASSETS = "getSortedChildAssets";
    public static final String GET_SORTED_CHILD_ASSETS_WITH_SUMMARY = "getSortedChildAssetsWithSummary";

    public static final String GET_CHILD_CONTAINERS = "getChildContainers";
    public static final String GET_SORTED_CHILD_CONTAINERS = "getSortedChildContainers";
    public static final String GET_CONTAINERS = "getContainers";
    public static final String GET_CONTAINER = "getContainer";
   
    public static final String GET_RECENT_ACCESS_CONTAINERS = "getRecentAccessContainers";
    
    public static final String CREATE_CONTAINER = "createContainer";
    
    public static final String GET_CHILD_ASSETS_IDS = "getChildAssetsIds";
    public static final String GET_SORTED_CHILD_ASSETS_IDS = "getSortedChildAssetsIds";
    public static final String GET_DESCENDANT_IDS = "getAllDescendantIds";
    public static final String GET_DESCENDANT_IDS_ALL_VERSIONS = "getAllDescendantIdsAllVersions";
    public static final String GET_CHILD_CONTAINERS_IDS = "getChildContainersIds";
    public static final String GET_SORTED_CHILD_CONTAINERS_IDS = "getSortedChildContainersIds";
    public static final String INSERT_CHILDREN = "insertChildren";
    public static final String INSERT_CHILDREN_BY_SELECTION_CONTEXT = "insertChildrenBySelectionContext";
    public static final String GET_CHILDREN = "getChildren";    
    public static final String GET_SORTED_CHILDREN = "getSortedChildren";
    public static final String MOVE_CONTAINERS = "moveContainers";
    public static final String MOVE_CONTAINERS_BY_SELECTION_CONTEXT = "moveContainersBySelectionContext";
    public static final String COPY_SUBTREE = "copySubtree";
    public static final String COPY_SUBTREE_LIST = "copySubtreeList";
    public static final String COPY_SUBTREE_LIST_USING_SELECTION_CONTEXT = "copySubtreeListUsingSelectionContext";
    public static final String COPY_SUBTREE_LIST_RETURN_BULK_ASSET_RESULT = "copySubtreeListReturnBulkAssetResult";
    public static final String GET_CHILD_COUNT = "getChildCount";
    public static final String GET_MAP_CHILD_COUNT = "getMapForChildCounts";
    public static final String GET_ALT_MAP_CHILD_COUNT = "getAltMapForChildCounts";
    public static final String DETACH_CHILDREN = "detachChildren";
    public static final String DETACH_PARENTS = "detachParents";
    public static final String CAN_CONTAIN = "canContain";

    public static final String GET_PARENT_COUNT = "getParentCount";
    public static final String GET_PARENT_CONTAINERS = "getParentContainers";
    public static final String GET_PARENT_FOLDERS = "getParentFolders";
    public static final String REMOVE_CONTAINERS = "removeContainers";

    public static final String GET_PARENT_CONTAINERS_IDs = "getParentContainersIds";
    public static final String IS_DESCENDANT = "isDescendant";
    public static final String HAS_PERMISSION_ON_ALL_DESCENDANTS = "hasPermissionOnAllDescendants";
    public static final String GET_CHILDREN_OF_MULTIPLE_SUBTREES = "getChildrenOfMultipleSubtrees";
    public static final String CAN_REMOVE_CONTAINERS = "canRemoveSubtree";
    public static final String GET_CHILDREN_IDS = "getChildrenIds";
    public static final String GET_CHILDREN_IDS_ALL_VERSIONS = "getChildrenIdsAllVersions";
    public static final String GET_SORTED_CHILDREN_IDS = "getSortedChildrenIds";
    public static final String GET_FULL_STRUCTURE = "getFullStructure";
    public static final String RETRIEVE_RELATED_CONTAINERS = "retrieveRelatedContainers";
    public static final String HAS_ASSIGNABLE_POLICIES = "hasAssignablePolicies";
    public static final String RENAME_CONTAINER = "renameContainer";
    
    public static final String RETRIEVE_CONTAINERS_BY_DEFAULT_PROPERTY_TEMPLATE_ID = 
    										"retrieveContainersByDefaultPropertyTemplateId";
    
    public static final String RETRIEVE_CONTAINERS_BY_PROPERTY_TEMPLATE_EXCEPT_ID = 
    										"retrieveContainersByPropertyTemplateExceptId";
    
    public static final String GET_CONTAINER_PROPERTY_TEMPLATES_BY_ID = 
    										"getContainerPropertyTemplateExcepts";
    public static final String UPDATE_CONTAINER_PROPERTY_TEMPLATES = 
    										"updateContainerPropertyTemplateExcepts";
    public static final String REPLACE_CONTAINER_PROPERTY_TEMPLATES = 
											"replaceContainerPropertyTemplateExcepts";
    
    public static final String REMOVE_CONTAINER_PROPERTY_TEMPLATES = 
    										"removeContainerPropertyTemplateExcepts";
    public static final String UPDATE_CONTAINER_DEFAULT_PROPERTY_TEMPLATE = "updateContainerDefaultPropertyTemplate";

    public static final String DETACH_CHILDREN_BY_SELECTION_CONTEXT = "detachChildrenBySelectionContext";
    
    public static final String RETRIEVE_PATH_WITH_SIBLINGS = "retrievePathWithChildren";

    
    public static final String GET_MAP_CHILD_ASSETS_COUNTS = "getMapForChildAssetCounts";

    
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking. The field is package-visible, so classes in this package can reach it directly.
     */
    static final ContainerServices __INSTANCE = new ContainerServices();
	
	 /**
	  * The constructor is protected so callers go through getInstance. Subclasses can still create
	  * extra instances. Both the local and the remote interface classes are handed to the base
	  * class, which chooses how the call is dispatched.
	  */
	 protected ContainerServices()
	    {
	        super(ContainerServiceLocal.class, ContainerService.class);
	    }
	    
	    /**
	     * Always returns the same shared instance. The class keeps no per-call state, so sharing
	     * it costs nothing.
	     */
	    public static final ContainerServices getInstance()
	    {
	        return __INSTANCE;
	    }
	
	    /**
	 	* 							<b>hasPermissionOnAllDescendants</b>
	 	* <pre>
	 	*	<b>public</b> Boolean hasPermissionOnAllDescendants(TeamsIdentifier topContainer,
	 	*										  ContainerConstants.<A HREF="../../../../com/eldanex/container/ContainerConstants.ChildFilter.html">ChildFilter</A> filter,
	 	*			 								  ContainerConstants.<A HREF="../../../../com/eldanex/container/ContainerConstants.ChildType.html">ChildType</A> childType,
	 	*			 								  boolean isImmediateOnly,
	 	*			 								   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session)
	 	*									throws BaseTeamsException
	 	* </pre>
	 	*	<blockquote>
	 	* 
     * 	Determines whether all assets in a subtree can be operated on by the 
     * 	invoking user. "All assets" refers to all assets in the subtree after
     *  filters are applied. This means that the user may or may not be able 
     *  to operate on any user's objects that the invoking user cannot see.<BR><BR>
     *  
     *  Note that a subtree that is empty (or has all assets filtered out) will
     *  return true. Although on the surface this method seems to return P/F, think
     *  of it as determining if any assets <u>prevent</u> the invoking user from
     *  operating on the subtree. If none do, we have permission over all of them, i.e., vacuously.<BR><BR>
     *  
     *  Call <A HREF="../../../../com/eldanex/container/services/ContainerServices.html#getChildrenOfMultipleSubtrees(int, com.eldanex.container.ContainerConstants.ChildFilter, com.eldanex.entity.TeamsIdentifier, com.eldanex.security.SecuritySession)">getChildrenOfMultipleSubtrees(int, ChildFilter, TeamsIdentifier, SecuritySession)</A> to get children
     * 	then call this method repeatedly to determine if user can perform reassign.
     * 
		*	@param	topContainer		the top most container to search from.
		*	@param	filter				the way to filter the results
		*	@param	childType			the type of children to work on.
		*	@param	isImmediateOnly		whether to only get immediate children or not. 
		*	@param	session				the client security context
		*	@return	java.lang.Boolean
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*/
	    public Boolean hasPermissionOnAllDescendants(TeamsIdentifier topContainer, ChildFilter filter, 
				ChildType childType, boolean isImmediateOnly, SecuritySession session) throws BaseTeamsException {
			
			log.debug(">>>hasPermissionOnAllDescendants");
			// The primitive isImmediateOnly is autoboxed to Boolean here, because the parameter
			// array holds only objects.
			Object[] params = { topContainer, filter, childType, isImmediateOnly, session };
			// The cast is unchecked against what the service returns. A value of another type
			// throws ClassCastException, and a null result is passed straight to the caller.
			Boolean hasPermission = (Boolean)super.executeEjbMethod(HAS_PERMISSION_ON_ALL_DESCENDANTS, params);
			
			log.debug("<<<hasPermissionOnAllDescendants");
			return hasPermission;
		}
	    
	    /**
	 	* 							<b>getChildrenOfMultipleSubtrees</b>
	 	* <pre>
	 	*	<b>public</b> List<TeamsIdentifier> getChildrenOfMultipleSubtrees(
	 	*                                          int depth,
	 	*                                          ContainerConstants.<A HREF="../../../../com/eldanex/container/ContainerConstants.ChildFilter.html">ChildFilter</A> filter,
	 	*										   <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parent,
	 	*                                          SecuritySession session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
     *	Gets children from a container (non-recursive, aggregating children results from depth 0-X). 
     * 
		*	@param	depth			the depth to search to
		*	@param	filter			the way to filter the results
		*	@param	parent			the parent container ID to search from
		*	@param	session		the clients security information.
		*	@return	List Of <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*/
	    public List<TeamsIdentifier> getChildrenOfMultipleSubtrees(int depth, ChildFilter filter, 
				TeamsIdentifier parent, SecuritySession session) throws BaseTeamsException {
			
			log.debug(">>>getChildrenOfMultipleSubtrees");
			// The primitive depth is autoboxed to Integer, and its position in the array must
			// match the service signature.
			Object[] params = { depth, filter, parent, session };
			
			List<TeamsIdentifier> childrenOfMultipleSubtrees =
					(List<TeamsIdentifier>)super.executeEjbMethod(GET_CHILDREN_OF_MULTIPLE_SUBTREES, params);
			
			log.debug("<<<getChildrenOfMultipleSubtrees");
			return childrenOfMultipleSubtrees;
		}
	    
	    /*****************************************************************************************
	 	* 							<b>getParentCount</b>
	 	* <pre>
	 	*	<b>public</b> Long getParentCount(
	 	*					   <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> id, 
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method returns the count of containers under which the asset is contained.
	 	* 	
		*	@param	id												the ID of the asset to get its parents of
		*	@param	session										the client security context 
		*	@return	the number of parent containers
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public Long getParentCount(TeamsIdentifier id, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getParentCount");
	        Object[] params = { id, session };

	        Long parentCount = 
	            (Long)super.executeEjbMethod(GET_PARENT_COUNT, params);
	        
	        log.debug("<<<getParentCount");
	        return parentCount;
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>getChildCount</b>
	 	* <pre>
	 	*	<b>public</b> Long getChildCount(
	 	*					  boolean isImmediateOnly,
	 	*                    <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*                    <A HREF="../../../../com/eldanex/container/ContainerConstants.ChildType.html">ChildType</A> type,
	 	*                    <A HREF="../../../../com/eldanex/container/ContainerConstants.ChildFilter.html">ChildFilter</A> childFilter,
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method returns the count of the children ( assets,containers, ...etc) that a given parent 
	 	*   ID has asscociated with it. Use the ChildType to distinguish what type of children to count.
	 	*   NOTE: ContentItems and Assets are treated in the same fashion.
	 	*
		*	@param	isImmediateOnly								whether to only count immediate children or not. 
		*	@param	parentId										the ID of the parent to count the chilren of
		*	@param	type											the type of the children to count (NOT for Asset subtypes)
		*	@param	childFilter								the specific properties of the childen to count
		*	@param	session										the client security context 
		*	@return	the number of children
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public Long getChildCount(boolean isImmediateOnly, TeamsIdentifier parentId, ChildType type,
	                ChildFilter childFilter, SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>getChildCount");
	        // The element order differs from the other count calls: the boolean flag comes first.
	        // Keep it in step with the service method.
	        Object[] params = { isImmediateOnly, parentId, type, childFilter, session };

	        Long childCount = 
	            (Long)super.executeEjbMethod(GET_CHILD_COUNT, params);
	        
	        log.debug("<<<getChildCount");
	        return childCount;
	    }
	    
	    /**
	     * The result is keyed by strings, not TeamsIdentifier objects, and the inner map holds
	     * Long counts. Whatever the service returns, including null, is passed through unchanged.
	     */
	    public Map<String, Map<String, Long>> getMapForChildCounts(List<TeamsIdentifier> parentIds, ChildFilter childFilter, SecuritySession session) throws BaseTeamsException
	    {
	        log.debug(">>>getMapForChildCounts");
	        Object[] params = {parentIds, childFilter, session};
	        
	        Map<String, Map<String, Long>> map = (Map<String, Map<String, Long>>) super.executeEjbMethod(GET_MAP_CHILD_COUNT, params);
	        log.debug(">>>getMapForChildCounts");	        
	        return map;
	    }
	    
	    /**
	     *
	     * @param parentContainerId	parent container identifier
	     * @param session SecuritySession
	     * @return Map of map for folder with Id as key and map containing Id with Child Count for map values
     	*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>

	     */
	    public Map<String, Map<String, Long>> getAltMapForChildCounts(TeamsIdentifier parentContainerId, SecuritySession session) throws BaseTeamsException
	    {
	        log.debug(">>>getAltMapForChildCounts");
	        Object[] params = {parentContainerId, session};
	        
	        // Only the parent and the session are sent, with no filter. The result uses the same
	        // map-of-maps shape as getMapForChildCounts.
	        Map<String, Map<String, Long>> map = (Map<String, Map<String, Long>>) super.executeEjbMethod(GET_ALT_MAP_CHILD_COUNT, params);
	        log.debug(">>>getAltMapForChildCounts");	        
	        return map;
	    }

	    /*****************************************************************************************
	 	* 							<b>getChildAssets</b>
	 	* <pre>
	 	*	<b>public</b> List<Asset> getChildAssets(
	 	*                        <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*                          int startIndex, 
	 	*                          int count, 
	 	*                          <A HREF="../../../../com/eldanex/asset/services/AssetDataLoadRequest.html">AssetDataLoadRequest</A> request, 
	 	*                        <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method returns all of the immediate children Assets (no container objects) that a 
	 	*   given parent ID has asscociated with it.
	 	*
		*	@param	parentId										the ID of the parent to get the chilren of
		*	@param	startIndex										the 0 based index of the first asset to return
		*	@param	count											the maximum number of assets to return
		*	@param	request										the data load request
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/asset/Asset.html">Asset</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<Asset> getChildAssets(TeamsIdentifier parentId, int startIndex, int count, 
	                AssetDataLoadRequest request, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getChildAssets");
	        // startIndex and count are autoboxed. Per the contract above, startIndex is 0-based
	        // and count is an upper bound.
	        Object[] params = { parentId, startIndex, count, request, session };

	        List<Asset> childAssets = 
	            (List<Asset>)super.executeEjbMethod(GET_CHILD_ASSETS, params);
	        
	        log.debug("<<<getChildAssets");
	        return childAssets;
	    }
	    
	    /**
	     * Gets the child assets of the specified parent. This method is more flexible than getChildAssets in
	     * that you can specify a different sort order and also the index of the first asset to return.
	     * @param parentId The parent identifier of the assets.
	     * @param startIndex The index of the first asset to return. The index starts at zero.
	     * @param count The number of assets to return.
	     * @param request The data load request that defines how much data to load for each of the children.
	     * @param sortOrder The sort order that defines the sorting of assets returned.
	     * @param session The SecuritySession that describes the user.
	     * @return Returns a List of Asset objects that satisfy the criteria specified in the call.
	     * @throws BaseTeamsException Thrown if there is a problem getting the assets.
	     */
	    public List<Asset> getChildAssets(TeamsIdentifier parentId, int startIndex, int count, 
	    		AssetDataLoadRequest request, List<ContainerChildSortCriteria> sortOrder, 
	    		SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>getChildAssets");
	    	// Same as the unsorted overload except that sortOrder sits in the fifth slot. Another
	    	// service method name is used, so the two overloads never collide on the remote side.
	    	Object[] params = {  parentId, startIndex, count, request, sortOrder, session };

	    	List<Asset> childAssets = 
	    		(List<Asset>) super.executeEjbMethod(GET_SORTED_CHILD_ASSETS, params);

	    	log.debug("<<<getChildAssets");
	    	return childAssets;
	    }

	    /**
	     * Gets the child assets of the specified parent with summary information. This method
	     * returns an AssetList object that has the list of assets and summary information for
	     * the group by attribute.
	     * @param parentId The parent identifier of the assets.
	     * @param startIndex The index of the first asset to return. The index starts at zero.
	     * @param count The number of assets to return.
	     * @param request The data load request that defines how much data to load for each of the children.
	     * @param groupBy The attribute the summary information is grouped by.
	     * @param sortOrder The sort order that defines the sorting of assets returned.
	     * @param session The SecuritySession that describes the user.
	     * @return Returns an AssetList with the assets that satisfy the criteria and their summary information.
	     * @throws BaseTeamsException Thrown if there is a problem getting the assets.
	     */
	    public AssetList getChildAssetsWithSummary(TeamsIdentifier parentId, int startIndex, int count, 
	    		AssetDataLoadRequest request, GroupingAttribute groupBy, List<ContainerChildSortCriteria> sortOrder, SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>getChildAssets");
	    	// groupBy must come before sortOrder. The result is an AssetList rather than a plain
	    	// list, so it can carry the grouping summary.
	    	Object[] params = {  parentId, startIndex, count, request, groupBy, sortOrder, session };
	    	
	    	AssetList childAssets = 
	    		(AssetList) super.executeEjbMethod(GET_SORTED_CHILD_ASSETS_WITH_SUMMARY, params);

	    	log.debug("<<<getChildAssets");
	    	return childAssets;
	    }

	    
	    
	    /*****************************************************************************************
	 	* 							<b>getChildContainers</b>
	 	* <pre>
	 	*	<b>public</b> List<Container> getChildContainers(
	 	*                        <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*                          int startIndex, 
	 	*                          int count, 
	 	*                          <A HREF="../../../../com/eldanex/asset/services/AssetDataLoadRequest.html">AssetDataLoadRequest</A> request, 
	 	*                        <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method returns all of the immediate children containers that a given parent ID has asscociated with it. 
	 	*
		*	@param	parentId										the ID of the parent to get the chilren of
		*	@param	startIndex										the 0 based index of the first container to return
		*	@param	count											the maximum number of containers to return
		*	@param	request										the data load request
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/container/Container.html">Container</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<Container> getChildContainers(TeamsIdentifier parentId, int startIndex, int count, 
	                AssetDataLoadRequest request, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getChildContainers");
	        Object[] params = { parentId, startIndex, count, request, session };

	        List<Container> childContainers = 
	            (List<Container>)super.executeEjbMethod(GET_CHILD_CONTAINERS, params);
	        
	        log.debug("<<<getChildContainers");
	        return childContainers;
	    }
	    
	    /**
	     * Gets the child containers (folders) of the specified parent. This method is more flexible than getChildContainers in
	     * that you can specify a different sort order and also the index of the first container to return.
	     * @param parentId The parent identifier of the containers.
	     * @param startIndex The index of the first container to return. The index starts at zero.
	     * @param count The number of containers to return.
	     * @param request The data load request that defines how much data to load for each of the children.
	     * @param sortOrder The sort order that defines the sorting of containers returned.
	     * @param session The SecuritySession that describes the user.
	     * @return Returns a List of Container objects that satisfy the criteria specified in the call.
	     * @throws BaseTeamsException Thrown if there is a problem getting the containers.
	     */
	    public List<Container> getChildContainers(TeamsIdentifier parentId, int startIndex, int count, 
	    		AssetDataLoadRequest request, List<ContainerChildSortCriteria> sortOrder, 
	    		SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>getChildContainers");
	    	Object[] params = {  parentId, startIndex, count, request, sortOrder, session };

	    	List<Container> childContainers = 
	    		(List<Container>) super.executeEjbMethod(GET_SORTED_CHILD_CONTAINERS, params);

	    	log.debug("<<<getChildContainers");
	    	return childContainers;
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>getChildren</b>
	 	* <pre>
	 	*	<b>public</b> List<? extends Asset> getChildren(
	 	*                        <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*                          int startIndex, 
	 	*                          int count, 
	 	*                          <A HREF="../../../../com/eldanex/asset/services/AssetDataLoadRequest.html">AssetDataLoadRequest</A> request, 
	 	*                        <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method returns all of the immediate children (assets and containers) that a given parent ID has asscociated with it.
	 	*
		*	@param	parentId										the ID of the parent to get the chilren of
		*	@param	startIndex										the 0 based index of the first child to return
		*	@param	count											the maximum number of children to return
		*	@param	request										the data load request
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/asset/Asset.html">Asset</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<? extends Asset> getChildren(TeamsIdentifier parentId, int startIndex, 
	            int count, AssetDataLoadRequest request, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getChildren");
	        Object[] params = { parentId, startIndex, count, request, session };

	        // The wildcard type lets the list mix containers and plain assets. Callers can read
	        // elements only as Asset.
	        List<? extends Asset> childAssetIds = 
	            (List<? extends Asset>)super.executeEjbMethod(GET_CHILDREN, params);
	        
	        log.debug("<<<getChildren");
	        return childAssetIds;
	    }
	    
	    /**
	     * Gets the children for the specified parent container.  Children will be a combination of containers and assets.
	     * @param parentId The identifier of the parent of the children.
	     * @param startIndex The 0-based index indicating the starting position of the assets to return.
	     * @param count The number of children to return.
	     * @param request The data load request that defines how much data to load for each child.
	     * @param sortOrder The sort order of the children.
	     * @param session The SecuritySession that identifies the user operaing on the data (used for permission checking).
	     * @return Returns the List of children for the parent that satisfy the criteria.
	     * @throws BaseTeamsException Thrown if an error occurs.
	     */
	    public List<? extends Asset> getChildren(TeamsIdentifier parentId, int startIndex, 
	            int count, AssetDataLoadRequest request, List<ContainerChildSortCriteria> sortOrder, 
	            SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>getChildren");
	        Object[] params = {  parentId, startIndex, count, request, sortOrder, session };

	        List<? extends Asset> childAssetIds = 
	            (List<? extends Asset>) super.executeEjbMethod(GET_SORTED_CHILDREN, params);
	        
	        log.debug("<<<getChildren");
	        return childAssetIds;
	    }
	    
	    
	    /*****************************************************************************************
	 	* 							<b>getParentContainers</b>
	 	* <pre>
	 	*	<b>public</b> List<Container> getParentContainers(
	 	*					  <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> id, 
	 	*                    <A HREF="../../../../com/eldanex/asset/services/AssetDataLoadRequest.html">AssetDataLoadRequest</A> request, 
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method returns all of the immediate parent containers in which the given asset
	 	* 	ID has associated with it.  
	 	* 
		*	@param	id												the ID of the asset to get its parents of
		*	@param	request										the data loadrequest for how much data to load for each parent.
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/container/Container.html">Container</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<Container> getParentContainers(TeamsIdentifier id, AssetDataLoadRequest request, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getParentContainers");
	        Object[] params = { id, request, session };

	        List<Container> parentContainers = 
	            (List<Container>)super.executeEjbMethod(GET_PARENT_CONTAINERS, params);
	        
	        log.debug("<<<getParentContainers");
	        return parentContainers;
	    }

	    /*****************************************************************************************
	     * <pre>
	     * <b>public</b> List<Container> getParentFolders(
	     * <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> id, 
	     * <A HREF="../../../../com/eldanex/asset/services/AssetDataLoadRequest.html">AssetDataLoadRequest</A> request, 
	     * <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	     * 
	     * </pre>
	     *  <blockquote>
	     * 
	     * This is a speed enhanced call made to getParentContainers where the container
	     * does not need to be loaded into memory.
	     * 
	     * @param   id            the ID of the asset to get its parents of
	     * @param   request       the data loadrequest for how much data to load for each parent.
	     * @param   session       the client security context 
	     * @return  A list of <A HREF="../../../../com/eldanex/container/Container.html">Container</A> objects
	     * @throws  <A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	     *
	     *</blockquote><hr>
	     *****************************************************************************************/
	    public List<Container> getParentFolders(TeamsIdentifier id, AssetDataLoadRequest request, SecuritySession session)throws BaseTeamsException
	    {
	        log.debug(">>>getParentContainers");
	        Object[] params = { id, request, session };
	        // This has the same signature as getParentContainers but goes to a different service
	        // method.
	        List<Container> parentContainers = 
	            (List<Container>)super.executeEjbMethod(GET_PARENT_FOLDERS, params);
	        log.debug("<<<getParentContainers");
	        return parentContainers;
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>getChildAssetsIds</b>
	 	* <pre>
	 	*	<b>public</b> List<TeamsIdentifier> getChildAssetsIds(
	 	*                        <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*                          int startIndex, 
	 	*                          int count, 
	 	*                        <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method returns all of the immediate children Assets ids ( no container ids ) that a 
	 	*   given parent ID has asscociated with it.  Use this call rather than getChildAssets
	 	*   when you do
	 	*   not need actual child data.
	 	*
		*	@param	parentId										the ID of the parent to get the chilren of
		*	@param	startIndex										the 0 based index of the first id to return
		*	@param	count											the maximum number of ids to return
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<TeamsIdentifier> getChildAssetsIds(TeamsIdentifier parentId, int startIndex, int count, 
	                SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getChildAssetsIds");
	        Object[] params = { parentId, startIndex, count, session };

	        List<TeamsIdentifier> childAssetIds = 
	            (List<TeamsIdentifier>)super.executeEjbMethod(GET_CHILD_ASSETS_IDS, params);
	        
	        log.debug("<<<getChildAssetsIds");
	        return childAssetIds;
	    }
	    
	    /**
	     * Gets a list of child asset id's associated with the given parent id.
	     * @param parentId The parent asset id
	     * @param startIndex The index in the list to start
	     * @param count The number of id's to get
	     * @param sortCriteria The sort criteria
	     * @param session The security session.
	     * @return A List of TeamsIdentifier objects IDs.
	     * @throws BaseTeamsException Thrown if a problem occurs.
	     */
	    public List<TeamsIdentifier> getChildAssetsIds(TeamsIdentifier parentId, int startIndex, int count, 
	    		List<ContainerChildSortCriteria> sortCriteria, SecuritySession session)
	    		throws BaseTeamsException
	    {
	    	log.debug(">>>getChildAssetsIds");
	    	Object[] params = { parentId, startIndex, count, sortCriteria,  session };

	    	List<TeamsIdentifier> childAssetIds = 
	    		(List<TeamsIdentifier>)super.executeEjbMethod(GET_SORTED_CHILD_ASSETS_IDS, params);

	    	log.debug("<<<getChildAssetsIds");
	    	return childAssetIds;
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>getAllDescendantIds</b>
	 	* <pre>
	 	*	<b>public</b> List<TeamsIdentifier> getAllDescendantIds(
	 	*					  <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*					  <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method returns all of the assets under a specified container hierarchy
	 	*
		*	@param	parentId										the ID of the parent to get the descendants of
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<TeamsIdentifier> getAllDescendantIds(TeamsIdentifier parentId, SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>getAllDescendantIds");
	        Object[] params = { parentId, session };

	        List<TeamsIdentifier> descendantAssetIds = 
	            (List<TeamsIdentifier>)super.executeEjbMethod(GET_DESCENDANT_IDS, params);
	        
	        log.debug("<<<getAllDescendantIds");
	        return descendantAssetIds;
	    }
	    
	    /**
	     * This method returns all of the assets under a specified container hierarchy (all asset versions).
	     * 	
	     *	@param	parentId							the ID of the parent to get the assets of
	     *	@param	session							the client security context 
	     *	@return	A list of <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> objects
	     *	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	     *
	     */
	    public List<TeamsIdentifier> getAllDescendantIdsAllVersions(TeamsIdentifier parentId, SecuritySession session) throws BaseTeamsException {
	    	log.debug(">>>getAllDescendantIdsAllVersions");
	    	Object[] params = { parentId, session };
	    	// Unlike getAllDescendantIds, this asks for every asset version, so the list can hold
	    	// several ids per asset.
	    	List<TeamsIdentifier> descendantAssetIds = (List<TeamsIdentifier>)super.executeEjbMethod(GET_DESCENDANT_IDS_ALL_VERSIONS, params);
	    	log.debug("<<<getAllDescendantIdsAllVersions");
	    	return descendantAssetIds;
	    }
	    
	    
	    /*****************************************************************************************
	 	* 							<b>getChildrenIds</b>
	 	* <pre>
	 	*	<b>public</b> List<TeamsIdentifier> getChildrenIds(
	 	*                        <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*                          int startIndex, 
	 	*                          int count, 
	 	*                        <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method returns all of the immediate children ids (assets and containers) that a 
	 	*   given parent ID has asscociated with it.  Use this call rather than getChildren
	 	*   when you do
	 	*   not need actual child data.
	 	*
		*	@param	parentId										the ID of the parent to get the chilren of
		*	@param	startIndex										the 0 based index of the first child to return
		*	@param	count											the maximum number of children to return
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<TeamsIdentifier> getChildrenIds(TeamsIdentifier parentId, int startIndex, 
	            int count, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getChildrenIds");
	        Object[] params = { parentId, startIndex, count, session };

	        List<TeamsIdentifier> childContainerIds = 
	            (List<TeamsIdentifier>)super.executeEjbMethod(GET_CHILDREN_IDS, params);
	        
	        log.debug("<<<getChildrenIds");
	        return childContainerIds;
	    }
	    
	    
	    /**
	     * Similar to the getChildrenIds method, returns all of the immediate children ids (assets and containers) that a 
	     * given parent ID has associated with it.  
	     *
		*	@param	parentId						the ID of the parent to get the children of
		*	@param	startIndex						the 0 based index of the first child to return
		*	@param	count							the maximum number of children to return
		*	@param	session						the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> objects, 
		*					Asset Version Ids for all version
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	     */
	    public List<TeamsIdentifier> getChildrenIdsAllVersions(TeamsIdentifier parentId, int startIndex, 
	            int count, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getChildrenIdsAllVersions");
	        Object[] params = { parentId, startIndex, count, session };

	        // Returns version ids for all versions, so the list can be longer than getChildrenIds
	        // for the same parent and range.
	        List<TeamsIdentifier> childIds = 
	            (List<TeamsIdentifier>)super.executeEjbMethod(GET_CHILDREN_IDS_ALL_VERSIONS, params);
	        
	        log.debug("<<<getChildrenIdsAllVersions");
	        return childIds;
	    }
	    
	    /**
	     * Gets a list of child id's associated with the given parent id.
	     * @param parentId The parent asset id
	     * @param startIndex The index in the list to start
	     * @param count The number of id's to get
	     * @param sortCriteria A list of ContainerChildSortCriteria objects used to define the sort order.
	     * @param session The security session.
	     * @return A List of TeamsIdentifier objects IDs.
	     * @throws BaseTeamsException Thrown if a problem occurs.
	     */
	    public List<TeamsIdentifier> getChildrenIds(TeamsIdentifier parentId, int startIndex, int count, 
	    		List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>getChildContainersIds");
	    	Object[] params = { parentId, startIndex, count, sortCriteria, session };

	    	List<TeamsIdentifier> childContainerIds = 
	    		(List<TeamsIdentifier>)super.executeEjbMethod(GET_SORTED_CHILDREN_IDS, params);
	    	
	    	log.debug("<<<getChildContainersIds");
	    	return childContainerIds;
	    }
    
    /*****************************************************************************************
	 	* 							<b>getChildContainersIds</b>
	 	* <pre>
	 	*	<b>public</b> List<TeamsIdentifier> getChildContainersIds(
	 	*                        <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*                          int startIndex, 
	 	*                          int count, 
	 	*                        <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method returns all of the immediate children containers ids that a 
	 	*   given parent ID has asscociated with it.  Use this call rather than getChildContainers
	 	*   when you do
	 	*   not need actual child data.
	 	*
		*	@param	parentId										the ID of the parent to get the chilren of
		*	@param	startIndex										the 0 based index of the first container to return
		*	@param	count											the maximum number of containers to return
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<TeamsIdentifier> getChildContainersIds(TeamsIdentifier parentId, int startIndex, 
	            int count, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getChildContainersIds");
	        Object[] params = { parentId, startIndex, count, session };

	        List<TeamsIdentifier> childContainerIds = 
	            (List<TeamsIdentifier>)super.executeEjbMethod(GET_CHILD_CONTAINERS_IDS, params);
	        
	        log.debug("<<<getChildContainersIds");
	        return childContainerIds;
	    }
	    
	    /**
	     * Gets a list of child container id's associated with the given parent id.
	     * @param parentId The parent asset id
	     * @param startIndex The index in the list to start
	     * @param count The number of id's to get
	     * @param sortCriteria A list of ContainerChildSortCriteria objects used to define the sort order.
	     * @param session The security session.
	     * @return A List of TeamsIdentifier objects IDs.
	     * @throws BaseTeamsException Thrown if a problem occurs.
	     */
	    public List<TeamsIdentifier> getChildContainersIds(TeamsIdentifier parentId, int startIndex, int count, 
	    		List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>getChildContainersIds");
	    	Object[] params = { parentId, startIndex, count, sortCriteria, session };

	    	List<TeamsIdentifier> childContainerIds = 
	    		(List<TeamsIdentifier>)super.executeEjbMethod(GET_SORTED_CHILD_CONTAINERS_IDS, params);
	    	
	    	log.debug("<<<getChildContainersIds");
	    	return childContainerIds;
	    }
	    
	    /**
	     * Gets a list of child container Ids with their asset content type 
	     * associated with the given  parent container ID.
	     * @param parentId The parent asset id
	     * @param startIndex The index in the list to start
	     * @param count The number of id's to get
	     * @param criteria A list of ContainerChildSortCriteria objects used to define the sort order.
	     * @param containerChildType Type of child filter
	     * @param session The security session.
	     * @return A Map of TeamsIdentifier objects as key and their coressponding asset content type as values. 
	     * @throws BaseTeamsException Thrown if a problem occurs.
	     */
	    public Map<TeamsIdentifier, String> getChildIdsToContentTypeMap(TeamsIdentifier parentId, 
	    		int startIndex, int count, List<ContainerChildSortCriteria> criteria, 
	    		ChildType containerChildType, SecuritySession session) 
	    		throws BaseTeamsException
	    {
	    	log.debug(">>>getChildIdsToContentTypeMap");
	    	Object[] params = { parentId, startIndex, count, criteria, containerChildType, session };

	    	// The method name is written out as a literal because no constant is declared for it.
	    	// A rename on the service side must be mirrored here by hand.
	    	Map<TeamsIdentifier, String> map = 
	    		(Map<TeamsIdentifier, String>)super.executeEjbMethod(
	    				"getChildIdsToContentTypeMap", params);

	    	log.debug("<<<getChildIdsToContentTypeMap");
	    	return map;
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>getParentContainersIds</b>
	 	* <pre>
	 	*	<b>public</b> List<AssetIdentifier> getParentContainersIds(
	 	*					  <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> id, 
	 	*           			<A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method returns all of the immediate parent container ids in which the given asset
	 	* 	ID has associated with it.  
	 	* 
		*	@param	id												the ID of the asset to get its parent container ids of
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/asset/AssetIdentifier.html">AssetIdentifier</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<AssetIdentifier> getParentContainersIds(TeamsIdentifier id, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getParentContainersIds");
	        Object[] params = { id, session };

	        List<AssetIdentifier> parentContainerIds = 
	            (List<AssetIdentifier>)super.executeEjbMethod(GET_PARENT_CONTAINERS_IDs, params);
	        
	        log.debug("<<<getParentContainersIds");
	        return parentContainerIds;
	    }

	    /*****************************************************************************************
	 	* 							<b>createContainer</b>
	 	* <pre>
	 	*	<b>public</b> Container createContainer(
	 	*                    <A HREF="../../../../com/eldanex/container/Container.html">Container</A> newContainer,
	 	*                    <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	Creates a container in the database.
	 	* 
	 	* @param newContainer						the new container object to add.
	 	* @param parentId							the parent container id
	 	* @param session							the session information
 	 	*	@return									the populated container object that was created.
	 	* @throws BaseTeamsException	if an error occurs.
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public Container createContainer(Container newContainer,  TeamsIdentifier parentId,  SecuritySession session) throws BaseTeamsException 
	    {
	    	log.debug(">>>createContainer");
	    	// IMPORTANT NOTE
	    	// The parameters should be sent in as an object array, and the number of parameters
	    	// must match what is in the calling method.
	        Object[] params = { newContainer, parentId, session };

	        Container container = 
	            (Container)super.executeEjbMethod(CREATE_CONTAINER, params);
	        
	        log.debug("<<<createContainer");
	        return container;
	    }
	    
	    public Boolean renameContainer(AssetIdentifier containerId, String updatedName, SecuritySession session) throws BaseTeamsException {
	    	
	    	log.debug(">>>renameContainer");
	    	Object[] params = { containerId, updatedName, session };

	    	Boolean isRenamed = (Boolean)super.executeEjbMethod(RENAME_CONTAINER, params);

	    	log.debug("<<<renameContainer");
	    	return isRenamed;
	    }
	    
	    /**
	     * Creates a new container in the database.
	     * @param containerName						The name of the container to create
	     * @param id										The id of the parent container
	     * @param containerTypeName			The name of the container type to assign the new container to.
	     * @param session							The SecuritySession of the user making the request.
	     * @return										Returns an AssetIdentifier object representing the created container.
	     * @throws BaseTeamsException			Thrown if an error occurs.
	     */
	    public AssetIdentifier createContainerByName(String containerName,  TeamsIdentifier id, 
	    			String containerTypeName, SecuritySession session)
	    	throws BaseTeamsException 
	    {
	    	log.debug(">>>createContainer");
	    	// IMPORTANT NOTE
	    	// The parameters should be sent in as an object array, and the number of parameters
	    	// must match what is in the calling method.
	    	Object[] params = { containerName, id, containerTypeName, session };

	    	// The method name is a literal, not one of the class constants.
	    	AssetIdentifier containerId = (AssetIdentifier)super.executeEjbMethod(
	    			"createContainerByName", params);

	    	log.debug("<<<createContainer");
	    	return containerId;
	    }
	    
	    /**
	     * Creates a new container in the database.  This method allows the user to create root folders using a type name.
	     * @param containerName						The name of the container to create
	     * @param rootType								The root type (NESTED || ORPHAN)
	     * @param containerTypeName			The name of the container type to assign the new container to.
	     * @param session							The SecuritySession of the user making the request.
	     * @return										Returns an AssetIdentifier object representing the created container.
	     * @throws BaseTeamsException			Thrown if an error occurs.
	     */
	    public AssetIdentifier createRootContainerByName(String containerName, RootType rootType,  
	    			String containerTypeName, SecuritySession session) throws BaseTeamsException 
	    {
	    	log.debug(">>>createContainer");
	    	// IMPORTANT NOTE
	    	// The parameters should be sent in as an object array, and the number of parameters
	    	// must match what is in the calling method.
	        Object[] params = { containerName, rootType, containerTypeName, session };

	        AssetIdentifier containerId = 
	            (AssetIdentifier)super.executeEjbMethod("createRootContainerByName", params);
	        
	        log.debug("<<<createContainer");
	        return containerId;
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>removeContainers</b>
	 	* <pre>
	 	*	<b>public</b> Boolean removeContainers(
	 	*					  <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> topContainer, 
	 	*					  int depth, 
	 	*                   <A HREF="../../../../com/eldanex/container/ContainerConstants.DeleteUoiOptions.html">DeleteUoiOptions</A> assetOption,
 	*                       <A HREF="../../../../com/eldanex/container/ContainerConstants.DeleteUoiOptions.html">DeleteUoiOptions</A> containerOption, 
 	*							  <A HREF="../../../../com/eldanex/container/ContainerConstants.DeleteStructureOptions.html">DeleteStructureOptions</A> structOption,
	 	*							  <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	Removes a subtree of UOIs 
	 	* 
		*	@param	topContainer					the top container ID to start the subtree from
		*	@param	depth								how many levels below the top is this tree
		*	@param	assetOption						the option of what to do with assets.
		*	@param	containerOption				the option of what to do with containers.
		*	@param	structOption				the hierarchy option.
		*	@param	session							the client security context 
		*	@return	A boolean value indicating whether or not the action was successful.
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public Boolean removeContainers(TeamsIdentifier topContainer, int depth, DeleteUoiOptions assetOption,
	                DeleteUoiOptions containerOption, DeleteStructureOptions structOption, 
	                SecuritySession session) throws BaseTeamsException
	    {
	    	log.debug(">>>removeContainers");
	        // depth is autoboxed. The two DeleteUoiOptions values are told apart only by their
	        // position, so swapping assetOption and containerOption silently changes the behavior.
	        Object[] params = { topContainer, depth, assetOption, containerOption, structOption, session };

	        Boolean wereContainersRemoved = 
	            (Boolean)super.executeEjbMethod(REMOVE_CONTAINERS, params);

	        log.debug("<<<removeContainers");
	        return wereContainersRemoved;
	    }

	    /*****************************************************************************************
	 	* 							<b>canRemoveSubtree</b>
	 	* <pre>
	 	*	<b>public</b> Boolean canRemoveSubtree(
	 	*					  <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> topContainer, 
	 	*					  int depth, 
	 	*                   <A HREF="../../../../com/eldanex/container/ContainerConstants.DeleteUoiOptions.html">DeleteUoiOptions</A> assetOption,
     *                       <A HREF="../../../../com/eldanex/container/ContainerConstants.DeleteUoiOptions.html">DeleteUoiOptions</A> containerOption, 
     *                            SecuritySession session) throws BaseTeamsException
     * 
     * </pre>
     *  <blockquote>
     * 
     *  Determines whether a subtree of UOIs can be removed 
     * 
     * @param   topContainer                the top container ID to start the subtree from
     * @param   depth                       how many levels below the top is this tree
     * @param   assetOption                 the option of what to do with assets.
     * @param   containerOption             the option of what to do with containers.
     * @param   session                     the client security context 
     * @return  A boolean value indicating whether or not the subtree can be removed.
     * @throws  <A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
     *
     *</blockquote><hr>
     *****************************************************************************************/
    public Boolean canRemoveSubtree(TeamsIdentifier topContainer, int depth, DeleteUoiOptions assetOption,
                DeleteUoiOptions containerOption, SecuritySession session) throws BaseTeamsException
    {
        log.debug(">>>removeContainers");
        // This mirrors removeContainers without structOption. The array has five elements, so it
        // must stay aligned with the canRemoveSubtree service method.
        Object[] params = { topContainer, depth, assetOption, containerOption, session };

        Boolean wereContainersRemoved = 
            (Boolean)super.executeEjbMethod(CAN_REMOVE_CONTAINERS, params);

        log.debug("<<<removeContainers");
        return wereContainersRemoved;
    }
	    
	    
	    /*****************************************************************************************
	     * <pre>
	     * 
	     * <b>public</b> ListOperationResult canContain(
	     *                   List<TeamsIdentifier> children,
 	*                   <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> ignoreTree, 
 	*                   List<TeamsIdentifier> ignoredParents,
 	*                   <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId, 
 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	     * 
	     * </pre>
	     *  <blockquote>
	     * 
	     *	This method determines whether the parent container can contain the given children.
	     * 
	     * @param	children									the IDs of the children
	     * @param	ignoreTree									the tree to ignore
	     * @param	ignoredParents								the parents to ignore
	     * @param	parentId									the ID of the parent container
	     * @param	session										the client security context 
	     * @return	A ListOperationResult object with the result for the children
	     * @throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	     *
	     * 
	     *</blockquote><hr>
	     *****************************************************************************************/
	    public ListOperationResult canContain(List<TeamsIdentifier> children, TeamsIdentifier ignoreTree, List<TeamsIdentifier> ignoredParents, TeamsIdentifier parentId, SecuritySession session) throws BaseTeamsException{
	    	log.debug(">>>canContain");
	    	// Both ignoreTree and ignoredParents are forwarded as given, including null.
	    	Object[] params = {children, ignoreTree, ignoredParents, parentId, session};
	    	ListOperationResult canContain = (ListOperationResult)super.executeEjbMethod(CAN_CONTAIN, params);
	    	log.debug("<<<canContain");
	    	return canContain;
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>isDescendant</b>
	 	* <pre>
	 	*	<b>public</b> Boolean isDescendant(<A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parent, 
	 	*                		<A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> child,
	 	*                		<A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A> session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method returns whether the child container is a descendant of a parent container.
	 	* 
		*	@param	parentId										the ID of the parent container
		*	@param	childId										the ID of the child container
		*	@param	session										the client security context 
		*	@return	A boolean value indicating whether the child is a descendant of the parent
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public Boolean isDescendant(TeamsIdentifier parentId, TeamsIdentifier childId, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>isDescendant");
	 
	        Object[] params = { parentId, childId, session };

	        Boolean isDescendant = 
	            (Boolean)super.executeEjbMethod(IS_DESCENDANT, params);
	        
	        log.debug("<<<isDescendant");
	        return isDescendant;
	        
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>getContainer</b>
	 	* <pre>
	 	*	<b>public</b> Container getContainer(
	 	*					  <A HREF="../../../../com/eldanex/asset/AssetIdentifier.html">AssetIdentifier</A> id, 
	 	*                    <A HREF="../../../../com/eldanex/asset/services/AssetDataLoadRequest.html">AssetDataLoadRequest</A> request, 
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method retrieves the container information for an asset id
	 	* 
		*	@param	id												the ID of the container to get
		*	@param	request										the data loadrequest for how much data to load for the Container.
		*	@param	session										the client security context 
		*	@return	The <A HREF="../../../../com/eldanex/container/Container.html">Container</A> object
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public Container getContainer(AssetIdentifier id, AssetDataLoadRequest request, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getContainer");
	    	
	        Object[] params = { id, request, session };

	        Container container = 
	            (Container)super.executeEjbMethod(GET_CONTAINER, params);
	        
	        log.debug("<<<getContainer");
	        return container;
	    }


	    /*****************************************************************************************
	 	* 							<b>getContainers</b>
	 	* <pre>
	 	*	<b>public</b> List<Container> getContainers(
	 	*					  List<AssetIdentifier> ids, 
	 	*                    <A HREF="../../../../com/eldanex/asset/services/AssetDataLoadRequest.html">AssetDataLoadRequest</A> request, 
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method retrieves the container information for a list of asset ids
	 	* 
		*	@param	ids												the IDs of the containers to get
		*	@param	request										the data loadrequest for how much data to load for the Container.
		*	@param	session										the client security context 
		*	@return	A list of <A HREF="../../../../com/eldanex/container/Container.html">Container</A> objects
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public List<Container> getContainers(List<AssetIdentifier> ids, AssetDataLoadRequest request, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>getContainers");
	    	
	        Object[] params = { ids, request, session };

	        List<Container> containers = 
	            (List<Container>)super.executeEjbMethod(GET_CONTAINERS, params);
	        
	        log.debug("<<<getContainers");
	        return containers;
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>insertChildren</b>
	 	* <pre>
	 	*	<b>public</b> ListOperationResult insertChildren(<A HREF="../../../../com/eldanex/container/ContainerPosition.html">ContainerPosition</A> pos,
	 	*                            List<TeamsIdentifier> childIds,
	 	*					  <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentContainer, 
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method inserts assets or containers into a specified container.  It removes
	 	* 	the specified children from any current containers that they may be associated to.
	 	* 
	 	* @param	pos										the position which this children will be inserted into the given parent
		*	@param	childIds									the ID of the children to move.  Can be either two asset ids or container objects. 
		*	@param	parentContainer						parent container ID to insert children into
		*	@param	session									the client security context 
		*	@return	ListOperationResult				the result indicating all objects not moved because of error 
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public ListOperationResult insertChildren(ContainerPosition pos, List<TeamsIdentifier> childIds,
	                TeamsIdentifier parentContainer, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>insertChildren");
	        // pos comes first here, but the selection-context variant below puts it third. Each
	        // array must match its own service method.
	        Object[] params = { pos, childIds, parentContainer, session };

	        ListOperationResult failedChildren = 
	            (ListOperationResult)super.executeEjbMethod(INSERT_CHILDREN, params);
	        
	        log.debug("<<<insertChildren");
	        return failedChildren;
	        
	    }
	    
	    /**
	     * This method inserts assets or containers into a specified parent container.  This method
	     * uses a selection context as a way to define the children of the parent.
	     * @param selectionContext				the SelectionContext that defines the children to be inserted
	     * @param parentContainer						the parent container
	     * @param pos											the position which this children will be inserted into the given parent
	     * @param session									the client security context 
	     * @return ListOperationResult			the ListOperationResult indicating items that could not be moved.
	     * @throws BaseTeamsException
	     */
	    public ListOperationResult insertChildrenBySelectionContext(SelectionContext selectionContext,
	            TeamsIdentifier parentContainer, ContainerPosition pos, 
	            SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>insertChildren");
	        // The order is selectionContext, parentContainer, then pos, which differs from
	        // insertChildren.
	        Object[] params = { selectionContext, parentContainer, pos, session };

	        ListOperationResult failedChildren = 
	            (ListOperationResult)super.executeEjbMethod(INSERT_CHILDREN_BY_SELECTION_CONTEXT, params);
	        
	        log.debug("<<<insertChildren");
	        return failedChildren;
	        
	    }
	    /*****************************************************************************************
	 	* 							<b>moveContainers</b>
	 	* <pre>
	 	*	<b>public</b> ListOperationResult moveContainers(
	 	*                       <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> oldParent,
	 	*					  List<TeamsIdentifier> childContainerIds, 
	 	*					  <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> newParentContainer, 
	 	*					  <A HREF="../../../../com/eldanex/container/ContainerPosition.html">ContainerPosition</A> pos,
	 	*            	   	  <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method move containers from old parent to new parent.
	 	* 
	 	* @param	oldParent							the old parent ID of the containers
		*	@param	childContainerIds					the container IDs to move
		*	@param	newParentContainer				the new parent container ID to move the containers to.
		*	@param	pos									the position 
		*	@param	session								the client security context 
		*	@return	The ListOperationResult of the move.
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public ListOperationResult moveContainers(TeamsIdentifier oldParent, List<TeamsIdentifier> childContainerIds, 
	                TeamsIdentifier newParentContainer, ContainerPosition pos, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>moveContainers");
	        Object[] params = { oldParent, childContainerIds, newParentContainer, pos, session };

	        ListOperationResult movedContainers = 
	            (ListOperationResult)super.executeEjbMethod(MOVE_CONTAINERS, params);
	        
	        log.debug("<<<moveContainers");
	        return movedContainers;
	        
	    }
	    
	    /**
	     * This method moves containers from old parent to new parent. This method 
	     * uses a selection context as a way to define the children that will be moved.
	     * @param oldParent The old parent container ID to move the containers from
		*	@param context	The SelectionContext that defines the children that will be moved
		*	@param newParentContainer The new parent container ID to move the containers to.
		*	@param pos The position 
		*	@param session The client security context
		*	@return The ListOperationResult indicating items that could not be moved.
         * @throws BaseTeamsException
	     */
	    public ListOperationResult moveContainersBySelectionContext(TeamsIdentifier oldParent, 
	    		SelectionContext context, TeamsIdentifier newParentContainer, 
	                ContainerPosition pos, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>moveContainersBySelectionContext");
	        Object[] params = { oldParent, context, newParentContainer, pos, session };

	        ListOperationResult movedContainers = 
	            (ListOperationResult)super.executeEjbMethod(MOVE_CONTAINERS_BY_SELECTION_CONTEXT, params);
	        
	        log.debug("<<<moveContainersBySelectionContext");
	        return movedContainers;
	        
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>copySubtree</b>
	 	* <pre>
	 	*	<b>public</b> AssetIdentifier copySubtree(<A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> newTop, 
	 	*                     		<A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> topContainer,
	 	*                  		<A HREF="../../../../com/eldanex/container/ContainerPosition.html">ContainerPosition</A> pos,
	 	*							int depth,
	 	*							<A HREF="../../../../com/eldanex/container/SubtreeCopyRequest.html">SubtreeCopyRequest</A> request,
	 	*            	   	   	<A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method copy containers from one parent to new parent.
	 	* 
 	* 	@param	newTop						new parent ID from old parent to copySubtree
	  * 		@param	topContainer				top container ID to copySubtree
	* 		@param	pos						the position the copySubtree tree will be inserted into the given parent
	* 	@param	depth  					the number of levels to copySubtree children.
	* 	@param	request 					the object which describes the specifics of the copy
	* 		@param	session						the client security context 
		*	@return	AssetIdentifier				the copied container.
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public AssetIdentifier copySubtree(TeamsIdentifier newTop, TeamsIdentifier topContainer, ContainerPosition pos,
	                 int depth, SubtreeCopyRequest request, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>copySubtree");
	        // newTop is the destination and topContainer is the source. Both have the same type,
	        // so swapping them compiles but copies the wrong way.
	        Object[] params = { newTop, topContainer, pos, depth, request, session };

	        AssetIdentifier copiedContainer = 
	            (AssetIdentifier)super.executeEjbMethod(COPY_SUBTREE, params);
	        
	        log.debug("<<<copySubtree");
	        return copiedContainer;
	        
	    }
	    
	    /**
	     * Copies a subtree of container.
	     * @param newTop The new parent ID from old parent to copySubtree
	     * @param containerIds The ids of the containers to copy
	     * @param pos The position the copySubtree tree will be inserted into the given parent
	     * @param depth The number of levels to copy children.
	     * @param request The object which describes the specifics of the copy
	     * @param session The client security context
	     * @return A List of the AssetIdentifier objects for the copied container.
	     * @throws BaseTeamsException Thrown if an error occurs.
	     */
 	    public List<AssetIdentifier> copySubtreeList(TeamsIdentifier newTop, List<TeamsIdentifier> containerIds, 
 				ContainerPosition pos,int depth, SubtreeCopyRequest request, SecuritySession session
 				) throws BaseTeamsException{
 	    	
	     	log.debug(">>>copySubtree");
		    Object[] params = {newTop, containerIds, pos, depth, request,session };
		    
		    // This is the list form of copySubtree. containerIds takes the place of the single
		    // topContainer.
		    List<AssetIdentifier> copiedContainer = (List<AssetIdentifier>)super.executeEjbMethod(COPY_SUBTREE_LIST, params);
		        
		    log.debug("<<<copySubtree");
		    return copiedContainer;
		        
		 }
 	    
 	    /**
 	     * Copies a subtree of containers using a SelectionContext.
 	     * @param newTop The new parent to be used from old parent to copy.
 	     * @param assets The SelectionContext that defines what containers will be copied.
 	     * @param pos The position the copySubtree tree will be inserted into the given parent
 	     * @param depth The number of levels to copy children.
 	     * @param request The object which describes the specifics of the copy
 	     * @param session The client security context
 	     * @return List of AssetIdentifiers for the copied containers.
 	     * @throws BaseTeamsException Thrown if an error occurs.
 	     */
 	    public List<AssetIdentifier> copySubtreeList(TeamsIdentifier newTop, 
 	    		SelectionContext assets, ContainerPosition pos, int depth, 
 	    		SubtreeCopyRequest request, SecuritySession session) 
 	    		throws BaseTeamsException{
 	    	 
 	     	log.debug(">>>copySubtree");
 		    Object[] params = {newTop, assets, pos, depth, request,session };

 		    // Has the same shape as the list overload. The second slot holds a SelectionContext,
 		    // and a different service method name keeps the two apart.
 		    List<AssetIdentifier> copiedContainer = (List<AssetIdentifier>)super.executeEjbMethod(COPY_SUBTREE_LIST_USING_SELECTION_CONTEXT, params);
 		        
 		    log.debug("<<<copySubtree");
 		    return copiedContainer;
 		        
 		 }
 	    
 	    /**
 	     * Copies a subtree of containers using a SelectionContext.
 	     * @param newTop The new parent to be used from old parent to copy.
 	     * @param assets The SelectionContext that defines what containers will be copied.
 	     * @param pos The position the copySubtree tree will be inserted into the given parent
 	     * @param depth The number of levels to copy children.
 	     * @param request The object which describes the specifics of the copy
 	     * @param session The client security context
 	     * @return BulkAssetResult for the copied containers.
 	     * @throws BaseTeamsException Thrown if an error occurs.
 	     */
 	    public BulkAssetResult copySubtreeListReturnBulkAssetResult(TeamsIdentifier newTop, 
 	    		SelectionContext assets, ContainerPosition pos, int depth, 
 	    		SubtreeCopyRequest request, SecuritySession session) 
 	    		throws BaseTeamsException{
 	    	 
 	     	log.debug(">>>copySubtreeListReturnBulkAssetResult");
 		    Object[] params = {newTop, assets, pos, depth, request,session };

 		    // Same parameters as copySubtreeList with a SelectionContext, but the result is a
 		    // BulkAssetResult instead of a list of ids.
 		    BulkAssetResult bulkAssetResult = (BulkAssetResult)super.executeEjbMethod(COPY_SUBTREE_LIST_RETURN_BULK_ASSET_RESULT, params);
 		        
 		    log.debug("<<<copySubtreeListReturnBulkAssetResult");
 		    return bulkAssetResult;
 		        
 		 }
	    
	    /*****************************************************************************************
	 	* 							<b>appendChildren</b>
	 	* <pre>
	 	*	<b>public</b> ListOperationResult appendChildren(List<TeamsIdentifier> childIds, 
	 	*					  TeamsIdentifier parentContainer, 
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method appends objects to the end of a sibling list.  It removes
	 	* 	from other containers at the old position as well.
	 	* 
	 	* @param	childIds									the IDs of the children to move.  Can be either container ids or asset ids. 
		*	@param	parentContainer						parent container to append children into
		*	@param	session									the client security context 
		*	@return	ListOperationResult				the result indicating all objects not moved because of error 
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public ListOperationResult appendChildren(List<TeamsIdentifier> childIds, 
	                TeamsIdentifier parentContainer, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>appendChildren");
	        Object[] params = { childIds, parentContainer, session };

	        ListOperationResult failedChildren = 
	            (ListOperationResult)super.executeEjbMethod(APPEND_CHILDREN, params);
	        
	        log.debug("<<<appendChildren");
	        return failedChildren;
	        
	    }
	    
	    /*****************************************************************************************
	 	* 							<b>detachChildren</b>
	 	* <pre>
	 	*	<b>public</b> ListOperationResult detachChildren(
	 	*           	   	   <A HREF="../../../../com/eldanex/entity/TeamsIdentifier.html">TeamsIdentifier</A> parentId,
	 	*            	   	   List<TeamsIdentifier> childids,
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	* 	This method removes UOIs containers or assets from another parent.
	 	*
		*	@param	parentId									the ID of the parent object. 
		*	@param	childIds									the IDs of objects to detach. 
		*	@param	session									the client security context* 
		*	@return	A ListOperationResult object indicating referenced that could not be removed because of permissions.
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public ListOperationResult detachChildren(TeamsIdentifier parentId, 
	                List<TeamsIdentifier> childIds, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>detachChildren");
	        Object[] params = { parentId, childIds, session };

	        ListOperationResult resultList = 
	            (ListOperationResult)super.executeEjbMethod(DETACH_CHILDREN, params);
	        
	        log.debug("<<<detachChildren");
	        return resultList;
	        
	    }

	    
	    public RootIdentifier getPublicOrphans(SecuritySession session) throws BaseTeamsException
	    {
	    	RootIdentifier rootId; 
	    	
	    	// Resolved locally through NestedTreeUtils with no service call. The session is not
	    	// used.
	    	rootId = NestedTreeUtils.getPublicOrphans();
	    	
	    	return rootId;
	    }
	    
	    public RootIdentifier getPublictRoot(SecuritySession session) throws BaseTeamsException
	    {
	    	RootIdentifier rootId; 
	    	
	    	// Resolved locally with no service call, and the session is not used.
	    	rootId = NestedTreeUtils.getPublicRoot();
	    	
	    	return rootId;
	    }
	    
	    public RootIdentifier getUserRoot(UserIdentifier id, SecuritySession session) throws BaseTeamsException
	    {
	    	RootIdentifier rootId;
	    	
	    	// Delegates to the session-only overload, so the result depends on the session alone.
	    	rootId = this.getUserRoot(session);
	    	
	    	return rootId;
	    }
	    
	    public RootIdentifier getUserRoot(SecuritySession session) throws BaseTeamsException
	    {
	    	RootIdentifier rootId;
	    	
	    	// Resolved locally from the session, without a service round trip.
	    	rootId = NestedTreeUtils.getUserRoot(session);
	    	
	    	return rootId;
	    }
	    
	    public RootIdentifier getUserOrphans(UserIdentifier id, SecuritySession session) throws BaseTeamsException
	    {
	    	RootIdentifier rootId;
	    	
	    	// Resolved from the session alone, the same as the session-only overload.
	    	rootId = NestedTreeUtils.getUserOrphans(session);
	    	
	    	return rootId;
	    }
	    
	    public RootIdentifier getUserOrphans(SecuritySession session) throws BaseTeamsException
	    {
	    	RootIdentifier rootId; 
	    	
	    	rootId = NestedTreeUtils.getUserOrphans(session);
	    	
	    	return rootId;
	    }
	    
	    /**
	     * Gets the full structure, to the specified depth, under each node in nodes.
	     * 
	     * @param nodes  the list of nodes to get the structure under
	     * @param getAssets  true means child assets should be returned, false the just containers
	     * @param assetLimit  the maximum number of child assets to return for each parent container
	     * @param depth  the depth to return; 0=only get direct children of each node in nodes; 1=get one level of children; etc.
	     * @param filter  the way to filter the results
	     * @param session the client security context
	     * @return  the full structure
	     * @throws BaseTeamsException 
	     */
		public List<DefaultMutableTreeNode> getFullStructure(List<TeamsIdentifier> nodes, 
				boolean getAssets, int assetLimit, int depth, ChildFilter filter, SecuritySession session) throws BaseTeamsException
	    {
	        log.debug(">>>getFullStructure");
	        // getAssets, assetLimit and depth are autoboxed. Per the contract above, depth 0
	        // returns only direct children.
	        Object[] params = {nodes, getAssets, assetLimit, depth, filter, session};
	        List<DefaultMutableTreeNode> result = 
	            (List<DefaultMutableTreeNode>)super.executeEjbMethod(GET_FULL_STRUCTURE, params);
	        log.debug("<<<getFullStructure");
	        return result;
	    }
	    
	    /**
	     * Determines whether the subtree structure under the given top nodes can override the properties on at least one of the assets under the structure and
	     * has at least one asset with properties that can be overridden.
	     * 
	     * @param topNodes  the top nodes for the stucture to search under
	     * @param depth  the depth
	     * @param childType  the child type
	     * @param securityFilter  the security filter
	     * @param session the client security context
	     * @return  true if there is something to work on; false otherwise
	     * @throws BaseTeamsException
	     */
	    public boolean hasAssignablePolicies(List<TeamsIdentifier> topNodes, int depth, ChildType childType, ChildFilter securityFilter, SecuritySession session) 
	    	throws BaseTeamsException
	    {
	        log.debug(">>>hasAssignablePolicies");
	        Object[] params = {topNodes, depth, childType, securityFilter, session};
	        Boolean result = (Boolean)super.executeEjbMethod(HAS_ASSIGNABLE_POLICIES, params);
	        log.debug("<<<hasAssignablePolicies");
	        // Auto-unboxing to the primitive return type throws NullPointerException if the
	        // service returns null.
	        return result;
	    }
        
	    /*****************************************************************************************
	 	* 							<b>retrieveRelatedContainers</b>
	 	* <pre>
	 	*	<b>public</b> Map<TeamsIdentifier,List<TeamsIdentifier>> retrieveRelatedContainers(
	 	*				List<TeamsIdentifier> containerIds, 
	 	*              <A HREF="../../../../com/eldanex/container/RelatedContainersRequest.html">RelatedContainersRequest</A> request,
	 	*            	   	   <A HREF="../../../../com/eldanex/security/SecuritySession.html">SecuritySession</A>session) throws BaseTeamsException
	 	* 
	 	* </pre>
	 	*	<blockquote>
	 	* 
	 	*	This method is used to retrieve related containers. For example ancestors, and siblings
	 	* 
		*	@param	containerIds								the containeres to get its parents/siblings of
		*	@param	request										What criteria to use to get the data
		*	@param	session										the client security session
		*	@return	A map from each container ID to the IDs of its related containers
		*	@throws	<A HREF="../../../../com/eldanex/common/exception/BaseTeamsException.html">BaseTeamsException</A>
	 	*
	 	*</blockquote><hr>
	 	*****************************************************************************************/
	    public Map<TeamsIdentifier,List<TeamsIdentifier>> retrieveRelatedContainers(List<TeamsIdentifier> containerIds, 
	                RelatedContainersRequest request, SecuritySession session)throws BaseTeamsException
	    {
	    	log.debug(">>>retrieveRelatedContainers");
	        Object[] params = { containerIds, request, session };

	        Map<TeamsIdentifier,List<TeamsIdentifier>> result = 
	            (Map<TeamsIdentifier,List<TeamsIdentifier>>)super.executeEjbMethod(RETRIEVE_RELATED_CONTAINERS, params);
	        
	        log.debug("<<<retrieveRelatedContainers");
	        return result;
	    }
	    
        /**
         * This method retrieves the exceptions to the container's default property
         * template (per asset content type) for the specified container.
         * @param containerId
         * @param session
         * @return
         * @throws BaseTeamsException if an error occurs.
         */
     public List<PropertyTemplateExcept> getContainerPropertyTemplateExcepts(TeamsIdentifier containerId,	
    		 						SecuritySession session) throws BaseTeamsException {
    	 	
            log.debug(">>>> getContainerPropertyTemplateExcepts");
          			
			// The method name comes from GET_CONTAINER_PROPERTY_TEMPLATES_BY_ID, whose value is
			// "getContainerPropertyTemplateExcepts".
			Object[] params = {containerId, session};				
			List<PropertyTemplateExcept> result =
				(List<PropertyTemplateExcept>)super.executeEjbMethod(GET_CONTAINER_PROPERTY_TEMPLATES_BY_ID, 
																					params);	
            log.debug("<<<< getContainerPropertyTemplateExcepts");
            return result;
    }
     
     /**
      * This method retrieves container property template along with its custom 
      * content type property templates using one trip to DB. If no custom content type
      * property templates are found, then the ContainerPropertyTemplate.getPropertyTemplateExcepts() 
      * will be an empty list.
      * @param containerId
      * @param session
      * @return
      * @throws BaseTeamsException
      */
     public ContainerPropertyTemplate retrieveAllContainerPropertyTemplates(TeamsIdentifier containerId,	
					SecuritySession session) throws BaseTeamsException {
	     
         log.debug(">>>> getContainerPropertyTemplateExcepts");
                  
			Object[] params = {containerId, session};                
			// The method name is a literal. The returned template holds an empty exception list
			// when there are no custom ones, as described above.
			ContainerPropertyTemplate result =
				(ContainerPropertyTemplate)super.executeEjbMethod("retrieveAllContainerPropertyTemplates",
																					params);                  
         log.debug("<<<< getContainerPropertyTemplateExcepts");
         return result;
       }
     
     /**
      * This method adds an exception to the containers default property
      * template exists for a given asset content type. If a custom property 
      * template exists for the selected asset content type, it will be overriden.
      * @param templateExcepts
      * @param session
      * @return Boolean
      * @throws BaseTeamsException if an error occurs.
      */
     public Boolean updateContainerPropertyTemplateExcepts(List<PropertyTemplateExcept> templateExcepts,
    		 SecuritySession session) throws BaseTeamsException {
         	
            log.debug(">>>updateContainerPropertyTemplateExcepts");
          			
			Object[] params = {templateExcepts, session};				
			Boolean templatesUpdated =
			(Boolean)super.executeEjbMethod(UPDATE_CONTAINER_PROPERTY_TEMPLATES, 
																					params);	
            log.debug("<<<<updateContainerPropertyTemplateExcepts");
            return templatesUpdated;
   }
     
     
     /**
      * This method replaces an existing list of PropertyTemplateExcept for a 
      * specified container.
      * @param containerId the container id
      * @param templateExcepts the PropertyTemplateExcept to be updated.
      * @param session The client security context.
      * @return A boolean value indicating whether the PropertyTemplateExcept list was replaced.
      * @throws BaseTeamsException Thrown if an error occurs.
      */
     public Boolean replaceContainerPropertyTemplateExcepts(TeamsIdentifier containerId,
    		 List<PropertyTemplateExcept> templateExcepts,
    		 SecuritySession session) throws BaseTeamsException {
         	
            log.debug(">>>replaceContainerPropertyTemplateExcepts");
          			
			// containerId is sent alongside the list so that the whole set for that container is
			// replaced, not merged.
			Object[] params = {containerId, templateExcepts, session};				
			Boolean templatesreplaced =
			(Boolean)super.executeEjbMethod(REPLACE_CONTAINER_PROPERTY_TEMPLATES, 
																				params);	
            log.debug("<<<<replaceContainerPropertyTemplateExcepts");
            return templatesreplaced;
   }
     

     /**
      * This method deletes a property template exception on a container. 
      * @param templateExceptions
      * @param session
      * @return
      * @throws BaseTeamsException
      */
     public Boolean removeContainerPropertyTemplateExcepts(List<PropertyTemplateExcept> templateExceptions,
    		 SecuritySession session) throws BaseTeamsException {

           log.debug(">>>>removeContainerPropertyTemplateExcepts");
          			
			Object[] params = {templateExceptions, session};				
			Boolean templatesDeleted =
			(Boolean)super.executeEjbMethod(REMOVE_CONTAINER_PROPERTY_TEMPLATES, 
																					params);	
            log.debug("<<<<removeContainerPropertyTemplateExcepts");
            return templatesDeleted;
   }
     
     /**
      * This method updates the default property template for a given container.
      * @param containerId 
      * @param propertyTemplateId
      * @param session
      * @return
      * @throws BaseTeamsException
      */
     public Boolean updateContainerDefaultPropertyTemplate(TeamsIdentifier containerId,
    		 TeamsIdentifier propertyTemplateId,
    		 SecuritySession session) throws BaseTeamsException {
         	
           log.debug(">>>>updateContainerDefaultPropertyTemplate");
          			
			Object[] params = {containerId, propertyTemplateId, session};				
			Boolean containerUpdated =
			(Boolean)super.executeEjbMethod(UPDATE_CONTAINER_DEFAULT_PROPERTY_TEMPLATE, 
																				params);	
            log.debug("<<<<updateContainerDefaultPropertyTemplate");
            return containerUpdated;
   }
     
     
     /**
		 * Gets the assets under the given path, relative to the current container.
		 * @param path
		 * @param currentContainerId
		 * @param session
		 * @return
		 * @throws BaseTeamsException
		 */
	    public List<Asset> getAssetsUnderPath(ContainerPath path, AssetIdentifier currentContainerId, SecuritySession session) throws BaseTeamsException
	    {
           log.debug(">>>>getAssetsUnderPath");
           Object[] params = {path, currentContainerId, session};
           // The method name is a literal with no matching constant.
           List<Asset> assets = (List<Asset>)super.executeEjbMethod("getAssetsUnderPath", params);
           log.debug("<<<<getAssetsUnderPath");
           
           return assets;
        }
	    
	    public List<ContainerPath> stringToContainerPath(List<String> path, TeamsIdentifier relativeContainerID, SecuritySession session) throws BaseTeamsException
	    {
           log.debug(">>>>stringToContainerPath");
           Object[] params = {path, relativeContainerID, session};
           List<ContainerPath> contPaths = (List<ContainerPath>)super.executeEjbMethod("stringToContainerPath", params);
           log.debug("<<<<stringToContainerPath");
           
           return contPaths;
        }
	    
	    /*
	     * Select assets in a container with given names.
	     */
	    public List<AssetIdentifier> getChidAssetsWithNames(TeamsIdentifier parentContainerId, List<String> assetNames, SecuritySession session) throws BaseTeamsException {

			Object[] params = {parentContainerId, assetNames, session};
			log.debug(">>getChidAssetsWithNames");
			
			// The literal must match the service method's spelling exactly.
			List<AssetIdentifier> assetIds = (List<AssetIdentifier>)super.executeEjbMethod("getChidAssetsWithNames", params);
			
			log.debug("<<<<getChidAssetsWithNames");
			return assetIds;
	}

	public List<Container> retrieveContainersByDefaultPropertyTemplateId(AssetIdentifier templateId,	
			AssetDataLoadRequest request,SecuritySession session) throws BaseTeamsException
	{
	    log.debug(">>>retrieveContainersByDefaultPropertyTemplateId");
		
		Object[] params = {templateId, request, session};
		List<Container> containers = (List<Container>)super.
		executeEjbMethod(RETRIEVE_CONTAINERS_BY_DEFAULT_PROPERTY_TEMPLATE_ID, params);
			    
		log.debug("<<<retrieveContainersByDefaultPropertyTemplateId");
		return containers;
	   }	
	
	public List<Container> retrieveContainersByPropertyTemplateExceptId(AssetIdentifier templateId,	
			AssetDataLoadRequest request, SecuritySession session) throws BaseTeamsException
    {
	    log.debug(">>>retrieveContainersByPropertyTemplateExceptId");
		
		Object[] params = {templateId, request, session};
		List<Container> containers = (List<Container>)super.
		executeEjbMethod(RETRIEVE_CONTAINERS_BY_PROPERTY_TEMPLATE_EXCEPT_ID, params);
			    
		log.debug("<<<retrieveContainersByPropertyTemplateExceptId");
		return containers;
	}
	
	/**
	 * This method adds a thumbnail for a folder.
	 * 
	 * @param containerId -
	 *            The container identifier for which thumbnail needs to be added.
	 * @param contentInfo -
	 *            The content info for the thumbnail.
	 * @param dataRequest -
	 *            An object that defines how the information is to be transferred between the
	 *            service and the client.
	 * @return A boolean value indicating whether the operation is successful.
	 * @throws BaseTeamsException Thrown if an error occurs.
	 * 
	 * @deprecated
	 */
	@Deprecated
	public Boolean setThumbnail(TeamsIdentifier containerId, ContentInfo contentInfo,
			ContentDataRequest dataRequest, SecuritySession session) throws BaseTeamsException {
		
		log.trace(">>setThumbnail()");
	
		// The same six-slot layout as addOrUpdateRenditionContent, with null in the second slot
		// (physical asset id) and the fifth (rendition type).
		Object[] params = { containerId, null, contentInfo, dataRequest, null, session };
		Boolean isSuccessful = (Boolean)super.executeEjbMethod("addOrUpdateRenditionContent", params);
		
		log.trace("<<setThumbnail()");
		
		return isSuccessful;
	}
	
	/**
	  * Adds a new rendition content or updates the existing rendition content.
	  * This method accepts the feedback rendition content to be added or updated for the given
	  * container.
	  * 
	  * @param containerId - The container identifier for which feedback rendition needs to 
	  * be added or updated.
	  * 
	  * @param contentInfo - The content info that is to be added or updated as the rendition content.
	  * 
	  * @param dataRequest - An object that defines how the information is to be transferred 
	  * between the service and the client, in blocks, for example when the field contains
	  * large amounts of binary or text data.
	  * Pass NULL, if you just want the operation and do not want to get any other
	  * information about the content item.
	  * 
	  * @param session - The client security context
	  * 
	  * @return A boolean value indicating whether the operation is successful.
	  * 
	  * @throws BaseTeamsException Thrown if an error occurs.
	  */
	 public Boolean addOrUpdateRenditionContent(TeamsIdentifier containerId, ContentInfo contentInfo, ContentDataRequest dataRequest,
			 SecuritySession session) throws BaseTeamsException {
		
		log.trace(">>addOrUpdateRenditionContent()");
	
		// Six elements. The second slot (physical asset id) and the fifth (rendition type) are
		// null, so only contentInfo supplies the rendition.
		Object[] params = { containerId, null, contentInfo, dataRequest, null, session };      
		Boolean isSuccessful = (Boolean)super.executeEjbMethod("addOrUpdateRenditionContent", params);
		
		log.trace("<<addOrUpdateRenditionContent()");
		
		return isSuccessful;
	}
	
	 /**
	  * Adds a new rendition content or updates the existing rendition content.
	  * This method accepts the rove/rip rendition content to be added or updated for the given
	  * container.
	  * 
	  * @param logicalContainer - The container identifier for which rove/rip rendition needs to 
	  * be added or updated.
	  * 
	  * @param physicalAssetId - The asset identifier that is used to extract the metadata for the
	  * rendition content.
	  * 
	  * @param dataRequest - An object that defines how the information is to be transferred 
	  * between the service and the client, in blocks, for example when the field contains
	  * large amounts of binary or text data.
	  * Pass NULL, if you just want the operation and do not want to get any other
	  * information about the content item.
	  * 
	  * @param renditionType - Type of rendition to be updated for the rove/rip.
	  * 
	  * @param session - The client security context
	  * 
	  * @return A boolean value indicating whether the operation is successful.
	  * 
	  * @throws BaseTeamsException Thrown if an error occurs.
	  */
	 public Boolean addOrUpdateRenditionContent(TeamsIdentifier logicalContainer, 
			 AssetIdentifier physicalAssetId, ContentDataRequest dataRequest, String renditionType,
			 		 SecuritySession session) throws BaseTeamsException {
		
		log.trace(">>addOrUpdateRenditionContent()");
	
		// Uses the same six-slot layout as the content-info overload. Here contentInfo is null,
		// and the physical asset id and rendition type fill their slots.
		Object[] params = { logicalContainer, physicalAssetId, null, dataRequest, 
							renditionType, session };      
		Boolean isSuccessful = (Boolean)super.executeEjbMethod("addOrUpdateRenditionContent", params);
		
		log.trace("<<addOrUpdateRenditionContent()");
		
		return isSuccessful;
	}
	
	/**
	 * This method removes a rendition content from a container.
	 * 
	 * @param containerId -
	 *            The container identifier for which rendition needs to be removed.
	 * @return A boolean value indicating whether the operation is successful.
	 * @throws BaseTeamsException Thrown if an error occurs.
	 */
	public Boolean deleteRenditionContent(TeamsIdentifier containerId, SecuritySession session)
		throws BaseTeamsException {
		
		log.trace(">>removeThumbnail()");
	
		Object[] params = { containerId, session };
		Boolean isSuccessful = (Boolean)super.executeEjbMethod("deleteRenditionContent", params);
		
		log.trace("<<removeThumbnail()");
		
		return isSuccessful;
	}
	
	
	/** 
	 * Gets the top level containers that are allowed for administration for the given session.
	 * 
	 * @param session  the session information
	 * @return a list of the user-accessible top level containers
	 */
	public List<Container> getRootContainers(SecuritySession session) throws BaseTeamsException {
		
		// Resolved locally through NestedTreeUtils. Unlike getRootContainersWithCounts, this makes
		// no service call.
		List<Container> rootContainerList = NestedTreeUtils.getRootContainers(session);
		return rootContainerList;
	}

	public List<Container> getRootContainersWithCounts(SecuritySession session) throws BaseTeamsException {
		
		log.trace(">>getRootContainersWithCounts()");
		
		List<Container> rootContainerList = null;
		
		Object[] params = { session };		
		// This goes through the service, not NestedTreeUtils, so the containers can carry counts.
		rootContainerList = (List<Container>)super.executeEjbMethod("getRootContainersWithCounts", params);
		
		log.trace("<<getRootContainersWithCounts()");
		
		return rootContainerList;		
	}
	
	/** 
	 * Gets an allowed top level container.
	 * 
	 * @param rootId  the id of the top level container to get
	 * @param session  the session information
	 * @return the container
	 */
	public Container getRootContainer(RootIdentifier rootId, SecuritySession session) throws BaseTeamsException {
		
		// Resolved locally and carries no counts. Use getRootContainerWithCounts for those.
		Container rootContainer = NestedTreeUtils.getRootContainer(rootId, session);
		return rootContainer;
	}

	/** 
	 * Gets an allowed top level container along with counts.
	 * 
	 * @param rootId  the id of the top level container to get
	 * @param session  the session information
	 * @return the container
	 */
	public Container getRootContainerWithCounts(RootIdentifier rootId, SecuritySession session) throws BaseTeamsException {
		
		log.trace(">>getRootContainerWithCounts()");
		
		Container rootContainer = null;
		
		Object[] params = { rootId, session };		
		rootContainer = (Container)super.executeEjbMethod("getRootContainerWithCounts", params);
		
		log.trace("<<getRootContainerWithCounts()");
		
		return rootContainer;
	}

	
	public void updateFolder(FolderEditDataSet folderEditDataSet, SecuritySession session) throws BaseTeamsException {

		log.trace(">>updateFolder");
		
		Object[] params = { folderEditDataSet, session };
		// The service's return value is discarded, so only an exception signals failure.
		super.executeEjbMethod("updateFolder", params);
		
		log.trace("<<updateFolder");		
		
	}
	
	public BulkAssetResult unDeleteContainerHierarchy(SelectionContext selectionContainer, AssetStateOptions assetStateOptions, SecuritySession session) throws BaseTeamsException{
	    log.debug(">>>unDeleteContainerHierarchy");
	    Object[] params = {selectionContainer, assetStateOptions, session};
	    BulkAssetResult result = (BulkAssetResult)super.executeEjbMethod("unDeleteContainerHierarchy", params);
	    log.debug("<<<unDeleteContainerHierarchy");
	    return result;
	}
	
	/**
	 * This method detaches UOIs (containers or assets) from a parent.
	 * @param parentId						The parent to detaches the objects from
	 * @param selectionContext		A SelectionContext used to define the children to remove from the parent. 
	 * @param session							The SecuritySession defining the current session.
	 * @return										Returns a ListOperationResult object that indicates the items
	 * 												from the list that could not have access removed because of permissions or other locks
	 * 												(e.g., the immediate parent is the only location left and the object is not a root container).
	 * @throws BaseTeamsException
	 * 	
	 */
	public ListOperationResult detachChildren(TeamsIdentifier parentId, SelectionContext selectionContext,
            						SecuritySession session)throws BaseTeamsException
	{
		log.debug(">>>detachChildrenBySelectionContext");
		// This overload shares its name with detachChildren for lists of ids but calls
		// DETACH_CHILDREN_BY_SELECTION_CONTEXT.
		Object[] params = { parentId, selectionContext, session };

		ListOperationResult resultList = 
			(ListOperationResult)super.executeEjbMethod(DETACH_CHILDREN_BY_SELECTION_CONTEXT, params);
		
		log.debug("<<<detachChildrenBySelectionContext");
		return resultList;
	}

	
/**
 * 	This method is used to traverse the path to the source containers, so that callers
 *  can check whether the given sources exist.
 * @param assetIds
 * @param containerPaths
 * @param session
 * @return
 * @throws BaseTeamsException
 */
	public Map<TeamsIdentifier, List<ContainerPath>>  retrievePathWithChildren(List<TeamsIdentifier> assetIds,
			Map<TeamsIdentifier, List<ContainerPath>> containerPaths, SecuritySession session) throws BaseTeamsException {

		log.debug(">>>retrievePathWithChildren");
		// containerPaths is sent as input alongside assetIds. The result is a separate map
		// returned by the service.
		Object[] params = {assetIds, containerPaths, session};
		Map<TeamsIdentifier, List<ContainerPath>> pathWithSiblings = 
			(Map<TeamsIdentifier, List<ContainerPath>>) super.executeEjbMethod(RETRIEVE_PATH_WITH_SIBLINGS, params);
	
		log.debug("<<<retrievePathWithChildren");
		return pathWithSiblings;
	}
	
	
	/**
	 * This method removes an object from the given parents.
	 * @param objectId   The ID of the object (container or asset)
	 * @param parentIds  A list of parent IDs to unlink this object from.
	 * @param session    The client security context
	 * @return           Returns a List of identifiers of objects that could not be removed
	 * @throws BaseTeamsException
	 */
	public List<TeamsIdentifier> detachParents(TeamsIdentifier objectId,
			List<TeamsIdentifier> parentIds, SecuritySession session) throws BaseTeamsException {
		
		log.debug(">>>detachChildren");
		// The object comes first and its parents second, the reverse of detachChildren. The result
		// is a plain id list, not a ListOperationResult.
		Object[] params = { objectId, parentIds, session };

		List<TeamsIdentifier> resultList = 
			(List<TeamsIdentifier>)super.executeEjbMethod(DETACH_PARENTS, params);
		
		log.debug("<<<detachChildren");
		return resultList;
	}
	
	/**
	 * Get the containers which were recently accessed by the clientSession.
	 * 
	 * @param startIndex indicates the result set for paging purpose, start index of the result set.
	 * @param count total count for the result set.
	 * @param request data load request to indicate the properties to load for each container.
	 * @param sortCriteriaList List of RecentAccessContainerSortCriteria sort criteria to sort the containers.
	 * @param session is the containing client security identity and environment information
	 * @return List of Containers with total count and properties loaded as requested in data request.
	 * @throws BaseTeamsException Thrown in case of an error occurs.
	 */
	public List<Container> getRecentAccessContainers(int startIndex, int count,
			AssetDataLoadRequest request,
			List<RecentAccessContainerSortCriteria> sortCriteriaList,
			SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getRecentAccessContainers");        
        // No container id is sent. The set of containers comes from the session alone, paged by
        // startIndex and count.
        Object[] params = {startIndex, count, request, sortCriteriaList, session};

        List<Container> containers = (List<Container>) 
        super.executeEjbMethod(GET_RECENT_ACCESS_CONTAINERS , params);
        
        log.debug("<<<getRecentAccessContainers");
        return containers;
	}
	
	/**
     * This method returns the child asset counts for the given parent container.
     * 
     * @param parentContainerId the ID of the parent container
     * @param session the client security context
     * @return Map of maps holding the child asset counts
     * @throws BaseTeamsException
     */
    public Map<String, Map<String, Long>> getMapForChildAssetCounts(TeamsIdentifier parentContainerId, SecuritySession session) throws BaseTeamsException {
        
        log.debug(">>>getMapForChildAssetCounts");
        
        Object[] params = {parentContainerId, session};
        // This map has the same shape as the other child-count maps but is filled by a separate
        // service method.
        Map<String, Map<String, Long>> map = (Map<String, Map<String, Long>>)super.executeEjbMethod(GET_MAP_CHILD_ASSETS_COUNTS, params);
        
        log.debug(">>>getMapForChildAssetCounts");
        return map;
    }

}
