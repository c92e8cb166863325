/*
 * Holds the file-output parameters of a delivery output as a key-value map; setParms adds or
 * replaces one entry rather than replacing the map, and getParms returns the map itself.
 */
package com.eldanex.common.video;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileOutputFile {

    public static final Log log = LogFactory.getLog("DeliveryProfileOutputFile");
    private HashMap<String, String> parms = new HashMap<String, String>();


    public HashMap<String, String> getParms() {
        return parms;
    }

    public void setParms(String key, String value) {
        this.parms.put(key, value);
    }


}
