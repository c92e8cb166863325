/*
 * Wraps a HashMap from TeamsIdentifier to an associated object and offers put, lookup, membership
 * and bulk accessors. The map-taking constructor copies its argument, but getTeamsIdSet and
 * getAssociatedObjects return live views, and asMap returns the backing map itself, so changes
 * made through them alter this object.
 */
package com.eldanex.entity;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps a TeamsIdentifier to some object associated with it.
 */
public class TeamsIdMap<T> implements Serializable {

	protected HashMap<TeamsIdentifier, T> _idToObjectMap;

	public TeamsIdMap() {
		_idToObjectMap = new HashMap<TeamsIdentifier, T>();
	}

	/**
	 * With load factor 1, the table holds at least size entries before it resizes.
	 */
	public TeamsIdMap(int size) {
		_idToObjectMap = new HashMap<TeamsIdentifier, T>(size, 1);
	}

	public TeamsIdMap(Map<TeamsIdentifier, T> idToObjectMap) {
		// A null map gives an empty instance; otherwise the entries are copied, so later changes
		// to the argument are not seen here.
		if (idToObjectMap != null)
			_idToObjectMap = new HashMap<TeamsIdentifier, T>(idToObjectMap);
		else
			_idToObjectMap = new HashMap<TeamsIdentifier, T>();
	}

	public void putTeamsIdAndAssociatedObject(TeamsIdentifier id, T assocObj) {
		_idToObjectMap.put(id, assocObj);
	}

	public T getAssociatedObjectForTeamsId(TeamsIdentifier id) {
		return _idToObjectMap.get(id);
	}

	public boolean containsTeamsId(TeamsIdentifier id) {
		return _idToObjectMap.containsKey(id);
	}

	public Set<TeamsIdentifier> getTeamsIdSet() {
		return _idToObjectMap.keySet();
	}

	public Collection<T> getAssociatedObjects() {
		return _idToObjectMap.values();
	}

	public int size() {
		return _idToObjectMap.size();
	}

	/**
	 * Sizing the array to size() lets toArray fill it in place.
	 */
	public TeamsIdentifier[] getTeamsIds() {
		return getTeamsIdSet().toArray(new TeamsIdentifier[size()]);
	}

	public boolean isEmpty() {
		return _idToObjectMap.isEmpty();
	}

	public Map<TeamsIdentifier, T> asMap() {
		return _idToObjectMap;
	}

	public void clear() {
		_idToObjectMap.clear();
	}

}
