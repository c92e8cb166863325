package com.eldanex.asset.imprt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Field access: JAXB reads and writes the fields directly, so renaming a field changes the XML
 * unless it has an XmlElement name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MasterFile {

    @XmlElement(name="uoi_id")
    private String uoiId;
    
    @XmlElement(name="property_template_id")
    private String propertyTemplateId;
    
    /**
     * Has no XmlElement, so its element name is the field name "file".
     */
    private FileData file;
    
    /**
     * Each array entry is bound as a repeated "sub_files" element with no wrapper element.
     */
    @XmlElement(name="sub_files")
    private FileData[] subFiles;
    
    @XmlElement(name="preview")
    private FileData preview;
    
    @XmlElement(name="apple_double")
    private FileData appleDouble;

    /**
     * @return the file
     */
    public FileData getFile() {
        return file;
    }

    /**
     * @param file the file to set
     */
    public void setFile(FileData file) {
        this.file = file;
    }

    /**
     * @return the subFiles
     */
    public FileData[] getSubFiles() {
        return subFiles;
    }

    /**
     * @param subFiles the subFiles to set
     */
    public void setSubFiles(FileData[] subFiles) {
        this.subFiles = subFiles;
    }

    /**
     * @return the preview
     */
    public FileData getPreview() {
        return preview;
    }

    /**
     * @param preview the preview to set
     */
    public void setPreview(FileData preview) {
        this.preview = preview;
    }

    /**
     * @return the appleDouble
     */
    public FileData getAppleDouble() {
        return appleDouble;
    }

    /**
     * @param appleDouble the appleDouble to set
     */
    public void setAppleDouble(FileData appleDouble) {
        this.appleDouble = appleDouble;
    }

    /**
     * @return the uoiId
     */
    public String getUoiId() {
        return uoiId;
    }

    /**
     * @param uoiId the uoiId to set
     */
    public void setUoiId(String uoiId) {
        this.uoiId = uoiId;
    }

    /**
     * @return the propertyTemplateId
     */
    public String getPropertyTemplateId() {
        return propertyTemplateId;
    }

    /**
     * @param propertyTemplateId the propertyTemplateId to set
     */
    public void setPropertyTemplateId(String propertyTemplateId) {
        this.propertyTemplateId = propertyTemplateId;
    }

}
