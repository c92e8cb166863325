package evsara.sets;

import evsara.common.common.Data;

/**
 * Both fields are null until set. The array is stored by reference, not copied.
 */
@Deprecated
public class SetData implements Data {
	private Set setInfo = null;
	private Element[] setElements = null;

	public SetData() {
	}

	public SetData(Set setInfo, Element[] element) {
		this.setInfo = setInfo;
		this.setElements = element;
	}
	/**
	 * @return Returns the setInfo.
	 */
	public Set getSetInfo() {
		return setInfo;
	}

	/**
	 * Sets the member
	 * 
	 * @param setInfo
	 *            The setInfo to set.
	 */
	public void setSetInfo(Set setInfo) {
		this.setInfo = setInfo;
	}

	/**
	 * @return Returns the setElements.
	 */
	public Element[] getSetElements() {
		return setElements;
	}

	/**
	 * Set the elements in this set.
	 * 
	 * @param setElements
	 *            The setElements to set.
	 */
	public void setSetElements(Element[] setElements) {
		this.setElements = setElements;
	}
}
