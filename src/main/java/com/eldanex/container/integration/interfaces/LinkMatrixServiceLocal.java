package com.eldanex.container.integration.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.container.LinkMatrix;
import com.eldanex.container.NestedIntervalData;
import com.eldanex.container.TreeDescriptor;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Local counterpart of LinkMatrixService on TeamsSessionBeanLocal, with the same methods, so both
 * must change together. Counts are long but the parent listing pages with int start and count, and
 * only that listing is paged; the child listing returns all matches at once. calculateAncestors
 * needs no SecuritySession, unlike every other method here, since it works only on the interval it
 * is given.
 */
public interface LinkMatrixServiceLocal extends TeamsSessionBeanLocal 
{
    /**
     * Number of Matrices where given Id is child Id
     * @param childId
     * @param sSession
     * @return
     * @throws BaseTeamsException
     */
    public long getMatrixCountForChild(TeamsIdentifier childId, SecuritySession sSession)
            throws BaseTeamsException;

    /**
     * Number of Matrices where given Id is the parent Id
     * @param parentId
     * @param sSession
     * @return
     * @throws BaseTeamsException
     */
    public long getMatrixCountForParent(TeamsIdentifier parentId, SecuritySession sSession)
            throws BaseTeamsException;

    /**
     * List of Matrices where given Id is child Id
     * @param childId
     * @param sSession
     * @return
     * @throws BaseTeamsException
     */
    public List<LinkMatrix> getMatrixesForChild(TeamsIdentifier childId,
                    SecuritySession sSession) throws BaseTeamsException;

    /**
     * List of Matrices where given Id is the parent Id
     * @param parentId
     * @param start
     * @param count
     * @param sSession
     * @return
     * @throws BaseTeamsException
     */
    public List<LinkMatrix> getMatrixesForParent(
                    TeamsIdentifier parentId, int start, int count,
                    SecuritySession sSession) throws BaseTeamsException;

    /**
     * Get all Ancestors of given interval
     * @param interval
     * @return
     * @throws BaseTeamsException
     */
    public List<NestedIntervalData> calculateAncestors(NestedIntervalData interval)
            throws BaseTeamsException;

    /**
     * Get an AssetIdentifier for any link matrix that includes the given tree descriptor in 
     * its left-right-level that also matches the given nested interval
     * 
     * @param descriptor - descriptor within link matrix
     * @param intervals - list of intervals to check
     * @param sSession
     * @return - AssetIdentifier of the matched containers
     * @throws BaseTeamsException
     */   
    public List<AssetIdentifier> getContainers(TreeDescriptor descriptor, List<NestedIntervalData> intervals, SecuritySession sSession) throws BaseTeamsException;
    
}
