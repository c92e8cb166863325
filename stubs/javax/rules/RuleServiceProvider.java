/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules;

import javax.rules.admin.RuleAdministrator;

/** A rule engine: its administrator (to register rule sets) and its runtime (to run them). */
public abstract class RuleServiceProvider {
	public abstract RuleRuntime getRuleRuntime() throws ConfigurationException;

	public abstract RuleAdministrator getRuleAdministrator() throws ConfigurationException;
}
