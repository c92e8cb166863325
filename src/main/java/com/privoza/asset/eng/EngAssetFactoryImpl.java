/*
 * Maps the application's asset-factory operations (find, search, import, attach content, unlock,
 * link traversal, import status) onto two server layers: the engine classes obtained with
 * getEngine and released with releaseEngine, and the service singletons called with a
 * SecuritySession built from the caller's TSecCtx. Engine-based methods always release their
 * engine in a finally block, so a failing call does not keep it. Remote import paths parse or
 * build ImportAsset objects, resolve local file paths, upload the files under the import job's id,
 * rewrite each content path to its uploaded location, and then submit the job. Results come back
 * as EngAssetCollectionImpl objects that carry the caller's security context, and service
 * exceptions are rewrapped as TeamsException.
 */
package com.privoza.asset.eng;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.ImportJobStatus;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.asset.links.services.AssetLinksServices;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.ContentTransferInfo;
import com.eldanex.content.services.ContentTransferServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.search.Search;
import com.eldanex.search.SearchConstants;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.xml.asset.AssetXmlParser;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetCollectionImpl;
import com.privoza.asset.AssetFactoryImpl;
import com.privoza.asset.AssetIdentifier;
import com.privoza.asset.AssetImpl;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.link.LinkType;
import com.privoza.link.eng.EngLinkTypeImpl;
import com.privoza.meta.PrefetchPropertyList;
import com.privoza.meta.PrefetchPropertyListImpl;
import com.privoza.query.QueryImpl;
import com.privoza.query.eng.EngQueryImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.xdr.StatMsg;
import evsara.fielded.engine.FieldEngine;
import evsara.imprt.data.ImportResult;
import evsara.imprt.engine.ImportEngine;
import evsara.search.simple.Filter;
import evsara.search.simple.SearchData;
import evsara.search.simple.SearchEngine;
import evsara.search.simple.SearchResult;
import evsara.search.simple.Srch;
import evsara.uoi.engine.TUoiException;
import evsara.uoi.engine.UoiEngine;

public class EngAssetFactoryImpl extends EngObjectImpl implements
		AssetFactoryImpl {

	private static final Log log = LogFactory.getLog(EngAssetFactoryImpl.class);
	
	/**
	 * Created eagerly when the class loads; getInstance hands out this one shared instance.
	 */
	private static EngAssetFactoryImpl m_singletonInstance = new EngAssetFactoryImpl();
	
	/**
	 * Singleton
	 */
	public static EngAssetFactoryImpl getInstance()
	{
		return m_singletonInstance;
	}

	public AssetImpl findAsset(String assetId, TSecCtx sec_ctx) throws TeamsException
	{
		// Parses the string form into an AssetIdentifier and asks for no prefetched properties.
		return findAsset(AssetIdentifier.fromString(assetId), sec_ctx, null);
	}

    /**
     * Retrieve one and only one asset back for its associated AssetIdentifier.
     * 
     * @param id
     * @return Asset
     * @throws TeamsException if asset cannot be retrieved.
     */
	@Override
	public AssetImpl findAsset(AssetIdentifier id, TSecCtx sec_ctx) throws TeamsException
	{
		// Passing null for the prefetch list lets the mapper decide which properties to load.
		return this.findAsset(id, sec_ctx, null);
	}
	
	@Override
	public AssetImpl findAsset(AssetIdentifier id, TSecCtx sec_ctx, PrefetchPropertyListImpl prefetchProperties) throws TeamsException
    {
        //| ---------------------------------------------------------------
        //| Check parameters
        //| ---------------------------------------------------------------
        if(id==null)
        {
            throw new TeamsException(5,
                    "ComponentMsg131082",
                    "Asset Identifier is null.");
        }
        if(sec_ctx==null)
        {
            throw new TeamsException(5,
                    "ComponentMsg65540",
                    "Security context is null.");
        }
                    
        // The engine is acquired only after both checks pass, so a rejected call never holds an
        // engine that would need releasing.
        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine", sec_ctx);
        EngAssetImpl asset = null;
        try
        {
            // The context is attached to the returned asset so later calls on it run under the
            // same session.
            asset = EngToAssetMapper.getAsset(eng, id.getAssetId(), prefetchProperties);
            asset.setTSecCtx(sec_ctx);
        }
        finally
        {
            // Runs even when the mapper throws, so the engine goes back whether or not an asset
            // was built.
            releaseEngine(eng);
        }

        return asset;
    }

	@Override
	public AssetCollectionImpl retrieveAssets(QueryImpl query, TSecCtx sec_ctx) throws TeamsException
	{
		if(sec_ctx==null)
        {
            throw new TeamsException(5,
                    "ComponentMsg65540",
                    "Security context is null.");
        }
		// Both engines are acquired before the try block and released together in its finally
		// block.
		FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine", sec_ctx);
		SearchEngine seng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine", sec_ctx);
		SearchResult srch_result = null;
		try
		{
			srch_result = mapQueryToSearchResult(feng, seng, query, sec_ctx);
		}
		finally
		{
			releaseEngine(feng);
			releaseEngine(seng);
		}

		EngAssetCollectionImpl coll = null;
		// A null result means the search failed or gave no search id (see mapQueryToSearchResult),
		// and the caller then gets an empty collection instead of an exception.
		if(srch_result!=null)
		{
			log.debug("EngAssetFactoryImpl.retrieveAssets returned: " + srch_result.getNumHits() + " assets.");
			// The search id arrives as a string that may be padded; it is trimmed and parsed as an
			// int, so a non-numeric id throws NumberFormatException. The collection refers to the
			// server-side result set by this id together with the hit count.
			coll = new EngAssetCollectionImpl(Integer.parseInt((srch_result.getSrchId()).trim()), srch_result.getNumHits());
		}
		else
		{
			coll = new EngAssetCollectionImpl();
		}
		coll.setTSecCtx(sec_ctx);
		return coll;
	}
	
    /**
     * Runs the search through the database search plugin.
     * 
     * returns AssetCollectionImpl
     */
    @Override
    public AssetCollectionImpl retrieveAssets(Search search, Integer maxHits, TSecCtx sec_ctx) throws TeamsException
    {
        if (sec_ctx == null)
        {
            throw new TeamsException(5,
                    "ComponentMsg65540",
                    "Security context is null.");
        }

		SearchResultSummary searchResultSummary = null;
		
		try
		{
			// This sets the plugin id on the caller's Search object itself, so the same object
			// stays set to the database plugin after the call.
			search.setPluginId(SearchConstants.DATABASE_SEARCH_PLUGIN_ID);
	
	        searchResultSummary = AssetSearchServices.getInstance().runAssetSearch(
	        		search,
	        		maxHits,
	        		new SecuritySession(sec_ctx));
		}
		catch (BaseTeamsException e)
		{
			// The wrapped exception keeps only this fixed message; details of the original
			// BaseTeamsException are not passed on.
			throw new TeamsException(5,
                    "ComponentMsg196623",
                    "Could not run asset search.");
		}


        EngAssetCollectionImpl coll = null;
        if (searchResultSummary != null)
		{
			log.debug("EngAssetFactoryImpl.retrieveAssets returned: " + searchResultSummary.getHitCount() + " assets.");
			// The hit count is read as a long and cut down to an int for the collection; the
			// summary's id is turned into a trimmed numeric string, as in the query-based
			// overload.
			coll = new EngAssetCollectionImpl(Integer.parseInt((searchResultSummary.getId().asString()).trim()), new Long(searchResultSummary.getHitCount()).intValue());
		}
		else
		{
			coll = new EngAssetCollectionImpl();
		}
		coll.setTSecCtx(sec_ctx);
		
        return coll;
    }


    /**
     * Turns the query's conditions into search criteria, applies the query's filters, runs the
     * search synchronously, and returns null instead of a result when the search reports a
     * problem.
     */
    private SearchResult mapQueryToSearchResult(FieldEngine feng, SearchEngine eng, QueryImpl query, TSecCtx sec_ctx) throws TeamsException
	{
        // Only EngQueryImpl queries are accepted here; any other QueryImpl fails this cast with
        // ClassCastException.
        EngQueryImpl queryimpl = (EngQueryImpl)query;
		Srch srch_criteria = queryimpl.convertConditionsToSrch();
		srch_criteria.setSrchSave(null);
		SearchData srch_data = new SearchData(srch_criteria);
		// Filters are applied to the SearchData after it is built from the criteria, so they are
		// applied on top of the converted conditions.
		Filter.applyFilters(query.getFilters(), srch_data);

		SearchResult srch_result = null;

		srch_result = eng.runSearchSync(srch_data);

		if(srch_result!=null)
		{
			// Either a nonzero status number or a missing search id counts as a failure; the
			// caller cannot build a collection without the id.
			if((srch_result.getStatMsg().getStatNum() != 0) ||
				srch_result.getSrchId()==null)
			{
				if(srch_result!=null)
				{
					log.debug("Unable to find assets: " + srch_result.getStatMsg().getStatStr());
					log.debug("Status Num: " + srch_result.getStatMsg().getStatNum());
				}
				// A failure is only logged at debug level here and never thrown; callers see it as
				// an empty result.
				srch_result = null;
			}
		}

		return srch_result;
	}
	
    /**
     * This api will implement the creation of asset(s) from an input of XML file.
     *
     * @param xmlFile path to the import xml file.
     * @param sec_ctx
     * @return AssetCollectionImpl
     * @throws evsara.common.common.TeamsException
     */
	@Override
	public AssetCollectionImpl createAssets(String xmlFile, TSecCtx sec_ctx) throws TeamsException
	{
		// Local import: the engine reads the XML file itself, with no file upload step.
		ImportResult result = null;
		ImportEngine eng = null;
		try
		{
			eng = (ImportEngine)getEngine("evsara.imprt.engine.ImportEngine", sec_ctx);
			result = eng.localImport(xmlFile);
		}
		finally
		{
			// Released in finally, so a failing localImport still returns the engine;
			// processImportResults then runs with no engine held.
			releaseEngine(eng);
		}
		return processImportResults(result, sec_ctx);
	}
	
    @Override
    public AssetImpl createAsset(String masterFile, String[] associatedFiles,
            String modelName, int previewIndex, String mimeType,
            TeamsNumberIdentifier[] securityPolicyIds, TSecCtx secCtx)
            throws TeamsException
    {
        try
        {
        	// Each call builds a new SecuritySession from the same context that the later
        	// collection and asset lookups use.
        	SecuritySession session = new SecuritySession(secCtx);
        	ImportAsset impAsset = buildImportAsset(masterFile, associatedFiles, modelName, 
        			previewIndex, mimeType, securityPolicyIds, session);
        	// The job is created on the server first and the single asset is attached to it
        	// afterwards; unlike createAssetRemote, no files are uploaded, so the paths in the
        	// ImportAsset are used as given.
        	ImportJob job = AssetImportServices.getInstance().createImportJob(session);
        	ArrayList<ImportAsset> assetList = new ArrayList<ImportAsset>(1);
        	assetList.add(impAsset);
        	job.setImportAssetList(assetList);
        	AssetImportResult result = AssetImportServices.getInstance().submitImportJob(job, session);
        	AssetCollectionImpl col = buildCollectionFromResult(result, session.getTSecCtx());
        	// Only the first asset of the resulting collection is returned, since exactly one
        	// ImportAsset was submitted.
        	return col.getEnumerator().nextAsset();
        }
        catch (BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
    }

	@Override
	public AssetCollectionImpl createAssetsRemote(String xmlFile, TSecCtx secCtx) throws TeamsException
	{
		SecuritySession session = new SecuritySession(secCtx);
        
        try
        {
    		// The parsed asset list is changed in place by the next steps: resolvePaths makes
    		// paths absolute, and transferFiles rewrites them to uploaded locations.
    		List<ImportAsset> impAssetList = AssetXmlParser.parseAssetXmlForImport(new File(xmlFile), true, session);
    		// Must run before transferFiles, because the upload reads each content path and fails
    		// if it still points at a file that cannot be found.
    		resolvePaths(xmlFile, impAssetList);
        	// The job has to exist before the upload, because its id forms the remote folder the
        	// files are placed in.
        	ImportJob job = AssetImportServices.getInstance().createImportJob(session);
			transferFiles(impAssetList, job, session);
			job.setImportAssetList(impAssetList);
	    	
	    	// The list is attached only after transferFiles, so the job is submitted with paths
	    	// that point into the import working area.
	    	AssetImportResult result = AssetImportServices.getInstance().submitImportJob(job, session);
	    	
	    	return buildCollectionFromResult(result, session.getTSecCtx());
        }
        catch(BaseTeamsException bte)
        {
        	LogUtils.logException(bte);
        	throw new TeamsException(bte);
        }
	}

	/**
	 * Checks every file referenced by the parsed assets (proxy, text, master and supporting
	 * content) and makes relative paths absolute against the XML file's folder; a missing file
	 * stops the whole import with a file-not-found error.
	 */
	private void resolvePaths(String xmlFile, List<ImportAsset> impAssetList)
			throws BaseTeamsException {
		log.trace(">>resolvePaths()");
		File xml = new File(xmlFile);
		for (Iterator<ImportAsset> iter = impAssetList.iterator(); iter.hasNext();)
		{
			ImportAsset impAsset = iter.next();
			// Proxy and text paths are plain strings, so each is wrapped in a temporary
			// ContentInfo that carries only the path, passed to resolvePath, and the resolved path
			// is copied back.
			if(impAsset.getProxyContentFilePath() != null)
			{
				ContentInfo info = new ContentInfo();
				info.setContentPath(impAsset.getProxyContentFilePath());
				resolvePath(xml, info);
				impAsset.setProxyContentFilePath(info.getContentPath());
			}
			if(impAsset.getTextContentFilePath() != null)
			{
				ContentInfo info = new ContentInfo();
				info.setContentPath(impAsset.getTextContentFilePath());
				resolvePath(xml, info);
				impAsset.setTextContentFilePath(info.getContentPath());
			}
			
			// Master and supporting ContentInfo objects are resolved in place, so no copy-back is
			// needed for them.
			AssetContentInfo contentInfo = impAsset.getAsset().getAssetContentInfo();
			if(contentInfo != null)
			{
				ContentInfo master = contentInfo.getMasterContent();
				if(master != null)
				{
					resolvePath(xml, master);
				}
				if(contentInfo.getSupportingContentList() != null)
				{
					for(ContentInfo sup : contentInfo.getSupportingContentList())
					{
						resolvePath(xml, sup);
					}
				}
			}
		}
		log.trace("<<resolvePaths()");
	}

	/**
	 * Content with an attached File is only checked for existence. Otherwise the path is tried as
	 * given, then relative to the XML file's folder. Example: XML at /in/batch.xml with content
	 * path img/a.tif that is not found as given resolves to /in/img/a.tif.
	 */
	private void resolvePath(File xmlFile, ContentInfo info)
			throws BaseTeamsException {
		if(info.getFile() != null)
		{
			File f = info.getFile();
			if(!f.exists())
			{
				throw new BaseTeamsException(
					"message.error.import.file-not-found", 
					"Unable to find file " + f.getAbsolutePath());
			}
		}
		else
		{
			File f = new File(info.getContentPath());
			if(!f.exists())
			{
				f = new File(xmlFile.getParentFile(), info.getContentPath());
				if(!f.exists())
				{
					throw new BaseTeamsException(
						"message.error.import.file-not-found", 
						"Unable to find file " + info.getContentPath());
				}
				// The path is rewritten only when the fallback location was used; a path that
				// already resolved is left exactly as written.
				info.setContentPath(f.getAbsolutePath());
			}
		}
	}

	/**
	 * Scans all models for an exact, case-sensitive name match and returns the first one found; an
	 * unknown or null name ends the scan with an invalid-request error.
	 */
	private TeamsIdentifier getModelId(String modelName, SecuritySession session) throws BaseTeamsException
	{
		MetadataModel[] models = MetadataServices.getInstance().retrieveAllModels(session);
		for (int i = 0; i < models.length; i++)
		{
			if(models[i].getName().equals(modelName))
			{
				return models[i].getId();
			}
		}
		throw new BaseTeamsException(
			"message.error.import.invalid-request",
			"Invalid model: " + modelName);
	}
    
    
	/**
	 * Same as createAsset, except that the master, supporting and preview files are uploaded to
	 * the import working area before the job is submitted.
	 */
	@Override
	public AssetImpl createAssetRemote(String masterFile, String[] associatedFiles,
			String modelName, int previewIndex, String mimeType,
			TeamsNumberIdentifier[] securityPolicyIds, TSecCtx secCtx)
			throws TeamsException {
        
        try
        {
        	SecuritySession session = new SecuritySession(secCtx);
        	ImportAsset impAsset = buildImportAsset(masterFile, associatedFiles, modelName, 
        			previewIndex, mimeType, securityPolicyIds, session);
        	ImportJob job = AssetImportServices.getInstance().createImportJob(session);
        	ArrayList<ImportAsset> assetList = new ArrayList<ImportAsset>(1);
        	assetList.add(impAsset);
			// transferFiles rewrites the content paths that buildImportAsset set, so the
			// ImportAsset must be built before this call.
			transferFiles(assetList, job, session);
        	job.setImportAssetList(assetList);
        	AssetImportResult result = AssetImportServices.getInstance().submitImportJob(job, session);
        	AssetCollectionImpl col = buildCollectionFromResult(result, session.getTSecCtx());
        	return col.getEnumerator().nextAsset();
        }
        catch (BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
	}

	/**
	 * Builds an unsaved Asset under the named metadata model. The master file gets the optional
	 * MIME type, the associated files become supporting content, and one security policy is added
	 * per id. The reference id is the fixed text "remote".
	 */
	private ImportAsset buildImportAsset(String masterFile,
			String[] associatedFiles, String modelName, int previewIndex,
			String mimeType, TeamsNumberIdentifier[] securityPolicyIds,
			SecuritySession session) throws BaseTeamsException {
		ImportAsset impAsset = new ImportAsset("remote", new Asset());
        impAsset.getAsset().setMetadataModelId(getModelId(modelName, session));
        
        if(masterFile != null)
        {
        	ContentInfo masterInfo = new ContentInfo(new File(masterFile));
        	// A null mimeType leaves the ContentInfo's own MIME value unchanged.
        	if(mimeType != null)
        	{
        		masterInfo.setMimeType(mimeType);
        	}
        	impAsset.getAsset().setMasterContentInfo(masterInfo);
        }
        if(associatedFiles != null && associatedFiles.length > 0)
        {
        	ArrayList<ContentInfo> subList = new ArrayList<ContentInfo>(associatedFiles.length);
        	for (int i = 0; i < associatedFiles.length; i++)
			{
				ContentInfo ci = new ContentInfo(new File(associatedFiles[i]));
				subList.add(ci);
				// previewIndex selects which associated file also becomes the proxy; for files [a,
				// b, c] and index 1, b is both supporting content and the proxy. An index outside
				// the array sets no proxy.
				if(i == previewIndex)
				{
					impAsset.setProxyContentFilePath(associatedFiles[i]);
				}
			}
        	impAsset.getAsset().getAssetContentInfo().setSupportingContentList(subList);
        }
        // Each id becomes its own SecurityPolicy in array order; a null or empty array adds none.
        if(securityPolicyIds != null && securityPolicyIds.length > 0)
        {
        	for (int i = 0; i < securityPolicyIds.length; i++)
        	{
				impAsset.getAsset().addSecurityPolicy(
					new SecurityPolicy(securityPolicyIds[i]));
			}
        }
		return impAsset;
	}
	
	/**
	 * Turns the import engine's result into a collection that refers to the created set by its id
	 * and count. Both an invalid result and a valid one with zero assets are reported as errors.
	 */
	private AssetCollectionImpl processImportResults(ImportResult result, TSecCtx sec_ctx) throws TeamsException
	{
		EngAssetCollectionImpl impl = null;
		if(result.isValid())
		{
			// A valid result can still hold no assets, for example when the XML parsed but its
			// content files could not be used.
			if(result.getSetIdCount() == 0)
			{
				throw new TeamsException(5,
						"ComponentMsg131110",
						"ImportServer read XML file but could not create any assets (possibly bad content files specified).");
			}
			
			// Asset creation succeeded.
			log.debug( "Successfully created asset: setId = " + result.getSetId() + "; setIdCount = " + result.getSetIdCount());
			impl = new EngAssetCollectionImpl(result.getSetId(),
					result.getSetIdCount());
			impl.setTSecCtx(sec_ctx);
		}	
		else
		{
			log.debug("EngAssetFactoryimpl.processImportResults -- unsuccessfully created asset");
			throw new TeamsException(5,
					"ComponentMsg131084",
					"ImportResult.isValid() == false! AssetFactoryImpl::createAsset() failed.");
		}
		return impl;
	}


	@Override
	public AssetCollectionImpl attachContentToAssetsRemote(String xmlFile, TSecCtx secCtx)
		throws TeamsException
	{
		SecuritySession session = new SecuritySession(secCtx);
        
        try
        {
    		List<ImportAsset> impAssetList = AssetXmlParser.parseAssetXmlForImport(new File(xmlFile), true, session);
    		// The file paths are resolved before any locking, so a missing file fails the call
    		// while no asset is locked.
    		resolvePaths(xmlFile, impAssetList);
    		
    		// lock the assets, and then submit the job
    		com.eldanex.asset.AssetIdentifier[] assetIds = new com.eldanex.asset.AssetIdentifier[impAssetList.size()];
    		int idx = 0;  		
    		// Every entry must name an existing asset to check in to; one missing id rejects the
    		// whole request before anything is locked or uploaded.
    		for (ImportAsset impAsset : impAssetList)
    		{
				if(impAsset.getCheckinAssetId() == null)
				{
					throw new BaseTeamsException("message.error.import.invalid-request", "Invalid request - found an asset without an asset id");
				}
				assetIds[idx++] = impAsset.getCheckinAssetId();
			}
        	ImportJob job = AssetImportServices.getInstance().createImportJob(session);
			// Files are uploaded before the assets are locked; if the lock or checkout fails
			// later, the uploaded copies stay in the import working area.
			transferFiles(impAssetList, job, session);
    		AssetImportResult result = null;
    		// Lock, checkout, submit, then unlock always. The flag is set only after
    		// submitImportJob returns, so a failure in checkout or submit cancels the checkout
    		// before the unlock.
    		AssetServices.getInstance().lockAssets(assetIds, session);
    		boolean checkinSuccessful = false;
    		try
    		{
        		AssetServices.getInstance().checkoutAssets(Arrays.asList(assetIds), session);
        		job.setImportAssetList(impAssetList);
	    		result = AssetImportServices.getInstance().submitImportJob(job, session);
	    		checkinSuccessful = true;
    		}
    		finally
    		{
    			if(!checkinSuccessful)
    			{
    				// something went wrong -- lets back out our checkout
    				AssetServices.getInstance().cancelCheckoutOfAssets(Arrays.asList(assetIds), session);
    			}
    			// Runs on both success and failure, so the assets never stay locked after this
    			// call.
    			AssetServices.getInstance().unlockAssets(assetIds, session);
    		}
        	
        	return buildCollectionFromResult(result, session.getTSecCtx());
        }
        catch(BaseTeamsException bte)
        {
        	LogUtils.logException(bte);
        	throw new TeamsException(bte);
        }
	}

	/**
	 * Collects the ids of the assets the import reports as successful and loads them as a
	 * collection; failed assets are left out.
	 */
	private AssetCollectionImpl buildCollectionFromResult(
			AssetImportResult result, TSecCtx secCtx) 
	throws TeamsException
	{
		// The array is sized from the map and then filled from its values in iteration order, so
		// the collection order follows the map, not the order of submission.
		String[] uois = new String[result.getSuccessfulAssetIdMap().size()];
		int uoiIdx = 0;
		for (com.eldanex.asset.AssetIdentifier assetId : result.getSuccessfulAssetIdMap().values())
		{
			uois[uoiIdx++] = assetId.asString();
		}
		return convertUOIsToAssetCollection(uois, secCtx);
	}
	
	/**
	 * Uploads every content file of the assets with master content into a per-job folder of the
	 * import working area and rewrites each path to its uploaded location. One FileTransferInfo
	 * tracks file names for the whole job, so names are checked across all assets.
	 */
	private void transferFiles(List<ImportAsset> impAssetList, ImportJob job, 
			SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>transferFiles()");
		String jobRelPath = job.getImportJobId().asString() + '/';
		FileTransferInfo transferInfo = new FileTransferInfo(jobRelPath);
		ArrayList<ContentTransferInfo> transferList = new ArrayList<ContentTransferInfo>();
		for (ImportAsset impAsset : impAssetList)
		{
			AssetContentInfo assetContentInfo = impAsset.getAsset().getAssetContentInfo();
			// An asset without master content is only logged; its supporting, proxy and text files
			// are not uploaded either, and their paths stay as they were.
			if(assetContentInfo == null || assetContentInfo.getMasterContent() == null)
			{
				log.info("Asset " + impAsset.getLocalReferenceId() + " has no content");
			}
			else
			{
				ContentInfo masterContent = assetContentInfo.getMasterContent();
				transferList.add(buildTransferInfoAndAdjustPath(transferInfo, masterContent));
				List<ContentInfo> supList = assetContentInfo.getSupportingContentList();
				if(supList != null)
				{
					for (ContentInfo supContent : supList)
					{
						transferList.add(buildTransferInfoAndAdjustPath(transferInfo, supContent));
					}
				}
				if(impAsset.getProxyContentFilePath() != null)
				{
					log.debug("Adding proxy content file");
					ContentTransferInfo cti = buildTransferInfoAndAdjustPath(transferInfo, new ContentInfo(new File(impAsset.getProxyContentFilePath())));
					transferList.add(cti);
					// Proxy and text paths are plain strings, so the remote path is copied back
					// from the transfer info rather than from a ContentInfo.
					impAsset.setProxyContentFilePath(cti.getRemoteRelativePath());
				}
				if(impAsset.getTextContentFilePath() != null)
				{
					log.debug("Adding text content file");					
					ContentTransferInfo cti = buildTransferInfoAndAdjustPath(transferInfo, new ContentInfo(new File(impAsset.getTextContentFilePath())));
					transferList.add(cti);
					impAsset.setTextContentFilePath(cti.getRemoteRelativePath());
				}
			}
		}
		// The job is pointed at the working area even when no file was sent, so submission finds
		// paths relative to that area.
		job.setRootContentNamedArea("IMPORT_WORKING_AREA");
		if(!transferList.isEmpty()) // only transfer when there is something to send
		{
			ContentTransferServices.getInstance().putContent(transferList, session);
		}
		log.trace("<<transferFiles()");
	}
	
	/**
	 * Chooses a unique remote path for one file, records it in the shared FileTransferInfo, and
	 * changes the ContentInfo to point at that path instead of the local file.
	 */
	private ContentTransferInfo buildTransferInfoAndAdjustPath(
			FileTransferInfo transferInfo, ContentInfo content)
	{
		ContentTransferInfo info = new ContentTransferInfo();
		File contentFile;
		if(content.getFile() != null)
		{	
			contentFile = content.getFile();
			// Clearing the File leaves getFile() null afterwards, so the content is identified by
			// the remote path set below instead of the local file.
			content.setFile(null);
		}
		else // no File object -- use the content path
		{
			contentFile = new File(content.getContentPath());
		}
		String remoteRelPath;
		// Names are compared by file name only, so files with the same name from different local
		// folders still collide. The first file keeps the plain name under the job folder; each
		// later duplicate gets its own numbered subfolder.
		if(transferInfo.getNameSet().contains(contentFile.getName()))
		{
			// use sub dirs for duplicate file names
			remoteRelPath = transferInfo.getJobRelativePath() 
				+ '/' + transferInfo.getSubdirCount() + '/' + contentFile.getName();
			// One counter serves all names: duplicate a.jpg goes to subfolder 0, a later duplicate
			// b.jpg to 1, a third a.jpg to 2.
			transferInfo.setSubdirCount(transferInfo.getSubdirCount() + 1);
		}
		else // no duplicate file name
		{
			// Only the first use of a name is added to the set; duplicates go to subfolders and
			// are not added again.
			remoteRelPath = transferInfo.getJobRelativePath() + '/' + contentFile.getName();
			transferInfo.getNameSet().add(contentFile.getName());
		}
		info.setLocalFilePath(contentFile.getAbsolutePath());
		info.setRemoteNamedArea("IMPORT_WORKING_AREA");
		info.setRemoteRelativePath(remoteRelPath);
		// better put the remote relative path in the import asset xml
		content.setContentPath(remoteRelPath);
		return info;
	}

	
	@Override
	public AssetCollectionImpl attachContentToAssets(String xmlFile, TSecCtx secCtx) throws TeamsException
	{
		SecuritySession session = new SecuritySession(secCtx);
        
        try
        {
    		// Local variant: paths are not resolved and no files are uploaded; the paths in the
    		// XML are submitted as parsed.
    		List<ImportAsset> impAssetList = AssetXmlParser.parseAssetXmlForImport(new File(xmlFile), true, session);
    		// lock the assets, and then submit the job
    		com.eldanex.asset.AssetIdentifier[] assetIds = new com.eldanex.asset.AssetIdentifier[impAssetList.size()];
    		int idx = 0;  		
    		for (ImportAsset impAsset : impAssetList)
    		{
				if(impAsset.getCheckinAssetId() == null)
				{
					throw new BaseTeamsException("message.error.import.invalid-request", "Invalid request - found an asset without an asset id");
				}
				assetIds[idx++] = impAsset.getCheckinAssetId();
			}
    		AssetImportResult result = null;
    		AssetServices.getInstance().lockAssets(assetIds, session);
    		boolean checkinSuccessful = false;
    		try
    		{
        		AssetServices.getInstance().checkoutAssets(Arrays.asList(assetIds), session);
                // The job is built straight from the list here, not created through
                // AssetImportServices as in the remote variant.
                ImportJob job = new ImportJob(impAssetList);
	    		result = AssetImportServices.getInstance().submitImportJob(job, session);
	    		checkinSuccessful = true;
    		}
    		finally
    		{
    			if(!checkinSuccessful)
    			{
    				// something went wrong -- lets back out our checkout
    	    		AssetServices.getInstance().cancelCheckoutOfAssets(Arrays.asList(assetIds), session);
    			}
    			AssetServices.getInstance().unlockAssets(assetIds, session);
    		}
        	
    		// Same collection of successful ids as buildCollectionFromResult, but loaded with the
    		// caller's secCtx directly.
    		String[] uois = new String[result.getSuccessfulAssetIdMap().size()];
    		int uoiIdx = 0;
    		for (com.eldanex.asset.AssetIdentifier assetId : result.getSuccessfulAssetIdMap().values())
    		{
    			uois[uoiIdx++] = assetId.asString();
    		}
    		return convertUOIsToAssetCollection(uois, secCtx);
        }
        catch(BaseTeamsException bte)
        {
        	LogUtils.logException(bte);
        	throw new TeamsException(bte);
        }
	}

	/**
	* This is a helper function to enable the conversion of asset identifiers into an AssetCollection.
	* 
	* @param _ids UoiId or any search result id.
	* @param _secCtx
	* @return AssetCollectionImpl
	* @throws evsara.common.common.TeamsException
	*/
	private AssetCollectionImpl convertUOIsToAssetCollection(final String[] _ids,
	                                                         final TSecCtx _secCtx)
	    throws TeamsException
	{
		// A null array is an error, while an empty array goes on to the mapper.
		if(_ids==null)
		{
		    throw new TeamsException(5,
		                             "ComponentMsg131110",
		                             "EngAssetFactoryImpl:::Error mapping UOI ID's to an AssetCollection: the server returned a NULL for the UOI ID array.");
		}
		
		UoiEngine xuoiEng = null;
		try
		{
		    // Acquired inside the try block, so the finally check for null covers the case where
		    // getEngine itself throws.
		    xuoiEng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine", _secCtx);
		    EngAssetImpl[] xassetImpl = EngToAssetMapper.getAssets(xuoiEng,
		    													_ids,
		                                                        _secCtx,
		                                                        null);
		    EngAssetCollectionImpl xcollection = new EngAssetCollectionImpl();
		    xcollection.setTSecCtx(_secCtx);
		    // Assets are added in the order the mapper returns them.
		    for(int i=0; i<xassetImpl.length; i++)
		        xcollection.addAsset(xassetImpl[i]);
		    return(xcollection);
		}
		catch(TeamsException xerr)
		{
		    // Any mapper failure is rethrown with its text embedded in a generic mapping error.
		    throw new TeamsException(5,
		                             "ComponentMsg131110",
		                             "EngAssetFactoryImpl:::Error mapping UOI ID's to an AssetCollection: " + xerr.toString());
		}
		finally
		{
		    if(xuoiEng!=null)
		        releaseEngine(xuoiEng);
		}
	}

	@Override
	public AssetCollectionImpl retrieveAssetsByAssetIds(
		AssetIdentifier[] ids,
		PrefetchPropertyList prefetchPropertyList,
		TSecCtx secCtx) throws TeamsException
	{
		// Each application identifier is converted through its string form; a null array or
		// element throws NullPointerException.
		com.eldanex.asset.AssetIdentifier[] assetIds = 
			new com.eldanex.asset.AssetIdentifier[ids.length];
		for (int i = 0; i < assetIds.length; i++)
		{
			assetIds[i] = new com.eldanex.asset.AssetIdentifier(ids[i].toString());
		}
		
        try
        {
        	// The server stores the ids as a result set; the collection keeps only that set's
        	// numeric id and loads assets from it when needed.
        	TeamsNumberIdentifier resultSetId = 
        		AssetServices.getInstance().createAssetIdResultSet(
        				assetIds, new SecuritySession(secCtx) );
            // The count is the number of ids passed in, not a count checked against the server.
            EngAssetCollectionImpl ret = new EngAssetCollectionImpl(
                resultSetId.getTeamsNumberId().intValue(), assetIds.length);
		    ret.setTSecCtx(secCtx);
            return ret;
        }
        catch (BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
	}
	
	@Override
	public void releaseLocks(
			AssetIdentifier[] assetIds, TSecCtx secCtx ) throws TeamsException
	{
        // The context is stored on this shared factory object itself, not just used for this call.
        setTSecCtx(secCtx);

        if ( log.isDebugEnabled() )
        {
            log.debug("EngAssetFactoryImpl.releaseLocks() called...");
        }
		
        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine", secCtx);

        try
        {
    		// Assets are unlocked one at a time; the first nonzero status stops the loop, and the
    		// earlier assets in the array stay unlocked.
    		for ( int i = 0; i < assetIds.length; ++i )
    		{
            	StatMsg contentStat = eng.unlockUoi( assetIds[i].getAssetId() );
               	
	            if ( contentStat.getStatNum() != 0  )
	            {
	            	throw new TeamsException(5,
		                "ComponentMsg131076",
		                "Unlock asset failed.");
	            }
    		}
        }
        catch (TUoiException exp)
        {
        	// Only the message of the engine exception is passed on in the TeamsException; the
        	// stack trace goes to standard error.
        	exp.printStackTrace();
        	throw new TeamsException(exp.getMessage());
        }
        finally
        {
            releaseEngine(eng);
        }
	}

	@Override
	public AssetCollection retrieveAssetsLinkedFromSourceAssetsForLinkTypes(
			com.privoza.asset.Asset[] sourceAssets,
			LinkType[] linkTypes, 
			PrefetchPropertyList prefetchPropertyList,
			TSecCtx ctx) throws TeamsException
	{
		// Both conversions run before the try block, so a bad link type cast or null array fails
		// outside the BaseTeamsException handling.
		com.eldanex.asset.AssetIdentifier[] assetIds = getAssetIdsFromLegacyAssetIds(sourceAssets);
		TeamsIdentifier[] linkTypeIds = getLinkTypeIdsFromLinkTypes(linkTypes);
		
		try
		{
			Link[] links =
				AssetLinksServices.getInstance().retrieveLinksFromSourceAssetsForLinkTypes(
					assetIds, linkTypeIds, new SecuritySession(ctx));
			// A null link array gives an empty collection; the link service is not called again.
			if(links == null)
			{
				return new AssetCollection(new EngAssetCollectionImpl()); // empty collection
			}
			// true: for links leaving the source assets, the assets wanted are the link
			// destinations.
			return retrieveAssetsFromLinks(links, true, prefetchPropertyList, ctx);
		}
		catch (BaseTeamsException e)
		{
			throw new TeamsException(e);
		}
	}

	/**
	 * Converts application assets to service identifiers through each asset id's string form,
	 * keeping array order.
	 */
	private com.eldanex.asset.AssetIdentifier[] getAssetIdsFromLegacyAssetIds(
			com.privoza.asset.Asset[] sourceAssets)
	{
		com.eldanex.asset.AssetIdentifier[] assetIds = new com.eldanex.asset.AssetIdentifier[sourceAssets.length];
		for (int i = 0; i < assetIds.length; i++)
		{
			assetIds[i] = new com.eldanex.asset.AssetIdentifier(sourceAssets[i].getId().toString());
		}
		return assetIds;
	}

	/**
	 * Every link type must wrap an EngLinkTypeImpl; its code name becomes the service-side link
	 * type identifier.
	 */
	private TeamsIdentifier[] getLinkTypeIdsFromLinkTypes(LinkType[] linkTypes)
	{
		TeamsIdentifier[] linkTypeIds = new TeamsIdentifier[linkTypes.length];
		for (int i = 0; i < linkTypeIds.length; i++)
		{
			linkTypeIds[i] = new TeamsIdentifier(
				((EngLinkTypeImpl)linkTypes[i].getImpl()).getCodeName());
		}
		return linkTypeIds;
	}

	@Override
	public AssetCollection retrieveAllAssetsLinkedFromSourceAssets(
			com.privoza.asset.Asset[] sourceAssets, 
			PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException {
		com.eldanex.asset.AssetIdentifier[] assetIds = getAssetIdsFromLegacyAssetIds(sourceAssets);
			
		try
		{
			Link[] links =
				AssetLinksServices.getInstance().retrieveAllLinksFromSourceAssets(
					assetIds, new SecuritySession(ctx));
			if(links == null)
			{
				return new AssetCollection(new EngAssetCollectionImpl()); // empty collection
			}
			// Outgoing links again, so destinations are collected.
			return retrieveAssetsFromLinks(links, true, prefetchPropertyList, ctx);
		}
		catch (BaseTeamsException e)
		{
			throw new TeamsException(e);
		}
	}

	/**
	 * Collects the chosen end of each link into a set, so an asset reached by several links
	 * appears once, and loads them through retrieveAssetsByAssetIds. The set's order is not the
	 * link order.
	 */
	private AssetCollection retrieveAssetsFromLinks(Link[] links,
			boolean useDest, PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) 
	throws TeamsException
	{
		// Capacity equal to the link count with load factor 1.0 lets the set hold one entry per
		// link without resizing.
		HashSet idSet = new HashSet(links.length, 1.0F);
		for (int i = 0; i < links.length; i++)
		{
			// useDest chooses which end of each link to collect: the destination for links leaving
			// the given assets, the source for links arriving at them.
			if(useDest)
			{
				idSet.add(AssetIdentifier.fromString(
					links[i].getLinkDestinationId().asString()));
			}
			else
			{
				idSet.add(AssetIdentifier.fromString(
					links[i].getLinkSourceId().asString()));
			}
		}
		return new AssetCollection( retrieveAssetsByAssetIds(
			(AssetIdentifier[])idSet.toArray(new AssetIdentifier[idSet.size()]), 
				prefetchPropertyList, ctx));
	}

	@Override
	public AssetCollection retrieveAssetsLinkedToDestinationAssetsForLinkTypes(
			com.privoza.asset.Asset[] destinationAssets, 
			LinkType[] linkTypes,
			PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException {
		com.eldanex.asset.AssetIdentifier[] assetIds = getAssetIdsFromLegacyAssetIds(destinationAssets);
		TeamsIdentifier[] linkTypeIds = getLinkTypeIdsFromLinkTypes(linkTypes);
		
		try
		{
			Link[] links =
				AssetLinksServices.getInstance().retrieveLinksToDestinationAssetsForLinkTypes(
					assetIds, linkTypeIds, new SecuritySession(ctx));
			if(links == null)
			{
				return new AssetCollection(new EngAssetCollectionImpl()); // empty collection
			}
			// Links arriving at the destination assets, so their sources are the assets wanted.
			return retrieveAssetsFromLinks(links, false, prefetchPropertyList, ctx);
		}
		catch (BaseTeamsException e)
		{
			throw new TeamsException(e);
		}
	}

	@Override
	public AssetCollection retrieveAllAssetsLinkedToDestinationAssets(
			com.privoza.asset.Asset[] destinationAssets, 
			PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) 
		throws TeamsException {
		com.eldanex.asset.AssetIdentifier[] assetIds = getAssetIdsFromLegacyAssetIds(destinationAssets);
		
		try
		{
			Link[] links =
				AssetLinksServices.getInstance().retrieveAllLinksToDestinationAssets(
					assetIds, new SecuritySession(ctx));
			if(links == null)
			{
				return new AssetCollection(new EngAssetCollectionImpl()); // empty collection
			}
			// Incoming links, so sources are collected.
			return retrieveAssetsFromLinks(links, false, prefetchPropertyList, ctx);
		}
		catch (BaseTeamsException e)
		{
			throw new TeamsException(e);
		}

	}

	@Override
	public ImportJobStatus retrieveImportJobStatus(int jobId, TSecCtx securityContext) throws TeamsException 
	{
        if (log.isDebugEnabled())
            log.debug("retrieving import status for jobId = " + jobId);
		
		try
		{
			// The int job id is widened to a Long to build the service identifier.
			return AssetImportServices.getInstance().retrieveImportJobStatus(
					new TeamsNumberIdentifier(Long.valueOf(jobId)), 
					new SecuritySession(securityContext));
		}
		catch (BaseTeamsException e)
		{
			throw new TeamsException(e);
		}
	}
	
	
	/**
	 * Helper class
	 */
	private class FileTransferInfo
	{
		/**
		 * The base directory for this import job
		 */
		private String _jobRelativePath;
		/**
		 * Used to keep track of duplicate names - so
		 * that we can put files in separate directories
		 * as needed
		 */
		private Set<String> _nameSet;
		/**
		 * Used to keep track of how many duplicate file
		 * names there have been.  This allows us to
		 * name a sub-directory.
		 */
		private int _subdirCount;
		
		/**
		 * Create a new instance
		 * 
		 * @param jobRelativePath the base directory for this
		 * import job.
		 */
		public FileTransferInfo(String jobRelativePath)
		{
			// A new transfer starts with no names seen and the counter at 0, so the first
			// duplicate name goes to subfolder 0.
			_subdirCount = 0;
			_jobRelativePath = jobRelativePath;
			_nameSet = new HashSet<String>();
		}
		public String getJobRelativePath()
		{
			return _jobRelativePath;
		}
		public void setJobRelativePath(String jobRelativePath)
		{
			_jobRelativePath = jobRelativePath;
		}
		public Set<String> getNameSet()
		{
			return _nameSet;
		}
		public void setNameSet(Set<String> nameSet)
		{
			_nameSet = nameSet;
		}
		public int getSubdirCount()
		{
			return _subdirCount;
		}
		public void setSubdirCount(int subdirCount)
		{
			_subdirCount = subdirCount;
		}
	}
}
