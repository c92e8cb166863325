package com.eldanex.export.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.AssetIdTransformerMap;
import com.eldanex.export.ContentTypeTransformerMap;
import com.eldanex.export.ExportJobStatus;
import com.eldanex.export.ExportList;
import com.eldanex.export.ExportRequest;
import com.eldanex.export.ExportResult;
import com.eldanex.export.StartExportProcessResponse;
import com.eldanex.export.interfaces.AssetURLGenerator;
import com.eldanex.export.interfaces.ExportService;
import com.eldanex.export.interfaces.ExportServiceLocal;
import com.eldanex.export.templates.DeliveryTemplate;
import com.eldanex.manageddirectory.ManagedDirectory;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side facade over the export bean, with one shared instance. It dispatches by method name
 * with positional Object arrays, so the parameter order must match the bean.
 */
public class ExportServices extends BaseServices {

	private final static String START_EXPORT_PROCESS = "startExportProcess";
	private final static String START_EXPORT_PROCESS_FROM_CONTEXT = "startExportProcessFromContext";
	private final static String START_EXPORT_PROCESS_FROM_CONTEXT_WITH_COUNTS = "startExportProcessFromContextWithCounts";
	private final static String CREATE_EXPORT_URL = "exportAsURL";
	private final static String RETRIEVE_ASSETS_FOR_EXPORT_URL = "retrieveAssetsForExportURLId";

	// For Email as Url
	public static final TeamsIdentifier TRANSFORMER_ID_EMAIL_URL = new TeamsIdentifier(
			"ELDANEX.TRANSFORMER.PROFILE.E-MAILURL");

	private static final Log log = LogFactory.getLog(ExportServices.class);

	// static instance on the class
	private static final ExportServices _instance = new ExportServices();

	/**
	 * Private constructor - the services object need to be constructed with the
	 * service interface and the remote interface of the entity we want to
	 * invoke
	 */
	private ExportServices() {
		super(ExportServiceLocal.class, ExportService.class);
	}

	/**
	 * Public getter for the instance
	 * 
	 * @return - the shared instance.
	 */
	public final static ExportServices getInstance() {
		return _instance;

	}

	public ExportResult performLegacyExport(ExportList exportList,
			ExportRequest preferences, SecuritySession secSession)
			throws BaseTeamsException {
		log.trace(">>>PerformExport");
		// The StopWatch is created only when debug logging is on. The stop below is guarded by the
		// same check, so sw is never dereferenced while null, provided the log level does not
		// change between the two checks.
		StopWatch sw = null;
		if (log.isDebugEnabled()) {
			sw = new StopWatch();
			sw.start();
		}
		Object[] params = new Object[] { exportList, preferences, secSession };
		// The bean method name is a literal here rather than a constant, so it must be kept in
		// step with the bean by hand.
		ExportResult result = (ExportResult) super.executeEjbMethod(
				"performLegacyExport", params);
		if (log.isDebugEnabled()) {
			sw.stop();
			log.debug("PerformExport duration is [" + sw.toString() + "].");
		}
		log.trace("<<<PerformExport");
		return result;
	}

	public ExportResult submitExportJob(
			ExportList exportList, ExportRequest preferences,
			SecuritySession secSession) throws BaseTeamsException {
		log.trace(">>>submitExportJob");
		StopWatch sw = null;
		if (log.isDebugEnabled()) {
			sw = new StopWatch();
			sw.start();
		}
		Object[] params = new Object[] { exportList, preferences, secSession };
		ExportResult result = (ExportResult) super.executeEjbMethod(
				"submitExportJob", params);
		if (log.isDebugEnabled()) {
			sw.stop();
			log.debug("submitExportJob duration is [" + sw.toString() + "].");
		}
		log.trace("<<<submitExportJob");
		return result;
	}

	public ExportJobStatus retrieveExportJobStatus(TeamsNumberIdentifier jobID, SecuritySession secSession) throws BaseTeamsException {
		log.trace(">>retrieveExportJobStatus()");
		Object[] params = new Object[] { jobID, secSession};
		ExportJobStatus ret = (ExportJobStatus) super.executeEjbMethod(
				"retrieveExportJobStatus", params);
		log.trace("<<retrieveExportJobStatus()");
		return ret;
	}
	
	public Long startExportProcess(ExportList exportList,
			ExportRequest preferences, SecuritySession secSession)
			throws BaseTeamsException {
		log.trace(">>>startExportProcess");
		StopWatch sw = null;
		if (log.isDebugEnabled()) {
			sw = new StopWatch();
			sw.start();
		}
		Object[] params = new Object[] { exportList, preferences, secSession };
		Long result = (Long) super.executeEjbMethod(START_EXPORT_PROCESS,
				params);
		if (log.isDebugEnabled()) {
			sw.stop();
			// This message says "PerformExport" even though it times startExportProcess, so grep
			// for both names when reading logs.
			log.debug("PerformExport duration is [" + sw.toString() + "].");
		}
		log.trace("<<<startExportProcess");
		return result;
	}

	/*
	 * For starting export directly from selection context
	 */
	public Long startExportProcess(SelectionContext selectContext,
			List<ContentTypeTransformerMap> contentTypeToTransformerMap,
			ExportRequest preferences, SecuritySession secSession)
			throws BaseTeamsException {
		log.debug(">>Started Export");
		// The transformer map list sits between the context and the preferences. Its position
		// matters for the by-name dispatch.
		Object[] params = new Object[] { selectContext, contentTypeToTransformerMap, preferences,
				secSession };
		Long result = (Long) super.executeEjbMethod(
				START_EXPORT_PROCESS_FROM_CONTEXT, params);
		log.debug("<<Completed Export");
		return result;
	}

	/*
	 * For starting export directly from selection context
	 */
	public StartExportProcessResponse startExportProcessReturnCounts(SelectionContext selectContext,
			List<ContentTypeTransformerMap> contentTypeToTransformerMap,
			ExportRequest preferences, SecuritySession secSession)
			throws BaseTeamsException {
		// This delegates with a null asset-id map, so only content-type mapping is supplied. How
		// null is handled is up to the bean.
		return startExportProcessReturnCounts(selectContext, contentTypeToTransformerMap,
				null,preferences,secSession);

	}
	
	/*
	 * For starting export directly from selection context
	 */
	public StartExportProcessResponse startExportProcessReturnCounts(SelectionContext selectContext,
			List<ContentTypeTransformerMap> contentTypeToTransformerMap,
			List<AssetIdTransformerMap> assetIdToTransformerMap,
			ExportRequest preferences, SecuritySession secSession)
			throws BaseTeamsException {
		log.debug(">>Started Export");
		// There are five positional arguments here, with the asset-id map third.
		Object[] params = new Object[] { selectContext, contentTypeToTransformerMap,assetIdToTransformerMap, preferences,
				secSession };
		StartExportProcessResponse result = (StartExportProcessResponse) super.executeEjbMethod(
				START_EXPORT_PROCESS_FROM_CONTEXT_WITH_COUNTS, params);
		log.debug("<<Completed Export");
		return result;
	}

	/**
	 * Generates a URL as exported content
	 * 
	 * @param deliveryTemplate Delivery template to use.
	 * @param assetIds List of assets
	 * @param transformContent Whether the URL is to be sent as e-mail.
	 * @param urlGenerator Generator of the asset URLs.
	 * @return URL for the exported assets.
	 * @throws BaseTeamsException If export to URL fails.
	 */
	public String exportAsURL(DeliveryTemplate deliveryTemplate,
			List<AssetIdentifier> assetIds, boolean transformContent, AssetURLGenerator urlGenerator,
			SecuritySession secSession) 
			throws BaseTeamsException {
		log.debug(">>>exportAsURL");
		// The boolean is autoboxed to Boolean for the Object array.
		Object[] params = new Object[] { deliveryTemplate, assetIds, transformContent, urlGenerator, secSession };
		String url = (String) super.executeEjbMethod(CREATE_EXPORT_URL, params); 
		log.debug("<<<exportAsURL");
		return url;
	}
	
	public List<TeamsIdentifier> retrieveAssetsForExportURLId(String exportURLId,
			SecuritySession secSession) 
			throws BaseTeamsException {
		log.debug(">>>retrieveAssetsForExportURLId");
		Object[] params = new Object[] { exportURLId,  secSession };
		// This is an unchecked cast to a list of identifiers.
		List<TeamsIdentifier> idList = (List<TeamsIdentifier>) super.executeEjbMethod(RETRIEVE_ASSETS_FOR_EXPORT_URL, params); 
		log.debug("<<<retrieveAssetsForExportURLId");
		return idList;
	}

	/**
	 * Retrieves asset's content and stage it into the given managed directory.
	 * 
	 * @param assetIds List of asset ids that will be staged
	 * @param contentDataRequest List of content definition data requests for the staging.
	 * @param managedDir Managed directory the assets will be staged to
	 * @param secSession Session of user
	 * 
	 * @throws BaseTeamsException	Thrown when an error occur during staging
	 */
	public void stageContentToDirectory(List<AssetIdentifier> assetIds, List<ContentDataRequest> contentDataRequest, 
			ManagedDirectory managedDir, SecuritySession secSession) throws BaseTeamsException
	{
		log.debug(">>stageContentToDirectory");
		Object[] params = new Object[] { assetIds, contentDataRequest, managedDir, secSession };
		// Any return value from staging is ignored; failure is reported only through
		// BaseTeamsException.
		super.executeEjbMethod("stageContentToDirectory", params);
		log.debug("<<stageContentToDirectory");
	}
}
