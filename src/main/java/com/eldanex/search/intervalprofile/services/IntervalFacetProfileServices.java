/*
 * Gives clients one shared entry point for interval facet profile operations. Each public method
 * packs its arguments into an Object array, in the order the interfaces declare them, and passes
 * it to the inherited executeEjbMethod together with the matching method name. It then casts
 * whatever comes back to the declared return type. The constructor hands the local and remote
 * interface classes to BaseServices, and the class keeps no state of its own beyond the single
 * instance.
 */
package com.eldanex.search.intervalprofile.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.intervalprofile.DateInterval;
import com.eldanex.search.intervalprofile.IntervalFacetProfile;
import com.eldanex.search.intervalprofile.IntervalProfileConstants;
import com.eldanex.search.intervalprofile.NumericInterval;
import com.eldanex.search.intervalprofile.RelativeDateAdjustmentUnit;
import com.eldanex.search.intervalprofile.RelativeDateBaseUnit;
import com.eldanex.search.intervalprofile.interfaces.IntervalFacetProfileService;
import com.eldanex.search.intervalprofile.interfaces.IntervalFacetProfileServiceLocal;
import com.eldanex.security.SecuritySession;

import java.util.List;

public class IntervalFacetProfileServices extends BaseServices {
	
	/**
	 * Created eagerly when the class is initialised, so getInstance hands this same object to
	 * every caller.
	 */
	private static final IntervalFacetProfileServices _instance = new IntervalFacetProfileServices();
	
    
    /**
     * Binds the services stub to the local and remote interval facet profile
     * EJB interfaces.
     */
    protected IntervalFacetProfileServices() {
    	super(IntervalFacetProfileServiceLocal.class, IntervalFacetProfileService.class);
    }
	
	public static final IntervalFacetProfileServices getInstance() {
		return _instance;
	}


    public IntervalFacetProfile createIntervalFacetProfile(IntervalFacetProfile intervalFacetProfile, 
			SecuritySession securitySession) throws BaseTeamsException {
    	// The method-name string and the array order mirror the interface declaration, profile
    	// first and session last. If the interface method is renamed or its parameters reordered,
    	// this call must change with it.
    	Object[] params = new Object[]{intervalFacetProfile, securitySession};
    	return (IntervalFacetProfile) super.executeEjbMethod("createIntervalFacetProfile", params);
    }

    public void deleteIntervalFacetProfile(TeamsIdentifier profileId, SecuritySession securitySession) throws BaseTeamsException {
    	Object[] params = new Object[]{profileId, securitySession};
    	// The interface method is void, so the result of executeEjbMethod is ignored.
    	super.executeEjbMethod("deleteIntervalFacetProfile", params);
    }

    public void lockIntervalFacetProfile(TeamsIdentifier profileId, SecuritySession securitySession) throws BaseTeamsException {
    	// Lock, unlock and delete pass identical argument arrays and differ only in the name
    	// string, so a wrong name would run a different operation on the same profile.
    	Object[] params = new Object[]{profileId, securitySession};
    	super.executeEjbMethod("lockIntervalFacetProfile", params);
    }

    public void unlockIntervalFacetProfile(TeamsIdentifier profileId, SecuritySession securitySession) throws BaseTeamsException {
    	Object[] params = new Object[]{profileId, securitySession};
    	super.executeEjbMethod("unlockIntervalFacetProfile", params);
    }

    public IntervalFacetProfile retrieveIntervalFacetProfileById(TeamsIdentifier profileId,
			SecuritySession securitySession) throws BaseTeamsException {
    	Object[] params = new Object[]{profileId, securitySession};
    	// A null result passes through the cast and is returned as null; a result of any other
    	// type raises ClassCastException here.
    	IntervalFacetProfile returnIntervalFacetProfile = (IntervalFacetProfile) super.executeEjbMethod("retrieveIntervalFacetProfileById", params);
        return returnIntervalFacetProfile;
    }

    public IntervalFacetProfile retrieveIntervalFacetProfileByName(String profileName, 
			SecuritySession securitySession) throws BaseTeamsException {
    	Object[] params = new Object[]{profileName, securitySession};
    	IntervalFacetProfile returnIntervalFacetProfile = (IntervalFacetProfile) super.executeEjbMethod("retrieveIntervalFacetProfileByName", params);
        return returnIntervalFacetProfile;
    }

    public List<IntervalFacetProfile> retrieveIntervalFacetProfileList(Boolean getIntervalsFlag,
                                                                       IntervalProfileConstants.PROFILE_TYPES filterByProfileTYpe,
                                                                       SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = new Object[]{getIntervalsFlag, filterByProfileTYpe, securitySession};
        // The cast is unchecked: only the List itself is checked at runtime, so a wrong element
        // type shows up later, where elements are read.
        List<IntervalFacetProfile> returnIntervalFacetProfile = (List<IntervalFacetProfile>) super.executeEjbMethod("retrieveIntervalFacetProfileList", params);
        return returnIntervalFacetProfile;
    }

    public IntervalFacetProfile updateIntervalFacetProfile(IntervalFacetProfile intervalFacetProfile,
			SecuritySession securitySession) throws BaseTeamsException {
    	Object[] params = new Object[]{intervalFacetProfile, securitySession};
    	// Returns the object produced by the call rather than the argument passed in, so callers
    	// should keep using the returned profile.
    	IntervalFacetProfile returnIntervalFacetProfile = (IntervalFacetProfile) super.executeEjbMethod("updateIntervalFacetProfile", params);
        return returnIntervalFacetProfile;
    }

    public String evaluateNumericInterval(NumericInterval numericInterval, SecuritySession securitySession) throws BaseTeamsException {
    	Object[] params = new Object[]{numericInterval, securitySession};
    	// The label is built entirely by the called service; this method only casts the result to
    	// String.
    	String evaluatedInterval = (String) super.executeEjbMethod("evaluateNumericInterval", params);
        return evaluatedInterval;
    }

    public String evaluateDateInterval(DateInterval dateInterval, SecuritySession securitySession) throws BaseTeamsException {
    	Object[] params = new Object[]{dateInterval, securitySession};
    	String evaluatedInterval = (String) super.executeEjbMethod("evaluateDateInterval", params);
        return evaluatedInterval;
    }

    public List<RelativeDateBaseUnit> retrieveRelativeDateBaseUnitList(SecuritySession securitySession)
            throws BaseTeamsException {
    	// Only the session is sent, so the array has a single element. The list cast is unchecked,
    	// as in retrieveIntervalFacetProfileList.
    	Object[] params = new Object[]{securitySession};
    	List<RelativeDateBaseUnit> returnBaseUnits = (List<RelativeDateBaseUnit>) super.executeEjbMethod("retrieveRelativeDateBaseUnitList", params);
        return returnBaseUnits;
    }

    public List<RelativeDateAdjustmentUnit> retrieveRelativeDateAdjustmentUnitList(SecuritySession securitySession)
            throws BaseTeamsException {
    	Object[] params = new Object[]{securitySession};
    	// Same single-argument shape as the base-unit lookup; the two differ only in the method
    	// name and the element type of the returned list.
    	List<RelativeDateAdjustmentUnit> returnAdjustmentUnits = (List<RelativeDateAdjustmentUnit>) super.executeEjbMethod("retrieveRelativeDateAdjustmentUnitList", params);
        return returnAdjustmentUnits;
    }



}
