/*
 * Checks AssetXmlParser.parseAssetXmlForImport against asset files written into a temporary
 * folder: one valid file with two ASSET items and a LINK, and files that must be rejected. setUp
 * first registers a metadata model whose UOIS.PO_REFERENCE field matches the attribute used in the
 * files. twoItems builds the valid file with file entities pointing into the temporary folder and
 * query entities that find assets by PO reference. Its link source is a parameter, so the same
 * file can also carry a link from a file entity.
 */
package com.eldanex.xml.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.eldanex.asset.Asset;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.security.SecuritySession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * An asset file with two items and a link, validated against $TEAMS_HOME/data/Tasset.dtd, and a
 * file that breaks the DTD.
 */
public class AssetXmlParserTest {

	/**
	 * Gives each test a fresh folder that is deleted afterwards. Entity paths and expected content
	 * paths are resolved against its root.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		answerDefaultModel();
	}

	/** The server's default model, with the PO_REFERENCE column the asset files use. */
	public static void answerDefaultModel() {
		MetadataModel model = new MetadataModel(new TeamsIdentifier("ELDANEX.MODEL.DEFAULT"), "Default");
		// Legacy id 1 matches MODEL_ID="1" on the UOIS elements written by twoItems.
		model.setLegacyId(1);
		MetadataField poField = new MetadataField(new TeamsIdentifier("F.PO"), "PO reference");
		// Table UOIS and column PO_REFERENCE tie this field to the PO_REFERENCE attribute of the
		// UOIS element. That is why the first asset's only metadata value reads back as P1.
		poField.setTableName("UOIS");
		poField.setColumnName("PO_REFERENCE");
		model.addMetadataElement(poField);
		DamServer.answer("retrieveAllModels", new MetadataModel[] { model });
	}

	/**
	 * Writes the text as UTF-8 and returns the same file, so a caller can pass the result straight
	 * to the parser.
	 */
	static File write(File file, String text) throws Exception {
		Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		w.write(text);
		w.close();
		return file;
	}

	private File twoItems(String linkSource) throws Exception {
		// The absolute root path goes into the entity system ids. The space in the first file name
		// is written as %20, and the test expects it decoded back to "photo one.jpg".
		String dir = tmp.getRoot().getAbsolutePath();
		// TemporaryFolder.newFile fails on a name that already exists, so twoItems can run at most
		// once per test. The processing instruction between the two ASSET elements must not count
		// as an item, hence two assets are expected.
		return write(tmp.newFile("assets.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE TEAMS_ASSET_FILE PUBLIC \"-//TEAMS//DTD asset and link file//EN\" \"Tasset.dtd\" [\n"
				+ "<!ENTITY f1 SYSTEM \"" + dir + "/photo%20one.jpg\" NDATA image_jpeg>\n"
				+ "<!ENTITY t1 SYSTEM \"" + dir + "/thumb.jpg\" NDATA image_jpeg>\n"
				+ "<!ENTITY f2 SYSTEM \"" + dir + "/doc.pdf\" NDATA application_pdf>\n"
				+ "<!ENTITY p1 SYSTEM \"teams:/query-uoi?uois:po_reference:eq:P1\" NDATA teams_query>\n"
				+ "<!ENTITY p2 SYSTEM \"teams:/query-uoi?uois:po_reference:eq:P2\" NDATA teams_query>\n"
				+ "]>\n"
				+ "<TEAMS_ASSET_FILE><ASSETS>\n"
				+ "<ASSET PROPERTY_TEMPLATE_ID=\"TPL1\"><METADATA><UOIS NAME=\"photo one\" MODEL_ID=\"1\" PO_REFERENCE=\"P1\" IMPORT_USER_ID=\"u\">"
				+ "<NODES_FOR_UOIS NODE_ID=\"5\"/><SECURITY_POLICY_UOIS SEC_POLICY_ID=\"2\"/></UOIS></METADATA>"
				+ "<CONTENT><MASTER FILE=\"f1\"><RENDITION FILE=\"t1\" TYPE=\"ELDANEX.RENDITION.THUMB\"/></MASTER></CONTENT></ASSET>\n"
				+ "<?legacy-tool keep?>\n"
				+ "<ASSET UOI_ID=\"A-77\"><METADATA><UOIS NAME=\"doc\" MODEL_ID=\"1\" PO_REFERENCE=\"P2\"/></METADATA>"
				+ "<CONTENT><MASTER FILE=\"f2\"/></CONTENT></ASSET>\n"
				+ "</ASSETS><LINKS><LINK SOURCE=\"" + linkSource + "\" DESTINATION=\"p2\" LINK_TYPE=\"RELATED\" FOLLOW_LATEST=\"Y\" SEQ_NUM=\"3\"/></LINKS>"
				+ "</TEAMS_ASSET_FILE>\n");
	}

	@Test
	public void importParseReadsTwoItemsWithContentMetadataAndLink() throws Exception {
		List<ImportAsset> assets = AssetXmlParser.parseAssetXmlForImport(twoItems("p1"), true, session);
		assertEquals(2, assets.size());

		ImportAsset first = assets.get(0);
		Asset photo = first.getAsset();
		assertEquals("photo one", photo.getName());
		// The local reference id is the PO_REFERENCE value P1, the same value the p1 query entity
		// searches for.
		assertEquals("P1", first.getLocalReferenceId());
		assertEquals(new TeamsIdentifier("TPL1"), first.getMetadataProfileId());
		assertEquals(new File(tmp.getRoot(), "photo one.jpg").getAbsolutePath(), photo.getAssetContentInfo().getMasterContent().getContentPath());
		assertEquals("image/jpeg", photo.getAssetContentInfo().getMasterContent().getMimeType());
		assertEquals(new File(tmp.getRoot(), "thumb.jpg").getAbsolutePath(), photo.getRenditionContent().getThumbnailContent().getContentPath());
		// Index 0 relies on PO_REFERENCE being the only field in the model registered by setUp.
		assertEquals("P1", photo.getMetadata().getAllMetadataFields()[0].getValue().getStringValue());
		assertEquals(new TeamsNumberIdentifier(2L), photo.getSecurityPolicyList().get(0).getId());
		assertEquals(new TeamsNumberIdentifier(5L), photo.getVocabTermList().get(0).getId());

		// The link SOURCE p1 is the query for PO P1, so the link lands on the first asset.
		// DESTINATION p2 comes back as identifier P2.
		Link link = photo.getLinks().getAllLinksFromSource()[0];
		assertEquals(new TeamsIdentifier("P2"), link.getLinkDestinationId());
		assertEquals(new TeamsIdentifier("RELATED"), link.getLinkTypeId());
		assertEquals(3, link.getSequence());

		// UOI_ID on the second ASSET element becomes its check-in asset id.
		assertEquals("A-77", assets.get(1).getCheckinAssetId().asString());
		assertEquals("application/pdf", assets.get(1).getAsset().getAssetContentInfo().getMasterContent().getMimeType());
		// No link has the second asset as its source, so its links stay null rather than an empty
		// container.
		assertNull(assets.get(1).getAsset().getLinks());
	}

	@Test
	public void filesThatBreakTheDtdOrLinkToFilesAreRejected() throws Exception {
		// An ASSET holding only CONTENT and no METADATA fails DTD validation.
		File notValid = write(tmp.newFile("broken.xml"), "<?xml version=\"1.0\"?>\n"
				+ "<!DOCTYPE TEAMS_ASSET_FILE PUBLIC \"-//TEAMS//DTD asset and link file//EN\" \"Tasset.dtd\">\n"
				+ "<TEAMS_ASSET_FILE><ASSETS><ASSET><CONTENT/></ASSET></ASSETS></TEAMS_ASSET_FILE>\n");
		try {
			AssetXmlParser.parseAssetXmlForImport(notValid, false, session);
			fail("an ASSET without METADATA breaks the DTD");
		}
		catch (BaseTeamsException e) {
			assertEquals("message.error.xml.asset.invalid-xml", e.getMessageId());
		}

		try {
			// Same valid file, but with SOURCE set to file entity f1 instead of a query entity.
			// This is reported with the same invalid-xml message id as a DTD error.
			AssetXmlParser.parseAssetXmlForImport(twoItems("f1"), false, session);
			fail("a link from a file entity is not allowed");
		}
		catch (BaseTeamsException e) {
			assertEquals("message.error.xml.asset.invalid-xml", e.getMessageId());
		}
	}
}
