/*
 * Drives the ImportEngine from ConnectionMgr with answers registered on DamServer, then inspects
 * the arguments DamServer recorded. A local import creates a job and performs it. It then turns
 * the successful asset ids into a result set, whose id and size form the ImportResult. An XML
 * import submits a job whose content directory is made relative to the Teams home. The import
 * configuration is built from the mime types, and a video clip is passed on as given.
 */
package evsara.imprt.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.content.MimeType;
import com.eldanex.content.MimeTypes;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.video.VideoClip;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.admin.security.TSecCtx;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.TeamsEngine;
import evsara.imprt.data.ImportResult;
import evsara.imprt.xdr.content.ImportConfig;
import standin.server.DamServer;

/**
 * The import engine as ConnectionMgr hands it out, through the import, asset, content and video
 * facades to the server stand-in.
 */
public class ImportEngineTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportEngine engine;

	@Before
	public void setUp() {
		DamServer.reset();
		TSecCtx ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		engine = (ImportEngine) ConnectionMgr.getConnection(TeamsEngine.IMPORT_ENGINE, ctx).getEngine();
	}

	@Test
	public void localImportRunsAJobAndCollectsTheAssets() throws Exception {
		ImportJob created = new ImportJob();
		created.setImportJobId(new TeamsNumberIdentifier(17L));
		// The answers cover the three server calls of a local import, in order: job creation gives
		// id 17, the import reports two assets, and the result set gets id 300.
		DamServer.answer("createImportJob", created);
		AssetImportResult imported = new AssetImportResult();
		Map<String, AssetIdentifier> ids = new LinkedHashMap<String, AssetIdentifier>();
		ids.put("a", new AssetIdentifier("A1"));
		ids.put("b", new AssetIdentifier("A2"));
		imported.setSuccessfulAssetIdMap(ids);
		DamServer.answer("performLegacyImportJob", imported);
		DamServer.answer("createAssetIdResultSet", new TeamsNumberIdentifier(300L));

		// The file itself is never created; only its path is used, and its parent folder becomes
		// the root content directory.
		File xml = new File(tmp.newFolder("work"), "assets.xml");
		ImportResult result = engine.localImport(xml.getPath());
		assertEquals(300, result.getSetId());
		// The set count of 2 comes from the two entries of the successful asset map.
		assertEquals(2, result.getSetIdCount());
		ImportJob job = (ImportJob) DamServer.lastCall("performLegacyImportJob").args[0];
		assertEquals(new TeamsNumberIdentifier(17L), job.getImportJobId());
		assertEquals(xml.getParent(), job.getRootContentDirectory());
		// The map keeps insertion order, a then b, so the array passed to the result set holds A1
		// then A2.
		assertEquals(Arrays.asList(new AssetIdentifier("A1"), new AssetIdentifier("A2")),
				Arrays.asList((Object[]) DamServer.lastCall("createAssetIdResultSet").args[0]));

		// A result set id of 0 makes the ImportResult invalid.
		DamServer.answer("createAssetIdResultSet", new TeamsNumberIdentifier(0L));
		assertFalse(engine.localImport(xml.getPath(), 18, "/elsewhere").isValid());
		// The three-argument form passes "/elsewhere" through as the root content directory, in
		// place of the file's parent.
		assertEquals("/elsewhere", ((ImportJob) DamServer.lastCall("performLegacyImportJob").args[0]).getRootContentDirectory());
	}

	@Test
	public void xmlImportSubmitsTheJobWithAPathRelativeToTeamsHome() throws Exception {
		String home = com.eldanex.common.SystemProperty.getTeamsHome();
		// An empty ManagedDirectory is registered for the lookup by job id that the XML import
		// makes.
		DamServer.answer("retrieveManagedDirectoryByJobId", new com.eldanex.manageddirectory.ManagedDirectory());
		// The first argument, 21, becomes the job id.
		engine.performXMLImport(21, "/in/assets.xml", home + File.separator + "work", false);
		ImportJob job = (ImportJob) DamServer.lastCall("submitImportJob").args[0];
		assertEquals(new TeamsNumberIdentifier(21L), job.getImportJobId());
		// The content directory lies under the Teams home, so only the part after the home is
		// kept: home plus "work" becomes "work".
		assertEquals("work", job.getRootContentDirectory());
		// The job goes out with stripping of XML processing instructions turned off, matching the
		// false argument.
		assertFalse(job.isStripXmlProcessingInstructions());
	}

	@Test
	public void importConfigAndVideoClips() throws Exception {
		MimeType jpeg = new MimeType();
		jpeg.setMimeTypeName("image/jpeg");
		jpeg.setContentType("BITMAP");
		jpeg.setLegacyId(4);
		DamServer.answer("retrieveAllMimeTypes", new MimeTypes(Arrays.asList(jpeg)));
		ImportConfig config = engine.getImportConfig();
		// Each MimeType becomes an entry of the config's mime info list, carrying its name and
		// legacy id.
		assertEquals("image/jpeg", config.getMimeInfoList()[0].getMimeTypeName());
		assertEquals(4, config.getMimeInfoList()[0].getLegacyId());

		AssetIdentifier clipId = new AssetIdentifier("C1");
		DamServer.answer("createClip", clipId);
		VideoClip clip = new VideoClip();
		// importVideoClip returns the id from createClip and passes the clip object itself to the
		// server, as assertSame on the recorded argument shows.
		assertSame(clipId, engine.importVideoClip(clip, Collections.<SecurityPolicy> emptyList()));
		assertSame(clip, DamServer.lastCall("createClip").args[0]);
	}
}
