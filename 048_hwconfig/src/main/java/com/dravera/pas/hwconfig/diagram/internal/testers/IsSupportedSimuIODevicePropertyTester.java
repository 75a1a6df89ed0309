/*
 * Evaluates true when the receiver is a hardware device whose parent is a Device supported by
 * hwconfig, judged by that device's order number and release cycle number through
 * HwconfigDDFUtils.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Evaluates true, if the device of the given hardware device is supported by hwconfig.
 */
public class IsSupportedSimuIODevicePropertyTester extends PropertyTester {

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    boolean enabled = false;

    // Receivers of any other type leave enabled false.
    if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(receiver)) {
      HardwareDevice hardwareDevice = (HardwareDevice) receiver;
      if (hardwareDevice != null) {
        // A parent of any other type, or no parent, leaves enabled false.
        if (DevicePackage.eINSTANCE.getDevice().isInstance(hardwareDevice.getParent())) {
          Device device = (Device) hardwareDevice.getParent();

          enabled = HwconfigDDFUtils.isSupportedByHwconfig(device.getOrderNo(), device.getReleaseCycleNumber());
        }
      }
    }

    return enabled;
  }
}
