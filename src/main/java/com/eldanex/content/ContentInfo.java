/*
 * Describes one piece of content: name, kind, MIME type, encoding, size, dimensions, checksum,
 * storage attributes and identifiers, plus a ContentData that holds the actual bytes or file. The
 * file and byte accessors delegate to that ContentData and recreate it if it was set to null, so a
 * holder is always present before a write. It is a JAXB root element and Serializable. clone gives
 * a shallow copy that shares the ContentData and attribute map, while deepCopy builds a new
 * instance from selected descriptive fields with fresh copies of the identifiers and the attribute
 * map.
 */
package com.eldanex.content;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifiable;
import com.eldanex.entity.TeamsIdentifier;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Hold information about a content
 */
@XmlRootElement(name="ContentInfo")
public class ContentInfo  implements Serializable, TeamsIdentifiable, Cloneable
{
    /**
     * Public Integer with value -1; nothing in this class reads or writes it.
     */
    public static Integer INDETERMINABLE_RESOLUTION = -1;

    protected String _name;
    protected String _encoding;  // Like GIF87s, GIF89, etc
    protected String _contentKind; // Like MASTER, PREVIEW etc
    protected TeamsIdentifier _id;
    protected String _mimeType; // Like image/gif, video/mpg etc
    protected String _contentPath;
    protected String _status;
    protected Integer _height; // In # of pixels.
    protected Integer _width; // In # of pixels.
    protected Long _contentSize;
    protected Map<String, String> _storageAttributesMap;
    protected TeamsIdentifier _contentManagerId;
    protected String _unitOfSize; // 100 Bytes or 100KB
    protected String _contentChecksum;
    @Deprecated
    protected String _url;
    protected String _relativeUrl;
    protected String _textContent;
    /**
     * Created eagerly, so file and byte access works on a new instance. setContentData can still
     * replace it with null, which the accessors below guard against.
     */
    protected ContentData _contentData = new ContentData();
    /**
     * Transient, so Java serialization drops it and a deserialized copy has null here.
     */
    protected transient String _exportLocation;
    protected String _contentFileName;

    public ContentInfo() {
    }

    public ContentInfo(File contentFile) {
        setFile( contentFile );     
    }
    
    public String getRelativeUrl() {
        return _relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this._relativeUrl = relativeUrl;
    }

    public String getEncoding()
    {
        return _encoding;
    }

    public void setEncoding(String encoding)
    {
        this._encoding = encoding;
    }

    public String getContentKind()
    {
        return _contentKind;
    }

    public void setContentKind(String kind)
    {
        this._contentKind = kind;
    }

    public Integer getHeight()
    {
        return _height;
    }

    public void setHeight(Integer height)
    {
        this._height = height;
    }

    public Integer getWidth()
    {
        return _width;
    }

    public void setWidth(Integer width)
    {
        this._width = width;
    }

    public Long getContentSize()
    {
        return _contentSize;
    }

    public void setContentSize(Long size)
    {
        this._contentSize = size;
    }

    public String getContentPath()
    {
        return _contentPath;
    }

    public void setContentPath(String path)
    {
        this._contentPath = path;
    }

    /**
     * Returns null when the ContentData was cleared, or when no file was set on it.
     */
    public File getFile() {
        if(this._contentData == null){
            return null;
        }
        return this._contentData.getFile();
    }

    /**
     * Rebuilds an empty ContentData when it was set to null, then stores the file. This also
     * switches the data source to FILE, while any bytes already held stay in place.
     */
    public void setFile(File f) {
        if(this._contentData == null) {
            this._contentData = new ContentData();
        }
        this._contentData.setFile(f);
    }
    
    public String getMimeType()
    {
        return _mimeType;
    }

    public void setMimeType(String mime)
    {
        this._mimeType = mime;
    }

    public byte[] getContentBytes() {
        if(this._contentData == null){
            return null;
        }
        return this._contentData.getContentBytes();
    }

    /**
     * Uses the same rebuild as setFile; afterwards the data source is BYTE_ARRAY even if a file
     * was set before.
     */
    public void setContentBytes(byte[] bytes) {
        if(this._contentData == null) {
            this._contentData = new ContentData();
        }        
        this._contentData.setContentBytes(bytes);
    }

    public Map<String, String> getStorageAttributesMap() {
        return _storageAttributesMap;
    }

    /**
     * Keeps the caller's map itself, and addStorageAttribute writes into it, so the caller and
     * this object see each other's changes.
     */
    public void setStorageAttributesMap(Map<String, String> attributes) {
        this._storageAttributesMap = attributes;
    }

    public String getStatus() {
        return _status;
    }

    public void setStatus(String status) {
        this._status = status;
    }

    public void setId(TeamsIdentifier id) {
        this._id = id;
    }

    public TeamsIdentifier getId() {
        return _id;
    }

    public TeamsIdentifier getContentManagerId() {
        return _contentManagerId;
    }

    public void setContentManagerId(TeamsIdentifier identifier) {
        this._contentManagerId = identifier;
    }

    public String getUnitOfSize() {
        return _unitOfSize;
    }

    public void setUnitOfSize(String unitOfSize) {
        this._unitOfSize = unitOfSize;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public ContentData getContentData() {
        return _contentData;
    }

    public void setContentData(ContentData data) {
        this._contentData = data;
    }

    public String toString()  {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

    public String getContentChecksum() {
        return _contentChecksum;
    }

    public void setContentChecksum(String contentChecksum) {
        this._contentChecksum = contentChecksum;
    }
        
    public String getExportLocation() {
        return _exportLocation;
    }

    public void setExportLocation(String exportLocation) {
        this._exportLocation = exportLocation;
    }

    /**
     * Shallow clone that hides the checked exception.
     * @return the clone, or null if cloning failed
     */
    public Object clone() {
        // ContentInfo implements Cloneable, so Object.clone succeeds and the null return is not
        // reached for this class. Fields are copied by reference, so the clone shares _contentData
        // and _storageAttributesMap with the original.
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ce) {
           ce.printStackTrace();
        }
        return null;
    }

    /**
     * Copies name, encoding, kind, MIME type, path, status, size, size unit, checksum, both
     * identifiers and the attribute map. Height, width, URLs, text content, export location, file
     * name and the ContentData are not copied, so the result keeps the field initializer's empty
     * ContentData with source NO_CONTENT.
     */
    public ContentInfo deepCopy() {
        ContentInfo contentInfo = new ContentInfo();
        // Identifiers are rebuilt from their string form, so the copy holds its own
        // TeamsIdentifier objects; a null id stays null.
        contentInfo.setId( (getId() == null) ? null : new TeamsIdentifier(getId().asString()));
        contentInfo.setName(getName());
        contentInfo.setEncoding(getEncoding());
        contentInfo.setContentKind(getContentKind());
        contentInfo.setMimeType(getMimeType());
        contentInfo.setContentPath(getContentPath());
        contentInfo.setStatus(getStatus());
        contentInfo.setContentSize(getContentSize());
        contentInfo.setUnitOfSize(getUnitOfSize());
        contentInfo.setContentManagerId( (getContentManagerId() == null) ? null : new TeamsIdentifier(getContentManagerId().asString()));
        contentInfo.setContentChecksum(getContentChecksum());

        // The HashMap copy starts with the same keys and values, so later puts on either map do
        // not reach the other. A null map stays null in the copy.
        if (getStorageAttributesMap() != null) {
            Map<String, String> origMap = getStorageAttributesMap();
            Map<String, String> clonedMap = new HashMap<String, String>(origMap);
            contentInfo.setStorageAttributesMap(clonedMap);
        }


        return contentInfo;
    }

    /**
     * Creates a HashMap on first use; putting a name that is already present replaces its old
     * value.
     */
    public void addStorageAttribute(String attrName, String attrValue){
       if (_storageAttributesMap == null) {
           _storageAttributesMap = new HashMap<>();
       }
       _storageAttributesMap.put(attrName, attrValue);
    }

    @Deprecated
    public String getUrl() {
        return _url;
    }

    @Deprecated
    public void setUrl(String url) {
        this._url = url;
    }

    public String getTextContent() {
        return _textContent;
    }

    public void setTextContent(String _textContent) {
        this._textContent = _textContent;
    }

    public String getContentFileName() {
        return this._contentFileName;
    }
    
    public void setContentFileName(String contentFileName) {
        this._contentFileName = contentFileName;
    }

}
