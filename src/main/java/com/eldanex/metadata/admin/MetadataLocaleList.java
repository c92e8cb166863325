/*
 * Wraps a list of metadata locales in one XML root element, so a locale collection travels as a
 * single bound document.
 */
package com.eldanex.metadata.admin;

import com.eldanex.metadata.MetadataLocale;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "metadataLocaleList", namespace = "http://www.eldanex.com/meta-admin-api/xsd")
public class MetadataLocaleList implements Serializable {

    private List<MetadataLocale> _locale;


    /**
     * JAXB needs this no-argument constructor to create the object when reading XML.
     */
    public MetadataLocaleList() {
    }

    public MetadataLocaleList(List<MetadataLocale> locale) {
        this._locale = locale;
    }

    public List<MetadataLocale> getLocale() {
        return _locale;
    }

    public void setLocale(List<MetadataLocale> locale) {
        _locale = locale;
    }

}
