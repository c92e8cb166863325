// Stand-in for the DAM application server (a host, not rebuilt): one recorded call of a session
// bean method made through the stand-in's JNDI context.
package standin.server;

import java.util.Arrays;

public final class Call {
	public final String jndiName;
	public final Class<?> iface;
	public final String method;
	public final Object[] args;

	Call(String jndiName, Class<?> iface, String method, Object[] args) {
		this.jndiName = jndiName;
		this.iface = iface;
		this.method = method;
		this.args = args == null ? new Object[0] : args;
	}

	@Override
	public String toString() {
		return jndiName + " " + method + Arrays.toString(args);
	}
}
