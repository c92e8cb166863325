package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * An instance of this object consolidates all the sorting criteria for a
 * single search request. This object retains the sorting criteria by utilizing
 * a map - the key of the map is the <code>MetadataTable</code> ID and the
 * corresponding value is an array of
 * <code>MetadataTableFieldSortCriteria</code>. It is common for a search
 * request to have multiple sorting criteria per metadata table.
 */

@XmlType(namespace = "http://www.dam-vendor.example/api/xsd")
public class MetadataTableSortRequest implements Serializable {

    // the key is a MetadataTable identifier and the value is an array of
    // MetadataTableFieldSortCriteria
    // objects.
    protected Map<TeamsIdentifier, MetadataTableFieldSortCriteria[]> _tableIdToSortCriteriaArrayMap;

    /**
     * Constructor. Instantiates an instance of this object and also
     * instantiates the Map that hosts the specific
     * <code>MetadataTableFieldSortCriteria</code>.
     */
    public MetadataTableSortRequest() {
	// Starts empty so setTableSortCriteria can put without a null check;
	// setTableIdToSortCriteriaArrayMap may replace it, even with null.
	_tableIdToSortCriteriaArrayMap = new HashMap<TeamsIdentifier, MetadataTableFieldSortCriteria[]>();

    }

    /**
     * Returns the Map in which the key is a <code>MetadataTable</code> ID and
     * the corresponding value is an array of
     * <code>MetadataTableFieldSortCriteria</code>.
     * 
     * @return Map
     */
    public Map<TeamsIdentifier, MetadataTableFieldSortCriteria[]> getTableIdToSortCriteriaArrayMap() {
	// Returns the live map, so changes made by the caller alter this request.
	return _tableIdToSortCriteriaArrayMap;
    }

    /**
     * Sets the Map in which the key is a <code>MetadataTable</code> ID and the
     * corresponding value is an array of
     * <code>MetadataTableFieldSortCriteria</code>.
     * 
     * @param inTableIdToSortCriteriaArrayMap
     *            Map
     */
    public void setTableIdToSortCriteriaArrayMap(
	    Map<TeamsIdentifier, MetadataTableFieldSortCriteria[]> inTableIdToSortCriteriaArrayMap) {
	_tableIdToSortCriteriaArrayMap = inTableIdToSortCriteriaArrayMap;
    }

    /**
     * Sets the sort criterion for the specific metadata table using an array of
     * MetadataTableFieldSortCriteria
     * 
     * @param inMetadataTableId
     *            TeamsIdentifier
     * @param inMetadataTableFieldSortCriteria
     *            MetadataTableFieldSortCriteria[]
     */
    public void setTableSortCriteria(TeamsIdentifier inMetadataTableId/* =Key */,
	    MetadataTableFieldSortCriteria[] inMetadataTableFieldSortCriteria /* = Value */) {
	// A later call for the same table id replaces the earlier criteria rather than adding to them;
	// array order is kept as given.
	_tableIdToSortCriteriaArrayMap.put(inMetadataTableId, inMetadataTableFieldSortCriteria);
    }

    /**
     * Sets the sort criterion for the specific metadata table using a single
     * MetadataTableFieldSortCriteria
     * 
     * @param inMetadataTableId
     *            TeamsIdentifier
     * @param inMetadataTableFieldSortCriteria
     *            MetadataTableFieldSortCriteria
     */
    public void setTableSortCriteria(TeamsIdentifier inMetadataTableId,
	    MetadataTableFieldSortCriteria inMetadataTableFieldSortCriteria) {

	// Wraps the single criterion in a one-element array, replacing any criteria already stored for
	// this table.
	_tableIdToSortCriteriaArrayMap.put(inMetadataTableId,
		new MetadataTableFieldSortCriteria[] { inMetadataTableFieldSortCriteria });
    }

    /**
     * Returns the set of metadata table identifiers (keys) contained in the
     * Map.
     * 
     * @return Set
     */
    public Set<TeamsIdentifier> tableIdSet() {
	// Backed by the map, so removing an id here also removes its criteria.
	return _tableIdToSortCriteriaArrayMap.keySet();
    }

    /**
     * Returns the MetadataTableFieldSortCriteria[] for the specific MetadataTable
     * identifier passed in to this method.
     * 
     * @param inTableId
     *            TeamsIdentifier
     * @return MetadataTableFieldSortCriteria[]
     */
    public MetadataTableFieldSortCriteria[] getSortCriteriaForTable(TeamsIdentifier inTableId) {
	// Returns null for a table with no criteria.
	return (MetadataTableFieldSortCriteria[]) _tableIdToSortCriteriaArrayMap.get(inTableId);
    }

    /**
     * Returns a display-friendly String of this object
     * 
     * @return String
     */
    public String toString() {
	return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
