/*
 * Gives callers a single shared front for field restriction operations. Each public method packs
 * its arguments into an Object array, with the session last, and hands it to the inherited
 * executeEjbMethod together with a method-name constant. It then casts the returned Object to the
 * declared type. The constructor registers the local and remote interfaces with the base class, so
 * the name constants and the array orders must match the methods those interfaces declare. Each
 * call is wrapped in debug entry and exit logs. An exception from executeEjbMethod passes straight
 * to the caller and skips the exit log.
 */
package com.eldanex.security.field.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.field.FieldRestriction;
import com.eldanex.security.field.interfaces.FieldRestrictionService;
import com.eldanex.security.field.interfaces.FieldRestrictionServiceLocal;
import com.eldanex.user.UserIdentifier;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no per-call state; all dispatch goes through executeEjbMethod inherited from BaseServices.
 */
public class FieldRestrictionServices extends BaseServices {

    private static final Log log = LogFactory.getLog(FieldRestrictionServices.class);

    /**
     * Each value must spell an interface method name exactly. The value string is what counts, not
     * the constant name, which may differ from it.
     */
    public static final String ADD_FIELD_RESTRICTION_TO_USER_GROUP = "addFieldRestrictionsToUserGroup";
    public static final String CREATE_FIELD_RESTRICTION = "createFieldRestriction";
    public static final String GET_FIELD_RESTIRCTION_FOR_USER_GROUP = "getFieldRestrictionsForUserGroup";
    public static final String GET_FIELD_RESTIRCTION_FOR_USER = "getFieldRestrictionsForUser";
    public static final String GET_FIELD_RESTIRCTION_ID = "getFieldRestrictionsById";
    public static final String GET_FIELD_RESTIRCTION_NAME = "getFieldRestrictionsByName";
    public static final String GET_ALL_FIELD_RESTIRCTIONS = "getAllFieldRestrictions";
    public static final String GET_ALL_FIELD_RESTIRCTION_NAMES = "getAllFieldRestrictionNames";
    public static final String ADD_FIELD_RESTRICTION_TO_METADATA_FIELDS = "addRestrictionToMetadataFields";
    public static final String GET_FIELD_RESTIRCTION_NAME_MAP = "getFieldRestrictionNameMap";
    public static final String REMOVE_FIELD_RESTRICTION_FROM_USER_GROUP = "removeRestrictionFromUsergroup";
    public static final String DELETE_FIELD_RESTRICTION = "deleteFieldRestriction";
    public static final String UPDATE_FIELD_RESTRICTION = "updateFieldRestriction";


    /**
     * Created eagerly when the class loads. The private constructor means no other instance can be
     * made.
     */
    static final FieldRestrictionServices __INSTANCE = new FieldRestrictionServices();
    
    @SuppressWarnings("unchecked")
	private FieldRestrictionServices(){
    	super(FieldRestrictionServiceLocal.class, FieldRestrictionService.class);
    }	

	public static final FieldRestrictionServices getInstance() {
		return __INSTANCE;
	}    
    
    public List<FieldRestriction> getAllFieldRestrictions(final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getAllFieldRestrictions");
       
        Object[] params = {session};
        
        // The cast checks only that the result is a List. A wrong element type surfaces later, as
        // a ClassCastException when a caller reads an element.
        List<FieldRestriction> restrList = (List<FieldRestriction>) super.executeEjbMethod(GET_ALL_FIELD_RESTIRCTIONS, params);
        
        log.debug("<<<getAllFieldRestrictions");
        return restrList;
    }

    public List<String> getAllFieldRestrictionNames(final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getAllFieldRestrictions");
        
        Object[] params = {session};
        
        List<String> restrList = (List<String>) super.executeEjbMethod(GET_ALL_FIELD_RESTIRCTION_NAMES, params);
        
        log.debug("<<<getAllFieldRestrictions");
        return restrList;
    }
    
    public void addFieldRestrictionsToUserGroup(TeamsNumberIdentifier userGroupId, Set<TeamsNumberIdentifier> restrictionIds,final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>addFieldRestrictionsToUserGroup");
        
        // The order userGroupId, restrictionIds, session mirrors the interface parameter list.
        // Swapping two entries would hand each argument to the wrong parameter.
        Object[] params = {userGroupId, restrictionIds, session};
        // Whatever executeEjbMethod returns is discarded, since this operation yields nothing to
        // the caller.
        super.executeEjbMethod(ADD_FIELD_RESTRICTION_TO_USER_GROUP, params);
        
        log.debug("<<<addFieldRestrictionsToUserGroup");
    }

    public List<FieldRestriction> getFieldRestrictionsForUser(UserIdentifier userId,final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getFieldRestrictionsForUser");
        
        // The user id goes first and the session last, the same layout used for the group lookup
        // below.
        Object[] params = {userId, session};
        
        List<FieldRestriction> restrList = (List<FieldRestriction>) super.executeEjbMethod(GET_FIELD_RESTIRCTION_FOR_USER, params);
        
        log.debug("<<<getFieldRestrictionsForUser");
        return restrList;
    }

    public List<FieldRestriction> getFieldRestrictionsForUserGroup(TeamsNumberIdentifier userGroupId,final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getFieldRestrictionsForUserGroup");
        
        Object[] params = {userGroupId, session};
        
        List<FieldRestriction> restrList = (List<FieldRestriction>) super.executeEjbMethod(GET_FIELD_RESTIRCTION_FOR_USER_GROUP, params);
        
        log.debug("<<<getFieldRestrictionsForUserGroup");
        return restrList;
    }

    public TeamsNumberIdentifier createFieldRestriction(FieldRestriction restriction,final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>createFieldRestriction");
        
        Object[] params = {restriction, session};
        
        // Unlike the generic casts, this one is fully checked at run time, so a result of any
        // other type fails right here.
        TeamsNumberIdentifier id = (TeamsNumberIdentifier) super.executeEjbMethod(CREATE_FIELD_RESTRICTION, params);
        
        log.debug("<<<createFieldRestriction");
        return id;
    }

    public Map<TeamsNumberIdentifier, FieldRestriction> getFieldRestrictionsById(final List<TeamsNumberIdentifier> restrictionIds,final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getFieldRestrictionsById");
       
        Object[] params = {restrictionIds, session};
        
        // Only the Map type is verified; the key and value types are assumed.
        Map<TeamsNumberIdentifier, FieldRestriction> restrMap = (Map<TeamsNumberIdentifier, FieldRestriction>)
        	super.executeEjbMethod(GET_FIELD_RESTIRCTION_ID, params);
        
        log.debug("<<<getFieldRestrictionsById");
        return restrMap;
    }

    /**
	 * Returns the restrictions for the given names, keyed by name.
	 * @param restrictionNames
	 * @return Map&lt;String, FieldRestriction&gt;
	 * @throws BaseTeamsException
     */
    public Map<String, FieldRestriction> getFieldRestrictionsByName(final List<String> restrictionNames,final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getFieldRestrictionsByName");
        
        Object[] params = {restrictionNames, session};
        
        Map<String, FieldRestriction> restrMap = (Map<String, FieldRestriction>)
        	super.executeEjbMethod(GET_FIELD_RESTIRCTION_NAME, params);
        
        log.debug("<<<getFieldRestrictionsByName");
        return restrMap;
        
    }

    public Map<String, TeamsNumberIdentifier> getFieldRestrictionNameMap(final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getFieldRestrictionNameMap");
        // The session is the only argument, so the resulting map covers every restriction name,
        // not a chosen subset.
        Object[] params = {session};
        
        Map<String, TeamsNumberIdentifier> restrMap = (Map<String, TeamsNumberIdentifier>)
        	super.executeEjbMethod(GET_FIELD_RESTIRCTION_NAME_MAP, params);
        
        log.debug("<<<getFieldRestrictionNameMap");
        return restrMap;
    }

    public void removeRestrictionFromUsergroup(TeamsNumberIdentifier userGroupId, TeamsNumberIdentifier restrictionId,final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>removeRestrictionFromUsergroup");
        // The group id comes before the restriction id, the same order as in
        // addFieldRestrictionsToUserGroup.
        Object[] params = {userGroupId, restrictionId, session};
        
        super.executeEjbMethod(REMOVE_FIELD_RESTRICTION_FROM_USER_GROUP, params);
        
        log.debug("<<<removeRestrictionFromUsergroup");
    }

    public void deleteFieldRestriction(TeamsNumberIdentifier restrictionId,final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>deleteFieldRestriction");
        
        Object[] params = {restrictionId, session};
        // Only the id is sent; the returned value is ignored.
        super.executeEjbMethod(DELETE_FIELD_RESTRICTION, params);
        
        log.debug("<<<deleteFieldRestriction");
    }
    
    public void updateFieldRestriction(FieldRestriction restriction, final SecuritySession session) throws BaseTeamsException {
        log.debug(">>>updateFieldRestriction");
        
        // Sends the whole restriction object, whereas deleteFieldRestriction sends only an id.
        Object[] params = {restriction, session};
        super.executeEjbMethod(UPDATE_FIELD_RESTRICTION, params);
        
        log.debug("<<<updateFieldRestriction");
    }

}
