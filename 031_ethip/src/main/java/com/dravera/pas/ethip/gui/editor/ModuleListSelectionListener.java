package com.dravera.pas.ethip.gui.editor;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.List;

/**
 * Selection listener for a module list. On selection it deselects the opposite list and
 * stores in the ethip gui elements whether the selected module is an array module.
 */
public class ModuleListSelectionListener implements SelectionListener {
  
  /** The _opposite list. */
  private List _oppositeList = null;
  
  /** The _ethip gui elements. */
  private EthipGUIElements _ethipGUIElements = null;

  /**
   * Instantiates a new module list selection listener.
   * 
   * @param oppositeList
   *          the opposite list
   * @param ethipGUIElements
   *          the ethip gui elements
   */
  public ModuleListSelectionListener(List oppositeList,
      EthipGUIElements ethipGUIElements) {
    super();
    this._oppositeList = oppositeList;
    this._ethipGUIElements = ethipGUIElements;
  }

  /* (non-Javadoc)
   * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.
   * SelectionEvent)
   */
  public void widgetDefaultSelected(SelectionEvent e) {
  }

  /* (non-Javadoc)
   * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.
   * SelectionEvent)
   */
  public void widgetSelected(SelectionEvent e) {
    // The opposite list is cleared first, so at most one of the two lists keeps a selection. This
    // happens even when the event source is not a List.
    _oppositeList.deselectAll();
    if (e.getSource() instanceof List) {
      List selectedList = (List) e.getSource();
      // With no selection (-1) the array type is left unchanged.
      if (selectedList.getSelectionIndex() != -1) {
        // check whether the selected module is an array module
        String selectedItem = selectedList
            .getItem(selectedList.getSelectionIndex());
        // Same rule as GUIUtilities.isArrayModule: a capital "A" anywhere in the name.
        if (selectedItem.contains("A")) {
          this._ethipGUIElements.setArrayContainerType(true);
        } else {
          this._ethipGUIElements.setArrayContainerType(false);
        }
      }
    }
    
  }

}
