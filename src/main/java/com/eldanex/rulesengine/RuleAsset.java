/*
 * Represents an asset as named RuleCategory objects, each holding scalar fields and tables. The
 * lookup methods search every category for a field or table and return the first hit. If two
 * categories hold the same field or table, the answer depends on HashMap iteration order, which is
 * unspecified.
 */
package com.eldanex.rulesengine;

import java.util.ArrayList;
import java.util.HashMap;

public class RuleAsset extends BaseRule
{
    /**
     * Keyed by category name; adding under an existing name replaces the earlier category.
     */
    private HashMap<String, RuleCategory> _ruleCategoryMap;
    private String _modelId;

    public RuleAsset(String id, String name)
    {
        super(id, name);
        _ruleCategoryMap = new HashMap<String, RuleCategory>();
    }

    public RuleCategory getRuleCategory(String ruleCategoryName)
    {
        return _ruleCategoryMap.get(ruleCategoryName);
    }

    public void addRuleCategory(String categoryName, RuleCategory ruleCategory)
    {
        _ruleCategoryMap.put(categoryName, ruleCategory);
    }

    public void setModelId(String modelId)
    {
        _modelId = modelId;
    }

    public String getModelId()
    {
        return _modelId;
    }

    /**
     * Copies the values into a fresh list, so adding to or removing from it leaves the map
     * untouched, though the categories themselves are shared.
     */
    public ArrayList<RuleCategory> getAllRuleCategory()
    {
        ArrayList<RuleCategory> theList = new ArrayList<RuleCategory>();
        theList.addAll(_ruleCategoryMap.values());
        return theList;
    }

    /**
     * Returns null when no category has the field or when the stored value is null.
     */
    public String getScalarFieldValue(String fieldName)
    {
        String value = null;

        for (RuleCategory ruleCategory : _ruleCategoryMap.values())
        {
            if (ruleCategory != null)
            {
                if (ruleCategory.getScalarValue(fieldName) != null)
                {
                    value = ruleCategory.getScalarValue(fieldName);
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Stops at the first category that has the table and returns its row count, so a table that is
     * present but empty gives 0, the same as a missing table.
     */
    public int getTableRowCount(String tableName)
    {
        int count = 0;

        for (RuleCategory ruleCategory : _ruleCategoryMap.values())
        {
            if (ruleCategory != null)
            {
                if (ruleCategory.getRuleTabularField(tableName) != null)
                {
                    count = ruleCategory.getTableRowCount(tableName);
                    break;
                }
            }
        }
        return count;
    }

    public String getTabularFieldValue(String tableName, String columnName, int rowNumber)
    {
        String value = null;

        for (RuleCategory ruleCategory : _ruleCategoryMap.values())
        {
            if (ruleCategory != null)
            {
                value = ruleCategory.getTableCellValue(tableName, columnName, rowNumber);
                if (value != null)
                {
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Moves on when a matching table yields null for the column, and returns null rather than an
     * empty list when no category supplies values.
     */
    public ArrayList<String> getTabularColumnValues(String tableName, String columnName)
    {
        ArrayList<String> columnValues = null;

        for (RuleCategory ruleCategory : _ruleCategoryMap.values())
        {
            if (ruleCategory != null)
            {
                if (ruleCategory.getRuleTabularField(tableName) != null)
                {
                    columnValues = ruleCategory.getRuleTabularField(tableName).getTableColumnValues(columnName);
                    if (columnValues != null)
                    {
                        break;
                    }
                }
            }
        }
        return columnValues;
    }
}
