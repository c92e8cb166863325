/*
 * Asset that also holds child assets by name, alongside the categories it inherits from RuleAsset,
 * and can list all of them or only those whose scalar field equals a given value.
 */
package com.eldanex.rulesengine;

import java.util.ArrayList;
import java.util.HashMap;

public class RuleContainer extends RuleAsset
{
    // HashMap to hold rules assets
    private HashMap<String, RuleAsset> __ruleAssetMap;

    public RuleContainer(String id, String name)
    {
        super(id, name);
        __ruleAssetMap = new HashMap<String, RuleAsset>();
    }

    public RuleAsset getRuleAsset(String ruleAssetName)
    {
        return __ruleAssetMap.get(ruleAssetName);
    }

    public void addRuleAsset(String assetName, RuleAsset ruleAsset)
    {
        __ruleAssetMap.put(assetName, ruleAsset);
    }

    public ArrayList getAssets()
    {
        ArrayList list = new ArrayList();
        list.addAll(__ruleAssetMap.values());
        return list;
    }

    /**
     * An asset matches only when getScalarFieldValue finds a non-null value equal to value; a null
     * value matches nothing, and assets lacking the field are skipped.
     */
    public ArrayList getAssets(String fieldName, String value)
    {
        ArrayList list = new ArrayList();
        for (RuleAsset ruleAsset : __ruleAssetMap.values())
        {
            if (ruleAsset != null)
            {
                if (ruleAsset.getScalarFieldValue(fieldName) != null && ruleAsset.getScalarFieldValue(fieldName).equals(value))
                {
                    list.add(ruleAsset);
                }
            }
        }
        return list;
    }

}
