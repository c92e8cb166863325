package com.eldanex.asset.imprt.util;

import com.eldanex.common.prefs.TPrefJApi;

import java.util.HashMap;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class used to map a file attribute to mime type.
 */
public final class FileAttributeMapper
{
   private static final Log _logger = LogFactory.getLog(FileAttributeMapper.class);
   private static final boolean DEBUG_ENABLED = _logger.isDebugEnabled();

   /**
    * Raw HashMaps filled only in the static block and only read after that; keys are upper case.
    */
   private static final HashMap _fileAttributeToMimeTypeMap = new HashMap();
   private static final HashMap _fileCreatorToMimeTypeMap = new HashMap();
   private static final HashMap _fileTypeToMimeTypeMap = new HashMap();

   static
   {
      try
      {
         TPrefJApi api = new TPrefJApi();
         // Any failure in reading the preference is logged and swallowed, leaving the maps empty,
         // so every lookup returns null.
         initialize(api.TPrefGetString("IMPORT","SERVER", "FILE_ATTR_MIME_TYPE_MAP"));      
      }
      catch (Throwable t)
      {
         _logger.error("Unable to load attributes: " + t, t);
      }
   }


   private static void initialize(String attrString)
   {
      if (DEBUG_ENABLED) 
      {
         _logger.debug("::initialize()");
         _logger.debug("Attribute string is " + attrString);
      }

      try
      {
         // Add entries
         StringTokenizer tok = new StringTokenizer(attrString, ",", false);
         while (tok.hasMoreTokens())
         {
            String entry = tok.nextToken();
            // An entry without a colon makes substring throw, and the outer catch then stops
            // parsing all the entries that follow.
            String attr = entry.substring(0, entry.indexOf(':')).toUpperCase();
            String mime = entry.substring(attr.length()+1);

            // Every entry goes into the direct map, even one with a malformed CREATOR/TYPE key.
            _fileAttributeToMimeTypeMap.put(attr, mime);
            if (DEBUG_ENABLED)
               _logger.debug("Added attribute " + attr + " with mime " + mime);

            int pos = attr.indexOf('/');
            // The slash must not be first or last. "/X" and "X/" are rejected, but a key with more
            // than one slash passes.
            if (pos < 1 || pos == (attr.length()-1))
            {
               _logger.warn("Unexpected file attribute entry format. " +
                  "Expecting value in the format CREATOR/TYPE. Got: " + attr + ", value ignored.");
               continue;
            }

            String creator = attr.substring(0, pos);
            String type = attr.substring(creator.length()+1);

            if ("*".equals(type))
            {
               // A duplicate creator or type replaces the earlier mime value.
               _fileCreatorToMimeTypeMap.put(creator, mime);
               if (DEBUG_ENABLED) 
                  _logger.debug("Added to creator map with creator=" + creator + ";mime=" + mime);
            }
            else if("*".equals(creator))
            {
               _fileTypeToMimeTypeMap.put(type, mime);
               if (DEBUG_ENABLED)
                  _logger.debug("Added to type map with type=" + type + ";mime=" + mime);
            }
         }
      }
      catch (Throwable t) { _logger.error("Unable to parse file attribute map: " + t, t); }
   }

   /**
    *
    * This method attempts to map a mime type to a given <code>attr</code>.
    * The following is the basic algorithm used for getting a mime mapping given a file attribute;
    * 
    * <ul>
    *    <li>Look for a direct mapping for the <code>attr</code> using the FILE_ATTR_MIME_TYPE_MAP property.</li>
    * 
    *    <li>If a direct configuration is not found, try and map using the creator and then the
    *    type part of the attribute.</li>
    * 
    *    <li>If invalid attribute syntax or a mapping for the creator or type
    *    cannot be found, return null.</li>
    * </ul>
    * 
    * 
    * @param attr Attribute to configure - must be of the form CREATOR/TYPE
    * 
    * @return If the <code>attr</code> is null, null is returned.
    *         Otherwise, the mime type mapping is returned if it can be found.
    *         <code>null</code> will be returned if a mapping could not be found.
    */
   public static String getMimeTypeForFileAttribute(String attr)
   {
      if (DEBUG_ENABLED) _logger.debug("::getMimeTypeForFileAttribute: " + attr);
      if (attr == null)
         return null;

      // Force to upper case
      attr = attr.toUpperCase();

      String ret = null;
      if (_fileAttributeToMimeTypeMap.containsKey(attr))
      {
         // We have a direct configuration
         ret = (String)_fileAttributeToMimeTypeMap.get(attr);
      }
      else
      {
         // Try and configure by extracting FILE_ATTR elements.
         int pos = attr.indexOf('/');
         if (pos < 1 || pos == (attr.length()-1))
         {
            // Invalid syntax
            _logger.warn("Invalid file attribute configuration: " + attr);
         }
         else
         {
            String creator = attr.substring(0, pos);
            String type = attr.substring(creator.length()+1);

            // A creator match takes precedence over a type match. The type map is used only when
            // the creator has no entry.
            if (_fileCreatorToMimeTypeMap.containsKey(creator))
            {
               ret = (String)_fileCreatorToMimeTypeMap.get(creator);
            }
            else
            {
               ret = (String)_fileTypeToMimeTypeMap.get(type);
            }
         }
      }
      if (DEBUG_ENABLED) _logger.debug("Found mime type " + ret);
      return ret;
   }

}
