package com.privoza.meta.eng;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;
import evsara.common.xdr.IdName;
import evsara.common.xdr.IdNameArrStat;
import evsara.fielded.FieldedCache;
import evsara.fielded.data.Field;
import evsara.fielded.data.LookupValue;
import evsara.fielded.data.RegularField;
import evsara.fielded.data.TabularField;
import evsara.fielded.engine.FieldEngine;
import evsara.prodmgmt.engine.ProdMgmtEngine;
import evsara.prodmgmt.prodcfg.ContentTypesResult;
import evsara.uoi.engine.TUoiException;
import evsara.uoi.engine.UoiEngine;

/**
 * All state is static and every public method is synchronized on the class, so one lock serializes
 * all cache access. Entries are never evicted; only clearCache drops them.
 */
public class EngMetaCache {

	/**
	 * The logger.
	 */
	private static final Log log = LogFactory.getLog(EngMetaCache.class);

	/**
	 * A very simple implementation of a meta-data cache. It takes the
	 * brute-force approach of storing all the retrieved meta-data for
	 * the system. Values are only refreshed through clearCache().
	 */
	

	/**
	 * Keeps the mapping between field-names and fields based on
	 * a specified model.
	 * Keys: model-id -> (Hashtable {key: property-name} -> {value: field object})
	 */
	private static Hashtable allModelPropertiesByName_ = new Hashtable();

	/**
	 * We'll be keeping another hashtable that maps from field-ids to fields.
	 * If the same object is found, then that means that the property is tabular and the 
	 * field-id is a member of the tab-sequence fields.
	 * Keys: model-id -> Hashtable( key: field-id; value: field)
	 */
	private static Hashtable allModelPropertiesByFieldId_ = new Hashtable();

	/**
	 * The FieldedCache used to retrieve the lookup values of fields with domain.
	 */
	private static FieldedCache fieldCache_ = new FieldedCache();

	/**
	 * A list of all the models currently available in the system.
	 */
	private static IdNameArrStat modelIdName_ = null;
	
	private static String[] m_contentTypes = null;

	private static String m_contentTypesUserId = null;
  
  

	/**
	 * The default constructor.
	 */
	public EngMetaCache() {}

	/**
	 * The methods listed below are a set of static cache-retrieval methods.
	 *
	 */

	/**
	 * The following method retrieves a hashtable from the fielded-cache with
	 * all the properties with names as keys and field objects as values. The
	 * actual retrieval is based on the name of the model (which is retrieved)
	 * from the persistant store.
	 *
	 * @param  uoiEng                  The object of the dedicated engine to go through.
	 * @param  fieldEng                The object of the dedicated field-engine to go through.
	 * @param  modelName               The given name of the model.
	 * @throws TeamsException          An API error.
	 */
	public static synchronized Hashtable getModelPropertiesByName(
    UoiEngine uoiEng,
		FieldEngine fieldEng,
		String modelName
  )
		throws TeamsException
	{
		int modelId = getModelId(uoiEng, modelName);
		return getModelPropertiesByName(fieldEng, modelId);
	}


	/**
	 * The following method retrieves a hashtable from the cache with all the
	 * properties with names as keys and field objects as values.
	 *
	 * @param  feng                    The object of the dedicated field-engine to go through.
	 * @param  model_id                The given id of the model.
	 * @throws TeamsException          An API error.
	 */
	public static synchronized Hashtable getModelPropertiesByName(
    FieldEngine feng,
	  int model_id
  )
		throws TeamsException
	{
		// Retrieve values from cache
		Hashtable currentModelPropertiesByName = null; 

		// Keys are the model id as a decimal string, for example model 42 is stored under "42",
		// not as an Integer.
		if ((currentModelPropertiesByName = (Hashtable) allModelPropertiesByName_.get(Integer.toString(model_id))) == null) {
			// A null result from the engine is not stored, so the next call finds null and fetches
			// again.
			currentModelPropertiesByName = feng.retrievePropertiesForModel(model_id);
			if (currentModelPropertiesByName != null) {
				allModelPropertiesByName_.put(Integer.toString(model_id), currentModelPropertiesByName);
			}
		}

		return currentModelPropertiesByName;
	}

	/**
	 * The following method retrieves all the field-objects associated with a particular
	 * model. The cache is queried first, but if the cache retrieval fails, then we call
	 * out to the persistant store.
	 *
	 * @param  feng                    The engine to access the various services.
	 * @param  model_id                The given id of the model.
	 * @throws TeamsException          An API error.
	 */
	public static synchronized Hashtable getModelPropertiesByFieldId(
    FieldEngine feng,
		int model_id
  )
		throws TeamsException
	{
		// Check the cache.
		Hashtable currentModelPropertiesByFieldId = null;
		
		// Built from the by-name table, so it reflects whatever that table held when this map was
		// first built.
		if ((currentModelPropertiesByFieldId = (Hashtable) allModelPropertiesByFieldId_.get(Integer.toString(model_id))) == null) {
			Hashtable currentModelPropertiesByName = getModelPropertiesByName(feng, model_id);

			currentModelPropertiesByFieldId = new Hashtable();

			Enumeration e = currentModelPropertiesByName.elements();
			while(e.hasMoreElements()) {
				RegularField rf = (RegularField) e.nextElement();

				if (rf.isScalar()) {
					// A scalar field is keyed by its own id.
					currentModelPropertiesByFieldId.put(Integer.toString(rf.getId()), rf);
				}
				else if (rf.isTabular()) {
					TabularField tf = (TabularField) rf;
					Field fields[] = tf.getFields();
					for (int i = 0; i < fields.length; i++) {
						// Each column id of a tabular field maps to the tabular field itself, so
						// one tabular object appears under several keys.
						currentModelPropertiesByFieldId.put(Integer.toString(fields[i].getId()), tf);
					}
				}
			}
			allModelPropertiesByFieldId_.put(Integer.toString(model_id), currentModelPropertiesByFieldId);
		}

		return currentModelPropertiesByFieldId;
	}

	/**
	 * The following method provides field information/meta-data based on the name of the model.
	 *
	 * @param  ueng                 The object of the dedicated UoiEngine to go through.
	 * @param  feng                 The object of the dedicated field engine to go through.
	 * @param  model_name           The given name of the model.
	 * @param  property_name        The property-name.
	 * @throws TeamsException       An API error.
	 */
	public static synchronized RegularField getField(
    UoiEngine ueng,
		FieldEngine feng,
		String model_name,
		String property_name
  )
		throws TeamsException
	{
		int model_id = getModelId(ueng, model_name);
		return getField(feng, model_id, property_name);
	}

	/**
	 * The following method can be used to retrieve information about a field.
	 *
	 * @param  feng                     The fielded engine object.
	 * @param  model_id                 The given id of the model.
	 * @param  property_name            The property-name.
	 * @return The field with the name provided.
	 * @throws TeamsException An API error.
	 */
	public static synchronized RegularField getField(
    FieldEngine feng,
		int model_id,
		String property_name
  )
		throws TeamsException
	{
		Hashtable h = getModelPropertiesByName(feng, model_id);
		
		// Returns null for an unknown property name, which isPropertyInModel relies on.
		RegularField rf = (RegularField)h.get(property_name);

		return rf;
	}

	/**
	 * The following methods can be used to test whether a property is part of a model.
	 *
	 * @param  ueng                 The uoi engine.
   * @param  feng                 The field engine.
	 * @param  model_name           The given name of the model.
	 * @param  property_name        The given name of the property.
	 * @return True, if the property is a member of the model. False otherwise.
	 * @throws TeamsException An API error.
	 */
	public static synchronized boolean isPropertyInModel(
    UoiEngine ueng,
		FieldEngine feng,
		String model_name,
		String property_name
  )
		throws TeamsException
	{
		int model_id = getModelId(ueng, model_name);
		return isPropertyInModel(feng, model_id, property_name);
	}

	/**
	 * The following method tests also for membership of a particular property to
	 * a model. This time by id.
	 *
	 * @param  feng                     The field engine.
	 * @param  model_id                 The id of the model to test for.
	 * @param  property_name            The name of the property to test for.
	 * @return True, if the property belongs to the model, false otherwise.
	 * @throws TeamsException An API error.
	 */
	public static synchronized boolean isPropertyInModel(
    FieldEngine feng,
		int model_id,
		String property_name
  )
		throws TeamsException
	{
		RegularField rf = getField(feng, model_id, property_name);
		return (rf != null);
	}

	/**
	 * The following method retrieves the name of a model for a given id.
	 *
	 * @param  eng                 The UoiEngine object to interface with UOI.
	 * @param  model_id            The given id of the model.
	 * @return The name of the model for the given id.
	 * @throws TeamsException      An API error.
	 */
	public static synchronized String getModelName(
    UoiEngine eng,
		int model_id
  )
		throws TeamsException
	{
		populateModelArray(eng);
		String model_name = null;

		IdName idNameArr[] = modelIdName_.getIdNameArr();
		for (int i = 0; i < idNameArr.length; i++) {
			// Returns null when no model has this id.
			if (idNameArr[i].getId() == model_id) { 
        model_name = idNameArr[i].getName();
				break;
			}
		}

		return model_name;
	}

	/**
	 * The following method retrieves the id for a model for a given name.
	 *
	 * @param  eng                 The UoiEngine object to interface with UOI.
	 * @param  model_name          The name of the model.
	 * @return The id of the model for the name given.
	 * @throws TeamsException      An API error, or no model matches the name.
	 */
	public static synchronized int getModelId(
    UoiEngine eng,
		String model_name
  )
		throws TeamsException
	{
		if (log.isDebugEnabled()) log.debug("EngMetaCache: request for model id for model: " + model_name);
		populateModelArray(eng);
		int model_id = 0;

		IdName idNameArr[] = modelIdName_.getIdNameArr();
		for (int i = 0; i < idNameArr.length; i++) {
			// The first model whose name matches wins, and the match is case-sensitive.
			if (idNameArr[i].getName().equals(model_name)) {
				model_id = idNameArr[i].getId();
				break;
			}
		}

		// Zero marks "not found", so a model whose real id is 0 is reported as missing.
		if (model_id == 0) {
      throw new TeamsException(5, "ComponentMsg655368", "No model matching: " + model_name);
		}
		return model_id;
	}

	/**
	 * The following method converts a name of item in the list (for fields with domain) to the associated
	 * codde of the named field.
	 *	
	 *	
	 * @param  eng                      The fielded engine object.
	 * @param  f                        The field in question.
	 * @param  model_id                 The given id of the model.
	 * @param  value                    The list item to convert.
	 * @return The associated code of the item, or null if none matches.
	 * @throws TeamsException An API error.
	 */
	public static synchronized String convertNameToCode(
    FieldEngine eng,
		Field f,
		int model_id,
		String value
  )
		throws TeamsException
	{
		Hashtable h = fieldCache_.getLookupValues(eng, model_id);
		// Lookup tables are keyed by Integer field id, unlike the string keys of the property
		// tables.
		LookupValue[] vals = (LookupValue[]) (LookupValue[]) h.get(new Integer(f.getId()));
		if (vals == null) return null;
		for (int i = 0; i < vals.length; i++) {
			// Returns the code of the first entry whose name matches exactly.
			if (vals[i].getName().equals(value)) return vals[i].getCode();
		}

		return null;
	}

	/**
	 * The following method returns an array of the names of the items listed for a particular
	 * field with domain.
	 *
	 * @param  eng                      The fielded engine object.
	 * @param  f                        The field in question.
	 * @param  model_id                 The given id of the model.
	 * @return An array of the list items of this field. Null if the field does not have a domain.
	 * @throws TeamsException An API error.
	 */
	public static synchronized String[] lookupValuesForEnum(
    FieldEngine eng,
		Field f,
		int model_id
  )
		throws TeamsException
	{
		String[] enum_vals = null;
		Hashtable h = fieldCache_.getLookupValues(eng, model_id);
		LookupValue[] vals = (LookupValue[]) (LookupValue[]) h.get(new Integer(f.getId()));
		// An empty lookup list gives null, the same result as a field without a domain.
		if ((vals != null) && (vals.length > 0)) {
			enum_vals = new String[vals.length];
			for (int i = 0; i < vals.length; i++) {
				enum_vals[i] = vals[i].getName();
			}
		}
		return enum_vals;
	}

	/**
	 * The following method simply populates the List of models currently available in the system.
	 * 
	 * @param  eng               The engine to access UOI services.
	 * @throws TeamsException    An API internal or user error.
	 */
	private static synchronized void populateModelArray(UoiEngine eng)
		throws TeamsException
	{
		// The model list is fetched once; if the fetch fails nothing is stored, so the next call
		// tries again.
		if (modelIdName_ == null) {
			try {
				IdNameArrStat idnames = eng.getModels();
        // A nonzero status is treated as failure even though the call returned normally.
        if (idnames.getStatMsg().getStatNum() != 0) {
					throw new TeamsException(5, "ComponentMsg131079", "Error Retrieving model-list.");
				}
				modelIdName_ = idnames;
			}
			catch(TUoiException exp) {
				log.error("EngMetaCache.populateModelArray exception: ", exp);
				throw new TeamsException(exp.getMessage());
			}
		}
	}

  /**
   * retrieves the list of content-types 
   */
	public static synchronized String[] getContentTypes(ProdMgmtEngine prodEng)
  {
    // The cached content types belong to the user id they were retrieved for; a different
    // caller's user id causes them to be retrieved again.
    String userId = String.valueOf(prodEng.getSecurityContext().getUserId());
    if (m_contentTypes == null || !userId.equals(m_contentTypesUserId)) {
      ContentTypesResult res = prodEng.retrieveContentTypes(prodEng.getSecurityContext().getUserId());
      m_contentTypes = res.getContentTypes();
      m_contentTypesUserId = userId;
    }
    
    return m_contentTypes;
  }
  
  
	/**
	 * The following method retrieves the values in a lookup table for
	 * one field.
	 *
	 * @param  eng                     The fielded engine.
	 * @param  f                       The field of interest.
	 * @param  model_id                The id of the model of the corresponding field.
	 * @return The hashtable of code/list-value pairs (key/value).
	 * @throws TeamsException An API error.
	 */
	public static synchronized Hashtable lookupCodeAndValuesForEnum(
    FieldEngine eng, 
		Field f, 
		int model_id)
		throws TeamsException
	{
		Hashtable h = fieldCache_.getLookupValues(eng, model_id);
		LookupValue[] vals = (LookupValue[]) (LookupValue[]) h.get(new Integer(f.getId()));
		if ((vals != null) && (vals.length > 0)) {
			Hashtable ht = new Hashtable(vals.length);
			for (int i = 0; i < vals.length; i++) {
				// If two entries share a code, the later name replaces the earlier one.
				ht.put(vals[i].getCode(), vals[i].getName());
			}
			return ht;
		}

		return null;
	}

	/**
	 * The following method clears out all the resources associated with the cache.
	 */
	public static synchronized void clearCache()
	{
		// The tables are replaced, not emptied, so callers still holding old tables keep their
		// stale contents.
		allModelPropertiesByName_  = new Hashtable();
		allModelPropertiesByFieldId_  = new Hashtable();
		fieldCache_ = new FieldedCache();
		modelIdName_ = null;
    m_contentTypes = null;
	}
}
