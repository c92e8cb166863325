/*
 * Holds one destination of an output: an id, a type string and a map of named parameters, each
 * starting empty. Parameters are added one pair at a time, and getParms hands back the map itself.
 */
package com.eldanex.common.video;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileOutputDestination {
    private static final Log log = LogFactory.getLog(DeliveryProfileOutputDestination.class.getName());

    private String id       = "";
    private String type     = "";
    private HashMap<String, String> parms = new HashMap<String, String>();


    public DeliveryProfileOutputDestination() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }

    public void addParm(String key, String value) {
        parms.put(key, value);
    }

    public void printParms() {
        // Copies the keys into an array first, then logs each with its value; HashMap iteration
        // order means the log order need not match the order the parameters were added.
        String[] keys = new String[parms.keySet().size()];
        keys = (String[])parms.keySet().toArray(keys);
        for (int i=0; i< keys.length; i++) {
            log.debug("parms - key: " + keys[i] + " value: " + parms.get(keys[i]));
        }
    }




}
