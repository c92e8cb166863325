/*
 * Singleton that maps EJB business interface classes to JNDI names and looks up their objects
 * through EjbBusinessObjectLoader. Construction runs initialize, which reads an optional alternate
 * JNDI configuration named by a system property: a comma-separated list of class names, a separate
 * InitialContext and a remote-interface flag for those classes. It also reads the default
 * remote-interface flag. getEjbObject derives a JNDI name for each interface name and caches it.
 * It then routes the lookup to the alternate context when the class is listed and to the local or
 * remote loader by the interface name's suffix.
 */
package com.eldanex.common.ejb;

import com.eldanex.common.TeamsConstants;
import com.eldanex.common.ejb.util.EjbJndiUtil;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EjbManager {
	private static final Log log = LogFactory.getLog(EjbManager.class);

	// ======MEMBERS & DEFINES======
	//Environment entry to Eldanex (tresource)
	private static final String EJB_CLASSNAMES = "EJB_CLASSNAMES";
	private static final String JNDI_PREF_KEY               = "CONFIG";
	private static final String JNDI_PREF_COMPONENT         = "JNDI";
	private static final String USE_REMOTE_INTERFACES       = "USE_REMOTE_INTERFACES";
	private static final String TEAMS_JNDI_ALT_CONFIG      = "teams.jndi.alt.config";
	
	private static final EjbManager _instance = new EjbManager();

	/**
	 * Cache from fully qualified interface name to computed JNDI name; getEjbObject fills it
	 * lazily, and neither initialize nor clearCache empties it.
	 */
	private Map<String, String> businessInterfaceToJndiNameMap = new HashMap<String, String>();
	
	/**
	 * Class names from the alternate configuration; membership decides which context getEjbObject
	 * uses and which flag isEjbLocal reads.
	 */
	private HashSet _altClassnameSet = new HashSet();
	private InitialContext _altContext;
	
	/**
	 * Both flags become true only when the preference is "Y" in any case; any other value, or
	 * none, makes them false.
	 */
	private boolean _useRemoteBusinessInterfaces = true; //defaults to true (use remote interfaces)
	/**
	 * Reassigned only when the alternate configuration lists class names; otherwise it keeps its
	 * earlier value.
	 */
	private boolean _useRemoteBusinessInterfacesForAltEjbs = true; //defaults to true (use remote interfaces)

	
	// ======MEMBER FUNCTIONS======
	private EjbManager() {
		initialize();
	}

	public static final EjbManager getInstance() {
		return _instance;
	}

	public void clearCache() {
		log.debug("::clearCache()");
	}

	public void removeEjb(Object ejbObject) {
    }


    /**
     * The global local-interfaces constant overrides everything; otherwise the result is the
     * negation of the remote flag for the class's group, e.g. a listed class whose alternate
     * component has USE_REMOTE_INTERFACES = N is local. getEjbObject does not call this method.
     */
    public boolean isEjbLocal(Class ejbClass)
	{
		if (log.isDebugEnabled())
		{
			log.debug("::isEjbLocal()");
			log.debug("Checking local status for class " + ejbClass.getName());
		}
		
		boolean isLocal = false;
		if (TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES){
	    	//determine whether or not we should always use local interfaces for Eldanex
			isLocal = true;
		}
		else{
			if (_altClassnameSet.contains(ejbClass.getName()))
				isLocal = !_useRemoteBusinessInterfacesForAltEjbs; //use opposite of remote - if use remote = Y then we don't want local interfaces
			else
				isLocal = !_useRemoteBusinessInterfaces;
		}
		
		if (log.isDebugEnabled()) log.debug("isLocal?=" + isLocal);
		
		return(isLocal);
	}
    
    public Object getEjbObject(Class ejbClass) throws ClassNotFoundException, NamingException, BaseTeamsException
	{
		if (log.isDebugEnabled()) {
			log.debug(">>getEjb()");
			log.debug("Getting EJB for class "+ejbClass.getName());
		}
    	    	
		String ejbInterfaceName = ejbClass.getName();
		boolean isAltEjb = _altClassnameSet.contains(ejbInterfaceName);
		boolean useLocalInterface = false;
		
		if (isAltEjb){
			log.debug("Alternate class found");
		}

		// Local versus remote is chosen by the name suffix alone, e.g. com.x.OrderServiceLocal is
		// local and com.x.OrderService is remote.
		if (ejbInterfaceName.endsWith("Local")){
			useLocalInterface = true;
		}
		
		Object ejbObject = null;
		
		String businessObjectJndiName = businessInterfaceToJndiNameMap.get(ejbInterfaceName);
		if (businessObjectJndiName == null) {
			// build up the Eldanex EJB jndi name as <prefix>/<ejbName>!<business interface class name>.
			// The EJB name is the simple interface name up to "Service", followed by "Bean".
			// Interfaces ending with "Local" use the local prefix, all others the remote prefix.

			String jndiNameSpacePrefix = null;
			String ejbName = null;
			// For com.x.OrderServiceLocal, fromIndex points just past the last dot and toIndex at
			// "Service", giving OrderBean and OrderBean!com.x.OrderServiceLocal. A name without
			// "Service" gives -1 here, and substring then throws StringIndexOutOfBoundsException.
			int fromIndex = ejbInterfaceName.lastIndexOf(".")+1;
			int toIndex = ejbInterfaceName.indexOf("Service");
			ejbName = ejbInterfaceName.substring(fromIndex, toIndex) + "Bean";
			String jndiName = ejbName + "!" + ejbInterfaceName;

			if (useLocalInterface) {
				jndiNameSpacePrefix = JNDIConstants.EJB_JNDI_LOCAL_PREFIX;				
			}
			else {
				jndiNameSpacePrefix = JNDIConstants.EJB_JNDI_REMOTE_PREFIX;
			}

			// Produces, e.g., <local prefix>/OrderBean!com.x.OrderServiceLocal, where the prefix
			// comes from JNDIConstants; Java string concatenation turns a null prefix into the
			// text "null".
			businessObjectJndiName = jndiNameSpacePrefix + "/" + jndiName;
			// Store the jndi name of the business object for quicker performance next time.
			businessInterfaceToJndiNameMap.put(ejbInterfaceName, businessObjectJndiName);
		}
		
		ejbObject = getEjbObject(businessObjectJndiName, isAltEjb, useLocalInterface);

		return(ejbObject);
	}


    private Object getEjbObject(String businessObjectJndiName, boolean isAltEjb, boolean useLocalInterface) throws ClassNotFoundException, ClassCastException, NamingException
	{
		if (log.isDebugEnabled())
		{
			log.debug(">>getEjbObject()");
			log.debug("Getting EJB Object " + businessObjectJndiName + " - using alt context? " + isAltEjb);
		}

		Object ret = null;

		// Unlisted classes use the loader's own contexts, either the shared remote one or a new
		// default one. Listed classes use _altContext, which stays null when its creation failed,
		// so those lookups then throw NullPointerException.
		if (!isAltEjb)
		{
			if (useLocalInterface) {
				ret = (EjbBusinessObjectLoader.getLocalBusinessObject(businessObjectJndiName));
			}
			else {
				ret = (EjbBusinessObjectLoader.getRemoteBusinessObject(businessObjectJndiName));
			}
		}
		else
		{
			log.debug("Getting EJB from alt context...");
			if (useLocalInterface) {
		        ret = (EjbBusinessObjectLoader.getLocalBusinessObject(businessObjectJndiName, _altContext));			
			}
			else {
		        ret = (EjbBusinessObjectLoader.getRemoteBusinessObject(businessObjectJndiName, _altContext));
			}
		}

		log.debug("<<getEjbHome()");
		return ret;
	}

    /**
     * Public, so it can be called again to reload settings; it resets the alternate context and
     * class set but not the JNDI name cache.
     */
    public void initialize()
	{
		log.debug(">>initialize()");
		
		_altContext = null;
		_altClassnameSet.clear();

		// The system property names the alternate configuration, and EjbJndiUtil turns that name
		// into the preferences component to read.
		String altContextName = System.getProperty(TEAMS_JNDI_ALT_CONFIG);
		
		if (altContextName != null && altContextName.length() > 0)
		{
			if (log.isDebugEnabled()) log.debug("Found an alternate JNDI context config name (" + altContextName + ")");

			String altComponent = EjbJndiUtil.getJndiPrefComponent(altContextName);
			
			String classnames = Preferences.getPreference(altComponent, JNDI_PREF_KEY, EJB_CLASSNAMES);
			
			if (classnames != null && classnames.length() > 0)
			{
				if (log.isDebugEnabled()) log.debug("Found classnames: " + classnames);

				// Commons-lang split merges adjacent commas and drops empty tokens but does not
				// trim, so "a,,b" gives a and b, while "a, b" gives a and " b".
				String[] names = StringUtils.split(classnames, ',');

				for (int i = 0; i < names.length; i++)
				{
					_altClassnameSet.add(names[i]);
				}

				if (log.isDebugEnabled()) log.debug("Set alt classnames to "+ _altClassnameSet);

				Hashtable h = EjbJndiUtil.getInitialContextConfiguration(altContextName);

				if (log.isDebugEnabled()) log.debug("Creating alt initial context with values "+h);
				
				// A failure is only logged; the class names stay in the set while _altContext
				// stays null.
				try
				{
					_altContext = new InitialContext(h);
				}
				catch (NamingException e)
				{
					String msg = "NamingException while creating alt context with values " + h + ':' + e;
					log.error(msg, e);
				}				

				_useRemoteBusinessInterfacesForAltEjbs = "Y".equalsIgnoreCase(
						Preferences.getPreference(altComponent, JNDI_PREF_KEY, USE_REMOTE_INTERFACES));
			}
		}
		
		// Read on every initialize, whether or not an alternate configuration exists.
		_useRemoteBusinessInterfaces = "Y".equalsIgnoreCase(
				Preferences.getPreference(JNDI_PREF_COMPONENT, JNDI_PREF_KEY, USE_REMOTE_INTERFACES));
		
		log.debug("<<initialize()");
	}
}
