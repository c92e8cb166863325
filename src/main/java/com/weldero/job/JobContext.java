package com.weldero.job;

import java.io.Serializable;
import java.util.Map;

/**
 * Named data handed to a job when it is started; the map is kept as given.
 */
public class JobContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * The caller's map itself is stored, so its later changes show through here.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
