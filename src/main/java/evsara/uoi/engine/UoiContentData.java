package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Contains information about UOI and it's content.
 */
public class UoiContentData implements Serializable {

    /**
     * UOI ID.
     */
    private String m_uoiId;

    /**
     * Size of content for master object.
     */
    private long m_masterObjSize = 0;

    /** Size of whole content for UOI.     */
    private long m_totalObjSize = 0;

    /**
     * Number of subfiles in UOI.
     */
    private int m_totalObjCount = 0;

    /**
     * Flag signifying whether the master object of the UOI is an image.
     */
    private boolean m_isImage = false;

    /**
     * If UOI represents image, this property represents image width.
     */
    private int m_imgWidth = 0;

    /**
     * If UOI represents image, this property represents image height.
     */
    private int m_imgHeight = 0;

    /** Flag signifying whether the the UOI has PDF preview */
    private boolean hasPDFPreview = false;

    /**
     * Stays null unless setContentManagerId is called; neither constructor assigns it.
     */
    private TeamsIdentifier _contentManagerId = null;

    /**
     * Constructor.
     */
    public UoiContentData() {
    }

    /**
     * Constructor.
     * @param uoiId UOI ID
     * @param masterSize Size of content for master object
     * @param totalSize Size of whole content for UOI
     * @param totalObjCount Number of subfiles in UOI
     * @param isImage Flag signifying whether the UOI represents image
     * @param imageWidth If UOI represents image, this property represents image width
     * @param imageHeight If UOI represents image, this property represents image height
     */
    public UoiContentData(String uoiId, int masterSize, int totalSize, int totalObjCount, boolean isImage, int imageWidth, int imageHeight) {
        m_uoiId = uoiId;
        m_masterObjSize = masterSize;
        m_totalObjSize = totalSize;
        m_totalObjCount = totalObjCount;
        m_isImage = isImage;
        m_imgWidth = imageWidth;
        m_imgHeight = imageHeight;
    }

    /**
     * Returns UOI ID.
     * @return UOI ID.
     */
    public String getUoiId() { return m_uoiId;}

    /**
     * Modifies UOI ID value.
     * @param uoiId UOI ID.
     */
    public void setUoiId(String uoiId) { m_uoiId = uoiId;}

    /**
     * Returns Size of content for master object.
     * @return Size of content for master object.
     */
    public long getMasterObjSize() { return m_masterObjSize;}

    /**
     * Modifies Size of content for master object.
     * @param size Size of content for master object.
     */
    public void setMasterObjSize(long size) { m_masterObjSize = size;}

    /**
     * Returns Size of whole content for UOI.
     * @return Size of whole content for UOI.
     */
    public long getTotalObjSize() { return m_totalObjSize;}

    /**
     * Modifies Size of whole content for UOI.
     * @param size Size of whole content for UOI.
     */
    public void setTotalObjSize(long size) { m_totalObjSize = size;}

    /**
     * Returns Size of all subfiles for UOI.
     * @return Size of all subfiles for UOI.
     */
    public long getSubfileObjSize() { return m_totalObjSize - m_masterObjSize;}

    /**
     * Returns Number of subfiles in UOI.
     * @return Number of subfiles in UOI.
     */
    public int getTotalObjCount() { return m_totalObjCount;}

    /**
     * Modifies Number of subfiles in UOI.
     * @param count Number of subfiles in UOI.
     */
    public void setTotalObjCount(int count) { m_totalObjCount = count;}

    /**
     * Returns Flag signifying whether the master object of the UOI is an image.
     * @return Flag signifying whether the master object of the UOI is an image.
     */
    public boolean isImage() { return m_isImage;}

    /**
     * Modifies Flag signifying whether the master object of the UOI is an image.
     * @param isImage Flag signifying whether the master object of the UOI is an image.
     */
    public void setImageFlag(boolean isImage) {m_isImage = isImage;}

    /**
     * Returns Image width, if UOI represents image.
     * @return Image width, if UOI represents image.
     */
    public int getImageWidth() { return m_imgWidth;}

    /**
     * Modifies Image width, if UOI represents image.
     * @param imageWidth Image width, if UOI represents image.
     */
    public void setImageWidth(int imageWidth) { m_imgWidth = imageWidth;}

    /**
     * Returns Image height, if UOI represents image.
     * @return Image height, if UOI represents image.
     */
    public int getImageHeight() { return m_imgHeight;}

    /**
     * Modifies Image height, if UOI represents image.
     * @param imageHeight Image height, if UOI represents image.
     */
    public void setImageHeight(int imageHeight) { m_imgHeight = imageHeight;}
    
    /** Getter for property hasPDFPreview.
     * @return Value of property hasPDFPreview.
     */
    public boolean getHasPDFPreview() {
        return this.hasPDFPreview;
    }
    
    /** Setter for property hasPDFPreview.
     * @param hasPDFPreview New value of property hasPDFPreview.
     */
    public void setHasPDFPreview(boolean hasPDFPreview) {
        this.hasPDFPreview = hasPDFPreview;
    }
    
    /**
     * Debug method. Converts object to String.
     * @return Object converted to String.
     */
    public String toString() {
        // Reflection output includes every field, the content manager id among them.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

    public TeamsIdentifier getContentManagerId()
    {
      return _contentManagerId;
    }

    public void setContentManagerId(TeamsIdentifier contentManagerId)
    {
      _contentManagerId = contentManagerId;
    }
}
