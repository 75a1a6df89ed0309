/*
 * Collects the devices held by aspect-2 interfaces of a project and appends their IDs as a
 * device_order XML block to deviceICMOrder.xml in the project's migration folder. doMigrate builds
 * the path and obtains the IPasProject that the interaspect services controller needs. It then
 * writes the file through createDeviceOrderFile and registers it with the context under
 * Domain.DEVICE.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.device;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.prepare.AbstractICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrationContext;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class DeviceOrderPrepareMigration extends AbstractICMRemovalProjectMigrator {

	public DeviceOrderPrepareMigration() {
		super(Domain.DEVICE);
	}

	/**
	 * Appends the IDs of all devices contained in the interfaces of aspect 2 to the given file,
	 * in the order in which the interfaces are returned.
	 *
	 */
	public void createDeviceOrderFile(IPasProject pasProject, File file) {
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(pasProject);
		List<IMInterface> execs = controller.getInterfacesByAspectID(2);
		List<IPasDevice> pasDevices = new ArrayList<IPasDevice>();

		for (IMInterface exec : execs) {
			// Stays null for interfaces that are not ICMInterface, and instanceof is false for
			// null, so those entries are skipped below, as are contained objects that are not
			// devices.
			PObject interfaceObject = null;
			if (exec instanceof ICMInterface) {
				ICMInterface icmInterface = (ICMInterface) exec;
				interfaceObject = (PObject)icmInterface.getContainedDomainObject();
			}
			if (interfaceObject instanceof IPasDevice) {
				IPasDevice pasDevice = (IPasDevice)interfaceObject;
				pasDevices.add(pasDevice);
			}
		}

		PrintWriter out = null;
		try {
		    // The second FileWriter argument opens in append mode, so an existing file keeps its
		    // content and each call adds another device_order block; with no devices the block is
		    // just the opening and closing tags.
		    out = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
		    out.println("<device_order>");

		    for (IPasDevice pasDevice : pasDevices) {
			    out.println("  <device id=\"" + (((PBaseObject)pasDevice).getId()) + "\"/>");
		    }
		    out.println("</device_order>");
		}catch (IOException e) {
		    System.err.println(e);
		}finally{
		    // Closing flushes the BufferedWriter; the null check covers a failure while opening
		    // the file.
		    if(out != null){
		        out.close();
		    }
		}
	}

	@Override
	public void doMigrate(ICMRemovalProjectMigrationContext context) {
		File f = context.projectMigrationPath.append("deviceICMOrder.xml").toFile();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager() // Reference to PasProject is needed
                    .getPasProject(context.project);					 // to intantiate interaspect services
		createDeviceOrderFile(pasProject, f);
		context.addDomainMigrationFile(Domain.DEVICE, f);
	}
}
