package com.eldanex.video.Generator;

import com.eldanex.metadata.MetadataField;

import java.util.List;

/**
 * Interface for buildURL. Gives the end user a means to define their own method
 * of building the url used to initiate a media streaming session. A string buffer is
 * passed in that contains version specific information. It is your
 * responsibility to contruct the URL in the way that your streaming application
 * 
 * 
 */
@Deprecated
public interface StreamingURLGenerator {

    /**
     * Build the URL using the passed in items
     * 
     * @param PassedInFields
     *            List of passed in fields for which we might want to use in our
     *            URL.
     * @param sReturnValue
     *            In this object we are going to dump the URL that was built
     *            using the passed in fields.
     */
    public void buildURL(List<MetadataField> PassedInFields, StringBuffer sReturnValue);
}
