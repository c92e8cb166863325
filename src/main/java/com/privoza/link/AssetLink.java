package com.privoza.link;

import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.links.Link;
import com.privoza.asset.AssetIdentifier;

/**
 * An AssetLink represents a <code>Link</code> object representing a link between two assets in
 * AssetDirect.<p>
 * It is also associated with two <code>AssetIdentifier</code> objects representing the two <code>Asset</code>
 * objects being linked with this <code>AssetLink</code>.
 */
@Deprecated
public final class AssetLink{
    //private members
    private Link _link;
    private AssetIdentifier _sourceAssetId;
    private AssetIdentifier _destAssetId;
    private LinkType _linkType;

    /**
     * The wrapped Link is built from converted ids once; the identifiers and type kept here are
     * never re-synced with it.
     */
    public AssetLink(AssetIdentifier sourceAssetId, AssetIdentifier destAssetId, LinkType linkType) {
        if(sourceAssetId == null || destAssetId == null || linkType == null){
            throw new IllegalArgumentException("Argument cannot be null");
        }
        _link = new Link(LegacyConversionUtil.toAssetId(sourceAssetId),
                        LegacyConversionUtil.toAssetId(destAssetId),
                        LegacyConversionUtil.getLinkTypeIdForLegacyLinkType(linkType));
        _sourceAssetId = sourceAssetId;
        _destAssetId = destAssetId;
        _linkType = linkType;
    }

    public AssetIdentifier getSourceAssetId() { return _sourceAssetId; }
    public AssetIdentifier getDestAssetId() { return _destAssetId; }
    public LinkType getLinkType() { return _linkType; }

    /**
     * Returns the sequence number of this asset link.
     * @return sequence number of the link used to order linked items
     */
    public int getSequence() { return _link.getSequence(); }

    /**
     * Sets the sequence number of this asset link.
     * @param sequence - sequence number used to order linked items
     */
    public void setSequence(int sequence) { _link.setSequence(sequence); }

    public boolean getFollowLatestVersionOfDestination() { return _link.getFollowLatestVersionOfDestination(); }
    public void setFollowLatestVersionOfDestination(boolean follow) { _link.setFollowLatestVersionOfDestination(follow); }

    /**
     * Protected so AssetLinkFactory in this package can pass the underlying Link to the services
     * layer.
     */
    protected Link getLink() { return _link; }
}
