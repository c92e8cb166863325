/*
 * Provides client-side access to managed directory operations. Each public method packs its
 * arguments into an Object array and passes it, with an operation name, to
 * BaseServices.executeEjbMethod, casting the result when one is returned. A single shared
 * instance, built from the local and remote interface classes, is reached through getInstance,
 * while the protected constructors let subclasses bind other interfaces. The operation name is a
 * string literal that need not match the Java method name, as stageContent shows, so renaming a
 * method here does not change which operation is called.
 */
package com.eldanex.manageddirectory.services;

import com.eldanex.asset.AssetIdentifierArray;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.manageddirectory.ManagedDirectory;
import com.eldanex.manageddirectory.interfaces.ManagedDirectoryService;
import com.eldanex.manageddirectory.interfaces.ManagedDirectoryServiceLocal;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;

/**
 * The method for access to local and remote ManagedDirectoryService methods.
 */
public class ManagedDirectoryServices extends BaseServices {
	/**
	 * Built eagerly when the class loads, so the private constructor runs once and getInstance
	 * never returns null.
	 */
	private static final  ManagedDirectoryServices _instance = new ManagedDirectoryServices();
	private static final Log log = LogFactory.getLog(ManagedDirectoryServices.class);

	private ManagedDirectoryServices() {
		// Gives BaseServices both the local and the remote interface class for it to dispatch
		// through.
		super(ManagedDirectoryServiceLocal.class, ManagedDirectoryService.class);
	}

	/**
	 * Gets an instance of ManagedDirectoryServices.
	 *
	 * @return a ManagedDirectoryServices instance
	 */
	public static final ManagedDirectoryServices getInstance() {
		return _instance;
	}

	protected ManagedDirectoryServices(Class localEjbClass, Class remoteEjbClass) {
		super(localEjbClass, remoteEjbClass);
	}

	/**
	 * This variant passes only a local interface class to BaseServices.
	 */
	protected ManagedDirectoryServices(Class localEjbClass) {
		super(localEjbClass);
	}

	public ManagedDirectory retrieveManagedDirectory(TeamsIdentifier managedDirectoryId,
			SecuritySession securitySession)throws BaseTeamsException{
		// Arguments are positional, so the array order must match the parameter order of the named
		// operation.
		Object[] params = { managedDirectoryId, securitySession };
		ManagedDirectory managedDirectory = (ManagedDirectory)super.executeEjbMethod("retrieveManagedDirectory", params);
		return managedDirectory;

	}

	public ManagedDirectory createManagedDirectory(ManagedDirectory managedDirectory,
			SecuritySession securitySession)
		throws BaseTeamsException {

		Object[] params = { managedDirectory, securitySession };
		ManagedDirectory result = (ManagedDirectory)super.executeEjbMethod("createManagedDirectory", params);
		return result;
	}



	public void deleteManagedDirectory(TeamsIdentifier managedDirectoryId,
			SecuritySession securitySession)
			throws BaseTeamsException {

		Object[] params = { managedDirectoryId, securitySession };
		super.executeEjbMethod("deleteManagedDirectory", params);
	}


	public void updateManagedDirectory(ManagedDirectory managedDirectory,
			SecuritySession securitySession)
			throws BaseTeamsException {

		Object[] params = { managedDirectory, securitySession };
		super.executeEjbMethod("updateManagedDirectory", params);
	}



	public void stageContent(byte[] data, String fileName,
			TeamsIdentifier managedDirectoryId, SecuritySession session)
			throws BaseTeamsException {

		Object[] params = { data, fileName, managedDirectoryId, session };
		// The operation name here differs from the Java method name; calls go to
		// "stageContentToFileName".
		super.executeEjbMethod("stageContentToFileName", params);
	}


	public  void contentStaged(TeamsIdentifier managedDirectoryId
			, SecuritySession securitySession) throws BaseTeamsException {

		Object[] params = { managedDirectoryId, securitySession };
		super.executeEjbMethod( "contentStaged", params);
	}



	public void stageDocument(Document document, String fileName,
			TeamsIdentifier managedDirectoryId, SecuritySession securitySession)
			throws BaseTeamsException {

		Object[] params = { document, fileName, managedDirectoryId, securitySession };
		super.executeEjbMethod("stageDocument", params);
	}

	public String[] retrieveFiles(TeamsIdentifier managedDirectoryId,boolean recusive,
			SecuritySession securitySession)throws BaseTeamsException {

		// The boolean is autoboxed to Boolean so it fits in the Object array.
		Object[] params = { managedDirectoryId,recusive, securitySession };
		// The result is cast to String[]; a null result passes through as null.
		String[] files = (String[])super.executeEjbMethod("retrieveFiles", params);
		return files;
	}

	public void raiseAsyncStageVideoMessage(AssetIdentifierArray assetIdentifierArray
			, TeamsIdentifier managedDirectoryId
			, boolean isProxy
			, SecuritySession securitySession) throws BaseTeamsException {
		// The closing debug line is written only when the call returns normally, because an
		// exception skips it.
		log.debug(">>raiseAsyncStageVideoMessage");

		// isProxy is autoboxed here. AsyncConentStagingSubmitter passes true to request proxies
		// and false for masters.
		Object[] params = {  assetIdentifierArray,  managedDirectoryId,  isProxy,  securitySession };
		super.executeEjbMethod("raiseAsyncStageVideoMessage", params);
		log.debug("<<raiseAsyncStageVideoMessage");

	}

	public ManagedDirectory retrieveManagedDirectoryByJobId(Long jobId,
			SecuritySession securitySession)
			throws BaseTeamsException {
		// jobId is a boxed Long, so a null id goes into the array unchanged.
		Object[] params = { jobId, securitySession };
		ManagedDirectory managedDirectory = (ManagedDirectory) super.executeEjbMethod("retrieveManagedDirectoryByJobId", params);
		return managedDirectory;

	}



}
