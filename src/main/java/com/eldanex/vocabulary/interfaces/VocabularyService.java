/*
 * Declares the vocabulary operations on the TeamsSessionBean contract: asset counts per term,
 * root-term creation and locking, term create, update, delete and retrieval, and bulk loading and
 * export of vocabularies. Every operation takes the caller's SecuritySession as its last argument
 * and reports failure as BaseTeamsException. VocabularyServices reaches these methods through
 * executeEjbMethod, naming each one by a string constant and passing its arguments as an Object
 * array in declaration order. A rename or parameter reorder here therefore has to be repeated in
 * those constants and arrays.
 */
package com.eldanex.vocabulary.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.vocabulary.Term;
import com.eldanex.vocabulary.TermCriteria;
import com.eldanex.vocabulary.TermDataRequest;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface VocabularyService extends TeamsSessionBean {

    /**
     * VocabularyServices reads the raw Map as term id to Long asset count. Its single-term helper
     * treats an empty map as an error and looks up the count by the same id it sent.
     */
    Map retrieveNumberOfAssetsAssignedToTerms(
            TeamsIdentifier[] nodeIds,
            SecuritySession securitySession)
                    throws BaseTeamsException;

    Map retrieveNumberOfAssetsAssignedToTermsWithFilters(
            TeamsIdentifier[] nodeIds,
            boolean filterDeleted,
            boolean filterOldVersions,
            SecuritySession securitySession)
                    throws BaseTeamsException;

    TeamsNumberIdentifier createRootTerm(
            Term term,
            SecuritySession securitySession)
                    throws BaseTeamsException;

    void lockRootTerm(
            TeamsNumberIdentifier nodeId,
            SecuritySession securitySession)
                    throws BaseTeamsException;

    void unlockRootTerm(
            TeamsNumberIdentifier nodeId,
            SecuritySession securitySession)
                    throws BaseTeamsException;

    void deleteTerm(
            TeamsNumberIdentifier nodeId,
            SecuritySession securitySession)
                    throws BaseTeamsException;

    void updateTerm(
            Term term,
            SecuritySession securitySession)
                    throws BaseTeamsException;

    /**
     * VocabularyServices' single-term createTerm takes the first id in this list as the new term's
     * id, and returns null when the list is null or empty.
     */
    List<TeamsNumberIdentifier> createTerms(
            List<Term> termList, SecuritySession securitySession)
                    throws BaseTeamsException;

    List<Term> retrieveTerms(
            TermCriteria criteria, TermDataRequest request, SecuritySession securitySession)
                    throws BaseTeamsException;

    List<Term> retrieveTermsBySearchString(
			TermCriteria criteria, TermDataRequest request, boolean loadStartersOnly, SecuritySession securitySession)
            throws BaseTeamsException;

    List<Term> retrieveTermPath(
			TeamsNumberIdentifier termId, TermDataRequest request, SecuritySession securitySession)
            throws BaseTeamsException;

    Integer loadVocabularies(
            String inputString, SecuritySession secSession)
                    throws BaseTeamsException;

    Integer exportVocabularies(
            String thesaurusName, OutputStream outStream, SecuritySession secSession)
                    throws BaseTeamsException;
}
