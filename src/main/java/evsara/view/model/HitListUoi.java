/*
 * Pairs a UoiMetaFields object with a hit list record number and a selected flag. Ids, model ids
 * and field values are read through that object's common fields and value hash, and deletion is
 * marked by writing its content state.
 */
package evsara.view.model;

import java.io.Serializable;

import evsara.uoi.engine.UoiMetaCommonFields;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaValue;
import evsara.uoi.engine.UoiMetaValueHash;

public class HitListUoi implements Serializable {

	private UoiMetaFields uoiMetaFieldsObj = null;
	private int hitListRecordNum;
	private boolean selected = false;
	
	
	/**
	 * getUoiId, getModelId, getValue, setDeleted, isNotAvailable and isDeleted all dereference
	 * uoiObj, so it must be non-null for them.
	 */
	public HitListUoi(UoiMetaFields uoiObj, int recNum, boolean selected) {
		uoiMetaFieldsObj = uoiObj;
		setHitListRecordNum(recNum);
		this.selected = selected;
	}
	

	public int getHitListRecordNum() {
		return hitListRecordNum;
	}

	public void setHitListRecordNum(int newNum) {
		hitListRecordNum = newNum;
	}

	public UoiMetaFields getUoiMetaFieldsObj() {
		return uoiMetaFieldsObj;
	}

	public String getUoiId() {
		return getUoiMetaFieldsObj().getCommonFields().getUoiId();
	}

	public int getModelId() {
		return uoiMetaFieldsObj.getCommonFields().getModelId();
	}
	
	public boolean getSelected() {
		return this.selected;
	}


	/**
	 * Looks fld up in the value hash and returns its toString. A missing hash and a missing key
	 * both give an empty string, so an absent value reads like a blank one.
	 */
	public String getValue(Integer fld) {

		// Get the MetaValueHash
		UoiMetaValueHash hash = uoiMetaFieldsObj.getMetaValueHash();
		if (hash == null)
			return "";

		// Get the MetaValue from the MetaValueHash
		UoiMetaValue value = (UoiMetaValue)hash.get(fld);
		if (value == null)
			return "";

		// return String value
		return value.toString();
	}

	/**
	 * Writes the literal DELETED to the content state, or an empty string to clear it.
	 */
	public void setDeleted(boolean delete) {

		UoiMetaCommonFields flds = uoiMetaFieldsObj.getCommonFields();

		if (delete)
			flds.setContentState("DELETED");
		else
			flds.setContentState("");
	}
	
	public boolean isNotAvailable() {
		return uoiMetaFieldsObj.isNotAvailable();
	}
	
	public boolean isDeleted() {
		return uoiMetaFieldsObj.isDeleted();
	}

}
