/*
 * Checks creating a thesaurus and finding one by name. createThesaurus sends a root term with the
 * given name and description and builds its result around the id 12 that createRootTerm returns.
 * findThesaurus picks the root term whose name matches from the retrieveTerms answer and yields
 * null for an absent name.
 */
package com.privoza.vocabulary;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.privoza.PrivozaFixture;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import standin.server.DamServer;

public class VocabularyFactoryTest {

	@Before
	public void setUp() {
		PrivozaFixture.reset();
	}

	/**
	 * Builds a term with a numeric id, name and path, whose description is the name plus " terms".
	 */
	private static com.eldanex.vocabulary.Term term(long id, String name, String path) {
		com.eldanex.vocabulary.Term term = new com.eldanex.vocabulary.Term(new TeamsNumberIdentifier(Long.valueOf(id)));
		term.setName(name);
		term.setPath(path);
		term.setDescription(name + " terms");
		return term;
	}

	@Test
	public void thesaurusIsCreatedAndFoundByName() throws Exception {
		DamServer.answer("createRootTerm", new TeamsNumberIdentifier(Long.valueOf(12)));
		// Root terms and terms by id are both read through retrieveTerms; a lookup by id takes the
		// first term of the answer.
		DamServer.answer("retrieveTerms", Arrays.asList(term(12, "Animals", "Animals"), term(11, "Places", "Places")));

		RootTerm created = VocabularyFactory.getVocabularyFactory().createThesaurus("Animals", "Animal terms", CTX);
		assertEquals("Animals", created.getName());
		// getId gives 12 as a plain number, the value createRootTerm answered.
		assertEquals(12, created.getId());
		com.eldanex.vocabulary.Term sent = (com.eldanex.vocabulary.Term) DamServer.lastCall("createRootTerm").args[0];
		assertEquals("Animals", sent.getName());
		assertEquals("Animal terms", sent.getDescription());

		RootTerm found = VocabularyFactory.getVocabularyFactory().findThesaurus("Animals", CTX);
		assertEquals(12, found.getId());
		// "Colours" matches neither of the two answered terms.
		assertNull(VocabularyFactory.getVocabularyFactory().findThesaurus("Colours", CTX));
	}
}
