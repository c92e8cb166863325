/*
 * Lookup record for an argument display: id, name and description go to IdLookupData with the
 * fourth value fixed at 0, and toString prints all fields by reflection.
 */
package com.eldanex.transformer;

import com.eldanex.common.IdLookupData;
import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ArgumentDisplay extends IdLookupData implements Serializable
{
    public ArgumentDisplay(Long id, String name, String description)
    {
        super(id, name, description, 0);
    }
    
    public ArgumentDisplay()
    {
    }
    
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle
                .getStyle());
    }
}
