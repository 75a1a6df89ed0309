/*
 * Evaluates true when the device that owns a module's hardware device supports at least one of the
 * Profibus and Profisafe capabilities, as reported by the DDF service. The receiver is unwrapped
 * from a module edit part or used directly as a Module. supportsProfibus climbs from the module to
 * its hardware device and that hardware device's parent Device, and deviceSupportsProfibus queries
 * the service.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Arrays;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Checks if the device of the module supports the Profibus or Profisafe capability.
 */
public class IsProfibusHeadModulePropertyTester extends PropertyTester {

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

    boolean enabled = false;

    if (receiver instanceof AbstractModuleEditPart) {
      AbstractModuleEditPart editPart = (AbstractModuleEditPart) receiver;
      Module module = (Module) editPart.resolveSemanticElement();

      enabled = supportsProfibus(module);
    }

    // This is a separate if rather than an else branch, so a receiver matching both checks takes
    // its result from this one.
    if (HwconfigPackage.eINSTANCE.getModule().isInstance(receiver)) {
      Module module = (Module) receiver;

      enabled = supportsProfibus(module);
    }

    return enabled;
  }

  private boolean supportsProfibus(Module module) {
    if (module == null) {
      return false;
    }
    HardwareDevice hardwareDevice = module.getHardwareDevice();
    // A hardware device whose parent is not a Device has no order number to query, so the answer
    // is false.
    if (hardwareDevice == null || !(hardwareDevice.getParent() instanceof Device)) {
      return false;
    }
    Device device = (Device) hardwareDevice.getParent();
    return deviceSupportsProfibus(device);
  }

  private boolean deviceSupportsProfibus(Device device) {
    IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

    // If the service is not available, no capability is assumed and the result is false.
    if (ddfService != null) {
      // The service is keyed by the device's order number and release cycle number, and one
      // supported capability from the list is enough.
      return ddfService.isAnyCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(),
          Arrays.asList(IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY,
              IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY));
    }
    return false;
  }
}
