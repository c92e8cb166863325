package com.eldanex.export.templates;

import java.io.Serializable;

/**
 * The part of a file handling template that says how the files of one kind of asset are handled.
 */
public class AssetFileHandlingTemplate implements Serializable {

    /**
     * Holds no fields; every instance is alike.
     */
    public AssetFileHandlingTemplate() {
    }
}
