package evsara.uoi.engine;

import java.io.Serializable;

import evsara.common.common.Columnizable;
import evsara.common.common.Comparer;
import evsara.common.common.DateComparer;

/**
 * This is the Shortcut class. This holds the shortcut membership
 * parameters.
 */
public class Shortcut implements Columnizable, Serializable  {
	
	/**
	 * Must match the number of indexes handled in getObject and setObject, 0 through 4.
	 */
	public static final int NO_COLUMNS = 5;
	String id;
	String name;
	String model;
	String createdBy;
	String createDate;
	String updateDate;
	/**
	 * Permissions start off false until set explicitly.
	 */
	boolean canDelete = false;
	boolean canEdit = false;
	
	public Shortcut(String id_, String name_, String model_, String creaBy, String cDate, String uDate) {
		id = id_;
		name = name_;
		model = model_;
		createdBy = creaBy;
		createDate = cDate;
		updateDate = uDate;
	}
	
	public Shortcut() {
	}
	
    /**
     * Get number of columns to display for this object. 
     */
	public int getNoOfColumns() {
		return NO_COLUMNS;
	}
	
    /**
     * Get object column value. 
     */
	public Object getObject(int no) {
		if (no == 0)
			return name;
		if (no == 1)
			return model;
		if (no == 2)
			return createdBy;
		if (no == 3)
			return createDate;
		if (no == 4)
			return updateDate;

		// Any index outside 0 to 4 yields this text instead of throwing.
		return "Unknown";	
	}
	
    /**
     * Set object column value. 
     */
	public void setObject(Object obj, int no) {
		if (no == 0)
			name = (String) obj;
		if (no == 1)
			model = (String) obj;
		if (no == 2)
			createdBy = (String) obj;
		if (no == 3)
			createDate = (String) obj;
		if (no == 4)
			updateDate = (String) obj;
	}
	
    /**
     * Get object comparer for the column values. 
     */
	public Comparer getObjectComparer(int colNo) {
		// Only the two date columns get a comparer; null is returned for the others.
		if (colNo == 3 || colNo == 4)			
			return new DateComparer();
		else
			return null;
	}
	
	
	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the model.
	 */
	public String getModel() {
		return model;
	}
	/**
	 * @param model The model to set.
	 */
	public void setModel(String model) {
		this.model = model;
	}
	/**
	 * @return Returns the created by.
	 */
	public String getCreatedBy() {
		return createdBy;
	}
	/**
	 * @param creator The created by to set.
	 */
	public void setCreatedBy(String creator) {
		this.createdBy = creator;
	}
	/**
	 * @return Returns the create date.
	 */
	public String getCreateDate() {
		return createDate;
	}
	/**
	 * @param dt The add create date to set.
	 */
	public void setCreateDate(String dt) {
		this.createDate = dt;
	}
	/**
	 * @return Returns the update date.
	 */
	public String getUpdateDate() {
		return updateDate;
	}
	/**
	 * @param dt The update date to set.
	 */
	public void setUpdateDate(String dt) {
		this.updateDate = dt;
	}
	/**
	 * @return Returns the canDelete.
	 */
	public boolean isCanDelete() {
		return canDelete;
	}
	/**
	 * @param canDelete The canDelete to set.
	 */
	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}
	/**
	 * @return Returns the canEdit.
	 */
	public boolean isCanEdit() {
		return canEdit;
	}
	/**
	 * @param canEdit The canEdit to set.
	 */
	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}
}
