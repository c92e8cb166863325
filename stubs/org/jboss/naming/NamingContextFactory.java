// Stand-in for the JBoss naming client's context factory (part of the application server host,
// not rebuilt). TransactionServices names this factory explicitly; here it opens the DAM server
// stand-in's naming context.
package org.jboss.naming;

import standin.server.DamServerContextFactory;

public class NamingContextFactory extends DamServerContextFactory {
}
