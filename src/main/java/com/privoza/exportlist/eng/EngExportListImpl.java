package com.privoza.exportlist.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.content.ContentTransferInfo;
import com.eldanex.content.services.ContentTransferServices;
import com.eldanex.security.SecuritySession;
import com.privoza.asset.AssetCollectionImpl;
import com.privoza.asset.AssetEnumeratorImpl;
import com.privoza.asset.AssetImpl;
import com.privoza.asset.eng.EngAssetImpl;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.exportlist.ExportListImpl;
import com.privoza.link.LinkTypeImpl;
import com.privoza.link.eng.EngLinkTypeImpl;
import com.privoza.meta.eng.EngMetaCache;
import com.privoza.query.QueryImpl;
import com.privoza.set.SetImpl;
import com.privoza.transformer.TransformerImpl;
import com.privoza.transformer.eng.EngTransformerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.xdr.StatMsg;
import evsara.prodmgmt.assembler.DefaultTransformer;
import evsara.prodmgmt.assembler.ExportExportListReply;
import evsara.prodmgmt.assembler.ExportList;
import evsara.prodmgmt.assembler.ExportListInfo;
import evsara.prodmgmt.assembler.ItemInfo;
import evsara.prodmgmt.assembler.PostProcess;
import evsara.prodmgmt.assembler.PrefInfo;
import evsara.prodmgmt.builder.BuildList;
import evsara.prodmgmt.builder.BuildListElement;
import evsara.prodmgmt.builder.BuildListTransformerDefault;
import evsara.prodmgmt.engine.ProdMgmtEngine;
import evsara.uoi.engine.UoiEngine;
import evsara.uoi.engine.UoiMetaFields;

public class EngExportListImpl extends EngObjectImpl implements ExportListImpl {

	private static final String PERSISTENT = "Persistent";
	
	private static final Log log = LogFactory.getLog(EngExportListImpl.class);
	
	private static String _locationIdentifier = "\\";
	
	private static final int EXPORT_PROPERTIES_ONLY = 0;

	private static final int EXPORT_CONTENT_ONLY = 1;

	private static final int EXPORT_PROPERTIES_AND_CONTENT = 2;
	
	private static final int SERVER_EXPORT_ERROR_FOR_PARTIAL_SUCCESS = 1114434;
	
	private static final String ASSET_PROPERTIES_FILE = "assetProperties.xml";
	
	private Vector _defaultTransformers = new Vector();

	private String _id = null;

	private String _listName = "ExportList";

	private String _description = "";

	private boolean _isPublic = false;

	private TransformerImpl _transformers[] = null;

	private String[] _fileLocations = null;
	
	//Holds the element tables keyed by "Asset", "Set" and "Query", and the persisted
	//build list under PERSISTENT if the list came from the database.
	private Hashtable _list = new Hashtable();
	
	private int _traversalLevels = 0;

	private Vector _includedLinks = new Vector();
	
	private boolean lockFlag = false;
	
	private boolean newFlag = false;
	
	private boolean modifyNoLockFlag = false;
	
	private String xmlPropertiesFile = null;
	
	private String _namedArea = null;
	private String _namedAreaDirectory = null;
	private String _stagingAreaRelativeDirectory = null;
	
	
	/**
	 * Gets the unique database Id of this Export List.  Note that
	 * newly created Export List's will not have an Id until they 
	 * are saved into the database.
	 *
	 * @return Id as a String or Empty String ("") if not defined.
	 */
	@Override
	public String getId() {
		String retVal = "";		
		if (_id != null) {
			retVal = _id;
		}// End if.
		
		return retVal;
	}

	
	/**
	 * Gets the unique database Id of this Export List.  Note that
	 * newly created Export List's will not have an Id until they 
	 * are saved into the database.  If there is no id, 0 is 
	 * returned.
	 *
	 * @return Id or 0 if not defined.
	 */
	public int getBuildListId() {
		int retVal = 0;	
		if(_list.containsKey(PERSISTENT)){
			BuildList bdl  = (BuildList)_list.get(PERSISTENT);
			retVal = bdl.getId();
		}// End if.
		
		return retVal;
	}

	
	/**
	 * Gets the friendly name assigned to this Export List.
	 * 
	 * @return Name of Export List.
	 */
	@Override
	public String getName() {
		return _listName;
	}


	/**
	 * Sets the name for this Export List.
	 * 
	 * @param name Name for the Export List.
	 */
	@Override
	public void setName(String name) {
		_listName = name;
	}
	
	/**
	 * Gets the friendly description of the Export List.
	 *
	 * @return list description.
	 */
	@Override
	public String getDescription() {
		return _description;
	}
	
	
	/**
	 * Sets the friendly description for this Export List.
	 * 
	 * @param description Description of Export List.
	 */
	@Override
	public void setDescription(String description) {
		if (description == null) {
			description = "";
		}// End if. Don't allow null.

		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		
		_description = description;
	}
	
	
	
	/**
	 * @return Returns the isPublic flag.
	 */
	@Override
	public boolean isPublic() {
		return _isPublic;
	}		
	

	/**
	 * Adds a single asset to the Export List with no transformer.
	 * Before the final export, however, a default transformer will be assigned.
	 * If no default transformer is assigned, format of this asset will be
	 * the current format it's stored in the system.
	 * Once added, the asset can not be removed from the list.
	 *
	 * @param asset Asset reference to add to the list.
	 * 
	 * @return This instance of Export List, good for chaining other 
	 * additions or settings together.
	 * 
	 */
	@Override
	public ExportListImpl addAsset(AssetImpl asset) {
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		
		if (!_list.containsKey("Asset")) { 			
			Hashtable assetList = new Hashtable(); 			
			assetList.put(asset,"");
			_list.put("Asset",assetList);
		}
		else {
			Hashtable assetList = (Hashtable)_list.get("Asset");
			assetList.put(asset,"");
		}// END if.

		return this;
	} // END addAsset(AssetImpl).	
	
	
	
	/**
	 * Adds a single asset to the Export List with the transformer object. 
	 * If transformer parameter is null, then log an error, and ignore the asset.  
	 * Once added, the asset can not be removed from the list.
	 *
	 * @param asset Asset reference to add to the list.
	 * @param transformer Transformer to apply to the asset's file(s).
	 * 
	 * @return This instance of Export List, good for chaining other 
	 * additions or settings together.
	 * 
	 */
	@Override
	public ExportListImpl addAsset(AssetImpl asset, TransformerImpl transformer) {
		if(transformer == null){
			log.error ( "Asset was not added, because of the null transformer." );
			return this;
		}// End if.
		
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		
		if (!_list.containsKey("Asset")) {             
			Hashtable assetList = new Hashtable();             
			assetList.put(asset,transformer);
			_list.put("Asset",assetList);
		}
		else {
			Hashtable assetList = (Hashtable)_list.get("Asset");
			assetList.put(asset,transformer);
		}// END if.

		return this;
	} // END addAsset(AssetImpl).		
	
	
	
	/**
	 * Adds a collection of Assets to the Export List.
	 * Before the final export, a default transformer will be assigned.
	 * If no default transformer is assigned, format of this asset will be
	 * the current format it's stored in the system.
	 * Once added, assets can not be removed from the list.
	 *
	 * @param coll AssetCollection to add to the list.
	 * 
	 * @return this reference to the ExportListImpl
	 */
	@Override
	public ExportListImpl addAssets(AssetCollectionImpl coll) {
		AssetEnumeratorImpl enumer = coll.getEnumerator();
		boolean modifyAlreadySet = false; //if already set it once, don't need to set it again in the addAsset method()
		while (enumer.hasMoreAssets()) {
			try {				
				AssetImpl asset = enumer.nextAsset();
				addAsset(asset);
				if (!modifyAlreadySet && !newFlag && !lockFlag ){ 
					modifyNoLockFlag = true;
					modifyAlreadySet = true;
				}
			}
			catch (TeamsException exp) {
				log.error("Unable to get next asset from enumerator.");
			} //END - try/catch block
		} //END - while
		
		return this;
	} // END addAssets(AssetCollection).	


	/**
	 * Adds a collection of Assets to the Export List with the passed transformer.
	 * If the transformer is null, the assets are not added.  
	 * Once added, assets can not be removed from the list.
	 *
	 * @param coll AssetCollection to add to the list.
     * @param transformer The transformer to use for all assets added in this collection.
	 * 
	 * @return this reference to the ExportListImpl
	 */
	@Override
	public ExportListImpl addAssets(AssetCollectionImpl coll, TransformerImpl transformer) {
		AssetEnumeratorImpl enumer = coll.getEnumerator();
		boolean modifyAlreadySet = false; //if already set it once, don't need to set it again in the addAsset method()
		while (enumer.hasMoreAssets()) {
			try {
				AssetImpl asset = enumer.nextAsset();
				addAsset(asset, transformer);
				if (!modifyAlreadySet && !newFlag && !lockFlag ) { 
					modifyNoLockFlag = true;
					modifyAlreadySet = true;
				}
			}
			catch (TeamsException exp) {
				log.error("Unable to get next asset from enumerator.");
			} //End - try/catch block
		} //End - while
		
		return this;		
	} // END addAssets(AssetCollection).	
	
	
	
   /**
    * Adds a single Query Definition to the Export List.
    * Before the final export, a default transformer will be assigned.
    * If no default transformer is assigned, format of this asset will be
    * the current format it's stored in the system.
    * Once added, the Query content can not be removed from the list.
    *
    * @param query The Query Definition to add and get contents for
    *	
    * @return The ExportListImpl of this Export List for chaining.
    */
	@Override
	public ExportListImpl addQuery(QueryImpl query) {
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		
		if (!_list.containsKey("Query")) {             
			Hashtable queryList = new Hashtable();             
			queryList.put(query,"");
			_list.put("Query",queryList);
		}
		else {
			Hashtable queryList = (Hashtable)_list.get("Query");
			queryList.put(query,"");
		}// END if.

		return this;
	}// END addQuery.
 
	
    /**
     * Adds a single Query Definition to the Export List with the passed content Transformer.
     * If the transformer is null, the query is not added.  
     * Once added, Query content can not be removed from the list.
     *
     * @param query The Query Definition to add and get contents for
     * @param transformer Transformer to apply to the Query Results.
	 * 
     * @return The ExportListImpl of this Export List for chaining.
     */
    @Override
	public ExportListImpl addQuery(QueryImpl query, TransformerImpl transformer) {
		if(transformer == null){
			log.error ( "Query was not added, because of the null transformer." );
			return this;
		}// End if.
		
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		 
		if (!_list.containsKey("Query")) {             
			Hashtable queryList = new Hashtable();             
			queryList.put(query,transformer);
			_list.put("Query",queryList);
		}
		else {
			Hashtable queryList = (Hashtable)_list.get("Query");
			queryList.put(query,transformer);
		}// END if.

		return this;
	} // END addQuery.
    
    
    /**
     * Adds a single Set definition to the Export List.
     * Before the final export, a default transformer will be assigned.
     * If no default transformer is assigned, format of this asset will be
     * the current format it's stored in the system.
     * Once added, the Set content can not be removed from the list.
     *
     * @param set The Set Definition to add and get contents for
     * @return The ExportListImpl of this Export List for chaining.
     */
	@Override
	public ExportListImpl addSet(SetImpl set) {
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		
		if (!_list.containsKey("Set")) {             
			Hashtable setList = new Hashtable();             
			setList.put(set,"");
			_list.put("Set",setList);
		}
		else {
			Hashtable setList = (Hashtable)_list.get("Set");
			setList.put(set,"");
		}// END if.

		return this;
	} // END addSet.
 
 	
    /**
     * Adds a single Set Definition to the Export List with the passed content Transformer.
     * If the transformer is null, the set is not added.  
     * Once added, Set content can not be removed from the list.
     *
     * @param set The Set Definition to add and get contents for
     * @param transformer Transformer to apply to the Set Results.
     * @return The ExportListImpl of this Export List for chaining.
     */
    @Override
	public ExportListImpl addSet(SetImpl set, TransformerImpl transformer) {
		if(transformer == null){
			log.error ( "Set was not added, because of the null transformer." );
			return this;
		}// End if.
	 
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		 
		if (!_list.containsKey("Set")) {             
			Hashtable setList = new Hashtable();             
			setList.put(set,transformer);
			_list.put("Set",setList);
		}
		else {
			Hashtable setList = (Hashtable)_list.get("Set");
			setList.put(set,transformer);
		}// END if.

		return this;
	} // END addSet.	
    
    
    /**
     * Adds all elements and their transformers
     * in a given Export List to the current Export List.
     * 
     * @param exportList The Export List to add.
     * @return The ExportListImpl of this Export List for chaining.   	
     */
	@Override
	public ExportListImpl addExportList(ExportListImpl exportList) {
		
		Hashtable list = ((EngExportListImpl)exportList).getList();
		
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		
		if (list.containsKey("Asset")) {
			Hashtable localAssetList = null;
 			if(_list.containsKey("Asset")){
				localAssetList = (Hashtable) _list.get("Asset");
			}
			else{
				localAssetList = new Hashtable();
				_list.put("Asset",localAssetList);
			}// End if.
			
			Hashtable assetList = (Hashtable) list.get("Asset");
			for (Enumeration keys = assetList.keys(); keys.hasMoreElements();) {
				AssetImpl asset = (AssetImpl) keys.nextElement();
				if( assetList.get(asset) instanceof TransformerImpl) {
					localAssetList.put(asset, assetList.get(asset));
				}
				else{
					localAssetList.put(asset,""); 
				}// End if.
			} // End for.
		} // END if.

		if (list.containsKey("Set")) {
			Hashtable localSetList = null;
 			if(_list.containsKey("Set")){
				localSetList = (Hashtable) _list.get("Set");
			}
			else{
				localSetList = new Hashtable();
				_list.put("Set",localSetList);
			}// End if.			
			
			Hashtable setList = (Hashtable) list.get("Set");
			for (Enumeration keys = setList.keys(); keys.hasMoreElements();) {
				SetImpl set = (SetImpl) keys.nextElement();
				if( setList.get(set) instanceof TransformerImpl) {
					localSetList.put(set, setList.get(set));
				}
				else{
					localSetList.put(set,""); 
				}// End if.
			} // End for.			
		}// End if.
		
		if (list.containsKey("Query")) {
			Hashtable localQueryList = null;
 			if(_list.containsKey("Query")){
				localQueryList = (Hashtable) _list.get("Query");
			}
			else{
				localQueryList = new Hashtable();
				_list.put("Query",localQueryList);
			}// End if.
			
			Hashtable queryList = (Hashtable) list.get("Query");
			for (Enumeration keys = queryList.keys(); keys.hasMoreElements();) {
				QueryImpl query = (QueryImpl) keys.nextElement();
				if( queryList.get(query) instanceof TransformerImpl) {
					localQueryList.put(query, queryList.get(query));
				}
				else{
					localQueryList.put(query,""); 
				}// End if.
			} // End for.
		}// End if.			
		
		return this;
	} // end addExportList.
	
	
	
	@SuppressWarnings("deprecation")
	private void performExport(int _codeForWhatToExport, String[]models) 
    throws TeamsException
    {
       	// Used by the plain export methods: no location prefix and original file names are kept.
       	performExport(_codeForWhatToExport, models, "", true);
    }
	
	/**
	 * Builds the server export request from the persisted elements, the locally added assets, sets
	 * and queries, default transformers, post processors and link settings, then records where the
	 * server put the results. The result fields are what download() and the location-returning
	 * export methods read afterwards.
	 */
	@SuppressWarnings("deprecation")
	private void performExport(int _codeForWhatToExport, String[] models, String location, boolean preserveFilenames) 
    throws TeamsException
    {
    	log.trace(">>>PerformExport");
        String userId = getTSecCtx().getUserId();
        ExportListInfo listInfo = new ExportListInfo(0, _listName, "", userId, convertBoolToString(_isPublic), "", "", _description, "");

        
        // The array is sized from size(), which counts persisted build-list elements plus asset,
        // set and query entries, so the four fill loops below must together write exactly that
        // many slots in order; adding a new element kind means updating size() as well.
        ItemInfo[] itemInfos = new ItemInfo[this.size()];
    	int item_number=0;

    	
    	// Persisted build-list elements go first, so their sequence numbers start at 1 and the
    	// newly added assets, sets and queries follow them.
    	if(_list.containsKey(PERSISTENT)){
    		
    		BuildList blist  = (BuildList)_list.get(PERSISTENT); 
    		BuildListElement[] elms = blist.getBlElements();
    		int transformer_id=0;
    		String transformer_args=null;
        	if(elms != null){	           	      
            	for(int i=0; i< elms.length;i++){	            		

            		transformer_id = elms[i].getTransformerId();
            		transformer_args = elms[i].getTransformerArgs();
            		
            		String elmType = elms[i].getElementType();
            		// An element type not matched by any branch below leaves its slot null, yet
            		// item_number still advances, so the exported list can carry null entries.
            		if( elmType.equals("UOI")){
                    	itemInfos[item_number] = new ItemInfo(0, "", 0, "UOI", item_number+1, elms[i].getDesc(), elms[i].getUoiId(), elms[i].getLogicalUoiId(),"N", elms[i].getUoiContentType(), 0, 0, transformer_id, transformer_args, "", "", "", elms[i].getMemo(), 0, null);
            		}
            		else if(elmType.equals("SET") || elmType.equals("PDL")){
                    	itemInfos[item_number] = new ItemInfo(0, "", 0, "SET", item_number+1, "", "", "","N", "",elms[i].getSetId(), 0, transformer_id, transformer_args, "", "", "", elms[i].getMemo(), 0, null);
            		}
            		else if(elmType.equals("SEARCH")){
                    	itemInfos[item_number] = new ItemInfo(0, "", 0, "SEARCH", item_number+1, "", "", "", "N", "",0, elms[i].getSrchId(), transformer_id, transformer_args, "", "", "", elms[i].getMemo(), 0, null);
            		}
            		else if(elmType.equals("EXTPROG")){
                    	// External program and static text elements carry no transformer; their
                    	// transformer id is 0 and their arguments are empty.
                    	itemInfos[item_number] = new ItemInfo(0, "", 0, "EXTPROG", item_number+1, "", "", "", "N", "",0, 0, 0, "", elms[i].getExternalUtility(), elms[i].getExternalUtilityFilename(), "", "", 0, null);
            		}
            		else if(elmType.equals("STXT")){
                    	itemInfos[item_number] = new ItemInfo(0, "", 0, "STXT", item_number+1, "", "", "", "N", "", 0, 0, 0, "", "", "", elms[i].getNotes(), "", 0, null);
            		}//End if.

            		item_number++;
            		
            	}//End for.
        	}//End if.
    	}// End if.
    	
    	if(_list.containsKey("Asset")){
        	Enumeration assetEnum = ((Hashtable) _list.get("Asset")).keys();
        	Hashtable assetList = (Hashtable) _list.get("Asset");
        	int transformer_id=0;
    		String transformer_args=null;
        	
        	while(assetEnum.hasMoreElements()){
	        		// The transformer id and arguments are reset on every pass so that an asset
	        		// stored with the "" placeholder never inherits the previous asset's
	        		// transformer.
	        		transformer_id = 0 ;
	        		transformer_args = "";
		           	AssetImpl ast = (AssetImpl) assetEnum.nextElement();

		           	// Entries added without a transformer hold the empty string as their value, so
		           	// the instanceof test is what tells the two kinds apart.
		           	if(assetList.get(ast) instanceof TransformerImpl) {
		           		TransformerImpl trans = (TransformerImpl)assetList.get(ast);
		           		transformer_id = ((EngTransformerImpl)trans).getId();
		           		transformer_args = trans.getSystemArgs();
		           	}// End if.
		           	
		          	buildItemInfos(itemInfos, "UOI", ast, 0, 0, transformer_id, transformer_args, item_number);
	            	item_number++;
	        }// End while.
        } //END - if.   

         if(_list.containsKey("Set")) {
             Enumeration setEnum = ((Hashtable) _list.get("Set")).keys();
             Hashtable setList = (Hashtable) _list.get("Set");
             int transformer_id=0;
             String transformer_args=null;
             
             while(setEnum.hasMoreElements()){
            	 
                 transformer_id = 0 ;
                 transformer_args = "";            	 
            	 
            	 SetImpl set = (SetImpl) setEnum.nextElement();
            	 
            	 if(setList.get(set) instanceof TransformerImpl)
            	 {
            		 TransformerImpl trans = (TransformerImpl)setList.get(set);
            	     transformer_id = ((EngTransformerImpl)trans).getId();
            	     transformer_args = trans.getSystemArgs();
            	 }
            	 // Set and query ids are kept as strings, so a non-numeric id makes parseInt throw
            	 // NumberFormatException here, before anything is sent.
            	 buildItemInfos(itemInfos, "SET", null, Integer.parseInt(set.getId()), 0, transformer_id, transformer_args, item_number);
            	 item_number++;
             }// End while.
        } //END - if.   
         
         
        if(_list.containsKey("Query")) {
            Enumeration queryEnum = ((Hashtable) _list.get("Query")).keys();
            Hashtable queryList = (Hashtable) _list.get("Query");
            int transformer_id=0;
            String transformer_args=null;
            
            while(queryEnum.hasMoreElements()){
	           	 transformer_id = 0 ;
	           	 transformer_args = "";  
            
	           	QueryImpl query = (QueryImpl) queryEnum.nextElement();

	           	if( queryList.get(query) instanceof TransformerImpl){
	           	 
	           		TransformerImpl trans = (TransformerImpl)queryList.get(query);
	           		transformer_id = ((EngTransformerImpl)trans).getId();
	           		transformer_args = trans.getSystemArgs();
	           	}// End if.
	           	
	           	buildItemInfos(itemInfos, "SEARCH", null, 0, Integer.parseInt(query.getId()), transformer_id, transformer_args, item_number);
            	item_number++;
            }// End while.
       } //END - if.   
         
        
        
        DefaultTransformer[] dTransformers = null;
        if(_defaultTransformers.size() > 0){
            int totl = _defaultTransformers.size();
        	TransformerImpl[] tImpl = this.getDefaultTransformers(); 
        	dTransformers = new DefaultTransformer[totl];
        	String[] cntTypes = null;
        	for (int dcnt = 0; dcnt < totl; dcnt++) {
        		cntTypes = ((EngTransformerImpl)tImpl[dcnt]).getContentTypes();
        		// Only the first content type is used; addDefaultTransformer accepts a transformer
        		// only when it has exactly one content type, so index 0 is always present for
        		// entries added through it.
        		dTransformers[dcnt] = new DefaultTransformer(0, ((EngTransformerImpl)tImpl[dcnt]).getId(), cntTypes[0], tImpl[dcnt].getSystemArgs());
			}// End for.
        }// End if.
       
		// The array is never null here, so this check in effect rejects a list with no elements at
		// all; it runs after the item array is built but before the engine is contacted.
		if (itemInfos == null || itemInfos.length == 0){
            throw new TeamsException(5, "message.error.common.invalid-request", "Invalid request: export list is empty");
		}// End if.

	    ExportList exportList = new ExportList(listInfo, itemInfos, dTransformers);


	    PostProcess[] postProcs = null;

	    if (_transformers != null) {
	        log.debug("Preparing post processing transformers...");

	      postProcs = new PostProcess[_transformers.length];

	      for (int i = 0; i < _transformers.length; i++) {
	        EngTransformerImpl tempTransformer = (EngTransformerImpl) _transformers[i];
	        String[] args = tempTransformer.getUserArgs();
	        postProcs[i] = new PostProcess(tempTransformer.getId(), args);
	      }// End for.
	    }// End if.
	    
	    String[] relationships = null;

	    if(_includedLinks.size() > 0){
	    	relationships = new String[_includedLinks.size()];
	        for (int cnt = 0; cnt < _includedLinks.size(); cnt++) {

	          LinkTypeImpl linkType = (LinkTypeImpl) _includedLinks.elementAt(cnt);
	          String linkID = ((EngLinkTypeImpl) linkType).getCodeName();

	          relationships[cnt] = new String(linkID);
	        }// End for.
	    }// End if.
	    
	    StringBuffer metaPrefs = new StringBuffer();
        // Metadata model preferences only matter when properties are exported, so
        // EXPORT_CONTENT_ONLY sends an empty preference string even if models are given.
        if (_codeForWhatToExport == EXPORT_PROPERTIES_AND_CONTENT || _codeForWhatToExport == EXPORT_PROPERTIES_ONLY )
        {
        	if(models != null) {
        		for (int i = 0; i < models.length; i++) {
        			if(i != 0){
        				metaPrefs.append(';');
        			}// End if.
        			// Each model becomes "<modelId>:ALL" and entries are joined with ';', e.g.
        			// models with ids 3 and 7 give "3:ALL;7:ALL". Each lookup borrows and releases
        			// a UoiEngine.
        			metaPrefs.append(getModelId(models[i])+":ALL");
        		}// End for.
	        } // END if.
        }// END if.
        
	    // The flag passed to the server is inverted: preserveFilenames true is sent as 0 and false
	    // as 1.
	    PrefInfo prefInfo = new PrefInfo(metaPrefs.toString(), "ORIGINAL", "", "", location, preserveFilenames?0:1, _codeForWhatToExport, this._traversalLevels, relationships, postProcs);

	    try
	    {
	      ProdMgmtEngine prodEngine = (ProdMgmtEngine) getEngine(ProdMgmtEngine.class.getName());

	      ExportExportListReply reply = prodEngine.exportExportList(exportList, prefInfo);

	      // The engine is released before the status is checked, so it is returned even when the
	      // export is reported as failed. An exception thrown by exportExportList skips this
	      // release.
	      releaseEngine(prodEngine);

	      
	      //Fail unless the reply's status is success or success with partial errors.
	      //Partial success still returns all exported information.
	      if(!(reply.getStatMsg().getStatNum() == 0 || reply.getStatMsg().getStatNum() == SERVER_EXPORT_ERROR_FOR_PARTIAL_SUCCESS))
	      {
	    	    // On a failed export the previous results are cleared, so download() then refuses
	    	    // to run because _fileLocations is null rather than transferring files from an
	    	    // older export.
	    	    _fileLocations = null;
	    		_namedArea = null;
	    		_namedAreaDirectory = null;
	    		_stagingAreaRelativeDirectory = null;
	        
	            log.error("Error occurred while exporting ExportList. Status number is [" + reply.getStatMsg().getStatNum() + "]. ExportList name is [" + _listName + "].");
	            throw new TeamsException(5, Integer.toString(reply.getStatMsg().getStatNum()), "Error occurred while exporting ExportList [" + _listName + "].");

	        }// End if.
	      // Set the exported file locations to the returned values.
	      _fileLocations = reply.getFileLocations();
	      
	  		_namedArea = reply.getNamedArea();
	  		_namedAreaDirectory = reply.getNamedAreaDirectory();
	  		_stagingAreaRelativeDirectory = reply.getStagingAreaRelativeDirectory();
	        
	  	  log.debug("Exported ["+(_fileLocations!=null?_fileLocations.length:0)+"] files.");
	  	  
	  	  if(_fileLocations != null){
	  		for (int i = 0; i < _fileLocations.length; i++) {
	          String fileLocation = _fileLocations[i];
			  log.debug( "Exported File ["+fileLocation+"]." );
			}// End for.
	  	  }
	  	  
	  	log.debug( "Export is located in named area ["+_namedArea+"], which resolves to directory ["+_namedAreaDirectory+"]. Relative directory is ["+_stagingAreaRelativeDirectory+"]." );
	    }
	    catch (BaseTeamsException bte)
	    {
	      // Library exceptions are wrapped so that callers only ever see TeamsException.
	      throw new TeamsException(bte);
	    }// End try/catch block.

	    log.trace("<<<PerformExport");
  } // END performExport.
	
	
	
	
	
	/**
	 * Exports the content of the assets, sets, and queries in this Export List.
	 * 
	 * Exported asset is in the current format it's in(not have a format transformer on it).
	 * 
	 * @param sec_ctx  TSecCtx for the logged in user
	 * 
	 * @exception TeamsException If server or application error occur.
	 */
	@Override
	public void export(TSecCtx sec_ctx)
	throws TeamsException 
	{
		setTSecCtx(sec_ctx);
		String[] noModels = null;
		performExport(EXPORT_CONTENT_ONLY, noModels);
	} // END export(TSecCtx).

	/**
	 * Writes one ItemInfo into itemInfos at the given index, with a sequence number one higher
	 * than the index. Asset fields are only filled for "UOI" items with a non-null asset; sets and
	 * searches are identified only by setId or searchId.
	 */
	private void buildItemInfos(ItemInfo[] itemInfos, String itemType, AssetImpl ast, int setId, int searchId, int transId, String transArgs, int sequence)
	{
        
      String assetName = "";
      String cntType = "";
      String uoiId = "";
      String logicalId = "";
      
	  if (itemType.equals("UOI") && ast != null)
	  {
	    UoiMetaFields meta_fields = ((EngAssetImpl) ast).getMetaFields();
	    assetName = meta_fields.getCommonFields().getAssetName();
	    cntType = meta_fields.getCommonFields().getContentType();
	    uoiId = ast.getId();
	    logicalId = meta_fields.getCommonFields().getLogicalUoiId();
	  }// End if.

	  itemInfos[sequence] = new ItemInfo(0, assetName, 0, itemType, sequence + 1, "", uoiId, logicalId, "N", cntType, setId, searchId, transId, transArgs, "", "", "", "", 0, null);
	}// End buildItemInfos.


	/**
	 * Downloads the exported content to the local directory. Existing files
	 * are overwritten if the overwrite flag is set.
	 * 
	 * @param local_dir Local directory to download this file to.
	 * @param overwrite Determines if we should overwrite an existing file
	 * with the same name as the asset file.
	 * 
	 * @exception TeamsException If server or application error occur.
	 */
	@Override
	public void download(String local_dir, boolean overwrite)
	throws TeamsException
	{
		boolean abortIfFilenameCollision = false;
		download(local_dir, overwrite, abortIfFilenameCollision);
	} // END download(String, boolean).

	
	public void download(String local_dir, boolean overwrite, boolean abortIfFilenameCollision)
	throws TeamsException
	{
		download(local_dir, overwrite, abortIfFilenameCollision, true);
	} // END download(String, boolean).
	
	@Override
	public void download(boolean compress, String local_dir, boolean overwrite)
	throws TeamsException
	{
		download(local_dir, overwrite, false, compress);
	} // END download(String, boolean).
	
	
	/**
	 * Same as download(String, boolean) except that this interface also takes
	 * a filename collision flag and a compression flag.
	 * 
	 * @param local_dir Local directory to download this file to.
	 * @param overwrite Determines if we should overwrite an existing file
	 * with the same name as the asset file.
	 * @param abortIfFilenameCollision indicates whether the download
	 * should abort if a filename collision occurs.
	 * @param compress Determines if the exported files are transferred compressed.
	 * 
	 * @exception TeamsException If server or application error occur.
	 */
	public void download(String local_dir, boolean overwrite, boolean abortIfFilenameCollision, boolean compress)
	throws TeamsException
	{
		log.trace(">>>Download");
		
		// The properties file path is recorded before the checks below, so it is updated even when
		// the download is then rejected.
		xmlPropertiesFile = ""+local_dir+File.separator+ASSET_PROPERTIES_FILE;

		// Both checks must pass before any transfer: the list must have elements and a successful
		// export must have set _fileLocations.
		if(size() == 0){
			throw new TeamsException(5, "ComponentMsg458754",
		               "No elements in export list. Download is not allowed.");
		} // End if.
		
		if(_fileLocations == null){
			throw new TeamsException(5, "ComponentMsg458755",
		               "Exportlist has not been exported yet. Download is not allowed.");
		} // End if.

		
		check_dirStatus(local_dir);
		
		// A Zip or Jar post processor produces a single archive named after the list, which is
		// fetched on its own; otherwise the staging files are fetched either as a compressed
		// directory or one by one.
		String compressedFileName = compressedExport();
		if(compressedFileName != null) {
			transferCompressedExport(local_dir, compressedFileName, overwrite);
		}
		else {
			if(compress) {
				transferExportedFilesWithCompression(local_dir, overwrite);
			}
			else {
				transferExportedFiles(local_dir, overwrite, compress);
			}
		} // END if.

		log.trace("<<<Download");
	} // END download(String,boolean,boolean,boolean).

	private void transferCompressedExport(final String localDirectory, final String compressedFileName, final boolean overwrite) throws TeamsException {
		log.trace(">>>TransferCompressedExport");

		// The local archive path is local_dir plus the archive name, e.g. "/tmp/out" and
		// "MyList.zip" give "/tmp/out/MyList.zip" on Unix.
		final StringBuilder builder = new StringBuilder(localDirectory.length() + 1 + compressedFileName.length()).append(localDirectory).append(File.separator).append(compressedFileName);
		final String localName = builder.toString();
		
		StringBuilder remoteBuilder = new StringBuilder(_listName.length() + 1 + compressedFileName.length());
		// The archive is looked up under a folder named after the list inside the named area, e.g.
		// "MyList/MyList.zip".
		remoteBuilder.append(_listName).append('/').append(compressedFileName);
	
		if(log.isDebugEnabled()) {
			log.debug( "Transferring compressed export file ["+remoteBuilder.toString()+"] from named area dir ["+_namedAreaDirectory+"] of named area ["+_namedArea+"] to local name ["+localName+"] in local dir ["+localDirectory+"]." );
		}
		
		final Collection<ContentTransferInfo> contentCollection = new ArrayList<ContentTransferInfo>(2);
		
		ContentTransferInfo transferInfo = new ContentTransferInfo();
		transferInfo.setLocalFilePath(localName);  
		transferInfo.setRemoteNamedArea(_namedArea);
		transferInfo.setRemoteRelativePath(remoteBuilder.toString());
		contentCollection.add(transferInfo);
		
    	SecuritySession session = new SecuritySession(getTSecCtx());
    	
		try {
			// The caller's overwrite flag is passed on, so an existing local archive with the same
			// name is replaced only when overwrite is set.
			ContentTransferServices.getInstance().getContent(contentCollection, overwrite, session);
		} catch (BaseTeamsException e) {
			throw new TeamsException( e );
		}
		
		log.trace("<<<TransferCompressedExport");
	} // END transferCompressedExport.

    private void transferExportedFiles(final String localDirectory, final boolean overwrite, final boolean compress) throws TeamsException {
    	log.trace( ">>>TransferExportedFiles" );
    	
		if(log.isDebugEnabled()) {
			log.debug( "Local download directory ["+localDirectory+"]. Compression is set to ["+compress+"]." );
		}
		
		// An export that produced no files is not an error here; the method logs a warning and
		// returns without contacting the server.
		if(_fileLocations.length == 0) {
			log.warn( "No exported files are available for download." );
			log.trace("<<<TransferExportedFiles. No files to transfer.");
			return;
		}
		
		final Collection<ContentTransferInfo> contentCollection = new ArrayList<ContentTransferInfo>(_fileLocations.length);
		
		for (int i = 0; i < _fileLocations.length; i++) {
			// Remote paths are built with '/' on the named area side, independent of the local
			// platform separator.
			String relativePath = _stagingAreaRelativeDirectory+'/'+_fileLocations[i];
			log.debug("Downloading file name ["+FilenameUtils.getName(relativePath)+"], from relative path name ["+relativePath+"], to local directory ["+localDirectory+"] ..." );
			
			// Only the last path component is kept locally, so exported files in different remote
			// subfolders that share a name map to the same local file.
			File localFile = new File(localDirectory, FilenameUtils.getName(relativePath));
			final String localName = localFile.getAbsolutePath();
			
			if(log.isDebugEnabled()) {
				log.debug( "Content Transfer -\nRemote named area         ["+_namedArea+"], \nRemote relative file name ["+relativePath+"], \nLocal full file name      ["+localName+"]." );
			}
			
			ContentTransferInfo transferInfo = new ContentTransferInfo();
			transferInfo.setLocalFilePath(localName);  
			transferInfo.setRemoteNamedArea(_namedArea);
			transferInfo.setRemoteRelativePath(relativePath);
			contentCollection.add(transferInfo);
		} // END for.
	
    	SecuritySession session = new SecuritySession(getTSecCtx());
    	
		try {
			ContentTransferServices.getInstance().getContent(contentCollection, overwrite, session);
		} catch (BaseTeamsException e) {
			throw new TeamsException( e );
		}
		
	    log.trace( "<<<TransferExportedFiles" );
	} // END transferExportedFiles(String, boolean, boolean).

    
    private void transferExportedFilesWithCompression(final String localDirectory, final boolean overwrite) throws TeamsException {
    	log.trace( ">>>TransferExportedFilesWithCompression" );
    	
    	final File localDirectoryFile = new File(localDirectory);
    	final String relativeDirectory = _stagingAreaRelativeDirectory;
    	// A null compression level leaves the level choice to the transfer service.
    	final Integer compressionLevel = null;
    	final String archiveStorageMode = "compress";
    	final boolean recurseDirectory = true;
    	
		if(log.isDebugEnabled()) {
			log.debug( "Transfer parameters - local directory ["+localDirectory+"], relative remote directory ["+relativeDirectory+"], store mode ["+archiveStorageMode+"], recurse ["+recurseDirectory+"]." );
		}
		
    	SecuritySession session = new SecuritySession(getTSecCtx());
    	
		try {
			log.debug("Get Content Directory starts ..." );
			ContentTransferServices.getInstance().getContentDirectory(localDirectoryFile, _namedArea, relativeDirectory, overwrite, compressionLevel, archiveStorageMode, recurseDirectory, session);
			log.debug("Get Content Directory is complete." );
		} catch (BaseTeamsException e) {
			log.error( "Exception thrown during content transfer.", e );
			throw new TeamsException( e );
		}
		
    	log.trace( "<<<TransferExportedFilesWithCompression" );
	} // END transferExportedFilesWithCompression(String, boolean).

    
    
	
	public void download(String local_dir, boolean overwrite, boolean abortIfFilenameCollision, TSecCtx sec_ctx)
	throws TeamsException
	{
		setTSecCtx(sec_ctx);
		download(local_dir, overwrite, abortIfFilenameCollision);
	} // END download(String, boolean,TSecCtx).

	
	/**
	 * Same as download(String, boolean) except that this interface takes a session context
	 * for the user making the request.
	 * 
	 * @param local_dir    Local directory to download this file to.
	 * @param overwrite    Determines if we should overwrite an existing file
	 *                     with the same name as the asset file.
	 * @param sec_ctx      Security context for the logged in user.
	 * 
	 * @exception TeamsException If server or application error occur.
	 */
	@Override
	public void download(String local_dir, boolean overwrite, TSecCtx sec_ctx)
			throws TeamsException 
	{
		setTSecCtx(sec_ctx);
		boolean abortIfFilenameCollision = false;
		download(local_dir, overwrite, abortIfFilenameCollision);
	} // END download(String, boolean,TSecCtx).

	/**
	 * Fails with a TeamsException unless local_dir exists, is a directory and is writable; all
	 * three cases use the same message code.
	 */
	private void check_dirStatus(String local_dir)
             throws TeamsException {
	    
		 File dir = new File(local_dir);
		 if(!dir.exists()){
			 throw new TeamsException(5, "ComponentMsg458763",
			               "Local directory "+local_dir+" does not exist for download.");
		 }
		 
		 if(!dir.isDirectory()){
			 throw new TeamsException(5, "ComponentMsg458763",
			               local_dir+" is not a directory for download.");
		 }
		 
		 if(!dir.canWrite()){
			 throw new TeamsException(5, "ComponentMsg458763",
			               "Local directory "+local_dir+" is not writable for download.");
		 } // END if.

	 } // END check_dirStatus(String).

	
	
	/**
	 * Sets a single TransformerImpl to post process the exported files at Content Services server.
	 * If called more than once, the last transformer replaces the earlier ones.
	 * Using set method with a null parameter will reset the transformer to none.
	 *
	 * @param transformerImpl TransformerImpl object that is being added as post processor
	 */
	@Override
	public void setPostProcessor(TransformerImpl transformerImpl)
	{
		if(transformerImpl ==null){
			this.setPostProcessors(null);
		}else {
			TransformerImpl[] transformerImpls = new TransformerImpl[1];
			transformerImpls[0] = transformerImpl;
			this.setPostProcessors(transformerImpls);
		}// END if.
		
	} // END setPostProcessor.
	
	
	/**
	 * Sets an array of TransformerImpl to post process the exported files at Content Services server.
	 * If called more than once, the last array replaces the earlier one.
	 * Using set method with a null parameter will reset the transformer to none.
	 *
	 * @param transformerImpls TransformerImpl[] that is being added as post processor
	 */
	@Override
	public void setPostProcessors(TransformerImpl[] transformerImpls)
	{
		// Changing post processors on a saved list that is not locked marks it as modified, which
		// later makes lock() and save() fail.
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		
		_transformers = transformerImpls;
	} // END setPostProcessors.
	
	
	
	/**
    * Determines the depth/levels the export will perform with logical link 
    * type traversal.
    * 
	* @param level Desired level to traverse
	*/
   @Override
public void setLinkLevelsForTraversal(int level) {
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
	
		_traversalLevels = level;
  	}// End setLinkLevelsForTraversal.
   

   /**
    * Sets the LinkType to include for all exported elements
    * 
    * @param linkType The linkType to include all.
    */
   @Override
	public void includeLinkType(LinkTypeImpl linkType) {
		if (!newFlag && !lockFlag ) modifyNoLockFlag = true;
		
		_includedLinks.addElement(linkType);
	} // END includeLinkType.

	public Hashtable getList(){
		return _list;
	} // END getList.
	
	
	/**
	 * Total element count: assets, sets and queries added in this session plus any persisted
	 * build-list elements. Package private because performExport and save size their arrays from
	 * it.
	 */
	int size(){
		
		int total = 0;
		
      if(_list.containsKey("Asset")) {
          Hashtable assetList = (Hashtable) _list.get("Asset");
          total += assetList.size();
      	}// End if.
      
      if(_list.containsKey("Set")) {
          Hashtable setList = (Hashtable) _list.get("Set");
          total += setList.size();
      	}// End if.

      if(_list.containsKey("Query")) {
          Hashtable queryList = (Hashtable) _list.get("Query");
          total += queryList.size();
      	}// End if.
      
      // Persisted elements are counted here even though they are not in the Asset, Set or Query
      // tables, so a list loaded from the database is not treated as empty.
      if(_list.containsKey(PERSISTENT)) {
    	  BuildList blist  = (BuildList)_list.get(PERSISTENT); 
    	  BuildListElement[] elms = blist.getBlElements();
    	  if(elms != null){
	    	  total += elms.length;
    	  	}// End if.
      	}// End if.
      
		return total;
	} // END size.


	/**
    * Adds a default transformer for the single content type it supports.
    * 
    * @param trans Default transformer
	 * @throws TeamsException if the transformer does not have exactly one content type.
    */
   @Override
	public void addDefaultTransformer(TransformerImpl trans) throws TeamsException {
		// A default transformer must have exactly one content type.
		String[] types = ((EngTransformerImpl)trans).getContentTypes();
		
  		if(types == null || types.length != 1){
   		 	throw new TeamsException(5, "ComponentMsg65540",
	               "The transformer with zero or more than one content type cannot be assigned as a default transformer.");			
			
		} //End if.

		// Duplicates are not checked; adding the same transformer twice sends it twice.
		_defaultTransformers.addElement(trans);
	} // END addDefaultTransformer.
	
	
	/**
	 * Returns a copy of the default transformers as an array, or null when there are none; callers
	 * only call it after checking the vector is non-empty.
	 */
	private TransformerImpl[] getDefaultTransformers(){
		
		if(_defaultTransformers.size() > 0) {
		       int count = _defaultTransformers.size();
		       TransformerImpl[] transfs = new TransformerImpl[count];
		       _defaultTransformers.copyInto(transfs);
		       return transfs;
		    }// End if.
		    
		    return null;
	
 	}// End getDefaultTransformers.	


	
 	/**
 	 * Adds a BuildList to current ExportList.
 	 * 
 	 * @param buildList
 	 */
	public void add(BuildList buildList){
		// Loading a persisted list replaces its id, description and visibility with the stored
		// values; the name is not taken from the build list.
		_list.put (PERSISTENT, buildList);
		_id = Integer.toString(buildList.getId());
		_description = buildList.getDesc();
		// Only an exact "Y" means public; any other value is private, and a null value throws
		// NullPointerException.
		_isPublic = buildList.getIsPublic().equals("Y") ? true : false;
		
	} // END add.
	
	
	/**
	 * If a BuildList is added to the ExportList through "add" method, then this method 
	 * will return the same object. Otherwise, return null.
	 * 
	 * @return Persistent export list. 
	 */
	public BuildList getPersistentList()
	{
		BuildList buildList = null;
		
		if(_list.containsKey(PERSISTENT)){
			buildList = (BuildList)_list.get(PERSISTENT);		
		}// End if.
			
		return buildList; 
	}// End getPersistedList.
		

	/**
	 * Creates a new export list with name initialized to the parameter.
	 *
	 * @param name     For the Export List, must be unique.
	 * @param accessType Access rights for the Export List: 1 for private, 2 for public.
	 * @param description Description of the list. May be null or empty string for no assignment.
	 * @param secCtx   The TSecCtx for the logged in user creating this list.
	 * 
	 * @throws TeamsException if creation fails.
	 */
	@Override
	public void initExportList(String name, int accessType, String description, TSecCtx secCtx)
			throws TeamsException 
	{

		if(name == null){
			throw new TeamsException(1, "ComponentMsg524291",
               "Name is not valid.");
		} // End if.
		
		// Only 1 (private) and 2 (public) are accepted; convertAccessType maps 2 to public.
		if(accessType != 1 && accessType != 2){
			throw new TeamsException(1, "ComponentMsg65539",
               "Invalid access type");
		} // End if.
		
		
		if(secCtx != null) {
			setTSecCtx(secCtx);
		} // End if.

		_listName = name;
		_isPublic = convertAccessType(accessType);
		_description = description;
		
		// A new list needs no lock: lock() and unlock() skip the server while this flag is set,
		// and edits never set modifyNoLockFlag.
		newFlag = true;
	} // END initExportList.
	
	
	/**
	 * Locks the ExportList object on the Content Services server. 
	 * If the export list is new, or it is already locked by this lock object,
	 * returns without doing anything.
	 * If it fails to get a lock, exception will be thrown.
	 * 
	 * @exception TeamsException If server or application error occurred.
	 */
	@Override
	public void lock() 
	throws TeamsException
	{
		// A saved list must be locked before any edit. If an edit already happened without the
		// lock the request is refused, because the edit could be overwriting someone else's
		// changes.
		if (!newFlag && !lockFlag ) {
			if (modifyNoLockFlag) 
			{
				throw new TeamsException(2, "ComponentMsg65542",
						"Resource was modified before getting locked on ExportList: " + _listName);
			}
			 ProdMgmtEngine prodEngine = (ProdMgmtEngine) getEngine(ProdMgmtEngine.class.getName());
			 // The list id is parsed from getId(), which is "" until an id is known, so locking a
			 // list that has no id throws NumberFormatException.
			 StatMsg stat = prodEngine.lockBuildList(Integer.parseInt(this.getId()), this.getTSecCtx().getUserId());
			 releaseEngine(prodEngine);
			 
			 if(stat.getStatNum() != 0) {
		  		 log.error("Error occurred while locking ExportList: " + _listName);
			     throw new TeamsException(5, "ComponentMsg458761",
				               "Error occurred while locking ExportList: " + _listName);
			}// End if.

			log.debug("Successfully locked ExportList: " + _listName);			
			lockFlag = true;
		}
		else {
			log.debug("Lock is not necessary. newFlag = " + newFlag + " lockFlag = " + lockFlag );			
		}// END if.
	} // END lock.
	
	
	/**
	 * Unlocks the Export List.
	 * 
	 * @exception TeamsException If server or application error occurred.
	 */
	@Override
	public void unlock() throws TeamsException
	{
		// Only a saved list that this object locked is unlocked; otherwise this call does nothing.
		if(!newFlag && lockFlag){
			
			 ProdMgmtEngine prodEngine = (ProdMgmtEngine) getEngine(ProdMgmtEngine.class.getName());
			
			 StatMsg stat = prodEngine.unlockThisBuildList(Integer.parseInt(getId()), this.getTSecCtx().getUserId());
			 
			 releaseEngine(prodEngine);
			 
			 if(stat.getStatNum() != 0) {
		  		 log.error("Error occurred while unlocking ExportList: " + _listName);
			     throw new TeamsException(5, "ComponentMsg458762",
				               "Error occurred while unlocking ExportList: " + _listName);
			}// End if.

			log.debug("Successfully unlocked ExportList: " + _listName);			
			lockFlag = false;
		}
		else{
			log.debug("Unlock is not necessary. newFlag = " + newFlag + " lockFlag = " + lockFlag);							
		}// End if.
	} // END unlock.


	/**
	 * Stores (commits) the Export List definition to the Content Services server.  Assumes user has
	 * valid session context.  Exception is thrown if any application or server errors occur.
	 * 
	 * 
	 * @throws TeamsException
	 */
	@Override
	public void save() throws TeamsException
	{

		// Any edit made to a saved list while unlocked blocks saving; the flag is never cleared in
		// the code shown, so this object cannot save after such an edit.
		if (modifyNoLockFlag) 
		{
			throw new TeamsException(2, "ComponentMsg458764",
					"Export list was not locked: " + this._listName);
		} // End if.
		
        String userId = getTSecCtx().getUserId();

        boolean existingBuildList = false;
        boolean noAssetTransformer = false;
        boolean noSetTransformer = false;
        boolean noQueryTransformer = false;
        
        BuildListElement[] elements = new BuildListElement[this.size()];
    	int elmt_number=0;
    	
    	// This local shadows the field but refers to the same table, so the clear() and add()
    	// after a successful save act on the field.
    	Hashtable _list = this.getList();
    	BuildList blist  = null; 
    	
    	if(_list.containsKey(PERSISTENT)){
    		existingBuildList = true;
    		blist  = (BuildList)_list.get(PERSISTENT); 
    		BuildListElement[] elms = blist.getBlElements();
        	if(elms != null){	           	      
            	for(int i=0; i< elms.length;i++){	            		
            		// Persisted elements keep their stored sequence numbers and are placed first;
            		// new elements are numbered after them.
            		elements[elmt_number++] = elms[i];            		
            	}//End for.
        	}//End if.
    	}// End if.
    	
    	
    	if(_list.containsKey("Asset")){
        	Enumeration assetEnum = ((Hashtable) _list.get("Asset")).keys();
        	
        	while(assetEnum.hasMoreElements()){
	           	AssetImpl ast = (AssetImpl) assetEnum.nextElement();
	           	
	    	    UoiMetaFields meta_fields = ((EngAssetImpl) ast).getMetaFields();
	    	    String assetName = meta_fields.getCommonFields().getAssetName();
	    	    String cntType = meta_fields.getCommonFields().getContentType();
	    	    String uoiId = ast.getId();
	    	    String logicalId = meta_fields.getCommonFields().getLogicalUoiId();

	    	    Hashtable assetList = (Hashtable) _list.get("Asset");
	    	    
	    	    EngTransformerImpl transformer = null; 

	    	    // An element added without a transformer is stored with transformer id 0 and empty
	    	    // arguments.
	    	    if(!"".equals(assetList.get(ast))){
	    	    	transformer = (EngTransformerImpl)assetList.get(ast);
	    	    	noAssetTransformer = false;
	    	    }
	    	    else{
	    	    	noAssetTransformer = true;
	    	    }// End if.	    	    
	    	    
	        	// Assets are stored with the flag "Y" while queries and sets below are stored with
	        	// "N".
	        	elements[elmt_number] = new BuildListElement(0, elmt_number+1, assetName, "", "UOI", uoiId, logicalId, 0, 0, 
	          			       "Y", (noAssetTransformer ? 0 : transformer.getId()), (noAssetTransformer ? "" : transformer.getSystemArgs()), "", "", "", cntType, "");

	        	
	        	elmt_number++;	            		
            }// End while.
        } //END - if.
    	
    	
    	// Queries are written before sets here, the reverse of the order used by performExport.
    	if(_list.containsKey("Query")){
        	Enumeration queryEnum = ((Hashtable) _list.get("Query")).keys();

        	while(queryEnum.hasMoreElements()){

	           	QueryImpl query = (QueryImpl) queryEnum.nextElement();
	           	  
	           	Hashtable queryList = (Hashtable) _list.get("Query");
	           	
	    	    EngTransformerImpl transformer = null; 

	    	    if(!"".equals(queryList.get(query))){
	    	    	transformer = (EngTransformerImpl)queryList.get(query);
	    	    	noQueryTransformer = false;
	    	    }
	    	    else{
	    	    	noQueryTransformer = true;
	    	    }// End if.
	    	    
	        	elements[elmt_number] = new BuildListElement(0,elmt_number+1,query.getName(), query.getDescription(), "SEARCH","", "", 0, Integer.parseInt(query.getId()), "N", 
	        			(noQueryTransformer ? 0 : transformer.getId()), (noQueryTransformer ? "" : transformer.getSystemArgs()), "", "", "", "", "");
	        	
	        	elmt_number++;	            		
            }// End while.
        } //END - if.
    	
     	
    	if(_list.containsKey("Set")){
        	Enumeration setEnum = ((Hashtable) _list.get("Set")).keys();

        	while(setEnum.hasMoreElements()){
	           	SetImpl set = (SetImpl) setEnum.nextElement();
	           	
	           	Hashtable setList = (Hashtable) _list.get("Set");
	           	
	    	    EngTransformerImpl transformer = null; 

	    	    if(!"".equals(setList.get(set))){
	    	    	transformer = (EngTransformerImpl)setList.get(set);
	    	    	noSetTransformer = false;
	    	    }
	    	    else{
	    	    	noSetTransformer = true;
	    	    }// End if.
	    	    
	        	elements[elmt_number] = new BuildListElement(0, elmt_number+1, set.getName(), set.getDescription(),"SET","", "", Integer.parseInt(set.getId()), 0, "N", 
	        			(noSetTransformer ? 0 : transformer.getId()), (noSetTransformer ? "" : transformer.getSystemArgs()), "", "", "", "", "");
	        	
	        	elmt_number++;	            		
            }// End while.
        } //END - if.    	
    	
                
        BuildListTransformerDefault[] dTransformers = null;
        if(_defaultTransformers.size() > 0){
            int totl = _defaultTransformers.size();
        	TransformerImpl[] tImpl = this.getDefaultTransformers(); 
        	dTransformers = new BuildListTransformerDefault[totl];
        	String[] cntTypes = null;
        	for (int dcnt = 0; dcnt < totl; dcnt++) {
        		cntTypes = ((EngTransformerImpl)tImpl[dcnt]).getContentTypes();
        		dTransformers[dcnt] = new BuildListTransformerDefault(((EngTransformerImpl)tImpl[dcnt]).getId(), cntTypes[0], tImpl[dcnt].getSystemArgs());
			}// End for.
        }// End if.

        // An existing list keeps its stored id, name and notes; only a new list takes _listName,
        // so renaming a loaded list has no effect on save.
        BuildList buildList = new BuildList(existingBuildList ? blist.getId() : 0, existingBuildList ? blist.getName() : _listName, "", "", userId, convertBoolToString(isPublic()), "NORMAL", getDescription(), existingBuildList ? blist.getNotes() : "", 
    				elements, dTransformers);
        

        ProdMgmtEngine prodEngine = (ProdMgmtEngine) getEngine(ProdMgmtEngine.class.getName());
        StatMsg status = prodEngine.saveThisBuildList(buildList);
        releaseEngine(prodEngine);
        
        if(status.getStatNum() == 0)
        {
        	log.debug("Successfully saved ExportList: " + _listName);
        			
        	// Set new flag to false, since not longer new. First save sucessfully completed.
  			newFlag = false;
  			
  			// Re-retrieve the saved Export List to pick up all persisted properties.
			EngExportListFactoryImpl factory = new EngExportListFactoryImpl();
			// The saved list is looked up again by name and access type to get its database id and
			// stored elements; the access code is 2 for public and 1 for private, as in
			// initExportList.
			EngExportListImpl listImpl = (EngExportListImpl) factory.findExportList(buildList.getName(), _isPublic ? 2 : 1, this.getTSecCtx());
		    _id = listImpl.getId();
			BuildList bl = listImpl.getPersistentList();
			if (bl != null)
			{
				// The local Asset, Set and Query tables are dropped here because their elements
				// are now part of the reloaded build list; keeping them would count and export
				// each twice.
				_list.clear();
				add(bl);
			}
        }
        else
        {
        	log.error("Error occurred while saving ExportList: " + _listName);
            throw new TeamsException(5, "ComponentMsg458756",
               "Error occurred while saving ExportList: " + _listName);
        }// End if.
	} // END save.
	
	
	/**
	 * Converts a boolean to a database string representation for team
	 * 
	 * @param bool
	 *            The boolean to convert.
	 * @return Either N, or Y.
	 */
	private String convertBoolToString(boolean bool) {
		return bool ? "Y" : "N";
	} // END convertBoolToString.
	
	
	/**
	 * Converts an access type flag to a boolean.
	 * 
	 * @param accessType
	 *            Access type flag to convert.
	 * @return True if public access rights requested
	 */
	private boolean convertAccessType(int accessType) {
		return accessType == 2;
	} // END convertAccessType.

	
	
  /**
   * Exports only the assets' properties of this Export List to the file system of the Content
   * Services server.
   *
   * @exception TeamsException If server or application error occur.
   */
  @Override
public void exportProperties(String[] models)
	  throws TeamsException {
		performExport(EXPORT_PROPERTIES_ONLY, models);
  }

  @Override
public String exportProperties(String[] models, String location, boolean overwrite) throws TeamsException {
	  // The location is prefixed with a backslash before being sent, e.g. "exports" becomes
	  // "\exports".
	  performExport(EXPORT_PROPERTIES_ONLY, models, _locationIdentifier+location, overwrite);

	  if(_fileLocations!=null) {
		  // Only the first exported file is returned; a null file list gives "".
		  return _fileLocations[0];
	  }
	  else
	  {
		  return "";
	  }
	  
  }

  /**
   * Exports only the content of the assets in the list to the file system
   * of the Content Services server.  Any post-processing
   * transformation that has been specified will be performed on
   * the exported assets.
   *
   * @exception TeamsException If server or application error occur.
   */
  @Override
public void exportContent()
	  throws TeamsException {
	  String[] noModels = null;
	  performExport(EXPORT_CONTENT_ONLY,noModels);
  }

  @Override
public String[] exportContent(String location, boolean overwrite) throws TeamsException {
	  String[] noModels = null;
	  performExport(EXPORT_CONTENT_ONLY, noModels, _locationIdentifier+location, overwrite);

	  return _fileLocations;
	  
  }

  /**
   * Exports a list of assets contents and properties to the file system of the Content
   * Services server that is being used.
   *
   * @exception TeamsException If server or application error occur.
   */
  @Override
public void exportPropertiesAndContent(String[] models)
	  throws TeamsException {
	  performExport(EXPORT_PROPERTIES_AND_CONTENT, models);
  }

  @Override
public String[] exportPropertiesAndContent(String[] models, String location, boolean overwrite) throws TeamsException {

	  performExport(EXPORT_PROPERTIES_AND_CONTENT, models, _locationIdentifier+location, overwrite);
	  
	  return _fileLocations;
  }

  
  private int getModelId(String _modelName)
            throws TeamsException
  {
	UoiEngine eng = (UoiEngine)getEngine(UoiEngine.class.getName());
	try {
		return EngMetaCache.getModelId(eng, _modelName);
	}// End try.
	finally {
		releaseEngine(eng);
	}//End finally.

  } // END getModelId.
  
  
  /**
   * Returns the archive name when a post processor is named Zip or Jar (case ignored), otherwise
   * null. If several match, the last one wins, e.g. post processors Zip then Jar give
   * "<listName>.jar".
   */
  private String compressedExport(){
	  
	  
	  if(_listName == null)
	  {
		  return null;
	  }// End if.
	  
	  String compressedFileName = null;	  
	  
	  if(_transformers != null)
	  {
		  int size = _transformers.length;		  
		  for(int i=0; i<size; i++) {
			 String name =  _transformers[i].getName();
			 if(name != null && name.equalsIgnoreCase("Zip")) {
				 //Zip file name is always _listName.zip.
				 compressedFileName = _listName + ".zip";
			 }
			 else if(name != null && name.equalsIgnoreCase("Jar")) {			
				 //Jar file name is always _listName.jar.
				 compressedFileName = _listName + ".jar";
			 }// End if.
		  }// END for.
	  }// END if.
	  
	  return compressedFileName;
	  
} // END compressedExport.


@Override
public String getXMLPropertiesFile() throws TeamsException
{
	return xmlPropertiesFile;
}
}// END EngExportListImpl.
