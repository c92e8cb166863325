package evsara.workflow;

@SuppressWarnings("nls")
public class Constants
{
   /**
    * These keys are plain strings matched by value, so changing the text breaks any lookup that
    * uses the old name.
    */
   public static final String WORKFLOW              = "WORKFLOW";
   public static final String WORKFLOW_TEMPLATE_DIR = "WORKFLOW_TEMPLATE_DIR";

   public static final String WORKFLOW_TEMPLATE_DIR_FILE = "WORKFLOW_TEMPLATE_DIR_FILE"; // a file containing the directory name

   //
   // operation IDs
   //
   public static final int TEMPLATE            = 10;

   /**
    * Operation IDs run from 10 to 18 with no gaps; a new ID must not reuse a value in that range.
    */
   public static final int TEMPLATE_LIST       = 11;
   public static final int COMMENT_THREADS_LIST= 12;
   public static final int THREAD_PARTICIPANT_LIST = 13; // the participants of a comment thread
   
   public static final int PROJECT_PARENTS = 14;              // parent projects of a given project
   public static final int ASSET_PROJECTS = 15;              // given an asset ID, retrieve associated project objects (id & name) 
   public static final int IS_SUBSCRIBED = 16;               // given an asset ID and a party ID, retrieve subscription results
   public static final int GET_UPCOMING_TASKS = 17; 
   public static final int GET_COMPLETED_TASKS = 18;


}
