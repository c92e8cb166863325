/*
 * Describes one bulk edit: the asset ids to change plus separate sections for metadata,
 * categories, links and link types. Metadata values are grouped by section kind in a map. The link
 * and link-type sections each carry an edit mode from EditSection and the ids or links to remove
 * or append.
 */
package com.eldanex.asset;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.Link;
import com.eldanex.links.LinkIdentifier;

import java.util.List;
import java.util.Map;

public class BulkEditDataSet extends EditDataSet {
	
	public enum METADATA_SECTION_ID {
		METADATA_APPEND_SECTION, METADATA_MISC_EDIT_SECTION,
		METADATA_EMPTY_SECTION
	};

	/**
	 * Each section kind maps to its own list of values; the map stays null until set.
	 */
	private Map<METADATA_SECTION_ID, List<Object>> metadata;

	private List<AssetIdentifier> assetIdentifierList = null;
	
	private CategorySection categories;
	
	private LinkSection links;
	
	private LinkTypeSection linkTypes;
	
	public BulkEditDataSet()
	{
		super();
	}

	
	public Map<METADATA_SECTION_ID, List<Object>> getMetadata() {
		return metadata;
	}

	public void setMetadata(Map<METADATA_SECTION_ID, List<Object>> metadata) {
		this.metadata = metadata;
	}
	
	public List<AssetIdentifier> getAssetIdentifierList() {
		return assetIdentifierList;
	}

	public void setAssetIdentifierList(
			List<AssetIdentifier> assetIdentifierList) {
		this.assetIdentifierList = assetIdentifierList;
	}
	
	public CategorySection getCategories() {
		return categories;
	}

	public void setCategories(CategorySection categories) {
		this.categories = categories;
	}

	public LinkSection getLinks() {
		return links;
	}

	public void setLinks(LinkSection links) {
		this.links = links;
	}

	public LinkTypeSection getLinkTypes() {
		return linkTypes;
	}

	public void setLinkTypes(LinkTypeSection linkTypes) {
		this.linkTypes = linkTypes;
	}

	
	public static class LinkSection extends EditSection {
		
		
		private LinkIdentifier[] linksToBeRemoved;
		
		private Link[] linksToBeAppended;
		
		public LinkSection(){
		}
		
		/**
		 * Sets only the links to remove and leaves the append array null.
		 */
		public LinkSection(EDIT_MODE editMode, LinkIdentifier[] linksToBeRemoved) {
			super(editMode);
			this.linksToBeRemoved = linksToBeRemoved;
		}
		
		/**
		 * Sets only the links to append and leaves the removal array null. With no setters, a
		 * section built this way holds either removals or appends, never both.
		 */
		public LinkSection(EDIT_MODE editMode, Link[] linksToBeAppended) {
			super(editMode);
			this.linksToBeAppended = linksToBeAppended;
		}
		
		public LinkIdentifier[] getLinksToBeRemoved() {
			return linksToBeRemoved;
		}
		
		public Link[] getLinksToBeAppended() {
			return linksToBeAppended;
		}
	}
	
	/**
	 * Holds link type ids to remove under an edit mode. Unlike LinkSection it also has a setter,
	 * so the ids can be filled in after construction.
	 */
	public static class LinkTypeSection extends EditSection {
		
		private TeamsIdentifier[] linkTypesToBeRemoved;
		
		public LinkTypeSection(){
		}
		
		public LinkTypeSection(EDIT_MODE editMode,
				TeamsIdentifier[] linkTypesToBeRemoved) {
			super(editMode);
			this.linkTypesToBeRemoved = linkTypesToBeRemoved;
		}
		
		public TeamsIdentifier[] getLinkTypesToBeRemoved() {
			return linkTypesToBeRemoved;
		}	
		
		public void setLinkTypesToBeRemoved(
				TeamsIdentifier[] linkTypesToBeRemoved) {
			this.linkTypesToBeRemoved = linkTypesToBeRemoved;
		}	
	}
	
}
