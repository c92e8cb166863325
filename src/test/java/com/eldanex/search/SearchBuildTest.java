/*
 * Checks how Search objects are built and what SearchServiceUtil does with them. This covers the
 * default plugin and operator, the search filters read from settings, and the container filter ids
 * derived from the session user. It also covers merging facet restrictions by field id, where
 * clashing restriction kinds are refused. Each test builds its own search objects.
 */
package com.eldanex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.exception.InvalidSecuritySessionException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.facet.FacetCascadingFieldRestriction;
import com.eldanex.search.facet.FacetFieldRestriction;
import com.eldanex.search.facet.FacetGenerationBehavior;
import com.eldanex.search.facet.FacetNumericRangeFieldRestriction;
import com.eldanex.search.facet.FacetSimpleFieldRestriction;
import com.eldanex.search.util.SearchServiceUtil;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SearchBuildTest {

	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Test
	public void searchTakesPluginAndOperatorFromPreferences() {
		SearchScalarCondition name = new SearchScalarCondition(new TeamsIdentifier("NAME"),
				new TeamsIdentifier(SearchConstants.STR_OPERATOR_ID__CHAR_IS), "x");
		name.setLeftParen("(");
		// Both conditions are kept in the given order, including the empty one.
		Search search = new Search(new SearchCondition[] {name, new SearchScalarCondition()});
		search.addFulltextCondition(new SearchFulltextCondition("car", null));
		search.addSortField(new SearchSortField(new TeamsIdentifier("NAME"), "asc"));
		search.setContainerFilter(new SearchContainerFilter(SearchConstants.PUBLIC_CONTAINER_ROOT, SearchConstants.CONTAINER_RESTRICTION_ALL));
		FacetSimpleFieldRestriction restriction = new FacetSimpleFieldRestriction();
		restriction.getValueList().add("v");
		search.getFacetFieldRestrictionList().add(restriction);

		assertEquals(2, search.getConditions().length);
		assertSame(name, search.getConditions()[0]);
		assertTrue(search.hasSortFields());
		// Nothing set the plugin or the operator, so these values are defaults: the database
		// plugin id and and.
		assertEquals(SearchConstants.DATABASE_SEARCH_PLUGIN_ID, search.getPluginId());
		assertEquals("and", search.getDefaultOperator());
	}

	@Test
	public void theDefaultPluginDoesNotMakeASearchExternal() {
		Search search = new Search();
		assertEquals(SearchConstants.DATABASE_SEARCH_PLUGIN_ID, search.getPluginId());
		// A search that uses the database plugin is not external.
		assertFalse(search.isExternalSearch());
	}

	@Test
	public void searchFiltersAreReadFromTheConfiguredFile() throws Exception {
		// Exactly two filters are configured, each keyed by its name; the model filter is
		// mandatory and the project filter is not.
		Map<String, SearchFilter> filters = SearchServiceUtil.retrieveAllSearchFilters();
		assertEquals(2, filters.size());
		SearchFilter model = filters.get("DEFAULT_MODEL");
		assertEquals("ELDANEX.FIELD.MODEL", model.getFieldId());
		assertEquals(SearchConstants.STR_OPERATOR_ID__CHAR_IS, model.getOperatorId());
		assertEquals("ELDANEX.MODEL.DEFAULT", model.getValue());
		assertEquals("Default model assets", model.getDescr());
		assertTrue(model.isMandatory());
		assertFalse(filters.get("PROJECT_MODEL").isMandatory());
	}

	@Test
	public void containerFilterIdentifiersMapTheSessionUsersRoots() throws Exception {
		// An id made of the session user's name, matched without regard to case, followed by N
		// maps to the private container root; followed by y, it maps to the private orphans root.
		// assertSame shows that the shared constants themselves are returned.
		assertSame(SearchConstants.PRIVATE_CONTAINER_ROOT, SearchServiceUtil.getContainerFilterIdentifier(session, "user1N"));
		assertSame(SearchConstants.PRIVATE_ORPHANS_ROOT, SearchServiceUtil.getContainerFilterIdentifier(session, "USER1y"));
		AssetIdentifier plain = SearchServiceUtil.getContainerFilterIdentifier(session, "a1");
		// Any other id becomes a plain AssetIdentifier with that text.
		assertEquals(new AssetIdentifier("a1"), plain);
		try {
			// A null session is refused with InvalidSecuritySessionException.
			SearchServiceUtil.getContainerFilterIdentifier(null, "a1");
			fail("a null session is refused");
		}
		catch (InvalidSecuritySessionException expected) {
		}
	}

	/**
	 * Builds a simple restriction for one field id with the given values, which may be none.
	 */
	private static FacetSimpleFieldRestriction simple(String field, String... values) {
		FacetSimpleFieldRestriction r = new FacetSimpleFieldRestriction();
		r.setFieldId(new TeamsIdentifier(field));
		r.getValueList().addAll(Arrays.asList(values));
		return r;
	}

	@Test
	public void facetRestrictionsMergeByField() throws Exception {
		FacetSimpleFieldRestriction color = simple("COLOR", "red");
		FacetSimpleFieldRestriction runtimeColor = simple("COLOR", "blue");
		runtimeColor.setFacetGenerationBehavior(FacetGenerationBehavior.INCLUDE);
		FacetSimpleFieldRestriction size = simple("SIZE", "L");
		// Merging pairs restrictions by field id. The second list's COLOR restriction is folded
		// into the first list's COLOR object, and SIZE, which has no partner, is appended after
		// it.
		List<FacetFieldRestriction> merged = SearchServiceUtil.mergeFacetRestrictionLists(
				new ArrayList<FacetFieldRestriction>(Arrays.asList(color)),
				new ArrayList<FacetFieldRestriction>(Arrays.asList(runtimeColor, size)));
		assertEquals(Arrays.asList(color, size), merged);
		// The first list's object is changed in place: its values gain blue after red, and it
		// takes the INCLUDE behaviour from the second list.
		assertEquals(Arrays.asList("red", "blue"), color.getValueList());
		assertEquals(FacetGenerationBehavior.INCLUDE, color.getFacetGenerationBehavior());

		FacetNumericRangeFieldRestriction numeric = new FacetNumericRangeFieldRestriction(new TeamsIdentifier("COLOR"), null);
		FacetCascadingFieldRestriction cascading = new FacetCascadingFieldRestriction(new TeamsIdentifier("COLOR"), null);
		// Each pair puts two different restriction kinds on the same field, once in each list
		// order, and the merge must throw either way.
		for (FacetFieldRestriction[] pair : new FacetFieldRestriction[][] {{simple("COLOR"), numeric}, {cascading, simple("COLOR")}}) {
			try {
				SearchServiceUtil.mergeFacetRestrictionLists(new ArrayList<FacetFieldRestriction>(Arrays.asList(pair[0])),
						new ArrayList<FacetFieldRestriction>(Arrays.asList(pair[1])));
				fail("conflicting restrictions for one field are refused");
			}
			catch (BaseTeamsException expected) {
				// The refusal carries this message id, so the test checks the cause as well as the
				// exception type.
				assertEquals("message.error.search.invalid.facet.restriction", expected.getMessageId());
			}
		}
	}
}
