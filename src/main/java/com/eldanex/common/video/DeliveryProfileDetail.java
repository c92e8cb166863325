/*
 * Holds one parsed delivery profile: a name, ordered outputs and metadata entries, and an export
 * target, filled through the add and set methods by the Digester rules that DeliveryProfileHelper
 * pushes this object onto. Both flag checks look only at the first output or first metadata entry,
 * so entries added later never change them.
 */
package com.eldanex.common.video;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileDetail {
    private static final Log log = LogFactory.getLog(DeliveryProfileDetail.class.getName());
    private String name = "";
    private ArrayList<DeliveryProfileOutput>  outputList = new ArrayList<DeliveryProfileOutput>();
    private ArrayList<DeliveryProfileMetadata> metadataList = new ArrayList<DeliveryProfileMetadata>();
    /**
     * Starts as an empty export target so getExportTo returns an object even when the profile
     * never sets one.
     */
    private DeliveryProfileExportTo exportTo = new DeliveryProfileExportTo();


    public void addOutput(DeliveryProfileOutput output) {
        outputList.add(output);
    }

    /**
     *
     * @return DeliveryProfileOutput[] - an array of DeliveryProfileOutput objects
     */
    public DeliveryProfileOutput[] getOutputs() {
        DeliveryProfileOutput[] outputs = new DeliveryProfileOutput[outputList.size()];
        outputs = (DeliveryProfileOutput[])outputList.toArray(outputs);
        return outputs;
    }

    /**
     * Add an metadata object to the metadata array
     * @param m - A DeliveryProfileMetadata object
     */
    public void addMetadata(DeliveryProfileMetadata m) {
        metadataList.add(m);
    }


    public DeliveryProfileMetadata[] getMetadata() {
        DeliveryProfileMetadata[] metadata = new DeliveryProfileMetadata[metadataList.size()];
        metadata = (DeliveryProfileMetadata[])metadataList.toArray(metadata);
        return metadata;
    }

    /**
     * indicates if profile will result in metadata being included in the job
     */
    public boolean includesMetadata() {
       boolean flag = false;
       DeliveryProfileMetadata[] delProfMetadata = this.getMetadata();

       // Only the first metadata entry counts: with entries [included "true", included ""] this
       // returns true, with the order reversed it returns false, and with no entries it returns
       // false.
       if (delProfMetadata.length > 0) {
           if (delProfMetadata[0].includesMetadata()) {
               flag = true;
               return flag;
           }
       }
        return flag;
    }

    public boolean includesTranscode() {
        boolean flag = false;
        DeliveryProfileOutput[] delProfileOutputs = this.getOutputs();

        if (delProfileOutputs.length > 0) {
            // A transcode is reported when the first output has a non-empty format factory name,
            // so an output left at its default empty name means no transcode.
            if (!delProfileOutputs[0].getFormatFactoryName().equals(""))
                flag = true;
        }

        return flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        log.debug(">>setName() name: " + name);
        this.name = name;
    }

    public DeliveryProfileExportTo getExportTo() {
        return exportTo;
    }

    public void setExportTo(DeliveryProfileExportTo exportTo) {
        this.exportTo = exportTo;
    }
}
