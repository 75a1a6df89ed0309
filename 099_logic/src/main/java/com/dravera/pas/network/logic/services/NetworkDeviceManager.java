/*
 * Lists a project's SSP devices in a stable order. With two or more devices, it uses the order
 * kept one name per line in a devices.network file in the project's non-CRC folder. It does so
 * only after the file's CRC matches the value stored in the project's internal properties under
 * the file name, and a mismatch throws. When the file is missing, or its names don't match the
 * devices one for one, the devices are sorted by name ignoring case.
 */
package com.dravera.pas.network.logic.services;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public class NetworkDeviceManager {
    private static final String NETWORK_DEVICES_FILE = "devices.network";
    private static final Logger _logger = PlatformCorePlugin.getLogger(NetworkDeviceManager.class);

    /**
     * Returns all project devices as listed in {@literal devices.network} in case the file exists
     * and the CRC of the file is consistent with the one stored in internalProps.platform.<br>
     * A CRC mismatch raises a RuntimeException.
     * Otherwise the devices are sorted based on their names, in case more than one is found.
     */
    public static List<ISSPDevice> getAllProjectDevices(IPasProject pasProject) {
        ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
        List<ISSPDevice> sspDevices = sspDeviceService.getAllSSPDevices(pasProject);
        // Zero or one device needs no ordering and is returned as the service gave it.
        if (sspDevices.size() > 1) {
            // if more than one device is found, first of all check if "devices.network" exists,
            // then check that the file was not manually changed outside PAS, and finally
            // proceed with the device sort.
            File file = getNetworkDevicesFile(pasProject);
            if (file.exists()) {
                String storedCRC = pasProject.getInternalProperty(NETWORK_DEVICES_FILE);
                String crc = MigrationFileUtils.getFileCRC(file);
                // Fails hard so that a file changed outside the tool is not used; both CRCs are
                // logged at debug level first.
                if (!storedCRC.equals(crc)) {
                    _logger.debug(NETWORK_DEVICES_FILE + " file crc:" + crc);
                    _logger.debug(NETWORK_DEVICES_FILE + " crc in internalProps.platform:" + storedCRC);
                    throw new RuntimeException(NETWORK_DEVICES_FILE + " crc mismatch:" + storedCRC + " vs " + crc);
                }
                Path path = Paths.get(file.getAbsolutePath());
                try {
                    List<String> deviceNames = Files.readAllLines(path, Charset.forName("UTF-8"));
                    boolean allDevicesFound = true;
                    List<ISSPDevice> sspDevicesAsPerFileOrder = new ArrayList<>();
                    // The line count must equal the device count; e.g. three devices and a
                    // two-line file skip straight to the alphabetical sort.
                    if (deviceNames.size() == sspDevices.size()) {
                        for (String name : deviceNames) {
                            boolean deviceFound = false;
                            for (ISSPDevice sspDevice : sspDevices) {
                                // Names match ignoring case and the first matching device is
                                // taken, so the result follows the file's line order.
                                if (sspDevice.getName().equalsIgnoreCase(name)) {
                                    sspDevicesAsPerFileOrder.add(sspDevice);
                                    deviceFound = true;
                                    break;
                                }
                            }
                            // One unknown name drops the file order entirely rather than producing
                            // a partial list.
                            if (!deviceFound) {
                                allDevicesFound = false;
                                break;
                            }
                        }
                    } else {
                        allDevicesFound = false;
                    }
                    if (allDevicesFound) {
                        return sspDevicesAsPerFileOrder;
                    }
                } catch (IOException ex) {
                    ExceptionLogger.logException(ex);
                    throw new RuntimeException(ex);
                }
            }
            // Fallback order: by name, ignoring case, sorting the list returned by the service in
            // place.
            Collections.sort(sspDevices, new Comparator<ISSPDevice>() {
                public int compare(ISSPDevice device1, ISSPDevice device2) {
                    return device1.getName().compareToIgnoreCase(device2.getName());
                }
            });
        }
        return sspDevices;
    }

    /**
     * Resolves the workspace file through its raw location, so the returned File may point to a
     * file that doesn't exist yet; a CoreException while getting the folder is logged and rethrown
     * unchecked.
     */
    private static File getNetworkDevicesFile(IPasProject pasProject) {
        IFolder nonCRCFolder = null;
        try {
            nonCRCFolder = pasProject.getNonCRCFolder();
        } catch (CoreException ex) {
            ExceptionLogger.logException(ex);
            throw new RuntimeException(ex);
        }
        IFile file = nonCRCFolder.getFile(NETWORK_DEVICES_FILE);
        IPath path = file.getRawLocation().makeAbsolute();
        return path.toFile();
    }
}
