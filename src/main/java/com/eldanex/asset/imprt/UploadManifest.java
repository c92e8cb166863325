/*
 * Root of an XML upload manifest. JAXB binds the upload_manifest element to this class and reads
 * and writes its fields directly, with each master_files element becoming one MasterFile in the
 * array.
 */
package com.eldanex.asset.imprt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="upload_manifest")
@XmlAccessorType(XmlAccessType.FIELD)
public class UploadManifest {
    @XmlElement(name="master_files")
    private MasterFile[] masterFiles;

    /**
     * @return the masterFiles
     */
    public MasterFile[] getMasterFiles() {
        return masterFiles;
    }

    /**
     * @param masterFiles the masterFiles to set
     */
    public void setMasterFiles(MasterFile[] masterFiles) {
        this.masterFiles = masterFiles;
    }
}
