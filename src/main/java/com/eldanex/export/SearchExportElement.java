package com.eldanex.export;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * @deprecated
 * A search expressed as a searchId is specified as a core elment of an ExportRequest.
 * This element will be exported by executing the search and then processing the returned asset ids
 * 
 */
@Deprecated
public class SearchExportElement extends ExportElement implements Serializable {

    private TeamsNumberIdentifier _searchId;

    /**
     * Leaves the search id null until setSearchId is called, so getElementId returns null until
     * then.
     */
    public SearchExportElement() {
       
    }

    public SearchExportElement(TeamsNumberIdentifier searchId){
        setSearchId(searchId);
    }
    
    public TeamsNumberIdentifier getSearchId() {
        return _searchId;
    }

    public void setSearchId(TeamsNumberIdentifier searchId) {
        _searchId = searchId;
    }

    @Override
    public TeamsIdentifier getElementId() {
        return _searchId;
    }
    
    @Override
    public String toString(){
        return ToStringBuilder.reflectionToString(this,CommonToStringStyle.getStyle());       
    }
}
