/*
 * Declares the local-view contract for field restrictions: listing them, looking them up by id or
 * name, linking them to user groups, and creating, updating and deleting them. Every method takes
 * a SecuritySession as its last argument and may throw BaseTeamsException.
 * FieldRestrictionServices passes this interface to its base class and refers to these methods
 * through name strings and argument arrays, so renaming a method or reordering its parameters
 * breaks those calls.
 */
package com.eldanex.security.field.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.field.FieldRestriction;
import com.eldanex.user.UserIdentifier;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface FieldRestrictionServiceLocal extends TeamsSessionBeanLocal {
	
	/**
	 * Returns whole restriction objects; getAllFieldRestrictionNames returns only the names.
	 */
	List<FieldRestriction> getAllFieldRestrictions(final SecuritySession session) throws BaseTeamsException;
	
	List<String> getAllFieldRestrictionNames(final SecuritySession session) throws BaseTeamsException;
	
	Map<TeamsNumberIdentifier, FieldRestriction> getFieldRestrictionsById(final List<TeamsNumberIdentifier> restrictionIds, final SecuritySession session) throws BaseTeamsException;
	
	/**
	 * The name-keyed counterpart of getFieldRestrictionsById.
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
	 * Unlike getFieldRestrictionsByName, this takes no filter and maps each name to an id rather
	 * than to a restriction object.
	 */
	Map<String, TeamsNumberIdentifier> getFieldRestrictionNameMap(final SecuritySession session) throws BaseTeamsException;

	/**
	 * Unlinks one restriction from one group, whereas addFieldRestrictionsToUserGroup links a
	 * whole set at once.
	 */
	void removeRestrictionFromUsergroup(TeamsNumberIdentifier userGroupId, TeamsNumberIdentifier restrictionId, final SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Takes only the id, while updateFieldRestriction takes the whole restriction object.
	 */
	void deleteFieldRestriction(TeamsNumberIdentifier restrictionId, final SecuritySession session) throws BaseTeamsException;
	
	void updateFieldRestriction(FieldRestriction restriction, final SecuritySession session) throws BaseTeamsException;
	
}
