package com.dravera.pas.profibus.logic.validation;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profibus.logic.internal.resources.Messages;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.provider.ProfibusEditPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/**
 * Do batch validation for profisafe configuration
 */
public class ProfibusBatchValidation
{
    /**
     * Release cycle number from which the DDF holds the ProfisafeCycleTime variation point group.
     * Below it, the min and max cycle times come from the Profisafe entity values instead.
     */
    private static final int MIN_DEVICE_VERSION__CONTAINING_VARIATION_POINT_GROUP__PROFISAFE_CYCLE_TIME = 9;

    private static final String MIN_PROFISAFE_CYCLE_TIME = "MinProfiSafeCycleTimeUs";

    private static final String MAX_PROFISAFE_CYCLE_TIME = "MaxProfiSafeCycleTimeUs";

    private static final String VARIATION_POINT_GROUP_NAME = "ProfisafeCycleTime";

    /**
     * Set as a side effect of configurationContainsFSModule. handleError resets it and
     * recomputes it for the current configuration before reading it.
     */
    private static String markersLocation;

    /**
     * This method carries out the batch validation on the configuration that exists in the profibus configuration
     * editor. In case there are any validation error, appropriate markers will be added. It first removes all the
     * profisafe markers and checks if the profibus entity is supported at all on the device. If the profibus entity is
     * not supported on the device, no further checks are carried out and marker is added asking the user to remove
     * profibus configuration. In case the profibus is supported on the device, it calls for validation of the slave
     * device. Validation of slave device carries out further checks. Two validations are done.<br>
     * Check if profisafe fail save module is placed on a non-profisafe device<br>
     * Check if cycle time is within the valid range<br>
     * Appropriate markers will be added.
     * 
     * @param pbConfig
     * @return true if no problems were encountered and false if markers were added
     */
    public static boolean performBatchValidationViaSemantic(ProfibusConfiguration pbConfig)
    {
        IFile file = ProfibusMarkerNavigationProvider.getIFile(pbConfig);
        try
        {
            // Clears this file's device problem markers (subtypes excluded) before validating, so
            // markers from the previous run do not pile up. Unsupported-Profibus markers are a
            // different type and are removed on the next line.
            file.deleteMarkers("com.dravera.pas.device.logic.deviceProblemMarker", false,
                    IResource.DEPTH_ONE);
        }
        catch (CoreException e)
        {
            ExceptionLogger.logException(e);
        }

        Device device = ProfibusModelUtils.getDevice(pbConfig);
        ProfibusMarkerNavigationProvider.removeUnsupportedProfibusMarkers(pbConfig);
        // if profibus is not supported on the device, any validations here are redundant. So return
        if (!ProfibusDomainLogic.deviceSupportsProfibus(device))
        {
            // The two messages depend on whether the latest release of the same order number
            // supports Profibus, not just the device's current release.
            int latestRelease = ProfibusDomainLogic.getLatestReleaseCycleNumber(device.getOrderNo());
            if (ProfibusDomainLogic.deviceSupportsProfibus(device.getOrderNo(), latestRelease))
            {
                ProfibusMarkerNavigationProvider.createUnsupportedProfibusMarker(device, IMarker.SEVERITY_ERROR,
                        NLS.bind(Messages.Profibus_not_supported, device.getName()), -1, pbConfig);
            }
            else
            {
                ProfibusMarkerNavigationProvider.createUnsupportedProfibusMarker(device, IMarker.SEVERITY_ERROR,
                        NLS.bind(Messages.Profibus_not_supported_by_device, device.getName()), -1, pbConfig);
            }
            // Stops here, so no module or cycle-time markers are added while Profibus is
            // unsupported.
            return false;
        }
        // any existing markers are deleted if we reach here. At least one module needs to be present in waterline.
        if (!pbConfig.getModules().isEmpty())
        {
            // Both checks always run so that every failure gets its own marker, even when the
            // first one fails.
            boolean result = true;
            // first check if profisafe module is present on a non-profisafe devices
            boolean isFSModuleInNonProfisafeCapableDevice = isFSModuleInNonProfisafeCapableDevice(pbConfig);
            if (isFSModuleInNonProfisafeCapableDevice)
            {
                result = false;
                String errorMessage = NLS.bind(Messages.Profibus_ProfisafeFSModuleNotSupported, device.getName());
                handleError(pbConfig, errorMessage, IMarker.SEVERITY_ERROR);
            }
            // now check if the cycle time is valid
            boolean isValidCycleTime = isValidCycleTime(pbConfig.getConfigCycleTime(), pbConfig);
            if (!isValidCycleTime)
            {
                result = false;
            }
            return result;
        }
        else
        {
            // With no modules, the cycle time is not checked and no marker is added.
            return true;
        }
    }

    /**
     * Checks if the provided newValue lies between the max and min cycle time values possible for the device
     * 
     * @param newValue
     * @param profibusConfig
     * @return true if the provided new value is within range
     */
    public static boolean isValidCycleTime(int newValue, ProfibusConfiguration profibusConfig)
    {
        // An auto-calculated cycle time is always accepted without asking the DDF for bounds.
        if (profibusConfig.isAutoCalcCycleTimeEnabled())
        {
            return true;
        }
        return validateCycleTime(profibusConfig, newValue);

    }

    /**
     * adds an error marker
     * 
     * @param pbConfig
     * @param message
     * @param warning
     */
    private static void handleError(ProfibusConfiguration pbConfig, String message, int warning)
    {
        String deviceId = ProfibusDomainLogic.getDevice(pbConfig).getId();
        markersLocation = null;
        configurationContainsFSModule(pbConfig);
        if (markersLocation == null)
        {
            // Falls back to an empty location when the configuration has no failsafe module.
            markersLocation = "";
        }
        ProfibusMarkerNavigationProvider.addProfisafeMarker(pbConfig, warning, message, deviceId, markersLocation);
    }

    /**
     * Get minimum cycle time that is configurable with in the range
     * 
     * @return minimum cycle time that is configurable with in the range
     */
    public static int getMinCycleTime(ProfibusConfiguration pbConfig)
    {
        // Bound source, in order: Profisafe device with a failsafe module and release >= 9 uses
        // the variation point; any other Profisafe device uses the Profisafe entity minimum; all
        // other devices use the Profibus entity minimum.
        IDDFService ddfService = getDdfService(pbConfig);
        int minCycleTime = 0;
        if (ddfService.isProfisafeDevice(getOrderNo(pbConfig), getReleaseCycleNo(pbConfig)))
        {
            // configurationContainsFSModule also updates markersLocation.
            if (configurationContainsFSModule(pbConfig)
                    && getReleaseCycleNo(pbConfig) >= MIN_DEVICE_VERSION__CONTAINING_VARIATION_POINT_GROUP__PROFISAFE_CYCLE_TIME)
            {
                minCycleTime = ddfService.getVariationPointAsInteger(getOrderNo(pbConfig), getReleaseCycleNo(pbConfig),
                        SystemEntityNames.PROFISAFE_SLAVE_ENTITY, MIN_PROFISAFE_CYCLE_TIME, VARIATION_POINT_GROUP_NAME);

            }
            else
            {
                minCycleTime = ddfService.getMinCycleTimeForProfisafeEntityOnDevice(getOrderNo(pbConfig),
                        getReleaseCycleNo(pbConfig));
            }
        }
        else
        {
            minCycleTime =
                    ddfService.getMinCycleTimeForProfibusEntityOnDevice(getOrderNo(pbConfig), getReleaseCycleNo(pbConfig));
        }
        // The DDF value is divided by 1000 with integer truncation, e.g. 2500 becomes 2. The
        // caller's value must be in the same unit.
        return minCycleTime / 1000;
    }

    /**
     * checks if the configuration contains a profisafe fail safe module
     * 
     * @param pbConfig profibus configuration
     * @return true if exists and false otherwise
     */
    private static boolean configurationContainsFSModule(ProfibusConfiguration pbConfig)
    {
        for (ProfibusModule pbModule : pbConfig.getModules())
        {
            if (pbModule instanceof ProfibusFailsafeModule)
            {

                // Location is the configuration type label plus "." and the container ID of the
                // first failsafe module found.
                markersLocation = Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(), "%_UI_ProfibusConfiguration_type") + "." + pbModule.getContainerID();
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if a profisafe fail-save module exists in profibus configuration. Also checks if the device supports
     * profisafe fail-save module. If none of the above conditions are satisfied, return false.
     * 
     * @param pbConfig profibus configuration
     * @return true if a profisafe fail-save module exists but the device does not support profisafe modules and false
     *         otherwise
     */
    private static boolean isFSModuleInNonProfisafeCapableDevice(ProfibusConfiguration pbConfig)
    {
        Device device = ProfibusDomainLogic.getDevice(pbConfig);
        boolean status = configurationContainsFSModule(pbConfig);
        // True only when a failsafe module is present and the device does not support Profisafe. A
        // configuration without such a module always gives false.
        if (status && !ProfibusDomainLogic.deviceSupportsProfisafe(device))
        {
            return true;
        }
        return false;
    }

    /**
     * Get maximum cycle time that is configurable with in the range
     * 
     * @return the maximum cycle time that is configurable with in the range
     */
    public static int getMaxCycleTime(ProfibusConfiguration pbConfig)
    {
        int maxCycleTime = 0;
        IDDFService ddfService = getDdfService(pbConfig);
        if (ddfService.isProfisafeDevice(getOrderNo(pbConfig), getReleaseCycleNo(pbConfig)))
        {
            // Same source selection as getMinCycleTime, with the maximum values.
            if (configurationContainsFSModule(pbConfig)
                    && getReleaseCycleNo(pbConfig) >= MIN_DEVICE_VERSION__CONTAINING_VARIATION_POINT_GROUP__PROFISAFE_CYCLE_TIME)
            {
                maxCycleTime = ddfService.getVariationPointAsInteger(getOrderNo(pbConfig), getReleaseCycleNo(pbConfig),
                        SystemEntityNames.PROFISAFE_SLAVE_ENTITY, MAX_PROFISAFE_CYCLE_TIME, VARIATION_POINT_GROUP_NAME);
            }
            else
            {
                maxCycleTime = ddfService.getMaxCycleTimeForProfisafeEntityOnDevice(getOrderNo(pbConfig),
                        getReleaseCycleNo(pbConfig));
            }
        }
        else
        {
            maxCycleTime =
                    ddfService.getMaxCycleTimeForProfibusEntityOnDevice(getOrderNo(pbConfig), getReleaseCycleNo(pbConfig));
        }
        // Truncating integer division, e.g. 100500 becomes 100.
        maxCycleTime = maxCycleTime / 1000;
        return maxCycleTime;
    }

    /**
     * returns DDf service
     * 
     * @return DDF service
     */
    private static IDDFService getDdfService(ProfibusConfiguration pbConfig)
    {
        // The service is looked up by interface name on every call.
        IDDFService ddfService =
                (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        return ddfService;
    }

    /**
     * gets the order no of the device
     * 
     * @param pbConfig profibus configuration
     * @return order no
     */
    private static String getOrderNo(ProfibusConfiguration pbConfig)
    {
        // could be a logic utils function
        Device device = ProfibusDomainLogic.getDevice(pbConfig);
        String orderNo = device.getOrderNo();
        return orderNo;
    }

    /**
     * gets the release cycle no of the device
     * 
     * @param pbConfig profibus configuration
     * @return release cycle no
     */
    private static int getReleaseCycleNo(ProfibusConfiguration pbConfig)
    {
        Device device = ProfibusDomainLogic.getDevice(pbConfig);
        int releaseCycleNo = device.getReleaseCycleNumber();
        return releaseCycleNo;
    }

    /**
     * Return true if the new config cycle time is correct. If a problem was detected, a marker shall be added and
     * false returned.
     * 
     * @param newValue the new config cycle time.
     * @return true if the new config cycle time is within the admissible values for the device, else false
     */
    public static boolean validateCycleTime(ProfibusConfiguration pbConfig, int newValue)
    {
        int cycleTimeInt = newValue;

        // get the minimum acceptable cycle time from the DDF file
        int min = getMinCycleTime(pbConfig);

        // get the maximum cycle time
        int max = getMaxCycleTime(pbConfig);

        // Both bounds are inclusive. With min 4 and max 100, the values 4 and 100 pass and 3
        // fails.
        if (cycleTimeInt < min || cycleTimeInt > max)
        {
            // The order must match placeholders {0} to {3} of the message: device name, release
            // cycle, min, max.
            String[] strings = new String[4];
            strings[0] = ProfibusDomainLogic.getDevice(pbConfig).getName();
            strings[1] = String.valueOf(getReleaseCycleNo(pbConfig));
            strings[2] = String.valueOf(min);
            strings[3] = String.valueOf(max);
            String errorMessage =
                    NLS.bind(Messages.ProfiSafe_CycleTimeMarker, strings);

            handleError(pbConfig, errorMessage, IMarker.SEVERITY_ERROR);
            return false;
        }

        return true;
    }
}
