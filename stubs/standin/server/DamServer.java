// Stand-in for the DAM application server (a host, not rebuilt). It holds no business logic:
// every session bean method called through its JNDI context is recorded and answered with the
// value a run or test has told it (or the empty value of the return type; the public system
// configuration is read from the settings home, as the server serves it); JMS objects come from
// an embedded, non-persistent Apache ActiveMQ broker reached over the vm:// transport, which also
// relays the events published on the server's event topic to the client API event topic.
package standin.server;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.jms.ConnectionFactory;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.PrefDataId;
import com.eldanex.common.prefs.PreferenceException;
import com.eldanex.common.prefs.PreferenceParser;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.ActiveMQXAConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.region.DestinationInterceptor;
import org.apache.activemq.broker.region.virtual.CompositeTopic;
import org.apache.activemq.broker.region.virtual.VirtualDestination;
import org.apache.activemq.broker.region.virtual.VirtualDestinationInterceptor;
import org.apache.activemq.command.ActiveMQTopic;

public final class DamServer {
	static final String BROKER_NAME = "damserver";
	static final String BROKER_URL = "vm://" + BROKER_NAME + "?create=false";

	private static final List<Call> CALLS = new ArrayList<Call>();
	private static final Map<String, Object> ANSWERS = new HashMap<String, Object>();
	private static BrokerService broker;

	private DamServer() {
	}

	/** What any bean method of that name answers (a Throwable is thrown instead). */
	public static void answer(String method, Object value) {
		synchronized (ANSWERS) {
			ANSWERS.put(method, value);
		}
	}

	/** What the bean method of that name answers for one interface (a Throwable is thrown instead). */
	public static void answer(Class<?> iface, String method, Object value) {
		synchronized (ANSWERS) {
			ANSWERS.put(iface.getName() + "#" + method, value);
		}
	}

	/** Every call, in order. */
	public static List<Call> calls() {
		synchronized (CALLS) {
			return new ArrayList<Call>(CALLS);
		}
	}

	/** The newest call of that method name, or null. */
	public static Call lastCall(String method) {
		synchronized (CALLS) {
			for (int i = CALLS.size() - 1; i >= 0; i--) {
				if (CALLS.get(i).method.equals(method)) {
					return CALLS.get(i);
				}
			}
		}
		return null;
	}

	/** Forgets calls and answers. */
	public static void reset() {
		synchronized (CALLS) {
			CALLS.clear();
		}
		synchronized (ANSWERS) {
			ANSWERS.clear();
		}
	}

	/** The embedded broker's connection factory. */
	public static ConnectionFactory connectionFactory() {
		broker();
		ActiveMQConnectionFactory cf = new ActiveMQConnectionFactory(BROKER_URL);
		cf.setTrustAllPackages(true);
		return cf;
	}

	static ConnectionFactory xaConnectionFactory() {
		broker();
		ActiveMQXAConnectionFactory cf = new ActiveMQXAConnectionFactory(BROKER_URL);
		cf.setTrustAllPackages(true);
		return cf;
	}

	static synchronized BrokerService broker() {
		if (broker == null) {
			try {
				BrokerService b = new BrokerService();
				b.setBrokerName(BROKER_NAME);
				b.setPersistent(false);
				b.setUseJmx(false);
				b.setAdvisorySupport(false);
				b.setUseShutdownHook(true);
				// the server's event relay: what is published on the event topic
				// (EventConstants.TEAMS_EVENT_TOPIC) goes on to the client API event topic
				// (CLIENT_API_EVENT_TOPIC) as well; topic names as DamServerContext gives them
				CompositeTopic eventRelay = new CompositeTopic();
				eventRelay.setName("jms/TEAMS/events");
				eventRelay.setForwardOnly(false);
				eventRelay.setForwardTo(Collections.singletonList(new ActiveMQTopic("jms/eldanex/events-api")));
				VirtualDestinationInterceptor relays = new VirtualDestinationInterceptor();
				relays.setVirtualDestinations(new VirtualDestination[] { eventRelay });
				b.setDestinationInterceptors(new DestinationInterceptor[] { relays });
				b.start();
				b.waitUntilStarted();
				broker = b;
			}
			catch (Exception e) {
				throw new IllegalStateException("Cannot start the embedded JMS broker", e);
			}
		}
		return broker;
	}

	/** A session bean object for the interface, as the server hands it out under jndiName. */
	static Object bean(final String jndiName, final Class<?> iface) {
		InvocationHandler handler = new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if (m.getDeclaringClass() == Object.class) {
					if (m.getName().equals("equals")) {
						return Boolean.valueOf(proxy == args[0]);
					}
					if (m.getName().equals("hashCode")) {
						return Integer.valueOf(System.identityHashCode(proxy));
					}
					return "DamServer bean " + jndiName;
				}
				synchronized (CALLS) {
					CALLS.add(new Call(jndiName, iface, m.getName(), args));
				}
				Object value;
				boolean found;
				synchronized (ANSWERS) {
					String key = iface.getName() + "#" + m.getName();
					found = ANSWERS.containsKey(key);
					if (!found) {
						key = m.getName();
						found = ANSWERS.containsKey(key);
					}
					value = ANSWERS.get(key);
				}
				if (value instanceof Throwable) {
					throw (Throwable) value;
				}
				if (!found && m.getName().equals("retrievePublicSystemConfiguration")) {
					return publicSystemConfiguration();
				}
				if (!found || (value == null && m.getReturnType().isPrimitive())) {
					return emptyValue(m.getReturnType());
				}
				return value;
			}
		};
		return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface }, handler);
	}

	/** The server's public system configuration: the [PUBLIC] values of the settings home's Tresource. */
	static Map<PrefDataId, PrefData> publicSystemConfiguration() throws PreferenceException {
		return new PreferenceParser(new File(SystemProperty.getTeamsHome(), "data/cs/global/Tresource"))
				.getPublicValues();
	}

	static Object emptyValue(Class<?> type) {
		if (type == void.class) {
			return null;
		}
		if (type == boolean.class) {
			return Boolean.FALSE;
		}
		if (type == char.class) {
			return Character.valueOf((char) 0);
		}
		if (type == byte.class) {
			return Byte.valueOf((byte) 0);
		}
		if (type == short.class) {
			return Short.valueOf((short) 0);
		}
		if (type == int.class) {
			return Integer.valueOf(0);
		}
		if (type == long.class) {
			return Long.valueOf(0L);
		}
		if (type == float.class) {
			return Float.valueOf(0f);
		}
		if (type == double.class) {
			return Double.valueOf(0d);
		}
		if (type.isArray()) {
			return Array.newInstance(type.getComponentType(), 0);
		}
		if (!Collection.class.isAssignableFrom(type) && !Map.class.isAssignableFrom(type)
				&& type != Iterable.class) {
			return null;
		}
		if (type.isAssignableFrom(ArrayList.class)) {
			return new ArrayList<Object>();
		}
		if (type.isAssignableFrom(TreeSet.class) && SortedSet.class.isAssignableFrom(type)) {
			return new TreeSet<Object>();
		}
		if (type.isAssignableFrom(HashSet.class)) {
			return new HashSet<Object>();
		}
		if (type.isAssignableFrom(TreeMap.class) && SortedMap.class.isAssignableFrom(type)) {
			return new TreeMap<Object, Object>();
		}
		if (type.isAssignableFrom(HashMap.class)) {
			return new HashMap<Object, Object>();
		}
		if (type.isAssignableFrom(LinkedHashMap.class)) {
			return new LinkedHashMap<Object, Object>();
		}
		if (type == Iterable.class) {
			return Collections.emptyList();
		}
		return null;
	}
}
