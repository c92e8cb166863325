package com.eldanex.search.util;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.config.ConfigurationUtil;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.exception.ErrorCode;
import com.eldanex.common.exception.InvalidSecuritySessionException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.SearchConstants;
import com.eldanex.search.SearchFilter;
import com.eldanex.search.facet.FacetCascadingFieldRestriction;
import com.eldanex.search.facet.FacetDateRangeFieldRestriction;
import com.eldanex.search.facet.FacetFieldRestriction;
import com.eldanex.search.facet.FacetNumericRangeFieldRestriction;
import com.eldanex.search.facet.FacetSimpleFieldRestriction;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Util class to be used by search service and its helpers.
 *
 */
public class SearchServiceUtil {

    /**
     * Retrieves all the search filter definitions from search filters xml file.
     * @return A mapping of searchFilterId -> searchFilter
     */
    public static Map<String, SearchFilter> retrieveAllSearchFilters() throws BaseTeamsException {
        // fetch the filter file path from preferences configuration
        String filterFilePath = ConfigurationUtil.expandConfigVariables(
                Preferences.getPreference("SEARCH",
                        "SERVER",
                        "SEARCH_FILTERS_FILE"));
        // The list is filled alongside the map but only the map is returned; the map keeps one
        // filter per id, the last one parsed winning on duplicates.
        List<SearchFilter> searchFilterList = new ArrayList<SearchFilter>();
        Map<String, SearchFilter> searchFilterMap = new HashMap<String, SearchFilter>();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // disabling the XML Entity injections (XXE)
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature(javax.xml.XMLConstants.FEATURE_SECURE_PROCESSING, true);


            DocumentBuilder db = dbf.newDocumentBuilder();
            // The configured path is parsed as a URI string, so the expanded preference must
            // resolve to a readable location.
            Document doc = db.parse(filterFilePath);
            // Normalizing merges adjacent text nodes so later attribute and child reads see one
            // consistent tree.
            doc.getDocumentElement().normalize();

            // parse the filters and add it to the list
            NodeList nodeLst = doc.getElementsByTagName("sub_filter");

            // Every sub_filter element anywhere in the document is taken, in document order,
            // regardless of nesting.
            for (int s = 0; s < nodeLst.getLength(); s++) {
                Node fstNode = nodeLst.item(s);
                // The id, value and prompt attributes are required; a missing one throws, which
                // the catch turns into the parsing error.
                String id = fstNode.getAttributes().getNamedItem("id").getNodeValue();
                String value = fstNode.getAttributes().getNamedItem("value").getNodeValue();
                String prompt = fstNode.getAttributes().getNamedItem("prompt").getNodeValue();
                String mandatory = null;
                boolean isMandatory = false;
                // isMandatory is optional and true only for "Y" in any case; any other value or
                // absence means false.
                if (fstNode.getAttributes().getNamedItem("isMandatory") != null) {
                    mandatory = fstNode.getAttributes().getNamedItem("isMandatory").getNodeValue();

                    if (mandatory != null && (mandatory.equalsIgnoreCase("Y"))) {
                        isMandatory = true;
                    }
                }

                String fieldId = null, operator = null;

                // Only element nodes carry field and operator children; the first field and first
                // operator under the filter are used, and a missing one throws.
                if (fstNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element fstElmnt = (Element) fstNode;
                    NodeList fstNmElmntLst = fstElmnt.getElementsByTagName("field");
                    Element fstNmElmnt = (Element) fstNmElmntLst.item(0);
                    fieldId = fstNmElmnt.getAttribute("id");
                    NodeList lstNmElmntLst = fstElmnt.getElementsByTagName("operator");
                    Element lstNmElmnt = (Element) lstNmElmntLst.item(0);
                    operator = lstNmElmnt.getAttribute("id");
                }

                SearchFilter searchFilter = new SearchFilter();
                searchFilter.setFieldId(fieldId);
                searchFilter.setOperatorId(operator);
                searchFilter.setId(id);
                searchFilter.setValue(value);
                searchFilter.setDescr(prompt);
                searchFilter.setMandatory(isMandatory);
                searchFilterList.add(searchFilter);
                // The map is keyed by the filter id read from the id attribute.
                searchFilterMap.put(searchFilter.getId(), searchFilter);

            }

        } catch (Exception e) {
            // Any parse, I/O or missing-attribute failure is reported as this single error, with
            // the cause kept.
            throw new BaseTeamsException("message.error.search.filter.file.parsing", "Error retrieving all search filters", e);
        }

        return searchFilterMap;
    }

    /**
     * Gets a container filter stored object identifier. The container id is a concatenated string that
     * contains information about the container type and ownership
     * @param securitySession The security session
     * @param id The container id
     * @return The container filter identifier based on the container information provided
     */
    public static AssetIdentifier getContainerFilterIdentifier(SecuritySession securitySession,
                                                               String id) throws InvalidSecuritySessionException {
        // A null session is rejected up front because the private-root checks below read the
        // session's user id.
        if (securitySession == null) {
            InvalidSecuritySessionException invalidSecuritySessionException = new InvalidSecuritySessionException(
                    "ComponentMsg393219",
                    "The security session is invalid.");
            invalidSecuritySessionException.setErrorCode(ErrorCode.SECURITY.INVALID_SECURITY_SESSION);
            throw invalidSecuritySessionException;
        }

        // Any id that matches no system root is returned as a plain identifier of the given id.
        AssetIdentifier teamsId = new AssetIdentifier(id);

        // check if this is a system container id
        if (SearchConstants.PUBLIC_CONTAINER_ROOT.getTeamsId().equalsIgnoreCase(id)) {
            teamsId = SearchConstants.PUBLIC_CONTAINER_ROOT;
        } else if (SearchConstants.PUBLIC_ORPHANS_ROOT.getTeamsId().equalsIgnoreCase(id)) {
            teamsId = SearchConstants.PUBLIC_ORPHANS_ROOT;
        } else if (SearchConstants.PRIVATE_CONTAINER_ROOT.getTeamsId().equalsIgnoreCase(id) || (securitySession.getUserId().asString() + "N").equalsIgnoreCase(id)) {
            teamsId = SearchConstants.PRIVATE_CONTAINER_ROOT;
        } else if (SearchConstants.PRIVATE_ORPHANS_ROOT.getTeamsId().equalsIgnoreCase(id) || (securitySession.getUserId().asString() + "Y").equalsIgnoreCase(id)) {
            teamsId = SearchConstants.PRIVATE_ORPHANS_ROOT;
        }
        return teamsId;
    }

    /**
     * Merges two lists of restrictions. If the domain fields are the same, the values of the runtime
     * restriction are added to the original restriction; if the domain fields are different both restrictions are kept.
     * @param originalList The original restriction list. This list is preserved and any new values are added to it.
     * @param runtimeList The runtime restriction list. Values of restrictions in runtimeList are added to the
     * restrictions in originalList if the domain field is the same, and their facet generation behavior is taken over.
     * If a restriction in runtimeList does not exist in originalList, the runtimeList restriction is appended.
     * @return mergedList The resulting list and the union of originalList and runtimeList.
     * @throws BaseTeamsException If conflicting restriction types are found for the same domain field, or
     * a cascading domain field is restricted in both lists.
     */
    public static List<FacetFieldRestriction> mergeFacetRestrictionLists(List<FacetFieldRestriction> originalList, List<FacetFieldRestriction> runtimeList) throws BaseTeamsException {
        // short-circuits
        if (originalList == null || originalList.isEmpty())
            return runtimeList;
        if (runtimeList == null || runtimeList.isEmpty())
            return originalList;

        // grab the new restrictions and key them
        Map<TeamsIdentifier, FacetFieldRestriction> newRestrictionMap = new HashMap<TeamsIdentifier, FacetFieldRestriction>();
        // Runtime restrictions are keyed by field id; if two share a field, only the last is kept
        // and merged.
        for (FacetFieldRestriction newRestriction : runtimeList) {
            newRestrictionMap.put(newRestriction.getFieldId(), newRestriction);
        }

        // loop over the original list and merge any new entries
        List<FacetFieldRestriction> mergedList = new ArrayList<FacetFieldRestriction>();
        // Original order is preserved and unmatched runtime restrictions follow, so a restriction
        // in both lists appears once, at its original position.
        for (FacetFieldRestriction existingRestriction : originalList) {
            TeamsIdentifier fieldId = existingRestriction.getFieldId();
            FacetFieldRestriction newRestriction = newRestrictionMap.get(fieldId);
            if (newRestriction != null) {
                // A cascading field may be restricted in only one of the two lists; meeting it in
                // both fails the whole merge.
                if (existingRestriction instanceof FacetCascadingFieldRestriction) {
                    throw new BaseTeamsException("message.error.search.invalid.facet.restriction", "multiple facet restrictions found for cascading domain field");
                } else if (existingRestriction instanceof FacetSimpleFieldRestriction) {
                    if (!(newRestriction instanceof FacetSimpleFieldRestriction)) {
                        throw new BaseTeamsException("message.error.search.invalid.facet.restriction", "conflicting facet restriction types for field [" + fieldId.asString() + "]");
                    }
                    ((FacetSimpleFieldRestriction) existingRestriction).getValueList()
                            .addAll(((FacetSimpleFieldRestriction) newRestriction).getValueList());
                } else if (existingRestriction instanceof FacetDateRangeFieldRestriction) {
                    if (!(newRestriction instanceof FacetDateRangeFieldRestriction)) {
                        throw new BaseTeamsException("message.error.search.invalid.facet.restriction", "conflicting facet restriction types for field [" + fieldId.asString() + "]");
                    }
                    ((FacetDateRangeFieldRestriction) existingRestriction).getValueList()
                            .addAll(((FacetDateRangeFieldRestriction) newRestriction).getValueList());
                } else if (existingRestriction instanceof FacetNumericRangeFieldRestriction) {
                    if (!(newRestriction instanceof FacetNumericRangeFieldRestriction)) {
                        throw new BaseTeamsException("message.error.search.invalid.facet.restriction", "conflicting facet restriction types for field [" + fieldId.asString() + "]");
                    }
                    ((FacetNumericRangeFieldRestriction) existingRestriction).getValueList()
                            .addAll(((FacetNumericRangeFieldRestriction) newRestriction).getValueList());
                }
                // handle merge of other common params
                existingRestriction.setFacetGenerationBehavior(newRestriction.getFacetGenerationBehavior());

                // no longer needed from the restriction map
                newRestrictionMap.remove(fieldId);
            }
            // add the existing, whether updated or not
            mergedList.add(existingRestriction);
        }

        // all duplicates have been merged at this point, add the remaining restrictions
        Collection<FacetFieldRestriction> remaining = newRestrictionMap.values();
        if (remaining != null) {
            // The leftover runtime restrictions are appended in map iteration order, which is not
            // their order in runtimeList.
            mergedList.addAll(remaining);
        }

        return mergedList;
    }
}
