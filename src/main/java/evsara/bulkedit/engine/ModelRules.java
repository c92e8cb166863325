/*
 * Collects the scalar and table rules to apply for one model id; callers add rules one at a time
 * and read them back as arrays in insertion order.
 */
package evsara.bulkedit.engine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelRules implements Serializable
{
	private int			_modelId;
	
	private List<ScalarRule>	_scalarRules	= new ArrayList<ScalarRule>();
	private List<TableRule>		_tabularRules	= new ArrayList<TableRule>();
	
	public ModelRules(int modelId)
	{
		_modelId		= modelId;
	}
	
	public int getModelId()
	{
		return _modelId;
	}
	
	/**
	 * True only when neither list holds a rule.
	 */
	public boolean isEmpty()
	{
		return (_scalarRules.isEmpty() && _tabularRules.isEmpty());
	}
	
	public void addScalarRule(ScalarRule sRule)
	{
		_scalarRules.add(sRule);
	}
	/**
	 * Returns a new array each call, so changing it leaves the stored list unchanged.
	 */
	public ScalarRule[] getScalarRules()
	{
		return (ScalarRule[]) _scalarRules.toArray(new ScalarRule[_scalarRules.size()]);
	}
	
	public void addTableRule(TableRule tRule)
	{
		_tabularRules.add(tRule);
	}
	public TableRule[] getTableRules()
	{
		return (TableRule[]) _tabularRules.toArray(new TableRule[_tabularRules.size()]);
	}
	
	
}
