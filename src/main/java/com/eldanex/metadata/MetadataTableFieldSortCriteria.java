package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * Specifies the ordering criteria for a single
 * <code>MetadataTableField</code>. Instances of this object are instantiated
 * with a MetadataTableField identifier and a flag that indicates whether to
 * sort in ascending or descending order, then they are organized in an array
 * via the <code>MetadataTableSortRequest</code> object, which maps an array of
 * such objects to its respective MetadataTable. In addition to the constructors
 * and simple accessors, this object has a toString() method which returns a
 * display-friendly representation.
 * 
 */
@XmlType(namespace = "http://www.dam-vendor.example/api/xsd")
public class MetadataTableFieldSortCriteria implements Serializable {

    // --- class members ----------------------------------------------------
    protected TeamsIdentifier _metadataTableFieldId; // ID of MetadataTableField to order

    /**
     * Defaults to false, that is descending, when the empty constructor is used.
     */
    protected boolean _ascendingSort; // ascending (true) or descending (false) order

    // --- constructor ------------------------------------------------------
    
    /**
     * Construct an empty instance.
     */
    protected MetadataTableFieldSortCriteria() {

    }

    /**
     * Construct an instance with the given sort specifications.
     * 
     * @param inMetadataTableFieldId
     *            TeamsIdentifier - the identifier of the
     *            <code>MetadataTableField</code> to sort
     * @param inAscendingSort
     *            boolean - whether to sort in ascending (<code>true</code>) or
     *            descending (<code>false</code>) order
     */
    public MetadataTableFieldSortCriteria(TeamsIdentifier inMetadataTableFieldId, boolean inAscendingSort) {
	_metadataTableFieldId = inMetadataTableFieldId;
	_ascendingSort = inAscendingSort;
    }

    // --- field accessors -------------------------------------------------

    /**
     * Returns whether to sort in ascending (<code>true</code>) or descending
     * (<code>false</code>) order
     * 
     * @return boolean
     */
    public boolean isAscendingSort() {
	return _ascendingSort;
    }

    /**
     * Returns the identifier of the <code>MetadataTableField</code> to sort
     * 
     * @return TeamsIdentifier
     */
    public TeamsIdentifier getMetadataTableFieldId() {
	return _metadataTableFieldId;
    }

    /**
     * Sets the identifier of the <code>MetadataTableField</code> to sort
     * 
     * @param inMetadataTableFieldId
     *            TeamsIdentifier
     */
    public void setMetadataTableFieldId(TeamsIdentifier inMetadataTableFieldId) {
	_metadataTableFieldId = inMetadataTableFieldId;
    }

    /**
     * Sets whether to sort in ascending (<code>true</code>) or descending
     * (<code>false</code>) order
     * 
     * @param inAscendingSort
     *            boolean
     */
    public void setAscendingSort(boolean inAscendingSort) {
	_ascendingSort = inAscendingSort;
    }

    /**
     * Returns a display-friendly representation of this object.
     * 
     * @return String
     */
    public String toString() {
	// Reflection-based, so any field added later shows up in the output automatically.
	return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
