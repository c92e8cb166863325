package com.privoza.meta;

/**
 * The EditType interface is the base for all editing types.
 * Editing types represent the way an element can be edited. 
 * Editing types are associated with a model object and a specification
 * of the displayed data in a user interface application.
 *
 * @deprecated
 */
@Deprecated
public interface EditType {
  
    // Edit type string constants.
  public static final String SIMPLE = "SIMPLE";
  /**
   * These names are plain string keys. Callers compare them by value, so renaming one changes
   * behaviour wherever it is stored or compared.
   */
  public static final String COMBO = "COMBO";
  public static final String COMBO_NOTNULL = "COMBO_NOTNULL";
  public static final String TEXTAREA = "TEXTAREA";
  public static final String DATE = "DATE";

   
  
}
