/*
 * Carries one event-log message in one of two shapes, chosen by constructor. A comment message
 * holds asset, party, topic, body and participant list and is flagged by isComment. An application
 * event instead holds an event context and a component id. Both shapes share event id, time, host
 * name, user id and message text, and after construction resetEventId is the one method that
 * changes state.
 */
package evsara.admin.eventlog.asset;

public class SubscriptionMessage
{
    private String _assetId = null;
    private String _partyId = null;
    private String _topic = null;
    private String _commentBody = null;
    private String[] _participants = null;
    private int _eventId = 0;
    private long _time_in_seconds = 0;
    private String _host_name = null;
    private String _user_id = null;
    private String _xmlMsg = null;

    private String _dueDate = null;
    private String _taskName = null;
    private int _eventCtx = 0;
    private int _compId = 0;
    private boolean _isComment = false;
    
    /**
     * Comment form: sets every field except event context and component id, which stay 0, and is
     * the one path that makes isComment return true.
     */
    public SubscriptionMessage(String assetId, String partyId, String topic, 
    		String commentBody, String[] participants, int eventId, long time,
    		String hostName, String userId, String xmlMsg)
    {
        _assetId = assetId;
        _partyId = partyId;
        _topic = topic;
        _commentBody = commentBody;
        _participants = participants;
        _eventId = eventId;
        _time_in_seconds = time;
        _host_name = hostName;
        _user_id = userId;
        _xmlMsg = xmlMsg;
        
        _isComment = true;
    }

    /**
     * Application-event form: asset, party, topic, comment body and participants stay null, and
     * isComment stays false.
     */
    public SubscriptionMessage(int evtId, int ctxId, int compId, long time, String hostName, String userId, String appMsg)
    {
        _eventId = evtId;
        _eventCtx = ctxId;
        _compId = compId;
        _time_in_seconds = time;
        _host_name = hostName;
        _user_id = userId;
        _xmlMsg = appMsg;
    }


    public String getAssetId()
    {
        return _assetId;
    }

    public int getEventId()
    {
        return _eventId;
    }

    public String getHostName()
    {
        return _host_name;
    }

    public String getUserId()
    {
        return _user_id;
    }

    public long getTime()
    {
        return _time_in_seconds;
    }

    public String getXmlMsg()
    {
        return _xmlMsg;
    }

    public int getEventContext()
    {
        return _eventCtx;
    }
    
    public int getComponentId()
    {
        return _compId;
    }

    /**
     * Package-private; besides replacing the id it zeroes context and component, so later reads of
     * either return 0 whichever constructor built the message.
     */
    void resetEventId(int id)
    {
        _eventId = id;
        _eventCtx = 0;
        _compId = 0;
    }

    String getDueDate()
    {
        return _dueDate;
    }

    String getTaskName()
    {
        return _taskName;
    }

    public String getPartyID()
    {
    	return _partyId;
    }
    
    public String getComment()
    {
    	return _commentBody;
    }
    
    public String getTopic()
    {
    	return _topic;
    }
    
    /**
     * Returns the array passed to the constructor, not a copy, so element changes made through any
     * holder show up here.
     */
    public String[] getParticipants()
    {
    	return _participants;
    }
    
    public boolean isComment()
    {
    	return _isComment;
    }
}
