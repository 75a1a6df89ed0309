/*
 * Evaluates true when a head module belongs to a hardware device whose device resolves, through
 * the DDF service, to the device class PSSu. The receiver may be a head module edit part or a
 * HeadModule model object. Either way, isPSSuHead maps the device's order number to a product
 * class and then maps that product class to a device class.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HeadModuleEditPart;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.expressions.PropertyTester;

/**
 * This property tester will verify is PSSu device is used as head module or not.
 */
public class IsPSSuDeviceHeadModuleEditPart extends PropertyTester {

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    boolean enabled = false;

    if (receiver instanceof HeadModuleEditPart) {
      HeadModuleEditPart editPart = (HeadModuleEditPart) receiver;
      if (editPart.resolveSemanticElement() instanceof Module) {
        Module module = (Module) editPart.resolveSemanticElement();
        enabled = isPSSuHead((HeadModule) module);
      }
    }
    else if (HwconfigPackage.eINSTANCE.getHeadModule().isInstance(receiver)) {
      HeadModule module = (HeadModule) receiver;
      enabled = isPSSuHead(module);
    }
    return enabled;
  }

  private boolean isPSSuHead(HeadModule headModule) {
    // Climbs from the head module to its hardware device, then to that hardware device's device,
    // to read the order number.
    HardwareDevice hwdevice = HwconfigModelUtils.getHardwareDevice(headModule);
    String orderNumber = HwconfigModelUtils.getDevice(hwdevice).getOrderNo();

    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    // Two service lookups run in sequence: order number to product class, then product class to
    // device class.
    String productClass = ddfService.getProductClass(orderNumber);
    String deviceClass = ddfService.getDeviceClassFromProductClass(productClass);
    // compareTo returns 0 only for an exact, case-sensitive match with PSSu.
    if ("PSSu".compareTo(deviceClass) == 0) { //$NON-NLS-1$
      return true;
    }
    return false;
  }
}
