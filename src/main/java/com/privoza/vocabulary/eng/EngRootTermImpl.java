/*
 * Renames a root term through updateFacet, passing its current description, and then rebuilds the
 * stored paths with updateNodePaths. A nonzero result from either call becomes a TeamsException,
 * and the engine is released in finally whatever happens.
 */
package com.privoza.vocabulary.eng;

import com.privoza.vocabulary.RootTermImpl;

import evsara.common.common.TeamsException;
import evsara.vocab.NodeData;
import evsara.vocab.VocabEngine;

class EngRootTermImpl extends EngTermImpl
	implements	RootTermImpl
{
	public EngRootTermImpl(NodeData nodeData)
	{
		super(nodeData);
	}
	
	public void setName(String strName) throws TeamsException
	{
		VocabEngine	eng = 
			(VocabEngine) getEngine("evsara.vocab.VocabEngine");
		
		try
		{
			int res = eng.updateFacet(getNodeData().getNodeId(), 
							strName, getDescription(), getTSecCtx().getUserId());
				
			if (res != 0)
				throw new TeamsException(5, null, 
					res + "");
					
			res = eng.updateNodePaths(getNodeData().getNodeId());
			
			if (res != 0)
				throw new TeamsException(5, 
				"Couldn't update the node's path", res + "");
				
			// A root's path is just its name, so both cached fields take the new name, and only
			// once both engine calls have returned 0.
			setNodeDataName(strName);
			setNodeDataPath(strName);
		}
		finally
		{
			releaseEngine(eng);
		}
	}
};
