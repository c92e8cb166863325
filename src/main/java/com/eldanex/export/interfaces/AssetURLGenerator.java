/*
 * Single-method callback that yields a URL string, passed to exportAsURL.
 */
package com.eldanex.export.interfaces;

public interface AssetURLGenerator {

    public abstract String createURL();

}
