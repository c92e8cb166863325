package com.weldero.mediaanalysis;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.metadata.DomainValue;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataTableField;
import com.eldanex.metadata.MetadataValue;
import com.eldanex.metadata.admin.LookupDomain;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.security.SecuritySession;
import com.weldero.mediaanalysis.services.MediaAnalysisServices;
import java.util.Arrays;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Media Analysis Metadata Helper for updating metadata into asset
 */
public class MediaAnalysisMetadataHelper {

    private static final Log log = LogFactory.getLog(MediaAnalysisMetadataHelper.class);

    // JSON Object for metadata and asset
    private JSONObject metadataJsonObj=null, assetJsonObj=null;
    private MetadataField field=null;
    private MetadataTableField tabField=null;
    private MetadataCollection metadataMediaAnalysisCollection=null;
    private SecuritySession session;

    // Map for JSON keys and equivalent fieldProviderId in Asset
    private Map<String, TeamsIdentifier> teamsIdMap;

    // List of JSON keys and List to hold tabular raw id's
    private List<String> keyList = new ArrayList<String>();
    private boolean isNewTabId;

    // Domain Fields
    public LookupDomain retrieveDomainById = null;
    public List<DomainValue> domainValueList = null;

    // tableField unique id's
    private List<String> tabIdList;

    // Top-level keys read from the asset JSON
    private static final String[] assetKeys = {"summary", "rawData"};

    // JSON keys that need specific values to be inserted
    private static final String[] valuedKeys = {"safe_content"};


    /**
     * Constructor for the Media Analysis metadata helper class. 
     */
    public MediaAnalysisMetadataHelper(MetadataCollection metadataMediaAnalysisCollection, JSONObject assetJsonObj, JSONObject metadataJsonObj, SecuritySession session, Map<String, TeamsIdentifier> teamsIdMap) {

        this.metadataMediaAnalysisCollection = metadataMediaAnalysisCollection;
        this.assetJsonObj = assetJsonObj;
        this.metadataJsonObj = metadataJsonObj;
        this.session = session;
        this.teamsIdMap = teamsIdMap;

        tabIdList=null;
        isNewTabId = false;

    }

    /**
     * Set the Media Analysis Metadata using the Key and the corresponding Raw Key and Value returned from AI to Asset Collection.
     * @throws BaseTeamsException 
     * @throws ParseException 
     */
    public void setMediaAnalysisMetadata() throws ParseException, BaseTeamsException {

        // Asset Keys
        clearValuesDuringCheckIn();
        // Runs before any value is set so tabular fields start empty; rows added below are
        // appended, not merged with values from an earlier check-in.
        String key;

        // Keys are handled in array order, so "summary" is mapped before "rawData"; keyList always
        // starts with the top-level key, which is the first lookup step in findFieldId.
        for(int i=0; i<assetKeys.length; i++) {
            key = assetKeys[i];
            keyList.add(key);

            if(key.equalsIgnoreCase("rawData")) {

                // Check if rawData Object exists in config file
                if(metadataJsonObj.get(key)!= null)
                    setUpRawDataField(key); // Set Up rawData children and its values to field

            } else if (assetJsonObj.get(key) instanceof JSONArray) {

                // JSONArray
                getArray(assetJsonObj.get(key));

            } else if (assetJsonObj.get(key) instanceof JSONObject) {

                // JSONObject
                parseJson((JSONObject)assetJsonObj.get(key));

            } else if(assetJsonObj.get(key)!= null) {

                // Single value
                setMAFieldValue(assetJsonObj.get(key).toString());
            }

            // keyList must be empty before the next top-level key, or findFieldId would resolve
            // paths prefixed with the previous key.
            if(keyList.size() > 0)
                keyList.clear();
        }
    }

    /**
     * Add Media Analysis Details to the MediaAnalysisDetails Asset Collection
     * @param queueId
     * @throws BaseTeamsException 
     */
    public void updateMADetailsTable (TeamsNumberIdentifier queueId) throws BaseTeamsException {

        MediaAnalysisDetails maDetails = new MediaAnalysisDetails();
        maDetails.setQueueId(queueId);
        maDetails.setJobId(assetJsonObj.get("job_id").toString());
        maDetails.setRawData(assetJsonObj.get("rawData").toString());

        // Get status and provider details
        String[] keyStr = {"status", "provider"};
        JSONObject keyObj = null;
        Set<Object> set = null;
        for(int i=0; i < keyStr.length; i++) {
            // Both "status" and "provider" must be JSON objects in the asset JSON, or this cast or
            // the keySet call throws.
            keyObj = (JSONObject)assetJsonObj.get(keyStr[i]);
            set = keyObj.keySet();
            for(Iterator<Object> iterator = set.iterator(); iterator.hasNext();) {
                Object obj = iterator.next();

                if(obj.toString().equalsIgnoreCase("code")) {
                    maDetails.setStatusCode(keyObj.get(obj).toString());
                } 
                else if (obj.toString().equalsIgnoreCase("message")) {
                    maDetails.setStatusDetails(keyObj.get(obj).toString());
                } 
                else if (obj.toString().equalsIgnoreCase("name")) {
                    maDetails.setProviderName(keyObj.get(obj).toString());
                } 
                else if (obj.toString().equalsIgnoreCase("features")) {
                    // Strips the first and last characters of the features value's text form, e.g.
                    // "[a,b]" becomes "a,b". The value must be at least two characters long.
                    maDetails.setProviderReqDetails(keyObj.get(obj).toString().substring(1, keyObj.get(obj).toString().length()-1));
                }
            }
        }

        MediaAnalysisServices.getInstance().addorUpdateJobDetails(maDetails, session);
    }

    /**
     * Setting up a field that has nested children and values to be set in a tabular field depending on the value returned
     * @param key
     * @throws ParseException
     * @throws BaseTeamsException 
     */
    private void setUpRawDataField(String key) throws ParseException, BaseTeamsException {

        if(metadataJsonObj.get(key) instanceof JSONObject) {

            JSONObject customMetadataObj = (JSONObject) metadataJsonObj.get(key);
            JSONObject customAssetObj = null;
            if(key.equalsIgnoreCase("rawData"))
                customAssetObj = (JSONObject) new JSONParser().parse(assetJsonObj.get(key).toString());

            Set<Object> set = ((JSONObject) metadataJsonObj.get(key)).keySet();

            for(Iterator<Object> iterator = set.iterator(); iterator.hasNext();) {
                Object obj = iterator.next();
                String customKey = obj.toString();
                keyList.add(customKey);

                if(customAssetObj != null) {

                    if (customAssetObj.get(customKey) instanceof JSONArray) {

                        getArray(customAssetObj.get(customKey));

                    } else if (customAssetObj.get(customKey) instanceof JSONObject) {

                        parseJson((JSONObject) customAssetObj.get(customKey));

                    } else {

                        // Scalar rawData entries go straight to the field named in config, so the
                        // config value must be a field id string present in teamsIdMap. This call
                        // also updates the tabular first-use tracking.
                        field = (MetadataField)metadataMediaAnalysisCollection.findElementById(getTeamsIdFromMap((String) customMetadataObj.get(customKey)));
                        field.setValue(createMetadataValue(field, customAssetObj.get(customKey).toString()));

                    }

                    // Resets the path to just the rawData key so the next child starts from the
                    // same prefix; one entry is added per child before its branch runs.
                    if(keyList.size() > 0) {
                        keyList.clear();
                        keyList.add(key);
                    }
                }


            }

        }
    } 

    /**
     * Getting the values from a JSON Array
     * @param object
     * @throws ParseException
     * @throws BaseTeamsException
     */
    @SuppressWarnings("unchecked")
    private void getArray(Object object) throws ParseException, BaseTeamsException {

        JSONArray jsonArr = (JSONArray) object;

        for(int k=0; k < jsonArr.size(); k++) {

            if(jsonArr.get(k) instanceof JSONObject) {

                parseJson((JSONObject) jsonArr.get(k));

            } else if (jsonArr.get(k) instanceof JSONArray) {

                // Special Case for unique keys (Ex. Scene details)
                getArray(jsonArr.get(k));

            }
            else if (jsonArr.get(k) != null) {

                // Set key and value to MA Field
                setMAFieldValue(jsonArr.get(k).toString());
            }
        }
    }

    /**
     * Parsing and getting values from JSON Object
     * @param jsonObject
     * @throws ParseException 
     * @throws BaseTeamsException 
     */
    @SuppressWarnings("unchecked")
    private void parseJson(JSONObject jsonObject) throws ParseException, BaseTeamsException {

        Set<Object> set = jsonObject.keySet();

        for(Iterator<Object> iterator = set.iterator(); iterator.hasNext();) {

            Object obj = iterator.next();
            keyList.add(obj.toString());

            // Special Case for unique keys (Ex. Scene details)
            if(obj.toString().equalsIgnoreCase("face_rectangle")) {

                // Stored under the pseudo key "face_coordinates" pushed after "face_rectangle", so
                // config must map that nested path; the pseudo key is popped right after.
                String faceCoords = parseFaceCoords((JSONObject)jsonObject.get(obj));
                keyList.add("face_coordinates");
                setMAFieldValue(faceCoords);
                // Removes only "face_coordinates"; "face_rectangle" itself is popped at the end of
                // the loop.
                keyList.remove(keyList.size() - 1);

            } else if (Arrays.asList(valuedKeys).contains(obj.toString())) {

                setupValueSpecificInserts(obj.toString(), (JSONObject)jsonObject.get(obj.toString()));

            } else if (jsonObject.get(obj) instanceof JSONArray) {

                // Special Case for unique keys (Ex. Scene details)
                getArray(jsonObject.get(obj));

            } else if (jsonObject.get(obj) instanceof JSONObject) {

                parseJson((JSONObject) jsonObject.get(obj));

            } else {

                // Set key and value to MA Field
                setMAFieldValue(jsonObject.get(obj).toString());
            }

            // Pops the key pushed for this entry, so keyList always mirrors the current JSON path
            // on return.
            keyList.remove(keyList.size() - 1);
        }
    }

    /**
     * Clear all values in Metadata Tables during check in. 
     */
    private void clearValuesDuringCheckIn() {

        // Copied into a list so the loop does not walk the map's live values view. Every mapped id
        // must exist in the collection, since field is dereferenced without a null check.
        List<TeamsIdentifier> idList = new ArrayList<TeamsIdentifier>(teamsIdMap.values());
        for(TeamsIdentifier id: idList) {

            field = (MetadataField)metadataMediaAnalysisCollection.findElementById(id);
            if(field.isTabular()) {
                tabField = (MetadataTableField) field;
                tabField.clearValues();
            }
        }

    }

    /**
     * Set Media Analysis Field Value to a Metadata Field. 
     * @param fieldVal
     * @throws BaseTeamsException 
     */
    private void setMAFieldValue(String fieldVal) throws BaseTeamsException {

        // A null id means the path has no config mapping, and the value is silently dropped.
        TeamsIdentifier fieldId = findFieldId(keyList);
        if(fieldId != null) {

            field = (MetadataField) metadataMediaAnalysisCollection.findElementById(fieldId); 
            MetadataValue metaValue = null;
            Object metaObjVal = null;

            // Domain fields store the matching domain value, found by case-insensitive display
            // text; if nothing matches, the field is left unchanged.
            if(field.isDomained()) {

                retrieveDomainById = MetadataServices.getInstance().retrieveDomainById(
                        field.getDomainId(),this.session);

                domainValueList = MetadataServices.getInstance().retrieveAllValidDomainValuesForDomain(
                        field.getDomainId(),this.session);

                metaObjVal = retrieveDomainFieldValue(domainValueList, fieldVal);

            } else {
                metaValue = createMetadataValue(field, fieldVal);
            }

            if(!field.isTabular()) {

                if(metaValue != null)
                    field.setValue(metaValue);
                else if (metaObjVal != null)
                    field.setValue(metaObjVal);

            } else {
                tabField = (MetadataTableField)field;
                // isNewTabId is true only for the first value routed to a table field in this run,
                // so that value replaces old rows and later values add rows.
                if(isNewTabId) {
                    // Clear out old values for Metadata tables which only needs to happen
                    // once per tableField in metadata doc
                    tabField.clearValues();
                    // Sets saved-values behavior mode 0 right after clearing, before new rows are
                    // added.
                    tabField.setSavedValuesBehaviorMode(0);

                }

                // Add the new values to the tabField.
                if(metaValue != null)
                    tabField.addValue(metaValue);
                else if (metaObjVal != null)
                    tabField.addValue(metaObjVal);
            }
        }
    }

    /**
     * Support Method to get DomainField values from configuration
     * @param domainValues
     * @param displayValue
     * @return
     */
    private Object retrieveDomainFieldValue(List<DomainValue> domainValues, String displayValue) {

        Object fieldValue = null;

        for(DomainValue domainVal: domainValues) {

            // The first case-insensitive display match wins; null is returned if none match.
            if(domainVal.getDisplayValue().equalsIgnoreCase(displayValue)) {
                fieldValue = domainVal.getFieldValue();
                break;
            }
        }
        return fieldValue;
    }

    /**
     * Helper method to create a MetadataValue of the appropriate type for a MetadataField
     * @param field
     * @param objValue
     * @return
     */
    private MetadataValue createMetadataValue(MetadataField field, String objValue) {
        // Types not listed below return an empty value. A bad number string throws
        // NumberFormatException, while a bad date only logs a warning and leaves the value unset.
        MetadataValue value = new MetadataValue();
        String dataType = field.getDataType();
        if ("CHAR".equals(dataType)) {
            // The objValue is assumed to be a String.
            value.setValue(objValue);
        } else if ("INTEGER".equals(dataType)) {
            // The objValue is assumed to be a String.
            value.setValue(Integer.valueOf(objValue));
        } else if ("NUMBER".equals(dataType)) {
            // The objValue is assumed to be a String.
            value.setValue(Float.valueOf(objValue));
        } else if ("LONG".equals(dataType)) {
            // The objValue is assumed to be a String.
            value.setValue(Long.valueOf(objValue));
        } else if ("FLOAT".equals(dataType)) {
            // The objValue is assumed to be a String.
            value.setValue(Float.valueOf(objValue));
        } else if ("DATE".equals(dataType)) {
            // The objValue is parsed as a date string.
            try {
                // Expects text like "03/15/2020 14:05:09", month first in 24-hour time.
                value.setValue(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(objValue));
            } catch (java.text.ParseException e) {
                log.warn(e);
            }
        }

        return value;
    }

    /**
     * Get the fieldProviderId for a given combination of keys
     * @param keys
     * @return
     */
    @SuppressWarnings("unchecked")
    private TeamsIdentifier findFieldId(List<String> keys) {

        JSONObject fieldKey = null;
        String id=null;

        if(keys.size()>0) {
            // keys.get(0) selects either a field id directly or a nested config object; each later
            // key goes one level deeper until a string id is reached.
            if(metadataJsonObj.get(keys.get(0)) instanceof JSONObject) {
                fieldKey = (JSONObject) metadataJsonObj.get(keys.get(0));
            } else {
                id = (String) metadataJsonObj.get(keys.get(0));
            }      
        }

        if(id==null && fieldKey != null) {
            for(int i=1; i < keys.size(); i++) {

                // If the path runs past a string leaf, fieldKey is still the last object and the
                // lookup continues from there. An empty keys list leaves fieldKey null, and the
                // loop does not run.
                if(fieldKey.get(keys.get(i)) instanceof JSONObject) {
                    fieldKey = (JSONObject) fieldKey.get(keys.get(i));
                } else {
                    id = (String) fieldKey.get(keys.get(i));
                }      
            }
        }

        // Also passes null ids through, so a null id counts as a seen table key.
        return getTeamsIdFromMap(id);
    }

    /**
     * Support Method to get TeamsIdentifier from Map
     * @param key
     * @return
     */
    private TeamsIdentifier getTeamsIdFromMap(String key) {

        // Records each id the first time it is seen in this helper's life, setting isNewTabId,
        // which setMAFieldValue reads right after this lookup.
        if(tabIdList == null) {
            tabIdList = new ArrayList<String>();
            tabIdList.add(key);
            isNewTabId = true;
        } else {
            if(!tabIdList.contains(key)) {
                tabIdList.add(key);
                isNewTabId = true;
            } else {
                isNewTabId = false;
            }
        }
        return teamsIdMap.get(key);
    }

    /**
     * Get the face coordinate values as a comma separated string
     * @param faceObj
     * @return
     */
    @SuppressWarnings("unchecked")
    private String parseFaceCoords(JSONObject faceObj) {
        // Drops the outer braces of the object text, e.g. {"top":1,"left":2} becomes
        // "top":1,"left":2; key order follows the JSON map's iteration.
        return faceObj.toString().substring(1, faceObj.toString().length()-1);
    }

    /**
     * Method to setup additional inserts based on key value pairs
     * @param key
     * @param valuedObj
     * @throws BaseTeamsException 
     */
    @SuppressWarnings("unchecked")
    private void setupValueSpecificInserts(String key, JSONObject valuedObj) throws BaseTeamsException {

        Set<Object> set = valuedObj.keySet();
        Iterator<Object> iterator = set.iterator();

        if(key.equalsIgnoreCase("safe_content")) {

            String type;

            while (iterator.hasNext()) {
                type = (String) iterator.next();

                // Each category must be an object with a Boolean "value"; a missing value throws.
                // Only true categories write a type row and a confidence row.
                if((Boolean) ((JSONObject)valuedObj.get(type)).get("value")) {

                    // Add the remaining keys
                    keyList.add("type");
                    setMAFieldValue(type);
                    // Swaps the last path key in place, so "type" and "confidence" share the same
                    // prefix.
                    keyList.set(keyList.size() - 1, "confidence");
                    setMAFieldValue(((JSONObject)valuedObj.get(type)).get("confidence").toString());
                    keyList.remove(keyList.size() - 1);

                }
            }
        }
    }
}
