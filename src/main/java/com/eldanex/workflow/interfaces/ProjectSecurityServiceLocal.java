/*
 * Local twin of ProjectSecurityService with the same single bulk operation. It assigns policies,
 * given by numeric ids, to projects given by identifiers, with an asDefault flag and the caller's
 * session.
 */
package com.eldanex.workflow.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;

@Deprecated
public interface ProjectSecurityServiceLocal extends TeamsSessionBeanLocal {
    void assignSecurityPoliciesToProjects(TeamsIdentifier[] projectIds, TeamsNumberIdentifier[] secPolicyIds, boolean asDefault, SecuritySession session) throws BaseTeamsException;
}
