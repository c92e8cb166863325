/*
 * Groups four nested enums whose constants each pair an identifier with a display prompt, read
 * back through getPrompt. Each enum lists ALL as its first constant, and the outer class itself
 * holds no state or methods.
 */
package com.eldanex.common;

/**
 * Enum constants describing date ranges, priority and status, e.g. completed, active etc.
 */
public final class ServerConfigurationConstants
{
	 /**
	  * PAST_DAYS and BEFORE_PAST_DAYS carry only a label here, with no day count attached.
	  */
	 public static enum DynamicDateRange {
		      ALL("All"),
		      TODAY("Today"),
		      PAST_WEEK("Past Week"),
		      PAST_DAYS("Past Days"),
		      PAST_MONTH("Past Month"),
		      PAST_YEAR("Past Year"),
		      BEFORE_PAST_DAYS("Before Past Days");
		      
		      /**
		       * The prompt is set once by the constructor and not reassigned anywhere in this
		       * enum.
		       */
		      private String prompt;
		      DynamicDateRange(String prompt) {
		         this.prompt = prompt;
		    }
		    public String getPrompt() {
		         return prompt;
		    }
	};
	
	
	 public static enum DueDateRange {
		      ALL("All"),
		      DUE_TODAY("Due Today"),
		      DUE_APPROACHING("Approaching Duedate"),
		      OVERDUE("Overdue"),
		      NOT_YET_DUE("Not Due");
		      
		      private String prompt;
		      DueDateRange(String prompt) {
		         this.prompt = prompt;
		    }
		    public String getPrompt() {
		         return prompt;
		    }
	};
	
	
	 public static enum Priority {
	      ALL("All"),
	      HIGH("High"),
	      NORMAL("Normal"),
	      LOW("Low");
	      
	      private String prompt;
	      Priority(String prompt) {
	         this.prompt = prompt;
	    }
	    public String getPrompt() {
	         return prompt;
	    }
	};
	
	 public static enum Status {
	      ALL("All"),
	      /**
	       * The ACTIVE and COMPLETED labels differ from their constant names, so name() and
	       * getPrompt() give different strings.
	       */
	      ACTIVE("In Progress"),
	      COMPLETED("Complete");
	      
	      private String prompt;
	      Status(String prompt) {
	         this.prompt = prompt;
	    }
	    public String getPrompt() {
	         return prompt;
	    }
	};
	
}
