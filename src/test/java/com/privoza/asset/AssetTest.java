package com.privoza.asset;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.privoza.PrivozaFixture;
import com.privoza.asset.eng.ImportXMLTool;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.ScalarProperty;

import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.ExportResult;
import com.privoza.vocabulary.VocabularyFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.common.common.TeamsException;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.CategoryData;
import evsara.uoi.engine.MetaScalar;
import evsara.uoi.engine.NodeData;
import evsara.uoi.engine.UoiManagement;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetadata;
import standin.content.ContentTransferWebAppStandIn;
import standin.server.Call;
import standin.server.DamServer;

/**
 * Work on one asset: its model properties, locking and saving them.
 */
public class AssetTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		PrivozaFixture.reset();
		PrivozaFixture.photoModel();
		PrivozaFixture.caption("a1", "Evening sky");
		// Each lock and unlock call gets this status reply; the tests that lock the asset depend
		// on it being set here.
		DamServer.answer("lockAssetAndContent", new StatMsg("", 0));
		DamServer.answer("unlockAssetAndContent", new StatMsg("", 0));
	}

	@Test
	public void modelPropertiesAreReadLockedAndSaved() throws Exception {
		Asset asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);
		// The caption set in setUp is read both as a single property and from the full property
		// list.
		assertEquals("Evening sky", asset.retrieveModelProperty("Caption").getValue());
		assertEquals("Evening sky", asset.retrieveModelProperties().getProperty("Caption").getValue());

		asset.lock();
		// Only Caption is added to the changes, so the save carries exactly one scalar, which the
		// assertions read at index 0.
		MutablePropertyList changes = MutablePropertyList.createMutablePropertyList("Photo", CTX);
		((ScalarProperty) changes.addProperty("Caption")).setString("Red sky");
		asset.saveModelProperties(changes);
		asset.unlock();

		assertEquals("a1", DamServer.lastCall("lockAssetAndContent").args[0]);
		Call save = DamServer.lastCall("saveFieldedMetadata");
		assertEquals("a1", save.args[0]);
		MetaScalar saved = ((CategoryData) save.args[1]).getUoiData()[0].getScalarData();
		// The saved value is keyed by the prompt id the fixture's photo model gives Caption, not
		// by the property name.
		assertEquals(101, saved.getPromptId());
		assertEquals("Red sky", saved.getValue());
		assertEquals("a1", DamServer.lastCall("unlockAssetAndContent").args[0]);
	}

	@Test
	public void termsVersionsContentInfoAndDeletionReachTheServerForThisAsset() throws Exception {
		// The term's id 5 is what addVocabMetadata must send as the node id.
		com.eldanex.vocabulary.Term sky = new com.eldanex.vocabulary.Term(new TeamsNumberIdentifier(Long.valueOf(5)));
		sky.setName("Sky");
		sky.setPath("Nature/Sky");
		DamServer.answer("retrieveTerms", Arrays.asList(sky));
		Asset asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);

		asset.addTerm(VocabularyFactory.getVocabularyFactory().findTerm("Nature/Sky", CTX));
		Call add = DamServer.lastCall("addVocabMetadata");
		assertEquals("a1", add.args[0]);
		assertEquals(5, ((NodeData[]) add.args[1])[0].getNodeId());
		// Reading terms goes back to the asset metadata, so this reply has to hold the node whose
		// path is checked next.
		DamServer.answer("retrieveAssetMetadata", new UoiMetadata(PrivozaFixture.metaFields("a1", "a1").getCommonFields(),
				null, new NodeData[] { new NodeData(5, 0, "", "", "Nature/Sky") }));
		assertEquals("Nature/Sky", asset.retrieveAllTerms()[0].getPath());

		BulkAssetResult history = new BulkAssetResult();
		// The history lists a1 and then a0, and the versions are read through result set 31 in
		// that order, so a0 is the second id sent.
		history.setListOfSuccessfulAssetId(Arrays.asList(new com.eldanex.asset.AssetIdentifier("a1"),
				new com.eldanex.asset.AssetIdentifier("a0")));
		DamServer.answer("retrieveAssetHistory", history);
		DamServer.answer("createAssetIdResultSet", new TeamsNumberIdentifier(Long.valueOf(31)));
		DamServer.answer("retrieveAssetMetadataFields", new UoiMetaFields[] {
				PrivozaFixture.metaFields("a1", "a1"), PrivozaFixture.metaFields("a0", "a0") });
		assertEquals(2, asset.retrieveAllVersions(false).size());
		// The third argument of the history call is the false passed to retrieveAllVersions.
		assertEquals(Boolean.FALSE, DamServer.lastCall("retrieveAssetHistory").args[2]);
		assertEquals("a0", ((com.eldanex.asset.AssetIdentifier[]) DamServer.lastCall("createAssetIdResultSet").args[0])[1].asString());

		AssetContentInfo info = new AssetContentInfo();
		AssetIdMap<AssetContentInfo> infos = new AssetIdMap<AssetContentInfo>();
		// The content info map is keyed by asset id; the asset picks out its own entry, so the
		// very same object comes back.
		infos.putAssetIdAndAssociatedObject(new com.eldanex.asset.AssetIdentifier("a1"), info);
		DamServer.answer("retrieveAssetContentInfo", infos);
		assertSame(info, asset.retrieveAssetContentInfo());

		DamServer.answer("deleteUois", new UoiManagement());
		DamServer.answer("undeleteUois", new UoiManagement());
		DamServer.answer("purgeUois", new UoiManagement());
		asset.delete();
		assertEquals("a1", ((UoiManagement) DamServer.lastCall("deleteUois").args[0]).getUoiList()[0].getUoiId());
		asset.undelete();
		assertEquals("a1", ((UoiManagement) DamServer.lastCall("undeleteUois").args[0]).getUoiList()[0].getUoiId());
		// A reply with a non-zero error code makes purge throw TeamsException, and a fresh reply
		// afterwards lets the same call go through.
		UoiManagement refused = new UoiManagement();
		refused.setErrorCode(7);
		DamServer.answer("purgeUois", refused);
		try {
			asset.purge();
			fail("a purge the server refuses is reported");
		} catch (TeamsException e) {
			// expected
		}
		DamServer.answer("purgeUois", new UoiManagement());
		asset.purge();
		assertEquals("a1", ((UoiManagement) DamServer.lastCall("purgeUois").args[0]).getUoiList()[0].getUoiId());
	}

	@Test
	public void checkoutFetchesTheExportAndCheckinImportsTheNewMasterAsANewVersion() throws Exception {
		File master = tmp.newFile("sky.jpg");
		File xml = tmp.newFile("assetProperties.xml");
		// The asset file declares entity f1 for the master file with the image_jpeg notation, and
		// MASTER refers to it by FILE="f1".
		Files.write(xml.toPath(), ("<?xml version=\"1.0\"?>\n"
				+ "<!DOCTYPE TEAMS_ASSET_FILE PUBLIC \"-//TEAMS//DTD asset and link file//EN\" \"Tasset.dtd\" [\n"
				+ "<!ENTITY f1 SYSTEM \"" + master.getPath() + "\" NDATA image_jpeg>]>\n"
				+ "<TEAMS_ASSET_FILE><ASSETS><ASSET UOI_ID=\"a1\"><METADATA><UOIS NAME=\"sky\"/></METADATA>"
				+ "<CONTENT><MASTER FILE=\"f1\"/></CONTENT></ASSET></ASSETS></TEAMS_ASSET_FILE>\n").getBytes("UTF-8"));
		// Import job id 88 names the working-area subdirectory, so the master is expected at
		// IMPORT_WORKING_AREA/88/sky.jpg, with content path "88/sky.jpg".
		ImportJob job = new ImportJob();
		job.setImportJobId(new TeamsNumberIdentifier(Long.valueOf(88)));
		DamServer.answer("createImportJob", job);
		DamServer.answer("retrieveManagedDirectoryByJobId", new com.eldanex.manageddirectory.ManagedDirectory());
		Map<String, com.eldanex.asset.AssetIdentifier> imported = new HashMap<String, com.eldanex.asset.AssetIdentifier>();
		// The checkin reads the new version's id from this map under the key checkinAsset.
		imported.put("checkinAsset", new com.eldanex.asset.AssetIdentifier("a1"));
		AssetImportResult result = new AssetImportResult();
		result.setSuccessfulAssetIdMap(imported);
		DamServer.answer("submitImportJob", result);
		Asset asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);
		// The checkout exports the asset and fetches the export's staging directory.
		DamServer.answer("lockAssetContent", new StatMsg("", 0));
		File staged = new File(tmp.getRoot(), "web/EXPORT_AREA/job9");
		staged.mkdirs();
		Files.copy(xml.toPath(), new File(staged, "assetProperties.xml").toPath());
		ExportResult exported = new ExportResult();
		exported.setExportDir(staged);
		exported.setExportedContentPaths(new ArrayList<String>());
		exported.setXmlRelativePath("assetProperties.xml");
		exported.setExportNamedContentArea("EXPORT_AREA");
		exported.setExportRelativeDir("job9");
		DamServer.answer("performLegacyExport", exported);
		File checkouts = tmp.newFolder("checkouts");

		ContentTransferWebAppStandIn web = new ContentTransferWebAppStandIn(new File(tmp.getRoot(), "web"));
		try {
			String checkedOut = asset.checkout(checkouts.getPath());
			assertEquals("a1", DamServer.lastCall("lockAssetContent").args[0]);
			// The path is the failure message; it must lie under the checkouts folder and be an
			// existing file.
			assertTrue(checkedOut, checkedOut.startsWith(checkouts.getPath()) && new File(checkedOut).isFile());
			assertEquals("a1", asset.checkin(xml.getPath()).getId().getAssetId());
		} finally {
			web.stop();
		}
		assertTrue(new File(tmp.getRoot(), "web/IMPORT_WORKING_AREA/88/sky.jpg").isFile());
		ImportJob sent = (ImportJob) DamServer.lastCall("submitImportJob").args[0];
		ImportAsset version = sent.getImportAssetList().get(0);
		assertEquals("a1", version.getCheckinAssetId().asString());
		assertEquals("88/sky.jpg", version.getAsset().getAssetContentInfo().getMasterContent().getContentPath());
		assertEquals("IMPORT_WORKING_AREA", sent.getRootContentNamedArea());
	}

	@Test
	public void checkedOutXmlKeepsTheEntityLinesThatNameNoAssetFile() throws Exception {
		File xml = tmp.newFile("assetProperties.xml");
		Files.write(xml.toPath(), ("<?xml version=\"1.0\"?>\n"
				+ "<!DOCTYPE TEAMS_ASSET_FILE PUBLIC \"-//TEAMS//DTD asset and link file//EN\" \"Tasset.dtd\" [\n"
				+ "<!ENTITY f1 SYSTEM \"/staged/sky.jpg\" NDATA image_jpeg>\n"
				+ "<!ENTITY f2 SYSTEM \"/staged/unused.jpg\" NDATA image_jpeg>]>\n"
				+ "<TEAMS_ASSET_FILE><ASSETS><ASSET UOI_ID=\"a1\"><METADATA><UOIS NAME=\"sky\"/></METADATA>"
				+ "<CONTENT><MASTER FILE=\"f1\"/></CONTENT></ASSET></ASSETS></TEAMS_ASSET_FILE>\n").getBytes("UTF-8"));
		// Entity f2 is declared but no element refers to it.
		ImportXMLTool tool = new ImportXMLTool(xml.getPath(), CTX);
		// The same separator is given on both sides, so the paths stay as they are and only the
		// entity handling is under test.
		tool.correctFileEntitySeparators('/', '/');
		tool.writeXMLFileWithOriginalEntities(xml.getPath());
		String text = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
		// Both entity declarations survive the rewrite, including f2, which names no asset file.
		assertTrue(text, text.contains("<!ENTITY f1 ") && text.contains("<!ENTITY f2 "));
	}

	@Test
	public void checkoutReleasesTheContentLockWhenTheDownloadFails() throws Exception {
		Asset asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);
		DamServer.answer("lockAssetContent", new StatMsg("", 0));
		DamServer.answer("unlockAssetContent", new StatMsg("", 0));
		ExportResult exported = new ExportResult();
		// The staged folder is empty and no content web application runs, so fetching the export
		// fails.
		exported.setExportDir(tmp.newFolder("staged"));
		exported.setExportedContentPaths(new ArrayList<String>());
		exported.setXmlRelativePath("assetProperties.xml");
		exported.setExportNamedContentArea("EXPORT_AREA");
		exported.setExportRelativeDir("job9");
		DamServer.answer("performLegacyExport", exported);
		try {
			// No content web application runs, so the download fails.
			asset.checkout(tmp.newFolder("checkouts").getPath());
			fail("the failed download is reported");
		} catch (TeamsException e) {
			// expected
		}
		// Even though the download failed, the content unlock for a1 is sent.
		assertEquals("a1", DamServer.lastCall("unlockAssetContent").args[0]);
	}
}
