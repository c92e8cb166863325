package com.privoza.vocabulary;

import com.privoza.common.Loader;

import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * <code>VocabularyFactory</code> deals with creation/retrieval of vocabulary
 * terms (thesauri, etc).
 */
@Deprecated
@SuppressWarnings("nls")
public class VocabularyFactory {

	private static VocabularyFactory vocabFactory_ = null;
	private VocabularyFactoryImpl impl_ = null;

	/**
	 * Package-private, so outside code gets instances only through getVocabularyFactory.
	 */
	VocabularyFactory(VocabularyFactoryImpl impl) {
		impl_ = impl;
	}

	/**
	 * @return VocabularyFactory
	 */
	public static synchronized VocabularyFactory getVocabularyFactory() {
		// The synchronized method makes the lazy creation happen once. Every caller after that
		// shares the one instance and its loaded implementation.
		if (vocabFactory_ == null) {
			vocabFactory_ = new VocabularyFactory((VocabularyFactoryImpl) Loader.loadImplementation(VocabularyFactory.class));
		}
		return vocabFactory_;
	}

	/**
	 * @param name
	 *          name of this new <code>Term</code> domain
	 * @param descr
	 *          description of this <code>Term</code>
	 * @param sec_ctx
	 *          security context
	 * @return RootTerm
	 * @throws TeamsException
	 */
	public RootTerm createThesaurus(String name, String descr, TSecCtx sec_ctx) throws TeamsException {
		RootTermImpl impl = impl_.createThesaurus(name, descr, sec_ctx);
		return new RootTerm(impl);
	}

	/**
	 * @param name name of <code>Term</code>
	 * @param sec_ctx security Context
	 * @return RootTerm, or null if not found
	 * @throws TeamsException
	 */
	public RootTerm findThesaurus(String name, TSecCtx sec_ctx) throws TeamsException {
		RootTerm rt = null;
		RootTermImpl impl = impl_.findThesaurus(name, sec_ctx);
		if (impl != null) {
			rt = new RootTerm(impl);
		}
		return rt;
	}

	/**
	 * Deletes the thesaurus and all its terms. The thesaurus must be locked to delete
	 *
	 * @param rterm root term of the thesaurus to be deleted
	 * @param sec_ctx security context
	 * @throws TeamsException
	 */
	public void deleteThesaurus(RootTerm rterm, TSecCtx sec_ctx) throws TeamsException {
		if (rterm != null) {
			// The cast assumes the root term's implementation is a RootTermImpl. A null rterm is
			// ignored and nothing is deleted.
			impl_.deleteThesaurus((RootTermImpl) rterm.getImpl(), sec_ctx);
		}
	}

	/**
	 * @param parent                   parent <code>Term</code>
	 * @param name                     name of this new or existing <code>Term</code>
	 * @param descr                    description of the <code>Term</code>
	 * @param sec_ctx                  security Context
	 * @return Term
	 * @throws TeamsException
	 */
	public Term createTerm(Term parent, String name, String descr, TSecCtx sec_ctx) throws TeamsException {
		// A null parent throws NullPointerException here. Unlike the delete methods, this is not
		// guarded.
		TermImpl impl = impl_.createTerm(parent.getImpl(), name, descr, sec_ctx);
		return new Term(impl);
	}

	/**
	 * @param parent                   parent <code>Term</code>
	 * @param name                     name of this new or existing <code>Term</code>
	 * @param descr                    description of the <code>Term</code>
	 * @param synonyms                 String[]
	 * @param relatedTerms             Term[]
	 * @param sec_ctx                  security Context
	 * @return Term
	 * @throws TeamsException
	 */
	public Term createTerm(Term parent, String name, String descr, String[] synonyms, Term[] relatedTerms, TSecCtx sec_ctx) throws TeamsException {
		TermImpl[] relatedTermImpls = null;
		// A null or empty array of related terms is passed on to the implementation as null.
		if (relatedTerms != null && relatedTerms.length > 0) {
			relatedTermImpls = new TermImpl[relatedTerms.length];
			for (int i = 0; i < relatedTerms.length; i++) {
				relatedTermImpls[i] = relatedTerms[i].getImpl();
			}
		}

		TermImpl impl = impl_.createTerm(parent.getImpl(), name, descr, synonyms, relatedTermImpls, sec_ctx);
		return new Term(impl);
	}

	/**
	 * Deletes the term from the thesaurus.
	 *
	 * @param term the term to delete
	 * @param sec_ctx security context
	 * @throws TeamsException
	 */
	public void deleteTerm(Term term, TSecCtx sec_ctx) throws TeamsException {
		if (term != null) {
			// A null term is ignored and no call is made.
			impl_.deleteTerm(term.getImpl(), sec_ctx);
		}
	}

	/**
	 * @param path                     path to search begin with "/" as in "/ROOT/CHILD"
	 * @param sec_ctx                  security Context
	 * @return Term the Term if found, otherwise null
	 * @throws TeamsException
	 */
	public Term findTerm(String path, TSecCtx sec_ctx) throws TeamsException {
		Term t = null;
		TermImpl impl = impl_.findTerm(path, sec_ctx);
		if (impl != null) {
			t = new Term(impl);
		}
		return t;
	}

	/**
	 * @param term_name name (or synonym) of the Term being searched
	 * @param sec_ctx security Context
	 * @return Term[] terms found with that name or null if not found
	 * @throws TeamsException
	 */
	public Term[] retrieveTerms(String term_name, TSecCtx sec_ctx) throws TeamsException {
		Term[] terms = null;
		TermImpl[] impls = impl_.retrieveTerms(term_name, sec_ctx);
		// An empty result is turned into null, as in the other retrieve methods.
		if (impls != null && impls.length > 0) {
			terms = new Term[impls.length];
			for (int i = 0; i < impls.length; i++) {
				terms[i] = new Term(impls[i]);
			}
		}
		return terms;
	}


	/**
	 * @param sec_ctx security Context
	 * @return RootTerm[] all of the thesaurii, or null if none
	 * @throws TeamsException
	 */
	public RootTerm[] retrieveThesauri(TSecCtx sec_ctx) throws TeamsException {
		Vector impls = impl_.retrieveThesauri(sec_ctx);
		RootTerm[] rts = null;
		if (impls != null && impls.size() > 0) {
			rts = new RootTerm[impls.size()];
			for (int i = 0; i < impls.size(); i++) {
				// Each element of the Vector must be a RootTermImpl, or this cast throws
				// ClassCastException.
				rts[i] = new RootTerm((RootTermImpl) impls.elementAt(i));
			}
		}
		return rts;
	}

	/**
	 * Locks the thesaurus so modifications can be made. A thesaurus must be locked to modify any information
	 * about the terms in the thesaurus.
	 *
	 * @param thesaurus_name name of the thesaurus being locked
	 * @param sec_ctx security context
	 * @throws TeamsException
	 */
	public void lockThesaurus(String thesaurus_name, TSecCtx sec_ctx) throws TeamsException {
		impl_.lockThesaurus(thesaurus_name, sec_ctx);
	}

	/**
	 * Unlocks the thesaurus so other people can view/modify terms.
	 *
	 * @param thesaurus_name name of the thesaurus being unlocked
	 * @param sec_ctx security context
	 * @throws TeamsException
	 */
	public void unlockThesaurus(String thesaurus_name, TSecCtx sec_ctx) throws TeamsException {
		impl_.unlockThesaurus(thesaurus_name, sec_ctx);
	}

}
