package com.privoza.meta.eng;

import com.privoza.meta.ElementImpl;
import com.privoza.meta.InvalidColumnException;
import com.privoza.meta.RecordImpl;
import com.privoza.meta.TabularPropertyImpl;
import com.privoza.meta.UndefinedValueException;
import com.privoza.meta.WrongTypeException;

import java.io.Serializable;
import java.util.Date;

import evsara.common.common.TeamsException;
import evsara.fielded.data.Field;
import evsara.fielded.data.RegularField;
import evsara.fielded.data.TabularField;
import evsara.uoi.engine.MetaTable;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaValue;
import evsara.uoi.engine.UoiMetaValueHash;
import evsara.uoi.engine.UoiTabularMetaValue;

/**
 * The concrete implementation of the TabularPropertyImpl.
 */
public class EngTabularPropertyImpl extends EngPropertyImpl implements
		TabularPropertyImpl, Serializable {

	private String types_[] = null;
	private int sequenceNumber_ = 0;
	private int[] dataLengths_ = null;

	private String editTypes_[] = null;
	private int categoryId_ = 0;

	// Constructor

	public EngTabularPropertyImpl(RegularField rf) {
		super(rf, false);
		TabularField tf = (TabularField) field_;
		if (tf != null) {
			Field fields[] = (Field[]) tf.getFields();
			// The sequence number and category id come from the first column only.
			if (fields != null && fields.length > 0) {
				sequenceNumber_ = fields[0].getSeqNum();
				categoryId_ = fields[0].getCategoryId();
			}
			if (fields != null) {
				types_ = new String[fields.length];
				editTypes_ = new String[fields.length];
				dataLengths_ = new int[fields.length];
				for (int i = 0; i < fields.length; i++) {
					// A column with a domain is reported as "ENUM" whatever its stored data type,
					// so getTypes and the field's own types can differ.
					types_[i] = fields[i].isHasDomain() ? "ENUM"
							: fields[i].getDataType();
					// The edit length is narrowed to int, so a larger value would wrap.
					dataLengths_[i] = (int) fields[i].getEditLength();
					editTypes_[i] = fields[i].getEditType();
				}
			}
		}
	}

	// Public methods

	/**
	 * Return an array of data lengths (the edit lengths) for all of the
	 * columns in the Tabular Field.
	 */
	@Override
	public int[] getDataLengths() {
		return dataLengths_;
	} // end getDataLengths

	@Override
	public int getSequenceNumber() {
		return sequenceNumber_;
	}

	/**
	 * Return an array of type names, one per column. For columns with a
	 * domain the type will be "ENUM".
	 */
	@Override
	public String[] getTypes() {
		return types_;
	} // end getTypes

	@Override
	public String[] getColumnNames() {
		TabularField tf = (TabularField) field_;
		Field[] fields = (Field[]) tf.getFields();
		String[] col_names = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			col_names[i] = fields[i].getName();
		}
		return col_names;
	} // end getColumnNames

	/**
	 * Return the Record at the given index. If the index does not exist, then
	 * throw an IndexOutOfBounds exception.
	 */

	@Override
	public RecordImpl getRecordAt(int index) {

		RecordImpl[] records = getRecords();
		// Unlike the setters, every getter throws UndefinedValueException when there are no
		// records at all, before checking the index.
		checkForUndefinedValue(records);
		if (records != null) {
			if (index < 0 || index > records.length - 1)
				throw new IndexOutOfBoundsException(index + "");
			return records[index];
		}
		return null;
	} // end getRecordAt

	/**
	 * Appends a new Record to this List.
	 */
	@Override
	public RecordImpl addRecord() {
		ElementImpl[] elts = null;
		TabularField tf = (TabularField) field_;
		Field[] fields = (Field[]) tf.getFields();
		elts = new EngElementImpl[fields.length];

		for (int i = 0; i < fields.length; i++) {
			elts[i] = new EngElementImpl(fields[i]);
		} // end for
		EngRecordImpl record = new EngRecordImpl(elts);
		// The new record has one element per column field, in field order, each built without a
		// value.
		appendRecord(record);

		return (RecordImpl) record;
	} // end addRecord

	// -------------------------------------------------

	/**
	 * Return a int value for the given column, recordIndex.
	 */
	@Override
	public int getIntAt(int recordIndex, String columnName)
			throws WrongTypeException, InvalidColumnException {
		// The 0 default is returned only if getRecords yields null, which checkForUndefinedValue
		// has already turned into an exception.
		int val = 0;
		RecordImpl[] records = getRecords();
		checkForUndefinedValue(records);
		if (records != null) {
			if (recordIndex < 0 || recordIndex > records.length - 1)
				throw new IndexOutOfBoundsException(recordIndex + "");
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				// Column names are matched exactly and case-sensitively against element names; the
				// first match wins if names repeat.
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			val = elt.getIntVal();
		}
		return val;
	} // end getIntAt

	/**
	 * Return a float value for the given column, recordIndex.
	 */
	@Override
	public float getFloatAt(int recordIndex, String columnName)
			throws WrongTypeException, InvalidColumnException {
		float val = 0.0f;
		RecordImpl[] records = getRecords();
		checkForUndefinedValue(records);
		if (records != null) {
			if (recordIndex < 0 || recordIndex > records.length - 1)
				throw new IndexOutOfBoundsException(recordIndex + "");
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			val = elt.getFloatVal();
		}
		return val;
	} // end getFloatAt

	/**
	 * Return a double value for the given column, recordIndex.
	 */
	@Override
	public double getDoubleAt(int recordIndex, String columnName)
			throws WrongTypeException, InvalidColumnException {
		double val = 0.0;
		RecordImpl[] records = getRecords();
		checkForUndefinedValue(records);
		if (records != null) {
			if (recordIndex < 0 || recordIndex > records.length - 1)
				throw new IndexOutOfBoundsException(recordIndex + "");
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			val = elt.getDoubleVal();
		}
		return val;
	} // end getDoubleAt

	/**
	 * Return a date value for the given column, recordIndex.
	 */
	@Override
	public Date getDateAt(int recordIndex, String columnName)
			throws WrongTypeException, InvalidColumnException {
		java.util.Date val = null;
		RecordImpl[] records = getRecords();
		checkForUndefinedValue(records);
		if (records != null) {
			if (recordIndex < 0 || recordIndex > records.length - 1)
				throw new IndexOutOfBoundsException(recordIndex + "");
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			val = elt.getDateVal();
		}
		return val;
	} // end getDateAt

	/**
	 * Return a String value for the given column, recordIndex.
	 */
	@Override
	public String getStringAt(int recordIndex, String columnName)
			throws InvalidColumnException {
		String val = null;
		RecordImpl[] records = getRecords();
		checkForUndefinedValue(records);
		if (records != null) {
			if (recordIndex < 0 || recordIndex > records.length - 1)
				throw new IndexOutOfBoundsException(recordIndex + "");
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			val = elt.getStringVal();
		}
		return val;
	} // end getStringAt

	/**
	 * Set a int value for the given column, recordIndex.
	 */
	@Override
	public void setIntAt(int recordIndex, String columnName, int val)
			throws WrongTypeException, InvalidColumnException {
		RecordImpl[] records = getRecords();
		// Setters treat a missing records array the same as a bad index and throw
		// IndexOutOfBoundsException rather than UndefinedValueException.
		if (records != null && recordIndex >= 0
				&& recordIndex <= records.length - 1) {
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			elt.setIntVal(val);
		} else {
			throw new IndexOutOfBoundsException(recordIndex + "");
		}
	} // end setIntAt

	/**
	 * Set a float value for the given column, recordIndex.
	 */
	@Override
	public void setFloatAt(int recordIndex, String columnName, float val)
			throws WrongTypeException, InvalidColumnException {
		RecordImpl[] records = getRecords();
		if (records != null && recordIndex >= 0
				&& recordIndex <= records.length - 1) {
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			elt.setFloatVal(val);
		} else {
			throw new IndexOutOfBoundsException(recordIndex + "");
		}
	} // end setFloatAt

	/**
	 * Set a double value for the given column, recordIndex.
	 */
	@Override
	public void setDoubleAt(int recordIndex, String columnName, double val)
			throws WrongTypeException, InvalidColumnException {
		RecordImpl[] records = getRecords();
		if (records != null && recordIndex >= 0
				&& recordIndex <= records.length - 1) {
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			elt.setDoubleVal(val);
		} else {
			throw new IndexOutOfBoundsException(recordIndex + "");
		}
	} // end setDoubleAt

	/**
	 * Set a date value for the given column, recordIndex.
	 */
	@Override
	public void setDateAt(int recordIndex, String columnName,
			java.util.Date val) throws WrongTypeException,
			InvalidColumnException {
		RecordImpl[] records = getRecords();
		if (records != null && recordIndex >= 0
				&& recordIndex <= records.length - 1) {
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			elt.setDateVal(val);
		} else {
			throw new IndexOutOfBoundsException(recordIndex + "");
		}
	} // end setDateAt

	/**
	 * Set a String value for the given column, recordIndex.
	 */
	@Override
	public void setStringAt(int recordIndex, String columnName, String val)
			throws WrongTypeException, InvalidColumnException {
		RecordImpl[] records = getRecords();
		if (records != null && recordIndex >= 0
				&& recordIndex <= records.length - 1) {
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			elt.setStringVal(val);
		} else {
			throw new IndexOutOfBoundsException(recordIndex + "");
		}
	} // end setStringAt

	/**
	 * Setup the internal TabularValue structures with the MetaTable values
	 */
	public void setupTabularProperty(MetaTable table) {
		this.setupTabularValues(table.getValues());
	} // end setupTabularProperty

	/**
	 * This routine is a convenience function for setting up the Tabular
	 * properties with a 2D Array of field data.
	 */
	public void setupTabularValues(String[][] values) {
		/**
		 * Get a reference to this parents fields list
		 */
		clear();
		TabularField tf = (TabularField) field_;
		if (tf != null) {
			Field[] fields = (Field[]) tf.getFields();
			int num_types = fields.length;
			if (values != null) {
				for (int i = 0; i < values.length; i++) {
					ElementImpl[] elements = new ElementImpl[num_types];
					for (int j = 0; j < num_types; j++) {
						// Each row must have at least as many entries as there are column fields;
						// extra entries are ignored, and a shorter row throws
						// ArrayIndexOutOfBoundsException.
						elements[j] = new EngElementImpl(fields[j], values[i][j]);
					} // EN FOR
					appendRecord((RecordImpl) new EngRecordImpl(elements));
				} // END FOR
			} // END IF
		} // END IF

	} // end setupTabularValues

	public void setupTabularValues(UoiMetaFields meta) {

		TabularField tf = (TabularField) field_;
		Field[] columnList = (Field[]) tf.getFields();
		UoiMetaValueHash valueHash = meta.getMetaValueHash();
		// The first column's value decides whether there is any data at all and how many rows the
		// table has; if it is absent the existing records are left untouched.
		UoiMetaValue v = (UoiMetaValue) valueHash.get(new Integer(
				columnList[0].getId()));
		if (v == null) {
			return;
		}
		// type 2 is the tabular meta value type
		if (v.getType() != 2) {
			throw new IllegalArgumentException(
					"UoiMetaFields object type is not tabular.");
		}
		UoiTabularMetaValue tmTempValueForRowCount = (UoiTabularMetaValue) v;
		int numColumns = columnList.length;
		int numRows = tmTempValueForRowCount.getNumRows();
		String[][] valueArray = new String[numRows][numColumns];
		int columnIndex = 0;
		for (columnIndex = 0; columnIndex < numColumns; columnIndex++) {
			Field fmcColumn = columnList[columnIndex];
			UoiTabularMetaValue tmColumnValue = (UoiTabularMetaValue) valueHash
					.get(new Integer(fmcColumn.getId()));
			if (tmColumnValue == null) {
				// When the first column's value exists but this column's does not, only row 0 gets
				// an explicit null; with zero rows this index would throw, and other rows keep the
				// array's default null anyway.
				valueArray[0][columnIndex] = null;
			} else {
				String rowValues[] = tmColumnValue.getValues();
				// Every column must carry the same number of rows as the first column, which fixes
				// numRows; a mismatch throws instead of producing a ragged table.
				if (rowValues.length != numRows) {
					throw new IllegalStateException("Number of rows in tabular field ["+tf.getName()+"] is inconsistent. (expected "+numRows+", but found "+rowValues.length+")");
				}

				int rowIndex = 0;
				for (rowIndex = 0; rowIndex < numRows; rowIndex++) {
					valueArray[rowIndex][columnIndex] = rowValues[rowIndex];
				}
			}
		}
		// The rebuilt grid goes through the String[][] path, so the old records are cleared and
		// each row is re-created as elements of the column fields.
		setupTabularValues(valueArray);
	}

	/**
	 * This routine will return the ids of the column fields, or null if there
	 * are none.
	 */

	public int[] getPromptIds() {
		int prmpts[] = null;
		TabularField tf = (TabularField) field_;
		Field fields[] = (Field[]) tf.getFields();

		// A tabular field with no columns gives null rather than an empty array.
		if (fields != null && fields.length > 0) {
			prmpts = new int[fields.length];

			for (int i = 0; i < fields.length; i++) {
				prmpts[i] = fields[i].getId();
			} // end FOR
		}

		return prmpts;
	} // end getPromptIds

	/**
	 * This routine will return a 2D Array of field data, including the string
	 * values of undefined elements. Returns null if there are no records.
	 */

	public String[][] getDataValues() {
		String vals[][] = (String[][]) null;
		TabularField tf = (TabularField) field_;
		Field fields[] = (Field[]) tf.getFields();
		RecordImpl[] records = getRecords();

		// An empty record list yields null, not an empty array.
		if (records != null && records.length > 0) {
			vals = new String[records.length][];

			for (int i = 0; i < records.length; i++) {
				// Each row is sized by the column count but filled by the record's element count;
				// a record with more elements than columns would throw.
				vals[i] = new String[fields.length];
				ElementImpl[] elts = records[i].getElements();
				for (int j = 0; j < elts.length; j++) {
					// Undefined elements still contribute their string value, so the grid can
					// round-trip through setupTabularValues.
					vals[i][j] = ((EngElementImpl) elts[j])
							.getStringValEvenIfUndefined();
				} // END FOR
			} // END FOR
		} // end if
		return vals;
	} // end getDataValues

	// Private methods

	private ElementImpl findMatchingColumn(ElementImpl[] elts, String columnName) {
		ElementImpl candidate = null;
		if (elts != null) {
			for (int i = 0; i < elts.length; i++) {
				// A null columnName never matches, so it is reported as an invalid column; an
				// element with a null name would throw here.
				if (elts[i].getName().equals(columnName)) {
					candidate = elts[i];
					break;
				}
			}
		}
		return candidate;
	}

	private void checkForUndefinedValue(RecordImpl[] _records) {
		if (_records == null) {
			// THROW exception
			throw new UndefinedValueException(5, "ComponentMsg655371",
					"Undefined value for element in field: \"" + field_.getName() + "\"");
		}
	}

	@Override
	public boolean isValueDefinedAt(int recordIndex, String columnName)
			throws InvalidColumnException {
		RecordImpl[] records = getRecords();
		// No records means nothing is defined, so this returns false instead of throwing like the
		// getters do.
		if (records == null) {
			return false;
		}
		if (recordIndex >= 0 && recordIndex <= records.length - 1) {
			ElementImpl elt = findMatchingColumn(records[recordIndex]
					.getElements(), columnName);
			if (elt == null) {
				throw new InvalidColumnException(5, "ComponentMsg655365",
						"Column: " + columnName + " is invalid.");
			}
			return elt.isValueDefined();
		} else {
			throw new IndexOutOfBoundsException(recordIndex + "");
		}
	}

	/**
	 * Is the specified column sortable?
	 */
	@Override
	public boolean isSortable(String columnName) throws InvalidColumnException {
		try {
			// A TeamsException from the field is reported as an unknown column.
			return ((TabularField) field_).isSortable(columnName);
		} catch (TeamsException e) {
			throw new InvalidColumnException(5, "ComponentMsg655365",
					"Column: " + columnName + " is invalid.");
		}
	} // end isSortable

	/**
	 * Is the specified column searchable?
	 */
	@Override
	public boolean isSearchable(String columnName)
			throws InvalidColumnException {
		try {
			return ((TabularField) field_).isSearchable(columnName);
		} catch (TeamsException e) {
			throw new InvalidColumnException(5, "ComponentMsg655365",
					"Column: " + columnName + " is invalid.");
		}
	} // end isSearchable

	/**
	 * Is the specified column required?
	 * 
	 * @return True if the specified column is required.
	 */
	@Override
	public boolean isRequired(String columnName) throws InvalidColumnException {
		TabularField tf = (TabularField) field_;
		Field fields[] = (Field[]) tf.getFields();
		for (int i = 0; i < fields.length; i++) {
			// Columns are matched here by prompt, not by name as in findMatchingColumn, so the
			// same string may succeed in one method and fail in the other.
			if (columnName.equals(fields[i].getPrompt())) {
				return fields[i].isInputRequired();
			}
		}
		throw new InvalidColumnException(5, "ComponentMsg655365",
				"Column: " + columnName + " is invalid.");
	} // end isRequired

	/**
	 * Return an array of edit types for all of the columns in the Tabular
	 * Field.
	 */
	@Override
	public String[] getEditTypes() {
		return editTypes_;
	} // end getEditTypes

	@Override
	public int getCategoryId() {
		return categoryId_;
	}

} // end class EngTabularPropertyImpl
