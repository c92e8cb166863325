/*
 * Pairs the model rules and the vocabulary rule for a property; either may be absent and then
 * reads back as null.
 */
package evsara.bulkedit.engine;

import java.io.Serializable;

public class PropertyRules implements Serializable
{
	private ModelRules							_modelRules;
	private VocabRule							_vocabRule;
		
	public PropertyRules(ModelRules mRules)
	{
		if (mRules!=null)
			_modelRules 				= mRules;
	}

	public PropertyRules()
	{
	}
		
	/**
	 * A null argument is ignored and the earlier rules stay, whereas setVocabRule accepts null.
	 */
	public void setModelRules(ModelRules mRules)
	{
		if (mRules!=null)
			_modelRules 				= mRules;
	}
	
	public void setVocabRule(VocabRule vRule)
	{
		_vocabRule	= vRule;
	}
	
	public ModelRules getModelRules()
	{
		return _modelRules;
	}
	
	public VocabRule getVocabRule()
	{
		return _vocabRule;
	}
	
	
}
