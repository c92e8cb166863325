/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules.admin;

import java.util.Map;

import javax.rules.RuleException;

/** Parses and registers rule execution sets. */
public interface RuleAdministrator {
	LocalRuleExecutionSetProvider getLocalRuleExecutionSetProvider(Map properties) throws RuleException;

	void registerRuleExecutionSet(String bindUri, RuleExecutionSet set, Map properties) throws RuleException;
}
