package com.eldanex.workflow.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;
import com.eldanex.workflow.interfaces.WorkflowService;
import com.eldanex.workflow.interfaces.WorkflowServiceLocal;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Facade for workflow bean calls; each call writes trace entry and exit lines around the delegated
 * invocation.
 */
@Deprecated
public class WorkflowServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(WorkflowServices.class);
    /**
     * Declared after log, so log is already set by the time this instance is created during class
     * loading.
     */
    private static final WorkflowServices _instance = new WorkflowServices();

    private WorkflowServices()
    {
        super(WorkflowServiceLocal.class, WorkflowService.class);
    }

    public static final WorkflowServices getInstance()
    {
        return _instance;
    }

    /**
     * Factory method to create a Project with the specified name and security policy id(s). This method
     * will generate a unique id for the project, populate the TeamsProjectExtensions table with all
     * intrinsic attributes from the Project object, and populate the TeamsProject table with all
     * relational attributes in the Project object.
     * @param projectName		the name associated with the project, must be unique among all projects in the
     * 							system.
     * @param securityPolicyIds	the object ids of the first level security policies to be associated with this
     * 							this project. the client need not populate the SubPolicyIds as the method
     * 							will determine the complete set of sub policies to be associated with the
     * 							project (directly and indirectly). The collection of TeamsNumberIdentifers
     * 							could be empty or null, in which case the new project will not be associated
     * 							to any security policies.
     * @param session			the caller's authorized session information
     * @return					the ProjectIdentifier of the newly created, empty project
     * @throws BaseTeamsException
     */
    public ProjectIdentifier createProject(String projectName, Collection<TeamsNumberIdentifier> securityPolicyIds, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>createProject()");
        ProjectIdentifier projectIdentifier;
        // securityPolicyIds may be null or empty, and is then passed through unchanged.
        Object execParams[] = new Object[] {projectName, securityPolicyIds, session};
        // The exit trace line is skipped when the bean call throws, so an entry line without a
        // matching exit marks a failed call.
        projectIdentifier = (ProjectIdentifier) super.executeEjbMethod("createProject", execParams);
        log.trace("<<createProject()");
        return projectIdentifier;
    }

    /**
     * Procedure to create a new, empty thread to support annotations.
     * @param session	the caller's authorized session information
     * @return					the AssetIdentifier of the newly created, empty thread
     * @throws BaseTeamsException
     */
    public AssetIdentifier createEmptyThread(SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>createEmptyThread()");
        AssetIdentifier assetIdentifier;
        // The session is the only argument the bean method receives.
        Object execParams[] = new Object[] {session};
        assetIdentifier = (AssetIdentifier) super.executeEjbMethod("createEmptyThread", execParams);
        log.trace("<<createEmptyThread()");
        return assetIdentifier;
    }

    /**
     * Generates an id in the specified sequence. The sequence name is an identifier for that sequence
     * which exists in the TeamsSequence table.
     * @param sequenceName	the name of the sequence to draw the id from
     * @param session	the caller's authorized session information
     * @return					the generated id
     * @throws BaseTeamsException
     */
    @Deprecated
    public long generateWorkflowIdFromSequence(String sequenceName, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>generateWorkflowIdFromSequence()");
        long id;
        Object execParams[] = new Object[] {sequenceName, session};
        // The bean returns a boxed Long; a null return would throw a NullPointerException when it
        // is unboxed on the next line.
        Long retVal  = (Long) super.executeEjbMethod("generateWorkflowIdFromSequence", execParams);
        // Unboxed so the method can return a primitive long.
        id = retVal.longValue();
        log.trace("<<generateWorkflowIdFromSequence()");
        return id;
    }
}
