package com.dravera.pas.network.online.impact.report;

import com.dravera.pas.platform.online.logic.projectsync.DeviceStatus;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * This class is used to sort the columns of the table viewer.
 * 
 */
public class ImpactReportColumnSorter extends ViewerSorter
{
   /**
    * The column index in the table viewer.
    */
   private int _col;
   
   /**
    * Create a column sorter with the specified column index.
    * 
    * @param column The column index in the table viewer.
    */
   public ImpactReportColumnSorter(int column) {
      super();
      _col = column;
   }

   /**
    * Compare two table viewer rows so that we can sort them.
    * 
    * {@inheritDoc} 
    */
   public int compare (Viewer viewer, Object e1, Object e2) {
      // Rows must be DeviceStatus objects. Rows are compared by the text the column's label
      // provider shows, so the status column sorts by its message, not its icon.
      int rc = 0;
      DeviceStatus ds1 = (DeviceStatus)e1;
      DeviceStatus ds2 = (DeviceStatus)e2;
      // Determine which column and do the appropriate sort.
      ILabelProvider lp = null;
      switch (_col) {
      case AbstractImpactReport.COL_DEVICE:
         lp = new DeviceNameLabelProvider();
         break;

      case AbstractImpactReport.COL_DEVICE_STATUS:
         lp = new DeviceStatusLabelProvider();
         break;

      // An unknown column key leaves the order unchanged.
      default:
         return 0;
      }

      Assert.isNotNull(lp);

      // If descending order, flip the direction
      if(((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
         rc = lp.getText(ds1).compareTo(lp.getText(ds2));
      } else {
         rc = lp.getText(ds2).compareTo(lp.getText(ds1));
      }
      return rc;
   }

}
