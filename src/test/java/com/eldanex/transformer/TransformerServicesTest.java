/*
 * Checks the transformer facade and the legacy listing helper against DamServer. The facade
 * forwards addTransformerInstance and returns the server's identifier. The helper turns its legacy
 * arguments into a TransformerProperties query and maps each returned TransformerInfo into the
 * reply. It reports a server failure through the reply's status number instead of throwing. setUp
 * keeps the raw TSecCtx because the helper takes it directly, while the facade takes the
 * SecuritySession that wraps it.
 */
package com.eldanex.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.transformer.services.LegacyTransformerHelper;
import com.eldanex.transformer.services.TransformerServices;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.uoi.engine.export.GetTransformerListingReply;
import standin.server.DamServer;

/**
 * The transformer facade and the legacy listing built on it, through JNDI to the server stand-in.
 */
public class TransformerServicesTest {

	private TSecCtx secCtx;
	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		secCtx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		session = new SecuritySession(secCtx);
	}

	@Test
	public void transformerServicesAddsAnInstance() throws Exception {
		TeamsIdentifier id = new TeamsIdentifier("17");
		DamServer.answer("addTransformerInstance", id);
		TransformerInstance instance = new TransformerInstance();
		instance.setName("Proxy");

		// The identifier is the server's own object, and the instance is forwarded as the first
		// argument.
		assertSame(id, TransformerServices.getInstance().addTransformerInstance(instance, session));
		assertSame(instance, DamServer.lastCall("addTransformerInstance").args[0]);
	}

	@Test
	public void legacyListingMapsFlagsAndTransformers() throws Exception {
		TransformerInfo info = new TransformerInfo();
		info.setName("Watermark");
		// The import flag is expected to come out as Y in the reply's getIsImportOnly field.
		info.setImportTransformer(true);
		DamServer.answer("retrieveTransformerInfoByProperty", Collections.singletonList(info));

		// Type JOB is passed in; status 0 in the reply means the listing succeeded.
		GetTransformerListingReply reply = new LegacyTransformerHelper().GetTransformerListing(1, "JOB", 3,
				new String[] { "image/png" }, 0, secCtx);

		assertEquals(0, reply.getStatMsg().getStatNum());
		assertEquals("Watermark", reply.getTransformers()[0].getName());
		assertEquals("Y", reply.getTransformers()[0].getIsImportOnly());
		// The helper builds this query itself, so it is checked field by field: private
		// visibility, type JOB and partial detail.
		TransformerProperties sent = (TransformerProperties) DamServer.lastCall("retrieveTransformerInfoByProperty").args[0];
		assertEquals(TransformerConstants.PUBLIC_FLAG.PRIVATE, sent.getPublicFlag());
		assertEquals(TransformerConstants.TRANSFORMER_TYPE.JOB, sent.getTransformerType());
		assertEquals(TransformerConstants.TRANSFORMER_DETAIL.PARTIAL, sent.getLevelOfDetail());
	}

	@Test
	public void legacyListingReportsAServerFailureAsStatusMinusOne() throws Exception {
		// Registering an exception as the answer makes the server call fail with it.
		DamServer.answer("retrieveTransformerInfoByProperty", new BaseTeamsException("x", "down"));

		// Null type and formats are accepted; the failure shows as status -1 with no transformer
		// array.
		GetTransformerListingReply reply = new LegacyTransformerHelper().GetTransformerListing(2, null, 0, null, 1, secCtx);

		assertEquals(-1, reply.getStatMsg().getStatNum());
		assertNull(reply.getTransformers());
	}
}
