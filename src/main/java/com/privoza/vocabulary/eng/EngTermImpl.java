/*
 * Wraps one vocabulary node's NodeData and serves term operations by calling the VocabEngine:
 * name, path and description come from the cached NodeData, while children, parent, related terms
 * and synonyms are fetched from the engine on each call. Every engine call follows one pattern:
 * get the engine by name, work inside try, and release it in finally so it is returned even when a
 * TeamsException propagates. Updates through updateNode first re-read scope notes, status, order,
 * synonyms and related terms so that fields not being changed are written back as they were. Node
 * ids from the engine become term objects through EngToVocabMapper, each carrying this term's
 * security context.
 */
package com.privoza.vocabulary.eng;

import com.privoza.common.Loader;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.vocabulary.RootTermImpl;
import com.privoza.vocabulary.TermImpl;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import evsara.common.common.TeamsException;
import evsara.vocab.NodeData;
import evsara.vocab.VocabChild;
import evsara.vocab.VocabEngine;
import evsara.vocab.VocabNode;

public class EngTermImpl extends EngObjectImpl 
	implements TermImpl, Serializable
{
	/**
	 * Cached node record; the getters read it without calling the engine.
	 */
	private	NodeData	nodeData_ = null;
	
	public EngTermImpl(NodeData nodeData)
	{
		super();
		
		nodeData_ = nodeData;
	}
	
	public int getId()
	{
		return getNodeData().getNodeId();
	}

	public String getName()
	{
		return getNodeData().getTermName();
	}

	/**
	 * True only when the path has no ':' separator. For example, path "Colors" gives root name
	 * "Colors" and matches, while "Colors:Red" gives "Colors" and does not.
	 */
	public boolean isRootTerm()
	{
		// a root term's path and name will be same - so check against that
		return getPath().equals(getRootTermName());
	}
	
	public String getPath()
	{
		return getNodeData().getPath();
	}
	
	public String getDescription()
	{
		return getNodeData().getScopeNotes();
	}
	
	/**
	 * Asks the engine for the synonyms stored under this node's id and current name, and returns
	 * the array as the engine gives it.
	 */
	public String[] retrieveSynonyms()	throws TeamsException
	{
		String[]	retVal = null;
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");

		try
		{
			retVal = eng.retrieveSynonymsForTerm(getNodeData().getNodeId(), 
				getNodeData().getTermName());
		}
		catch(TeamsException exp)
		{
			throw exp;
		}
		finally
		{
			releaseEngine(eng);
		}

		return retVal;
	}
	
	/**
	 * Returns null rather than an empty array when the node has no related terms. If any related
	 * id can't be resolved, the mapper yields null and that is reported as a TeamsException, so a
	 * caller never gets a partial list.
	 */
	public TermImpl[] retrieveRelatedTerms() throws TeamsException
	{
		TermImpl[]		impls = null;
		
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
					   
		try
		{
			VocabNode vnode = eng.retrieveNodeAndChild
													( getNodeData().getNodeId() );
			int[] relatedTerms = vnode.getRelatedTermIDs();
			if (relatedTerms == null || relatedTerms.length == 0)
				return null;
			
			impls = 
				EngToVocabMapper.convertNodeIdsToTerms(eng, relatedTerms, 
					getTSecCtx());
			
			if (impls == null)
				throw new TeamsException(5, 
					"ComponentMsg262145", 
					"Could not retrieve info. about all related terms!");
		}
		catch(TeamsException exp)
		{
			throw exp;
		}
		finally
		{
			releaseEngine(eng);
		}
		
		return (impls);
	}

	/**
	 * Collects the child node ids from a fresh read of the node and resolves them in one mapper
	 * call. A node with no children leaves the result null, and a failed lookup of any child
	 * throws instead of returning a partial array.
	 */
	public TermImpl[] retrieveChildren() throws TeamsException
	{
		TermImpl[]		impls;
		
		impls = null;
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
					   
		try
		{
			VocabNode vnode = eng.retrieveNodeAndChild
													( getNodeData().getNodeId() );
			VocabChild[] children = vnode.getVocabChild();
			int[] child_nodes = null;
			
			if (children != null && children.length > 0)
			{
				child_nodes = new int[children.length];
				for(int i=0; i<children.length; i++)
					child_nodes[i] = children[i].getNodeID();
			
				impls =
					EngToVocabMapper.convertNodeIdsToTerms(eng, child_nodes, 
						getTSecCtx());
			
				if (impls == null)
					throw new TeamsException(5, 
						"ComponentMsg262146", 
						"Could not retrieve info. about all children.");
			}
		}
		catch(TeamsException exp)
		{
			throw exp;
		}
		finally
		{
			releaseEngine(eng);
		}
	
		return (impls);
	}

	/**
	 * A parent id of 0 is taken to mean no parent, and null is returned. Otherwise the parent is
	 * built as a plain EngTermImpl via convertNodeIdToTerm, even when that parent is a root.
	 */
	public TermImpl retrieveParent() throws TeamsException
	{
		EngTermImpl	impl;
		
		impl = null;
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
					   
		try
		{
			VocabNode vnode = eng.retrieveNodeAndChild
													(getNodeData().getNodeId());
			int parent_node = vnode.getParentNodeID();
			
			if (parent_node != 0)
			{
				impl =
					EngToVocabMapper.convertNodeIdToTerm(eng, parent_node, getTSecCtx());
			
				if (impl == null)
					throw new TeamsException(5, 
						"ComponentMsg262147", 
						"Unable to retrieve info. about Parent!");
			}
		}
		catch(TeamsException exp)
		{
			throw exp;
		}
		finally
		{
			releaseEngine(eng);
		}

		return (impl);
	}
	
	/**
	 * Looks up the node whose path is this term's first path segment and wraps it as an
	 * EngRootTermImpl with this term's security context. A missing root is reported as a
	 * TeamsException rather than as null.
	 */
	public RootTermImpl retrieveRootTerm() throws TeamsException
	{
		String rootTermName = getRootTermName();
		EngRootTermImpl impl = null;
		
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
		
		try
		{	
			NodeData ndata = 
				EngToVocabMapper.getNodeDataFromPath(eng, rootTermName);

			if (ndata == null)
			{
				throw new TeamsException(5, 
					"ComponentMsg262150", 
					"Thesaurus: " + rootTermName + " not found");	
			}
			
			impl = new EngRootTermImpl(ndata);
			impl.setTSecCtx(getTSecCtx());
		}
		catch(TeamsException exp)
		{
			throw exp;
		}
		finally
		{
			releaseEngine(eng);
		}
		
		return (impl);
	}

	/**
	 * Joins both arrays as Hashtable keys, which drops duplicates and loses order. It returns null
	 * when the union is no larger than the existing list, meaning nothing new would be added. For
	 * example, new {"a","b"} with existing {"b"} gives 2 keys against length 1, so both are
	 * returned; new {"b"} with existing {"b"} gives 1 against 1, so the result is null. A null
	 * element would make Hashtable.put throw NullPointerException.
	 */
	private String[] merge_synonyms(String[] new_synonyms, 
		String[] exist_synonyms)
	{
		Hashtable 	merged_syns  = new Hashtable();
		
		if (new_synonyms != null)
		{
			for(int i=0; i<new_synonyms.length; i++)
				merged_syns.put(new_synonyms[i], "");
		}
		
		if (exist_synonyms != null)
		{
			for(int i=0; i<exist_synonyms.length; i++)
				merged_syns.put(exist_synonyms[i], "");
		}
		
		String[] final_syns = null;
		// A null existing list always takes this branch, so with no existing synonyms even an
		// empty or null new array gives a non-null empty result.
		if (exist_synonyms == null || merged_syns.size() != exist_synonyms.length)
		{
			final_syns = new String[merged_syns.size()];
			Enumeration e = merged_syns.keys();
			int i=0; 
			while(e.hasMoreElements())
			{
				final_syns[i] = (String) e.nextElement();
				i++;
			}
		}
		return final_syns;
	}
	
	/**
	 * Reads the current synonyms first, under its own engine acquisition, and writes only when the
	 * merge reports a change. The write replaces the node's whole synonym list with the merged set
	 * and passes the related terms back unchanged.
	 */
	public void addSynonyms(String[] synonyms) throws TeamsException
	{	
		String[] exist_syns = retrieveSynonyms();
		String[] final_syns = merge_synonyms(synonyms, exist_syns);
		
		if (final_syns != null)
		{
			VocabEngine eng = 
				(VocabEngine) getEngine("evsara.vocab.VocabEngine");
					   
			try
			{
				// The updateNode() method requires scope notes, status and
				// order, which we don't have.
				// To get around this, retrieve the complete node info. 
				VocabNode vnode = eng.retrieveNodeAndChild
													( getNodeData().getNodeId() );
				
				int[] relatedTerms = vnode.getRelatedTermIDs();
				int err = eng.updateNode(0,	// parentID, but not needed
										getNodeData().getNodeId(), 
										0, // termID
										getNodeData().getTermName(), 
										vnode.getScopeNotes(),
										vnode.getStatus(),
										vnode.getOrder(),
										getTSecCtx().getUserId(),
										final_syns,
										relatedTerms);
										
				// The nonzero engine code is passed on, as text, in the exception's third
				// argument.
				if (err != 0)
					throw new TeamsException(5, null, 
						err + "");
			}
			catch(TeamsException exp)
			{
				throw exp;
			}
			finally
			{
				releaseEngine(eng);
			}
		}
	}
	
	/**
	 * Keys terms by path, so a term given twice, or one that is already related, is kept once.
	 * Existing terms are put second, so they replace a new term with the same path. Unlike
	 * merge_synonyms, this always returns an array, which is empty when both inputs are null or
	 * empty.
	 */
	private TermImpl[] merge_terms(TermImpl[] new_terms, 
		TermImpl[] exist_terms)
	{
		Hashtable 	merged_terms  = new Hashtable();
		
		if (new_terms != null)
		{
			for(int i=0; i<new_terms.length; i++)
				merged_terms.put(new_terms[i].getPath(), new_terms[i]);
		}
		
		if (exist_terms != null)
		{
			for(int i=0; i<exist_terms.length; i++)
				merged_terms.put(exist_terms[i].getPath(), exist_terms[i]);
		}
		
		TermImpl[] final_terms = new TermImpl[merged_terms.size()];
		Enumeration e = merged_terms.elements();
		int i=0;
		while(e.hasMoreElements())
		{
			final_terms[i] = (TermImpl) e.nextElement();
			i++;
		}

		return final_terms;
	}
	
	/**
	 * The whole related-term list is rewritten, so the existing related terms are fetched and
	 * merged in first. Each merged term must be an EngTermImpl because its node id is read through
	 * a cast, and an empty merged list sends no update.
	 */
	public void addRelatedTerms(TermImpl[] impls) throws TeamsException
	{
		TermImpl[]	exist_terms = retrieveRelatedTerms();
		TermImpl[]	final_terms = merge_terms(impls, exist_terms);
		
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
		
		try
		{
			int[] relatedTerms = null;
			if (final_terms != null && final_terms.length > 0)
			{	
				relatedTerms = new int[final_terms.length];
				for(int i=0; i<final_terms.length; i++)
				{
					EngTermImpl engimpl = (EngTermImpl) final_terms[i];
					relatedTerms[i] = 
											engimpl.getNodeData().getNodeId();
				}
		
				// Current node info. is fetched so scope notes, status and order survive the update.
				VocabNode vnode = eng.retrieveNodeAndChild
													( getNodeData().getNodeId() );
				
				// Synonyms are re-read because updateNode takes the full list; sending it back
				// keeps them as they were.
				String[] synonyms =
					eng.retrieveSynonymsForTerm(
										getNodeData().getNodeId(), 
										getNodeData().getTermName());
										
				int err = eng.updateNode(0,	// parentID, but not needed
										getNodeData().getNodeId(), 
										0, // termID
										getNodeData().getTermName(), 
										vnode.getScopeNotes(),
										vnode.getStatus(),
										vnode.getOrder(),
										getTSecCtx().getUserId(),
										synonyms,
										relatedTerms);
										
				if (err != 0)
					throw new TeamsException(5, null, 
						err + "");
			}
		}
		catch(TeamsException exp)
		{
			throw exp;
		}
		finally
		{
			releaseEngine(eng);
		}
	}

	public NodeData getNodeData()
	{
		return nodeData_;
	}
	
	public void lockThesaurus() throws TeamsException
	{
		// Locking applies to the whole thesaurus, found through the first segment of this term's
		// path.
		String rootTermName = getRootTermName();
		
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
		
		try
		{	
			NodeData ndata = 
				EngToVocabMapper.getNodeDataFromPath(eng, rootTermName);

			if (ndata == null)
			{
				throw new TeamsException(5, 
					"ComponentMsg262150", 
					"Thesaurus: " + rootTermName + " not found");	
			}
			
			eng.lockFacet(ndata.getNodeId(), getTSecCtx().getUserId());
		}
		finally
		{
			releaseEngine(eng);
		}
	}

	/**
	 * Mirrors lockThesaurus: it finds the root node by name and unlocks that facet for the current
	 * user.
	 */
	public void unlockThesaurus() throws TeamsException
	{
		String rootTermName = getRootTermName();
		
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
		
		try
		{	
			NodeData ndata = 
				EngToVocabMapper.getNodeDataFromPath(eng, rootTermName);

			if (ndata == null)
			{
				throw new TeamsException(5, 
					"ComponentMsg262150", 
					"Thesaurus: " + rootTermName + " not found");	
			}
			
			eng.unlockFacet(ndata.getNodeId(), getTSecCtx().getUserId());
		}
		finally
		{
			releaseEngine(eng);
		}
	}
	
	/**
	 * Hands creation to the factory instance from Loader, passing this term as the parent along
	 * with its security context.
	 */
	public TermImpl addChild(String name, String descr) throws TeamsException
	{
		EngVocabularyFactoryImpl	impl = 
			(EngVocabularyFactoryImpl)
			Loader.getImplInstance(EngVocabularyFactoryImpl.class);
			
		return impl.createTerm(this, name, descr, getTSecCtx());
	}
	
	public TermImpl addChild(String name, String descr, String[] synonyms, 
		TermImpl[] relatedTerms) throws TeamsException
	{
		EngVocabularyFactoryImpl	impl = 
			(EngVocabularyFactoryImpl)
			Loader.getImplInstance(EngVocabularyFactoryImpl.class);
			
		return impl.createTerm(this, name, descr, synonyms, relatedTerms,
			getTSecCtx());
	}
	
	/**
	 * Takes the text before the first ':' of the path, e.g. "Colors:a:b" gives "Colors"; a path with
	 * no ':' is returned whole.
	 */
	private String getRootTermName()
	{
		String path = nodeData_.getPath();
		int index = path.indexOf(':');
		
		if (index == -1)
			return path;
		
		return path.substring(0, index);
	}
	
	/**
	 * Counts children from a fresh engine read and gives 0 when the child array is null.
	 */
	public int numChildren() throws TeamsException
	{
		VocabEngine eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
					   
		try
		{
			VocabNode vnode =	
			eng.retrieveNodeAndChild(getNodeData().getNodeId());
			VocabChild[] children = vnode.getVocabChild();
			
			if (children == null)
				return 0;
			else
				return children.length;
		}
		finally
		{
			releaseEngine(eng);
		}
	}

	/**
	 * Changes only the cached NodeData, not the stored node; EngRootTermImpl.setName calls this
	 * and setNodeDataPath only after its engine updates succeed.
	 */
	protected void setNodeDataName(String strName) throws TeamsException
	{
		nodeData_.setTermName(strName);
	}
	
	protected void setNodeDataPath(String strPath) throws TeamsException
	{
		nodeData_.setPath(strPath);
	}

	/**
	 * Renames through updateNode, so parent, ids, scope notes, status, order, synonyms and related
	 * terms are re-read first and sent back with only the name replaced. updateNodePaths then
	 * rebuilds the stored paths. The cached name changes only after both calls return 0, so a
	 * failure leaves the local copy as it was.
	 */
	public void setName(String strName) throws TeamsException
	{
		VocabEngine	eng =
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
		
		try
		{
			VocabNode vnode = eng.retrieveNodeAndChild
												( getNodeData().getNodeId() );
				
			int[] relatedTerms = vnode.getRelatedTermIDs();
				
			String[] synonyms =
				eng.retrieveSynonymsForTerm(
												getNodeData().getNodeId(), 
												getNodeData().getTermName());
			
			int res = eng.updateNode( vnode.getParentNodeID(), 
												vnode.getNodeID(), 
												vnode.getTermID(), 
												strName, 
												vnode.getScopeNotes(), 
												vnode.getStatus(), 
												vnode.getOrder(), 
												getTSecCtx().getUserId(), 
												synonyms, 
												relatedTerms);
			
			if (res != 0)
				throw new TeamsException(5, null, res+"");
			
			res = eng.updateNodePaths(getNodeData().getNodeId());
			
			if (res != 0)
				throw new TeamsException(5, "Couldn't update the node's path", res + "");
			nodeData_.setTermName(strName);
		}
		finally
		{
			releaseEngine(eng);
		}
	}
}
