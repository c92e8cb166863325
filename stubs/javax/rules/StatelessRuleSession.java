/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules;

import java.util.List;

/** A session that runs the rules once over the given facts and returns the facts afterwards. */
public interface StatelessRuleSession extends RuleSession {
	List executeRules(List facts) throws RuleException;
}
