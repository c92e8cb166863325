package evsara.common.common;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 *  This class contains the method and functionality to read and process
 *  the commands in a command file.  The properties of this class include
 *  <blockquote>
 *    Filename
 *    File object
 *    Maximum line length to read
 *    List of read parameters
 *    FileInputStream
 *  </blockquote>
 *
 *  If the given file name has path traversal characters in it, the
 *  constructor will throw an IOException.
 *
 */
public class TReadParmFile
{

   /**
    *  Use this to allow the reading of comments, which are preceeded by this
    *  character.  By default it is '#', similar to UNIX shells.
    */
   protected static char commentCharacter = '#';

   /**
    *  The filename
    */
   private String filename;

   /**
    *  The File object
    */
   private File   file;

   /**
    *  The FileInputStream
    */
   protected FileInputStream parmInputStream;

   /**
    *  The result vector (list) of parameters/values read from the stream.
    *  This is set by the read method.
    */
   protected Vector       parmVector;

   /**
    *  The maximum line length to read--prevents very very long lines
    */
   protected int          maxLineLength = 8192;

   /**
    *  Constructor which sets up the File object
    *  @param filename The name of the parameter file
    */
   public TReadParmFile( String filename )
        throws IOException
   {
      this.filename = filename;

      // The path is checked once, at construction. read() later opens this same File with no
      // further check.
      try {
          file = new File( FilenameConflictUtils.verifyFilePathForDataTraversal(filename) );
      }

      catch (BaseTeamsException exception)
      {
          throw new IOException( "Given filename " + filename + " has path traversal characters in it." );
      }
   }


   /**
    *  Get the name/path of the file in which this object works.
    *
    *  @return  The filename of this object's file.
    */
   public String getFilename( )
   {
      return filename;
   }


   /**
    *  Get the file object used for reading / writing
    *
    *  @return  The file associated with this TReadParmFile
    */
   public File getFile( )
   {
      return file;
   }


   /**
    *  Read all parameters from the parameter file.  After the read() method
    *  is invoked on this object, methods such as getParameters()
    *  also become available.
    *
    *  @return  the number of lines read into the result buffer.
    *  @exception  IOException  If the parameter file can not be opened.
    */
   public int read( ) throws IOException
   {
      // The stream is read in 512-byte chunks, and lines are assembled across chunk boundaries.
      int bufferSize = 512;
      byte[] buffer = new byte[bufferSize];
 

      // open the file
      parmInputStream = new FileInputStream( file );

      // Each call to read() replaces the earlier results. getParameters() throws a
      // NullPointerException if read() has not been called yet.
      parmVector = new Vector();

      // buffer to hold current line being processed
      StringBuffer line = new StringBuffer();

      int maxLen;
      for ( ;; )
      {
         // the value -1 indicates the end of the stream
         maxLen = parmInputStream.read( buffer, 0, bufferSize );
         if ( maxLen == -1 )
         {
            if ( line.length() > 0 )
               this.processLine( new String(line) );

            // The stream is closed only at end of file. An IOException thrown from read() leaves
            // it open.
            parmInputStream.close();
            break;
         }

         for (int i=0; i<maxLen; i++)
         {
            byte b = buffer[i];
            // A line that reaches maxLineLength is cut off and processed as a separate line. For
            // example, a 10000-byte line becomes one line of 8192 characters and one of 1808
            // characters.
            if (b=='\n' || line.length()== maxLineLength)
            {
               this.processLine( new String(line) );
               line.setLength(0);
               if ( b== '\n')
                  continue;
            }

            // Each byte maps to one char, so multi-byte UTF-8 characters are split into several
            // chars. A '\r' before '\n' is removed later by trim().
            line.append( (char)b );
         }
      }

      return parmVector.size();
   }


   /**
    *  Get the list of parameter/values
    *  @return A String[] of parameter/values
    */
   public String[] getParameters()
   {
      String[] s = new String[parmVector.size()];
      parmVector.copyInto( s );
      return s;
   }


   /**
    *  Process a line from the input file
    *
    *  @param  line  The line from the file to process
    */
   protected void processLine( String line )
   {
      // A line that is blank or begins with the comment character after trimming is dropped. Only
      // whole-line comments are recognised, not trailing ones.
      line = line.trim();
      if ( line.length() == 0 )
         return;

      // ignore the comments
      if ( line.charAt(0) == commentCharacter )
         return;

      parmVector.addElement( line );
   }

}
