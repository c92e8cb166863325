/*
 * Starts an in-memory directory with a base entry, a people unit and one person. It lets
 * LDAPHandler connect with its configured settings and checks that a search returns the person's
 * mail only while the criteria match. The handler is closed and the server shut down in finally,
 * even when an assertion fails.
 */
package evsara.admin.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * LDAPHandler against an in-memory directory on the loopback port that LDAP/SERVER/PROVIDER_URL
 * names.
 */
public class LDAPHandlerTest {

	@Test
	public void looksUpAnAttributeOfAUser() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=test");
		config.addAdditionalBindCredentials("cn=Directory Manager", "secret");
		// The port is fixed at 10389 on loopback to match the configured provider URL; if another
		// process holds it, startListening fails.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("default",
				InetAddress.getByName("127.0.0.1"), 10389, null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.add("dn: dc=example,dc=test", "objectClass: top", "objectClass: domain", "dc: example");
		server.add("dn: ou=people,dc=example,dc=test", "objectClass: top", "objectClass: organizationalUnit", "ou: people");
		server.add("dn: uid=jdoe,ou=people,dc=example,dc=test", "objectClass: top", "objectClass: inetOrgPerson",
				"uid: jdoe", "cn: John Doe", "sn: Doe", "mail: jdoe@example.test");
		server.startListening();
		LDAPHandler handler = new LDAPHandler();
		try {
			handler.connect();
			assertTrue(handler.isActive());
			// The user is given as uid jdoe and the criteria as cn; both match the entry added
			// above, so mail comes back.
			handler.setUser("uid", "jdoe");
			handler.setCriteria("cn", "John Doe");
			assertEquals("jdoe@example.test", handler.search("mail"));
			handler.setCriteria("cn", "Someone Else");
			// With criteria that match no entry, search returns null instead of throwing.
			assertNull(handler.search("mail"));
		} finally {
			handler.close();
			// shutDown(true) also closes the connections still open on the server.
			server.shutDown(true);
		}
		// Checked after close, so close must leave the handler inactive.
		assertFalse(handler.isActive());
	}
}
