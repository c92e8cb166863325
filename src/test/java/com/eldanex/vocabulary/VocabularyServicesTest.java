/*
 * Checks that VocabularyServices turns single-term requests into the batch server calls
 * createTerms, retrieveTerms and retrieveNumberOfAssetsAssignedToTerms, and unpacks their
 * one-element answers. Each test registers an answer on DamServer under the method name before
 * calling the service. It then reads back, with lastCall, the arguments the service forwarded.
 */
package com.eldanex.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.vocabulary.services.VocabularyServices;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * VocabularyServices through JNDI to the server stand-in.
 */
public class VocabularyServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		// Cleared before each test so answers and recorded calls from an earlier test cannot reach
		// this one.
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void createTermSendsOneTermWithParentAndRelatedTerms() throws Exception {
		TeamsNumberIdentifier newId = new TeamsNumberIdentifier(42L);
		DamServer.answer("createTerms", Collections.singletonList(newId));
		assertEquals(newId, VocabularyServices.getInstance().createTerm(new TeamsNumberIdentifier(7L), "Birds",
				Arrays.asList("Aves"), Arrays.asList(new TeamsNumberIdentifier(8L)), session));

		// The single term goes out as a one-element list in args[0]. The checks below show that
		// parent id 7 and related id 8 were wrapped as Term objects carrying those ids.
		List<?> sent = (List<?>) DamServer.lastCall("createTerms").args[0];
		assertEquals(1, sent.size());
		Term term = (Term) sent.get(0);
		assertEquals("Birds", term.getName());
		assertEquals(new TeamsNumberIdentifier(7L), term.getParentTerm().getId());
		assertEquals(new TeamsNumberIdentifier(8L), term.getRelatedTerms()[0].getId());

		// An empty answer list gives null rather than an exception, unlike the empty count map
		// further down.
		DamServer.answer("createTerms", Collections.emptyList());
		assertNull(VocabularyServices.getInstance().createTerm(new Term(), session));
	}

	@Test
	public void termByIdAndAssetCountsUseTheBatchCalls() throws Exception {
		Term term = new Term(new TeamsNumberIdentifier(9L));
		DamServer.answer("retrieveTerms", Collections.singletonList(term));
		assertSame(term, VocabularyServices.getInstance().retrieveTermById(new TeamsNumberIdentifier(9L), new TermDataRequest(), session));

		TeamsIdentifier node = new TeamsIdentifier("9");
		Map<TeamsIdentifier, Long> counts = new HashMap<TeamsIdentifier, Long>();
		counts.put(node, 3L);
		// The count is looked up in the returned map by the same node id, so the entry 9 -> 3
		// yields 3.
		DamServer.answer("retrieveNumberOfAssetsAssignedToTerms", counts);
		assertEquals(Long.valueOf(3), VocabularyServices.getInstance().retrieveNumberOfAssetsAssignedToTerm(node, session));

		// With no entry for the node, the service raises BaseTeamsException with the default error
		// message id instead of returning null.
		DamServer.answer("retrieveNumberOfAssetsAssignedToTerms", new HashMap<TeamsIdentifier, Long>());
		try {
			VocabularyServices.getInstance().retrieveNumberOfAssetsAssignedToTerm(node, session);
			org.junit.Assert.fail("an empty count map is an error");
		}
		catch (BaseTeamsException e) {
			assertEquals("message.error.default", e.getMessageId());
		}
	}
}
