/*
 * Describes the metadata part of a delivery profile: an included flag string plus separate lists
 * of allowed and restricted field names. Each list is filled one entry at a time and returned as a
 * fresh array. DeliveryProfileDetail asks the first such entry whether the profile carries
 * metadata, and the print methods only write the lists to the debug log.
 */
package com.eldanex.common.video;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileMetadata {
    private static final Log log = LogFactory.getLog(DeliveryProfileMetadata.class.getName());
    public static final String INCLUDED_TRUE_VALUE = "true";

    /**
     * Starts empty rather than null so includesMetadata returns false instead of failing when no
     * value was set.
     */
    private String included = "";
    private ArrayList<String> restrictedFieldList = new ArrayList<String>();
    private ArrayList<String> allowedFieldList = new ArrayList<String>();

    public DeliveryProfileMetadata() {
    }

    public String getIncluded() {
        return included;
    }

    public void setIncluded(String included) {
        log.debug(">>setIncluded() - included: " + included);
        this.included = included;
    }

    /**
     * Determine if this metadata element indicates if any metadata
     * is included in the delivery profile
     */
    public boolean includesMetadata() {
        // Compares exactly and case-sensitively with the "true" value from DeliveryConfiguration,
        // so "TRUE" or " true" count as not included.
        return this.included.equals(DeliveryConfiguration.getMetadataIncludeTrueValue());
    }

    public void addAllowedField(String allowedField) {
        allowedFieldList.add(allowedField);
    }

    public String[] getAllowedFields() {
        String[] allowedFields = new String[allowedFieldList.size()];
        allowedFields = (String[])allowedFieldList.toArray(allowedFields);
        return allowedFields;
    }

    /**
     * Determine if this metadata element has any allowed fields
     * @return
     */
    public boolean hasAllowedFields() {
        // True once at least one allowed field has been added; duplicates are kept, so adding the
        // same name twice gives two entries in getAllowedFields.
        return (allowedFieldList.size() > 0) ;
    }

    public void printAllowedFields() {
        String[] allowedFields = this.getAllowedFields();

        for (int i = 0; i < allowedFields.length; i++) {
            log.debug("   allowed field: " + allowedFields[i]);
        }
    }

    public void addRestrictedField(String restrictedField) {
        restrictedFieldList.add(restrictedField);
    }

    public String[] getRestrictedFields() {
        String[] restrictedFields = new String[restrictedFieldList.size()];
        restrictedFields = (String[])restrictedFieldList.toArray(restrictedFields);
        return restrictedFields;
    }

    public boolean hasRestrictedFields() {
        return (restrictedFieldList.size() > 0) ;
    }

    public void printRestrictedFields() {
        String[] restrictedFields = this.getRestrictedFields();

        for (int i = 0; i < restrictedFields.length; i++) {
            log.debug("   restricted field: " + restrictedFields[i]);
        }
    }

}
