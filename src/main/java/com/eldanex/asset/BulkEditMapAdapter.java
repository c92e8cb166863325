/*
 * Converts a bulk result whose objects are lists of ids into an XML-friendly form built from plain
 * strings, and back again. Marshalling flattens every id list into one string list and turns each
 * entry of the failed-object exception map into a group of id strings plus the exception message.
 * Unmarshalling rebuilds ids from those strings and puts all ids of a category into a single list.
 * It recreates each exception as a plain Exception that carries only the saved message.
 */
package com.eldanex.asset;

import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.entity.TeamsIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/*
 * Converts a bulk processing result to and from a form built of string ids for XML binding.
 */
public class BulkEditMapAdapter extends XmlAdapter<BulkEditMapAdapter.BulkProcessingResultModified, BulkProcessingResult<List<TeamsIdentifier>>> {
	/**
	 * XML-side form of the bulk result, with every id held as its string.
	 */
	public static class BulkProcessingResultModified {
		private int _resultCode = 0;
		private List<AssetIdToExceptionMaps> _objectToExceptionMap;
		private List<String> _successfulObjectList;
		private List<String> _failedObjectList;
		private List<String> _ignoredObjectList;
		
		public int getResultCode() {
			return _resultCode;
		}
		public void setResultCode(int resultCode) {
			_resultCode = resultCode;
		}
		public List<AssetIdToExceptionMaps> getObjectToExceptionMap() {
			return _objectToExceptionMap;
		}
		public void setObjectToExceptionMap(
				List<AssetIdToExceptionMaps> objectToExceptionList) {
			_objectToExceptionMap = objectToExceptionList;
		}
		public List<String> get_successfulObjectList() {
			return _successfulObjectList;
		}
		public List<String> getSuccessfulObjectList() {
			return _successfulObjectList;
		}
		public void setSuccessfulObjectList(List<String> successfulObjectList) {
			_successfulObjectList = successfulObjectList;
		}
		public List<String> getFailedObjectList() {
			return _failedObjectList;
		}
		public void setFailedObjectList(List<String> failedObjectList) {
			_failedObjectList = failedObjectList;
		}
		public List<String> getIgnoredObjectList() {
			return _ignoredObjectList;
		}
		public void setIgnoredObjectList(List<String> ignoredObjectList) {
			_ignoredObjectList = ignoredObjectList;
		}
	}
	
	/*
	 * A group of asset ids together with the message of the exception they failed with.
	 */
	public static class AssetIdToExceptionMaps {
		private List<String> assetIds;
		private String exception;
		public List<String> getAssetIds() {
			return assetIds;
		}
		/**
		 * Fills the id list from identifiers by taking each one's string form, replacing any
		 * previous list.
		 */
		public void setAssetIdsAsTeamId(List<TeamsIdentifier> assetIds) {
			this.assetIds = new ArrayList<String>();
			for (TeamsIdentifier teamsId : assetIds) {
				this.assetIds.add(teamsId.asString());
			}
		}
		public void setAssetIds(List<String> assetIds) {
			this.assetIds = assetIds;
		}
		public String getException() {
			return exception;
		}
		public void setException(String exception) {
			this.exception = exception;
		}
	}
	@Override
	public
	BulkProcessingResult<List<TeamsIdentifier>> unmarshal(BulkProcessingResultModified v) throws Exception {
		BulkProcessingResult<List<TeamsIdentifier>> idMap = null;
		if(v != null){
			idMap =new BulkProcessingResult<List<TeamsIdentifier>>();

			idMap.setFailedObjects(convertStringListToTeamsId(v.getFailedObjectList()));
			idMap.setSuccessfulObjects(convertStringListToTeamsId(v.get_successfulObjectList()));
			// The converter always returns exactly one group, which is empty when the XML had
			// none, so get(0) takes that group as the single ignored object.
			idMap.setIgnoredObject(convertStringListToTeamsId(v.getIgnoredObjectList()).get(0));
			// When the XML has no exception groups, the exception map is left unset on the result.
			if(v.getObjectToExceptionMap() != null)
			{
				Map<List<TeamsIdentifier>, Exception> fieldIdValueMap = new HashMap<List<TeamsIdentifier>, Exception>();
				for (AssetIdToExceptionMaps entry : v.getObjectToExceptionMap())
				{
					List<TeamsIdentifier> teamsIdsList = new ArrayList<TeamsIdentifier>();
					for (String teamsId : entry.getAssetIds()) {
						teamsIdsList.add(new TeamsIdentifier(teamsId));
					}
					// Each group's rebuilt id list becomes a map key.
					fieldIdValueMap.put(teamsIdsList, new Exception(entry.getException()));
				}
				idMap.setFailedObjectToExceptionMap(fieldIdValueMap);
			}
		}
		return idMap;
	}

	@Override
	public
	BulkProcessingResultModified marshal(BulkProcessingResult<List<TeamsIdentifier>> v) throws Exception {
		BulkProcessingResultModified map = null;
		if(v != null){
			map = new BulkProcessingResultModified();
			
			map.setSuccessfulObjectList(convertTeamsIdToString(v.getSuccessfulObjects()));
			map.setFailedObjectList(convertTeamsIdToString(v.getFailedObjects()));
			map.setIgnoredObjectList(convertTeamsIdToString(v.getIgnoredObjects()));
			// A null or empty map writes no groups, so the XML form keeps a null group list.
			if(v.getFailedObjectToExceptionMap() != null && v.getFailedObjectToExceptionMap().isEmpty() == false)
			{
				List<AssetIdToExceptionMaps> assetIdToExceptionMap = new ArrayList<AssetIdToExceptionMaps>();
				for (Map.Entry<List<TeamsIdentifier>, Exception> e : v.getFailedObjectToExceptionMap().entrySet()) {
					AssetIdToExceptionMaps assetIdExcMap = new AssetIdToExceptionMaps();
					assetIdExcMap.setAssetIdsAsTeamId(e.getKey());
					// Only the message is saved, so the exception's type and stack trace are lost.
					assetIdExcMap.setException(e.getValue().getMessage());
					assetIdToExceptionMap.add(assetIdExcMap);
				}
				map.setObjectToExceptionMap(assetIdToExceptionMap);
			}
		}
		return map;
	}

	 /**
	  * Flattens the id groups, in order, into one list of strings; null gives an empty list.
	  * Example: [[a], [b, c]] becomes [a, b, c].
	  */
	 private List<String> convertTeamsIdToString(List<List<TeamsIdentifier>> teamsIds) {
		  List<String> stringIds = new ArrayList<String>();
		  if (teamsIds == null) {
				return stringIds;
			}
		  for ( List<TeamsIdentifier> teamsId : teamsIds) {
			  for (TeamsIdentifier id : teamsId) {
				  stringIds.add(id.asString());
			  }
		  }
		  return stringIds;
	 }
	 
	 /**
	  * Always returns a list with exactly one inner list holding every id, empty for null input.
	  * Example: [a, b, c] becomes [[a, b, c]], so the grouping of a marshalled result is not
	  * restored.
	  */
	 private List<List<TeamsIdentifier>> convertStringListToTeamsId(List<String> teamsIds) {
		  List<List<TeamsIdentifier>> stringIds = new ArrayList<List<TeamsIdentifier>>();
		  stringIds.add(new ArrayList<TeamsIdentifier>());
		  if (teamsIds == null) {
				return stringIds;
			}
		  for ( String teamsId : teamsIds) {
			  stringIds.get(0).add(new TeamsIdentifier(teamsId));
		  }
		  return stringIds;
	 }
}
