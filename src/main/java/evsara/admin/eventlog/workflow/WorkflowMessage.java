/*
 * Holds one event-log message in one of three shapes, chosen by constructor: a project state
 * transition with from and to states, time, host, user and XML text; a project task with due date,
 * task name and state id; or a non-project event with context and component ids, time, host, user
 * and message text. Fields that a constructor does not take stay null or zero, and
 * isWorkflowOriented tells the two project shapes from the third. Lists of affected assets and
 * sets are attached afterwards through the setters.
 */
package evsara.admin.eventlog.workflow;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.util.List;

public class WorkflowMessage {
    private String _projectId;
    private TeamsIdentifier _eventId;
    private String _fromState, _toState, _host_name, _user_id, _xmlMsg;
    /**
     * Stays 0 for messages built by the task constructor, which takes no time.
     */
    private long _time_in_seconds = 0;
    private String _dueDate, _taskName;
    private int _stateId = 0;
    /**
     * Set true by both project constructors and false by the non-project one.
     */
    private boolean _isWorkflowOriented = false;
    private int _eventCtx = 0, _compId = 0;
    /**
     * No constructor sets either list, so both stay null until the matching setter runs; the
     * getters return the stored list itself.
     */
    private List<AssetIdentifier> _affectedAssets;
    private List<TeamsNumberIdentifier> _affectedSets;

    public WorkflowMessage(final String projectId, final TeamsIdentifier eventId,
					final String fromState, final String toState, final long time,
					final String hostName, final String userId, final String xmlMsg) {
	this._projectId = projectId;
	this._eventId = eventId;
	this._fromState = fromState;
	this._toState = toState;
	this._time_in_seconds = time;
	this._host_name = hostName;
	this._user_id = userId;
	this._xmlMsg = xmlMsg;
	this._isWorkflowOriented = true;
    }

    /**
     * In the task shape, time stays 0 and host, user, XML text and the from and to states stay
     * null.
     */
    public WorkflowMessage (final String projectId, final TeamsIdentifier eventId,
					final String dueDate, final String taskName,
					final int stateId) {
        this._projectId = projectId;
        this._eventId = eventId;
        this._dueDate = dueDate;
        this._taskName = taskName;
        this._stateId = stateId;
        this._isWorkflowOriented = true;
    }

    // event messages for non-projects
    public WorkflowMessage (final TeamsIdentifier evtId, final int ctxId, final int compId, final long time,
					final String hostName, final String userId,
					final String appMsg) {
	// In this shape, project id, states, due date and task name stay null and state id stays 0;
	// the XML message field carries the application message text.
	this._eventId = evtId;
        this._eventCtx = ctxId;
        this._compId = compId;
        this._time_in_seconds = time;
        this._host_name = hostName;
        this._user_id = userId;
        this._xmlMsg = appMsg;
        this._isWorkflowOriented = false;
    }

    public String getProjectId () {
        return _projectId;
    }

    public TeamsIdentifier getEventId () {
        return _eventId;
    }

    public String getHostName () {
        return _host_name;
    }

    public String getUserId () {
        return _user_id;
    }

    public long getTime () {
        return _time_in_seconds;
    }

    public String getXmlMsg () {
        return _xmlMsg;
    }

    public boolean isWorkflowOriented () {
        return _isWorkflowOriented;
    }

    public int getEventContext () {
        return _eventCtx;
    }

    public int getComponentId () {
        return _compId;
    }

    public String getFromState () {
        return _fromState;
    }

    public String getToState () {
        return _toState;
    }

    public String getDueDate () {
        return _dueDate;
    }

    public String getTaskName () {
        return _taskName;
    }

    public int getStateId () {
        return _stateId;
    }

    public List<AssetIdentifier> getAffectedAssets() {
		return _affectedAssets;
	}

    public void setAffectedAssets(final List<AssetIdentifier> affectedAssets) {
		this._affectedAssets = affectedAssets;
	}
    
    public List<TeamsNumberIdentifier> getAffectedSets() {
		return _affectedSets;
	}

    public void setAffectedSets(final List<TeamsNumberIdentifier> affectedSets) {
		this._affectedSets = affectedSets;
	}

}
