package com.privoza.workflow.eng;

import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Vector;

import evsara.common.common.TeamsException;

public class WorkflowPropertyManagerImpl {
    
    private static WorkflowPropertyNameBundle m_bundle = null;
    private static Vector m_values = null;
    /**
     * Keys are the bundle's loaded values, each mapped to an empty string, for fast membership
     * checks.
     */
    private static Hashtable m_valuesAsHash = new Hashtable();
    static {
        m_bundle = new WorkflowPropertyNameBundle();
        try {
        	// The lookup's result and any failure are ignored; it only makes the bundle load its
        	// file so getValues() below is filled.
        	m_bundle.getString("dummy lookup -- used to force it to read props file!");
        } catch(Throwable t) { }
        // get the list of things loaded into the bundle!
        m_values = m_bundle.getValues();
        for (int i=0; m_values != null && i<m_values.size(); i++)
            m_valuesAsHash.put(m_values.elementAt(i), "");
    }
    
    private static final String KEY_FOR_PROJECT_MODEL_NAME = "project_model_name";
    private static final String KEY_FOR_PARTICIPANT_MODEL_NAME = "participant_model_name";
    private static final String KEY_FOR_COMMENT_MODEL_NAME = "comment_model_name";
    private static final String KEY_FOR_PROJECT_MODEL_ID = "project_model_id";
    private static final String KEY_FOR_PARTICIPANT_MODEL_ID = "participant_model_id";
    private static final String KEY_FOR_COMMENT_MODEL_ID = "comment_model_id";
    

    public static boolean isPropertyShippedWithTEAMS(String propertyName) {
        if (propertyName == null)
            return false;
        // Throws NullPointerException if the bundle yielded no values, since m_values may be null.
        return m_values.contains(propertyName);
    }
    
    
    /**
     * Gets a Hashtable whose keys are all the values loaded into the bundle,
     * which is a quick way to see if some property has been defined.
     */
    public static Hashtable getShippedPropertyNames() {
        return m_valuesAsHash;
    }
    
    /**
     * Gets the value of the specified property from the bundle. Returns the
     * property name passed in if it is not found, and null for a null name.
     */
    public static String getPropertyName(String propertyName) {
        
        if (propertyName == null)
            return null;
            
        String xval = null;
        try {
            //this might throw an exception harmlessly
            xval = m_bundle.getString(propertyName);
        } catch (MissingResourceException xe) {
            // An unknown key maps to itself, so callers get back the name they passed when the
            // file has no entry.
            xval = propertyName;
        }

         return xval;
    }
    
    public static String getProjectModelName() {
        return (getPropertyName(KEY_FOR_PROJECT_MODEL_NAME));
    }
    
    public static String getParticipantModelName() {
        return (getPropertyName(KEY_FOR_PARTICIPANT_MODEL_NAME));
    }
    
    public static String getCommentModelName() {
        return (getPropertyName(KEY_FOR_COMMENT_MODEL_NAME));
    }
    
    public static int getProjectModelID() throws TeamsException {
        String xval = getPropertyName(KEY_FOR_PROJECT_MODEL_ID);
        try {
            // A missing key falls back to the key text itself, which fails to parse and is
            // reported as a TeamsException.
            return Integer.parseInt(xval);
        } catch (Throwable xe) {
            throw new TeamsException(5, "", "");
        }
    }
    
    public static int getParticipantModelID() throws TeamsException {
        String xval = getPropertyName(KEY_FOR_PARTICIPANT_MODEL_ID);
        try {
            return Integer.parseInt(xval);
        } catch (Throwable xe) {
            throw new TeamsException(5, "", "");
        }
    }
    
    public static int getCommentModelID() {
        String xval = getPropertyName(KEY_FOR_COMMENT_MODEL_ID);
        try {
            return Integer.parseInt(xval);
        } catch (Exception xe) {
        	// Unlike the other ID getters, a missing or malformed comment model ID returns -1
        	// instead of throwing.
        	return -1;
        }
    }
}
