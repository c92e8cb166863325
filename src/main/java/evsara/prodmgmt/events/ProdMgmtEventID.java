package evsara.prodmgmt.events;

/**
 * Product management event id set.
 */
public class ProdMgmtEventID {

  // Get All Products request
  public static final int E_GET_ALL_PRODUCTS = 983041;

  // Get Product detail request
  public static final int E_GET_PRODUCT_DETAIL = 983042;

  // Product Save request
  public static final int E_PRODUCT_SAVE = 983043;

  // Unlock Product request
  public static final int E_PRODUCT_UNLOCK = 983044;

  // Get details for all product instances
  public static final int E_GET_PRODUCT_INSTANCES = 983045;

  // Get all content types
  public static final int E_GET_CONTENT_TYPES = 983046;

  // Delete Product request
  public static final int E_DELETE_PRODUCT = 983047;

  // Get All Build Lists request
  public static final int E_GET_ALL_BUILD_LIST = 1048577;

  // Create a Search Result Set
  public static final int E_CREATE_SEARCH_RESULT_SET = 1048582;

  // Save Build List request
  public static final int E_SAVE_BUILD_LIST = 1048578;

  // Get Build List detail request
  public static final int E_GET_BUILD_LIST = 1048579;

  // Unlock Build List request
  public static final int E_UNLOCK_BUILD_LIST = 1048580;

  // Delete Build List request
  public static final int E_DELETE_BUILD_LIST = 1048581;

  // Lock Build List request
  public static final int E_LOCK_BUILD_LIST = 1048583;

  // Save - Done - Build List request
  public static final int E_SAVE_BUILD_LIST_DONE = 1048596;

  // Do Not Save, logout or exit on Build List
  public static final int E_RESET_EXIT_FLAGS = 1048597;

  // Assemble Requests
  public static final int E_ASSEMBLE_PRODUCT = 1114113;
  /**
   * Continues the assembly range at 0x110002 through 0x110005.
   */
  public static final int E_SCHED_ASSEMBLE_PRODUCT = 1114114;
  public static final int E_ASYNC_EXPORT_EXPORT_LIST = 1114115;
  public static final int E_SYNC_EXPORT_EXPORT_LIST = 1114116;
  public static final int E_SCHED_EXPORT_EXPORT_LIST = 1114117;

} // End of ProdMgmtEventID.java
