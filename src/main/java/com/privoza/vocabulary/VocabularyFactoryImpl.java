package com.privoza.vocabulary;

import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * <code>VocabularyFactoryImpl</code> deals with creation/retrieval of vocabulary
 * terms (thesauri, etc).
 */
@SuppressWarnings("nls")
public interface VocabularyFactoryImpl {

	/**
	 * @param name     name of this new <code>Term</code> domain
	 * @param descr    description of this <code>Term</code>
	 * @param secCtx   security context
	 * @return RootTermImpl
	 * @throws TeamsException
	 */
	RootTermImpl createThesaurus(String name, String descr, TSecCtx secCtx) throws TeamsException;

	/**
	 * @param name name of <code>Term</code>
	 * @param secCtx security Context
	 * @return RootTermImpl
	 * @throws TeamsException
	 */
	RootTermImpl findThesaurus(String name, TSecCtx secCtx) throws TeamsException;

	/**
	 * @param rterm    RootTermImpl
	 * @param secCtx   security context
	 * @throws TeamsException
	 */
	void deleteThesaurus(RootTermImpl rterm, TSecCtx secCtx) throws TeamsException;

	/**
	 * @param parent    parent <code>TermImpl</code>
	 * @param name      name of this new or existing <code>TermImpl</code>
	 * @param descr     description of the <code>TermImpl</code>
	 * @param secCtx    security Context
	 * @return TermImpl
	 * @throws TeamsException
	 */
	TermImpl createTerm(TermImpl parent, String name, String descr, TSecCtx secCtx) throws TeamsException;

	/**
	 * @param parent        parent <code>TermImpl</code>
	 * @param name          name of this new or existing <code>TermImpl</code>
	 * @param descr         description of the <code>TermImpl</code>
	 * @param synonyms      String[]
	 * @param relatedTerms  TermImpl[]
	 * @param secCtx        security Context
	 * @return TermImpl
	 * @throws TeamsException
	 */
	TermImpl createTerm(TermImpl parent, String name, String descr, String[] synonyms, TermImpl[] relatedTerms, TSecCtx secCtx) throws TeamsException;

	/**
	 * Deletes the term from the thesaurus.
	 *
	 * @param term     TermImpl to delete
	 * @param secCtx   security context
	 * @throws TeamsException
	 */
	void deleteTerm(TermImpl term, TSecCtx secCtx) throws TeamsException;

	/**
	 * @param path     path to search begin with "/" as in "/ROOT/CHILD"
	 * @param secCtx   security Context
	 * @return TermImpl the term if found
	 * @throws TeamsException
	 */
	TermImpl findTerm(String path, TSecCtx secCtx) throws TeamsException;

	/**
	 * @param termName name (or synonym) of the Term being searched
	 * @param secCtx security Context
	 * @return TermImpl[] terms found with that name
	 * @throws TeamsException
	 */
	TermImpl[] retrieveTerms(String termName, TSecCtx secCtx) throws TeamsException;

	/**
	 * Retrieve a list of all the thesaurii.
	 *
	 * @param secCtx security Context
	 * @return Vector all of the thesaurii
	 * @throws TeamsException
	 */
	Vector retrieveThesauri(TSecCtx secCtx) throws TeamsException;

	/**
	 * Locks the thesaurus so modifications can be made. A thesaurus must be locked to modify any information
	 * about the terms in the thesaurus.
	 *
	 * @param thesaurusName name of the thesaurus being locked
	 * @param secCtx security context
	 * @throws TeamsException
	 */
	void lockThesaurus(String thesaurusName, TSecCtx secCtx) throws TeamsException;

	/**
	 * Unlocks the thesaurus so other people can view/modify terms.
	 *
	 * @param thesaurusName name of the thesaurus being unlocked
	 * @param secCtx security context
	 * @throws TeamsException
	 */
	void unlockThesaurus(String thesaurusName, TSecCtx secCtx) throws TeamsException;

}
