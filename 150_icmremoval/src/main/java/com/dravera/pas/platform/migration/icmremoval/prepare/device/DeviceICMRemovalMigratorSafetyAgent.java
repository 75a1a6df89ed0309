/*
 * Changes a project's model on demand before the device safety loop runs. When the project's
 * author is SafetyAgent and this package's applyAgent preference names the rename scenario, the
 * first SSP device is renamed to newName.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.device;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;

public class DeviceICMRemovalMigratorSafetyAgent {

	private DeviceICMRemovalMigratorSafetyAgent(){}

	public static void injectAgent(IPasProject pasProject) {
		IPreferencesService service = Platform.getPreferencesService();
		// The default value false matches no scenario, so without the preference nothing changes.
		String pref = service.getString(DeviceICMRemovalMigratorSafetyAgent.class.getPackage().getName(), "applyAgent", "false", null);
		
		if( "SafetyAgent".compareTo( pasProject.getModel().getAuthor() ) == 0 ) {
		
			if("SoftwareAgent_Migration_Device_Modify_DeviceName".compareTo( pref ) == 0 ) {
				// change the name of the Device
				
				// get a Device
				ISSPDevice sspDevice = ( PASServicePlugin.getPASService(ISSPDeviceService.class) ).getAllSSPDevices( pasProject ).get( 0 ); 
				EObject device = (EObject)sspDevice.convertToIPASDevice();
				
				// change its name
				Command command = SetCommand.create(pasProject.getTransactionalEditingDomain(), device, FrameworkPackage.eINSTANCE.getPObject_Name(), "newName");
				// Running the SetCommand on the editing domain's command stack applies the rename
				// through that domain instead of setting the name directly.
				pasProject.getTransactionalEditingDomain().getCommandStack().execute(command);
			}
		}
	}
	
}
