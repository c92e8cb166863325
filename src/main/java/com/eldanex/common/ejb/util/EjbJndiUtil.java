package com.eldanex.common.ejb.util;

import com.eldanex.common.TeamsConstants;
import com.eldanex.common.ejb.factory.JNDIHelperFactory;
import com.eldanex.common.ejb.interfaces.JNDIHelper;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class EjbJndiUtil
{
    /**
     * The log.
     */
    private static final Log log = LogFactory.getLog(EjbJndiUtil.class);
   

    /**
     * Returns the JNDI initial context configuration from the app server specific helper.
     * 
     * @param resGroupKey
     * @return the JNDI context configuration.
     */
    public static Hashtable getInitialContextConfiguration(String resGroupKey)
    {
    	if (log.isDebugEnabled()){
    		log.debug(">>getInitialContextConfiguration() - " + resGroupKey);
    	}
    	
    	// The helper is looked up again on every call, so a changed APPLICATION_SERVER setting
    	// takes effect without a restart.
    	JNDIHelper jndiNameSpaceMapper = JNDIHelperFactory.getInstance().getAppSpecificJNDIMapper();
    	
    	Hashtable hash = jndiNameSpaceMapper.getInitialContextConfiguration(resGroupKey);

    	return hash;
    	
    }
    
    /**
     * This method ensures that the format of the provider host value from the preferences is valid.
     * If there is more than 1 node/server in a cluster, the node values
     * are delimited by a comma.
     * Each node value is partitioned on the colon; it must not end with a colon,
     * may have at most 3 partitions, and when it has 3 the last one (the port) must be a number.
     *
     * @param jndiProviderHost - the provider host string  
     * @return true if the string is valid, otherwise returns false.
     */
	public static boolean validateJndiProviderHost(String jndiProviderHost,
												   String key, 
												   String subkey1,
												   String subkey2)
	{
		// Null means the entry is missing; this is logged as a missing entry rather than as bad
		// syntax.
		if (jndiProviderHost==null){
			logErrorMissingTresourceEntry(key, subkey1, subkey2);
			return false;
		}
		
		// get the individual provider host for each server node/member
		// these will be delimited by a comma
		String[] serverNodes = StringUtils.split(jndiProviderHost, ',');
		// StringUtils.split drops empty tokens, so "a,,b" checks two nodes and an empty string
		// passes with no nodes.
		for (int i=0; i<serverNodes.length; i++){
			
			// partition on the colon
			// we expect to have at most three partitions
			if (serverNodes[i].endsWith(":")){
				StringBuilder message = new StringBuilder("invalid syntax; provider host value cannot end with a colon for the node " + serverNodes[i] + ";");
				message.append("Tresource value=[").append(jndiProviderHost).append("]");
				logError(key, subkey1, subkey2, message);
				return false;
			}
			String[] tokens = StringUtils.split(serverNodes[i], ':');
			
			// if a port is specified, make sure it's a number
			if (tokens.length==3){
				try{					
					Integer.parseInt(tokens[2]);
					
				}catch(NumberFormatException e){
					StringBuilder message = new StringBuilder("invalid syntax; port value is not a number for the node " + serverNodes[i] +";");
					message.append("Tresource value=[").append(jndiProviderHost).append("]");
					logError(key, subkey1, subkey2, message);
					return false;
				}
			}

			// Four or more tokens fail; empty parts are dropped first, so "a::b" counts as two
			// tokens.
			if (tokens.length>3){
				StringBuilder message = new StringBuilder("invalid syntax; must have exactly 2 colons  for the node " + serverNodes[i] +";");
				message.append("Tresource value=[").append(jndiProviderHost).append("]");
				logError(key, subkey1, subkey2, message);
				return false;
			}
		
		}
		
		if (log.isDebugEnabled()) {
			log.debug("valid provider host = [" + jndiProviderHost + "]");
		}
		
		return true;
		
	}
    
	/**
	 * Returns the preference component for a JNDI resource entry for a given suffix.
	 * @param suffix
	 * @return "JNDI", or "JNDI-" followed by the suffix when one is given
	 */
    public static final String getJndiPrefComponent(String suffix) {
    	// Null and empty suffix both give plain "JNDI"; otherwise "x" gives "JNDI-x".
    	if (suffix==null || suffix.length() ==0) {
    		return "JNDI";
    	}
		return new StringBuilder("JNDI")
			.append('-').append(suffix).toString();
	}	
    
    /**
     * Passes a null group key through to the app-server helper.
     */
    public static Hashtable getInitialContextConfiguration() {

    	return getInitialContextConfiguration(null);	
    }
    
	public static void logErrorMissingTresourceEntry(String key, String subkey1, String subkey2) {
		
    		StringBuilder message = new StringBuilder("Tresource entry is missing but it is required for the JNDI Initial Context.  ");
    		// Worded for callers that go on to use the null value after this logs.
    		message.append("Make sure the entry is present and that TEAMS_HOME is accessible. NPE follows.");
			logError(key, subkey1, subkey2, message);
	}
	
	private static void logError(String key, String subkey1, String subkey2, StringBuilder message){
		StringBuilder buff = new StringBuilder("Error: Tresource entry [");
		buff.append(key).append("/")
			.append(subkey1).append("/")
			.append(subkey2).append("]; ");
		buff.append(message);
		log.error(buff.toString());
	}
	
	 public static InitialContext getInitialContext() throws NamingException
	    {
		 InitialContext initialContext;
		 // Local interfaces use the container's default context; otherwise the helper's
		 // configuration with a null group key is used.
		 if  (TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES) {
			 initialContext = new InitialContext();
		 }
		 else {
			 initialContext = new InitialContext(EjbJndiUtil.getInitialContextConfiguration());
		 }
		 return initialContext;
	    }
}
