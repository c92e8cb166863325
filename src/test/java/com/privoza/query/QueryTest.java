/*
 * Tests Query and QueryFactory against DamServer. setUp registers three CHAR operators, "is", "is
 * not" and "is empty", the last with no expected value count set. Clauses name an operator by its
 * name, and an unknown name is refused. Queries run as asset searches whose conditions and sort
 * fields use metadata field ids, and saved queries go through the saved search calls.
 */
package com.privoza.query;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.Search;
import com.eldanex.search.SearchCondition;
import com.eldanex.search.SearchMetadataCondition;
import com.eldanex.search.SearchRelationalOperator;
import com.eldanex.search.SearchResultSummary;
import com.privoza.PrivozaFixture;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetFactory;

import org.junit.Before;
import org.junit.Test;

import evsara.common.common.TeamsException;
import standin.server.DamServer;

public class QueryTest {

	@Before
	public void setUp() {
		PrivozaFixture.reset();
		PrivozaFixture.photoModel();
		SearchRelationalOperator equals = new SearchRelationalOperator();
		// Operator ids are the datatype-qualified names with their spaces kept; clauses refer to
		// operators by name, not by id.
		equals.setId(new TeamsIdentifier("ELDANEX.OPERATOR.CHAR.IS"));
		equals.setName("is");
		equals.setDatatype("CHAR");
		equals.setExpectedValueCount(1);
		SearchRelationalOperator notEquals = new SearchRelationalOperator();
		notEquals.setId(new TeamsIdentifier("ELDANEX.OPERATOR.CHAR.IS NOT"));
		notEquals.setName("is not");
		notEquals.setDatatype("CHAR");
		notEquals.setExpectedValueCount(1);
		SearchRelationalOperator empty = new SearchRelationalOperator();
		empty.setId(new TeamsIdentifier("ELDANEX.OPERATOR.CHAR.IS EMPTY"));
		empty.setName("is empty");
		empty.setDatatype("CHAR");
		DamServer.answer("retrieveSearchRelationalOperators", new SearchRelationalOperator[] { equals, notEquals, empty });
	}

	@Test
	public void propertyQueryRunsAsAnAssetSearch() throws Exception {
		SearchResultSummary summary = new SearchResultSummary();
		// The summary carries id 41 and hit count 3; the collection size asserted below matches
		// the hit count.
		summary.setId(new TeamsNumberIdentifier(Long.valueOf(41)));
		summary.setHitCount(3);
		DamServer.answer("runAssetSearch", summary);

		Query query = new Query("Evening", 1, "Evening pictures", CTX);
		query.setPropertyCondition(PropertyCondition.createPropertyCondition("Photo", CTX)
				.addScalarClause("Caption", "is", "Evening sky"));
		// Sorting by model Photo and property Caption is expected to become a sort field on
		// FIELD.PHOTO.CAPTION.
		query.sortBy("Photo", "Caption", Query.ASCENDING);

		AssetCollection assets = AssetFactory.getAssetFactory().retrieveAssets(query, CTX);
		assertEquals(3, assets.size());
		Search search = (Search) DamServer.lastCall("runAssetSearch").args[0];
		boolean captionSearched = false;
		// Conditions of other kinds are skipped. The flag turns true only if some metadata
		// condition names the caption field and holds the clause value.
		for (SearchCondition condition : search.getConditions()) {
			if (condition instanceof SearchMetadataCondition) {
				SearchMetadataCondition c = (SearchMetadataCondition) condition;
				// |= keeps the flag true once any condition has matched.
				captionSearched |= new TeamsIdentifier("FIELD.PHOTO.CAPTION").equals(c.getMetadataFieldId())
						&& "Evening sky".equals(c.getValue());
			}
		}
		assertTrue(captionSearched);
		assertEquals(new TeamsIdentifier("FIELD.PHOTO.CAPTION"), search.getSortFields()[0].getMetadataFieldId());
	}

	@Test
	public void savedQueryIsFoundByTheFactoryLockedAndDeleted() throws Exception {
		Search stored = new Search();
		stored.setId(new TeamsNumberIdentifier(Long.valueOf(77)));
		stored.setName("Evening");
		stored.setDescription("Evening pictures");
		stored.setCreateUserId(new com.eldanex.user.UserIdentifier("1"));
		stored.setUpdateUserId(new com.eldanex.user.UserIdentifier("1"));
		stored.setLegacyModelId(new TeamsIdentifier("7"));
		DamServer.answer("createSavedSearch", stored);
		DamServer.answer("retrieveSavedSearchesByType", new Search[] { stored });
		// The three answers cover save, lookup by type and single retrieval, and all return the
		// same stored search.
		DamServer.answer("retrieveSavedSearch", stored);

		Query query = new Query("Evening", 1, "Evening pictures", CTX);
		query.setPropertyCondition(PropertyCondition.createPropertyCondition("Photo", CTX)
				.addScalarClause("Caption", "is", "Evening sky"));
		query.save();
		Search sent = (Search) DamServer.lastCall("createSavedSearch").args[0];
		assertEquals("Evening", sent.getName());
		// After save, the query id is 77 as a string, taken from the search that createSavedSearch
		// returned.
		assertEquals("77", query.getId().getQueryId());

		Query found = QueryFactory.getQueryFactory().findQuery("Evening", 1, CTX);
		assertEquals("Evening pictures", found.getDescription());
		assertEquals(1, QueryFactory.getQueryFactory().retrieveQueries(1, CTX).length);
		// retrieveQueries returns null rather than an empty array when no query of type 2 is
		// found.
		assertNull(QueryFactory.getQueryFactory().retrieveQueries(2, CTX));
		found.lock();
		// lock and delete both pass the numeric identifier 77 as the first argument.
		assertEquals(new TeamsNumberIdentifier(Long.valueOf(77)), DamServer.lastCall("lockSavedSearch").args[0]);
		found.delete();
		assertEquals(new TeamsNumberIdentifier(Long.valueOf(77)), DamServer.lastCall("deleteSavedSearch").args[0]);
	}

	@Test
	public void favoriteFlagOfOneQueryIsNotSavedWithAnother() throws Exception {
		Search stored = new Search();
		stored.setId(new TeamsNumberIdentifier(Long.valueOf(78)));
		stored.setName("Evening");
		stored.setCreateUserId(new com.eldanex.user.UserIdentifier("1"));
		stored.setUpdateUserId(new com.eldanex.user.UserIdentifier("1"));
		stored.setLegacyModelId(new TeamsIdentifier("7"));
		DamServer.answer("createSavedSearch", stored);

		// A different query is marked favorite and never saved; its flag must not carry over to
		// the next query that is saved.
		new Query("Morning", 1, "Morning pictures", CTX).setFavorite(true);
		Query query = new Query("Evening", 1, "Evening pictures", CTX);
		query.setPropertyCondition(PropertyCondition.createPropertyCondition("Photo", CTX)
				.addScalarClause("Caption", "is", "Evening sky"));
		query.save();
		// If the favorite setting were shared between Query instances, the Evening search would go
		// out with isFavorite true.
		assertFalse(((Search) DamServer.lastCall("createSavedSearch").args[0]).isFavorite());
	}

	@Test
	public void unknownOperatorIsRefused() throws Exception {
		try {
			// "resembles" is none of the three operator names from setUp, so the clause is refused
			// as it is added, before any query runs.
			PropertyCondition.createPropertyCondition("Photo", CTX).addScalarClause("Caption", "resembles", "sky");
			fail("an operator the server does not know is refused");
		} catch (TeamsException e) {
			// expected
		}
	}
}
