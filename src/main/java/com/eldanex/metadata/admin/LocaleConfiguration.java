/*
 * JAXB root holding the list of metadata locales, written inside a metadataLocaleList wrapper
 * element; the list starts null and is kept by reference.
 */
package com.eldanex.metadata.admin;

import com.eldanex.metadata.MetadataLocale;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="LocaleConfiguration")
public class LocaleConfiguration implements Serializable
{
    private List<MetadataLocale> _locale;
    
    @XmlElementWrapper(name="metadataLocaleList")
    public List<MetadataLocale> getLocale() {
        return _locale;
    }

    public void setLocale(List<MetadataLocale> locale) {
        this._locale = locale;
    }    
}
