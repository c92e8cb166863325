/*
 * Converts between the bulk-edit metadata map and a JAXB-friendly form of nested lists. The map
 * goes from section id to a map of field id to value list. The list form has one outer entry per
 * section, and each entry holds a list of field-id/value-list pairs. marshal walks the map's
 * entries to build the lists, and unmarshal rebuilds HashMaps from them. The value lists
 * themselves are passed along by reference in both directions, not copied.
 */
package com.eldanex.asset;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsIdentifierArray;
import com.eldanex.metadata.MetadataValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * XMLAdapter implementation to marshal and unmarshal a Map of
 * metadata section ids to maps of metadata field ids and their values.
 *
 */
public class MapAdapter extends XmlAdapter<MapAdapter.MetadataEditTypeToFiedlIdValueList, Map<BulkEditDataSet.METADATA_SECTION_ID,Map<TeamsIdentifier, List<MetadataValue> >>> {
            
	
	/**
	 * Wrapper written in place of the whole map. Its no-argument constructor lets JAXB create it
	 * when reading.
	 */
	public static class MetadataEditTypeToFiedlIdValueList{
		private List<MetadataEditTypeToFielIdValueEntry> metadataEditIdValueList;
		public MetadataEditTypeToFiedlIdValueList(){
			
		}
		public MetadataEditTypeToFiedlIdValueList(List<MetadataEditTypeToFielIdValueEntry> metadataEditIdValueList){
			this.metadataEditIdValueList = metadataEditIdValueList;
		}
		public List<MetadataEditTypeToFielIdValueEntry> getMetadataEditIdValueList() {
			return metadataEditIdValueList;
		}
		public void setMetadataEditIdValueList(List<MetadataEditTypeToFielIdValueEntry> metadataEditIdValueList) {
			this.metadataEditIdValueList = metadataEditIdValueList;
		}
	}
	
	/**
	 * One section of the map: the section id and its field entries, in the order the section's map
	 * iterated them.
	 */
	public static class MetadataEditTypeToFielIdValueEntry{ 
		private BulkEditDataSet.METADATA_SECTION_ID metadataSectionId;
		private List<FielIdValueEntry> fieldIdValueEntries;
		public MetadataEditTypeToFielIdValueEntry(){
			
		}
		public MetadataEditTypeToFielIdValueEntry(BulkEditDataSet.METADATA_SECTION_ID metadataSectionId,List<FielIdValueEntry> fieldIdValueEntries){
			this.metadataSectionId = metadataSectionId;
			this.fieldIdValueEntries = fieldIdValueEntries;
		}
		public BulkEditDataSet.METADATA_SECTION_ID getMetadataSectionId() {
			return metadataSectionId;
		}
		public void setMetadataSectionId(BulkEditDataSet.METADATA_SECTION_ID metadataSectionId) {
			this.metadataSectionId = metadataSectionId;
		}
		public List<FielIdValueEntry> getFieldIdValueEntries() {
			return fieldIdValueEntries;
		}
		public void setFieldIdValueEntries(List<FielIdValueEntry> fieldIdValueEntries) {
			this.fieldIdValueEntries = fieldIdValueEntries;
		}
		
		
	}
	/**
	 * One field id with its whole list of values.
	 */
	public static class FielIdValueEntry{
		private TeamsIdentifier metadataFieldID;
		private List<MetadataValue> metadataValue;
		
		public FielIdValueEntry(){
			
		}
		
		public FielIdValueEntry(TeamsIdentifier metadataFieldID,List<MetadataValue> metadataValue){
			this.metadataFieldID = metadataFieldID;
			this.metadataValue = metadataValue;
		}

		public TeamsIdentifier getMetadataFieldID() {
			return metadataFieldID;
		}

		public void setMetadataFieldID(TeamsIdentifier metadataFieldID) {
			this.metadataFieldID = metadataFieldID;
		}

		public List<MetadataValue> getMetadataValue() {
			return metadataValue;
		}

		public void setMetadataValue(List<MetadataValue> metadataValueList) {
			this.metadataValue = metadataValueList;
		}
		
	}
   
    /**
     * Rebuilds the nested map from the list form. A null outer list gives a null map, and an empty
     * list gives an empty map. A section whose field list is null maps to null, not to an empty
     * map. Duplicate ids keep the last entry because HashMap.put overwrites, so two entries for
     * the same section leave only the second one's fields. A null argument throws
     * NullPointerException.
     */
    @Override
    public Map<BulkEditDataSet.METADATA_SECTION_ID,Map<TeamsIdentifier, List<MetadataValue> >> unmarshal(MetadataEditTypeToFiedlIdValueList v) throws Exception {
        Map<BulkEditDataSet.METADATA_SECTION_ID,Map<TeamsIdentifier, List<MetadataValue> >> idMap = null;
        List<MetadataEditTypeToFielIdValueEntry> entries = v.getMetadataEditIdValueList();
        if (entries != null) {
        	idMap = new HashMap<BulkEditDataSet.METADATA_SECTION_ID,Map<TeamsIdentifier,List<MetadataValue>>>();
            for (MetadataEditTypeToFielIdValueEntry entry : entries) {
                Map<TeamsIdentifier, List<MetadataValue> > fieldIdValueMap = null;
                List<FielIdValueEntry> idArray = entry.getFieldIdValueEntries();
                if(idArray!=null) { 
                	fieldIdValueMap = new HashMap<TeamsIdentifier, List<MetadataValue>>();
                	for(FielIdValueEntry fieldIdValueEntry : idArray) {
                		fieldIdValueMap.put(fieldIdValueEntry.getMetadataFieldID(), fieldIdValueEntry.getMetadataValue());
                	}
                }
                
                // Puts the section even when its field map is null, so the section id is still
                // present in the result.
                idMap.put(entry.getMetadataSectionId(), fieldIdValueMap);
            }
        }
        return idMap;
    }

    /**
     * A null map gives null. An empty map gives a wrapper whose list is left null, so unmarshal on
     * that result returns null rather than an empty map. Each section always gets a non-null field
     * list, which is empty when its map is null, so marshal followed by unmarshal turns a null
     * section map into an empty one.
     */
    @Override
    public MetadataEditTypeToFiedlIdValueList marshal(Map<BulkEditDataSet.METADATA_SECTION_ID,Map<TeamsIdentifier, List<MetadataValue> >> v) throws Exception {
    	MetadataEditTypeToFiedlIdValueList map = null;
        if (v != null) {
            map = new MetadataEditTypeToFiedlIdValueList();

            Set<Map.Entry<BulkEditDataSet.METADATA_SECTION_ID,Map<TeamsIdentifier, List<MetadataValue> >>> entrySet = v.entrySet();

            if (entrySet != null && !entrySet.isEmpty()) {
            	// Sized to the number of sections, since each section becomes exactly one entry.
            	List<MetadataEditTypeToFielIdValueEntry> mapEntries = new ArrayList<MetadataEditTypeToFielIdValueEntry>(entrySet.size());
            	for (Map.Entry<BulkEditDataSet.METADATA_SECTION_ID,Map<TeamsIdentifier, List<MetadataValue> >> entry : entrySet) {
                    MetadataEditTypeToFielIdValueEntry mapEntry = new MetadataEditTypeToFielIdValueEntry();
                    mapEntry.setMetadataSectionId(entry.getKey());
                    List<FielIdValueEntry> fieldIdValueEntries = new ArrayList<MapAdapter.FielIdValueEntry>();
                    // The list is attached before it is filled, and the pairs added below still
                    // reach the entry because it holds this same list.
                    mapEntry.setFieldIdValueEntries(fieldIdValueEntries);
                    TeamsIdentifierArray idArray = null;
                    Map<TeamsIdentifier, List<MetadataValue> > fieldIds = entry.getValue();
                    if (fieldIds != null) {
                        for (Map.Entry<TeamsIdentifier, List<MetadataValue> > fieldIdValueEntry : fieldIds.entrySet()) {
                        	fieldIdValueEntries.add(new FielIdValueEntry(fieldIdValueEntry.getKey(), fieldIdValueEntry.getValue()));
                        }
                    }
                    mapEntries.add(mapEntry);
                }
                map.setMetadataEditIdValueList(mapEntries);
            }
        }
        return map;
    }
}
