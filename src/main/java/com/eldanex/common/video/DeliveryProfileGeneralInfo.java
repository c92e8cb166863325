package com.eldanex.common.video;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One profile entry of deliveryProfiles.xml: its name, the file that holds its details
 * (location), a description and the restricted functionality token (rft) a user needs for it.
 * The digester fills it through the setters.
 */
public class DeliveryProfileGeneralInfo {
    /**
     * Logs under this class's name, so print output follows this class's log level.
     */
    private static final Log log = LogFactory.getLog(DeliveryProfileGeneralInfo.class.getName());

    private String name;
    private String location;
    private String description;
    private String rft;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRft() {
        return rft;
    }

    public void setRft(String rft) {
        this.rft = rft;
    }

    /**
     * Writes every field at debug level only. With debug off it shows nothing, and unset fields
     * print as "null".
     */
    public void print() {
        log.debug("  name: " + name);
        log.debug("  location: " + location);
        log.debug("  description: " + description);
        log.debug("  rft: " + rft);
    }
}
