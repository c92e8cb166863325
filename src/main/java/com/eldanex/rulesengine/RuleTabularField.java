/*
 * Keeps a table of string cells by column: a HashMap from column name to an ArrayList whose index
 * is the row number. Cells are filled with addTableCellValue, then read or checked one column at a
 * time. Each check walks its column from row 0 and stops at the first failing cell. Counts are
 * recomputed on each call and also kept in fields.
 */
package com.eldanex.rulesengine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class RuleTabularField extends BaseRule {
    
    /**
     * Nothing keeps the columns the same length, so one column can hold more rows than another.
     */
    private HashMap <String, ArrayList<String>> _tabularDataMap = new  HashMap <String, ArrayList<String>>();
    private int _numberOfColumns;
    private  int _numberOfRows = 0;
    

    public RuleTabularField (String _allAssociationsId, String _ruleName) {
        super(_allAssociationsId, _ruleName);
    }
    

    public int getColumnCount () {
        _numberOfColumns = _tabularDataMap.size();          
        return _numberOfColumns;
    }
    
    public int getRowCount () {
        // Uses the size of whichever column the HashMap yields first, so with columns of unequal
        // length the result depends on hash order; with no columns it returns the count stored by
        // the last call, 0 at first.
        if (_tabularDataMap.size() > 0) {
        Collection <ArrayList <String>> list = _tabularDataMap.values();
            for (Iterator aIterator = list.iterator(); aIterator.hasNext(); ) {
                ArrayList <String> rows = (ArrayList <String> )aIterator.next();
                _numberOfRows = rows.size();
                break;
            }
        }
        return _numberOfRows;
    }
    
    public void addTableCellValue (String columnName, int rowNumber, String value) {
        ArrayList <String> rowValues = _tabularDataMap.get(columnName);
        if (rowValues == null) {
            rowValues = new ArrayList <String>();
            _tabularDataMap.put(columnName, rowValues);
        }
        // ArrayList.add inserts and shifts later cells: with cells a,b, adding x at row 1 gives
        // a,x,b; a row above the current size throws IndexOutOfBoundsException, so rows are added
        // from 0 upward.
        rowValues.add(rowNumber, value );
    }
    
    public String getTableCellValue (String columnName,  int rowNumber) {
       String value = null;
       value = _tabularDataMap.get(columnName).get(rowNumber);
        return value;
    }
    
    public ArrayList<String > getTableColumnValues (String columnName) {
        ArrayList<String> columnValues = null;
        // Returns the stored list itself, so a caller's edits change the table; null for an
        // unknown column.
        columnValues = _tabularDataMap.get(columnName);        
        return columnValues;
    }
    
    public boolean isColumnNullable (String columnName) {
        boolean hasNullvalue = false;
        ArrayList <String> rowValues= _tabularDataMap.get(columnName);
        for (int i=0; i < rowValues.size(); i++) {
        // An empty string counts the same as null; an empty column gives false.
        if (rowValues.get(i) == null || rowValues.get(i).isEmpty()) {
            hasNullvalue = true;            
            break;        
            }
        
            }
        return hasNullvalue;    
    }

    
    public boolean checkIntValueRange (String columnName, int fromValue, int toValue) {
        boolean isPassed = true;
        ArrayList <String> rowValues= _tabularDataMap.get(columnName);
        int aValue = 0;
        for (int index =0; index < rowValues.size(); index++) {
            // Both bounds are inclusive: with 1 to 10, cells 3 and 11 fail at row 1; a non-integer
            // cell makes parseInt throw NumberFormatException.
            aValue = Integer.parseInt(getTableCellValue(columnName, index));
            if (aValue < fromValue || aValue > toValue) {
                isPassed = false;
                break;
            }
        }        
        return isPassed;
    }

    
    public boolean checkDoubleValueRange  (String columnName, double fromValue, double toValue) {
        boolean isPassed = true;
         ArrayList <String> rowValues= _tabularDataMap.get(columnName);           
        double aValue = 0.00;
        for (int index =0; index < rowValues.size(); index++) {
            // A NaN cell passes, since NaN compares false against both bounds.
            aValue = Double.parseDouble(getTableCellValue(columnName, index));
            if (aValue < fromValue || aValue > toValue) {
                isPassed = false;
                break;
            }
        }                
        return isPassed;
    }

    public boolean checkIntMaxValue (String columnName, int value) {
        boolean isPassed = true;
        ArrayList <String> rowValues= _tabularDataMap.get(columnName);
        int temp = 0;
        for (int index =0; index < rowValues.size(); index++) {
            temp = Integer.parseInt(getTableCellValue(columnName, index));
            // The limit is exclusive: with 100, a cell of 99 passes and 100 fails.
            if ( temp >= value) {
                isPassed = false;
                break;
            }
        }        
                       
        return isPassed;
        
    }
}
