package com.privoza.meta;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.uoi.engine.ContentTypePropertyValueHash;

/**
 * Backing contract for ContentTypePropertyList. init must run before the accessors return
 * meaningful values.
 */
public interface ContentTypePropertyListImpl
{
    /**
     * Returns the value of a specified property
     */
    public String getProperty(String propertyName);

    /**
     * Returns the content type represented by this property list.
     */
    public String getContentType();

    /**
     * Returns a hashtable with all name/value pairs from the property list.
     */
    public ContentTypePropertyValueHash getNameValueHash();

    /**
     * Binds the list to one content type, using the given security context and the values already
     * loaded.
     */
    public void init(String contentType, TSecCtx ctx, ContentTypePropertyValueHash valueHash)
        throws TeamsException;


}
