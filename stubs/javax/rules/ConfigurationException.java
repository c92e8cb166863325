/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules;

/** A rule service provider could not be found or set up. */
public class ConfigurationException extends RuleException {
	public ConfigurationException(String message) {
		super(message);
	}

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
