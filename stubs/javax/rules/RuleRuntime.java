/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules;

import java.util.Map;

/** Opens sessions on registered rule execution sets. */
public interface RuleRuntime {
	int STATELESS_SESSION_TYPE = 1;

	RuleSession createRuleSession(String uri, Map properties, int ruleSessionType) throws RuleException;
}
