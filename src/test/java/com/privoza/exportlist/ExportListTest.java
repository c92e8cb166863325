/*
 * Tests ExportList exports and downloads against answers registered with DamServer, using a
 * TemporaryFolder both as export directory and as the root served by ContentTransferWebAppStandIn.
 * Each export test builds a one-asset list from fixture asset a1 and runs an export whose
 * ExportResult tells where the output lives. It then writes the file the web application serves
 * under web/<named area>/<relative dir> and downloads it. The last test checks that a download is
 * refused when no export has run.
 */
package com.privoza.exportlist;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.ExportResult;
import com.eldanex.transformer.TransformerInfo;
import com.privoza.PrivozaFixture;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;
import com.privoza.transformer.Transformer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.common.common.TeamsException;
import standin.content.ContentTransferWebAppStandIn;
import standin.server.DamServer;

public class ExportListTest {

	/**
	 * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
	 */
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
		// The XML path, named area and relative dir chosen here make up the served path used
		// below: web/EXPORT_AREA/job9/Holiday/assetProperties.xml.
		result.setExportRelativeDir("job9");
		DamServer.answer("performLegacyExport", result);

		ExportList list = new ExportList("Holiday", 1, "Holiday export", CTX);
		list.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		// exportProperties is expected to return the result's XML relative path unchanged.
		String propertiesFile = list.exportProperties(null, "holiday", true);

		assertEquals("Holiday/assetProperties.xml", propertiesFile);
		// args[0] of performLegacyExport is the server-side ExportList; it holds one element for
		// the one asset added.
		com.eldanex.export.ExportList sent = (com.eldanex.export.ExportList) DamServer.lastCall("performLegacyExport").args[0];
		assertEquals(1, sent.getElementList().size());

		// The exported file comes down from the named area of the content web application.
		File served = new File(tmp.getRoot(), "web/EXPORT_AREA/job9/Holiday/assetProperties.xml");
		// mkdirs creates web/EXPORT_AREA/job9/Holiday so the write below has a parent directory.
		served.getParentFile().mkdirs();
		Files.write(served.toPath(), "<TEAMS_ASSET_FILE/>".getBytes("UTF-8"));
		File local = tmp.newFolder("local");
		// The web application is created only after the file exists, and it is stopped in finally
		// even when the assertion fails.
		ContentTransferWebAppStandIn web = new ContentTransferWebAppStandIn(new File(tmp.getRoot(), "web"));
		try {
			// The returned local path holds only the file name under local, not the Holiday/
			// subpath the file had on the server.
			assertEquals(local.getPath() + File.separator + "assetProperties.xml", list.download(local.getPath(), true, false));
		} finally {
			web.stop();
		}
		// Reading the bytes back proves the content itself was copied, not only the path reported.
		assertEquals("<TEAMS_ASSET_FILE/>", new String(Files.readAllBytes(new File(local, "assetProperties.xml").toPath()), "UTF-8"));
	}

	@Test
	public void zippedExportDoesNotReplaceALocalArchiveWithoutOverwrite() throws Exception {
		TransformerInfo zip = new TransformerInfo();
		zip.setId(new TeamsIdentifier("ELDANEX.TRANSFORMER.ZIP"));
		zip.setLegacyId(9);
		zip.setName("Zip");
		zip.setTransformerType("JOB");
		zip.setExportJobTransformer(true);
		DamServer.answer("retrieveTransformerInfoByProperty", Arrays.asList(zip));
		// The Zip transformer is answered both as a JOB transformer info and through legacy id 9,
		// so findPostProcessTransformer can resolve it by name.
		DamServer.answer("retrieveLegacyTransformerIdMap", Collections.singletonMap(Integer.valueOf(9), zip.getId()));
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		ExportResult result = new ExportResult();
		result.setExportDir(tmp.getRoot());
		result.setExportedContentPaths(new ArrayList<String>());
		// No XML path or relative dir is set, so the archive is expected directly under the named
		// area as Holiday/Holiday.zip, named after the list.
		result.setExportNamedContentArea("EXPORT_AREA");
		DamServer.answer("performLegacyExport", result);

		ExportList list = new ExportList("Holiday", 1, "Holiday export", CTX);
		list.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		list.setPostProcessor(Transformer.findPostProcessTransformer("Zip", CTX));
		list.exportContent("holiday", true);

		File served = new File(tmp.getRoot(), "web/EXPORT_AREA/Holiday/Holiday.zip");
		served.getParentFile().mkdirs();
		Files.write(served.toPath(), "new".getBytes("UTF-8"));
		File local = tmp.newFolder("local");
		// An older archive with the content "old" already sits where download would write.
		Files.write(new File(local, "Holiday.zip").toPath(), "old".getBytes("UTF-8"));
		ContentTransferWebAppStandIn web = new ContentTransferWebAppStandIn(new File(tmp.getRoot(), "web"));
		try {
			// With overwrite false, a TeamsException is allowed but not required; the test decides
			// by the file content afterwards.
			list.download(local.getPath(), false);
		} catch (TeamsException e) {
			// the existing archive is reported, not replaced
		} finally {
			web.stop();
		}
		// The content must still be "old", so a download that silently replaced the archive fails
		// here.
		assertEquals("old", new String(Files.readAllBytes(new File(local, "Holiday.zip").toPath()), "UTF-8"));
	}

	@Test
	public void downloadBeforeExportIsRefused() throws Exception {
		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		ExportList list = new ExportList("Holiday", 1, "Holiday export", CTX);
		list.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		try {
			// No export has run on this list, so there is no result to download from.
			list.download(tmp.getRoot().getPath(), true);
			fail("an export list that was not exported cannot be downloaded");
		} catch (TeamsException e) {
			// expected
		}
	}
}
