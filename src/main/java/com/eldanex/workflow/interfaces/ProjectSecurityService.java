/*
 * Remote contract with a single operation that applies several security policies to several
 * projects in one call. Projects are given as TeamsIdentifier, policies as numeric
 * TeamsNumberIdentifier, and a boolean chooses asDefault.
 */
package com.eldanex.workflow.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;

@Deprecated
public interface ProjectSecurityService extends TeamsSessionBean {
    void assignSecurityPoliciesToProjects(TeamsIdentifier[] projectIds, TeamsNumberIdentifier[] secPolicyIds, boolean asDefault, SecuritySession session) throws BaseTeamsException;
}
