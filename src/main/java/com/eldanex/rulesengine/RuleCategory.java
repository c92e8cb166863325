package com.eldanex.rulesengine;

import java.util.HashMap;

/**
 * One named category of an asset, holding scalar values and tables keyed by name. Adding under an
 * existing name replaces that entry.
 */
public class RuleCategory extends BaseRule
{
    private HashMap<String, String> _scalarValueMap;

    private HashMap<String, RuleTabularField> _tabularFieldMap;

    public RuleCategory(String id, String name)
    {
        super(id, name);
        _scalarValueMap = new HashMap<String, String>();
        _tabularFieldMap = new HashMap<String, RuleTabularField>();
    }

    /**
     * @param tableName
     * @param ruleTabularField
     */
    public void addRuleTabularField(String tableName, RuleTabularField ruleTabularField)
    {
        _tabularFieldMap.put(tableName, ruleTabularField);
    }

    /**
     * @param tableName
     * @return Rule tabular field
     */
    public RuleTabularField getRuleTabularField(String tableName)
    {
        return _tabularFieldMap.get(tableName);
    }

    /**
     * @param scalerFieldName
     * @param scalerValue
     */
    public void addScalarField(String scalerFieldName, String scalerValue)
    {
        _scalarValueMap.put(scalerFieldName, scalerValue);
    }

    /**
     * @param scalerFieldName
     * @return Scalar Value
     */
    public String getScalarValue(String scalerFieldName)
    {
        return _scalarValueMap.get(scalerFieldName);
    }

    /**
     * @param scalerFieldName
     * @return Scalar double value
     */
    public double getScalarDoubleValue(String scalerFieldName)
    {
        // Throws NullPointerException when the field is absent and NumberFormatException when it
        // is not numeric. For example, "2.5" gives 2.5.
        double value = 0;
        value = Double.parseDouble(_scalarValueMap.get(scalerFieldName));

        return value;
    }

    /**
     * @param tableName
     * @param columnName
     * @param rowNumber
     * @return value at cell number
     */
    public String getTableCellValue(String tableName, String columnName, int rowNumber)
    {
        String value = null;
        RuleTabularField ruleTabularField = getRuleTabularField(tableName);

        // Check whether retrieved table object of rule category is valid or not.
        if (ruleTabularField != null)
        {
            value = ruleTabularField.getTableCellValue(columnName, rowNumber);
        }
        return value;
    }

    /**
     * @param tableName
     * @return number of rows
     */
    public int getTableRowCount(String tableName)
    {
        int numberOfRows = 0; // Initialized to default value
        RuleTabularField ruleTabularField = getRuleTabularField(tableName);

        // Check whether retrieved table object of rule category is valid or not.
        if (ruleTabularField != null)
        {
            numberOfRows = ruleTabularField.getRowCount();
        }
        return numberOfRows;
    }

    /**
     * @param tableName
     * @param columnName
     * @return is column nullable
     */
    public boolean isColumnNullable(String tableName, String columnName)
    {
        // A missing table reports the column as not nullable.
        boolean isNullable = false;
        RuleTabularField ruleTabularField = getRuleTabularField(tableName);

        // Check whether retrieved table object of rule category is valid or not.
        if (ruleTabularField != null)
        {
            isNullable = ruleTabularField.isColumnNullable(columnName);
        }
        return isNullable;
    }

    /**
     * @param tableName
     * @param columnName
     * @param value
     * @return true/false
     */
    public boolean checkIntMaxValue(String tableName, String columnName, int value)
    {
        // When the table is missing, the check passes: the default true is returned unchanged.
        boolean isPassed = true; // Initialized to default value
        RuleTabularField ruleTabularField = getRuleTabularField(tableName);

        // Check whether retrieved table object of rule category is valid or not.
        if (ruleTabularField != null)
        {
            isPassed = ruleTabularField.checkIntMaxValue(columnName, value);
        }
        return isPassed;

    }

    /**
     * @param pTableName
     * @param pColumnName
     * @param pFromValue
     * @param pToValue
     * @return true/false
     */
    public boolean checkIntValueRange(String pTableName, String pColumnName, int pFromValue, int pToValue)
    {
        // As in checkIntMaxValue, a missing table makes the check pass.
        boolean isPassed = true; // Initialized to default value
        RuleTabularField ruleTabularField = getRuleTabularField(pTableName);

        // Check whether retrieved table object of rule category is valid or not.
        if (ruleTabularField != null)
        {
            isPassed = ruleTabularField.checkIntValueRange(pColumnName, pFromValue, pToValue);
        }
        return isPassed;

    }
}
