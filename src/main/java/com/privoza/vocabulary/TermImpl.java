package com.privoza.vocabulary;

import evsara.common.common.TeamsException;

/**
 * <code>TermImpl</code> is a word or phrase that can be used to describe an asset.
 */
@SuppressWarnings("nls")
public interface TermImpl {

	/**
	 * @return String Name of this <code>Term</code>
	 */
	String getName();

	/**
	 * @return int id of this Term
	 */
	int getId();

	/**
	 * @param name
	 * @throws TeamsException
	 */
	void setName(String name) throws TeamsException;

	/**
	 * @return boolean flag to determine if this <code>Term</code> is the top
	 * <code>Term</code> in a hierarchy
	 */
	boolean isRootTerm();

	/**
	 * @return String a "path-like" representation of the hierarchy of the
	 *         parents of this <code>Term</code>
	 */
	String getPath();

	/**
	 * @return String description of this <code>Term</code>
	 */
	String getDescription();

	/**
	 * @return String[] synonyms of this <code>Term</code>
	 * @throws TeamsException
	 */
	String[] retrieveSynonyms() throws TeamsException;

	/**
	 * Returns the list of <code>TermImpl</code>s directly related to this one.
	 *
	 * @return TermImpl[] list of related terms
	 * @throws TeamsException
	 */
	TermImpl[] retrieveRelatedTerms() throws TeamsException;

	/**
	 * Returns the immediate <code>TermImpl</code> children of this <code>TermImpl</code>
	 * to the 1st level so to speak.
	 *
	 * @return TermImpl[] list of children of this <code>TermImpl</code>
	 * @throws TeamsException
	 */
	TermImpl[] retrieveChildren() throws TeamsException;

	/**
	 * @return the parent of this <code>Term</code> or null if none
	 * @throws TeamsException
	 */
	TermImpl retrieveParent() throws TeamsException;

	/**
	 * @return the Root <code>Term</code> - this is actually the domain the
	 *         <code>Term</code> belongs to.
	 * @throws TeamsException
	 */
	RootTermImpl retrieveRootTerm() throws TeamsException;

	/**
	 * Locks the thesaurus this term resides in so that modifications can be made.
	 *
	 * @throws TeamsException
	 */
	void lockThesaurus() throws TeamsException;

	/**
	 * Unlocks the thesaurus this term resides in.
	 *
	 * @throws TeamsException
	 */
	void unlockThesaurus() throws TeamsException;

	/**
	 * Adds a new child term.
	 *
	 * @param name
	 *          String name of this new term
	 * @param descr
	 *          String description
	 * @return the newly added <code>Term</code>
	 * @throws TeamsException
	 */
	TermImpl addChild(String name, String descr) throws TeamsException;

	/**
	 * Adds a new child term.
	 *
	 * @param name
	 *          String name of this new term
	 * @param descr
	 *          String description of <code>Term</code>
	 * @param synonyms
	 *          String[]
	 * @param relatedTerms
	 *          TermImpl[]
	 * @return the newly added <code>Term</code>
	 * @throws TeamsException
	 */
	TermImpl addChild(String name, String descr, String[] synonyms, TermImpl[] relatedTerms) throws TeamsException;

	/**
	 * This will add synonyms to this <code>Term</code>
	 *
	 * @param synonyms String[] of synonyms
	 * @throws TeamsException
	 */
	void addSynonyms(String[] synonyms) throws TeamsException;

	/**
	 * This method will add the list of related terms to this one.
	 *
	 * @param terms TermImpl[] of terms that are related conceptually
	 * @throws TeamsException
	 */
	void addRelatedTerms(TermImpl[] terms) throws TeamsException;

	/**
	 * Get the number of children for this vocabulary term.
	 *
	 * @return the number of direct children
	 */
	int numChildren() throws TeamsException;

}
