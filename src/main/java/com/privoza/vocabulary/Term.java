package com.privoza.vocabulary;

import java.io.Serializable;
import java.util.Vector;

import evsara.common.common.TeamsException;

/**
 * <code>Term</code> is a word or phrase that can be used to describe an asset. 
 */
@Deprecated
@SuppressWarnings("nls")
public class Term implements Serializable {

    private TermImpl impl_ = null;

    public Term(TermImpl impl) {
        impl_ = impl;
    }

    /**
     * @return String Name of this Term
     */
    public String getName() {
        return impl_.getName();
    }
    
    /**
     * @return int id of this Term
     */
    public int getId() {
    	return impl_.getId();
    }

    /**
     * @return boolean flag to determine if this <code>Term</code> is the top 
     * <code>Term</code> in a hierarchy
     */
    public boolean isRootTerm() {
        return impl_.isRootTerm();
    }

    /**
     * @return String a "path-like" representaion of the hierarchy of the
     * parents of this <code>Term</code>
     */
    public String getPath() {
        return impl_.getPath();
    }

    /**
     * @return String description of this Term
     */
    public String getDescription() {
        return impl_.getDescription();
    }

    /**
     * @return String[] synonyms of this <code>Term</code>
     * @throws TeamsException
     */
   public String[] retrieveSynonyms() throws TeamsException {
        return impl_.retrieveSynonyms();
    }

    /**
     * Returns the list of <code>Term</code>s that are directly related to this
     * one.
     * 
     * @return Term[] list of related terms, or null if none
     * @throws TeamsException
     */
    public Term[] retrieveRelatedTerms() throws TeamsException {
        Term[] relatedTerms = null;
        TermImpl[] impls = impl_.retrieveRelatedTerms();
        // An empty result from the implementation is turned into null. Callers never get a
        // zero-length array back.
        if (impls != null && impls.length > 0) {
            relatedTerms = new Term[impls.length];
            for (int i = 0; i < impls.length; i++) {
                // Each call wraps the implementation objects in new Term instances, so the same
                // term can appear as different Term objects.
                relatedTerms[i] = new Term(impls[i]);
            }
        }
        return relatedTerms;
    }

    /**
     * Returns the immediate <code>Term</code> children of this <code>Term</code>
     * to the 1st level so to speak.
     * 
     * @return Term[] list of children of this Term, or null if none
     * @throws TeamsException
     */
    public Term[] retrieveChildren() throws TeamsException {
        Term[] children = null;
        
        TermImpl[] impls = impl_.retrieveChildren();
        if (impls != null && impls.length > 0) {
            children = new Term[impls.length];
            for (int i = 0; i < impls.length; i++) {
                children[i] = new Term(impls[i]);
            }
        }
        return children;
    }
    
    /**
     * @return the number of direct children
     */
    public int numChildren() throws TeamsException {
        return impl_.numChildren();
    }
    
    /**
     * @return the parent of this <code>Term</code> or null if none
     * @throws TeamsException
     */
    public Term retrieveParent() throws TeamsException {
        Term parent = null;
        TermImpl parentImpl = impl_.retrieveParent();
        if (parentImpl != null) {
            parent = new Term(parentImpl);   
        }
        return parent;
    }

    /**
     * @return the Root <code>Term</code> - this is actually the domain the
     * <code>Term</code> belongs to, or null if none.
     * @throws TeamsException
     */
    public RootTerm retrieveRootTerm() throws TeamsException {
        RootTerm rootTerm = null;
        RootTermImpl rootTermImpl = impl_.retrieveRootTerm();
        if (rootTermImpl != null) {
            // The root is wrapped as a RootTerm, which gives access to the renaming method on the
            // root.
            rootTerm = new RootTerm(rootTermImpl);
        }
        return rootTerm;
    }

    /**
     * This method will add the list of related terms to this one.
     * 
     * @param terms Term[] of terms that are related conceptually
     * @throws TeamsException
     */
    public void addRelatedTerms(Term[] terms) throws TeamsException {
        // A null or empty array does nothing. A null element throws NullPointerException when
        // getImpl is called on it.
        if (terms != null && terms.length > 0) {
            TermImpl[] impls = new TermImpl[terms.length];
            for (int i = 0; i < terms.length; i++) {
                impls[i] = terms[i].getImpl();
            }
            impl_.addRelatedTerms(impls);    
        }
    }

    /**
     * This method will add the related term to this one.
     * 
     * @param term Term related conceptually
     * @throws TeamsException
     */
    public void addRelatedTerm(Term term) throws TeamsException {
        // A null term becomes a one-element array holding null, which fails inside
        // addRelatedTerms.
        Term[] terms = { term };
        addRelatedTerms(terms);
    }
    
    /**
     * This will add synonyms to this <code>Term</code>
     * @param synonyms String[] of synonyms
     * @throws TeamsException
     */
    public void addSynonyms(String[] synonyms) throws TeamsException {
        // make sure no null or empty entries make it through
        Vector v = new Vector();
        // A null synonyms array throws NullPointerException. Entries that are null or empty are
        // dropped. If none are left, the implementation is never called.
        for (int i = 0; i < synonyms.length; i++) {
            if (synonyms[i] != null && synonyms[i].length() > 0) {
                v.addElement(synonyms[i]);
            }
        }
        if (v.size() > 0) {
            String[] real_synonyms = new String[v.size()];
            v.copyInto(real_synonyms);
            impl_.addSynonyms(real_synonyms);
        }
    }

    /**
     * This will add a synonym to this term.
     * 
     * @param synonym variant of this term's meaning
     * @throws TeamsException
     */
    public void addSynonym(String synonym) throws TeamsException{
        // Routed through addSynonyms, so a null or empty single synonym is quietly ignored.
        String[] synonyms = { synonym };
        addSynonyms(synonyms);
    }

    /**
     * Locks the thesaurus this term resides in so that modifications can be made.
     *
     * @throws TeamsException
     */
    public void lockThesaurus() throws TeamsException {
        impl_.lockThesaurus();
    }

    /**
     * Unlocks the thesaurus this term resides in.
     *
     * @throws TeamsException
     */
    public void unlockThesaurus() throws TeamsException {
        impl_.unlockThesaurus();
    }

    /**
     * Adds a new child term.
     * 
     * @param name String name of this new term
     * @param descr String description
     * @return the newly added <code>Term</code>
     * @throws TeamsException
     */
    public Term addChild(String name, String descr) throws TeamsException {
        TermImpl impl = impl_.addChild(name, descr);
        return new Term(impl);
    }

    /**
     * Adds a new child term.
     *
     * @param name String name of this new term
     * @param descr String description of <code>Term</code>
     * @param synonyms String[]
     * @param relatedTerms Term[]
     * @return the newly added <code>Term</code>
     * @throws TeamsException
     */
    public Term addChild(String name, String descr, String[] synonyms,
			 Term[] relatedTerms) throws TeamsException {
        TermImpl[] relatedTermImpls = null;
        // A null or empty related-term array is passed on as null, not as an empty array. Unlike
        // addSynonyms, the synonyms are passed through without filtering.
        if (relatedTerms != null && relatedTerms.length > 0) {
            relatedTermImpls = new TermImpl[relatedTerms.length];
            for (int i = 0; i < relatedTerms.length; i++) {
                relatedTermImpls[i] = relatedTerms[i].getImpl();
            }
        }
        TermImpl impl = impl_.addChild(name, descr, synonyms, relatedTermImpls);
        return new Term(impl);
    }

    /**
     * This exposes the wrapped implementation so that the factory and other terms can pass it back
     * to the implementation layer.
     */
    public TermImpl getImpl() {
        return impl_;
    }

    /**
     * @param strName String
     * @throws TeamsException
     */
    public void setName(String strName) throws TeamsException {
        impl_.setName(strName);
    }
}
