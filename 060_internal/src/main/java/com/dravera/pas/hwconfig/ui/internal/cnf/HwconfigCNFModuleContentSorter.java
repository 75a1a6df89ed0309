/*
 * Viewer sorter whose compare reports every pair as equal, so elements keep the order the content
 * provider gives.
 */
package com.dravera.pas.hwconfig.ui.internal.cnf;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class HwconfigCNFModuleContentSorter extends ViewerSorter
{
  public HwconfigCNFModuleContentSorter()
  {
  }

  @Override
  public int compare(Viewer viewer, Object e1, Object e2)
  {
    return 0;
  }
}
