/*
 * Wraps an array of ObjStk entries together with a separately stored count. Setting the array
 * leaves the count untouched, so callers must set both, and the count may differ from the array's
 * own length.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ObjStkArray implements Serializable{
    ObjStk [] m_objstk_arr=null;
    /**
     * Starts at 0 and changes only through setObjStkArrayLen.
     */
    int m_objstk_arr_len=0;
    //Default Constructor
    public ObjStkArray() {
        m_objstk_arr_len=0;
    }
 
    public void setObjStkArray(ObjStk[] v_objstk) {
        m_objstk_arr = v_objstk;
    }

    public ObjStk[] getObjStkArray() {
        return m_objstk_arr;
    }

    public int getObjStkArrayLen() {
        return m_objstk_arr_len;
    }
 
    public void setObjStkArrayLen(int objstk_len) {
        m_objstk_arr_len=objstk_len;
    }


    public String toString() {
            return ToStringBuilder.reflectionToString(this,CommonToStringStyle.getStyle());
   }
}
