package com.eldanex.vocabulary;

/**
 * Shared vocabulary constants: lock property names, relationship codes, statuses and the term-name
 * pattern.
 */
public class TermConstants {

	//The root term properties
	public static final String ROOT_TERM_LOCK_USERID = "root_term_lock_userid";
	public static final String ROOT_TERM_LOCK_DATE = "root_term_lock_date";
	
	//The two defaulted types of term relationships
	public static final String TERM_RELATION__PARENT_CHILD = "BT/NT";
	public static final String TERM_RELATION__RELATED_TERM = "RT";
	
	//The various statuses of the terms
	public static final String TERM_STATUS__APPROVED = "APPROVED";
	public static final String TERM_STATUS__CANCELED = "CANCELED";
	public static final String TERM_STATUS__PENDING = "PENDING";
	
	//The term name regex
	//(1) [^(:%*<>]{1} - The first character can be anything besides the exclusion list.
	//(2) [^:%*<>]* - The remaining characters can be anything besides the exclusion list, repeated as needed.
	public static final String TERM_NAME_REGEXP = "[^(:%*<>]{1}[^:%*<>]*";
	
}
