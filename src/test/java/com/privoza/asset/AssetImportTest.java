/*
 * Tests AssetFactory's import paths against answers registered on DamServer. setUp prepares the
 * Photo model from PrivozaFixture and an import job with id 88 rooted in the temporary folder. It
 * also prepares an import result that maps item 1 to asset a2, and result set 31, so that each
 * factory call can finish by fetching a2's metadata. The tests then check what was sent: the job's
 * XML path and root directory, the asset in a submitted job, the lock and unlock calls around
 * attaching content, and the XML written for a duplicate, which is validated against Tasset.dtd
 * through TassetDtdResolver.
 */
package com.privoza.asset;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecurityPolicy;
import com.privoza.PrivozaFixture;

import com.eldanex.xml.asset.TassetDtdResolver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import evsara.common.xdr.StatMsg;
import standin.server.DamServer;

/**
 * Assets made by import: the import job goes to the server, the assets come back from its result
 * set.
 */
public class AssetImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		PrivozaFixture.reset();
		PrivozaFixture.photoModel();
		ImportJob job = new ImportJob();
		// Job id 88 reappears as the initiateJob id, in the status lookup, and in the name 88.xml
		// of the file written for a duplicate.
		job.setImportJobId(new TeamsNumberIdentifier(Long.valueOf(88)));
		// The temporary root is the job's content directory, and the first test expects it to be
		// sent back unchanged.
		job.setRootContentDirectory(tmp.getRoot().getPath());
		DamServer.answer("createImportJob", job);
		Map<String, com.eldanex.asset.AssetIdentifier> imported = new HashMap<String, com.eldanex.asset.AssetIdentifier>();
		imported.put("1", new com.eldanex.asset.AssetIdentifier("a2"));
		AssetImportResult result = new AssetImportResult();
		// Key "1" maps to a2. Both performLegacyImportJob and submitImportJob are answered with
		// this shape, so every factory method below is expected to return a2.
		result.setSuccessfulAssetIdMap(imported);
		DamServer.answer("performLegacyImportJob", result);
		DamServer.answer("createAssetIdResultSet", new TeamsNumberIdentifier(Long.valueOf(31)));
	}

	@Test
	public void createAssetsImportsTheFileFromItsOwnDirectory() throws Exception {
		// The asset metadata lookups answer with a2, which lets the factory build the returned
		// collection from it.
		PrivozaFixture.assets(PrivozaFixture.metaFields("a2", "Imported"));
		DamServer.answer("retrieveAssetMetadataFields", new evsara.uoi.engine.UoiMetaFields[] { PrivozaFixture.metaFields("a2", "Imported") });
		// The XML file is left empty. The factory only passes its path on in the job, and the test
		// checks that it arrives as the job's import XML path with the temporary root as content
		// directory.
		File xml = tmp.newFile("assets.xml");

		AssetCollection assets = AssetFactory.getAssetFactory().createAssets(xml.getPath(), CTX);
		assertEquals(1, assets.size());
		assertEquals("a2", ((Asset) assets.getAssetsAsList(null).get(0)).getId().getAssetId());
		ImportJob sent = (ImportJob) DamServer.lastCall("performLegacyImportJob").args[0];
		assertEquals(xml.getPath(), sent.getImportXmlFilePath());
		assertEquals(tmp.getRoot().getPath(), sent.getRootContentDirectory());
	}

	@Test
	public void createAssetAttachContentAndJobStatusGoThroughTheImportService() throws Exception {
		PrivozaFixture.assets(PrivozaFixture.metaFields("a2", "Imported"));
		DamServer.answer("retrieveManagedDirectoryByJobId", new com.eldanex.manageddirectory.ManagedDirectory());
		AssetImportResult result = new AssetImportResult();
		Map<String, com.eldanex.asset.AssetIdentifier> imported = new HashMap<String, com.eldanex.asset.AssetIdentifier>();
		imported.put("1", new com.eldanex.asset.AssetIdentifier("a2"));
		result.setSuccessfulAssetIdMap(imported);
		DamServer.answer("submitImportJob", result);
		File master = tmp.newFile("sky.jpg");

		// Security policy 4 is passed as a TeamsNumberIdentifier array. The asset sent in the job
		// is checked below for model MODEL.PHOTO and MIME type image/jpeg.
		Asset created = AssetFactory.getAssetFactory().createAsset(master.getPath(), null, "Photo", -1, "image/jpeg",
				new TeamsNumberIdentifier[] { new TeamsNumberIdentifier(Long.valueOf(4)) }, CTX);
		assertEquals("a2", created.getId().getAssetId());
		ImportJob job = (ImportJob) DamServer.lastCall("submitImportJob").args[0];
		com.eldanex.asset.Asset sent = job.getImportAssetList().get(0).getAsset();
		assertEquals(new TeamsIdentifier("MODEL.PHOTO"), sent.getMetadataModelId());
		assertEquals("image/jpeg", sent.getMasterContentInfo().getMimeType());
		// The job is started through initiateJob with id 88, the id of the job that
		// createImportJob answered.
		assertEquals(Long.valueOf(88), ((com.weldero.job.JobRequest) DamServer.lastCall("initiateJob").args[0]).getJobId());

		// New content for an existing asset: the asset is locked and checked out around the import.
		File xml = tmp.newFile("attach.xml");
		// UOI_ID a2 on the ASSET targets the existing asset. MODEL_ID 7 is the legacy id of the
		// Photo model registered by the fixture.
		java.nio.file.Files.write(xml.toPath(), ("<?xml version=\"1.0\"?>\n"
				+ "<!DOCTYPE TEAMS_ASSET_FILE PUBLIC \"-//TEAMS//DTD asset and link file//EN\" \"Tasset.dtd\" [\n"
				+ "<!ENTITY f1 SYSTEM \"" + master.getPath() + "\" NDATA image_jpeg>]>\n"
				+ "<TEAMS_ASSET_FILE><ASSETS><ASSET UOI_ID=\"a2\"><METADATA><UOIS NAME=\"sky\" MODEL_ID=\"7\"/></METADATA>"
				+ "<CONTENT><MASTER FILE=\"f1\"/></CONTENT></ASSET></ASSETS></TEAMS_ASSET_FILE>\n").getBytes("UTF-8"));
		AssetCollection attached = AssetFactory.getAssetFactory().attachContentToAssets(xml.getPath(), CTX);
		assertEquals(1, attached.size());
		// lastCall returns null for a method never called. So, besides lock and unlock of a2
		// around the submitted job, the assertNull below shows that cancelCheckoutOfAssets was not
		// used on this path.
		assertEquals("a2", ((com.eldanex.asset.AssetIdentifier[]) DamServer.lastCall("lockAssets").args[0])[0].asString());
		assertEquals("a2", ((ImportJob) DamServer.lastCall("submitImportJob").args[0]).getImportAssetList().get(0).getCheckinAssetId().asString());
		assertEquals("a2", ((com.eldanex.asset.AssetIdentifier[]) DamServer.lastCall("unlockAssets").args[0])[0].asString());
		assertNull(DamServer.lastCall("cancelCheckoutOfAssets"));

		com.eldanex.asset.imprt.ImportJobStatus status = new com.eldanex.asset.imprt.ImportJobStatus(new TeamsNumberIdentifier(Long.valueOf(88)));
		DamServer.answer("retrieveImportJobStatus", status);
		// The int 88 reaches the server as a TeamsNumberIdentifier, and the answered status object
		// is returned as it is.
		assertSame(status, AssetFactory.getAssetFactory().retrieveImportJobStatus(88, CTX));
		assertEquals(new TeamsNumberIdentifier(Long.valueOf(88)), DamServer.lastCall("retrieveImportJobStatus").args[0]);
	}

	@Test
	public void duplicateIsImportedFromTheJobsXmlFileAndGetsTheSourcesProperties() throws Exception {
		// Registers caption "Evening sky" for a1, both as category data and as metadata value 101.
		PrivozaFixture.caption("a1", "Evening sky");
		DamServer.answer("retrieveAssetMetadataFields", new evsara.uoi.engine.UoiMetaFields[] { PrivozaFixture.metaFields("a2", "Copy") });
		DamServer.answer("lockAssetAndContent", new StatMsg("", 0));
		DamServer.answer("unlockAssetAndContent", new StatMsg("", 0));
		com.eldanex.asset.Asset source = new com.eldanex.asset.Asset(new com.eldanex.asset.AssetIdentifier("a1"));
		source.setMetadataModelId(new TeamsIdentifier("MODEL.PHOTO"));
		source.setSecurityPolicies(new SecurityPolicy[] { new SecurityPolicy(new TeamsNumberIdentifier(Long.valueOf(4))) });
		// The source asset has model MODEL.PHOTO and security policy 4. The written file must show
		// MODEL_ID 7, that model's legacy id, and SEC_POLICY_ID 4.
		DamServer.answer("retrieveAssets", new com.eldanex.asset.Asset[] { source });

		Asset original = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX);
		Asset copy = AssetFactory.getAssetFactory().duplicateAssetAndMetadata("Copy", original, CTX);
		assertEquals("a2", copy.getId().getAssetId());

		// The duplicate's XML is written into the job's root directory as the job id plus .xml,
		// here 88.xml, and that absolute path goes into performLegacyImportJob.
		File xml = new File(tmp.getRoot(), "88.xml");
		assertTrue(xml.exists());
		assertEquals(xml.getAbsolutePath(), ((ImportJob) DamServer.lastCall("performLegacyImportJob").args[0]).getImportXmlFilePath());
		String text = new String(java.nio.file.Files.readAllBytes(xml.toPath()), "UTF-8");
		// The copy is written with CONTENT_TYPE SHORTCUT, one of the two content types registered
		// by PrivozaFixture.reset.
		assertTrue(text, text.contains("NAME=\"Copy\"") && text.contains("CONTENT_TYPE=\"SHORTCUT\"") && text.contains("MODEL_ID=\"7\""));
		assertTrue(text, text.contains("SEC_POLICY_ID=\"4\""));
		// The file is a valid asset file (Tasset.dtd of the settings home).
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// This is a validating parse. The DefaultHandler.error override rethrows, so a DTD
		// violation, which SAX would otherwise only report, fails the test.
		factory.setValidating(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// TassetDtdResolver supplies Tasset.dtd for the DOCTYPE, so the written file can be
		// validated.
		builder.setEntityResolver(new TassetDtdResolver());
		builder.setErrorHandler(new DefaultHandler() {
			@Override
			public void error(SAXParseException e) throws SAXParseException {
				throw e;
			}
		});
		builder.parse(xml);
		// The source's properties reach the copy through saveFieldedMetadata, called for the new
		// asset a2.
		assertEquals("a2", DamServer.lastCall("saveFieldedMetadata").args[0]);
	}
}
