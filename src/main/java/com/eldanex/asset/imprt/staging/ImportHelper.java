package com.eldanex.asset.imprt.staging;

import com.eldanex.asset.imprt.FileData;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.MasterFile;
import com.eldanex.asset.imprt.UploadManifest;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.asset.imprt.util.ContentBean;
import com.eldanex.asset.imprt.util.ContentBeanFactory;
import com.eldanex.asset.imprt.util.ImportJobInfo;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.exception.ErrorCode;
import com.eldanex.common.internal.FilenameSanitizer;
import com.eldanex.common.util.FilePathBuilder;
import com.eldanex.common.utils.FilenameConflictUtils;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.manageddirectory.ManagedDirectory;
import com.eldanex.manageddirectory.services.ManagedDirectoryServices;
import com.eldanex.security.SecuritySession;
import com.weldero.job.DataType;
import com.weldero.job.Job;
import com.weldero.job.JobClass;
import com.weldero.job.JobContext;
import com.weldero.job.JobCriteria;
import com.weldero.job.JobParameter;
import com.weldero.job.JobRequest;
import com.weldero.job.services.JobServices;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.JDOMException;

public class ImportHelper
{
    public static final String MULTI_STAGE_ASSET_IMPORT_CONTENT_DIRECTORY = "content";

    private static final Log log = LogFactory.getLog(ImportHelper.class);

    /**
     * Creates a new import job.
     * 
     * @param securitySession
     *            security session for this user
     * @return ImportJob
     * @throws BaseTeamsException
     *             an exception
     */
    public static ImportJob createImportJob(SecuritySession securitySession) throws BaseTeamsException
    {
        AssetImportServices assetImportServices = AssetImportServices.getInstance();

        ImportJob importJob = assetImportServices.createImportJob(securitySession);
        String importXmlFilePath = getImportXmlFilePath(importJob);
        importJob.setImportXmlFilePath(importXmlFilePath);

        return importJob;
    }

    /**
     * Returns the import XML path to the staged content
     * 
     * @param importJob
     *            import job
     * @return String the import XML path
     */
    private static String getImportXmlFilePath(ImportJob importJob)
    {
        FilePathBuilder importXmlFilePath = new FilePathBuilder();
        importXmlFilePath.append(importJob.getRootContentDirectory());
        StringBuilder importFileName = new StringBuilder();
        // The XML file is named after the job id inside the job's root content directory; job 42
        // under /root gives /root/42.xml.
        importFileName.append(importJob.getImportJobId().asString());
        importFileName.append(".xml");
        importXmlFilePath.append(importFileName.toString());
        return importXmlFilePath.toString();
    }

    /**
     * Retrieves an import job
     * 
     * @param strImportJobId
     *            String representing an import job id
     * @param securitySession
     *            security session for this user
     * @return ImportJob
     * @throws BaseTeamsException
     *             an exception
     */
    public static ImportJob retrieveImportJob(String strImportJobId, SecuritySession securitySession) throws BaseTeamsException
    {
        // Long.valueOf throws NumberFormatException for a non-numeric id, and that is not turned
        // into a BaseTeamsException.
        Job job = JobServices.getInstance().retrieveJob(Long.valueOf(strImportJobId), new JobCriteria(), securitySession);
        // get ManagedDirectory for this job id
        ManagedDirectoryServices managedDirectoryServices = ManagedDirectoryServices.getInstance();
        ManagedDirectory managedDirectory = managedDirectoryServices.retrieveManagedDirectoryByJobId(job.getJobId(), securitySession);
        // A job with no managed directory is reported as a non-existent import job, because the
        // content root comes only from that directory.
        if (managedDirectory == null)
        {
            throw new BaseTeamsException(ErrorCode.IMPORT.ERROR_NON_EXISTENT_IMPORT_JOB);
        }

        ImportJob importJob = new ImportJob();
        importJob.setImportJobId(new TeamsNumberIdentifier(Long.valueOf(Long.parseLong(strImportJobId))));
        importJob.setRootContentDirectory(managedDirectory.getFullyQualifiedPath());
        String importXmlFilePath = getImportXmlFilePath(importJob);
        importJob.setImportXmlFilePath(importXmlFilePath);

        return importJob;
    }

    /**
     * Starts an asynch asset import process.
     * 
     * @param importJob
     *            an import job
     * @param jobName
     *            The name of the Job to start
     * @param jobType
     *            The job type of the Job to start
     * @param transferScheme
     *            the transfer scheme used to transfer the data from the user's client to the server
     * @param securitySession
     *            security session for this user
     * @return Long the media bank job id.
     * @throws BaseTeamsException
     *             an exception
     */
    public static Long startAssetProcess(ImportJob importJob, String jobName, String jobType, String transferScheme,
            SecuritySession securitySession) throws BaseTeamsException
    {
        Long jobId = null;
        try
        {
            // Create the job data map
            Map<String, Object> data = new HashMap<String, Object>();

            // Put in the import job
            data.put("importJob", importJob);

            // Generate JobContext
            JobContext jobContext = new JobContext();

            // Set in data
            jobContext.setData(data);

            JobRequest jobRequest = new JobRequest();
            // The import job id is passed both as the requested job id and as the "importJobId"
            // LONG parameter, so the started job can be looked up by that id.
            jobRequest.setJobId(importJob.getImportJobId().asLong());
            jobRequest.setInitiatorLoginId(securitySession.getLoginName());
            jobRequest.setJobName(jobName);
            jobRequest.setJobType(jobType);
            jobRequest.setJobContext(jobContext);
            jobRequest.setJobClass(JobClass.IMPORT);
            List<JobParameter> jobParameters = new ArrayList<JobParameter>();
            JobParameter jobParameter = new JobParameter();
            jobParameter.setKey("importJobId");
            jobParameter.setType(DataType.LONG);
            jobParameter.setValue(importJob.getImportJobId().asLong());
            jobParameters.add(jobParameter);
            jobRequest.setJobParameters(jobParameters);
            JobServices jobServices = JobServices.getInstance();
            jobId = jobServices.initiateJob(jobRequest, securitySession);

            ManagedDirectoryServices managedDirectoryServices = ManagedDirectoryServices.getInstance();

            // The managed directory is looked up by the returned jobId, so it must already be tied
            // to that id for the setters below to work.
            ManagedDirectory managedDirectory = managedDirectoryServices.retrieveManagedDirectoryByJobId(jobId, securitySession);
            managedDirectory.setJobId(jobId);
            // if 'http', this is hint that content is staged
            if ("HTTP".equalsIgnoreCase(transferScheme))
            {
                managedDirectory.setContentStaged(true);
            }
            managedDirectory.setTransferScheme(transferScheme);
            managedDirectoryServices.updateManagedDirectory(managedDirectory, securitySession);
        }
        catch (BaseTeamsException bte)
        {
            log.error(bte);
            throw new BaseTeamsException(ErrorCode.IMPORT.ERROR_CREATING_IMPORT_PROCESS);
        }

        return jobId;
    }

    /**
     * Sets up a directory for an asset's content. This directory is based off a sub-directory (first time indicator of directory to use) under the specified import
     * directory.
     * 
     * @param importJob
     *            import job
     * @param preferredName
     *            name of the sub-directory to use; if blank, the current time in milliseconds is used
     * @return File The asset's staging content directory
     * @throws BaseTeamsException
     *             an exception
     */
    public static File setupAssetContentStagingDirectory(ImportJob importJob, String preferredName) throws BaseTeamsException
    {
        String fileStagingSubDirectory = null;
        // A null, empty or whitespace-only name falls back to the current time in milliseconds,
        // e.g. "1700000000000". Two calls in the same millisecond get the same directory.
        if (preferredName != null && preferredName.trim().length() != 0)
            fileStagingSubDirectory = preferredName;
        else
            // default is based on current time in milliseconds
            fileStagingSubDirectory = String.valueOf(Calendar.getInstance().getTimeInMillis());
        File assetStagingDirectory = new File(importJob.getRootContentDirectory(), String.valueOf(fileStagingSubDirectory));
        // An existing directory is reused as is; only a failed mkdir of a missing one is an error.
        // mkdir does not create parent directories, so the job root must already exist.
        if (!assetStagingDirectory.exists())
        {
            boolean created = assetStagingDirectory.mkdir();
            if (!created)
            {
                log.error("Failed to create staging sub-directory " + fileStagingSubDirectory + " under import directory " + importJob.getRootContentDirectory());
                throw new BaseTeamsException(ErrorCode.IMPORT.ERROR_STAGING_CONTENT);
            }
        }

        return assetStagingDirectory;
    }

    /**
     * Stages a file from an InputStream into the specified directory.
     * 
     * @param inputStream
     *            a piece of an input stream
     * @param assetStagingDirectory
     *            Where to stage the file
     * @param fileName
     *            The name of the file
     * @throws BaseTeamsException
     *             an exception
     */
    public static void stageFile(InputStream inputStream, File assetStagingDirectory, String fileName) throws BaseTeamsException
    {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        int chunkSize = 1024 * 4;
        byte[] b = new byte[chunkSize];
        int bytesRead = 0;

        // The name is sanitized first and then checked for path traversal, so the file can only be
        // created directly inside assetStagingDirectory.
        String sanitizedFileName = FilenameSanitizer.getInstance().sanitize(fileName);
        FilenameConflictUtils.validateFilenameForPathTraversal(sanitizedFileName);
        File targetFile = new File(assetStagingDirectory, sanitizedFileName);

        try
        {
            // An existing file with the same sanitized name is truncated and overwritten.
            bos = new BufferedOutputStream(new FileOutputStream(targetFile));
            bis = new BufferedInputStream(inputStream);

            // Copying goes in 4096-byte chunks until read returns -1; only the bytesRead bytes of
            // each chunk are written, so a short final read adds no stale data.
            bytesRead = bis.read(b);
            while (bytesRead != -1)
            {
                bos.write(b, 0, bytesRead);

                bytesRead = bis.read(b);
            }
        }
        catch (IOException th)
        {
            log.error(th);
            throw new BaseTeamsException(ErrorCode.IMPORT.ERROR_STAGING_CONTENT, "Error writing file : " + targetFile);
        }
        finally
        {
            // clean up streams
            if (bis != null)
            {
                try
                {
                    bis.close();
                }
                catch (Exception ex)
                {
                    log.warn(ex);
                }
            }
            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (Exception ex)
                {
                    log.warn(ex);
                }
            }
        }
    }

    /**
     * Generate upload manifest xml file. The file is stored in a sub directory defined by const MULTI_STAGE_ASSET_IMPORT_CONTENT_DIRECTORY
     * 
     * @param importJob
     *            An import job
     * @param uploadManifest
     *            the upload info
     * @return the actual file
     * @throws BaseTeamsException
     *             an exception
     */
    public static File generateManifestFile(ImportJob importJob, UploadManifest uploadManifest) throws BaseTeamsException
    {
        MasterFile[] masterFiles = uploadManifest.getMasterFiles();
        FileData fileData = null;
        PrintWriter writer = null;
        File manifestFile = null;

        try
        {
            // The manifest always goes into the fixed "content" sub-directory of the job root, so
            // a second call for the same job reuses that directory and overwrites manifest.xml.
            File assetDir = setupAssetContentStagingDirectory(importJob, MULTI_STAGE_ASSET_IMPORT_CONTENT_DIRECTORY);
            // Start and write manifest file
            manifestFile = new File(assetDir, "manifest.xml");
            // The writer is opened with UTF-8 to match the encoding declared in the XML prolog
            // written below.
            writer = new PrintWriter(manifestFile, "UTF-8");

            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + "<!DOCTYPE UPLOAD_MANIFEST [\n"
                    + "<!ELEMENT UPLOAD_MANIFEST (JOB_INFO?, ASSETDATA+)>\n");
            writer.write("<!ELEMENT JOB_INFO (JOB_PROPERTY+)>\n" + "<!ELEMENT JOB_PROPERTY (#PCDATA)>\n"
                    + "<!ATTLIST JOB_PROPERTY NAME CDATA #REQUIRED>\n");
            writer.write("<!ELEMENT ASSETDATA (MASTERFILE, SUBFILES*, IMAGEPREVIEW?, APPLEDOUBLE?, METADATA?)>\n"
                    + "<!ELEMENT MASTERFILE (FILEDATA)>\n" + "<!ELEMENT APPLEDOUBLE (FILEDATA)>\n"
                    + "<!ELEMENT SUBFILES (FILEDATA+)>\n" + "<!ELEMENT IMAGEPREVIEW (FILEDATA+)>\n");
            writer.write("<!ATTLIST ASSETDATA\n" + "UOI_ID CDATA #IMPLIED\n" + "PROPERTY_TEMPLATE_ID CDATA #IMPLIED\n" + ">\n");
            writer.write("<!ELEMENT FILEDATA EMPTY>\n" + "<!ATTLIST FILEDATA\n" + "FILEPATH CDATA #REQUIRED\n" + "MIMETYPE CDATA #IMPLIED\n"
                    + "FILEATTR CDATA #IMPLIED\n" + "NAME CDATA #IMPLIED\n" + ">\n");

            writer.write("<!ELEMENT METADATA (#PCDATA)>\n"
                    + "<!ATTLIST METADATA\n" + "TABLE_NAME CDATA #REQUIRED\n" + "COLUMN_NAME CDATA #REQUIRED\n" + "VALUE CDATA #REQUIRED\n" + ">\n");

            writer.write("]>\n");
            writer.write("<UPLOAD_MANIFEST>\n");

            if (masterFiles == null || masterFiles.length <= 0)
            {
                // The DTD declares ASSETDATA+, so an empty manifest still gets one ASSETDATA
                // element to keep at least one present.
                writer.write("<ASSETDATA>\n</ASSETDATA>\n");
            }
            else
            {
                for (MasterFile mf : masterFiles)
                {
                    // write ASSETDATA
                    writer.write("<ASSETDATA ");
                    // Attributes are written only when non-blank, so a blank UOI_ID is left out
                    // rather than written as an empty string, which is the same blank test
                    // isValidManifest applies.
                    if (StringUtils.isNotBlank(mf.getUoiId()))
                        writer.append("UOI_ID=\"" + encodeValue(mf.getUoiId()) + "\" ");
                    if (StringUtils.isNotBlank(mf.getPropertyTemplateId()))
                        writer.append("PROPERTY_TEMPLATE_ID=\"" + encodeValue(mf.getPropertyTemplateId()) + "\"");
                    writer.write(">\n");

                    // write MASTERFILE
                    fileData = mf.getFile();
                    if (fileData != null)
                    {
                        writer.write("<MASTERFILE>\n");
                        writeFileData(writer, fileData);
                        writer.write("</MASTERFILE>\n");

                    }

                    // write SUBFILES
                    FileData[] subFiles = mf.getSubFiles();
                    if (subFiles != null && subFiles.length > 0)
                    {
                        for (FileData subFile : subFiles)
                        {
                            // Each sub-file gets its own SUBFILES wrapper; the DTD allows
                            // SUBFILES* with FILEDATA+, so one wrapper per file stays within it.
                            writer.write("<SUBFILES>\n");
                            writeFileData(writer, subFile);
                            writer.write("</SUBFILES>\n");
                        }
                    }

                    // write IMAGEPREVIEW
                    FileData thumbNail = mf.getPreview();
                    if (thumbNail != null)
                    {
                        writer.write("<IMAGEPREVIEW>\n");
                        writeFileData(writer, thumbNail);
                        writer.write("</IMAGEPREVIEW>\n");
                    }

                    // write APPLEDOUBLE
                    FileData appleFile = mf.getAppleDouble();
                    if (appleFile != null)
                    {
                        writer.write("<APPLEDOUBLE>\n");
                        writeFileData(writer, appleFile);
                        writer.write("</APPLEDOUBLE>\n");
                    }
                    // write </ASSETDATA>
                    writer.write("</ASSETDATA>\n");
                }
            }

            // close manifest file
            writer.write("</UPLOAD_MANIFEST>");
            // An error from PrintWriter.write is not thrown, so flush is done inside the try
            // before close in the finally block.
            writer.flush();
        }
        catch (Exception ex)
        {
            // manifestFile is still null if creating the directory failed, so the log message
            // guards against that case.
            log.error("Error generating Manifest file : " + (manifestFile != null ? manifestFile.getAbsolutePath() : null), ex);
            throw new BaseTeamsException(ErrorCode.IMPORT.ERROR_GENERATING_MANIFEST);
        }
        finally
        {
            // clean up
            if (writer != null)
            {
                writer.close();
            }
        }

        return manifestFile;
    }

    /**
     * A rule :
     * <p>
     * Upload Manifest XML's can not have a combination of both ASSETDATA elements with UOI_ID attributes set and ASSETDATA elements without UOI_ID attributes
     * </p>
     * <p>
     * All ASSETDATA elements must contain UOI_ID attributes or none at all
     * </p>
     * 
     * @param uploadManifest
     *            the upload info
     * @return true if the manifest follows the rule
     */
    public static boolean isValidManifest(UploadManifest uploadManifest)
    {
        // rule: All ASSETDATA elements must contain UOI_ID attributes or none at all
        boolean isValid = true;

        // A null manifest, or one with no master files, counts as valid because there is nothing
        // to mix. A non-null manifest whose getMasterFiles() returns null is not guarded here.
        if (uploadManifest != null && uploadManifest.getMasterFiles().length > 0)
        {
            MasterFile[] masterFiles = uploadManifest.getMasterFiles();
            boolean isUoiIdBlank = StringUtils.isBlank(masterFiles[0].getUoiId());

            // The loop starts at index 1 because the first master file sets the blank/non-blank
            // pattern that every later file must match.
            for (int i = 1; i < masterFiles.length; i++)
            {
                // if value^newValue is true, the uoiId presence of this asset differs from the first asset's
                if (isUoiIdBlank ^ StringUtils.isBlank(masterFiles[i].getUoiId()))
                {
                    isValid = false;
                    break;
                }
            }

        }

        return isValid;
    }

    /**
     * Generate content bean info
     * 
     * @param importJob
     *            An import job
     * @param manifestFile
     *            The manifest file
     * @param assetStagingDirectory
     *            the asset's staging directory
     * @param securitySession
     *            security session for this user
     * @return List of bad files from the content beans
     * @throws BaseTeamsException
     *             an exception
     */
    @SuppressWarnings("rawtypes")
    public static List generateContentInfo(ImportJob importJob, File manifestFile, File assetStagingDirectory, SecuritySession securitySession)
            throws BaseTeamsException
    {
        List badFiles = null;

        BaseTeamsException bte = null;
        IOException ioe = null;
        JDOMException jdomException = null;
        ContentBean contentBean = null;

        String jobIdString = importJob.getImportJobId().asString();

        // Create Import Job Info instance
        ImportJobInfo jobInfo = new ImportJobInfo();

        String workingAreaString = importJob.getRootContentDirectory();

        try
        {
            File jobWorkingDirectory = new File(workingAreaString);
            jobInfo.setJobId(jobIdString);
            // Both the working directory and the job id file name are checked for path traversal
            // before the XML path is built from them.
            File xmlFile = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(jobWorkingDirectory), FilenameConflictUtils.validateFilenameForPathTraversal(jobIdString) + ".xml"); 
            jobInfo.setLocalWorkingArea(jobWorkingDirectory.getAbsolutePath());
            jobInfo.setLocalXmlFile(xmlFile.getAbsolutePath());
            // Local and server XML paths are the same absolute path because staging and import
            // both run on this server.
            jobInfo.setServerXmlFile(xmlFile.getAbsolutePath());
            jobInfo.setServerDelimiter(File.separator);

            jobInfo.setUploadManifestFile(manifestFile);
            jobInfo.setAssetDirectory(assetStagingDirectory);

            ImportXMLInfoSetCreator xmlInfoSetCreator = new ImportXMLInfoSetCreator(jobInfo, securitySession.getUserId().asString());
            log.debug("Updating content...");

            contentBean = new ContentBeanFactory().buildContentBeanFromXml(jobInfo.getAssetDirectory(), manifestFile);
            badFiles = xmlInfoSetCreator.updateContent(contentBean);

        }
        catch (IOException ioex)
        {
            log.error(ioex);
            ioe = ioex;
        }
        catch (BaseTeamsException baseTeamsException)
        {
            log.error(baseTeamsException);
            bte = baseTeamsException;
        }
        catch (JDOMException jde)
        {
            log.error(jde);
            jdomException = jde;
        }

        if (ioe != null || bte != null || jdomException != null)
        {
            throw new BaseTeamsException(ErrorCode.IMPORT.ERROR_CREATING_XML_CONTENT_INFO_SET);
        }

        log.debug("Content updated.");

        // This may be null if updateContent returns null; the list is raw because the element type
        // is not fixed here.
        return badFiles;
    }

    private static void writeFileData(PrintWriter writer, FileData fileData)
    {
        writer.write("<FILEDATA FILEPATH=\"");

        // FILEPATH is required by the DTD and is always written; a null file name becomes an empty
        // value through encodeValue.
        writer.write(encodeValue(fileData.getFileName()));
        writer.write("\"");

        String mimeType = fileData.getMimeType();
        // MIMETYPE is left out when null or empty, while FILEATTR is left out only when null, so
        // an empty attribute is still written as FILEATTR="".
        if (mimeType != null && !mimeType.isEmpty())
        {
            writer.write(" MIMETYPE=\"");
            writer.write(encodeValue(mimeType));
            writer.write("\"");
        }

        if (fileData.getAttribute() != null)
        {
            writer.write(" FILEATTR=\"");
            writer.write(encodeValue(fileData.getAttribute()));
            writer.write("\"");
        }
        writer.write("/>\n");
    }

    /**
     * Normalizes a string so it can be stored as an XML attribute value.
     * <p>
     * A value of null will be converted to a String with zero length.
     * </p>
     * 
     * @param value
     *            the value to encode
     * @return the encoded value
     */
    private static String encodeValue(String value)
    {
        String ret = value == null ? "" : value;

        // Ampersands are replaced first so the entities added by the later replacements are not
        // escaped a second time; "a<b&c" becomes "a&lt;b&amp;c", not "a&amp;lt;b&amp;c".
        ret = StringUtils.replace(ret, "&", "&amp;");
        ret = StringUtils.replace(ret, "'", "&apos;");
        ret = StringUtils.replace(ret, "\"", "&quot;");

        ret = StringUtils.replace(ret, "<", "&lt;");
        ret = StringUtils.replace(ret, ">", "&gt;");

        return ret;
    }

}
