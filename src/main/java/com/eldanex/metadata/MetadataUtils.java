/*
 * Static helpers over MetadataElement trees: freezing a tree, deep cloning, pruning collections,
 * reading typed field values, merging two collections, and looking up required field ids per
 * model. Deep cloning passes one map from originals to clones through cloneElement and
 * cloneChildrenOfCollection, so an element reached twice, such as a table field reached from a
 * collection and again through its parent table, yields only one clone. Clones of table fields are
 * attached to a clone of their parent table. The pruning methods walk the array returned by
 * getMetadataElements, remove matches from the collection and recurse into nested containers.
 * Required-field settings are read once, when the class is loaded.
 */
package com.eldanex.metadata;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.entity.TeamsIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class MetadataUtils 
{


    private static final Log log = LogFactory.getLog(MetadataUtils.class);

    /**
     * Loaded once at class initialization. Keys are model ids with periods and spaces turned into
     * underscores; values are comma-separated field ids.
     */
    private static Map<String, Object> modelToRequiredFieldsMap = Preferences.getAllPreferences(
            "METADATA", "REQUIRED_FIELDS");

    private MetadataUtils(){}

    public static void makeElementObjectImmutable(MetadataElement inMetadataEntity)
    {
        log.trace(">>makeElementObjectImmutable()");

        if(log.isDebugEnabled())
        {
            log.debug("Making element " + inMetadataEntity.getId() + " immutable." );
        }

        // The element is frozen before its children, and recursion reaches every depth of nested
        // containers.
        inMetadataEntity.makeElementImmutable();

        if(inMetadataEntity.isContainer() )
        {
            MetadataCollection colc = (MetadataCollection)inMetadataEntity;
            Iterator cIt = colc.getMetadataElementIterator();
            while(cIt.hasNext())
            {
                MetadataElement element = (MetadataElement)cIt.next();
                makeElementObjectImmutable(element);
            }
        }

        log.trace("<<makeElementObjectImmutable()");

    }


    public static MetadataField createCloneForField(MetadataField inMetadataField)
    {
        log.trace(">>createCloneForField()");
        if(log.isDebugEnabled())
        {
            log.debug("Creating clone for field " + inMetadataField.getId());
        }

        // clone gives a copy whose values are replaced below, so that the copy does not hold the
        // same MetadataValue objects as the source.
        MetadataField clone = (MetadataField)inMetadataField.clone();

        // Cleared before setValue or setListOfValues runs below, because in MetadataTableField
        // those setters call verifyObjectIsMutable.
        clone._objectImmutable  = false; 

        if(!clone.isTabular())
        { 
            MetadataValue value = inMetadataField.getValue();
            if(value != null)
            {
                clone.setValue((MetadataValue)value.clone());
                log.debug("Scalar value cloned.");
            }
        }
        else 
        {

            log.debug("Processing table field...");
            MetadataTableField tableField = (MetadataTableField)inMetadataField;
            if(tableField.getRowCount() >=0)
            {

                // Null rows stay null so that every row keeps its position; each non-null row is
                // cloned on its own.
                ArrayList clonedValuesList = new ArrayList(tableField.getRowCount());
                Iterator iterator = tableField.getListOfValues().iterator();
                while(iterator.hasNext())
                {
                    MetadataValue mv = (MetadataValue)iterator.next();
                    if(mv == null)
                    {
                        clonedValuesList.add(null);
                    }
                    else 
                    {
                        clonedValuesList.add(mv.clone());	
                    }
                }

                ((MetadataTableField)clone).setListOfValues(clonedValuesList);
                log.debug("Values cloned.");
            }
        }

        log.trace("<<createCloneForField()");

        return clone;

    }


    public static MetadataElement createDeepClone(MetadataElement inMetadataEntity)
    {
        // Uses a fresh map for each call, so two calls never share clones.
        return cloneElement(inMetadataEntity, new HashMap());
    }

    public static MetadataElement[] createDeepClones(MetadataElement[] inMetadataEntities)
    {
        // One map is shared across the whole array, so an element or parent table reached from
        // several inputs is cloned once. For example, two columns of the same table give one
        // cloned table that holds both cloned columns.
        HashMap cloneMap = new HashMap();
        MetadataElement[] clones = new MetadataElement[inMetadataEntities.length];
        for(int i = 0; i < inMetadataEntities.length ; i++)
        {
            clones[i] = cloneElement(inMetadataEntities[i], cloneMap);
        }
        return clones;
    }



    private static MetadataElement cloneElement(MetadataElement inMetadataEntity, HashMap inElementToClonedElementMap)
    {
        log.trace(">>cloneElement()");
        if(log.isDebugEnabled())
        {
            log.debug("Cloning element " + inMetadataEntity.getId());
        }

        MetadataElement clone;
        if(inMetadataEntity.isField())
        {
            clone = createCloneForField((MetadataField)inMetadataEntity);
        }
        else
        {
            clone = (MetadataElement)inMetadataEntity.clone();   
        }

        clone._objectImmutable = false;
        // Recorded before the children are cloned, so any later path to this element finds the
        // existing clone instead of making a second one.
        inElementToClonedElementMap.put(inMetadataEntity,clone);

        if(inMetadataEntity.isContainer() )
        {
            log.debug("Is a container - cloning children...");
            // must be collection
            MetadataCollection collectionToClone = (MetadataCollection) inMetadataEntity;
            cloneChildrenOfCollection((MetadataCollection)clone, collectionToClone, inElementToClonedElementMap);

        }
        else if(inMetadataEntity.isTabular())
        {
            log.debug("Is a tabular field");
            // must be tabular field
            MetadataTableField tableFieldToClone = (MetadataTableField)inMetadataEntity;
            // Reuses the parent table's clone if it was already made, as a container or for a
            // sibling column.
            MetadataTable clonedTable = (MetadataTable)inElementToClonedElementMap.get(tableFieldToClone.getParentTable());

            if(clonedTable == null)
            {
                log.debug("Cloning parent table...");
                MetadataTable parentTable = tableFieldToClone.getParentTable();
                if(parentTable != null)
                {
                    clonedTable = (MetadataTable) parentTable.clone();
                    inElementToClonedElementMap.put(parentTable,clonedTable);
                    clonedTable._objectImmutable = false;

                    // The cloned table starts with an empty element list sized like the original;
                    // columns are added one at a time as each table field is cloned, instead of
                    // cloning the table's children here.
                    clonedTable.setMetadataElements(new ArrayList(clonedTable.getMetadataElementList().size()));

                }
            }

            MetadataTableField clonedTableField = (MetadataTableField)clone;
            // Set even when clonedTable is null, so a field without a parent table gets a null
            // parent on the clone.
            clonedTableField.setParentTable(clonedTable);
            // add the column to the cloned table
            if(clonedTable != null && clonedTable.findElementById(clonedTableField.getId()) == null)
            {                    
                clonedTable.addMetadataElement(clonedTableField);

            }
        }

        log.trace("<<cloneElement()");

        return clone;
    }


    private static void cloneChildrenOfCollection(MetadataCollection inClonedCollection, MetadataCollection inCollectionToClone, HashMap inCloneMap)
    {

        log.trace(">>cloneChildrenOfCollection()");

        int size = inCollectionToClone.getMetadataElementList().size();
        if(size > 0)
        {
            ArrayList clonedList = new ArrayList(size);

            Iterator elements = inCollectionToClone.getMetadataElementIterator();


            while(elements.hasNext())
            {
                MetadataElement childToClone = (MetadataElement)elements.next();

                // A child that was already cloned on another path is reused, so shared elements
                // stay shared in the copy.
                MetadataElement clonedChild = (MetadataElement)inCloneMap.get(childToClone);
                if(clonedChild == null)
                {
                    clonedChild = cloneElement(childToClone,inCloneMap);
                }
                clonedList.add(clonedChild);
            }               

            // Replaces the clone's whole child list; when the source has no children, the list
            // that clone produced is left in place.
            inClonedCollection.setMetadataElements(clonedList); 

        }

        log.trace("<<cloneChildrenOfCollection()");


    }




    public static void removeEmptyCollectionsFromCollection(MetadataCollection inCollection)
    {
        log.trace(">>removeEmptyCollectionsFromCollection()");
        boolean debug = log.isDebugEnabled();
        if(debug)
        {
            log.debug("Processing collection " + inCollection.getId());
        }
        MetadataElement[] elements = inCollection.getMetadataElements();
        for(int i = 0; i < elements.length ; i++)
        {
            MetadataElement element = elements[i];
            if(element.isContainer())
            {
                log.debug("Is a container.");
                MetadataCollection mc = (MetadataCollection)element;
                // An already empty child collection is removed at once; a non-empty one is pruned
                // first and then removed if pruning emptied it. For example, if A holds B and B
                // holds only an empty C, then C is removed from B and then B is removed from A.
                // Fields are never removed here.
                if(mc.isEmpty())
                {
                    inCollection.removeMetadataElement(mc);
                    if(debug)
                    {
                        log.debug("Removed collection " + mc.getId());
                    }
                }
                else 
                {
                    removeEmptyCollectionsFromCollection(mc);
                    if(mc.isEmpty())
                    {
                        inCollection.removeMetadataElement(mc);
                        if(debug)
                        {
                            log.debug("Removed collection " + mc.getId());
                        }
                    }
                }                    
            }
        }

        log.trace("<<removeEmptyCollectionsFromCollection()");       

    }





    public static void removeNonEditableFieldsFromCollection(MetadataCollection inCollection)
    {        

        log.trace(">>removeNonEditableFieldsFromCollection()");
        boolean debug = log.isDebugEnabled();
        if(debug)
        {
            log.debug("Processing collection " + inCollection.getId());
        }

        MetadataElement[] elements = inCollection.getMetadataElements();
        for(int i = 0; i < elements.length ; i++)
        {
            MetadataElement element = elements[i];
            if(element.isContainer())
            {
                log.debug("Is a container.");
                removeNonEditableFieldsFromCollection((MetadataCollection)element);
            }
            else 
            {
                MetadataField field = (MetadataField)element;
                // Non-editable fields are removed at every depth, but collections left empty by
                // this are kept.
                if(!field.isEditable())
                {
                    inCollection.removeMetadataElement(field);
                    if(debug)
                    {
                        log.debug("Removed noneditable field " + field.getId());
                    }
                }                    
            }
        }

        log.trace("<<removeNonEditableFieldsFromCollection()");

    }

    public static void removeFieldsWithNullValuesFromCollection(MetadataCollection inCollection)
    {        

        log.trace(">>removeFieldsWithNullValuesFromCollection()");
        boolean debug = log.isDebugEnabled();
        if(debug)
        {
            log.debug("Processing collection " + inCollection.getId());
        }

        MetadataElement[] elements = inCollection.getMetadataElements();
        for(int i = 0; i < elements.length ; i++)
        {
            MetadataElement element = elements[i];
            if(element.isContainer())
            {
                log.debug("Is a container.");
                removeFieldsWithNullValuesFromCollection((MetadataCollection)element);
            }
            else 
            {
                MetadataField field = (MetadataField)element;
                if(!field.isTabular())
                {
                    // A scalar field is removed when it has no MetadataValue, or when the
                    // MetadataValue wraps null and has no multilingual values. The second test
                    // needs a non-null value, so both branches never apply to the same field.
                    if(field.getValue() == null)
                    {
                        inCollection.removeMetadataElement(field);
                        if(debug)
                        {
                            log.debug("Removed field with null value" + field.getId());
                        }
                    }

                    List<MultilingualMetadataValue> multilingualValues;
                    if(field.getValue() != null && field.getValue().getValue() == null)
                    {
                        multilingualValues = field.getValue().getMultilingualValues();
                        if(multilingualValues == null || multilingualValues.isEmpty())
                        {
                            inCollection.removeMetadataElement(field);
                            if(debug)
                            {
                                log.debug("Removed field with null value" + field.getId());
                            }
                        }
                    }

                }
                else 
                {
                    MetadataTableField tableField = (MetadataTableField)field;
                    // A table field is removed when it has no rows, or exactly one row that is
                    // null or wraps null. Two rows that both wrap null are kept.
                    if(tableField.getRowCount() == 0 || (tableField.getRowCount() == 1 && (tableField.getValueAt(0) == null || tableField.getValueAt(0).getValue() == null)))
                    {
                        inCollection.removeMetadataElement(tableField);
                        if(debug)
                        {
                            log.debug("Removed field with null value" + tableField.getId());
                        }
                    }
                }                    
            }
        }

        log.trace("<<removeFieldsWithNullValuesFromCollection()");

    }

    /**
     *  pass in a metadataCollection and a metadataFieldId which should be an integer and will be
     *  retrieved and returned as int.
     * @param metadataCollection
     * @param metadataFieldId
     * @return the field's value as int
     * @throws BaseTeamsException if the field isn't found.
     */
    public static int getIntValueFromMetadataCollection(MetadataCollection metadataCollection, TeamsIdentifier metadataFieldId)
    throws BaseTeamsException
    {
        MetadataField l_metadataField = (MetadataField)metadataCollection.findElementById( metadataFieldId );

        if(l_metadataField == null)
        {
            throw new BaseTeamsException("message.error.default", "expected field not found in MetadataCollection: " + metadataFieldId.toString());
        }
        MetadataValue metadataFieldValue = l_metadataField.getValue();
        // Unboxes the wrapped Integer: a non-Integer value throws ClassCastException, and a null
        // value or a null MetadataValue throws NullPointerException.
        int l_value = (Integer)metadataFieldValue.getValue();
        return l_value;
    }


    /**
     *  pass in a metadataCollection and a metadataFieldId which should be a String and will be
     *  retrieved and returned.
     * @param metadataCollection - metadata collection to use
     * @param metadataFieldId - field within that collection that holds the value.
     * @return the field's value as String
     * @throws BaseTeamsException if the field isn't found.
     */
    public static String getStringValueFromMetadataCollection(MetadataCollection metadataCollection, TeamsIdentifier metadataFieldId)
    throws BaseTeamsException
    {
        MetadataField metadataField = (MetadataField)metadataCollection.findElementById( metadataFieldId );
        if(metadataField == null)
        {
            throw new BaseTeamsException("message.error.default", "expected field not found in MetadataCollection: " + metadataFieldId.toString());
        }
        MetadataValue metadataFieldValue = metadataField.getValue();
        // A non-String value throws ClassCastException; a wrapped null is returned as null.
        String stringValue = (String)metadataFieldValue.getValue();
        return stringValue;
    }


    /**
     * Merges the <code>MetadataElement</code> values from MetadataCollection 2 into MetadataCollection1.
     *
     * @param inMetadataCollection1 MetadataCollection
     * @param inMetadataCollection2 MetadataCollection
     * @param inOverwrite boolean if true overwrites metadatacollection1 values with those from 2, else keeps 1 values
     */
    public static void mergeMetadataCollections(MetadataCollection inMetadataCollection1, MetadataCollection inMetadataCollection2, boolean inOverwrite)
    {

        log.trace(">>mergeMetadataCollections()");


        boolean debug = log.isDebugEnabled();
        if(debug)
        {
            log.debug("Overwriting dest values with src values? " + inOverwrite);
        }

        // Only fields from collection 2 are merged, and each is matched by id against collection 1
        // through findElementById; nested collections are not merged as such.
        MetadataField[] fields = inMetadataCollection2.getAllMetadataFields();
        if(fields != null)
        {
            for(int i = 0; i < fields.length ; i++)
            {
                MetadataField mf = fields[i];
                MetadataField destField = (MetadataField)inMetadataCollection1.findElementById(mf.getId());
                if(destField != null)
                {
                    if(inOverwrite)
                    {
                        if(debug)
                        {
                            log.debug("Overwriting destination value for field " + mf.getId());
                        }

                        if(destField.isTabular())
                        {
                            // cannot just do destField.setValue(mf.getValue()) like below with scalar field
                            // because mf.getValue() returns only the first value for the tabular field.
                            // so first clear all the values
                            final MetadataTableField tableField = (MetadataTableField)destField;
                            tableField.clearValues();
                            if( mf.isTabular() )
                            {
                                // second set the new values from mf.
                                // if its non-tabular then we'll just make a table field with a single value
                                final MetadataTableField mfTableField = (MetadataTableField)mf;
                                tableField.setValues( mfTableField.getValues() );
                            }
                            else
                            {
                                tableField.setValue( mf.getValue() );
                            }
                        }
                        else
                        {
                            // The scalar destination gets the source's getValue result directly,
                            // with no clone.
                            destField.setValue(mf.getValue());
                        }
                    }
                    else 
                    {
                        if(debug)
                        {
                            log.debug("Destination field exists - not overwriting field " + mf.getId());
                        }
                    }
                }
                else 
                {
                    if(debug)
                    {
                        log.debug("Added field from source collection with id " + mf.getId());
                    }
                    // A field with no match is passed to addMetadataElement as the same object, so
                    // both collections then refer to it.
                    inMetadataCollection1.addMetadataElement(mf);
                }
            }      
        }

        log.trace("<<mergeMetadataCollections()");
    }


    public static boolean metadataCollectionHasMultilingualFields(MetadataCollection inMetadataCollection)
    {
        // A null collection, or one with no fields, gives false; the loop stops at the first
        // multilingual field.
        if(inMetadataCollection != null)
        {
            MetadataField[] fields = inMetadataCollection.getAllMetadataFields();
            if(fields != null)
            {
                for(int i = 0; i < fields.length ; i++)
                {
                    MetadataField mf = fields[i];
                    if(mf.isMultilingual())
                    {
                        return true; 
                    }
                }
                
            }
        }
        return false;
    }


    public static List<TeamsIdentifier> retrieveRequiredMetadataFieldIdsByModel(TeamsIdentifier modelId) {

        log.trace(">>retrieveRequiredMetadataFieldIdsByModel()");

        // Returns null rather than an empty list when nothing is configured, when the model id is
        // null, or when the model has no entry.
        List<TeamsIdentifier> requiredMetadataFieldIds = null;

        if (modelToRequiredFieldsMap == null || modelToRequiredFieldsMap.size() == 0) {
            return requiredMetadataFieldIds;
        }

        if(modelId != null) {
            String modelIdString = modelId.asString();
            // Replace periods and spaces with underscores to form the preference key
            modelIdString = modelIdString.replace(".", "_");
            modelIdString = modelIdString.replace(" ", "_");
            String fieldIdsString = (String)modelToRequiredFieldsMap.get(modelIdString);

            if (fieldIdsString != null ) {
                // StringUtils.split treats adjacent commas as one separator and does not trim
                // spaces, so "a,,b" gives the two ids a and b, and an empty string gives an empty
                // array and so a null result.
                String[] fieldIds = StringUtils.split(fieldIdsString, ",");
                if(fieldIds != null && fieldIds.length > 0) {
                    requiredMetadataFieldIds = new ArrayList<TeamsIdentifier>();
                    for (String fieldId : fieldIds ) {
                        requiredMetadataFieldIds.add(new TeamsIdentifier(fieldId));
                    }
                }

            }
        }

        log.trace("<<retrieveRequiredMetadataFieldIdsByModel()");

        return requiredMetadataFieldIds;
    }

    public static Boolean isRequiredFieldsByModelConfigured(){

        log.trace(">>isRequiredFieldsByModelConfigured()");

        // True whenever any REQUIRED_FIELDS preference was loaded, whichever model is involved.
        boolean isRequiredFieldsByModelConfigured = true;

        if (modelToRequiredFieldsMap == null || modelToRequiredFieldsMap.size() == 0) {
            isRequiredFieldsByModelConfigured =false;
        }
        log.trace("<<isRequiredFieldsByModelConfigured()");
        return isRequiredFieldsByModelConfigured;
    }
}
