/*
 * Holds the metadata of one object store entry belonging to a uoi: its ids, original name, storage
 * location, size, mime type and encoding, all kept as strings. Values are set only through the
 * parametrized constructor and read back through getters, so an instance does not change after it
 * is built. Equality and hashing rest on the object id alone.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ObjStk implements Serializable {
    //Instance Data
    private String m_uoi_id; 
    private String m_object_id;
    private String m_master_object;
    private String m_name; // original file name
    private String m_object_name_location;  //this is the actual file id in a store of some kind
    /**
     * Size is kept as a string, so callers must parse it before doing arithmetic with it.
     */
    private String m_content_size;
    private String m_mime_type;
    private String m_object_encoding;

    //Default Constructor
    public ObjStk(){}

    //Parametrized Constructor
    public ObjStk(String uoi_id,
                  String object_id,
                  String master_object,
                  String name,
                  String object_name_location,
                  String content_size,
                  String mime_type,
                  String object_encoding) {

      m_uoi_id = uoi_id; 
      m_object_id = object_id;
      m_master_object = master_object;
      m_name =  name; 
      m_object_name_location = object_name_location;
      m_content_size = content_size;
      m_mime_type = mime_type;
      m_object_encoding = object_encoding;
    } 

    //Compare 2 ObjStk objects to each other
    public boolean equals( ObjStk obj ) {
        boolean val = false;
        // This overload is chosen at compile time only when the argument's static type is ObjStk;
        // hash-based collections go through equals(Object) below instead.
        if ( this.get_object_id().equals(obj.get_object_id()) ) {
            val = true;
        }
        return val;
    }

    /**
     * An entry whose object id is null equals only itself, because the null check fails before any
     * comparison.
     */
    public boolean equals( Object obj ) {
        return this == obj || ( obj instanceof ObjStk && m_object_id != null
                && m_object_id.equals( ((ObjStk) obj).get_object_id() ) );
    }

    /**
     * Hashes the same single field that equals(Object) compares; a null id maps to 0.
     */
    public int hashCode() {
        return m_object_id == null ? 0 : m_object_id.hashCode();
    }

    //Methods
    public String get_uoi_id() {
        return m_uoi_id;
    } 

    public String get_object_id() {
        return m_object_id;
    } 

    public String get_master_object() {
        return m_master_object;
    } 

    public String get_name() {
      return m_name;
    } 

    public String get_object_name_location() {
      return m_object_name_location;
    } 

    public String get_content_size() {
      return m_content_size;
    }

    public String get_mime_type() {
      return m_mime_type;
    }

    public String get_object_encoding() {
      return m_object_encoding;
    }

    public String toString() {
            return ToStringBuilder.reflectionToString(this,CommonToStringStyle.getStyle());
    }
}
