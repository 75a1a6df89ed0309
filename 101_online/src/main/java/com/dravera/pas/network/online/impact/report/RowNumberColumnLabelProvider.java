/*
 * Shows each row's 1-based position in the table, so numbers follow the current sort order rather
 * than staying with a device.
 */
package com.dravera.pas.network.online.impact.report;

import java.util.Arrays;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;

public class RowNumberColumnLabelProvider extends CellLabelProvider
{
   private TableViewer _viewer; 
   
   @Override
   protected void initialize(ColumnViewer viewer,
                          ViewerColumn column) 
   { 
      super.initialize(viewer, column); 
      // Reset first so that a viewer that is not a TableViewer leaves the cells without text.
      _viewer = null; 
      if (viewer instanceof TableViewer) 
      { 
         _viewer = (TableViewer) viewer; 
      } 
   }

   @Override
   public void update(ViewerCell cell) 
   { 
      if (_viewer != null) 
      { 
         // Searches all table items on each cell update; the third row shows "3", and an item not
         // found gives -1 and shows "0".
         int index = Arrays.asList(_viewer.getTable().getItems()) 
         .indexOf(cell.getItem()); 
         cell.setText(String.valueOf(index + 1)); 
      } 
   }
}
