/*
 * Declares the local service contract for working with a container hierarchy, covering child and
 * parent lookups, counts, create, insert, move, copy, detach and remove operations, property
 * template exceptions, renditions and root listings. Every method takes the caller's
 * SecuritySession as its last argument and declares BaseTeamsException, so callers handle one
 * checked exception type across the whole contract. Most listing methods come in families that
 * share a paging pair (startIndex, maxResults) and differ only by an optional sort list, by
 * returning loaded objects or bare identifiers, or by taking explicit id lists instead of a
 * SelectionContext.
 */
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
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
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

import java.util.List;
import java.util.Map;

/**
 * Extends TeamsSessionBeanLocal and has no default methods, so an implementation must supply every
 * method here as well as whatever the parent interface declares.
 */
public interface ContainerServiceLocal extends TeamsSessionBeanLocal {
  public Long getParentCount(TeamsIdentifier containerId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * ChildType and ChildFilter are distinct enum types, so passing them in the wrong order fails to
   * compile, even though other methods such as hasPermissionOnAllDescendants take them in the
   * opposite order.
   */
  public Long getChildCount(boolean recursive, TeamsIdentifier containerId, ContainerConstants.ChildType childType, ContainerConstants.ChildFilter childFilter, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Returns a raw List, so the element type is not checked by the compiler and callers must cast.
   * The AssetDataLoadRequest argument is passed straight through to describe what to load for each
   * child.
   */
  public List getChildAssets(TeamsIdentifier containerId, int startIndex, int maxResults, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  /**
   * The sorted variant has the same parameters as its unsorted counterpart, with the sort criteria
   * list inserted just before the session. The same pattern holds for the container, children and
   * identifier families below.
   */
  public List getSortedChildAssets(TeamsIdentifier containerId, int startIndex, int maxResults, AssetDataLoadRequest dataRequest, List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException;
  
  public List getChildContainers(TeamsIdentifier containerId, int startIndex, int maxResults, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  public List getSortedChildContainers(TeamsIdentifier containerId, int startIndex, int maxResults, AssetDataLoadRequest dataRequest, List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException;
  
  public List getChildren(TeamsIdentifier containerId, int startIndex, int maxResults, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  public List getSortedChildren(TeamsIdentifier containerId, int startIndex, int maxResults, AssetDataLoadRequest dataRequest, List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Parent lookups are keyed by an asset id rather than a container id, and unlike the child
   * listings they take no paging arguments.
   */
  public List getParentContainers(TeamsIdentifier assetId, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  public List getParentFolders(TeamsIdentifier assetId, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  /**
   * The identifier variants drop the AssetDataLoadRequest parameter, since they return ids rather
   * than loaded objects, but they keep the same paging pair.
   */
  public List getChildAssetsIds(TeamsIdentifier containerId, int startIndex, int maxResults, SecuritySession session) throws BaseTeamsException;
  
  public List getSortedChildAssetsIds(TeamsIdentifier containerId, int startIndex, int maxResults, List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException;
  
  public List getChildContainersIds(TeamsIdentifier containerId, int startIndex, int maxResults, SecuritySession session) throws BaseTeamsException;
  
  public List getSortedChildContainersIds(TeamsIdentifier containerId, int startIndex, int maxResults, List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException;
  
  public List getChildrenIds(TeamsIdentifier containerId, int startIndex, int maxResults, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Same arguments as getChildrenIds; the AllVersions suffix is the only difference in the
   * signature.
   */
  public List getChildrenIdsAllVersions(TeamsIdentifier containerId, int startIndex, int maxResults, SecuritySession session) throws BaseTeamsException;
  
  public List getSortedChildrenIds(TeamsIdentifier containerId, int startIndex, int maxResults, List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Takes no paging or depth arguments, so the whole result comes back in a single List.
   */
  public List getAllDescendantIds(TeamsIdentifier containerId, SecuritySession session) throws BaseTeamsException;
  
  public List getAllDescendantIdsAllVersions(TeamsIdentifier containerId, SecuritySession session) throws BaseTeamsException;
  
  public List getParentContainersIds(TeamsIdentifier assetId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * createContainer returns a Container, while the two by-name creators return only an
   * AssetIdentifier. The root creator takes a RootType and a type string in place of a parent id.
   */
  public Container createContainer(Container container, TeamsIdentifier parentId, SecuritySession session) throws BaseTeamsException;
  
  public AssetIdentifier createRootContainerByName(String name, ContainerConstants.RootType rootType, String containerType, SecuritySession session) throws BaseTeamsException;
  
  public AssetIdentifier createContainerByName(String name, TeamsIdentifier parentId, String containerType, SecuritySession session) throws BaseTeamsException;
  
  /**
   * The asset and container delete options share the same enum type, so swapping the two arguments
   * still compiles. Keep the order asset first, then container, as canRemoveSubtree also does.
   */
  public Boolean removeContainers(TeamsIdentifier containerId, int depth, ContainerConstants.DeleteUoiOptions assetDeleteOptions, ContainerConstants.DeleteUoiOptions containerDeleteOptions, ContainerConstants.DeleteStructureOptions structureOptions, SecuritySession session) throws BaseTeamsException;
  
  /**
   * insertChildren takes the position first, appendChildren takes the child ids first, and
   * detachChildren takes the parent first. The argument types differ, so the compiler rejects a
   * misordered call.
   */
  public ListOperationResult insertChildren(ContainerPosition position, List childIds, TeamsIdentifier parentId, SecuritySession session) throws BaseTeamsException;
  
  public ListOperationResult insertChildrenBySelectionContext(SelectionContext selection, TeamsIdentifier parentId, ContainerPosition position, SecuritySession session) throws BaseTeamsException;
  
  /**
   * The source and target parents are both TeamsIdentifier, so a call with them swapped compiles.
   * The SelectionContext variant below keeps the same order, with the selection in place of the id
   * list.
   */
  public ListOperationResult moveContainers(TeamsIdentifier sourceParentId, List childIds, TeamsIdentifier targetParentId, ContainerPosition position, SecuritySession session) throws BaseTeamsException;
  
  public ListOperationResult moveContainersBySelectionContext(TeamsIdentifier sourceParentId, SelectionContext selection, TeamsIdentifier targetParentId, ContainerPosition position, SecuritySession session) throws BaseTeamsException;
  
  /**
   * targetParentId and sourceId share a type, so order matters and is not checked. The depth
   * argument is an int next to the position, and the same layout repeats across all four copy
   * variants.
   */
  public AssetIdentifier copySubtree(TeamsIdentifier targetParentId, TeamsIdentifier sourceId, ContainerPosition position, int depth, SubtreeCopyRequest copyRequest, SecuritySession session) throws BaseTeamsException;
  
  /**
   * The copy variants differ in how sources are given (a single id, a raw id list or a
   * SelectionContext) and in what they return: one id, a raw List, a typed id list or a
   * BulkAssetResult.
   */
  public List copySubtreeList(TeamsIdentifier targetParentId, List sourceIds, ContainerPosition position, int depth, SubtreeCopyRequest copyRequest, SecuritySession session) throws BaseTeamsException;
  
  public List<AssetIdentifier> copySubtreeListUsingSelectionContext(TeamsIdentifier targetParentId, SelectionContext selection, ContainerPosition position, int depth, SubtreeCopyRequest copyRequest, SecuritySession session) throws BaseTeamsException;
  
  public BulkAssetResult copySubtreeListReturnBulkAssetResult(TeamsIdentifier targetParentId, SelectionContext selection, ContainerPosition position, int depth, SubtreeCopyRequest copyRequest, SecuritySession session) throws BaseTeamsException;
  
  public ListOperationResult appendChildren(List childIds, TeamsIdentifier parentId, SecuritySession session) throws BaseTeamsException;
  
  public ListOperationResult detachChildren(TeamsIdentifier parentId, List childIds, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Both arguments are TeamsIdentifier: the container comes first and the candidate second, and
   * swapping them is not caught at compile time.
   */
  public Boolean isDescendant(TeamsIdentifier containerId, TeamsIdentifier candidateId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Returns the same ListOperationResult type as the list-mutating methods, taking both the
   * proposed children with their parent and the sources with their source parent.
   */
  public ListOperationResult canContain(List childIds, TeamsIdentifier parentId, List sourceIds, TeamsIdentifier sourceParentId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Takes an AssetIdentifier, whereas most other single-container methods here take a
   * TeamsIdentifier.
   */
  public Container getContainer(AssetIdentifier containerId, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  public List getContainers(List containerIds, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Three int-like limits sit between the root list and the filter: an includeAssets flag, then
   * depth, then maxChildren.
   */
  public List getFullStructure(List rootIds, boolean includeAssets, int depth, int maxChildren, ContainerConstants.ChildFilter childFilter, SecuritySession session) throws BaseTeamsException;
  
  public boolean hasAssignablePolicies(List containerIds, int depth, ContainerConstants.ChildType childType, ContainerConstants.ChildFilter childFilter, SecuritySession session) throws BaseTeamsException;
  
  public Map retrieveRelatedContainers(List containerIds, RelatedContainersRequest request, SecuritySession session) throws BaseTeamsException;
  
  public List getContainerPropertyTemplateExcepts(TeamsIdentifier containerId, SecuritySession session) throws BaseTeamsException;
  
  public Boolean updateContainerPropertyTemplateExcepts(List excepts, SecuritySession session) throws BaseTeamsException;
  
  public Boolean replaceContainerPropertyTemplateExcepts(TeamsIdentifier containerId, List excepts, SecuritySession session) throws BaseTeamsException;
  
  public Boolean removeContainerPropertyTemplateExcepts(List excepts, SecuritySession session) throws BaseTeamsException;
  
  public Boolean updateContainerDefaultPropertyTemplate(TeamsIdentifier containerId, TeamsIdentifier templateId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Returns a two-level String-keyed map of Long counts for many containers.
   * getMapForChildAssetCounts returns the same shape for a single container.
   */
  public Map<String, Map<String, Long>> getMapForChildCounts(List<TeamsIdentifier> containerIds, ContainerConstants.ChildFilter childFilter, SecuritySession session) throws BaseTeamsException;
  
  public Boolean renameContainer(AssetIdentifier containerId, String newName, SecuritySession session) throws BaseTeamsException;
  
  public Map getAltMapForChildCounts(TeamsIdentifier containerId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Converts each string in the list into a ContainerPath, resolved against the given root id.
   */
  public List<ContainerPath> stringToContainerPath(List<String> paths, TeamsIdentifier rootId, SecuritySession session) throws BaseTeamsException;
  
  public Boolean hasPermissionOnAllDescendants(TeamsIdentifier topContainer, ContainerConstants.ChildFilter filter, ContainerConstants.ChildType childType, boolean isImmediateOnly, SecuritySession session) throws BaseTeamsException;
  
  public List<TeamsIdentifier> getChildrenOfMultipleSubtrees(int depth, ContainerConstants.ChildFilter filter, TeamsIdentifier parent, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Takes the same depth and the asset-then-container option order as removeContainers, but
   * without the structure options.
   */
  public Boolean canRemoveSubtree(TeamsIdentifier topContainer, int depth, ContainerConstants.DeleteUoiOptions assetOption, ContainerConstants.DeleteUoiOptions containerOption, SecuritySession session) throws BaseTeamsException;
  
  public List<Asset> getAssetsUnderPath(ContainerPath path, AssetIdentifier currentContainerId, SecuritySession session) throws BaseTeamsException;
  
  public List<AssetIdentifier> getChidAssetsWithNames(TeamsIdentifier containerId, List<String> names, SecuritySession session) throws BaseTeamsException;
  
  public List<Container> retrieveContainersByDefaultPropertyTemplateId(AssetIdentifier templateId, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  public List<Container> retrieveContainersByPropertyTemplateExceptId(AssetIdentifier templateId, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Takes both a container id and an asset id together with content information and a rendition
   * type string. deleteRenditionContent takes only the container id.
   */
  public Boolean addOrUpdateRenditionContent(TeamsIdentifier containerId, AssetIdentifier assetId, ContentInfo contentInfo, ContentDataRequest contentRequest, String renditionType, SecuritySession session) throws BaseTeamsException;
  
  public Boolean deleteRenditionContent(TeamsIdentifier containerId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * The only method in this interface that returns void; any outcome is reported solely through
   * BaseTeamsException.
   */
  public void updateFolder(FolderEditDataSet editDataSet, SecuritySession session) throws BaseTeamsException;
  
  public List<Container> getRootContainersWithCounts(SecuritySession session) throws BaseTeamsException;
  
  public Container getRootContainerWithCounts(RootIdentifier rootId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Adds a grouping attribute to the usual sorted paging arguments and returns an AssetList
   * instead of a raw List.
   */
  public AssetList getSortedChildAssetsWithSummary(TeamsIdentifier containerId, int startIndex, int maxResults, AssetDataLoadRequest dataRequest, AssetConstants.GroupingAttribute groupingAttribute, List<ContainerChildSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException;
  
  public BulkAssetResult unDeleteContainerHierarchy(SelectionContext selection, AssetStateOptions stateOptions, SecuritySession session) throws BaseTeamsException;
  
  public ListOperationResult detachChildrenBySelectionContext(TeamsIdentifier parentId, SelectionContext selection, SecuritySession session) throws BaseTeamsException;
  
  public ContainerPropertyTemplate retrieveAllContainerPropertyTemplates(TeamsIdentifier containerId, SecuritySession session) throws BaseTeamsException;
  
  /**
   * The map's values are Strings keyed by child id, and the method takes the same paging, sort and
   * ChildType arguments as the listing methods.
   */
  public Map<TeamsIdentifier, String> getChildIdsToContentTypeMap(TeamsIdentifier containerId, int startIndex, int maxResults, List<ContainerChildSortCriteria> sortCriteria, ContainerConstants.ChildType childType, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Takes an existing map of paths as input and returns a map of the same type, keyed by the ids
   * it was given.
   */
  public Map<TeamsIdentifier, List<ContainerPath>> retrievePathWithChildren(List<TeamsIdentifier> ids, Map<TeamsIdentifier, List<ContainerPath>> paths, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Works in the opposite direction to detachChildren, taking one child and a list of parents. It
   * returns a typed list of identifiers rather than a ListOperationResult.
   */
  public List<TeamsIdentifier> detachParents(TeamsIdentifier childId, List<TeamsIdentifier> parentIds, SecuritySession session) throws BaseTeamsException;
  
  /**
   * Has no container argument; its sort criteria use RecentAccessContainerSortCriteria instead of
   * ContainerChildSortCriteria.
   */
  public List<Container> getRecentAccessContainers(int startIndex, int maxResults, AssetDataLoadRequest dataRequest, List<RecentAccessContainerSortCriteria> sortCriteria, SecuritySession session) throws BaseTeamsException;
  
  public Map<String, Map<String, Long>> getMapForChildAssetCounts(TeamsIdentifier containerId, SecuritySession session) throws BaseTeamsException;
}
