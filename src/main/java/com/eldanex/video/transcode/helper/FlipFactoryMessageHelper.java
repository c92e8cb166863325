package com.eldanex.video.transcode.helper;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;

import java.util.List;

import net.telestream.mdml.Account;
import net.telestream.mdml.Content;
import net.telestream.mdml.Element;
import net.telestream.mdml.Envelope;
import net.telestream.mdml.Factory;
import net.telestream.mdml.File;
import net.telestream.mdml.FileParser;
import net.telestream.mdml.Label;
import net.telestream.mdml.MdmlException;
import net.telestream.mdml.Message;
import net.telestream.mdml.Parcel;
import net.telestream.mdml.Status;
import net.telestream.mdml.To;
import net.telestream.mdml.User;
import net.telestream.mdml.Uuid;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the state for one transcode job and builds the FactoryMessage for each request type from
 * it.
 */
public class FlipFactoryMessageHelper {
    public static final Log log = LogFactory.getLog(FlipFactoryMessageHelper.class);
    public static String SUBMIT_TRANSCODE_HTTP_METHOD = "submitMessage";
    public static String GET_USER_DETAILS_HTTP_METHOD = "getUser";
    public static String GET_MESSAGE_STATUS_HTTP_METHOD = "getMessageStatus";    
    public static String GET_MESSAGE_DETAILS_HTTP_METHOD = "getMessage";
    public static String GET_ACCOUNTS_HTTP_METHOD = "getAccounts";
    public static String PUT_ACCOUNTS_HTTP_METHOD = "putAccount";
    public static String PLAYBACK_LABEL_NAME = "Playback";
    /**
     * The fixed label UUID sent with the playback trim label.
     */
    public static String PLAYBACK_LABEL_UID = "{DED3C9D7-7BF4-40cf-A3E6-473742A8757E}";
    public static String EDITOR_ELEMENT_NAME = "editor";
    public static String EDITOR_ELEMENT_ATTR_TYPE = "type";
    public static String EDITOR_ELEMENT_ATTR_TYPE_VAL_DIALOG = "dialog";
    public static String EDITOR_ELEMENT_ATTR_NAME = "name";
    public static String EDITOR_ELEMENT_ATTR_NAME_VAL_PLAYBACK = "Playback Editor";
    public static String EDITOR_ELEMENT_ATTR_CLASS = "class";
    public static String EDITOR_ELEMENT_ATTR_CLASS_VAL_DIALOG = "net.telestream.ui.PlaybackDialog";
    public static String EDITOR_ELEMENT_START = "start";
    public static String EDITOR_ELEMENT_END = "end";
    public static String EDITOR_ELEMENT_ATTR_TYPE_VAL_TIME = "time";
    public static String EDITOR_ELEMENT_ATTR_NAME_VAL_STARTTIME = "Start Time";
    public static String EDITOR_ELEMENT_ATTR_NAME_VAL_ENDTTIME = "End Time";
    /**
     * The separator to append process instance id to the message
     */
    private static final String PID_DELIMITER= "##ProcessInstanceId=";
    
    private List<String> _hostNames;
    private int _port;
    private String _userName;
    private User _validFlipFactoryUser;
    private String _factoryName;
    private String _transcodeJobId;
    private List<String> _sourceFileList;
    private Status _status;
    private String _targetPath;
    private Message _message;
    private Envelope _envelope;
    private Parcel _parcel;
    private Content _content;
    private String _startTimeCode;
    private String _endTimeCode;
    private String _outFileName;
    private String jobInstanceId;
    /**
     * default constructor
     */
    public FlipFactoryMessageHelper() {
        
    } 
    /**
     * Set host names and port number
     *
     */
    public FlipFactoryMessageHelper(List<String> hostNames,int port) {
        _hostNames = hostNames;
        _port =port;
    }

    /**
     * This method will create FactoryMessage object which contains the details about the transcode job to communicate with the FlipFactory
     * @return {@link FactoryMessage} object
     * @throws MdmlException Throws exception is transcode job Message is invalid
     * @throws BaseTeamsException Throws exception if the configured factory name is not found for the FlipFactory user
     */
    public FactoryMessage createMessageForSubmittingTranscodeJob() throws MdmlException,BaseTeamsException {
        // Each call replaces the previous message, so the envelope and parcel fields always refer
        // to the latest submission.
        _message = new Message();
        Uuid uuid = new Uuid();
        _message.setMessageID( uuid.toString());
        // The same generated UUID is used as both message id and uuid.
        _message.setUuid(uuid.toString());
        // The envelope must be built before the parcel, because the parcel step writes the subject
        // into the envelope.
        createMessageEnvelope();
        createMessageParcel();
        FactoryMessage submitMessage= new FactoryMessage(_hostNames,_port,SUBMIT_TRANSCODE_HTTP_METHOD);
        submitMessage.setMessageXML(_message.serialize());
        return submitMessage;
    }
    /**
     * This method will create FactoryMessage object which will contains the details to get User details in FlipFactory
     * @return {@link FactoryMessage} object
     */
    public FactoryMessage createMessageForUserDetails() {
        FactoryMessage submitMessage= new FactoryMessage(_hostNames,_port,GET_USER_DETAILS_HTTP_METHOD);
        // The user name is not URL-encoded before it goes into the query string.
        submitMessage.setMessageXML("username="+getUserName());
        return submitMessage;
    }
    /**
     * This method will create FactoryMessage object which will contains the details to get transcode job status
     * @return {@link FactoryMessage} object
     */
    public FactoryMessage createMessageForTranscodeJobStatus() {
        FactoryMessage submitMessage= new FactoryMessage(_hostNames,_port,GET_MESSAGE_STATUS_HTTP_METHOD);
        submitMessage.setMessageXML("uuid="+_transcodeJobId);
        return submitMessage;
    }
    /**
     * This method will create FactoryMessage object which will contains the details to get transcode job results
     * @return {@link FactoryMessage} object
     */
    public FactoryMessage createMessageForTranscodeJobResults() {
        FactoryMessage message= new FactoryMessage(_hostNames,_port,GET_MESSAGE_DETAILS_HTTP_METHOD);
        message.setMessageXML("uuid="+_transcodeJobId);        
        return message;
    }
    /**
     * This method is used to create envelope portion of the transcode job message
     * @throws BaseTeamsException Throws BaseTeamsException if the factory name is not found for the FlipFactory user
     */
    private void createMessageEnvelope() throws BaseTeamsException {
        _envelope = _message.getEnvelope();
        To to = _envelope.getTo();
        Account account = to.addAccount();
        account.setUserName(_userName);
        Factory factory = _validFlipFactoryUser.getFactory(_factoryName);        
        // A factory name unknown to this user stops the submission before any parcel content is
        // built.
        if(factory==null){
        	log.error("Submission of transcode job is failed");
        	throw new BaseTeamsException("message.error.video.transcode.job.failed","Invalid factory name '"+_factoryName +"' is configured in Tresource");
        }        
        account.setFactory(factory);
    }
    /**
     * This method is reponsible to create Parcel portion of the transcode job message
     */
    private void createMessageParcel() {
        _parcel = _message.getParcel();
        // One movie content per source file; each later file overwrites the envelope subject, so
        // the last file's name is kept.
        for(int i=0;i<_sourceFileList.size();i++){
            _content = _parcel.addContent();
            _content.setType("movie");
	        // UNC paths on a non-Windows host are split by hand, because the file parser would not
	        // read backslash separators there.
	        if(!SystemProperty.isWindowsEnv() && getSourceList().get(i).startsWith("\\\\")){
	        	// For "\\\\srv\\share\\a.mov" the last element "a.mov" becomes the file name.
	        	String[] filePath = getSourceList().get(i).split("\\\\");
	            File file = _content.addFile(getSourceList().get(i), "original");
	            // When the split gives no elements, the content name and subject are left unset.
	            if (filePath.length > 0) {
	            	String sourceFileName = filePath[filePath.length - 1];
	            	file.setName(sourceFileName);
		            String outputFileName = sourceFileName;
		            // An explicit output file name overrides the source name; only its base name
		            // is used, so "out.mp4" gives "out".
		            if(getOutFileName()!=null){
		            	outputFileName = getOutFileName();
		            }
		            _content.setName(FilenameUtils.getBaseName(outputFileName));	
		            _envelope.setSubject(sourceFileName);
	            }
	
	            
	        }else{
		        FileParser parser = new FileParser(getSourceList().get(i));
	            String outputFileName = parser.getName();
	            if(getOutFileName()!=null){
	            	outputFileName = getOutFileName();
	            }
	            log.debug("...createMessageParcel for "+outputFileName);
	            _content.setName(FilenameUtils.getBaseName(outputFileName));
		        _content.setName(FilenameUtils.getBaseName(outputFileName));
		        File file = _content.addFile(parser.getAbsolutePath(), "original");
		        file.setName(parser.getName());
		        _envelope.setSubject(parser.getName());
	        }
	        // The subject is set inside this loop, so the delimiter and id are added once for each
	        // file, on top of the subject already in place.
	        StringBuffer subject = new StringBuffer(_envelope.getSubject());
	        subject.append(PID_DELIMITER).append(jobInstanceId);
	        _envelope.setSubject(subject.toString());
            // The trim label goes onto the content just added, so every file gets the same start
            // and end times.
            addLabelTrim();
        }
    }
    /**
     * This method is used to add playback editor label which tells the FlipFactory to start and end time of the source file
     */
    private void addLabelTrim() {
    	// Both time codes are needed; when only one is set, no trim is sent.
    	if(getEndTimeCode()!=null && getStartTimeCode()!=null){
	        Label trimLabel = _content.addLabel();
	        trimLabel.setName(PLAYBACK_LABEL_NAME);
	        trimLabel.setUuid(PLAYBACK_LABEL_UID);
	        //editor element
	        Element editorElement = trimLabel.createChild(EDITOR_ELEMENT_NAME);
	        editorElement.setAttribute(EDITOR_ELEMENT_ATTR_TYPE, EDITOR_ELEMENT_ATTR_TYPE_VAL_DIALOG);
	        editorElement.setAttribute(EDITOR_ELEMENT_ATTR_NAME,EDITOR_ELEMENT_ATTR_NAME_VAL_PLAYBACK);
	        editorElement.setAttribute(EDITOR_ELEMENT_ATTR_CLASS, EDITOR_ELEMENT_ATTR_CLASS_VAL_DIALOG);
	        //start element
	        Element startElement = editorElement.createChild(EDITOR_ELEMENT_START);
	        startElement.setAttribute(EDITOR_ELEMENT_ATTR_TYPE, EDITOR_ELEMENT_ATTR_TYPE_VAL_TIME);
	        startElement.setAttribute(EDITOR_ELEMENT_ATTR_NAME, EDITOR_ELEMENT_ATTR_NAME_VAL_STARTTIME);
	        startElement.setText(getStartTimeCode());
	        //end element
	        Element endElement  = editorElement.createChild(EDITOR_ELEMENT_END);
	        endElement.setAttribute(EDITOR_ELEMENT_ATTR_TYPE, EDITOR_ELEMENT_ATTR_TYPE_VAL_TIME);
	        endElement.setAttribute(EDITOR_ELEMENT_ATTR_NAME, EDITOR_ELEMENT_ATTR_NAME_VAL_ENDTTIME);
	        endElement.setText(getEndTimeCode());
    	}       
    }
    /**
     * set Host Names
     * @param hostNames
     */    
    public void setHostName(List<String> hostNames) {
        _hostNames = hostNames;
    }
    /**
     * Get Host Names
     * @return list of host names
     */
    public List<String> getHostName() {
        return _hostNames;
    }
    
    /**
     * Get Port number
     * @return int
     */
    public int getPort() {
        return _port;
    }
    /**
     * set Port number
     * @param port
     */    
    public void setPort(int port) {
        _port = port;
    }
    /**
     * get Factory name
     * @return String
     */
    public String getFactoryName() {
        return _factoryName;
    }
    /**
     * set Factory name
     * @param factoryName
     */    
    public void setFactoryName(String factoryName) {
        _factoryName = factoryName;
    }
    /**
     * Get Transcode Job ID
     * @return String
     */
    public String getTranscodeJobId() {
        return _transcodeJobId;
    }
    /**
     * Set Transcode Job ID
     * @param transcodeJobId
     */
    public void setTranscodeJobId(String transcodeJobId) {
        this._transcodeJobId = transcodeJobId;
    }
    /**
     *  User Name
     * @param userName
     */    
    public void setUserName(String userName) {
        _userName = userName;
    }
    /**
     * Get User Name
     * @return String
     */
    public String getUserName() {
        return _userName;
    }

    /**
     * @return the srcFileName
     */
    public List<String> getSourceList() {
        return _sourceFileList;
    }

    /**
     * @param srcFileName the srcFileName to set
     */
    public void setSourceList(List<String> srcFileName) {
        this._sourceFileList = srcFileName;
    }

    /**
     * @return the validFlipFactoryUser
     */
    public User getValidFlipFactoryUser() {
        return _validFlipFactoryUser;
    }

    /**
     * @param validFlipFactoryUser the validFlipFactoryUser to set
     */
    public void setValidFlipFactoryUser(User validFlipFactoryUser) {
        this._validFlipFactoryUser = validFlipFactoryUser;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Status status) {
        this._status = status;
    }

    /**
     * @return the status
     */
    public Status getStatus() {
        return _status;
    }

    /**
     * @param targetPath the targetPath to set
     */
    public void setTargetPath(String targetPath) {
        this._targetPath = targetPath;
    }

    /**
     * @return the targetPath
     */
    public String getTargetPath() {
        return _targetPath;
    }
    /**
     * @return the StartTimeCode
     */
    public String getStartTimeCode() {
        return _startTimeCode;
    }

    /**
     * @param startTimeCode the startTimeCode to set
     */
    public void setStartTimeCode(String startTimeCode) {
        this._startTimeCode = startTimeCode;
    }

    /**
     * @return the endTimeCode
     */
    public String getEndTimeCode() {
        return _endTimeCode;
    }

    /**
     * @param endTimeCode the endTimeCode to set
     */
    public void setEndTimeCode(String endTimeCode) {
        this._endTimeCode = endTimeCode;
    }
    public String getOutFileName() {
        return _outFileName;
    }

    public void setOutFileName(String _outFileName) {
        this._outFileName = _outFileName;
    }
    public String getJobInstanceId() {
        return jobInstanceId;
    }

    public void setJobInstanceId(String jobInstanceId) {
        this.jobInstanceId = jobInstanceId;
    }
}
