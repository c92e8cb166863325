package com.eldanex.xml.asset;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.asset.services.RetrieveAssetsCriteria;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.container.Container;
import com.eldanex.container.services.ContainerServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds container trees from a flat list of assets. The maps are filled as work proceeds and
 * never cleared, so use a new builder for each hierarchy.
 */
public class ContainerNodeBuilder {
    private HashMap<AssetIdentifier, ContainerNode> containersWithNoParents = new HashMap<AssetIdentifier, ContainerNode>();
    private HashMap<AssetIdentifier, ContainerNode> allContainers = new HashMap<AssetIdentifier, ContainerNode>();
    /**
     * Only children found in this map are added to the tree, so the tree can hold no more than the
     * assets that were loaded.
     */
    private HashMap<AssetIdentifier, Asset> allAssetsAndContainers = new HashMap<AssetIdentifier, Asset>();
    private ContainerServices containerServices;

    /**
     * Page size for child-id lookups; the paging loop depends on a full page meaning more children
     * may follow.
     */
    private int batchSize = 100;
    private List<TeamsIdentifier> selectedContainerIds;

    public ContainerNodeBuilder(ContainerServices containerServices) {
        this.containerServices = containerServices;
    }

    /**
     * This method will iterate over the asset list - if the asset is a container then generate a
     * containerNode with its child assets and containers.
     */
    // ASSUMPTION IS - the users permissions for children assets will always be a subset of permissions for the parents.
    public List<ContainerNode> constructContainerHeirarchFromAssets(List<Asset> assetList, SecuritySession session) throws BaseTeamsException {

        // get all assets and containers which will be used to resolve children
        for (Asset asset : assetList) {
            allAssetsAndContainers.put(asset.getAssetId(), asset);
        }

        // Selected containers are kept as roots even when they are missing from the results; a
        // null or empty selection gives an empty set.
        Set<AssetIdentifier> containerIds = getAssetIdsFromTeamsIds(selectedContainerIds);

        // remove assets which are already in the result list
        Set<AssetIdentifier> allAssets = allAssetsAndContainers.keySet();
        // Selected containers that already appear in the result list are not fetched a second
        // time.
        containerIds.removeAll(allAssets);

        // retrieve the remaining selected containers which aren't in the result list
        if (!containerIds.isEmpty()) {
            RetrieveAssetsCriteria criteria = new RetrieveAssetsCriteria(containerIds.toArray(new AssetIdentifier[0]));
            AssetDataLoadRequest dataRequest = new AssetDataLoadRequest();
            // Only the container data is needed to build nodes, so thumbnails are not loaded.
            dataRequest.setResolveThumbnailsForContainers(false);
            Asset[] containers = AssetServices.getInstance().retrieveAssets(criteria, dataRequest, session);
            if (containers != null) {
                for (Asset asset : containers) {
                    allAssetsAndContainers.put(asset.getAssetId(), asset);
                }
                // The extra containers are built first, so they already have nodes by the time
                // their ids come up as children of result assets.
                buildContainerNodeFromAssetList(Arrays.asList(containers), session);
            }
        }

        // build the asset hierarchy based on the assets we have
        buildContainerNodeFromAssetList(assetList, session);

        // the containers with no parents are the root nodes so return these
        return new ArrayList<ContainerNode>(containersWithNoParents.values());
    }

    private void buildContainerNodeFromAssetList(List<Asset> assetList, SecuritySession session) throws BaseTeamsException {
        for (Asset asset : assetList) {
            // A container already reached as some other container's child keeps its existing node
            // and parent link.
            boolean containerNodeCreated = allContainers.containsKey(asset.getAssetId());
            // only interested in containers at this point
            if (asset instanceof Container && !containerNodeCreated) {
                Container container = (Container) asset;
                // dont process containers already processed
                if (!allContainers.containsKey(container.getAssetId())) {
                    ContainerNode containerNode = new ContainerNode();
                    containerNode.setAssetIdentifier(container.getAssetId());
                    containerNode.setName(container.getName());
                    populateContainerNode(containerNode, session);
                }
            }
        }

    }

    private Set<AssetIdentifier> getAssetIdsFromTeamsIds(List<TeamsIdentifier> selectedContainerIds) {
        HashSet<AssetIdentifier> containerIds = new HashSet<AssetIdentifier>();
        if (selectedContainerIds != null && !selectedContainerIds.isEmpty()) {
            for (TeamsIdentifier id : selectedContainerIds) {
                // Each id is converted through its string form so that it can match the
                // AssetIdentifier keys of the maps.
                containerIds.add(new AssetIdentifier(id.asString()));
            }
        }
        return containerIds;
    }

    private ContainerNode populateContainerNode(ContainerNode containerNode, SecuritySession session) throws BaseTeamsException {

        AssetIdentifier containterId = containerNode.getAssetIdentifier();
        allContainers.put(containterId, containerNode);
        // Every new node starts out as a root; it is removed from this map once some parent claims
        // it.
        containersWithNoParents.put(containterId, containerNode);
        // have to get all children
        buildChildrenNodes(containterId, session, containerNode);
        return containerNode;
    }

    private void buildChildrenNodes(AssetIdentifier containterId, SecuritySession session, ContainerNode containerNode) throws BaseTeamsException {
        List<TeamsIdentifier> children = null;
        int startIndex = 0;
        // With the default size, the first call asks for indices 0 to 100, the next for 100 to
        // 200.
        int endIndex = batchSize;
        // fetch the children in batches until a batch comes back short
        do {
            children = containerServices.getChildrenIds(containterId,
                    startIndex, batchSize, session);

            if (children != null) {
                andChildIdsToContainers(session, containerNode, children);
            }
            startIndex = endIndex;
            endIndex += batchSize;
        }
        while (children != null && children.size() == batchSize);
    }

    private void andChildIdsToContainers(SecuritySession session, ContainerNode containerNode, List<TeamsIdentifier> children) throws BaseTeamsException {
        for (TeamsIdentifier assetId : children) {
            // only children which are in the result set are added to the node
            if (allAssetsAndContainers.containsKey(assetId)) {
                Asset asset = allAssetsAndContainers.get(assetId);
                if (asset instanceof Container) {
                    Container childContainer = (Container) asset;
                    // reuse the node if the container was already encountered, otherwise create and populate one
                    ContainerNode childContainerNode = null;
                    if (allContainers.containsKey(asset.getAssetId())) {
                        childContainerNode = allContainers.get(asset.getAssetId());
                    } else {
                        childContainerNode = new ContainerNode();
                        childContainerNode.setAssetIdentifier(asset.getAssetId());
                        childContainerNode.setName(asset.getName());
                        // Recursion goes depth first; the node is registered in allContainers
                        // before its children are fetched, so a container already met is reused
                        // rather than built again.
                        childContainerNode = populateContainerNode(childContainerNode, session);
                    }
                    containerNode.getChildContainers().add(childContainerNode);
                    // remove from containersWithNoParents collection as we know its not a root
                    containersWithNoParents.remove(childContainer.getAssetId());
                } else {
                    AssetNode assetNode = new AssetNode();
                    assetNode.setAssetIdentifier(asset.getAssetId());
                    assetNode.setName(asset.getName());
                    containerNode.getAssets().add(assetNode);
                }
            }
        }
    }

    /**
     * Lets subclasses change the page size, which is also the threshold the paging loop uses to
     * decide whether to continue.
     */
    protected void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public List<TeamsIdentifier> getSelectedContainerIds() {
        return selectedContainerIds;
    }

    public void setSelectedContainerIds(List<TeamsIdentifier> selectedContainerIds) {
        this.selectedContainerIds = selectedContainerIds;
    }
}
