package com.eldanex.creativereview;

import java.io.Serializable;

/**
 * Approval state with an id, a name and a lifecycle approval flag.
 */
@Deprecated
public class ReviewApprovalState implements Serializable {

    /**
     * Serializable without a serialVersionUID, so changing the fields can break reading back
     * instances written before the change.
     */
    private Integer id;
    private String name;
    /**
     * A primitive, so it defaults to false and can never be null, unlike id and name.
     */
    private boolean lifecycleApproved;

    /**
     * Gets the Id for the state
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the Id for the state
     */
    public void setId(Integer stateId) {
        this.id = stateId;
    }

    /**
     * Gets the name for the state
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name for the state
     */
    public void setName(String stateName) {
        this.name = stateName;
    }
    
    /**
     * Gets the lifecycleApproved
     */
	public boolean isLifecycleApproved() {
		return lifecycleApproved;
	}
	
	/**
     * Sets the lifecycleApproved
     */
	public void setLifecycleApproved(boolean lifecycleApproved) {
		this.lifecycleApproved = lifecycleApproved;
	}

}
