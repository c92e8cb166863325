/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules;

/** Base of the rule engine API's checked exceptions. */
public class RuleException extends Exception {
	public RuleException(String message) {
		super(message);
	}

	public RuleException(String message, Throwable cause) {
		super(message, cause);
	}
}
