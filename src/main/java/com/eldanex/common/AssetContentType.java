package com.eldanex.common;

import com.eldanex.common.util.CommonToStringStyle;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * AssetContentType entity bean class that holds information regarding a particular asset content type that might be supported on 
 * this system.
 */
public class AssetContentType extends CodeLookupData
{        
    /**
     * Creates a content type with a sequence of 0.
     */
    public AssetContentType( String code, String name, String desc )
    {
        // Every content type built this way gets sequence 0, so ordering by sequence cannot tell
        // them apart.
        super( code, name, desc, Integer.valueOf(0) );
    }
    
    
    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }    
}
