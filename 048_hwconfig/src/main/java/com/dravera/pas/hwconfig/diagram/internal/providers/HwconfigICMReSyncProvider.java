package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.services.resync.GetGeneralICMReSyncOperation;
import com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * IICMReSyncProvider for the hardware configurations of a project: the variables of each hardware
 * device's modules go to the interface model (aspect 3), as the device and IEC 61131 aspects re-sync
 * theirs.
 */
public class HwconfigICMReSyncProvider extends AbstractProvider implements IICMReSyncProvider {

	@Override
	public boolean provides(IOperation operation) {
		return operation instanceof GetGeneralICMReSyncOperation;
	}

	public void reSyncWithICM(IPasProject pasProject) {
		for (HardwareDevice hardwareDevice : HwconfigModelUtils.getHardwareDevices(pasProject)) {
			HwconfigIMModelUtils.synchHardwareDeviceWithICM(hardwareDevice);
		}
	}

	/**
	 * Nothing runs before reSyncWithICM for the hardware configuration.
	 */
	public void reSyncWithICMHasPrerequisite(IPasProject pasProject) {
	}
}
