/*
 * Builds a search condition for one model as a sequence of field clauses, nested conditions and
 * and/or connectors, all held in an EngClauseGroup. createPropertyCondition turns a model name
 * into an id and returns a new instance whose init loads the model's properties into a lookup by
 * name and a lookup by id. Each add method then resolves a property (and a column, for tabular
 * properties) through the name lookup, checks the operator against the field's data type and the
 * number of values it needs, and appends a clause. getFldConditions and getConditions read the
 * group back; getConditions places connector objects between the clauses and nested conditions.
 * The validation helpers borrow a search engine and release it in a finally block.
 */
package com.privoza.query.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.ScalarPropertyImpl;
import com.privoza.meta.TabularPropertyImpl;
import com.privoza.meta.eng.EngMetaCache;
import com.privoza.query.BooleanCondition;
import com.privoza.query.Condition;
import com.privoza.query.NotSearchableException;
import com.privoza.query.PropertyClause;
import com.privoza.query.PropertyCondition;
import com.privoza.query.PropertyConditionImpl;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.fielded.data.Field;
import evsara.fielded.data.RegularField;
import evsara.fielded.data.TabularField;
import evsara.fielded.engine.FieldEngine;
import evsara.search.simple.FldCond;
import evsara.search.simple.SearchEngine;
import evsara.uoi.engine.UoiEngine;

public class EngPropertyConditionImpl extends EngObjectImpl implements PropertyConditionImpl {

	/**
	 * Filled by populateModelPropertiesByName and null until then, so init must run before any add
	 * method, because both findField overloads read this map.
	 */
	private Hashtable	 	currentModelPropertiesByName_ 	= null;	//All as Field Objects
	/**
	 * Model id set by init; add() compares it to reject nested conditions built for another model.
	 */
	private int			 	currentModel_ 					= 0;
	private EngClauseGroup	cgroup_ 						= new EngClauseGroup();
	/**
	 * Maps the decimal-string id of each property, and of each column of a tabular property, to
	 * the owning property, so a column id resolves to its tabular parent rather than to the column
	 * field.
	 */
	private Hashtable 		m_currentModelPropertiesById 	= null;
	/**
	 * When false, checkNumArgs returns without checking; only the IgnoringArgMismatches wrappers
	 * clear it, and their finally blocks set it back to true even when the add throws.
	 */
	private boolean			m_catchErrorsForOperatorValueMismatches = true;

	/******************************************************************************


	  IMPLEMENTATION FOR PROPERTY CONDITION


	******************************************************************************/	

	public PropertyConditionImpl createPropertyCondition(String model_name, TSecCtx sec_ctx) throws TeamsException {

		// The context is set on this object before it borrows the engine, and set again on the new
		// instance, which borrows its own engine during init.
		this.setTSecCtx(sec_ctx);

		//Get the id for the model_name we are given.
		UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
		int model_id = 0;
		try {
			// The lookup sits inside try so the engine is released even when the lookup throws.
			model_id = EngMetaCache.getModelId(eng, model_name);
		}finally {
			releaseEngine(eng);
		}

		// A new instance is built and initialised, and that instance is returned; this object is
		// not initialised here.
		EngPropertyConditionImpl bimpl = new EngPropertyConditionImpl();
		bimpl.setTSecCtx( sec_ctx );
		// init runs after setTSecCtx because populateModelPropertiesByName borrows a field engine.
		bimpl.init(model_id);
		return bimpl;
	}

	public void init(int model_id) throws TeamsException {

		currentModel_ = model_id;
		populateModelPropertiesByName();
	}


	public PropertyConditionImpl addScalarClauseIgnoringArgMismatches(String propertyName, String operator)
		throws NotSearchableException, TeamsException
	{
		//Skip the argument count check while adding this clause
		m_catchErrorsForOperatorValueMismatches = false;

		try {
			// The catch rethrows the same exception; what matters is the finally, which restores
			// the flag whatever the outcome.
			return addScalarClause(propertyName, operator);
		}catch(TeamsException xe) {
			throw xe;
		}finally {
			m_catchErrorsForOperatorValueMismatches = true;
		}
	}

	public PropertyConditionImpl addScalarClause(String propertyName, String operator)
		throws NotSearchableException, TeamsException
	{
		// findField rejects unknown, unsearchable and tabular properties before any operator
		// check.
		Field f = findField(propertyName);

		//Good place to validate the operator and values!
		checkDataType(operator, f.getDataType());
		// Passing 0 means the operator must expect no values, so an operator that needs one value
		// throws here.
		checkNumArgs(operator, f.getDataType(), 0);
		// With no value, the clause stores null.
		EngFieldClause c = new EngFieldClause(f, operator, null);
		cgroup_.addClause(c);

		return this;
	}

	public PropertyConditionImpl addScalarClauseIgnoringArgMismatches(String propertyName, String operator, String val)
		  throws NotSearchableException, TeamsException
	{
		//Skip the argument count check while adding this clause
		m_catchErrorsForOperatorValueMismatches = false;

		try {
			return addScalarClause(propertyName, operator, val);
		}catch(TeamsException xe) {
			throw xe;
		}finally {
			m_catchErrorsForOperatorValueMismatches = true;
		}
	}


	public PropertyConditionImpl addScalarClause(String propertyName, String operator, String val)
		  throws NotSearchableException, TeamsException
	{
		Field f = findField(propertyName);

		//Good place to validate the operator and values!
		checkDataType(operator, f.getDataType());
		EngPropertyConditionImpl.this.checkNumArgs(operator, f.getDataType(), 1);
		EngFieldClause c = new EngFieldClause(f, operator, val);
		cgroup_.addClause(c);

		return this;
	}

	public PropertyConditionImpl addScalarClause(PropertyClause propertyClause)
		  throws NotSearchableException, TeamsException 
	{
		if( ! propertyClause.isScalar() ){
			throw new TeamsException( 5, "ComponentMsg196616", "Called addScalarClause "
				+ "with ProperyClause that's not scalar" );
		}

		// A null or empty value goes to the zero-value overload, so "" counts as no value; an
		// operator that needs one value then fails checkNumArgs.
		if (propertyClause.getPropertyValue() != null 
		   && propertyClause.getPropertyValue().length() > 0 )
		{
			addScalarClause( propertyClause.getPropertyName(),
					 propertyClause.getComparisonOperator(),
					 propertyClause.getPropertyValue() );
		}
		else
		{
			addScalarClause( propertyClause.getPropertyName(),
					 propertyClause.getComparisonOperator() );
		}
		return this;
	}

	public PropertyConditionImpl addBetweenClause(String propertyName, String operator, String val1, String val2)

		  throws NotSearchableException, TeamsException
	{
		Field f = findField(propertyName);

		//Good place to validate the operator and values!
		checkDataType(operator, f.getDataType());
		// Two values are required, so only operators that declare exactly two arguments pass.
		checkNumArgs(operator, f.getDataType(), 2);
		// Both bounds are joined into one string, e.g. "1" and "5" become "1 and 5".
		EngFieldClause c = new EngFieldClause(f, operator, val1 + " and " + val2);
		cgroup_.addClause(c);

		return this;
	}

	public PropertyConditionImpl addBetweenClause(String propertyName, 
						      String columnName, 
						      String operator, 
						      String val1, 
						      String val2)
		  throws NotSearchableException, TeamsException
	{
		// Uses the column lookup, so the property must be tabular and the column must exist and be
		// searchable.
		Field f = findField(propertyName, columnName);

		//Good place to validate the operator and values!
		checkDataType(operator, f.getDataType());
		checkNumArgs(operator, f.getDataType(), 2);
		EngFieldClause c = new EngFieldClause(f, operator, val1 + " and " + val2);
		cgroup_.addClause(c);

		return this;
	}
 
	public PropertyConditionImpl addTabularClause(String propertyName, String columnName, String operator)
		  throws NotSearchableException, TeamsException
	{
		Field f = findField(propertyName, columnName);

		//Good place to validate the operator and values!
		checkDataType(operator, f.getDataType());
		checkNumArgs(operator, f.getDataType(), 0);
		EngFieldClause c = new EngFieldClause(f, operator, null);
		cgroup_.addClause(c);

		return this;
	}

	public PropertyConditionImpl addTabularClause(String propertyName, String columnName, String operator, String val)
		  throws NotSearchableException, TeamsException
	{
		Field f = findField(propertyName, columnName);

		//Good place to validate the operator and values!
		checkDataType(operator, f.getDataType());
		checkNumArgs(operator, f.getDataType(), 1);
		EngFieldClause c = new EngFieldClause(f, operator, val);
		cgroup_.addClause(c);

		return this;
	}

	public PropertyConditionImpl addScalarClause(ScalarPropertyImpl property, String operator)
		  throws NotSearchableException, TeamsException
	{
		Field f = findField(property.getName());

		//Good place to validate the operator and values!
		checkDataType(operator, f.getDataType());
		// The number of records decides the value count: more than one is rejected, 0 stores null,
		// and 1 stores the first record's string.
		int numVals = property.getRecords().length;
		if (numVals > 1)
			throw new TeamsException(5, "ComponentMsg196619", 
						 "Property: " + property.getName() + 
						 " cannot have more than one value during search");

		checkNumArgs(operator, f.getDataType(), numVals);
		EngFieldClause c = new EngFieldClause(f, operator, 
					      (numVals == 0)? null : property.getStringAt(0));
		cgroup_.addClause(c);

		return this;
	}

	public PropertyConditionImpl addTabularClause(TabularPropertyImpl property, String columnName, String operator)
		  throws NotSearchableException, TeamsException
	{
		Field f = findField(property.getName(), columnName);

		//Good place to validate the operator and values!
		checkDataType(operator, f.getDataType());
		// Same rule as the scalar form, but the single value is read from the named column of the
		// first record.
		int numVals = property.getRecords().length;
		if (numVals > 1)
			throw new TeamsException(5, "ComponentMsg196619", 
						 "Property: " + property.getName() + 
						 " cannot have more than one value during search");

		checkNumArgs(operator, f.getDataType(), numVals);
		EngFieldClause c = new EngFieldClause(f, operator, 
					      (numVals == 0)? null : property.getStringAt(0, columnName));
		cgroup_.addClause(c);

		return this;
	}

	public PropertyConditionImpl addTabularClause(PropertyClause propertyClause)
		  throws NotSearchableException, TeamsException 
	{
		if( ! propertyClause.isTabular() ){
			throw new TeamsException( 5, "ComponentMsg196616", 
				"Called addTabularClause with ProperyClause that's not tabular" );
		}

		// Null or empty values go to the zero-value overload, as in the scalar form.
		if (propertyClause.getPropertyValue() != null 
		   && propertyClause.getPropertyValue().length() > 0 )
		{
			addTabularClause( propertyClause.getPropertyName(),
					  propertyClause.getColumnName(),
					  propertyClause.getComparisonOperator(),
					  propertyClause.getPropertyValue() );
		}
		else
		{
			addTabularClause( propertyClause.getPropertyName(),
					  propertyClause.getColumnName(),
					  propertyClause.getComparisonOperator() );
		}

		return this;
	}

	public PropertyConditionImpl add(PropertyConditionImpl bc) throws TeamsException {

		// The argument is cast to this engine class, and its model id must equal this one.
		EngPropertyConditionImpl ebc = (EngPropertyConditionImpl)bc;
		if (this.currentModel_ != ebc.getModelId())
			throw new TeamsException(5, "ComponentMsg196611", "Cannot mix properties from different models.");
		// The nested condition is recorded in the group and later read back in order by
		// createConditions.
		cgroup_.addPropertyCondition(ebc);

		return this;
	}

	public PropertyConditionImpl and() throws TeamsException {

		// Records a connector between consecutive entries; createConditions reads connector i as
		// the link between entry i and entry i+1.
		cgroup_.and();
		return this;
	}

	public PropertyConditionImpl or() throws TeamsException {

		cgroup_.or();
		return this;
	}

	public FldCond[] getFldConditions() {

		// Copies the group's field conditions into an array of the same size.
		Vector v = cgroup_.getFldConditions();
		FldCond[] flds = new FldCond[v.size()];
		v.copyInto(flds);
		return flds;
	}

	public int getModelId() {

		return this.currentModel_;
	}

	public EngClauseGroup getClauseGroup() {

		return this.cgroup_;
	}

	private Field findField(String propertyName)
		  throws NotSearchableException, TeamsException
	{
		RegularField rf = (RegularField)currentModelPropertiesByName_.get(propertyName);
		if (rf == null)
			throw new TeamsException(5, "ComponentMsg655364", "No such property: " + propertyName);

		if (!rf.isSearchable())
			throw new NotSearchableException(5, "ComponentMsg655363", "Property: " + rf.getName() + " is not searchable!");

		// The single-name lookup refuses tabular properties, so callers must use a
		// column-qualified form.
		if (rf.isTabular())
			throw new TeamsException(5, "ComponentMsg655366", 
						 propertyName+" is a tabular property. Column Name is required.");

		return (Field)rf;
	}

	private Field findField(String propertyName, String columnName)
		  throws NotSearchableException, TeamsException
	{
		RegularField rf = (RegularField)currentModelPropertiesByName_.get(propertyName);
		if (rf == null)
			throw new TeamsException(5, "ComponentMsg655364", "No such property: " + propertyName);

		// The column lookup refuses scalar properties, and searchability is checked on the column,
		// not on the parent property.
		if (rf.isScalar())
			throw new TeamsException(5, "ComponentMsg655366", propertyName + " is not a tabular property!");

		Field retField = ((TabularField)rf).findField(columnName);
		if ( retField == null ){
			throw new TeamsException( 5, "ComponentMsg655365", columnName + " is not a "
				+ "column of tabular property " + propertyName );
		}

		if (!retField.isSearchable())
			throw new NotSearchableException(5, "ComponentMsg655363", "Property: " + propertyName + " Column: " + columnName + " is not searchable!");

		return retField;
	}

	//Operator and datatype must be valid!!
	private void checkDataType(String operator, String dataType) throws TeamsException {

		SearchEngine eng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine");
		try {
			// EngQueryCache keys operators by operator and data type, so an operator that is valid
			// for one data type can be rejected for another.
			if (!EngQueryCache.isValidOperator(eng, operator, dataType))
				throw new TeamsException(5, "ComponentMsg196615", "Invalid operator: " + operator + " for datatype: " + dataType);
		}finally {
			releaseEngine(eng);
		}
	}

	//Operator and datatype must be valid!!
	private void checkNumArgs(String operator, String datatype, int numArgs) throws TeamsException {

		// Returning before getEngine also skips borrowing an engine when checks are switched off.
		if (!m_catchErrorsForOperatorValueMismatches)
			return;
		SearchEngine eng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine");
		try {
			int opNumArgs = EngQueryCache.retrieveNumberOfArgs(eng, operator, datatype);
			// The count must match exactly: a two-value operator given one value fails, and so
			// does a zero-value operator given one.
			if (opNumArgs != numArgs)
				throw new TeamsException(5, "ComponentMsg196616", "Operator: (" + operator + ") requires exactly " + opNumArgs + " argument(s).");
		}finally {
			releaseEngine(eng);
		}
	}

	/**
	 * Synchronized on this instance, so two calls on the same object cannot rebuild both maps at
	 * once.
	 */
	private synchronized void populateModelPropertiesByName() throws TeamsException {

		FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");
		try {
			currentModelPropertiesByName_ = EngMetaCache.getModelPropertiesByName(feng, currentModel_);

			// The id map is rebuilt from scratch each time, so it always reflects the current name
			// map.
			m_currentModelPropertiesById = new Hashtable();
			Enumeration xenum      = currentModelPropertiesByName_.keys();
			Object      xkey;
			RegularField xval;
			String      xnewKey;
			while( xenum.hasMoreElements() )
			{
				xkey  = xenum.nextElement();
				xval  = (RegularField)currentModelPropertiesByName_.get( xkey );
				// Ids are stored as decimal strings, e.g. id 42 becomes key "42".
				xnewKey = Integer.toString( xval.getId() );
				m_currentModelPropertiesById.put( xnewKey, xval );
				if( xval.isTabular() )
				{
					Field[] xsubFields = ((TabularField)xval).getFields();
					for( int i=0; i<xsubFields.length; i++ )
					{
						// Each column id maps to the parent tabular property, not to the column's
						// own Field.
						m_currentModelPropertiesById.put( 
								 Integer.toString( xsubFields[i].getId() ), xval );
					}
				}
			}
		}finally {
			releaseEngine(feng);
		}
	}

	public Hashtable getModelPropertiesById()
	{
		// Returns the Hashtable this instance holds, not a copy; it is null before init.
		return m_currentModelPropertiesById;
	}

	public Condition[] getConditions() throws TeamsException{
		Vector clauses = cgroup_.getClauses();
		Vector operators = cgroup_.getOperators();
		Vector propertyConditions = cgroup_.getPropertyConditions();

		// The three vectors are read together because clauses, connectors and nested conditions
		// are interleaved by position.
		Vector interimClauseVector = createConditions( clauses, operators, propertyConditions );
		Condition[] conditions = new Condition[interimClauseVector.size()];
		interimClauseVector.copyInto( conditions );

		return conditions;
	}

	private Vector createConditions( Vector clauses, 
					 Vector operators, 
					 Vector propertyConditions )
	{
		Vector returnVector = new Vector();
		// Nested conditions are taken in order each time a non-field clause is met, so this relies
		// on the group storing them in the same order as those clauses.
		int propertyConditionsIndex = 0;
		EngClause c;
		String strOperator;
		PropertyCondition propertyCondition;
		EngPropertyConditionImpl propCond;
		BooleanCondition boolCondition;

		for (int i = 0; i < clauses.size(); i++)
		{
			c = (EngClause)clauses.elementAt(i);

			if (c.isFieldClause()) 
			{
				EngFieldClause fieldClause = (EngFieldClause)c;
				EngPropertyClauseImpl pcImpl = new EngPropertyClauseImpl(fieldClause);
				PropertyClause propertyClause = new PropertyClause( pcImpl );
				returnVector.addElement(propertyClause);
			} 
			else
			{
				propCond = (EngPropertyConditionImpl)propertyConditions.elementAt(propertyConditionsIndex);
				propertyConditionsIndex++;
				propertyCondition = new PropertyCondition( propCond );
				returnVector.addElement( propertyCondition );
			}

			// A connector follows every entry except the last: three clauses with connectors [AND,
			// OR] give clause, AND, clause, OR, clause.
			if (i < (clauses.size() - 1))
			{
				strOperator = (String)operators.elementAt(i);
				boolCondition = new BooleanCondition(strOperator);
				returnVector.addElement(boolCondition);
			}
        }

		return returnVector;
	}
}
