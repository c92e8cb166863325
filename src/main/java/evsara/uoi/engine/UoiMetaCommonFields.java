/*
 * Holds the common metadata of one asset as a serializable bean: its ids, version, model id, name,
 * content type and state, theme, thumbnail data and locations, access control descriptor, video
 * and master fields, and the users and dates of state changes. Values come in through one of two
 * constructors or the setters and go out through the getters, with no checks or conversions on the
 * way. The longer constructor delegates to the shorter one and then fills the extra fields, so
 * both share one assignment path. toString gives a readable summary through the shared
 * CommonToStringStyle.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.security.AccessControlDescriptor;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class UoiMetaCommonFields implements Serializable{
    /**
     * String fields start as the empty string and ints as 0, so an object from the no-arg
     * constructor returns "" rather than null from these getters; the constructors overwrite them
     * with whatever is passed, including null.
     */
    private String uoiId = "";
    private String logicalUoiId = "";
    private String version = "";
    private int modelId = 0;
    private String assetName = "";
    private String contentType = "";
    private String contentState = "";
    private String contentStateUserId = "";
    private String theme = "";
    private int properties = 0;
    /**
     * Array and object fields start as null; linkTypes is only ever set through setLinkTypes,
     * since neither constructor takes it.
     */
    private String[] linkTypes = null;
    private String thumbnailLoc = "";
    private String screenresLoc = "";
    private byte[] thumbnail = null;
    private AccessControlDescriptor accCtrlDesc = null;
    private String markedFileLoc = "";
    private VideoFields vFields = null;
    private MasterFields masterFields = null;
    /**
     * These four have no initializer, so they stay null until a constructor or setter assigns
     * them, unlike the string fields above.
     */
    private String metadataStateUserID;
    private String metadataStateDate;
    private String contentStateDate;
    private String latestVersion;

    /**
     * Leaves every field at its declared default.
     */
    public UoiMetaCommonFields()
    {
    }

    /**
     * Sets the fields passed in and puts 0 in properties; thumbnailLoc, screenresLoc, linkTypes,
     * vFields and masterFields keep their defaults. The last argument is stored in latestVersion
     * and read back through getIsLatestVersion.
     */
    public UoiMetaCommonFields(String id,
	                       String logId,
	                       String ver,
	                       int modId,
	                       String name,
	                       String type,
	                       String state,
	                       String userId,
	                       String thm,
                               byte[] thumb,
                               String markedFileLoc_, 
                               AccessControlDescriptor accCtrlDesc_,
                               String metadataStateUserID_,
                               String metadataStateDate_,
                               String contentStateDate_,
                               String isLatestVersion_)
    {
	uoiId = id;
        logicalUoiId = logId;
        version = ver;
	modelId = modId;
	assetName = name;
	contentType = type;
	contentState = state;
	contentStateUserId = userId;
	properties = 0;
        theme = thm;
        thumbnail = thumb;
        markedFileLoc = markedFileLoc_;
        accCtrlDesc = accCtrlDesc_;
        metadataStateUserID = metadataStateUserID_;
        metadataStateDate = metadataStateDate_;
        contentStateDate = contentStateDate_;
        latestVersion = isLatestVersion_;
    }

    public UoiMetaCommonFields(String id,
                                String logId,
                                String ver,
                                int modId,
                                String name,
                                String type,
                                String state,
                                String userId,
                                int props,
	                        String thumbLoc,
	                        String screenLoc,
                                String thm,
                                byte[] thumb,
                                String markedFileLoc_, 
                                AccessControlDescriptor accCtrlDesc_,
                                String metadataStateUserID_,
                                String metadataStateDate_,
                                String contentStateDate_,
                                String isLatestVersion_,
                                VideoFields vFlds,
                                MasterFields mFlds)
    {
        // Java requires this delegation to come first; the assignments after it then set the
        // fields the shorter constructor leaves at their defaults.
        this(id,logId,ver,modId,name,type,state,userId,thm,thumb,
             markedFileLoc_,accCtrlDesc_,metadataStateUserID_,metadataStateDate_,
             contentStateDate_,isLatestVersion_);
        // Overwrites the 0 that the delegated constructor stored.
        properties = props;
        thumbnailLoc = thumbLoc;
        screenresLoc = screenLoc;
        // vFields has no setter, so this constructor is the only place it gets a value.
        vFields = vFlds;
        masterFields = mFlds;
    }

    public void setUoiId(String id)
    {
	uoiId = id;
    }

    public String getUoiId()
    {
	return uoiId;
    }

    public void setLogicalUoiId(String newLogicalUoiId)
    {
        logicalUoiId = newLogicalUoiId;
    }

    public String getLogicalUoiId()
    {
        return logicalUoiId;
    }

    public void setVersion(String newVersion)
    {
        version = newVersion;
    }

    public String getVersion()
    {
        return version;
    }

    public void setModelId(int newModelId)
    {
	modelId = newModelId;
    }

    public int getModelId()
    {
	return modelId;
    }

    public void setAssetName(String newName)
    {
        assetName = newName;
    }

    public String getAssetName()
    {
        return assetName;
    }

    public void setContentType(String newContentType)
    {
	contentType = newContentType;
    }

    public String getContentType()
    {
	return contentType;
    }

    /**
     * Stores the caller's array reference as is, so later changes to that array show through
     * getLinkTypes.
     */
    public void setLinkTypes(String[] newLinkTypes)
    {
	linkTypes = newLinkTypes;
    }

    public String[] getLinkTypes()
    {
	return linkTypes;
    }

    public void setContentState(String newContentState)
    {
	contentState = newContentState;
    }

    public String getContentState()
    {
	return contentState;
    }

    public void setContentStateUserId(String newContentStUserId)
    {
	contentStateUserId = newContentStUserId;
    }

    public String getContentStateUserId()
    {
	return contentStateUserId;
    }

    public void setProperties(int props)
    {
	properties = props;
    }

    public int getProperties()
    {
	return properties;
    }

    public void setThumbnailLoc(String loc)
    {
	thumbnailLoc = loc;
    }

    public String getThumbnailLoc()
    {
	return thumbnailLoc;
    }

    public void setScreenresLoc(String loc)
    {
	screenresLoc = loc;
    }

    public String getScreenresLoc()
    {
	return screenresLoc;
    }

    public void setTheme(String newTheme)
    {
        theme = newTheme;
    }

    public String getTheme()
    {
        return theme;
    }

    /**
     * Keeps the passed array reference, so the caller and this object share the same bytes.
     */
    public void setThumbnail(byte[] newThumbnail)
    {
        thumbnail = newThumbnail;
    }

    public byte[] getThumbnail()
    {
        return thumbnail;
    }

    public void setMarkedFileLoc(String markedFileLoc_)
    {
        markedFileLoc = markedFileLoc_;
    }

    public String getMarkedFileLoc()
    {
        return markedFileLoc;
    }

    public void setAccessControlDescriptor(AccessControlDescriptor accCtrlDesc_)
    {
        accCtrlDesc = accCtrlDesc_;
    }

    public AccessControlDescriptor getAccessControlDescriptor()
    {
        return accCtrlDesc;
    }

    /**
     * Null unless the longer constructor was given video fields.
     */
    public VideoFields getVideoFields()
    {
        return vFields;
    }

    public MasterFields getMasterFields() {
        return masterFields;
    }

    public String getMetadataStateUserID() {
        return metadataStateUserID;
    }

    public String getMetadataStateDate() {
        return metadataStateDate;
    }

    public String getContentStateDate() {
        return contentStateDate;
    }

    /**
     * Returns the String held in latestVersion, not a boolean; it is whatever the constructor or
     * setLatestVersion stored.
     */
    public String getIsLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latest) {
        latestVersion = latest;
    }

    public void setContentStateDate(String contentStateDate)
    {
        this.contentStateDate = contentStateDate;
    }

    public void setMetadataStateDate(String metadataStateDate)
    {
        this.metadataStateDate = metadataStateDate;
    }

    public void setMetadataStateUserID(String metadataStateUserID)
    {
        this.metadataStateUserID = metadataStateUserID;
    }

    public void setMasterFields(MasterFields masterFields)
    {
        this.masterFields = masterFields;
    }

    public String toString()
    {
        // Reports only whether thumbnail is null instead of its bytes; markedFileLoc, accCtrlDesc
        // and vFields are not part of the output.
        return new ToStringBuilder( this, CommonToStringStyle.getStyle() ).
                append( "uoiId" , uoiId ).
                append( "logicalUoiId" , logicalUoiId ).
                append( "version", version ).
                append( "modelId" , modelId ).
                append( "assetName" , assetName ).
                append( "contentType" , contentType ).
                append( "contentState" , contentState ).
                append( "contentStateUserId" , contentStateUserId ).
                append( "theme" , theme ).
                append( "properties" , properties ).
                append( "linkTypes" , linkTypes ).
                append( "thumbnailLoc" , thumbnailLoc ).
                append( "screenresLoc" , screenresLoc ). 
                append( "thumbnail is null?" , (thumbnail==null)).
                append( "masterFields" , masterFields ).
                append( "metadataStateUserID" , metadataStateUserID ).
                append( "metadataStateDate" , metadataStateDate ).
                append( "contentStateDate" , contentStateDate ).
                append( "latestVersion" , latestVersion ).
                toString();
    }
}
