/*
 * Property tester that answers true only for an EthipConfiguration that has a device, lies in the
 * active project, and whose device does not support Ethernet IP by order number and release cycle.
 * Every other receiver yields false.
 */
package com.dravera.pas.ethip.ui.testers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.expressions.PropertyTester;

public class IsEthernetIPConfigurationDeleteablePropertyTester extends PropertyTester
{
	public boolean test(Object receiver, String property, Object [ ] args, Object expectedValue)
	{
		boolean isDeleteable = false;
		if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(receiver))
		{
			Device device = EthipModelUtils.getDevice((EthipConfiguration) receiver);
			if (device != null && PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((EthipConfiguration) receiver))
			{
				// The support check is inverted, so a supporting device makes the configuration
				// not deleteable. The property, args and expected value are never consulted.
				isDeleteable = !EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber());
			}
		}
		return isDeleteable;
	}
}
