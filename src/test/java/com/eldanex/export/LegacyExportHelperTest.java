/*
 * Runs LegacyExportHelper.exportExportList. It turns an older-format export list and preference
 * info into an ExportList and an ExportRequest, has DamServer perform the export, and describes
 * the resulting files in an ExportExportListReply. The result helper builds a real directory so
 * file sizes and locations can be read back. The second test maps a legacy post-process number to
 * the zip transformer, and the XML file then drops out of the reply.
 */
package com.eldanex.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eldanex.content.FileExtension;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.legacy.LegacyExportHelper;
import com.eldanex.transformer.TransformerConstants;

import evsara.admin.security.TSecCtx;
import evsara.prodmgmt.assembler.ExportExportListReply;
import evsara.prodmgmt.assembler.ExportListInfo;
import evsara.prodmgmt.assembler.ItemInfo;
import evsara.prodmgmt.assembler.PostProcess;
import evsara.prodmgmt.assembler.PrefInfo;
import standin.server.Call;
import standin.server.DamServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LegacyExportHelperTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final TSecCtx secCtx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");

	/**
	 * Builds one UOI item pointing at asset a1, latest version, in a non-public list with id 3
	 * named list. The exported ExportList keeps that name and a single element.
	 */
	private evsara.prodmgmt.assembler.ExportList legacyList() {
		ExportListInfo info = new ExportListInfo();
		info.setId(3);
		info.setName("list");
		info.setIsPublic("N");
		ItemInfo item = new ItemInfo();
		item.setType("UOI");
		item.setUoiId("a1");
		item.setIsLatestVersion("Y");
		evsara.prodmgmt.assembler.ExportList list = new evsara.prodmgmt.assembler.ExportList();
		list.setExportListInfo(info);
		list.setItemInfo(new ItemInfo[] {item});
		return list;
	}

	/**
	 * photo.jpg is written with 1025 bytes and export.xml with 10. b.dat is listed as exported but
	 * never written, so there is no file for it on disk.
	 */
	private ExportResult result(File dir) throws Exception {
		new File(dir, "a").mkdirs();
		Files.write(new File(dir, "a/photo.jpg").toPath(), new byte[1025]);
		Files.write(new File(dir, "export.xml").toPath(), new byte[10]);
		ExportResult result = new ExportResult();
		result.setExportDir(dir);
		result.setExportNamedContentArea("EXPORT");
		result.setExportRelativeDir("job3");
		result.setXmlRelativePath("export.xml");
		result.setExportedContentPaths(Arrays.asList("a/photo.jpg", "b.dat"));
		return result;
	}

	@Test
	public void legacyExportListIsExportedAndItsFilesDescribed() throws Exception {
		DamServer.reset();
		File dir = tmp.newFolder("export");
		DamServer.answer("performLegacyExport", result(dir));
		DamServer.answer("retrieveAllFileExtensions", Collections.singletonMap("jpg", new FileExtension("jpg", "image/jpeg")));
		PrefInfo prefs = new PrefInfo();
		// With whatToExport set to 1, the request checked below has master content on.
		prefs.setWhatToExport(1);

		ExportExportListReply reply = new LegacyExportHelper().exportExportList(legacyList(), prefs, secCtx);
		assertEquals(0, reply.getStatMsg().getStatNum());
		// The XML path comes first, followed by the content paths in the order ExportResult lists
		// them.
		assertArrayEquals(new String[] {"export.xml", "a/photo.jpg", "b.dat"}, reply.getFileLocations());
		// Only jpg is known to retrieveAllFileExtensions, so the XML file and b.dat fall back to
		// application/octet-stream.
		assertArrayEquals(new String[] {"application/octet-stream", "image/jpeg", "application/octet-stream"}, reply.getMimeTypes());
		// The sizes fit rounding up to 1024-byte units: 10 bytes gives 1, 1025 bytes gives 2, and
		// the absent b.dat gives 0.
		assertArrayEquals(new int[] {1, 2, 0}, reply.getFileSizes());
		// The named area directory is the absolute path of the export directory set on the result.
		assertEquals(dir.getAbsolutePath(), reply.getNamedAreaDirectory());

		Call c = DamServer.lastCall("performLegacyExport");
		ExportList exported = (ExportList) c.args[0];
		assertEquals("list", exported.getName());
		assertEquals(1, exported.getElementList().size());
		ExportRequest request = (ExportRequest) c.args[1];
		assertEquals(true, request.getContentRequest().isExportMasterContent());
		// These preferences build no link request, so the request's link part is null.
		assertNull(request.getLinkRequest());
	}

	@Test
	public void zipPostProcessLeavesTheXmlOut() throws Exception {
		DamServer.reset();
		Map<Integer, TeamsIdentifier> transformers = new HashMap<Integer, TeamsIdentifier>();
		// Legacy post-process number 8 maps to the zip compression transformer.
		transformers.put(8, TransformerConstants.TRANSFORMER_ID__ZIP_COMPRESSION);
		DamServer.answer("retrieveLegacyTransformerIdMap", transformers);
		DamServer.answer("performLegacyExport", result(tmp.newFolder("export")));
		PrefInfo prefs = new PrefInfo();
		prefs.setWhatToExport(1);
		// The -9 argument travels with post-process 8. The reply then lists only the content
		// paths, without export.xml.
		prefs.setPostProcesses(new PostProcess[] {new PostProcess(8, new String[] {"-9"})});

		ExportExportListReply reply = new LegacyExportHelper().exportExportList(legacyList(), prefs, secCtx);
		assertArrayEquals(new String[] {"a/photo.jpg", "b.dat"}, reply.getFileLocations());
	}
}
