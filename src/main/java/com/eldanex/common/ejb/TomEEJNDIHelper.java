/*
 * TomEE variant of the JNDI helper. It builds the InitialContext environment and maps each
 * resource type and reference type to a JNDI name prefix. With the global local-interfaces
 * constant set, the environment is empty. Otherwise it holds only the context factory and provider
 * URL read from the preferences component chosen by the suffix, with no URL package prefixes.
 */
package com.eldanex.common.ejb;

import com.eldanex.common.TeamsConstants;
import com.eldanex.common.ejb.JNDIConstants.ResourceRefType;
import com.eldanex.common.ejb.JNDIConstants.ResourceType;
import com.eldanex.common.ejb.util.EjbJndiUtil;
import com.eldanex.common.prefs.Preferences;

import java.util.Hashtable;

import javax.naming.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TomEEJNDIHelper extends AbstractJNDIHelper {
	private static final Log log = LogFactory.getLog(TomEEJNDIHelper.class);

	/**
	 * Unlike the JBoss helper, this one sets no URL package prefixes and has no EJB client switch.
	 */
	@Override
	public Hashtable getInitialContextConfiguration(String suffix){
		if (log.isDebugEnabled()){
			log.debug(">>getInitialContextConfiguration() - " + suffix);
		}
		
		Hashtable hash = null;
		
	    // An empty table adds nothing to the defaults that a new InitialContext reads.
	    if (TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES){
	    	//TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES is set, so local interfaces are used
	    	//no need to pass a configuration when doing JNDI lookups
	    	hash = new Hashtable(0);
	    }
	    else{
			hash = new Hashtable(3);
			String prefComponent = EjbJndiUtil.getJndiPrefComponent(suffix);
			
			log.debug("Reading JNDI settings from preferences...");
			
			String initialContextFactory = 
				Preferences.getPreference(prefComponent, JNDIConstants.PREF_KEY, JNDIConstants.PREF_NAME_INITIAL_CONTEXT_FACTORY);
			// A missing factory is only logged; Hashtable rejects null values, so the put below
			// then throws NullPointerException.
			if(initialContextFactory == null){
				EjbJndiUtil.logErrorMissingTresourceEntry(prefComponent,JNDIConstants.PREF_KEY,JNDIConstants.PREF_NAME_INITIAL_CONTEXT_FACTORY);
			}
			
			String jndiProviderHost =
				Preferences.getPreference(prefComponent, JNDIConstants.PREF_KEY, JNDIConstants.PREF_NAME_PROVIDER_HOST);
			EjbJndiUtil.validateJndiProviderHost(jndiProviderHost, JNDIConstants.PREF_KEY, prefComponent, JNDIConstants.PREF_NAME_PROVIDER_HOST);
			
			hash.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
			hash.put(Context.PROVIDER_URL, jndiProviderHost);			
			
			if (log.isDebugEnabled()){
				log.debug("Initializing JNDI with these settings: "+hash);
			}
	    }
		log.debug("<<getInitialContextConfiguration()");
		return hash;
	}
	
	/**
	 * Returns the JNDI name prefix for the given resource type and reference type,
	 * or null if there is none for the combination.
	 */
	@Override
	public String getJNDINamePrefix(ResourceType resourceType, ResourceRefType resourceRefType){
		// EjbManager turns this into names such as
		// global/eldanex/eldanex-ejb/OrderBean!com.x.OrderService.
		if  (resourceType == ResourceType.EJB && resourceRefType == ResourceRefType.REMOTE) {		
			return "global/eldanex/eldanex-ejb";			
		} else if  (resourceType == ResourceType.EJB && resourceRefType == ResourceRefType.LOCAL) {		
			// Local EJBs, destinations and connection factories resolve under openejb: names,
			// while datasources and user transactions use java: names.
			return "openejb:global/global/eldanex/eldanex-ejb";
		} else if  (resourceType == ResourceType.DESTINATION && resourceRefType == ResourceRefType.REMOTE) {
			return "java:";	
		} else if  (resourceType == ResourceType.DESTINATION && resourceRefType == ResourceRefType.LOCAL) {
			return "openejb:Resource";			
		} else if  (resourceType == ResourceType.CONNECTION_FACTORY && resourceRefType == ResourceRefType.LOCAL) {
			return "openejb:Resource";			
		} else if  (resourceType == ResourceType.CONNECTION_FACTORY && resourceRefType == ResourceRefType.REMOTE) {
			return "java:";	
		} else if  (resourceType == ResourceType.DATASOURCE && resourceRefType == ResourceRefType.LOCAL) {
			return "java:openejb/Resource";		
		} else if  (resourceType == ResourceType.USERTRANSACTION && resourceRefType == ResourceRefType.LOCAL) {
			return "java:comp";			
		}		
		// Remote datasources and remote user transactions have no mapping and yield null.
		return null;
	}
}
