/*
 * Checks AssetXmlWriter by round trip: assets built in memory are written to a file, the file is
 * searched for the HIERARCHY element, and it is parsed back with AssetXmlParser.
 * ContainerNodeBuilder supplies the folder tree by asking ContainerServices for the children of
 * each selected folder. Those answers come from DamServer, or from an override in the paging test.
 * The other tests check that an asset listed twice is written once and that child ids are fetched
 * in batches.
 */
package com.eldanex.xml.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.container.Container;
import com.eldanex.container.services.ContainerServices;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.AssetExportElement;
import com.eldanex.export.ExportAsset;
import com.eldanex.export.legacy.ExportConstants;
import com.eldanex.links.Link;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.security.SecuritySession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jdom.Document;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * Export of assets, links and the folder tree to an asset file that the parser reads back.
 */
public class AssetXmlWriterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	/**
	 * Builds an asset with a Name field in UOIS.NAME and a master content path under the temporary
	 * root. The content file itself is not created here; only its path is written.
	 */
	private Asset asset(String id, String name, String fileName, String mimeType) {
		Asset asset = new Asset(new AssetIdentifier(id));
		asset.setName(name);
		asset.setLegacyModelId(1);
		MetadataField nameField = new MetadataField(new TeamsIdentifier("F.NAME"), "Name");
		nameField.setTableName("UOIS");
		nameField.setColumnName("NAME");
		nameField.setValue(name);
		MetadataCollection metadata = new MetadataCollection();
		metadata.addMetadataElement(nameField);
		asset.setMetadata(metadata);
		ContentInfo master = new ContentInfo();
		master.setContentPath(new File(tmp.getRoot(), fileName).getAbsolutePath());
		master.setMimeType(mimeType);
		AssetContentInfo content = new AssetContentInfo();
		content.setMasterContent(master);
		asset.setAssetContentInfo(content);
		return asset;
	}

	@Test
	public void exportedFileIsReadBackWithContentLinksAndFolderTree() throws Exception {
		List<Asset> assets = Arrays.asList(asset("a1", "one", "my photo.jpg", "image/jpeg"), asset("a2", "two", "doc.pdf", "application/pdf"));
		// Link from a1 to a2. Its sequence 2 is checked again after the file is read back.
		Link link = new Link(new TeamsIdentifier("a1"), new TeamsIdentifier("a2"), new TeamsIdentifier("RELATED"));
		link.setSequence(2);

		Container folder = new Container(new AssetIdentifier("f1"));
		folder.setName("Folder");
		// retrieveAssets returns folder f1, and getChildrenIds lists a1 and x9. x9 is not among
		// the exported assets, so only a1 appears under the folder in the expected HIERARCHY.
		DamServer.answer("retrieveAssets", new Asset[] { folder });
		DamServer.answer("getChildrenIds", Arrays.asList(new TeamsIdentifier("a1"), new TeamsIdentifier("x9")));
		ContainerNodeBuilder builder = new ContainerNodeBuilder(ContainerServices.getInstance());
		// Makes f1 the one container the tree is built for.
		builder.setSelectedContainerIds(Collections.singletonList(new TeamsIdentifier("f1")));
		List<ContainerNode> tree = builder.constructContainerHeirarchFromAssets(assets, session);

		File xml = tmp.newFile("export.xml");
		AssetXmlWriter.writeAssetXmlForExport(assets, Collections.singletonList(link), tree, ExportConstants.EXPORT_OUTPUT_MODE.BOTH, xml, "export");
		String text = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8);
		// Whitespace between tags is removed first, so the check does not depend on the writer's
		// indentation. The full text serves as the failure message.
		assertTrue(text, text.replaceAll(">\\s+<", "><").contains("<HIERARCHY><ContainerNode UOI_ID=\"f1\"><Name>Folder</Name><AssetNode UOI_ID=\"a1\">one</AssetNode></ContainerNode></HIERARCHY>"));

		List<Asset> read = AssetXmlParser.parseAssetXml(xml, false, session);
		assertEquals(2, read.size());
		// The writer keeps the asset id, so parsing returns a1 first, in export order.
		assertEquals("a1", read.get(0).getAssetId().asString());
		assertEquals("one", read.get(0).getName());
		// The space in "my photo.jpg" must survive the trip through the entity system id.
		assertEquals(new File(tmp.getRoot(), "my photo.jpg").getAbsolutePath(), read.get(0).getAssetContentInfo().getMasterContent().getContentPath());
		assertEquals("application/pdf", read.get(1).getAssetContentInfo().getMasterContent().getMimeType());
		Link readLink = read.get(0).getLinks().getAllLinksFromSource()[0];
		assertEquals(new TeamsIdentifier("a2"), readLink.getLinkDestinationId());
		assertEquals(2, readLink.getSequence());
	}

	@Test
	public void assetListedTwiceIsExportedOnceInMetadataMode() throws Exception {
		// Both export entries refer to the same asset a1, and one of them asks for all subfiles,
		// including a supporting sidecar file. In METADATA mode the document must still hold a
		// single ASSET element.
		Asset photo = asset("a1", "one", "my photo.jpg", "image/jpeg");
		ContentInfo sidecar = new ContentInfo();
		sidecar.setContentPath(new File(tmp.getRoot(), "my photo.xmp").getAbsolutePath());
		photo.getAssetContentInfo().setSupportingContent(new ContentInfo[] { sidecar });
		AssetExportElement withSubfiles = new AssetExportElement(photo.getAssetId());
		withSubfiles.setIncludeAllSubfiles(true);
		List<ExportAsset> exportAssets = Arrays.asList(new ExportAsset(photo.getAssetId(), new AssetExportElement(photo.getAssetId())),
				new ExportAsset(photo.getAssetId(), withSubfiles));
		exportAssets.get(0).setAsset(photo);
		exportAssets.get(1).setAsset(photo);

		// Null links and tree. constructAssetXmlForExport only builds the JDOM document, so no
		// file is needed.
		Document doc = AssetXmlWriter.constructAssetXmlForExport(exportAssets, null, null, "export", ExportConstants.EXPORT_OUTPUT_MODE.METADATA);
		assertEquals(1, doc.getRootElement().getChild("ASSETS").getChildren("ASSET").size());
	}

	@Test
	public void folderChildrenArePagedByBatchSize() throws Exception {
		final List<TeamsIdentifier> children = Arrays.<TeamsIdentifier>asList(new AssetIdentifier("a1"), new AssetIdentifier("a2"),
				new AssetIdentifier("a3"), new AssetIdentifier("a4"), new AssetIdentifier("a5"));
		final List<String> pages = new java.util.ArrayList<String>();
		// Overrides ContainerServices so that each page request is recorded as "start+count". Each
		// request is answered with a sublist clamped to the five children, so a start past the end
		// gives an empty list.
		ContainerServices paging = new ContainerServices() {
			public List<TeamsIdentifier> getChildrenIds(TeamsIdentifier parentId, int startIndex, int count, SecuritySession s) {
				pages.add(startIndex + "+" + count);
				return children.subList(Math.min(startIndex, children.size()), Math.min(startIndex + count, children.size()));
			}
		};
		ContainerNodeBuilder builder = new ContainerNodeBuilder(paging) {
			{
				// Batch size 2 over five children: pages 0+2 and 2+2 return two ids each, and 4+2
				// returns only a5. No request at 6 follows, so the short page ends the paging,
				// with three requests and five child nodes.
				setBatchSize(2);
			}
		};
		List<Asset> assets = new java.util.ArrayList<Asset>();
		// The folder comes first, followed by the five children as plain assets, so each child id
		// matches an exported asset.
		assets.add(new Container(new AssetIdentifier("f1")));
		for (TeamsIdentifier id : children) {
			assets.add(new Asset((AssetIdentifier) id));
		}
		List<ContainerNode> tree = builder.constructContainerHeirarchFromAssets(assets, session);
		assertEquals(Arrays.asList("0+2", "2+2", "4+2"), pages);
		assertEquals(5, tree.get(0).getAssets().size());
	}
}
