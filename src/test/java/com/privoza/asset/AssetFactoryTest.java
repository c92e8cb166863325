package com.privoza.asset;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;

import com.privoza.PrivozaFixture;
import com.privoza.meta.PrefetchPropertyList;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.search.Search;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.uoi.engine.AssetsAndFields;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaFieldsRequest;
import standin.server.DamServer;

public class AssetFactoryTest {

	@Before
	public void setUp() {
		PrivozaFixture.reset();
	}

	@Test
	public void findAssetWrapsTheServersMetadata() throws Exception {
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		Asset asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);
		assertEquals("a1", asset.getId().getAssetId());
		// The content type comes from the metadata fields the fixture supplies for a1.
		assertEquals("BITMAP", asset.getContentType());
		// The first argument of the recorded call is the request, and it carries exactly the id
		// that was asked for.
		AssetsAndFields request = (AssetsAndFields) DamServer.lastCall("retrieveAssetMetadataFieldsForIds").args[0];
		assertEquals("a1", request.getAssetIds()[0]);
	}

	@Test
	public void assetsByIdsAreReadFromTheServersResultSet() throws Exception {
		// Result set id 31 is what the metadata read must ask for, and the last assertion checks
		// that the request carries 31.
		DamServer.answer("createAssetIdResultSet", new TeamsNumberIdentifier(Long.valueOf(31)));
		DamServer.answer("retrieveAssetMetadataFields", new UoiMetaFields[] {
				PrivozaFixture.metaFields("a1", "Sunset"), PrivozaFixture.metaFields("a2", "Sunrise") });

		AssetCollection assets = AssetFactory.getAssetFactory().retrieveAssetsByAssetIds(
				new AssetIdentifier[] { AssetIdentifier.fromString("a1"), AssetIdentifier.fromString("a2") }, null, CTX);
		assertEquals(2, assets.size());
		com.eldanex.asset.AssetIdentifier[] sent = (com.eldanex.asset.AssetIdentifier[]) DamServer.lastCall("createAssetIdResultSet").args[0];
		assertEquals("a2", sent[1].asString());

		// With a null prefetch list the collection still yields both assets, in the order the
		// server returned them.
		List<?> list = assets.getAssetsAsList(null);
		assertEquals(2, list.size());
		assertEquals("a2", ((Asset) list.get(1)).getId().getAssetId());
		UoiMetaFieldsRequest request = (UoiMetaFieldsRequest) DamServer.lastCall("retrieveAssetMetadataFields").args[0];
		assertEquals(31, request.getId());
	}

	@Test
	public void heldAssetsRereadForAPrefetchListComeBeforeTheResultSetsAssets() throws Exception {
		PrivozaFixture.photoModel();
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		DamServer.answer("createAssetIdResultSet", new TeamsNumberIdentifier(Long.valueOf(31)));
		DamServer.answer("retrieveAssetMetadataFields", new UoiMetaFields[] { PrivozaFixture.metaFields("a2", "Sunrise") });
		// a1 is held on its own before the collection holding a2 is added, and the prefetch list
		// rereads both while keeping a1 at index 0 and a2 at index 1.
		AssetCollection assets = new AssetCollection();
		assets.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		assets.addCollection(AssetFactory.getAssetFactory().retrieveAssetsByAssetIds(
				new AssetIdentifier[] { AssetIdentifier.fromString("a2") }, null, CTX));

		List<?> list = assets.getAssetsAsList(new PrefetchPropertyList());
		assertEquals(2, list.size());
		assertEquals("a1", ((Asset) list.get(0)).getId().getAssetId());
		assertEquals("a2", ((Asset) list.get(1)).getId().getAssetId());
	}

	@Test
	public void linkedAssetsAreReadOnceEachFromTheLinksDestinations() throws Exception {
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		Asset source = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);
		com.eldanex.asset.AssetIdentifier a1 = new com.eldanex.asset.AssetIdentifier("a1");
		com.eldanex.asset.AssetIdentifier a2 = new com.eldanex.asset.AssetIdentifier("a2");
		TeamsIdentifier peer = new TeamsIdentifier("ELDANEX.LINK.PEER");
		// The two links are identical, a1 to a2, yet the linked collection ends up with one asset,
		// so a destination reached twice is read only once.
		DamServer.answer("retrieveAllLinksFromSourceAssets", new Link[] { new Link(a1, a2, peer), new Link(a1, a2, peer) });
		DamServer.answer("createAssetIdResultSet", new TeamsNumberIdentifier(Long.valueOf(32)));

		// Another user asks for the links; the links are read under that user's session.
		TSecCtx other = new TSecCtx(2, "user2", "editor", 2, "editors", "An Editor", "digest2", "dom");
		// The other user's context is passed here, and the session argument of the links call must
		// carry user2 rather than the fixture's context.
		AssetCollection linked = AssetFactory.getAssetFactory().retrieveAllAssetsLinkedFromSourceAssets(new Asset[] { source }, null, other);
		assertEquals(1, linked.size());
		assertEquals("user2", ((SecuritySession) DamServer.lastCall("retrieveAllLinksFromSourceAssets").args[1]).getTSecCtx().getUserId());
		com.eldanex.asset.AssetIdentifier[] ids = (com.eldanex.asset.AssetIdentifier[]) DamServer.lastCall("createAssetIdResultSet").args[0];
		assertEquals("a2", ids[0].asString());
	}

	@Test
	public void expectedHitCountComesFromTheSearchService() throws Exception {
		DamServer.answer("retrieveAssetSearchExpectedHitCount", Integer.valueOf(12));
		Search search = new Search();
		// The answer 12 comes back as is, and the same Search object is the first argument sent to
		// the server.
		assertEquals(Integer.valueOf(12), AssetFactory.getAssetFactory().retrieveAssetSearchExpectedHitCount(search, CTX));
		assertEquals(search, DamServer.lastCall("retrieveAssetSearchExpectedHitCount").args[0]);
	}
}
