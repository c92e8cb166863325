package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;
import java.util.Hashtable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 *  This class defines the data needed for categories and the associated Uois.
 */
public class CategoryData implements Serializable
{
  String  name = "";
  /**
   * Slots may hold null, both from the caller and after StrippedUoi clears one, so loops over this
   * array must check each entry.
   */
  UoiData uoiData[] = null;
  // Legacy id of the taxonomy
   private int _legacyId;
   //this method will change the name of this taxonomy path
   public void setName(String Name)
   {
     name = Name;
   }
   //get method of name
   public String getName()
   {
     return name;
   }
   //this method will set the Data in object 'uoiData[]' as uois are associated with 
   //corresponding Taxonomy path.
   public void setUoiData(UoiData CData[])
   {
     uoiData = CData;
   }
   //get method of uois which are associated with Taxnomy path.
   public UoiData[] getUoiData()
   {
     return uoiData;
   }
   
   public  int getLegacyId() {
	  return this._legacyId;
  }
  public  void setLegacyId(int _legacyId) {
	  this._legacyId = _legacyId;
 }
 // To strip uoi from the given category data
  public int StrippedUoi(String tbl, String col, Hashtable fldLoc)
  {
    for (int k=0; k < uoiData.length; k++)
    {
	  MetaScalar scalar;
      if (uoiData[k] != null && (scalar = uoiData[k].getScalarData()) != null) 
      {
		int pId = scalar.getPromptId();
		// fldLoc must be keyed by Integer prompt ids; a key of any other type will never match.
		FldPos fPos = (FldPos)(fldLoc.get(new Integer(pId)));
        if (fPos != null)
		{
		  String tblName = fPos.getTblName();
		  String colName = fPos.getColName();                
		  // Table and column are compared by exact, case-sensitive equals, and a null name in the
		  // FldPos throws.
		  if ( (tblName.equals(tbl)) && (colName.equals(col)) ) 
		  {
			uoiData[k] = null;
            return scalar.getPromptId();
		  }
		}
      }      
    }
	return -1;
  }
  //Add the UOI,which is passed, in the exesiting uois of the taxonomy path.
  public boolean AddUoi(MetaScalar mScalar)
  {
    UoiData  data = new UoiData();
    data.setScalarData(mScalar);
    UoiData newData[] = new UoiData[uoiData.length + 1];
    for (int k = 0; k < uoiData.length; k++)
       newData[k] = uoiData[k];
    newData[uoiData.length] = data;
    uoiData = newData; 
    return true;
  }
    
    public String toString()
    {
        return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
    }
}
