package com.eldanex.workflow.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.interfaces.ProjectSecurityService;
import com.eldanex.workflow.interfaces.ProjectSecurityServiceLocal;

/**
 * Thin facade that delegates project security policy assignment to the service bean by method
 * name.
 */
@Deprecated
public class ProjectSecurityServices extends BaseServices
{
    /**
     * Shared eager singleton; the constructor is private, so getInstance() is the only way to
     * obtain it.
     */
    private static final ProjectSecurityServices _instance = new ProjectSecurityServices();

    private ProjectSecurityServices()
    {
        super(ProjectSecurityServiceLocal.class, ProjectSecurityService.class);
    }

    public static final ProjectSecurityServices getInstance()
    {
        return _instance;
    }

    /**
     * Associates a set of Projects to a set of Security Policies, by populating  TeamsProject table.
     * This method will have two behavioral modes, as specified by the replaceAllExistingPolicies parameter.
     *
     * 1) If replaceAllExistingPolicies is set to false, this method will not alter any projects security
     * policies other than the projects specified by the projectIds parameter, adding an association
     * with the security policies specified by policyIds.
     *
     * 2) If replaceAllExistingPolicies is set to true, this method will essentially clear existing association
     * between the projects specified by projectIds and any other security policies, and then associate each
     * of the projects to the security policies specified by policyIds.
     *
     * Regardless of the mode in which this function is being used, any policies specified by policyIds
     * that have already been associated will not have duplicate records in TeamsProject.
     * @param projectIds			the identifiers of all projects to be associated with the security policies
     * 								specified by policyIds
     * @param policyIds				the identifiers of all security policies to be associated with the projects
     * 								specified by projectId
     * @param replaceAllExistingPolicies
     * 								a flag specifying how all of the specified policies are to be treated within
     * 								the context of the security policies already associated with projectsIds. see
     * 								above for more information.
     * @param session				the caller's session information. It is not required that this caller have
     * 								WRITE access to the project or the policy, or any assets within the projects.
     * 								However, all SecurityPolicies associated the agent via the Principal relationship
     * 								must be fully populated.
     * @throws BaseTeamsException
     */
    public void assignSecurityPoliciesToProjects(TeamsIdentifier[] projectIds, TeamsNumberIdentifier[] policyIds, boolean replaceAllExistingPolicies, SecuritySession session) throws BaseTeamsException
    {
        // The flag is boxed into a Boolean so it can travel in the Object[]; its position has to
        // match the bean method signature.
        Object execParams[] = new Object[] {projectIds, policyIds, new Boolean(replaceAllExistingPolicies), session};
        // Nothing is returned; failures reach the caller only as a BaseTeamsException.
        super.executeEjbMethod("assignSecurityPoliciesToProjects", execParams);
    }
}
