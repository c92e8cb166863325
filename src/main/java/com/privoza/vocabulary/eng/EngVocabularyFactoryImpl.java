/*
 * Maps thesaurus and term operations onto a pooled VocabEngine. Each public method records the
 * caller's security context, borrows the engine with getEngine and makes one or more engine calls.
 * It then returns the engine in a finally block, so the engine is released even when a call
 * throws. Thesauri are engine facets and terms are engine nodes, and EngToVocabMapper turns the
 * integer node ids the engine returns into EngRootTermImpl or EngTermImpl objects. Non-zero engine
 * result codes and failed conversions become TeamsException, while blank input or no match yields
 * null.
 */
package com.privoza.vocabulary.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.vocabulary.RootTermImpl;
import com.privoza.vocabulary.TermImpl;
import com.privoza.vocabulary.VocabularyFactoryImpl;

import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.vocab.NodeData;
import evsara.vocab.VocabChild;
import evsara.vocab.VocabEngine;

/**
 * VocabularyFactoryImpl backed by the VocabEngine.
 */
public class EngVocabularyFactoryImpl extends EngObjectImpl implements VocabularyFactoryImpl {

    public EngVocabularyFactoryImpl() {
    }

    /**
     * Adds a facet owned by the caller's user id, then reads it back by the returned node id. A
     * null conversion after a successful add is raised as an error naming the thesaurus, and only
     * after the engine has been released.
     */
    public RootTermImpl createThesaurus( String name, String descr, TSecCtx sec_ctx )
            throws TeamsException {
        setTSecCtx( sec_ctx );
        EngRootTermImpl impl = null;
        VocabEngine eng = ( VocabEngine ) getEngine( "evsara.vocab.VocabEngine" );
        try {
            int nodeId = eng.addFacet( name, descr, sec_ctx.getUserId() );
            impl = EngToVocabMapper.convertNodeIdToRootTerm( eng, nodeId, sec_ctx );
        } finally {
            releaseEngine( eng );
        }
        if ( impl == null ) {
            throw new TeamsException( 5, "ComponentMsg262148",
                                      "Thesaurus: " + name + " created successfully. But could not retrieve info. about it!" );
        }
        return impl;
    }

    public void deleteThesaurus( RootTermImpl rterm, TSecCtx sec_ctx ) throws TeamsException {
        setTSecCtx( sec_ctx );
        // A root term of any other implementation fails this cast with ClassCastException before
        // the engine is borrowed.
        EngRootTermImpl impl = ( EngRootTermImpl )rterm;
        VocabEngine eng = ( VocabEngine ) getEngine( "evsara.vocab.VocabEngine" );
        try {
            int err = eng.deleteFacet( impl.getNodeData().getNodeId(), sec_ctx.getUserId() );
            // Any non-zero return from the engine counts as failure, and its numeric code becomes
            // the exception message.
            if ( err != 0 )
                throw new TeamsException( 5, null, "" + err );
        } finally {
            releaseEngine( eng );
        }
    }

    /**
     * Scans the facets for an exact, case-sensitive name match and converts only the first one.
     * The break stops there, so a later facet with the same name is never returned; with no match
     * the result stays null.
     */
    public RootTermImpl findThesaurus( String name, TSecCtx sec_ctx ) throws TeamsException {
        setTSecCtx( sec_ctx );
        EngRootTermImpl impl = null;
        VocabEngine eng = ( VocabEngine ) getEngine( "evsara.vocab.VocabEngine" );
        try {
            VocabChild[] facets = eng.retrieveFacets();
            for ( int i = 0; i < facets.length; i++ ) {
                if ( facets[i].getNodeName().equals( name ) ) {
                    int nodeId = facets[i].getNodeID();
                    impl = EngToVocabMapper.convertNodeIdToRootTerm( eng, nodeId, sec_ctx );
                    if ( impl == null )
                        throw new TeamsException( 5,
                                                  "ComponentMsg262149",
                                                  "Thesaurus: " + name + " found. But unable to retrieve info. about it." );
                    break;
                }
            }
        } finally {
            releaseEngine( eng );
        }
        return impl;
    }

    public TermImpl findTerm( String path, TSecCtx sec_ctx ) throws TeamsException {
        // A null or empty path returns null without borrowing the engine or touching the security
        // context.
        if ( path == null || path.length() == 0 )
            return null;
        setTSecCtx( sec_ctx );
        VocabEngine eng = ( VocabEngine ) getEngine( "evsara.vocab.VocabEngine" );
        NodeData ndata = null;
        try {
            ndata = EngToVocabMapper.getNodeDataFromPath( eng, path );
        } finally {
            releaseEngine( eng );
        }
        // The term is built after the engine is released, since it only wraps node data already
        // read.
        EngTermImpl impl = null;
        if ( ndata != null ) {
            impl = new EngTermImpl( ndata );
            impl.setTSecCtx( sec_ctx );
        }
        return impl;
    }

    public TermImpl createTerm( TermImpl parent, String name, String descr, TSecCtx sec_ctx )
            throws TeamsException {
        // Delegates with no synonyms and no related terms.
        return createTerm( parent, name, descr, null, null, sec_ctx );
    }

    public TermImpl createTerm( TermImpl parent, String name, String descr,
                                String[] synonyms, TermImpl[] relatedTerms, TSecCtx sec_ctx )
            throws TeamsException {
        setTSecCtx( sec_ctx );
        EngTermImpl parentImpl = ( EngTermImpl )parent;
        int relatedNodeIds[] = null;
        // Related terms are reduced to their node ids. A null or empty array leaves relatedNodeIds
        // null, so the engine receives null rather than an empty array.
        if ( relatedTerms != null && relatedTerms.length > 0 ) {
            relatedNodeIds = new int[relatedTerms.length];
            for ( int i = 0; i < relatedTerms.length; i++ ) {
                EngTermImpl termImpl = ( EngTermImpl )relatedTerms[i];
                relatedNodeIds[i] = termImpl.getNodeData().getNodeId();
            }
        }
        EngTermImpl impl = null;
        VocabEngine eng = ( VocabEngine ) getEngine( "evsara.vocab.VocabEngine" );
        try {
            // The new node is placed under the parent's node id and owned by the caller's user id.
            int nodeId = eng.addNode( parentImpl.getNodeData().getNodeId(), 0, 0, name, descr, "", null, sec_ctx.getUserId(), synonyms, relatedNodeIds );
            impl = EngToVocabMapper.convertNodeIdToTerm( eng, nodeId, sec_ctx );
        } finally {
            releaseEngine( eng );
        }
        if ( impl == null ) {
            throw new TeamsException( 5, "ComponentMsg262151",
                                      "Term: " + name + " created successfully. But could not retrieve info. about it!" );
        }
        return impl;
    }

    public void deleteTerm( TermImpl term, TSecCtx sec_ctx ) throws TeamsException {
        setTSecCtx( sec_ctx );
        EngTermImpl impl = ( EngTermImpl )term;
        VocabEngine eng = ( VocabEngine ) getEngine( "evsara.vocab.VocabEngine" );
        int err = 0;
        try {
            // Root terms are removed as facets and all other terms as nodes, so this one method
            // deletes either level. A non-zero code is thrown as the message.
            if ( impl.isRootTerm() )
                err = eng.deleteFacet( impl.getNodeData().getNodeId(), sec_ctx.getUserId() );
            else
                err = eng.deleteNode( impl.getNodeData().getNodeId(), sec_ctx.getUserId() );
            if ( err != 0 )
                throw new TeamsException( 5, null, "" + err );
        } finally {
            releaseEngine( eng );
        }
    }
    public TermImpl[] retrieveTerms( String searchTerm, TSecCtx sec_ctx )
            throws TeamsException {
        // An empty or null search returns null without a lookup.
        if ( searchTerm == null || searchTerm.length() == 0 )
            return null;
        setTSecCtx( sec_ctx );
        TermImpl[] impls = null;
        VocabEngine eng = ( VocabEngine ) getEngine( "evsara.vocab.VocabEngine" );
        try {
            int isError = eng.findThesaurusTerm( searchTerm );
            if ( isError != 0 )
                throw new TeamsException( 5, "ComponentMsg262153",
                               "Unable to find the thesaurus term: " + searchTerm + " in the vocabulary!" );
            // The matches are read from the engine after findThesaurusTerm has run, so both calls
            // must stay in this order on the same borrowed engine. With no matches the result
            // stays null rather than an empty array.
            int nodeIds[] = eng.getSearchNodeIDArray();
            if ( nodeIds != null && nodeIds.length > 0 ) {
                impls = EngToVocabMapper.convertNodeIdsToTerms( eng, nodeIds, sec_ctx );
                if ( impls == null )
                    throw new TeamsException( 5, "ComponentMsg262154",
                                              "Terms matching: " + searchTerm + " found. But could not retrieve info. about them." );
            }
        } finally {
            releaseEngine( eng );
        }
        return impls;
    }

    public java.util.Vector retrieveThesauri( TSecCtx sec_ctx ) throws TeamsException {
        setTSecCtx( sec_ctx );
        Vector impls = new Vector();
        VocabEngine eng = ( VocabEngine ) getEngine( "evsara.vocab.VocabEngine" );
        try {
            VocabChild[] facets = eng.retrieveFacets();
            // Converts every facet in engine order, and one failed conversion aborts the whole
            // list. If there are no facets, the method returns an empty Vector.
            for ( int i = 0; i < facets.length; i++ ) {
                int nodeId = facets[i].getNodeID();
                EngRootTermImpl impl = EngToVocabMapper.convertNodeIdToRootTerm( eng, nodeId, sec_ctx );
                if ( impl == null )
                    throw new TeamsException( 5, "ComponentMsg262155",
                                              "Unable to retrieve information about all thesaurii" );
                impls.addElement( impl );
            }
        } finally {
            releaseEngine( eng );
        }
        return impls;
    }

    public void lockThesaurus( String thesaurusName, TSecCtx sec_ctx ) throws TeamsException{
        // The name is resolved through findThesaurus, which sets the security context and releases
        // its own engine before the lock is taken on the returned root term. An unknown name
        // raises an error instead of returning null.
        RootTermImpl impl = findThesaurus( thesaurusName, sec_ctx );
        if ( impl == null )
            throw new TeamsException( 5, "ComponentMsg262150",
                           "Thesaurus: " + thesaurusName + " not found" );
        impl.lockThesaurus();
    }

    public void unlockThesaurus( String thesaurusName, TSecCtx sec_ctx ) throws TeamsException{
        // Mirrors lockThesaurus, with the same lookup and the same not-found error, but releases
        // the lock.
        RootTermImpl impl = findThesaurus( thesaurusName, sec_ctx );
        if ( impl == null )
            throw new TeamsException( 5, "ComponentMsg262150",
                           "Thesaurus: " + thesaurusName + " not found" );
        impl.unlockThesaurus();
    }
}
