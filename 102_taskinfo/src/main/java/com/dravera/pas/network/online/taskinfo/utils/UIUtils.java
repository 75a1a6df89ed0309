/*
 * Holds one shared table viewer in a static field so that background threads can ask the UI thread
 * to refresh it.
 */
package com.dravera.pas.network.online.taskinfo.utils;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Utils
 */
public class UIUtils
{
  public static TableViewer _tableViewer;
  
  public static void setTableViewer(TableViewer viewer)
  {
    _tableViewer = viewer;
  }
  
  public static void refresh()
  {
    if (_tableViewer != null)
    {

      // syncExec blocks the caller until the UI thread has run this. The field is read again and
      // disposal checked here because the viewer may be cleared or disposed in the meantime.
      Display.getDefault().syncExec(new Runnable() {
                                      @Override
                                      public void run()
                                      {
                                        TableViewer viewer = _tableViewer;
                                        if (viewer != null && !viewer.getControl().isDisposed())
                                        {
                                          viewer.refresh();
                                        }
                                      }
        
      });
    }
  }

}
