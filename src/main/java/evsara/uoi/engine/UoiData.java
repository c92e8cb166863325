package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Holds either scalar or table metadata, never both: setting one clears the other.
 */
public class UoiData implements Serializable{
    // Instance Data
    MetaScalar scalarData = null;
    MetaTable tableData = null;

    public UoiData(){
    }
    /**
     * Assigning the new tagged metadata
     * @param newData is scalar tagged metadata
     */
    public void setScalarData(MetaScalar newData){
      // A null argument is ignored, so neither field can be cleared to null through these setters.
      if ( newData != null ){
          scalarData = newData;
          tableData = null;
      }
    }

    /**
     * Assigning the new metadata table
     * @param newData is table metadata
     */
    public void setTableData (MetaTable newData){
      if (newData != null){
         tableData = newData;
         scalarData = null;
      }
    }

    /** Getter for property scalarData.
     * @return Value of property scalarData.
     */
    public evsara.uoi.engine.MetaScalar getScalarData() {
        return scalarData;
    }

    /** Getter for property tableData.
     * @return Value of property tableData.
     */
    public evsara.uoi.engine.MetaTable getTableData() {
        return tableData;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
