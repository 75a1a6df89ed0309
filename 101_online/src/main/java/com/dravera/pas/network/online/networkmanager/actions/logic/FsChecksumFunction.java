package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 *
 * Compare FS checksum on project to built project.
 */
public class FsChecksumFunction {

	/**
	 * Check if the checksum of the project that runs on the devices is different to the checksum of the given project.
	 * 
	 * @param pasProject project whose built FS checksum is compared.
	 * @return true if the checksum has changed, false if it is the same.
	 */
	public static boolean hasChecksumChanged(IPasProject pasProject) {
		List<GetDeviceProjectCrc> callables = new ArrayList<>();
		List<Long> deviceCheckSums = new ArrayList<>();

		List<ISSPDevice> _projectDevices = NetworkOnlineUtil.getPasDevices(pasProject);

		for (ISSPDevice device : _projectDevices) {
			GetDeviceProjectCrc crcGetter = new GetDeviceProjectCrc(device.getName(), device.getOrderNo());
			callables.add(crcGetter);
		}

		ExecutorService threadPool = Executors.newCachedThreadPool();

		List<Future<String>> futures = null;

		try {
			// Blocks until every device read is done. Each read waits up to 5 seconds, so reads
			// run side by side rather than one after another.
			futures = threadPool.invokeAll(callables);

		} catch (Exception ex) {
			ExceptionLogger.handledException(ex.getMessage(), ex);
			// An interrupted wait aborts the whole comparison.
			throw new RuntimeException(ex);
		}
		threadPool.shutdownNow();

		for (Future<String> future : futures) {
			String returnedCrc = null;

			try {
				returnedCrc = future.get();

				// A null (no value in time) and "0" both count as checksum 0. That device still
				// takes its place in the list.
				if (returnedCrc != null && !returnedCrc.equals("0")) {
					deviceCheckSums.add(Long.parseLong(returnedCrc));
				} else {
					deviceCheckSums.add((long) 0);
				}

			} catch (Exception e) {
				ExceptionLogger.handledException(e.getMessage(), e);
				// One failed device read aborts the whole comparison.
				throw new RuntimeException(e);
			}

		}

		// The checksums keep the order of the project device list.
		long onlineProjectChecksum = CrcCheckSumCalculator.calculateProjectCRCsFromDeviceCRCs(deviceCheckSums);
		String projectChecksumStr = NetworkOnlineUtil.convertChecksumToHex(Long.toString(onlineProjectChecksum));

		String builtProjectFSCRC = pasProject.getFsProjectChecksum();

		if (builtProjectFSCRC == null) {
			// A project without a built FS checksum is compared as the hex form of 0.
			builtProjectFSCRC = NetworkOnlineUtil.convertChecksumToHex("0");
		}

		// Plain string comparison. Both sides must come from convertChecksumToHex to be equal.
		if (!builtProjectFSCRC.equals(projectChecksumStr)) {
			return true;
		}

		return false;
	}

}
