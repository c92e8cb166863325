/*
 * Checks three facades against DamServer. Adding asset ids to a lightbox wraps them in an
 * AssetIdsSelectionContext and calls addAssetsToLightbox. Link types are listed and deleted by id.
 * Retrieving one set builds a SetRetrievalRequest that asks for its elements and returns the
 * single set from the answered list, and locking one set sends a one-item id list to lockSets.
 */
package com.eldanex.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.selection.AssetIdsSelectionContext;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.lightbox.services.LightboxServices;
import com.eldanex.links.LinkType;
import com.eldanex.links.services.LinkTypeServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.set.Set;
import com.eldanex.set.SetRetrievalRequest;
import com.eldanex.set.services.SetServices;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

/**
 * LightboxServices, LinkTypeServices and SetServices through JNDI to the server stand-in.
 */
public class LightboxServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void assetIdsAreAddedAsASelectionContext() throws Exception {
		LightboxOperationResult result = new LightboxOperationResult();
		DamServer.answer("addAssetsToLightbox", result);
		TeamsNumberIdentifier box = new TeamsNumberIdentifier(3L);
		// addAssetIdsToLightbox reaches the server as addAssetsToLightbox, with the box id passed
		// by identity and the ids inside a selection context.
		assertSame(result, LightboxServices.getInstance().addAssetIdsToLightbox(box, Arrays.asList(new AssetIdentifier("a1")), session));
		Call c = DamServer.lastCall("addAssetsToLightbox");
		assertSame(box, c.args[0]);
		// The AssetIdentifier a1 compares equal to a TeamsIdentifier a1, because identifier
		// equality goes by the id string.
		assertEquals(Collections.singletonList(new TeamsIdentifier("a1")), ((AssetIdsSelectionContext) c.args[1]).getAssetIds());
	}

	@Test
	public void linkTypesAreListedFromTheServer() throws Exception {
		LinkType[] types = { new LinkType(new TeamsIdentifier("RELATED")) };
		DamServer.answer("retrieveLinkTypes", types);
		// The facade returns the server's array itself, not a copy.
		assertSame(types, LinkTypeServices.getInstance().retrieveLinkTypes(session));
		LinkTypeServices.getInstance().deleteLinkTypeById(new TeamsIdentifier("OLD"), session);
		assertEquals(new TeamsIdentifier("OLD"), DamServer.lastCall("deleteLinkTypeById").args[0]);
	}

	@Test
	public void oneSetIsRetrievedWithItsElements() throws Exception {
		Set set = new Set();
		DamServer.answer("retrieveSets", Collections.singletonList(set));
		// retrieveSet is answered through the plural retrieveSets call, and the facade returns the
		// only element of that list.
		assertSame(set, SetServices.getInstance().retrieveSet(new TeamsNumberIdentifier(11L), true, session));
		SetRetrievalRequest request = (SetRetrievalRequest) DamServer.lastCall("retrieveSets").args[0];
		// The true flag passed to retrieveSet becomes retrieveSetElements on the request.
		assertEquals(true, request.isRetrieveSetElements());

		SetServices.getInstance().lockSet(new TeamsNumberIdentifier(11L), session);
		// Locking a single set sends a one-element id list to lockSets.
		assertEquals(Collections.singletonList(new TeamsNumberIdentifier(11L)), DamServer.lastCall("lockSets").args[0]);
	}
}
