/*
 * Stages content for a user on a background daemon thread. The constructors record the assets, the
 * target managed directory and which kind of content to load. stageContent() starts a thread that
 * runs run(). run() opens a local session for the stored user id, asks ManagedDirectoryServices to
 * raise an asynchronous stage message with one boolean derived from the two load flags, then logs
 * that session out. Any BaseTeamsException from login, the raise or logout is logged and rethrown
 * unchecked on the worker thread.
 */
package com.eldanex.manageddirectory.services;

import com.eldanex.asset.AssetIdentifierArray;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.services.AuthenticationServices;
import com.eldanex.security.session.services.LocalAuthenticationServices;

/***
 * Class to asynchronously stage content.
*/
public class AsyncConentStagingSubmitter implements Runnable {
	private String _userId = null;
	private AssetIdentifierArray _listAssetIdentifier = null;
	private TeamsIdentifier _managedDirectoryId = null;
	/**
	 * These defaults (master on, supporting off) apply to constructors that don't set the flags,
	 * so those submitters stage masters.
	 */
	private boolean _loadMasterContent = true;
	private boolean _loadSuportingContent = false;

	/**
	 * Set by stageContent. Each call replaces it with a fresh thread over this same object, so
	 * calling stageContent twice stages the same assets twice.
	 */
	private transient Thread _thread;

	private boolean skipPermissionCheck = false;
	private boolean isProxy = false;


	/**
	 * The message flag becomes true only when loadSuportingContent is true and loadMasterContent
	 * is false. For example, (true, true) and (false, false) both stage masters.
	 */
	public AsyncConentStagingSubmitter(AssetIdentifierArray listAssetIdentifier
										, TeamsIdentifier managedDirectoryId
										, boolean loadMasterContent
										, boolean loadSuportingContent, String userId) {
		_userId = userId;
		_listAssetIdentifier = listAssetIdentifier;
		_managedDirectoryId = managedDirectoryId;
		_loadMasterContent = loadMasterContent;
		_loadSuportingContent = loadSuportingContent;
	}

	public AsyncConentStagingSubmitter(AssetIdentifierArray listAssetIdentifier
			, TeamsIdentifier managedDirectoryId
			, boolean loadMasterContent
			, boolean loadSuportingContent
			, boolean skipPermissionCheck
			, String userId) {
		_userId = userId;
		_listAssetIdentifier = listAssetIdentifier;
		_managedDirectoryId = managedDirectoryId;
		_loadMasterContent = loadMasterContent;
		_loadSuportingContent = loadSuportingContent;
		this.skipPermissionCheck = skipPermissionCheck;
	}

	/**
	 * Leaves both load flags at their defaults, so run() sends false and masters are staged.
	 */
	public AsyncConentStagingSubmitter(AssetIdentifierArray listAssetIdentifier
			, TeamsIdentifier managedDirectoryId
			, String userId) {
		_listAssetIdentifier = listAssetIdentifier;
		_managedDirectoryId = managedDirectoryId;
		_userId = userId;
	}

	public AsyncConentStagingSubmitter(AssetIdentifierArray listAssetIdentifier
			, TeamsIdentifier managedDirectoryId
			, boolean skipPermission
			, String userId) {
		_listAssetIdentifier = listAssetIdentifier;
		_managedDirectoryId = managedDirectoryId;
		_userId = userId;
		this.skipPermissionCheck = skipPermission;
	}

	/**
	 * This constructor with a isStageProxy boolean to stage either the master or the proxy
	 */
	public AsyncConentStagingSubmitter(AssetIdentifierArray listAssetIdentifier
			, TeamsIdentifier managedDirectoryId,String userId, boolean isStageProxy) {
		_listAssetIdentifier = listAssetIdentifier;
		_managedDirectoryId = managedDirectoryId;
		_userId = userId;
		// The two flags are set as opposites so that run()'s expression equals isStageProxy. With
		// true, supporting is true and master is false, so the message asks for proxies; with
		// false it asks for masters.
		_loadSuportingContent = isStageProxy;
		_loadMasterContent = !isStageProxy;
		this.isProxy = isStageProxy;
	}

	public void stageContent() {
		_thread = new Thread(this);
		// As a daemon, the thread does not keep the JVM alive, so staging may be cut short if the
		// process exits first.
		_thread.setDaemon(true);
		_thread.start();
	}

	@Override
	public void run() {
		SecuritySession session = null;
		try {
			// A fresh session is opened for each run, and the finally block always hands it to
			// logout, so it does not outlive the call.
			session = LocalAuthenticationServices.getInstance().createLocalSession(_userId);
			// The message stages proxies when only supporting content is asked for, else masters;
			// skipPermissionCheck has no place in the message and is not passed on.
			ManagedDirectoryServices.getInstance().raiseAsyncStageVideoMessage(_listAssetIdentifier , _managedDirectoryId, _loadSuportingContent && !_loadMasterContent, session);
		} catch (BaseTeamsException bte) {
			// This handler covers failures from both session creation and raising the message.
			LogUtils.logException(bte, "Error logging in while attempting to stage content.", true);
			// Failures are rethrown unchecked because run() cannot declare BaseTeamsException.
			throw new RuntimeException(bte);
		} finally {
			try {
				// Logout runs whether or not the raise succeeded. An exception thrown here
				// replaces any exception already propagating from the try block.
				AuthenticationServices.getInstance().logout(session);
			} catch (BaseTeamsException bte) {
				LogUtils.logException(bte, "Error logging out session after staging content.", true);
				throw new RuntimeException(bte);
			}
		}
	}
}
