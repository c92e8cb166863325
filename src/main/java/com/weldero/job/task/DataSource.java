/*
 * The kinds of source a ListFormField can name for its options.
 */
package com.weldero.job.task;

public enum DataSource {

	SQL, DOMAIN_ID, STATIC;
}
