/*
 * Converts each element of a ListContextWrapper's list on the way to or from XML by delegating to
 * the element class's own JAXB adapter, when that class declares one. marshal and unmarshal run
 * the same loop and differ only in which adapter method they call. Both swap a rebuilt list into
 * the same wrapper and return that wrapper.
 */
package com.weldero.job.context;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB adapter for ListContextWrapper
 *
 */
@XmlRootElement(name = "ListContextWrapperAdapter")
public class ListContextWrapperAdapter extends XmlAdapter<ListContextWrapper, ListContextWrapper> {

    @Override
    public ListContextWrapper marshal(ListContextWrapper listContextWrapper) throws Exception {

        List data = listContextWrapper.getListData();
        List newData = new ArrayList();
        // A null or empty list leaves the wrapper untouched. Otherwise the rebuilt list replaces
        // the old one and skips null elements, so [a, null, b] becomes a two-entry list [a', b'].
        if (data != null && data.size() > 0) {
            for (Object value : data) {
                if (value != null) {
                    // Only an adapter annotation on the element's runtime class is looked up. A
                    // new adapter is created for each matching element, so the adapter class needs
                    // a no-argument constructor, and a nested ListContextWrapper element is
                    // adapted recursively.
                    Annotation annotation = value.getClass().getAnnotation(XmlJavaTypeAdapter.class);
                    if (annotation != null) {
                        XmlJavaTypeAdapter xmlJavaTypeAdapter = (XmlJavaTypeAdapter) annotation;
                        Class<? extends XmlAdapter> xmlAdapter = xmlJavaTypeAdapter.value();
                        XmlAdapter adapter = xmlAdapter.newInstance();
                        Object newValue = adapter.marshal(value);
                        newData.add(newValue);
                    } else {
                        newData.add(value);
                    }

                }
            }
            listContextWrapper.setListData(newData);
        }
        return listContextWrapper;


    }

    @Override
    public ListContextWrapper unmarshal(ListContextWrapper listContextWrapper) throws Exception {

        List data = listContextWrapper.getListData();
        List newData = new ArrayList();
        // Mirrors marshal but calls the element adapter's unmarshal, with the same dropping of
        // nulls and the same shortcut for an empty list.
        if (data != null && data.size() > 0) {
            for (Object value : data) {
                if (value != null) {
                    Annotation annotation = value.getClass().getAnnotation(XmlJavaTypeAdapter.class);
                    if (annotation != null) {
                        XmlJavaTypeAdapter xmlJavaTypeAdapter = (XmlJavaTypeAdapter) annotation;
                        Class<? extends XmlAdapter> xmlAdapter = xmlJavaTypeAdapter.value();
                        XmlAdapter adapter = xmlAdapter.newInstance();
                        Object newValue = adapter.unmarshal(value);
                        newData.add(newValue);
                    } else {
                        newData.add(value);
                    }

                }
            }
            listContextWrapper.setListData(newData);
        }
        return listContextWrapper;


    }


}
