/*
 * Holds preference key names for JNDI settings, the resource-type and reference-type enums, and
 * JNDI name prefixes. A static initializer fills the prefixes by asking the application-specific
 * JNDIHelper from JNDIHelperFactory for each combination. The prefixes are set once when the class
 * loads, so the helper must be obtainable at that moment.
 */
package com.eldanex.common.ejb;

import com.eldanex.common.ejb.factory.JNDIHelperFactory;
import com.eldanex.common.ejb.interfaces.JNDIHelper;

public class JNDIConstants {

	//JNDI config data
	public static final String PREF_KEY                                = "CONFIG";
	public static final String PREF_NAME_INITIAL_CONTEXT_FACTORY       = "INITIAL_CONTEXT_FACTORY";
	public static final String PREF_NAME_FACTORY_URL_PACKAGES          = "FACTORY_URL_PACKAGES";
	public static final String PREF_NAME_PROVIDER_HOST                 = "PROVIDER_HOST";
	/**
	 * Set only by the static block below; each stays null if that block fails before reaching it
	 * or the helper has no mapping for the combination.
	 */
	public static String EJB_JNDI_LOCAL_PREFIX;
	public static String EJB_JNDI_REMOTE_PREFIX;

	public static String MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX;
	public static String MESSAGING_DESTINATION_JNDI_REMOTE_PREFIX;

	public static String CONNECTION_FACTORY_JNDI_LOCAL_PREFIX;
	public static String CONNECTION_FACTORY_JNDI_REMOTE_PREFIX;
	
	public static String DATASOURCE_JNDI_LOCAL_PREFIX;
	public static String DATASOURCE_JNDI_REMOTE_PREFIX;
	public static String USERTRANSACTION_JNDI_LOCAL_PREFIX;
	
	public enum ResourceRefType {
		LOCAL,
		REMOTE
	}
	public enum ResourceType {
		EJB, 
		DESTINATION,
		CONNECTION_FACTORY,
		DATASOURCE,
		USERTRANSACTION
	}

	static { /* Initialize the common JNDI prefixes. */
		try {
			// Nine of the ten type and reference combinations are queried; there is no remote user
			// transaction prefix.
			JNDIHelper jndiHelper = JNDIHelperFactory.getInstance().getAppSpecificJNDIMapper();
			EJB_JNDI_LOCAL_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.EJB, ResourceRefType.LOCAL);
			EJB_JNDI_REMOTE_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.EJB, ResourceRefType.REMOTE);			
			MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.DESTINATION, ResourceRefType.LOCAL);			
			MESSAGING_DESTINATION_JNDI_REMOTE_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.DESTINATION, ResourceRefType.REMOTE);
			CONNECTION_FACTORY_JNDI_LOCAL_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.CONNECTION_FACTORY, ResourceRefType.LOCAL);			
			CONNECTION_FACTORY_JNDI_REMOTE_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.CONNECTION_FACTORY, ResourceRefType.REMOTE);
			DATASOURCE_JNDI_LOCAL_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.DATASOURCE, ResourceRefType.LOCAL);			
			DATASOURCE_JNDI_REMOTE_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.DATASOURCE, ResourceRefType.REMOTE);			
			USERTRANSACTION_JNDI_LOCAL_PREFIX = jndiHelper.getJNDINamePrefix(ResourceType.USERTRANSACTION, ResourceRefType.LOCAL);			
		} catch(Exception e) {
			// Any failure is printed and swallowed, so loading continues and the prefixes not yet
			// assigned remain null; EjbManager would then build names starting with "null/".
			System.out.println(e);
		}
	}

}
