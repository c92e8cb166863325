/*
 * Collects the outcome of a containment operation over many items. Successes are recorded with
 * addValidChild and failures with appendError, and getResult derives an overall PASSED, ERROR or
 * PARTIAL status from the two. Each failing id gets one ContainmentError object, shared by
 * failedList, failedChildren and the errors map. Repeated failures for the same id add reasons to
 * that object. The class is a JAXB root element, and getters marked XmlTransient are left out of
 * the XML.
 */
package com.eldanex.container;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement( name = "ListOperationResult")
public class ListOperationResult implements Serializable {

    public enum SUCCESS {
        PASSED,
        ERROR,
        PARTIAL
    }

    /**
     * One successful item. The private constructor is used by addValidChild, while the public
     * no-arg constructor and setters allow building one field by field.
     */
    public static class ValidChild implements Serializable {
        private TeamsIdentifier uoiId;
        private TeamsIdentifier originalId;
        private boolean container;
        private TeamsIdentifier containmentLinkId;
        public ValidChild() {}
        private ValidChild(boolean container, TeamsIdentifier originalId, TeamsIdentifier uoiId, TeamsIdentifier containmentLinkId) {
            this.container = container;
            this.originalId = originalId;
            this.uoiId = uoiId;
            this.containmentLinkId = containmentLinkId;
        }
        public TeamsIdentifier getOriginalId() {
            return originalId;
        }
        public void setOriginalId(TeamsIdentifier originalId) {
            this.originalId = originalId;
        }
        public boolean isContainer() {
            return container;
        }
        public void setContainer(boolean container) {
            this.container = container;
        }
        public TeamsIdentifier getUoiId() {
            return uoiId;
        }
        public void setUoiId(TeamsIdentifier uoiId) {
            this.uoiId = uoiId;
        }
        public TeamsIdentifier getContainmentLinkId() {
            return containmentLinkId;
        }
        public void setContainmentLinkId(TeamsIdentifier containmentLinkId) {
            this.containmentLinkId = containmentLinkId;
        }
    }

    private List<ContainmentError> failedList = new ArrayList<>();
    private List<ContainmentError> failedChildren = new ArrayList<>();
    /**
     * Maps each id to its error so a repeated id is found in one lookup. Ids match according to
     * TeamsIdentifier equality.
     */
    private Map<TeamsIdentifier, ContainmentError> errors = new HashMap<>();
    private List<ValidChild> validChildren = new ArrayList<>();

    @XmlTransient
    public List<ContainmentError> getErrorList() {
        // Read-only view of the live list, so it reflects later appendError calls.
        return Collections.unmodifiableList(failedList);
    }

    @XmlTransient
    public List<TeamsIdentifier> getFailedList() {
        // Built fresh on each call, with one id per distinct failing id, in the order each first
        // failed.
        List<TeamsIdentifier> result = new ArrayList<>();
        for(ContainmentError err : failedList) {
            result.add(err.getId());
        }
        return Collections.unmodifiableList(result);
    }

    public void appendError(TeamsIdentifier id, ContainerConstants.ERROR reason) {
        ContainmentError error = errors.get(id);
        if (error == null) {
            ContainmentError err = new ContainmentError(id, reason);
            failedList.add(err);
            failedChildren.add(err);
            errors.put(id, err);
        } else {
            // A repeat failure adds a reason without adding entries. For example, two calls for
            // the same id with different reasons leave one entry in each list, holding both
            // reasons.
            error.getReasons().add(reason);
        }
    }

    public ContainmentError getError(TeamsIdentifier id) {
        return errors.get(id);
    }

    @XmlTransient
    public SUCCESS getResult() {
        SUCCESS result;
        // An empty valid list means ERROR even when nothing failed. With 3 valid and 0 failed the
        // result is PASSED; with 3 valid and 1 failed it is PARTIAL.
        if (validChildren.isEmpty()) {
            result = SUCCESS.ERROR;
        } else if (failedList.isEmpty()) {
            result = SUCCESS.PASSED;
        } else {
            result = SUCCESS.PARTIAL;
        }
        return result;
    }

    public List<ValidChild> getValidChildren() {
        // Returns the live list, so callers can change its contents directly.
        return validChildren;
    }
    public void setValidChildren(List<ValidChild> validChildren) {
        this.validChildren = validChildren;
    }
    public void addValidChild(boolean container, TeamsIdentifier originalId, TeamsIdentifier uoiId, TeamsIdentifier containmentLinkTypeId) {
        validChildren.add(new ValidChild(container, originalId, uoiId, containmentLinkTypeId));
    }
    public List<ContainmentError> getFailedChildren() {
        return failedChildren;
    }
    public void setFailedChildren(List<ContainmentError> failedChildren) {
        // Replaces only failedChildren. failedList and errors still drive getErrorList,
        // getFailedList, getError and getResult.
        this.failedChildren = failedChildren;
    }
}
