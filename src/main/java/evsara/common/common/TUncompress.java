package evsara.common.common;

import java.io.File;
import java.io.IOException;

/**
 * Uncompresses a compressed file to a destination directory. Subclasses
 * are responsible for determining how the file gets uncompressed.
 *
 */
public abstract class TUncompress
{
  /**
   *  The filename of the input file
   */
  protected String filename;

  /**
   *  The compressed (source) file
   */
  protected File compressedFile;

  /**
   *  The destination directory on this machine where the files are
   *  written
   */
  protected String destDir = ".";

  /**
   *  Flag to indicate if we are just viewing the file's contents or
   *  extracting them
   */
  protected boolean viewOnly;

  /**
   *  Set the flag to indicate if we should view the files
   */
  public void setViewOnly(boolean viewOnly)
  {
    this.viewOnly = viewOnly;
  }


  /**
   *  Get the flag to indicate if we should view the files
   */
  public boolean getViewOnly()
  {
    return (this.viewOnly);
  }


  /**
   *  Set the compressed filename
   */
  public void setFilename( String filename )
  {
    this.filename = filename;
  }


  /**
   *  Get the compressed filename
   */
  public String getFilename()
  {
    return (this.filename);
  }


  /**
   *  Set the destination directory (where the uncompressed files are written)
   */
  public void setDestDir( String destDir )
  {
    this.destDir = destDir;
  }


  /**
   *  Get the destination directory (where the uncompressed files are written)
   */
  public String getDestDir()
  {
    return (this.destDir);
  }


  /**
   *  Uncompress the compressed file => destination dir
   */
  public int extract()
    throws IOException
  {
    // This template method opens the file, extracts each entry in turn and then closes it. It
    // returns the number of entries handed to extractFile, which includes skipped directories and
    // manifests.
    int fileCount = 0;
    Object obj;

    openCompressedFile();
    for ( ;; )
    {
      obj = getNextEntry();
      if (obj == null)
        break;

      extractFile( obj );
      ++fileCount;
    }
    // The close call is skipped if an entry throws, so a failed extraction leaves the stream open.
    closeCompressedFile();

    return( fileCount );
  }


  /**
   *  Open the compressed file
   */
  protected abstract void openCompressedFile()
    throws IOException;


  /**
   *  Close the compressed file
   */
  protected abstract void closeCompressedFile()
    throws IOException;


  /**
   *  Get the next entry
   *
   *  @returns null if no more entries
   */
  protected abstract Object getNextEntry()
    throws IOException;


  /**
   *  Extract an entry returned by getNextEntry()
   */
  protected long extractFile( Object obj )
    throws IOException
  {
    // The current destDir is read through the getter on each entry, so subclasses that override
    // getDestDir are honoured.
    String destDir = this.getDestDir();

    startExtractFile( obj, destDir );

    // The size returned by writeFile goes to endExtractFile. Subclasses may return 0 for entries
    // they skip or only view.
    long size = writeFile( obj, destDir );

    endExtractFile( obj, destDir, size );

    return( size );
  }


  /**
   *  Set up before the file is extracted.  Does nothing here
   */
  protected void startExtractFile( Object file, String destDir )
  {
  }


  /**
   *  Clean up after the file is extracted.  Does nothing here
   */
  protected void endExtractFile( Object file, String destDir, long size )
  {
  }


  /**
   *  Actually write the file (back to disk)
   */
  protected abstract long writeFile( Object obj, String destDir )
    throws IOException;

}
