/*
 * Holds the mime type list and model list for an import, built either from arrays passed in or
 * from a MimeTypes source. The MimeTypes constructor copies each type's name, content type and
 * legacy id into a MimeInfo with no file extension. It also wraps a same-length array in an
 * IdNameArrStat with a status of null and 0. The two table methods read mimeList to build lookup
 * maps keyed by mime type name or by file extension, and both return null when the list is null or
 * empty.
 */
package evsara.imprt.xdr.content;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.content.MimeType;
import com.eldanex.content.MimeTypes;

import java.util.HashMap;
import java.util.Map;

import evsara.common.xdr.IdName;
import evsara.common.xdr.IdNameArrStat;
import evsara.common.xdr.StatMsg;

public class ImportConfig {
   private MimeInfo mimeList[];
   private IdNameArrStat models;
   private static final int MAX_CAPACITY = 190;

   public ImportConfig(MimeInfo mime_list[], IdNameArrStat mods) {
      mimeList = mime_list;
      models = mods;
   }

   public ImportConfig(MimeTypes mimeTypes) throws BaseTeamsException {
      // A null source is rejected with a message key and a text message, so mimeList is never left
      // unset by this constructor.
      if (mimeTypes == null) {
         throw new BaseTeamsException(
            "message.error.asset.content.no-mime-types", 
            "Could not create ImportConfig object. No mime types returned - object is null.");
      }
      MimeInfo mimeInfo = null;
      MimeType mimeType = null;

      mimeList = new MimeInfo[mimeTypes.getMimeTypes().length];
      StatMsg smsg = null;
      IdName idName = null;
      // idNameArr gets one slot per mime type, but no slot is assigned below, so models wraps an
      // array whose entries are all null.
      IdName[] idNameArr = new IdName[mimeTypes.getMimeTypes().length];
      for (int i = 0; i < mimeTypes.getMimeTypes().length; i++) {
         mimeType = mimeTypes.getMimeTypes()[i];
         // The file extension is passed as null, so getTableOfFileExtAndMimeTypeName leaves out
         // every entry built by this constructor.
         mimeInfo = new MimeInfo(null, mimeType.getMimeTypeName(), 
              mimeType.getContentType(), mimeType.getLegacyId());
         mimeList[i] = mimeInfo;
      }
      smsg = new StatMsg(null, 0);
      models = new IdNameArrStat(idNameArr, smsg);
   }

   public MimeInfo[] getMimeInfoList() {
      return mimeList;
   }

   public IdNameArrStat getModels() {
      return models;
   }

   // Returns the table mapping mime type name to id
   public Map<String, Integer> getTableOfMimeTypeNameAndId() {
      HashMap<String, Integer> map = null;
      // If mimeList is empty then return value is null
      if (mimeList != null && mimeList.length>0) {
         // MAX_CAPACITY of 190 is only the initial table size; a longer list still fits because
         // HashMap grows as needed.
         map = new HashMap<String, Integer>(MAX_CAPACITY);

         // Initialize each value to -1
         for (int i=0; i<mimeList.length; i++) {
            // A repeated name collapses to one key, so two entries named "a" give a one-entry map
            // {a=-1}.
            map.put(mimeList[i].getMimeTypeName(), new Integer(-1));
         }
      }

      return map;
   }

   // Returns the table mapping mime file extension to mime type name
   public Map<String, String> getTableOfFileExtAndMimeTypeName() {
      HashMap<String, String> map = null;
      // If mimeList is empty then return value is null
      if (mimeList != null && mimeList.length>0) {
         map = new HashMap<String, String>(MAX_CAPACITY);
         for (int i=0; i<mimeList.length; i++) {
            // Entries without an extension are skipped, so the map can be empty even when mimeList
            // is not; a repeated extension keeps the last type name put.
            if ( mimeList[i].getFileExtension() != null ) {
               map.put( mimeList[i].getFileExtension(), mimeList[i].getMimeTypeName() );
            }
         }
      }

      return map;
   }

   public String toString() {
      StringBuffer buf = new StringBuffer();

      buf.append("mimeList:\n");
      // Prints only the names, one per line, under a "mimeList:" header.
      for (int i=0; i<mimeList.length; i++) {
         buf.append(mimeList[i].getMimeTypeName()+"\n");
      }

      return buf.toString();
   }

}
