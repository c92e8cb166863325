package com.privoza.exportlist;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldanex.export.ExportResult;
import com.privoza.PrivozaFixture;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.common.common.TeamsException;
import standin.content.ContentTransferWebAppStandIn;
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
		result.setExportNamedContentArea("EXPORT_AREA");
		result.setExportRelativeDir("job9");
		DamServer.answer("performLegacyExport", result);

		ExportList list = new ExportList("Holiday", 1, "Holiday export", CTX);
		list.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		String propertiesFile = list.exportProperties(null, "holiday", true);

		assertEquals("Holiday/assetProperties.xml", propertiesFile);
		com.eldanex.export.ExportList sent = (com.eldanex.export.ExportList) DamServer.lastCall("performLegacyExport").args[0];
		assertEquals(1, sent.getElementList().size());

		// The exported file comes down from the named area of the content web application.
		File served = new File(tmp.getRoot(), "web/EXPORT_AREA/job9/Holiday/assetProperties.xml");
		served.getParentFile().mkdirs();
		Files.write(served.toPath(), "<TEAMS_ASSET_FILE/>".getBytes("UTF-8"));
		File local = tmp.newFolder("local");
		ContentTransferWebAppStandIn web = new ContentTransferWebAppStandIn(new File(tmp.getRoot(), "web"));
		try {
			assertEquals(local.getPath() + File.separator + "assetProperties.xml", list.download(local.getPath(), true, false));
		} finally {
			web.stop();
		}
		assertEquals("<TEAMS_ASSET_FILE/>", new String(Files.readAllBytes(new File(local, "assetProperties.xml").toPath()), "UTF-8"));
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
