/*
 * Purges recycle-bin assets in batches on a background daemon thread and reports each run through
 * workflow events sent over JMS. A caller builds it with a list of ids, or with none to mean every
 * deleted asset, and then calls initiate. run opens a local session for the caller's login and
 * hands it to process. process fetches ids if needed, sends a start event, purges batch by batch
 * through processPurgeAssets and purge, then sends a completed or failed event. All of a run's
 * events share one random run number, so listeners can match them, and they carry the submitting
 * session's user id.
 */
package com.eldanex.asset.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.admin.services.AssetAdminServices;
import com.eldanex.common.NameValue;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.event.Event;
import com.eldanex.event.EventConstants;
import com.eldanex.event.utils.EventUtils;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.services.AuthenticationServices;
import com.eldanex.security.session.services.LocalAuthenticationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.WorkflowEvents;

public class PurgeAllAsyncSubmitter implements Runnable
{

	private static final Log log = LogFactory.getLog(PurgeAllAsyncSubmitter.class);

	private SecuritySession session = null;

	/**
	 * Ids to purge; if this is null or empty when process runs, it is replaced by the deleted
	 * asset ids retrieved for the session.
	 */
	private List<AssetIdentifier> assetIds = null;

	private transient Thread _thread;
	
	// when set, sessions without system administrator rights purge the assets without lock validation
	private boolean assetsDeletedByOtherUser = false;

	/**
	 * Leaves assetsDeletedByOtherUser false, so purge always calls purgeAssets.
	 */
	public PurgeAllAsyncSubmitter(List<AssetIdentifier> assetIds, SecuritySession session)
	{
		this.session = session;
		this.assetIds = assetIds;
	}
	
	public PurgeAllAsyncSubmitter(List<AssetIdentifier> assetIds, SecuritySession session, boolean assetsDeletedByOtherUser)
	{
		this.session = session;
		this.assetIds = assetIds;
		this.assetsDeletedByOtherUser = assetsDeletedByOtherUser;
	}

	/**
	 * Runs this object on a new daemon thread and returns at once, so the caller gets no result,
	 * and the thread does not keep the JVM alive.
	 */
	public void initiate()
	{
		this._thread = new Thread(this);
		this._thread.setDaemon(true);
		this._thread.start();
	}

	public void run()
	{
		SecuritySession runningSession = null;
		try
		{
			try
			{
				// A new local session for the same login lets the purge go on after the caller's
				// session ends; if creating it fails, the caller's own session is used instead.
				runningSession = LocalAuthenticationServices.getInstance().createLocalSession(session.getLoginName());
			}
			catch (BaseTeamsException bte)
			{
				runningSession = session;
				log.error("Error while creating local session, hence considering current user session<" + session.getId()
						+ "> to purge all submission...");
			}
			process(runningSession);

		}
		catch (BaseTeamsException e)
		{
			log.error(e.getDebugMessage(), e);
		}
		finally
		{
			// Only a session created here is logged out, and the caller's session stays open; a
			// logout failure is logged and rethrown unchecked, which ends the thread.
			if (runningSession.getId() != session.getId())
			{
				try
				{
					AuthenticationServices.getInstance().logout(runningSession);
				}
				catch (BaseTeamsException bte)
				{
					log.error("Error while logging out session after Purging All submission", bte);
					throw new RuntimeException(bte);
				}
			}

		}
	}

	/**
	 * Failures inside are logged and become a failed event rather than being rethrown; only a
	 * failure while sending that event escapes to run.
	 */
	public void process(SecuritySession session) throws BaseTeamsException
	{
		BulkAssetResult bulkresult = null;

		// The run number goes from 1000 to 9999 and becomes the object id and name suffix of this
		// run's events, for example 4821 gives "Purge All 4821".
		int randomNumber = generateRandomNumber(1000, 9999);
		String randomNumbStr = new Integer(randomNumber).toString();

		try
		{
			if ((assetIds == null) || (assetIds.size() == 0))
			{
				// Stores the fetched ids in the field, so sendStartEvent lists them.
				assetIds = AssetAdminServices.getInstance().retrieveDeletedAssetIds(session);
			}
			if ((assetIds != null) && (assetIds.size() > 0))
			{
				sendStartEvent(randomNumbStr);
				bulkresult = processPurgeAssets(assetIds, session);
				sendCompletedEvent(bulkresult, randomNumbStr);
				log.info("Purging All Assets is successful");
			}
			else
			{
				log.info("There are no assets found to purge in recycle bin");
			}
		}
		catch (BaseTeamsException e)
		{
			log.error("Exception while Purging All Assets ", e);
			// bulkresult is non-null here only when every batch finished and sending the completed
			// event threw, so in that case the failed event carries the outcome lists.
			sendFailedEvent(bulkresult, randomNumbStr);
		}

	}

	public static int generateRandomNumber(int minNumber, int maxNumber)
	{
		Random random = new Random();
		// nextInt(max - min + 1) gives 0 to max - min, which is then shifted by min; for 1000 and
		// 9999 that is nextInt(9000) + 1000, so 1000 through 9999 inclusive.
		return random.nextInt(maxNumber - minNumber + 1) + minNumber;
	}

	/**
	 * Splits the ids into consecutive batches, purges each one and merges the batch outcomes into
	 * one result; a failed batch does not stop the later ones.
	 */
	private BulkAssetResult processPurgeAssets(List<AssetIdentifier> assetIdList, SecuritySession session)
			throws BaseTeamsException
	{
		BulkAssetResult result = null;
		BulkAssetResult bulkresult = new BulkAssetResult();
		List<AssetIdentifier> failureAssets = new ArrayList<AssetIdentifier>();
		List<AssetIdentifier> successfulAssets = new ArrayList<AssetIdentifier>();
		if ((assetIdList != null) && (assetIdList.size() > 0))
		{
			List<AssetIdentifier> subList = null;
			int toIndex = 0;
			int fromIndex = 0;
			boolean isDone = true;
			int count = assetIdList.size();
			while (isDone)
			{
				log.debug("Processing with configured/default count");
				// The limit is read on every pass and defaults to 500, so a changed preference
				// applies from the next batch.
				int bulk_operations_limit = Preferences.getIntPreference("COMMON", "CLIENT", "BULK_OPERATIONS_ASSET_LIMIT", 500);
				// Example: 1200 ids with a limit of 500 give batches [0,500) and [500,1000); then
				// 1500 is not below 1200, so the last batch is [1000,1200) and the loop ends. With
				// exactly 1000 ids the second batch ends the loop, so no empty batch is sent.
				toIndex = fromIndex + bulk_operations_limit;
				// Check if reached final number of ids
				if (toIndex < count)
				{
					// Copied so the batch is not a view backed by the full list.
					subList = new ArrayList<AssetIdentifier>(assetIdList.subList(fromIndex, toIndex));
					fromIndex = toIndex;
				}
				else
				{
					subList = new ArrayList<AssetIdentifier>(assetIdList.subList(fromIndex, count));
					isDone = false;
				}
				result = purge(subList, session);
				if(result == null)
					{
					  // A null result, from a purge that threw, counts the whole batch as failed.
					  failureAssets.addAll(subList);
					}
					else
					{
						// Code 2 adds only failed ids, code 1 adds both lists and code 0 adds only
						// successful ids; any other code adds nothing.
						if (result.getResultCode() == 2)
						{
							failureAssets.addAll(result.getListOfFailedAssetId());
						}
						else if (result.getResultCode() == 1)
						{
							failureAssets.addAll(result.getListOfFailedAssetId());
							successfulAssets.addAll(result.getListOfSuccessfulAssetId());
						}
						else if (result.getResultCode() == 0)
						{
							successfulAssets.addAll(result.getListOfSuccessfulAssetId());
						}

					}
			}
		}
		bulkresult.setFailedObjects(failureAssets);
		bulkresult.setSuccessfulObjects(successfulAssets);
		return bulkresult;
	}


	private BulkAssetResult purge(List<AssetIdentifier> assetIdList, SecuritySession session)
	{
		if ((assetIdList != null) && (assetIdList.size() > 0))
		{
			try
			{
				// System administrators, and any run without the flag, go through purgeAssets;
				// only a non-administrator with the flag set uses the call without lock
				// validation.
				if((session.isSystemAdministrator()) || (!assetsDeletedByOtherUser))
					return AssetServices.getInstance().purgeAssets(assetIdList, session);
				else
					return AssetServices.getInstance().purgeAssetsWithNoLockValidation(assetIdList, session);
			}
			catch (BaseTeamsException e)
			{
				log.error("Error while purging current batch", e);
				// Returning null instead of rethrowing lets processPurgeAssets mark the batch
				// failed and go on.
				return null;
			}
		}
		return null;
	}


	public static final boolean isAssetLockedByUser(Asset asset, SecuritySession session)
	{
		// True only when the asset is locked and its lock holder id equals the session's user id;
		// for an unlocked asset the lock holder is never read.
		return asset.isLocked() && asset.getAssetLockStateUserId().equals(session.getUserId());
	}

	private void sendStartEvent(String randomSecurityPolicyCount) throws BaseTeamsException
	{
		Event teamsEvent = null;
		List<NameValue> dataList = null;
		Map<String, Object> eventMap = null;

		// The start, completed and failed events share the workflow context, the second argument
		// and the object data keyed by the run number; they differ in workflow constant, message
		// and data.
		teamsEvent = new Event(EventConstants.EventContextType.WORKFLOW, 3,
				WorkflowEvents.PURGE_ALL_ASSETS_STARTED_WF);
		teamsEvent
				.setObjectData(randomSecurityPolicyCount, "Purge All " + randomSecurityPolicyCount, "PURGE");

		teamsEvent.setMessage("Purge All is started");
		teamsEvent.setDescription("Start Purge All");
		dataList = new ArrayList<NameValue>();
		// The whole id list is sent as a single string value.
		dataList.add(new NameValue("ProcessingAssetIds", assetIds.toString()));
		teamsEvent.setData(dataList);

		// Uses the field session, not the running session passed to process, so the event carries
		// the submitter's user id.
		eventMap = EventUtils.createEventMap(teamsEvent, session.getUserId().asString());

		ArrayList<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>(1);
		msgList.add(eventMap);

		// Publishes a one-message list to the internal client event topic.
		JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, "Teams Event",
				msgList, true);

	}

	private void sendCompletedEvent(BulkAssetResult bulkresult, String randomSecurityPolicyCount) throws BaseTeamsException
	{
		Event teamsEvent = null;
		List<NameValue> dataList = null;

		teamsEvent = new Event(EventConstants.EventContextType.WORKFLOW, 3,
				WorkflowEvents.PURGE_ALL_ASSETS_SUCCESS_WF);
		teamsEvent
				.setObjectData(randomSecurityPolicyCount, "Purge All " + randomSecurityPolicyCount, "PURGE");
		teamsEvent.setDescription("Start Purge All");
		if (bulkresult != null)
		{
			dataList = new ArrayList<NameValue>(2);
			// Only non-empty outcome lists are added, so an all-success run has no FailedAssetIds
			// entry.
			if(bulkresult.getSuccessfulObjects().size() > 0)
			{
				dataList.add(new NameValue("SuccessfulAssetIds", bulkresult.getSuccessfulObjects().toString()));
			}
			if(bulkresult.getFailedObjects().size() > 0)
			{
				dataList.add(new NameValue("FailedAssetIds", bulkresult.getFailedObjects().toString()));
			}
			teamsEvent.setData(dataList);
		}

		teamsEvent.setMessage("Purge All is completed");
		// Replaces the description set above, so the event carries "Success Purge All".
		teamsEvent.setDescription("Success Purge All");
		Map<String, Object> eventMapCompleted = EventUtils.createEventMap(teamsEvent, session.getUserId().asString());

		ArrayList<Map<String, Object>> msgList2 = new ArrayList<Map<String, Object>>(1);
		msgList2.add(eventMapCompleted);

		JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, "Teams Event",
				msgList2, true);
	}

	private void sendFailedEvent(BulkAssetResult bulkresult, String randomSecurityPolicyCount) throws BaseTeamsException
	{
		Event teamsEvent = null;
		List<NameValue> dataList = null;

		teamsEvent = new Event(EventConstants.EventContextType.WORKFLOW, 3,
				WorkflowEvents.PURGE_ALL_ASSETS_FAILED_WF);
		teamsEvent
				.setObjectData(randomSecurityPolicyCount, "Purge All " + randomSecurityPolicyCount, "PURGE");

		// bulkresult is null when processing failed before any result existed, and the event is
		// then sent with no data.
		if (bulkresult != null)
		{
			dataList = new ArrayList<NameValue>(2);
			if(bulkresult.getSuccessfulObjects().size() > 0)
			{
				dataList.add(new NameValue("SuccessfulAssetIds", bulkresult.getSuccessfulObjects().toString()));
			}
			if(bulkresult.getFailedObjects().size() > 0)
			{
				dataList.add(new NameValue("FailedAssetIds", bulkresult.getFailedObjects().toString()));
			}
			teamsEvent.setData(dataList);
		}

		teamsEvent.setMessage("Purge All is failed");
		teamsEvent.setDescription("Failed Purge All");

		Map<String, Object> eventMapFailed = EventUtils.createEventMap(teamsEvent, session.getUserId().asString());

		ArrayList<Map<String, Object>> msgList2 = new ArrayList<Map<String, Object>>(1);
		msgList2.add(eventMapFailed);

		JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, "Teams Event",
				msgList2, true);
	}

}
