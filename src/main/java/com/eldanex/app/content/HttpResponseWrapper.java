package com.eldanex.app.content;

import com.eldanex.common.exception.BaseTeamsException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds header helpers, safe handling of lengths of 2 GB and over, and exception wrapping around a
 * servlet response.
 */
public class HttpResponseWrapper
{
   // *****Constants
   
   public static final String EXPIRES_KEY="Expires"; 
   public static final String PRAGMA_KEY="Pragma"; 
   public static final String CACHE_CONTROL_KEY="Cache-Control"; 
   public static final String CONTENT_DISPOSITION_KEY="Content-disposition";
   public static final String CONTENT_LENGTH_KEY = "Content-Length";
   
   public static final String PUBLIC_VALUE="public"; 
   public static final String NONE_VALUE="none";
   public static final String NO_CACHE="no-cache";
   public static final String HTTP_1_1_PROTOCOL= "HTTP/1.1";
   
   /**
    * One hour, since 3600000 ms = 60 × 60 × 1000.
    */
   public static final long EXPIRATION_TIME=3600000;   //Milli seconds
   
   // ***** Fields
   
   private static final Log log = LogFactory.getLog(HttpResponseWrapper.class);
   
   private HttpServletResponse _response=null;
   
   // ***** Constructors
   
   public HttpResponseWrapper(HttpServletResponse response)
   {
       _response=response;
   }
   
   // ***** Getters-Setters
   
   /**
    * @return the response
    */
   public HttpServletResponse getResponse()
   {
      return _response;
   }
   
   /**
    * Wrapper method to get access to the HttpServletResponse output stream.
    * <p>
    * Goes to the response to get the <code>OutputStream</code> and throws an exception if the
    * getOutputStream method throws an IOException.
    * 
    * @return a reference to the <code>OutputStream</code> for the
    * 			HttpServletResponse
    * @throws BaseTeamsException
    * 			if an IOException was encountered retrieving the OutputStream
    */
   public OutputStream getOutputStream()
   throws BaseTeamsException
   {
      try
      {
         return _response.getOutputStream();
      }
      catch (IOException e)
      {
         // IOException is converted to BaseTeamsException with a message key, so callers deal with
         // a single exception type.
         throw new BaseTeamsException("message.error.file.streaming.exception",
               "IOException accessing response output stream",
               e);
      }
   }
   /**
    * Set content length, checking for 2GB file size.
    * If file size is not less than 2147483647, use the
    * Long.toString() and set as a header value with a key of CONTENT_LENGTH_KEY.
    * 
    * Otherwise use the servlet option for int 'setContentLength'
    * 
    * @param contentLength - content length
    */
   public void setContentLength(long contentLength)
   {
       // setContentLength takes an int, so lengths at or above Integer.MAX_VALUE (2147483647) are
       // sent as a string header instead of being truncated by the cast.
       if (contentLength < Integer.MAX_VALUE)
       {
         _response.setContentLength((int)contentLength);
       }
       else
       {
           if (log.isInfoEnabled())
           {
               log.info("File is larger that 2 GB. Setting size to " + contentLength);
           }
           _response.setHeader(CONTENT_LENGTH_KEY, Long.toString(contentLength));
           
       }
   }
   
   public void setPragma(String value)
   {
       _response.setHeader(PRAGMA_KEY, value);
   }
   
   public void setExpiration(long value)
   {
       _response.setDateHeader(EXPIRES_KEY, value);
   }
   public void setCacheControl(String value)
   {
       _response.setHeader(CACHE_CONTROL_KEY, value);
   }
   
   public void setContentType(String value)
   {
      _response.setContentType(value);
   }
   
   public void setContentDisposition(String value)
   {
      _response.setHeader(CONTENT_DISPOSITION_KEY, value);
   }
   
   /**
    * Write a string out to output stream using the response character encoding.
    * 
    * @param s
    * @throws BaseTeamsException
    */
   public void writeOutputStreamString(String s)
   throws BaseTeamsException
   {
       try {
           OutputStream outStream = _response.getOutputStream();
           // The string is encoded using the response's character encoding, so that encoding
           // should be set before this is called.
           String charsetName = _response.getCharacterEncoding();
           outStream.write(s.getBytes(charsetName));
       } catch (IOException e) {
           throw new BaseTeamsException("message.error.file.streaming.exception",
                   "IOException accessing response output stream",
                   e);
       }
   }
   
   public void flushOutputStream()
   throws BaseTeamsException
   {
       try {
           OutputStream outStream = _response.getOutputStream();
           outStream.flush();
       } catch (IOException e) {
           throw  new BaseTeamsException("message.error.file.streaming.exception",
                   "IOException accessing response output stream",
                   e);
       }
   }

   /**
    * Method to create Content-Disposition header response string
    * suitable for inclusion in the output exported to user.
    * 
    * @param filename - file name to put in the header
    * @return String - attachment header value with the encoded file name
    */
   public static String makeAttachmentString(String filename, String agent)
   {
       String encodedvalue = encodeFileName(filename);

       StringBuilder builder = new StringBuilder("attachment; filename*=utf-8''");
       builder.append(encodedvalue);
       
       return builder.toString();
   }
   
   public static String makeInlineString(String filename, String agent)
   {      
       String encodedvalue = encodeFileName(filename);

       StringBuilder builder = new StringBuilder("inline; filename*=utf-8''");
       builder.append(encodedvalue);
       
       return builder.toString();
   }
   
   private static String encodeFileName(String filename)
   {
       log.trace(">>encodeFileName");
       String encodedvalue = filename;
       if (log.isDebugEnabled())
          log.debug("File name before encoding : "+filename);
       try
       {
           // URLEncoder does form encoding, which turns a space into '+'. That is converted to
           // "%20" next, so "a b.txt" becomes "a%20b.txt".
           encodedvalue = URLEncoder.encode(filename,"UTF8" );
           if (log.isDebugEnabled())
              log.debug("File name after URLEncoder encoding : "+encodedvalue);
           encodedvalue = encodedvalue.replace("+", "%20");
           if (log.isDebugEnabled())
              log.debug("File name after replacing '+' character with '%20' : "+encodedvalue);
       } 
       catch (UnsupportedEncodingException e)
       {
           //At least try to display the file if we can't encode the file name
           log.info("Failed to encode file name, using default filename string instead");
       }
       
       log.trace("<<encodeFileName");
       return encodedvalue;
   }
}
