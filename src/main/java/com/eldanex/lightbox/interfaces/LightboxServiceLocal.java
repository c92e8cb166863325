/*
 * Local view of the same lightbox session bean, declaring the same six methods as the remote
 * contract; LightboxServices hands both interfaces to its base class and calls methods by name, so
 * change both interfaces together.
 */
package com.eldanex.lightbox.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.lightbox.Lightbox;
import com.eldanex.lightbox.LightboxOperationResult;
import com.eldanex.lightbox.LightboxSortCriteria;
import com.eldanex.security.SecuritySession;

import java.util.List;

public interface LightboxServiceLocal extends TeamsSessionBeanLocal {
    public List<Lightbox> retrieveUserLightboxList(SecuritySession session) throws BaseTeamsException;
    public Lightbox retrieveLightbox(TeamsNumberIdentifier lightboxId, SecuritySession session) throws BaseTeamsException;
    public List<AssetIdentifier> retrieveAssetIdsFromLightbox(TeamsNumberIdentifier lightboxId, LightboxSortCriteria criteria, int startPosition, int count, SecuritySession session) throws BaseTeamsException;
    /**
     * Adding takes a SelectionContext rather than ids; LightboxServices.addAssetIdsToLightbox
     * wraps an id list in an AssetIdsSelectionContext, passing a null list when given none or an
     * empty one.
     */
    public LightboxOperationResult addAssetsToLightbox(TeamsNumberIdentifier lightboxId, SelectionContext selection, SecuritySession session) throws BaseTeamsException; 
    public LightboxOperationResult removeAssetIdsFromLightbox(TeamsNumberIdentifier lightboxId, List<AssetIdentifier> assetId, SecuritySession session) throws BaseTeamsException;
    public Lightbox clearLightbox(TeamsNumberIdentifier lightboxId, SecuritySession session) throws BaseTeamsException;
}
