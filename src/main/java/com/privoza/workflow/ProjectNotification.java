package com.privoza.workflow;

public interface ProjectNotification {
  /**
   * Group values are bit flags that can be combined with a bitwise OR.
   */
  public final static int NOTIFY_GROUP_NONE = 0;
  public final static int NOTIFY_GROUP_OWNERS = 1;
  public final static int NOTIFY_GROUP_AFFECTED = 2;
  public final static int NOTIFY_GROUP_ALL = 4;
  /**
   * Equals 3 (1 | 2).
   */
  public final static int NOTIFY_GROUP_OWNERS_AND_AFFECTED = 
      NOTIFY_GROUP_OWNERS | NOTIFY_GROUP_AFFECTED;

  /**
   * Does this notification have an "All" participants group?
   *
   * @return true if the all group exists for this notification
   */
  public boolean isAllNotifiable();

  /**
   * Does this notification have an "Affected" group?
   *
   * @return true if an Affected group exists for this notification
   */
  public boolean isAffectedNotifiable();

  /**
   * Does this notification have an "Owner" group?
   *
   * @return true if an Owner group exists for this notification
   */
  public boolean isOwnerNotifiable();

  public String getEventID();

  public String getContextID();

  public String getPublicationKey();

  public String getComponentID();

  public String getMessage();

  /**
   * The result may combine several NOTIFY_GROUP flags, so test it with a bitwise AND and not with
   * equality.
   */
  public int getNotifyGroup();

  /**
   * Sets the notified group of this notification.
   *
   * @param notifyValue represents the notified parties for this event
   */
  public void setNotifyGroup(int notifyValue);
}
