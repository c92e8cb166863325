/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules;

/** A session on a registered rule execution set. */
public interface RuleSession {
}
