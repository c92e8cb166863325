/*
 * Exposes a MetadataTableField as JAXB bean properties by forwarding each getter and setter to a
 * wrapped instance. For unmarshalling, the no-argument constructor supplies an empty field for the
 * setters to fill, and createMetadataTableField then hands that same field back. For marshalling,
 * the other constructor wraps an existing field. The parent table is flattened into separate name
 * and id properties, and either setter creates the MetadataTable if it is missing. When the
 * wrapped field is null, getters return null or 0 and setters only log a warning.
 */
package com.eldanex.xml.jaxb.adapter.metadata;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataTable;
import com.eldanex.metadata.MetadataTableField;
import com.eldanex.metadata.MetadataValue;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JAXB form of a MetadataTableField; every property delegates to the wrapped field.
 */
@XmlRootElement( name="MetadataTableField")
public class XmlMetadataTableField extends MetadataField
{
  private static final Log log = LogFactory.getLog(XmlMetadataTableField.class);

  /**
   * Target of every getter and setter here; it is null only when the wrapping constructor was
   * given null.
   */
  private MetadataTableField _tableField = null;

  /**
   * Wraps a new empty field so that the setters have a target when unmarshalling.
   */
  public XmlMetadataTableField()
  {
    _tableField = new MetadataTableField();
  }

  public XmlMetadataTableField(MetadataTableField inObj)
  {
    _tableField = inObj;
  }

  /**
   * Returns the wrapped field itself.
   */
  public static MetadataTableField createMetadataTableField(XmlMetadataTableField inObj)
  {
    // No new field is built: the caller receives the instance this class's setters wrote into.
    return inObj._tableField;
  }

  /**
   * Returns null when either the wrapped field or its parent table is missing, rather than
   * failing.
   */
  public String getParentTableName()
  {
    if (_tableField != null)
    {
      if (_tableField.getParentTable() != null)
      {
        return _tableField.getParentTable().getName();
      }      
    }
    return null;
  }

  public void setParentTableName(String parentTableName)
  {
    if (_tableField != null)
    {
      // The parent table is created on first use so that name and id, set in whichever order they
      // arrive, end up on the same MetadataTable.
      if (_tableField.getParentTable() == null)
      {
        _tableField.setParentTable(new MetadataTable());
      }
      _tableField.getParentTable().setName(parentTableName);
    }
    else
    {
      log.warn("Cannot set parent table name - table field is null");
    }
  }

  public TeamsIdentifier getParentTableId()
  {
    if (_tableField != null)
    {
      if (_tableField.getParentTable() != null)
      {
        return _tableField.getParentTable().getId();
      }
    }
    return null;
  }

  public void setParentTableId(TeamsIdentifier parentTableId)
  {
    if (_tableField != null)
    {
      if (_tableField.getParentTable() == null)
      {
        _tableField.setParentTable(new MetadataTable());
      }
      _tableField.getParentTable().setId(parentTableId);
    }
    else
    {
      log.warn("Cannot set parent table id - table field is null");
    }
  }

  /**
   * The schema default of 0 matches what the getter returns when there is no wrapped field.
   */
  @XmlElement(defaultValue = "0")
  public int getSavedValuesBehaviorMode()
  {
    if (_tableField != null)
    {
      return _tableField.getSavedValuesBehaviorMode();
    }
    else
    {
      log.warn("Table field is null - cannot get saved values mode");
      return 0;
    }
  }

  public void setSavedValuesBehaviorMode(int savedValuesBehaviorMode)
  {
    if (_tableField != null)
    {
      _tableField.setSavedValuesBehaviorMode(savedValuesBehaviorMode);
    }
    else
    {
      log.warn("Table field is null - cannot set saved values mode");
    }
  }

  public MetadataValue[] getValues()
  {
    if (_tableField != null)
    {
      return _tableField.getValues();
    }
    else
    {
      log.warn("Table field is null - cannot get values");
      return null;
    }
  }

  /**
   * The array is passed straight to the wrapped field, and a null argument reaches setValues
   * unchanged.
   */
  public void setValues(MetadataValue[] values)
  {
    if (_tableField != null)
    {
      _tableField.setValues(values);
    }
    else
    {
      log.warn("Table field is null - cannot set values");
    }
  }
}
