/*
 * Publishes workflow model names and property names as constants, each resolved once from
 * WorkflowPropertyManagerImpl when the class is initialized, plus static methods that forward to
 * the same implementation at call time. Most constants come from passing a shipped name, such as
 * "Project ID", to getPropertyName and keeping the result. The two model names and the comment
 * model ID come from separate getters instead. Java runs these initializers in source order the
 * first time any member is touched. If the implementation throws during that pass, the class fails
 * with ExceptionInInitializerError and later uses fail with NoClassDefFoundError.
 */
package com.privoza.workflow;

import com.privoza.workflow.eng.WorkflowPropertyManagerImpl;

import java.util.Hashtable;

import evsara.common.common.TeamsException;

/**
 * Every member is static, so callers use the class name directly. Each constant is resolved only
 * once per class loader. After class initialization, a constant no longer follows changes in the
 * implementation's name mapping. The forwarding methods below ask the implementation again on
 * every call.
 */
public class WorkflowPropertyManager 
{
	/**
	 * The model names come from dedicated getters, not from a shipped-name lookup. They are
	 * resolved before any property constant, because field initializers run in textual order.
	 */
	public final static String PROJECT_MODEL_NAME = WorkflowPropertyManagerImpl.getProjectModelName();
	public final static String PARTICIPANT_MODEL_NAME = WorkflowPropertyManagerImpl.getParticipantModelName();
		
	/**
	 * The values that stand for yes and no are looked up by lower-case keys, unlike the spaced,
	 * capitalised keys used below. Code comparing against these constants must use the same key
	 * spelling in getPropertyName to get an equal value.
	 */
	public final static String ENUM_VALUE_YES	= WorkflowPropertyManagerImpl.getPropertyName("enum_value_yes");
	public final static String ENUM_VALUE_NO	= WorkflowPropertyManagerImpl.getPropertyName("enum_value_no");
	
	/**
	 * This block resolves the project-level and participant-level property names. Each constant
	 * holds whatever getPropertyName returns for the quoted shipped name. A caller that reads the
	 * constant gets the configured property name rather than the literal key in quotes.
	 */
	public final static String PROJECT_STATES							= WorkflowPropertyManagerImpl.getPropertyName("Project States");		
	public final static String PROJECT_STATE_TRANSITIONS				= WorkflowPropertyManagerImpl.getPropertyName("Project State Transitions");			
	public final static String PROJECT_STATE_ASSIGNMENTS				= WorkflowPropertyManagerImpl.getPropertyName("Project State Assignments");
	public final static String PROJECT_LOGS								= WorkflowPropertyManagerImpl.getPropertyName("Project Logs");
	public final static String PROJECT_SETS								= WorkflowPropertyManagerImpl.getPropertyName("Project Sets");		
	public final static String PROJECT_ASSIGNEES						= WorkflowPropertyManagerImpl.getPropertyName("Project Assignees");
	public final static String PARTICIPANT_PROJECT_ASSIGNMENTS			= WorkflowPropertyManagerImpl.getPropertyName("Participant Project Assignments");		
	public final static String PARTICIPANT_ACTIVE_TASKS					= WorkflowPropertyManagerImpl.getPropertyName("Participant Active Tasks");	
	public final static String PROJECT_EVENT_NOTIFICATIONS				= WorkflowPropertyManagerImpl.getPropertyName("Project Event Notifications");
	public final static String PROJECT_UNITS							= WorkflowPropertyManagerImpl.getPropertyName("Project Units");
	
	/**
	 * This single constant is resolved on its own from the shipped name "Activity"; nothing else
	 * in the class refers to it.
	 */
	public final static String ACTIVITY										= WorkflowPropertyManagerImpl.getPropertyName("Activity");
	
	/**
	 * The Assigned... constants resolve the names for fields of an assigned task or project. The
	 * key strings differ from the All Task Assignments group below, so the two groups never share
	 * a lookup. For example, ASSIGNED_TASK_STATE_ID and ALL_TASK_ASSIGNMENTS_STATE_ID each hold
	 * their own result.
	 */
	public final static String ASSIGNED_CURRENT_TASK_NAME					= WorkflowPropertyManagerImpl.getPropertyName("Assigned Current Task Name");
	public final static String ASSIGNED_PROJECT_DUE_DATE					= WorkflowPropertyManagerImpl.getPropertyName("Assigned Project Due Date");	
	public final static String ASSIGNED_PROJECT_ID						= WorkflowPropertyManagerImpl.getPropertyName("Assigned Project ID");
	public final static String ASSIGNED_PROJECT_NAME						= WorkflowPropertyManagerImpl.getPropertyName("Assigned Project Name");	
	public final static String ASSIGNED_STATE_ID							= WorkflowPropertyManagerImpl.getPropertyName("Assigned State ID");
	public final static String ASSIGNED_TASK_DUE_DATE						= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Due Date");
	public final static String ASSIGNED_TASK_IS_ACTIVE                    = WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Is Active");
	public final static String ASSIGNED_TASK_NAME							= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Name");
	/**
	 * The constant name is used as it stands. Its lookup key is the shipped name "Assigned Task
	 * Participant ID".
	 */
	public final static String ASSIGNED_TASK_PARTICIPANT_D				= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Participant ID");
	public final static String ASSIGNED_TASK_PROJECT_ID					= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Project ID");
	public final static String ASSIGNED_TASK_PROJECT_NAME					= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Project Name");
	public final static String ASSIGNED_TASK_PROJECT_TYPE					= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Project Type");
	public final static String ASSIGNED_TASK_START_DATE					= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Start Date");
	public final static String ASSIGNED_TASK_STATE_ID						= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task State ID");
	public final static String ASSIGNED_TASK_STATE_NAME					= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task State Name");
	public final static String ASSIGNED_TASK_PROJECT_DUE_DATE				= WorkflowPropertyManagerImpl.getPropertyName("Assigned Task Project Due Date");
	
	/**
	 * This group resolves the All Task Assignments names. It mirrors most of the Assigned Task
	 * keys, so a field added to one group is not picked up by the other. The new name needs its
	 * own line here.
	 */
	public final static String PARTICIPANT_ALL_TASK_ASSIGNMENTS			= WorkflowPropertyManagerImpl.getPropertyName("Participant All Task Assignments");	
	public final static String ALL_TASK_ASSIGNMENTS_PROJECT_ID			= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments Project ID");
	public final static String ALL_TASK_ASSIGNMENTS_PROJECT_NAME			= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments Project Name");
	public final static String ALL_TASK_ASSIGNMENTS_PROJECT_TYPE			= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments Project Type");
	public final static String ALL_TASK_ASSIGNMENTS_STATE_ID				= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments State ID");
	public final static String ALL_TASK_ASSIGNMENTS_TASK_NAME				= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments Task Name");
	public final static String ALL_TASK_ASSIGNMENTS_STATE_NAME			= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments State Name");
	public final static String ALL_TASK_ASSIGNMENTS_START_DATE				= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments Start Date");
	public final static String ALL_TASK_ASSIGNMENTS_DUE_DATE				= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments Due Date");
	public final static String ALL_TASK_ASSIGNMENTS_IS_ACTIVE             = WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments Is Active");	
	public final static String ALL_TASK_ASSIGNMENTS_PROJECT_DUE_DATE		= WorkflowPropertyManagerImpl.getPropertyName("All Task Assignments Project Due Date");					
	
	/**
	 * The Assignee constants resolve per-assignee field names. They use keys distinct from the
	 * plain user fields further down: "Assignee Email" rather than "Email Address", for example.
	 * Each pair can therefore map to different property names.
	 */
	public final static String ASSIGNEE									= WorkflowPropertyManagerImpl.getPropertyName("Assignee");
	public final static String ASSIGNEE_DEPARTMENT						= WorkflowPropertyManagerImpl.getPropertyName("Assignee Department");			
	public final static String ASSIGNEE_DESCRIPTION						= WorkflowPropertyManagerImpl.getPropertyName("Assignee Description");	
	public final static String ASSIGNEE_EMAIL								= WorkflowPropertyManagerImpl.getPropertyName("Assignee Email");
	public final static String ASSIGNEE_FIRST_NAME						= WorkflowPropertyManagerImpl.getPropertyName("Assignee First Name");			
	public final static String ASSIGNEE_ID								= WorkflowPropertyManagerImpl.getPropertyName("Assignee ID");
	public final static String ASSIGNEE_IS_ACTIVE							= WorkflowPropertyManagerImpl.getPropertyName("Assignee Is Active");			
	public final static String ASSIGNEE_IS_OWNER							= WorkflowPropertyManagerImpl.getPropertyName("Assignee Is Owner");	
	public final static String ASSIGNEE_LAST_NAME							= WorkflowPropertyManagerImpl.getPropertyName("Assignee Last Name");
	public final static String ASSIGNEE_PROJECT_ROLE						= WorkflowPropertyManagerImpl.getPropertyName("Assignee Project Role");
	public final static String ASSIGNEE_TEAMS_USER_ID						= WorkflowPropertyManagerImpl.getPropertyName("Assignee TEAMS User ID");
	
	/**
	 * From here the general property names follow, mostly in alphabetical order of constant name.
	 * Each is resolved independently, so reordering lines changes only the initialization order,
	 * not any value.
	 */
	public final static String COMMENT 									= WorkflowPropertyManagerImpl.getPropertyName("Comment");
	public final static String COMPLETED_DATE								= WorkflowPropertyManagerImpl.getPropertyName("Completed Date");	
	public final static String COMPONENT_ID								= WorkflowPropertyManagerImpl.getPropertyName("Component ID");
	public final static String CONTENT_TYPE								= WorkflowPropertyManagerImpl.getPropertyName("Content Type");			
	public final static String CONTEXT_ID									= WorkflowPropertyManagerImpl.getPropertyName("Context ID");
	public final static String CURRENT_TASK_DUE_DATE						= WorkflowPropertyManagerImpl.getPropertyName("Current Task Due Date");
	public final static String DEPARTMENT 									= WorkflowPropertyManagerImpl.getPropertyName("Department");
	public final static String DUE_DATE 									= WorkflowPropertyManagerImpl.getPropertyName("Due Date");
	public final static String EMAIL    									= WorkflowPropertyManagerImpl.getPropertyName("Email Address");
	public final static String EMAIL_ENABLED 								= WorkflowPropertyManagerImpl.getPropertyName("Email Enabled");
	public final static String EVENT_ID    								= WorkflowPropertyManagerImpl.getPropertyName("Event ID");
	public final static String FIRST_NAME 									= WorkflowPropertyManagerImpl.getPropertyName("First Name");
	/**
	 * This constant sits out of alphabetical order. Since each initializer makes its own
	 * independent lookup, its position has no effect on its value.
	 */
	public final static String USER_IS_DISABLED 								= WorkflowPropertyManagerImpl.getPropertyName("User Is Disabled");
	public final static String FROM_STATE									= WorkflowPropertyManagerImpl.getPropertyName("From State");
	public final static String FROM_STATE_ID								= WorkflowPropertyManagerImpl.getPropertyName("From State ID");
	public final static String FROM_TASK									= WorkflowPropertyManagerImpl.getPropertyName("From Task");
	public final static String IS_ACTIVE 									= WorkflowPropertyManagerImpl.getPropertyName("Is Active");
	public final static String IS_NORMAL 									= WorkflowPropertyManagerImpl.getPropertyName("Is Normal");
	public final static String IS_UPCOMING 								= WorkflowPropertyManagerImpl.getPropertyName("Is Upcoming");
	public final static String LAST_NAME                        			= WorkflowPropertyManagerImpl.getPropertyName("Last Name");
	public final static String LOG_DATESTAMP                   			= WorkflowPropertyManagerImpl.getPropertyName("Log Datestamp");
	public final static String LOG_TIMESTAMP                   			= WorkflowPropertyManagerImpl.getPropertyName("Log Timestamp");
	public final static String LOGGED_TRANSITION_NAME						= WorkflowPropertyManagerImpl.getPropertyName("Logged Transition Name");
	public final static String MESSAGE                          			= WorkflowPropertyManagerImpl.getPropertyName("Message");
	public final static String NOTIFY_GROUP								= WorkflowPropertyManagerImpl.getPropertyName("Notify Group");
	/**
	 * The key is "Notes", not a participant-specific key. This constant therefore holds the same
	 * value as getPropertyName("Notes") at class initialization.
	 */
	public final static String PARTICIPANT_DESCRIPTION					= WorkflowPropertyManagerImpl.getPropertyName("Notes");
	/**
	 * The key is the same shipped name "Department" used by DEPARTMENT. Both constants receive the
	 * result of the same lookup and compare equal as long as the implementation returns consistent
	 * results for one key.
	 */
	public final static String PARTICIPANT_DEPARTMENT            		= WorkflowPropertyManagerImpl.getPropertyName("Department");
	public final static String PARTICIPANT_FIRST_NAME            			= WorkflowPropertyManagerImpl.getPropertyName("Participant First Name");
	public final static String PARTICIPANT_ID                   			= WorkflowPropertyManagerImpl.getPropertyName("Participant ID");
	/**
	 * The key here is "Email", while EMAIL uses "Email Address". These are two separate lookups
	 * that may resolve to different property names.
	 */
	public final static String PARTICIPANT_EMAIL                			= WorkflowPropertyManagerImpl.getPropertyName("Email");
	public final static String PARTICIPANT_LAST_NAME						= WorkflowPropertyManagerImpl.getPropertyName("Participant Last Name");
	public final static String PARTICIPANT_ROLE							= WorkflowPropertyManagerImpl.getPropertyName("Participant Role");
	public final static String PROJECT_ASSET_COUNT             			= WorkflowPropertyManagerImpl.getPropertyName("Project Asset Count");
	public final static String PROJECT_COMPLETED_DATE         			= WorkflowPropertyManagerImpl.getPropertyName("Project Completed Date");
	public final static String PROJECT_CURRENT_STATE_ID					= WorkflowPropertyManagerImpl.getPropertyName("Project Current State ID");
	public final static String PROJECT_DESCRIPTION             			= WorkflowPropertyManagerImpl.getPropertyName("Project Description");
	public final static String PROJECT_DUE_DATE                			= WorkflowPropertyManagerImpl.getPropertyName("Project Due Date");
	public final static String PROJECT_ID                      			= WorkflowPropertyManagerImpl.getPropertyName("Project ID");
	public final static String PROJECT_IS_ACTIVE                           = WorkflowPropertyManagerImpl.getPropertyName("Project Is Active");
	/**
	 * This line uses the same getPropertyName lookup as its neighbours. The key "Project Is Done"
	 * is resolved independently of "Project Is Active".
	 */
	public final static String PROJECT_IS_DONE													= WorkflowPropertyManagerImpl.getPropertyName("Project Is Done");
	public final static String PROJECT_NAME                    			= WorkflowPropertyManagerImpl.getPropertyName("Project Name");
	public final static String PROJECT_START_DATE              			= WorkflowPropertyManagerImpl.getPropertyName("Project Start Date");
	public final static String PROJECT_TYPE                   			= WorkflowPropertyManagerImpl.getPropertyName("Project Type");
	public final static String PUBLICATION_KEY                 			= WorkflowPropertyManagerImpl.getPropertyName("Publication Key");
	public final static String SET_ID                          			= WorkflowPropertyManagerImpl.getPropertyName("Set ID");
	public final static String START_DATE                      			= WorkflowPropertyManagerImpl.getPropertyName("Start Date");
	public final static String STATE_ID                        			= WorkflowPropertyManagerImpl.getPropertyName("State ID");
	public final static String STATE_NAME                      			= WorkflowPropertyManagerImpl.getPropertyName("State Name");	
	public final static String TEAMS_USER_ID                   			= WorkflowPropertyManagerImpl.getPropertyName("TEAMS User ID");
	public final static String TASK_COMPLETED_DATE                        	= WorkflowPropertyManagerImpl.getPropertyName("Task Completed Date");
	public final static String TASK_DESCRIPTION                       	= WorkflowPropertyManagerImpl.getPropertyName("Task Description");
	public final static String TASK_DUE_DATE                      			= WorkflowPropertyManagerImpl.getPropertyName("Task Due Date");
	public final static String TASK_NAME                      			= WorkflowPropertyManagerImpl.getPropertyName("Task Name");	
	public final static String TO_STATE									= WorkflowPropertyManagerImpl.getPropertyName("To State");
	public final static String TO_STATE_ID									= WorkflowPropertyManagerImpl.getPropertyName("To State ID");
	public final static String TO_TASK									= WorkflowPropertyManagerImpl.getPropertyName("To Task");
	public final static String TRANSITION_FROM_STATE_ID					= WorkflowPropertyManagerImpl.getPropertyName("Transition From State ID");
	/**
	 * The transition names resolve the keys for a transition's name and its from and to state IDs.
	 * FROM_STATE, TO_STATE and their ID variants above use different keys, so the two sets are not
	 * interchangeable.
	 */
	public final static String TRANSITION_NAME                 			= WorkflowPropertyManagerImpl.getPropertyName("Transition Name");   	
	public final static String TRANSITION_TO_STATE_ID          			= WorkflowPropertyManagerImpl.getPropertyName("Transition To State ID");	
	public final static String UNIT_ID                     				= WorkflowPropertyManagerImpl.getPropertyName("Unit ID");
	public final static String UNIT_IS_ACTIVE                             = WorkflowPropertyManagerImpl.getPropertyName("Unit Is Active");
	public final static String UNIT_SET_DESCRIPTION                    = WorkflowPropertyManagerImpl.getPropertyName("Unit Set Description");
	public final static String UNIT_SET_NAME                   		= WorkflowPropertyManagerImpl.getPropertyName("Unit Set Name");
	public final static String UNIT_TYPE                       			= WorkflowPropertyManagerImpl.getPropertyName("Unit Type");	
	public final static String USER                            			= WorkflowPropertyManagerImpl.getPropertyName("User");
	public final static String WORK_PHONE                      			= WorkflowPropertyManagerImpl.getPropertyName("Work Phone");

	//Add Comment Properties
	public final static int COMMENT_MODEL_ID					 = WorkflowPropertyManagerImpl.getCommentModelID();
	/**
	 * The comment model name comes from a dedicated getter, as the project and participant model
	 * names do. The preceding COMMENT_MODEL_ID is also a constant, so the comment model ID is
	 * fixed at class initialization. The other model IDs are only available through the throwing
	 * methods below.
	 */
	public final static String COMMENT_MODEL_NAME					 = WorkflowPropertyManagerImpl.getCommentModelName();
	/**
	 * The thread constants resolve names for a comment thread's own fields: name, ID, creator,
	 * last modifier and privacy flag. Each is a separate lookup from the per-comment fields that
	 * follow.
	 */
	public final static String COMMENT_THREAD_NAME                	= WorkflowPropertyManagerImpl.getPropertyName("Thread Name");	
	public final static String COMMENT_THREAD_ID                  	= WorkflowPropertyManagerImpl.getPropertyName("Thread ID");
	public final static String COMMENT_THREAD_CREATE_PARTY        	= WorkflowPropertyManagerImpl.getPropertyName("Thread Creator");
	public final static String COMMENT_THREAD_CREATE_PARTY_NM     	= WorkflowPropertyManagerImpl.getPropertyName("Thread Creator Name");
	public final static String COMMENT_THREAD_CREATE_DATE         	= WorkflowPropertyManagerImpl.getPropertyName("Thread Created Date");
	public final static String COMMENT_THREAD_LAST_PARTY          	= WorkflowPropertyManagerImpl.getPropertyName("Thread Last Modified User");
	public final static String COMMENT_THREAD_LAST_PARTY_NM       	= WorkflowPropertyManagerImpl.getPropertyName("Thread Last Modified User Name");
	public final static String COMMENT_THREAD_LAST_DATE           	= WorkflowPropertyManagerImpl.getPropertyName("Thread Modified Date");
	public final static String COMMENT_THREAD_IS_PRIVATE          	= WorkflowPropertyManagerImpl.getPropertyName("Thread Is Private");
	/**
	 * This key names the threaded comments, as distinct from the individual comment fields
	 * resolved from "Comment ID" onward.
	 */
	public final static String COMMENT_THREAD_COMMENTS            	= WorkflowPropertyManagerImpl.getPropertyName("Threaded Comments");	
	public final static String COMMENT_COMMENT_ID                 	= WorkflowPropertyManagerImpl.getPropertyName("Comment ID");
	public final static String COMMENT_COMMENT_BODY               	= WorkflowPropertyManagerImpl.getPropertyName("Comment Body");	
	public final static String COMMENT_COMMENT_STATUS              = WorkflowPropertyManagerImpl.getPropertyName("Comment Status");
	public final static String COMMENT_COMMENT_CREATE_PARTY       	= WorkflowPropertyManagerImpl.getPropertyName("Comment Creator");
	public final static String COMMENT_COMMENT_CREATE_PARTY_NM    	= WorkflowPropertyManagerImpl.getPropertyName("Comment Creator Name");
	public final static String COMMENT_COMMENT_CREATE_DATE        	= WorkflowPropertyManagerImpl.getPropertyName("Comment Created Date");
	public final static String COMMENT_COMMENT_LAST_PARTY         	= WorkflowPropertyManagerImpl.getPropertyName("Comment Last Modified User");	
	public final static String COMMENT_COMMENT_LAST_PARTY_NM      	= WorkflowPropertyManagerImpl.getPropertyName("Comment Last Modified User Name");	
	public final static String COMMENT_COMMENT_LAST_DATE          	= WorkflowPropertyManagerImpl.getPropertyName("Comment Modified Date");
	/**
	 * The ACL constants resolve the names of a thread's access entries: the ACL ID, participant ID
	 * and read and write flags. All use keys starting with "Thread ACL".
	 */
	public final static String COMMENT_THREAD_ACL                 	= WorkflowPropertyManagerImpl.getPropertyName("Thread ACL");	
	public final static String COMMENT_ACL_ACL_ID                 	= WorkflowPropertyManagerImpl.getPropertyName("Thread ACL ID");
	public final static String COMMENT_ACL_PARTY_ID               	= WorkflowPropertyManagerImpl.getPropertyName("Thread ACL Participant ID");
	public final static String COMMENT_ACL_IS_READ                	= WorkflowPropertyManagerImpl.getPropertyName("Thread ACL Is Read");
	public final static String COMMENT_ACL_IS_WRITE               	= WorkflowPropertyManagerImpl.getPropertyName("Thread ACL Is Write");

	/**
	 * This forwards to the implementation on each call, so the answer reflects the
	 * implementation's current state rather than the class-initialization snapshot. The result for
	 * null or unknown names is decided entirely by WorkflowPropertyManagerImpl.
	 */
	public static boolean isPropertyShippedWithTEAMS(String _propertyName)
	{
		return WorkflowPropertyManagerImpl.isPropertyShippedWithTEAMS(_propertyName);			
	}
	
	/**
	 * The name is looked up again on every call, whereas the constants above froze their results
	 * at class initialization. For example, getPropertyName("Project ID") matches PROJECT_ID only
	 * while the implementation's mapping for that key is unchanged since the class was
	 * initialized.
	 */
	public static String getPropertyName(String _shippedPropertyName)
	{
		return WorkflowPropertyManagerImpl.getPropertyName(_shippedPropertyName);
	}
	
	/**
	 * Unlike the name constants, the project model ID is fetched at call time. Its declared
	 * TeamsException reaches the caller instead of failing class initialization. Callers should
	 * handle it on each call.
	 */
	public static int getProjectModelID() throws TeamsException
	{
		return WorkflowPropertyManagerImpl.getProjectModelID();		
	}
	
	/**
	 * This forwards to the implementation each time, in the same way as getProjectModelID. Any
	 * TeamsException from the lookup propagates unchanged to the caller.
	 */
	public static int getParticipantModelID() throws TeamsException
	{
		return WorkflowPropertyManagerImpl.getParticipantModelID();				
	}
	/**
	 * This fetches the comment model ID anew on each call. The COMMENT_MODEL_ID constant holds the
	 * value obtained once during class initialization, so the two can differ if the
	 * implementation's answer changes afterwards.
	 */
	public static int getCommentModelID() throws TeamsException
	{
		return WorkflowPropertyManagerImpl.getCommentModelID();				
	}
	
	/**
	 * This returns the implementation's Hashtable as a raw, untyped type. Callers must cast keys
	 * and values, and the key/value layout is whatever WorkflowPropertyManagerImpl puts in it.
	 */
	public static Hashtable getShippedPropertyNames()
	{
		return WorkflowPropertyManagerImpl.getShippedPropertyNames();			
	}
}
