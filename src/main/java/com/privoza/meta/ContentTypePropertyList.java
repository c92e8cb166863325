package com.privoza.meta;

import java.util.Hashtable;

/**
 * The ContentTypePropertyList class provides access to the object
 * models defined for a specified content type.
 *
 * @deprecated
 */
@Deprecated
public class ContentTypePropertyList
{
    /**
     * Never null once constructed, so the delegating methods need no null checks.
     */
    private ContentTypePropertyListImpl m_impl = null;

    /**
     * Wraps the given implementation, which must not be null.
     */
    public ContentTypePropertyList(ContentTypePropertyListImpl impl)
    {
        // Rejecting null here keeps later calls from failing with a NullPointerException far from
        // the cause.
        if ( impl == null )
        {
            throw new IllegalArgumentException("impl class cannot be null");
        }

        m_impl = impl;
    }

    /**
     * Returns the value of a specified property
     */
    public String getProperty(String propertyName)
    {
        return m_impl.getProperty(propertyName);
    }

    /**
     * Returns the content type represented by this property list.
     */
    public String getContentType()
    {
        return m_impl.getContentType();
    }

    /**
     * Returns a hashtable with all name/value pairs from the property list.
     */
    public Hashtable getNameValueHash()
    {
        // The returned value is the implementation's ContentTypePropertyValueHash, exposed through
        // the raw Hashtable return type.
        return m_impl.getNameValueHash();
    }
}
