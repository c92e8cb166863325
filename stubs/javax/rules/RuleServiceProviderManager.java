/*
 * Stand-in for the JSR-94 rule engine API (javax.rules, not on Maven Central): only the types and
 * members the project calls.
 */
package javax.rules;

import java.util.HashMap;
import java.util.Map;

/** Registry of rule service providers by URI; a provider class is instantiated once. */
public class RuleServiceProviderManager {
	private static final Map<String, RuleServiceProvider> providers = new HashMap<String, RuleServiceProvider>();

	public static synchronized void registerRuleServiceProvider(String uri, Class providerClass)
			throws ConfigurationException {
		try {
			providers.put(uri, (RuleServiceProvider) providerClass.getDeclaredConstructor().newInstance());
		} catch (Exception e) {
			throw new ConfigurationException("Unable to create rule service provider " + providerClass.getName(), e);
		}
	}

	public static synchronized RuleServiceProvider getRuleServiceProvider(String uri) throws ConfigurationException {
		RuleServiceProvider provider = providers.get(uri);
		if (provider == null) {
			throw new ConfigurationException("No rule service provider registered for " + uri);
		}
		return provider;
	}
}
