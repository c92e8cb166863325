package com.eldanex.entity;

/**
 * Indicates that entity has an id that can be identified by teams.
 */
public interface TeamsIdentifiable {

	/**
	 * Return id that can be identified by teams
	 * @return teams ID
	 */
	public TeamsIdentifier getId();
}
