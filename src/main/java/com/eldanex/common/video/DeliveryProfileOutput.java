/*
 * Describes one output of a delivery profile. It holds the format factory name that decides
 * whether DeliveryProfileDetail treats the profile as transcoding, a file extension, and ordered
 * lists of destinations and additional transformations. It also holds three parameter holders for
 * file, FTP and GV settings. Lists grow through the add methods and come back as new arrays in
 * insertion order; the holders start as empty objects and can be replaced through their setters.
 */
package com.eldanex.common.video;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileOutput {
    private static final Log log = LogFactory.getLog(DeliveryProfileOutput.class.getName());
    /**
     * The empty default means no format factory; includesTranscode in DeliveryProfileDetail checks
     * the first output for exactly this.
     */
    private String formatFactoryName = "";
    private String fileExtension = "";
    private ArrayList<DeliveryProfileOutputDestination> destinationList = new ArrayList<DeliveryProfileOutputDestination>();

    private ArrayList<DeliveryProfileOutputAdditionalTransformation>
                    addlTransformationList = new ArrayList<DeliveryProfileOutputAdditionalTransformation>();
    /**
     * Each holder is created up front so its getter returns an object whose parms map can be
     * filled without any setter call; a setter swaps in a different holder rather than merging
     * parameters.
     */
    private DeliveryProfileOutputFile deliveryProfileOutputFile = new DeliveryProfileOutputFile();
    private DeliveryProfileOutputFtp deliveryProfileOutputftp    = new DeliveryProfileOutputFtp();
    private DeliveryProfileOutputGV deliveryProfileOutputGV    = new DeliveryProfileOutputGV();


    public DeliveryProfileOutput() {
    }

    public String getFormatFactoryName() {
        return formatFactoryName;
    }

    public void setFormatFactoryName(String formatFactoryName) {
        log.debug(">>setFormatFactoryName() - formatFactoryName: " + formatFactoryName);
        this.formatFactoryName = formatFactoryName;
    }

    public void addDestination(DeliveryProfileOutputDestination d) {
        destinationList.add(d);
    }

    public DeliveryProfileOutputFile getDeliveryProfileOutputFile() {
        return deliveryProfileOutputFile;
    }

    public void setDeliveryProfileOutputFile(DeliveryProfileOutputFile deliveryProfileOutputFile) {
        this.deliveryProfileOutputFile = deliveryProfileOutputFile;
    }

    public DeliveryProfileOutputFtp getDeliveryProfileOutputftp() {
        return deliveryProfileOutputftp;
    }

    public void setDeliveryProfileOutputftp(DeliveryProfileOutputFtp deliveryProfileOutputftp) {
        this.deliveryProfileOutputftp = deliveryProfileOutputftp;
    }

    public DeliveryProfileOutputGV getDeliveryProfileOutputGV() {
        return deliveryProfileOutputGV;
    }

    public void setDeliveryProfileOutputGV(DeliveryProfileOutputGV deliveryProfileOutputGV) {
        this.deliveryProfileOutputGV = deliveryProfileOutputGV;
    }

    /**
     * Builds a new array on each call from the current list, so destinations added afterwards do
     * not change an array already returned; with no destinations the result has length zero.
     */
    public DeliveryProfileOutputDestination[] getDestinations() {
        DeliveryProfileOutputDestination[] destinations = new
                                    DeliveryProfileOutputDestination[destinationList.size()];
        destinations = (DeliveryProfileOutputDestination[])destinationList.toArray(destinations);
        return destinations;
    }


    /**
     * Add an additional transformation to the additional transformations area
     * @param addlTransformation
     */
    public void addAdditionalTransformation(DeliveryProfileOutputAdditionalTransformation addlTransformation) {
        addlTransformationList.add(addlTransformation);
    }

    /**
     * Get an array of DeliveryProfileOutputAdditionalTransformation objects
     * @return
     */
    public DeliveryProfileOutputAdditionalTransformation[] getAdditionalTransformations() {
        DeliveryProfileOutputAdditionalTransformation[] addlTransformers =
            new DeliveryProfileOutputAdditionalTransformation[addlTransformationList.size()];
        addlTransformers = (DeliveryProfileOutputAdditionalTransformation[])addlTransformationList.toArray(addlTransformers);
        return addlTransformers;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
