/*
 * Declares the same six set operations as SetService, but extends TeamsSessionBeanLocal.
 * SetServices passes both interface classes to BaseServices, so these names and parameter lists
 * must stay in step with SetService and with the method-name strings used in SetServices.
 */
package com.eldanex.set.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.set.Set;
import com.eldanex.set.SetRetrievalRequest;

import java.util.Collection;
import java.util.List;

/**
	Interface for accessing Set Service functionality. 
 */
@Deprecated
public interface SetServiceLocal extends TeamsSessionBeanLocal
{
	public TeamsNumberIdentifier createSet(Set set, SecuritySession session) throws BaseTeamsException;
	public List retrieveSets(SetRetrievalRequest retrievalRequest, SecuritySession session)  throws BaseTeamsException;
	public void lockSets(Collection setIds, SecuritySession session) throws BaseTeamsException;
	public void unlockSets(Collection setIds, SecuritySession session) throws BaseTeamsException;
	/**
	 * SetServices sends updateSetElements as a boxed Boolean in its argument array, placed between
	 * the collection and the session.
	 */
	public void updateSets(Collection sets, boolean updateSetElements, SecuritySession session) throws BaseTeamsException;
	public void deleteSets(Collection setIds, SecuritySession session) throws BaseTeamsException;

}
