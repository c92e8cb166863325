// Stand-in for the DAM application server's naming service (a host, not rebuilt): the JNDI
// InitialContextFactory named in the Tresource (JNDI/CONFIG/INITIAL_CONTEXT_FACTORY) and in
// jndi.properties. Its context hands out the server's session beans, JMS objects and
// UserTransaction.
package standin.server;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class DamServerContextFactory implements InitialContextFactory {

	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		return new DamServerContext(environment);
	}
}
