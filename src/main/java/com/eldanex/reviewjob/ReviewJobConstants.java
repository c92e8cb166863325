/*
 * Gathers the constants shared by review job code. They include default ids, numeric job and task
 * status codes, property path strings used as field names, and domain name strings. They also
 * include enums for error codes, task types, message types, retrieval filters and sort options.
 * Only static members are declared, and several enums carry display text read through getPrompt.
 */
package com.eldanex.reviewjob;

public class ReviewJobConstants
{
	/**
	 * Has the same value as STATUS_DRAFT, but is declared as int here and as Integer there.
	 */
	public static final int DEFAULT_REVIEWJOB_STATUS = 1;
	public static final int DEFAULT_REVIEWJOB_PRIORITY = 2;
	public static final int DEFAULT_REVIEWJOB_TYPE = 1;
	public static final int DEFAULT_REVIEWJOB_ROLE = 20;
	public static final String REVIEWJOB_QUICKLIST_MODULE_ID = "1000";
	public static final String CREATIVE_REVIEW_QUICKLIST_MODULE_ID = "1001";
	public static final Integer JOB_MANAGER_ROLE_ID = 40;
	// String field for the review job participant
	public final static String DUE_DATE = "dueDate";
	/**
	 * These values are property names or dotted paths into nested properties, as in
	 * PRIORITY_FIELD; ASSET_NAME_FIELD below holds the same value as NAME.
	 */
	public final static String NAME = "name";
	public final static String DESCRIPTION = "description";
	public final static String PRIORITY_FIELD = "priority.id";
	// Field for retrieve participant's task
	public final static String TASK_STATUS_FIELD = "taskStatus.name";
	public final static String TASK_TYPE_FIELD = "taskType.name";
	public final static String REVIEW_JOB_NAME_FIELD = "reviewJob.name";
	public final static String REVIEWER_NAME = "fullName";
	public final static String ROLE_NAME = "roleName";
	/**
	 * These five strings are the values ReviewJobAssetSortCriteria.getSortFieldName returns, one
	 * for each asset sort field.
	 */
	public final static String ASSET_NAME_FIELD = "name";
	public final static String ASSET_TYPE_FIELD = "contentType";
	public final static String IMPORT_DATE_FIELD = "dateImported";
	public final static String IMPORT_USER_FIELD = "creatorId.teamsId";
	public final static String APPROVAL_STATUS_FIELD = "approvalState.name";

	// review job status
	public static final Integer STATUS_DRAFT = 1;
	public static final Integer STATUS_IN_PROGRESS = 2;
	public static final Integer STATUS_COMPLETE = 3;
	public static final Integer STATUS_DELETED = 4;
	// task status
	public static final int TASK_STATUS_DRAFT = 1000;
	/**
	 * Task status codes sit in the 1000 range, so they never overlap the job status values 1 to 4.
	 */
	public static final int TASK_STATUS_NOT_STARTED = 1001;
	public static final int TASK_STATUS_IN_PROGRESS = 1002;
	public static final int TASK_STATUS_COMPLETED = 1003;
	public static final int TASK_STATUS_DECLINED = 1004;
	// review error codes
	public enum ERROR
	{
		DELETED_ASSET, ASSET_NOT_FOUND, CONTAINER_TYPE_NOT_ALLOWED, EXISTING_ELEMENT,
		DATABASE_ERROR, INACTIVE, USER_NOT_FOUND, USER_DISABLED, USER_HAS_TASKS, NOT_REVIEW_MEMBER,LAST_JOB_MANAGER,
        USER_INVALID_ROLE, 
        NOT_TASK_MEMBER, NOT_SUPPORTED_FOR_TASKTYPE, NOT_SUPPORTED_FOR_TASKSTATUS
	}
	// domains
	public static final String STATUS_DOMAIN = "ELDANEX.DOMAIN.CR_STATUS";
	public static final String USER_STATUS_DOMAIN = "ELDANEX.DOMAIN.CR_USER_STATUS";
	public static final String PRIORITY_DOMANIN = "ELDANEX.DOMAIN.CR_PRIORITY";
	public static final String TYPE_DOMAIN = "ELDANEX.DOMAIN.CR_TYPE";
	public static final String ROLE_DOMAIN = "ELDANEX.DOMAIN.CR_ROLE";

	public static final String APPROVAL_STATUS_DOMAIN = "ELDANEX.DOMAIN.CR_APPROVAL_STATE";

	// Assets Review Mode
	public static final Integer STRICT_REVIEW_MODE = 1;
	public static final String REVIEW_JOB_PROXY_SESSION = "ReviewJob_ProxySession";	
	
	//types of tasks
	public enum TASK_TYPE{
		/**
		 * getValue returns the stored number, which is one more than the ordinal:
		 * CREATE_ASSET_TASK has ordinal 0 and value 1.
		 */
		CREATE_ASSET_TASK(1),
		REVISE_ASSET_TASK(2),
		REVIEW_ASSET_TASK(3),
		APPROVE_ASSET_TASK(4);
		
		private final int value;
		
		private TASK_TYPE(int v){ value = v;}
		
		public int getValue() {
			return value;
		}
	}
	public enum MessageType
	{
		NOTIFICATION, WARNING, OVERDUE
	}
	
	// data retrieval filters/options
	public enum MANAGER_FILTER
	{
		NONE,
		MANAGER_ONLY,
		NON_MANAGER_ONLY,
		TEMP_MANAGER_ONLY,
		MANAGER_AND_TEMP_MANAGER
	}
	
	public enum PARTICIPANT_RETRIEVAL
	{
		NONE,
		CURRENT,
		ALL
	}
	
	/**
	 * Each filter carries display text; NOT_STARTED_IN_PROGRESS covers two task statuses in one
	 * option.
	 */
	public enum TASK_STATUS_FILTER {
		NONE("None"), 
		NOT_STARTED_IN_PROGRESS("Not Started, In Progress"),
		NOT_STARTED("Not Started"), 
		IN_PROGRESS("In Progress"), 
		COMPLETED("Completed"), 
		DECLINED("Declined"); 

		private String prompt;

		private TASK_STATUS_FILTER(String prompt) {
			this.prompt = prompt;
		}

		public String getPrompt() {
			return prompt;
		}
	}
	
	// used as sort options
	public enum TASK_SORT_FIELD {
		STATUS("Task Status"), 
		DESC("Description"),
		TYPE("Task Type"), 
		DUE_DATE("Due Date"), 
		PRIORITY("Priority"), 
		NAME("Name");

		private String prompt;

		private TASK_SORT_FIELD(String prompt) {
			this.prompt = prompt;
		}

		public String getPrompt() {
			return prompt;
		}
	}
	
	// used as sort options
	public enum PARTICIPANT_SORT_FIELD {
		/**
		 * The internal id fullName holds the same value as REVIEWER_NAME.
		 */
		NAME("Name", "fullName");

		private String prompt;
		private String internalId;

		private PARTICIPANT_SORT_FIELD(String prompt, String internalId) {
			this.prompt = prompt;
			this.internalId = internalId;
		}

		public String getPrompt() {
			return prompt;
		}
		
		public String getInternalId() {
			return internalId;
		}
	}
}
