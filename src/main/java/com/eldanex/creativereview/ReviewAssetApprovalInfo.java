package com.eldanex.creativereview;

import java.io.Serializable;
import java.util.Date;

/**
 * Approval state of an asset, with the approving user and the approval date.
 */
@Deprecated
public class ReviewAssetApprovalInfo implements Serializable {

    /**
     * Serializable without a serialVersionUID, so changing the fields can break reading back
     * instances written before the change.
     */
    private Integer     id;
    private String      name;
    private String      approvalUser;
    /**
     * The Date is stored and returned as the same object, so a caller that changes it later also
     * changes this record.
     */
    private Date 		approvalDate;

    /**
     * Gets the Id for the state
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * Sets the Id for the state
     */
    public void setId(Integer statusId) {
        this.id = statusId;
    }

    /**
     * Gets the name for the state
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the name for the state
     */
    public void setName(String statusName) {
        this.name = statusName;
    }
    
	/**
	 * Gets the user of the approval
	 * 
	 * @return the approvalUser
	 */
	public String getApprovalUser() {
		return approvalUser;
	}

	/**
	 * @param approvalUser
	 *            the approvalUser to set
	 */
	public void setApprovalUser(String approvalUser) {
		this.approvalUser = approvalUser;
	}

	/**
	 * Get the date the asset was approved.
	 * 
	 * @return the approvalDate
	 */
	public Date getApprovalDate() {
		return approvalDate;
	}

	/**
	 * @param approvalDate
	 *            Sets the date asset was approved.
	 */
	public void setApprovalDate(Date approvalDate) {
		// The setter stores the reference it is given without copying it.
		this.approvalDate = approvalDate;

	}

}
