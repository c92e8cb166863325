/*
 * Base for SAX entity resolvers that answer one public id and keep the stream they open in
 * _iStream. Subclasses set that stream in resolveEntity; reset and cleanup both close it.
 */
package evsara.parser;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves DTD.
 */
public abstract class TeamsEntityResolver implements EntityResolver {
   private static final Log log = 
      LogFactory.getLog(TeamsEntityResolver.class);
   protected String _publicId = null;
   protected InputStream _iStream = null;

   public TeamsEntityResolver(String public_id) {
      _publicId = public_id;
   }

   public abstract InputSource resolveEntity (String public_id, String sys_id);

   public void reset() {
       cleanup();
   }

   public void cleanup() {
      // Close errors are logged, not thrown, and the field still holds the closed stream
      // afterwards.
      if (_iStream != null) {
         try  {
             _iStream.close();
         }
         catch (IOException e) {
             log.error("Error while close: "+e);
         }
      }
   }

}
