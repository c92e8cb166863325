/*
 * Mutable summary of one product instance: its id, name and status, four integer counts, the last
 * user id and the update date. The constructor assigns each value as given, and every field has a
 * plain getter and setter. ProductInstancesResult and Product hold arrays of these.
 */
package evsara.prodmgmt.prodcfg;

/**
 * 
 * Represents a Product Instance
 *
 */
public class ProductInstanceSummary {
	
	private int id;
	private String name;
	private String status;
	/**
	 * The four counts are independent ints. Nothing here checks that an assembled count stays
	 * within its total or that any count is non-negative, so any such relation depends on the
	 * caller.
	 */
	private int countTotal;
	private int countAssembled;
	private int countSearchTotal;
	private int countSearchAssembled;
	private String userId;
	/**
	 * The update date is a string stored as supplied; no date parsing or comparison happens in
	 * this class.
	 */
	private String updateDt;
	
	public ProductInstanceSummary (int id_, String name_, String status_, int countTotal_, 
			int countAssembled_, int countSearchTotal_, int countSearchAssembled_, String userId_, 
			String updateDt_) {
		
		id = id_;
		name = name_;
		status = status_;
		countTotal = countTotal_;
		countAssembled = countAssembled_;
		countSearchTotal = countSearchTotal_;
		countSearchAssembled = countSearchAssembled_;
		userId = userId_;
		updateDt = updateDt_;

	}

	public int getId() {
		return id;
	}

	public void setId(int id_) {
		this.id = id_;
	}

	public String getName() {
		return name;
	}

	public void setName(String name_) {
		this.name = name_;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status_) {
		this.status = status_;
	}

	public int getCountTotal() {
		return countTotal;
	}

	public void setCountTotal(int countTotal_) {
		this.countTotal = countTotal_;
	}

	public int getCountAssembled() {
		return countAssembled;
	}

	public void setCountAssembled(int countAssembled_) {
		this.countAssembled = countAssembled_;
	}
	
	public int getCountSearchTotal() {
		return countSearchTotal;
	}

	public void setCountSearchTotal(int countSearchTotal_) {
		this.countSearchTotal = countSearchTotal_;
	}

	public int getCountSearchAssembled() {
		return countSearchAssembled;
	}

	public void setCountSearchAssembled(int countSearchAssembled_) {
		this.countSearchAssembled = countSearchAssembled_;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId_) {
		this.userId = userId_;
	}

	
	public String getUpdateDt() {
		return updateDt;
	}

	public void setUpdateDt(String updateDt_) {
		this.updateDt = updateDt_;
	}	

}
