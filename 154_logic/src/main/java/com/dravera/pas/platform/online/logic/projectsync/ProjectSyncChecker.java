package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.projectsync.DeviceInfoGetter.SerializedDeviceInfoResult;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.SerializedDeviceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Compares the md5 of each device's content, as the last build stored it, with the md5 in the
 * device info that the device itself holds.
 */
public class ProjectSyncChecker implements IProjectSyncChecker {

    /**
     * The default time to wait for the answers of all devices: 10 seconds.
     */
    private static final int DEFAULT_TIMEOUT = 10 * 1000;

    private static Logger logger = null;

    private int _timeOutInMiliSeconds = DEFAULT_TIMEOUT;

    /**
     * Gets the logger.
     *
     * @return the logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ProjectSyncChecker.class);
        }
        return logger;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IProjectSyncChecker#setTimeOutInMiliSeconds(int)
     */
    @Override
    public void setTimeOutInMiliSeconds(final int miliSecs) {
        _timeOutInMiliSeconds = miliSecs;
    }

    /**
     * All devices are asked at once and their answers are awaited together, for at most the
     * timeout. A device that answers without info, or not in time, is marked as not contactable.
     *
     * @see com.dravera.pas.platform.online.logic.projectsync.IProjectSyncChecker#updateSyncStatus(java.util.List)
     */
    @Override
    public void updateSyncStatus(final List<IDeviceStatus> deviceList) {

        if (deviceList.isEmpty()) {
            return;
        }

        // room for every answer, so no device's listener blocks on a full queue
        BlockingQueue<SerializedDeviceInfoResult> resultQueue =
                new ArrayBlockingQueue<SerializedDeviceInfoResult>(deviceList.size());
        List<IDeviceStatus> waiting = new ArrayList<IDeviceStatus>(deviceList);

        for (IDeviceStatus deviceStatus : deviceList) {
            DeviceInfoGetter.getSerializedDeviceInfoFromDevice(deviceStatus.getDeviceName(), resultQueue);
        }

        long deadline = System.currentTimeMillis() + _timeOutInMiliSeconds;
        try {
            while (!waiting.isEmpty()) {
                long remaining = deadline - System.currentTimeMillis();
                SerializedDeviceInfoResult result =
                        remaining > 0 ? resultQueue.poll(remaining, TimeUnit.MILLISECONDS) : null;
                if (result == null) {
                    break;
                }
                IDeviceStatus deviceStatus = takeWaiting(waiting, result.getDeviceName());
                if (deviceStatus == null) {
                    continue;
                }
                if (result.getInfo() == null) {
                    deviceStatus.informCannotContactDevice();
                } else {
                    deviceStatus.updateDeviceSyncStatus(isInSync(deviceStatus.getDeviceInfo(), result.getInfo()));
                }
            }
        } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            Thread.currentThread().interrupt();
        }

        // no answer in time
        for (IDeviceStatus deviceStatus : waiting) {
            getLogger().debug("No device info received in time from " + deviceStatus.getDeviceName());
            deviceStatus.informCannotContactDevice();
        }
    }

    private static IDeviceStatus takeWaiting(final List<IDeviceStatus> waiting, final String deviceName) {
        for (Iterator<IDeviceStatus> it = waiting.iterator(); it.hasNext();) {
            IDeviceStatus deviceStatus = it.next();
            if (deviceStatus.getDeviceName().equals(deviceName)) {
                it.remove();
                return deviceStatus;
            }
        }
        return null;
    }

    /**
     * A device is in sync when the md5 of its content equals the one the build stored for it. A
     * device without a stored md5 has not been built and is never in sync.
     */
    private static boolean isInSync(final IDeviceMD5Info builtInfo, final SerializedDeviceInfo deviceInfo) {
        if (builtInfo == null || builtInfo.getMD5OfDeviceContents() == null) {
            return false;
        }
        return builtInfo.getMD5OfDeviceContents().equalsIgnoreCase(deviceInfo.getMD5OfDeviceContents());
    }
}
