/*
 * Client-side singleton that forwards each set operation to the set service bean. It passes a
 * method name and an argument array to BaseServices.executeEjbMethod and casts the result where
 * there is one. The single-item helpers (retrieveSet, lockSet, unlockSet, updateSet, deleteSet)
 * wrap their argument in a one-element list or request and call the matching batch method, so the
 * bean is only ever reached through the batch operations. Callers obtain the shared instance from
 * getInstance.
 */
package com.eldanex.set.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.set.Set;
import com.eldanex.set.SetRetrievalRequest;
import com.eldanex.set.interfaces.SetService;
import com.eldanex.set.interfaces.SetServiceLocal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side access to the Set Service EJB.
 */
@Deprecated
public class SetServices extends BaseServices
{
	private static final Log log=LogFactory.getLog(SetServices.class);
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static final SetServices _instance = new SetServices();

	private SetServices()
	{
		// Registers both the local and the non-local interface with BaseServices for use by
		// executeEjbMethod.
		super(SetServiceLocal.class, SetService.class);
	}
	
	public static final SetServices getInstance()
	{
		return _instance;
	}

	public TeamsNumberIdentifier createSet(Set set, SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>CreateSet");
		// The array follows the parameter order of createSet in the interfaces.
		Object[] params = { set, session };

		
		TeamsNumberIdentifier id=(TeamsNumberIdentifier)super.executeEjbMethod("createSet", params);
		log.debug("<<<CreateSet");
		return id;
	}

	public List<Set> retrieveSets(SetRetrievalRequest retrievalRequest, SecuritySession session)  throws BaseTeamsException
	{
		log.trace(">>retrieveSets()"); 
		Object[] params = { retrievalRequest, session };

		// The bean's raw List is cast to List<Set> without a check, so a wrong element type shows
		// up only when a caller reads an element.
		List<Set> ret=(List) super.executeEjbMethod("retrieveSets", params);
		log.trace("<<retrieveSets()"); 
		
		return ret;
	}
	
	public Set retrieveSet(TeamsNumberIdentifier setId, boolean retrieveSetElements, SecuritySession session) throws BaseTeamsException
	{
		SetRetrievalRequest req = new SetRetrievalRequest(setId);
		req.setRetrieveSetElements(retrieveSetElements);
		// Only the first result is returned. If the request matches nothing, get(0) throws
		// IndexOutOfBoundsException instead of returning null.
		return (Set) retrieveSets(req, session).get(0);
	}
	
	public void lockSets(Collection<TeamsNumberIdentifier> setIds, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>lockSets()"); 
		Object[] params = { setIds, session };

		super.executeEjbMethod("lockSets", params);
		log.trace("<<lockSets()"); 
		
		return;
	}
	
	public void lockSet(TeamsNumberIdentifier setId, SecuritySession session) throws BaseTeamsException
	{
		ArrayList<TeamsNumberIdentifier> idList = new ArrayList<>(1);
		idList.add(setId);
		lockSets(idList, session);
	}

	public void unlockSets(Collection<TeamsNumberIdentifier> setIds, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>unlockSets()"); 
		Object[] params = { setIds, session };

		super.executeEjbMethod("unlockSets", params);
		log.trace("<<unlockSets()"); 
		
		return;
	}
	
	public void unlockSet(TeamsNumberIdentifier setId, SecuritySession session) throws BaseTeamsException
	{
		ArrayList<TeamsNumberIdentifier> idList = new ArrayList<>(1);
		idList.add(setId);
		unlockSets(idList, session);
	}
	
	public void updateSets(Collection<Set> sets, boolean updateSetElements, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>updateSets()"); 
		// The flag is boxed with Boolean.valueOf because the argument array can hold only objects.
		Object[] params = { sets, Boolean.valueOf(updateSetElements), session };

		super.executeEjbMethod("updateSets", params);
		log.trace("<<updateSets()"); 
		
		return;
	}
	
	public void updateSet(Set set, boolean updateSetElements, SecuritySession session) throws BaseTeamsException
	{
		ArrayList<Set> setList = new ArrayList<>(1);
		setList.add(set);
		updateSets(setList, updateSetElements, session);
	}

	public void deleteSets(Collection<TeamsNumberIdentifier> setIds, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>deleteSets()"); 
		Object[] params = { setIds, session };

		super.executeEjbMethod("deleteSets", params);
		log.trace("<<deleteSets()"); 
		
		return;
	}
	
	public void deleteSet(TeamsNumberIdentifier setId, SecuritySession session) throws BaseTeamsException
	{
		ArrayList<TeamsNumberIdentifier> idList = new ArrayList<>(1);
		idList.add(setId);
		deleteSets(idList, session);
	}
}
