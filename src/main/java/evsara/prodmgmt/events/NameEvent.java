package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;

/**
 * Event carrying a name (for example a saved search or a user name) from a panel to an engine.
 * The description stays null unless the sender supplies one.
 */
public class NameEvent extends TeamsEvent {

  private String name;
  private String description;

  public NameEvent(Object src_, int compId_, String name_) {
    // The name is stored as given, so a null name is kept and later returned by getName.
    super(src_, compId_);
    this.name = name_;
  }

  public String getName() {
    return this.name;
  }

  public String getDescription() {
    return this.description;
  }

} // End of NameEvent.java
