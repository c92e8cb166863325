package com.privoza.query;

import com.privoza.vocabulary.Term;

import java.util.Vector;

import evsara.admin.security.TSecCtx;

/**
 * A query condition made up of a list of
 * {@link com.privoza.vocabulary.Term}
 * objects, matched under an "ANY" or "ALL" scenario.
 */
public class VocabularyCondition extends Condition {
    // match mode indicators: any term or all terms
    private static int ANY = 0;
    /**
     * The two fields below default to all-terms matching with exact term scope.
     */
    private static int ALL = 1;
    // term scope indicators
    private static int TERMS_EXACTLY = 0;
    private static int TERMS_AND_NARROWER = 1;
    private static int TERMS_AND_RELATED_TERMS = 2;

    /**
     * Holds term impls, not Term objects, because addTerm stores term.getImpl().
     */
    private Vector terms_ = new Vector();
    private int matchAnyOrAll_ = ALL;
    private int matchScope_ = TERMS_EXACTLY;

    /**
     * A private constructor to prevent public instantiation.
     */
    private VocabularyCondition() {
    }


    /**
     * Add a term to the term list.
     *
     * @param term	the term to add
     *
     * @return the {@link com.privoza.query.VocabularyCondition}
     */
    public VocabularyCondition addTerm(Term term) {
        // Duplicates are kept; a null term throws NullPointerException.
        terms_.addElement(term.getImpl());
        return this;
    }

    /*
     * Clear all terms from the list.
     *
     * @return void
     */
    public void clearAllTerms() {
        terms_.removeAllElements();
    }

    /* returns the number of terms attached to this
     * VocabularyCondition object 
     */
    public int getTermCount() {
        return terms_.size();
    }

    /* returns Vector of all terms
     */
    public Vector getTerms() {
        // Returns the live Vector, so changes by the caller alter this condition.
        return terms_;
    }

    /* Sets the matching scope to the exact terms.
     *
     * @return void
     */
    public void setExactMatchScope() {
        matchScope_ = TERMS_EXACTLY;
    }

    /**
     * Sets the matching scope to the terms and their narrower terms.
     *
     * @return void
     */
    public void setExactMatchAndNarrowerScope() {
        matchScope_ = TERMS_AND_NARROWER;
    }

    /* Sets the matching scope to the terms and their related terms.
     *
     * @return void
    */
    public void setExactMatchAndRelatedTermsScope() {
        matchScope_ = TERMS_AND_RELATED_TERMS;
    }

    /* Sets the "AND" matching of the terms in the condition.
     *
     * return void
     */
    public void matchAllTermsInCondition() {
        matchAnyOrAll_ = ALL;
    }

    /* Sets the "OR" matching of the terms in the condition.
     *
     * return void
    */
    public void matchAnyTermInCondition() {
        matchAnyOrAll_ = ANY;
    }

    /* Returns one of the ALL or ANY constants
     * 
     */
    public int getMatchAnyOrAll() {
        // Returns the raw value: 0 means any term, 1 means all terms.
        return matchAnyOrAll_;
    }

    /*
     * Returns one of the constants: TERMS_EXACTLY,
     * TERMS_AND_NARROWER, or TERMS_AND_RELATED_TERMS
     */
    public int getMatchScope() {
        // Returns the raw value: 0 exact, 1 with narrower terms, 2 with related terms.
        return matchScope_;
    }


    // the security context is not used
    public static VocabularyCondition createVocabularyCondition(TSecCtx sec_ctx) {
        // The security context is ignored, so null is accepted.
        return new VocabularyCondition();
    }
}
