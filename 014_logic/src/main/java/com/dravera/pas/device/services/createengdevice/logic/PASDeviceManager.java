package com.dravera.pas.device.services.createengdevice.logic;

import com.dravera.pas.device.logic.service.PASDeviceAdaptionUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Assert;

/**
 * Manages PAS Devices.
 */
public class PASDeviceManager
{

    /**
     * Create a new PAS-Device.
     */
    public static Device create(final IPasProject pasProject, final String orderNo, final String deviceName,
            final int runtimeReleaseNumber, final String deviceIPAddress, final String deviceSerialNumber,
            final String deviceGatewayAddress, final String deviceSubnetMask)
    {
        return DeviceServiceUtils.createDevice(pasProject, orderNo, deviceName, runtimeReleaseNumber,
                deviceIPAddress, deviceSerialNumber, deviceGatewayAddress, deviceSubnetMask);
    }

    /**
     * Get a PAS Device.
     * 
     * @param pasProject
     *            The project.
     * @param deviceName
     *            The device name.
     * @param clz
     *            The target class inside the device.
     * @return The PAS-Device.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDevice(IPasProject pasProject, String deviceName, Class<T> clz)
    {
        // Eclipse Assert throws an AssertionFailedException on null, before any lookup is made.
        Assert.isNotNull(pasProject);
        Assert.isNotNull(deviceName);

        Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);

        // Stays null when no device has this name, so callers must handle a null result.
        T pasResource = null;

        if (device != null)
        {
            // The cast is unchecked because T is erased, so a result that is not of type clz is
            // not caught here and fails only where the caller uses it.
            pasResource = (T) PASDeviceAdaptionUtils.adaptDevice(device, clz);
        }

        return pasResource;
    }

}
