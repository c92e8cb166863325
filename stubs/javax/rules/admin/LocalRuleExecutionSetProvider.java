/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules.admin;

import java.io.InputStream;
import java.util.Map;

import javax.rules.RuleException;

/** Parses rule sets from a stream. */
public interface LocalRuleExecutionSetProvider {
	RuleExecutionSet createRuleExecutionSet(InputStream ruleExecutionSetStream, Map properties) throws RuleException;
}
