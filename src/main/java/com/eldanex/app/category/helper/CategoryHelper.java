/*
 * Reads the legacy category tree: top-level categories come from the vocabulary factory under the
 * session's legacy security context, and each lower level is fetched from its parent term.
 */
package com.eldanex.app.category.helper;

import com.eldanex.security.SecuritySession;
import com.privoza.vocabulary.RootTerm;
import com.privoza.vocabulary.Term;
import com.privoza.vocabulary.VocabularyFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

public class CategoryHelper
{
	// ***** methods
	
	/**
	 * Retrieve my top level categories.
	 * 
	 * @return
	 */
	public static RootTerm[] getTopLevelCategories(SecuritySession securitySession)
		throws TeamsException
	{
		TSecCtx secCtx = securitySession.getTSecCtx();
		
		final VocabularyFactory vocabularyFactory = VocabularyFactory.getVocabularyFactory();
		// Each call queries the factory again; nothing is cached here.
		final RootTerm[] rootTerms = vocabularyFactory.retrieveThesauri(secCtx);
		return rootTerms;
	}
	
	public static Term[] getChildCategories(Term parentCategory, SecuritySession securitySession)
		throws TeamsException
	{
		// parentCategory must not be null, since its children are read from the term itself.
		final Term[] terms = parentCategory.retrieveChildren();
		
		return terms;
	}
}
