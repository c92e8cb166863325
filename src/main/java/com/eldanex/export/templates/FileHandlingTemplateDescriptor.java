package com.eldanex.export.templates;

import java.io.Serializable;

/**
 * A short description of a file handling template, as the export template service lists the ones an export job can use.
 */
public class FileHandlingTemplateDescriptor implements Serializable {

    /**
     * Holds no fields; every instance is alike.
     */
    public FileHandlingTemplateDescriptor() {
    }
}
