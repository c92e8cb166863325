/*
 * Holds where a delivery profile's export step sends content and metadata, as two plain strings.
 * Both start empty, so callers get a non-null value until a setter replaces it.
 */
package com.eldanex.common.video;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileExportTo {

    public static final Log log = LogFactory.getLog("DeliveryProfileExportTo");
    private String contentLocation = "";
    private String metadataLocation = "";

    public String getContentLocation() {
        return contentLocation;
    }

    public void setContentLocation(String contentLocation) {
        this.contentLocation = contentLocation;
    }

    public String getMetadataLocation() {
        return metadataLocation;
    }

    public void setMetadataLocation(String metadataLocation) {
        this.metadataLocation = metadataLocation;
    }

}
