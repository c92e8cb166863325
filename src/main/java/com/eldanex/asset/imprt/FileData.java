package com.eldanex.asset.imprt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One file of an uploaded asset in the upload manifest: its name, mime type and file attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FileData {

    /**
     * With FIELD access JAXB fills these fields directly, so the class needs no setters. An
     * element missing from the manifest leaves its field null.
     */
    @XmlElement(name="file_name")
    private String fileName;

    @XmlElement(name="mime_type")
    private String mimeType;

    @XmlElement(name="attribute")
    private String attribute;

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getAttribute() {
        return attribute;
    }
}
