package com.eldanex.export.services;

import com.eldanex.common.AssetContentType;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.ExportList;
import com.eldanex.export.interfaces.ExportListService;
import com.eldanex.export.interfaces.ExportListServiceLocal;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side facade over the export list bean, with one shared instance. Each method packs its
 * arguments into an Object array and dispatches by method name through executeEjbMethod, so the
 * array order must match the bean method's parameter order.
 */
public class ExportListServices extends BaseServices {

	private static final Log log = LogFactory.getLog(ExportListServices.class);

	// static instance on the class
	private static final ExportListServices _instance = new ExportListServices();

	/**
	 * These strings are the bean method names used for dispatch by name. Renaming a constant's
	 * value without renaming the bean method breaks the call at run time, not at compile time.
	 */
	private final static String SAVE_EXPORT_LIST = "saveExportList";
	private final static String RETRIEVE_EXPORT_LIST_BY_ID = "retrieveExportListById";
	private final static String RETRIEVE_EXPORT_LIST_BY_USER = "retrieveExportListByUser";
	private final static String LOCK_EXPORT_LIST = "lockExportList";
	private final static String UNLOCK_EXPORT_LIST = "unlockExportList";
	private final static String DELETE_EXPORT_LIST = "deleteExportList";
	private final static String RETRIEVE_ALL_ASSET_CONTENT_TYPES = "retrieveAllAssetContentTypes";

	/**
	 * Private constructor - the services object need to be constructed with the
	 * service interface and the remote interface of the entity we want to
	 * invoke
	 */
	private ExportListServices() {
		// The local interface comes first and the remote one second. Swapping them changes which
		// interface the base class treats as local.
		super(ExportListServiceLocal.class, ExportListService.class);
	}

	/**
	 * Public getter for the instance
	 * 
	 * @return - the shared instance.
	 */
	public final static ExportListServices getInstance() {
		return _instance;

	}

	/**
	 * Save ExportList Object
	 * 
	 * @param exportList
	 *            Object that needs to be saved
	 * @return the id of the saved ExportList
	 * @throws BaseTeamsException
	 */
	public TeamsNumberIdentifier saveExportList(ExportList exportList,
			SecuritySession secSession) throws BaseTeamsException {
		log.debug(">>>SaveExportList");
		// The session is passed last here, and in every other call in these classes.
		Object[] params = new Object[] { exportList, secSession };
		// The cast assumes the bean returns a TeamsNumberIdentifier. Any other type throws
		// ClassCastException here, not in the bean.
		TeamsNumberIdentifier result = (TeamsNumberIdentifier) super
				.executeEjbMethod(SAVE_EXPORT_LIST, params);
		log.debug("<<<SaveExportList");
		return result;
	}

	/**
	 * Retrieves the ExportList data using exportList ids
	 * 
	 * @param exportListId
	 * @return
	 * @throws BaseTeamsException
	 */
	public ExportList[] retrieveExportListsById(
			TeamsNumberIdentifier[] exportListId, Boolean conditionalLock,
			SecuritySession secSession) throws BaseTeamsException {
		log.debug(">>>RetrieveExportListById");
		// The conditionalLock flag is passed through unchanged; its meaning is decided by the
		// bean.
		Object[] params = new Object[] { exportListId, conditionalLock,
				secSession };
		ExportList[] result = (ExportList[]) super.executeEjbMethod(
				RETRIEVE_EXPORT_LIST_BY_ID, params);
		log.debug("<<<RetrieveExportListById");
		return result;
	}

	/**
	 * Retrieves the ExportList data using exportList id
	 * 
	 * @param exportListId
	 * @return the ExportList, or null unless exactly one was found
	 * @throws BaseTeamsException
	 */
	public ExportList retrieveExportListById(TeamsNumberIdentifier exportListId,
			Boolean conditionalLock, SecuritySession secSession)
			throws BaseTeamsException {
		log.debug(">>>RetrieveExportListById");
		ExportList result = null;
		// The single id is wrapped in a one-element array so the batch lookup can be reused.
		TeamsNumberIdentifier[] idArray = { exportListId };
		ExportList[] retExportListArray = retrieveExportListsById(idArray, conditionalLock,
				secSession);
		// A null result, an empty array, or more than one match all give null. A caller cannot
		// tell "not found" apart from "ambiguous".
		if (retExportListArray != null && retExportListArray.length == 1) {
			result = retExportListArray[0];
		}
		log.debug("<<<RetrieveExportListById");
		return result;
	}

	/**
	 * Retrieves the ExportList data for a particular user
	 * 
	 * @param userId
	 * @return
	 * @throws BaseTeamsException
	 */
	public ExportList[] retrieveExportListByUser(UserIdentifier userId,
			SecuritySession secSession) throws BaseTeamsException {
		log.debug(">>>RetrieveExportListByUser");
		Object[] params = new Object[] { userId, secSession };
		ExportList[] result = (ExportList[]) super.executeEjbMethod(
				RETRIEVE_EXPORT_LIST_BY_USER, params);
		log.debug("<<<RetrieveExportListByUser");
		return result;
	}

	/**
	 * Locks the ExportList
	 * 
	 * @param exportListId
	 * @throws BaseTeamsException
	 */
	public void lockExportList(TeamsNumberIdentifier exportListId,
			SecuritySession secSession) throws BaseTeamsException {
		log.debug(">>>LockExportList");
		Object[] params = new Object[] { exportListId, secSession };
		// The bean's return value, if any, is discarded.
		super.executeEjbMethod(LOCK_EXPORT_LIST, params);
		log.debug("<<<LockExportList");
	}

	/**
	 * UnLocks the ExportList
	 * 
	 * @param exportListId
	 * @throws BaseTeamsException
	 */
	public void unlockExportList(TeamsNumberIdentifier exportListId,
			SecuritySession secSession) throws BaseTeamsException {
		log.debug(">>>UnlockExportList");
		Object[] params = new Object[] { exportListId, secSession };
		super.executeEjbMethod(UNLOCK_EXPORT_LIST, params);
		log.debug("<<<UnlockExportList");
	}

	/**
	 * Delete the ExportList
	 * 
	 * @param exportListId
	 * @throws BaseTeamsException
	 */
	public void deleteExportList(TeamsNumberIdentifier exportListId,
			SecuritySession secSession) throws BaseTeamsException {
		log.debug(">>>DeleteExportList");
		Object[] params = new Object[] { exportListId, secSession };
		super.executeEjbMethod(DELETE_EXPORT_LIST, params);
		log.debug("<<<DeleteExportList");
	}

	/**
	 * @return All asset content types in the repository
	 * @throws BaseTeamsException
	 */
	public Collection<AssetContentType> retrieveAllAssetContentTypes(
			SecuritySession secSession) throws BaseTeamsException {
		log.debug(">>>RetrieveAllAssetContentTypes");
		Object[] params = new Object[] { secSession };
		// This is an unchecked cast. A wrong element type only shows up later, when an element is
		// read.
		Collection<AssetContentType> result = (Collection<AssetContentType>) super
				.executeEjbMethod(RETRIEVE_ALL_ASSET_CONTENT_TYPES, params);
		log.debug("<<<RetrieveAllAssetContentTypes");
		return result;
	}

}
