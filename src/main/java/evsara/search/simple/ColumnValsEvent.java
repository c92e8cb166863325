package evsara.search.simple;

import evsara.common.common.TeamsEvent;

/**
 * ColumnValsEvent used for passing results of column fill request back to 
 * requester.
 * 
 * TODO -- may want to add a flag/error state to this event
 * 
 */
public class ColumnValsEvent extends TeamsEvent {
	
	private ColumnVals[] colValsArr;
	
	/**
	 * No error state is carried, so an empty or null array is the only sign of a failed request.
	 */
	public ColumnValsEvent (Object src, int comp_id, ColumnVals[] newColVals) {
		super(src, comp_id);
		colValsArr = newColVals;
	}

	public ColumnVals[] getColValsArr() {
		return colValsArr;
	}

}
