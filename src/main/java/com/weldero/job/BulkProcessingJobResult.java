/*
 * Collects the outcome of a bulk run over Job objects: an int result code, an optional aggregate
 * exception, lists of successful, ignored and failed jobs, a failed-job-to-exception map and one
 * result Job. Each collection getter creates an empty collection the first time it finds none, so
 * callers can add to what it returns. The failed list and the aggregate exception fall back to
 * data held in the exception map. The single-item setters replace the whole collection instead of
 * appending to it.
 */
package com.weldero.job;

import com.eldanex.xml.jaxb.ExceptionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

public class BulkProcessingJobResult
        implements Serializable
{
    /**
     * isSuccessful is true only for 0, so partial success (1) reads as unsuccessful, as failure
     * (2) does; codes are plain ints and any other value is stored as given.
     */
    public static final int RESULT_SUCCESSFUL = 0;
    public static final int RESULT_PARTIAL_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;

    /**
     * Starts at 0, so a result built with the no-argument constructor reports success until a code
     * is set.
     */
    private int _resultCode = 0;
    private Exception _exception;

    private Map<Job, Exception> _objectToExceptionMap;
    private List<Job> _successfulObjectList;
    private List<Job> _ignoredObjectList;
    private List<Job> _failedObjectList;

    private Job _resultObject;

    public BulkProcessingJobResult()
    {

    }

    public BulkProcessingJobResult(int resultCode)
    {
        this.setResultCode(resultCode);
    }

    public boolean isSuccessful()
    {
        return (this._resultCode == RESULT_SUCCESSFUL);
    }

    public int getResultCode()
    {
        return this._resultCode;
    }

    public void setResultCode(int code)
    {
        this._resultCode = code;
    }

    @XmlJavaTypeAdapter(ExceptionAdapter.class)
    public Exception getAggregateException()
    {
        Exception e = _exception;

        // Example: with no exception set and one map entry, that entry's exception is returned;
        // with two or more entries, or none, the result stays null.
        if (e == null && this._objectToExceptionMap != null && this._objectToExceptionMap.size() == 1)
        {
            e = this._objectToExceptionMap.values().iterator().next();
        }
        return e;
    }

    public void setAggregateException(
            Exception exception)
    {
        this._exception = exception;
    }

    public List<Job> getSuccessfulObjects()
    {
        if(this._successfulObjectList == null)
        {
            this.setSuccessfulObjects(new ArrayList<Job>());
        }
        return this._successfulObjectList;
    }

    public void setSuccessfulObjects(
            List<Job> successful)
    {
        this._successfulObjectList = successful;
    }

    public List<Job> getFailedObjects()
    {
        // The list is built from the map's keys only on the first call while it is null; after
        // that it is cached, so jobs put into the map later do not appear in it.
        if(this._failedObjectList == null)
        {
            if (this._objectToExceptionMap != null)
            {
                this.setFailedObjects(new ArrayList<Job>(this._objectToExceptionMap.keySet()));
            }
            else
            {
                this.setFailedObjects(new ArrayList<Job>());
            }
        }
        return _failedObjectList;
    }

    public void setFailedObjects(
            List<Job> failed)
    {
        this._failedObjectList = failed;
    }

    public void setFailedObject(
            Job failed)
    {
        // Drops any earlier failed list and leaves the exception map untouched.
        this._failedObjectList = new ArrayList<Job>(1);
        this._failedObjectList.add(failed);
    }

    public List<Job> getIgnoredObjects()
    {
        if(this._ignoredObjectList == null)
        {
            this.setIgnoredObjects(new ArrayList<Job>());
        }
        return _ignoredObjectList;
    }

    public void setIgnoredObjects(
            List<Job> ignored)
    {
        this._ignoredObjectList = ignored;
    }

    public void setIgnoredObject(
            Job ignored)
    {
        this._ignoredObjectList = new ArrayList<Job>(1);
        this._ignoredObjectList.add(ignored);
    }

    public HashMap<Job, Exception> getFailedObjectToExceptionMap()
    {
        if(this._objectToExceptionMap == null)
        {
            this.setFailedObjectToExceptionMap(new HashMap<Job, Exception>());
        }
        // The cast requires any map given to setFailedObjectToExceptionMap to be a HashMap;
        // another Map type throws ClassCastException here.
        return (HashMap<Job, Exception>)_objectToExceptionMap;
    }

    public void setFailedObjectToExceptionMap(
            Map<Job, Exception> map)
    {
        this._objectToExceptionMap = map;
    }

    public void setFailedObjectAndException(
            Job obj,
            Exception e)
    {
        // Replaces the whole map, so earlier failed entries are lost.
        this._objectToExceptionMap = new HashMap<Job, Exception>(1);
        this._objectToExceptionMap.put(obj, e);
    }

    public Job getResultObject()
    {
        return this._resultObject;
    }

    public void setResultObject(
            Job resultObj)
    {
        this._resultObject = resultObj;
    }
}
