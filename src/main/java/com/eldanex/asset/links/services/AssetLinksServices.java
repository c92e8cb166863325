/*
 * A client-side facade for the asset links component. Each public method packs its arguments into
 * an Object array, in the parameter order of the same-named interface method, and passes the name
 * and array to the inherited executeEjbMethod. Where the method returns a value, the Object that
 * comes back is cast to the declared type. One shared instance, created at class load, is reached
 * through getInstance(). No argument is checked or changed here, so nulls, empty arrays and odd
 * values all reach the component as given.
 */
package com.eldanex.asset.links.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.links.DeleteLinks;
import com.eldanex.asset.links.interfaces.AssetLinksService;
import com.eldanex.asset.links.interfaces.AssetLinksServiceLocal;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.Link;
import com.eldanex.links.LinkIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side class for the component's local entry point.
 */
public class AssetLinksServices
	extends BaseServices
{
	/**
	 * A commons-logging logger for this class. Only trace level is used, so the entry and exit
	 * messages show only when trace is enabled for this class.
	 */
	private static final Log log = LogFactory.getLog( AssetLinksServices.class );

	/**
	 * Created eagerly during class initialization. Because the field is static final, every thread
	 * sees the same fully built object without extra locking.
	 */
	private static final AssetLinksServices  _instance = new AssetLinksServices();

	// Use getInstance() instead of instantiating the class.
	protected AssetLinksServices()
	{
		// Registers both the local and the remote interface with the base class. Both declare
		// every method name used below, with the same parameters.
		super( AssetLinksServiceLocal.class, AssetLinksService.class );
	}

	/**
	 * Get the <code>AssetLinksServices</code> singleton instance
	 * @return the object instance
	 */
	public static final AssetLinksServices getInstance()
	{
	    // Never null, since the final field is assigned in its own initializer.
	    return _instance;
	}

    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#retrieveLinksToDestinationAssetsForLinkTypes( AssetIdentifier[], TeamsIdentifier[], SecuritySession );
     */
	public Link[] retrieveLinksToDestinationAssetsForLinkTypes( com.eldanex.asset.AssetIdentifier[]     destinationAssetIds,
			                                                    TeamsIdentifier[]    linkTypeIds,
                                                                SecuritySession securitySession )
                throws BaseTeamsException
	{
		log.trace(">>retrieveLinksToDestinationAssetsForLinkTypes()");
		Link[]		ret;		

	    // The order is destinations, link types, then session, as in the interface. If that
	    // signature changes, the method name string and this array must change with it.
	    Object[]	params = new Object[]{ destinationAssetIds, linkTypeIds, securitySession };

	    // The cast throws ClassCastException if the call returns anything other than a Link array.
	    // A null result passes the cast and is returned unchanged.
	    ret = (Link[]) super.executeEjbMethod( "retrieveLinksToDestinationAssetsForLinkTypes", params );
		// Reached only when the call returns normally. A BaseTeamsException thrown by
		// executeEjbMethod propagates without this exit trace.
		log.trace("<<retrieveLinksToDestinationAssetsForLinkTypes()");
		
		return ret;
	}

    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#retrieveAllLinksToDestinationAssets( AssetIdentifier[], SecuritySession );
     */
	public Link[] retrieveAllLinksToDestinationAssets( com.eldanex.asset.AssetIdentifier[]     destinationAssetIds,
                                                       SecuritySession securitySession )
                throws BaseTeamsException
	{
		log.trace(">>retrieveAllLinksToDestinationAssets()");
		Link[]		ret;		

	    // There is no link type filter here, only the destination ids and the session.
	    Object[]	params = new Object[]{ destinationAssetIds, securitySession };

	    ret = (Link[]) super.executeEjbMethod( "retrieveAllLinksToDestinationAssets", params );
		log.trace("<<retrieveAllLinksToDestinationAssets()");
		
		return ret;
	}

	
	/*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#retrieveLinksFromSourceAssetsForLinkTypes( AssetIdentifier[], TeamsIdentifier[], SecuritySession );
     */
	public Link[] retrieveLinksFromSourceAssetsForLinkTypes( com.eldanex.asset.AssetIdentifier[]     sourceAssetIds,
                												    TeamsIdentifier[]    linkTypeIds,
                 												   SecuritySession securitySession )
                    throws BaseTeamsException
	{
		log.trace(">>retrieveLinksFromSourceAssetsForLinkTypes()");
		Link[]		ret;		

	    // The same shape as the destination lookup, but with source asset ids first.
	    Object[]	params = new Object[]{ sourceAssetIds, linkTypeIds, securitySession };

	    ret = (Link[]) super.executeEjbMethod( "retrieveLinksFromSourceAssetsForLinkTypes", params );
		log.trace("<<retrieveLinksFromSourceAssetsForLinkTypes()");
		
		return ret;
	}


    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#retrieveAllLinksFromSourceAssets( AssetIdentifier[], SecuritySession );
     */
	public Link[] retrieveAllLinksFromSourceAssets( com.eldanex.asset.AssetIdentifier[]     sourceAssetIds,
                                                    SecuritySession securitySession )
                  throws BaseTeamsException
	{
		log.trace(">>retrieveAllLinksFromSourceAssets()");
		Link[]		ret;		

	    // Source ids and session only; no link type filter is passed.
	    Object[]	params = new Object[]{ sourceAssetIds, securitySession };

	    ret = (Link[]) super.executeEjbMethod( "retrieveAllLinksFromSourceAssets", params );
		log.trace("<<retrieveAllLinksFromSourceAssets()");
		
		return ret;
	}

	
    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#createOrUpdateLinksForAssets( AssetIdentifier[], Link[], SecuritySession );
     */
	public void createOrUpdateLinksForAssets( com.eldanex.asset.AssetIdentifier[]    assetIds, 
	                                          Link[]                           links, 
                             SecuritySession securitySession )
                  throws BaseTeamsException
	{
		log.trace(">>createOrUpdateLinksForAssets()");

	    // Nothing is read back. Returning without an exception is the only sign that the merge
	    // completed.
	    Object[]	params = new Object[]{ assetIds, links, securitySession };

	    super.executeEjbMethod( "createOrUpdateLinksForAssets", params );
		log.trace("<<createOrUpdateLinksForAssets()");
	}
	
    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#createOrUpdateAssetLinks( AssetIdentifier[], Link[], SecuritySession );
     */
	public List<LinkIdentifier> createOrUpdateAssetLinks( com.eldanex.asset.AssetIdentifier[]    assetIds, 
	        												Link[]                           links, 
                                                           SecuritySession securitySession )
			throws BaseTeamsException
	{
		log.trace(">>createOrUpdateLinksForAssets()");

		List<LinkIdentifier>		ret;
	    // The array order (assets, links, session) matches the interface method named in the call
	    // below, not the one named in the trace text.
	    Object[]	params = new Object[]{ assetIds, links, securitySession };

	    // The cast to List<LinkIdentifier> is unchecked. The element type is not verified here, so
	    // a list with other element types would fail only when a caller reads an element.
	    ret = (List<LinkIdentifier>) super.executeEjbMethod( "createOrUpdateAssetLinks", params );
		log.trace("<<createOrUpdateLinksForAssets()");
		
		return ret;
	}
	
	
    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#removeLinksForAssets( AssetIdentifier[], LinkIdentifier[], SecuritySession );
     */
	public void removeLinksForAssets( AssetIdentifier[] assetIds,
                                      LinkIdentifier[] linkIds,
                 					  SecuritySession securitySession )
                 throws BaseTeamsException
	{
		log.trace(">>removeLinksForAssets()");

	    // Assets first, then link ids, then session, matching removeLinksForAssets in the
	    // interface.
	    Object[]	params = new Object[]{ assetIds, linkIds, securitySession };

	    super.executeEjbMethod( "removeLinksForAssets", params );
		log.trace("<<removeLinksForAssets()");
	}

	/*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#deleteLinksForAssets( DeleteLinks, SecuritySession );
     */
	public void deleteLinksForAssets( DeleteLinks deleteLinks, SecuritySession securitySession )
            throws BaseTeamsException
	{
		log.trace(">>deleteLinksForAssets()");

	    // The whole DeleteLinks request travels as one argument, including its asset list and the
	    // DeleteLinksMode subtype chosen by the caller.
	    Object[]	params = new Object[]{ deleteLinks, securitySession };

	    super.executeEjbMethod( "deleteLinksForAssets", params );
		log.trace("<<deleteLinksForAssets()");
	}
	
	
    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#removeLinksByLinkTypeForAssets( AssetIdentifier[], TeamsIdentifier[], SecuritySession );
     */
	public void removeLinksByLinkTypeForAssets( AssetIdentifier[]                  assetIds,
			                                    TeamsIdentifier[]    linkTypeIds,
                    							SecuritySession securitySession )
                    throws BaseTeamsException
	{
		log.trace(">>removeLinksByLinkTypeForAssets()");

	    // Link type ids take the second slot, where removeLinksForAssets puts link ids. Both
	    // methods have the same arity, so only the method name tells them apart.
	    Object[]	params = new Object[]{ assetIds, linkTypeIds, securitySession };

	    super.executeEjbMethod( "removeLinksByLinkTypeForAssets", params );
		log.trace("<<removeLinksByLinkTypeForAssets()");
	}

    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#retrieveLinkedAssets( AssetIdentifier, TeamsIdentifier[], AssetDataLoadRequest, SecuritySession );
     */
	public Asset[] retrieveLinkedAssets( com.eldanex.asset.AssetIdentifier     sourceAssetId, 
                                         TeamsIdentifier[]  linkTypeIds,
                                         AssetDataLoadRequest   assetRequest,
                                         SecuritySession securitySession )
                        throws BaseTeamsException
	{
		log.trace(">>retrieveLinkedAssets()");
		Asset[]		ret;		

	    // Four arguments: the single source asset, the link type filter, the data-load request,
	    // then the session.
	    Object[]	params = new Object[]{ sourceAssetId, linkTypeIds, assetRequest, securitySession };

	    // The cast requires an Asset array or null; any other result type throws
	    // ClassCastException.
	    ret = (Asset[]) super.executeEjbMethod( "retrieveLinkedAssets", params );
		log.trace("<<retrieveLinkedAssets()");
		
		return ret;
	}	

	
    /*
     * @see     com.eldanex.asset.links.interfaces.AssetLinksService#retrieveLinksByTraversingLinkTypes( AssetIdentifier, TeamsIdentifier[], int, SecuritySession );
     */
	public Link[] retrieveLinksByTraversingLinkTypes( com.eldanex.asset.AssetIdentifier    sourceAssetId,
			                                          TeamsIdentifier[]   linkTypeIds,
			                                          int                                maxNumberOfLevels,
                                                      SecuritySession securitySession )
                throws BaseTeamsException
	{
		log.trace(">>retrieveLinksByTraversingLinkTypes()");
		Link[]		ret;		

	    // maxNumberOfLevels is autoboxed to an Integer to fit the Object array. Its value is not
	    // checked here, so zero or negative levels reach the component unchanged.
	    Object[]	params = new Object[]{ sourceAssetId, linkTypeIds, maxNumberOfLevels, securitySession };

	    // A single source asset id is passed, not an array, unlike the other retrieval methods.
	    ret = (Link[]) super.executeEjbMethod( "retrieveLinksByTraversingLinkTypes", params );
		log.trace("<<retrieveLinksByTraversingLinkTypes()");
		
		return ret;
	}

}
