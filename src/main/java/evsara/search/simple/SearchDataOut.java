package evsara.search.simple;

import evsara.common.xdr.StatMsg;

/**
 * This class is used to store search criteria information and
 * status message that is returned by the search actions.
 */

public class SearchDataOut {
  /**
   * Both values are stored as given; either may be null, and the getters return them unchanged.
   */
  private StatMsg stat;
  private Srch srchcrit;

  /**
   * Constructor that takes a status message and a srch object
   *
   * @param stat_ Status message from a search action.
   * @param srchcrit_ a srch object with expanded nodes.
   */

  public SearchDataOut(StatMsg stat_, Srch srchcrit_) {
    stat = stat_;
    // Per the constructor docs, this srch holds the criteria with nodes already expanded, so it
    // may differ from the criteria that were passed to the action.
    srchcrit = srchcrit_;

  }

  /**
   * getSrch return srch object
   * @return Srch    a srch object
   */

  public Srch getSrch() {
    return srchcrit;
  }


  /**
   * getStat return status msg that was returned from invocation of action
   * @return StatMsg    search action status.
   */
  public StatMsg getStat() {
    return stat;
  }
}
