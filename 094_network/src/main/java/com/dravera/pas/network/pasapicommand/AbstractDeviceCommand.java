/*
 * Gives device commands three helpers: a name lookup in a device list, a blocking local-runtime
 * reconfiguration check, and a device lookup. The lookup tries the last network-scan results first
 * and then the active project. The scan path depends on the static device list of PAS_scanNetwork
 * and on whether the command registered as "pas.server.api.offline.scannetwork" has run.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Base class for commands working with devices. It provides device
 * lookup and a check that the local runtime is in sync with the project.
 */
public abstract class AbstractDeviceCommand extends BasePASAPICommand {
	
	/**
	 * Compares names exactly, including case, with contentEquals. It checks every entry even after
	 * a match, and an empty list yields false.
	 */
	protected boolean deviceExists(String deviceName, ArrayList<NetworkOnlineDeviceEntry> devices){
		boolean deviceFound = false;
		for(NetworkOnlineDeviceEntry device : devices){
			if(device.getDeviceName().contentEquals(deviceName)){
				deviceFound = true;
			}
		}
		return deviceFound;
	}
	
	protected boolean localRuntimeSynced(ArrayList<NetworkOnlineDeviceEntry> devices){
		// When a reconfiguration is needed, this thread blocks until the latch passed to
		// reconfigureLocalRT is counted down. It returns true afterwards without checking the
		// outcome of the reconfiguration.
		if(isReconfigNeeded(devices)){
			LocalRuntimeSystemReconfigManager localReconfigManager = 
					new LocalRuntimeSystemReconfigManager(devices);
			final CountDownLatch localReconfigFinishedLatch = new CountDownLatch(1);
			
			localReconfigManager.reconfigureLocalRT(false, localReconfigFinishedLatch);
			try {
				localReconfigFinishedLatch.await();
			} catch (Exception exp) {
				ExceptionLogger.logException(exp);
				return false;
			}
		}
		return true;
	}
	
	private boolean isReconfigNeeded(ArrayList<NetworkOnlineDeviceEntry> devices){
		IOnlineStatusManager onlineStatus = IOnlineStatusManager.SingleTon.get();
		boolean reconfigNeeded = true;
		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		Project activeProject = projectManager.getActiveProject();
		// Both conditions return true at once. Otherwise the result becomes false as soon as any
		// given device name exactly matches any device known to the online status manager. For
		// example, given "A", with online devices "a" and "B", it stays true.
		if (activeProject == null || onlineStatus.isProjectInSyncWithLocalRuntime()){
			return reconfigNeeded;
		}else{
			Iterable<String> onlineDevices = onlineStatus.getAllDevices();
			for(NetworkOnlineDeviceEntry device : devices){
				for(String onlineDeviceName : onlineDevices) {
					if(onlineDeviceName.contentEquals(device.getDeviceName())){
						reconfigNeeded = false;
					}
				}
			}
			return reconfigNeeded;
		}
	}
	
	protected NetworkOnlineDeviceEntry getDeviceFromProjectOrScan(String deviceName) {
		ArrayList<NetworkOnlineDeviceEntry> scanNetDevices = PAS_scanNetwork._devices;
		NetworkOnlineDeviceEntry foundDevice = null;
		//See if the network has been scanned
		IPASAPICommand scanNetworkCommand = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		// The scan check uses the case-sensitive deviceExists, but the loop below matches ignoring
		// case. A request for "PLC1" when the scan only holds "plc1" therefore skips the scan and
		// falls back to the project. When several entries match, the last one wins.
		if((scanNetworkCommand.hasCommandBeenExecuted()) && (deviceExists(deviceName, scanNetDevices))) {					
			for(NetworkOnlineDeviceEntry device : scanNetDevices) {
				if(device.getDeviceName().equalsIgnoreCase(deviceName)) {
					foundDevice = device;
				}
			}
		}
		//If the device isn't found in the scan then check project
		if(foundDevice == null) {
			IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
			List<ISSPDevice> activeProjectDevices = NetworkOnlineUtil.getPasDevices(
					projectManager.getActivePasProject());
			for(ISSPDevice currentDevice : activeProjectDevices) {
				if(currentDevice.getName().equalsIgnoreCase(deviceName)) {
					// The entry built from a project device carries only its name. If neither
					// source matches, null is returned.
					NetworkOnlineDeviceEntry formattedDevice = new NetworkOnlineDeviceEntry();
					formattedDevice.setDeviceName(currentDevice.getName());
					foundDevice = formattedDevice;
				}
			}
		}
		
		return foundDevice;
	}

}
