/*
 * Holds the criteria for one asset retrieve call in one of four modes: explicit ids, chosen
 * positions in a stored result set, a start/end range in a result set, or a search. Each setter
 * for mode-specific data also switches _criteriaMode to that mode, so the last such setter called
 * decides which data a reader should use. Fields for the other modes keep their values.
 * setResultSetId, setSearchMaxHits and setCriteriaMode set no mode data. The class is
 * serializable, a JAXB root element, and builds its string form by reflection.
 */
package com.eldanex.asset.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.Search;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * TEAMS public api 'crate' model for criteria to execute asset retrieve operation.
 */
@XmlRootElement(name = "RetrieveAssetsCriteria")
public class RetrieveAssetsCriteria implements Serializable
{
    ////////////////////////////////////////////////////////////////////////////////////
    // member data
    ////////////////////////////////////////////////////////////////////////////////////
    public static final int CRITERIA_MODE_ID = 0;
    /**
     * These are the values stored in _criteriaMode; a new instance starts at 0, CRITERIA_MODE_ID,
     * because int fields default to zero.
     */
    public static final int CRITERIA_MODE_RESULT_SET_POSITIONS = 1;
    public static final int CRITERIA_MODE_RESULT_SET_START_END_POS = 2;
    public static final int CRITERIA_MODE_SEARCH = 3;
    protected AssetIdentifier[] _assetIds;
    protected int _criteriaMode;
    /**
     * Used by both result-set modes; its setter leaves the mode unchanged.
     */
    protected TeamsNumberIdentifier _resultSetId;
    protected int[] _resultSetPositions;
    protected int _resultSetStartPos;
    protected int _resultSetEndPos;
    protected Search _search;
    /**
     * Boxed, so it can stay null when no limit is set.
     */
    protected Integer _searchMaxHits;

    ////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////
    public RetrieveAssetsCriteria()
    {
        // empty
    }

    public RetrieveAssetsCriteria(AssetIdentifier[] assetIds)
    {
        setAssetIds(assetIds);
    }

    /**
     * Wraps a single id through asAssetIdArray and selects id mode.
     */
    public RetrieveAssetsCriteria(AssetIdentifier assetId)
    {
        setAssetIds(assetId.asAssetIdArray());
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // getters / setters
    ////////////////////////////////////////////////////////////////////////////////////

    public AssetIdentifier[] getAssetIds()
    {
        return _assetIds;
    }

    public void setAssetIds(AssetIdentifier[] assetIds)
    {
        _assetIds = assetIds;
        _criteriaMode = CRITERIA_MODE_ID;
    }

    public int getCriteriaMode()
    {
        return _criteriaMode;
    }

    /**
     * Stores the value with no range check, so it can select a mode whose data was never set.
     */
    public void setCriteriaMode(int criteriaMode)
    {
        _criteriaMode = criteriaMode;
    }

    public TeamsNumberIdentifier getResultSetId()
    {
        return _resultSetId;
    }

    public void setResultSetId(TeamsNumberIdentifier resultSetId)
    {
        _resultSetId = resultSetId;
    }

    public Search getSearch()
    {
        return _search;
    }

    /**
     * Example: calling setSearch after setAssetIds moves the mode from 0 to 3 while keeping the
     * ids.
     */
    public void setSearch(Search search)
    {
        _search = search;
        _criteriaMode = CRITERIA_MODE_SEARCH;
    }

    public int[] getResultSetPositions()
    {
        return _resultSetPositions;
    }

    public void setResultSetPositions(int[] resultSetPositions)
    {
        _resultSetPositions = resultSetPositions;
        _criteriaMode = CRITERIA_MODE_RESULT_SET_POSITIONS;
    }

    public int getResultSetStartPosition()
    {
        return _resultSetStartPos;
    }

    /**
     * Setting either bound selects mode 2; the other bound keeps its old value, which is zero on a
     * new instance.
     */
    public void setResultSetStartPosition(int resultSetStartPos)
    {
        _resultSetStartPos = resultSetStartPos;
        _criteriaMode = CRITERIA_MODE_RESULT_SET_START_END_POS;
    }

    public int getResultSetEndPosition()
    {
        return _resultSetEndPos;
    }

    public void setResultSetEndPosition(int resultSetEndPos)
    {
        _resultSetEndPos = resultSetEndPos;
        _criteriaMode = CRITERIA_MODE_RESULT_SET_START_END_POS;
    }

    public Integer getSearchMaxHits()
    {
        return _searchMaxHits;
    }

    /**
     * Leaves the mode unchanged; setSearchInfo sets the limit together with the search and mode.
     */
    public void setSearchMaxHits(Integer searchMaxHits)
    {
        _searchMaxHits = searchMaxHits;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Misc setter Methods
    ////////////////////////////////////////////////////////////////////////////////////
    public void setResultSetInfo(TeamsNumberIdentifier resultSetId, int[] resultSetPositions)
    {
        // Sets the id, the positions and the mode in one call, so the mode matches the data given.
        _resultSetId = resultSetId;
        _resultSetPositions = resultSetPositions;
        _criteriaMode = CRITERIA_MODE_RESULT_SET_POSITIONS;
    }

    public void setResultSetInfo(TeamsNumberIdentifier resultSetId, int resultSetStartPos, int resultSetEndPos)
    {
        _resultSetId = resultSetId;
        _resultSetStartPos = resultSetStartPos;
        _resultSetEndPos = resultSetEndPos;
        _criteriaMode = CRITERIA_MODE_RESULT_SET_START_END_POS;
    }

    public void setSearchInfo(Search search, Integer maxHits)
    {
        _search = search;
        _searchMaxHits = maxHits;
        _criteriaMode = CRITERIA_MODE_SEARCH;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // to string
    ////////////////////////////////////////////////////////////////////////////////////  
    public String toString()
    {
        // Builds the string by reflection over the fields, so new fields appear in it without
        // changes here.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());

    }

}
