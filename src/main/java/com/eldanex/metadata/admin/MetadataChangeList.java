package com.eldanex.metadata.admin;

import java.util.List;

/** List of "MetadataChangeElement" objects
 */
public class MetadataChangeList {
	/**
	 * Stays null after the no-argument constructor, so getElements() can return null, not just an
	 * empty array.
	 */
	private MetadataChangeElement[] _elements = null;
	
	public MetadataChangeList() {
	}

	
	/**
	 * @param elements
	 */
	public MetadataChangeList(MetadataChangeElement[] elements) {
		// The caller's array is kept by reference, not copied. Later changes to it show up through
		// this list.
		_elements = elements;
	}

	
	/**
	 * @param list
	 */
	public MetadataChangeList(List<MetadataChangeElement> list) {
		setElementList(list);
	}

	/**
	 * @return the elements
	 */
	public MetadataChangeElement[] getElements() {
		return _elements;
	}

	/**
	 * @param elements the elements to set
	 */
	public void setElements(MetadataChangeElement[] elements) {
		_elements = elements;
	}


	/**
	 * A null list leaves the current elements untouched. An empty list produces a zero-length
	 * array.
	 */
	public void setElementList(List<MetadataChangeElement> list) {
		if (list != null) {
			_elements = new MetadataChangeElement[list.size()];
			// toArray fills and returns the presized array when it is large enough. The
			// reassignment keeps whichever array it returns.
			_elements = list.toArray(_elements);
		}
	}
}
