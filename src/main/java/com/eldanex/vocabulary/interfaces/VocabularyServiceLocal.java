/*
 * Repeats the VocabularyService operations with the same names, parameters and return types, but
 * on the TeamsSessionBeanLocal contract. VocabularyServices passes both interfaces to its
 * BaseServices constructor, local first, and calls every operation only by its name string, so the
 * two declarations must be kept identical.
 */
package com.eldanex.vocabulary.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.vocabulary.Term;
import com.eldanex.vocabulary.TermCriteria;
import com.eldanex.vocabulary.TermDataRequest;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface VocabularyServiceLocal extends TeamsSessionBeanLocal {

    Map retrieveNumberOfAssetsAssignedToTerms(
            TeamsIdentifier[] nodeIds,
            SecuritySession securitySession)
                    throws BaseTeamsException;

    /**
     * VocabularyServices boxes filterDeleted and filterOldVersions as Boolean inside the Object
     * array it builds. Its single-term helper throws when the returned map is empty.
     */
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

    List<TeamsNumberIdentifier> createTerms(
            List<Term> termList, SecuritySession securitySession)
                    throws BaseTeamsException;

    List<Term> retrieveTerms(
            TermCriteria criteria, TermDataRequest request, SecuritySession securitySession)
                    throws BaseTeamsException;

    /**
     * VocabularyServices builds the criteria here from a bare search string and passes
     * loadStartersOnly through unchanged. Per its doc, false loads the whole hierarchy rather than
     * only the starters.
     */
    List<Term> retrieveTermsBySearchString(
			TermCriteria criteria, TermDataRequest request, boolean loadStartersOnly, SecuritySession securitySession)
            throws BaseTeamsException;

    List<Term> retrieveTermPath(
			TeamsNumberIdentifier termId, TermDataRequest request, SecuritySession securitySession)
            throws BaseTeamsException;

    Integer loadVocabularies(
            String inputString, SecuritySession secSession)
                    throws BaseTeamsException;

    /**
     * Like loadVocabularies, this returns an Integer status code that VocabularyServices casts
     * straight from executeEjbMethod's Object result. Changing the return type here would make
     * that cast fail.
     */
    Integer exportVocabularies(
            String thesaurusName, OutputStream outStream, SecuritySession secSession)
                    throws BaseTeamsException;
}
