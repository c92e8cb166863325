/*
 * Packages files into a zip, jar or unpackaged set and forwards the result by FTP or email, or
 * else extracts or lists the contents of an existing zip or jar. run first expands an optional
 * parameter file, then ParseParameters walks the arguments as a state machine in which nextParm
 * names the meaning of the next plain value, filling tcompress or tuncompress, filespecList and
 * tforwardList. run then dispatches to extractFiles or compressFiles. compressFiles expands file
 * specs into tFileList, avoids writing a zip over one of its own inputs, writes and forwards the
 * package and can delete it. All user output goes through print and println to the logger, and
 * run's status code becomes the process exit code.
 */
package evsara.application.tpackage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TCompress;
import evsara.common.common.TCompressFile;
import evsara.common.common.TCompressJar;
import evsara.common.common.TCompressZip;
import evsara.common.common.TFilenameFilter;
import evsara.common.common.TFilespecParser;
import evsara.common.common.TFilespecParserTree;
import evsara.common.common.TForward;
import evsara.common.common.TForwardEmail;
import evsara.common.common.TForwardFTP;
import evsara.common.common.TFtpListener;
import evsara.common.common.TReadParmFile;
import evsara.common.common.TUncompress;
import evsara.common.common.TUncompressZip;

/**
 *	Main class for tpackage JVM application.
 */
 
public class TPackage
{
    /**
     * Receives every user-facing message at info level through print, plus debug messages about
     * renames after a name conflict.
     */
    static private final Log log = LogFactory.getLog(TPackage.class);

    // parameter identifiers:

    private static final int
        PARM_NONE               = 0,
        PARM_NORMAL             = 1,
        PARM_FTP_DEST           = 2,
        PARM_ZIPFILE            = 3,
        PARM_JARFILE            = 4,
        PARM_COMMENT            = 5,
        PARM_FTP_USERNAME       = 6,
        PARM_FTP_PASSWORD       = 7,
        PARM_FTP_DIRECTORY      = 8,
        PARM_PACKAGE            = 9,    // package type (zip,jar,none)
        PARM_EMAIL_DEST         = 10,
        PARM_EMAIL_FROM         = 11,
        PARM_EMAIL_SUBJECT      = 12,
        PARM_EMAIL_BODY         = 13,
        PARM_EMAIL_SERVER       = 14,
        PARM_EXTRACT_FILE       = 15,
        PARM_EXTRACT_PATH       = 16,
        PARM_VIEW_FILE          = 17,
        PARM_FTP_TRANSFER_MODE  = 18,
        PARM_FTP_PASSIVE        = 19,
        PARM_FTP_PROTOCOL       = 20,
        PARM_FTP_PORT           = 21
        ;

    // version:

        public static final int majorVersion  = 1;
        public static final int minorVersion  = 4;
    
    /**
     * Created by one of the -package_* options, so it stays null in extract or view mode; the
     * switch handlers in ParseParameters depend on it being set.
     */
    private TCompress               tcompress;
    private TReadParmFile           parmFile;           //  may be null
    /**
     * Always a myTUncompressZip when set, created by -view or one of the -extract variants.
     */
    private TUncompress             tuncompress;        
    /**
     * Holds TForwardFTP and TForwardEmail objects, each added once its last required value is
     * parsed; compressFiles sends to them in insertion order.
     */
    private Vector/*<TForward>*/    tforwardList;
    /**
     * Raw file specs as typed, possibly with wildcards; they are expanded only in compressFiles.
     */
    private Vector/*<String>*/      filespecList;
    
    /**
     * Read only in compressFiles, so -r affects every file spec wherever it appears among the
     * switches.
     */
    private boolean recurseSubdirs;
    private boolean showArgs;
    private boolean trace;
    /**
     * Lets one compression switch be repeated but rejects a second, different level; see
     * setCompressionLevel.
     */
    private boolean compressionOptionSpecified;
    /**
     * Also true for -view, which reuses the extraction path with view-only set.
     */
    private boolean extract;
    
    /**
     * Filled by compressFiles and then scanned by checkTCompressNameExists, so that check is only
     * meaningful after the list is built.
     */
    List <TCompressFile> tFileList = new ArrayList<TCompressFile>();


    //------------------
    // PUBLIC METHODS
    //------------------
    
    // returns termination status code.  0=no errors detected, > 0=error code
    
    public int run(String[] args)
    {
        // With no arguments at all, usage is shown; this also keeps DecodeParameterFile from
        // reading args[0] of an empty array.
        if (args.length == 0)
        {
            show_usage();
            return 1;   // error code
        }
                
        // Both lists are recreated on each run call, so values from an earlier run never carry
        // over.
        filespecList    = new Vector();
        tforwardList    = new Vector();
        
        println("");PrintSeparatorLine();

        // check for parameter file:
        
        args = DecodeParameterFile(args);
        // A null result means DecodeParameterFile has already reported the parameter-file problem.
        if (args == null)
            return 2; // error code
        
        // parse parameters:
        
        if (!ParseParameters(args))
            return 3;   //  error code
        
        // show arguments:
        
        if (showArgs)
        {
            PrintSeparatorLine();
            println("Command Line Arguments:");
            for (int i=0; i<args.length; i++)
                println(args[i]);
            PrintSeparatorLine();
        }
        
        // check to see if we have a package type:
        
        if (tuncompress == null && tcompress == null)
        {
            // Guards the dispatch below, which dereferences whichever of the two objects the
            // package option created.
            println("Error: no package type specified.");
            return 4;   // error code        
        }
        
        // extract or compress file(s):
        
        int retCode;
        
        // extract implies tuncompress is set, and otherwise tcompress is set, because the first
        // parameter picks exactly one of them.
        if (extract)
            retCode = extractFiles();
        else
            retCode = compressFiles();
        return retCode;
   	}


    // extract file(s) from zip or jar file.  Returns termination status code:

    private int extractFiles()
    {
        // Return codes: 6 for an I/O failure during extraction, 0 on success.
        println( "Processing " + tuncompress.getFilename() + " ... ");
        int numFiles = 0;
        
        try
        {
            // If extract throws, the assignment never completes and numFiles keeps its initial 0,
            // so the INCOMPLETE line reports 0 files.
            numFiles = tuncompress.extract();
        }
        catch ( IOException e )
        {
            println("ERROR - I/O Exception: " + e.toString() );
            println( "INCOMPLETE: " + numFiles + " file(s) processed.") ;
            return 6;
        }
        
        println( "\nDONE, total = " + numFiles + " file(s).");
        return 0;
    }
    
            
    // compresses file(s) into package file.  Returns termination status code:
        
    private int compressFiles()
    {
        // build file list:
        
        if (filespecList.size() == 0)
        {
            // Reached for -package_* with no file specs. Codes from here on: 5 no specs, 6 cannot
            // open package, 7 add failed, 8 nothing added, 9 close failed, 10 and 11 forwarding
            // failed, 12 delete failed.
            println("Error: no files specified");
            return 5;
        }
        
        PrintSeparatorLine();

        Enumeration e = filespecList.elements();
        while (e.hasMoreElements())
        {
            String filespec = (String)e.nextElement();
            
            TFilespecParserTree pt;
                        
            try
            {
                // Expands one file spec into matching files, descending into subdirectories when
                // -r was given; a bad or unreadable spec is reported and skipped while the
                // remaining specs are still processed.
                pt = new TFilespecParserTree(filespec, recurseSubdirs);
            }
            catch (IllegalArgumentException ea)
            {
                println("Unable to process " + filespec + ": " + ea.toString());
                continue;
            }
            catch (IOException eio)
            {
                println("I/O error processing " + filespec + ": " + eio.toString());
                continue;
            }
            
            // Each parser supplies a base path plus file names relative to it, which are joined
            // below into full paths.
            TFilespecParser filespecParserList[] = pt.getTFilespecParserList();
            
            for (int i=0; i<filespecParserList.length; i++)
            {
                TFilespecParser p = filespecParserList[i];
                
                String fileList[] = p.getFileList();
                if ( fileList != null )
                {
                    for (int j=0; j<fileList.length; j++)
                    {
                        String filepath = p.getBasePathOfFilespec()
                                                        + fileList[j];
                                                        
                        // make sure we don't zip/package up the paramFile:
                        
                        File f;
                        // The parameter file can match a wildcard spec, so it is compared with
                        // each candidate and left out of the package with a warning.
                        if (    parmFile!=null 
                        	 && TFilenameFilter.areFilesEqual(
                                  f = new File(filepath), 
                                  parmFile.getFile()) 
                           )
                            println("Warning: skipping parameter file (" 
                                    + parmFile.getFilename() + ").");
                        else
                        {
                        	// Pairs the full path with the path the tree reports for it under
                        	// recursion, so files found in subdirectories keep that relative
                        	// location.
                        	TCompressFile tcf = new TCompressFile(filepath, pt.getRecursionPath(filepath));  
                        	tFileList.add(tcf);                   
                        }
                         
                    }
                }
            }
        }
        
        
        // Must run after tFileList is complete and before open, because on a name clash it
        // redirects tcompress to a different output file so the package is not written over one of
        // its inputs.
        boolean conflictExist = checkTCompressNameExists();
        // compress files into package file:
        
        try
        {
            print("Writing -> " + tcompress.getFilename() + " ... ");
            // Opening happens only after the file list is known; an open failure returns 6 before
            // any file is added.
            tcompress.open();
        }
        catch (IOException ex)
        {
            println( "Error creating " + tcompress.getFilename()
                                + ": " + ex.toString() );
            println( "\nABORTED.");
            return 6;
        }

        
        boolean isOK;
        for (TCompressFile tcf : tFileList) 
        {
           
            isOK = true; 
            int percentCompressed = 0;
            
            try
            {
                percentCompressed = tcompress.addFile(tcf);
                // The Adding line is logged only after addFile succeeds, so on an I/O error the
                // failing path is not printed.
                print("Adding -> " + tcf.getFile().getPath() + " ... " );
            }
            catch ( IOException ex )
            {
                println( "I/O error: " + ex.toString() );
                println( "\nABORTED.");
                return 7;
            }
            
            if (isOK)
                println("OK (" + percentCompressed + "%)");
                    
        }
        
        // Checked before close, so an empty package, for example when every spec failed or matched
        // only the parameter file, is reported as code 8 instead of closing normally.
        if (tcompress.getFileCount() == 0)
        {
            println("\nError: no files to process!");
            return 8;
        }
        
        try
        {
            // The package must be closed before forwarding, since forwarders read the finished
            // files returned by getPackageFiles.
            tcompress.close();
        }
        catch(IOException ex)
        {
            println("Error: I/O error closing package file " 
                                        + tcompress.getFilename() + " : " 
                                        + ex.toString());
            return 9;
        }
        
        println ("\nPackage created, " + tcompress.getFileCount() 
                        + " file(s) added.");
        
        // send packaged file(s) to each forwarding destination:
        
        e = tforwardList.elements();
        // Destinations are served in the order they appeared on the command line; the first
        // failure returns immediately, so later destinations are not tried and the delete step
        // below does not run.
        while (e.hasMoreElements())
        {
            TForward tf = (TForward)e.nextElement();
            
            // Copies the -trace flag into each forwarder just before it is used.
            tf.setTrace(trace);
            
            // forward packaged file to specified destination(s):
            
            PrintSeparatorLine();
            println("Forwarding to: " + tf.getDestination());
            
            print("  Building file list ... ");           
            // Both steps are reported separately: 10 if the forwarder rejects the file list, 11 if
            // send returns a nonzero status, with getSendErrorDesc giving the reason.
            if (!tf.addListOfFiles(tcompress.getPackageFiles()))
            {
                println("ERROR");
                return 10;
            }
            else
                println("OK");
            
            print("  Sending file(s) ... ");
            if (tf.send() != 0)
            {
                println(" ERROR: " + tf.getSendErrorDesc());
                return 11;
            }
            else
            {
                println(" OK.");
                PrintSeparatorLine();
            }
        }
        
        // delete package file(s) if necessary:
        
        if (!tcompress.deletePackageFilesIfRequested())
        {
            println("\nError deleting package file(s)!");
            return 12;
        }
        
        // make sure the zipped file name
        // is the actual file name
        if(conflictExist)
        {
        	// conflictExist is only set for TCompressZip, so the cast holds; getRealFileName is
        	// the target path recorded before the package was redirected.
        	File realZipFile = new File(((TCompressZip)tcompress).getRealFileName());
        	boolean rename = false;
        	// if there is a source file with the same name as the target zip file,
        	// rename it to "-original" file name  
        	if (realZipFile != null && realZipFile.exists())
        	{
            // Example: an input named out.zip that clashed with the target is moved aside to
            // out-original.zip in the same directory, so the finished package can take its name.
            String baseName = FilenameUtils.getBaseName(realZipFile.getName());
            String ext = FilenameUtils.getExtension(realZipFile.getName());
        	
            File changedAsSubFile = new File(realZipFile.getParent(), baseName + "-original." + ext);
            rename = realZipFile.renameTo(changedAsSubFile);
        	if(log.isDebugEnabled())
            {
               log.debug("...Temp Zip file name :"+ realZipFile.getAbsolutePath() +" is renamed to : "+changedAsSubFile.getAbsolutePath() + " Status= "+rename );
            }
             // Rebuilt from the recorded name so the final rename below aims at the intended
             // target path. That rename moves the -conflicted package to it, for example
             // out-conflicted.zip to out.zip; both rename results are only logged at debug level
             // and do not change the return code.
             realZipFile = new File(((TCompressZip)tcompress).getRealFileName());
        	}
        	
        	//rename temp zipped file name to actual file name
        	
        	rename = ((TCompressZip)tcompress).getFile().renameTo(realZipFile);
        	if(log.isDebugEnabled())
            {
               log.debug("...Renaming zip file again to actual file name : "+ realZipFile.getAbsolutePath() +" Status = "+rename);
            }
        	     	
        }
        
        println("\nDONE.");
        return 0;
    }
    
    private String[] DecodeParameterFile(String[] args)
    {
        // check to see if all parameters in specified in a file:
        
        String firstArg = args[0];
        
        if (firstArg.charAt(0) == '@')
        {
            // A parameter file must be the only argument; anything after it is rejected, not
            // merged.
            if (args.length > 1)
            {
                println("Error: extra parameters after parameter filename.");
                return null;
            }
                
            // read parameter file:
            
            String  pFilename = firstArg.substring(1);
            // Catches a bare "@" with no file name.
            if (pFilename.length() == 0)
            {
                println("Error: missing parameter filename.");
                return null;
            }
            
            int numParms = 0;
            
            try
            {
                // Kept in the field as well, so compressFiles can later recognize the parameter
                // file among the matched files.
                parmFile = new TReadParmFile(pFilename);
                print("Reading parameter file "
                                            + parmFile.getFilename() 
                                            + " ... ");
                // read returns the count of parameters loaded, which is only reported to the user.
                numParms = parmFile.read();
            }
            catch (IOException e)
            {
                println("I/O error reading " + pFilename 
                                    + ": " + e.toString());
                
                return null;
            }
            
            println("OK, parameter count=" + numParms + ".");
            
            //
            // default the command line parameters to be the ones 
            // contained in the parameter file:
            //
            
            args = parmFile.getParameters();     
        }
        return args;
    }


    /**
     * Writes a fixed-width line of dashes to visually group output sections.
     */
    private void PrintSeparatorLine()
    {
        println("------------------------------------------------------------------------------");
    }
    
    //-------------------
    //  PRIVATE METHODS:
    //-------------------
    
    // returns false if bad parameter detected

    private boolean ParseParameters(String[] args)
    {
        // Each plain value is interpreted according to nextParm, which each handler advances to
        // the state of the value it expects next. PARM_NORMAL means no value is pending, so file
        // specs and switches are accepted; PARM_NONE means no further arguments are allowed.
        // Returns false after printing the reason.
        int     nextParm;
        TForwardFTP  ftp = null;
        TForwardEmail    email = null;
        boolean     extendedFTP = false;
        
        // The first argument is always handled as the package type, whatever it looks like, so
        // anything else there is rejected.
        nextParm = PARM_PACKAGE;    // first parameter is the packaging type
        int i;
        
        for (i=0; i<args.length; i++)
        {
            String parm = args[i];
            
            // PARM_NONE follows the destination directory of -extract or the file name of -view,
            // so those modes accept no switches or file specs.
            if (nextParm == PARM_NONE)
            {
                println("Error: Too many parameters (" + parm + ").");
                return false;
            }
            
            if (nextParm == PARM_PACKAGE)
            {
                // Package options are matched case-insensitively; extract modes end in PARM_NONE
                // after their values, while package modes reach PARM_NORMAL.
                if (parm.equalsIgnoreCase("-view"))
                {
                    extract = true; // assume extracting
                    tuncompress = new myTUncompressZip();
                    tuncompress.setViewOnly(true);
                    
                    nextParm = PARM_VIEW_FILE;
                }
                else if (parm.equalsIgnoreCase("-extract"))
                {
                    extract = true;
                    tuncompress = new myTUncompressZip();
                    nextParm = PARM_EXTRACT_FILE;
                }
                else if (parm.equalsIgnoreCase("-extract_no_overwrite"))
                {
                    extract = true;
                    tuncompress = new myTUncompressZip();
                    ((myTUncompressZip)tuncompress).setOverwriteFlag(false);
                    nextParm = PARM_EXTRACT_FILE;
                }
                else if (parm.equalsIgnoreCase("-extract_if_no_collisions"))
                {
                    extract = true;
                    tuncompress = new myTUncompressZip();
                    ((myTUncompressZip)tuncompress).setAbortOnCollision(true);
                    nextParm = PARM_EXTRACT_FILE;
                }
                else if (parm.equalsIgnoreCase("-package_zip"))
                {
                    tcompress = new TCompressZip();
                    nextParm = PARM_ZIPFILE;
                }
                else if (parm.equalsIgnoreCase("-package_jar"))
                {
                    tcompress = new TCompressJar();
                    nextParm = PARM_JARFILE;
                }
                else if (parm.equalsIgnoreCase("-package_none"))
                {
                    // The plain TCompress writes no archive; it goes straight to PARM_NORMAL
                    // without a file name.
                    tcompress = new TCompress();
                    nextParm = PARM_NORMAL;
                }
                else
                {
                    println("Error: invalid package type.");
                    return false;                   
                }
                
                continue;
            }
            
            // parse command line switches:
            
            if (    parm == null 
                 || parm.length() == 0 
                 || parm.charAt(0) != '-'
               ) // not a switch
            {
                // process the next command line parameter:
                
                switch(nextParm)
                {
                    // Anything not starting with '-' counts as a value, including a null or empty
                    // string, so a value itself can never begin with '-'.
                    case PARM_ZIPFILE:
                        tcompress.setFilename(parm);
                        println("Creating Zip File: " 
                                    + tcompress.getFilename());
                        nextParm = PARM_NORMAL;
                        break;
                        
                    case PARM_JARFILE:
                        tcompress.setFilename(parm);
                        println("Creating Jar File: " 
                                        + tcompress.getFilename());
                        nextParm = PARM_NORMAL;
                        break;
                        
                    // setComment returns false for package types that cannot carry a comment,
                    // which makes -c an error for them.
                    case PARM_COMMENT:
                        if (tcompress.setComment(parm))
                        {
                            println("Adding comment to package: " 
                                        + tcompress.getComment());
                            nextParm = PARM_NORMAL;                         
                        }
                        else
                        {
                            println("Error: -c not valid for this package type.");
                            return false;                       
                        }
                        
                        break;
                        
                    // The email values arrive in the fixed order destination, from, subject,
                    // optional body, then server.
                    case PARM_EMAIL_DEST:
                        if (!email.setDestination(parm))
                        {
                            println("Error: invalid email address list.");
                            return false;
                        }
                            
                        nextParm = PARM_EMAIL_FROM;
                        break;
                        
                    case PARM_EMAIL_FROM:
                        email.setFrom(parm);
                        nextParm = PARM_EMAIL_SUBJECT;
                        break;
                        
                    case PARM_FTP_DEST:
                        ftp.setDestination(parm);
                        nextParm = PARM_FTP_USERNAME;
                        break;
                    
                    // The port is optional. If the value parses as an int it becomes the port and
                    // the passive setting comes next; otherwise the same value is treated as the
                    // passive setting and the port step is skipped. Example: "2121 active block
                    // TLS" sets port 2121, passive false, the block mode and TLS, while "passive
                    // stream SSL" skips the port.
                    case PARM_FTP_PORT:
                        try
                        {
                            if (parm != null)
                            {
                                int port = Integer.parseInt(parm);
                                ftp.setPort(port);
                            }
                            nextParm = PARM_FTP_PASSIVE;
                        } catch (Exception e)
                        {
                            // the port is optional: treat the value as the passive/active setting
                            if (parm != null)
                            {
                                // Only an exact, case-sensitive "active" selects active mode; any
                                // other word selects passive.
                                ftp.setPassive(!"active".equals(parm));
                            }
                            nextParm = PARM_FTP_TRANSFER_MODE;
                        }
                        break;
                     
                    case PARM_FTP_PASSIVE:
                        
                        if (parm != null)
                        {
                            ftp.setPassive(!"active".equals(parm));
                        }
                        
                        nextParm = PARM_FTP_TRANSFER_MODE;
                        break;
                    
                    case PARM_FTP_TRANSFER_MODE:
                        
                        if (parm != null)
                        {
                            // Any value other than an exact "block" or "compress" leaves the
                            // default of 10.
                            int mode = 10;          // stream
                            if ("block".equals(parm))
                            {
                                mode = 11;          // block
                            } 
                            else if ("compress".equals(parm))
                            {
                                mode = 12;          // compressed
                            }

                            ftp.setDataTransferMode(mode);        
                        }
                        
                        nextParm = PARM_FTP_PROTOCOL;
                        break;
                        
                    case PARM_FTP_PROTOCOL:
                        // A value of exactly "FTP" leaves the protocol unset; any other value is
                        // passed to setProtocol as given.
                        if (parm != null && !"FTP".equals(parm))
                        {
                            ftp.setProtocol(parm);
                        }
                        nextParm = PARM_NORMAL;
                        break;
                    
                    case PARM_FTP_USERNAME:
                        ftp.setUsername(parm);
                        nextParm = PARM_FTP_PASSWORD;
                        break;
                        
                    case PARM_FTP_PASSWORD:
                        ftp.setPassword(parm);
                        nextParm = PARM_FTP_DIRECTORY;
                        break;
                        
                    // The FTP forwarder joins the list once its directory is known; with -ffx
                    // parsing continues into port, mode and protocol, which still reach the same
                    // object through ftp.
                    case PARM_FTP_DIRECTORY:
                        ftp.setDefaultRemoteDirectory(parm);                
                        tforwardList.addElement(ftp);
                        println( "Forwarding to FTP: host=" + ftp.getDestination()
                                            + ", user=" + ftp.getUsername()
                                            + ", dir=" + ftp.getDefaultRemoteDirectory());
                                            
                        nextParm = (extendedFTP ? PARM_FTP_PORT : PARM_NORMAL);
                        break;
                                   
                    case PARM_EMAIL_SUBJECT:
                        email.setSubject(parm);
                        nextParm = PARM_EMAIL_BODY;
                        break;
                        
                    // The body is optional and is recognized by its leading '@': an empty value
                    // sets an empty body, "@text" sets the body with \n escapes expanded, and any
                    // other value is taken as the server, which completes the email immediately.
                    case PARM_EMAIL_BODY:
                        if (parm == null || parm.length() == 0)
                        {
                            email.setBody("");
                            nextParm = PARM_EMAIL_SERVER;
                        }
                        else if (parm.charAt(0) == '@')
                        {
                            String bodyText 
                                = processEscapeCharacters(parm.substring(1));
    
                            email.setBody(bodyText);
                            nextParm = PARM_EMAIL_SERVER;
                        }
                        else
                        {
                            email.setServer(parm);
                            tforwardList.addElement(email);
                            println( "Forwarding to email: <" 
                                                    + email.getDestination() 
                                                    + ">, from=<" 
                                                    + email.getFrom() 
                                                    + ">, subject=<"
                                                    + email.getSubject() 
                                                    + ">, server=" 
                                                    + email.getServer());
                                                    
                            nextParm = PARM_NORMAL;
                        }
                        break;
                        
                    case PARM_EMAIL_SERVER:
                        email.setServer(parm);
                        tforwardList.addElement(email);
                        println( "Forwarding to email: <" 
                                                + email.getDestination() 
                                                + ">, from=<" 
                                                + email.getFrom() 
                                                + ">, subject=<"
                                                + email.getSubject() 
                                                + ">, server=" 
                                                + email.getServer());
                                                
                        nextParm = PARM_NORMAL;
                        break;
                    
                    // In PARM_NORMAL every plain value is a file spec; the state does not change,
                    // so any number of them may follow.
                    case PARM_NORMAL:
                        filespecList.addElement(parm);
                        break;
                    
                    case PARM_EXTRACT_FILE:
                        tuncompress.setFilename(parm);
                        println("Extracting files from File: " 
                                        + tuncompress.getFilename());
                        nextParm = PARM_EXTRACT_PATH;
                        break;
                        
                    // After the destination directory, nextParm becomes PARM_NONE, so extraction
                    // takes exactly two values.
                    case PARM_EXTRACT_PATH:
                        tuncompress.setDestDir(parm);
                        println("Files will be extracted to: " 
                                    + tuncompress.getDestDir());                    
                        nextParm = PARM_NONE;
                        break;
                        
                    case PARM_VIEW_FILE:
                        tuncompress.setFilename(parm);
                        println("Viewing files contained in: " 
                                    + tuncompress.getFilename());
                        nextParm = PARM_NONE;
                        break;
                        
                    // Reached only for states with no value handler.
                    default:
                        println("System Error at parameter \"" 
                                                    + parm + "\".");
                                                    
                        return false;
                } // end switch
                
                continue;
            }
                    
            // a switch is only allowed where no value is expected:
            
            if (nextParm != PARM_NORMAL)
            {
                // i is at least 1 here, because the argument at index 0 is always taken as the
                // package type.
                println("Error: expected a value after \"" 
                                        + args[i-1] + "\".");
                return false;
            }
            
            // process switches:
            
            String sw = parm.substring(1);
            
            // Switch names are case-insensitive; -r, -args and -trace only set flags that are read
            // after parsing ends.
            if (sw.equalsIgnoreCase("r"))
            {
                println("Recursing subdirectories.");
                recurseSubdirs = true;
                continue;
            }
            else if (sw.equalsIgnoreCase("args"))
            {
                showArgs = true;
                continue;
            }
            else if (sw.equalsIgnoreCase("e0"))
            {
                // Each compression switch passes its own level number through setCompressionLevel;
                // these branches end by falling to the end of the loop, which has the same effect
                // as continue.
                if (!setCompressionLevel("no", 1))
                {
                    return false;
                }
            }
            else if (sw.equalsIgnoreCase("en"))
            {
                if (!setCompressionLevel("normal", 0))
                {
                    return false;
                }
            }
            else if (sw.equalsIgnoreCase("ex"))
            {
                if (!setCompressionLevel("maximum", 2))
                {
                    return false;
                }
            }
            else if (sw.equalsIgnoreCase("es"))
            {
                if (!setCompressionLevel("fastest", 3))
                {
                    return false;
                }
            }
            else if (sw.equalsIgnoreCase("c"))
            {            
                // The comment text is the next value, handled in PARM_COMMENT.
                nextParm = PARM_COMMENT;            
                continue;
            }
            else if (sw.equalsIgnoreCase("delete"))
            {           
                // setDeleteWhenDone returns false for package types that do not support deletion,
                // which makes the switch an error.
                if (!tcompress.setDeleteWhenDone(true))
                {
                    println("Error: -delete not valid with this "
                                            + "package type.");
                                            
                    return false;                        
                }
                else
                    println("Package file(s) will be deleted when done.");
                        
                continue;
            }
            else if (sw.equalsIgnoreCase("ff"))
            {
                // -ff and -ffx both start a new FTP forwarder with a fresh listener; -ffx also
                // sets extendedFTP so that the directory value is followed by the extra FTP
                // values.
                ftp = new TForwardFTP(new TPackageFtpListener());
                nextParm = PARM_FTP_DEST;
                continue;
            }
            else if (sw.equalsIgnoreCase("ffx"))
            {
                ftp = new TForwardFTP(new TPackageFtpListener());
                nextParm = PARM_FTP_DEST;
                extendedFTP = true;
                continue;
            }
            else if (sw.equalsIgnoreCase("fe"))
            {
                email = new TForwardEmail();
                nextParm = PARM_EMAIL_DEST;
                continue;
            }
            else if (sw.equalsIgnoreCase("trace"))
            {
                trace = true;
                continue;                
            }
            else
            {
                println("Error: invalid switch (\"" + parm + "\").");
                return false;
            }
        }
        
        // Catches arguments that end while a value is pending, such as "-package_zip" with no file
        // name; i equals args.length here, so the last argument is named in the message.
        if ( nextParm != PARM_NONE && nextParm != PARM_NORMAL)
        {
            println("Error: expected a value after \"" 
                                    + args[i-1] + "\".");
                                    
            return false;
        }
        
        return true;
    }


    /**
     * Example: "-en -en" passes because the second call asks for the level tcompress already
     * reports, but "-en -ex" fails because 2 differs from the level already set. tcompress may
     * also reject a level it does not support.
     */
    private boolean setCompressionLevel(String desc, int level)
    {
        if (    compressionOptionSpecified 
             && level != tcompress.getCompressionLevel()
           )
        {
            println("Error: multiple compression options specified");
            return false;
        }
        
        if (!tcompress.setCompressionLevel(level))
        {
            println("Error: compression level not supported.");
            return false;
        }
        
        // The message is printed only for the first accepted compression switch.
        if (!compressionOptionSpecified)
            println("Using " + desc + " compression.");
                
        compressionOptionSpecified = true;
        
        return true;
    }


    /**
     * Prints the version and the command syntax; run calls it only when no arguments are given.
     */
    private void show_usage()
    {
        println("\n         - TPackage " + majorVersion + "." + minorVersion +" -");
        println("(C) 1999-2002 Example Vendor");
        println("       All Rights Reserved.\n");
        println("Usage: TPackage <packaging opt> [switches] [< file> [< file> ...]]");
        println("       TPackage @parmfile.txt (reads parameters from <parmfile.txt>)\n");
        println("  <packaging> options (must be FIRST parameter):");
        println("  -package_zip <zip filename> = create zip file");
        println("  -package_jar <jar filename> = create jar file");
        println("  -package_none               = don't package files; send them as-is");
        println("  -extract <zip/jar filename> <destination dir> = extract all files");
        println("  -extract_no_overwrite <zip/jar filename> <destination dir> = extract files that don't already exist");
        println("  -extract_if_no_collisions <zip/jar filename> <destination dir> = extract files only if NONE ");
        println("     already exist. If any already exist, extract NONE of the files.");
        println("  -view    <zip/jar filename>                   = view file contents\n");
        println("  Packaging Switches:");
        println("  [-c <comment>]       = comment to be added to package file");
        println("  [-delete]            = delete package file when done");
        println("  [-e0 || -en || -ex]  = set package compression level: 0=none, n=normal, x=max");
        println("  [-ff <ftp address> <username> <password> <remote dir> ] = forward via FTP");
        println("  [-ffx <ftp address> <username> <password> <remote dir> [<port>] <passive|active> <stream|block|compressed> <FTP|TLS|SSL>] = forward via FTP with additional options");
        println("  [-fe <user list> <from> <subject> [@body] <email server>] = forward via email");
        println("  [-r]                 = recurse subdirectories");
        println("  [-args]              = print command line arguments");
        println("  [-trace]             = print trace messages");
        println("  < file> [< file> ...]  = file(s) to process.  Wildcards are supported.\n");
        println("Forwarding examples:");
        println("  -ff ftp.vendor.example auser secret /home/auser/stuff");
        println("  -ffx ftp.vendor.example auser secret /home/auser/stuff passive stream SSL");
        println("  -fe auser@client.example me@work.example \"This is the subject line\" mail.work.example");
        println("  -fe auser@client.example;buser@somewhere.example me@work.example \"This is the subject line\" \"@This is line #1 of the message body.\\nThis is line #2 of the message body.\" mail.work.example\n");
        println("File extraction examples:");
        println("  TPackage -extract foobar.zip c:\\mydir\\morestuff");
        println("  TPackage -extract myfile.jar c:\\stuff\n");
        println("Switches are not case-sensitive." );
        println("Multiple destinations (\"-ff\" and/or \"-fe\" options) may be specified." );
        println("When creating a parameter file (@parmfile.txt), each parameter must be" );
        println("on a separate line.  Blank lines are ignored.  Comment lines begin with");
        println("the \"#\" character.");
    }


    //---------------------------------------------
    // INTERNAL CLASS USED FOR EXTRACTING FILES:
    //---------------------------------------------

    private class myTUncompressZip extends TUncompressZip
    {
        /**
         * Extraction hook invoked per entry; the entry object is cast to ZipEntry, and slash is
         * inherited from TUncompressZip.
         */
        protected void startExtractFile(Object file, 
                                            String destDir)
        {
            ZipEntry ze = (ZipEntry)file;
            String filename = ze.getName();
            TPackage.this.print( destDir + slash + filename + " ... " );
        }
    
        /**
         * In view mode no size is printed. Otherwise a size below 1 while the inherited
         * m_doOverwrites flag is false is reported as a file left in place.
         */
        protected void endExtractFile(  Object file, String destDir, 
                                            long size)
        {
            if (this.getViewOnly())
                TPackage.this.println("OK" );
            else
                TPackage.this.println ("OK (" + size + " bytes)" 
                    + ((size < 1 && !m_doOverwrites) ? " [not overwritten]" : ""));
        }
    }


    /**
     * Passed to every TForwardFTP created by -ff or -ffx; all behaviour comes from TFtpListener.
     */
    private class TPackageFtpListener extends TFtpListener
    {
        // no overrides yet
    }

    //--------------------
    // PROTECTED METHODS
    //--------------------
    
    /**
     *  Output of information messages.
     */
    
    protected void print(String msg)
    {
        // Every message goes to the logger at info level, so what reaches the console depends on
        // the logging setup.
        log.info(msg);
    }


    protected void println(String msg)
    {
        // Adds the newline itself; the logger receives it as part of the message text.
        String newMsg = msg + "\n";
        print(newMsg);
    }


    /**
     * Only a backslash followed by n is converted, to a newline; every other backslash is kept as
     * is, including a trailing one. Example: "a\nb" typed as text becomes 'a', newline, 'b', while
     * "a\tb" stays unchanged.
     */
    public static String processEscapeCharacters(String s)
    {
        StringBuffer retVal = new StringBuffer();
        
        int sLength = s.length();
        
        for (int i=0; i<sLength; i++)
        {
            char c = s.charAt(i);
            
            if (c == '\\' && i != sLength-1)
            {
                char escChar = s.charAt(i+1);
                if (escChar == 'n')
                {
                    c = '\n';
                    i++; // skip next char
                }
            }
            retVal.append(c);
        }
        return retVal.toString();    
    }


    //------------------
    // MAIN METHOD:
    //------------------
    
    //
    // Main entry for file compression/decompression, package and forwarding.
    //
    
    public static void main( String[] args )
    {        
        // The process exits with run's status code, 0 on success.
        TPackage app = new TPackage();
        
        int retCode = app.run(args);
        
        System.exit(retCode);
    }
    
    /**
     * Applies only to zip packages. On the first input whose File equals the target (the
     * comparison is path-based, not canonical), it records the target's absolute path as the real
     * name and sends output to "<base>-conflicted.<ext>" in the same directory; for example,
     * out.zip becomes out-conflicted.zip. compressFiles later renames everything back.
     */
    private boolean checkTCompressNameExists()
	{		
		boolean conflictExists = false;
			
		if (tcompress instanceof TCompressZip )
		{
			File zippingDestFile = ((TCompressZip)tcompress).getFile();
			if (zippingDestFile != null)
			{
				for(TCompressFile tCompressFile: tFileList)
				{
					File compressingFile = tCompressFile.getFile();
					if (compressingFile.equals(zippingDestFile)){
						((TCompressZip)tcompress).setRealFileName(zippingDestFile.getAbsolutePath());
						String zipBaseName = FilenameUtils.getBaseName(zippingDestFile.getName());
						String zipExt = FilenameUtils.getExtension(zippingDestFile.getName());
						conflictExists = true;
						File changedAsZipFile = new File(zippingDestFile.getParent(),zipBaseName +"-conflicted."+zipExt);
						((TCompressZip)tcompress).setFilename(changedAsZipFile.getAbsolutePath());
						
						println("\nWARN: Zip TARGET name :" + zippingDestFile.getAbsolutePath()
							+ " is already exist as one of the compressing file and hence it is renamed  to : "
						 	+ changedAsZipFile.getAbsolutePath());
						 // One match is enough, since the target can clash with at most one
						 // distinct input path.
						 break;
					}
					
				}				
			}
		}		
		return  conflictExists;
	 }
}
