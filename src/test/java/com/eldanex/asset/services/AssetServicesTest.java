/*
 * Drives AssetServices.getInstance() against DamServer. Each test registers an answer for a server
 * method and calls a single-asset or paging method, then checks the arguments DamServer recorded
 * and how the result is mapped back. Single-asset methods must wrap the id into the array or list
 * the bulk server calls take, and must turn a failed BulkAssetResult into a thrown
 * BaseTeamsException.
 */
package com.eldanex.asset.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.BulkEditDataSet;
import com.eldanex.asset.DuplicateCheckRequestCriteria;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.container.ContainerConstants;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.xml.jaxb.util.JaxbSerializationUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

/**
 * AssetServices through JNDI to the server stand-in: what each call marshals and what it makes of
 * the answer.
 */
public class AssetServicesTest {

	private SecuritySession session;
	private AssetIdentifier id = new AssetIdentifier("a1");

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	/**
	 * Builds a bulk result that lists only the given id as successful, which the single-asset
	 * calls accept as success.
	 */
	private static BulkAssetResult ok(AssetIdentifier id) {
		BulkAssetResult r = new BulkAssetResult();
		r.addSuccessfulAsset(id);
		return r;
	}

	@Test
	public void resultSetPagingSendsThePlainIntId() throws Exception {
		AssetIdentifier[] page = { id, new AssetIdentifier("a2") };
		DamServer.answer("retrieveAssetIdsFromResultSet", page);
		DamServer.answer("retrieveAssetIdsFromResultSetForPositions", page);

		// The TeamsNumberIdentifier 12 goes out as the plain Integer 12, with start 0 and count 50
		// also as Integers, and the server's array comes back as the same object.
		assertSame(page, AssetServices.getInstance().retrieveAssetIdsFromResultSet(new TeamsNumberIdentifier(12L), 0, 50, session));
		Call c = DamServer.lastCall("retrieveAssetIdsFromResultSet");
		assertEquals(Integer.valueOf(12), c.args[0]);
		assertEquals(Integer.valueOf(0), c.args[1]);
		assertEquals(Integer.valueOf(50), c.args[2]);

		int[] positions = { 3, 4 };
		assertSame(page, AssetServices.getInstance().retrieveAssetIdsFromResultSetForPositions(new TeamsNumberIdentifier(12L), positions, session));
		// The positions array reaches the server as the same object.
		assertSame(positions, DamServer.lastCall("retrieveAssetIdsFromResultSetForPositions").args[1]);
	}

	@Test
	public void lockAndUnlockThrowTheAssetsOwnFailure() throws Exception {
		DamServer.answer("lockAssets", ok(id));
		AssetServices.getInstance().lockAsset(id, session);
		// lockAsset sends a one-element AssetIdentifier array to lockAssets.
		assertArrayEquals(new AssetIdentifier[] { id }, (AssetIdentifier[]) DamServer.lastCall("lockAssets").args[0]);

		BaseTeamsException locked = new BaseTeamsException("message.error.asset.locked", "locked by someone");
		BulkAssetResult failed = new BulkAssetResult(BulkAssetResult.RESULT_FAILURE);
		// The failed result records this asset's own exception, and unlockAsset must rethrow that
		// very instance.
		failed.addFailedAsset(id, locked);
		DamServer.answer("unlockAssets", failed);
		try {
			AssetServices.getInstance().unlockAsset(id, session);
			fail("unlock of a failed asset must throw");
		}
		catch (BaseTeamsException e) {
			assertSame(locked, e);
		}
	}

	@Test
	public void checkoutAndCancelCheckoutWrapTheSingleAsset() throws Exception {
		DamServer.answer("checkoutAssets", ok(id));
		DamServer.answer("cancelCheckoutOfAssets", ok(id));
		AssetServices.getInstance().checkoutAsset(id, session);
		// Checkout and cancel checkout send a singleton list rather than an array.
		assertEquals(Collections.singletonList(id), DamServer.lastCall("checkoutAssets").args[0]);
		AssetServices.getInstance().cancelCheckoutOfAsset(id, session);
		assertEquals(Collections.singletonList(id), DamServer.lastCall("cancelCheckoutOfAssets").args[0]);
	}

	@Test
	public void deleteUndeleteAndPurgeFailWithoutACauseAsInternalError() throws Exception {
		DamServer.answer("deleteAssets", ok(id));
		DamServer.answer("undeleteAssets", ok(id));
		AssetServices.getInstance().deleteAsset(id, session);
		AssetServices.getInstance().undeleteAsset(id, session);
		assertEquals(Collections.singletonList(id), DamServer.lastCall("undeleteAssets").args[0]);

		// The only recorded failure belongs to a different asset, so no exception exists for this
		// asset to rethrow; the purge must still fail, with the internal-processing-error message
		// id.
		BulkAssetResult failed = new BulkAssetResult(BulkAssetResult.RESULT_PARTIAL_SUCCESS);
		failed.addFailedAsset(new AssetIdentifier("other"), new BaseTeamsException("x", "y"));
		DamServer.answer("purgeAssets", failed);
		try {
			AssetServices.getInstance().purgeAsset(id, session);
			fail("a failed purge must throw");
		}
		catch (BaseTeamsException e) {
			assertEquals("message.error.common.internal-processing-error", e.getMessageId());
		}
	}

	@Test
	public void retrieveTakesTheFirstAssetAndRenamePassesTheName() throws Exception {
		Asset asset = new Asset(id);
		DamServer.answer("retrieveAssets", new Asset[] { asset });
		AssetDataLoadRequest request = new AssetDataLoadRequest();
		assertSame(asset, AssetServices.getInstance().retrieveAsset(id, request, session));
		Call c = DamServer.lastCall("retrieveAssets");
		assertSame(request, c.args[1]);
		// The criteria's asset id array starts with the requested id, and the load request reaches
		// the server as the same object.
		assertEquals(id, ((RetrieveAssetsCriteria) c.args[0]).getAssetIds()[0]);

		// A null answer yields null rather than an exception.
		DamServer.answer("retrieveAssets", null);
		assertNull(AssetServices.getInstance().retrieveAsset(id, request, session));

		AssetServices.getInstance().renameAsset(id, "new name", session);
		// renameAsset passes the id, the name and the session, in that order.
		assertEquals(Arrays.asList(id, "new name", session), Arrays.asList(DamServer.lastCall("renameAsset").args));
	}

	@Test
	public void loadRequestKeepsItsChildCountTypeThroughTheXmlBinding() throws Exception {
		AssetDataLoadRequest request = new AssetDataLoadRequest();
		request.setContainerChildCountType(ContainerConstants.ChildType.CONTAINERS);
		String xml = JaxbSerializationUtil.serializeObjectToString(request);
		// The enum is written by its constant name inside the containerChildCountType element.
		assertTrue(xml, xml.contains("<containerChildCountType>CONTAINERS</containerChildCountType>"));
	}

	@Test
	public void bulkEditAndDuplicateCheckReturnTheServersLists() throws Exception {
		List<Asset> duplicates = Collections.singletonList(new Asset(id));
		DamServer.answer("checkDuplicateAssets", duplicates);
		DuplicateCheckRequestCriteria criteria = new DuplicateCheckRequestCriteria();
		// Both calls return the server's list as the same object and pass their argument through
		// unchanged.
		assertSame(duplicates, AssetServices.getInstance().checkDuplicateAssets(criteria, session));
		assertSame(criteria, DamServer.lastCall("checkDuplicateAssets").args[0]);

		List<?> edited = Collections.emptyList();
		DamServer.answer("bulkEditAssets", edited);
		BulkEditDataSet dataSet = new BulkEditDataSet();
		assertSame(edited, AssetServices.getInstance().bulkEditAssets(dataSet, session));
		assertSame(dataSet, DamServer.lastCall("bulkEditAssets").args[0]);
	}
}
