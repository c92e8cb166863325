package com.eldanex.common.utils;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;

import de.schlichtherle.util.zip.ZipEntry;
import de.schlichtherle.util.zip.ZipFile;
import de.schlichtherle.util.zip.ZipOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class will zip and unzip files according to the zip specification.
 */
public class  ZipUtils
{
    private static final Log log = LogFactory.getLog(ZipUtils.class);

    /**
     * The method of storing the file. No compression. Also, this is equivalent to 0.
     */
    public static final Integer STORAGE_METHOD__STORE = 0;

    /**
     * The method of compressing the file. Uses the DEFLATE spec. Also, this is equivalent to 8.
     */
    public static final Integer STORAGE_METHOD__COMPRESS = 8;

    /**
     * The maximum level of compression. Slower performance gained by higher compression quality.
     * Also, this is equivalent to 9.
     */
    public static final Integer COMPRESSION_LEVEL__MAXIMUM = 9;

    /**
     * The minimum level of compression. Faster performance indicated by lower compression quality.
     * Also, this is equivalent to 0.
     */
    public static final Integer COMPRESSION_LEVEL__MINIMUM = 0;

    /**
     * The default level of compression. Also, this is equivalent to -1. Also, the default level
     * used by the underlying deflater in the underlying implementation.
     */
    public static final Integer COMPRESSION_LEVEL__DEFAULT = -1;

    /**
     * The level of compression optimized for speed. Also, this is equivalent to 1.
     */
    public static final Integer COMPRESSION_LEVEL__SPEED = 1;

    
    /**
     * This will go down a directory of files (recursively if requested) and create a zip file of them.
     * If the resulting zip file already exists, it will be overwritten.
     *
     * @param rootDirectory The root directory to pull from.
     * @param outputFile    The full path of the zip file being created.
     * @param recursive     Whether to recursively add files in subdirectories.
     * @param storageMethod The storage method of files.  Valid values are:
     *                      <ul>
     *                      <li>Store - STORAGE_METHOD__STORE.
     *                      Nothing is done to the incoming file data.</li>
     *                      <li>Compress - STORAGE_METHOD__COMPRESS.
     *                      File data is compressed according to given compression level. Default.</li>
     *                      </ul>
     * @param compressionLevel The level of compression.  Valid values are:
     *                         <ul>
     *                         <li>COMPRESSION_LEVEL__MAXIMUM (highest compression quality, slower performance).</li>
     *                         <li>COMPRESSION_LEVEL__MINIMUM (lower compression quality, faster performance).</li>
     *                         <li>COMPRESSION_LEVEL__DEFAULT (default level).  Default.</li>
     *                         </ul>
     *                         To use the default level, simply pass "null" for this parameter.
     *
     * @throws IOException If there was an error reading or writing the files or the zip file.
     */
    public static void zipDirectory(
        File rootDirectory, File outputFile, boolean recursive, Integer storageMethod, Integer compressionLevel )
    throws IOException
    {
        log.trace( ">>>ZipDirectory" );
        if (log.isDebugEnabled()) {log.debug( "Zipping files in root directory [" +  rootDirectory.getAbsolutePath() + "] to output file [" + outputFile.getAbsolutePath() + "]." );}
        
        // normalize root directory
        String rootDirNormalStr = null;
        rootDirNormalStr = rootDirectory.getAbsolutePath();
        // The trailing separator means the substring cut below also removes the separator, leaving
        // entry names like "sub/a.txt" rather than "/sub/a.txt". Without it, a root of "/data"
        // would also match the start of "/data2/x".
        rootDirNormalStr = ensureTrailingPathSeparator( rootDirNormalStr );
        // The root is normalized the same way as each file path, so that the two strings line up
        // for the prefix cut.
        rootDirNormalStr = FilenameUtils.normalize( rootDirNormalStr );
        if (log.isDebugEnabled()) {log.debug( "Normalized root directory [" +  rootDirNormalStr + "]." );}
        
        // init other required strings
        String fileRelativeStr = null;
        String fileNormalStr = null;
        File file = null;
        
        // get list of files
        List<String> relativeFileList = new ArrayList< String >();
        // A null extension filter means every file is listed. Directories themselves are not
        // returned, so empty directories are not archived.
        Collection fileCollection = FileUtils.listFiles( rootDirectory, null, recursive );
        for (Iterator iterator = fileCollection.iterator(); iterator.hasNext();)
        {
            // get file
            file = (File) iterator.next();
            
            // get file dir and normalize it
            fileNormalStr = file.getAbsolutePath();
            fileNormalStr = FilenameUtils.normalize( fileNormalStr );
            
            // subtract root dir from relative file dir
            fileRelativeStr = StringUtils.substringAfter( fileNormalStr, rootDirNormalStr );
            
            // put file in list
            relativeFileList.add( fileRelativeStr );
            if (log.isDebugEnabled()) {log.debug( "Found relative file [" +  fileRelativeStr + "]." );}
        } // end for

        // zip directory
        zipRelativeDirectory( rootDirectory, relativeFileList, outputFile, storageMethod, compressionLevel );

        log.trace( "<<<ZipDirectory" );
    } // end zipDirectory method



    /**
     * This will pull in a list of files and create a zip file of them.
     * If the resulting zip file already exists, it will be overwritten.
     *
     * @param rootDirectory The root directory to pull from.
     * @param relativeFileList The list of relative files to retrieve under the root directory and to put in the archive.
     * @param outputFile    The full path of the zip file being created.
     * @param storageMethod The storage method of files.  Valid values are:
     *                      <ul>
     *                      <li>Store - STORAGE_METHOD__STORE.
     *                      Nothing is done to the incoming file data.</li>
     *                      <li>Compress - STORAGE_METHOD__COMPRESS.
     *                      File data is compressed according to given compression level.  Default.</li>
     *                      </ul>
     * @param compressionLevel The level of compression.  Valid values are:
     *                         <ul>
     *                         <li>COMPRESSION_LEVEL__MAXIMUM (highest compression quality, slower performance).</li>
     *                         <li>COMPRESSION_LEVEL__MINIMUM (lower compression quality, faster performance).</li>
     *                         <li>COMPRESSION_LEVEL__DEFAULT (default level).  Default.</li>
     *                         </ul>
     *
     * @throws IOException If there was an error reading or writing the files or the zip file.
     */
    public static void zipRelativeDirectory(
        File rootDirectory, List<String> relativeFileList, File outputFile, Integer storageMethod, Integer compressionLevel )
    throws IOException
    {
        log.trace( ">>>ZipRelativeDirectory" );
        if (log.isDebugEnabled()) {log.debug( "Zipping files in root directory [" +  rootDirectory.getAbsolutePath() + "] to output file [" + outputFile.getAbsolutePath() + "]." );}
        // Opening the stream truncates any existing output file, which is why it is overwritten
        // rather than appended to.
        FileOutputStream destFileStream = new FileOutputStream( outputFile );
        ZipOutputStream zipStream = new ZipOutputStream( destFileStream );

        // Set zip method...
        if (storageMethod != null)
        {
            // An unknown method only logs a warning, and the stream keeps its own default method.
            if(storageMethod.equals( STORAGE_METHOD__STORE ) || storageMethod.equals( STORAGE_METHOD__COMPRESS ))
            {
                zipStream.setMethod( storageMethod );
            } // end if
            else
            {
                log.warn( "Invalid zip storage method" );
            } // end else
        } // end if
        else
        {
            zipStream.setMethod( STORAGE_METHOD__COMPRESS );
        } // end else

        // Set compression level...
        if (compressionLevel != null)
        {
            // The accepted range is 0 to 9, or -1. A null level leaves the stream's default in
            // place.
            if ((compressionLevel >= COMPRESSION_LEVEL__MINIMUM) && (compressionLevel <= COMPRESSION_LEVEL__MAXIMUM) ||
                (compressionLevel.intValue() == COMPRESSION_LEVEL__DEFAULT.intValue()))
            {
                zipStream.setLevel( compressionLevel );
            } // end if
            else
            {
                log.warn( "Invalid compression level." );
            } // end else
        } // end if

        // add files to archive file
        for (int i = 0; i < relativeFileList.size(); i++)
        {
            // get the relative directory
            String relativeDir = relativeFileList.get( i );

            // get file
            File absoluteFile = new File( rootDirectory, relativeDir );

            // read in file
            FileInputStream sourceFileStream = new FileInputStream( absoluteFile );
            ZipEntry zipEntry = newEntry( relativeDir, absoluteFile, storageMethod );
            // Entry names are the relative paths as given, using the platform separator found on
            // disk.
            zipStream.putNextEntry( zipEntry );

            // write out the file in chunks of the configured size
            int bufferSize = Preferences.getIntPreference("COMMON", "SERVER", "FILE_COPY_CHUNK_SIZE", 1048576);
            log.debug( "In Export download using buffer size to copy: "+ bufferSize);

            // The source stream is not closed here, so any closing depends on the copy routine.
            com.eldanex.common.io.FileUtils.copy(sourceFileStream, zipStream,  bufferSize);
        } // end for

        // close output file
        zipStream.close();

        log.trace( "<<<ZipRelativeDirectory" );
    } // end zipRelativeDirectory method


    /**
     * This will pull in a list of files and create a zip file of them.
     * If the resulting zip file already exists, it will be updated(modifying or appending)
     *
     * @param absoluteFileList The list of absolute file paths to put in the zip archive
     * @param outputFile    The full path of the zip file being created.
     * @param storageMethod The storage method of files.  Valid values are:
     *                      <ul>
     *                      <li>Store - STORAGE_METHOD__STORE.
     *                      Nothing is done to the incoming file data.</li>
     *                      <li>Compress - STORAGE_METHOD__COMPRESS.
     *                      File data is compressed according to given compression level.  Default.</li>
     *                      </ul>
     * @param compressionLevel The level of compression.  Valid values are:
     *                         <ul>
     *                         <li>COMPRESSION_LEVEL__MAXIMUM (highest compression quality, slower performance).</li>
     *                         <li>COMPRESSION_LEVEL__MINIMUM (lower compression quality, faster performance).</li>
     *                         <li>COMPRESSION_LEVEL__DEFAULT (default level).  Default.</li>
     *                         </ul>
     *
     * @throws IOException If there was an error reading or writing the files or the zip file.
     */
    public static boolean addFilesToZip(
        List<File> absoluteFileList, File outputFile, Integer storageMethod, Integer compressionLevel )
        throws IOException
    {
        // Stays false unless every file is written; an exception ends the method before it
        // changes.
        boolean addedAll = false;
        ZipOutputStream out = null;
        InputStream zin = null;
        File[] files = new File[absoluteFileList.size()];
        File tempFile = null;
        long startTime=0;
        startTime = System.currentTimeMillis();
        log.trace( ">>>addFilesToZip" );
        if (log.isDebugEnabled()) {log.debug( "Zipping files [" + absoluteFileList.size() + "] to output file [" + outputFile.getAbsolutePath() + "]." );}
        try
        {
            // The array built above is replaced here; its length already matched the list.
            files = absoluteFileList.toArray( new File[0] );
            
            if (outputFile.exists())
            {
                // Rename existing archive
                tempFile = File.createTempFile(outputFile.getName(), null, outputFile.getParentFile());
                // The placeholder is deleted so that renameTo has a free target name.
                tempFile.delete();
        
                boolean renameOk = outputFile.renameTo(tempFile);
                if (!renameOk)
                {
                    throw new IOException("could not rename the file " + outputFile.getAbsolutePath() + " to "
                        + tempFile.getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
                }
               
                // Set output stream
                out = new ZipOutputStream( new FileOutputStream( outputFile ) );
                ZipFile file = new  ZipFile(tempFile);
                Enumeration<? extends ZipEntry> entries = file.entries();
                while (entries.hasMoreElements())
                {
                    ZipEntry entry = entries.nextElement();
                    // Method and level are set again before each copied entry; the same values are
                    // used each time.
                    CompressType(storageMethod, compressionLevel, out);
                    byte[] buf = new byte[1024];
                    String name = entry.getName();
                    boolean notInFiles = true;
                    // Old entries whose name matches a new file's simple name are dropped, so the
                    // new file replaces them. Matching uses only getName, so an old entry such as
                    // "dir/a.txt" is kept next to a new "a.txt".
                    for (File f : files)
                    {
                        if (f.getName().equals(name))
                        {
                            notInFiles = false;
                            break;
                        }
                    }
                    if (notInFiles)
                    {
                        // Add ZIP entry to output stream; a stored entry takes the old entry's size and CRC.
                        ZipEntry copy = new ZipEntry(name);
                        if (STORAGE_METHOD__STORE.equals(storageMethod))
                        {
                            copy.setSize(entry.getSize());
                            copy.setCompressedSize(entry.getSize());
                            copy.setCrc(entry.getCrc());
                        }
                        out.putNextEntry(copy);
                        // Transfer bytes from the ZIP file to the output file
                        zin = file.getInputStream(entry);
                        int len;
                        // Copies the old entry through a 1 KiB buffer, and the stream compresses
                        // it again with the current settings.
                        while ((len = zin.read(buf)) > 0)
                        {
                            out.write(buf, 0, len);
                        }
                        out.closeEntry();
                        zin.close();
                    }
                }
                file.close();
            }
            else
            {
                out = new ZipOutputStream( new FileOutputStream( outputFile ) );
                // Set zip method...
                CompressType(storageMethod, compressionLevel, out);
            } // end else            

            int bufferSize = Preferences.getIntPreference("COMMON", "SERVER", "FILE_COPY_CHUNK_SIZE", 1048576);
            log.trace( "In Export download using buffer size to copy: "+ bufferSize);
            // add files to archive file
          
            for (int i = 0; i < files.length; i++)
            {
                long fileStartTime=0;
                long fileEndTime=0;
                fileStartTime =System.currentTimeMillis();
                // read in file
                FileInputStream sourceFileStream = new FileInputStream( files[i] );               
                // Entries use only the file's simple name. Two input files with the same name in
                // different folders would give duplicate entry names.
                out.putNextEntry( newEntry( files[i].getName(), files[i], storageMethod ) );
                // write out file using chunked copy
                com.eldanex.common.io.FileUtils.copy(sourceFileStream, out,  bufferSize);
                sourceFileStream.close();
                if (log.isDebugEnabled())
                {
                    fileEndTime = System.currentTimeMillis();
                    // Elapsed milliseconds become seconds, e.g. 2500 ms gives 2.5.
                    float seconds = (fileEndTime-fileStartTime) / 1000f;
                    log.debug( "Zipped relative file [" +  files[i].getAbsolutePath() + "]... in "+ Float.toString(seconds) +" seconds." );
                }
                out.closeEntry();                
            } // end for
            addedAll = true;
        }
        finally
        {
            // Closing writes the central directory. The temp copy of the old archive is deleted
            // only when every file was added, so the old contents are kept if adding fails.
            if (out != null)
            {
                out.close();
            } // end if
            if (tempFile != null && addedAll)
            {
                tempFile.delete();
            }
          
        } // end finally
        log.trace( "<<<addFilesToZip" );
        if (log.isDebugEnabled())
        {
              long endTime = System.currentTimeMillis();
              float seconds = (endTime - startTime) / 1000f;
              log.debug( "Total Time Taken to create Zip file : " + Float.toString(seconds) + " seconds.");
        }

        return addedAll;
    } // end addFilesToZip method



    /**
     * This will unzip a given zip file and extract the contents into a given
     * directory.
     *
     * @param rootDirectory The full or relative root directory used for extracted files.
     * @param inputFile     The zip archive file to extract from.
     * @param overwrite     Whether to overwrite a file if it is found to already exist in
     *                      the extracting directory.
     *
     * @throws IOException If there was an error reading or writing from the files or the zip file.
     */
    public static void unzipRelativeDirectory( File rootDirectory, File inputFile, boolean overwrite )
    throws IOException
    {
        log.trace( ">>>UnzipRelativeDirectory" );
        if (log.isDebugEnabled()) {log.debug( "UnZipping files to root directory [" +  rootDirectory.getAbsolutePath() + "] from input file [" + inputFile.getAbsolutePath() + "]." );}

        // open up file as a zip
        ZipFile zipFile = new ZipFile( inputFile );

        // get files in zip
        Enumeration enumeration = zipFile.entries();
        while (enumeration.hasMoreElements())
        {
            // get the entry
            ZipEntry entry = (ZipEntry) enumeration.nextElement();

            // get the input stream to retrieve the file
            InputStream sourceZipStream = zipFile.getInputStream( entry );

            // get the relative dir so that we will see if we need to make any new
            // directories.  store this object in a file object so that we will retain
            // it's properties in the local file system
            String relativeDir = entry.getName( );
            File absoluteFile = null;
            try
            {
                // Both the root and the entry name are checked for path traversal. A rejected
                // entry aborts the whole extraction with an IOException, and entries already
                // written stay on disk.
                absoluteFile = new File( FilenameConflictUtils.verifyFilePathForDataTraversal( rootDirectory ),
                                         FilenameConflictUtils.validateFilenameForPathTraversal( relativeDir ) );
            } catch (BaseTeamsException e)
            {
                throw new IOException("Given path is invalid. "+ rootDirectory + relativeDir + " has path traversal characters in it.");
            } // end catch

            // a directory entry is created as a directory, not written as a file
            if (entry.isDirectory())
            {
                FileUtils.forceMkdir( absoluteFile );
                sourceZipStream.close();
                continue;
            } // end if

            // check if this file already exist in the local file system, if so, check if we should
            if (absoluteFile.exists())
            {
                // if we don't overwrite, skip this file and goto the next
                if (overwrite == false)
                {
                    log.warn( "File [" + absoluteFile.getAbsolutePath() + "] already exists. Skipping archive unpack of this file." );
                    continue;
                } // end if

                // delete the existing file
                boolean deleteWorked = absoluteFile.delete();

                // if we were successful deleting the data, keep going, otherwise, skip
                if (deleteWorked == false)
                {
                    // log a warning and skip this file
                    log.warn( "Could not delete file [" + absoluteFile.getAbsolutePath() + "]. Skipping archive unpack of this file." );
                    continue;
                } // end if
            } // end if
            else
            {
                // get the full path of the absolute file
                String absoluteFileName = absoluteFile.getAbsolutePath();
                // The parent directories are created only when the target does not exist yet;
                // forceMkdir throws if a non-directory file is in the way.
                String absolutePath = FilenameUtils.getFullPath( absoluteFileName );

                // create contained file directories if necessary
                if (log.isDebugEnabled()) {log.debug( "Check if we need to make sub directories for path [" + absolutePath + "]." );}

                // make the absolute path if it doesn't already exist
                File absolutePathFile = new File( absolutePath );
                FileUtils.forceMkdir( absolutePathFile );
            } // end else

            // put file contents into local file system
            com.eldanex.common.io.FileUtils.storeFileFromStream( sourceZipStream, absoluteFile, true );

            // we are finished with the stream.  close it down to release it's lock
            sourceZipStream.close();

            if (log.isDebugEnabled()) {log.debug( "UnZipped relative file [" +  relativeDir + "]." );}
        } // end while

        // release zip file
        zipFile.close();

        log.trace( "<<<UnzipRelativeDirectory" );
    } // end unzipRelativeDirectory method



    /**
     * Ensures that a given directory ends with a path separator (slash).  If the
     * given directory does not end with a slash, the platform path separator is
     * appended.
     *
     * @param dir   The directory to be terminated with a path separator.
     *
     * @return The directory terminated with a path separator.
     */
    private static String ensureTrailingPathSeparator( String dir )
    {
        // if the string doesn't already end with a slash, append a separator
        if (!(dir.endsWith( "\\" )) && !(dir.endsWith( "/" )))
        {
            return dir + File.separator;
        } // end if

        return dir;
    } //end ensureTrailingPathSeparator method

    /**
     * Makes the zip entry for a file. A stored entry needs the file's size and CRC-32 before it is
     * put; a compressed entry gets them from the stream.
     */
    private static ZipEntry newEntry( String name, File file, Integer storageMethod ) throws IOException
    {
        ZipEntry zipEntry = new ZipEntry( name );
        if (STORAGE_METHOD__STORE.equals( storageMethod ))
        {
            zipEntry.setSize( file.length() );
            zipEntry.setCompressedSize( file.length() );
            zipEntry.setCrc( FileUtils.checksumCRC32( file ) );
        } // end if
        return zipEntry;
    } // end newEntry method

    /**
     * Sets the storage method and compression level on the given zip stream.
     * @param storageMethod
     * @param compressionLevel
     * @param zipStream
     */
    private static void CompressType(Integer storageMethod, Integer compressionLevel, ZipOutputStream zipStream)
    {
                
        if (storageMethod != null)
        {            
            if(storageMethod.equals(STORAGE_METHOD__STORE) || storageMethod.equals(STORAGE_METHOD__COMPRESS))
            {
                zipStream.setMethod( storageMethod );
            } // end if
            else
            {
                log.warn( "Invalid zip storage method" );
            } // end else
        } // end if
        else
        {
            zipStream.setMethod( STORAGE_METHOD__COMPRESS );
        } // end else

        // Set compression level...
        if (compressionLevel != null)
        {
            if ((compressionLevel >= COMPRESSION_LEVEL__MINIMUM) && (compressionLevel <= COMPRESSION_LEVEL__MAXIMUM) ||
                (compressionLevel.intValue() == COMPRESSION_LEVEL__DEFAULT.intValue()))
            {
                zipStream.setLevel( compressionLevel );
            } // end if
            else
            {
                //if compression level value is invalid, consider default deflater
                log.trace( "Invalid compression level provided, hence it consider default deflater..." );
            } // end else
        } // end if
        else
        {
            // The default of -1 is the deflater's default level. The preference value is passed
            // through without a range check.
            int compressLevel = Preferences.getIntPreference("COMMON", "SERVER", "DEFAULT_DOWNLOAD_COMPRESS_LEVEL", -1);
            zipStream.setLevel( compressLevel );
            if (log.isDebugEnabled()) {log.debug( "Setting compressLevel : DEFAULT_DOWNLOAD_COMPRESS_LEVEL red as " +  compressLevel + "..." );}
        }
        
    } // end compressType method

    /**
     * Sample run: zips a folder into a file inside that same folder, then unzips it elsewhere with
     * overwrite on.
     */
    public static void main( String[] args )
    {
        try
        {
            File rootDirectory = new File( "c:\\temp\\zip_input" );
            File outputFile = new File( "c:\\temp\\zip_input\\sample.zip" );
            zipDirectory( rootDirectory, outputFile, true, null, null );

            rootDirectory = new File( "c:\\temp\\zip_output" );
            File inputFile = outputFile;
            unzipRelativeDirectory( rootDirectory, inputFile, true );
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    } // end main method

} // end ZipUtils class
