/*
 * Converts searches between the legacy XDR structures (SearchData, Srch, SrchSave, FldCond,
 * FullTxtCond, SrchClass, SrchSort) and the newer Search object, in both directions, through one
 * shared singleton. The legacy-to-new path, convertLegacySearchToNewSearch, maps the metadata,
 * fulltext, vocabulary, saved-search and sort parts of a Srch in turn. Along the way it resolves
 * legacy field ids, prompts or table/column pairs to metadata field identifiers. The new-to-legacy
 * path, convertNewSearchToLegacySearch, sorts the Search's conditions by type into lists and then
 * assembles the legacy sub-objects from those lists. Relational operators and metadata fields are
 * read through CacheManager and loaded from the services on a cache miss, so all conversions share
 * those arrays.
 */
package com.eldanex.search;

import com.eldanex.asset.metadata.legacy.services.LegacyAssetMetadataServices;
import com.eldanex.common.MetadataFieldConstants;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.xdr.StatMsg;
import evsara.search.simple.FldCond;
import evsara.search.simple.FldModelCol;
import evsara.search.simple.FullTxtCond;
import evsara.search.simple.IdNameNode;
import evsara.search.simple.SearchData;
import evsara.search.simple.SearchDataOut;
import evsara.search.simple.SearchOperator;
import evsara.search.simple.Srch;
import evsara.search.simple.SrchClass;
import evsara.search.simple.SrchField;
import evsara.search.simple.SrchSave;
import evsara.search.simple.SrchSimple;
import evsara.search.simple.SrchSort;

public class SearchLegacyUtils {

	private static final Log log = LogFactory.getLog(SearchLegacyUtils.class);
	
	/*
	 * Singleton implementation
	 */

	private static final SearchLegacyUtils instance = new SearchLegacyUtils();

	/**
	 * Returns the eagerly created singleton; the static sort helpers also reach
	 * retrieveMetadataIdByFMCId through this same instance.
	 */
	public static final SearchLegacyUtils getInstance() {
		return instance;
	}

	/**
	 * Copies identity, dates, users, flags and model into a new SrchSave. The dates are written
	 * with the same preference pattern that addLegacySavedSearchAttributesToNewSearch parses them
	 * with, so a save survives a round trip through both methods.
	 */
	public SrchSave convertNewSearchToLegacySavedSearch(Search search)
			throws BaseTeamsException {

		// The server display date pattern is read on every call, so a changed preference applies
		// at once; "MM/dd/yyyy" is used when none is set.
		String dateFormat = Preferences.getPreference(
				"COMMON", "SERVER",
				"JDK_DISPLAY_DATE_FMT",
				"MM/dd/yyyy");

		SrchSave oldSearch = new SrchSave();

		oldSearch.setSrchID(search.getId().asString());
		oldSearch.setName(search.getName());

		// A null create or update date leaves the legacy field unset instead of formatting an
		// empty value.
		if (search.getCreateDate() != null) {
			oldSearch.setCreateDate(DateFormatUtils.format(search
					.getCreateDate(), dateFormat));
		}
		if (search.getUpdateDate() != null) {
			oldSearch.setUpdateDate(DateFormatUtils.format(search
					.getUpdateDate(), dateFormat));
		}

		oldSearch.setCreateId(search.getCreateUserId().asString());
		oldSearch.setUpdateId(search.getUpdateUserId().asString());

		// A null description is stored as an empty string, so legacy readers always get a non-null
		// description.
		if (search.getDescription() == null) {
			oldSearch.setDescr("");
		} else {
			oldSearch.setDescr(search.getDescription());
		}

		// Booleans become "Y"/"N" strings; the reverse conversion accepts either letter
		// case-insensitively.
		if (search.isFavorite()) {
			oldSearch.setIsFavorite("Y");
		} else {
			oldSearch.setIsFavorite("N");
		}

		if (search.isPublic()) {
			oldSearch.setIsPublic("Y");
		} else {
			oldSearch.setIsPublic("N");
		}

		// When the model identifier has no string value, the literal "modeless" is stored;
		// otherwise the identifier's toString form is stored.
		if (search.getLegacyModelId().asString() == null) {
			oldSearch.setLegacyModelId("modeless");
		} else {
			oldSearch.setLegacyModelId(search.getLegacyModelId().toString());
		}
		
	    // Creation type is copied only when present, so a null never overwrites the SrchSave
	    // default.
	    if(search.getCreationType() !=null){
	    	oldSearch.setCreationTypeId(search.getCreationType());
	    }
		return oldSearch;
	}

	/**
	 * Builds one IdNameNode per scope, in the same order, using the scope identifier's string form
	 * and its name; an empty input yields an empty array.
	 */
	public IdNameNode[] convertNewSearchScopesToLegacySearchScopes(
			SearchScope[] searchScopes) {

		log.debug(">>convertNewSearchScopesToLegacySearchScopes()");

		IdNameNode[] idNameNodes = new IdNameNode[searchScopes.length];

		for (int i = 0; i < searchScopes.length; i++) {
			idNameNodes[i] = new IdNameNode();
			idNameNodes[i].setId(searchScopes[i].getId().asString());
			idNameNodes[i].setName(searchScopes[i].getName());
		}

		log.debug("<<convertNewSearchScopesToLegacySearchScopes()");

		return idNameNodes;
	}

	/**
	 * Uses each model's numeric legacy id, not its new identifier, as the node id; for example, a
	 * legacy id of 42 becomes "42".
	 */
	public IdNameNode[] convertNewMetadataModelsToLegacyMetadataModels(
			MetadataModel[] metadataModels) {

		log.debug(">>convertNewMetadataModelsToLegacyMetadataModels()");

		IdNameNode[] idNameNodes = new IdNameNode[metadataModels.length];

		for (int i = 0; i < metadataModels.length; i++) {
			idNameNodes[i] = new IdNameNode();
			idNameNodes[i].setId(Integer.toString(metadataModels[i]
					.getLegacyId()));
			idNameNodes[i].setName(metadataModels[i].getName());
		}

		log.debug("<<convertNewMetadataModelsToLegacyMetadataModels()");

		return idNameNodes;
	}

	/**
	 * Builds one FldModelCol per field of the model. Each column's id is the field's legacy id,
	 * looked up in the field-to-legacy map of the model's legacy id, and the domained and sortable
	 * flags are written as "Y"/"N". The result is ordered by prompt.
	 */
	public FldModelCol[] convertMetadataModelFieldsToFldModelCols(
			MetadataModel metadataModel, SecuritySession securitySession)
			throws BaseTeamsException {
		log.debug(">>convertMetadataModelFieldsToFldModelCols()");

		MetadataField[] metadataFields = metadataModel.getAllMetadataFields();

		FldModelCol[] oldModelFields = new FldModelCol[metadataFields.length];
		// The map is keyed by the field's TeamsIdentifier and holds Integer legacy ids; it is
		// fetched once and reused for every field.
		Map legacyIdToFieldMap = retrieveFieldIdtoLegacyIdMap(new Integer(
				metadataModel.getLegacyId()), securitySession);

		for (int i = 0; i < metadataFields.length; i++) {
			// Every field of the model is expected to appear in the map, since the id is converted
			// to a string right away.
			Integer oldFmcId = (Integer) legacyIdToFieldMap.get(metadataFields[i].getId());
			oldModelFields[i] = new FldModelCol(oldFmcId.toString(),
					metadataFields[i].getTableName(), metadataFields[i]
							.getColumnName(), metadataFields[i].getPrompt(),
					metadataFields[i].getDataType(),
					(metadataFields[i].isDomained()) ? "Y" : "N",
					(metadataFields[i].isSortable()) ? "Y" : "N");
		}

		// sort the legacy fields by prompt
		Arrays.sort(oldModelFields, new SearchLegacyFldModelPromptComparator());

		log.debug("<<convertMetadataModelFieldsToFldModelCols()");

		return oldModelFields;
	}

	/**
	 * Builds one legacy operator per new operator, carrying name, datatype and expected value
	 * count, in input order.
	 */
	public SearchOperator[] convertNewSearchOperatorsToLegacySearchOperators(
			SearchRelationalOperator[] searchRelationalOperators) {
		log.debug(">>convertNewSearchOperatorsToLegacySearchOperators()");
		SearchOperator[] searchOperators = new SearchOperator[searchRelationalOperators.length];
		for (int i = 0; i < searchRelationalOperators.length; i++) {
			searchOperators[i] = new SearchOperator(
					searchRelationalOperators[i].getName(),
					searchRelationalOperators[i].getDatatype(),
					searchRelationalOperators[i].getExpectedValueCount());
		}
		log.debug("<<convertNewSearchOperatorsToLegacySearchOperators()");
		return searchOperators;
	}

	/**
	 * Converts a legacy xdr client-side SearchData object into a new-style
	 * server-side Search object.
	 * 
	 * @param searchData
	 * @param update
	 * @param securitySession
	 * @return
	 * @throws BaseTeamsException
	 * 
	 */
	public Search convertLegacySearchToNewSearch(SearchData searchData,
			boolean update, SecuritySession securitySession)
			throws BaseTeamsException {

		log.trace(">>convertLegacySearchToNewSearch()");

		// SrchField contains the model id

		Integer modelId = null;

		Search search = new Search();

		// Default name from the user's full name (an empty string if null) and the current time;
		// addLegacySavedSearchAttributesToNewSearch replaces it when the legacy search carries
		// save data.
		search.setName("user '"
				+ StringUtils.defaultString(securitySession.getUserFullName())
				+ "' ran this search on " + new Date());

		/*
		 * Metadata (SrchField)
		 */

		SrchField oldMetadataComponent = searchData.getSrch().getSrchField();

		if (oldMetadataComponent != null) { // this implies we have a search
											// that wasn't quick

			if (oldMetadataComponent.getModelID() != null) {
				// The legacy model id arrives as a string; a non-numeric value makes the Integer
				// constructor throw NumberFormatException.
				modelId = new Integer(oldMetadataComponent.getModelID());
			}
			// The legacy-id-to-model map translates the numeric model id into the new model
			// identifier; modelId may still be null here when the SrchField names no model.
			Map modelMap = LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToModelIdMap(securitySession);
			TeamsIdentifier fieldModelId = (TeamsIdentifier)modelMap.get(modelId);
			// Whatever the map returns is stored, including null when the legacy id has no entry.
			search.setLegacyModelId(fieldModelId);
			
			// Metadata conditions
			if (oldMetadataComponent.getFldCond() != null
					&& oldMetadataComponent.getFldCond().length > 0) {
				// Metadata conditions are converted only for a non-empty array, because
				// addLegacyMetadataConditionsToNewSearch rejects a null array.
				addLegacyMetadataConditionsToNewSearch(search,
						oldMetadataComponent, securitySession);
			}

		}

		/*
		 * Fulltext
		 */

		SrchSimple oldFulltextComponent = searchData.getSrch().getSrchSimple();

		// The fulltext part is converted independently of the metadata part, so a search can carry
		// both.
		if (oldFulltextComponent != null) {

			// Fulltext conditions
			addLegacyFulltextConditionsToNewSearch(search, oldFulltextComponent.getFullTxtCond());

		}

		/*
		 * Vocabularies
		 */

		SrchClass srchClass = searchData.getSrch().getSrchClass();

		// Vocabulary nodes become separate vocabulary conditions appended after any metadata
		// conditions.
		if (srchClass != null) {

			addLegacyVocabularyConditionsToNewSearch(search, srchClass);
		}

		// search properties
		if (searchData.getSrch().getSrchSave() != null) {
			// Saved-search attributes overwrite the generated name and set ids, dates and flags;
			// creation type is copied separately right after.
			addLegacySavedSearchAttributesToNewSearch(searchData, search);
			search.setCreationType(searchData.getSrch().getSrchSave().getCreationTypeId());
		}

		// Picks how sort field ids are resolved: a missing model id or "-2" resolves through the
		// all-models map, and any other id resolves within that model. For example, "17" calls
		// addLegacySortFieldsToNewSearch with 17.
		if (modelId == null
				|| modelId.intValue() == (new Integer("-2"))
						.intValue()) {
			convertSortFieldsForSearchWithoutModel(searchData, search,
					securitySession);
		} else {
			addLegacySortFieldsToNewSearch(searchData, search, securitySession,
					modelId);
		}

		log.debug("<<convertLegacySearchToNewrSearch()");

		return search;
	}

	/**
	 * Converts each legacy sort entry, in array order so sort priority is kept, into a
	 * SearchSortField resolved within the given model.
	 */
	private static void addLegacySortFieldsToNewSearch(SearchData searchData,
			Search search, SecuritySession securitySession, Integer modelId)
			throws BaseTeamsException {
		SrchSort[] oldSort = searchData.getSrch().getSrchSort();
		if (oldSort != null) {
			for (int i = 0; i < oldSort.length; i++) {
				log
						.debug("converting SrchSort to new Search sort i=" + i);
				// Throws BaseTeamsException when the legacy id is not among the model's fields.
				TeamsIdentifier sortMetadataField = instance
						.retrieveMetadataIdByFMCId(new Integer(oldSort[i]
								.getId()), securitySession, new Long(modelId
								.intValue()));
				String oldSortOrder = oldSort[i].getOrder();
				String newSortOrder = null;
				// "desc" or "Descending", in any letter case, becomes "desc"; every other value,
				// including "ASC" or an empty string, becomes "asc".
				if (oldSortOrder.equalsIgnoreCase("desc")
						|| oldSortOrder.equalsIgnoreCase("Descending")) {
					newSortOrder = "desc";
				} else {
					newSortOrder = "asc";
				}
				search.addSortField(new SearchSortField(sortMetadataField,
						newSortOrder));
			}
		}
	}

	/**
	 * Same conversion as addLegacySortFieldsToNewSearch, but ids resolve through the all-models
	 * map. An unknown id gives a null field identifier instead of an exception.
	 */
	private static void convertSortFieldsForSearchWithoutModel(
			SearchData searchData, Search search,
			SecuritySession securitySession) throws BaseTeamsException {
		SrchSort[] oldSort = searchData.getSrch().getSrchSort();
		if (oldSort != null) {
			for (int i = 0; i < oldSort.length; i++) {
				log
						.debug("converting SrchSort to new Search sort i=" + i);
				TeamsIdentifier sortMetadataField = instance
						.retrieveMetadataIdByFMCId(new Integer(oldSort[i]
								.getId()), securitySession);
				String oldSortOrder = oldSort[i].getOrder();
				String newSortOrder = null;
				if (oldSortOrder.equalsIgnoreCase("desc")
						|| oldSortOrder.equalsIgnoreCase("Descending")) {
					newSortOrder = "desc";
				} else {
					newSortOrder = "asc";
				}
				search.addSortField(new SearchSortField(sortMetadataField,
						newSortOrder));
			}
		}
	}

	/**
	 * Copies the SrchSave attributes onto the Search, parsing dates with the same preference
	 * pattern used by convertNewSearchToLegacySavedSearch.
	 */
	private void addLegacySavedSearchAttributesToNewSearch(
			SearchData searchData, Search search) throws BaseTeamsException {
		String dateFormat = Preferences.getPreference(
				"COMMON", "SERVER",
				"JDK_DISPLAY_DATE_FMT",
				"MM/dd/yyyy");
		// A new formatter is built on each call, so no SimpleDateFormat state is shared between
		// calls.
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		Date createDate = null;
		Date updateDate = null;
		try {
			// A null or empty date string leaves the Search date null rather than attempting a
			// parse.
			if (searchData.getSrch().getSrchSave().getCreateDate() != null
					&& searchData.getSrch().getSrchSave().getCreateDate()
							.length() > 0) {
				createDate = formatter.parse(searchData.getSrch().getSrchSave()
						.getCreateDate());
			}
			if (searchData.getSrch().getSrchSave().getUpdateDate() != null
					&& searchData.getSrch().getSrchSave().getUpdateDate()
							.length() > 0) {
				updateDate = formatter.parse(searchData.getSrch().getSrchSave()
						.getUpdateDate());
			}
		} catch (ParseException e) {
			// A date that does not match the pattern is reported as a conversion error, with the
			// ParseException as the cause.
			throw new BaseTeamsException(
					"message.error.search.legacy.conversion",
					"invalid date format in legacy search update or create date",
					e);
		}
		search.setCreateDate(createDate);
		search.setUpdateDate(updateDate);
		// The create and update user ids are wrapped as given, with no check for null or empty.
		search.setCreateUserId(new UserIdentifier(searchData.getSrch()
				.getSrchSave().getCreateId()));
		search.setUpdateUserId(new UserIdentifier(searchData.getSrch()
				.getSrchSave().getUpdateId()));
		search.setName(searchData.getSrch().getSrchSave().getName());
		search.setDescription(searchData.getSrch().getSrchSave().getDescr());

		// The search id is set only for a non-empty string and must parse as a Long; otherwise the
		// Search keeps no id, as for an unsaved search.
		if (searchData.getSrch().getSrchSave().getSrchID() != null
				&& searchData.getSrch().getSrchSave().getSrchID().length() > 0) {
			search.setId(new TeamsNumberIdentifier(new Long(searchData
					.getSrch().getSrchSave().getSrchID())));
		}
		// Public and favorite act as three-state values: "Y" sets true, "N" sets false, and null
		// or any other value leaves the Search's existing setting.
		if (searchData.getSrch().getSrchSave().getIsPublic() != null
				&& searchData.getSrch().getSrchSave().getIsPublic()
						.equalsIgnoreCase("Y")) {
			search.setIsPublic(true);
		} else if (searchData.getSrch().getSrchSave().getIsPublic() != null
				&& searchData.getSrch().getSrchSave().getIsPublic()
						.equalsIgnoreCase("N")) {
			search.setIsPublic(false);
		}
		if (searchData.getSrch().getSrchSave().getIsFavorite() != null
				&& searchData.getSrch().getSrchSave().getIsFavorite()
						.equalsIgnoreCase("Y")) {
			search.setFavorite(true);
		} else if (searchData.getSrch().getSrchSave().getIsFavorite() != null
				&& searchData.getSrch().getSrchSave().getIsFavorite()
						.equalsIgnoreCase("N")) {
			search.setFavorite(false);
		}
	}

	/**
	 * Produces one SearchVocabularyCondition per node. All of them share the SrchClass's single
	 * boolean operator and expand flag, which are re-read for each node.
	 */
	private void addLegacyVocabularyConditionsToNewSearch(Search search,
			SrchClass srchClass) throws BaseTeamsException {
		IdNameNode[] idNameNodeArray = srchClass.getNodeArr();
		for (int i = 0; i < idNameNodeArray.length; i++) {

			SearchVocabularyCondition searchVocabularyCondition = new SearchVocabularyCondition();

			// boolean operator: 1 means "and", anything else "or"
			if (srchClass.getBoolOper() == 1) {
				searchVocabularyCondition.setRelationalOperator("and");
			} else {
				searchVocabularyCondition.setRelationalOperator("or");
			}

			IdNameNode idNameNode = idNameNodeArray[i];

			// The node id must be numeric, since it is parsed as a Long.
			searchVocabularyCondition.setNodeId(new TeamsNumberIdentifier(
					new Long(idNameNode.getId())));

			// Expand flag 1 matches narrower terms only, 2 related terms only, and 0 neither;
			// extractSrchClassObject encodes the same mapping in reverse.
			if (srchClass.getExpandFlag() == 1) {
				searchVocabularyCondition
						.setShouldMatchRelatedTerms(false);
				searchVocabularyCondition
						.setShouldMatchNarrowerThan(true);
			} else if (srchClass.getExpandFlag() == 2) {
				searchVocabularyCondition
						.setShouldMatchNarrowerThan(false);
				searchVocabularyCondition
						.setShouldMatchRelatedTerms(true);
			} else if (srchClass.getExpandFlag() == 0) {
				searchVocabularyCondition
						.setShouldMatchNarrowerThan(false);
				searchVocabularyCondition
						.setShouldMatchRelatedTerms(false);
			} else {
				// Any other expand flag aborts the whole conversion, not just this node.
				throw new BaseTeamsException(
						"message.error.search.legacy.conversion",
						"unsupported category search type; expand flag = "
								+ srchClass.getExpandFlag());
			}

			search.addCondition(searchVocabularyCondition);

		}
	}

	/**
	 * Appends each FldCond as a converted SearchMetadataCondition in array order, so the
	 * parentheses and boolean operators keep their positions.
	 */
	public void addLegacyMetadataConditionsToNewSearch(Search search,
			SrchField srchField, SecuritySession securitySession)
			throws BaseTeamsException {

		log.debug("model id = " + srchField.getModelID());

		FldCond[] oldMetadataConditions = srchField.getFldCond();

		if (oldMetadataConditions == null) {
			// A null array is rejected up front; convertLegacySearchToNewSearch calls this only
			// for a non-empty array.
			throw new IllegalArgumentException(
					"should never happen: null boolean conditions");
		}

		log.debug("# of legacy metadata conditions = "
				+ oldMetadataConditions.length);

		for (int i = 0; i < oldMetadataConditions.length; i++) {

			// The model id string is parsed as a Long for each condition, so a null or non-numeric
			// model id throws NumberFormatException.
			search
					.addCondition(convertLegacyMetadatConditionToNewMetadataCondition(
							oldMetadataConditions[i], securitySession, new Long(
									srchField.getModelID())));

		}
	}

	/**
	 * Converts and returns new metadata condition.
	 */
	public SearchMetadataCondition convertLegacyMetadatConditionToNewMetadataCondition(
			FldCond oldMetadataCondition, SecuritySession securitySession,
			Long modelId) throws BaseTeamsException {

		//
		// get the new metadata field id
		//
		SearchMetadataCondition newMetadataCondition = new SearchMetadataCondition();

		// The prompt is the fallback key when the condition has no usable legacy id.
		String fmcPrompt = oldMetadataCondition.getPrompt();

		String oldFmcId = null;
		
		// The id is trimmed, so an id made only of spaces counts as missing.
		if(oldMetadataCondition.getId() != null) {
			oldFmcId = oldMetadataCondition.getId().trim();
		}
		
		// The field is resolved in priority order: legacy id within the model, then prompt across
		// all cached fields, then table and column. For example, id " 12 " resolves 12 within the
		// model; an empty id with prompt "Title" resolves by prompt.
		if (oldFmcId != null && oldFmcId.length() > 0) {
			newMetadataCondition
					.setMetadataFieldId(retrieveMetadataIdByFMCId(new Integer(
							oldFmcId), securitySession, modelId));
		} else if (fmcPrompt != null && fmcPrompt.length() > 0) {
			newMetadataCondition
					.setMetadataFieldId(retrieiveMetadataIdByFmcPrompt(
							oldMetadataCondition.getPrompt(), securitySession));
		} else {
			newMetadataCondition
					.setMetadataFieldId(retrieiveCachedMetadataIdByTableColumn(
							oldMetadataCondition.getTable(),
							oldMetadataCondition.getColumn(), securitySession));
		}

		// the relational operator is looked up by its exact name and datatype
		newMetadataCondition
				.setRelationalOperatorId(getCachedRelationalOperatorIdFromOperatorValue(
						oldMetadataCondition.getDataType(), oldMetadataCondition.getCompOper(), securitySession));

		// Value and parentheses are copied unchanged; the legacy value string is not parsed or
		// validated here.
		newMetadataCondition.setValue(oldMetadataCondition
				.getValue());

		newMetadataCondition.setLeftParen(oldMetadataCondition
				.getLeftParen());
		newMetadataCondition.setRightParen(oldMetadataCondition
				.getRightParen());

		/*
		 * The first fld cond object in the array might not have a bool oper
		 * set; defaultString avoids a null pointer exception.
		 */
		if (StringUtils
				.defaultString(oldMetadataCondition.getBoolOper())
				.equalsIgnoreCase("or")) {
			// Only "or" and "and", in any letter case, set an operator; anything else leaves it
			// unset, as the first condition usually has none.
			newMetadataCondition.setRelationalOperator("or");
		} else if (StringUtils.defaultString(
				oldMetadataCondition.getBoolOper()).equalsIgnoreCase("and")) {
			newMetadataCondition.setRelationalOperator("and");
		}

		return newMetadataCondition;

	}

	/**
	 * Converts each FullTxtCond into a SearchFulltextCondition. The first condition is forced to
	 * "and", and the group gets one extra outer pair of parentheses. With three conditions, the
	 * first gets "(" added to its left paren and the third gets ")" added to its right.
	 */
	private void addLegacyFulltextConditionsToNewSearch(Search search,
			FullTxtCond[] oldFulltextCondition) {

		log.debug("we have " + oldFulltextCondition.length
				+ " old fulltext conditions");

		for (int i = 0; i < oldFulltextCondition.length; i++) {

			log.debug("converting FullTxtCond to SearchFulltextCondition i="
					+ i);

			SearchFulltextCondition newFulltextCondition = new SearchFulltextCondition();

			newFulltextCondition.setKeyword(oldFulltextCondition[i]
					.getSrchTerm());

			String originalKeyword = oldFulltextCondition[i]
					.getOriginalSearchTerm();

			// An empty or null original term falls back to the search term, so the original
			// keyword is never empty when a term exists.
			if (originalKeyword != null && originalKeyword.length() > 0) {
				newFulltextCondition.setOriginalKeyword(originalKeyword);

			} else {
				newFulltextCondition.setOriginalKeyword(oldFulltextCondition[i]
						.getSrchTerm());
			}

			// The legacy integer scope id becomes a string-based identifier.
			newFulltextCondition.setScopeId(new TeamsIdentifier(Integer.toString(oldFulltextCondition[i].getScopeId())));

			newFulltextCondition.setLeftParen(oldFulltextCondition[i]
					.getLeftParen());
			newFulltextCondition.setRightParen(oldFulltextCondition[i]
					.getRightParen());
			// The first condition has nothing to join to, so its legacy operator is ignored; later
			// ones take "or" only when it is given, otherwise "and".
			if (i == 0) {
				newFulltextCondition.setRelationalOperator("and");
			} else {
				if (StringUtils.defaultString(
						oldFulltextCondition[i].getBoolOper())
						.equalsIgnoreCase("or")) {
					newFulltextCondition
							.setRelationalOperator("or");
				} else {
					newFulltextCondition
							.setRelationalOperator("and");
				}
			}

			/*
			 * the whole group of fulltext conditions is wrapped in an extra
			 * pair of parentheses
			 */
			if (i == 0) {

				// defaultString turns a null paren into "", so the result is "(" and not "null(".
				newFulltextCondition.setLeftParen(StringUtils
						.defaultString(newFulltextCondition.getLeftParen())
						+ "(");
			}
			// For a single condition both branches apply, so that condition gets both the opening
			// and the closing extra paren.
			if (i == oldFulltextCondition.length - 1) {

				newFulltextCondition.setRightParen(StringUtils
						.defaultString(newFulltextCondition.getRightParen())
						+ ")");
			}

			/*
			 * add to search
			 */
			search.addFulltextCondition(newFulltextCondition);
		}
	}

	/**
	 * Builds a SearchDataOut from a new Search. Save attributes come first; then conditions are
	 * split by type into lists and assembled into SrchField, SrchSimple and SrchClass. Sorts and a
	 * SrchField are produced only when a legacy model id exists.
	 */
	public SearchDataOut convertNewSearchToLegacySearch(Search search, SecuritySession session)
	throws BaseTeamsException {
		SrchSave oldSrchSave = convertNewSearchToLegacySavedSearch(search);
		List listOfMetadataConditions = new ArrayList();
		List listOfFulltextConditions = new ArrayList();
		List listOfVocabularyConditions = new ArrayList();
		SrchClass srchClass = null;
		Long saveModelId = null;
		SrchField searchField = null;
		// The status message wraps a null message and a zero code.
		StatMsg statMsg = new StatMsg(null, 0);

		SrchSort[] searchSort = null;
		SrchSimple srchSimple = null;
		SearchCondition[] leafNodes = null;

		// Retrieve the legacy model Id
		String legacyModel = LegacyConversionUtil.getLegacyModelIdForModel(search.getLegacyModelId(), session);
		Srch searchCriteria = new Srch();
		// A null legacy model id means a model-less search. In that case no SrchField or SrchSort
		// is built, and metadata conditions are collected but not attached.
		if(legacyModel != null){
			saveModelId = new Long(legacyModel);
			// This field-to-legacy-id map is fetched once and shared by the metadata conditions
			// and the sort fields, both of which need legacy ids.
			Map legacyIdToFieldMap = retrieveFieldIdtoLegacyIdMap(new Integer(
					saveModelId.intValue()), session);
			leafNodes = search.getConditions();
			// Only metadata and vocabulary conditions are collected here; other condition types
			// are skipped.
			for (int i = 0; i < leafNodes.length; i++) {
				if (leafNodes[i] instanceof SearchMetadataCondition) {
					extractFldCondObject(leafNodes[i], session,
							legacyIdToFieldMap, listOfMetadataConditions);
				} else if (leafNodes[i] instanceof SearchVocabularyCondition) {
					// The SrchClass is threaded through the loop: the first vocabulary condition
					// creates it and later ones reuse it, adding only their nodes.
					srchClass = extractSrchClassObject(leafNodes[i],
							listOfVocabularyConditions, srchClass);
				}
			}

			// Getting the sort fields and adding them
			searchSort = extractSrchSortObject(search, session,
					legacyIdToFieldMap);
			// A null array is set when the Search has no sort fields.
			searchCriteria.setSrchSort(searchSort);

			// If there is at least one metadata condition present then
			// assemble the SrchField object, paired with the model ID
			if (listOfMetadataConditions.size() > 0) {
				searchField = assembleSrchField(listOfMetadataConditions,
						saveModelId);
			}
			// For saving a model-based search with no search data, we still
			// need to create a Srchfield
			// object with the appropriate saveModelId
			if (searchField == null) {
				// A model-based search with no metadata conditions still needs a SrchField
				// carrying the model id, with null conditions.
				searchField = new SrchField(saveModelId.toString(), null);
			}

			searchCriteria.setSrchField(searchField);
		}
		else{
			saveModelId = null;
			leafNodes = search.getConditions();
			for (int i = 0; i < leafNodes.length; i++) {
				if (leafNodes[i] instanceof SearchMetadataCondition) {
					extractFldCondObjectformodeless(leafNodes[i], session,
							listOfMetadataConditions);
				} else if (leafNodes[i] instanceof SearchVocabularyCondition) {
					srchClass = extractSrchClassObject(leafNodes[i],
							listOfVocabularyConditions, srchClass);
				}
			}
		}

		// Vocabulary conditions are part of SearchCondition[]

		// Fulltext conditions are separately added as a array
		SearchFulltextCondition[] ftConditions = search.getFulltextConditions();
		// Fulltext conditions are held apart from getConditions, so they are collected in a
		// separate pass.
		for (int i = 0; i < ftConditions.length; i++) {
			extractFullTxtCondObject(ftConditions[i], listOfFulltextConditions);
		}

		// If the fulltext conditions are present in new search
		// then assemble srch_simple object

		if (listOfFulltextConditions.size() > 0) {
			// srchSimple stays null when there are no fulltext conditions, so the legacy search
			// carries no empty fulltext part.
			srchSimple = assembleSrchSimple(listOfFulltextConditions);
		}

		// Assemble SrchClass object
		assembleSrchClass(listOfVocabularyConditions, srchClass);

		// assemble the search criteria

		searchCriteria.setSrchSave(oldSrchSave);
		// srchClass is null when the Search has no vocabulary conditions.
		searchCriteria.setSrchSimple(srchSimple);
		searchCriteria.setSrchClass(srchClass);
		// Construct XDR search data object
		SearchDataOut searchDataOut = new SearchDataOut(statMsg, searchCriteria);
		return searchDataOut;
	}

	// Utilities for conversion of new Search to legacy SearchData object
	private SrchSort[] extractSrchSortObject(Search search,
			SecuritySession session, Map legacyIdToFieldMap)
			throws BaseTeamsException {
		// Returns null when there are no sort fields. Otherwise it builds one SrchSort per field,
		// in order, carrying table, prompt, column, legacy id and domained flag.
		SearchSortField[] newSortFields = search.getSortFields();
		SrchSort[] legacySortFields = null;
		if (newSortFields != null && newSortFields.length > 0) {
			legacySortFields = new SrchSort[newSortFields.length];
			TeamsIdentifier[] fieldIds = new TeamsIdentifier[newSortFields.length];
			// This array is replaced by the batch lookup below.
			MetadataField[] fields = new MetadataField[newSortFields.length];

			for (int i = 0; i < newSortFields.length; i++) {
				fieldIds[i] = newSortFields[i].getMetadataFieldId();
			}
			// One batch lookup for all sort fields; fields[i] is paired with newSortFields[i], so
			// the lookup must return fields in the order of the given ids.
			fields = MetadataServices.getInstance().retrieveFieldsByIds(
					fieldIds, session);

			for (int i = 0; i < newSortFields.length; i++) {
				String isDomained = "";
				if (fields[i].isDomained()) {
					isDomained = "Y";
				} else {
					isDomained = "N";
				}
				// The legacy id comes from the model's map and is stringified, so every sort field
				// must belong to the model.
				Integer FMCId = getLegacyFMCId(legacyIdToFieldMap,
						newSortFields[i].getMetadataFieldId());
				// The constructor takes order, table, prompt, column, legacy id and domained flag,
				// in that order.
				SrchSort legacySortField = new SrchSort(
						newSortFields[i].getSortOrder(), fields[i]
								.getTableName(), fields[i].getPrompt(),
						fields[i].getColumnName(), FMCId.toString(), isDomained);
				legacySortFields[i] = legacySortField;
			}
		}
		return legacySortFields;
	}

	/**
	 * Copies the collected nodes onto the SrchClass. With an empty list nothing is set and
	 * srchClass may be null; any non-empty list means extractSrchClassObject has already created
	 * it.
	 */
	private void assembleSrchClass(List listOfVocabularyConditions,
			SrchClass srchClass) {
		IdNameNode[] nameNodes = new IdNameNode[listOfVocabularyConditions
				.size()];
		for (int i = 0; i < listOfVocabularyConditions.size(); i++) {
			IdNameNode nameNode = (IdNameNode) listOfVocabularyConditions
					.get(i);
			nameNodes[i] = nameNode;

		}
		if (listOfVocabularyConditions.size() > 0)
			srchClass.setNodeArr(nameNodes);
	}

	/**
	 * Wraps the collected FullTxtCond objects in a SrchSimple; an empty list would leave a null
	 * array, but the caller only calls this with at least one condition.
	 */
	private SrchSimple assembleSrchSimple(List listOfFulltextConditions) {
		FullTxtCond[] fullTextConditions = null;
		if (listOfFulltextConditions.size() > 0) {
			fullTextConditions = new FullTxtCond[listOfFulltextConditions
					.size()];
		}
		for (int i = 0; i < listOfFulltextConditions.size(); i++) {
			FullTxtCond condition = (FullTxtCond) listOfFulltextConditions
					.get(i);
			fullTextConditions[i] = condition;
		}
		SrchSimple srchSimple = new SrchSimple(fullTextConditions);
		return srchSimple;

	}

	/**
	 * Wraps the collected FldCond objects and the model id in a SrchField; modelId must be
	 * non-null because it is stringified.
	 */
	private SrchField assembleSrchField(List listOfMetadataConditions,
			Long modelId) {
		FldCond[] metadataConditions = null;
		if (listOfMetadataConditions.size() > 0) {
			metadataConditions = new FldCond[listOfMetadataConditions.size()];
		}
		for (int i = 0; i < listOfMetadataConditions.size(); i++) {
			FldCond condition = (FldCond) listOfMetadataConditions.get(i);
			metadataConditions[i] = condition;
		}
		SrchField searchField = new SrchField(modelId.toString(),
				metadataConditions);

		return searchField;
	}

	/**
	 * Appends the condition's node to the list and returns the shared SrchClass. The boolean
	 * operator and expand flag are taken only from the first vocabulary condition; later
	 * conditions contribute only their nodes.
	 */
	private SrchClass extractSrchClassObject(SearchCondition leafNode,
			List listOfVocabularyConditions, SrchClass legacyVocabularyCondition ) {
		// Vocabulary condition
		SearchVocabularyCondition searchVocabularyCondition = (SearchVocabularyCondition) leafNode;

		// the node id is used for both id and name
		IdNameNode nameNodes = new IdNameNode();
		// No node name is held by the condition, so the id string fills both id and name.
		nameNodes.setId(searchVocabularyCondition.getNodeId().asString());
		nameNodes.setName(searchVocabularyCondition.getNodeId().asString());
		listOfVocabularyConditions.add(nameNodes);

		// the SrchClass is only created for the first vocabulary condition
		if (legacyVocabularyCondition == null) {
			// 1 encodes "and" and 0 encodes "or", matching the reading in
			// addLegacyVocabularyConditionsToNewSearch; a null operator stays "and".
			int boolOper = 1;
			if ( (searchVocabularyCondition.getRelationalOperator() != null) &&
				(searchVocabularyCondition.getRelationalOperator().equalsIgnoreCase("or")) ) {
				boolOper = 0;	
			}
			legacyVocabularyCondition = new SrchClass(null, 0, "", boolOper, "");
			
			// Narrower wins over related when both are set; if neither is set, the expand flag
			// stays as the constructor left it.
			if ( searchVocabularyCondition.getShouldMatchNarrowerThan() ) {
				legacyVocabularyCondition.setExpandFlag(1);
			} else if (searchVocabularyCondition.getShouldMatchRelatedTerms() ) { 
				legacyVocabularyCondition.setExpandFlag(2);
			}
			
		}
		
		return legacyVocabularyCondition;
	}

	/**
	 * FullTxtCond object has the following fields
	 * 
	 * rightparen , scopeid(int), bool_Operator, leftParen, srchTerm (string),
	 * PolName and ResultTab
	 * 
	 * Adds details to the Fulltext condition
	 */
	private void extractFullTxtCondObject(
			SearchFulltextCondition searchFulltextCondition,
			List listOfFulltextConditions) {
		// Copies operator, parentheses, keyword and original keyword onto a new FullTxtCond and
		// appends it to the caller's list.
		FullTxtCond fullTextCondition = new FullTxtCond();
		fullTextCondition.setBoolOper(searchFulltextCondition
				.getRelationalOperator());
		fullTextCondition.setLeftParen(searchFulltextCondition.getLeftParen());
		fullTextCondition.setRightParen(searchFulltextCondition
				.getRightParen());
		fullTextCondition.setSrchTerm(searchFulltextCondition.getKeyword());
		fullTextCondition.setOriginalSearchTerm(searchFulltextCondition
				.getOriginalKeyword());
		if (searchFulltextCondition.getScopeId() != null) {
			// The scope id string must be numeric, since it is parsed into an Integer; a null
			// scope leaves the legacy scope unset.
			fullTextCondition.setScopeId(new Integer(searchFulltextCondition
					.getScopeId().asString()));
		}
		// PolName and ResultTab default to empty strings

		fullTextCondition.setPolName("");
		// Policy name and result tab are not carried by the new condition, so both are set to
		// empty strings.
		fullTextCondition.setResultTab("");

		listOfFulltextConditions.add(fullTextCondition);
	}

	/**
	 * FldCond object contains the details of metadata condition searches
	 * BoolOper(string with values and or) , CompOper (operator like EQUALS),
	 * id (integer), DataType(like TEXT), Table, Column, LeftParen,
	 * originalValue, Prompt, Value, RightParen
	 * 
	 * Adds details to MetadataCondition
	 * @throws BaseTeamsException 
	 */
	private void extractFldCondObject(SearchCondition leafNode,
			SecuritySession session, Map legacyIdToFieldMap,
			List listOfMetadataConditions) throws BaseTeamsException {
		// Builds a FldCond from a metadata condition. The operator name and datatype come from the
		// cached operator list, the table, column and prompt from the field service, and the id
		// from the model's legacy map.
		SearchMetadataCondition searchMetadataCondition = (SearchMetadataCondition) leafNode;
		FldCond fieldCondition = new FldCond();
		fieldCondition
				.setBoolOper(searchMetadataCondition.getRelationalOperator());
		String operatorValue = getCachedRelationalOperatorValueFromOperatorId(searchMetadataCondition
				.getRelationalOperatorId(), session);
		fieldCondition.setCompOper(operatorValue);
		fieldCondition.setLeftParen(searchMetadataCondition.getLeftParen());
		fieldCondition.setRightParen(searchMetadataCondition.getRightParen());

		// The original value is always cleared; only the current value string is carried over.
		fieldCondition.setOriginalValue(null);
		fieldCondition.setValueString(searchMetadataCondition.getValue());

		TeamsIdentifier[] fieldIds = new TeamsIdentifier[1];
		fieldIds[0] = searchMetadataCondition.getMetadataFieldId();
		// A one-element batch lookup; fields[0] is the field for this condition.
		MetadataField[] fields = MetadataServices.getInstance()
				.retrieveFieldsByIds(fieldIds, session);
		fieldCondition.setColumn(fields[0].getColumnName());
		fieldCondition.setTable(fields[0].getTableName());
		fieldCondition.setPrompt(fields[0].getPrompt());

		// To ascertain whether Data Type is Text or Numeric based on compOper
		String datatype = getCachedRelationalOperatorDatatypeFromOperatorId(
				searchMetadataCondition.getRelationalOperatorId(), session);
		// The datatype comes from the relational operator, not from the field's own datatype.
		fieldCondition.setDataType(datatype);

		Integer FMCId = getLegacyFMCId(legacyIdToFieldMap,
				searchMetadataCondition.getMetadataFieldId());
		// The field must be in the model's legacy map, since its id is stringified right away.
		fieldCondition.setId(FMCId.toString());

		listOfMetadataConditions.add(fieldCondition);
	}

	/**
	 * Same as extractFldCondObject, but without a legacy FMC id, for
	 * searches without a model.
	 * @throws BaseTeamsException 
	 */
	private void extractFldCondObjectformodeless(SearchCondition leafNode,
			SecuritySession session, List listOfMetadataConditions) throws BaseTeamsException {
		// Model-less variant: it fills the same FldCond properties but leaves the legacy id unset,
		// since no model map exists.
		SearchMetadataCondition searchMetadataCondition = (SearchMetadataCondition) leafNode;
		FldCond fieldCondition = new FldCond();
		fieldCondition
				.setBoolOper(searchMetadataCondition.getRelationalOperator());
		String operatorValue = getCachedRelationalOperatorValueFromOperatorId(searchMetadataCondition
				.getRelationalOperatorId(), session);
		fieldCondition.setCompOper(operatorValue);
		fieldCondition.setLeftParen(searchMetadataCondition.getLeftParen());
		fieldCondition.setRightParen(searchMetadataCondition.getRightParen());

		fieldCondition.setOriginalValue(null);
		fieldCondition.setValueString(searchMetadataCondition.getValue());

		TeamsIdentifier[] fieldIds = new TeamsIdentifier[1];
		fieldIds[0] = searchMetadataCondition.getMetadataFieldId();
		MetadataField[] fields = MetadataServices.getInstance()
				.retrieveFieldsByIds(fieldIds, session);
		fieldCondition.setColumn(fields[0].getColumnName());
		fieldCondition.setTable(fields[0].getTableName());
		fieldCondition.setPrompt(fields[0].getPrompt());

		// To ascertain whether Data Type is Text or Numeric based on compOper
		String datatype = getCachedRelationalOperatorDatatypeFromOperatorId(
				searchMetadataCondition.getRelationalOperatorId(), session);
		fieldCondition.setDataType(datatype);

		listOfMetadataConditions.add(fieldCondition);
		
	}

	/**
	 * Returns null when the field identifier is not in the map.
	 */
	private Integer getLegacyFMCId(Map legacyIdToFieldMap,
			TeamsIdentifier metadataFieldId) {
		return (Integer)legacyIdToFieldMap.get(metadataFieldId);
	}
	
	/**
	 * Fetches the model's map from field identifier to legacy Integer id, using the session's
	 * security context.
	 */
	private Map retrieveFieldIdtoLegacyIdMap(Integer modelId,
			SecuritySession securitySession) throws BaseTeamsException {
		Map legacyIdToFieldMap;
		legacyIdToFieldMap = LegacyAssetMetadataServices.getInstance().getMetadataFieldIdToLegacyIdMapForModel(modelId,
			securitySession.getTSecCtx());
		
		return legacyIdToFieldMap;
	}

	/**
	 * Uses the given model id.
	 * @param fmcId
	 * @param securitySession
	 * @param modelId
	 * @return
	 * @throws BaseTeamsException
	 */
	public TeamsIdentifier retrieveMetadataIdByFMCId(Integer fmcId,
			SecuritySession securitySession, Long modelId)
			throws BaseTeamsException {
		
		// Reverse lookup from a legacy id to a field identifier within one model. For a map of A
		// to 12 and B to 15, an fmcId of 15 returns B; an id not among the values throws.
		Map legacyIdToFieldMap = LegacyAssetMetadataServices.getInstance().getMetadataFieldIdToLegacyIdMapForModel(new Integer(modelId.intValue())
				, securitySession.getTSecCtx());
		
		if(legacyIdToFieldMap.containsValue(fmcId)){
			
			Set set = legacyIdToFieldMap.keySet();
			// The map is keyed by field identifier, so the reverse lookup scans keys linearly and
			// returns the first whose value equals fmcId.
			for (Iterator iterator = set.iterator(); iterator.hasNext();) {
				TeamsIdentifier fieldId = (TeamsIdentifier) iterator.next();
				Integer value = (Integer)legacyIdToFieldMap.get(fieldId);
				if(value.equals(fmcId)){
					return fieldId;
				}
				
			}
			
		}
		
		throw new BaseTeamsException(
				"message.error.search.legacy.conversion",
				"we were looking for field with fmc id = "
						+ fmcId
						+ "but didn't find it."
						+ "  are you sure this field is configured properly in FMC (is_metadata=Y)?");
		
	}

	
	/**
	 * Looks up the field id in the map of all models.
	 * @param fmcId
	 * @param securitySession
	 * @return
	 * @throws BaseTeamsException
	 */
	public TeamsIdentifier retrieveMetadataIdByFMCId(Integer fmcId,
			SecuritySession securitySession) throws BaseTeamsException {

		// The all-models map is keyed by legacy id, so this is a direct get; an unknown id returns
		// null rather than throwing.
		Map legacyIdToFieldMap = LegacyAssetMetadataServices.getInstance()
				.retrieveLegacyIdToFieldIdMap(securitySession);
		return (TeamsIdentifier) legacyIdToFieldMap.get(fmcId);

	}

	/**
	 * Uses the given model ID.
	 * @param srchData
	 * @param search
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void addModelIdToEntireNewSearch(SearchData srchData, Search search,
			SecuritySession session) throws BaseTeamsException {

		// Appends a "model number is" condition to the Search unless the model is unknown or
		// cross-model. For example, model "17" on a search with two conditions adds a third,
		// "(model is 17)", joined with "and".
		SearchMetadataCondition modelMetadataCondition = null;

		String modelId = null;

		SrchField oldMetadataComponent = srchData.getSrch().getSrchField();

		// The SrchField's model id is used only when it is present and is neither "-1" nor "-2";
		// otherwise the Search's own legacy model id is converted.
		if (oldMetadataComponent != null
				&& oldMetadataComponent.getModelID() != null
				&& !isCrossModel(oldMetadataComponent.getModelID())
				&& !"-2".equals(oldMetadataComponent.getModelID())) {
			//if the search is not for Modeless.
			modelId = oldMetadataComponent.getModelID();
		} else if (search.getLegacyModelId() != null) {
			modelId = LegacyConversionUtil.getLegacyModelIdForModel(search.getLegacyModelId(), session);
		}

		/*
		 * NOTE: past here, modelId will be one of the following values: (1)
		 * null => usually search not run. (2) "-1" => cross model (3) some
		 * number => model
		 */

		if (modelId != null && !modelId.equals("-1")) { // "-1" => cross model,
			// so say nothing

			modelMetadataCondition = new SearchMetadataCondition(
					MetadataFieldConstants.METADATA_FIELD_ID__MODEL,
					SearchConstants.OPERATOR_ID__NUMBER_IS, modelId);

			modelMetadataCondition.setLeftParen("(");
			modelMetadataCondition.setRightParen(")");
			// "and" is set only when earlier conditions exist, so a sole model condition has no
			// leading operator.
			if (search.hasConditions()) {
				modelMetadataCondition.setRelationalOperator("and");
			}

			search.addCondition(modelMetadataCondition);

		}

	}

	/**
	 * True only for "-1"; the caller checks for null first, since equals is called on modelId.
	 */
	private boolean isCrossModel(String modelId) {

		if (modelId.equals("-1")) {
			return true;
		}

		return false;
	}

	/**
	 * Orders FldModelCol entries by prompt using String.compareTo, which is case-sensitive
	 * (uppercase sorts before lowercase); a null prompt on either side throws.
	 */
	private class SearchLegacyFldModelPromptComparator implements Comparator {
		public int compare(Object objectA, Object objectB) {
			FldModelCol a = (FldModelCol) objectA;
			FldModelCol b = (FldModelCol) objectB;
			return a.getPrompt().compareTo(b.getPrompt());
		}
	}

	/**
	 * Finds the id of the first cached operator whose name matches exactly and, when datatype is
	 * non-null, whose datatype also matches. For example, name "EQUALS" with a null datatype
	 * returns the first operator named EQUALS, whatever its datatype.
	 */
	private static TeamsIdentifier getCachedRelationalOperatorIdFromOperatorValue(
			String datatype, String name, SecuritySession securitySession)
			throws BaseTeamsException {

		SearchRelationalOperator[] operatorArray = null;

		log.debug("checking cache");

		operatorArray = (SearchRelationalOperator[]) CacheManager.getInstance()
				.getCachedObject("SEARCH",
						"SEARCH_OPERATORS");

		// On a cache miss the full operator list is loaded and stored under the same
		// SEARCH/SEARCH_OPERATORS key that the other two operator helpers read, so whichever runs
		// first fills it for all three.
		if (operatorArray == null) {

			log
					.debug("client search_operator data is not cached - retrieving it.");

			operatorArray = AssetSearchServices.getInstance()
					.retrieveSearchRelationalOperators(null, securitySession);

			CacheManager.getInstance().setCachedObject("SEARCH",
					"SEARCH_OPERATORS", operatorArray);

		} else {
			log.debug("search_operator data is cached - using it.");
		}

		for (int i = 0; i < operatorArray.length; i++) {
			if (operatorArray[i].getName().equals(name)
					&& (datatype == null || operatorArray[i].getDatatype()
							.equals(datatype))) {
				return operatorArray[i].getId();
			}
		}

		// The failing datatype and name are passed with the exception to identify the unmatched
		// pair.
		Map errorMap = new HashMap();
		errorMap.put("DATATYPE", datatype);
		errorMap.put("NAME", name);

		throw new BaseTeamsException(
				"message.error.search.legacy.conversion",
				"did not find the datatype and name in the list of all relational operators",
				errorMap);

	}

	/**
	 * Returns the name of the cached operator with the given id, or throws when no operator has
	 * that id.
	 */
	private static String getCachedRelationalOperatorValueFromOperatorId(
			TeamsIdentifier operatorId, SecuritySession securitySession)
			throws BaseTeamsException {

		SearchRelationalOperator[] operatorArray = null;

		log.debug("checking cache");

		operatorArray = (SearchRelationalOperator[]) CacheManager.getInstance()
				.getCachedObject("SEARCH",
						"SEARCH_OPERATORS");

		if (operatorArray == null) {

			log
					.debug("client search_operator data is not cached - retrieving it.");

			operatorArray = AssetSearchServices.getInstance()
					.retrieveSearchRelationalOperators(null, securitySession);

			CacheManager.getInstance().setCachedObject("SEARCH",
					"SEARCH_OPERATORS", operatorArray);

		} else {
			log.debug("client search_operator data is cached - using it.");
		}

		for (int i = 0; i < operatorArray.length; i++) {
			if (operatorArray[i].getId().equals(operatorId)) {
				return operatorArray[i].getName();
			}
		}

		throw new BaseTeamsException(
				"message.error.search.legacy.conversion",
				"id = " + operatorId);

	}

	/**
	 * Returns the datatype of the cached operator with the given id, or throws when no operator
	 * has that id.
	 */
	private static String getCachedRelationalOperatorDatatypeFromOperatorId(
			TeamsIdentifier operatorId, SecuritySession securitySession)
			throws BaseTeamsException {

		SearchRelationalOperator[] operatorArray = null;

		log.debug("checking cache");

		operatorArray = (SearchRelationalOperator[]) CacheManager.getInstance()
				.getCachedObject("SEARCH",
						"SEARCH_OPERATORS");

		if (operatorArray == null) {

			log
					.debug("client search_operator data is not cached - retrieving it.");

			operatorArray = AssetSearchServices.getInstance()
					.retrieveSearchRelationalOperators(null, securitySession);

			CacheManager.getInstance().setCachedObject("SEARCH",
					"SEARCH_OPERATORS", operatorArray);

		} else {
			log.debug("client search_operator data is cached - using it.");
		}

		for (int i = 0; i < operatorArray.length; i++) {
			if (operatorArray[i].getId().equals(operatorId)) {
				return operatorArray[i].getDatatype();
			}
		}

		throw new BaseTeamsException(
				"message.error.search.legacy.conversion",
				"id = " + operatorId);

	}

	/**
	 * Returns the first cached field, across all models, whose prompt matches exactly
	 * (case-sensitive); it throws when none matches.
	 */
	private TeamsIdentifier retrieiveMetadataIdByFmcPrompt(String fmcPrompt,
			SecuritySession securitySession) throws BaseTeamsException {

		if (fmcPrompt == null) {
			throw new IllegalArgumentException(
					"encountered null fmc prompt; invalid condition");
		}

		MetadataField[] metadataFields = retrieveCachedMetadataFields(securitySession);

		for (int i = 0; i < metadataFields.length; i++) {
			if (metadataFields[i].getPrompt().equals(fmcPrompt)) {
				return metadataFields[i].getId();
			}
		}

		throw new BaseTeamsException(
				"message.error.search.legacy.conversion",
				"couldn't find metadata field with prompt=" + fmcPrompt);

	}

	/**
	 * Returns the first non-external cached field whose table and column both match ignoring case.
	 * Null inputs, and a non-external field missing either name, raise BaseTeamsException.
	 */
	private TeamsIdentifier retrieiveCachedMetadataIdByTableColumn(
			String tableName, String columnName, SecuritySession securitySession)
			throws BaseTeamsException {

		if (tableName == null) {
			throw new BaseTeamsException(
					"message.error.search.legacy.conversion",
					"tableName is null");
		}
		if (columnName == null) {
			throw new BaseTeamsException(
					"message.error.search.legacy.conversion",
					"columnName is null");
		}

		MetadataField[] metadataFields = retrieveCachedMetadataFields(securitySession);

		for (int i = 0; i < metadataFields.length; i++) {
			// External fields are skipped before the null check, so their missing table or column
			// does not trigger the error below.
			if (metadataFields[i].isExternal()) {
				continue; // if this is external, it won't have a table or
				// column name
			}
			String currentTableName = metadataFields[i].getTableName();
			String currentColumnName = metadataFields[i].getColumnName();

			if (currentTableName == null || currentColumnName == null) {
				throw new BaseTeamsException(
						"message.error.search.legacy.conversion",
						"should never happen; ran into a non-external field with a null table or column value.");
			}

			if (currentTableName.equalsIgnoreCase(tableName)
					&& currentColumnName.equalsIgnoreCase(columnName)) {

				return metadataFields[i].getId();
			}
		}

		throw new BaseTeamsException(
				"message.error.search.legacy.conversion",
				"couldn't find metadata field with tableName=" + tableName
						+ " and columName=" + columnName);

	}

	/**
	 * Returns every metadata field from the METADATA_INFO/MetadataClientCache entry, loading and
	 * storing the full list on a miss; the prompt and table/column lookups both read this shared
	 * array.
	 */
	private MetadataField[] retrieveCachedMetadataFields(
			SecuritySession securitySession) throws BaseTeamsException {
		MetadataField[] metadataFields = null;
		log.debug("checking cache");

		metadataFields = (MetadataField[]) CacheManager.getInstance()
				.getCachedObject("METADATA_INFO",
						"MetadataClientCache");

		if (metadataFields == null) {

			log.debug("client metadata field data is not cached - retrieving it.");

			metadataFields = MetadataServices.getInstance().retrieveAllFields(
					securitySession);

			CacheManager.getInstance().setCachedObject("METADATA_INFO",
					"MetadataClientCache", metadataFields);

		} else {
			log.debug("client search_operator data is cached - using it.");
		}
		return metadataFields;
	}

}// end of Class
