package evsara.prodmgmt.events;

import evsara.common.xdr.StatMsg;

/**
 * Status info event definition.
 */
public class StatInfoEvent extends StatMsg {

  /**
   * Pure status carrier. This is the type passed to the save, unlock and delete listener
   * callbacks.
   */
  public StatInfoEvent(String statStr_, int statNum_) {
    super(statStr_, statNum_);
  }

} // End of StatInfoEvent.java
