package com.privoza.set;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.set.SetElement;
import com.privoza.PrivozaFixture;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;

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
}
