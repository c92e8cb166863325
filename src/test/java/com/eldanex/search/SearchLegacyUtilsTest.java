/*
 * Converts a saved search from the legacy Srch form to Search through SearchLegacyUtils, then
 * converts it back. The legacy side keeps flags as Y/N strings, dates as month/day/year text and
 * ids as strings or ints. The test checks how each of these becomes a typed value on the way in
 * and returns to legacy form on the way out.
 */
package com.eldanex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;
import evsara.search.simple.FullTxtCond;
import evsara.search.simple.IdNameNode;
import evsara.search.simple.SearchData;
import evsara.search.simple.Srch;
import evsara.search.simple.SrchClass;
import evsara.search.simple.SrchSave;
import evsara.search.simple.SrchSimple;
import standin.server.DamServer;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class SearchLegacyUtilsTest {

	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	/**
	 * Every condition gets scope 4, so the round trip can check that the int scope becomes the
	 * identifier "4" and then comes back as 4.
	 */
	private static FullTxtCond fulltext(String op, String term) {
		FullTxtCond c = new FullTxtCond();
		c.setBoolOper(op);
		c.setSrchTerm(term);
		c.setScopeId(4);
		return c;
	}

	@Test
	public void legacySearchConvertsToNewSearchAndBack() throws Exception {
		DamServer.reset();
		SrchSave save = new SrchSave();
		save.setSrchID("12");
		save.setName("cars");
		save.setIsPublic("Y");
		// The flag is written in lower case here, and the way back writes N, so the flag comes out
		// in upper case.
		save.setIsFavorite("n");
		save.setCreateId("user1");
		save.setUpdateId("user1");
		save.setCreateDate("03/07/2011");
		Srch srch = new Srch();
		srch.setSrchSimple(new SrchSimple(new FullTxtCond[] {fulltext("or", "car"), fulltext("or", "bus")}));
		srch.setSrchClass(new SrchClass(new IdNameNode[] {new IdNameNode("n", "77")}, 2, "", 0, ""));
		srch.setSrchSave(save);

		Search search = SearchLegacyUtils.getInstance().convertLegacySearchToNewSearch(new SearchData(srch), false, session);
		assertEquals(new TeamsNumberIdentifier(12L), search.getId());
		assertEquals("cars", search.getName());
		assertTrue(search.isPublic());
		assertEquals(new GregorianCalendar(2011, Calendar.MARCH, 7).getTime(), search.getCreateDate());
		SearchFulltextCondition[] ft = search.getFulltextConditions();
		// Both legacy conditions said or, but the first one becomes and; the first condition's
		// operator is not kept, and one pair of parentheses wraps the two conditions.
		assertEquals("and", ft[0].getRelationalOperator());
		assertEquals("or", ft[1].getRelationalOperator());
		assertEquals("(", ft[0].getLeftParen());
		assertEquals(")", ft[1].getRightParen());
		assertEquals(new TeamsIdentifier("4"), ft[0].getScopeId());
		SearchVocabularyCondition vocabulary = (SearchVocabularyCondition) search.getConditions()[0];
		assertEquals(new TeamsNumberIdentifier(77L), vocabulary.getNodeId());
		// The class part's node arrives as a vocabulary condition that uses or and has related
		// terms turned on.
		assertEquals("or", vocabulary.getRelationalOperator());
		assertTrue(vocabulary.getShouldMatchRelatedTerms());

		// An empty model id is written back as the text modeless.
		search.setLegacyModelId(new TeamsIdentifier());
		Srch back = SearchLegacyUtils.getInstance().convertNewSearchToLegacySearch(search, session).getSrch();
		assertEquals("modeless", back.getSrchSave().getLegacyModelId());
		// The create date goes back in the same text format it came in.
		assertEquals("03/07/2011", back.getSrchSave().getCreateDate());
		assertEquals("N", back.getSrchSave().getIsFavorite());
		// No field conditions were given, so the field part stays null rather than becoming an
		// empty object.
		assertNull(back.getSrchField());
		assertEquals("bus", back.getSrchSimple().getFullTxtCond()[1].getSrchTerm());
		assertEquals(4, back.getSrchSimple().getFullTxtCond()[1].getScopeId());
		// The class part returns with the same node id and the same numeric settings it was built
		// with.
		SrchClass srchClass = back.getSrchClass();
		assertEquals("77", srchClass.getNodeArr()[0].getId());
		assertEquals(0, srchClass.getBoolOper());
		assertEquals(2, srchClass.getExpandFlag());
	}
}
