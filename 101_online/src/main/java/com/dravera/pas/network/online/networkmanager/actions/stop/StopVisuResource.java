package com.dravera.pas.network.online.networkmanager.actions.stop;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.download.Preferences;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.ScanNetworkAction;
import com.dravera.pas.network.online.networkmanager.actions.dialog.ResultsDialog;
import com.dravera.pas.network.online.networkmanager.actions.logic.VisuServicesController;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 * Action delegate that stops the visualisation on the selected devices. It is enabled only when
 * every selected device runs the currently loaded project and visu mode is on.
 */
public class StopVisuResource implements IActionDelegate
{
  /**
   * Log4J Logger
   */
  private static Logger logger = null;
  
  /**
   * 
   * @return the logger, created on first use
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(StopFSResource.class);
    }
    return logger;
  }
  
  
  
  private List<NetworkOnlineDeviceEntry> _selectedDevices;
  
  /* (non-Javadoc)
   * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
   */
  public void run(IAction action)
  {
    getLogger().log(UserActions.USER_ACTION, "Stop ST Resource Action");
    
    // Nothing is stopped until selectionChanged has stored a selection.
    if (_selectedDevices != null)
    {
      // The stop call runs on a worker thread so the UI thread is not blocked while the devices
      // answer.
      Thread t = new Thread() 
      {
        // Stop the visualisation on the selected devices
        public void run() 
        {          
          
          final List result = VisuServicesController.instance().stopVisu(_selectedDevices);
          
          // SWT widgets may only be touched on the display thread, so the results dialog and
          // diagnostics are posted there with asyncExec.
          Display.getDefault().asyncExec(new Runnable() 
          {
            public void run() 
            {
              ResultsDialog resultsDlg = new ResultsDialog(Display.getDefault().getActiveShell(), result);
              resultsDlg.open();
              
              ShowDiagnostics.run();
            }
          });
        }
      };
      t.start();
    }
  }

  private String _projectOnDevice;
  
  /* (non-Javadoc)
   * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IAction action, ISelection selection)
  {
    // A selection that is not structured leaves the stored devices and the enabled state
    // unchanged.
    try
    {
      // While a network scan is active the action stays disabled whatever is selected.
      if (ScanNetworkAction.NETSCAN_MODE_ACTIVE)
      {
        action.setEnabled(false);
        return;
      }
      
      // Only structured selections of devices are handled.
      if (selection instanceof IStructuredSelection)
      {
        IStructuredSelection structuredSelection = (IStructuredSelection) selection;
        
        // Get a list of all selected devices
        _selectedDevices = structuredSelection.toList();

        // If no device has been selected, disable the action.
        if (_selectedDevices.size() == 0)
        {
          action.setEnabled(false);
          return;
        }
        
        // Obtain the current project name. If no project is loaded a "" as project name is used.     
        String currentProjectName = null;
        
        if (PlatformLogicPlugin.getProjectManager().getCurrentPasProject() != null)
        {
          currentProjectName = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getName();
        }
        else
        {
          currentProjectName = "";
        }

        // Check if the given project name is on all the selected devices already installed. If any
        // Device has not a valid project running on it, disable the action.
        for (Iterator iterator = _selectedDevices.iterator(); iterator.hasNext();)
        {
          NetworkOnlineDeviceEntry currDevice = (NetworkOnlineDeviceEntry) iterator.next();
          
          _projectOnDevice = LedStatesManager.instance().getProjectName(currDevice.getDeviceName());

          // A device qualifies only if it reports a non-empty active project equal to the current
          // one. With no project loaded the current name is "", which the length check always
          // rejects, so the action stays disabled.
          if (_projectOnDevice.equals("NO_PROJECT_ACTIVE")
              || _projectOnDevice.length() == 0
              || !_projectOnDevice.equals(currentProjectName))
          {
            action.setEnabled(false);
            return;
          }
        }
        
        // all devices run the current project, enable action if visu mode is on
        NetworkOnlineDeviceEntry entry = _selectedDevices.get(0);

        action.setEnabled(Preferences.isVisuMode());
        return;
      }
    }
    catch (Exception e)
    {
      // Any failure during the check disables the action rather than keeping its previous state.
      ExceptionLogger.logException(e);
      action.setEnabled(false);
    }
  }
}
