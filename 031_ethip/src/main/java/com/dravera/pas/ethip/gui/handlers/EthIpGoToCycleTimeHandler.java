/*
 * Lets the cycle-time view jump to an Ethip cycle time: canHandle claims entries whose source
 * object is the EthipConfiguration class, and goToCycleTime looks up the entry's device in its
 * project, takes that device's Ethip configuration and opens the Ethip editor on it.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.ethip.gui.utils.EthIpGuiUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler;

public class EthIpGoToCycleTimeHandler implements IGoToCycleTimeHandler {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canHandle(CycleTimeInfo cycleTime) {
        // Class references are compared by identity, so only entries tagged with exactly
        // EthipConfiguration match.
        if (cycleTime.getSourceObject() == EthipConfiguration.class) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void goToCycleTime(CycleTimeInfo cycleTime) {
        
        EthipConfiguration ethip = DeviceServiceUtils.getConfigurationOnDevice(
            DeviceServiceUtils.getDevice(cycleTime.getPasProject(), cycleTime.getDevice()),
            EthipConfiguration.class);
        EthIpGuiUtils.openEthIpEditor(ethip);
    }

}
