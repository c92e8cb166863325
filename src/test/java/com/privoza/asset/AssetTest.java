package com.privoza.asset;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;

import com.privoza.PrivozaFixture;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.ScalarProperty;

import org.junit.Before;
import org.junit.Test;

import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.CategoryData;
import evsara.uoi.engine.MetaScalar;
import standin.server.Call;
import standin.server.DamServer;

/**
 * Work on one asset: its model properties, locking and saving them.
 */
public class AssetTest {

	@Before
	public void setUp() {
		PrivozaFixture.reset();
		PrivozaFixture.photoModel();
		PrivozaFixture.caption("a1", "Evening sky");
		DamServer.answer("lockAssetAndContent", new StatMsg("", 0));
		DamServer.answer("unlockAssetAndContent", new StatMsg("", 0));
	}

	@Test
	public void modelPropertiesAreReadLockedAndSaved() throws Exception {
		Asset asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);
		assertEquals("Evening sky", asset.retrieveModelProperty("Caption").getValue());
		assertEquals("Evening sky", asset.retrieveModelProperties().getProperty("Caption").getValue());

		asset.lock();
		MutablePropertyList changes = MutablePropertyList.createMutablePropertyList("Photo", CTX);
		((ScalarProperty) changes.addProperty("Caption")).setString("Red sky");
		asset.saveModelProperties(changes);
		asset.unlock();

		assertEquals("a1", DamServer.lastCall("lockAssetAndContent").args[0]);
		Call save = DamServer.lastCall("saveFieldedMetadata");
		assertEquals("a1", save.args[0]);
		MetaScalar saved = ((CategoryData) save.args[1]).getUoiData()[0].getScalarData();
		assertEquals(101, saved.getPromptId());
		assertEquals("Red sky", saved.getValue());
		assertEquals("a1", DamServer.lastCall("unlockAssetAndContent").args[0]);
	}
}
