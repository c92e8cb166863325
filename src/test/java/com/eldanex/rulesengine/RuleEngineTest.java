/*
 * Tests the rule facade through DamServer, then tests BaseRuleEngineImpl directly on a rules file
 * written to a temporary folder. The engine is initialized before validate is called. validate
 * takes the facts and a rules file path and returns a RuleFailure that groups failures by rule id.
 * TemporaryFolder gives each test a fresh directory.
 */
package com.eldanex.rulesengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.rulesengine.services.RuleServices;
import com.eldanex.security.SecuritySession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * The rule facade, and rule validation over the JSR-94 API with the engine named in the settings.
 */
public class RuleEngineTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void ruleServicesValidatesAnAssetByRuleName() throws Exception {
		DamServer.reset();
		SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		RuleFailure failure = new RuleFailure();
		DamServer.answer("validateAssetByRuleName", failure);

		assertSame(failure, RuleServices.getInstance().validateAssetByRuleName("a1", "TitleRule", session));
		// Argument 1 of the recorded call is the rule name, and argument 0 is the asset id.
		assertEquals("TitleRule", DamServer.lastCall("validateAssetByRuleName").args[1]);
	}

	@Test
	public void validateReportsTheFactsThatBreakTheRulesAndRefusesTraversal() throws Exception {
		File rules = tmp.newFile("metadata.rules");
		// As the asserts below show, failures come back keyed by the text before the first colon
		// of each rule line.
		Files.write(rules.toPath(), Arrays.asList("ruleset MetadataChecks",
				"title-given : TITLE required : A title is required",
				"rating-range : RATING <= 5 : Rating is at most 5"), StandardCharsets.UTF_8);
		RuleAsset good = asset("1", "Sunset", "4");
		// The second asset has no TITLE and a rating of 7, so it breaks both rules; the first has
		// a title and a rating of 4, so it breaks neither.
		RuleAsset bad = asset("2", null, "7");
		ArrayList<BaseRule> facts = new ArrayList<BaseRule>(Arrays.asList(good, bad));

		BaseRuleEngineImpl engine = new BaseRuleEngineImpl();
		engine.initialize();
		RuleFailure failure = engine.validate(facts, rules.getPath());

		assertTrue(failure.isFailed());
		// There are two entries, one per broken rule, not one per asset.
		assertEquals(2, failure.getFailures().size());
		assertSame(bad, failure.getFailures().get("title-given").get(0).getBaseRule());
		assertEquals("RATING", failure.getFailures().get("rating-range").get(0).getPropertyName());
		// Only the second asset fails the rating rule: 7 > 5, while 4 <= 5.
		assertEquals(1, failure.getFailures().get("rating-range").size());

		try {
			// A path that climbs out of the temporary folder with .. must be refused with
			// BaseTeamsException.
			engine.validate(new ArrayList<BaseRule>(), tmp.getRoot() + "/../metadata.rules");
			throw new AssertionError("traversal accepted");
		} catch (com.eldanex.common.exception.BaseTeamsException expected) {
		}
	}

	/**
	 * Builds an asset with one General category; a null title leaves TITLE unset rather than
	 * empty, and the required rule tests exactly that.
	 */
	private static RuleAsset asset(String id, String title, String rating) {
		RuleAsset asset = new RuleAsset(id, "asset" + id);
		RuleCategory category = new RuleCategory("c" + id, "General");
		if (title != null) {
			category.addScalarField("TITLE", title);
		}
		category.addScalarField("RATING", rating);
		asset.addRuleCategory("General", category);
		return asset;
	}
}
