package com.eldanex.creativereview;

import com.eldanex.common.ServerConfigurationConstants;
import com.eldanex.user.UserIdentifier;

import java.util.Date;
import java.util.List;

/**
 * Request criteria class to retrieve review and task lists.
 */
@Deprecated
public class ReviewRequestCriteria {
    /**
     * Primitives default to false, so completed reviews and tasks are left out unless set to true.
     */
    private boolean retrieveCompletedReviews;
    private boolean retrieveCompletedTasks;

    private String                          keyword;
    private CreativeReviewConstants.ADMIN_FILTER    adminFilter; // the administration filter
    private Date                            reviewDueDateStart;
    private Date                            reviewDueDateEnd;
    /**
     * Holds predefined due-date ranges, used only while both explicit review due dates are null.
     */
    private List<ServerConfigurationConstants.DueDateRange> reviewDueDates;
    private ReviewStatus                    status;
    private ReviewType                      type;
    private ReviewPriority                  priority;
    private UserIdentifier                  reviewUserId; // optional
    private UserIdentifier                  reviewStartUserId; // optional
    // review tasks filter
    // if a due date below is specified then taskDueDates is ignored
    private Date                            taskDueDateStart;
    private Date                            taskDueDateEnd;
    private List<ServerConfigurationConstants.DueDateRange> taskDueDates;
    private ReviewerRole                    reviewerRole; // reviewer role
    private CreativeReviewConstants.TASK_STATUS_FILTER reviewTaskStatus;
    private CreativeReviewConstants.REVIEWER_RETRIEVAL reviewerFilter;
    /**
     * Null means no sort criteria were given for the review list.
     */
    private CreativeReviewSortCriteria reviewSortCriteria = null; // sort criteria for review list
    private CreativeReviewSortCriteria taskSortCriteria = null; // sort criteria for task list
    /**
     * Paging defaults to starting at index 1 with 25 items; the setters take any int without
     * checking the range.
     */
    private int startIndex = 1; // start index for pagination
    private int count = 25; // number of reviews to retrieve for pagination

    /**
     * @return the retrieveCompletedReviews
     */
    public boolean isRetrieveCompletedReviews() {
        return this.retrieveCompletedReviews;
    }

    /**
     * @param retrieveCompletedReviews the retrieveCompletedReviews to set
     */
    public void setRetrieveCompletedReviews(boolean retrieveCompletedReviews) {
        this.retrieveCompletedReviews = retrieveCompletedReviews;
    }

    /**
     * @return the retrieveCompletedTasks
     */
    public boolean isRetrieveCompletedTasks() {
        return this.retrieveCompletedTasks;
    }

    /**
     * @param retrieveCompletedTasks the retrieveCompletedTasks to set
     */
    public void setRetrieveCompletedTasks(boolean retrieveCompletedTasks) {
        this.retrieveCompletedTasks = retrieveCompletedTasks;
    }

    /**
     * @return the keyword
     */
    public String getKeyword() {
        return this.keyword;
    }

    /**
     * @param keyword the keyword to set
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * @return the reviewDueDateStart
     */
    public Date getReviewDueDateStart() {
        return this.reviewDueDateStart;
    }

    /**
     * @param dueDateStart the reviewDueDateStart to set
     */
    public void setReviewDueDateStart(Date dueDateStart) {
        this.reviewDueDateStart = dueDateStart;
    }

    /**
     * @return the reviewDueDateEnd
     */
    public Date getReviewDueDateEnd() {
        return this.reviewDueDateEnd;
    }

    /**
     * @param dueDateEnd the reviewDueDateEnd to set
     */
    public void setReviewDueDateEnd(Date dueDateEnd) {
        this.reviewDueDateEnd = dueDateEnd;
    }

    /**
     * @return the reviewDueDates
     */
    public List<ServerConfigurationConstants.DueDateRange> getReviewDueDates() {
        return this.reviewDueDates;
    }

    /**
     * @param dueDates the reviewDueDates to set
     */
    public void setReviewDueDates(List<ServerConfigurationConstants.DueDateRange> dueDates) {
        // if start or end contains a value then it takes precedence
        if (this.reviewDueDateStart == null && this.reviewDueDateEnd == null) {
            this.reviewDueDates = dueDates;
        } else {
            // Passing a list while either date is set clears any list stored before, rather than
            // leaving it unchanged.
            this.reviewDueDates = null;
        }
    }

    /**
     * @return the status
     */
    public ReviewStatus getStatus() {
        return this.status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(ReviewStatus status) {
        this.status = status;
    }

    /**
     * @return the type
     */
    public ReviewType getType() {
        return this.type;
    }

    /**
     * @param type the type to set
     */
    public void setType(ReviewType type) {
        this.type = type;
    }

    /**
     * @return the priority
     */
    public ReviewPriority getPriority() {
        return this.priority;
    }

    /**
     * @param priority the priority to set
     */
    public void setPriority(ReviewPriority priority) {
        this.priority = priority;
    }

    /**
     * @return the adminFilter
     */
    public CreativeReviewConstants.ADMIN_FILTER getAdminFilter() {
        return this.adminFilter;
    }

    /**
     * @param adminFilter the adminFilter to set
     */
    public void setAdminFilter(CreativeReviewConstants.ADMIN_FILTER adminFilter) {
        this.adminFilter = adminFilter;
    }

    /**
     * @return the reviewerFilter
     */
    public CreativeReviewConstants.REVIEWER_RETRIEVAL getReviewerFilter() {
        return this.reviewerFilter;
    }

    /**
     * @param reviewerFilter the reviewerFilter to set
     */
    public void setReviewerFilter(CreativeReviewConstants.REVIEWER_RETRIEVAL reviewerFilter) {
        this.reviewerFilter = reviewerFilter;
    }

    /**
     * @return the reviewTaskStatus
     */
    public CreativeReviewConstants.TASK_STATUS_FILTER getReviewTaskStatus() {
        return this.reviewTaskStatus;
    }

    /**
     * @param reviewTaskStatus the reviewTaskStatus to set
     */
    public void setReviewTaskStatus(CreativeReviewConstants.TASK_STATUS_FILTER reviewTaskStatus) {
        this.reviewTaskStatus = reviewTaskStatus;
    }

    /**
     * Optional sort criteria for review list
     * @return the reviewSortCriteria
     */
    public CreativeReviewSortCriteria getReviewSortCriteria() {
        return this.reviewSortCriteria;
    }

    /**
     * @param reviewSortCriteria the reviewSortCriteria to set
     */
    public void setReviewSortCriteria(CreativeReviewSortCriteria reviewSortCriteria) {
        this.reviewSortCriteria = reviewSortCriteria;
    }

    /**
     * Optional sort criteria for review task list
     * @return the taskSortCriteria
     */
    public CreativeReviewSortCriteria getTaskSortCriteria() {
        return this.taskSortCriteria;
    }

    /**
     * @param taskSortCriteria the taskSortCriteria to set
     */
    public void setTaskSortCriteria(CreativeReviewSortCriteria taskSortCriteria) {
        this.taskSortCriteria = taskSortCriteria;
    }

    /**
     * @return the reviewUserId
     */
    public UserIdentifier getReviewUserId() {
        return this.reviewUserId;
    }

    /**
     * @param reviewUserId the reviewUserId to set
     */
    public void setReviewUserId(UserIdentifier reviewUserId) {
        this.reviewUserId = reviewUserId;
    }

    /**
     * @return the reviewStartUserId
     */
    public UserIdentifier getReviewStartUserId() {
        return this.reviewStartUserId;
    }

    /**
     * @param reviewStartUserId the reviewStartUserId to set
     */
    public void setReviewStartUserId(UserIdentifier reviewStartUserId) {
        this.reviewStartUserId = reviewStartUserId;
    }

    /**
     * @return the reviewerRole
     */
    public ReviewerRole getReviewerRole() {
        return this.reviewerRole;
    }

    /**
     * @param role the reviewerRole to set
     */
    public void setReviewerRole(ReviewerRole role) {
        this.reviewerRole = role;
    }

    /**
     * @return the startIndex
     */
    public int getStartIndex() {
        return this.startIndex;
    }

    /**
     * @param startIndex the startIndex to set
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return this.count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @return the taskDueDateStart
     */
    public Date getTaskDueDateStart() {
        return this.taskDueDateStart;
    }

    /**
     * @param taskDueDateStart the taskDueDateStart to set
     */
    public void setTaskDueDateStart(Date taskDueDateStart) {
        this.taskDueDateStart = taskDueDateStart;
    }

    /**
     * @return the taskDueDateEnd
     */
    public Date getTaskDueDateEnd() {
        return this.taskDueDateEnd;
    }

    /**
     * @param taskDueDateEnd the taskDueDateEnd to set
     */
    public void setTaskDueDateEnd(Date taskDueDateEnd) {
        this.taskDueDateEnd = taskDueDateEnd;
    }

    /**
     * @return the taskDueDates
     */
    public List<ServerConfigurationConstants.DueDateRange> getTaskDueDates() {
        return this.taskDueDates;
    }

    /**
     * @param taskDueDates the taskDueDates to set
     */
    public void setTaskDueDates(List<ServerConfigurationConstants.DueDateRange> taskDueDates) {
        // if start or end contains a value then it takes precedence
        if (this.taskDueDateStart == null && this.taskDueDateEnd == null) {
            this.taskDueDates = taskDueDates;
        } else {
            // Discards both the argument and any list stored before.
            this.taskDueDates = null;
        }
    }
}
