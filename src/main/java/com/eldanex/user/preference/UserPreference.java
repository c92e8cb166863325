/*
 * Serializable holder for one user preference's identifiers, name, description, sort position and
 * object-view flag, with plain getters and setters and no validation. Fields are protected, so
 * subclasses can read and write them directly, bypassing the setters.
 */
package com.eldanex.user.preference;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * UserPreference business object.
 */
public class UserPreference implements Serializable {

  protected TeamsIdentifier _prefId;
  protected TeamsIdentifier _prefGroupId;
  protected String _name;
  protected String _description;

  protected int _sortIndex;
  protected boolean _objectView;

  public UserPreference() {
  }

  /**
   * Sets only the id; the group id, name and description stay null, sortIndex is 0 and objectView
   * is false.
   */
  public UserPreference(final TeamsIdentifier prefId) {
    _prefId = prefId;
  }

  /**
   * Stores each argument as given; the identifier and String references are kept, not copied.
   */
  public UserPreference(final TeamsIdentifier prefId,
                        final TeamsIdentifier prefGroupId,
                        final String name,
                        final String description,
                        final int sortIndex,
                        final boolean objectView) {
    _prefId = prefId;
    _prefGroupId = prefGroupId;
    _name = name;
    _description = description;
    _sortIndex = sortIndex;
    _objectView = objectView;
  }


  public TeamsIdentifier getPrefId() {
    return _prefId;
  }

  public void setPrefId(final TeamsIdentifier prefId) {
    _prefId = prefId;
  }

  public TeamsIdentifier getPrefGroupId() {
    return _prefGroupId;
  }

  public void setPrefGroupId(final TeamsIdentifier prefGroupId) {
    _prefGroupId = prefGroupId;
  }

  public String getName() {
    return _name;
  }

  public void setName(final String name) {
    _name = name;
  }

  public String getDescription() {
    return _description;
  }

  public void setDescription(final String description) {
    _description = description;
  }

  public int getSortIndex() {
    return _sortIndex;
  }

  public void setSortIndex(final int sortIndex) {
    _sortIndex = sortIndex;
  }

  public boolean isObjectView() {
    return _objectView;
  }

  public void setObjectView(final boolean objectView) {
    _objectView = objectView;
  }

}
