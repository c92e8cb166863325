package evsara.common.common;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Uncompress a Zip format file to a destination directory.
 *
 * <B>NOTE: Directory entries are skipped; the parent directories
 *          of extracted files are created as needed.</B>
 */
public class TUncompressZip extends TUncompress
{
  protected static final char unixSep = '/';
  protected static final char winSep = '\\';

  /**
   *  The slash used to separate the path components
   */
  protected String slash;

  /**
   *  The compressed (zip) input file
   */
  protected ZipInputStream zipInputFile;

  /**
   *  Input buffer used to write the uncompressed files back to destDir
   */
  protected byte[] inputBuffer;
  
  /**
   *  Should we overwrite files that already exist in the destination 
   *  directory when we extract them from the zip file.  Default is Y
   */
  protected boolean m_doOverwrites = true;


    /**
     *  Should we abort before any extraction if a file to be
     *  extracted already exists
     */
    private boolean m_doAbortAllOnCollision = false;


  /**
   *  Constructor
   */
  public TUncompressZip()
  {
    // Slash is the platform separator. changeSlash turns entry names to it, so the endsWith tests
    // compare like with like.
    slash = TFilenameFilter.getSlash();
  }

  /**
   *  Set the OverwriteFLag. Force files with name collision to
   *  be written or not? - default = TRUE
   */
  public void setOverwriteFlag(boolean doOverwrites)
  {
      m_doOverwrites = doOverwrites;
  }
  
    /**
     *  Set whether collision check failure will abort processing
     *  of entire file (default = No)
     *
     *  @param abortOnCollision if false, no collision check is done.
     *                  if true, do all verification of file names.
     *                  If at least one collision exists, terminate with
     *                  exception.
     */
    public void setAbortOnCollision(boolean abortOnCollision)
    {
        m_doAbortAllOnCollision = abortOnCollision;
    }


  /**
   *  Open the compressed file
   */
  protected void openCompressedFile()
    throws IOException
  {
      String fileName = getFilename();
        File f = null;
        
        try {
        f = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(fileName));
        } catch (com.eldanex.common.exception.BaseTeamsException e1) {
        	throw new IOException( "Given file name " + fileName + " has path traversal characters in it." );
        }

    // The buffer is created once and reused across calls to extract().
    if ( inputBuffer == null )
      inputBuffer = new byte[4096];

    FileInputStream inputFile = new FileInputStream( f );
    zipInputFile = new ZipInputStream( inputFile );

      // The collision check reads every entry to the end of the stream. The file therefore has to
      // be opened again before any extraction can start.
      if ( m_doAbortAllOnCollision )
      {
          try
          {
              verifyNoCollisions( );
          }
          finally
          {
              zipInputFile.close( );
          }
          
          // reopen the stream from the start
          inputFile = new FileInputStream( f );
          zipInputFile = new ZipInputStream( inputFile );
      }
  }


    /**
     *  Throws an IOException if any entry would be extracted onto an
     *  existing file
     */
    private void verifyNoCollisions( )
    throws IOException
    {
        File    xfile = null;

        for( ;; )
        {
            ZipEntry xnextEntry = (ZipEntry)getNextEntry( );
            
            if ( xnextEntry == null )
            {
                break;
            }
            
            // verify filename of next entry
            String fileName = changeSlash( destDir + this.slash + xnextEntry.getName() );
            String manifestFilename = changeSlash( TCompressJar.getManifestFilename( ) );
            
            // Directory entries end in a separator once changeSlash has run. They are skipped
            // because writeFile creates parent directories as it needs them.
            if ( fileName.endsWith( slash ) )  // empty directory name, do nothing
                continue;

            if ( fileName.endsWith( manifestFilename ) )  // no need to store manifest
                continue;

            //checks for path traversal characters and nonacceptable device names
            try
            {
               xfile = new File( FilenameConflictUtils.verifyFilePathForDataTraversal( fileName ) );
            }
            catch( BaseTeamsException exception )
            {
               throw( new IOException( " Given filename " + fileName + " has path traversal characters in it." ) );
            }
            
            // Only existence is checked here. The check runs whatever m_doOverwrites is set to, so
            // it aborts even when overwriting is allowed.
            if ( xfile.exists( ) )
            {
              throw ( new IOException( "Aborting before any extractions because file exists: " + fileName ) );
            }
        } 
    }


  /**
   *  Close the compressed file
   */
  protected void closeCompressedFile()
    throws IOException
  {
    zipInputFile.close();
  }


  /**
   *  Get the next entry
   *
   *  @returns null if no more entries
   */
  protected Object getNextEntry()
    throws IOException
  {
    ZipEntry ze = zipInputFile.getNextEntry();
    return ze;
  }


  /**
   *  Actually write the file (back to disk)
   */
  protected long writeFile( Object obj, String destDir )
    throws IOException
  {
      ZipEntry ze = (ZipEntry) obj;
      String fileName = changeSlash( destDir + this.slash + ze.getName() );
      String manifestFilename = changeSlash( TCompressJar.getManifestFilename( ) );
      
      if ( fileName.endsWith(slash) ) // empty directory name, do nothing
      {
          return 0l;
      }
      
      if ( fileName.endsWith( manifestFilename ) ) // no need to store manifest
      {
          return 0l;
      }
      
      long byteCount = 0;

      if ( !getViewOnly() )
      {
          File of = null;
          try {
          of = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(fileName));
          } catch (com.eldanex.common.exception.BaseTeamsException e) {
              throw new IOException("Given file name " + fileName + " has path traversal characters in it.");
          }

          // With overwrites off, an existing file is skipped silently, and its entry still counts
          // in the total that extract() returns.
          if (m_doOverwrites || !of.exists())
          {
              // The result of creating the parent directories is ignored. If that fails, the
              // FileOutputStream below throws instead.
              createDirectoryIfNecessary(of);

              FileOutputStream outputFile = new FileOutputStream( of );
            BufferedOutputStream bufferedOutputFile = new BufferedOutputStream( outputFile );
              for ( ;; )
              {
              // On a ZipInputStream, read() returns -1 at the end of the current entry, not the
              // end of the archive.
              int len = zipInputFile.read( inputBuffer,0, inputBuffer.length );
                  if ( len == -1 )
                  {
                      break;
                  }

              bufferedOutputFile.write( inputBuffer, 0, len );
      
                  byteCount += len;
              }

              // The output is closed only on the normal path. An exception while reading leaves
              // the file handle open.
              bufferedOutputFile.close();
          }
      }

      return byteCount;
  }


  /**
   *  Change the remote file system slash to the local file system
   *  slash.
   */
  protected static String changeSlash( String oldString )
  {
      char localSep = File.separatorChar;
      char remoteSep;

      // The remote separator is whichever of '/' and '\\' is not the local one. For example, on
      // Windows "a/b" becomes "a\\b", while on Unix "a\\b" becomes "a/b".
      if ( localSep == unixSep )
        remoteSep = '\\';
      else
        remoteSep = unixSep;

    StringBuffer newStr = new StringBuffer( oldString );
    int changeCount = 0;
    int i;
    for ( i=0; i<newStr.length(); ++i )
    {
      if ( newStr.charAt(i) == remoteSep )
      {
        newStr.setCharAt( i, localSep );
        ++changeCount;
      }
    }
    
    // When nothing changed, the original instance is returned rather than a new string.
    if (changeCount == 0)
       return oldString;

    return newStr.toString();
  }


  /**
   *  Recursively create the directories to hold this filename.
   *  Return 'true' if successful.
   */
  protected boolean createDirectoryIfNecessary( File file )
  {
    boolean status = true;
    String parent = file.getParent();
    if ( parent != null )
    {
       File dir = new File( parent );

       if ( !dir.exists() ){
          // Parent directories are created from the root downward. Only the mkdir result for the
          // deepest directory is reported, and a failure higher up stays hidden.
          createDirectoryIfNecessary( dir );
          status = dir.mkdir();
       }
    }
    return status;
  }

}
