/*
 * Describes a named move from one state ID to another, flagged either normal (to the next state)
 * or alternate.
 */
package com.privoza.workflow;

public interface StateTransition {
  public String getFromStateID();

  public String getToStateID();

  public boolean isNormal();

  public String getTransitionName();

  public void setFromStateID(String fromStateID);

  public void setToStateID(String toStateID);

  public void setNormal(boolean normal);

  public void setTransitionName(String transitionName);
}
