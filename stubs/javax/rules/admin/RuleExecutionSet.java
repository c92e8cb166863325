/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules.admin;

/** A parsed set of rules, registered under a URI to be run. */
public interface RuleExecutionSet extends java.io.Serializable {
	String getName();
}
