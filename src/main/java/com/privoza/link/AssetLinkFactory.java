package com.privoza.link;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.links.services.AssetLinksServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.links.Link;
import com.eldanex.links.LinkIdentifier;
import com.eldanex.security.SecuritySession;
import com.privoza.asset.Asset;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * AssetLinkFactory is used to create, update and remove <code>AssetLink</code>s for
 * a list of <code>Asset</code> objects.
 *
 */
@Deprecated
public final class AssetLinkFactory{
    private static final Log log = LogFactory.getLog(AssetLinkFactory.class);

    private AssetLinkFactory() {}
    /**
     * Singleton created eagerly at class load; the private constructor prevents other instances.
     */
    private static final AssetLinkFactory _instance = new AssetLinkFactory();
    public static final AssetLinkFactory getAssetLinkFactory() { return _instance; }



    /**
     * Create new <code>AssetLink</code>s between pairs of <code>Asset</code>s specified
     * in the <code>sourceAsset</code> and the destinationAsst field of the <code>assetLink</code>.
     */
    public void createOrUpdateAssetLinks(Asset[] sourceAssets, AssetLink[] assetLinks, TSecCtx ctx)throws TeamsException{
        log.trace(">>createOrUpdateAssetLinks()");
        // Extract asset ids
        AssetIdentifier[] assetIds = extractAssetIds(sourceAssets);

        //Extract Links
        Link[] links = extractLinks(assetLinks);

        // All operations are run under the username of the person logged in.
        try{
            // Each source asset id is passed with the full link array, and the service decides the
            // create-or-update behaviour. Service failures are logged, then rethrown wrapped in
            // TeamsException.
            AssetLinksServices.getInstance().createOrUpdateLinksForAssets(assetIds,links,new SecuritySession(ctx));
        }catch(BaseTeamsException ex){
            LogUtils.logException(ex, null, false);
            throw new TeamsException(ex);
        }
        log.trace("<<createOrUpdateAssetLinks()");
    }

    private Link[] extractLinks(AssetLink[] assetLinks){
        // Output order matches input order; an empty input gives an empty array, and a null
        // element throws NullPointerException.
        Link[] links = new Link[assetLinks.length];
        for(int i=0; i<links.length; i++){
            links[i] = assetLinks[i].getLink();
        }
        return links;
    }

    private LinkIdentifier[] extractLinkIds(AssetLink[] assetLinks){
        LinkIdentifier[] linkIds = new LinkIdentifier[assetLinks.length];
        for(int i=0; i<linkIds.length; i++){
            // For a link never saved, the id may be unset; whatever getLinkId returns is passed
            // through.
            linkIds[i] = assetLinks[i].getLink().getLinkId();
        }
        return linkIds;
    }

    private AssetIdentifier[] extractAssetIds(Asset[] assets){
        AssetIdentifier[] assetIds = new AssetIdentifier[assets.length];
        for(int i=0; i<assetIds.length; i++){
            assetIds[i] = LegacyConversionUtil.toAssetId(assets[i].getId());
        }
        return assetIds;
    }

    /**
     * Removes an existing <code>AssetLink</code> from the <code>Asset</code> objects.
     */
    public void removeAssetLinks(Asset[] sourceAssets, AssetLink[] assetLinks, TSecCtx ctx)throws TeamsException{
        log.trace(">>removeAssetLinks()");

        // Extract asset ids
        AssetIdentifier[] assetIds = extractAssetIds(sourceAssets);

        //Extract link Ids
        LinkIdentifier[] linkIds = extractLinkIds(assetLinks);

        // All operations are run under the username of the person logged in.
        try{
            // Links are removed by link id only, so the source and destination stored in each
            // AssetLink are not used here.
            AssetLinksServices.getInstance().removeLinksForAssets(assetIds,linkIds, new SecuritySession(ctx));
        }catch(BaseTeamsException ex){
            LogUtils.logException(ex, null, false);
            throw new TeamsException(ex);
        }
        log.trace("<<removeAssetLinks()");
    }



}
