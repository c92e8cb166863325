package com.privoza.set;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.set.SetConstants;
import com.eldanex.set.SetElement;
import com.privoza.PrivozaFixture;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.common.common.TeamsException;
import standin.server.DamServer;

public class SetTest {

	@Before
	public void setUp() {
		PrivozaFixture.reset();
	}

	@Test
	public void newSetIsSavedWithItsAssets() throws Exception {
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		// The id 55 that createSet answers becomes the set's id once it is saved.
		DamServer.answer("createSet", new TeamsNumberIdentifier(Long.valueOf(55)));

		Set set = new Set("Holiday", 1, "Holiday pictures", CTX);
		set.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		set.save();

		com.eldanex.set.Set sent = (com.eldanex.set.Set) DamServer.lastCall("createSet").args[0];
		assertEquals("Holiday", sent.getName());
		assertEquals("Holiday pictures", sent.getDescription());
		List<SetElement> elements = sent.getElements();
		assertEquals(1, elements.size());
		assertEquals("55", set.getId().getId());

		// Once saved, the set takes the update path, which refuses without a lock and gives the
		// message checked below.
		try {
			set.save();
			fail("a saved set is stored: it is not created again, and an update needs the lock");
		} catch (TeamsException e) {
			assertEquals("Resource is not locked.", e.getMessage());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void storedSetIsLockedBeforeAnAssetIsRemovedAndSavedWithTheRest() throws Exception {
		storedHolidaySet(55);
		com.privoza.asset.Asset sunset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);

		Set set = SetFactory.getSetFactory().findSet(SetIdentifier.fromString("55"), CTX);
		try {
			set.removeAsset(sunset);
			fail("a stored set must be locked first");
		} catch (TeamsException e) {
			// The refusal comes before any lockSets call, so removeAsset never locks the set by
			// itself.
			assertNull(DamServer.lastCall("lockSets"));
		}
		set.lock();
		assertEquals(Arrays.asList(new TeamsNumberIdentifier(Long.valueOf(55))), DamServer.lastCall("lockSets").args[0]);
		set.removeAsset(sunset);
		set.save();
		// updateSets receives a list of sets; after a1 is removed, the first set's elements hold
		// only a2.
		List<SetElement> kept = ((List<com.eldanex.set.Set>) DamServer.lastCall("updateSets").args[0]).get(0).getElements();
		assertEquals(1, kept.size());
		assertEquals("a2", kept.get(0).getElementId().asString());
	}

	@Test
	public void storedSetCountsEachMemberOnceAfterItsMembersAreLoaded() throws Exception {
		storedHolidaySet(56);

		Set set = SetFactory.getSetFactory().findSet(SetIdentifier.fromString("56"), CTX);
		// The count of 2 is read before the members are loaded and is still 2 afterwards, so
		// loading adds no members a second time.
		assertEquals(2, set.getMemberCount());
		set.retrieveAssets();
		assertEquals(2, set.getMemberCount());
	}

	@Test
	public void assetsAddedFromAResultSetAreRemovedWithIt() throws Exception {
		DamServer.answer("createAssetIdResultSet", new TeamsNumberIdentifier(Long.valueOf(31)));
		DamServer.answer("retrieveAssetMetadataFields", new evsara.uoi.engine.UoiMetaFields[] {
				PrivozaFixture.metaFields("a1", "Sunset"), PrivozaFixture.metaFields("a2", "Sunrise") });
		com.privoza.asset.AssetCollection found = AssetFactory.getAssetFactory().retrieveAssetsByAssetIds(
				new AssetIdentifier[] { AssetIdentifier.fromString("a1"), AssetIdentifier.fromString("a2") }, null, CTX);

		Set set = new Set("Holiday", 1, "Holiday pictures", CTX);
		set.addAssets(found);
		// Both assets of the collection count; removing the same collection brings the count back
		// to 0.
		assertEquals(2, set.getMemberCount());
		set.removeAssets(found);
		assertEquals(0, set.getMemberCount());
	}

	@Test
	public void setWithAnUnknownAccessTypeIsRefused() {
		try {
			new Set("Holiday", 3, "Holiday pictures", CTX);
			fail("access type 3 is neither private nor public");
		} catch (TeamsException e) {
			// expected
		}
	}

	/** The server holds set id, a stored "Holiday" set of the assets a1 and a2. */
	private static void storedHolidaySet(long id) throws Exception {
		PrivozaFixture.photoModel();
		com.eldanex.set.Set stored = new com.eldanex.set.Set("Holiday", false, "Holiday pictures", SetConstants.SetType.SET);
		stored.setId(new TeamsNumberIdentifier(Long.valueOf(id)));
		stored.addAsset(new com.eldanex.asset.AssetIdentifier("a1"));
		stored.addAsset(new com.eldanex.asset.AssetIdentifier("a2"));
		// The element count matches the two assets added, and the count read before loading comes
		// from it.
		stored.setNumberOfElements(2);
		stored.setCreatorId(new com.eldanex.user.UserIdentifier("1"));
		stored.setCreateDate(new java.util.Date(1000L));
		// A single blank user answers the lookup of the creator.
		DamServer.answer("retrieveTeamsUsers", new com.eldanex.user.TeamsUser[] { new com.eldanex.user.TeamsUser() });
		DamServer.answer("retrieveSets", Arrays.asList(stored));
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"), PrivozaFixture.metaFields("a2", "Sunrise"));
	}
}
