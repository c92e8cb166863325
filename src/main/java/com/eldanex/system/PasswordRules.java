/*
 * Serializable set of password policy values: length bounds, a disallow list, numeric placement,
 * complexity, history size and the change, reuse and maximum duration intervals. Each setter
 * stores its argument unchanged, with no range or null check. Each getter returns the stored value
 * except the numeric position getter, which returns the constant ANY. The disallow list is kept by
 * reference, so later changes the caller makes through that same list show here.
 */
package com.eldanex.system;

import java.io.Serializable;
import java.util.List;

public class PasswordRules implements Serializable {
	
	/**
	 * Numeric limits are Integer wrappers, so a rule that was never set reads back as null rather
	 * than zero, and callers that unbox them need a null check first.
	 */
	protected Integer _minLength ;
	protected Integer _maxLength ;
    protected List<String> _disallowList ;
    protected String _numericPosition ;
    /**
     * Unlike the Integer fields, this primitive flag defaults to false when never set.
     */
    protected boolean _isComplexPasswordEnabled ;
    protected Integer _passwordhistoryMaxCount ;
    protected Integer _daysBeforeNewPasswordCanBeChanged ;
    protected Integer _daysBeforeOldPasswordCanBeReused ;
    protected Integer _passwordMaxDuration ;
	
	public Integer getMinLength() {
		return _minLength;
	}
	public void setMinLength(Integer length) {
		_minLength = length;
	}
	public Integer getMaxLength() {
		return _maxLength;
	}
	public void setMaxLength(Integer length) {
		_maxLength = length;
	}
	public List<String> getDisallowList() {
		return _disallowList;
	}
	public void setDisallowList(List<String> list) {
		_disallowList = list;
	}
	public String getNumericPosition() {
		// The stored position is ignored; any position is always reported.
		return "any";
	}
	/**
	 * The given position is stored in the field, but no method here reads the field back.
	 */
	public void setNumericPosition(String position) {
		_numericPosition = position;
	}
	public boolean isComplexPasswordEnabled() {
		return _isComplexPasswordEnabled;
	}
	public void setComplexPasswordEnabled(boolean isComplexPasswordEnabled) {
		_isComplexPasswordEnabled = isComplexPasswordEnabled;
	}
	public Integer getPasswordhistoryMaxCount() {
		return _passwordhistoryMaxCount;
	}
	public void setPasswordhistoryMaxCount(Integer passwordhistoryMaxCount) {
		_passwordhistoryMaxCount = passwordhistoryMaxCount;
	}
	public Integer getDaysBeforeNewPasswordCanBeChanged() {
		return _daysBeforeNewPasswordCanBeChanged;
	}
	public void setDaysBeforeNewPasswordCanBeChanged(
			Integer daysBeforeNewPasswordCanBeChanged) {
		_daysBeforeNewPasswordCanBeChanged = daysBeforeNewPasswordCanBeChanged;
	}
	public Integer getDaysBeforeOldPasswordCanBeReused() {
		return _daysBeforeOldPasswordCanBeReused;
	}
	public void setDaysBeforeOldPasswordCanBeReused(
			Integer daysBeforeOldPasswordCanBeReused) {
		_daysBeforeOldPasswordCanBeReused = daysBeforeOldPasswordCanBeReused;
	}
	public Integer getPasswordMaxDuration() {
		return _passwordMaxDuration;
	}
	public void setPasswordMaxDuration(Integer passwordMaxDuration) {
		_passwordMaxDuration = passwordMaxDuration;
	}
	
	/**
	 * Equal to the literal that getNumericPosition returns, so comparing that result against ANY
	 * with equals always matches.
	 */
	public static final String ANY="any";
}
