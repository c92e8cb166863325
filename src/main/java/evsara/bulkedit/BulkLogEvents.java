/*
 * Holds shared log constants for bulk editing: a component number and four event identifiers for
 * start, end, success and failure.
 */
package evsara.bulkedit;

import com.eldanex.entity.TeamsIdentifier;

public interface BulkLogEvents 
{
	public static final int BULK_COMPONENT = 2883584;
	
	public static final TeamsIdentifier START_BULK_EDIT = new TeamsIdentifier("2883585");
	public static final TeamsIdentifier END_BULK_EDIT = new TeamsIdentifier("2883586");
	public static final TeamsIdentifier SUCCESS_BULK_EDIT = new TeamsIdentifier("2883587");
	public static final TeamsIdentifier FAIL_BULK_EDIT = new TeamsIdentifier("2883588");
}
