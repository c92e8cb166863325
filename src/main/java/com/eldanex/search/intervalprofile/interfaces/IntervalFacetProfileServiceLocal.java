package com.eldanex.search.intervalprofile.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.intervalprofile.DateInterval;
import com.eldanex.search.intervalprofile.IntervalFacetProfile;
import com.eldanex.search.intervalprofile.IntervalProfileConstants;
import com.eldanex.search.intervalprofile.NumericInterval;
import com.eldanex.search.intervalprofile.RelativeDateAdjustmentUnit;
import com.eldanex.search.intervalprofile.RelativeDateBaseUnit;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * This is the Intervals Services interface that provides services for managing
 * Interval Facet Entities
 *
 */
public interface IntervalFacetProfileServiceLocal extends TeamsSessionBeanLocal {
    
    /**
     * create a IntervalFacetProfile object
     *
     * @param intervalFacetProfile
     * @param securitySession
     * @return a created IntervalFacetProfile object
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public IntervalFacetProfile createIntervalFacetProfile(IntervalFacetProfile intervalFacetProfile, 
            SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * Deletes the IntervalFacetProfile referenced by the profileId
     *
     * @param profileId
     * @param securitySession
     * @throws BaseTeamsException
     */
    public void deleteIntervalFacetProfile(TeamsIdentifier profileId, SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * locks the specified Interval File Profile with the securitySession user
     * information
     *
     * @param profileId
     * @param securitySession
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void lockIntervalFacetProfile(TeamsIdentifier profileId, SecuritySession securitySession) throws BaseTeamsException;

    /**
     * unlocks the specified Interval File Profile with the securitySession user
     * information
     * @param profileId
     * @param securitySession
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void unlockIntervalFacetProfile(TeamsIdentifier profileId, SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * returns a IntervalFacetProfile referenced by the specified profileId
     *
     * @param profileId
     * @param securitySession
     * @return a IntervalFacetProfile object
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public IntervalFacetProfile retrieveIntervalFacetProfileById(TeamsIdentifier profileId, 
            SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * returns a IntervalFacetProfile referenced by the specified profileName
     *
     * @param profileName
     * @param securitySession
     * @return a IntervalFacetProfile object
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public IntervalFacetProfile retrieveIntervalFacetProfileByName(String profileName, 
            SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * returns a list of Interval Facets
     *
     * @param securitySession
     * @return a list of Interval Facets
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    List<IntervalFacetProfile> retrieveIntervalFacetProfileList(Boolean getIntervalsFlag,
                                                                IntervalProfileConstants.PROFILE_TYPES filterByProfileTYpe,
                                                                SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * update a IntervalFacetProfile object
     *
     * @param intervalFacetProfile
     * @param securitySession
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public IntervalFacetProfile updateIntervalFacetProfile(IntervalFacetProfile intervalFacetProfile, 
            SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * Given a a Numeric Interval Range the range returned as a string
     * 
     * @param numericInterval
     * @param securitySession
     * @return Label of the interval
     * @throws BaseTeamsException 
     */
    public String evaluateNumericInterval(NumericInterval numericInterval, SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * Given a a number of days return an interval range as a string
     * 
     * @param dateInterval
     * @param securitySession
     * @return Label of the interval
     * @throws BaseTeamsException 
     */
    public String evaluateDateInterval(DateInterval dateInterval, SecuritySession securitySession) throws BaseTeamsException;
    
    /**
     * Retrieves a list of base units that can be selected to base 
     * a relative date upon.
     * 
     * @param securitySession
     * @return a list of RelativeDateBaseUnit Entities
     * @throws BaseTeamsException 
     */
    public List<RelativeDateBaseUnit> retrieveRelativeDateBaseUnitList(SecuritySession securitySession) 
            throws BaseTeamsException;
    
    /**
     * retrieves a list of adjustment units that can be used to modify the 
     * relative base date.
     * 
     * @param securitySession
     * @return a list of RelativeDateAdjustmentUnit Entities
     * @throws BaseTeamsException 
     */
    public List<RelativeDateAdjustmentUnit> retrieveRelativeDateAdjustmentUnitList(SecuritySession securitySession)
            throws BaseTeamsException;
   
}
