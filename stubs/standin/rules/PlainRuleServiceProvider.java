/*
 * Stand-in for a JSR-94 rule engine (the product's rule engine is outside code that can't be had):
 * a plain engine that runs field checks from a small text rule file over the facts.
 */
package standin.rules;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.rules.ConfigurationException;
import javax.rules.RuleException;
import javax.rules.RuleRuntime;
import javax.rules.RuleServiceProvider;
import javax.rules.RuleSession;
import javax.rules.StatelessRuleSession;
import javax.rules.admin.LocalRuleExecutionSetProvider;
import javax.rules.admin.RuleAdministrator;
import javax.rules.admin.RuleExecutionSet;

/**
 * Rule file format (UTF-8, one statement a line, '#' starts a comment):
 * <pre>
 * ruleset &lt;name&gt;
 * &lt;rule name&gt; : &lt;field&gt; &lt;check&gt; [value] : &lt;message&gt;
 * </pre>
 * check is one of: required, =, !=, &lt;, &lt;=, &gt;, &gt;= (the last four compare numbers).
 * Every fact that has getScalarFieldValue(String) is checked; a failed check is reported to each
 * fact that has appendFailure(String ruleName, fact, String field, String message).
 */
public class PlainRuleServiceProvider extends RuleServiceProvider {

	private final Map<String, PlainRuleSet> registered = new HashMap<String, PlainRuleSet>();

	@Override
	public RuleRuntime getRuleRuntime() throws ConfigurationException {
		return new RuleRuntime() {
			// The properties map, which JSR-94 leaves for vendor settings, is ignored here, as are
			// the maps passed to the administrator methods below.
			public RuleSession createRuleSession(String uri, Map properties, int type) throws RuleException {
				final PlainRuleSet set;
				synchronized (registered) {
					set = registered.get(uri);
				}
				// An unknown URI gives a plain RuleException here, where JSR-94 declares the
				// subclass RuleExecutionSetNotFoundException.
				if (set == null) {
					throw new RuleException("No rule execution set registered under " + uri);
				}
				// A stateful type is refused with a plain RuleException; JSR-94 declares
				// RuleSessionTypeUnsupportedException for a session type an engine lacks.
				if (type != STATELESS_SESSION_TYPE) {
					throw new RuleException("Only stateless sessions are supported");
				}
				return new StatelessRuleSession() {
					// Hands back the caller's own list as the working memory after the run; the
					// engine adds and removes no facts, so only the appendFailure calls change
					// anything.
					public List executeRules(List facts) throws RuleException {
						set.run(facts);
						return facts;
					}
				};
			}
		};
	}

	@Override
	public RuleAdministrator getRuleAdministrator() throws ConfigurationException {
		return new RuleAdministrator() {
			public LocalRuleExecutionSetProvider getLocalRuleExecutionSetProvider(Map properties) {
				return new LocalRuleExecutionSetProvider() {
					public RuleExecutionSet createRuleExecutionSet(InputStream in, Map props) throws RuleException {
						return PlainRuleSet.parse(in);
					}
				};
			}

			public void registerRuleExecutionSet(String uri, RuleExecutionSet set, Map properties) throws RuleException {
				if (!(set instanceof PlainRuleSet)) {
					throw new RuleException("Not a rule set of this engine: " + set);
				}
				synchronized (registered) {
					registered.put(uri, (PlainRuleSet) set);
				}
			}
		};
	}

	/** A parsed rule file. */
	static class PlainRuleSet implements RuleExecutionSet {
		private String name;
		private final List<String[]> rules = new ArrayList<String[]>();

		public String getName() {
			return name;
		}

		static PlainRuleSet parse(InputStream in) throws RuleException {
			PlainRuleSet set = new PlainRuleSet();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				String line;
				int number = 0;
				while ((line = reader.readLine()) != null) {
					number++;
					line = line.trim();
					if (line.isEmpty() || line.startsWith("#")) {
						continue;
					}
					if (line.startsWith("ruleset ")) {
						set.name = line.substring(8).trim();
						continue;
					}
					String[] parts = line.split(":", 3);
					String[] check = parts.length == 3 ? parts[1].trim().split("\\s+", 3) : new String[0];
					if (check.length < 2 || (!check[1].equals("required") && check.length < 3)) {
						throw new RuleException("Invalid rule on line " + number + ": " + line);
					}
					set.rules.add(new String[] { parts[0].trim(), check[0], check[1],
							check.length > 2 ? check[2] : null, parts[2].trim() });
				}
			} catch (IOException e) {
				throw new RuleException("Unable to read the rule file", e);
			}
			if (set.name == null) {
				throw new RuleException("The rule file names no ruleset");
			}
			return set;
		}

		void run(List facts) throws RuleException {
			try {
				for (Object fact : facts) {
					Method getter = method(fact, "getScalarFieldValue", String.class);
					if (getter == null) {
						continue;
					}
					for (String[] rule : rules) {
						String value = (String) getter.invoke(fact, rule[1]);
						if (!holds(rule[2], value, rule[3])) {
							for (Object target : facts) {
								Method append = method(target, "appendFailure", String.class, null, String.class, String.class);
								if (append != null) {
									append.invoke(target, rule[0], fact, rule[1], rule[4]);
								}
							}
						}
					}
				}
			} catch (RuleException e) {
				throw e;
			} catch (Exception e) {
				throw new RuleException("Rule execution failed: " + e, e);
			}
		}

		private static boolean holds(String op, String value, String expected) throws RuleException {
			if (op.equals("required")) {
				return value != null && !value.trim().isEmpty();
			}
			if (op.equals("=")) {
				return expected.equals(value);
			}
			if (op.equals("!=")) {
				return !expected.equals(value);
			}
			if (value == null) {
				return false;
			}
			double v;
			try {
				v = Double.parseDouble(value.trim());
			} catch (NumberFormatException e) {
				return false;
			}
			double x = Double.parseDouble(expected);
			if (op.equals("<")) {
				return v < x;
			}
			if (op.equals("<=")) {
				return v <= x;
			}
			if (op.equals(">")) {
				return v > x;
			}
			if (op.equals(">=")) {
				return v >= x;
			}
			throw new RuleException("Unknown check " + op);
		}

		/** A public method of that name whose parameters match (null matches any object type). */
		private static Method method(Object target, String name, Class<?>... types) {
			for (Method m : target.getClass().getMethods()) {
				Class<?>[] p = m.getParameterTypes();
				if (!m.getName().equals(name) || p.length != types.length) {
					continue;
				}
				boolean ok = true;
				for (int i = 0; i < p.length; i++) {
					ok &= types[i] == null ? !p[i].isPrimitive() : p[i] == types[i];
				}
				if (ok) {
					return m;
				}
			}
			return null;
		}
	}
}
