package com.eldanex.creativereview;

/**
 * Contains the constants used by the Creative Review API.
 */
@Deprecated
public class CreativeReviewConstants
{
    // *******************************************************************************
    // Public Constants
    // *******************************************************************************

    /**
     * Default status of any review.
     */
    public static final int DEFAULT_CREATIVEREVIEW_STATUS = 1;

    /**
     * Default priority of any review.
     */
    public static final int DEFAULT_CREATIVEREVIEW_PRIORITY = 2;

    /**
     * Default type of any review.
     */
    public static final int DEFAULT_CREATIVEREVIEW_TYPE = 1;

    /**
     * Default role id assigned to creator of the review.
     */
    public static final int DEFAULT_CREATIVEREVIEW_OWNER_ROLE_ID = 40;

    /**
     * Constant for dueDate of a review.
     */
    public static final String DUE_DATE = "dueDate";

    /**
     * Constant for status id of a review.
     */
    public static final String REVIEW_STATUS = "statusId";

    /**
     * Constant for reviewer's name.
     */
    public static final String REVIEWER_NAME = "fullName";

    /**
     * Constant for role name of a reviewer.
     */
    public static final String ROLE_NAME = "roleName";

    /**
     * Constant for asset name.
     */
    public static final String ASSET_NAME = "name";

    /**
     * Constant for asset mimeType.
     */
    public static final String ASSET_TYPE = "mimeType";

    /**
     * Constant for date imported.
     */
    public static final String IMPORT_DATE = "dateImported";

    /**
     * Constant for importing user.
     */
    public static final String IMPORT_USER = "creatorId";

    /**
     * Constant for review STATUS = "In Progress".
     */
    public static final long STATUS_IN_PROGRESS = 2;

    /**
     * Constant for review STATUS = "Complete".
     */
    public static final long STATUS_COMPLETE = 3;

    /**
     * Constant for review STATUS = "Deleted".
     */
    public static final long STATUS_DELETED = 4;

    /**
     * Constant for review STATUS of a "Not Started" reviewer.
     */
    public static final long USER_STATUS_NOT_STARTED = 1001;

    /**
     * Constant for review STATUS of a "In Progress" reviewer.
     */
    public static final long USER_STATUS_IN_PROGRESS = 1002;

    /**
     * Constant for review STATUS of a "Completed" reviewer.
     */
    public static final long USER_STATUS_COMPLETED = 1003;

    /**
     * Constant for review STATUS of a "Declined" reviewer.
     */
    public static final long USER_STATUS_DECLINED = 1004;

    /**
     * Constant for review status domain.
     */
    public static final String STATUS_DOMAIN = "ELDANEX.DOMAIN.CR_STATUS";

    /**
     * Constant for review user status domain.
     */
    public static final String USER_STATUS_DOMAIN = "ELDANEX.DOMAIN.CR_USER_STATUS";

    /**
     * Constant for review priority domain.
     */
    public static final String PRIORITY_DOMANIN = "ELDANEX.DOMAIN.CR_PRIORITY";

    /**
     * Constant for review type domain.
     */
    public static final String TYPE_DOMAIN = "ELDANEX.DOMAIN.CR_TYPE";

    /**
     * Constant for review role domain.
     */
    public static final String ROLE_DOMAIN = "ELDANEX.DOMAIN.CR_ROLE";

    /**
     * Constant for review approval status domain.
     */
    public static final String APPROVAL_STATUS_DOMAIN = "ELDANEX.DOMAIN.CR_APPROVAL_STATE";

    /**
     * Constant for the strict review mode.
     */
    public static final int STRICT_REVIEW_MODE = 1;

    // ***********************************************************************************
    // Enums
    // ***********************************************************************************

    /**
     * An enumerated type that denotes what type of messages and should be sent.
     */
    public enum MessageType
    {
        /**
         * A new review has been assigned to you. First notification.
         */
        NOTIFICATION,
        /**
         * A final warning prior to the review being overdue. Ignored if no review due date.
         */
        WARNING,
        /**
         * Your review has gone beyond the due date, and is now considered overdue.
         */
        OVERDUE
    }

    /**
     * An enumerated type that denotes filtering of administrators vs. non-administrators
     */
    public enum ADMIN_FILTER
    {
        /**
         * NONE applies no filtering by administrator status.
         */
        NONE, ADMIN_ONLY, NON_ADMIN_ONLY
    }

    public enum REVIEWER_RETRIEVAL
    {
        /**
         * NONE, CURRENT and ALL choose which reviewers are retrieved with a review.
         */
        NONE, CURRENT, ALL
    }

    /**
     * To filter review tasks by a given task status.
     * 
     */
    public enum TASK_STATUS_FILTER
    {
        /**
         * NOT_STARTED_IN_PROGRESS matches both of those statuses together. Its prompt lists both
         * of them.
         */
        NONE("None"), NOT_STARTED_IN_PROGRESS("Not Started, In Progress"), NOT_STARTED("Not Started"), IN_PROGRESS("In Progress"), COMPLETED("Completed"), DECLINED("Declined");

        private String prompt;

        TASK_STATUS_FILTER(String prompt)
        {
            this.prompt = prompt;
        }

        public String getPrompt()
        {
            return this.prompt;
        }
    }
}
