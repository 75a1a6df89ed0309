/*
 * Opens a rename dialog for a device and refreshes the project tree once the dialog returns. It
 * keeps the dialog so callers can then ask whether it closed with OK and what name was entered;
 * before openRenameDialog, isHandled returns false and getNewName returns null.
 */
package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.gui.dialog.DeviceRenameDialog;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.navigator.CommonViewer;

public class RenameDeviceHelper{
    
    private Device _device = null;
    private DeviceRenameDialog _dialog = null;
    
    public void openRenameDialog(Shell shell, Device device, Project activeProject, boolean isPaste){
        this._device = device;
        _dialog = new DeviceRenameDialog(shell,device, activeProject, isPaste);
        _dialog.open();
        // The refresh runs whether the dialog was confirmed or cancelled.
        refresh();
    }

    private void refresh() {
        CommonViewer cv = ProjectViewManager.getCommonViewer();
        if(cv!=null){
            // Refreshes the whole tree first, then the device element itself.
            cv.refresh();
            cv.refresh(_device);
        }
    }
    
    public boolean isHandled(){
        
        if(_dialog !=null){
            if(_dialog.getReturnCode()==Window.OK){
                return true;
            }
            return false;
        }
        return false;
    }
    
    public String getNewName(){
        if(_dialog !=null){
            return _dialog.getUserDefinedName();
        }
        return null;
    }

}
