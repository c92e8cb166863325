package evsara.search.simple;

import java.awt.List;
import java.util.Vector;

/**
 * This is a customized AWT List widget, which allows to associate a string
 * ID with each list item in addition to the data.
 */

public class NodeList extends List {
  
  /**
   * Ids are kept in the same order as the list items, so index i here matches row i of the list.
   * Only addItemId keeps the two in step; items added or removed any other way shift the pairing.
   */
  private Vector idVector = new Vector(1, 1);
  
  /**
   * Constructor
   */
  
  public NodeList() {
    // two visible rows
    super(2);
  }
  
  /**
   * Adds an item and its id at the same time
   *
   * @param item the item text
   * @param id the item id
   */
  
  public void addItemId(String item, String id) {
    super.addItem(item);
    
    // new String(id) throws NullPointerException on a null id, and that happens after the item has
    // already been added, which leaves the list one item longer than idVector.
    idVector.addElement(new String(id));
  }
  
  /**
   * Returns an array of selected ids
   *
   * @return an array of selected item ids
   */
  
  public String[] getSelectedIndexesIds() {
    int[] selectedItemsIndexes = super.getSelectedIndexes();
    String[] selectedItemsIds = new String[selectedItemsIndexes.length];
    for (int i = 0; i < selectedItemsIndexes.length; ++i) {
      // Each selected row index is used directly as an index into idVector, which relies on the
      // pairing kept by addItemId.
      selectedItemsIds[i] = (String) idVector.elementAt
        (selectedItemsIndexes[i]);
    }
    return selectedItemsIds;
  }
}
