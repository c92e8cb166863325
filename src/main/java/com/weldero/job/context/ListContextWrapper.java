/*
 * Holds a list of job context values behind a getter and setter. Through its annotation, JAXB
 * processes the wrapper via ListContextWrapperAdapter, which rewrites the list elements.
 */
package com.weldero.job.context;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Wrapper for list data
 *
 *
 */

@XmlRootElement(name = "ListContextWrapper")
@XmlJavaTypeAdapter(ListContextWrapperAdapter.class)
public class ListContextWrapper<ValueType> implements Serializable, Cloneable {
    /**
     * List data
     */
    private List<ValueType> listData = null;

    public ListContextWrapper() {
    }


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through the wrapper.
     */
    public ListContextWrapper(List<ValueType> listData) {
        this.listData = listData;
    }

    /**
     * @return the listData
     */
    public List<ValueType> getListData() {
        return listData;
    }

    /**
     * @param listData the listData value to set
     */
    public void setListData(List<ValueType> listData) {
        this.listData = listData;
    }
}
