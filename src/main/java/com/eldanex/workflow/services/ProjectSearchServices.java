package com.eldanex.workflow.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;
import com.eldanex.workflow.interfaces.ProjectSearchService;
import com.eldanex.workflow.interfaces.ProjectSearchServiceLocal;

/**
 * Thin facade over the project search service; every call is delegated by method name to the
 * service bean chosen in the constructor.
 */
@Deprecated
public class ProjectSearchServices extends BaseServices
{
    /**
     * Created eagerly when the class loads, so every caller of getInstance() shares this one
     * instance.
     */
    private static final ProjectSearchServices _instance = new ProjectSearchServices();

    private ProjectSearchServices()
    {
        // The local and remote service interfaces are handed to BaseServices, which decides which
        // one receives each executeEjbMethod call.
        super(ProjectSearchServiceLocal.class, ProjectSearchService.class);
    }

    public static final ProjectSearchServices getInstance()
    {
        return _instance;
    }

    /**
     * Run a search to return a list of projects on which the current user is a participant.
     * The ProjectSearchResults returned from this search will include attributes associated
     * with the Search Methodology applied to TeamsProjectSearch, TeamsProjectSearch_User, TeamsUser
     * and TeamsParticipant (where TeamsParticipant is a INNER JOIN between TeamsProjectSearch_User
     * and TeamsUser) and the applied WHERE clauses apply to these attributes.
     *
     * The results of this search will be stored in a Search Object. The results can be accessed
     * using this search object.
     *
     * @param projectIds			a list of Project Identifiers to restrict the search to.Specifying a null
     * 								specifies no restriction and will search ALL projects.
     * @param session				the caller's authorized session information
     * @return						a SearchResultSummary identifying the stored search results
     * @throws BaseTeamsException
     */
    public SearchResultSummary runActiveProjectsSearch(ProjectIdentifier[] projectIds, SecuritySession session) throws BaseTeamsException
    {
        SearchResultSummary searchResultSummary;
        // The argument order has to match the parameter order of the bean's
        // runActiveProjectsSearch; a null projectIds array is passed through and means no
        // restriction.
        Object execParams[] = new Object[] {projectIds, session};
        // The method name is matched by string, so renaming the bean method without changing this
        // literal only fails at run time.
        searchResultSummary = (SearchResultSummary) super.executeEjbMethod("runActiveProjectsSearch", execParams);
        return searchResultSummary;
    }

    /**
     * Run a search to return a list of projects in which the current user will have upcoming tasks
     * to perform within the specified number of days. The ProjectSearchResults returned from this
     * search will include attributes associated with the TeamsProjectSearch_Assignment table, where the
     * Assignee is associated with the specified participantId.
     * @param projectIds			a list of Project Identifiers to restrict the search to.Specifying a null
     * 								specifies no restriction and will search ALL projects.
     * @param numberDays			the number of days in the future to check for upcoming tasks
     * @param participantId			the object id of the participant in question. This could be a user, a group
     * 								or a role
     * @param session				the caller's authorized session information
     * @return						a SearchResultSummary identifying the stored search results
     * @throws BaseTeamsException
     */
    public SearchResultSummary runUpcomingTasksProjectsSearch(ProjectIdentifier[] projectIds, int numberDays, TeamsIdentifier participantId, SecuritySession session) throws BaseTeamsException
    {
        SearchResultSummary searchResultSummary;
        // numberDays is autoboxed to Integer, so the bean method has to accept an int or Integer
        // in second position.
        Object execParams[] = new Object[] {projectIds, numberDays, participantId, session};
        // The result is cast without a check; any other return type from the bean raises a
        // ClassCastException here.
        searchResultSummary = (SearchResultSummary) super.executeEjbMethod("runUpcomingTasksProjectsSearch", execParams);
        return searchResultSummary;
    }

    /**
     * Run a search to return a list of projects in which the current user will have recently completed tasks
     * within the specified number of days. The ProjectSearchResults returned from this
     * search will include attributes associated with the TeamsProjectSearch_Assignment table, where the
     * Assignee is associated with the specified participantId.
     * @param projectIds			a list of Project Identifiers to restrict the search to.Specifying a null
     * 								specifies no restriction and will search ALL projects.
     * @param numberDays			the number of days in the past to check for completed tasks
     * @param participantId			the object id of the participant in question. This could be a user, a group
     * 								or a role
     * @param session				the caller's authorized session information
     * @return						a SearchResultSummary identifying the stored search results
     * @throws BaseTeamsException
     */
    public SearchResultSummary runCompletedTasksProjectsSearch(ProjectIdentifier[] projectIds, int numberDays, TeamsIdentifier participantId, SecuritySession session) throws BaseTeamsException
    {
        SearchResultSummary searchResultSummary;
        // Same argument layout as the upcoming-tasks search; only the bean method name differs,
        // and here numberDays counts back into the past.
        Object execParams[] = new Object[] {projectIds, numberDays, participantId, session};
        searchResultSummary = (SearchResultSummary) super.executeEjbMethod("runCompletedTasksProjectsSearch", execParams);
        return searchResultSummary;
    }

    /**
     * Run a search to return a list of projects. The ProjectSearchResults returned from this search
     * will include attributes associated with the TeamsProject table, where the specified WHERE clauses
     * apply to attributes included in the TeamsProject table.
     * @param projectIds			a list of Project Identifiers to restrict the search to.Specifying a null
     * 								specifies no restriction and will search ALL projects.
     * @param session				the caller's authorized session information
     * @return						a SearchResultSummary identifying the stored search results
     * @throws BaseTeamsException
     */
    public SearchResultSummary runProjectsSearch(ProjectIdentifier[] projectIds, SecuritySession session) throws BaseTeamsException
    {
        SearchResultSummary searchResultSummary;
        // Takes the same two arguments as the active-projects search but calls a different bean
        // method name.
        Object execParams[] = new Object[] {projectIds, session};
        searchResultSummary = (SearchResultSummary) super.executeEjbMethod("runProjectsSearch", execParams);
        return searchResultSummary;
    }
}
