/*
 * Converts the model-id to field-id-list map to and from a JAXB-friendly wrapper holding a list of
 * entries, each pairing a model id with an id array. unmarshal rebuilds a HashMap from the entries
 * and marshal builds one entry per map key, so InheritedMetadataLoadRequest can carry the map in
 * XML.
 */
package com.eldanex.asset.services;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsIdentifierArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class MapAdapter extends XmlAdapter<TeamsIdToTeamsIdListMap, Map<TeamsIdentifier, List<TeamsIdentifier>>>
{

    @Override
    public Map<TeamsIdentifier, List<TeamsIdentifier>> unmarshal(TeamsIdToTeamsIdListMap v) throws Exception
    {
        Map<TeamsIdentifier, List<TeamsIdentifier>> idMap = null;
        // If the wrapper has no entry list, null is returned rather than an empty map.
        List<TeamsIdToTeamsIdListEntry> entries = v.getEntries();
        
        if (entries != null) {
            idMap = new HashMap<TeamsIdentifier, List<TeamsIdentifier>>();
            
            for (TeamsIdToTeamsIdListEntry entry : entries) {
                TeamsIdentifierArray idArray = entry.getIdArray();
                
                // Entries lacking an id array or its identifiers are skipped, so their model id
                // does not appear in the result.
                if (idArray != null) {
                    TeamsIdentifier[] ids = idArray.getTeamsIdentifiers();
                    
                    if (ids != null) {
                        // Arrays.asList gives a fixed-size list over the array, so adding to or
                        // removing from it throws UnsupportedOperationException.
                        List<TeamsIdentifier> idList = Arrays.asList(ids);
                        // With duplicate model ids, the later entry replaces the earlier one.
                        idMap.put(entry.getModelId(), idList);
                    }
                }
            }
        }
        return idMap;
    }

    @Override
    public TeamsIdToTeamsIdListMap marshal(Map<TeamsIdentifier, List<TeamsIdentifier>> v) throws Exception
    {
        TeamsIdToTeamsIdListMap map = null;
        // The zero-length array only sets the element type; toArray allocates a correctly sized
        // array.
        TeamsIdentifier[] arrayTypeObj = new TeamsIdentifier[0];
        
        if (v != null) {
            map = new TeamsIdToTeamsIdListMap();
            Set<Map.Entry<TeamsIdentifier, List<TeamsIdentifier>>> entrySet = v.entrySet();
            
            // An empty map yields a wrapper whose entry list is never set.
            if (entrySet != null && !entrySet.isEmpty()) {
                List<TeamsIdToTeamsIdListEntry> mapEntries = new ArrayList<TeamsIdToTeamsIdListEntry>(entrySet.size());

                for (Map.Entry<TeamsIdentifier, List<TeamsIdentifier>> entry : entrySet) {
                    TeamsIdToTeamsIdListEntry mapEntry = new TeamsIdToTeamsIdListEntry();
                    TeamsIdentifierArray idArray = null;
                    
                    List<TeamsIdentifier> fieldIds = entry.getValue();
                    
                    // A null list still produces an entry with a null id array, which unmarshal
                    // then drops.
                    if (fieldIds != null) {
                        idArray = new TeamsIdentifierArray();
                        idArray.setTeamsIdentifiers(fieldIds.toArray(arrayTypeObj));
                    }
                    
                    mapEntry.setModelId(entry.getKey());
                    mapEntry.setIdArray(idArray);
                    mapEntries.add(mapEntry);
                }
                
                map.setEntries(mapEntries);
            }
        }
        return map;
    }

    
}
