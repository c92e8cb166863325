package evsara.uoi.engine;

import java.util.Hashtable;

/**
 * Maps the names of a content type's properties to their values, as they come with an asset's
 * metadata.
 */
public class ContentTypePropertyValueHash extends Hashtable
{
    /**
     * Returns the value of the named property, or null when the property is not present.
     */
    public String getProperty(String propertyName)
    {
        // Hashtable rejects a null key, so a null property name throws NullPointerException.
        Object value = get(propertyName);
        // A value that is not a string comes back as its toString text, for example an Integer 5
        // gives "5".
        return value == null ? null : value.toString();
    }
}
