/*
 * JBoss variant of the JNDI helper. It builds the environment for an InitialContext and supplies
 * the JNDI name prefix for each resource type and reference type. When the global local-interfaces
 * constant is set, the environment is an empty table. Otherwise the use.jboss.ejb.client system
 * property chooses between a remote naming setup read from preferences and a single URL package
 * setting for the JBoss EJB client. The same property switches the remote EJB prefix to the ejb:
 * scheme, which keeps both methods consistent with each other.
 */
package com.eldanex.common.ejb;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.TeamsConstants;
import com.eldanex.common.ejb.JNDIConstants.ResourceRefType;
import com.eldanex.common.ejb.JNDIConstants.ResourceType;
import com.eldanex.common.ejb.util.EjbJndiUtil;
import com.eldanex.common.prefs.Preferences;

import java.util.Hashtable;

import javax.naming.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JBossJNDIHelper extends AbstractJNDIHelper {
	private static final Log log = LogFactory.getLog(JBossJNDIHelper.class);
	/**
	 * Read once when the class loads; only "Y" in any case enables it, and any other value leaves
	 * it false.
	 */
	public static final boolean USE_JBOSS_EJB_CLIENT = "Y".equalsIgnoreCase(SystemProperty.getOptional("use.jboss.ejb.client"));

	/**
	 * The suffix selects the preferences component through EjbJndiUtil, so one method serves
	 * different named configurations.
	 */
	@Override
	public Hashtable getInitialContextConfiguration(String suffix){
		if (log.isDebugEnabled()){
			log.debug(">>getInitialContextConfiguration() - " + suffix);
		}
		
		Hashtable hash = null;
		
	    if (TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES){
	    	//TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES is set, so local interfaces are used
	    	//no need to pass a configuration when doing JNDI lookups
	    	hash = new Hashtable(0);
	    }
	    else{
			String prefComponent = EjbJndiUtil.getJndiPrefComponent(suffix);
			if (!USE_JBOSS_EJB_CLIENT){
				hash = new Hashtable(3);
				log.debug("Reading JNDI settings from preferences...");
				
				String initialContextFactory = 
					Preferences.getPreference(prefComponent, JNDIConstants.PREF_KEY, JNDIConstants.PREF_NAME_INITIAL_CONTEXT_FACTORY);
				// A missing entry is only logged here; Hashtable rejects null values, so the put
				// below then throws NullPointerException.
				if(initialContextFactory == null){
					EjbJndiUtil.logErrorMissingTresourceEntry(prefComponent,JNDIConstants.PREF_KEY,JNDIConstants.PREF_NAME_INITIAL_CONTEXT_FACTORY);
				}				
				String factoryUrlPkgs =
					Preferences.getPreference(prefComponent, JNDIConstants.PREF_KEY, JNDIConstants.PREF_NAME_FACTORY_URL_PACKAGES);
				if(factoryUrlPkgs == null){
					EjbJndiUtil.logErrorMissingTresourceEntry(prefComponent,JNDIConstants.PREF_KEY,JNDIConstants.PREF_NAME_FACTORY_URL_PACKAGES);
				}				
				
				String jndiProviderHost =
					Preferences.getPreference(prefComponent, JNDIConstants.PREF_KEY, JNDIConstants.PREF_NAME_PROVIDER_HOST);
				EjbJndiUtil.validateJndiProviderHost(jndiProviderHost, JNDIConstants.PREF_KEY, prefComponent, JNDIConstants.PREF_NAME_PROVIDER_HOST);
				
				hash.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
				hash.put(Context.URL_PKG_PREFIXES, factoryUrlPkgs);
				hash.put(Context.PROVIDER_URL, jndiProviderHost);	
				// Tells the JBoss remote naming client to also set up EJB invocation through this
				// context.
				hash.put("jboss.naming.client.ejb.context", true);
				
				if (log.isDebugEnabled()){
					log.debug("Initializing JNDI with these settings: "+hash);
				}
			}
			else {
				// Only the URL package prefix is set, so ejb: names are resolved by the JBoss EJB
				// client's naming package, and no server address comes from preferences.
				hash = new Hashtable(1);			
				hash.put(Context.URL_PKG_PREFIXES, "org.jboss.ejb.client.naming");			
				if (log.isDebugEnabled()){
					log.debug("Initializing JNDI with these settings: "+hash);
				}			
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
		// A remote EJB gives eldanex/eldanex-ejb, or ejb:eldanex/eldanex-ejb with the EJB client
		// on; EjbManager then appends /<ejbName>!<interface>.
		if  (resourceType == ResourceType.EJB && resourceRefType == ResourceRefType.REMOTE) {
			if (!USE_JBOSS_EJB_CLIENT){
				return "eldanex/eldanex-ejb";
			} else {
				return "ejb:eldanex/eldanex-ejb";
			}			
		} else if  (resourceType == ResourceType.EJB && resourceRefType == ResourceRefType.LOCAL) {
			return "java:global/eldanex/eldanex-ejb";			
		} else if  (resourceType == ResourceType.DESTINATION && resourceRefType == ResourceRefType.LOCAL) {
			return "java:global";			
		} else if  (resourceType == ResourceType.DESTINATION && resourceRefType == ResourceRefType.REMOTE) {
			// An empty string is a defined mapping, unlike null; remote datasources and remote
			// user transactions fall through to null.
			return "";			
		} else if  (resourceType == ResourceType.CONNECTION_FACTORY && resourceRefType == ResourceRefType.LOCAL) {
			return "java:jboss";			
		} else if  (resourceType == ResourceType.CONNECTION_FACTORY && resourceRefType == ResourceRefType.REMOTE) {
			return "";			
		} else if  (resourceType == ResourceType.DATASOURCE && resourceRefType == ResourceRefType.LOCAL) {
			return "java:jboss";			
		} else if  (resourceType == ResourceType.USERTRANSACTION && resourceRefType == ResourceRefType.LOCAL) {
			return "java:jboss";			
		}
		
		return null;
	}
}
