package evsara.search.simple;

/**
 * This class is used to store data that is transfered
 * between modules when the connect document data is 
 * requested.
 *
 */

public class IDConnectData {
  int[]  ids;

  /**
   * Constructor that takes an array of document ids
   *
   * @param ids_ an int array of document ids
   */

  public IDConnectData(int[] ids_) {
    // The caller's array is stored by reference, so later changes to it by the caller show through
    // getIds.
    ids = ids_;

  }

  /**
   * getIds returns an int array of document ids
   * @return int[]    an array of document ids.
   */

  public int[] getIds() {
    // Returns the stored array itself, not a copy; it may be null if the constructor was given
    // null.
    return ids;
  }

}
