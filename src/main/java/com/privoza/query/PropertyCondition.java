package com.privoza.query;

import com.privoza.common.Loader;
import com.privoza.meta.ScalarProperty;
import com.privoza.meta.ScalarPropertyImpl;
import com.privoza.meta.TabularProperty;
import com.privoza.meta.TabularPropertyImpl;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * A PropertyCondition is a query condition made up of property query
 * parameters.
 * 
 * Instances of this class are normally created using a static factory method:
 * {@link #createPropertyCondition(String, TSecCtx)}. The 
 * first parameter is the model name.<p>
 * 
 * <b>Example:</b><br>
 *
 * The following code shows the typical steps to use PropertyCondition.
 * <pre>
 * 	PropertyCondition propCond = PropertyCondition.createPropertyCondition(modelName, secCtx);
 * 	propCond.addScalarClause(nameProperty, Operator.is, "Sample.Item");
 * 	propCond.and().addScalarClause(descriptionProperty, Operator.ci_is_like, "*design*");
 * </pre>
 * 
 * <p>
 */
public class PropertyCondition extends Condition
{
    /**
     * Factory-only implementation; unlike FullTextCondition.getSingleton this lazy init is not
     * synchronized, so concurrent first calls may each load one.
     */
    private static PropertyConditionImpl _staticImpl = null;
    private PropertyConditionImpl impl_ = null;
        
    public PropertyCondition(PropertyConditionImpl impl)
    {
	    impl_ = impl;
    }

    /**
     * Create and return a new PropertyCondition of the specified model.<p>
     *
     * @param	model_name	the name of the model
     *
     * @return {@link PropertyCondition}
     * 					the property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 					A generic TeamsException error.
     */
    public static PropertyCondition createPropertyCondition(String model_name, TSecCtx sec_ctx)
            throws TeamsException
    {
	    // Each condition gets its own impl scoped to the model name and security context; the
	    // shared one is never used as a condition.
	    return new PropertyCondition(getSingleton().createPropertyCondition(model_name, sec_ctx));
    }
 
    /**
     * Adds a simple condition clause to this property condition with the current connecting operator.
     *
     * @param propertyName 	the simple property name
     * @param operator 	one of the property condition operators
     *
     * @return {@link PropertyCondition} 
     * 			this PropertyCondition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addScalarClause(String propertyName, String operator)
            throws NotSearchableException, TeamsException
    {
        impl_.addScalarClause(propertyName, operator);
        return this;
    }

    /**
     * Adds a simple literal value condition clause to this property condition with the current connecting operator.
     *
     * @param propertyName 	the simple property name.
     * @param operator 	one of the property condition operators.
     * @param value 	the literal value.
     *
     * @return {@link PropertyCondition} 
     * 			this PropertyCondition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addScalarClause(String propertyName, String operator, String value)
            throws NotSearchableException, TeamsException
    {
        impl_.addScalarClause(propertyName, operator, value);
        return this;
    }

    /**
     * Adds a simple condition clause to this property condition with the current connecting operator.
     *
     * @param propertyClause 	the simple {@link PropertyClause}
     *
     * @return {@link PropertyCondition} 
     * 			this PropertyCondition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addScalarClause(PropertyClause propertyClause) 
        throws NotSearchableException, TeamsException
    {
        impl_.addScalarClause(propertyClause);
        return this;
    }

    /**
     * Adds a condition between two values to this property condition with the current connecting operator.
     * @param propertyName 	the simple property name.
     * @param operator 	one of the property condition operators.
     * @param value1 	the first end point of the range.
     * @param value2 	the second end point of the range.
     *
     * @return {@link PropertyCondition}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addBetweenClause(String propertyName, String operator, String value1, String value2) 
        throws NotSearchableException, TeamsException
    {
        impl_.addBetweenClause(propertyName, operator, value1, value2);
        return this;
    }

    /**
     * Adds a condition between two values to this property condition with the current connecting operator.
     * @param propertyName 	the simple property name.
     * @param columnName    the simple column name.
     * @param operator 	one of the property condition operators.
     * @param value1 	the first end point of the range.
     * @param value2 	the second end point of the range.
     *
     * @return {@link PropertyCondition}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addBetweenClause(String propertyName, String columnName, String operator, String value1, String value2)
        throws NotSearchableException, TeamsException
    {
        impl_.addBetweenClause(propertyName, columnName, operator, value1, value2);
        return this;
    }

    /**
     * Adds a simple property condition clause to this property condition with the current connecting operator.
	 *
     * @param property 	a simple property
     * @param operator 	one of the property condition operators
     *
     * @return {@link PropertyCondition}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
	 * @throws 	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addScalarClause(ScalarProperty property, String operator) 
        throws NotSearchableException, TeamsException
    {
        // Unwraps the public property to its impl; the cast throws ClassCastException if getImpl
        // returns another type.
        impl_.addScalarClause((ScalarPropertyImpl)property.getImpl(), operator);
        return this;
    }

    /**
     * Adds a table property condition.
     *
     * @param propertyName 	the table property name
     * @param columnName 	the column name
     * @param operator          the operator
     *
     * @return {@link PropertyCondition}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
	 * @throws 	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addTabularClause(String propertyName, String columnName, String operator)
            throws NotSearchableException, TeamsException
    {
        impl_.addTabularClause(propertyName, columnName, operator);
        return this;
    }

    /**
     * Adds a table property condition.
     *
     * @param propertyName 	the table property name
     * @param columnName 	the column name
     * @param operator          the operator
     * @param value             value being sought in the column
     *
     * @return {@link PropertyCondition}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws 	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addTabularClause(String propertyName, String columnName, String operator, String value) 
        throws NotSearchableException, TeamsException    
    {
        impl_.addTabularClause(propertyName, columnName, operator, value);
        return this;
    }

    /**
     * Adds a tabular property condition clause to this property condition with the current connecting operator.
     *
     * @param property the table property
     * @param columnName the column name
     * @param operator one of the property condition operators
     *
     * @return {@link PropertyCondition}
     * 					this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     * @throws 	NotSearchableException when the property is not searchable.
     */
    public PropertyCondition addTabularClause(TabularProperty property, String columnName, String operator) 
        throws NotSearchableException, TeamsException
    {    
        // Same unwrapping as for scalar properties; the impl type must be TabularPropertyImpl.
        impl_.addTabularClause((TabularPropertyImpl)property.getImpl(), columnName, operator);
        return this;
     }

    /**
     * Adds a sub-condition to the property condition
     * with the current connecting operator.
     *
     * @param pc 	a property condition
     *
     * @return {@link PropertyCondition}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     */
    public PropertyCondition add(PropertyCondition pc)
            throws TeamsException
    {
        // Nests the other condition's impl, so the sub-condition is joined with the current
        // connecting operator; pc must be non-null.
        impl_.add(pc.getImpl());
        return this;
    }

    /**
     * Sets the condition connector to "and".
     *
     * @return {@link PropertyCondition}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     */
    public PropertyCondition and()
            throws TeamsException
    {
        // Only changes the connector used by the next added clause; clauses already added keep
        // theirs.
        impl_.and();
        return this;
    }

    /**
     * Sets the condition connector to "or".
     *
     * @return {@link PropertyCondition}
     * 			this property condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     */
    public PropertyCondition or()
            throws TeamsException
    {
        impl_.or();
        return this;
    }

    public PropertyConditionImpl getImpl()
    {
        return impl_;
    }

    private static PropertyConditionImpl getSingleton()
    {
	    if (_staticImpl == null)
        {
	        // A null result is not cached usefully, so the next create call fails with a
	        // NullPointerException.
	        _staticImpl = (PropertyConditionImpl)Loader.loadImplementation(PropertyCondition.class);
        }

	    return _staticImpl;
    }

    /**
     * The array may mix BooleanCondition, PropertyClause and nested PropertyCondition entries; use
     * the is* tests to tell them apart.
     */
    public Condition[] getConditions() 
        throws TeamsException
    {
        return impl_.getConditions();    
    }
    
    public boolean isPropertyCondition() 
    {
    	// Marks this as a nested sub-condition when it appears in another condition's
    	// getConditions result.
    	return true;
    } 
}
