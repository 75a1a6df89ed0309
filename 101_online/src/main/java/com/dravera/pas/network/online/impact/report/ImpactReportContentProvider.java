/*
 * Supplies the table rows from the list given at construction, ignoring the viewer input.
 */
package com.dravera.pas.network.online.impact.report;

import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ImpactReportContentProvider implements IStructuredContentProvider
{
   private List<IDeviceStatus> _data;  

   public ImpactReportContentProvider(List<IDeviceStatus> deviceList) 
   {
      _data = deviceList;       
   }

   public Object[] getElements(Object inputElement) 
   {
      // Each call returns a new array of the list's current elements, so later list changes show
      // after the viewer refreshes.
      return _data.toArray();
   }

   public void inputChanged(Viewer v, Object oldInput, Object newInput) 
   {
      // not used
   }

   public void dispose() 
   {
      // not used
   }
}
