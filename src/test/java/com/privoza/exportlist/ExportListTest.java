package com.privoza.exportlist;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldanex.export.ExportResult;
import com.privoza.PrivozaFixture;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.common.common.TeamsException;
import standin.server.DamServer;

public class ExportListTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		PrivozaFixture.reset();
	}

	@Test
	public void exportPropertiesHandsTheListToTheServerAndReportsThePropertiesFile() throws Exception {
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		ExportResult result = new ExportResult();
		result.setExportDir(tmp.getRoot());
		result.setExportedContentPaths(new ArrayList<String>());
		result.setXmlRelativePath("Holiday/assetProperties.xml");
		DamServer.answer("performLegacyExport", result);

		ExportList list = new ExportList("Holiday", 1, "Holiday export", CTX);
		list.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		String propertiesFile = list.exportProperties(null, "holiday", true);

		assertEquals("Holiday/assetProperties.xml", propertiesFile);
		com.eldanex.export.ExportList sent = (com.eldanex.export.ExportList) DamServer.lastCall("performLegacyExport").args[0];
		assertEquals(1, sent.getElementList().size());
	}

	@Test
	public void downloadBeforeExportIsRefused() throws Exception {
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		ExportList list = new ExportList("Holiday", 1, "Holiday export", CTX);
		list.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		try {
			list.download(tmp.getRoot().getPath(), true);
			fail("an export list that was not exported cannot be downloaded");
		} catch (TeamsException e) {
			// expected
		}
	}
}
