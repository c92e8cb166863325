/*
 * Holds FTP parameters for a delivery output in a map; each setParms call puts one key and value,
 * overwriting a repeated key, and getParms exposes the same map.
 */
package com.eldanex.common.video;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileOutputFtp {

    public static final Log log = LogFactory.getLog("DeliveryProfileOutputFtp");
    private HashMap<String, String> parms = new HashMap<String, String>();


    public HashMap<String, String> getParms() {
        return parms;
    }

    public void setParms(String key, String value) {
        this.parms.put(key, value);
    }

}
