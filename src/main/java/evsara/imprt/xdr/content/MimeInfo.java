/*
 * Carries one mime type's file extension, name, content type and legacy id, and can log the
 * extension and name at debug level. Equality depends only on the mime type name, so two entries
 * with the same name but different extensions or ids are equal.
 */
package evsara.imprt.xdr.content;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MimeInfo {
   private static final Log log = 
        LogFactory.getLog(MimeInfo.class);

   private String fileExtension;
   private String mimeTypeName;
   private String contentType;
   private int _legacyId;

   public MimeInfo(String file_ext, String mime_type_name, 
       String content_type, int legacyId) {
      fileExtension = file_ext;
      mimeTypeName = mime_type_name;
      contentType = content_type;
      _legacyId = legacyId;
   }

   /**
    * Logs only the extension and the name; the content type and legacy id are left out.
    */
   public void dump() {
      printString("fileExtension", fileExtension);
      printString("mimeTypeName", mimeTypeName);
   }

   /**
    * Writes "label = value", or "label = null" when the value is absent.
    */
   private void printString(String label, String val) {
      if (val != null) {
         log.debug(label+" = "+val);
      }
      else {
         log.debug(label+" = null");
      }
   }

   public String getFileExtension() {
      return fileExtension;
   }

   public String getMimeTypeName() {
      return mimeTypeName;
   }

   public String getContentType() {
      return contentType;
   }

   public int getLegacyId() {
      return _legacyId;
   }
   /**
    * The legacy id is the only field that can change after construction.
    */
   public void setLegacyId(int legacyId) {
      this._legacyId = legacyId;
   }

   public String toString() {
       return "fileExtension = " + fileExtension + "\n" +
              "legacyId = " + String.valueOf(_legacyId) + "\n" +
              "mimeTypeName = " + mimeTypeName + "\n" +
              "contentType = " + contentType + "\n" ;
   }

   public boolean equals(Object object) {
      boolean result=true;
      if (this==object) {
         result = true;
      }
      else if ((object==null) || getClass()!=object.getClass()) {
         result=false;
      }
      else {
         MimeInfo other = (MimeInfo)object;
         // Two null names count as equal; a null name never equals a non-null one.
         result = (this.mimeTypeName == null
               ? other.getMimeTypeName() == null
               : this.mimeTypeName.equals(other.getMimeTypeName()));
      }
      
      return result;
   }
}
