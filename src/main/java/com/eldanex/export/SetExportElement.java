package com.eldanex.export;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * @deprecated
 * A set expressed as a setId is specified as a core elment of an ExportRequest.
 * This element will be exported by returning whatever assets are part of the set
 * 
 */
@Deprecated
public class SetExportElement extends  ExportElement implements Serializable{
 
    private TeamsNumberIdentifier _setId;

    /**
     * Leaves the set id null until setSetId is called, so getElementId returns null until then.
     */
    public SetExportElement() {
       
    }

    public SetExportElement(TeamsNumberIdentifier setId){
        setSetId(setId);
    }
    
    public TeamsNumberIdentifier getSetId() {
        return _setId;
    }

    public void setSetId(TeamsNumberIdentifier setId) {
        _setId = setId;
    }

    @Override
    public TeamsIdentifier getElementId() {
        return _setId;
    }
    
    @Override
    public String toString(){
        return ToStringBuilder.reflectionToString(this,CommonToStringStyle.getStyle());       
    }
}
