/*
 * Serializable pairing of a TeamsIdentifier with an editable flag; the flag is false until
 * setEditable is called.
 */
package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class ModelEditPermission implements Serializable
{
    public TeamsIdentifier getId() {
        return _id;
    }

    public void setId(TeamsIdentifier id) {
        this._id = id;
    }

    public boolean isEditable() {
        return _editable;
    }

    public void setEditable(boolean editable) {
        this._editable = editable;
    }

    private TeamsIdentifier _id;
    private boolean _editable;
    
}
