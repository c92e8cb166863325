/*
 * Wraps a metadata element (a field or a table) together with a composite value id, and is itself
 * a MetadataElement. setValueId honours the inherited mutability check, and setMutable clears the
 * inherited immutable flag directly. getId and the typed getters read through to the wrapped
 * element.
 */
package com.eldanex.metadata.inherited;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataElement;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataTable;

import java.io.Serializable;

public class InheritedMetadataFieldValue extends MetadataElement implements Serializable {

    private InheritedMetadataFieldValueID id;
    private MetadataElement metadataElement;

    /**
     * Resetting the inherited flag lets setValueId succeed again after makeElementImmutable.
     */
    public void setMutable() {
        this._objectImmutable = false;
    }

    public void makeElementImmutable() {
        super.makeElementImmutable();
    }

    public void setValueId(InheritedMetadataFieldValueID id) {
        super.verifyObjectIsMutable();
        this.id = id;
    }

    public InheritedMetadataFieldValueID getValueId() {
        return id;
    }

    public void setMetadataElement(MetadataElement metadataFieldElement) {
        this.metadataElement = metadataFieldElement;
    }

    public MetadataElement getMetadataElement() {
        return metadataElement;
    }

    /**
     * Returns the wrapped element's id, not the value id, and throws NullPointerException if no
     * element has been set.
     */
    public TeamsIdentifier getId() {
        return this.metadataElement.getId();
    }

    /**
     * Returns null when no element is set or the element is not a MetadataField, for example when
     * it is a table.
     */
    public MetadataField getMetadataField(){
        if(metadataElement != null && metadataElement instanceof MetadataField)
            return (MetadataField)metadataElement;
        else
            return null;
    }

    public MetadataTable getMetadataTable(){
        if(metadataElement != null && metadataElement instanceof MetadataTable)
            return (MetadataTable)metadataElement;
        else
            return null;
    }

    public boolean isTabular(){
        if(metadataElement != null && metadataElement instanceof MetadataTable)
            return true;
        else
            return false;
    }
}
