package com.privoza.query;

import com.privoza.meta.ScalarPropertyImpl;
import com.privoza.meta.TabularPropertyImpl;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * PropertyConditionImpl is the implementation interface for PropertyCondition.
 * 
 * @see PropertyCondition
 */
public interface PropertyConditionImpl 
{
    /**
     * Create and return a new PropertyCondition of the specified model.<p>
     *
     * @param	model_name		the name of the model
     *
     * @return {@link PropertyConditionImpl}
     * 					the property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 					A generic TeamsException error.
     */
    public PropertyConditionImpl createPropertyCondition(String model_name, TSecCtx sec_ctx)
            throws TeamsException;

    /**
     * Adds a simple condition clause to this property condition with the current connecting operator.
     *
     * @param propertyName 	the simple property name
     * @param operator 		one of the property condition operators
     *
     * @return {@link PropertyConditionImpl}
     * 					this PropertyCondition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyConditionImpl addScalarClause(String propertyName, String operator) 
        throws NotSearchableException, TeamsException;

    /**
     * Adds a simple literal value condition clause to this property condition with the current connecting operator.
     *
     * @param propertyName 	the simple property name
     * @param operator 		one of the property condition operators
     * @param value 		the literal value
     *
     * @return {@link PropertyConditionImpl}
     * 					this PropertyCondition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 					a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyConditionImpl addScalarClause(String propertyName, String operator, String value) 
        throws NotSearchableException, TeamsException;

    /**
     * Adds a simple condition clause to this property condition with the current connecting operator.
     *
     * @param property 	a {@link ScalarPropertyImpl}
     * @param operator 	one of the property condition operators
     *
     * @return {@link PropertyConditionImpl}
     * 					this PropertyCondition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 					a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyConditionImpl addScalarClause(ScalarPropertyImpl property, String operator) 
        throws NotSearchableException, TeamsException;

    /**
     * Adds a simple condition clause to this property condition with the current connecting operator.
     *
     * @param propertyClause 	the simple {@link PropertyClause}
     *
     * @return {@link PropertyConditionImpl}
     * 					this PropertyCondition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 					a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyConditionImpl addScalarClause(PropertyClause propertyClause) 
        throws NotSearchableException, TeamsException;

    /**
     * Adds a table property condition.
     *
     * @param propertyName 	the table property name
     * @param columnName 	the column name
     * @param operator          the operator
     *
     * @return {@link PropertyConditionImpl}
     * 					this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     *	 				a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
    */
    public PropertyConditionImpl addTabularClause(String propertyName, String columnName, String operator)
        throws NotSearchableException, TeamsException;

    /**
     * Adds a table property condition.
     *
     * @param propertyName 	the table property name
     * @param columnName 	the column name
     * @param operator          the operator
     * @param value             value being sought in the column
     *
     * @return {@link PropertyConditionImpl}
     *                                  this property condition
     *
     * @throws  <code>evsara.common.common.TeamsException</code>
     *                                  a generic TeamsException error.
     * @throws  NotSearchableException when the property is not searchable.
    */
    public PropertyConditionImpl addTabularClause(String propertyName, String columnName, String operator, String value)
        throws NotSearchableException, TeamsException;


    /**
     * Adds a tabular property condition clause to this property condition with the current connecting operator.
     *
     * @param property the table property
     * @param columnName the column name
     * @param operator one of the property condition operators
     *
     * @return {@link PropertyConditionImpl}
     *                                      this property condition
     *
     * @throws  <code>evsara.common.common.TeamsException</code>
     *                      a generic TeamsException error.
     * @throws  NotSearchableException when the property is not searchable.
     */

    public PropertyConditionImpl addTabularClause(TabularPropertyImpl property, String columnName, String operator)
        throws NotSearchableException, TeamsException;

    /**
     * Adds a tabular property condition clause to this property condition with the current connecting operator.
     *
     * @param propertyClause    the simple {@link PropertyClause}
     *
     * @return {@link PropertyConditionImpl}
     *                                      this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws 	NotSearchableException when the property is not searchable.
     */

    public PropertyConditionImpl addTabularClause(PropertyClause propertyClause) 
        throws NotSearchableException, TeamsException;

    /**
     * Sets the condition connector to <code>and</code>.
     *
     * @return {@link PropertyConditionImpl}
     * 					this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 					a generic TeamsException error.
     */
    public PropertyConditionImpl and()
            throws TeamsException;

    /**
     * Sets the condition connector to <code>or</code>.
     *
     * @return {@link PropertyConditionImpl}
     * 					this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 					a generic TeamsException error.
     */
    public PropertyConditionImpl or()
            throws TeamsException;

    /**
     * Adds a sub-condition to the property condition
     * with the current connecting operator.
     *
     * @param pc 	a property condition
     *
     * @return {@link PropertyConditionImpl}
     * 					this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     */
    public PropertyConditionImpl add(PropertyConditionImpl pc) 
        throws TeamsException;

    /**
     * Adds a condition between two values to this property condition with the current connecting operator.
     * @param propertyName 	the simple property name.
     * @param operator 	one of the property condition operators.
     * @param value1 	the first end point of the range.
     * @param value2 	the second end point of the range.
     *
     * @return {@link PropertyConditionImpl}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyConditionImpl addBetweenClause(String propertyName, String operator, String value1, String value2) 
        throws NotSearchableException, TeamsException;

    /**
     * Adds a condition between two values to this property condition with the current connecting operator.
     * @param propertyName 	the simple property name.
     * @param columnName    the name of the column.   
     * @param operator 	one of the property condition operators.
     * @param value1 	the first end point of the range.
     * @param value2 	the second end point of the range.
     *
     * @return {@link PropertyConditionImpl}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyConditionImpl addBetweenClause(String propertyName, String columnName, String operator, String value1, String value2)
        throws NotSearchableException, TeamsException;

    /**
     * Result entries are Condition subclasses in clause order, checked with isBooleanCondition,
     * isPropertyClause and isPropertyCondition.
     */
    public Condition[] getConditions()
        throws TeamsException;
}
