/*
 * Obtains a JTA UserTransaction by JNDI lookup from a naming server whose address comes from
 * preferences. Each call to getTransaction builds a new InitialContext with JBoss naming settings
 * and returns the bound object, and wraps any NamingException in a BaseTeamsException.
 */
package com.eldanex.common.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransactionServices {
    private static final Log log = LogFactory.getLog(TransactionServices.class);

    private static final String PREF_ROOT_KEY = "JNDI";
    private static final String PREF_KEY = "CONFIG";
    private static final String PREF_NAME_PROVIDER_HOST = "PROVIDER_HOST";

    public static UserTransaction getTransaction() throws BaseTeamsException {
        UserTransaction userTx = null;

        // Reads the JNDI/CONFIG/PROVIDER_HOST preference, passing localhost:11099 as the fallback
        // value.
        String jndiProviderHost = Preferences.getPreference(
                PREF_ROOT_KEY, PREF_KEY, PREF_NAME_PROVIDER_HOST, "localhost:11099");

        try {
            Hashtable properties = new Hashtable<>();
            properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.jboss.naming.NamingContextFactory");
            properties.put(Context.URL_PKG_PREFIXES, "org.jboss.naming.client:org.jnp.interfaces");
            properties.put(Context.PROVIDER_URL, jndiProviderHost);
            Context context = new InitialContext(properties);

            // If the bound object is not a UserTransaction, the cast throws a ClassCastException,
            // which this method does not catch.
            userTx = (UserTransaction) context.lookup("UserTransaction");
        } catch (NamingException e) {
            throw new BaseTeamsException("Error while getting UserTransaction", "Error while getting UserTransaction", e);
        }

        return userTx;
    }

}
