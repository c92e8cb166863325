/*
 * Adapts the legacy build list calls onto the export list services. Each public method wraps the
 * caller's TSecCtx in a SecuritySession and turns an int id into a TeamsNumberIdentifier. It then
 * calls ExportListServices and returns a legacy result object. A BaseTeamsException is caught
 * there and becomes a status text and number, so these methods do not throw it. The private
 * converters map BuildList, BuildListElement and BuildListTransformerDefault to and from
 * ExportList, ExportElement and TransformerArguments, and translate transformer ids through the
 * legacy integer ids. Apart from the static logger and the static status message objects, the
 * class keeps no state.
 */
package com.eldanex.export.legacy;

import com.eldanex.asset.Asset;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.AssetContentType;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.common.utils.DateUtils;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.AssetExportElement;
import com.eldanex.export.ExportElement;
import com.eldanex.export.ExportList;
import com.eldanex.export.SearchExportElement;
import com.eldanex.export.SetExportElement;
import com.eldanex.export.services.ExportListServices;
import com.eldanex.export.util.ExportUtil;
import com.eldanex.search.Search;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.set.Set;
import com.eldanex.set.services.SetServices;
import com.eldanex.transformer.TransformerArguments;
import com.eldanex.transformer.TransformerInfo;
import com.eldanex.transformer.services.TransformerServices;
import com.eldanex.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.xdr.StatMsg;
import evsara.prodmgmt.builder.BuildList;
import evsara.prodmgmt.builder.BuildListConstants;
import evsara.prodmgmt.builder.BuildListDetailResult;
import evsara.prodmgmt.builder.BuildListElement;
import evsara.prodmgmt.builder.BuildListResult;
import evsara.prodmgmt.builder.BuildListSummary;
import evsara.prodmgmt.builder.BuildListTransformerDefault;
import evsara.prodmgmt.prodcfg.ContentTypesResult;

/**
 * 
 * Serves the legacy "build list" operations on top of the export list
 * services.
 * 
 * In addition to the service methods, this class provides methods that 
 * convert between the legacy build list data structures and the export
 * list data structures.
 * 
 */
public class LegacyExportListHelper implements BuildListConstants 
{
	private static final Log log = LogFactory.getLog(LegacyExportListHelper.class);

	

	/** Successful operation. */
	private static final int TEAMS_SUCCESS = 0;

    /**
     * This one shared instance, with null text and status 0, is returned by every
     * StatMsg-returning method that succeeds.
     */
    private static final StatMsg SUCCESS_MESSAGE = new StatMsg(null, 0);
    
	/**
	 * The generic failure status. Lock, unlock, delete and content-type lookups return it for any
	 * service error, and the error's cause is kept only in the log.
	 */
	private static final StatMsg ERROR_MESSAGE = new StatMsg(
            "Error during export list operation.", 
            1049076);
    
	/**
	 * Only saveThisBuildList returns this, and only when the service reports the message id
	 * "message.error.export.asset-deleted".
	 */
	private static final StatMsg ERROR_MESSAGE__ASSET_DELETED = new StatMsg(
            "Eldanex was unable to save the list. The list contains Assets that " +
            "are marked for deletion.", 
            1048698); 



	
    /**
     * Converts the build list and saves it as an export list. On success it returns
     * SUCCESS_MESSAGE, and the new id is only logged, not handed back.
     */
    public StatMsg saveThisBuildList(BuildList buildListToSave, TSecCtx secCtx) 
    {   	
    	log.trace(">>>SaveThisBuildList >>> saveExportList");
    	
    	StatMsg statMsg = SUCCESS_MESSAGE;
    	try 
    	{
    		SecuritySession session = new SecuritySession(secCtx);
    		
    		// The legacy id map has to be loaded before conversion. convertBuildListToExportList
    		// resolves every default transformer through it and throws when an id is missing.
    		Map<Integer,TeamsIdentifier> legacyIdMap = 
                TransformerServices.getInstance().retrieveLegacyTransformerIdMap(session);
    		ExportList exportList = convertBuildListToExportList(buildListToSave, legacyIdMap);    	
            TeamsNumberIdentifier id = ExportListServices.getInstance().saveExportList(exportList, session);
            
            log.debug("Succeeded in saving export list. Id is [" + id + "].");
    	}
    	catch (BaseTeamsException e)
    	{
    		// The constant is the receiver here, so a null message id falls to the else branch.
    		// There the status text is the raw message id itself with number 1049076, not
    		// ERROR_MESSAGE's text.
    		if ("message.error.export.asset-deleted".equals(e.getMessageId()))
    		{
    		    statMsg = ERROR_MESSAGE__ASSET_DELETED;
    		}
    		else
    		{
    		    statMsg = new StatMsg(e.getMessageId(), 1049076);
    		}
    		
    		LogUtils.logException(e);
    	}	
    	
    	log.trace("<<<SaveThisBuildList <<< saveExportList");
    	
    	return statMsg;
    }
    
    /**
     * Loads one export list and converts it into a BuildListDetailResult. A missing list gives
     * status 1048684 with a null build list. A list that is already locked gives 1048686, and any
     * other service error gives 1049076.
     */
    public BuildListDetailResult retrieveDetailForBuildList(int buildListId, 
        String userId, 
        String editFlag, 
        TSecCtx secCtx) 
    {    	
    	log.trace(">>>RetrieveDetailForBuildList >>> retrieveExportListById");
    	
    	if (log.isDebugEnabled())
    	{
    		log.debug("BuildList id=[" + buildListId + "], editFlag=[" + editFlag + "].");
    	}
    	
    	SecuritySession session = new SecuritySession(secCtx);
    	// The int id is widened to a Long, so for example 42 becomes TeamsNumberIdentifier 42.
    	TeamsNumberIdentifier exportListId = new TeamsNumberIdentifier(new Long(buildListId));
    	// Only an exact "Y" asks the service to lock the list for editing. Any other value,
    	// including null or "y", reads it without a lock.
    	boolean lockFlag = "Y".equals(editFlag);

    	BuildList buildList = null;
		BuildListDetailResult buildListDetail = null;
    	
		try
    	{
    		 ExportList exportList = ExportListServices.getInstance().retrieveExportListById(exportListId, lockFlag, session);

    		 int statNum = TEAMS_SUCCESS;
        	 String statMsg = null;

        	 // A missing list comes back as null rather than as an exception, so it is reported
        	 // through the status fields with no build list.
        	 if (exportList == null)
        	 {
        		 String msg = "No export list with id " + buildListId + " was found";
        		 log.warn(msg);
        		 statNum = 1048684;
        		 statMsg = msg;
        	 }
    		 else
    		 {
    			 buildList = convertExportListToBuildList(exportList, session);
    		 }

        	 buildListDetail = new BuildListDetailResult(statMsg, statNum, buildList);

        } 
		catch (BaseTeamsException e) 
		{
			LogUtils.logException(e);
			// The lock conflict gets its own status number, 1048686. The message text is the same
			// for both branches.
			if(e.getMessageId().equalsIgnoreCase("message.error.exportlist.cannot.lock.already.locked"))
			{
				buildListDetail = new BuildListDetailResult("Error retrieving the build list detail.", 
						1048686, 
						null); 
			}
			else
			{    			
				buildListDetail = new BuildListDetailResult("Error retrieving the build list detail.", 
					1049076, 
					null);   					
			}
		}	
		
		log.trace("<<<RetrieveDetailForBuildList <<< retrieveExportListById");
		
		return buildListDetail;
    }
    
    
    /**
     * Returns only summaries of the user's export lists, each built from the list's header fields
     * without its elements.
     */
    public BuildListResult retrieveBuildLists(String userIdStr, TSecCtx secCtx) 
    {    	
    	log.trace(">>>RetrieveBuildLists >>> retrieveExportListByUser");
    	
    	if (log.isDebugEnabled())
    	{
    		log.debug("UserId=[" + userIdStr + "].");
    	}
    	
    	SecuritySession session = new SecuritySession(secCtx);
    	UserIdentifier userId = new UserIdentifier(userIdStr);
    	
		BuildListResult buildLists = null;
    	
    	 try
    	 {
    	     ExportList[] exportListArray = ExportListServices.getInstance().retrieveExportListByUser(userId, session);
			 // A null or empty array from the service gives a null summary array, which is still
			 // reported with success status 0.
			 BuildListSummary[] buildListSummaryArray = convertExportListArrayToBuildListSummaryArray(exportListArray);
			 int statNum = TEAMS_SUCCESS;
			 String statMsg = null; 
 
			 buildLists = new BuildListResult(statMsg, statNum, buildListSummaryArray);

    	 }
    	 catch (BaseTeamsException e)
    	 {
    		 LogUtils.logException(e);
    		
    		 buildLists = new BuildListResult("Error retrieving the list of build lists.", 
    			 1049076, null);
    	 }
    	
    	 log.trace("<<<RetrieveBuildLists <<< retrieveExportListByUser");

    	 return buildLists;
    }	

    
    /**
     * Any failure from the service collapses to ERROR_MESSAGE. The lock applies to the user of the
     * session, since userId is not passed on.
     */
    public StatMsg lockBuildList(int buildListId, String userId, TSecCtx secCtx) 
    {
    	log.trace(">>>LockBuildList >>> lockExportList");
    	StatMsg statMsg = SUCCESS_MESSAGE;

    	SecuritySession session = new SecuritySession(secCtx);
        TeamsNumberIdentifier exportListId = new TeamsNumberIdentifier(new Long(buildListId));
        
        try
        {
            ExportListServices.getInstance().lockExportList(exportListId, session);
        }
        catch (BaseTeamsException e)
        {
        	LogUtils.logException(e);
        	statMsg = ERROR_MESSAGE;
        }	
        
        log.trace("<<<LockBuildList <<< lockExportList");

        return statMsg;
    }

    
    /**
     * Mirrors lockBuildList: it returns SUCCESS_MESSAGE, or ERROR_MESSAGE if the service throws.
     */
    public StatMsg unlockThisBuildList(int buildListId, String userId, TSecCtx secCtx) 
    {   	
    	log.trace(">>>UnLockBuildList >>> unlockExportList");
    	
    	StatMsg statMsg = SUCCESS_MESSAGE;
 
        TeamsNumberIdentifier exportListId = new TeamsNumberIdentifier(new Long(buildListId));
        SecuritySession session = new SecuritySession(secCtx);

        try
        {
            ExportListServices.getInstance().unlockExportList(exportListId, session);
        }
        catch (BaseTeamsException e)
        {
        	LogUtils.logException(e);
        	statMsg = ERROR_MESSAGE;
        }	
        
        log.trace("<<<UnLockBuildList <<< unlockExportList");

        return statMsg;
    }

    
    /**
     * Same pattern again. The delete is handed to the service, and a failure becomes
     * ERROR_MESSAGE.
     */
    public StatMsg deleteThisBuildList(int buildListId, String userId, TSecCtx secCtx) 
    {
    	log.trace(">>>DeleteThisBuildList >>> deleteExportList");
    	
    	StatMsg statMsg = SUCCESS_MESSAGE;
    	
        TeamsNumberIdentifier exportListId = new TeamsNumberIdentifier(new Long(buildListId));
        SecuritySession session = new SecuritySession(secCtx);

        try
        {
            ExportListServices.getInstance().deleteExportList(exportListId, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            statMsg = ERROR_MESSAGE;
        }	
        
        log.trace("<<<DeleteThisBuildList <<< deleteExportList");

        return statMsg;
    }    
    
    
    /**
     * Returns the code of every asset content type. A null collection gives a null array with
     * success status. On error the array is also null, because the service call throws before the
     * array is created.
     */
    public ContentTypesResult retrieveContentTypes(String userId, TSecCtx secCtx) 
    {
    	log.trace(">>>RetrieveContentTypes");

    	SecuritySession session = new SecuritySession(secCtx);

    	String statMsg = null;
    	int statNum = 0;
    	
    	String[] contentTypes = null;

    	ContentTypesResult typesResult = null;

    	try 
		{
			Collection<AssetContentType> contentTypeCollection = 
                ExportListServices.getInstance().retrieveAllAssetContentTypes(session);
			
			if (contentTypeCollection != null)
			{
				// The array is sized to the collection and i advances once per element, so codes
				// keep the collection's iteration order.
				contentTypes = new String[contentTypeCollection.size()];
				
				int i=0;
				for (Iterator iterator = contentTypeCollection.iterator(); iterator.hasNext();)
				{
					AssetContentType assetContentType = (AssetContentType) iterator.next();
					contentTypes[i] = assetContentType.getCode();
					i++;
				}
			}
	    	
			typesResult = new ContentTypesResult(statMsg, statNum, contentTypes);
		} 
        catch (BaseTeamsException e) 
        {
            LogUtils.logException(e);

            // The error text and number are copied from ERROR_MESSAGE, because ContentTypesResult
            // takes them as separate values.
            statMsg = ERROR_MESSAGE.getStatStr();
            statNum = ERROR_MESSAGE.getStatNum();

            typesResult = new ContentTypesResult(statMsg, statNum, contentTypes);
		}
        
        log.trace("<<<RetrieveContentTypes");
		
		return typesResult;
    }

    
    // //////////////////////////////////////////////////////////////
    //  Helper methods below.
    // //////////////////////////////////////////////////////////////
    private BuildListSummary[] convertExportListArrayToBuildListSummaryArray(ExportList[] exportListArray)
    {
    	// A null or empty input gives null, not an empty array. Otherwise each list is converted
    	// into the summary at the same index.
    	log.trace(">>>ConvertExportListArrayToBuildListArray");
    	
    	BuildListSummary[] buildListSummaryArray = null;
    	
    	if (exportListArray != null && exportListArray.length > 0)
    	{
    		buildListSummaryArray = new BuildListSummary[exportListArray.length];
    		
    		for (int i=0; i<exportListArray.length; i++)
    		{
    			ExportList exportList = exportListArray[i];
    			BuildListSummary buildListSummary = convertExportListToBuildListSummary(exportList);
    			
    			buildListSummaryArray[i] = buildListSummary;    			
    		}
    	}
    	
    	log.trace("<<<ConvertExportListArrayToBuildListArray");

    	return buildListSummaryArray;
    }
    
    
    /**
     * 
     * Converts a build list, including its elements and default transformers,
     * into an export list.
     * 
     * @param buildList
     * @param legacyIdMap legacy transformer ids mapped to transformer ids
     * @return the export list
     */
    private ExportList convertBuildListToExportList(BuildList buildList,
       Map<Integer,TeamsIdentifier> legacyIdMap)
       throws BaseTeamsException
            
    {
        log.trace(">>>ConvertBuildListToExportList");
        
    	// Get the elements from the build list.
    	//
    	TeamsNumberIdentifier teamsNumberId = null;
    	UserIdentifier ownerUserId = null;
    	boolean isPublic = true;
    	String name = null;
        String status = null;
    	String description = null;
    	String notes = null;

    	Date createDate = null;
    	Date updateDate = null;
    	
    	// Zero is treated as "no id" and leaves the export list id null. Any other value, for
    	// example 42, becomes TeamsNumberIdentifier 42.
    	if (buildList.getId() != 0)
    	{
            teamsNumberId = new TeamsNumberIdentifier(new Long(buildList.getId()));
    	}
    	
    	if (buildList.getUserId() != null)
    	{
            ownerUserId = new UserIdentifier(buildList.getUserId());
    	}
    	
    	// This overwrites the initial true. Only an exact "Y" makes the list public, while "N",
    	// "y" or null make it private.
    	isPublic = "Y".equals(buildList.getIsPublic());
    	
        name = buildList.getName();
        status = buildList.getStatus();
        description = buildList.getDesc();
        notes = buildList.getNotes();

        // Both date strings are parsed by DateUtils, so their format has to match what
        // dateToString produces on the way back.
        createDate = stringToDate(buildList.getCreateDt());
		updateDate = stringToDate(buildList.getUpdateDt());
		
        // Create the ExportList object, and set the fields.
        //
		// The constructor sets the following fields:
		//    setName
		//    setPublic
		//    setDescription
		//    setNotes
        //
		ExportList returnList = new ExportList(name, isPublic, description, notes);
		
        returnList.setId(teamsNumberId);
        returnList.setCreateDate(createDate);
        returnList.setOwnerUserId(ownerUserId);
        returnList.setState(status);
        returnList.setUpdateDate(updateDate);
        
        if (log.isDebugEnabled())
        {
        	log.debug("Covert BuildList [id=[" + buildList.getId() + "], public=[" + buildList.getIsPublic() + "]] " +
        			"to ExportList [id=[" + teamsNumberId + "],public=[" + isPublic + "]]. " +
        					"Name=[" + name + "], status=[" + status + "].");
        }
         
        // Set the elements.
        BuildListElement[] buildListElementArray = buildList.getBlElements();
        // A null or empty element array leaves the element list as the ExportList constructor set
        // it.
        if (buildListElementArray != null && buildListElementArray.length > 0) {
            List<ExportElement> elementList = new ArrayList<ExportElement>(buildListElementArray.length);
            for (int i = 0; i < buildListElementArray.length; i++) {
                BuildListElement ble = buildListElementArray[i];
                
                // LegacyConversionUtil picks the element kind from the element type code. It gets
                // legacyIdMap to resolve the element's transformer. Every converted element gets
                // omitFromPrimary false.
                ExportElement element = 
                  LegacyConversionUtil.toExportElement(
                    ble.getElementType(), 
                    ble.getUoiId(),   // String
                    ble.getSetId(),   // int
                    ble.getSrchId(),  // int
                    ble.getIsLatestVersion(),
                    false,            // boolean omitFromPrimary
                    ble.getDesc(), 
                    ble.getTransformerId(), 
                    ble.getTransformerArgs(),
				    legacyIdMap);
                elementList.add(element);
            }
            returnList.setElementList(elementList);
        }
        
        // Set the default transformer.
        BuildListTransformerDefault[] xformArray = buildList.getTransformers();
        if (xformArray != null && xformArray.length > 0) {
          Map<String, TransformerArguments> map = 
            new HashMap<String, TransformerArguments>(xformArray.length, 1);
          for (int i = 0; i < xformArray.length; i++) {
            BuildListTransformerDefault td = xformArray[i];
            TeamsIdentifier transId = legacyIdMap.get(td.getTransformerId());
            // One unknown legacy id aborts the whole conversion. saveThisBuildList then reports
            // the message id as its status text.
            if(transId == null) {
            	throw new BaseTeamsException("message.error.export.invalid-exportlist-config",
            	  "Invalid legacy transformer id: " + td.getTransformerId());
            }
            // The default is keyed by content type. Its argument string is parsed by ExportUtil
            // into the argument form that TransformerArguments holds.
            map.put(
              td.getUoiContentType(), 
              new TransformerArguments(transId, 
                ExportUtil.parseTransformerArgumentsString(td.getTransformerArgs())));
          }
          returnList.setDefaultAssetTransformerMap(map);
        }
        
        log.trace("<<<ConvertBuildListToExportList");

		return returnList;
	}
    

    /**
     * Converts an export list, including its elements and default
     * transformers, into a build list.
     * 
     * @param exportList
     * @param session
     * @return the build list, or null if the export list is null
     */
    private BuildList convertExportListToBuildList(ExportList exportList, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>>ConvertExportListToBuildList");
        
        // A null input returns null before any field is read.
        if (exportList == null) {
            log.trace("<<<ConvertExportListToBuildList. Input was null, so returning null.");
            return null;
        }

        int id = 0;
        String name = null;
    	String createDt = null;
    	String updateDt = null;
        String userId = null;
        String publicStr = null;
        String status = null;
        String desc = null;
        String notes = null;
    	BuildListElement[] blElements = null;
    	BuildListTransformerDefault[] transformers = null;

        if (exportList.getId() != null) {
            // The long id is narrowed to int, so values above Integer.MAX_VALUE wrap. For example,
            // 2147483648 becomes -2147483648.
            id = (int)exportList.getId().getTeamsNumberId().longValue();
        }
        if (exportList.getOwnerUserId() != null) {
            userId = exportList.getOwnerUserId().asString();
        }
    	name = exportList.getName();
    	createDt = dateToString(exportList.getCreateDate());
    	updateDt = dateToString(exportList.getUpdateDate());
    	// This writes the flag back as "Y" or "N", the form that convertBuildListToExportList
    	// reads.
    	publicStr = exportList.isPublic() ? "Y" : "N";
        status = exportList.getState();
        desc = exportList.getDescription();
        notes = exportList.getNotes();
        
        if (log.isDebugEnabled())
        {
        	log.debug("Covert ExportList [id=[" + exportList.getId() + "], public=[" + exportList.isPublic() + "]] " +
        			"to BuildList [id=[" + id + "],public=[" + publicStr + "]]. " +
        					"Name=[" + name + "], status=[" + status + "].");
        }
        
        // Get all the elements and add them to the array.            
        List<ExportElement> elElements = exportList.getElementList();
        // A null or empty element list leaves blElements null in the built list.
        if (elElements != null && ! elElements.isEmpty())
        {
        	blElements = new BuildListElement[elElements.size()];
            for (int i = 0; i < elElements.size(); i++) {
                ExportElement elElement = (ExportElement)elElements.get(i);
                // Each element conversion can call the transformer, asset, set or search services,
                // so every element costs at least one service lookup.
                blElements[i] = convertExportListElementToBuildListElement(elElement, session);
            }
        }

        // Convert the transformers.
        Map<String, TransformerArguments> map = exportList.getDefaultAssetTransformerMap();
        if (map != null && !map.isEmpty()) {
          transformers = new BuildListTransformerDefault[map.size()];
          // The transformer array follows the map's iteration order, not the order the defaults
          // were saved in.
          int i = 0;
          for(Iterator<Map.Entry<String, TransformerArguments>> iter = map.entrySet().iterator();
          	iter.hasNext();) {
          	Map.Entry<String, TransformerArguments> entry = iter.next();
          	String contentType = (String)entry.getKey();
          	TransformerArguments args = (TransformerArguments)entry.getValue();
          	// Each transformer id goes back to its legacy int through the transformer service. An
          	// unknown id throws and fails the whole retrieval.
          	int legacyId = getLegacyTransformerId(args.getTransformerId(), session);
          	BuildListTransformerDefault def = new BuildListTransformerDefault(
          		legacyId,
          		contentType,
          		ExportUtil.buildTransformerArgsString(args.getArguments()));
          	transformers[i++] = def;  		
          }
        }
        
        // Create and set all the attributes of the BuildList object.
        BuildList returnList = new BuildList(id, name, createDt, updateDt,
                userId, 
                publicStr, 
                status, 
                desc, 
                notes, 
                blElements,                   
                transformers); 
        
        log.trace("<<<ConvertExportListToBuildList");

        return returnList;
    }


	/**
	 * Builds the flat summary row. The id becomes 0 when the list has none, since the initial -1
	 * is always overwritten. The user is null when there is no owner.
	 */
	private BuildListSummary convertExportListToBuildListSummary(ExportList exportList)
	{
		log.trace(">>>ConvertExportListToBuildListSummary");
		
        BuildListSummary summary = null;

        // Retrieve all the column values.
        int id = -1;
        String name = null;
        String desc = null; 
        String user = null;
        String createDt = null; 
        String updateDt = null;
        String status = null;
        String isPublic = null;
        
        id = exportList.getId() == null ? 0 : (int)exportList.getId().getTeamsNumberId().longValue();
        name = exportList.getName();
        desc = exportList.getDescription();
        user = exportList.getOwnerUserId() == null ? null : exportList.getOwnerUserId().asString();
        createDt = dateToString(exportList.getCreateDate());
        updateDt = dateToString(exportList.getUpdateDate());
        status = exportList.getState();
        isPublic = exportList.isPublic()  ? "Y" : "N";

        summary = new BuildListSummary(id, name, desc, user, createDt, updateDt, status, isPublic);
        
    	log.trace("<<<ConvertExportListToBuildListSummary");
    	
        return summary;
	}
	
	private BuildListElement convertExportListElementToBuildListElement(
		ExportElement element, SecuritySession session)
		throws BaseTeamsException
	{
	  log.trace(">>>ConvertExportListElementToBuildListElement");

	  // Fields that no branch sets keep the BuildListElement defaults.
	  BuildListElement ble = new BuildListElement();
	  
	  // Transformer info.
	  if(element.getExportTransformer() != null) {
	  	// Transformer fields are filled only when the element has its own transformer. The legacy
	  	// id comes from getLegacyTransformerId, which throws if the id is unknown.
	  	TeamsIdentifier transId = element.getExportTransformer().getTransformerId();
	  	ble.setTransformerId(getLegacyTransformerId(transId, session));
	  	ble.setTransformerArgs(ExportUtil.buildTransformerArgsString(
	  		element.getExportTransformer().getArguments()));
	  }
	  
	  // Description is common.
	  ble.setDesc(element.getDescription());
	  
	  // Element-specific properties.
	  if(element instanceof AssetExportElement) {
		// An asset element is typed "UOI" and carries a latest-version flag of "Y" or "N". The
		// asset is loaded to fill in its name and content type.
		AssetExportElement assetElement = (AssetExportElement)element;
		ble.setUoiId(assetElement.getAssetId().asString());
		ble.setElementType("UOI");
		String latest = assetElement.isUseLatestVersion() ? "Y" : "N";
		ble.setIsLatestVersion(latest);
		
		// Asset name and content type.
		Asset asset = AssetServices.getInstance().retrieveAsset(assetElement.getAssetId(), 
			new AssetDataLoadRequest(), session);
		ble.setName(asset.getName());
		ble.setUoiContentType(asset.getContentType());
	  }
	  else if(element instanceof SetExportElement) {
		SetExportElement setElement = (SetExportElement)element;
		// Set and search ids are narrowed to int, and both kinds of element always get
		// latest-version "Y".
		ble.setSetId(setElement.getSetId().asLong().intValue());
		ble.setElementType("SET");
		ble.setIsLatestVersion("Y");
		
		Set set = SetServices.getInstance().retrieveSet(
			setElement.getSetId(), false, session);
		
		// A set that no longer exists leaves the name unset and only logs a warning, so retrieval
		// still succeeds.
		if (set != null) {
			ble.setName(set.getName()); 			
		}
		else
		{
			log.warn("No set found for id " + setElement.getSetId());
		}
		
	  }
	  else if(element instanceof SearchExportElement) {
		SearchExportElement searchElement = (SearchExportElement)element;
		// The search id becomes the element's srchId, and the saved search is looked up only to
		// fill in its name.
		ble.setSrchId(searchElement.getSearchId().asLong().intValue());
		ble.setElementType("SEARCH");
		ble.setIsLatestVersion("Y");
		
		Search search = AssetSearchServices.getInstance().retrieveSavedSearch(
				searchElement.getSearchId(), session);
			
			// A missing saved search is handled like a missing set: the name stays unset and a
			// warning is logged.
			if (search != null) {
				ble.setName(search.getName()); 			
			}
			else
			{
				log.warn("No search found for id " + searchElement.getSearchId());
			}
		
	  }
	  
	  // An element of any other kind comes back with only its description and transformer fields
	  // set, and with no element type.
	  return ble;
	}
	
	/**
	 * Translates the transformer id into the (integer) legacy id used by build list configurations.
	 * 
	 * @param transformerId - transformer id
	 * @param session - security session
	 * @return legacy integer id of the transformer.
	 * @throws BaseTeamsException if no transformer is found for the id
	 */
	private int getLegacyTransformerId(TeamsIdentifier transformerId, SecuritySession session)
	  throws BaseTeamsException {		
		
		// The legacy id is read from the transformer's info. A null info means the export list
		// points to a transformer that does not exist.
		TransformerInfo info = TransformerServices.getInstance().retrieveTransformerInfoById(transformerId, session);
		if(info == null) {
			throw new BaseTeamsException("message.error.export.invalid-exportlist-config", 
				"Invalid transformer id: " + transformerId);
		}
		return info.getLegacyId();
	}

	private Date stringToDate(String dateString) 
	{
		// Parsing and format are left entirely to DateUtils.stringToDate.
		log.trace(">>>StringToDate<<<");

		return DateUtils.stringToDate(dateString); 
	}
	
	private String dateToString(Date date) 
	{
		// Formatting is left to DateUtils.dateToString, and stringToDate reads that output back.
		log.trace(">>>DateToString<<<");

		return DateUtils.dateToString(date); 
	}	
}
