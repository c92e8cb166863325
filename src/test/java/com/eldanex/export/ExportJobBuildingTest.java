/*
 * Exercises ExportJobBuilder, which collects per-asset export settings, link-type choices and
 * flags and turns them into an ExportList and an ExportRequest. It also covers the ExportUtil
 * helpers that split and join transformer argument strings. Both getters refuse a builder that has
 * no assets. The last test checks the URLs two generators build after DamServer is reset.
 */
package com.eldanex.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.util.ExportUtil;
import com.eldanex.transformer.TransformerArguments;

import standin.server.DamServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ExportJobBuildingTest {

	@Test
	public void builtJobGivesExportListAndRequest() throws Exception {
		ExportJobBuilder builder = new ExportJobBuilder();
		// The double space between -w and 100 is dropped when parsing, giving four tokens that
		// join back with single spaces.
		TransformerArguments resize = new TransformerArguments(new TeamsIdentifier("RESIZE"), ExportUtil.parseTransformerArgumentsString("-w  100 -h 50"));
		TransformerArguments crop = new TransformerArguments(new TeamsIdentifier("CROP"), null);
		// Asset a1 gets master content and two transformers. The first one, resize, becomes the
		// element's export transformer.
		builder.addAssetExportInformation(new AssetIdentifier("a1")).setExportMasterContent(true)
				.addTransformerArguments(resize).addTransformerArguments(crop);
		builder.addAssetExportInformation(new AssetIdentifier("a2")).addSubFiles(new TeamsIdentifier("s1"));
		TeamsIdentifier linkType = new TeamsIdentifier("L1");
		builder.addLinkTypeIdentifier(linkType);
		builder.setLinkLevel(2);
		builder.setIncludeManifestInXML(true);

		ExportList list = builder.getExportList();
		// Two assets yield three elements, and the a2 element carrying sub-file s1 sits at index
		// 2.
		assertEquals(3, list.getElementList().size());
		AssetExportElement first = (AssetExportElement) list.getElementList().get(0);
		assertSame(resize, first.getExportTransformer());
		assertTrue(first.isIncludeOriginalContentIfTransformed());
		assertEquals(Arrays.asList(new TeamsIdentifier("s1")),
				((AssetExportElement) list.getElementList().get(2)).getSubfilesContentIdsToExport());
		assertEquals(Arrays.asList("-w", "100", "-h", "50"), resize.getArguments());
		assertEquals("-w 100 -h 50", ExportUtil.buildTransformerArgsString(resize.getArguments()));

		ExportRequest request = builder.getExportRequest();
		assertTrue(request.getContentRequest().isExportMasterContent());
		// Supporting content comes out on even though only master content was set, while preview
		// content stays off.
		assertTrue(request.getContentRequest().isExportSupportingContent());
		assertFalse(request.getContentRequest().isExportPreviewContent());
		assertArrayEquals(new TeamsIdentifier[] {linkType}, request.getLinkRequest().getLinkTypesToTraverse());
		assertEquals(Integer.valueOf(2), request.getLinkRequest().getNumberOfLinkIterations());

		// Turning on all link types makes the type list null, even though L1 was added earlier.
		builder.setAllLinkTypes(true);
		assertNull(builder.getExportRequest().getLinkRequest().getLinkTypesToTraverse());
	}

	@Test
	public void aJobWithoutAssetsIsRefused() {
		// The loop runs once for each getter, so both are shown to throw the same NO ASSET
		// INFORMATION PROVIDED message on an empty builder.
		for (int i = 0; i < 2; i++) {
			try {
				ExportJobBuilder builder = new ExportJobBuilder();
				if (i == 0) {
					builder.getExportList();
				}
				else {
					builder.getExportRequest();
				}
				fail("no assets");
			}
			catch (BaseTeamsException expected) {
				assertEquals("NO ASSET INFORMATION PROVIDED", expected.getMessageId());
			}
		}
		// Empty input to the parser and null input to the joiner both give null, not an empty list
		// or string.
		assertNull(ExportUtil.parseTransformerArgumentsString(""));
		assertNull(ExportUtil.buildTransformerArgsString(null));
	}

	@Test
	public void exportUrlsComeFromPreferences() {
		DamServer.reset();
		// After reset the generators give these fixed URLs, with the slashes in the p parameter
		// percent-encoded as %2F.
		assertEquals("http://localhost:8080/otmm/ux-html/?p=collection%2Furl_selection%2F",
				new AssetExportURLGeneratorImpl().createURL());
		assertEquals("http://127.0.0.1:8443/filexfer.jsp?ID=", new ShareAssetDeliveryURLGenerator().createURL());
	}
}
