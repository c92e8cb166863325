/*
 * Tests LinkType lookup and deletion and the saving of asset links against two link types, Child
 * and Peer, that DamServer returns from retrieveLinkTypes. Lookups go by exact name, and deletion
 * sends the type's identifier. createOrUpdateAssetLinks sends the source ids and the links as
 * separate arguments.
 */
package com.privoza.link;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.Link;
import com.privoza.PrivozaFixture;
import com.privoza.asset.Asset;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;

import org.junit.Before;
import org.junit.Test;

import evsara.common.common.TeamsException;
import standin.server.DamServer;

public class LinkTypeTest {

	@Before
	public void setUp() {
		PrivozaFixture.reset();
		DamServer.answer("retrieveLinkTypes", new com.eldanex.links.LinkType[] {
				linkType("ELDANEX.LINK.CHILD", "Child"), linkType("ELDANEX.LINK.PEER", "Peer") });
	}

	/**
	 * Builds a server link type whose description is its name plus " link", which the description
	 * assertion below relies on.
	 */
	private static com.eldanex.links.LinkType linkType(String id, String name) {
		com.eldanex.links.LinkType type = new com.eldanex.links.LinkType(new TeamsIdentifier(id));
		type.setName(name);
		type.setDescription(name + " link");
		return type;
	}

	@Test
	public void linkTypesAreFoundByNameAndLinksAreSavedForTheSourceAssets() throws Exception {
		assertEquals(2, LinkType.retrieveLinkTypes(CTX).length);
		LinkType peer = LinkType.findLinkType("Peer", CTX);
		assertEquals("Peer link", peer.getDescription());
		// Lookup is case-sensitive: lowercase "peer" finds nothing and yields null rather than an
		// exception.
		assertNull(LinkType.findLinkType("peer", CTX));

		LinkType.deleteLinkType("Child", CTX);
		// Deletion by name resolves the name to its identifier and passes that identifier to
		// deleteLinkTypeById.
		assertEquals(new TeamsIdentifier("ELDANEX.LINK.CHILD"), DamServer.lastCall("deleteLinkTypeById").args[0]);

		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		Asset source = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);
		AssetLink link = new AssetLink(AssetIdentifier.fromString("a1"), AssetIdentifier.fromString("a2"), peer);
		// The server call takes the source ids as args[0] and the links as args[1]. The link type
		// goes out as its identifier, not its name.
		AssetLinkFactory.getAssetLinkFactory().createOrUpdateAssetLinks(new Asset[] { source }, new AssetLink[] { link }, CTX);

		Object[] args = DamServer.lastCall("createOrUpdateLinksForAssets").args;
		assertEquals("a1", ((com.eldanex.asset.AssetIdentifier[]) args[0])[0].asString());
		Link sent = ((Link[]) args[1])[0];
		assertEquals("a2", sent.getLinkDestinationId().asString());
		assertEquals(new TeamsIdentifier("ELDANEX.LINK.PEER"), sent.getLinkTypeId());
	}

	@Test
	public void deletingAnUnknownLinkTypeIsRefused() {
		try {
			LinkType.deleteLinkType("Sibling", CTX);
			fail("an unknown link type cannot be deleted");
		} catch (TeamsException e) {
			// lastCall returning null shows that no deletion call was made for the unknown name.
			assertNull(DamServer.lastCall("deleteLinkTypeById"));
		}
	}
}
