/*
 * Gets a ProdMgmtEngine and an ExportClient from ConnectionMgr under the same security context and
 * registers answers on DamServer. It then checks the status numbers and arguments each call
 * produces. Build lists are fetched through the export list lookup by user, and transformer
 * listings through a property query. Each of these is also run with an exception registered, to
 * show how a server failure is reported.
 */
package evsara.prodmgmt.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.ExportList;
import com.eldanex.transformer.TransformerInfo;
import com.eldanex.transformer.TransformerProperties;
import com.eldanex.transformer.TransformerConstants;
import com.eldanex.user.UserIdentifier;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.TeamsEngine;
import evsara.export.ExportClient;
import evsara.prodmgmt.builder.BuildListResult;
import standin.server.DamServer;

/**
 * The production management engine and the export client as ConnectionMgr hands them out,
 * through the export list and transformer facades to the server stand-in.
 */
public class ProdMgmtEngineTest {

	private TSecCtx ctx;

	@Before
	public void setUp() {
		DamServer.reset();
		ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
	}

	@Test
	public void buildListsAreExportLists() {
		ProdMgmtEngine engine = (ProdMgmtEngine) ConnectionMgr.getConnection(TeamsEngine.PRODMGMT_ENGINE, ctx).getEngine();
		DamServer.answer("retrieveExportListByUser", new ExportList[0]);
		BuildListResult lists = engine.retrieveBuildLists("7");
		assertEquals(0, lists.getStatNum());
		// The user id string "7" is wrapped in a UserIdentifier before it reaches the server.
		assertEquals(new UserIdentifier("7"), DamServer.lastCall("retrieveExportListByUser").args[0]);

		DamServer.answer("retrieveExportListByUser", new BaseTeamsException("message.error.default", "down"));
		// A server exception becomes a nonzero status number on the result instead of being
		// thrown.
		assertEquals(1049076, engine.retrieveBuildLists("7").getStatNum());

		// No answer is registered for lockExportList, yet the lock reports status 0.
		assertEquals(0, engine.lockBuildList(12, "7").getStatNum());
		// The build list number 12 is sent as a TeamsNumberIdentifier.
		assertEquals(new TeamsNumberIdentifier(12L), DamServer.lastCall("lockExportList").args[0]);
	}

	@Test
	public void exportClientListsTransformers() {
		ExportClient client = (ExportClient) ConnectionMgr.getConnection(TeamsEngine.EXPORT_ENGINE, ctx).getEngine();
		DamServer.answer("retrieveTransformerInfoByProperty", Collections.<TransformerInfo> emptyList());
		// GetTransformerListing returns its status as an int and leaves the reply on the client,
		// to be read through getGetTransformerListingReply.
		assertEquals(0, client.GetTransformerListing(0, "JOB", 0, null, 0));
		assertEquals(0, client.getGetTransformerListingReply().getTransformers().length);
		TransformerProperties props = (TransformerProperties) DamServer.lastCall("retrieveTransformerInfoByProperty").args[0];
		// The type name "JOB" maps to the TRANSFORMER_TYPE constant of the same name in the query
		// properties.
		assertEquals(TransformerConstants.TRANSFORMER_TYPE.JOB, props.getTransformerType());

		DamServer.answer("retrieveTransformerInfoByProperty", new BaseTeamsException("message.error.default", "down"));
		// On failure the call returns -1, and the reply holds a null transformer array rather than
		// an empty one.
		assertEquals(-1, client.GetTransformerListing(1, "ASSET_CONTENT", 0, null, 1));
		assertNull(client.getGetTransformerListingReply().getTransformers());
	}
}
