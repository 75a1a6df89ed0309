/*
 * Builds one cycle-time entry for each device in the project whose Profibus configuration exists
 * and is configured. Each device in the project model is matched by name to its service-level
 * device, whose Profibus configuration is then read. Devices without a configuration, or with one
 * that is not configured, add nothing. Each entry carries a localized system label chosen by
 * Profisafe support, and either the configured cycle time or -1 when automatic calculation is on.
 * The provider keeps no state between calls.
 */
package com.dravera.pas.profibus.logic.cycletimes;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.provider.ProfibusEditPlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.runtime.Platform;

/**
 * Cycle Time provider to update the Common View with Profibus cycle times data
 */
public class ProfibusCycleTimeProvider implements ICycleTimeProvider {

    @Override
    public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {

        List<Device> devices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
        Collection<CycleTimeInfo> cycleTimeInfos = new ArrayList<>();

        // The device is looked up again by name, so two devices sharing a name would resolve to
        // the same service-level device.
        devices.forEach(device -> {
            //retrieve profibus model
            ISSPDevice sspDevice = ProfibusDomainLogic.getDeviceByName(pasProject, device.getName());
            ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic
                    .getProfibusConfiguration(sspDevice);
            // A null configuration means the device has no Profibus part, so it is skipped
            // silently.
            if (Objects.nonNull(profibusConfiguration)) {
                if (ProfibusModelUtils.isProfibusConfigured(profibusConfiguration)) {
                    // Both labels are keys starting with "%", which Platform.getResourceString
                    // resolves against the edit plugin bundle's translated resources.
                    String system = ProfibusDomainLogic.deviceSupportsProfisafe(device)
                            ? Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(),
                                    "%_UI_ProfibusConfiguration_type_withProfisafe")
                            : Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(),
                                    "%_UI_ProfibusConfiguration_type");
                    // -1 marks the automatically calculated cycle time
                    int cycleTime = profibusConfiguration.isAutoCalcCycleTimeEnabled() ? -1
                            : profibusConfiguration.getConfigCycleTime();
                    // For example, a configured device with auto calculation off and a config
                    // cycle time of 10 yields an entry with cycle time 10; with auto calculation
                    // on, the same device yields -1.
                    cycleTimeInfos.add(new CycleTimeInfo(pasProject, device.getName(), system, null, cycleTime,
                            ProfibusConfiguration.class));
                }

            }
        });

        // The result is empty, never null, when no device qualifies.
        return cycleTimeInfos;
    }

}
