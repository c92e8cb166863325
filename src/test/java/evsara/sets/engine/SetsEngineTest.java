/*
 * Drives the sets and playlist engines obtained from ConnectionMgr and checks what they send to
 * DamServer and how they convert its answers. Each test registers answers by server method name
 * with DamServer.answer and calls engine methods. It then inspects DamServer.lastCall or the full
 * call list to see which server calls were made, in what order and with which arguments. setUp
 * resets DamServer before every test, so recorded calls and answers don't carry over. The helper
 * stored builds the server-side sets those answers return.
 */
package evsara.sets.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.set.SetConstants;
import com.eldanex.set.SetRetrievalRequest;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.TeamsEngine;
import evsara.pdl.engine.PlayList;
import evsara.pdl.engine.PlayListEngine;
import evsara.sets.Constants;
import evsara.sets.DateIdHolder;
import evsara.sets.Element;
import evsara.sets.Set;
import standin.server.Call;
import standin.server.DamServer;

/**
 * The sets and playlist engines as ConnectionMgr hands them out, through the set facade to the
 * server stand-in.
 */
public class SetsEngineTest {

	/**
	 * Security context used to open every engine connection; it is rebuilt in setUp.
	 */
	private TSecCtx ctx;

	@Before
	public void setUp() {
		DamServer.reset();
		ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
	}

	/**
	 * Builds a server-side set with the given id and type, creator u9, creation time 1000 ms and
	 * one asset per argument; the element count is set to match, so stored(31, SET, "A1", "A2")
	 * reports 2 elements.
	 */
	private static com.eldanex.set.Set stored(long id, SetConstants.SetType type, String... assets) {
		com.eldanex.set.Set set = new com.eldanex.set.Set("set" + id, true, "descr", type);
		set.setId(new TeamsNumberIdentifier(id));
		set.setCreatorId(new UserIdentifier("u9"));
		set.setCreateDate(new Date(1000L));
		for (String a : assets)
			set.addAsset(new AssetIdentifier(a));
		set.setNumberOfElements(assets.length);
		return set;
	}

	@Test
	public void setsCreateChangeAndRead() throws Exception {
		SetsEngine engine = (SetsEngine) ConnectionMgr.getConnection(TeamsEngine.SETS_ENGINE, ctx).getEngine();
		// The createSet answer is identifier 31, which the engine returns as a plain long.
		DamServer.answer("createSet", new TeamsNumberIdentifier(31L));
		assertEquals(31L, engine.createSet("mine", "d", Constants.BASIC_TYPE, Constants.PRIVATE_SET,
				new Element[] { new Element("A1", Constants.UOI) }));
		com.eldanex.set.Set created = (com.eldanex.set.Set) DamServer.lastCall("createSet").args[0];
		// Constants.BASIC_TYPE is sent as SetType.SET, and each Element keeps its id, here A1.
		assertEquals(SetConstants.SetType.SET, created.getSetType());
		assertEquals("A1", created.getElements().get(0).getElementId().asString());

		DamServer.answer("retrieveSets", Arrays.asList(stored(31, SetConstants.SetType.SET, "A1", "A2")));
		// The append runs lock, retrieve, update and unlock; the stored set holding A1 and A2
		// gains A3, so the update carries 3 elements.
		engine.appendSetElements(new DateIdHolder(31, new Date()), new Element[] { new Element("A3", Constants.UOI) }, true);
		List<String> order = new ArrayList<String>();
		for (Call c : DamServer.calls())
			order.add(c.method);
		// The list starts with createSet because the calls made earlier in this test are still
		// recorded.
		assertEquals(Arrays.asList("createSet", "lockSets", "retrieveSets", "updateSets", "unlockSets"), order);
		com.eldanex.set.Set updated = ((List<com.eldanex.set.Set>) DamServer.lastCall("updateSets").args[0]).get(0);
		assertEquals(3, updated.getElements().size());

		// No new answer is registered before this read, so the retrieveSets answer given above
		// serves it and index 1 is A2.
		assertEquals("A2", engine.retrieveElementsOfSet(31, false)[1].getId());

		TeamsUser user = new TeamsUser();
		user.setLoginName("nine");
		// The user answer supplies the login name, while the set's update id comes from the stored
		// creator u9.
		DamServer.answer("retrieveTeamsUsers", new TeamsUser[] { user });
		DamServer.answer("retrieveSets", Arrays.asList(stored(31, SetConstants.SetType.SET)));
		Set[] sets = engine.retrieveAllSets(Constants.PUBLIC_ACCESS_TYPE, Constants.BASIC_TYPE);
		assertEquals(Constants.BASIC_TYPE, sets[0].getType());
		assertEquals("nine", sets[0].getUpdateLoginName());
		assertEquals("u9", sets[0].getUpdateId());
		SetRetrievalRequest req = (SetRetrievalRequest) DamServer.lastCall("retrieveSets").args[0];
		assertEquals(SetConstants.SetType.SET, req.getSetType());

		// Both ids go out in a single deleteSets call, in the order given.
		engine.deleteSet(new DateIdHolder[] { new DateIdHolder(31, null), new DateIdHolder(32, null) });
		assertEquals(Arrays.asList(new TeamsNumberIdentifier(31L), new TeamsNumberIdentifier(32L)),
				DamServer.lastCall("deleteSets").args[0]);
	}

	@Test
	public void deletingElementsNotInTheSetStillReleasesTheLock() throws Exception {
		SetsEngine engine = (SetsEngine) ConnectionMgr.getConnection(TeamsEngine.SETS_ENGINE, ctx).getEngine();
		// The stored set holds only A1, so removing A9 finds nothing to remove, yet unlockSets
		// must still be sent.
		DamServer.answer("retrieveSets", Arrays.asList(stored(31, SetConstants.SetType.SET, "A1")));
		engine.deleteSetElements(new DateIdHolder(31, new Date()), new Element[] { new Element("A9", Constants.UOI) }, true);
		assertTrue(DamServer.lastCall("unlockSets") != null);
	}

	@Test
	public void playListsAreSetsOfTheSecondType() throws Exception {
		PlayListEngine engine = (PlayListEngine) ConnectionMgr.getConnection(TeamsEngine.PLAY_LIST_ENGINE, ctx).getEngine();
		DamServer.answer("createSet", new TeamsNumberIdentifier(40L));
		// createPDL returns the identifier from the createSet answer, 40, and the set goes out
		// with type PDL.
		assertEquals(40L, engine.createPDL("clips", null, true, new String[] { "V1" }));
		assertEquals(SetConstants.SetType.PDL, ((com.eldanex.set.Set) DamServer.lastCall("createSet").args[0]).getSetType());

		// The answered user has no login name, and the conversion still succeeds.
		DamServer.answer("retrieveTeamsUsers", new TeamsUser[] { new TeamsUser() });
		DamServer.answer("retrieveSets", Arrays.asList(stored(40, SetConstants.SetType.PDL)));
		PlayList[] lists = engine.retrieveAllPDLs(Constants.ALL_ACCESS_TYPE);
		// A set stored with type PDL is reported with Constants.PDL_TYPE.
		assertEquals(Constants.PDL_TYPE, lists[0].getType());

		DamServer.answer("retrieveSets", Arrays.asList(stored(40, SetConstants.SetType.PDL, "V1", "V2")));
		// The PDL's element ids come back as plain strings in stored order.
		assertArrayEquals(new String[] { "V1", "V2" }, engine.retrieveElementsOfPDL(40, false));
		assertTrue(engine.lockPDL(40) != null);
		// The lockSets argument is copied into an ArrayList so it compares equal to a List
		// whatever collection type the engine passed.
		assertEquals(Arrays.asList(new TeamsNumberIdentifier(40L)), new ArrayList<Object>((java.util.Collection<?>) DamServer.lastCall("lockSets").args[0]));
	}
}
