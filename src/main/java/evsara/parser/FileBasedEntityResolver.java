/*
 * Supplies an external entity to a SAX parser by reading a local file, but only for the single
 * public id given at construction. A matching request opens the file into the inherited stream so
 * the base class's cleanup can close it later. Any other id, or a failure to open the file, yields
 * null, which under SAX lets the parser fall back to its own resolution.
 */
package evsara.parser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.InputSource;

/**
 * Resolves DTD by reading a file that is on local file system.
 */
public class FileBasedEntityResolver extends TeamsEntityResolver {
   private static final Log log = 
      LogFactory.getLog(FileBasedEntityResolver.class);
   private String _fileName = null;

   public FileBasedEntityResolver(String public_id, String file_name) { 
      super(public_id);
      _fileName = file_name;
   }

   public InputSource resolveEntity (String public_id, String sys_id) {
      // A null public id never matches, even when the resolver was built with a null id.
      if (public_id == null || !public_id.equals(_publicId)) {
         return null;
      }

      try {
         _iStream = new FileInputStream(_fileName); 
         // The reader decodes with the platform default charset.
         InputStreamReader reader=new InputStreamReader(_iStream);

         return new InputSource(reader);
      }
      catch (IOException e) {
          log.error("File Based Entity Resolver. Error in resolving DTD: "+e);
          _iStream = null;
          return null;
      }
   }
}
