// Stand-in for the DAM application server's naming service (a host, not rebuilt): answers the
// session bean names EjbManager builds (<prefix>/<X>Bean!<interface>) with recording beans, the
// JMS connection factory names with the embedded ActiveMQ broker's factories, destination names
// with its topics and queues, and "UserTransaction" with a plain transaction stand-in. Anything
// bound by the program itself is kept too.
package standin.server;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;

class DamServerContext implements Context {

	/** Prefixes the JBoss and TomEE JNDI helpers put before resource names. */
	private static final String[] RESOURCE_PREFIXES = { "java:openejb/Resource", "openejb:Resource", "java:global",
			"java:jboss", "java:comp", "java:" };

	/** The destinations the code publishes and subscribes to as topics; every other one is a queue. */
	private static final Set<String> TOPICS = new HashSet<String>(Arrays.asList("jms/TEAMS/events",
			"jms/eldanex/events-api", "jms/TEAMS/cache", "jms/TEAMS/web", "jms/bpm/process-status",
			"jms/video/transcode-job-processor", "jms/video/transcode-content-transfer",
			"jms/analysis/media-job-processor"));

	/**
	 * Static, so a binding made through any context instance is seen by all of them and survives
	 * close; keys are whole name strings, with no subcontexts behind them.
	 */
	private static final Map<String, Object> BOUND = new ConcurrentHashMap<String, Object>();
	private static final StandInUserTransaction USER_TRANSACTION = new StandInUserTransaction();

	/**
	 * Only stored and handed back; no lookup reads it, so a changed environment changes no answer.
	 */
	private final Hashtable<Object, Object> environment = new Hashtable<Object, Object>();

	DamServerContext(Hashtable<?, ?> env) {
		if (env != null) {
			environment.putAll(env);
		}
	}

	public Object lookup(String name) throws NamingException {
		if (name == null || name.length() == 0) {
			// Hands back this very context, where JNDI gives a new instance of the context for the
			// empty name.
			return this;
		}
		Object bound = BOUND.get(name);
		if (bound != null) {
			return bound;
		}
		int bang = name.indexOf('!');
		if (bang >= 0) {
			String ifaceName = name.substring(bang + 1);
			try {
				ClassLoader cl = Thread.currentThread().getContextClassLoader();
				Class<?> iface = Class.forName(ifaceName, false, cl != null ? cl : getClass().getClassLoader());
				return DamServer.bean(name, iface);
			}
			catch (ClassNotFoundException e) {
				NameNotFoundException nnf = new NameNotFoundException(name);
				nnf.setRootCause(e);
				throw nnf;
			}
		}
		String path = strip(name);
		if (path.equals("UserTransaction")) {
			return USER_TRANSACTION;
		}
		if (path.endsWith("JmsXA") || path.endsWith("XAConnectionFactory")) {
			return DamServer.xaConnectionFactory();
		}
		if (path.endsWith("ConnectionFactory")) {
			return DamServer.connectionFactory();
		}
		if (path.startsWith("jms/") || path.startsWith("queue/") || path.startsWith("topic/")) {
			DamServer.broker();
			if (TOPICS.contains(path) || path.startsWith("topic/")) {
				return new ActiveMQTopic(path);
			}
			return new ActiveMQQueue(path);
		}
		throw new NameNotFoundException(name);
	}

	/** The resource path without the app-server prefix, e.g. "java:global/jms/TEAMS/events" gives "jms/TEAMS/events". */
	static String strip(String name) {
		String path = name;
		for (String prefix : RESOURCE_PREFIXES) {
			if (path.startsWith(prefix)) {
				path = path.substring(prefix.length());
				break;
			}
		}
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		return path;
	}

	public Object lookup(Name name) throws NamingException {
		return lookup(name.toString());
	}

	/**
	 * An already bound name is overwritten here, where JNDI bind throws NameAlreadyBoundException.
	 */
	public void bind(String name, Object obj) throws NamingException {
		BOUND.put(name, obj);
	}

	public void bind(Name name, Object obj) throws NamingException {
		bind(name.toString(), obj);
	}

	public void rebind(String name, Object obj) throws NamingException {
		BOUND.put(name, obj);
	}

	public void rebind(Name name, Object obj) throws NamingException {
		rebind(name.toString(), obj);
	}

	public void unbind(String name) throws NamingException {
		BOUND.remove(name);
	}

	public void unbind(Name name) throws NamingException {
		unbind(name.toString());
	}

	/**
	 * A newName that is already bound is overwritten here, where JNDI rename throws
	 * NameAlreadyBoundException.
	 */
	public void rename(String oldName, String newName) throws NamingException {
		Object o = BOUND.remove(oldName);
		if (o == null) {
			throw new NameNotFoundException(oldName);
		}
		BOUND.put(newName, o);
	}

	public void rename(Name oldName, Name newName) throws NamingException {
		rename(oldName.toString(), newName.toString());
	}

	public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
		throw new OperationNotSupportedException("list");
	}

	public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
		throw new OperationNotSupportedException("list");
	}

	public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
		throw new OperationNotSupportedException("listBindings");
	}

	public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
		throw new OperationNotSupportedException("listBindings");
	}

	public void destroySubcontext(String name) throws NamingException {
		throw new OperationNotSupportedException("destroySubcontext");
	}

	public void destroySubcontext(Name name) throws NamingException {
		throw new OperationNotSupportedException("destroySubcontext");
	}

	public Context createSubcontext(String name) throws NamingException {
		throw new OperationNotSupportedException("createSubcontext");
	}

	public Context createSubcontext(Name name) throws NamingException {
		throw new OperationNotSupportedException("createSubcontext");
	}

	public Object lookupLink(String name) throws NamingException {
		return lookup(name);
	}

	public Object lookupLink(Name name) throws NamingException {
		return lookup(name);
	}

	public NameParser getNameParser(String name) throws NamingException {
		return new NameParser() {
			public Name parse(String n) throws NamingException {
				return new CompositeName(n);
			}
		};
	}

	public NameParser getNameParser(Name name) throws NamingException {
		return getNameParser(name.toString());
	}

	public String composeName(String name, String prefix) throws NamingException {
		return prefix == null || prefix.length() == 0 ? name : prefix + "/" + name;
	}

	public Name composeName(Name name, Name prefix) throws NamingException {
		return ((Name) prefix.clone()).addAll(name);
	}

	public Object addToEnvironment(String propName, Object propVal) throws NamingException {
		return environment.put(propName, propVal);
	}

	public Object removeFromEnvironment(String propName) throws NamingException {
		return environment.remove(propName);
	}

	public Hashtable<?, ?> getEnvironment() throws NamingException {
		return (Hashtable<?, ?>) environment.clone();
	}

	/**
	 * Does nothing: the shared bindings and the embedded broker outlive the context.
	 */
	public void close() throws NamingException {
	}

	public String getNameInNamespace() throws NamingException {
		return "";
	}
}
