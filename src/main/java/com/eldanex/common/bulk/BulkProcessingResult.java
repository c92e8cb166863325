/*
 * Holds the outcome of a bulk operation: an int result code, an optional aggregate exception,
 * lists of successful, ignored and failed items, a map from failed item to its exception, and one
 * result object. The list and map getters create and store an empty container on first read, so
 * callers can add to what they get back. The failed list, if never set, is copied from the map's
 * keys on first read, so failures added to the map later do not appear in it. The aggregate
 * exception falls back to the map's only exception when exactly one item failed.
 */
package com.eldanex.common.bulk;

import com.eldanex.asset.BulkAssetResult;
import com.eldanex.xml.jaxb.ExceptionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Puts BulkAssetResult into the JAXB binding context, so that subclass can be marshalled where
 * this type is declared.
 */
@XmlSeeAlso(value=BulkAssetResult.class)
public class BulkProcessingResult<ResultType> implements Serializable
{
    /**
     * Result codes; isSuccessful is true only for RESULT_SUCCESSFUL, and setResultCode does not
     * check that a code is one of these three.
     */
    public static final int RESULT_SUCCESSFUL = 0;
    public static final int RESULT_PARTIAL_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;

    private int _resultCode;

    private Exception _exception;

    private Map<ResultType, Exception> _objectToExceptionMap;

    private List<ResultType> _successfulObjectList;
    private List<ResultType> _ignoredObjectList;
    private List<ResultType> _failedObjectList;
    private ResultType _resultObject;

    /**
     * A new result counts as successful until a caller sets another code.
     */
    public BulkProcessingResult ()
    {
        _resultCode = RESULT_SUCCESSFUL;
    }

    public BulkProcessingResult (int resultCode)
    {
        setResultCode(resultCode);
    }

    public boolean isSuccessful()
    {
        boolean successful = true;
        if (_resultCode != RESULT_SUCCESSFUL)
        {
            successful = false;
        }
        return successful;
    }

    public int getResultCode()
    {
        return _resultCode;
    }

    public void setResultCode(int code)
    {
        _resultCode = code;
    }

    /**
     * An explicitly set exception always wins; otherwise a map with exactly one entry yields that
     * entry's exception. With no exception set, a map of zero or two failures gives null.
     */
    @XmlJavaTypeAdapter(ExceptionAdapter.class)
    public Exception getAggregateException()
    {
        // If there is no specific single exception
        // then count the number of entries in the map.
        // If it is only 1 then return it.
        Exception exception = _exception;
        if (exception == null)
        {
            if (_objectToExceptionMap != null && (_objectToExceptionMap.size() == 1))
            {
                exception = _objectToExceptionMap.values().iterator().next();
            }
        }
        return exception;
    }

    public void setAggregateException(Exception exception)
    {
        _exception = exception;
    }

    public List<ResultType> getSuccessfulObjects()
    {
        if (_successfulObjectList == null)
            setSuccessfulObjects(new ArrayList<ResultType>());
        return _successfulObjectList;
    }

    public void setSuccessfulObjects(List successful)
    {
        this._successfulObjectList = successful;
    }

    /**
     * The copy is taken once and stored, so with the map holding A and B, the first call returns
     * [A, B]; putting C into the map afterwards leaves this list at [A, B].
     */
    public List<ResultType> getFailedObjects()
    {
        if (_failedObjectList == null)
        {
            if (_objectToExceptionMap != null)
            {
                List<ResultType> failed = new ArrayList(_objectToExceptionMap.keySet());
                setFailedObjects(failed);
            }
            else
            {
                setFailedObjects(new ArrayList<ResultType>());
            }
        }
        return _failedObjectList;
    }

    public void setFailedObjects(List<ResultType> failed)
    {
        this._failedObjectList = failed;
    }

    /**
     * Replaces any existing failed list with a new one-item list rather than appending to it.
     */
    public void setFailedObject(ResultType failed)
    {
        _failedObjectList = new ArrayList<ResultType>(1);
        _failedObjectList.add(failed);
    }

    public List<ResultType> getIgnoredObjects()
    {
        if (_ignoredObjectList == null)
            setIgnoredObjects(new ArrayList<ResultType>());
        return _ignoredObjectList;
    }

    public void setIgnoredObjects(List<ResultType> ignored)
    {
        this._ignoredObjectList = ignored;
    }

    /**
     * Like setFailedObject, this discards earlier ignored items instead of adding to them.
     */
    public void setIgnoredObject(ResultType ignored)
    {
        _ignoredObjectList = new ArrayList<ResultType>(1);
        _ignoredObjectList.add(ignored);
    }

    /**
     * The stored map is cast to HashMap, so anything passed to setFailedObjectToExceptionMap must
     * be a HashMap or this getter throws ClassCastException.
     */
    public HashMap<ResultType, Exception> getFailedObjectToExceptionMap()
    {
        if (_objectToExceptionMap == null)
            setFailedObjectToExceptionMap(new HashMap<ResultType, Exception>());
        return (HashMap<ResultType, Exception>)_objectToExceptionMap;
    }

    public void setFailedObjectToExceptionMap(Map<ResultType, Exception> map)
    {
        _objectToExceptionMap = map;
    }

    /**
     * Replaces the whole map, dropping any failures recorded before, so getAggregateException then
     * returns e unless an explicit exception was set.
     */
    public void setFailedObjectAndException(ResultType obj, Exception e)
    {
        _objectToExceptionMap = new HashMap<ResultType, Exception>(1);
        _objectToExceptionMap.put(obj, e);
    }
    
    public ResultType getResultObject()
    {
    	return _resultObject;
    }
    public void setResultObject(ResultType resultObj)
    {
    	_resultObject = resultObj;
    }
}
