/*
 * Converts between the older build-list format and ExportList in both directions through
 * LegacyExportListHelper. Saving maps each numeric transformer id to a TeamsIdentifier through the
 * map DamServer returns, splits the argument string, and carries per-content-type transformer
 * defaults. An unmapped default transformer id makes the save return an error status instead of
 * throwing. Reading back fetches the export list and its assets and fills the build-list elements
 * with names and content types, and it returns an error status when no list is found.
 */
package com.eldanex.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.legacy.LegacyExportListHelper;
import com.eldanex.transformer.TransformerArguments;

import evsara.admin.security.TSecCtx;
import evsara.common.xdr.StatMsg;
import evsara.prodmgmt.builder.BuildList;
import evsara.prodmgmt.builder.BuildListDetailResult;
import evsara.prodmgmt.builder.BuildListElement;
import evsara.prodmgmt.builder.BuildListTransformerDefault;
import standin.server.DamServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class LegacyExportListHelperTest {

	private final TSecCtx secCtx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");

	@Before
	public void setUp() {
		DamServer.reset();
		// Only legacy transformer number 5 is mapped, to T5. Both element and default transformer
		// ids are looked up in this map.
		DamServer.answer("retrieveLegacyTransformerIdMap", Collections.singletonMap(5, new TeamsIdentifier("T5")));
	}

	/**
	 * transformerId sets only the default transformer for BITMAP content. The element always uses
	 * 5, so passing 6 leaves just the default unmapped.
	 */
	private static BuildList buildList(int transformerId) {
		BuildListElement element = new BuildListElement();
		element.setElementType("UOI");
		element.setUoiId("a1");
		element.setIsLatestVersion("Y");
		element.setTransformerId(5);
		element.setTransformerArgs("-q 80");
		// The list is built with id 0, and the ExportList saved from it below has a null id and is
		// public.
		BuildList list = new BuildList(0, "list", null, null, "user1", "Y", "NEW", "d", "n",
				new BuildListElement[] {element},
				new BuildListTransformerDefault[] {new BuildListTransformerDefault(transformerId, "BITMAP", "-x")});
		return list;
	}

	@Test
	public void buildListIsSavedAsExportList() throws Exception {
		DamServer.answer("saveExportList", new TeamsNumberIdentifier(9L));
		StatMsg status = new LegacyExportListHelper().saveThisBuildList(buildList(5), secCtx);
		assertEquals(0, status.getStatNum());

		ExportList saved = (ExportList) DamServer.lastCall("saveExportList").args[0];
		assertNull(saved.getId());
		assertEquals("list", saved.getName());
		assertTrue(saved.isPublic());
		AssetExportElement element = (AssetExportElement) saved.getElementList().get(0);
		assertEquals(new AssetIdentifier("a1"), element.getAssetId());
		assertTrue(element.isUseLatestVersion());
		assertEquals(new TeamsIdentifier("T5"), element.getExportTransformer().getTransformerId());
		// The argument string -q 80 is split on the space into two tokens.
		assertEquals(Arrays.asList("-q", "80"), element.getExportTransformer().getArguments());
		// Defaults are keyed by content type, here BITMAP, and carry -x as their argument list.
		TransformerArguments defaults = saved.getDefaultAssetTransformerMap().get("BITMAP");
		assertEquals(Arrays.asList("-x"), defaults.getArguments());

		// Default transformer 6 is absent from the map, so the save fails with status number
		// 1049076 and the invalid-exportlist-config message id.
		StatMsg refused = new LegacyExportListHelper().saveThisBuildList(buildList(6), secCtx);
		assertEquals(1049076, refused.getStatNum());
		assertEquals("message.error.export.invalid-exportlist-config", refused.getStatStr());
	}

	@Test
	public void exportListIsReadBackAsBuildList() throws Exception {
		ExportList list = new ExportList("list", false, "d", "n");
		list.setId(new TeamsNumberIdentifier(9L));
		list.setElementList(Arrays.<ExportElement>asList(new AssetExportElement(new AssetIdentifier("a1"))));
		// The list is answered with one asset element for a1, and retrieveAssets supplies that
		// asset's name and content type.
		DamServer.answer("retrieveExportListById", new ExportList[] {list});
		Asset asset = new Asset(new AssetIdentifier("a1"));
		asset.setName("photo.jpg");
		asset.setContentType("BITMAP");
		DamServer.answer("retrieveAssets", new Asset[] {asset});

		BuildListDetailResult result = new LegacyExportListHelper().retrieveDetailForBuildList(9, "user1", "Y", secCtx);
		// The Y argument reaches retrieveExportListById as Boolean.TRUE in its second position.
		assertEquals(Boolean.TRUE, DamServer.lastCall("retrieveExportListById").args[1]);
		BuildList back = result.getBuildList();
		// The numeric id 9 of the TeamsNumberIdentifier comes back as the build-list id.
		assertEquals(9, back.getId());
		assertEquals("N", back.getIsPublic());
		BuildListElement element = back.getBlElements()[0];
		assertEquals("UOI", element.getElementType());
		assertEquals("photo.jpg", element.getName());
		assertEquals("BITMAP", element.getUoiContentType());

		// An empty array answer means no list with that id, giving status number 1048684 instead
		// of a result.
		DamServer.answer("retrieveExportListById", new ExportList[0]);
		assertEquals(1048684, new LegacyExportListHelper().retrieveDetailForBuildList(9, "user1", "N", secCtx).getStatNum());
	}
}
