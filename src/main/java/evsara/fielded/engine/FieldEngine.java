/*
 * Reads models, categories, domain values, cascading groups and player data through metadata and
 * video service singletons, and turns them into legacy field objects keyed by legacy integer ids.
 * The public retrievals wrap the security context, stored by the context-taking constructor or by
 * openConn, in a new SecuritySession for each request. retrieveFieldsForModel is the core: it
 * resolves a legacy model id to a model, maps each field to its legacy id and category, and
 * numbers table columns. retrievePropertiesForModel then regroups those columns into TabularField
 * objects by table name. Most service BaseTeamsException failures are rethrown as TeamsException.
 */
package evsara.fielded.engine;

import com.eldanex.asset.metadata.legacy.services.LegacyAssetMetadataServices;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdMap;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.CascadingGroup;
import com.eldanex.metadata.DomainValue;
import com.eldanex.metadata.MetadataCategory;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTableField;
import com.eldanex.metadata.admin.DatabaseColumn;
import com.eldanex.metadata.admin.DatabaseTable;
import com.eldanex.metadata.admin.services.MetadataAdminServices;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.legacy.services.LegacyVideoServices;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.engine.TeamsEngine;
import evsara.common.xdr.IdName;
import evsara.fielded.data.Category;
import evsara.fielded.data.Field;
import evsara.fielded.data.LookupValue;
import evsara.fielded.data.PlayerInfo;
import evsara.fielded.data.PlayerMapInfo;
import evsara.fielded.data.TabularField;

/**
 * Engine that handles retrieval of fields.<br>
 */
public class FieldEngine extends TeamsEngine
{
    /**
     * Static so that the static domain-value helpers can log as well.
     */
    private static final Log log = LogFactory.getLog(FieldEngine.class);

    /**
     * Construct the engine.<br>
     * @throws TeamsException
     */
    public FieldEngine(TSecCtx sec_ctx)
            throws TeamsException
    {
        // Stores the context that later calls wrap in a fresh SecuritySession for each service
        // request.
        super.setSecurityContext(sec_ctx);
    }

    /**
     * Construct the engine.<br>
     */
    public FieldEngine()
    {
    }

    /**
     * Close the connection.<br>
     * Override it from teams engine.
     */
    public void closeConn(TSecCtx secCtx)
    {
        // The engine holds no connection of its own, so closing only logs.
        log.debug("::closeConn()");
    }

    /**
     * Open the connection.<br>
     * Override it from teams engine.
     *
     * @param secCtx security context.
     * @throws TeamsException for any exception thrown by direct engine invoked
     */
    public void openConn(TSecCtx secCtx) throws TeamsException
    {

        log.debug("::openConn()");
        // Opening only replaces the stored security context that later retrievals use.
        super.setSecurityContext(secCtx);

    }

    /**
     * Retrieve the fields available for a model.<br>
     * @param model_id the model id.
     * @return fields keyed by their legacy id.
     * @throws TeamsException errors.
     */
    public Hashtable retrieveFieldsForModel(int model_id) throws TeamsException
    {

        boolean debug = log.isDebugEnabled();

        if(debug)
        {
            log.debug("model_id = " + model_id);
        }

        SecuritySession session = new SecuritySession(super.getSecurityContext());

        try
        {
            // Maps metadata field identifiers to the integer legacy ids that key the returned
            // table.
            Map fieldIdMap = LegacyAssetMetadataServices.getInstance().getMetadataFieldIdToLegacyIdMapForModel(
                                                    new Integer(model_id), session.getTSecCtx() );

            // Resolution goes from the legacy model id to a model identifier through a full id
            // map, and then loads the model.
            MetadataModel model = getModelForLegacyId(model_id, session);
            MetadataField[] fields = model.getAllMetadataFields();
            // Built once, so that buildField can look up each field's legacy category without
            // rescanning the categories.
            Map fieldIdToLegacyCategoryIdMap = buildFieldIdToLegacyCategoryIdMap(model, fields);
            Hashtable ret = new Hashtable(fields.length, 1);
            // Numbering state for table columns: the columns of one table share the position-based
            // sequence number of that table's first column and take sub-sequence numbers 1, 2, 3
            // and so on.
            int tableFieldSeq = 0;
            int tableFieldSubSeq = 0;
            TeamsIdentifier lastTableId = null;

            for(int i = 0; i < fields.length; i++)
            {
                MetadataField field = fields[i];

                // Only fields without an external datasource become Field objects; nothing is
                // built when the id map is absent.
                if(fieldIdMap != null && (field == null || field.getExternalDatasourceId() == null))
                {
                    Integer legacyId = (Integer)fieldIdMap.get(field.getId());
                    if(fieldIdMap != null && (field == null || field.getExternalDatasourceId() == null))
                    {
                        if(debug)
                        {
                            log.debug(".......field id = " + field.getId() + " legacyId = " +
                                         legacyId + " model_id = " +
                                         model_id + " lastTableId=" + lastTableId + " Ext =" + field.getExternalDatasourceId() );
                        }

                        if (field == null)
                        {
                            String msg = "Illegal metadata configuration for field with field id " + field.getId()
                                + " and FMC model id " + model_id + ". Validate your configuration." + " The " +
                                "field was not found.";

                            log.error(msg);
                            throw new IllegalArgumentException(msg);
                        }

                        // A field missing from the legacy id map aborts the whole retrieval with
                        // IllegalArgumentException after logging, rather than being skipped.
                        if (legacyId == null)
                        {
                            String msg = "Illegal metadata configuration for field with field id " + field.getId()
                                + " and FMC model id " + model_id + ". Validate your configuration." +
                                " The fmc id for the field was not found.";

                            log.error(msg);
                            throw new IllegalArgumentException(msg);
                        }

                        Field f = buildField(field, legacyId, fieldIdToLegacyCategoryIdMap, model_id);

                        if(field.isTabular())
                        {
                            MetadataTableField tableField = (MetadataTableField) field;
                            // A non-zero meta table id is what retrievePropertiesForModel later
                            // uses to treat the field as a table column.
                            f.setMetaTableId(tableField.getParentTable().getLegacyId());
                            // Trace: plain fields at indexes 0 and 1 get seq 1 and 2; columns of
                            // table T at indexes 2, 3 and 4 all get seq 3 with sub-seq 1, 2 and 3.
                            // Only the immediately preceding table column is compared, so
                            // interleaved tables restart the numbering.
                            if(!tableField.getParentTable().getId().equals(lastTableId))
                            {
                                lastTableId = tableField.getParentTable().getId();
                                tableFieldSeq = i+1;
                                tableFieldSubSeq = 1;
                            }
                            f.setSeqNum(tableFieldSeq);
                            f.setSubSeqNum(tableFieldSubSeq++);
                            f.setMetaTableName(tableField.getParentTable().getName());
                        }
                        else
                        {
                            // Plain fields use their 1-based position in the model's field array.
                            f.setSeqNum(i+1);
                        }

                        // Keyed by Integer legacy id; a repeated legacy id overwrites the earlier
                        // field.
                        ret.put(legacyId, f);
                    }

                }

            }

            return ret;
        }
        catch(BaseTeamsException e)
        {
            throw new TeamsException(e);
        }

    }

    private Field buildField(MetadataField field, Integer legacyId, Map fieldIdToLegacyCategoryIdMap, int model_id)
    {
        // The Field's id is the legacy id and its label is the prompt; the model's own field
        // identifier is not kept.
        Field f = new Field(legacyId.intValue(), field.getPrompt());
        // catId is null when no category of the model lists this field.
        Integer catId = (Integer)fieldIdToLegacyCategoryIdMap.get(field.getId());
        f.setCategoryId(catId);
        f.setColumnName(field.getColumnName());
        f.setDataType(getLegacyDatatype(field.getDataType()));
        f.setDescription(field.getDescription());
        f.setEditLength(field.getDataLength());
        f.setEditType(field.getEditType());
        f.setIsDisplayable(field.isDisplayable());
        f.setIsEditable(field.isEditable());
        f.setIsHasDomain(field.isDomained());
        f.setIsInputRequired(field.isRequired());
        // Runs for each field and reads the cached table-to-column map, which is loaded on first
        // use.
        f.setDBColumnNullable(verifyNullableColumns(field, new SecuritySession(super.getSecurityContext())));
        f.setIsMetadata(field.isEnabled());
        f.setIsSearchable(field.isSearchable());
        f.setIsSortable(field.isSortable());
        f.setName(field.getName());
        f.setModelId(model_id);
        // Assign the cascading group id to the field
        if (field.getCascadingGroupId() != null) {
        	// Stores the string form of the group identifier.
        	f.setCascadingGroupId(field.getCascadingGroupId().asString());
        }
        String scopeId = field.getSearchableScopeId();
        // Only all-digit scope ids are stored, so "12" sets 12 while "A1" logs a warning and
        // leaves the scope unset; the length check keeps empty strings out.
        if ((scopeId != null) && (scopeId.length() > 0)) {
            if (!StringUtils.isNumeric(scopeId)) {
                log.warn("Unexpected search scope id type: " + scopeId);
            } else {
                f.setScopeId(Integer.parseInt(scopeId));
            }
        }
        f.setTableName(field.getTableName());
        return f;
    }

    /**
     * Maps the numeric data types 'NUMBER', 'FLOAT', 'LONG' and 'INTEGER'
     * to the legacy keyword 'NUMBER'; any other data type is returned as is.
     *
     * @param newDatatype the data type of the metadata field.
     * @return the legacy data type.
     */
    private String getLegacyDatatype(final String newDatatype) {
        String[] numberDatatypes = new String[] {"NUMBER", "FLOAT", "LONG", "INTEGER"};
        // The match is exact and case-sensitive, so "float" or null is returned unchanged.
        if (ArrayUtils.contains(numberDatatypes, newDatatype)) {
            return "NUMBER";
        } else {
            return newDatatype;
        }
    }

    /**
     * Maps each field identifier to the legacy id of the category that lists it; if a field
     * appears in several categories, the last one in model order wins. The fields argument only
     * sizes the map.
     */
    private Map buildFieldIdToLegacyCategoryIdMap(MetadataModel model, MetadataField[] fields)
    {
        Map fieldIdToLegacyCategoryIdMap = new HashMap(fields.length, 1);
        MetadataCategory[] categories = model.getCategories();

        for (int catIdx=0; catIdx<categories.length; catIdx++)
        {
            // Get the actual legacy ID.
            Integer legacyCategoryId = new Integer(categories[catIdx].getLegacyId());

                // Get all of the metadata fields.
                MetadataField[] catFields = categories[catIdx].getAllMetadataFields();
                for (int fldIdx=0; fldIdx<catFields.length; fldIdx++)
                    fieldIdToLegacyCategoryIdMap.put(catFields[fldIdx].getId(), legacyCategoryId);
        }

        return fieldIdToLegacyCategoryIdMap;
    }

    private MetadataModel getModelForLegacyId(int legacyModelId, SecuritySession session) throws BaseTeamsException
    {
        // The whole legacy-to-model map is fetched on every call; an unknown legacy id yields a
        // null identifier, which is passed on to retrieveModelById.
        Map modelIdMap = LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToModelIdMap(session);
        TeamsIdentifier modelId = (TeamsIdentifier)modelIdMap.get(new Integer(legacyModelId));

        return MetadataServices.getInstance().retrieveModelById(modelId, session);
    }

    /**
     * Retrieve the list of metadata models.
     * @return the IdNames of all models.
     * @throws TeamsException the errors.
     */
    public IdName[] retrieveModels() throws TeamsException
    {
        // The no-argument form uses the Asset scope, which hides models with negative legacy ids.
        return retrieveModels("Asset");
    }

    public IdName[] retrieveModels(String scope) throws TeamsException
    {
        SecuritySession session = new SecuritySession(super.getSecurityContext());

        try
        {
            MetadataModel[] models = MetadataServices.getInstance().retrieveAllModels(session);

            // Build the list of model names and legacy IDs that will be returned.
            ArrayList modelList = new ArrayList(models.length);
            for (int i=0; i<models.length; i++)
            {
                // Models with a negative legacy id are only listed outside the Asset scope.
                if ((models[i].getLegacyId() >= 0) || (!("Asset".equals(scope))))
                {
                    // Entries keep the order the service returned, pairing each model's name with
                    // its legacy id.
                    modelList.add(new IdName(models[i].getName(), models[i].getLegacyId()));
                }
            }

            // Convert the ArrayList to an array.
            IdName[] ret = (IdName[])modelList.toArray(new IdName[modelList.size()]);
            return ret;
        }
        catch(BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
    }


    /**
     * Retrieve categories.<br>
     * @return the list of Category with category_id and category_name.
     * @throws TeamsException errors.
     */
    public Category[] retrieveCategories() throws TeamsException
    {
        Category[] ret = null;

        SecuritySession session  = new SecuritySession(super.getSecurityContext());

        try
        {
            MetadataCategory[] categories =
                    MetadataServices.getInstance().retrieveAllCategories(session);
            ret = new Category[categories.length];

            for(int i = 0; i < categories.length; i++)
            {
                // The third argument is the category's 0-based position in the service's result
                // order.
                ret[i] = new Category(categories[i].getLegacyId(), categories[i].getName(), i);
            }

            return ret;
        }
        catch(BaseTeamsException e)
        {
           throw new TeamsException(e);
        }
    }

    /**
     * Retrieve look-up values of the searchable or editable fields of a model.<br>
     * @param model_id model id.
     * @return the look-up values.
     * @throws TeamsException errors such as DB query.
     */
    public Hashtable retrieveSearchableAndEditableLookupValuesForModel(int model_id)
            throws TeamsException
    {
        SecuritySession session = new SecuritySession(super.getSecurityContext());
        // True restricts the result to domained fields that are searchable or editable; either
        // flag is enough.
        return retrieveLookupValues(model_id, true, session);
    }

    /**
     * Returns lookup values keyed by legacy field id; fields that share a domain are fetched with
     * one request per distinct domain. A field whose domain has no values gets no entry, and a model
     * without domained fields gives an empty table.
     */
    private Hashtable retrieveLookupValues(int model_id, boolean onlySearchableAndEditable, SecuritySession session)
            throws TeamsException
    {

        Hashtable ret = null;

        try
        {
            MetadataModel model = getModelForLegacyId(model_id, session);
            // Get a list of domained fields ...
            HashMap domainFieldMap = new HashMap();
            // The set collapses fields that share a domain, so each domain identifier is requested
            // only once.
            HashSet domainIdSet = new HashSet();
            MetadataField[] fields = model.getAllMetadataFields();

            for(int i = 0; i < fields.length; i++)
            {
                // Optionally restrict to search enabled or edit enabled fields.
                if(fields[i].isDomained())
                {
                    if (onlySearchableAndEditable)
                    {
                        // A domained field with neither flag set is left out in this mode.
                        if (fields[i].isSearchable() || fields[i].isEditable())
                        {
                             domainFieldMap.put(fields[i].getId(), fields[i]);
                             domainIdSet.add(fields[i].getDomainId());
                        }
                    }
                    else
                    {
                        domainFieldMap.put(fields[i].getId(), fields[i]);
                        domainIdSet.add(fields[i].getDomainId());
                    }
                }
            }

            if(!domainIdSet.isEmpty())
            {
                ret = new Hashtable(domainFieldMap.size(), 1);
                Map fieldIdMap = LegacyAssetMetadataServices.getInstance().getMetadataFieldIdToLegacyIdMapForModel(
                        new Integer(model_id), session.getTSecCtx());

                TeamsIdentifier[] domainIds =
                        (TeamsIdentifier[]) domainIdSet.toArray(new TeamsIdentifier[domainIdSet.size()]);
                // One batched call returns the values for every collected domain; each field then
                // reads its own domain's values by domain id.
                TeamsIdMap domainMap =
                        MetadataServices.getInstance().retrieveDomainValuesForDomains(domainIds, session);

                Iterator fieldIds = domainFieldMap.keySet().iterator();
                while(fieldIds.hasNext())
                {
                    TeamsIdentifier fieldId = (TeamsIdentifier) fieldIds.next();
                    Integer legacyId = (Integer) fieldIdMap.get(fieldId);
                    MetadataField field = (MetadataField) domainFieldMap.get(fieldId);
                    DomainValue[] values =
                            (DomainValue[]) domainMap.getAssociatedObjectForTeamsId(field.getDomainId());
                    // Keep only the domain values within their active period
                    values = getValidatedDomainValues(values);
                    LookupValue[] lookups = null;

                    if(values != null)
                    {
                        // An empty array after filtering still produces an entry with zero
                        // lookups; only a null array leaves the field out.
                        lookups = new LookupValue[values.length];
                        for(int i = 0; i < lookups.length; i++)
                        {
                            Object value = values[i].getFieldValue();
                            String code;
                            // Codes are always strings: string values are used directly and other
                            // values go through toString, so an Integer 42 becomes "42".
                            if(value instanceof String)
                            {
                                code = (String)value;
                            }
                            else
                            {
                                code = value.toString();
                            }
                            lookups[i] =
                                    new LookupValue(code, values[i].getDisplayValue());
                        }
                    }

                    if(lookups != null)
                    {
                        ret.put(legacyId, lookups);
                    }
                }
            }
            else
            {
                // A model without qualifying domained fields yields an empty table rather than
                // null.
                ret = new Hashtable(0);
            }

            return ret;
        }
        catch(BaseTeamsException e)
        {
            throw new TeamsException(e);
        }

    }

    /**
     * Validate an Array of DomainValue.
     * @param domainValues An Array of DomainValue.
     * @return An Array of DomainValue.
     */
    public static final DomainValue[] getValidatedDomainValues(DomainValue[] domainValues)
    {
        // A null input gives null, not an empty array.
        if (domainValues == null)
        {
            log.debug(">>terminated getValidatedDomainValues() as domainValues is null.");
            return null;
        }

        List <DomainValue> listValues = new ArrayList<DomainValue>();
        // Keeps the input order and drops null values and values outside their active period.
        for (DomainValue domainValue: domainValues)
        {
            if (isDomainValueValidated( domainValue))
                listValues.add(domainValue);
        }

        // Always a new array, possibly empty.
        return listValues.toArray(new DomainValue[listValues.size()]);
    }

    /**
     * Check if a domainValue is validated via its properties: activeFrom and activeTo.
     * @param domainValue the input domainValue.
     * @return true: this domain is validated;
     *         false: this domain value isn't validated.
     */
    public static final boolean isDomainValueValidated(DomainValue domainValue)
    {

        if (domainValue == null)
        {
            log.debug(">>terminated isDomainValueValidated() as domainValue is null.");
            return false;
        }

        // The bounds are strings parsed with the Date(String) constructor; a string it cannot
        // parse makes it throw IllegalArgumentException.
        String activeFrom = domainValue.getActiveFrom();
        String activeTo = domainValue.getActiveTo();

        // A missing or blank bound is open-ended, so a value with neither bound is always valid.
        boolean validated = true;

        if (isNotNull(activeFrom))
        {
            // A start date still in the future makes the value invalid; each check compares
            // against the clock at call time.
            if (new Date(activeFrom).compareTo(new Date()) >  0)
            {
                validated = false;
            }

        }
        if (isNotNull(activeTo))
        {
            // An end date already passed makes the value invalid.
            if ( new Date(activeTo).compareTo(new Date()) <  0)
            {
                validated = false;
            }
        }
        // Also invalid when the start is not strictly before the end; equal start and end give
        // false even if the current time matches them.
        if  (isNotNull(activeFrom) && isNotNull(activeTo))
            if ( new Date(activeFrom).compareTo(new Date(activeTo)) >= 0)
                validated = false;

        return validated;
    }

    private static boolean isNotNull(String obj)
    {
        // Whitespace-only strings count as absent.
        if (null == obj || obj.trim().equals(""))
            return false;
        return true;
    }


    /**
     * Retrieve look-up values for a model.<br>
     * @param model_id model id.
     * @return the look-up values.
     * @throws TeamsException errors such as DB query.
     */
    public Hashtable retrieveLookupValuesForModel(int model_id) throws TeamsException
    {
        SecuritySession session = new SecuritySession(super.getSecurityContext());
        // False includes every domained field, whatever its searchable or editable flags.
        return retrieveLookupValues(model_id, false,  session);
    }

    /**
     * Retrieve properties for a model.<br>
     * @param model_id model id.
     * @return properties (Field objects) for the model.
     * @throws TeamsException the errors.
     */
    public Hashtable retrievePropertiesForModel(int model_id) throws TeamsException
    {
        // Fields with a non-zero meta table id are columns of a table; all others are plain
        // properties.
        Hashtable idToFieldMap = retrieveFieldsForModel(model_id);
        Hashtable ret = new Hashtable(idToFieldMap.size(), 1);
        // One TreeSet per table name, ordered by sub-sequence number through TableFieldComparator.
        HashMap metaTableNameToFieldMap = new HashMap();
        Iterator fields = idToFieldMap.values().iterator();

        while(fields.hasNext())
        {
            Field field = (Field)fields.next();

            if(field.getMetaTableId() != 0)
            {
                // Columns are grouped by meta table name, not by table id.
                TreeSet fieldSet = (TreeSet)metaTableNameToFieldMap.get(field.getMetaTableName());

                if(fieldSet == null)
                {
                    fieldSet = new TreeSet(new TableFieldComparator());

                    metaTableNameToFieldMap.put(field.getMetaTableName(), fieldSet);
                }

                // The set treats columns with the same sub-sequence number as equal, so only the
                // first of them is kept.
                fieldSet.add(field);
            }
            else
            {
                // Plain fields are keyed by prompt text; a later field with the same prompt
                // replaces the earlier one.
                ret.put(field.getPrompt(), field);
            }
        }

        Iterator fieldLists = metaTableNameToFieldMap.values().iterator();

        while(fieldLists.hasNext())
        {
            TreeSet fieldSet = (TreeSet)fieldLists.next();
            // The table's id and name come from the column with the lowest sub-sequence number.
            Field first = (Field)fieldSet.first();
            int tableId = first.getMetaTableId();
            String name = first.getMetaTableName();
            TabularField tf = new TabularField(tableId, name, new Vector(fieldSet));

            // Table names share one key space with plain prompts, so a table name equal to a
            // prompt replaces that entry.
            ret.put(name, tf);
        }

        return ret;
    }

    public PlayerInfo[] retrievePlayers(String[] contentTypes)
            throws TeamsException
    {
        try
        {
            // Passes the content types straight to the video service; only the exception type is
            // converted.
            return LegacyVideoServices.getInstance().retrievePlayerInfo(contentTypes,
                    new SecuritySession(super.getSecurityContext()));

        }
        catch(BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
    }

    public PlayerMapInfo[] retrievePlayerMap(int osId)
        throws TeamsException
    {
        try
        {
            return LegacyVideoServices.getInstance().retrievePlayerMapInfo(osId,
                new SecuritySession(super.getSecurityContext()));
        }
        catch(BaseTeamsException e)
        {
           throw new TeamsException(e);
        }
    }

    private class TableFieldComparator implements Comparator
    {
        /**
         * @see java.util.Comparator#compare(Object, Object)
         */
        public int compare(Object obj1, Object obj2)
        {
            Field f1 = (Field)obj1;
            Field f2 = (Field)obj2;

            // Ascending order by sub-sequence number; equal numbers compare as 0, which the
            // TreeSet treats as duplicates.
            return f1.getSubSeqNum() - f2.getSubSeqNum();
        }
    }
    /**
      * Retrieve all Cascading Groups for model from metadata service.
      *
      * @param model_id the model's legacy id.
      * @return Cascading groups keyed by the legacy field id
      */
      public Map<Integer, CascadingGroup> retrieveCascadingGroupsForModel(int model_id) throws TeamsException {
         SecuritySession session = new SecuritySession(super.getSecurityContext());
         MetadataServices services = MetadataServices.getInstance();

         MetadataModel model = null;
         // Stays null when the model has no grouped fields or the service returns no map, so
         // callers get null rather than an empty map.
         Map<Integer, CascadingGroup> legacyIdToCascasdingGroupMap = null;
         Map<TeamsIdentifier, CascadingGroup> cascadingGroupsMap = null;
         try {
        	 //Gets all fields from the model
             model = getModelForLegacyId(model_id, session);
             MetadataField[] fields = model.getAllMetadataFields();
             //Collect the IDs and fields associated to a cascading group
             List<TeamsIdentifier> fieldIds = new ArrayList<TeamsIdentifier>();
             List<MetadataField> cascadingFields = new ArrayList<MetadataField>();
             Map fieldIdMap = LegacyAssetMetadataServices.getInstance().getMetadataFieldIdToLegacyIdMapForModel(
                                                     new Integer(model_id), session.getTSecCtx() );


			 // Collects identifiers and fields together so that the returned groups can be matched
			 // back to their fields.
			 for (MetadataField field : fields) {
				 if (field.getCascadingGroupId() != null){
					 fieldIds.add(field.getId());
					 cascadingFields.add(field);
				 } 
			 }

			 //If one or more cascading groups are found
             if (!fieldIds.isEmpty()){
            	 // One request covers every grouped field; the result is keyed by field
            	 // identifier.
            	 cascadingGroupsMap = services.retrieveCascadingGroupForMetadataField(fieldIds,session);
            	 //Build a map that joins fields with their cascading groups
            	 if (cascadingGroupsMap != null){
            		 legacyIdToCascasdingGroupMap = new HashMap<Integer, CascadingGroup>();
            		 for (TeamsIdentifier teamsIdentifier : cascadingGroupsMap.keySet()) {
            			 for (MetadataField field : cascadingFields) {
            				 // Each returned identifier is compared with equalsId against the
            				 // grouped fields; break stops at the first match, and the entry is
            				 // keyed by that field's legacy id.
            				 if (field.getId().equalsId(teamsIdentifier)){//The cascading group is found
            					 legacyIdToCascasdingGroupMap.put((Integer) fieldIdMap.get(field.getId()), cascadingGroupsMap.get(teamsIdentifier));
            					 break;//Field is processed
            				 }	 
            			 }
            		 }
            	 }
             }         
                 
             return legacyIdToCascasdingGroupMap;
         } catch (BaseTeamsException e) {
         	// Prints the stack trace before wrapping it, unlike the other methods.
         	e.printStackTrace();
             throw new TeamsException(e);
         }//End of Try

      }

    /**
     * Checks whether the database column of a field is nullable.
     * 
     * @param field the metadata field.
     * @param session the security session.
     * @return true if the field's column is nullable.
     */
    private boolean verifyNullableColumns(MetadataField field, SecuritySession session)
    {
        Map<String, DatabaseColumn[]> tableToColumnMap = null;
        // The table-to-column map is cached under a fixed region and key shared across calls; an
        // absent or empty cache entry triggers a reload of every potential metadata table.
        tableToColumnMap =(Map<String, DatabaseColumn[]>)CacheManager.getInstance().getCachedObject("METADATA_FIELDS", "NULLABLE_COLUMNS");
        if (tableToColumnMap == null || tableToColumnMap.isEmpty())
        {
            tableToColumnMap = new HashMap<String, DatabaseColumn[]>();
            List<DatabaseTable> databaseList = new ArrayList<DatabaseTable>();
            try
            {
                databaseList=MetadataAdminServices.getInstance().retrieveAllPotentialMetadataTables(session);
            }
            catch (BaseTeamsException e)
            {
                // A service failure is only logged; the resulting empty map is cached, and since
                // an empty map counts as missing, the next call tries the reload again.
                log.error(e);
            }

            DatabaseTable[] dbTableArray = databaseList.toArray(new DatabaseTable[databaseList.size()]);

            for(DatabaseTable table : dbTableArray)
            {
                // Table names are lower-cased here and at lookup, so matching a field's table
                // ignores case.
                if(table != null)
                    tableToColumnMap.put(table.getTableName().toLowerCase(), table.getColumns());
            }
            CacheManager.getInstance().setCachedObject("METADATA_FIELDS", "NULLABLE_COLUMNS", tableToColumnMap);
        }
        
        // A table not in the map gives null columns, and the column is treated as not nullable.
        DatabaseColumn[] columns = tableToColumnMap.get(field.getTableName().toLowerCase());
        if(columns == null)
            return false;
        for(DatabaseColumn column:columns)
        {
        	// Column names are compared ignoring case; the first matching nullable column returns
        	// true, and false is returned otherwise.
        	if(field.getColumnName().equalsIgnoreCase(column.getColumnName()))
        		if(column.isNullable() == true)
        			return true;
        }
        
        return false;
    }

    /**
     * Call FMC service to retrieve the model2categories mapping
     * @return legacy category ids keyed by legacy model id; models without categories are left out
     * @throws TeamsException errors.
     */
    public Hashtable<Integer, List<Integer>> retrieveModelToCategoryMap() throws TeamsException {
        Hashtable<Integer,List<Integer>> result = new Hashtable<Integer,List<Integer>>();
        SecuritySession session = new SecuritySession(super.getSecurityContext());
        List<Integer> metadataCatIds = null;

        try {
            MetadataModel[] allModels = MetadataServices.getInstance().retrieveAllModels(session);
            // Each model gets a fresh list of its categories' legacy ids in model order; a
            // repeated model legacy id overwrites the earlier list.
            for(MetadataModel mm: allModels){
                metadataCatIds = new ArrayList<Integer>();
                for(MetadataCategory mc: mm.getCategories()){
                    metadataCatIds.add(mc.getLegacyId());
                }
                if(metadataCatIds.size() > 0){
                    result.put(mm.getLegacyId(), metadataCatIds);
                }
            }
        } catch (com.eldanex.common.exception.BaseTeamsException e) {
            throw new TeamsException(e);
        }

        return result;
    }
}
