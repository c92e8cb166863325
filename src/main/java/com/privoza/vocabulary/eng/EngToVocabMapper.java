/*
 * Turns VocabEngine node lookups into term objects. Each lookup goes through retrieveTreeNodeInfo,
 * by id or by path, and a nonzero status number is treated as not found, giving null. Found
 * NodeData is wrapped in an EngTermImpl or EngRootTermImpl along with the caller's security
 * context. The engine is passed in, and the caller gets and releases it.
 */
package com.privoza.vocabulary.eng;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.vocab.NodeData;
import evsara.vocab.VocabEngine;
import evsara.vocab.VocabResult;

public class EngToVocabMapper
{
	public EngToVocabMapper() { }
	
	/**
	 * Resolves the ids in order into an array of the same length. Null or empty input returns
	 * null, and a failed lookup returns null at once, dropping the entries already built, so
	 * callers read null as not all found.
	 */
	public static EngTermImpl[] convertNodeIdsToTerms(VocabEngine eng, 
		int[] nodeIds, TSecCtx sec_ctx) throws TeamsException
	{
		EngTermImpl[]  impls = null;
		if (nodeIds != null && nodeIds.length > 0)
		{
			impls = new EngTermImpl[nodeIds.length];
			for(int i=0; i<nodeIds.length; i++)
			{ 
				VocabResult result = 
					eng.retrieveTreeNodeInfo(nodeIds[i]);
				
				if (result.getStatMsg().getStatNum() != 0)
					return null;
			
				NodeData	nodeData = (NodeData) result.getRecievedData();
				EngTermImpl	engTerm = new EngTermImpl(nodeData);
				
				// A node whose path has no ':' becomes an EngRootTermImpl, so a list that includes
				// a root hands back the root type for it.
				if (engTerm.isRootTerm())
				{
					EngRootTermImpl engRootTerm = 
						new EngRootTermImpl(nodeData);
					impls[i] = engRootTerm;		
				}
				else
					impls[i] = engTerm;
				
				impls[i].setTSecCtx(sec_ctx);
			}
		}

		return (impls);
	}

	public static EngTermImpl convertNodeIdToTerm(VocabEngine eng, int nodeId, 
		TSecCtx sec_ctx)  throws TeamsException
	{
		EngTermImpl	impl;
		NodeData ndata = getNodeDataFromNodeId(eng, nodeId);
		
		if (ndata != null)
		{
			impl = new EngTermImpl(ndata);
			impl.setTSecCtx(sec_ctx);
			
			return (impl);
		}
		else
			return null;
	}
	
	public static EngRootTermImpl convertNodeIdToRootTerm(VocabEngine eng, 
		int nodeId, 
			TSecCtx sec_ctx)  throws TeamsException
	{
		EngRootTermImpl	impl;
		NodeData ndata = getNodeDataFromNodeId(eng, nodeId);
		
		if (ndata != null)
		{
			impl = new EngRootTermImpl(ndata);
			impl.setTSecCtx(sec_ctx);
			
			return (impl);
		}
		else
			return null;
	}
	
	private static NodeData getNodeDataFromNodeId(VocabEngine eng, int nodeId)
		throws TeamsException
	{
		VocabResult result = 
			eng.retrieveTreeNodeInfo(nodeId);
			
		if (result.getStatMsg().getStatNum() != 0)
			return null;
		else
			return (NodeData) result.getRecievedData();					
	}
	
	public static NodeData getNodeDataFromPath(VocabEngine eng, String path) 
		throws TeamsException
	{
		VocabResult result = 
			eng.retrieveTreeNodeInfo(path);
			
		if (result.getStatMsg().getStatNum() != 0)
			return null;
		else
			return (NodeData) result.getRecievedData();					
	}
}
