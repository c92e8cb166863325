/*
 * Converts each value of a MapContextWrapper's map on the way to or from XML by delegating to the
 * value class's own JAXB adapter when it has one, leaving keys unchanged. marshal and unmarshal
 * share one loop and differ only in the adapter method called. Both swap a new map into the same
 * wrapper and return it.
 */
package com.weldero.job.context;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JAXB adapter for MapContextWrapper
 *
 */
@XmlRootElement(name = "MapContextWrapperAdapter")
public class MapContextWrapperAdapter extends XmlAdapter<MapContextWrapper, MapContextWrapper> {
    private static final Log log = LogFactory.getLog(MapContextWrapperAdapter.class);

    @Override
    public MapContextWrapper marshal(MapContextWrapper mapContextWrapper) throws Exception {

        Map<String, Object> data = mapContextWrapper.getMapData();
        // A LinkedHashMap keeps the result in the same order in which the source map's keys are
        // iterated.
        Map<String, Object> newData = new LinkedHashMap();
        // A null or empty map leaves the wrapper as is. Otherwise entries with a null value are
        // left out, so {x=1, y=null} becomes {x=1} when Integer carries no adapter annotation.
        if (data != null && data.size() > 0) {

            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value != null) {
                    Annotation annotation = value.getClass().getAnnotation(XmlJavaTypeAdapter.class);
                    if (annotation != null) {
                        XmlJavaTypeAdapter xmlJavaTypeAdapter = (XmlJavaTypeAdapter) annotation;
                        Class<? extends XmlAdapter> xmlAdapter = xmlJavaTypeAdapter.value();
                        // A new adapter is built for each adapted value from the annotation's
                        // class, so that class needs a no-argument constructor. Any exception from
                        // construction or from the adapter's marshal propagates out of this
                        // method.
                        XmlAdapter adapter = xmlAdapter.newInstance();
                        Object newValue = adapter.marshal(value);
                        newData.put(key, newValue);
                    } else {
                        newData.put(key, value);
                    }

                }
            }
            mapContextWrapper.setMapData(newData);
        }
        return mapContextWrapper;


    }

    @Override
    public MapContextWrapper unmarshal(MapContextWrapper mapContextWrapper) throws Exception {

        Map<String, Object> data = mapContextWrapper.getMapData();
        Map<String, Object> newData = new LinkedHashMap();
        if (data != null && data.size() > 0) {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value != null) {
                    Annotation annotation = value.getClass().getAnnotation(XmlJavaTypeAdapter.class);
                    if (annotation != null) {
                        XmlJavaTypeAdapter xmlJavaTypeAdapter = (XmlJavaTypeAdapter) annotation;
                        Class<? extends XmlAdapter> xmlAdapter = xmlJavaTypeAdapter.value();
                        XmlAdapter adapter = xmlAdapter.newInstance();
                        // This is the same step as in marshal but calls unmarshal, so a value that
                        // is itself a MapContextWrapper is rebuilt recursively by this adapter.
                        Object newValue = adapter.unmarshal(value);
                        newData.put(key, newValue);
                    } else {
                        newData.put(key, value);
                    }

                }
            }
            mapContextWrapper.setMapData(newData);
        }
        return mapContextWrapper;


    }


}
