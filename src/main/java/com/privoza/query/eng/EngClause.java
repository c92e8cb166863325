/*
 * Base of the clause tree; subclasses report whether they are single field conditions.
 */
package com.privoza.query.eng;

public abstract class EngClause
{
	public abstract boolean isFieldClause();
}
