/*
 * Selects by recent access, narrowed to one RecentAccessObjectType; the type has no default and
 * stays null until set.
 */
package com.eldanex.asset.selection;

import com.eldanex.recent.RecentAccessConstants;

public class RecentAccessSelectionContext extends SelectionContext {

	private RecentAccessConstants.RecentAccessObjectType type;

	public RecentAccessConstants.RecentAccessObjectType getType() {
		return type;
	}

	public void setType(RecentAccessConstants.RecentAccessObjectType type) {
		this.type = type;
	}

	
}
