/*
 * Decides whether a device may keep its Profibus configuration, exposed through
 * IChangeDeviceVersionValidator. It reruns batch validation, which refreshes the markers, and
 * passes only when no unsupported-Profibus marker remains on the configuration's file.
 */
package com.dravera.pas.profibus.logic.validation;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import org.eclipse.core.runtime.CoreException;

public class ProfibusSupportedDeviceValidator implements IChangeDeviceVersionValidator
{

    @Override
    public boolean validate(Device device)
    {
        return staticValidate(device);
    }

    public static boolean staticValidate(Device device)
    {

        // if profibus is present on the device, do the other validations
        if (device != null)
        {
            ProfibusConfiguration profibusConfig = DeviceServiceUtils
                    .getConfigurationOnDevice(device, ProfibusConfiguration.class);
            if (profibusConfig != null)
            {
                // The boolean result is ignored. Cycle-time and failsafe errors do not affect the
                // outcome, only the unsupported markers this call may create.
                ProfibusBatchValidation.performBatchValidationViaSemantic(profibusConfig);
                try
                {
                    return ProfibusMarkerNavigationProvider.getUnsupportedErrorMarkers(profibusConfig).isEmpty();
                }
                catch (CoreException e)
                {
                    ExceptionLogger.logException(e);
                }
            }
        }
        // A null device, a device with no Profibus configuration, or a logged CoreException all
        // count as valid.
        return true;
    }
    
}
