/*
 * Tests AssetUtil and AssetRenditionHelper against answers set on DamServer. loadAssetContentInfo
 * asks the server only for assets still lacking content info and sets each answer onto its asset.
 * copyAssetData merges metadata, security policies and links from source into destination by the
 * rules the copy tests pin down. hasPDFPreview runs a search for the ids, reads ids back from its
 * result set and keeps those whose access descriptor grants preview, while retrievePDFPreview
 * returns the bytes of the rendition's PDF preview content.
 */
package com.eldanex.asset.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.metadata.services.AssetRenditionHelper;
import com.eldanex.common.MetadataFieldConstants;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.RenditionContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.links.LinkCollection;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * AssetUtil's loading and copying rules and AssetRenditionHelper's PDF preview checks, against
 * the server stand-in.
 */
public class AssetUtilTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	/**
	 * The id doubles as the field name; the table matters to copying, since in the copy test the
	 * UOIS fields are not copied and the others are.
	 */
	private static MetadataField field(String id, String table, String column, String value) {
		MetadataField f = new MetadataField(new TeamsIdentifier(id), id);
		f.setTableName(table);
		f.setColumnName(column);
		f.setValue(value);
		return f;
	}

	@Test
	public void contentInfoIsLoadedOnlyForAssetsWithoutIt() throws Exception {
		Asset loaded = new Asset(new AssetIdentifier("a1"));
		AssetContentInfo existing = new AssetContentInfo();
		loaded.setAssetContentInfo(existing);
		Asset missing = new Asset(new AssetIdentifier("a2"));
		AssetContentInfo fetched = new AssetContentInfo();
		AssetIdMap<AssetContentInfo> answer = new AssetIdMap<AssetContentInfo>();
		answer.putAssetIdAndAssociatedObject(new AssetIdentifier("a2"), fetched);
		DamServer.answer("retrieveAssetContentInfo", answer);

		// Only a2 has no content info, so the request must hold just a2, and a1 keeps the object
		// it already had.
		AssetUtil.loadAssetContentInfo(new Asset[] { loaded, missing }, false, session);
		assertArrayEquals(new AssetIdentifier[] { new AssetIdentifier("a2") }, (AssetIdentifier[]) DamServer.lastCall("retrieveAssetContentInfo").args[0]);
		assertSame(existing, loaded.getAssetContentInfo());
		assertSame(fetched, missing.getAssetContentInfo());
	}

	@Test
	public void copyKeepsTheDestinationsNameCoreFieldsAndExistingValues() throws Exception {
		Asset source = new Asset(new AssetIdentifier("src"));
		MetadataCollection sourceMeta = new MetadataCollection();
		sourceMeta.addMetadataElement(field(MetadataFieldConstants.STR_METADATA_FIELD_ID__ASSET_NAME, "UOIS", "NAME", "source name"));
		sourceMeta.addMetadataElement(field("F.VERSION", "UOIS", "VERSION", "3"));
		sourceMeta.addMetadataElement(field("F.CITY", "CITIES", "CITY", "Oslo"));
		sourceMeta.addMetadataElement(field("F.TITLE", "TITLES", "TITLE", "Source title"));
		source.setMetadata(sourceMeta);
		source.setSecurityPolicyList(new ArrayList<SecurityPolicy>(Arrays.asList(new SecurityPolicy(new TeamsNumberIdentifier(1L)),
				new SecurityPolicy(new TeamsNumberIdentifier(2L)))));
		LinkCollection links = new LinkCollection(new AssetIdentifier("src"));
		Link link = new Link(new AssetIdentifier("src"), new AssetIdentifier("other"), new TeamsIdentifier("RELATED"));
		link.setSequence(4);
		links.addLink(link);
		source.setLinks(links);

		Asset dest = new Asset(new AssetIdentifier("dst"));
		MetadataCollection destMeta = new MetadataCollection();
		destMeta.addMetadataElement(field("F.TITLE", "TITLES", "TITLE", "Own title"));
		dest.setMetadata(destMeta);
		dest.setSecurityPolicyList(new ArrayList<SecurityPolicy>(Collections.singletonList(new SecurityPolicy(new TeamsNumberIdentifier(2L)))));

		AssetUtil.copyAssetData(source, dest);

		// The destination already had a title, so the source title does not overwrite it; the city
		// was absent and is copied.
		assertEquals("Own title", destMeta.getValueForField(new TeamsIdentifier("F.TITLE")).getStringValue());
		assertEquals("Oslo", destMeta.getValueForField(new TeamsIdentifier("F.CITY")).getStringValue());
		// VERSION and the asset name both sit in table UOIS and are left out of the copy.
		assertNull(destMeta.findElementById(new TeamsIdentifier("F.VERSION")));
		assertNull(destMeta.findElementById(MetadataFieldConstants.METADATA_FIELD_ID__ASSET_NAME));
		// Source policies 1 and 2 merged into the destination's 2 give two entries, so the
		// duplicate 2 is not added again.
		assertEquals(2, dest.getSecurityPolicyList().size());
		// The copied link is re-sourced to the destination while keeping its target and sequence
		// 4.
		Link copied = dest.getLinks().getAllLinksFromSource()[0];
		assertEquals(new AssetIdentifier("dst"), copied.getLinkSourceId());
		assertEquals(new TeamsIdentifier("other"), copied.getLinkDestinationId());
		assertEquals(4, copied.getSequence());
	}

	@Test
	public void copyAddsPoliciesToADestinationWhosePoliciesCameAsAnArray() {
		Asset source = new Asset(new AssetIdentifier("src"));
		source.setSecurityPolicies(new SecurityPolicy[] { new SecurityPolicy(new TeamsNumberIdentifier(1L)) });
		Asset dest = new Asset(new AssetIdentifier("dst"));
		dest.setSecurityPolicies(new SecurityPolicy[] { new SecurityPolicy(new TeamsNumberIdentifier(2L)) });
		AssetUtil.copyAssetData(source, dest);
		// The same merge holds when policies were set as arrays: 1 and 2 give length 2.
		assertEquals(2, dest.getSecurityPolicies().length);
	}

	@Test
	public void pdfPreviewsAreOfferedOnlyWithPreviewPermission() throws Exception {
		// A result set with id 77 and two hits; both numbers show up in the read-back call checked
		// below.
		SearchResultSummary summary = new SearchResultSummary(new TeamsNumberIdentifier(77L));
		summary.setHitCount(2);
		DamServer.answer("runAssetSearch", summary);
		DamServer.answer("retrieveAssetIdsFromResultSet", new AssetIdentifier[] { new AssetIdentifier("a1"), new AssetIdentifier("a2") });
		AccessControlDescriptor allowed = new AccessControlDescriptor();
		allowed.setPermission("text.securityPolicy.permission.PreviewViewPermission", true);
		AssetIdMap<AccessControlDescriptor> acds = new AssetIdMap<AccessControlDescriptor>();
		acds.putAssetIdAndAssociatedObject(new AssetIdentifier("a1"), allowed);
		acds.putAssetIdAndAssociatedObject(new AssetIdentifier("a2"), new AccessControlDescriptor());
		DamServer.answer("retrieveAssetAccessControlDescriptors", acds);

		// a3 is not among the ids the search returns, and a2's empty descriptor lacks the preview
		// permission, so only a1 is left.
		Set<?> withPreview = AssetRenditionHelper.hasPDFPreview(new AssetIdentifier[] { new AssetIdentifier("a1"), new AssetIdentifier("a2"),
				new AssetIdentifier("a3") }, session);
		assertEquals(Collections.singleton(new AssetIdentifier("a1")), withPreview);
		// Ids are read back with the result set id 77, then 1, then the hit count 2.
		assertEquals(Arrays.<Object>asList(77, 1, 2), Arrays.asList(DamServer.lastCall("retrieveAssetIdsFromResultSet").args).subList(0, 3));
		// The search is given the number of ids asked about, 3.
		assertEquals(3, DamServer.lastCall("runAssetSearch").args[1]);

		RenditionContentInfo rendition = new RenditionContentInfo();
		ContentInfo pdf = new ContentInfo();
		pdf.setContentBytes("%PDF".getBytes("UTF-8"));
		rendition.setPdfPreviewContent(pdf);
		DamServer.answer("retrieveRenditionContent", rendition);
		// The returned bytes are exactly the content bytes of the rendition's PDF preview.
		assertTrue(Arrays.equals("%PDF".getBytes("UTF-8"), AssetRenditionHelper.retrievePDFPreview(new AssetIdentifier("a1"), session)));
	}
}
