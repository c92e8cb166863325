package com.eldanex.common.legacy.util;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.metadata.legacy.services.LegacyAssetMetadataServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.AssetExportElement;
import com.eldanex.export.ExportElement;
import com.eldanex.export.SearchExportElement;
import com.eldanex.export.SetExportElement;
import com.eldanex.export.util.ExportUtil;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.SecuritySession;
import com.eldanex.transformer.TransformerArguments;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.services.UserServices;
import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.eng.EngAssetCollectionImpl;
import com.privoza.link.LinkType;
import com.privoza.link.eng.EngLinkTypeImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Contains Teams utility methods to assist in the conversion of legacy data to updated
 * Eldanex classes.
 */
public final class LegacyConversionUtil {

    private static final Log log = LogFactory.getLog( LegacyConversionUtil.class );

    private LegacyConversionUtil() {

    }


    /**
     * Converts each legacy id through its string form, one for one, so the result has the same
     * length and order as the input; a null element or a null array throws.
     */
    public static AssetIdentifier[] toAssetIds( com.privoza.asset.AssetIdentifier[] legacyAssetIds ) {
        AssetIdentifier[] ids = new AssetIdentifier[legacyAssetIds.length];
        for ( int i = 0; i < ids.length; i++ ) {
            ids[i] = new AssetIdentifier( legacyAssetIds[i].toString() );
        }
        return ids;
    }


    /**
     * Converts through the legacy id's string form, so both id types must share the same textual
     * representation.
     */
    public static AssetIdentifier toAssetId( com.privoza.asset.AssetIdentifier legacyAssetId ) {
        return new AssetIdentifier( legacyAssetId.toString() );
    }


    /**
     * Reverses toAssetId by parsing the new id's string form back into a legacy id.
     */
    public static com.privoza.asset.AssetIdentifier toLegacyAssetId( AssetIdentifier assetId ) {
        return com.privoza.asset.AssetIdentifier.fromString( assetId.asString() );
    }


    /**
     * Create a TeamsIdentifier out of the supplied LinkType
     * 
     * @param legacyLinkType Eldanex LinkType
     * @return TeamsIdentifier created from the codeName of LinkType
     */
    public static TeamsIdentifier getLinkTypeIdForLegacyLinkType( LinkType legacyLinkType ) {
        // Assumes the link type's implementation is an EngLinkTypeImpl; any other implementation
        // fails with a ClassCastException.
        return new TeamsIdentifier( ( (EngLinkTypeImpl) legacyLinkType.getImpl() ).getCodeName() );
    }


    /**
     * Retrieves the corresponding legacy model id string for the supplied TeamsIdentifier id for a model.
     * Returns null if the model id is not found.
     * 
     * @param searchModelId the display id of the model
     * @param session for accessing the data store using the security context of the user
     * @return the legacy model id string
     * @throws BaseTeamsException
     */
    public static String getLegacyModelIdForModel( TeamsIdentifier searchModelId, SecuritySession session ) throws BaseTeamsException {
        String modelId = null;

        // The map is keyed by Integer legacy model id with TeamsIdentifier values; the casts below
        // depend on that shape.
        Map modelMap = LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToModelIdMap( session );
        // The containsValue check lets a model id that is not in the map skip the scan and return
        // null.
        if ( modelMap.containsValue( searchModelId ) ) {
            Set set = modelMap.keySet();
            Iterator iterator = set.iterator();
            while ( iterator.hasNext() ) {
                Integer legacyModelId = (Integer) iterator.next();
                TeamsIdentifier value = (TeamsIdentifier) modelMap.get( legacyModelId );

                // The loop does not stop at the first match, so if several legacy ids map to the
                // same model, the last one visited wins, in key-set iteration order.
                if ( value.equals( searchModelId ) ) {
                    modelId = legacyModelId.toString();
                }
            }
        }

        return modelId;
    }


    /**
     * Converts a search result summary to a legacy AssetCollection exposed via the supplied SecCtx.
     * 
     * @return AssetCollection created from the supplied result summary and security context.
     */
    public static AssetCollection convertSearchResultSummaryToLegacyAssetCollection( SearchResultSummary searchResultSummary, TSecCtx secCtx ) {
        // Create the AssetCollection.
        EngAssetCollectionImpl coll = new EngAssetCollectionImpl( searchResultSummary.getId().getTeamsNumberId().intValue(), (int) searchResultSummary
                .getHitCount() );
        // The collection must carry the caller's security context before it is wrapped, since
        // later legacy calls on it run under that context.
        coll.setTSecCtx( secCtx );
        AssetCollection assetCollection = new AssetCollection( coll );

        return assetCollection;
    }


    /**
     * Convert a list of Eldanex sets to an array of old sets
     * @param setList
     * @param session
     * @return the converted array, or null if setList is null
     */
    public static evsara.sets.Set[] toLegacySetArray( List<com.eldanex.set.Set> setList, SecuritySession session ) {
        // An empty list gives an empty array, not null.
        if ( setList == null ) {
            return null;
        }
        
        // Map to track login names of users when converting sets
        HashMap<String, String> loginMap = new HashMap<String, String>();
        
        
        // One login-name cache is shared across the whole list, so each distinct updater is looked
        // up once; misses and failed lookups are not cached and are retried.
        evsara.sets.Set[] oldSets = new evsara.sets.Set[setList.size()];
        for ( int i = 0; i < oldSets.length; i++ ) {
            com.eldanex.set.Set set = setList.get( i );
            oldSets[i] = toLegacySet( set, session, loginMap );
        }
        return oldSets;
    }
    
    
    /**
     * No cache is passed, so every call looks up the updater's login name again.
     */
    public static evsara.sets.Set toLegacySet( com.eldanex.set.Set set, SecuritySession session ) {
        return toLegacySet( set, session, null );
    }

    
    private static evsara.sets.Set toLegacySet( com.eldanex.set.Set set, SecuritySession session, Map<String, String> loginNameMap ) {
        // Set creator and updator. If updator was never set, just copy the creator
        String creator = set.getCreatorId() == null ? null : set.getCreatorId().asString();
        // A set with no creator and no update user has a null updater; the lookup below then runs
        // with a null id.
        String updater = set.getUpdateUserId() == null ? creator : set.getUpdateUserId().asString();

        // Set update date. If update date not set, used create date.
        Date updateDate = set.getUpdateDate() == null ? set.getCreateDate() : set.getUpdateDate();

        // Look up the updater's login name, caching it in the map when one is given
        String loginName;
        // Only successful lookups are cached, so a key present in the map always holds a real
        // login name.
        if ( loginNameMap != null && loginNameMap.containsKey( updater ) ) {
            loginName = loginNameMap.get( updater );
        } else {
            try {
                TeamsUser user = UserServices.getInstance().retrieveTeamsUser( new UserIdentifier( updater ), session );
                if ( user != null ) {
                    loginName = user.getLoginName();
                    if ( loginNameMap != null ) {
                        loginNameMap.put( updater, loginName );
                    }
                } else {
                    log.warn( "No user found with id " + updater );
                    // Falls back to the raw user id as the login name so the conversion still
                    // completes.
                    loginName = updater;
                }
            } catch ( BaseTeamsException e ) {
                LogUtils.logException( e, null, false );
                loginName = updater;
            }
        }
        // Legacy set types are numbered from 0 (sets.Constants BASIC_TYPE=0, PDL_TYPE=1), in enum
        // order.
        return new evsara.sets.Set( set.getId().asLong().longValue(), set.getName(), set.getSetType().ordinal(), 
                set.getCreateDate(), creator, updateDate, updater, loginName, set.isPublic(), (int) set.getNumberOfElements(), set.getDescription() );
    }

    
    /**
     * Retrieve a legacy Asset that matches the given Asset.
     */
    public static Asset toLegacyAsset( com.eldanex.asset.Asset asset, TSecCtx ctx ) throws TeamsException {
        // Looks up the legacy asset by the new asset's id string under the legacy security
        // context.
        return AssetFactory.getAssetFactory().findAsset( com.privoza.asset.AssetIdentifier.fromString( asset.getAssetId().asString() ), ctx );
    }

    
    /**
     * Create an ExportElement that corresponds to the given old export list element type. 
     * 
     * @param elementType
     * @param assetId
     * @param setId
     * @param searchId
     * @param latestVersion
     * @param includeOriginal
     * @param descr
     * @param legacyTransId
     * @param transArgs
     * @param legacyTransformerIdMap
     * @return the export element
     * @throws BaseTeamsException
     */
    public static ExportElement toExportElement( String elementType, String assetId, int setId, int searchId, 
            String latestVersion, boolean includeOriginal, String descr, int legacyTransId, String transArgs, 
            Map<Integer, TeamsIdentifier> legacyTransformerIdMap ) throws BaseTeamsException {
        ExportElement element;
        // Only "UOI", "SET" and "SEARCH" are accepted; any other value, including null, throws.
        // setId and searchId are used only by their own element types.
        if ( "UOI".equals( elementType ) ) {
            AssetExportElement assetElement = new AssetExportElement( new AssetIdentifier( assetId ) );
            // Only an exact "Y" selects the latest version; "y", null or any other value does not.
            assetElement.setUseLatestVersion( "Y".equals( latestVersion ) );
            assetElement.setIncludeOriginalContentIfTransformed( includeOriginal );
            element = assetElement;
        } else if ( "SET".equals( elementType ) ) {
            element = new SetExportElement( new TeamsNumberIdentifier( Long.valueOf( setId ) ) );
        } else if ( "SEARCH".equals( elementType ) ) {
            element = new SearchExportElement( new TeamsNumberIdentifier( Long.valueOf( searchId ) ) );
        } else {
            throw new BaseTeamsException( "message.error.export.invalid-exportlist-config", "Unexpected export list element type: " + elementType );
        }

        element.setDescription( descr );

        // Convert the transformer if there is one
        if ( legacyTransId != 0 ) {
            TeamsIdentifier transId = legacyTransformerIdMap.get( legacyTransId );
            if ( transId == null ) {
                throw new BaseTeamsException( "message.error.export.invalid-exportlist-config", "Invalid legacy transformer id: "
                        + legacyTransId );
            }

            element.setExportTransformer( new TransformerArguments( transId, null, ExportUtil.parseTransformerArgumentsString( transArgs ) ) );
        }

        return element;
    }
}
