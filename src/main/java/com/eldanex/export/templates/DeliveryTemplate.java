/*
 * Declares DeliveryTemplate, a JAXB root element that extends TransformerInstance with two more
 * fields: a default file-handling template reference and a list of delivery template exceptions.
 * The no-argument constructor lets JAXB create an instance before it fills the fields through the
 * setters.
 */
package com.eldanex.export.templates;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.transformer.TransformerInstance;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DeliveryTemplate")
public class DeliveryTemplate extends TransformerInstance{

    private TeamsIdentifier defaultFileHandlingTemplate;
    
    /**
     * Starts as null, not as an empty list, so the getter returns null until a list is set and
     * callers must check before iterating.
     */
    private List<DeliveryTemplateException> deliveryTemplateException = null;
    
    
    public DeliveryTemplate() {
        super();
    }
    /**
 * @return the defaultFileHandlingTemplate
 */
public TeamsIdentifier getDefaultFileHandlingTemplate() {
    return defaultFileHandlingTemplate;
}
/**
 * @param defaultFileHandlingTemplate the defaultFileHandlingTemplate to set
 */
public void setDefaultFileHandlingTemplate(TeamsIdentifier defaultFileHandlingTemplate) {
    this.defaultFileHandlingTemplate = defaultFileHandlingTemplate;
}
/**
 * @return the deliveryTemplateException
 */
public List<DeliveryTemplateException> getDeliveryTemplateException() {
    // Returns the stored list itself, so changes the caller makes to it show up in this template.
    return deliveryTemplateException;
}
/**
 * @param deliveryTemplateException the deliveryTemplateException to set
 */
public void setDeliveryTemplateException(
        List<DeliveryTemplateException> deliveryTemplateException) {
    this.deliveryTemplateException = deliveryTemplateException;
}
}
