/*
 * Describes a folder selection by its identifier, with optional container child sort criteria;
 * paging, exclusions and child-type filtering come from SelectionContext.
 */
package com.eldanex.asset.selection;

import com.eldanex.container.ContainerChildSortCriteria;
import com.eldanex.entity.TeamsIdentifier;

import java.util.List;

	/**
	 * Class for passing the context of a Folder (Drive) item into the Selection Service.
	 *
	 */
	public class FolderSelectionContext extends SelectionContext {
		
		private TeamsIdentifier folderId = null;
		/**
		 * Stays null unless set; the setter keeps the caller's list by reference.
		 */
		private List<ContainerChildSortCriteria> sortCriteria = null;
	
		public TeamsIdentifier getFolderId() {
			return folderId;
		}

		public void setFolderId(TeamsIdentifier folderId) {
			this.folderId = folderId;
		}
		
		public List<ContainerChildSortCriteria> getSortCriteria() {
			return sortCriteria;
		}

		public void setSortCriteria(List<ContainerChildSortCriteria> sortCriteria) {
			this.sortCriteria = sortCriteria;
		}

	}
