/*
 * Groups every field of a MetadataCollection by table name once, in the constructor, and then
 * answers per-table questions from that grouping: whether the table is tabular, how many rows it
 * has, which multilingual table name it carries, and the column-to-value maps for one row. The
 * grouping is built only at construction, so later changes to the collection's set of fields are
 * not seen. Most methods decide their path from the first field in a table's list, so the order in
 * which getAllMetadataFields returns fields matters.
 */
package com.eldanex.xml.asset;

import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataTableField;
import com.eldanex.metadata.MetadataValue;
import com.eldanex.metadata.MultilingualMetadataValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class used to represent a collection of metadata fields that
 * are grouped into rows and columns.
 * 
 * 
 */
public class MetadataTableHelper
{

   private static final Log log = LogFactory.getLog(MetadataTableHelper.class);
   private MetadataCollection _metadataColletion = null;
   /**
    * Table name to its fields, in collection order; a null table name is a usable key because
    * HashMap accepts null keys.
    */
   private Map<String, List<MetadataField>> _tableMap = null;

   public MetadataTableHelper(MetadataCollection metadataColletion)
   {

      log.trace(">>>MetadataTableHelper");
      this._metadataColletion = metadataColletion;
      _tableMap = new HashMap<String, List<MetadataField>>();

      MetadataField[] fieldArray = this._metadataColletion.getAllMetadataFields();
      for (int i = 0; i < fieldArray.length; i++)
      {
         MetadataField metadataField = fieldArray[i];
         String tableName = metadataField.getTableName();
         // A list is created only when a field is about to be added, so every list in the map
         // holds at least one field and get(0) in the other methods cannot find it empty.
         List<MetadataField> metaFieldList = _tableMap.get(tableName);
         if (null == metaFieldList)
         {
            metaFieldList = new ArrayList<MetadataField>();
            _tableMap.put(tableName, metaFieldList);
         }

         metaFieldList.add(metadataField);
      }

      log.trace("<<<MetadataTableHelper");
   }

   public Set<String> getTableNames()
   {
      // This is the map's live key set, not a copy, so removing a name through it drops that
      // table's field list.
      return _tableMap.keySet();
   }

   public boolean isTabular(String tableName)
   {
      log.trace(">>>IsTabular");
      if (log.isDebugEnabled())
      {
         log.debug("Table name is [" + tableName + "].");
      }
      List<MetadataField> fieldList = getTableFieldList(tableName);
      if (null == fieldList)
      {
         log.trace("<<<IsTabular. Field list is null.");
         return false;
      }

      // The first field alone decides for the whole table; a table name never seen in the
      // constructor returns false instead.
      MetadataField field = (MetadataField) fieldList.get(0);
      log.trace("<<<IsTabular. IsTabular value is [" + field.isTabular() + "].");
      return field.isTabular();
   }

   public int getTableRowCount(String tableName)
   {
      log.trace(">>>GetTableRowCount");
      if (log.isDebugEnabled())
      {
         log.debug("Table name is [" + tableName + "].");
      }

      int rowCount = 0;
      // The table name must be one of getTableNames, since the list is used without a null check.
      List<MetadataField> fieldList = getTableFieldList(tableName);
      // Get the first element in the field list.
      MetadataField field = (MetadataField) fieldList.get(0);

      if (field.isTabular())
      {
         // Rows are counted from the first field only; for example, if the first field holds 3
         // rows and a later one holds 5, the result is 3.
         MetadataTableField tableField = (MetadataTableField) field;
         rowCount = tableField.getRowCount();
      }
      else
      {
         log.debug("Fields for table are scalar. Setting rowCount to 1.");
         // A scalar table is treated as a single row, so callers can loop over rows the same way
         // for both kinds.
         rowCount = 1;
      }

      log.trace("<<<GetTableRowCount. Row count is [" + rowCount + "].");
      return rowCount;
   }

   public String getMultilingualTableName(String tableName)
   {
      log.trace(">>>GetMultilingualTableName");
      if (log.isDebugEnabled())
      {
         log.debug("Table name is [" + tableName + "].");
      }

      String multilingualTableName = null;

      List<MetadataField> fieldList = getTableFieldList(tableName);
      // Get the first element in the field list.
      MetadataField firstField = (MetadataField) fieldList.get(0);
      // Only scalar tables can yield a name; the first multilingual field's name wins and later
      // ones are ignored, and the result stays null when the table is tabular or has no
      // multilingual field.
      if (!firstField.isTabular())
      {
         Iterator<MetadataField> fieldIterator = fieldList.iterator();
         while (fieldIterator.hasNext())
         {
            MetadataField field = (MetadataField) fieldIterator.next();
            if (field.isMultilingual())
            {
               multilingualTableName = field.getMultilingualTableName();
               break;
            }
         }
      }

      log.trace("<<<GetMultilingualTableName");
      return multilingualTableName;
   }

   public Map<String, String> getTableRowValues(String tableName, int row)
   {
      log.trace(">>>GetTableRowValues");
      Map<String, String> columnValueMap = new HashMap<String, String>();
      List<MetadataField> fieldList = getTableFieldList(tableName);
      if (null == fieldList)
      {
         // An unknown table gives null here, whereas getNonNullMultilingualTableRowValues gives an
         // empty map.
         return null;
      }

      if (isTabular(tableName))
      {
         for (int i=0; i < fieldList.size(); i++)
         {         
            MetadataField metadataField = (MetadataField) fieldList.get(i);
            MetadataTableField tableField = null;

            if (metadataField != null)
            {
               // Each field is checked on its own, so a tabular table may mix in fields that are
               // not MetadataTableField; those contribute their single value whatever the row.
               if ((metadataField instanceof MetadataTableField) && (metadataField.isTabular()))
               {
                  tableField = (MetadataTableField) metadataField;

                  String valueString = null;

                  // A field with fewer rows than the table has no value for this row.
                  if (tableField.getRowCount() <= row)
                  {
                     // For example, a field with getRowCount 3 has rows 0 to 2, so asking for row
                     // 3 takes this branch and the column is still put into the map with a null
                     // value.
                     log.warn("No row data found for row " + row + " in field " + tableField.getId());
                     valueString = null;
                  }
                  else
                  {
                     // A null value at this row also leaves the column mapped to null rather than
                     // absent.
                     MetadataValue value = tableField.getValueAt(row);
                     if (value != null)
                        valueString = value.getStringValue();
                  }

                  String columnName = metadataField.getColumnName();
                  // If two fields in a table share a column name, the later field overwrites the
                  // earlier one's value.
                  columnValueMap.put(columnName, valueString);
               }
               else
               {
                  MetadataValue value = metadataField.getValue();
                  String columnName = metadataField.getColumnName();
                  String valueString = value.getStringValue();

                  columnValueMap.put(columnName, valueString);
               }
            }
         }
      }
      else
      {
         // For a scalar table the row argument is not used, so every row number returns the same
         // values.
         for (int i=0; i < fieldList.size(); i++)
         {         
            MetadataField metadataField = (MetadataField) fieldList.get(i);
            MetadataValue value = metadataField.getValue();
            String columnName = metadataField.getColumnName();
            String valueString = value.getStringValue();
           
            columnValueMap.put(columnName, valueString);
         }
      }
      
      if (log.isDebugEnabled())
      {
         log.debug("Table name is [" + tableName + "], Row number is [" + row + "].");
         Set<String> columnSet = columnValueMap.keySet();
         log.debug("Dumping column name and value for this row ...");
         Iterator<String> iterator = columnSet.iterator();
         while (iterator.hasNext())
         {
            String columnName = (String) iterator.next();
            String columnValue = (String) columnValueMap.get(columnName);
            log.debug("Column Name [" + columnName + "] - Column Value [" + columnValue + "].");
         }
         log.debug("Dumping column name and value for this row complete.");
      }
      
      log.trace("<<<GetTableRowValues");
      return columnValueMap;
   }

   public Map<String, Map<String, String>> getNonNullMultilingualTableRowValues(String tableName,
         String multilingualTableName, int row)
   {
      log.trace(">>>GetNonNullMultilingualTableRowValues");
      Map<String, Map<String, String>> localeColumnValuesMap = new HashMap<String, Map<String, String>>();
      
      // Tabular tables, and scalar tables with a null multilingualTableName, return an empty map;
      // the name is only tested for null, and row is not used.
      if (!isTabular(tableName))
      {
         if (multilingualTableName != null)
         {
            List<MetadataField> fieldList = getTableFieldList(tableName);
            if (null == fieldList)
            {
               return localeColumnValuesMap;
            }
            for (MetadataField metadataField : fieldList)
            {
               if (!metadataField.isMultilingual())
               {
                  continue;
               }
               
               MetadataValue metadataValue = metadataField.getValue();
               if (null != metadataValue)
               {
                  List<MultilingualMetadataValue> multilingualValues = metadataValue.getMultilingualValues();
                  if (multilingualValues != null)
                  {
                     for (MultilingualMetadataValue multilingualValue : multilingualValues)
                     {
                        String localeId = multilingualValue.getLocaleId();
                        String value = multilingualValue.getValue();
                        // Entries lacking a locale or a value are skipped, so the inner maps hold
                        // only non-null values.
                        if (localeId == null || value == null)
                           continue;
                        Map<String, String> columnValueMap = localeColumnValuesMap.get(localeId);
                        if (null == columnValueMap)
                        {
                           columnValueMap = new HashMap<String, String>();
                           localeColumnValuesMap.put(localeId, columnValueMap);
                        }
                        // The result is keyed by locale first and then by column; for example,
                        // field TITLE with values en=Hello and fr=Bonjour gives {en={TITLE=Hello},
                        // fr={TITLE=Bonjour}}.
                        columnValueMap.put(metadataField.getColumnName(), value);
                     }
                  }
               }
            }
            log.trace("<<<GetNonNullMultilingualTableRowValues");
            return localeColumnValuesMap;
         }
      }
      return localeColumnValuesMap;      
   }
   
   /**
    * Returns true for an empty map or one whose values are all null, such as a row from
    * getTableRowValues where no field had data; the first non-null value ends the scan with false.
    */
   public boolean columnValuesAllNull(Map<String, String> columnValueMap)
   {
      log.trace(">>>ColumnValuesAllNull");

      Collection<String> valueCollection = columnValueMap.values();
      if (null == valueCollection)
      {
         log.trace("<<<ColumnValuesAllNull. Return value is [true]. There are no values.");
         return true;
      }

      Iterator<String> iterator = valueCollection.iterator();
      while (iterator.hasNext())
      {
         String s = (String) iterator.next();
         if (s != null)
         {
            log.trace("<<<ColumnValuesAllNull. Return value is [false].");
            return false;
         }
      }
      log.trace("<<<ColumnValuesAllNull. Return value is [true].");
      return true;
   }

   /**
    * Helper method to retrieve a list of metadata fields that are contained
    * in a table.
    * 
    * @return Returns a list of metadata fields that are part of a table.
    */
   private List<MetadataField> getTableFieldList(String tableName)
   {
      // Null for a table name not grouped in the constructor; callers differ in whether they check
      // for it.
      return _tableMap.get(tableName);
   }
}
