/*
 * Holds one additional transformation of an output: an id string and a map of named parameters.
 * Parameters are added one pair at a time and written to the debug log by printParms.
 */
package com.eldanex.common.video;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileOutputAdditionalTransformation {
    private static final Log log = LogFactory.getLog(DeliveryProfileOutputAdditionalTransformation.class.getName());

    private String id = "";
    private HashMap<String, String> parms = new HashMap<String, String>();

    public DeliveryProfileOutputAdditionalTransformation() {
    }

    public String getId() {
        return id;
    }

    /**
     * get the parms hash map
     * @return HashMap of parms
     */
    public HashMap getParms() {

        return parms;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A repeated key replaces the earlier value, so only the last parameter with that name is
     * kept; getParms returns this same map, so changes made through it show up here.
     */
    public void addParm(String key, String value) {
        parms.put(key, value);
    }

    public void printParms() {
        String[] keys = new String[parms.keySet().size()];
        keys = (String[])parms.keySet().toArray(keys);
        for (int i=0; i< keys.length; i++) {
            log.debug("parms - key: " + keys[i] + " value: " + parms.get(keys[i]));
        }
    }
}
