package com.eldanex.security.field.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.field.FieldRestriction;
import com.eldanex.user.UserIdentifier;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Remote business interface. It must list the same methods as FieldRestrictionServiceLocal,
 * because FieldRestrictionServices registers both and calls the methods by name.
 */
public interface FieldRestrictionService extends TeamsSessionBean {

	List<FieldRestriction> getAllFieldRestrictions(final SecuritySession session) throws BaseTeamsException;
	
	List<String> getAllFieldRestrictionNames(final SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Returns the restrictions for the given ids, keyed by id.
	 * @param restrictionIds
	 * @return Map&lt;Identifier, FieldRestriction&gt;
	 * @throws BaseTeamsException
	 */	
	Map<TeamsNumberIdentifier, FieldRestriction> getFieldRestrictionsById(final List<TeamsNumberIdentifier> restrictionIds, final SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Returns the restrictions for the given names, keyed by name.
	 * @param restrictionNames
	 * @return Map&lt;String, FieldRestriction&gt;
	 * @throws BaseTeamsException
	 */	
	Map<String, FieldRestriction> getFieldRestrictionsByName(final List<String> restrictionNames, final SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Get all field restrictions for user id's user groups.
	 */
	List<FieldRestriction> getFieldRestrictionsForUser(UserIdentifier userId, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Get all field restrictions of a user group.
	 */
	List<FieldRestriction> getFieldRestrictionsForUserGroup(TeamsNumberIdentifier userGroupId, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Add restrictions to user group.
	 */
	void addFieldRestrictionsToUserGroup(TeamsNumberIdentifier userGroupId, Set<TeamsNumberIdentifier> restrictionIds, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Create a new restriction.
	 */
	TeamsNumberIdentifier createFieldRestriction(FieldRestriction restriction, final SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns restriction names mapped to their identifiers.
	 */
	Map<String, TeamsNumberIdentifier> getFieldRestrictionNameMap(final SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Removes one restriction from one user group.
	 */
	void removeRestrictionFromUsergroup(TeamsNumberIdentifier userGroupId, TeamsNumberIdentifier restrictionId, final SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Deletes the restriction identified by restrictionId.
	 */
	void deleteFieldRestriction(TeamsNumberIdentifier restrictionId, final SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Updates an existing restriction.
	 */
	void updateFieldRestriction(FieldRestriction restriction, final SecuritySession session) throws BaseTeamsException;
}
