/*
 * Drives transcode jobs on a remote transcode server through its SOAP ports: it submits a workflow
 * job built from a request, reads the job's state, and afterwards pulls back the generated
 * keyframes, the proxy file and media metadata. The ports live in static fields that
 * getVantageServices fills from the first usable host in the TRANSCODE_HOST preference. The
 * retrying methods rebuild these ports when the port they check is null, and null a port after a
 * failure so that their next attempt, up to five in all, reconnects. Job results travel through
 * CacheManager: retrieveTranscodeJobData stores the job's contents, media items and label
 * parameters under a category named by the job id. The extract methods read these entries from the
 * cache, fetch them first on a miss, and drop the category afterwards when they did the fetch. On
 * Unix hosts, backslash UNC paths reported by the server are rewritten to local paths using
 * configured working-area preferences.
 */
package com.eldanex.video.transcode.helper;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.content.FileExtension;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.VideoTextTrack;
import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import net.telestream.mdml.TimeValue;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tempuri.IContent;
import org.tempuri.IDomain;
import org.tempuri.IFile;
import org.tempuri.IItem;
import org.tempuri.IJobSession;
import org.tempuri.IWorkflow;
import org.tempuri.IWorkflowJob;
import org.tempuri.IWorkflowSubmit;
import org.tempuri.SdkService;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sdk.vantage.telestream._2010._07.ArrayOfCategoryType;
import sdk.vantage.telestream._2010._07.ArrayOfContentType;
import sdk.vantage.telestream._2010._07.ArrayOfItem;
import sdk.vantage.telestream._2010._07.ArrayOfItemType;
import sdk.vantage.telestream._2010._07.ArrayOfParameter;
import sdk.vantage.telestream._2010._07.ArrayOfSessionType;
import sdk.vantage.telestream._2010._07.ArrayOfWorkflowType;
import sdk.vantage.telestream._2010._07.CategoryType;
import sdk.vantage.telestream._2010._07.File;
import sdk.vantage.telestream._2010._07.Item;
import sdk.vantage.telestream._2010._07.ItemType;
import sdk.vantage.telestream._2010._07.JobSessionState;
import sdk.vantage.telestream._2010._07.JobType;
import sdk.vantage.telestream._2010._07.Label;
import sdk.vantage.telestream._2010._07.Manifest;
import sdk.vantage.telestream._2010._07.ManifestList;
import sdk.vantage.telestream._2010._07.Media;
import sdk.vantage.telestream._2010._07.Operation;
import sdk.vantage.telestream._2010._07.Parameter;
import sdk.vantage.telestream._2010._07.SessionType;
import sdk.vantage.telestream._2010._07.Summary;
import sdk.vantage.telestream._2010._07.UniqueListOfFileuZpbrClh;
import sdk.vantage.telestream._2010._07.UriField;
import sdk.vantage.telestream._2010._07.WorkflowType;

/**
 * Holds only static members, so callers use it without an instance and all of them share the port
 * fields below.
 */
public class VantageTranscodeHelper
{
    private static final Log log = LogFactory.getLog(VantageTranscodeHelper.class);

    /**
     * Attempt limit for every retrying method. It is copied into MAX_RETRY_COUNT, which the loops
     * read. Attempts are counted from 1, there is no pause between tries, and the failure on
     * attempt 5 is wrapped and thrown.
     */
    private static final int                   TOTAL_RETRY_COUNT     = 5;
    /**
     * Last segment of the otmmuid value sent with every job, placed after the job instance id and
     * the login name.
     */
    private static final String                SERVER_TYPE           = "vantage";
    /**
     * Qualified service name passed, with a null WSDL location, to SdkService; the endpoint
     * address of each port is then set from the configured host.
     */
    private static final QName                 QNAME_SDK             = new QName("http://tempuri.org/", "SdkService");         // $NON-NLS-1$ $NON-NLS-2$
    /**
     * Separators used when getErrorDetailsForJob appends one line per failed session.
     */
    private static String                      NEW_LINE              = "\n";
    private static String                      SPACE                 = " ";
    /**
     * Port proxies, one per service path (/Workflow, /Job, /Submit, /Content, /File, /Item,
     * /Domain, /Session). They are static, so every caller shares them. A null value is the signal
     * the callers use to rebuild the whole set through getVantageServices.
     */
    private static IWorkflow                   workflow              = null;
    private static IWorkflowJob                job                   = null;
    private static IWorkflowSubmit             workflowSubmit        = null;
    private static IContent                    content               = null;
    private static IFile                       file                  = null;
    private static IItem                       item                  = null;
    private static IDomain                     domain                = null;
    private static IJobSession                 session               = null;

    private static int MAX_RETRY_COUNT = TOTAL_RETRY_COUNT;

    private static void getVantageServices() throws BaseTeamsException
    {
        String server = null;
        if(getServers() == null && getServers().isEmpty())
        {
            throw new BaseTeamsException("INVALID.TRANSCODE.SERVER.CONFIG",
                    "Transcode server is not configured properly");            
        }
        // getServers reads and splits the preference again on each call, so the host list is
        // fetched afresh for every index checked.
        for(int i=0; i< getServers().size(); i++)
        {
            try
            {
                server = getServers().get(i);
                if (server.endsWith("/"))
                    server = server.substring(0, server.length() - 1);

                SdkService vantageSdk = null;
                vantageSdk = new SdkService(null, QNAME_SDK);

                // Each port's request context gets the standard BindingProvider endpoint-address
                // key. This points the proxy at the chosen host plus the service path; without it,
                // the address in the generated client would be used.
                workflow = vantageSdk.getWorkflow();
                ((BindingProvider) workflow).getRequestContext().put("javax.xml.ws.service.endpoint.address", server + "/Workflow");

                job = vantageSdk.getJob();
                ((BindingProvider) job).getRequestContext().put("javax.xml.ws.service.endpoint.address", server + "/Job");

                workflowSubmit = vantageSdk.getSubmit();
                ((BindingProvider) workflowSubmit).getRequestContext().put("javax.xml.ws.service.endpoint.address", server + "/Submit");

                content = vantageSdk.getContent();
                ((BindingProvider) content).getRequestContext().put("javax.xml.ws.service.endpoint.address", server + "/Content");

                file = vantageSdk.getFile();
                ((BindingProvider) file).getRequestContext().put("javax.xml.ws.service.endpoint.address", server + "/File");

                item = vantageSdk.getItem();
                ((BindingProvider) item).getRequestContext().put("javax.xml.ws.service.endpoint.address", server + "/Item"); // $NON-NLS-1$ $NON-NLS-2$

                domain = vantageSdk.getDomain();
                ((BindingProvider) domain).getRequestContext().put("javax.xml.ws.service.endpoint.address", server + "/Domain");

                session = vantageSdk.getSession();
                ((BindingProvider) session).getRequestContext().put("javax.xml.ws.service.endpoint.address", server + "/Session");
                // The first host where every port was set up wins; later hosts serve only as
                // fallbacks.
                break;
            }catch (Exception e)
            {
                // Only the failure on the final host is fatal; earlier failures are logged and the
                // loop moves to the next host.
                if(i ==(getServers().size() - 1))
                {
                    throw new BaseTeamsException("UNABLE.TO.COMMUNICATE.WITH.SERVER",
                            "Communicating with transcode server failed", e);
                }
                log.error("Unable communicating with trancode server" + e);
            }
        }        
    }

    /**
     * Submits one job and returns the id the server assigns to it. The workflow named by the
     * preference keyed on the transcoder name is looked up in the request's category, and its item
     * requirements are fetched. The original media item gets the first source file, and the
     * request label's parameters are filled from the request. The edited requirements are then
     * submitted, with outputFileName as the last argument of submitItems. Any exception in an
     * attempt clears workflow so the next attempt rebuilds every port; the fifth failure is
     * wrapped and thrown.
     */
    public static String submitTranscodeJob(VantageSubmitRequest request) throws BaseTeamsException
    {
        String jobId = null;
        // The preference value under VIDEO/TRANSCODE whose key is the transcoder name. It must
        // match a workflow name exactly, because the cached map is a HashMap keyed by the server's
        // workflow names.
        String workflowName = Preferences.getPreference("VIDEO", "TRANSCODE", request.getTranscoderName());
        String workflowId = null;
        String outputFileName = null;
        ArrayOfItem requirements = null;

        // Attempts run from 1 through MAX_RETRY_COUNT with no pause between them; the break after
        // a successful submit leaves the loop.
        for(int i= 1; i<= MAX_RETRY_COUNT; i++)
        {
            try
            {
                // Only workflow is checked, but getVantageServices replaces all ports, including
                // the submit and domain ports used further on.
                if(workflow == null)
                {
                    getVantageServices();
                }

                // Resolution goes through the cached category map. A domain call is made only on
                // first use, or after an earlier miss dropped the cache.
                workflowId = getWorkflowIdFromCategoryByName(workflowName, request.getCategory()).getIdentifier();                        
                if(log.isDebugEnabled())
                {
                    log.debug("Retrieving requirements for the workflow '"+workflowName+"' with id:"+workflowId+" from the category:"+request.getCategory());
                }

                // The returned items are the template for the job: they are edited in place below,
                // and this same object is what gets submitted.
                requirements = workflow.getWorkflowItemRequirements(workflowId);

                Label otmmLabel = null;
                // Labels are matched against the REQUEST_LABEL preference and other items against
                // the ORIGINAL_MEDIA preference, both ignoring case. If several labels match, the
                // last one seen is used.
                for(Item item : requirements.getItems())
                {
                    if(item instanceof Label)
                    {
                        Label l = (Label) item;
                        if(l.getName().equalsIgnoreCase(getVantageRequestLabel()))
                        {
                            otmmLabel = l;
                        }
                    }
                    else
                    {
                        if(item.getName().equalsIgnoreCase(getVantageOriginalMedia()))
                        {
                            // Only the first source file is attached; any further entries in
                            // getSrcFiles are not sent to the server.
                            UniqueListOfFileuZpbrClh files = new UniqueListOfFileuZpbrClh();
                            File original = new File();
                            
                            ArrayOfstring stringValues = new ArrayOfstring();
                            stringValues.getStrings().add(request.getSrcFiles().get(0));                            
                            
                            UriField uri = new UriField();
                            uri.setText(stringValues);
                            original.setLocation(uri);
                            files.getFiles().add(original);
                            item.setFiles(files);
                        }
                    }
                }

                // Parameters are matched by name, ignoring case. Parameters not handled below keep
                // whatever value the workflow supplied.
                ArrayOfParameter labelParams = otmmLabel.getParameters();

                for(Parameter param : labelParams.getParameters())
                {
                    // The uid joins the job instance id, the login name and SERVER_TYPE with the
                    // literal delimiter. For example, "42" and "user1" give
                    // "42__otmm.reserved__user1__otmm.reserved__" followed by SERVER_TYPE.
                    if(param.getName().equalsIgnoreCase("otmmuid"))
                    {
                        ArrayOfstring stringValues = new ArrayOfstring();
                        StringBuffer otmmUid = new StringBuffer(request.getJobInstanceId()).append("__otmm.reserved__").append(
                                request.getOtmmLoginName()).append("__otmm.reserved__").append(SERVER_TYPE);
                        stringValues.getStrings().add(otmmUid.toString());
                        param.setText(stringValues);
                    }
                    else if(param.getName().equalsIgnoreCase("TargetPath"))
                    {
                        ArrayOfstring stringValues = new ArrayOfstring();
                        // Each job writes into its own folder named by the job instance id, joined
                        // with a backslash. For example, \\srv\out and 42 give \\srv\out\42.
                        String targetPath = request.getTargetPath()+"\\"+request.getJobInstanceId();
                        stringValues.getStrings().add(targetPath);
                        param.setText(stringValues);
                        log.debug("TargetPath set for the job:"+targetPath);
                    }
                    else if(param.getName().equalsIgnoreCase("starttimecode"))
                    {
                        // A blank optional value leaves the parameter untouched, so the workflow's
                        // own value stays in effect. The same rule holds for endtimecode,
                        // framerate and the proxy and keyframe size parameters.
                        if(!StringUtils.isNotBlank(request.getStartTimeCode())) continue;
                        ArrayOfstring stringValues = new ArrayOfstring();
                        stringValues.getStrings().add(request.getStartTimeCode());
                        param.setText(stringValues);
                        log.debug("StartTimeCode passed for the job:"+request.getStartTimeCode());
                    }
                    else if(param.getName().equalsIgnoreCase("endtimecode"))
                    {
                        if(!StringUtils.isNotBlank(request.getEndTimeCode())) continue;
                        ArrayOfstring stringValues = new ArrayOfstring();
                        stringValues.getStrings().add(request.getEndTimeCode());
                        param.setText(stringValues);
                        log.debug("EndTimeCode passed for the job:"+request.getEndTimeCode());
                    }
                    else if(param.getName().equalsIgnoreCase("outputfilename"))
                    {      
                        // A clip needs both a start and an end timecode. Only then is the
                        // requested name sent whole; otherwise its extension is stripped, so
                        // "movie.mov" becomes "movie".
                        boolean isClip = false;
                        ArrayOfstring stringValues = new ArrayOfstring();
                        // The empty list is attached before it is filled. The parameter keeps this
                        // same list object, so the value added below is what gets sent.
                        param.setText(stringValues);
                        
                        // outputFileName keeps the full name, extension included, and is what
                        // submitItems receives, even when the parameter holds only the base name.
                        outputFileName = request.getOutputFileName();
                        if(StringUtils.isNotBlank(outputFileName))
                        {
                            if(StringUtils.isNotBlank(request.getStartTimeCode()) && StringUtils.isNotBlank(request.getEndTimeCode()))
                            {
                                isClip = true;
                            }                            
                            stringValues.getStrings().add(isClip ? outputFileName : FilenameUtils.getBaseName(request.getOutputFileName()));
                            log.debug("Target files will be generated with a base name:"+ FilenameUtils.getBaseName(request.getOutputFileName()));
                        }
                        else
                        {
                            String srcFile = request.getSrcFiles().get(0);
                            // On Unix the UNC working-path prefix is swapped for the local path
                            // and backslashes become slashes. java.io.File there splits names only
                            // on '/', so without this getName would return the whole backslash
                            // path.
                            if(SystemProperty.isUnixEnv())
                            {
                                srcFile = StringUtils.replaceOnce(srcFile, getUnixVideoWorkingPath(), getUnixVideoWorkingPathAbsolute());
                                srcFile = srcFile.replace("\\", "/");
                            }
                            java.io.File srcFileLocation = new java.io.File(srcFile);
                            outputFileName = srcFileLocation.getName();
                            stringValues.getStrings().add(FilenameUtils.getBaseName(outputFileName));
                            log.debug("Target files will be generated with a base name:"+ FilenameUtils.getBaseName(outputFileName));                            
                        }
                    }
                    else if(param.getName().equalsIgnoreCase("framerate"))
                    {
                        if(!StringUtils.isNotBlank(request.getFrameRate())) continue;
                        ArrayOfstring stringValues = new ArrayOfstring();
                        stringValues.getStrings().add(request.getFrameRate());
                        param.setText(stringValues);
                        log.debug("FrameRate passed for the job:"+request.getFrameRate());                        
                    }
                    else if(param.getName().equalsIgnoreCase("Proxy Aspect Height"))
                    {
                        if(!StringUtils.isNotBlank(request.getProxyframeHeight())) continue;
                        ArrayOfstring stringValues = new ArrayOfstring();
                        stringValues.getStrings().add(request.getProxyframeHeight());
                        param.setText(stringValues);
                        log.debug("Proxy Frame Height passed for the job:"+request.getProxyframeHeight());
                    }
                    else if(param.getName().equalsIgnoreCase("Proxy Aspect Width"))
                    {
                        if(!StringUtils.isNotBlank(request.getProxyframeWidth())) continue;
                        ArrayOfstring stringValues = new ArrayOfstring();
                        stringValues.getStrings().add(request.getProxyframeWidth());
                        param.setText(stringValues);
                        log.debug("Proxy Frame Width passed for the job:"+request.getProxyframeWidth());
                    }
                    else if(param.getName().equalsIgnoreCase("KeyFrame Height"))
                    {
                        if(!StringUtils.isNotBlank(request.getKeyframeHeight())) continue;
                        ArrayOfstring stringValues = new ArrayOfstring();
                        stringValues.getStrings().add(request.getKeyframeHeight());
                        param.setText(stringValues);
                        log.debug("KeyFrame Height passed for the job:"+request.getKeyframeHeight());                                                
                    }
                    else if(param.getName().equalsIgnoreCase("KeyFrame Width"))
                    {
                        if(!StringUtils.isNotBlank(request.getKeyframeWidth())) continue;
                        ArrayOfstring stringValues = new ArrayOfstring();
                        stringValues.getStrings().add(request.getKeyframeWidth());
                        param.setText(stringValues);
                        log.debug("KeyFrame width passed for the job:"+request.getKeyframeWidth());
                    }
                }

                log.trace("Submit job for the workflow with id:"+ workflowId);
                // outputFileName stays null here when the label has no outputfilename parameter
                // and no earlier attempt set it.
                jobId = workflowSubmit.submitItems(workflowId, null, requirements, outputFileName); 
                break;
            }
            catch (Exception e)
            {
                if(i == MAX_RETRY_COUNT)
                {
                    throw new BaseTeamsException("Unable to submit job to transcode server",
                            "Submitting job to server failed for the job instance:"+request.getJobInstanceId(), e);
                }
                // Clearing workflow makes the next attempt call getVantageServices again. Every
                // attempt also fetches the requirements again, so edits made by a failed attempt
                // are not reused.
                workflow = null;
                log.warn("Retry submitting job to transcode server count :"+i);
            }            
        }
        return jobId;
    }
    
    /**
     * Returns the whole WorkflowType for an exact category and workflow name, using a two-level
     * map cached under VANTAGE_TRANSCODE/VANTAGE_CATEGORIES; the map is built from
     * domain.getCategories() when it is absent. A missing category or workflow drops the cached
     * map before throwing. The next call then reads the categories from the server again and picks
     * up any workflows added there since.
     */
    private static WorkflowType getWorkflowIdFromCategoryByName(String workFlowName, String category) throws BaseTeamsException
    {
        WorkflowType wfType = null;
        Map<String, Map<String,WorkflowType>> workflowsByCategory = 
            (Map<String, Map<String,WorkflowType>>)CacheManager.getInstance().getCachedObject("VANTAGE_TRANSCODE", 
                    "VANTAGE_CATEGORIES");
        
        if(workflowsByCategory == null)
        {
            log.trace("Retrieving workflow categories from server");

            if(domain == null)
            {
                getVantageServices();
            }

            try
            {                
                ArrayOfCategoryType workflowCategories  =  domain.getCategories();

                if(workflowCategories != null && workflowCategories.getCategoryTypes() != null)
                {
                    List<CategoryType> categoryTypes = workflowCategories.getCategoryTypes();
                    if(!categoryTypes.isEmpty())
                    {
                        workflowsByCategory = new HashMap<String, Map<String,WorkflowType>>();
                        
                        for(CategoryType wCategory : categoryTypes)
                        {
                            String categoryName = wCategory.getName();
                            ArrayOfWorkflowType workflows = wCategory.getWorkflows();
                            // Categories with no workflows get no entry, so a lookup for one of
                            // them fails below as a missing category.
                            if(workflows == null || workflows.getWorkflowTypes() == null) continue;
                            List<WorkflowType> wfTypes = workflows.getWorkflowTypes();
                            if(wfTypes.isEmpty()) continue;
                            Map<String, WorkflowType> workflowsByName = new HashMap<String, WorkflowType>();
                            for(WorkflowType wType : wfTypes)
                            {
                                // When a category holds duplicate workflow names, the last one
                                // returned is kept. A repeated category name likewise replaces the
                                // earlier category's map.
                                workflowsByName.put(wType.getName(), wType);
                            }
                            workflowsByCategory.put(categoryName, workflowsByName);
                        }
                    }
                }
            }
            catch (Exception e) 
            {
                throw new BaseTeamsException("Unable to retrieve Vantage Workflow Categories",
                        "Error while retreiving the vantage workflow category:"+category, e);
            }
            
            // The map is cached only after the build finishes; an exception above leaves the cache
            // unset for the next call.
            CacheManager.getInstance().setCachedObject("VANTAGE_TRANSCODE", 
                    "VANTAGE_CATEGORIES", workflowsByCategory);            
        }
        Map<String, WorkflowType> categoryWorkflows = workflowsByCategory.get(category);
        if(categoryWorkflows == null)
        {
            CacheManager.getInstance().removeCachedObject("VANTAGE_TRANSCODE", "VANTAGE_CATEGORIES");
            throw new BaseTeamsException("Unable to retrieve required Workflow from category:"+category,
                    "Transcode server is not configured properly. The category doesn't contain any workflows.");
        }
        wfType = categoryWorkflows.get(workFlowName);
        if(wfType == null)
        {
            CacheManager.getInstance().removeCachedObject("VANTAGE_TRANSCODE", "VANTAGE_CATEGORIES");
            throw new BaseTeamsException("Unable to retrieve required Workflow from category:"+category,
                    "Transcode server is not configured properly. Error while retreiving the vantage workflow:"+workFlowName);
        }
        return wfType;
    }    
    
    /**
     * Translates the server job's state into the status strings callers use. COMPLETE becomes
     * COMPLETED, ACTIVE becomes STARTED with the server's percentage, and PAUSING or PAUSED
     * becomes PAUSED. FAILED becomes ERROR with collected error detail, both waiting states become
     * QUEUED, and stopping or user-stopped jobs become STOPPED. Terminal states set the completed
     * time to the job's last update and progress to 100; this marks the job as finished, not as
     * successful.
     */
    public static TranscodeStatus getTranscodeStatus(String jobId) throws BaseTeamsException
    {
        JobType transcodeJob = null;
        TranscodeStatus status = new TranscodeStatus();
        
        for(int i=1; i<= MAX_RETRY_COUNT; i++)
        {
            try
            {
                if(job == null)
                {
                    getVantageServices();
                }
                
                log.debug("Retrieving transcode job:"+ jobId);
                transcodeJob = job.getJob(jobId);
                status.setJobId(jobId);
                // Server timestamps arrive as XML calendars. Converting through GregorianCalendar
                // milliseconds keeps the instant, whatever time zone the server used.
                status.setStartedTime(new Date(transcodeJob.getStarted().toGregorianCalendar().getTimeInMillis()));
                Date jobUpdated =  new Date(transcodeJob.getUpdated().toGregorianCalendar().getTimeInMillis());

                switch (transcodeJob.getState()) {

                case COMPLETE:
                    status.setStatus("COMPLETED");
                    status.setCompletedTime(jobUpdated);
                    status.setProcessComplete(100);
                    break;
                case ACTIVE:
                    status.setStatus("STARTED");
                    status.setProcessComplete(job.getPercentageJobCompleted(jobId));
                    break;
                case PAUSING:
                case PAUSED:
                    status.setStatus("PAUSED");
                    break;
                case FAILED:
                    status.setStatus("ERROR");
                    status.setCompletedTime(jobUpdated);
                    status.setProcessComplete(100);
                    status.setErrorDetail(getErrorDetailsForJob(jobId));
                    break;
                case WAITING:
                case WAITING_TO_RETRY:
                    status.setStatus("QUEUED");
                    break;
                case STOPPING:
                case STOPPED_BY_USER:
                    status.setStatus("STOPPED");
                    status.setCompletedTime(jobUpdated);
                    status.setProcessComplete(100);
                    break;
                // Any other state leaves only the job id and start time set, with no status
                // string.
                default:
                    break;
                }
                    // This break leaves the retry loop after one successful read; the break inside
                    // the switch only ends the switch.
                    break;
            }
            catch (Exception e) 
            {
                if(i == MAX_RETRY_COUNT)
                {
                    throw new BaseTeamsException("Unable to retrieve job status",
                            "Retrieving job status failed for the job:"+jobId, e);
                }
                // Only the job port is cleared, and it is also the only port checked before each
                // attempt.
                job = null;
                log.warn("Retry retrieving job status from transcode server count :"+i);                
            } 
        }
        return status;
    }
    
    /**
     * Builds the failure text. It starts with the job's own error message, then adds one line per
     * failed session whose operation is processed and has a last error, written as session name, a
     * space, then the message. For example, a job error "Job failed" plus a session "Encode" with
     * "Codec missing" gives "Job failed\nEncode Codec missing". A repeat of the same session name
     * with the same message, ignoring case, is written only once.
     */
    private static String getErrorDetailsForJob(String jobId) throws BaseTeamsException                                            
    {
        ArrayOfSessionType jSessions = null;
        StringBuffer jobErrorDetail = null; 
        
        log.debug("Retrieving job failure details for the transcode job:"+jobId);
        
        for(int i=1; i<=MAX_RETRY_COUNT; i++)
        {
            try
            {
                // This method uses both the job and session ports, so either one being null
                // triggers a rebuild. Only job is cleared after a failure, and that rebuild
                // replaces session as well.
                if(job == null || session == null)
                {
                    getVantageServices();
                }
                log.trace("Retrieve job error message for the transcode job:"+jobId);
                String jobError = job.getJobErrorMessage(jobId);

                // The buffer is rebuilt at the start of every attempt, so lines appended by a
                // failed attempt are dropped.
                jobErrorDetail =  (StringUtils.isBlank(jobError) ? 
                        new StringBuffer() : new StringBuffer(jobError));

                // iterate through sessions, get individual session's error message
                log.trace("Retrieve sessions for the transcode job:"+jobId);
                jSessions = job.getSessionsForJob(jobId); 

                // Sessions are examined only when the server returns a non-empty list; otherwise
                // the result is just the job message, which may be empty.
                if(jSessions != null && jSessions.getSessionTypes() != null && !jSessions.getSessionTypes().isEmpty())
                {
                    List<SessionType> jobSessionTypes = jSessions.getSessionTypes();
                    Map<String, String> errorDetails = new HashMap<String, String>();
                    
                    for(SessionType sessionType : jobSessionTypes)
                    {
                        if (sessionType.getState() != null && sessionType.getState().equals(JobSessionState.FAILED)) 
                        {
                            log.trace("Retrieve '"+ sessionType.getName()+"' session details for the transcode job:"+jobId);
                            // This makes one extra server call per failed session; sessions in any
                            // other state are never queried.
                            Operation sessionOperation = session.getSessionDetail(sessionType.getIdentifier());
                            if (sessionOperation.isProcessed()) 
                            {
                                if(StringUtils.isNotBlank(sessionOperation.getLastError()))
                                {
                                    String sessionError = errorDetails.get(sessionType.getName());
                                    // errorDetails holds the last message per session name. A
                                    // different message under the same name is still appended and
                                    // becomes the new last message.
                                    if(sessionError == null || !sessionError.equalsIgnoreCase(sessionOperation.getLastError()))
                                    {
                                        errorDetails.put(sessionType.getName(), sessionOperation.getLastError());
                                        jobErrorDetail.append(NEW_LINE)
                                            .append(sessionType.getName()).append(SPACE)
                                            .append(sessionOperation.getLastError());
                                    }
                                }
                            }
                        }                    
                    }
                }
                break;
            }
            catch (Exception e)
            {
                if(i == MAX_RETRY_COUNT)
                {
                    throw new BaseTeamsException("Unable to retrieve job details",
                            "Retrieving job failure details errored for the job:"+jobId, e);
                }
                job = null;
                log.warn("Retry retrieving job failure details from transcode server count :"+i);                
            }
        }
        return jobErrorDetail.toString();
    }

    /**
     * Extract Thumbnails and its contents from Vantage Server
     * @param assetId - Input Asset Id
     * @param jobId - Associated transcode job id
     * @throws Exception
     */
    public static List<VideoKeyframe> getAllKeyframes(String assetId, String jobId, float frameRate,
            List<String> filesList) throws Exception
    {
        // On a miss, media is fetched without labels. The thumbnail item that this fetch caches
        // under the THUMBNAIL_MEDIA name is what the rest of the method reads.
        ArrayOfContentType contents = null;
        ArrayOfItemType media = null;
        List<VideoKeyframe> keyFrames = new ArrayList<VideoKeyframe>();
        // Records whether this call filled the cache. The finally block then removes the job's
        // category only when this call fetched it, and leaves the data in place when it was
        // already cached.
        boolean isRetrievedFromCache = true;

        try
        {           
            contents = (ArrayOfContentType) CacheManager.getInstance().getCachedObject(jobId, "Contents");        
            media = (ArrayOfItemType) CacheManager.getInstance().getCachedObject(jobId, "Media");

            if(contents == null || media == null)
            {
                log.debug("Required contents not found in cache for the transcode job:"+jobId);
                retrieveTranscodeJobData(jobId, true, false);
                isRetrievedFromCache = false;
            }

            // Read from the cache even after a fresh fetch, because retrieveTranscodeJobData
            // stores the thumbnail item there. Without a thumbnail item, an empty list is
            // returned.
            ItemType tFile = (ItemType)CacheManager.getInstance().getCachedObject(jobId, getVantageThumbnailMedia());
            if(tFile != null)
            {
                log.debug("Retrieving file paths of generated keyframes for transcode job:"+jobId);
                ArrayOfstring filePaths  = item.getItemFilePaths(tFile.getIdentifier());
                if(filePaths != null)
                {
                    // The caller's list receives the raw server paths in server order. The
                    // returned keyframes follow the sorted order produced by extractKeyframes
                    // instead.
                    filesList.addAll(filePaths.getStrings());
                    keyFrames = extractKeyframes(filePaths.getStrings(), frameRate);                                
                }
            }
        }
        catch (Exception e)
        {
            throw new BaseTeamsException("Unable to retrieve Keyframes", 
                    "Unable to retrieve keyframes for the transcode job:"+jobId, e);
        }finally
        {
            if(!isRetrievedFromCache)
            {
                // The whole job category is removed, Contents and Media included, so a later call
                // fetches everything again.
                CacheManager.getInstance().removeCachedCategory(jobId);
            }
        }        
        return keyFrames;
    }


    /**
     * Turns the caption XML held in the master response label's "Caption Data" parameter into text
     * tracks, one per p element under body/div, with ids "0", "1" and so on in document order.
     * Begin and end attributes are kept as SMPTE strings and also converted to milliseconds at the
     * given frame rate. Returns null when no p element matches.
     */
    private static VideoTextTrack [] getClosedCaptionsFromJob(String jobId, AssetIdentifier assetIdentifier,
            float frameRate) throws Exception
    {
        log.trace(">>getClosedCaptionsFromJob for the transcode job:"+jobId);
        VideoTextTrack [] textTracks = null;
        boolean isRetrievedFromCache = true;
        
        try
        {
            // On a miss only labels are fetched. retrieveTranscodeJobData still reads the job's
            // contents first, because the label call needs the first content entry's identifier.
            ArrayOfContentType contents = (ArrayOfContentType) CacheManager.getInstance().getCachedObject(jobId, "Contents");
            Map<String, Parameter> label = (Map<String, Parameter>) CacheManager.getInstance().getCachedObject(jobId, getVantageMasterResponseLabel());
            
            if(contents == null || label == null)
            {
                log.debug("Required contents not found in cache for the transcode job:"+jobId);
                retrieveTranscodeJobData(jobId, false, true);
                isRetrievedFromCache = false;
            }
            
            // Read again because a fetch above replaces the map in the cache.
            label = (Map<String, Parameter>) CacheManager.getInstance().getCachedObject(jobId, getVantageMasterResponseLabel());
            String captionData = (String) getLabelParamValue(label.get("Caption Data"));
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // caption data comes from the transcode server, so external entities are not resolved
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = docFactory.newDocumentBuilder();
            // The caption text is turned into UTF-8 bytes so that parsing does not depend on the
            // platform's default charset.
            Document document = builder.parse(new ByteArrayInputStream(captionData.getBytes(Charset.forName("UTF-8"))));

            XPath xPath = XPathFactory.newInstance().newXPath();
            // A p element counts only when its parent is a div and that div's parent is a body; p
            // elements placed directly under body or elsewhere are skipped.
            NodeList nodes = (NodeList) xPath.evaluate("//body/div/p", document.getDocumentElement(), XPathConstants.NODESET);

            if (nodes != null && nodes.getLength() > 0) 
            {
                log.debug(">>Preparing text track content for the asset:"+assetIdentifier.asString());

                textTracks = new VideoTextTrack [nodes.getLength()];
                for (int i = 0; i < nodes.getLength(); i++) 
                {
                    textTracks[i] = new VideoTextTrack();
                    String beginSmpte = null;
                    String endSmpte = null;
                    Node node = nodes.item(i);
                    NamedNodeMap attributes = node.getAttributes();
                    // Without attributes both timecodes stay null, and are passed on as null to
                    // the track and to the millisecond conversion.
                    if (attributes != null && attributes.getLength() > 0) 
                    {
                        beginSmpte = attributes.getNamedItem("begin").getTextContent();
                        endSmpte = attributes.getNamedItem("end").getTextContent();
                    }
                    textTracks[i].setSmpteTimecodeStart(beginSmpte);
                    textTracks[i].setSmpteTimecodeEnd(endSmpte);
                    textTracks[i].setTextData(node.getTextContent());
                    textTracks[i].setAssetId(assetIdentifier);
                    textTracks[i].setTrackType("text/plain");
                    // Ids are the zero-based position in the node list, so they are unique only
                    // within a single result.
                    textTracks[i].setId(new TeamsIdentifier(""+i));
                    textTracks[i].setMsecTimecodeStart(TranscodeUtil.convertSmpteToMsec(beginSmpte, frameRate));
                    textTracks[i].setMsecTimecodeEnd(TranscodeUtil.convertSmpteToMsec(endSmpte, frameRate));
                    log.trace("Text Track begin time code:"+ beginSmpte);
                    log.trace("Text Track text content:"+ textTracks[i].getTextData());
                    log.trace("Text Track end time code:"+ endSmpte);
                }
                log.debug("<<Preparing text track content for the asset:"+assetIdentifier.asString());
            }
        }
        catch (Exception e) 
        {
            throw new BaseTeamsException("Unable to extract closed captions",
                    "Error extracting closed captions data for the the transcode job:"+jobId, e);
        }finally
        {
            if(!isRetrievedFromCache)
            {
                CacheManager.getInstance().removeCachedCategory(jobId);
            }
        }
        log.trace("<<getClosedCaptionsFromJob for the transcode job:"+jobId);
        return textTracks; 
    }

    /**
     * Maps each path to a local File, sorts the files by the numeric timecode suffix, then reads
     * every file into a VideoKeyframe whose SMPTE timecode is rebuilt from that suffix. A null or
     * empty list gives an empty result. A file that never appears makes getVideoKeyframe throw,
     * which aborts the whole list.
     */
    private static List<VideoKeyframe> extractKeyframes(List<String> filesList, float frameRate) throws IOException
    {
        List<VideoKeyframe> keyFrames = new ArrayList<VideoKeyframe>();
        if(filesList != null && !filesList.isEmpty())
        {
            List<java.io.File> kFrames = new java.util.ArrayList<java.io.File>();
            for(String file : filesList)
            {
                log.debug("Keyframe UNC path:" + file);

                // Worked example, with working path \\srv\share mapped to /mnt/video. In
                // \\SRV\Share\Job\k_00000000.jpg the host SRV matches srv ignoring case, so the
                // path becomes \\srv\Share\Job\k_00000000.jpg. The segment srv\Share, between the
                // leading backslashes and the last directory, is then lowercased. Next the prefix
                // \\srv\share becomes /mnt/video and the backslashes flip, giving
                // /mnt/video/Job/k_00000000.jpg. The last directory keeps its case.
                if(SystemProperty.isUnixEnv())
                {
                    // Check If server name between the vanatge store and machine running Teams matches
                    if(StringUtils.equalsIgnoreCase(file.substring(2, file.indexOf("\\",2)), getUnixVideoWorkingPath().substring(2, file.indexOf("\\",2))))
                    {
                        file = "\\\\" + getUnixVideoWorkingPath().substring(2, file.indexOf("\\",2)) + file.substring(file.indexOf("\\",2));
                    }
                    // Converting server name and directory to lowercase as it causes mismatch while replacing (Unix issue only)
                    String fileReplace = file.substring(file.indexOf("\\\\"), file.lastIndexOf('\\')); 
                    fileReplace = fileReplace.substring(fileReplace.indexOf("\\\\")+2, fileReplace.lastIndexOf('\\'));
                    file = file.replace(fileReplace, fileReplace.toLowerCase());
                    file = StringUtils.replaceOnce(file, getUnixVideoWorkingPath().toLowerCase(), getUnixVideoWorkingPathAbsolute());
                    file = file.replace("\\", "/");
                    log.debug("Keyframe Unix equivalent path:" + file);
                }

                kFrames.add(new java.io.File(file));
            }
            
            // Files are ordered by the timecode in the file name, and files with the same
            // timecode by modification time. The suffix
            // after the last underscore must be numeric, or Integer.valueOf throws.
            Collections.sort(kFrames, new Comparator<java.io.File>(){
                // Leading zeros vanish in the integer parse, so "00000200" compares as 200 against
                // 10 for "00000010". With the fixed-width hour, minute, second and frame digits
                // that extractTimeCodeFromFileName reads, integer order matches time order.
                public int compare(java.io.File f1, java.io.File f2) {
                    String timeCodeF1 = getTimeCodeFromFileName(f1);
                    String timeCodeF2 = getTimeCodeFromFileName(f2);
                    
                    Integer tcF1 = Integer.valueOf(timeCodeF1);
                    Integer tcF2 = Integer.valueOf(timeCodeF2);
                    
                    if(tcF1.intValue() > tcF2.intValue())
                    {
                        return 1;
                    }
                    else if(tcF1.intValue() < tcF2.intValue())
                    {
                        return -1;
                    }
                    else
                    {
                        return f1.lastModified() > f2.lastModified() ? 1 : (f1.lastModified() < f2.lastModified() ? -1 : 0);
                    }
                }
                });

            // Create KeyFrame object for each frame
            for(int i = 0; i < kFrames.size(); i++)
            {   
                // The absolute path is used both for the timecode and for reading the file; on
                // Unix it is already the mapped local path.
                String fullKeyframeFilePath = kFrames.get(i).getAbsolutePath();
                String smpteTimeCode = extractTimeCodeFromFileName(fullKeyframeFilePath, frameRate);
                VideoKeyframe keyFrame = getVideoKeyframe(fullKeyframeFilePath, smpteTimeCode);
                if(keyFrame != null)
                {
                    keyFrames.add(keyFrame);
                }                
                if (log.isDebugEnabled())
                {
                    log.debug("Adding Keyframe: " + fullKeyframeFilePath);
                    log.debug("SMPTE Timecode for Keyframe: " + smpteTimeCode);
                }                
            }
        }        
        return keyFrames;        
    }
    
    /**
     * Rebuilds a SMPTE timecode from the characters after the last underscore in the base name:
     * two each for hours, minutes and seconds, and all the rest for frames. For example,
     * k_01020304.jpg gives 01:02:03:04, or 01:02:03;04 when the frame rate maps to NTSC_DROP,
     * where the semicolon marks drop-frame counting. A suffix shorter than six characters makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private static String extractTimeCodeFromFileName(String fullKeyframeFilePath, float frameRate)
    {
        String baseFileName = FilenameUtils.getBaseName(fullKeyframeFilePath);
        String videoStandard = TranscodeUtil.getVideoStandard(frameRate);
        boolean isDropFrame = videoStandard.equalsIgnoreCase("NTSC_DROP");
        String timeCodeDelimiter = isDropFrame ? ";" : ":";
        
        String timeCode = baseFileName.substring(baseFileName.lastIndexOf('_')+1);
        StringBuffer otmmStandardTimeCode = new  StringBuffer(timeCode.substring(0,2)).append(":")
            .append(timeCode.substring(2,4)).append(":").append(timeCode.substring(4,6))
            .append(timeCodeDelimiter).append(timeCode.substring(6));                    
        return otmmStandardTimeCode.toString();
    }
    
    /**
     * Returns the text after the last underscore in the base name. With no underscore, lastIndexOf
     * gives -1, the substring starts at 0, and the whole base name is returned.
     */
    private static String getTimeCodeFromFileName(java.io.File file)
    {
        String baseFileName = FilenameUtils.getBaseName(file.getName());
        String timeCode = baseFileName.substring(baseFileName.lastIndexOf('_')+1);
        return timeCode;
    }    
    
    /**
     * Waits for the file to appear, checking up to five times with a five-second sleep after each
     * miss. After about 25 seconds without the file it throws FileNotFoundException. Once the file
     * is found, its bytes become the thumbnail, and the given timecode is stored even when null, a
     * case that is only logged.
     */
    private static VideoKeyframe  getVideoKeyframe(
            String fullKeyframeFilePath, String smpteTimeCode) throws IOException
    {
        VideoKeyframe kf = null;
        log.trace("Path for keyframe:"+fullKeyframeFilePath);        
        // Applies the UNC-to-local mapping again using the configured prefix as written. A path
        // that no longer contains that prefix is left unchanged apart from the slash flip.
        if(SystemProperty.isUnixEnv())
        {
            fullKeyframeFilePath = StringUtils.replaceOnce(fullKeyframeFilePath, getUnixVideoWorkingPath(), getUnixVideoWorkingPathAbsolute());
            fullKeyframeFilePath = fullKeyframeFilePath.replace("\\", "/");
        }
        java.io.File keyFrameFile = new java.io.File(fullKeyframeFilePath);
        int count = 0;
        boolean isSuccess = false;
        
        // count rises only after a miss, because a found file breaks out of the loop first.
        while (count < 5) 
        {
            if (!keyFrameFile.exists())
            {
                try
                {
                    // An interrupt only cuts this wait short; the loop still counts the pass and
                    // keeps polling.
                    Thread.sleep(5000);
                }catch (InterruptedException ie)
                {
                    // do nothing
                }
            }
            else
            {
                if (log.isDebugEnabled())
                {   
                    log.debug("External file exists at path: " + keyFrameFile.getAbsolutePath());
                }
                kf = new VideoKeyframe();
                BufferedInputStream is = new BufferedInputStream(new FileInputStream(keyFrameFile));
                byte [] thumbnail = new byte[(int) keyFrameFile.length()];
                is.read(thumbnail);
                kf.setThumbnail(thumbnail);                
                if (smpteTimeCode == null)
                {
                    log.error("Start Time code is NULL for the key frame located at : " + fullKeyframeFilePath);
                }
                kf.setSmpteTimecode(smpteTimeCode);
                is.close();
                isSuccess = true;
                break;
            }
            count++;
        }
        if(!isSuccess)
        {
            throw new FileNotFoundException("Unable to find the keyframe file at the location:"+fullKeyframeFilePath);
        }
        return kf;
    }

    /**
     * Builds a single VideoData for the job's proxy. It finds the proxy file by name in the proxy
     * label's TargetPath folder and appends its path to proxyFilesList. Metadata comes from the
     * label or from MediaInfoHelper, depending on USE_MEDIA_INFO. It then sets the essence name,
     * location, type and mime type, and derives start, end and duration timecodes from the first
     * keyframe plus the proxy duration. keyFrames must be non-null; when non-empty its first entry
     * supplies the start timecode, so it should be in the order extractKeyframes returns.
     */
    public static List<VideoData> getAllProxies(String assetId, String jobId, 
            List<VideoKeyframe> keyFrames, Map<String, FileExtension> fileExts, List<String> proxyFilesList) 
    throws Exception
    {
        List<VideoData> proxyData = new ArrayList<VideoData>();
        ArrayOfContentType contents = null;
        ArrayOfItemType media = null;
        boolean isRetrievedFromCache = true;
        
        try
        {
            VideoData vProxy = new VideoData();
            Map<String, Parameter> labelData = (Map<String, Parameter>) CacheManager.getInstance().getCachedObject
                (jobId, getVantageProxyResponseLabel());
            contents = (ArrayOfContentType) CacheManager.getInstance().getCachedObject(jobId, "Contents");
            media = (ArrayOfItemType) CacheManager.getInstance().getCachedObject(jobId, "Media");
            
            // All three entries are needed. If any is missing, both media and labels are fetched,
            // and the finally block later drops the job's cache category.
            if(contents == null || media == null || labelData == null)
            {
                log.debug("Required content not found in cache for the job:"+jobId);
                retrieveTranscodeJobData(jobId, true, true);
                isRetrievedFromCache = false;
                labelData = (Map<String, Parameter>) CacheManager.getInstance().getCachedObject(jobId, getVantageProxyResponseLabel());
            }
            
            // TargetPath is read from the proxy response label; on Unix it is mapped to a local
            // folder below.
            String targetPath = (String)getLabelParamValue(labelData.get("TargetPath"));
            log.trace("UNC TargetPath:" + targetPath);

            // Example, with working path \\srv\share mapped to /mnt/video. \\SRV\Share\42 has its
            // host matched ignoring case and respelled as srv. Everything before the last
            // backslash, \\srv\Share, is lowercased, the prefix then becomes /mnt/video and the
            // backslashes flip, giving /mnt/video/42. The final segment, the job folder, keeps its
            // case.
            if(SystemProperty.isUnixEnv())
            {
                // Check If server name between the vanatge store and machine running Teams matches
                if(StringUtils.equalsIgnoreCase(targetPath.substring(2, targetPath.indexOf("\\",2)), getUnixVideoWorkingPath().substring(2, targetPath.indexOf("\\",2))))
                {
                    targetPath = "\\\\" + getUnixVideoWorkingPath().substring(2, targetPath.indexOf("\\",2)) + targetPath.substring(targetPath.indexOf("\\",2));
                }                                                
                // Converting server name and directory to lowercase as it causes mismatch while replacing (Unix issue only)
                String targetPathReplace = targetPath.substring(targetPath.indexOf("\\\\"), targetPath.lastIndexOf('\\'));
                targetPath = targetPath.replace(targetPathReplace, targetPathReplace.toLowerCase());                                
                targetPath = StringUtils.replaceOnce(targetPath, getUnixVideoWorkingPath().toLowerCase(), getUnixVideoWorkingPathAbsolute());
                targetPath = targetPath.replace("\\", "/");
                log.trace("Unix equivalent of UNC path" + targetPath); // $NON-NLS-1$
            }

            String proxyFilePath = null;
            String targetProxyName = null;
            String startTimeSmpte = null;
            String endTimeSmpte = null;
            java.io.File targetPathLocation = new java.io.File(targetPath);
            // listFiles returns null when the folder is missing or cannot be read, and in that
            // case no proxy path is found.
            java.io.File[] files = targetPathLocation.listFiles();
            
            if (keyFrames.size() > 0)
            {
                startTimeSmpte = keyFrames.get(0).getSmpteTimecode();
                // The last keyframe's timecode serves only to check that both ends exist; the end
                // written to the proxy is computed below from start plus duration.
                endTimeSmpte = keyFrames.get(keyFrames.size() - 1).getSmpteTimecode();
            }
            
            ItemType proxyType = (ItemType) CacheManager.getInstance().getCachedObject(jobId, getVantageProxyMedia());
            // The item type's name is taken as the proxy file name. It is matched exactly, case
            // included, against the folder's entries, and the first match wins.
            Item proxyItem = proxyType.getItem();
            if(proxyItem != null)
            {
                targetProxyName = proxyType.getName();                
                log.debug("Proxy file generated for the transcode job:"+jobId+" is :"+ targetProxyName);
                if(proxyItem instanceof Media)
                {
                    Media proxy = (Media)proxyItem;
                    ManifestList manifests = proxy.getManifests();
                    if(manifests != null && manifests.getManifests() != null &&
                            !manifests.getManifests().isEmpty())
                    {
                        Manifest manifest = manifests.getManifests().get(0);
                        if(manifest instanceof Summary)
                        {
                            ((Summary)manifest).getFormat();
                        }
                    }
                }
            }
            
            if(files != null && StringUtils.isNotBlank(targetProxyName) )
            {
                for (java.io.File f : files)
                {
                    if(f.getName().equals(targetProxyName))
                    {
                        proxyFilePath = f.getAbsolutePath();
                        log.trace("Absolute path of the generated proxy file:"+ proxyFilePath);
                        break;
                    }
                }
            }
            
            // StringUtils.replaceOnce returns null for a null path, so a proxy that was not found
            // is added to the list as null.
            if(SystemProperty.isUnixEnv())
            {
                proxyFilePath = StringUtils.replaceOnce(proxyFilePath, getUnixVideoWorkingPath(), getUnixVideoWorkingPathAbsolute());
                log.debug("Unix path"+ proxyFilePath);
            }            

            // The whole list, including any entries the caller put there earlier, is passed to
            // MediaInfoHelper below, and only the first result is kept.
            proxyFilesList.add(proxyFilePath);
            
            log.trace(">>Extracting metadata from label contents for proxy asset for the transcode job:"+jobId);            
            String useMediaInfo = Preferences.getPreference(
                    "VIDEO", "TRANSCODE", "USE_MEDIA_INFO", true);            
            // A blank preference counts as TRUE, so media info is used unless the preference is
            // set to some value other than true, ignoring case.
            useMediaInfo = StringUtils.isBlank(useMediaInfo) ? "TRUE" : useMediaInfo;

            if(!useMediaInfo.equalsIgnoreCase(Boolean.TRUE.toString()))
            {
                // With media info off, metadata comes from the proxy label's parameters and is
                // written into the fresh VideoData created above.
                vProxy = extractVideoMetadataFromLabel(jobId, labelData, vProxy);
            }
            else
            {
                List<VideoData> videoProxyList = MediaInfoHelper.extractVideoMetadata(proxyFilesList);
                if(videoProxyList != null && !videoProxyList.isEmpty())
                {
                    vProxy = videoProxyList.get(0);
                }                                
            }
            log.trace("<<Extracting metadata from label contents for proxy asset for the transcode job:"+jobId);            
            
            proxyData.add(vProxy);
            
            // The duration is captured here in the form the metadata source gave; the timecode
            // block at the end re-emits it in the keyframes' drop or non-drop form.
            String durationSmpte = vProxy.getDurationSmpte();
            vProxy.setDigitalEssenceName(targetProxyName);
            vProxy.setDigitalEssenceLocation(targetPath);
            if(vProxy.getDigitalEssenceType() == null)
            {
                vProxy.setDigitalEssenceType("VIDEO");
            }
            
            if(fileExts != null)
            {
                // The mime type is looked up by the proxy name's extension in lower case, so
                // "clip.MP4" uses the key "mp4". An unknown extension leaves the mime type as the
                // metadata source set it.
                FileExtension fe = fileExts.get(FilenameUtils.getExtension(targetProxyName).toLowerCase());
                if(fe != null)
                    vProxy.setMimeType(fe.getMimeType());
            }
            
            //populate proxy start, end timecode  
            if (keyFrames.size() > 0)
            {                
            	if (startTimeSmpte != null && endTimeSmpte != null)
            	{
            		// The end is start plus duration at the proxy's frame rate. It is written in
            		// drop-frame form when TranscodeUtil.isDropTimeFormat says the first
            		// keyframe's timecode is drop-frame. The duration is re-emitted in that same
            		// form, so all three timecodes share one format.
            		double frameRateD = new Float(vProxy.getFrameRate()).doubleValue();
            		TimeValue tvDuration = new TimeValue(durationSmpte, frameRateD);  
            		
            		TimeValue tvStart = new TimeValue(startTimeSmpte, frameRateD);
            		            		            		
            		TimeValue tvEnd = new TimeValue(tvStart.getTime() + tvDuration.getTime(), frameRateD, 
            		        TranscodeUtil.isDropTimeFormat(startTimeSmpte));
            		            		
            		TimeValue tvDurationFormat = new TimeValue(tvDuration.getTime(), frameRateD, 
            		        TranscodeUtil.isDropTimeFormat(startTimeSmpte));
            		
            		durationSmpte = tvDurationFormat.toTimeCode();
            		endTimeSmpte = tvEnd.toTimeCode();
            		
                    vProxy.setDurationSmpte(durationSmpte);           		
            		vProxy.setStartSmpte(startTimeSmpte);
            		vProxy.setEndSmpte(endTimeSmpte);                    
            	}
            	else
            	{
            		log.warn("Either or both of Start/End Timecodes are empty.  "
            				+ "This was caused by an error generating the timecodes from "
            				+ "the extraction of keyframes.  It is possible that no keyframes were created.");
            				
            	}
            }            
        }
        catch (Exception e)
        {
            throw e;
        }finally
        {
            if(!isRetrievedFromCache)
            {
                CacheManager.getInstance().removeCachedCategory(jobId);
            }
        }
        return proxyData;        
    }
    
    /**
     * Returns metadata for the master file the job was given. The path comes from the first file
     * location of the cached original media item. The metadata comes from the master label, from
     * MediaInfoHelper, or from videoMetadataForOriginal. The result's essence name and location
     * are then set from that path's file name and parent folder.
     */
    public static VideoData extractVideoMetadata(String transcodeJobId, String assetId, 
            VideoData videoMetadataForOriginal)
    throws Exception
    {
        VideoData assetMetadata = null; 
        boolean isRetrievedFromCache = true;
        
        try
        {
            Map<String, Parameter> labelData = (Map<String, Parameter>) CacheManager.getInstance().
            getCachedObject(transcodeJobId, getVantageMasterResponseLabel());
            ItemType original = (ItemType) CacheManager.getInstance().getCachedObject(transcodeJobId, getVantageOriginalMedia());            

            // If either piece is missing, media and labels are both fetched, and the finally block
            // drops them again.
            if(labelData == null || original == null)
            {
                log.debug("Required data not found in cache for the job:"+transcodeJobId);
                retrieveTranscodeJobData(transcodeJobId, true, true);
                isRetrievedFromCache = false;
                labelData = (Map<String, Parameter>) CacheManager.getInstance().
                getCachedObject(transcodeJobId, getVantageMasterResponseLabel());
                original = (ItemType) CacheManager.getInstance().getCachedObject(transcodeJobId, getVantageOriginalMedia());
            }
            
            String filePath = null;            
            if(original != null && original.getItem()!= null && original.getItem().getFiles() != null)
            {
                List<File> files = original.getItem().getFiles().getFiles();
                if(files != null && !files.isEmpty())
                {
                    // Only the first string of the first file's location is used; any further
                    // files or strings are ignored.
                    filePath = files.get(0).getLocation().getText().getStrings().get(0);
                    log.trace("Master file submitted to the transcode job is :"+filePath);
                    
                    // This Unix mapping uses UNC_REPOSITORY and WORKING_PATH rather than the
                    // working-area preferences used for keyframes and proxies, and it does no host
                    // or case adjustment. For example, \\srv\repo\in\a.mov with UNC_REPOSITORY
                    // \\srv\repo and WORKING_PATH /data gives /data/in/a.mov.
                    if(SystemProperty.isUnixEnv())
                    {
                        String VIDEO_FILE_STAGING_UNC = Preferences.getPreference(
                                "VIDEO", "TRANSCODE", "UNC_REPOSITORY");

                        String VIDEO_FILE_STAGING_ABSOLUTE = Preferences.getPreference(
                                "VIDEO", "TRANSCODE", "WORKING_PATH");

                        filePath = StringUtils.replaceOnce(filePath, VIDEO_FILE_STAGING_UNC, VIDEO_FILE_STAGING_ABSOLUTE);
                        filePath = filePath.replace("\\", "/");
                        log.trace("Unix equivalent of UNC path" + filePath); 					
                    }                    
                }            
            }
           
            log.trace(">>Extracting metadata from label contents for master asset for the transcode job:"+
                    transcodeJobId);            
            String useMediaInfo = Preferences.getPreference(
                    "VIDEO", "TRANSCODE", "USE_MEDIA_INFO", true);            
            useMediaInfo = StringUtils.isBlank(useMediaInfo) ? "TRUE" : useMediaInfo;

            // On the label route, the starting VideoData comes from VideoContent for the asset id
            // and is filled from the master label's parameters.
            if(!useMediaInfo.equalsIgnoreCase(Boolean.TRUE.toString()))
            {
                VideoContent videoContent = new VideoContent(assetId);
                assetMetadata = extractVideoMetadataFromLabel(transcodeJobId,
                        labelData, videoContent.getAssetMetadata());
            }
            else
            {
                
                /* Use media info only if no metadata for the original was passed in. */
                if(videoMetadataForOriginal == null)
                {
                    List<String> originalFileList = new ArrayList<String>();
                    originalFileList.add(filePath);
                    List<VideoData> videoMedataList = MediaInfoHelper.extractVideoMetadata(originalFileList);
                    if(videoMedataList != null && !videoMedataList.isEmpty())
                    {
                        assetMetadata = videoMedataList.get(0);
                    }
                }
                else
                {
                    assetMetadata = videoMetadataForOriginal;
                }
            }
            // The name and parent folder are set on whichever source produced the metadata,
            // overwriting any values it carried.
            java.io.File sourceFile = new java.io.File(filePath);
            assetMetadata.setDigitalEssenceName(sourceFile.getName());
            assetMetadata.setDigitalEssenceLocation(sourceFile.getParent());
            log.trace("<<Extracting metadata from label contents for master asset for the transcode job:"+
                    transcodeJobId);
        }catch (Exception e)
        {
            throw e;
        }finally
        {
            if(!isRetrievedFromCache)
            {
                CacheManager.getInstance().removeCachedCategory(transcodeJobId);                
            }
        }
        return assetMetadata;
    }
    
    /**
     * Fills data from the label's parameters, looked up by display name. The frame rate starts at
     * the DEFAULT_FRAMERATE preference and is replaced by Video Framerate when the label reports
     * video. Audio fields are read only when Has Audio is true, and video fields only when Has
     * Video is true. Blank values leave fields untouched, except codecs and duration, which are
     * set to null. Returns the same object it was given.
     */
    private static VideoData extractVideoMetadataFromLabel(String transcodeJobId,
            Map<String, Parameter> labelData, VideoData data) throws Exception
    {
        // Applied before any label check, so even a null label map leaves a usable frame rate.
        data.setFrameRate(Float.parseFloat(getDefaultFrameRate()));
        if(labelData != null)
        {
            String paramValue = null;
            // Both flags must be BOOLEAN parameters that are present, because the values are cast
            // to Boolean and unboxed below.
            Boolean hasAudio = (Boolean) getLabelParamValue(labelData.get("Has Audio"));
            Boolean hasVideo =(Boolean) getLabelParamValue(labelData.get("Has Video"));

            if(hasAudio)
            {
                paramValue = (String) getLabelParamValue(labelData.get("Audio Codec"));
                data.setAudioCodec(StringUtils.isNotBlank(paramValue) ? paramValue.toString() : null );
                log.trace("Audio Codec:"+data.getAudioCodec());

                paramValue = (String) getLabelParamValue(labelData.get("Audio Samplerate"));
                log.trace("Audio SampleRate:"+paramValue);
                if(StringUtils.isNotBlank(paramValue))
                {
                    data.setAudioSampleRate(Integer.valueOf(paramValue));
                }

                paramValue = (String) getLabelParamValue(labelData.get("Audio Tracks"));
                log.trace("Audio Tracks:"+paramValue);
                if(StringUtils.isNotBlank(paramValue))
                {
                    data.setNumAudioTracks(Integer.valueOf(paramValue));
                }

                // Audio-only media is marked AUDIO; when video is present, the video branch marks
                // it VIDEO instead.
                if(!hasVideo)
                {
                    data.setDigitalEssenceType("AUDIO");
                }
            }

            if(hasVideo)
            {
                String aspectWidth = (String) getLabelParamValue(labelData.get("Aspect Width"));
                log.trace("Aspect Width:"+aspectWidth);
                
                String aspectHeight = (String) getLabelParamValue(labelData.get("Aspect Height"));
                log.trace("Aspect Height:"+aspectHeight);
                
                if(StringUtils.isNotBlank(aspectWidth) && StringUtils.isNotBlank(aspectHeight))
                {
                    // For example, width 16 and height 9 give "16:9"; the values are joined as
                    // given, without reducing the ratio.
                    data.setAspectRatio(aspectWidth+":"+aspectHeight);
                }

                paramValue = (String) getLabelParamValue(labelData.get("Video Codec"));
                data.setVideoCodec(StringUtils.isNotBlank(paramValue) ? paramValue.toString() : null);
                log.trace("Video Codec:"+data.getVideoCodec());

                paramValue = (String) getLabelParamValue(labelData.get("Video Bitrate"));
                log.trace("Video Bitrate:"+paramValue);
                if(StringUtils.isNotBlank(paramValue))
                {
                    data.setBitRate(Integer.valueOf(paramValue));
                }

                paramValue = (String) getLabelParamValue(labelData.get("Video Framerate"));
                log.trace("Video Framerate:"+paramValue);
                if(StringUtils.isNotBlank(paramValue))
                {
                    data.setFrameRate(Float.valueOf(paramValue));
                }
                // The standard follows the final frame rate, whether that is the default or the
                // rate the label reported.
                data.setStandard(TranscodeUtil.getVideoStandard(data.getFrameRate()));

                paramValue = (String) getLabelParamValue(labelData.get("Video Height"));
                log.trace("Video Height:"+paramValue);
                if(StringUtils.isNotBlank(paramValue))
                {
                    data.setFrameHeight(Integer.valueOf(paramValue));
                }
                
                paramValue = (String) getLabelParamValue(labelData.get("Video Width"));
                log.trace("Video Width:"+paramValue);
                if(StringUtils.isNotBlank(paramValue))
                {
                    data.setFrameWidth(Integer.valueOf(paramValue));
                }                        
                data.setDigitalEssenceType("VIDEO");
            }

            paramValue = (String) getLabelParamValue(labelData.get("Content Duration"));
            log.trace("Content Duration:"+paramValue);
            data.setDurationSmpte(StringUtils.isNotBlank(paramValue) ? paramValue.toString() : null );

            // Container Type is read only for the trace log; no field receives it.
            paramValue = (String) getLabelParamValue(labelData.get("Container Type"));
            log.trace("Container Type:"+ paramValue);
        }
        return data;               
    }
    
    /**
     * Loads a job's results into the cache category named by the job id. When either flag is set,
     * Contents is cached first. From the first content entry it then caches the media list, plus
     * the thumbnail, proxy and original items under their configured names. With labels requested,
     * it caches the labels list plus name-to-parameter maps for the master and proxy response
     * labels. Callers read these entries back and remove the category when done.
     */
    public static void retrieveTranscodeJobData(String jobId, boolean retrieveMedia,boolean retreiveLabels) throws Exception
    {
        ArrayOfContentType contents = null;
        if(retrieveMedia || retreiveLabels)
        {
            // This call sits outside the retry loop, so a failure here propagates at once instead
            // of being retried.
            contents = job.getContentsForJob(jobId);
            CacheManager.getInstance().setCachedObject(jobId, "Contents", contents);        
        }
        
        // Each retry repeats both the media and the label fetch, overwriting any entries a failed
        // attempt had already cached.
        for(int i=1; i<=MAX_RETRY_COUNT; i++)
        {
            try
            {
                if(retrieveMedia)
                {
                    log.debug("Retrieving content media for the transcode job:"+jobId);
                    if(content == null)
                    {
                        getVantageServices();
                    }
                    // Only the job's first content entry is read.
                    ArrayOfItemType media = content.getContentMedia(contents.getContentTypes().get(0).getIdentifier());
                    CacheManager.getInstance().setCachedObject(jobId, "Media", media);
                    // Items are matched by name, ignoring case. An item matching none of the three
                    // names is kept only inside the cached Media list, and when two items match
                    // the same name, the later one ends up in the cache.
                    for(ItemType tFile : media.getItemTypes())
                    {
                        if(tFile.getItem().getName().equalsIgnoreCase(
                                getVantageThumbnailMedia()))
                        {
                            CacheManager.getInstance().setCachedObject(jobId, getVantageThumbnailMedia(), tFile);
                        }
                        else if(tFile.getItem().getName().equalsIgnoreCase(
                                getVantageProxyMedia()))
                        {
                            CacheManager.getInstance().setCachedObject(jobId, getVantageProxyMedia(), tFile);
                        }
                        else if(tFile.getItem().getName().equalsIgnoreCase(
                                getVantageOriginalMedia()))
                        {
                            CacheManager.getInstance().setCachedObject(jobId, getVantageOriginalMedia(), tFile);
                        }
                    }
                }
                
                if(retreiveLabels)
                {
                    log.debug("Retrieving labels for the transcode job:"+jobId);
                    ArrayOfItemType contentLabels = content.getContentLabels(contents.getContentTypes().get(0).getIdentifier());
                    // The whole list is cached under "Labels" as well; the readers in this class
                    // use only the per-label maps built below.
                    CacheManager.getInstance().setCachedObject(jobId, "Labels", contentLabels);
                    
                    Item label = null;
                    for(ItemType lItem : contentLabels.getItemTypes())
                    {
                        label = lItem.getItem();
                        // Each matching label becomes a map from parameter name to Parameter, so
                        // callers can ask for values such as "TargetPath" by name. A repeated
                        // parameter name keeps the last one.
                        if(label.getName().equalsIgnoreCase(getVantageMasterResponseLabel()))
                        {
                            if(label != null)
                            {
                                Map<String, Parameter> labelData = new HashMap<String, Parameter>();
                                ArrayOfParameter params  = label.getParameters();
                                for(Parameter param : params.getParameters())
                                {
                                    labelData.put(param.getName(), param);
                                }
                                CacheManager.getInstance().setCachedObject(jobId, getVantageMasterResponseLabel(), labelData);
                            }                            
                        }
                        else if(label.getName().equalsIgnoreCase(getVantageProxyResponseLabel()))
                        {
                            if(label != null)
                            {
                                Map<String, Parameter> labelData = new HashMap<String, Parameter>();
                                ArrayOfParameter params  = label.getParameters();
                                for(Parameter param : params.getParameters())
                                {
                                    labelData.put(param.getName(), param);
                                }
                                CacheManager.getInstance().setCachedObject(jobId, getVantageProxyResponseLabel(), labelData);
                            }                            
                        }
                    }
                }
                break;
            }catch (Exception e)
            {
                if(i == MAX_RETRY_COUNT)
                {
                    throw new BaseTeamsException("Unable to Retrieve Job Data",
                            "Retrieving job data failed for job:"+jobId, e);
                }
                // Clearing content makes the next attempt rebuild the ports; the contents fetched
                // before the loop are reused.
                content = null;
                log.warn("Retry retrieving job data for the transcode job:"+jobId);
            }                
        }
    }
    
    /**
     * Returns the first string of the parameter's text. For BOOLEAN parameters it is a Boolean,
     * true only for "true" ignoring case; for every other type code, numeric ones included, it is
     * the raw string. It returns null for EMPTY or when the parameter or its text is missing.
     * Callers cast the result to String or Boolean to match the parameter they ask for.
     */
    private static Object getLabelParamValue(Parameter param)
    {
        Object paramValue = null;
        if(param != null && param.getText() != null && param.getText().getStrings() != null)
        {
            switch (param.getTypeCode()) {
            case EMPTY:
                break;              

            case CHAR:
            case STRING:
            case TIME_CODE:
            case INT_16:
            case INT_32:
            case INT_64:
            case DECIMAL:
            case DOUBLE:
                paramValue = String.valueOf(param.getText().getStrings().get(0));
                break;
            case BOOLEAN:
                paramValue = Boolean.valueOf(param.getText().getStrings().get(0));
                break;
            default:
                paramValue = String.valueOf(param.getText().getStrings().get(0));
                break;
            }
        }
        return paramValue;
    }
    
    /**
     * Name of the label that carries master metadata, read from the MASTER_RESPONSE_LABEL
     * preference on every call and also used as its cache key.
     */
    private static String getVantageMasterResponseLabel()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "MASTER_RESPONSE_LABEL", "OtmmMasterResponseLabel");
    }
    
    private static String getVantageProxyResponseLabel()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "PROXY_RESPONSE_LABEL", "OtmmProxyResponseLabel");
    }
    
    /**
     * Parsed with Float.parseFloat by extractVideoMetadataFromLabel, so the preference must be a
     * decimal number such as 29.97.
     */
    private static String getDefaultFrameRate()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "DEFAULT_FRAMERATE", "29.97");
    }
    
    /**
     * Compared, ignoring case, with the label names in the workflow requirements when a job is
     * submitted.
     */
    private static String getVantageRequestLabel()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "REQUEST_LABEL", "OtmmRequestLabel");
    }
    
    /**
     * Used both to match the thumbnail item by name and as its cache key, so matching and lookup
     * agree only while the preference stays unchanged between the fetch and the read.
     */
    private static String getVantageThumbnailMedia()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "THUMBNAIL_MEDIA", "Otmm Thumbnail");
    }
    
    private static String getVantageProxyMedia()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "PROXY_MEDIA", "Otmm Proxy");
    }
    
    private static String getVantageOriginalMedia()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "ORIGINAL_MEDIA", "Otmm Original");
    }

    /**
     * UNC prefix that the Unix path mapping replaces with the local path from
     * getUnixVideoWorkingPathAbsolute.
     */
    private static String getUnixVideoWorkingPath()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "UNIX_VIDEO_WORKING_AREA_UNC");
    }
    
    private static String getUnixVideoWorkingPathAbsolute()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
            "UNIX_RELATIVE_VIDEO_WORKING_AREA");
    }    
    
    /**
     * Comma-separated list of host base URLs, split by getServers.
     */
    private static String getVantageServerConfig()
    {
        return Preferences.getPreference("VIDEO", "TRANSCODE",
                "TRANSCODE_HOST");
    }

    
    private static List<String> getServers()
    {
        List<String> servers = new ArrayList<String>();
        if(!StringUtils.isBlank(getVantageServerConfig()))
        {
            String [] serverList = getVantageServerConfig().split(",");
            servers = Arrays.asList(serverList);
        }
        return servers;
    }
}
