/*
 * Starts, stops or restarts a PLC runtime for a named device in the active project. Each method
 * builds a gateway device application ID from the active project name and the device name,
 * choosing the FS or ST lookup by the boolean flag. It then sends the request through a new
 * PlcService and returns true only when the service reports SUCCEEDED. Start and stop sync the
 * local runtime before sending their request, but restart does not.
 */
package com.dravera.pas.device.container.pasapicommand.util;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

public class DeviceContainerAPIUtilities {

	public static boolean startPLCOnDevice(boolean isFSResource, String name) {

		Activator.getLogger().trace(
				"Start " + "NetworkAPIUtilities :: startPLCOnDevice () method. Device name = [" + name + "]");
		boolean retval = false;
		String deviceIdToStart = "";

		// The active project's name is the first argument to both ID lookups, so the same device
		// name yields a different ID in another project.
		String sspid = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		if (isFSResource) {
			deviceIdToStart = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(sspid, name);
		} else {
			deviceIdToStart = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(sspid, name);
		}
		// The sync runs after the ID is built and before the PLC request is sent.
		ProjectSyncUtil.syncLocalRuntimeIfNecessary();

		PlcService ps = new PlcService();
		// Only State.SUCCEEDED maps to true; any other returned state is traced and gives false.
		if (ps.start(deviceIdToStart) == PlcService.State.SUCCEEDED) {
			retval = true;
		} else {

			Activator.getLogger().trace("NetworkAPIUtilities :: startPLCOnDevice () method failed to start PLC.");

			retval = false;
		}

		Activator.getLogger().trace(
				"End " + "NetworkAPIUtilities :: startPLCOnDevice () method. Device name = [" + name + "]");
		return retval;
	}

	public static boolean stopPLCOnDevice(boolean isFS, String name) {
		Activator.getLogger()
				.trace("Start " + "NetworkAPIUtilities :: stopPLCOnDevice () method. Device name = [" + name + "]");
		boolean retval = false;
		String deviceIdToStart = "";

		String sspid = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		if (isFS) {
			deviceIdToStart = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(sspid, name);
		} else {
			deviceIdToStart = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(sspid, name);
		}
		// As in the start path, the sync comes before the stop request is sent.
		ProjectSyncUtil.syncLocalRuntimeIfNecessary();

		PlcService ps = new PlcService();
		if (ps.stop(deviceIdToStart) == PlcService.State.SUCCEEDED) {
			retval = true;
		} else {

			Activator.getLogger().trace("NetworkAPIUtilities :: stopPLCOnDevice () method failed to stop PLC.");

			retval = false;
		}
		Activator.getLogger()
				.trace("End " + "NetworkAPIUtilities :: stopPLCOnDevice () method. Device name = [" + name + "]");
		return retval;

	}

	/**
	 * The flag picks both the ID lookup and the FS or ST restart call, so the two always match.
	 */
	public static boolean restartResourceOnDevice(boolean isFS, String name, String resourceRestartType) {
		Activator.getLogger()
		.trace("Start " + "NetworkAPIUtilities :: restartResourceOnDevice () method. Device name = [" + name  + "]"
			+ " Restart type = [" + resourceRestartType + "]");
		boolean retval = false;
		String deviceIdToStart = "";

		String sspid = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		if (isFS) {
			deviceIdToStart = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(sspid, name);
		} else {
			deviceIdToStart = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(sspid, name);
		}

		PlcService ps = new PlcService();
		PlcService.State result;
		// The comparison ignores case, so "COLD" or "Cold" run a cold restart; any other value,
		// such as "warm" or a misspelling, falls through to a warm restart. A null restart type
		// throws NullPointerException here.
		if (resourceRestartType.equalsIgnoreCase("cold")) {	
			if (isFS) {
				result = ps.coldRestartFS(deviceIdToStart);
			}
			else {
				result = ps.coldRestartST(deviceIdToStart);
			}
		}
		else {
			if (isFS) {
			result = ps.warmRestartFS(deviceIdToStart);
			}
			else {
			result = ps.warmRestartST(deviceIdToStart);	
			}
		}
		// The same success mapping as start and stop applies: SUCCEEDED gives true, every other
		// state gives false.
		if (result == PlcService.State.SUCCEEDED) {
			retval = true;
		} else {

			Activator.getLogger().trace("NetworkAPIUtilities :: stopPLCOnDevice () method failed to stop PLC.");

			retval = false;
		}
		Activator.getLogger()
				.trace("End " + "NetworkAPIUtilities :: stopPLCOnDevice () method. Device name = [" + name + "]");
		return retval;

	}

}
