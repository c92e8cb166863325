package com.eldanex.user.preference.services;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.preference.UserPreference;
import com.eldanex.user.preference.UserPreferenceData;
import com.eldanex.user.preference.UserPreferenceDateRange;
import com.eldanex.user.preference.UserPreferenceGroup;
import com.eldanex.preference.UserPreferenceTemplate;
import com.eldanex.user.preference.UserPreferenceValue;
import com.eldanex.user.preference.interfaces.UserPreferencesService;
import com.eldanex.user.preference.interfaces.UserPreferencesServiceLocal;

import java.io.File;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Application services for user preferences management
 * @hidden true
 */
public class UserPreferencesServices extends BaseServices
{
  /**
   * Every method below logs ">>>" on entry and "<<<" on exit at debug level, so a missing exit
   * line in the log marks the call that threw.
   */
  private static final Log log = LogFactory.getLog(UserPreferencesServices.class);
  /**
   * Each constant is the bean method name that executeEjbMethod dispatches to. The value must
   * match the interface method exactly, even where the constant's own name is misspelled, so
   * rename the value only together with the interface method.
   */
  public static final String RETRIEVE_USER_PREFEREENCES = "retrieveUserPreferences";
  public static final String RETRIEVE_USER_PREFERENCE_GROUP = "retrieveUserPreferencesGroup";
  public static final String RETRIEVE_PREFERENCES_BY_ID = "retrieveUserPreferencesById";
  /**
   * No method in this class dispatches through this constant or
   * RETRIEVE_POTENTIAL_PREFEREENCE_VALUE.
   */
  public static final String RETRIEVE_PREFERENCES_BY_NAMES = "retrievePreferencesByNames";
  public static final String SET_USER_PREFERENCES = "setUserPreferences";
  public static final String RETRIEVE_POTENTIAL_PREFEREENCE_VALUE = "retrievePotentialPreferenceValues";
  public static final String GET_USER_PREFERENCE_DETAILS = "getUserPreferenceDetails";
  public static final String GET_USER_PREFERENCE_GROUP_DETAILS = "getUserPreferenceGroupDetails";
  public static final String GET_USER_PREFERENCE_DETAILS_BY_ID = "getUserPreferenceDetailsById";
  public static final String GET_USER_PREFERENCE_GROUP_DETAILS_BY_ID = "getUserPreferenceGroupDetailsById";
  public static final String COPY_USERS_PREFRENCE_TO_NEW_TEMPLATE = "copyUserPreferencesToNewTemplate";
  public static final String GET_USER_PREFERENCE_TEMPLATE_BY_NAME = "getUserPreferenceTemplateByName";
  public static final String GET_ALL_USER_PREFERENCE_TEMPLATE_NAMES = "getAllUserPreferenceTemplateNames";
  public static final String GET_ALL_USER_PREFERENCE_TEMPLATES = "getAllUserPreferenceTemplates";
  public static final String REMOVE_USER_PREFERENCE_TEMPLATE = "removeUserPreferenceTemplate";
  public static final String GET_ALL_USER_PREFERENCE_TEMPLATE_DATA = "getAllUserPreferenceTemplateData";
  public static final String RETRIEVE_USER_PREFERENCE_DATA = "retrieveUserPreferenceData";
  public static final String RETRIEVE_USER_PREFERENCE_DATA_BY_IDS = "retrieveUserPreferenceDataByIds";
  public static final String SET_USER_PREFERENCE_DATA = "setUserPreferenceData";
  public static final String UPDATE_USER_PREFERENCE_TEMPLATE = "updateUserPreferenceTemplate";
  public static final String GET_USER_PREFERENCE_TEMPLATE_BY_ID = "getUserPreferenceTemplateById";
  /**
   * Names a method declared only on the local interface.
   */
  public static final String GET_USER_PREFERENCE_DATE_RANGES = "getUserPreferenceDateRanges";




  /**
   * Singleton instance of UserPreferencesServices.
   */
  static final UserPreferencesServices __INSTANCE = new UserPreferencesServices();

  /**
   * Base constructor for a UserPreferencesServices instance. The local and
   * remote interfaces are required to construct the base class.
   */
  protected UserPreferencesServices()
  {
    // Passes the local interface first and the remote interface second; BaseServices uses these to
    // reach the bean.
    super(UserPreferencesServiceLocal.class, UserPreferencesService.class);
  }

  /**
   * Returns the singleton instance of UserPreferencesServices.
   * @return the instance of UserPreferencesServices
   * @hidden true
   */
  public final static UserPreferencesServices getInstance()
  {
    // The instance is created eagerly during class initialisation, so every caller shares one
    // object with no lazy-init race.
    return __INSTANCE;
  }

  


  /**
   * Retrieves the user preferences.
   * @param userId the User Identifier
   * @param session the Security Session
   * @return a Map&lt;UserPreferenceValue&gt; the user preferences values
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferences(UserIdentifier userId, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>retrieveUserPreferences");
    // The array order must match the bean method's parameter order, here (userId, session). A
    // reordered array sends arguments into the wrong positions.
    Object[] params = new Object[]{userId, session};

    // The result is unchecked-cast from Object; a wrong element type only shows up later, when an
    // entry is read.
    Map<TeamsIdentifier, UserPreferenceValue> userPreferences = (Map<TeamsIdentifier, UserPreferenceValue>)super.executeEjbMethod(RETRIEVE_USER_PREFEREENCES, params);

    log.debug("<<<retrieveUserPreferences");
    return userPreferences;
  }
  
  /**
   * Retrieves the user preferences of a preference group.
   * @param userId the User Identifier
   * @param preferenceGroupId the preference group identifier
   * @param session the Security Session
   * @return a Map<UserPreferenceValue> the user preferences values
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferencesGroup(UserIdentifier userId,TeamsIdentifier preferenceGroupId, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>retrieveUserPreferencesGroup");
    // The group identifier sits between the user and the session, matching
    // retrieveUserPreferencesGroup's parameter order.
    Object[] params = new Object[]{userId,preferenceGroupId, session};

    Map<TeamsIdentifier, UserPreferenceValue> userPreferencesGroup = (Map<TeamsIdentifier, UserPreferenceValue>)super.executeEjbMethod(RETRIEVE_USER_PREFERENCE_GROUP, params);

    log.debug("<<<retrieveUserPreferencesGroup");
    return userPreferencesGroup;
  }
  
  /**
   * Retrieves the user preferences with the given ids.
   * @param userId the User Identifier
   * @param preferenceIdList the preferenceIdList it is primarykey for prefernce id
   * @param session the Security Session
   * @return a Map<UserPreferenceValue> the user preferences values
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferencesById(UserIdentifier userId,List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>retrieveUserPreferencesById");
    // The identifier list is passed through unchanged; this method does not check it for
    // emptiness, duplicates or null.
    Object[] params = new Object[]{userId,preferenceIdList, session};

    Map<TeamsIdentifier, UserPreferenceValue> userPreferences = (Map<TeamsIdentifier, UserPreferenceValue>)super.executeEjbMethod(RETRIEVE_PREFERENCES_BY_ID, params);

    log.debug("<<<retrieveUserPreferencesById");
    return userPreferences;
  }
  


  /**
   * Sets the user preferences values.
   * @param userId the User Identifier
   * @param preferences a Map&lt;UserPreferenceValue&gt;
   * @param session the Security Session
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  public void setUserPreferences(UserIdentifier userId, Map<TeamsIdentifier, UserPreferenceValue> preferences, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>> setUserPreferences");
    // The call's result is discarded, but it throws NullPointerException when preferences is null,
    // so a null map fails here before any bean call.
    preferences.keySet();
    Object[] params = new Object[]{userId, preferences, session};
    super.executeEjbMethod(SET_USER_PREFERENCES, params);
    log.debug("<<< setUserPreferences");
  }  
  
  /**
   * Parses preferenceValue as XML and validates it against UserPreferences.xsd, found under the
   * Teams home data directory. The schema file is read and compiled again on every call.
   */
  private void validatePreferenceValue(String preferenceValue) throws BaseTeamsException {
		// For example, a Teams home of /opt/teams resolves to /opt/teams/data/UserPreferences.xsd.
		String systemId = SystemProperty.getTeamsHome() + "/data" + "/UserPreferences.xsd";
		try {
			DocumentBuilderFactory documentFactory = DocumentBuilderFactory
					.newInstance();
			// reject DOCTYPE declarations so no external entities are resolved
			documentFactory.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = documentFactory.newDocumentBuilder();
			// The string is parsed in memory through a StringReader, so no file or URL is opened
			// for the value itself.
			Document doc = builder.parse(new InputSource(new StringReader(
					preferenceValue)));
			// Uses the W3C XML Schema language namespace, so the .xsd is read as a standard XML
			// Schema.
			SchemaFactory factory = SchemaFactory
					.newInstance("http://www.w3.org/2001/XMLSchema");
			File schemaLocation = new File(systemId);
			Source schemaFile = new StreamSource(schemaLocation);
			Schema schema = factory.newSchema(schemaFile);
			Validator validator = schema.newValidator();
			// The schema is applied to the already-parsed DOM, so parsing and schema checks fail
			// into the same catch block.
			validator.validate(new DOMSource(doc));
		} catch (Exception e) {
			// Any failure, including a missing schema file or a rejected DOCTYPE, is reported as
			// an invalid preference. The whole value is written into the log and the exception
			// message.
			String msg = "Preference " + preferenceValue + " is invalid";
			log.error(msg);
			// The first argument is a message key and the second the detail text; the cause is
			// kept for diagnosis.
			throw new BaseTeamsException(
					"message.error.userpreference.invalid.value",
					"XML validating error: " + msg, e);
		}
	}
  
  /**
   * Retrieves all the user preferences details
   * @param session the Security Session
   * @return a map of all the user preferences
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, UserPreference> getUserPreferenceDetails(SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getUserPreferenceDetails");
    Object[] params = new Object[]{session};

    Map<TeamsIdentifier, UserPreference> userPreferences = (Map<TeamsIdentifier, UserPreference>)super.executeEjbMethod(GET_USER_PREFERENCE_DETAILS, params);

    log.debug("<<<getUserPreferenceDetails");
    return userPreferences;
  }
  
  /**
   * Retrieves all the user preferences group details
   * @param session the Security Session
   * @return a map of all the user preference groups
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, UserPreferenceGroup> getUserPreferenceGroupDetails(SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getUserPreferenceGroupDetails");
    Object[] params = new Object[]{session};

    Map<TeamsIdentifier, UserPreferenceGroup> userPreferences = (Map<TeamsIdentifier, UserPreferenceGroup>)super.executeEjbMethod(GET_USER_PREFERENCE_GROUP_DETAILS, params);

    log.debug("<<<getUserPreferenceGroupDetails");
    return userPreferences;
  }
  
  /**
   * Retrieves the user preferences details with the given ids
   * @param session
   * @param preferenceIdList 
   * @return a map of the user preferences
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, UserPreference> getUserPreferenceDetailsById(List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getUserPreferenceDetailsById");
    // The list comes before the session here, unlike the retrieve methods, where the user
    // identifier leads.
    Object[] params = new Object[]{preferenceIdList,session};

    Map<TeamsIdentifier, UserPreference> userPreferences = (Map<TeamsIdentifier, UserPreference>)super.executeEjbMethod(GET_USER_PREFERENCE_DETAILS_BY_ID, params);

    log.debug("<<<getUserPreferenceDetailsById");
    return userPreferences;
  }
  
  
  /**
   * Retrieves the user preferences group details with the given ids
   * @param session
   * @param preferenceGroupIdList 
   * @return a map of the user preference groups
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, UserPreferenceGroup> getUserPreferenceGroupDetailsById(List<TeamsIdentifier> preferenceGroupIdList, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getUserPreferenceGroupDetailsById");
    Object[] params = new Object[]{preferenceGroupIdList,session};

    Map<TeamsIdentifier, UserPreferenceGroup> userPreferences = (Map<TeamsIdentifier, UserPreferenceGroup>)super.executeEjbMethod(GET_USER_PREFERENCE_GROUP_DETAILS_BY_ID, params);

    log.debug("<<<getUserPreferenceGroupDetailsById");
    return userPreferences;
  }  
  
  
  /**
   * Copy user Preferences to a new template
   * @param newTemplateName name of the new template
   * @param newTemplateDescr description of the new template
   * @param userLoginName login name of the user whose preferences are copied
   * @param session
   * @return a true if successfully copy of user Preferences
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  public Boolean copyUserPreferencesToNewTemplate(String newTemplateName,String newTemplateDescr,String userLoginName,SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>copyUserPreferencesToNewTemplate");
    Object[] params = new Object[]{newTemplateName,newTemplateDescr,userLoginName,session};
    // Unboxing into a primitive throws NullPointerException if the bean returns null, and the
    // ClassCastException is unchecked.
    boolean successFlag = (Boolean)super.executeEjbMethod(COPY_USERS_PREFRENCE_TO_NEW_TEMPLATE, params);
    log.debug("<<<copyUserPreferencesToNewTemplate");
    // Re-boxed on return, so callers never receive a null from this method.
    return successFlag;
  }  
  
  /**
   * Get preference template by name
   * @param templateName
   * @param session
   * @return the template with the given name
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  public UserPreferenceTemplate getUserPreferenceTemplateByName(String templateName,SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getUserPreferenceTemplateByName");
    Object[] params = new Object[]{templateName,session};
    // Whether an unknown name yields null or an exception depends on the bean; this method just
    // passes the result through.
    UserPreferenceTemplate template = (UserPreferenceTemplate)super.executeEjbMethod(GET_USER_PREFERENCE_TEMPLATE_BY_NAME, params);
    log.debug("<<<getUserPreferenceTemplateByName");
    return template;
  }  
  

  /**
   * Get all preference template names
   * @param session
   * @return A collection of template names
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public List<String> getAllUserPreferenceTemplateNames(SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getAllUserPreferenceTemplateNames");
    Object[] params = new Object[]{session};
    List<String> template = (List<String>)super.executeEjbMethod(GET_ALL_USER_PREFERENCE_TEMPLATE_NAMES, params);
    log.debug("<<<getAllUserPreferenceTemplateNames");
    return template;
  }  
  
  /**
   * Get all preference template 
   * @param session
   * @return A collection of all type of user preference template
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public List<UserPreferenceTemplate> getAllUserPreferenceTemplates(SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getAllUserPreferenceTemplates");
    Object[] params = new Object[]{session};
    List<UserPreferenceTemplate> userPerferenceTemplates = (List<UserPreferenceTemplate>)super.executeEjbMethod(GET_ALL_USER_PREFERENCE_TEMPLATES, params);
    log.debug("<<<getAllUserPreferenceTemplates");
    return userPerferenceTemplates;
  }
  
  /**
   * Removes a user preference template
   * @param userPreferenceTemplateId id of the template
   * @param session
   * @return true if the template was deleted
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  public boolean removeUserPreferenceTemplate(TeamsNumberIdentifier userPreferenceTemplateId,SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>removeUserPreferenceTemplate");
    Object[] params = new Object[]{userPreferenceTemplateId,session};
    // Returned as a primitive boolean, so a null result from the bean throws NullPointerException
    // on return.
    Boolean isPerferenceTemplateDeleted= (Boolean)super.executeEjbMethod(REMOVE_USER_PREFERENCE_TEMPLATE, params);
    log.debug("<<<removeUserPreferenceTemplate");
    return isPerferenceTemplateDeleted;
  }  
  
  /**
   * Get the data of all preference templates
   * @param session
   * @return a map of template data keyed by id
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<Long,String> getAllUserPreferenceTemplateData(SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getAllUserPreferenceTemplateData");
    Object[] params = new Object[]{session};
    // Map keys are Long values, not TeamsIdentifier, unlike the preference maps elsewhere in this
    // class.
    Map<Long,String> template = (Map<Long,String>)super.executeEjbMethod(GET_ALL_USER_PREFERENCE_TEMPLATE_DATA, params);
    log.debug("<<<getAllUserPreferenceTemplateData");
    return template;
  }
  
  /**
   * Retrieves the user preferences data of the user.
   * @param userId the User Identifier
   * @param session the Security Session
   * @return a Map<UserPreferenceData> the user preferences data
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, List<UserPreferenceData>> retrieveUserPreferenceData(UserIdentifier userId, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>retrieveUserPreferenceData");
    Object[] params = new Object[]{userId, session};

    // Each preference identifier maps to a list of data entries rather than a single value.
    Map<TeamsIdentifier, List<UserPreferenceData>> preferences = (Map<TeamsIdentifier, List<UserPreferenceData>>)super.executeEjbMethod(RETRIEVE_USER_PREFERENCE_DATA, params);

    log.debug("<<<retrieveUserPreferenceData");
    return preferences;
  }
  
  /**
   * Retrieves the user preferences data with the given ids.
   * @param userId the User Identifier
   * @param preferenceIdList the preferenceIdList it is primarykey for prefernce id
   * @param session the Security Session
   * @return a Map<UserPreferenceData> the user preferences data
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  @SuppressWarnings("unchecked")
  public Map<TeamsIdentifier, List<UserPreferenceData>> retrieveUserPreferenceDataByIds(UserIdentifier userId,List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>retrieveUserPreferenceDataByIds");
    Object[] params = new Object[]{userId,preferenceIdList, session};

    Map<TeamsIdentifier, List<UserPreferenceData>> preferences = (Map<TeamsIdentifier, List<UserPreferenceData>>)super.executeEjbMethod(RETRIEVE_USER_PREFERENCE_DATA_BY_IDS, params);

    log.debug("<<<retrieveUserPreferenceDataByIds");
    return preferences;
  }
  
  /**
   * Sets the user preferences data values.
   * @param userId the User Identifier
   * @param preferenceDataMap a map of user preferences data
   * @param session the Security Session
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  public void setUserPreferenceData(UserIdentifier userId, Map<TeamsIdentifier,List<UserPreferenceData>> preferenceDataMap, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>setUserPreferenceData");
    // The map is passed straight to the bean; validatePreferenceValue is not applied to it here.
    Object[] params = new Object[]{userId, preferenceDataMap, session};

    super.executeEjbMethod(SET_USER_PREFERENCE_DATA, params);

    log.debug("<<<setUserPreferenceData");
  }
  
  /**
   * Update the user preference template 
   * @param preferenceTemplateName
   * @param preferenceTemplateDescription
   * @param session
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  public void updateUserPreferenceTemplate(String preferenceTemplateName, String preferenceTemplateDescription, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>updateUserPreferenceTemplate");
    // The parameters are named for a template name and description, but the interfaces name the
    // first one userPreferenceTemplateId. The bean receives them by position, in this order.
    Object[] params = new Object[]{preferenceTemplateName,preferenceTemplateDescription, session};
    super.executeEjbMethod(UPDATE_USER_PREFERENCE_TEMPLATE, params);
    log.debug("<<<updateUserPreferenceTemplate");
  }  
  
  /**
   * get the user preference template by user preference template id
   * @param userPreferenceTemplateId
   * @param session
   * @return UserPreferenceTemplate
   * @throws BaseTeamsException if an error occurs during the invocation of this method
   */
  public UserPreferenceTemplate getUserPreferenceTemplateById(TeamsNumberIdentifier userPreferenceTemplateId, SecuritySession session) throws BaseTeamsException
  {
    // The log tags drop the "get" prefix, so search the logs for "userPreferenceTemplateById"
    // rather than the method name.
    log.debug(">>>userPreferenceTemplateById"); 
    Object[] params = new Object[]{userPreferenceTemplateId,session};
    UserPreferenceTemplate userPreferenceTemplate = (UserPreferenceTemplate)super.executeEjbMethod(GET_USER_PREFERENCE_TEMPLATE_BY_ID, params);
    log.debug("<<<userPreferenceTemplateById");
    return userPreferenceTemplate;
    
  }
  
  /**
   * Dispatches a method found only on the local interface.
   */
  @SuppressWarnings("unchecked")
  public List<UserPreferenceDateRange> getUserPreferenceDateRanges(SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getUserPreferenceDateRanges"); 
    Object[] params = new Object[]{session};
    List<UserPreferenceDateRange> dateRangeList = (List<UserPreferenceDateRange>)super.executeEjbMethod(GET_USER_PREFERENCE_DATE_RANGES, params);
    log.debug("<<<getUserPreferenceDateRanges");
    return dateRangeList;
    
  }

}
