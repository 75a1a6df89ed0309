/*
 * Property tester for resetting an EthipConfiguration. It answers true only when the configuration
 * has a device, belongs to the active project, has a device that supports Ethernet IP by order
 * number and release cycle, and has a configured state other than NOT_CONFIGURED. The
 * device-support condition is the reverse of the deleteable tester's.
 */
package com.dravera.pas.ethip.ui.testers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.useage.util.EthipConfiguredState;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.expressions.PropertyTester;

public class IsEthernetIPConfigurationResetablePropertyTester extends PropertyTester
{
	public boolean test(Object _receiver, String _property, Object [ ] _args, Object _expectedValue)
	{
		boolean status = false;
		if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(_receiver))
		{
			EthipConfiguration ethipConfiguration = (EthipConfiguration) _receiver;
			Device device = EthipModelUtils.getDevice(ethipConfiguration);
			if (device != null && PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(ethipConfiguration))
			{
				boolean deviceSupportsEthIP =
					EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber());
				// Both conditions must hold. For example, a supporting device whose configuration
				// is still NOT_CONFIGURED yields false. The property, args and expected value are
				// ignored.
				if (deviceSupportsEthIP
					&& ethipConfiguration.getConfiguredState() != EthipConfiguredState.NOT_CONFIGURED)
				{
					status = true;
				}
			}
		}
		return status;
	}
}
