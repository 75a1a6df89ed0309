/*
 * Switches off property-sheet sorting: sort leaves entries in the order given, and every pair of
 * categories compares equal.
 */
package com.dravera.pas.ethip.gui.propertiesSheet;

import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

public class EthipPropertiesSorter extends PropertySheetSorter
{

  @Override
  public void sort(IPropertySheetEntry[] entries)
  {
    // entries keep their original order
  }

  @Override
  public int compareCategories(String categoryA, String categoryB)
  {
    return 0;
  }
}
