/*
 * Remote contract for four searches over a caller-supplied array of projects. Each search returns
 * a SearchResultSummary and reports failure as BaseTeamsException. Every method takes the project
 * array and the caller's SecuritySession. The two task searches also take a user id and an int day
 * count, and ProjectSearchServiceLocal declares the same four signatures for local callers.
 */
package com.eldanex.workflow.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;

@Deprecated
public interface ProjectSearchService extends TeamsSessionBean
{
    public SearchResultSummary runProjectsSearch(ProjectIdentifier[] projArray, SecuritySession session)
    throws BaseTeamsException;

    public SearchResultSummary runActiveProjectsSearch(ProjectIdentifier[] projArray, SecuritySession session)
    throws BaseTeamsException;

    /**
     * Takes the same array and session as the plain searches, plus a user id and an int named
     * upToDaysFromToday.
     */
    public SearchResultSummary runUpcomingTasksProjectsSearch(
            ProjectIdentifier[] projArray, int upToDaysFromToday, TeamsIdentifier userId, SecuritySession session)
    throws BaseTeamsException;

    public SearchResultSummary runCompletedTasksProjectsSearch(
            ProjectIdentifier[] projArray, int dayRange, TeamsIdentifier userId, SecuritySession session)
    throws BaseTeamsException;
}
