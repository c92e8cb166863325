/*
 * Chooses the JNDI helper for the running application server through one shared factory.
 * getAppSpecificJNDIMapper reads the APPLICATION_SERVER property on each call, loads the TomEE
 * helper when it equals "TomEE" ignoring case and the JBoss helper otherwise, and returns a new
 * instance created by reflection.
 */
package com.eldanex.common.ejb.factory;

import com.eldanex.common.AppServerInfo;
import com.eldanex.common.ejb.interfaces.JNDIHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JNDIHelperFactory {
	
	private static final Log log = LogFactory.getLog(JNDIHelperFactory.class);
	/**
	 * Created eagerly when the class loads, so getInstance only hands back this object.
	 */
	private static JNDIHelperFactory singletonInstance = new JNDIHelperFactory();
	
	public static synchronized JNDIHelperFactory getInstance(){
		return singletonInstance;
	}
	
	public JNDIHelper getAppSpecificJNDIMapper() {
		
 		try {
		
 			String appServerVariant = AppServerInfo.getProperty("APPLICATION_SERVER");

 			// Any other value, such as "JBoss" or a misspelled name, takes the JBoss branch.
 			if (appServerVariant.equalsIgnoreCase("TomEE")) {
 				log.info("Assuming the app server to be TomEE.");
 				Class JNDINameSpaceMapper = Class.forName("com.eldanex.common.ejb.TomEEJNDIHelper");
				return (JNDIHelper)JNDINameSpaceMapper.newInstance();
				
 			} else {
 				
 				log.info("Assuming the app server to be JBoss.");
 				Class JNDINameSpaceMapper = Class.forName("com.eldanex.common.ejb.JBossJNDIHelper");
				return (JNDIHelper)JNDINameSpaceMapper.newInstance();
 			}
 			
 		} catch(Exception ex) {
 			log.error(ex);
 			// Reflection failures are logged, then rethrown unchecked so callers need no throws
 			// clause.
 			throw new RuntimeException(ex);
 		}
 	} 
}
