package com.eldanex.container.integration.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.container.LinkMatrix;
import com.eldanex.container.NestedIntervalData;
import com.eldanex.container.TreeDescriptor;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Remote service over link matrices, the parent and child links between containers, and over
 * nested interval data used to locate containers in a tree. Counts return long while the paged
 * parent listing takes int start and count, so a parent with more links than an int can index must
 * be read through repeated pages. Only the parent listing is paged; the child listing returns
 * every match in one call. calculateAncestors takes no session and works on the interval alone.
 * Keep in step with LinkMatrixServiceLocal.
 */
public interface LinkMatrixService extends TeamsSessionBean 
{
    /**
     * Number of Matrices where given Id is child Id
     * @param childId
     * @param sSession
     * @return
     * @throws BaseTeamsException
     */
    long getMatrixCountForChild(TeamsIdentifier childId, SecuritySession sSession)
            throws BaseTeamsException;

    /**
     * Number of Matrices where given Id is the parent Id
     * @param parentId
     * @param sSession
     * @return
     * @throws BaseTeamsException
     */
    long getMatrixCountForParent(TeamsIdentifier parentId, SecuritySession sSession)
            throws BaseTeamsException;

    /**
     * List of Matrices where given Id is child Id
     * @param childId
     * @param sSession
     * @return
     * @throws BaseTeamsException
     */
    List<LinkMatrix> getMatrixesForChild(TeamsIdentifier childId,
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
    List<LinkMatrix> getMatrixesForParent(
                    TeamsIdentifier parentId, int start, int count,
                    SecuritySession sSession) throws BaseTeamsException;

    /**
     * Get all Ancestors of given interval
     * @param interval
     * @return
     * @throws BaseTeamsException
     */
    List<NestedIntervalData> calculateAncestors(NestedIntervalData interval)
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
    List<AssetIdentifier> getContainers(TreeDescriptor descriptor, List<NestedIntervalData> intervals, SecuritySession sSession) throws BaseTeamsException;    
}
