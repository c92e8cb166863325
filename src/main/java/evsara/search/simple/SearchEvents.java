/*
 * Holds the integer ids of search requests as public constants, so senders and listeners match on
 * the same numbers. The values start at 1900545 and do not repeat, but they are not listed in
 * numeric order, and 1900556 to 1900559 are not used here.
 */
package evsara.search.simple;

/**
 * This class identifies the TEAMS Events related
 * to the Search ELDANEX component.  All event ids *MUST* be unique
 * throughout TEAMS.
 *
 *
 *
 */
public class SearchEvents
{
  public static final int GET_SEARCH_SCOPES_E = 1900545;
  public static final int RUN_SEARCH_E = 1900546;
  public static final int GET_MODELS_E = 1900547;
  public static final int GET_MODEL_COLUMNS_E = 1900548;
  public static final int GET_COLUMN_VALUES_E = 1900549;
  public static final int SAVE_SEARCH_E = 1900550;
  public static final int RECALL_SAVED_SEARCH_E = 1900551;
  public static final int DELETE_SAVED_SEARCH_E = 1900552;
  /**
   * Its value comes after PASS_THRU_SEARCH_E's, so check a new id against the whole list.
   */
  public static final int UPDATE_SAVED_SEARCH_E = 1900562;
  public static final int EXECUTE_SAVED_SEARCH_E = 1900553;
  public static final int LIST_SAVED_SEARCHES_E = 1900554;
  public static final int REQ_STATE_E = 1900555;
  public static final int GET_COLUMN_VALS_ARR_E = 1900560;
  public static final int PASS_THRU_SEARCH_E = 1900561;
  public static final int SEARCH_GET_LOCK_E = 1900563;
  public static final int SEARCH_RELEASE_LOCK_E = 1900564;
  public static final int SEARCH_GET_OPS_E = 1900565;
  public static final int SEARCH_GET_ALL_OPS_E = 1900566;
  public static final int GET_ASSET_HISTORY_E = 1900567;

}
