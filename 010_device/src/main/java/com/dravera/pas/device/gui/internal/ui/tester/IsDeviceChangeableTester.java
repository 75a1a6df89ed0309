package com.dravera.pas.device.gui.internal.ui.tester;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;

/**
 * Tests whether a device of the active project is changeable. A device is
 * changeable if there are no unsaved changes and release cycle numbers are
 * available for its product class.
 * 
 */
public class IsDeviceChangeableTester extends PropertyTester {

  /* (non-Javadoc)
   * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
   */
  @Override
  public boolean test (final Object receiver, final String property, final Object[] args, final Object expectedValue) {
    // Stays false unless every check below passes: device type, active project, no unsaved
    // changes, and release cycle numbers present.
    boolean isDeviceChangeable = false;
    if (DevicePackage.eINSTANCE.getDevice().isInstance(receiver)) {
      Device device = (Device) receiver;
      if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(device)) {
        //@formatter:off
        PASSaveAllAction saveAllAction = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
        // An enabled save-all action means unsaved changes exist, which makes the device not
        // changeable.
        if (!saveAllAction.isEnabled()) {
        // release cycle numbers must be available for the device's product class
          IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
          // A missing DDF service fails with an assertion error instead of returning false.
          Assert.isNotNull(ddfService);
          isDeviceChangeable = !ddfService.getAvailableReleaseCycleNumbers(device.getProductClass()).isEmpty();
        }
      }
    }
    return isDeviceChangeable;
  }
}
