/*
 * Gets a UoiEngine from ConnectionMgr and registers answers on DamServer. It then checks what the
 * engine returns, and which arguments it records, for locking, metadata, previews, links, delete,
 * undelete and purge, the deleted-asset listing and models. Several calls hand the server's object
 * back unchanged, which assertSame proves. Others convert ids and states on the way through.
 */
package evsara.uoi.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.security.SecuritySession;

import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.TeamsEngine;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.link.RelInfo;
import evsara.uoi.engine.link.SrcRelation;
import standin.server.DamServer;

/**
 * The asset (uoi) engine as ConnectionMgr hands it out, through the legacy metadata, asset admin
 * and metadata facades to the server stand-in.
 */
public class UoiEngineTest {

	private TSecCtx ctx;
	private UoiEngine engine;

	@Before
	public void setUp() {
		DamServer.reset();
		ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		engine = (UoiEngine) ConnectionMgr.getConnection(TeamsEngine.UOI_ENGINE, ctx).getEngine();
	}

	@Test
	public void lockMetadataPreviewAndLinks() throws Exception {
		StatMsg ok = new StatMsg(null, 0);
		DamServer.answer("lockAssetAndContent", ok);
		assertSame(ok, engine.lockUoi("A1"));
		assertEquals("A1", DamServer.lastCall("lockAssetAndContent").args[0]);
		// The lock sends the asset id as a plain string, with the engine's own security context
		// object as the second argument.
		assertSame(ctx, DamServer.lastCall("lockAssetAndContent").args[1]);

		UoiMetadata stored = new UoiMetadata();
		DamServer.answer("retrieveAssetMetadata", stored);
		// Given two ids, the engine answers with a single entry, and the last recorded request is
		// for A1.
		assertArrayEquals(new UoiMetadata[] { stored }, engine.getUoiMetadata(new String[] { "A1", "A2" }));
		assertEquals("A1", DamServer.lastCall("retrieveAssetMetadata").args[0]);

		UoiMetadata saved = new UoiMetadata();
		DamServer.answer("saveMetadata", saved);
		assertSame(saved, engine.saveMetadata("A1", new UoiMetadata[] { stored })[0]);
		// saveMetadata returns the server's answer as the first array element and sends the given
		// metadata object as the second argument.
		assertSame(stored, DamServer.lastCall("saveMetadata").args[1]);

		PreviewFiles preview = new PreviewFiles("A1", "image/jpeg", new byte[] { 1 }, "gist");
		DamServer.answer("getPreviewFiles", preview);
		assertSame(preview, engine.getPreviewFiles("A1"));
		// Previews are requested by an AssetIdentifier built from the string id.
		assertEquals(new AssetIdentifier("A1"), DamServer.lastCall("getPreviewFiles").args[0]);

		SrcRelation rel = new SrcRelation("A1", UoiEngine.ITEM_UOI, new RelInfo[0]);
		// addLinkInfo reports status 0 with no registered answer, and passes the relation object
		// itself on.
		assertEquals(0, engine.addLinkInfo(rel).getStatNum());
		assertSame(rel, DamServer.lastCall("addLinkInfo").args[0]);
		DamServer.answer("saveLinkInfo", new BaseTeamsException("message.error.default", "no link"));
		try {
			// A BaseTeamsException from saveLinkInfo reaches the caller as a TUoiException.
			engine.saveLinkInfo(rel);
			fail("a failed save is thrown as TUoiException");
		} catch (TUoiException expected) {
		}
	}

	@Test
	public void deleteUndeletePurgeAndModels() throws Exception {
		UoiManagement request = new UoiManagement();
		request.setUoiList(new DeletedUoiInfo[] { new DeletedUoiInfo() });
		UoiManagement answer = new UoiManagement();
		DamServer.answer("deleteUois", answer);
		assertSame(answer, engine.deleteUois(request));
		assertSame(request, DamServer.lastCall("deleteUois").args[0]);
		// Deletion builds a SecuritySession from the context; its login name is the context's
		// third constructor value, tsuper.
		assertEquals("tsuper", ((SecuritySession) DamServer.lastCall("deleteUois").args[1]).getLoginName());
		DamServer.answer("undeleteUois", answer);
		assertSame(answer, engine.undeleteUois(request));
		DamServer.answer("purgeUois", answer);
		assertSame(answer, engine.purgeUois(request));

		Asset deleted = new Asset();
		deleted.setAssetId(new AssetIdentifier("A7"));
		deleted.setName("gone");
		deleted.setContentState("DELETED");
		deleted.setContentLockStateUserId(new TeamsIdentifier("u3"));
		deleted.setContentLockStateLastUpdateDate(new Date(0));
		DamServer.answer("retrieveDeletedAssets", new Asset[] { deleted });
		// Each deleted Asset becomes a DeletedUoiInfo with the asset id as text.
		DeletedUoiInfo info = engine.listDeletedUois().getUoiList()[0];
		assertEquals("A7", info.getUoiId());
		// The content state "DELETED" comes back as UoiEngine.FULL.
		assertEquals(UoiEngine.FULL, info.getContentState());

		MetadataModel model = new MetadataModel(new TeamsIdentifier("M1"), "Photo");
		DamServer.answer("retrieveAllModels", new MetadataModel[] { model });
		DamServer.answer("retrieveLegacyIdToModelIdMap", Collections.singletonMap(Integer.valueOf(12), new TeamsIdentifier("M1")));
		// The legacy-id map links 12 to M1, so model M1 is reported with id 12.
		assertEquals(12, engine.getModels().getIdNameArr()[0].getId());
	}
}
