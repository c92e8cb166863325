/*
 * Opens a JNDI directory connection and reads single attributes from it. connect reads the context
 * factory, provider URL, principal and credentials from the LDAP/SERVER preferences, builds an
 * InitialDirContext and marks the handler active. setUser and setCriteria store name/value pairs
 * that search turns into the entry name and filter, and close releases the context and clears the
 * flag. search needs a prior connect, setUser and setCriteria; only one context is held at a time.
 */
package evsara.admin.security;

import com.eldanex.common.prefs.PreferenceException;
import com.eldanex.common.prefs.TPrefJApi;

import java.util.Hashtable;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LDAPHandler {
    private static final Log log = LogFactory.getLog(LDAPHandler.class);
    public static final String LDAP_SECTION = "LDAP";
    public static final String LDAP_SERVER = "SERVER";
    public static final String INITIAL_CONTEXT_FACTORY = "INITIAL_CONTEXT_FACTORY";
    public static final String PROVIDER_URL = "PROVIDER_URL";
    public static final String SECURITY_PRINCIPAL = "SECURITY_PRINCIPAL";
    public static final String SECURITY_CREDENTIALS = "SECURITY_CREDENTIALS";
    /**
     * True after a successful connect and until close.
     */
    private boolean inUse = false;
    private DirContext ctx = null;
    private String userParm = null;
    private String userVal = null;
    private String critParm = null;
    private String critVal = null;

    /**
     * A preference failure is logged and rethrown; a NamingException from InitialDirContext
     * propagates and leaves the handler inactive.
     */
    public void connect() throws NamingException, PreferenceException {
        String cf = null;
        String pUrl = null;
        String sp = null;
        String sc = null;

        try {
            TPrefJApi prefGetter = new TPrefJApi();
            cf = prefGetter.TPrefGetString("LDAP", "SERVER", "INITIAL_CONTEXT_FACTORY");
            pUrl = prefGetter.TPrefGetString("LDAP", "SERVER", "PROVIDER_URL");
            sp = prefGetter.TPrefGetString("LDAP", "SERVER", "SECURITY_PRINCIPAL");
            sc = prefGetter.TPrefGetString("LDAP", "SERVER", "SECURITY_CREDENTIALS");
        } catch (PreferenceException e) {
            log.warn("Errors in retrieving LDAP configuration parameters");
            throw e;
        }

        Hashtable env = new Hashtable();
        // These keys are the standard JNDI environment property names for factory, provider URL,
        // principal and credentials.
        env.put("java.naming.factory.initial", cf);
        env.put("java.naming.provider.url", pUrl);
        env.put("java.naming.security.principal", sp);
        env.put("java.naming.security.credentials", sc);
        this.ctx = new InitialDirContext(env);
        this.inUse = true;
        log.info("LDAP initial context created");
    }

    public boolean isActive() {
        return this.inUse;
    }

    public void setUser(String lName, String uName) {
        this.userParm = lName;
        this.userVal = uName;
    }

    public void setCriteria(String lName, String cName) {
        this.critParm = lName;
        this.critVal = cName;
    }

    /**
     * With setUser("cn","admin"), setCriteria("objectClass","person") and search("mail"), the
     * entry name is "cn=admin", the filter is "(objectClass=person)" and only the mail attribute
     * is requested. Only the first result is read; null comes back when there is no result or no
     * attributes.
     */
    public Object search(String value) throws NamingException {
        Object result = null;
        String who = new String(this.userParm + "=" + this.userVal);
        String filter = new String("(" + this.critParm + "=" + this.critVal + ")");
        String[] atts = new String[]{value};
        SearchControls sc = new SearchControls();
        sc.setReturningAttributes(atts);
        // Scope 0 is SearchControls.OBJECT_SCOPE, so only the named entry itself is tested against
        // the filter.
        sc.setSearchScope(0);
        NamingEnumeration results = this.ctx.search(who, filter, sc);
        if (results.hasMore()) {
            SearchResult si = (SearchResult)results.next();
            Attributes attrs = si.getAttributes();
            if (attrs == null) {
                log.debug("LDAPHandler.search: no search attributes");
                return null;
            }

            // the value of the last returned attribute wins
            NamingEnumeration ae = attrs.getAll();
            while (ae.hasMoreElements()) {
                Attribute attr = (Attribute)ae.next();
                // Attribute.get returns the attribute's first value.
                result = attr.get();
            }
        }

        return result;
    }

    /**
     * Errors are only logged; inUse is cleared in finally even when closing fails, and a close
     * before connect reaches the catch and is logged.
     */
    public void close() {
        try {
            this.ctx.close();
        } catch (Exception e) {
            log.warn("LDAPHandler.search: closing InitialDirContext failed. " + e);
        } finally {
            this.inUse = false;
        }

    }
}
