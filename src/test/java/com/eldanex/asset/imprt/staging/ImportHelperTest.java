/*
 * Exercises the import staging path end to end. A job is created through ImportHelper, with
 * DamServer answering the createImportJob call, and files are copied into the job's staging
 * directory. A JAXB-bound upload manifest is validated and written out as upper-case manifest XML,
 * and generateContentInfo turns that manifest plus the staged files into the job's asset XML.
 * AssetXmlParser then reads that asset XML back, so each assertion checks what survives the whole
 * chain.
 */
package com.eldanex.asset.imprt.staging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.UploadManifest;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.xml.asset.AssetXmlParser;
import com.eldanex.xml.asset.AssetXmlParserTest;
import com.eldanex.xml.jaxb.util.JaxbSerializationUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * Import staging: the job and its staging directory, staged files, the manifest and the job's
 * asset file, which the asset parser reads back.
 */
public class ImportHelperTest {

	/**
	 * The rule makes a new empty folder for each test and deletes it afterwards; createJob uses it
	 * as the job's root content directory, so the asset XML and the staging directories land
	 * inside it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SecuritySession session;

	@Before
	public void setUp() {
		// Clears the answers and recorded calls left by earlier tests, so answer and lastCall only
		// see what this test sets up.
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		AssetXmlParserTest.answerDefaultModel();
	}

	/**
	 * The server's answer carries id 42 and the temporary root, and the first test asserts that
	 * ImportHelper derives the asset XML path from both, giving <root>/42.xml.
	 */
	private ImportJob createJob() throws Exception {
		ImportJob answer = new ImportJob();
		answer.setImportJobId(new TeamsNumberIdentifier(42L));
		answer.setRootContentDirectory(tmp.getRoot().getAbsolutePath());
		DamServer.answer("createImportJob", answer);
		return ImportHelper.createImportJob(session);
	}

	/**
	 * Wraps the given master_files elements in the namespaced upload_manifest root and unmarshals
	 * the result with JAXB, so each test writes only the parts it varies.
	 */
	private static UploadManifest manifest(String masterFiles) throws Exception {
		return (UploadManifest) JaxbSerializationUtil.deserializeObjectFromString("<ns:upload_manifest xmlns:ns=\"http://www.vendor.example/api/xsd\">"
				+ masterFiles + "</ns:upload_manifest>", UploadManifest.class);
	}

	@Test
	public void stagedUploadBecomesAManifestAndAnAssetFile() throws Exception {
		ImportJob job = createJob();
		assertEquals(new File(tmp.getRoot(), "42.xml").getAbsolutePath(), job.getImportXmlFilePath());

		// The staging directory is created under the job's root content directory; stageFile then
		// copies each stream into it under the given name, keeping the space and the ampersand.
		File staging = ImportHelper.setupAssetContentStagingDirectory(job, ImportHelper.MULTI_STAGE_ASSET_IMPORT_CONTENT_DIRECTORY);
		ImportHelper.stageFile(new ByteArrayInputStream("jpeg".getBytes(StandardCharsets.UTF_8)), staging, "sea & sky.jpg");
		ImportHelper.stageFile(new ByteArrayInputStream("thumb".getBytes(StandardCharsets.UTF_8)), staging, "sea.thumb.jpg");

		// The first entry names a template, a master file and a preview that were all staged; the
		// second names missing.pdf, which was never staged, and carries an empty attribute
		// element.
		UploadManifest upload = manifest("<master_files><property_template_id>TPL1</property_template_id>"
				+ "<file><file_name>sea &amp; sky.jpg</file_name><mime_type>image/jpeg</mime_type></file>"
				+ "<preview><file_name>sea.thumb.jpg</file_name><mime_type>image/jpeg</mime_type></preview></master_files>"
				+ "<master_files><file><file_name>missing.pdf</file_name><mime_type>application/pdf</mime_type><attribute></attribute></file></master_files>");
		// The manifest is valid because no entry carries a uoi_id, so it does not mix new assets
		// with check-ins.
		assertTrue(ImportHelper.isValidManifest(upload));
		File manifestFile = ImportHelper.generateManifestFile(job, upload);
		String manifestText = new String(Files.readAllBytes(manifestFile.toPath()), StandardCharsets.UTF_8);
		// The ampersand in the file name is escaped again as &amp; when it is written into the
		// FILEPATH attribute.
		assertTrue(manifestText, manifestText.contains("<FILEDATA FILEPATH=\"sea &amp; sky.jpg\" MIMETYPE=\"image/jpeg\"/>"));
		// An empty attribute element still yields an empty FILEATTR attribute rather than being
		// dropped.
		assertTrue(manifestText, manifestText.contains("MIMETYPE=\"application/pdf\" FILEATTR=\"\"/>"));

		// Each manifest file that is not found in the staging directory comes back as a File
		// resolved against that directory, here only missing.pdf.
		List<?> badFiles = ImportHelper.generateContentInfo(job, manifestFile, staging, session);
		assertEquals(1, badFiles.size());
		assertEquals(new File(staging, "missing.pdf"), badFiles.get(0));

		// Only the first entry becomes an asset; the entry whose master file is missing does not
		// appear in the parsed asset XML.
		List<ImportAsset> assets = AssetXmlParser.parseAssetXmlForImport(new File(job.getImportXmlFilePath()), false, session);
		assertEquals(1, assets.size());
		Asset asset = assets.get(0).getAsset();
		// The asset name is unescaped back to the plain ampersand.
		assertEquals("sea & sky.jpg", asset.getName());
		// The property_template_id TPL1 becomes the asset's metadata profile id.
		assertEquals(new TeamsIdentifier("TPL1"), assets.get(0).getMetadataProfileId());
		assertEquals(new File(staging, "sea & sky.jpg").getAbsolutePath(), asset.getAssetContentInfo().getMasterContent().getContentPath());
		// The preview becomes the proxy content path of the same asset rather than a second asset.
		assertEquals(new File(staging, "sea.thumb.jpg").getAbsolutePath(), assets.get(0).getProxyContentFilePath());
	}

	@Test
	public void manifestWritesPreviewBeforeAppleDoubleAsItsDtdDeclares() throws Exception {
		File manifestFile = ImportHelper.generateManifestFile(createJob(), manifest("<master_files><file><file_name>a.psd</file_name></file>"
				+ "<preview><file_name>a.jpg</file_name></preview><apple_double><file_name>._a.psd</file_name></apple_double></master_files>"));
		String manifestText = new String(Files.readAllBytes(manifestFile.toPath()), StandardCharsets.UTF_8);
		// The DTD order puts the preview before the AppleDouble file, so IMAGEPREVIEW must close
		// right before APPLEDOUBLE opens on the next line.
		assertTrue(manifestText, manifestText.contains("</IMAGEPREVIEW>\n<APPLEDOUBLE>"));
	}

	@Test
	public void manifestLinksBecomeLinksBetweenTheImportedAssets() throws Exception {
		ImportJob job = createJob();
		File staging = ImportHelper.setupAssetContentStagingDirectory(job, "content");
		ImportHelper.stageFile(new ByteArrayInputStream("a".getBytes(StandardCharsets.UTF_8)), staging, "page.pdf");
		ImportHelper.stageFile(new ByteArrayInputStream("b".getBytes(StandardCharsets.UTF_8)), staging, "logo.png");
		// The manifest is written directly in the upper-case format, with a UUID on each FILEDATA
		// and a LINKS section that names the source and the target by those UUIDs.
		File manifestFile = new File(staging, "manifest.xml");
		Files.write(manifestFile.toPath(), ("<UPLOAD_MANIFEST>"
				+ "<ASSETDATA><MASTERFILE><FILEDATA FILEPATH=\"page.pdf\" MIMETYPE=\"application/pdf\" UUID=\"00000000-0000-0000-0000-000000000001\"/></MASTERFILE></ASSETDATA>"
				+ "<ASSETDATA><MASTERFILE><FILEDATA FILEPATH=\"logo.png\" MIMETYPE=\"image/png\" UUID=\"00000000-0000-0000-0000-000000000002\"/></MASTERFILE></ASSETDATA>"
				+ "<LINKS><LINK SOURCE_ID=\"00000000-0000-0000-0000-000000000001\" TARGET_ID=\"00000000-0000-0000-0000-000000000002\" LINK_TYPE=\"PLACED_GRAPHIC\"/></LINKS>"
				+ "</UPLOAD_MANIFEST>").getBytes(StandardCharsets.UTF_8));

		// Both files were staged, so the list of missing files is empty.
		assertTrue(ImportHelper.generateContentInfo(job, manifestFile, staging, session).isEmpty());
		List<ImportAsset> assets = AssetXmlParser.parseAssetXmlForImport(new File(job.getImportXmlFilePath()), false, session);
		assertEquals(2, assets.size());
		// The test does not rely on the order of the two parsed assets, so it picks the page asset
		// by name.
		ImportAsset page = assets.get(0).getAsset().getName().equals("page.pdf") ? assets.get(0) : assets.get(1);
		// The manifest link type PLACED_GRAPHIC arrives as the link type id PLACEDGR, and the
		// link's destination is the target's UUID.
		assertEquals(new TeamsIdentifier("PLACEDGR"), page.getAsset().getLinks().getAllLinksFromSource()[0].getLinkTypeId());
		assertEquals(new TeamsIdentifier("00000000-0000-0000-0000-000000000002"), page.getAsset().getLinks().getAllLinksFromSource()[0].getLinkDestinationId());
	}

	@Test
	public void manifestsMustNotMixNewAssetsAndCheckIns() throws Exception {
		// One entry with a uoi_id and one without make the manifest invalid; when every entry has
		// a uoi_id, it passes.
		assertFalse(ImportHelper.isValidManifest(manifest("<master_files><uoi_id>A1</uoi_id></master_files><master_files/>")));
		assertTrue(ImportHelper.isValidManifest(manifest("<master_files><uoi_id>A1</uoi_id></master_files><master_files><uoi_id>A2</uoi_id></master_files>")));
	}
}
