/*
 * Abstract base for edit data objects that gives every subclass a security policy section. Each
 * edit section pairs an edit mode (APPEND, REPLACE or REMOVE) with the ids it applies to.
 * CategorySection holds term ids and SecurityPolicySection holds security policy ids. A section
 * built with no arguments starts in APPEND mode, while the other constructors take the mode as
 * given.
 */
package com.eldanex.asset;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

public abstract class EditDataSet implements Serializable
{
    /**************************************************
     * Common data: tagged into all edit data objects *
     **************************************************/
    private EditDataSet.SecurityPolicySection securityPolicies;

    public enum EDIT_MODE
    {
        APPEND, REPLACE, REMOVE;
    }

    protected EditDataSet()
    {
    }

    public EditDataSet.SecurityPolicySection getSecurityPolicies()
    {
        return securityPolicies;
    }

    public void setSecurityPolicies(EditDataSet.SecurityPolicySection securityPolicies)
    {
        this.securityPolicies = securityPolicies;
    }

    /**
     * Package-private, so code outside this package reaches the mode only through the public
     * subclasses, which inherit the public accessors.
     */
    static abstract class EditSection implements Serializable
    {
        private EDIT_MODE editMode;

        protected EditSection()
        {
            // default the edit mode to APPEND
            editMode = EDIT_MODE.APPEND;
        }

        /**
         * Stores the mode as passed, so a null mode stays null and is not replaced by APPEND.
         */
        protected EditSection(EDIT_MODE editMode)
        {
            this.editMode = editMode;
        }

        public EDIT_MODE getEditMode()
        {
            return editMode;
        }

        public void setEditMode(EDIT_MODE editMode)
        {
            this.editMode = editMode;
        }
    }

    public static class CategorySection extends EditSection
    {
        private TeamsIdentifier[] termIds;

        public CategorySection()
        {
            super();
        }

        public CategorySection(EDIT_MODE editMode, TeamsIdentifier[] termIds)
        {
            super(editMode);
            // Keeps the caller's array itself rather than a copy, so later changes to that array
            // show up in this section.
            this.termIds = termIds;
        }

        public TeamsIdentifier[] getTermIds()
        {
            return termIds;
        }

        public void setTermIds(TeamsIdentifier[] termIds)
        {
            this.termIds = termIds;
        }
    }

    public static class SecurityPolicySection extends EditSection
    {
        private TeamsNumberIdentifier[] securityPolicyIds;

        public SecurityPolicySection()
        {
            super();
        }

        public SecurityPolicySection(EDIT_MODE editMode, TeamsNumberIdentifier[] securityPolicyIds)
        {
            super(editMode);
            // Keeps the caller's array by reference, like CategorySection does with its term ids.
            this.securityPolicyIds = securityPolicyIds;
        }

        public TeamsNumberIdentifier[] getSecurityPolicyIds()
        {
            return securityPolicyIds;
        }

        public void setSecurityPolicyIds(TeamsNumberIdentifier[] securityPolicyIds)
        {
            this.securityPolicyIds = securityPolicyIds;
        }
    }
}
