package evsara.sets.engine;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.AccessConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.set.Set;
import com.eldanex.set.SetConstants;
import com.eldanex.set.SetElement;
import com.eldanex.set.SetRetrievalRequest;
import com.eldanex.set.services.SetServices;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import evsara.admin.security.TSecCtx;
import evsara.common.common.LockStatus;
import evsara.common.common.TeamsException;
import evsara.common.engine.TeamsEngine;
import evsara.sets.Constants;
import evsara.sets.DateIdHolder;
import evsara.sets.Element;
import evsara.sets.SetData;
import evsara.sets.Status;

/**
 * Engine to support the Sets and PDL functionality.
 *
 */
@Deprecated
public class SetsEngine extends TeamsEngine {
	/**
	 * 
	 * Create the SetsEngine with a security context
	 * 
	 * @param secCtx
	 *            Security context (unused)
	 * @throws TeamsException
	 *             On error
	 */
	public SetsEngine(TSecCtx secCtx) throws TeamsException {
	}

	/**
	 * Create a SetsEngine.
	 */
	public SetsEngine() {
	}

	/*
	 * Implement abstract methods from the engine; all db operations are transient
	 * and here we only need to complete the abstract methods to allow
	 * instantiation of this engine.
	 */
	@Override
	public void closeConn(TSecCtx ctx) {
		//should be do-nothing, we're in transitional state
	}

	@Override
	public void openConn(TSecCtx ctx) throws TeamsException {
		//should be do-nothing, we're in transitional state
	}

 
	
	/**
	 * Creates a new set with the given name, private or public, and optionally
	 * with the given elements if any.
	 * 
	 * @param name
	 *            The name to give the set
	 * @param descr
	 *            A description of the set
	 * @param setType
	 *            The type of the set: <code>Constants.BASIC_TYPE</code> or
	 *            <code>Constants.PDL_TYPE</code>
	 * @param isPublic
	 *            If this set should be public or private
	 * @param elements
	 *            Elements to add to the set.
	 * @return The id of the new set
	 * @throws TeamsException
	 *             On error
	 */
	public long createSet(String name, String descr, int setType,
			boolean isPublic, Element[] elements) throws TeamsException {
		
		// BASIC_TYPE maps to SET; every other value maps to PDL.
		Set newSet = new Set(name, isPublic, descr, toNewSetType(setType));
		
		// A null elements array creates an empty set. Element ids are added in array order.
		if (elements != null) {
			for (int i = 0; i < elements.length; i++)
				newSet.addAsset(new AssetIdentifier(elements[i].getId()));					
		}

		try {
			// The services return a new identifier, which is converted to the long id of the
			// created set.
			return SetServices.getInstance().createSet(newSet, new SecuritySession(getSecurityContext())).asLong();
		}
		catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}

	/**
	 * Any value other than BASIC_TYPE, including an unknown one, becomes PDL.
	 */
	private SetConstants.SetType toNewSetType(int oldSetType) {
		if(oldSetType == Constants.BASIC_TYPE) 
			return SetConstants.SetType.SET;
		else
			return SetConstants.SetType.PDL;	
	}

	/**
	 * Deletes sets from the database. The sets are locked before they are
	 * deleted.
	 * 
	 * @param dateId
	 *            The identifiers for the sets to delete
	 * @return An empty status object
	 * @throws TeamsException
	 *             On error
	 */
	public Status deleteSet(DateIdHolder[] dateId) throws TeamsException {

		// Each DateIdHolder id is parsed as a long, so a non-numeric id throws
		// NumberFormatException before any set is locked.
		ArrayList<TeamsNumberIdentifier> idList = new ArrayList<TeamsNumberIdentifier>(dateId.length);
		
		for(int i = 0; i < dateId.length; i++)
			idList.add(new TeamsNumberIdentifier(Long.valueOf(dateId[i].getId())));
		
		try {
			SecuritySession session = new SecuritySession(getSecurityContext());
			// All sets are locked first, then deleted in a single call on the same session.
			SetServices.getInstance().lockSets(idList, session);
			SetServices.getInstance().deleteSets(idList, session);
		}
		catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
		
		// Always returns an empty Status; any failure is thrown as TeamsException instead.
		return new Status(); // never have status for this conversion
	}
	
	public Status deleteSetElements(DateIdHolder dateId, Element[] elements, boolean lockRelease) throws TeamsException {
		
		// A null or empty elements array returns at once, without locking the set.
		if (elements != null && elements.length > 0) {
			TeamsNumberIdentifier setId = new TeamsNumberIdentifier(Long.valueOf(dateId.getId()));
			SecuritySession session = new SecuritySession(getSecurityContext());		
			try {		
				
				// lock and retrieve the set
				SetServices.getInstance().lockSet(setId, session);
				Set set = SetServices.getInstance().retrieveSet(setId, true, session);
				// The capacity equals the number of ids and the load factor is 1.0, so the table
				// does not rehash while it is filled.
				HashSet<TeamsIdentifier> deleteIdSet = new HashSet<TeamsIdentifier>(elements.length,1.0f);
				for(int i = 0; i < elements.length; i++) 
					deleteIdSet.add(new TeamsIdentifier(elements[i].getId()));
				
				// remove entries from the set elements
				List<SetElement> setElements = set.getElements();
				// With lockRelease the set is unlocked even if it has no elements or none of them matched.
				if(setElements != null && !setElements.isEmpty()) {
					// save an update on the set if nothing there to delete
					boolean updateRequired = false;
					// An iterator is used so entries can be removed while the list is walked,
					// without a ConcurrentModificationException.
					for(ListIterator<SetElement> iter = setElements.listIterator(); iter.hasNext() ; ) {
						SetElement se = iter.next();
						if(deleteIdSet.contains(se.getElementId())) {
							iter.remove();
							updateRequired = true; // as of this point yes.
						}
					}
					
					if(updateRequired)
						SetServices.getInstance().updateSet(set, true, session);
				}
				if(lockRelease)
					SetServices.getInstance().unlockSet(setId, session);
				
			} catch(BaseTeamsException e) {
				throw new TeamsException(e);
			}
		}
		
		return new Status();
	}
	
	/**
	 * Appends the given set of elements to the set.
	 * 
	 * @param dateId
	 *            The date id of the set to append elements
	 * @param elements
	 *            The elements to append to the set
	 * @param lockRelease
	 *            Flag to indicate if the set lock should be released afterwards
	 * @throws TeamsException
	 *             On error
	 */
	public void appendSetElements(DateIdHolder dateId, Element[] elements, boolean lockRelease) throws TeamsException {
		// A null or empty array does nothing; in that case the set is never locked.
		if (elements != null && elements.length > 0) {
			TeamsNumberIdentifier setId = new TeamsNumberIdentifier(Long.valueOf(dateId.getId()));
			SecuritySession session = new SecuritySession(getSecurityContext());		
			try {		
				SetServices.getInstance().lockSet(setId, session);
				Set set = SetServices.getInstance().retrieveSet(setId, true, session);
				for(int i = 0; i < elements.length; i++)
					set.addAsset(new AssetIdentifier(elements[i].getId()));

				// If updateSet throws, the lock is not released, because unlockSet is only reached
				// on success.
				SetServices.getInstance().updateSet(set, true, session);	
				if(lockRelease)
					SetServices.getInstance().unlockSet(setId, session);
			} catch(BaseTeamsException e) {
				throw new TeamsException(e);
			}
		}
	}
	
	
	
	/**
	 * Update the set info fields (name, description, public flag).
	 * 
	 * @param dateId
	 *            The date id to identify the set to update
	 * @param newName
	 *            The new name to give the set.
	 * @param newDescr
	 *            The new description to give the set.
	 * @throws TeamsException
	 *             On error
	 */
	public void updateSetInfo(DateIdHolder dateId, String newName,
			String newDescr, boolean newIsPublic, boolean lockRelease) throws TeamsException {

		TeamsNumberIdentifier setId = new TeamsNumberIdentifier(Long.valueOf(dateId.getId()));
		SecuritySession session = new SecuritySession(getSecurityContext());		
		try {		
			SetServices.getInstance().lockSet(setId, session);
			Set set = SetServices.getInstance().retrieveSet(setId, true, session);
			set.setName(newName);
			set.setDescription(newDescr);
			set.setPublic(newIsPublic);
			// Passes false to updateSet, unlike the element-changing methods, because only name,
			// description and public flag change here.
			SetServices.getInstance().updateSet(set, false, session);	
			if(lockRelease)
				SetServices.getInstance().unlockSet(setId, session);
		} catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}		

	/**
	 * Update the set info fields and replace the elements of the set.
	 * 
	 * @param dateId
	 *            The date id to identify the set to update
	 * @param newName
	 *            The new name to give the set.
	 * @param newDescr
	 *            The new description to give the set.
	 * @param elements
	 *            The new elements of the set
	 * @throws TeamsException
	 *             On error
	 */
	public void updateSet(DateIdHolder dateId, String newName,
			String newDescr, boolean newIsPublic, boolean lockRelease, Element[] elements) throws TeamsException {

		TeamsNumberIdentifier setId = new TeamsNumberIdentifier(Long.valueOf(dateId.getId()));
		SecuritySession session = new SecuritySession(getSecurityContext());		
		try {		

			SetServices.getInstance().lockSet(setId, session);
			Set set = SetServices.getInstance().retrieveSet(setId, true, session);
			set.setName(newName);
			set.setDescription(newDescr);
			set.setPublic(newIsPublic);
			// The existing elements are cleared in place before the new ones are added, so the
			// result holds exactly the given elements in the given order.
			if(set.getElements() != null)
				set.getElements().clear();
			
			// A null elements array leaves the set empty.
			if(elements != null)
				for (int i = 0; i < elements.length; i++)
					set.addAsset(new AssetIdentifier(elements[i].getId()));
			
			SetServices.getInstance().updateSet(set, true, session);	
			if(lockRelease)
				SetServices.getInstance().unlockSet(setId, session);
		} catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}

	/**
	 * Replace the elements of the set with the given elements in the given
	 * order.
	 * 
	 * @param dateId
	 *            The date id to identify the set to update
	 * @param elements
	 *            The new set of elements that we want to replace the existing
	 *            elements with
	 * @throws TeamsException
	 *             On error
	 */
	public void reorderSetElements(DateIdHolder dateId, Element[] elements, boolean lockRelease) throws TeamsException {
		TeamsNumberIdentifier setId = new TeamsNumberIdentifier(Long.valueOf(dateId.getId()));
		SecuritySession session = new SecuritySession(getSecurityContext());		
		try {		
			SetServices.getInstance().lockSet(setId, session);
			Set set = SetServices.getInstance().retrieveSet(setId, true, session);
			// The list is cleared first so the update stores exactly the given order. A null
			// elements array empties the set.
			if(set.getElements() != null)
				set.getElements().clear();
			if(elements != null) 
				for (int i = 0; i < elements.length; i++)
					set.addAsset(new AssetIdentifier(elements[i].getId()));
						
			SetServices.getInstance().updateSet(set, true, session);	
			if(lockRelease)
				SetServices.getInstance().unlockSet(setId, session);
		}
		catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}

	/**
	 * Retrieves all the sets with the given access type and set type.
	 * This call does not return any set data elements.
	 * 
	 * @param accessTypeEnum
	 * 			  The access type of the sets to retrieve, e.g. ALL, PRIVATE, PUBLIC
	 * @param setTypeEnum
	 *            The type of set to retrieve: <code>Constants.BASIC_TYPE</code>,
	 *            any other value means PDL
	 * @return All the sets with the given access type
	 * @throws TeamsException
	 *             On error
	 */
	public evsara.sets.Set[] retrieveAllSets(int accessTypeEnum, int setTypeEnum) throws TeamsException {

		// convert from the legacy access type to what the set services want.
		AccessConstants.RetrieveByAccessType retType;
		// 1 means private and 2 means public; any other value, including ALL_ACCESS_TYPE,
		// retrieves all sets.
		if(accessTypeEnum == Constants.PRIVATE_ACCESS_TYPE)
				retType = AccessConstants.RetrieveByAccessType.PRIVATE;
		else if(accessTypeEnum == Constants.PUBLIC_ACCESS_TYPE)
				retType = AccessConstants.RetrieveByAccessType.PUBLIC;
		else
				retType = AccessConstants.RetrieveByAccessType.ALL;

		SetConstants.SetType st = toNewSetType(setTypeEnum);
				
		try {
			SetRetrievalRequest req = new SetRetrievalRequest(retType, st);
			req.setRetrieveSetElements(false);
			SecuritySession session = new SecuritySession(getSecurityContext());
			return LegacyConversionUtil.toLegacySetArray(SetServices.getInstance().retrieveSets(req, session), session);
		}catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}

	/**
	 * Retrieves the sets with the provided set ids. This
	 * call does not return any set data elements.
	 * 
	 * @param setIds
	 * 			  Set ids to retrieve
	 * @return the sets with the given set ids.
	 * @throws TeamsException
	 *             On error
	 */
	public evsara.sets.Set[] retrieveSets(String[] setIds) throws TeamsException {

		// A non-numeric id throws NumberFormatException before any retrieval is made.
		ArrayList<TeamsNumberIdentifier> idList = new ArrayList<TeamsNumberIdentifier>(setIds.length);
		
		for(int i = 0; i < setIds.length; i++)
			idList.add(new TeamsNumberIdentifier(Long.valueOf(setIds[i])));
		
		try {
			SetRetrievalRequest req = new SetRetrievalRequest(idList);
			req.setRetrieveSetElements(false);
			SecuritySession session = new SecuritySession(getSecurityContext());
			return LegacyConversionUtil.toLegacySetArray(SetServices.getInstance().retrieveSets(req, session), session);
		}catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}
	
	/**
	 * Returns basic meta data information for a set with the given id.
	 * Set elements are not retrieved in this form of the call. Optionally
	 * acquires the lock for the set after the data was retrieved.
	 * 
	 * @param setId
	 *            The set id to get data for
	 * @param requestLock
	 *            Flag to indicate if the set should be locked as part of this
	 *            call; must still call release lock afterwards
	 * @return The set info data
	 * @throws TeamsException
	 *             On error
	 */
	public evsara.sets.Set retrieveSetInfo(long setId, boolean requestLock)
			throws TeamsException {

		TeamsNumberIdentifier id = new TeamsNumberIdentifier(setId);
		SecuritySession session = new SecuritySession(getSecurityContext());
		try {
			SetRetrievalRequest req = new SetRetrievalRequest(id);
			req.setRetrieveSetElements(false);
			
			// Takes only the first result. If the set is missing and an empty list comes back,
			// get(0) throws IndexOutOfBoundsException, which is not wrapped as TeamsException.
			evsara.sets.Set oldSet = LegacyConversionUtil.toLegacySet(
					SetServices.getInstance().retrieveSets(req, session).get(0), session);
			
			// The lock is taken after the data is read, so the caller must still release it.
			if(requestLock)
				SetServices.getInstance().lockSet(id, session);
		
			return oldSet;
		}
		catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}	
 
	/**
	 * Replaces the existing list of elements with the new set of elements
	 * provided. As implemented, this is equivalent to the reorder call. i.e.
	 * there is no change in functionality in the call.
	 * 
	 * @param dateId
	 *            The date id to identify the set to update
	 * @param elements
	 *            The new set of elements that we want to replace the existing
	 *            elements with
	 * @throws TeamsException
	 *             On error
	 */
	public void replaceSetElements(DateIdHolder dateId, Element[] elements, boolean lockRelease) throws TeamsException {
		// Identical to reorderSetElements: existing elements are replaced with the given ones in
		// the given order.
		reorderSetElements(dateId, elements, lockRelease);
	}

	/**
	 * Return the elements of the set. Optionally acquires the set lock.
	 * 
	 * @param setId
	 *            The set to return the elements of
	 * @param lockRequest
	 *            Flag to indicate if the set should be locked or not
	 * @return Elements The elements of the set
	 * @throws TeamsException
	 *             On error
	 */
	public Element[] retrieveElementsOfSet(long setId, boolean lockRequest) throws TeamsException {
		
		TeamsNumberIdentifier id = new TeamsNumberIdentifier(setId);
		try {
			SecuritySession session = new SecuritySession(getSecurityContext());
			Set set = SetServices.getInstance().retrieveSet(id, true, session);
			// The set is read before the lock is taken.
			if(lockRequest)
				SetServices.getInstance().lockSet(id, session);
			
			List<SetElement> elementList = set.getElements();
			
			// A null element list becomes an empty array, so callers never receive null.
			if(elementList == null) 
				return new Element[0];
		
			Element[] elements = new Element[elementList.size()];
			for(int i = 0; i < elements.length; i++) {
				SetElement se = elementList.get(i);
				// Every element is reported with type UOI, whatever it really is.
				elements[i] = new Element(se.getElementId().asString(), Constants.UOI);
			}
			
			return elements;
			
		} catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}

	/**
	 * Returns basic set information plus the elements of this set.
	 * Optionally can acquire the lock for the set as part of this call.
	 * 
	 * @param setId
	 *            The set id to get data for
	 * @param lockRequest
	 *            Flag to indicate if the set should be locked as part of this
	 *            call; must still call release lock afterwards
	 * @return The set data
	 * @throws TeamsException
	 *             On error
	 */
	public SetData retrieveSetData(long setId, boolean lockRequest)	throws TeamsException {
		
		TeamsNumberIdentifier id = new TeamsNumberIdentifier(setId);
		
		try {
			SecuritySession session = new SecuritySession(getSecurityContext());
			// Retrieval uses a second, new session, while the lock uses the first one.
			Set set = SetServices.getInstance().retrieveSet(id, true, new SecuritySession(getSecurityContext()));
			if(lockRequest)
				SetServices.getInstance().lockSet(id, session);

			SetData sd = new SetData();
			sd.setSetInfo(LegacyConversionUtil.toLegacySet(set, session));
			
			List<SetElement> elementList = set.getElements();
			
			if(elementList == null) 
				sd.setSetElements(new Element[0]);
			else {
				Element[] elements = new Element[elementList.size()];
	
				for(int i = 0; i < elements.length; i++) {
					SetElement se = elementList.get(i);
					elements[i] = new Element(se.getElementId().asString(), Constants.UOI);
				}
				sd.setSetElements(elements);
			}
			
			return sd;
			
		} catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
			
	}

	/**
	 * Locks a set for the current user. The given date is not checked.
	 * 
	 * @param setId
	 *            The set to lock
	 * @param lastUpdateDate
	 *            The date of last changes to the set (unused)
	 * @return The status of the request
	 * @throws TeamsException
	 *             On error
	 */
	public LockStatus retrieveLock(long setId, Date lastUpdateDate) throws TeamsException {

		TeamsNumberIdentifier id = new TeamsNumberIdentifier(setId);
		SecuritySession session = new SecuritySession(getSecurityContext());
		try {
			SetServices.getInstance().lockSet(id, session);
			// The status code is always 0 and the date is the current time; lastUpdateDate is
			// ignored. Any failure is thrown rather than reported through the status.
			return new LockStatus(0, new Date());
		}
		catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}

	/**
	 * Unlocks the set.
	 * 
	 * @param setId
	 *            The set to unlock
	 * @throws TeamsException
	 *             On error
	 */
	public void releaseLock(long setId) throws TeamsException {

		TeamsNumberIdentifier id = new TeamsNumberIdentifier(setId);
		SecuritySession session = new SecuritySession(getSecurityContext());
		try {
			SetServices.getInstance().unlockSet(id, session);
		}
		catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
	}
	
	/**
	 * Checks if the user can access the given set by retrieving it without
	 * its elements.
	 * 
	 * @param setId
	 *            The set to check
	 * @return <code>true</code> if the set could be retrieved
	 * @throws TeamsException
	 *             If the set could not be retrieved
	 */
	public boolean canAccessSet(long setId) throws TeamsException {
		
		TeamsNumberIdentifier id = new TeamsNumberIdentifier(setId);
		SecuritySession session = new SecuritySession(getSecurityContext());
		try {
			// Elements are not fetched. Any failure to retrieve the set is thrown, so this method
			// never returns false.
			SetServices.getInstance().retrieveSet(id, false, session);
		}
		catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
		
		return true; // made it, all good
	}	
}
