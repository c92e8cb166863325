/*
 * Wraps an array of vocabulary term strings in a serializable object that JAXB writes as a
 * VocabularyTermArray root element.
 */
package com.eldanex.vocabulary;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "VocabularyTermArray")
public class VocabularyTermArray implements Serializable{
	
	private String[] vocabularyTerms;

	public String[] getVocabularyTerms() {
		return vocabularyTerms;
	}

	public void setVocabularyTerms(String[] vocabTerms) {
		this.vocabularyTerms = vocabTerms;
	}

}
