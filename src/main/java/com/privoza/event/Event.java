/*
 * Immutable record of one logged event, carried on top of EventObject. It holds who caused it,
 * where and when, plus the publication key, message, target object and extra name/value data.
 */
package com.privoza.event;

import java.util.EventObject;

import evsara.common.common.NameValue;

@Deprecated
public class Event extends EventObject {

    private String _userId = null;
    private String _host = null;
    /**
     * Stays 0 only if the caller passes 0; the value is taken as given.
     */
    private long _timeStamp = 0;
    private String _pubKey = null;
    private String _staticMsg = null;
    private String _objName = null;
    private int _objType = 0;
    private String _objId = null;
    private NameValue[] _nameValues = null;

    public Event(Object src, String userId, String host, long timeStamp,
            String pubKey, String staticMsg, String objName, int objType,
            String objId, NameValue[] nameValues) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(src);
        _userId = userId;
        _host = host;
        _timeStamp = timeStamp;
        _pubKey = pubKey;
        _staticMsg = staticMsg;
        _objName = objName;
        _objType = objType;
        _objId = objId;
        _nameValues = nameValues;
    }

    public String getUserId() {
        return _userId;
    }

    public String getHost() {
        return _host;
    }

    public long getTimeStamp() {
        return _timeStamp;
    }

    public String getPublicationKey() {
        return _pubKey;
    }

    public String getAppMsg() {
        return _staticMsg;
    }

    public String getObjectName() {
        return _objName;
    }

    public int getObjectType() {
        return _objType;
    }

    public String getObjectId() {
        return _objId;
    }

    /**
     * Returns an array of Name/Value pairs containing information about this
     * event.
     * @return an array of Name/Value pairs.
     */
    public NameValue[] getNameValues() {
        // Returns the same array passed to the constructor, which may be null.
        return _nameValues;
    }
}
