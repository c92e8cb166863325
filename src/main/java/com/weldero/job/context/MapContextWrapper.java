/*
 * Holds a string-keyed map of job context values behind a getter and setter. Through its
 * annotation, JAXB processes the wrapper via MapContextWrapperAdapter, which rewrites the map
 * values.
 */
package com.weldero.job.context;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Wrapper for context map
 *
 *
 */

@XmlRootElement(name = "MapContextWrapper")
@XmlJavaTypeAdapter(MapContextWrapperAdapter.class)
public class MapContextWrapper<ValueType> implements Serializable, Cloneable {
    /**
     * Fixes the Java serialization version of the wrapper class.
     */
    private static final long serialVersionUID = 0x0001;

    /**
     * Map data
     */
    private Map<String, ValueType> mapData = null;

    public MapContextWrapper() {
    }


    /**
     * Keeps the caller's map reference rather than a copy, so later changes to that map show
     * through the wrapper.
     */
    public MapContextWrapper(Map<String, ValueType> mapData) {
        this.mapData = mapData;
    }

    /**
     * @return the mapData
     */
    public Map<String, ValueType> getMapData() {
        return mapData;
    }

    /**
     * @param mapData the mapData value to set
     */
    public void setMapData(Map<String, ValueType> mapData) {
        this.mapData = mapData;
    }
}
