/*
 * Static helpers that resolve a JNDI name to an object in one of three ways: through one shared
 * remote InitialContext built lazily from EjbJndiUtil's configuration, through a new default
 * InitialContext made on each call, or through a Context the caller supplies. EjbManager picks
 * among these per lookup.
 */
package com.eldanex.common.ejb;

import com.eldanex.common.ejb.util.EjbJndiUtil;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class EjbBusinessObjectLoader {
	private static final Log log = LogFactory.getLog(EjbBusinessObjectLoader.class);

	// ======MEMBERS & DEFINES======
 	private static InitialContext _remoteInitialContext;
 		
	
	// ======MEMBER FUNCTIONS======
    public static Object getRemoteBusinessObject(String jndiName) throws NamingException {
        // The shared context is built on the first call and reused for all later calls, so
        // configuration changes after that first call are not seen.
        if (_remoteInitialContext == null){
        	_remoteInitialContext = new InitialContext(EjbJndiUtil.getInitialContextConfiguration());
        }
    	
        return _remoteInitialContext.lookup(jndiName);
    }

    /**
     * Uses the given context as it is, so ctx must not be null.
     */
    public static Object getRemoteBusinessObject(String jndiName, Context ctx) throws NamingException {
    	return ctx.lookup(jndiName);
    }

    public static Object getLocalBusinessObject(String jndiName) throws NamingException {
    	if (log.isDebugEnabled()) {
    		log.debug(">>getLocalBusinessObject(" + jndiName + ")");
    	}        
        
        // No environment is passed, so the context uses only the runtime's default naming
        // settings; a new one is made on every call.
        InitialContext context = new InitialContext();
        
        Object ret = context.lookup(jndiName);
        
        log.debug("<<getLocalBusinessObject()");
        return ret;
    }

    /**
     * Same as the variant above, but with the caller's context instead of a new default one.
     */
    public static Object getLocalBusinessObject(String jndiName, Context ctx) throws NamingException {
    	if (log.isDebugEnabled()) {
    		log.debug(">>getLocalBusinessObject(" + jndiName + ")");
    	}

    	Object ret = ctx.lookup(jndiName);
        
        log.debug("<<getLocalBusinessObject()");
    	return ret;
    }
}
