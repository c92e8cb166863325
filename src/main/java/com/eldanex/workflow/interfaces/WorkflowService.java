/*
 * Remote contract for creating workflow objects: a named project with its authorized participants,
 * an empty thread returned as an AssetIdentifier, and a long id drawn from a sequence for a root
 * type.
 */
package com.eldanex.workflow.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;

import java.util.Collection;

@Deprecated
public interface WorkflowService extends TeamsSessionBean
{
    /**
     * authorizedParticipantIds is a raw Collection, so the compiler does not check its element
     * type.
     */
    public ProjectIdentifier createProject(
            String name, Collection authorizedParticipantIds, SecuritySession session)
        throws BaseTeamsException;

    public AssetIdentifier createEmptyThread(SecuritySession session)
        throws BaseTeamsException;

    public long generateWorkflowIdFromSequence(String rootType, SecuritySession session)
        throws BaseTeamsException;
}
