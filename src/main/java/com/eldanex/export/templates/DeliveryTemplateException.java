package com.eldanex.export.templates;

import java.io.Serializable;

/**
 * An exception to a delivery template's default file handling template, for the assets it applies to.
 */
public class DeliveryTemplateException implements Serializable {

    /**
     * Holds no fields; every instance is alike.
     */
    public DeliveryTemplateException() {
    }
}
